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

/**
 * Lists ragas for a playing-time slot chosen in the spinner.
 */
public class frmSUTime extends ListActivity implements OnItemSelectedListener {

	private RagaDatabase database;
	private Cursor cursor;

	/**
	 * Parallel to the spinner labels by index, nine entries each in the same order. These strings,
	 * not the labels, are sent to the query.
	 */
	String[] times = { "12am - 3am", "3am - 6am", "6am - 9am", "9am - 12pm",
			"12pm - 3pm", "3pm - 6pm", "6pm - 9pm", "9pm - 12am", "Monsoon" };

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(LayoutIds.timeSearch);

		Spinner s1 = (Spinner) findViewById(ViewIds.searchSpinner);

		// Prepare a new array adapter with the display labels and set it to
		// the spinner
		ArrayAdapter adapter = new ArrayAdapter(
				this,
				android.R.layout.simple_spinner_dropdown_item,
				new String[] { "Midnight(12:00-3:00am)", "Dawn(3:00-6:00am)",
						"Morning(6:00-9:00am)", "Morning(9:00am-12:00pm)",
						"Noon(12:00-3:00pm)", "Evening(3:00-6:00pm)",
						"Evening(6:00-9:00pm)", "Night(9:00pm-12:00am)",
						"Monsoon" });
		// Example: position 2 shows "Morning(6:00-9:00am)" and queries "6am - 9am".
		s1.setAdapter(adapter);

		// The initial selection callback arrives after onCreate, so the first slot loads
		// automatically once the database below is open.
		s1.setOnItemSelectedListener(this);

		// Initialise DB related objects
		database = new RagaDatabase(this);
		database.open();
		
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View v, int position,
			long id) {

		// The query string at the same position as the label. Adding a label without a matching
		// times entry would index past the array.
		String timeSelected = times[position];

		cursor = database.queryByPlaytime(timeSelected);

		TextView resultText = (TextView) findViewById(ViewIds.spinnerSearchResultText);

		// Unlike the thaat screen, the count text does not name the selected slot.
		resultText.setText("Found " + cursor.getCount() + " raga");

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
