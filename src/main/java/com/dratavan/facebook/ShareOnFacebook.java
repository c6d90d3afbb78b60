package com.dratavan.facebook;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

/** Shares the "msg" extra on Facebook by handing it to the Facebook app, then finishes. */
public class ShareOnFacebook extends Activity
{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.setPackage("com.facebook.katana");
		intent.putExtra(Intent.EXTRA_TEXT, getIntent().getStringExtra("msg"));
		try
		{
			startActivity(intent);
		}
		catch (ActivityNotFoundException e)
		{
			Toast.makeText(this, "Facebook not Installed", Toast.LENGTH_SHORT).show();
		}
		finish();
	}
}
