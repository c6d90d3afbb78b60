/*
 * Shows a list of text messages loaded from MyDatabase one at a time, and lets the user swipe
 * through them, mark favorites, jump to a numbered message and pass one on through share intents.
 * Messages are copied into quotesArray by getAllQuotes or getAllFav. The static quetrack indexes
 * the current message, and showNextWish, showPreviousWish and showWish move and display it inside
 * a two-text ViewFlipper. A MyHorizontalScrollView holds the main view and a slide-out menu, and
 * menuOut tracks which one is showing. The activity also loads a banner ad and an interstitial ad.
 */
package com.dratavan.rakshabandhan;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.dratavan.facebook.ShareOnFacebook;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as the ViewFlipper's touch listener, so horizontal swipes on the flipper reach
 * onTouch below.
 */
public class MainActivity extends Activity implements OnTouchListener{

	View menu;
	View app;

	/**
	 * Zero-based index of the shown message in quotesArray. Because it is static, its value
	 * carries into any later instance of this activity in the same process.
	 */
	static int	quetrack	= 0;
	MyDatabase db;
	/**
	 * Net count of moves since the last list switch, up one per next and down one per previous.
	 * Its parity picks which of the two text views gets the new message.
	 */
	int QuetrackCount = 0;
	int		image_scole		= 0;
	boolean fav_flag = false;
	ImageButton ibSlider,ibFacebook,ibWhatsApp,ibAddFav,ibMsg,ibEmail,ibShare;

	TextView tvAll, tvFav,text_msgs1,text_msgs2,tvSmsNo;
	protected static final int	Info_DIALOG_ID	= 0;
	/**
	 * Static holder for the trimmed text with a trailing newline, set by the Facebook and share
	 * buttons before their dialog opens.
	 */
	public static String info1;

	Button btnSearch;
	int btnWidth;
	float downXValue, downYValue;
	ViewFlipper vf;
	MyHorizontalScrollView scrollView;
	ArrayList<SetGet> quotesArray = new ArrayList<SetGet>();
	Dialog dialog;
	boolean bookmark_flag ;


	/**
	 * True while the main view is showing and false while the menu is scrolled into view. Every
	 * menu action and the back key flip it back after scrolling to 0.
	 */
	boolean menuOut = true;
	ListView lvMenu;
	RelativeLayout  background;
	/**
	 * Parallel to iconImages: position n in both lists gives the label and icon of menu row n, and
	 * the menu click handler maps the same positions to actions.
	 */
	ArrayList<String> menuItem = new ArrayList<String>();
	ArrayList<Integer> iconImages = new ArrayList<Integer>();
	boolean boolSilder = false;
	/**
	 * Holds one placeholder object per menu row, so the adapter's count equals menuItem.size().
	 * The rows' content comes from menuItem and iconImages.
	 */
	ArrayList<Object> objectArray = new ArrayList<Object>();
	private ListItemsAdapter adapter;

	TextView tvMenuTitle;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		LayoutInflater inflater = LayoutInflater.from(this);

		// The scroll view becomes the content view. The menu and main layouts are inflated without
		// a parent and handed to it later through initViews.
		scrollView = (MyHorizontalScrollView) inflater.inflate(R.layout.horz_scroll_with_list_menu, null);
		setContentView(scrollView);

		menu = inflater.inflate(R.layout.horz_scroll_menu, null);
		app = inflater.inflate(R.layout.main, null);

		lvMenu = (ListView) menu.findViewById(R.id.list);

		tvMenuTitle = (TextView) menu.findViewById(R.id.tvMenuTitle);



		background = (RelativeLayout) app.findViewById(R.id.relativeLayout4);

		vf = (ViewFlipper) app.findViewById(R.id.viewflipper01);

		tvAll = (TextView) app.findViewById(R.id.tvAll);
		tvFav = (TextView) app.findViewById(R.id.tvFav);
		text_msgs1 = (TextView) app.findViewById(R.id.txt_msgs1);
		text_msgs2 = (TextView) app.findViewById(R.id.txt_msgs2);
		tvSmsNo = (TextView) app.findViewById(R.id.tvSMSNo);
		ibAddFav = (ImageButton) app.findViewById(R.id.btnAddFav);

