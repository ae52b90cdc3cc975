/*
 * Searches for ragas by a chosen pair of vadi and samvadi swars, using two spinners. The spinner
 * labels (Sa, re, Re, and so on) map by position to the one-letter codes in swars. Any change on
 * either spinner updates that side's code and queries again with both current values, replacing
 * the shared cursor and the list adapter. A row tap reads that row's _id and opens
 * DiffViewFlowExample.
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

public class frmSUVadiSamvadi extends ListActivity implements
		OnItemSelectedListener {

	private RagaDatabase database;
	private Cursor cursor;

	/**
	 * Query codes, index-aligned with both label arrays below. For example, the label "dha" at
	 * position 8 maps to "d".
	 */
	String[] swars = { "S", "r", "R", "g", "G", "m", "M", "P", "d", "D", "n",
			"N" };
	private Spinner vadiSpinner;
	private Spinner samvadiSpinner;
	private String vadi;
	private String samvadi;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.vadiSamvadiSearch);

		// Initialise DB related objects
		database = new RagaDatabase(this);
		database.open();

		// Both values start as "S" so that the first query never receives a null, whichever
		// spinner reports first.
		vadi = swars[0];
		samvadi = swars[0];

		vadiSpinner = (Spinner) findViewById(ViewIds.vadiSpinner);

		// Prepare array adapters with the swar names and set them to the
		// spinners
		ArrayAdapter adapter = new ArrayAdapter(this,
				android.R.layout.simple_spinner_dropdown_item, new String[] {
						"Sa", "re", "Re", "ga", "Ga", "ma", "Ma", "Pa", "dha",
						"Dha", "ni", "Ni" });

		// Each spinner gets its own adapter instance over the same labels.
		ArrayAdapter adapter1 = new ArrayAdapter(this,
				android.R.layout.simple_spinner_dropdown_item, new String[] {
						"Sa", "re", "Re", "ga", "Ga", "ma", "Ma", "Pa", "dha",
						"Dha", "ni", "Ni" });
		vadiSpinner.setAdapter(adapter);

		vadiSpinner.setOnItemSelectedListener(this);

		samvadiSpinner = (Spinner) findViewById(ViewIds.samvadiSpinner);
		samvadiSpinner.setAdapter(adapter1);
		samvadiSpinner.setOnItemSelectedListener(this);

		// Set default samvadi as Pa
		samvadiSpinner.setSelection(7);

		// With the samvadi spinner set to position 7, the first query after layout is vadi "S"
		// with samvadi "P".
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View v, int position,
			long id) {

		// The two checks are independent. Only the spinner that fired changes its value, and the
		// other keeps its last choice. For example, picking "Ga" on the vadi spinner while samvadi
		// is Pa queries ("G", "P").
		if (parent == vadiSpinner) {
			vadi = swars[position];
		}
		if (parent == samvadiSpinner) {
			samvadi = swars[position];
		}

		// Every callback runs a fresh query with both current values, so the list always reflects
		// the current pair.
		cursor = database.queryByVaadiSamvadi(vadi, samvadi);

		int totRSearch = cursor.getCount();
		TextView resultText = (TextView) findViewById(ViewIds.vadiSamvadiResultText);
		// An empty result shows its own message instead of "Found 0 Ragas".
		if (totRSearch == 0)
			resultText.setText("No raga with given Vadi and Samvadi");
		else
			resultText.setText("Found " + totRSearch + " Ragas");

		// The activity takes over the cursor's lifecycle before the adapter binds it.
		startManagingCursor(cursor);

		String[] from = new String[] { "raganame", "AddnFld" };
		int[] to = new int[] { ViewIds.rowRagaName, ViewIds.rowAddnInfo };

		// Now create a cursor adapter and set it to display using our row
		SimpleCursorAdapter adapter = new SimpleCursorAdapter(this,
				LayoutIds.ragaListRow, cursor, from, to,
				CursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER);
	 	setListAdapter(adapter);

	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (database != null)
			database.close();
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		// The position indexes the current cursor, which backs the adapter.
		cursor.moveToPosition(position);
		
		// Extracting the Id of the Raga
		int ragaId = cursor.getInt(cursor
				.getColumnIndex("_id"));
		// Activity for ViewFlow
		Intent diffVFIntent = new Intent(this, DiffViewFlowExample.class);
		diffVFIntent.putExtra("REQUEST_FROM", "RAGA_LISTING_MAIN");
		diffVFIntent.putExtra("RESULT_RAGA_ID", ragaId);
		startActivity(diffVFIntent);
	}

}
