/*
 * Lets the user pick one of ten thaats from a spinner and lists the ragas that queryByThaat
 * returns for it. Each spinner selection replaces the shared cursor and the list adapter, and the
 * result text shows the row count. A row tap reads that row's _id from the same cursor and opens
 * DiffViewFlowExample. The database is opened in onCreate and closed in onDestroy.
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
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.CursorAdapter;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.TextView;

public class frmSUThaat extends ListActivity implements OnItemSelectedListener {

	private RagaDatabase database;
	private Cursor cursor;

	/**
	 * These strings serve as both the spinner labels and the query values, because onItemSelected
	 * passes the selected item's text straight to the database.
	 */
	String[] thaats = { "Poorvi", "Kafi", "Marwa", "Bilawal", "Bhairav",
			"Bhairavi", "Asavari", "Khamaaj", "Kalyan", "Todi" };

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(LayoutIds.thaatSearch);

		Spinner s1 = (Spinner) findViewById(ViewIds.searchSpinner);

		ArrayAdapter adapter = new ArrayAdapter(this,
				android.R.layout.simple_spinner_dropdown_item, thaats);
		s1.setAdapter(adapter);

		// A Spinner reports its initial selection after layout, so the first thaat's ragas appear
		// without a tap.
		s1.setOnItemSelectedListener(this);
		
		// Initialise DB related objects
		database = new RagaDatabase(this);
		// Opening the database after the listener is attached still works, because that first
		// callback comes only after onCreate returns.
		database.open();

		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View v, int position,
			long id) {

		// For example, position 1 yields "Kafi", and the text then reads "Found n raga for Kafi
		// thaat".
		String thaatSelected = parent.getItemAtPosition(position).toString();

		// Every selection replaces the cursor, which onListItemClick then reads.
		cursor = database.queryByThaat(thaatSelected);

		TextView resultText = (TextView) findViewById(ViewIds.spinnerSearchResultText);

		resultText.setText("Found " + cursor.getCount() + " raga for "
				+ thaatSelected + " thaat");

		startManagingCursor(cursor);

		String[] from = new String[] { "raganame", "AddnFld" };
		int[] to = new int[] { ViewIds.rowRagaName, ViewIds.rowAddnInfo };

		// Now create a cursor adapter and set it to display using our row
		SimpleCursorAdapter adapter = new SimpleCursorAdapter(this,
				LayoutIds.ragaListRow, cursor, from, to,
				CursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER);
		// Replaces the previous adapter, so only the current thaat's ragas are listed.
		setListAdapter(adapter);

	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		// Do nothing.
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (database != null)
			database.close();
	}
	
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		// Positions match cursor rows because the adapter wraps this cursor.
		cursor.moveToPosition(position);
		// Extracting the Id of the Raga
		int ragaId = cursor.getInt(cursor.getColumnIndex("_id"));
		// Activity for ViewFlow
		Intent diffVFIntent = new Intent(this, DiffViewFlowExample.class);
		diffVFIntent.putExtra("REQUEST_FROM", "RAGA_LISTING_MAIN");
		diffVFIntent.putExtra("RESULT_RAGA_ID", ragaId);
		startActivity(diffVFIntent);
	}

}