		btnSearch = (Button) app.findViewById(R.id.btnSearch);

		ibWhatsApp = (ImageButton) app.findViewById(R.id.ibWhatsapp);
		ibFacebook = (ImageButton) app.findViewById(R.id.btnFacebook);
		ibMsg = (ImageButton) app.findViewById(R.id.btnMsg);
		ibEmail = (ImageButton) app.findViewById(R.id.btnEmail);
		ibShare = (ImageButton) app.findViewById(R.id.btnTwitter);
		ibSlider = (ImageButton) app.findViewById(R.id.ibSlider);

		vf.setOnTouchListener(this);

		Typeface myTypeface1 = Typeface.createFromAsset(getAssets(), "LCALLIG.TTF");
		text_msgs1.setTypeface(myTypeface1);
		text_msgs2.setTypeface(myTypeface1);
		// createDataBase must succeed before getAllQuotes reads from it. Any failure is rethrown
		// as an Error, which ends onCreate.
		db = new MyDatabase(this);
		try
		{
			db.createDataBase();
		}
		catch (Exception e)
		{
			throw new Error("Unable to create database");
		}

		// Loads all messages and shows the one at quetrack. This must run after the text views,
		// ibAddFav and db are set above.
		getAllQuotes();
		// Fills the menu lists before any slider click calls RefreshListView, which builds one row
		// per entry.
		fillDataSlider();

		/********* on click listener *********/

