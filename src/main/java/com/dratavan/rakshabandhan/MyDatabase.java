package com.dratavan.rakshabandhan;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The wishes' SQLite database. It is made and filled from R.array.wishes on the first run and kept
 * as it is afterwards, so favourites last. Each call opens the database itself when it is closed.
 */
public class MyDatabase extends SQLiteOpenHelper
{
	private final Context context;

	public MyDatabase(Context context)
	{
		super(context, "wishes.db", null, 1);
		this.context = context;
	}

	@Override
	public void onCreate(SQLiteDatabase db)
	{
		db.execSQL("CREATE TABLE wishes (ID INTEGER PRIMARY KEY, quotes TEXT, favourite INTEGER DEFAULT 0)");
		for (String wish : context.getResources().getStringArray(R.array.wishes))
		{
			ContentValues values = new ContentValues();
			values.put("quotes", wish);
			db.insert("wishes", null, values);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{
	}

	public void createDataBase()
	{
		getWritableDatabase();
	}

	public Cursor retreive_wishes()
	{
		return getReadableDatabase().query("wishes", null, null, null, null, null, "ID");
	}

	public Cursor retreive_fav_wishes()
	{
		return getReadableDatabase().query("wishes", null, "favourite = 1", null, null, null, "ID");
	}

	public void updateFavorite(int id, boolean fav)
	{
		ContentValues values = new ContentValues();
		values.put("favourite", fav ? 1 : 0);
		getWritableDatabase().update("wishes", values, "ID = ?", new String[] { String.valueOf(id) });
	}

	public void CloseDataBase()
	{
		close();
	}
}
