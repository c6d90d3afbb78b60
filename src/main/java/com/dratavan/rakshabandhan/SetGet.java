package com.dratavan.rakshabandhan;

/** One wish as MainActivity holds it: its text, its database id and its favourite flag (1 or 0). */
public class SetGet
{
	private String quotes;
	private int id;
	private int fav;

	public String getQuotes()
	{
		return quotes;
	}

	public void setQuotes(String quotes)
	{
		this.quotes = quotes;
	}

	public int getId()
	{
		return id;
	}

	public void setId(int id)
	{
		this.id = id;
	}

	public int getFav()
	{
		return fav;
	}

	public void setFav(int fav)
	{
		this.fav = fav;
	}
}