		tvAll.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				// 0x99FFFFFF is white at alpha 0x99, dimmer than Color.WHITE. It marks the
				// selected tab, here All and in the other handler Fav.
				tvAll.setTextColor(0x99FFFFFF);
				tvFav.setTextColor(Color.WHITE);
				// Resetting both counters before reloading makes the loaded list open at its first
				// message, written into text_msgs1 with the count even.
				quetrack = 0;
				QuetrackCount = 0;
				btnSearch.setVisibility(View.VISIBLE);
				getAllQuotes();
			}
		});
		tvFav.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				tvAll.setTextColor(Color.WHITE);
				tvFav.setTextColor(0x99FFFFFF);
				btnSearch.setVisibility(View.VISIBLE);
				quetrack = 0;
				QuetrackCount = 0;
				getAllFav();
			}
		});

		/**
		 * Slider menu code
		 */

		ibSlider.setOnClickListener(new ClickListenerForScrolling(scrollView,menu));

		// Order matters: the main view is index 0 and the menu index 1, which SizeCallbackForMenu
		// uses to narrow the menu. scrollToViewIdx 0 starts on the main view, matching menuOut's
		// initial true.
		View[] children = new View[] { app,menu };
		int scrollToViewIdx = 0;
		 scrollView.initViews(children, scrollToViewIdx, new SizeCallbackForMenu(ibSlider));


		lvMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


				// Positions follow fillDataSlider's order: 0 Share App, 1 Rate It, 2 Feedback, 3
				// More Apps.
				if(position == 0)
				{
					Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
					shareIntent.setType("text/plain");
					shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
					// The shared text is the app name, a blank line, then the store link string
					// followed by this package name.
					shareIntent	.putExtra(android.content.Intent.EXTRA_TEXT, getResources().getString(R.string.app_name)	+ "\n\n"
							+ getResources().getString(R.string.playstorelink) + getPackageName());
					startActivity(shareIntent);

					if (!menuOut)
					{
						// Scroll back to the main view
						int left = 0;
						scrollView.smoothScrollTo(left, 0);
						menuOut = !menuOut;
					}


				}
				else if(position == 1)
				{
					Intent goToMarket = new Intent(Intent.ACTION_VIEW,
							Uri.parse(getString(R.string.playstorelink) + getPackageName()));
					// Failures to start the store view are swallowed, but the menu is still closed
					// below.
					goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
					try
					{
						startActivity(goToMarket);
					}
					catch (Exception e)
					{

					}

					if (!menuOut)
					{
						// Scroll back to the main view
						int left = 0;
						scrollView.smoothScrollTo(left, 0);
						menuOut = !menuOut;
					}
				}
				else if(position == 2)
				{
					try
					{
						final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
						emailIntent.setType("plain/text");
						emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
								new String[] { getString(R.string.emailforfeedback) });
						emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getResources().getString(R.string.feedback));
						startActivity(emailIntent);
					}
					catch (Exception e)
					{
						Toast.makeText(MainActivity.this, "No Activity found to handle this Intent", Toast.LENGTH_SHORT).show();
					}
					if (!menuOut)
					{
						// Scroll back to the main view
						int left = 0;
						scrollView.smoothScrollTo(left, 0);
						menuOut = !menuOut;
					}
				}
				else if(position == 3)
				{
					Intent goToMarketMoreApp = new Intent(Intent.ACTION_VIEW,
							Uri.parse(getResources().getString(R.string.moreapps)));
					goToMarketMoreApp.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
					try
					{
						startActivity(goToMarketMoreApp);
					}
					catch (Exception e)
					{

					}

					if (!menuOut)
					{
						// Scroll back to the main view
						int left = 0;
						scrollView.smoothScrollTo(left, 0);
						menuOut = !menuOut;
					}
				}
			}
		});

		/***************************************Admob**************************************/
		//create add view
				mAdView = new AdView(this);
				mAdView.setAdUnitId(getResources().getString(R.string.smart_banner_id));
				mAdView.setAdSize(AdSize.SMART_BANNER);		                    
				AdRequest adRequest = new AdRequest.Builder().build();
				//start loading ads	
				mAdView.loadAd(adRequest);
				// Set an AdListener for the AdView.
				mAdView.setAdListener(new AdListener() {
					@Override
					public void onAdLoaded() {
						// Put the loaded banner into its container layout.
						super.onAdLoaded();
						// The banner goes into relativeLayout1 only once an ad has loaded.
						// Clearing the layout first keeps at most this one view in it.
						RelativeLayout layout = (RelativeLayout)findViewById(R.id.relativeLayout1);
						RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
						        LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
						layout.removeAllViews();
						layout.addView(mAdView, params);
					}});

					//-------- intertitial create -----------
					// Create an interstitial ad.
					mInterstitial = new InterstitialAd(this);
					mInterstitial.setAdUnitId(getResources().getString(R.string.intertitial_id));
					// Begin loading your interstitial.
					mInterstitial.loadAd(new AdRequest.Builder().build());
			        // Set an AdListener.
			        mInterstitial.setAdListener(new AdListener() {
						@Override
						public void onAdLoaded() {
							super.onAdLoaded();
							// The interstitial is shown as soon as it finishes loading, with no
							// user action.
							if (mInterstitial.isLoaded()) 
								mInterstitial.show();
						}});

		/***************************************************************************************************/

		btnSearch.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{

				searchDialog();

			}
		});

		ibAddFav.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{

// Toggles the favorite flag both in the database and in the in-memory entry so the star stays in
// step. In the favorites list, unstarring an entry keeps it listed until the list is reloaded.
// When quotesArray is empty, get throws and the click does nothing.
try{
		if (quotesArray.get(quetrack).getFav() == 1)
				{

					db.updateFavorite(quotesArray.get(quetrack).getId(), false);

					SetGet sgGet = quotesArray.get(quetrack);
					sgGet.setFav(0);
					quotesArray.set(quetrack, sgGet);
					ibAddFav.setImageResource(R.drawable.rate_star_med_off);
				}
				else
				{
					db.updateFavorite(quotesArray.get(quetrack).getId(), true);
					SetGet sgGet = quotesArray.get(quetrack);
					sgGet.setFav(1);
					quotesArray.set(quetrack, sgGet);
					ibAddFav.setImageResource(R.drawable.rate_star_med_on);
				}
				}
				catch(Exception e){}
			}
		});

		ibWhatsApp.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{

				try
				{

					// WhatsApp gets the trimmed text without a trailing newline. setPackage limits
					// the send to that app, and a missing app surfaces when shareDialog starts it.
					String text = quotesArray.get(quetrack).getQuotes().trim();
					final Intent whatsAppIntent = new Intent(android.content.Intent.ACTION_SEND);
					whatsAppIntent.setType("text/plain");
					whatsAppIntent.setPackage("com.whatsapp");
					shareDialog(text,whatsAppIntent,"whatsapp");
				}
				catch (Exception e)
				{
					Toast.makeText(MainActivity.this, "WhatsApp not Installed", Toast.LENGTH_SHORT).show();
				}
			}
		});

		ibFacebook.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{

				try
				{

					// The text is passed to shareDialog, which, for "fb", sends the edited text to
					// ShareOnFacebook as the "msg" extra.
					MainActivity.info1 = quotesArray.get(quetrack).getQuotes().trim() + "\n";
					final Intent i = new Intent(MainActivity.this,ShareOnFacebook.class);
					shareDialog(MainActivity.info1,i,"fb");
				}
				catch (Exception e)
				{
					Toast.makeText(MainActivity.this, "No favorite SMS found!", Toast.LENGTH_SHORT).show();
				}
			}
		});

		ibShare.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{

				try
				{

					MainActivity.info1 = quotesArray.get(quetrack).getQuotes().trim() + "\n";
					final Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
					shareIntent.setType("text/plain");
					shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
					shareDialog(MainActivity.info1,shareIntent,"share");
				}
				catch (Exception e)
				{
					Toast.makeText(MainActivity.this, "No favorite SMS found!", Toast.LENGTH_SHORT).show();
				}
			}
		});

		ibMsg.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				try
				{

					final Intent smsIntent = new Intent(android.content.Intent.ACTION_VIEW);
					smsIntent.setData(Uri.parse("sms:"));
					smsIntent.setType("vnd.android-dir/mms-sms");
					// Unlike the other senders, the SMS body is not trimmed and ends with a
					// newline.
					smsIntent.putExtra("sms_body", quotesArray.get(quetrack).getQuotes() + "\n");
					smsIntent.putExtra("address", "");

					// The chooser has an empty title. Both catch branches show the same toast.
					startActivityForResult(Intent.createChooser(smsIntent, ""), 0);
				}
				catch (ActivityNotFoundException e)
				{
					Toast.makeText(MainActivity.this, "No favorite SMS found!", Toast.LENGTH_SHORT).show();
				}
				catch (Exception e)
				{
					Toast.makeText(MainActivity.this, "No favorite SMS found!", Toast.LENGTH_SHORT).show();
				}

			}
		});

		ibEmail.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				try
				{

					// The email carries a fixed subject and the trimmed message as its body.
					String text = quotesArray.get(quetrack).getQuotes().trim();
					Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
					emailIntent.setType("plain/text");
					emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, "");

					emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Raksha Bandhan SMS");
					emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, text);
					try
					{
						startActivity(emailIntent);
					}
					catch (Exception ex)
					{

						Toast.makeText(MainActivity.this, "Email intent not found", Toast.LENGTH_SHORT).show();
					}
				}

				catch (Exception e)
				{
					Toast.makeText(MainActivity.this, "No favorite SMS found!", Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

	//---------------------------------Social shring dialog-------------------------------------
	private void shareDialog(String msg,final Intent intent,final String type1)
	{
		// Shows the message in an editable box and, on Send, starts the given intent with the
		// edited text. type1 picks how the text is attached: "fb" as the "msg" extra, any other
		// value as EXTRA_TEXT.
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		// setting custom layout to dialog
		dialog.setContentView(R.layout.fbtwitter_alertdialog);
		// Not cancelable, so only Send or Cancel closes it.
		dialog.setCancelable(false);
		final EditText et = (EditText) dialog.findViewById(R.id.EditText1);
		et.setText(msg);
		Button btnSend = (Button) dialog.findViewById(R.id.button1);
		btnSend.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{

				// The dialog is dismissed before the launch, so it closes even if starting the
				// activity fails and a toast appears.
				dialog.dismiss();
				try
				{


						// The "whatsapp" branch's body is the whole inner try/catch, so the final
						// else pairs with it. WhatsApp launch failures get their own toast, and
						// other failures reach the outer catch.
						if (type1.equals("fb"))
								startActivity(intent.putExtra("msg", et.getText().toString().trim()));
						else if (type1.equals("whatsapp"))
							try{intent.putExtra(android.content.Intent.EXTRA_TEXT, et.getText().toString().trim());
							startActivity(intent);
							}catch(Exception e){
								Toast.makeText(MainActivity.this, "Whatsapp not installed",
							 			    		  Toast.LENGTH_SHORT).show();
							}
						else
						{
							intent.putExtra(android.content.Intent.EXTRA_TEXT, et.getText().toString().trim());
							startActivity(intent);
						}
					}
					 catch (Exception e)
					 {
						 Toast.makeText(MainActivity.this, "Intent not found",
					    		  Toast.LENGTH_SHORT).show();
					}

			}
		});

		Button btnCancel = (Button) dialog.findViewById(R.id.button2);
		btnCancel.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{

				dialog.dismiss();
			}
		});

		// now that the dialog is set up, it's time to show it
		dialog.show();
	}

