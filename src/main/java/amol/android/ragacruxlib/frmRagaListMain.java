package amol.android.ragacruxlib;

import amol.android.db.RagaDatabase;
import amol.android.ragacruxlib.viewflow.DiffViewFlowExample;

import android.app.ListActivity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

public class frmRagaListMain extends ListActivity 
{
	private RagaDatabase database;
	private Cursor cursor;
	
	/**
	 * Called when the activity is first created. This is where you
	 * should do all of your normal static set up: create views, bind data
	 * to lists, and so on. This method is passed a Bundle object containing
	 * the activity's previous state, if that state was captured.
	 * Always followed by onStart().
	 */	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		      
		setContentView(LayoutIds.ragaListMain);
		
		database = new RagaDatabase(this);
		database.open();

		Cursor cursorThaats = database.queryThaats();

        if (cursorThaats.getCount() > 0)
        {
        	cursorThaats.moveToFirst();
        	
        	while (cursorThaats.isAfterLast())
        	{
        		cursorThaats.moveToNext();
        	}
        }
        cursorThaats.close();
        
        this.cursor = database.queryAllWithInfo();

        // From here the activity deactivates, requeries and closes this cursor along with its own
        // lifecycle.
        startManagingCursor(this.cursor);
        
        // Must line up one to one with to. AddnFld is the alias built in queryAllWithInfo.
        String[] from = new String[] { "raganame", "AddnFld"};
        int[] to = new int[] { ViewIds.rowRagaName, ViewIds.rowAddnInfo }; 

        SimpleCursorAdapter adapter;
        adapter = new SimpleCursorAdapter(this, LayoutIds.ragaListRow, cursor, from, to, SimpleCursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER);
        this.setListAdapter(adapter);
        
        this.getWindow().setSoftInputMode(
			      WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
	}
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		
		// Closing here ends the database that this list's cursor reads from.
		if (database != null)
		{
			database.close();
		}
	}
	
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) 
	{
		// position matches the cursor row because the adapter is backed by this same cursor.
		this.cursor.moveToPosition(position);
		int clickedListItem = this.cursor.getInt(this.cursor.getColumnIndex("_id"));
			           
		Intent launchRagaDetailsActivity;
		
		launchRagaDetailsActivity = new Intent(this, DiffViewFlowExample.class);
	    launchRagaDetailsActivity.putExtra("REQUEST_FROM", "RAGA_LISTING_MAIN");
	    // These keys match the ones frmRagaDetailsActivity reads. The id comes from the _id alias.
	    launchRagaDetailsActivity.putExtra("RESULT_RAGA_ID", clickedListItem);
	    startActivity(launchRagaDetailsActivity);
	}
}
