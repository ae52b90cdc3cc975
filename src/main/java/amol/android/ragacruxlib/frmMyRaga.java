package amol.android.ragacruxlib;

import amol.android.db.RagaDatabase;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

public class frmMyRaga extends Activity 
{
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
		
		// Set the view layout from a layout resource file.
		setContentView(LayoutIds.myRaga);
		
		this.getWindow().setSoftInputMode(
			      WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
	}	
	
    /**
     * Opens its own RagaDatabase on each click and closes it before returning. The toast appears
     * only when the query returns at least one row. With no rows, nothing is shown.
     */
    public void onClickRecent(View view)
    {
        RagaDatabase dbNew;
        dbNew = new RagaDatabase(this);
        dbNew.open();
	       	     
        Cursor cursorRagaDetails = dbNew.queryAllWithInfo();
                
        if (cursorRagaDetails.moveToFirst())
        {
        	// queryAllWithInfo selects _id, raganame and AddnFld, so cols is 3.
        	int cols = cursorRagaDetails.getColumnCount();
        	int rows = cursorRagaDetails.getCount();
        	
        	Toast.makeText(getApplicationContext(), "Total Cols : "+cols+"     Rows : "+rows, Toast.LENGTH_SHORT).show();
        }
        
        cursorRagaDetails.close();
        dbNew.close();  
    }	
    
    public void onClickMostVisited(View view)
    {
    	
    }
    
    public void onClickMyFavourites(View view)
    {
    	
    }
}
