/*
 * Opens a SQLite database through RagaDatabaseHelper and returns read-only cursors over the
 * ragabase table, and over swarbase for note filters. Callers must call open before any query and
 * close afterwards, because every query uses the database field that open sets. Every query except
 * queryThaats keeps only rows whose priority is at least the shared static minPriority. The list
 * queries sort by raganame, alias id as _id, and read the prefAddnInfo preference to choose the
 * text of the AddnFld column.
 */
package amol.android.db;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class RagaDatabase 
{
	private Context context;
	/**
	 * Set only by open; any query method called before open dereferences null and throws
	 * NullPointerException.
	 */
	private SQLiteDatabase database;
	private RagaDatabaseHelper helper;
	
	/**
	 * Static and public, so one value is shared by every instance in the process; RagaCruxActivity
	 * sets it to 2 at startup. With 2, a row of priority 1 is hidden and rows of priority 2 or
	 * more are returned.
	 */
	public static short minPriority = 2;
	
	public RagaDatabase(Context context)
	{
		this.context = context;		
	}
	
	/**
	 * Returns this so calls can be chained, e.g. new RagaDatabase(ctx).open().queryAll().
	 */
	public RagaDatabase open() 
	{
		helper = new RagaDatabaseHelper(context);
		database = helper.getWritableDatabase();
		return this;
	}
	
	public void close() 
	{
		// Does nothing if open was never called.
		if (helper != null)
		{
			helper.close();
		}
	}

	public Cursor queryAll()
	{
		// Aliases id as _id because Android cursor adapters need a column of that name.
		String query = "select id as _id,raganame "+
							"from ragabase "+
							"where priority >= "+minPriority+" order by raganame";

		return database.rawQuery(query, null);
	}
	
	public Cursor queryAllWithInfo()
	{
		String addnInfo = "";
		// Read on every call, so a changed preference takes effect on the next query without
		// reopening the database.
		SharedPreferences sharedpref = context.getSharedPreferences("RagaCrux", Context.MODE_PRIVATE);
		int pos = sharedpref.getInt("prefAddnInfo", 1);

		// Value 2 shows vaadi and samvadi, 3 shows playtime, and 1, any other value or the unset
		// default shows thaat. SQLite || concatenates, so a thaat of X yields 'Thaat: X'.
		switch (pos)
		{
			case 2:
				addnInfo = "'Vaadi: '||vaadi||',  Samvaadi: '||samvadi";
				break;
			case 3:
				addnInfo = "'Time: '||playtime";
				break;
			default: //case 1:
				addnInfo = "'Thaat: '||thaat";
				break;
		} 	
		
		String query = "select id as _id,raganame, "+
							addnInfo+" as AddnFld "+
							"from ragabase "+
							"where priority >= "+minPriority+" order by raganame";

		return database.rawQuery(query, null);
	}

	public Cursor queryById(int ragaId)
	{
		String query = "select id as _id,raganame,thaat,prahar,playtime,vaadi,samvadi,jaati,aroha,avaroha,pakad "+
							"from ragabase where id="+ragaId+" and priority >= "+minPriority;
		
		return database.rawQuery(query, null);
	}
	
	public Cursor queryThaats()
	{
		// Unlike the other queries, this one ignores minPriority, so it can list thaats that
		// belong only to hidden ragas.
		return database.rawQuery("select Distinct thaat from ragabase;", null);
	}
		
	public Cursor queryByThaat(String thaatName)
	{
		String addnInfo = "";
		SharedPreferences sharedpref = context.getSharedPreferences("RagaCrux", Context.MODE_PRIVATE);
		int pos = sharedpref.getInt("prefAddnInfo", 1);

		switch (pos)
		{
			case 2:
				addnInfo = "'Vaadi: '||vaadi||',  Samvaadi: '||samvadi";
				break;
			case 3:
				addnInfo = "'Time: '||playtime";
				break;
			default: //case 1:
				addnInfo = "'Thaat: '||thaat";
				break;
		} 
		
		String query = "select id as _id,raganame, "+
							addnInfo+" as AddnFld "+
							"from ragabase "+
							"where priority >= "+minPriority+" "+
							"and thaat=? "+
							"order by raganame";
		
		// The name is bound as a parameter, not spliced into the SQL; String.valueOf turns a null
		// into the text "null", which then matches literally.
		return database.rawQuery(query, new String[] { String.valueOf(thaatName) });        		      
	}

	public Cursor queryByPlaytime(String playtimeName)
	{
		String addnInfo = "";
		SharedPreferences sharedpref = context.getSharedPreferences("RagaCrux", Context.MODE_PRIVATE);
		int pos = sharedpref.getInt("prefAddnInfo", 1);

		switch (pos)
		{
			case 2:
				addnInfo = "'Vaadi: '||vaadi||',  Samvaadi: '||samvadi";
				break;
			case 3:
				addnInfo = "'Time: '||playtime";
				break;
			default: //case 1:
				addnInfo = "'Thaat: '||thaat";
				break;
		} 
		
		String query = "select id as _id,raganame, "+
							addnInfo+" as AddnFld "+
							"from ragabase "+
							"where priority >= "+minPriority+" "+
							"and playtime=? "+
							"order by raganame";
		
		return database.rawQuery(query, new String[] { String.valueOf(playtimeName) });        		      
	}

	/**
	 * Each true flag adds one column=1 test on swarbase, and all tests are joined with and. A raga
	 * matches only if it has every selected note, and unselected notes are not constrained.
	 */
	public Cursor queryBySwars(boolean s, boolean r, boolean re, boolean g, boolean ga, boolean m, boolean ma, boolean p, boolean d, boolean dha,
										boolean n, boolean ni)
	{
		String addnInfo = "";
		SharedPreferences sharedpref = context.getSharedPreferences("RagaCrux", Context.MODE_PRIVATE);
		int pos = sharedpref.getInt("prefAddnInfo", 1);

		switch (pos)
		{
			case 2:
				addnInfo = "'Vaadi: '||vaadi||',  Samvaadi: '||samvadi";
				break;
			case 3:
				addnInfo = "'Time: '||playtime";
				break;
			default: //case 1:
				addnInfo = "'Thaat: '||thaat";
				break;
		} 
		
		String query = "select id as _id,raganame, "+
						addnInfo+" as AddnFld "+
						"from ragabase "+
						"where priority >= "+minPriority+" "+
						"and id in (select id from swarbase where ";
		String whr = "";
		// Starts as a space and becomes " and " after the first test is added. With s and p set,
		// the filter is " S=1  and p=1 ".
		String conjuction = " ";

		if (s)	 { whr = whr+conjuction+"S=1 ";		conjuction = " and "; }		
		if (r)	 { whr = whr+conjuction+"r=1 ";		conjuction = " and "; }		
		if (re)  { whr = whr+conjuction+"re=1 ";	conjuction = " and "; }	
		if (g) 	 { whr = whr+conjuction+"g=1 ";		conjuction = " and "; }		
		if (ga)  { whr = whr+conjuction+"ga=1 ";	conjuction = " and "; }		
		if (m)	 { whr = whr+conjuction+"m=1 ";		conjuction = " and "; }		
		if (ma)  { whr = whr+conjuction+"ma=1 ";	conjuction = " and "; }	
		if (p) 	 { whr = whr+conjuction+"p=1 ";		conjuction = " and "; }		
		if (d) 	 { whr = whr+conjuction+"d=1 ";		conjuction = " and "; }		
		if (dha) { whr = whr+conjuction+"dha=1 ";	conjuction = " and "; }	
		if (n)   { whr = whr+conjuction+"n=1 ";		conjuction = " and "; }		
		// Last flag, so the conjunction is not updated because nothing follows it.
		if (ni)  { whr = whr+conjuction+"ni=1 "; }
		
		query = query+whr+") ";								
		query = query+" order by raganame";
				
		return database.rawQuery(query, null);
	}

	public Cursor queryByVaadiSamvadi(String vaadiName, String samvadiName)
	{
		String addnInfo = "";
		SharedPreferences sharedpref = context.getSharedPreferences("RagaCrux", Context.MODE_PRIVATE);
		int pos = sharedpref.getInt("prefAddnInfo", 1);

		switch (pos)
		{
			case 2:
				addnInfo = "'Vaadi: '||vaadi||',  Samvaadi: '||samvadi";
				break;
			case 3:
				addnInfo = "'Time: '||playtime";
				break;
			default: //case 1:
				addnInfo = "'Thaat: '||thaat";
				break;
		} 
		
		String query = "select id as _id,raganame, "+
							addnInfo+" as AddnFld "+
							"from ragabase "+
							"where priority >= "+minPriority+" "+
							"and vaadi=? "+
							"and samvadi=? "+							
							"order by raganame";
		
		// Both values must match exactly; each is bound separately in the order of the
		// placeholders.
		return database.rawQuery(query, new String[] { String.valueOf(vaadiName), String.valueOf(samvadiName) });        		      		
	}
	
	public Cursor searchByName(String ragaName)
	{
		String addnInfo = "";
		SharedPreferences sharedpref = context.getSharedPreferences("RagaCrux", Context.MODE_PRIVATE);
		int pos = sharedpref.getInt("prefAddnInfo", 1);

		switch (pos)
		{
			case 2:
				addnInfo = "'Vaadi: '||vaadi||',  Samvaadi: '||samvadi";
				break;
			case 3:
				addnInfo = "'Time: '||playtime";
				break;
			default: //case 1:
				addnInfo = "'Thaat: '||thaat";
				break;
		} 
		
		String query = "select id as _id,raganame, "+
							addnInfo+" as AddnFld "+
							"from ragabase "+
							"where priority >= "+minPriority+" "+
							"and raganame like ? "+
							"order by raganame";
		
		// Wrapping in % makes this a substring match, and SQLite LIKE ignores ASCII case by
		// default. A % or _ typed by the user also acts as a wildcard.
		return database.rawQuery(query, new String[] { "%"+ragaName+"%" });     
	}
}
