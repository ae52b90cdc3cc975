package amol.android.ragacruxlib;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.WindowManager;
import android.widget.TextView;

public class HelpActivity extends Activity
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
		setContentView(LayoutIds.help);
		
		TextView helpText = (TextView) findViewById(ViewIds.helpTextView);
		// Lets the TextView scroll its own text without a ScrollView.
		helpText.setMovementMethod(new ScrollingMovementMethod());
		
		// Html.fromHtml renders the markup held in the string resource instead of showing the
		// tags.
		helpText.setText(Html.fromHtml(this.getString(StringIds.helpText)));
		
		// Keeps the soft keyboard hidden when this screen opens.
		this.getWindow().setSoftInputMode(
			      WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();		
	}
	
}
