/*
 * Main menu screen. On create it resets the shared RagaDatabase priority threshold, updates launch
 * bookkeeping in the apprater preferences and can show the rating dialog. Each click handler opens
 * one screen.
 */
package amol.android.ragacrux;

import amol.android.db.RagaDatabase;
import amol.android.rate.RateDialog;
import amol.android.ragacruxlib.HelpActivity;
import amol.android.ragacruxlib.frmMyRaga;
import amol.android.ragacruxlib.frmRagaListMain;
import amol.android.ragacruxlib.frmSearchOptionsActivity;
import amol.android.ragacruxlib.frmUserPreferences;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

public class RagaCruxActivity extends Activity 
{
	private String prefDateKey = "prefDate";
	private String prevInstallKey = "prevInstall";

		/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.mainlayout);
		// Every later RagaDatabase query in the process filters by this static threshold.
		RagaDatabase.minPriority = 2;
		
		SharedPreferences prefs = this.getSharedPreferences("apprater", Context.MODE_PRIVATE); 
		long launchcount = 0;
		Long datefirstlaunch = 0L;
        // After the user picks "No, thanks", NoThanksListener stores dontshowagain and this
        // counting stops.
        if (!prefs.getBoolean("dontshowagain", false)) 
        { 
            SharedPreferences.Editor editor = prefs.edit(); 
            
            // Increment launch counter 
            launchcount = prefs.getLong("launch_count", 0) + 1;
            
            editor.putLong("launch_count", launchcount);
            
            // Get date of first launch 
            datefirstlaunch = prefs.getLong("date_firstlaunch", 0); 
            // 0 means never recorded, so the first launch time is stored once and kept afterwards.
            if (datefirstlaunch == 0) 
            { 
	            datefirstlaunch = System.currentTimeMillis(); 
	            editor.putLong("date_firstlaunch", datefirstlaunch);
            } 

            // Example: on the seventh launch, if the first launch was at least 259,200,000 ms
            // (three days) ago, the dialog gets this editor so "No, thanks" can persist the
            // choice.
            if (launchcount >= 7)
            {
            	// Wait at least three days before opening 
            	if (System.currentTimeMillis() >= datefirstlaunch + (3*24*60*60*1000)) 
            	{ 
                	RateDialog.showRateDialog(this, editor);
            	}               
            } 
            
            // Commits the counter and date written above; NoThanksListener commits the same editor
            // separately when tapped.
            editor.commit();                   
        } 		
        
		// Passes no editor, so "No, thanks" in this dialog only closes it.
		RateDialog.showRateDialog(this, null);
	}

	/**
	 * The View parameter lets a layout bind this through android:onClick.
	 */
	public void onClickRagaList(View view) 
	{
        Intent launchMainForm;
        
        launchMainForm = new Intent(this, frmRagaListMain.class);
        startActivity(launchMainForm);		
	}

	public void onClickRagaSearch(View view) 
	{
        Intent launchSearchOptions;
        
        launchSearchOptions = new Intent(this, frmSearchOptionsActivity.class);
        startActivity(launchSearchOptions);
	}

	public void onClickMyRaga(View view) 
	{
        Intent launchmyRaga;
        
        launchmyRaga = new Intent(this, frmMyRaga.class);
        startActivity(launchmyRaga);
	}

	public void onClickPreferences(View view) 
	{
        Intent launchPreferences;
        
        launchPreferences = new Intent(this, frmUserPreferences.class);
        startActivity(launchPreferences);
	}

	public void onClickHelp(View view) 
	{
        Intent launchHelp;
        
        launchHelp = new Intent(this, HelpActivity.class);
        startActivity(launchHelp);
	}
}
