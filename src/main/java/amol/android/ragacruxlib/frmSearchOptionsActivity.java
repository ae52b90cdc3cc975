/*
 * Offers a menu of five search types. Each handler starts the matching search activity with a
 * plain Intent, passes no extras and keeps no state.
 */
package amol.android.ragacruxlib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

public class frmSearchOptionsActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.searchOptions);
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
	}

	/**
	 * Like the other handlers, it takes a View so it can be an android:onClick target. It ignores
	 * that view.
	 */
	public void onClickRagaNameSearch(View view) {
		Intent nameSearchIntent = new Intent(frmSearchOptionsActivity.this,
				frmSUName.class);
		startActivity(nameSearchIntent);
	}
	
	public void onClickVaadiSamvaadiSwar(View view) {
		Intent vaadiSamvaadiIntent = new Intent(frmSearchOptionsActivity.this,
				frmSUVadiSamvadi.class);
		startActivity(vaadiSamvaadiIntent);
	}
	
	public void onClickIncludedSwar(View view) {
		Intent includedSwarIntent = new Intent(frmSearchOptionsActivity.this,
				frmSUIncludedSwar.class);
		startActivity(includedSwarIntent);
	}
	
	public void onClickTimeForPlay(View view) {
		Intent timeForPlayIntent = new Intent(frmSearchOptionsActivity.this,
				frmSUTime.class);
		startActivity(timeForPlayIntent);
	}
	
	public void onClickThaat(View view) {
		Intent thaatIntent = new Intent(frmSearchOptionsActivity.this,
				frmSUThaat.class);
		startActivity(thaatIntent);
	}
	
}
