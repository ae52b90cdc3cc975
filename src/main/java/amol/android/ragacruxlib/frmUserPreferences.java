/*
 * Stores user display choices in the private "RagaCrux" preferences file. onCreate checks the
 * radio button that matches the saved prefAddnInfo value. Each radio handler writes its own number
 * straight away with commit. The prefOutput handlers write 11, 12 or 13, but onCreate does not
 * restore any prefOutput choice.
 */
package amol.android.ragacruxlib;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.RadioButton;

public class frmUserPreferences extends Activity {
	
	public SharedPreferences prefs;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.userPreferences);
		
		// Readers must use the same file name to see these values.
		prefs = getSharedPreferences("RagaCrux",Context.MODE_PRIVATE);
		
		  // -- Getting additional info preference
		switch (prefs.getInt("prefAddnInfo",1))
		{
		// The values 2 and 3 match what onClickRadioVadiSamvadi and onClickRadioTimePlay write. A
		// stored 1, a missing key (read as 1) or any other value falls to the thaat radio.
		case 2:
			RadioButton radioVadiSamvadi = (RadioButton) findViewById(ViewIds.radioVadiSamvadi);
			radioVadiSamvadi.setSelected(true);
			radioVadiSamvadi.setChecked(true);
			
			break;
		case 3:
			RadioButton radioTimePlay = (RadioButton) findViewById(ViewIds.radioTimePlay);
			radioTimePlay.setSelected(true);
			radioTimePlay.setChecked(true);
			break;
		
		default:
			RadioButton radioThat = (RadioButton) findViewById(ViewIds.radioThat);
			radioThat.setSelected(true);
			radioThat.setChecked(true);
		}
		
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
	}
	
	// --------------------------------------------------------
	// Control Events
	// --------------------------------------------------------
	
	public void onClickRadioPlainEnglish(View view) {
		// Calling commit writes synchronously, so the value is saved before the handler returns.
		Editor editor = prefs.edit();
		// The prefOutput codes used by these handlers are 11 for plain English, 12 for Bhatkhande
		// and 13 for Western chromatic.
		editor.putInt("prefOutput",11);
		editor.commit();
	}

	public void onClickRadioWesternChromatic(View view) {
		Editor editor = prefs.edit();
		editor.putInt("prefOutput",13);
		editor.commit();
	}

	public void onClickRadioBhatkhande(View view) {
		Editor editor = prefs.edit();
		editor.putInt("prefOutput",12);
		editor.commit();
	}
	
	public void onClickRadioThat(View view) {
		Editor editor = prefs.edit();
		editor.putInt("prefAddnInfo",1);
		editor.commit();
	}
	
	public void onClickRadioVadiSamvadi(View view) {
		Editor editor = prefs.edit();
		editor.putInt("prefAddnInfo",2);
		editor.commit();
	}
	
	public void onClickRadioTimePlay(View view) {
		Editor editor = prefs.edit();
		editor.putInt("prefAddnInfo",3);
		editor.commit();
	}

}
