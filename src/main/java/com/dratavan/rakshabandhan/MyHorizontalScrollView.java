package com.dratavan.rakshabandhan;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/**
 * The slide-out menu's container: its children lie side by side in its one horizontal child, and
 * only code scrolls it (smoothScrollTo), so touches go on to the views inside.
 */
public class MyHorizontalScrollView extends HorizontalScrollView
{
	public interface SizeCallback
	{
		void onGlobalLayout();

		void getViewSize(int idx, int w, int h, int[] dims);
	}

	public MyHorizontalScrollView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public void initViews(final View[] children, final int scrollToViewIdx, final SizeCallback sizeCallback)
	{
		ViewGroup parent = (ViewGroup) getChildAt(0);
		for (View child : children)
			parent.addView(child);

		getViewTreeObserver().addOnGlobalLayoutListener(new OnGlobalLayoutListener()
		{
			@Override
			public void onGlobalLayout()
			{
				getViewTreeObserver().removeOnGlobalLayoutListener(this);
				sizeCallback.onGlobalLayout();

				int[] dims = new int[2];
				int left = 0;
				for (int i = 0; i < children.length; i++)
				{
					sizeCallback.getViewSize(i, getMeasuredWidth(), getMeasuredHeight(), dims);
					children[i].setLayoutParams(new LinearLayout.LayoutParams(dims[0], dims[1]));
					if (i < scrollToViewIdx)
						left += dims[0];
				}
				final int scrollX = left;
				// Scroll once the new sizes are laid out.
				post(new Runnable()
				{
					@Override
					public void run()
					{
						scrollTo(scrollX, 0);
					}
				});
			}
		});
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev)
	{
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev)
	{
		return false;
	}
}
