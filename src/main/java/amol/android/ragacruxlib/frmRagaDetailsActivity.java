package amol.android.ragacruxlib;

import amol.android.db.RagaDatabase;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

public class frmRagaDetailsActivity extends Activity 
{
	/**
	 * -1 marks that no id arrived. In that case the lookup below is skipped and the views keep
	 * their layout text.
	 */
	private int ragaId = -1;
	/**
	 * Used by the YouTube search. It stays empty when no row loads, which gives the search text
	 * "Raga ".
	 */
	private String ragaName = "";
	private RagaDatabase database;
	private String requestFrom;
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
		
		// Set the view layout from a layout resource file.
		setContentView(LayoutIds.ragaDetails);
		
		/* On getting the raga ID from the calling screen, retrieve the raga details 
		 * from the database and fill in the screen   
		 */
		database = new RagaDatabase(this);
		database.open();
	       	
		Bundle extras = getIntent().getExtras();
		
		// Saved state supplies REQUEST_FROM only when the activity is recreated. Intent extras,
		// when present, override it.
		if (savedInstanceState == null)
		{			
			requestFrom = null;
		}
		else
		{
			requestFrom = (String) savedInstanceState.getSerializable("REQUEST_FROM");
		}
	       	
    	if (extras != null)
		{
    		requestFrom = extras.getString("REQUEST_FROM");
			// Bundle.getInt returns 0 when the key is absent, so extras without an id still
			// trigger a lookup of id 0.
			ragaId = extras.getInt("RESULT_RAGA_ID");
		}
    	
        if (-1 != ragaId)
        {
        	cursor = database.queryById(ragaId);
        	// The cursor is empty when the id is unknown or filtered out by minPriority, and the
        	// screen then stays unfilled.
        	if (cursor.getCount() > 0)
        	{
        		cursor.moveToFirst();

        		// These names must match the columns selected in queryById.
        		String  RagaName = cursor.getString(cursor.getColumnIndex("raganame"));
        		String  Thaat = cursor.getString(cursor.getColumnIndex("thaat"));
        		String  Aroha = cursor.getString(cursor.getColumnIndex("aroha"));
        		String  Avaroha = cursor.getString(cursor.getColumnIndex("avaroha"));
        		String  Pakad = cursor.getString(cursor.getColumnIndex("pakad"));
        		String  Jaati = cursor.getString(cursor.getColumnIndex("jaati"));
        		String  Playtime = cursor.getString(cursor.getColumnIndex("playtime"));
        		String  Samvadi = cursor.getString(cursor.getColumnIndex("samvadi"));
        		String  Vaadi = cursor.getString(cursor.getColumnIndex("vaadi"));
            	
        		ragaName = RagaName;
        		TextView tvname = (TextView)findViewById(ViewIds.ragaNameView);
        		tvname.setText(RagaName);

        		TextView tvthaat = (TextView)findViewById(ViewIds.thaatView);
        		tvthaat.setText(Thaat);

        		TextView tvjaati = (TextView)findViewById(ViewIds.jaatiView);
        		tvjaati.setText(Jaati);

        		TextView tvvaadi = (TextView)findViewById(ViewIds.vaadiView);
        		tvvaadi.setText(Vaadi);

        		TextView tvsamvadi = (TextView)findViewById(ViewIds.samvadiView);
        		tvsamvadi.setText(Samvadi);

        		TextView tvplaytime = (TextView)findViewById(ViewIds.playtimeView);
        		tvplaytime.setText(Playtime);

        		TextView tvaroha = (TextView)findViewById(ViewIds.arohaView);
        		tvaroha.setText(Aroha);

        		TextView tvavaroha = (TextView)findViewById(ViewIds.avarohaView);
        		tvavaroha.setText(Avaroha);

        		TextView tvpakad = (TextView)findViewById(ViewIds.pakadView);
        		tvpakad.setText(Pakad);

        		Button btnSearchYouTube = (Button)findViewById(ViewIds.searchYoutubeButton);
        		btnSearchYouTube.setText("Find \""+RagaName+"\" on YouTube");
        	}
        	cursor.close();
        }
     
        this.getWindow().setSoftInputMode(
			      WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
	}
	
    public void onClickRagaSearchYoutube(View view)
    {
        Intent newIntent = new Intent(Intent.ACTION_SEARCH); 
        // setPackage limits the search to the YouTube app, so no other app can answer this intent.
        newIntent.setPackage("com.google.android.youtube");

        newIntent.putExtra(SearchManager.QUERY, "Raga "+ragaName);
        newIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        
        startActivity(newIntent);
    }
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		
		// This is null only if onCreate stopped before assigning it.
		if (database != null)
		{
			database.close();
		}
	}
}
