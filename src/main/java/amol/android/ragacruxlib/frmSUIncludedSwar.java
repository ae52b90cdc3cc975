/*
 * Shows twelve swar toggle buttons and lists the ragas that the database returns for the chosen
 * set. Each click handler flips one boolean flag and its button background, then calls
 * updateResults. updateResults passes all twelve flags to queryBySwars and binds the raganame and
 * AddnFld columns to list rows. The cursor field is shared with onListItemClick, so a row tap
 * reads the _id from the latest query and opens DiffViewFlowExample with it. The database is
 * opened in onCreate and closed in onDestroy, and every query uses that one connection.
 */
package amol.android.ragacruxlib;

import amol.android.db.RagaDatabase;
import amol.android.ragacruxlib.viewflow.DiffViewFlowExample;

import android.app.ListActivity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CursorAdapter;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

public class frmSUIncludedSwar extends ListActivity {

	/**
	 * One button per swar; each handler changes only its own button's background, so each
	 * background shows the state of the matching flag.
	 */
	private Button saButton;
	private Button r1Button;
	private Button reButton;
	private Button ga1Button;
	private Button gaButton;
	private Button maButton;
	private Button ma1Button;
	private Button paButton;
	private Button dha1Button;
	private Button dhaButton;
	private Button ni1Button;
	private Button niButton;

	// Database
	private RagaDatabase database;
	/**
	 * Holds the result of the most recent query; onListItemClick reads row ids from it by list
	 * position.
	 */
	private Cursor cursor;

	// Selections
	boolean saSelected = false;
	boolean r1Selected = false;
	boolean reSelected = false;
	boolean ga1Selected = false;
	boolean gaSelected = false;
	boolean maSelected = false;
	boolean ma1Selected = false;
	boolean paSelected = false;
	boolean dha1Selected = false;
	boolean dhaSelected = false;
	boolean ni1Selected = false;
	boolean niSelected = false;

	/**
	 * Runs after every toggle and once at startup. With no flag set it only shows a prompt; the
	 * list and cursor keep whatever the previous query left in them.
	 */
	private void updateResults() {
		TextView promptText = null;

		// If no selection only, just notify user
		if (!saSelected && !r1Selected && !reSelected && !ga1Selected
				&& !gaSelected && !maSelected && !ma1Selected && !paSelected
				&& !dha1Selected && !dhaSelected && !ni1Selected && !niSelected) {
			promptText = (TextView) findViewById(ViewIds.includedSwarResultText);
			promptText.setText("Please select Swar/Notes to search Raga.");
		}

		// If any swars selected, then find all ragas containing them
		else {
			// The twelve booleans are positional, from sa to ni, so their order must follow the
			// queryBySwars parameters; swapping two would search for the wrong swars.
			cursor = database.queryBySwars(saSelected, r1Selected, reSelected,
					ga1Selected, gaSelected, maSelected, ma1Selected,
					paSelected, dha1Selected, dhaSelected, ni1Selected,
					niSelected);

			// Display results and update result text
			int totCount = cursor.getCount();
			TextView resultText = (TextView) findViewById(ViewIds.includedSwarResultText);

			// For example, three matching rows give "3 Raga found", and zero rows give the "No
			// raga" message instead.
			if (totCount == 0)
				resultText.setText("No raga with given Swar");
			else
				resultText.setText(totCount + " Raga found");

			// Hands the cursor to the activity, which then deactivates and requeries it along with
			// the activity's own lifecycle.
			startManagingCursor(cursor);

			// The two arrays pair up by index: raganame fills rowRagaName and AddnFld fills
			// rowAddnInfo in each ragaListRow.
			String[] from = new String[] { "raganame", "AddnFld" };
			int[] to = new int[] { ViewIds.rowRagaName, ViewIds.rowAddnInfo };

			// Now create a cursor adapter and set it to display using our row
			SimpleCursorAdapter adapter = new SimpleCursorAdapter(this,
					LayoutIds.ragaListRow, cursor, from, to,
					CursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER);

			// Replaces any earlier adapter, so the list always shows the newest cursor.
			setListAdapter(adapter);

		}
	}

	/**
	 * Takes a View parameter, the signature an android:onClick layout attribute needs. Flag and
	 * background change together, and tapping twice restores the unselected state.
	 */
	public void onClickSwarDha(View view) {
		if (dhaSelected) {
			dhaSelected = false;
			dhaButton
					.setBackgroundResource(DrawableIds.swarUnselected);
		} else {
			dhaSelected = true;
			dhaButton.setBackgroundResource(DrawableIds.swarSelected);
		}
		// Searching again on every tap keeps the list in step with the buttons, with no separate
		// search button.
		updateResults();
	}

	public void onClickSwarDha1(View view) {
		if (dha1Selected) {
			dha1Selected = false;
			dha1Button
					.setBackgroundResource(DrawableIds.swarUnselected);
		} else {
			dha1Selected = true;
			dha1Button.setBackgroundResource(DrawableIds.swarSelected);
		}
		updateResults();
	}

	public void onClickSwarGa(View view) {
		if (gaSelected) {
			gaSelected = false;
			gaButton.setBackgroundResource(DrawableIds.swarUnselected);
		} else {
			gaSelected = true;
			gaButton.setBackgroundResource(DrawableIds.swarSelected);
		}
		updateResults();
	}