// ---------------------------------------Search SMS--------------------------------
	private void searchDialog()
	{
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		// setting custom layout to dialog
		dialog.setContentView(R.layout.searchdialog);
		Button btnGo = (Button) dialog.findViewById(R.id.button1);
		btnGo.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				try
				{
					EditText et = (EditText) dialog.findViewById(R.id.editText1);
					// A non-numeric or empty entry makes parseInt throw, which lands in the catch
					// below with the same range toast. With 20 messages, valid input is 1 to 20.
					int s = Integer.parseInt(et.getText().toString());
					if (s <= 0 || s > quotesArray.size())
					{
						Toast.makeText(MainActivity.this, "Enter SMS number between 1 to " + quotesArray.size(),
								Toast.LENGTH_SHORT).show();
					}
					else
					{
						// Set two below the chosen number because showNextWish adds one
						// before showing. Entering 5 sets quetrack to 3, it becomes 4, and "5" is
						// shown; entering 1 gives -1, which becomes 0.
						quetrack = s - 2;
						showNextWish();
						dialog.dismiss();
					}
				}

				catch (Exception e)
				{
					Toast.makeText(MainActivity.this, "Enter SMS number between 1 to " + quotesArray.size(),
							Toast.LENGTH_SHORT).show();
				}

			}
		});

		Button btnCancel = (Button) dialog.findViewById(R.id.button2);
		btnCancel.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{

				dialog.dismiss();
			}
		});

		// now that the dialog is set up, it's time to show it
		dialog.show();
	}

	/**
	 * Reloads every message into quotesArray and shows the one at quetrack in text_msgs1, with its
	 * star and 1-based number.
	 */
	private void getAllQuotes()
	{
		// Returns the flipper to its first child, matching the text view filled below.
		vf.setDisplayedChild(0);

		quotesArray.clear();

		Cursor c = db.retreive_wishes();
		c.moveToFirst();

		do
		{

			SetGet sg = new SetGet();
			/*set data in fields */
			sg.setQuotes(c.getString(c.getColumnIndex("quotes")));
			sg.setId(c.getInt(c.getColumnIndex("ID")));
			sg.setFav(c.getInt(c.getColumnIndex("favourite")));

			quotesArray.add(sg);

		}
		while (c.moveToNext());

		c.close();
		db.CloseDataBase();

		// Uses the current quetrack rather than 0, so callers reset it first when they want the
		// list to start at the top.
		text_msgs1.setText(quotesArray.get(quetrack).getQuotes().trim());

		if (quotesArray.get(quetrack).getFav() == 1)
			ibAddFav.setImageResource(R.drawable.rate_star_med_on);
		else
			ibAddFav.setImageResource(R.drawable.rate_star_med_off);

		tvSmsNo.setText((quetrack + 1) + "");
	}

	/**
	 * Same as getAllQuotes but for favorites only. Any exception, including an empty result,
	 * leaves the placeholder text and hides search.
	 */
	private void getAllFav()
	{

		Cursor c = null;
		try
		{

			c = db.retreive_fav_wishes();

			vf.setDisplayedChild(0);

			quotesArray.clear();

			// An empty favorites cursor makes moveToFirst return false, and the first getString
			// then throws. The catch below closes the cursor and the database, shows the
			// placeholder text and hides search.
			c.moveToFirst();

			do
			{

				SetGet sg = new SetGet();
				/*set data in fields */
				sg.setQuotes(c.getString(c.getColumnIndex("quotes")));
				sg.setId(c.getInt(c.getColumnIndex("ID")));
				sg.setFav(c.getInt(c.getColumnIndex("favourite")));

				quotesArray.add(sg);

			}
			while (c.moveToNext());

			c.close();
			db.CloseDataBase();

			text_msgs1.setText(quotesArray.get(quetrack).getQuotes().trim());

			tvSmsNo.setText((quetrack + 1) + "");
			// Every row loaded here is a favorite, so the star is set on without checking the
			// flag.
			ibAddFav.setImageResource(R.drawable.rate_star_med_on);
		}
		catch (Exception e)
		{
			// The cursor may still be null if retreive_fav_wishes itself threw.
			if (c != null)
				c.close();
			db.CloseDataBase();
			text_msgs1.setText("No favorite SMS found!");
			text_msgs2.setText("No favorite SMS found!");
			tvSmsNo.setText("");
			btnSearch.setVisibility(View.GONE);
		}
	}

	/**
	 * Animates the flipper forward, then advances quetrack with wrap-around. With 10 messages,
	 * index 9 goes to 0, and from an empty list the index becomes 0 and showWish throws.
	 */
	protected void showNextWish()

	{

		vf.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.push_left_in));
		vf.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.push_left_out));
		vf.showNext();

		if (quetrack >= quotesArray.size() - 1)
		{
			quetrack = 0;
			QuetrackCount++;

		}
		else
		{
			quetrack++;
			QuetrackCount++;
		}
		showWish();

	}

	/**
	 * Mirror of showNextWish. With 10 messages, index 0 wraps to 9, and the count still drops by
	 * one.
	 */
	protected void showPreviousWish()
	{

		vf.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.push_right_in));
		vf.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.push_right_out));
		vf.showPrevious();

		if (quetrack <= 0)
		{
			quetrack = quotesArray.size() - 1;
			QuetrackCount--;
		}
		else
		{
			quetrack--;
			QuetrackCount--;
		}

		showWish();


	}

	/**
	 * Writes the current message into one of the two text views, then updates the star and the
	 * 1-based number.
	 */
	private void showWish()
	{

// Even counts fill text_msgs1 and odd counts text_msgs2. In Java -1 % 2 is -1, not 0, so a count
// of -1 after going back once also fills text_msgs2.
if(QuetrackCount%2==0)
		text_msgs1.setText(quotesArray.get(quetrack).getQuotes().trim());
		else
		text_msgs2.setText(quotesArray.get(quetrack).getQuotes().trim());

		if (quotesArray.get(quetrack).getFav() == 1)
			ibAddFav.setImageResource(R.drawable.rate_star_med_on);
		else
			ibAddFav.setImageResource(R.drawable.rate_star_med_off);

		tvSmsNo.setText((quetrack + 1) + "");

	}

	/**
	 * Records the press position on down and, on up, compares only X to choose a direction. Any
	 * nonzero horizontal difference counts as a swipe.
	 */
	public boolean onTouch(View v, MotionEvent event)
	{
		switch (event.getAction())
		{
		case MotionEvent.ACTION_DOWN:
			downXValue = event.getX();
			downYValue = event.getY();
			break;

		case MotionEvent.ACTION_UP:
			try
			{
				float currentX = event.getX();

				// A swipe to the right shows the previous wish and a swipe to the left the next one.
				// An up at the same X as the down changes nothing.
				if (downXValue < currentX)
				{
					showPreviousWish();
				}

				if (downXValue > currentX)
				{
					showNextWish();
				}
			}
			catch (Exception e)
			{

			}
			break;

		}
		// Returning true consumes the down event, which is what keeps the later up event of the
		// same gesture coming to this listener.
		return true;

	}

	/**
	 * Handles the slider button: it rebuilds the menu rows and scrolls either to the menu or back
	 * to the main view, flipping menuOut.
	 */
	public class ClickListenerForScrolling implements OnClickListener {
		HorizontalScrollView scrollView;
		View menu;

		public ClickListenerForScrolling(HorizontalScrollView scrollView, View menu) {
			super();
			this.scrollView = scrollView;
			this.menu = menu;
		}

		@Override
		public void onClick(View v) {
			// Read before the scroll. The scroll offset used to reveal the menu equals the menu's
			// measured width.
			int menuWidth = menu.getMeasuredWidth();
			
			// Ensure menu is visible
			menu.setVisibility(View.VISIBLE);

			tvMenuTitle.setText("Menu");
			// The adapter is rebuilt on every toggle, so the rows always reflect menuItem and
			// iconImages.
			RefreshListView();

			if (!menuOut) {
				// Scroll back to the main view
				int left = 0;
				scrollView.smoothScrollTo(left, 0);
			} else {
				// Scroll by the menu width to show the menu
				int left = menuWidth;
				scrollView.smoothScrollTo(left, 0);
			}
			menuOut = !menuOut;
		}

				
	}


	/**
	 * Creates a new adapter with as many placeholder items as menuItem has, and attaches it to the
	 * menu list.
	 */
	public void RefreshListView() {

		objectArray.clear();

		for (int i = 0; i < menuItem.size(); i++) {
			objectArray.add(new Object());

		}

		Log.d("object array", "" + objectArray.size());

		adapter = new ListItemsAdapter(objectArray, 1);
		lvMenu.setAdapter(adapter);

	}

	/**
	 * Renders menu rows from the outer menuItem and iconImages lists by position. The items it
	 * holds only set the row count.
	 */
	private class ListItemsAdapter extends ArrayAdapter<Object>
	{
		ViewHolder holder1;

		public ListItemsAdapter(List<Object> items,int x)
		{
			super(MainActivity.this, android.R.layout.simple_list_item_1, items);

		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{

			// A new row is inflated for each call, and convertView is not reused.
			View view = getLayoutInflater().inflate(R.layout.menu_list, null);

				holder1 = new ViewHolder();
				holder1.text = (TextView) view.findViewById(R.id.menu_type);
				holder1.iv = (ImageView) view.findViewById(R.id.menu_arrow);

				view.setTag(holder1);

				// Assumes position is valid in both lists, which holds while they match
				// objectArray's size.
				holder1.text.setText(menuItem.get(position));
				holder1.iv.setBackgroundResource(iconImages.get(position));
			return view;
		}
	}

	private class ViewHolder
	{
		TextView text;
		ImageView iv;
	}

	/**
	 * Clears before adding, so repeated calls keep four rows, not eight. The icons and labels are
	 * added in the same order.
	 */
	private void fillDataSlider()
	{
		menuItem.clear();
		iconImages.clear();

		iconImages.add(R.drawable.ic_menu_share);
		iconImages.add(R.drawable.ic_menu_star);
		iconImages.add(R.drawable.ic_menu_compose);
		iconImages.add(R.drawable.ic_menu_more);

		menuItem.add("Share App");
		menuItem.add("Rate It");
		menuItem.add("Feedback");
		menuItem.add("More Apps");

	}
	/**
	 * Back first closes an open menu, and only leaves the activity when the main view is showing.
	 */
	@Override
	public void onBackPressed() {
		if (!menuOut) {
			// Scroll back to the main view
			int left = 0;
			scrollView.smoothScrollTo(left, 0);
			menuOut = !menuOut;
		}
		else
			super.onBackPressed();
	}
		/**
		 * Gives every child the full scroll view size, except the menu at index 1, which is
		 * narrowed by btnWidth.
		 */
		static class SizeCallbackForMenu implements MyHorizontalScrollView.SizeCallback {
			int btnWidth;
			View btnSlide;

			public SizeCallbackForMenu(View btnSlide) {
				super();
				this.btnSlide = btnSlide;
			}

			@Override
			public void onGlobalLayout() {
				btnWidth = btnSlide.getMeasuredWidth();

				// The measured value is replaced, so after this call btnWidth is 40.
				btnWidth=40;
				
				System.out.println("btnWidth=" + btnWidth);
			}

			@Override
			public void getViewSize(int idx, int w, int h, int[] dims) {
				// Example: with a width of 480 and btnWidth at 40, the main view gets 480 and the
				// menu 440. Before onGlobalLayout runs, btnWidth is 0 and the menu gets the full
				// width.
				dims[0] = w;
				dims[1] = h;
				final int menuIdx = 1;
				if (idx == menuIdx) {
					dims[0] = w - btnWidth;
				}
			}
		}
	  /**
	   * Created in onCreate, and moved into relativeLayout1 by its listener once an ad loads.
	   */
	  private AdView mAdView;
	  private InterstitialAd mInterstitial;

}