	public void onClickSwarGa1(View view) {
		if (ga1Selected) {
			ga1Selected = false;
			ga1Button
					.setBackgroundResource(DrawableIds.swarUnselected);
		} else {
			ga1Selected = true;
			ga1Button
					.setBackgroundResource(DrawableIds.swarSelected);
		}
		updateResults();
	}

	public void onClickSwarMa(View view) {
		if (maSelected) {
			maSelected = false;
			maButton.setBackgroundResource(DrawableIds.swarUnselected);
		} else {
			maSelected = true;
			maButton.setBackgroundResource(DrawableIds.swarSelected);
		}
		updateResults();
	}

	public void onClickSwarMa1(View view) {
		if (ma1Selected) {
			ma1Selected = false;
			ma1Button
					.setBackgroundResource(DrawableIds.swarUnselected);
		} else {
			ma1Selected = true;
			ma1Button
					.setBackgroundResource(DrawableIds.swarSelected);
		}
		updateResults();
	}

	public void onClickSwarNi(View view) {
		if (niSelected) {
			niSelected = false;
			niButton.setBackgroundResource(DrawableIds.swarUnselected);
		} else {
			niSelected = true;
			niButton.setBackgroundResource(DrawableIds.swarSelected);
		}
		updateResults();
	}

	public void onClickSwarNi1(View view) {
		if (ni1Selected) {
			ni1Selected = false;
			ni1Button
					.setBackgroundResource(DrawableIds.swarUnselected);
		} else {
			ni1Selected = true;
			ni1Button
					.setBackgroundResource(DrawableIds.swarSelected);
		}
		updateResults();
	}

	public void onClickSwarPa(View view) {
		if (paSelected) {
			paSelected = false;
			paButton.setBackgroundResource(DrawableIds.swarUnselected);
		} else {
			paSelected = true;
			paButton.setBackgroundResource(DrawableIds.swarSelected);
		}
		updateResults();
	}

	public void onClickSwarR1(View view) {
		if (r1Selected) {
			r1Selected = false;
			r1Button.setBackgroundResource(DrawableIds.swarUnselected);
		} else {
			r1Selected = true;
			r1Button.setBackgroundResource(DrawableIds.swarSelected);
		}
		updateResults();
	}

	public void onClickSwarRe(View view) {
		if (reSelected) {
			reSelected = false;
			reButton.setBackgroundResource(DrawableIds.swarUnselected);
		} else {
			reSelected = true;
			reButton.setBackgroundResource(DrawableIds.swarSelected);
		}
		updateResults();
	}

	public void onClickSwarSa(View view) {
		if (saSelected) {
			saSelected = false;
			saButton.setBackgroundResource(DrawableIds.swarUnselected);
		} else {
			saSelected = true;
			saButton.setBackgroundResource(DrawableIds.swarSelected);
		}
		updateResults();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before the findViewById calls below, or they would return null.
		setContentView(LayoutIds.includedSwarSearch);

		database = new RagaDatabase(this);
		// Opened once here and closed in onDestroy; every later query goes through this database.
		database.open();

		// Setup Buttons
		saButton = (Button) findViewById(ViewIds.buttonSa);
		r1Button = (Button) findViewById(ViewIds.buttonR1);
		reButton = (Button) findViewById(ViewIds.buttonRe);
		ga1Button = (Button) findViewById(ViewIds.buttonGa1);
		gaButton = (Button) findViewById(ViewIds.buttonGa);
		maButton = (Button) findViewById(ViewIds.buttonMa);
		ma1Button = (Button) findViewById(ViewIds.buttonMa1);
		paButton = (Button) findViewById(ViewIds.buttonPa);
		dha1Button = (Button) findViewById(ViewIds.buttonDha1);
		dhaButton = (Button) findViewById(ViewIds.buttonDha);
		ni1Button = (Button) findViewById(ViewIds.buttonNi1);
		niButton = (Button) findViewById(ViewIds.buttonNi);

		// By default all capitals in button text; turn the filter off.
		saButton.setTransformationMethod(null);
		r1Button.setTransformationMethod(null);
		reButton.setTransformationMethod(null);
		ga1Button.setTransformationMethod(null);
		gaButton.setTransformationMethod(null);
		maButton.setTransformationMethod(null);
		ma1Button.setTransformationMethod(null);
		paButton.setTransformationMethod(null);
		dha1Button.setTransformationMethod(null);
		dhaButton.setTransformationMethod(null);
		ni1Button.setTransformationMethod(null);
		niButton.setTransformationMethod(null);

		// Every flag is still false here, so this only shows the prompt text.
		updateResults();

		// Keeps the soft keyboard hidden when the screen opens.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Guards against a null database field.
		if (database != null)
			database.close();
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		// List positions match cursor rows because the adapter was built on this same cursor.
		cursor.moveToPosition(position);
		// Extracting the Id of the Raga
		int ragaId = cursor.getInt(cursor.getColumnIndex("_id"));
		// Activity for ViewFlow
		Intent diffVFIntent = new Intent(this, DiffViewFlowExample.class);
		// The chosen raga's _id goes under RESULT_RAGA_ID, along with a REQUEST_FROM tag for the
		// receiving activity.
		diffVFIntent.putExtra("REQUEST_FROM", "RAGA_LISTING_MAIN");
		diffVFIntent.putExtra("RESULT_RAGA_ID", ragaId);
		startActivity(diffVFIntent);
	}

}
