package amol.android.ragacruxlib;

import amol.android.db.RagaDatabase;
import amol.android.ragacruxlib.viewflow.DiffViewFlowExample;

import android.app.ListActivity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.CursorAdapter;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

/**
 * Name search screen. An autocomplete box is filled with every raga name, and each text change
 * reruns the search.
 */
public class frmSUName extends ListActivity {

	private RagaDatabase database;
	private Cursor cursor;

	/**
	 * Each call replaces both the cursor and the adapter. The result text repeats the raw input
	 * inside quotes.
	 */
	public final void searchByName(String userInput) {

		// The previous search's cursor is released before it is replaced.
		if (cursor != null) {
			stopManagingCursor(cursor);
			cursor.close();
		}
		cursor = database.searchByName(userInput);

		// Display results and update result text
		int totCount = cursor.getCount();
		TextView resultText = (TextView) findViewById(ViewIds.nameSearchResultText);
		resultText.setText("Found " + totCount + " raga name having '"
				+ userInput + "'");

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
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(LayoutIds.nameSearch);

		database = new RagaDatabase(this);
		database.open();

		// Get all of the raga from the database and create the name list
		Cursor allRagaNames = database.queryAll();
		// Initialise list with size as cursor's row count.
		String[] ragaNames = new String[allRagaNames.getCount()];
		// The array is sized from getCount, so one pass of the cursor fills it exactly.
		int i = 0;
		for (allRagaNames.moveToFirst(); !allRagaNames.isAfterLast(); allRagaNames
				.moveToNext()) {
			// Add to list
			ragaNames[i] = allRagaNames.getString(1);
			i++;
		}

		// Close cursor after use.
		allRagaNames.close();

		// Create an ArrayAdapter using raga name list and bind it to auto
		// complete component listed in Xml.
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, ragaNames);
		// The same view gets the suggestion adapter here and the text watcher below.
		AutoCompleteTextView textView = (AutoCompleteTextView) findViewById(ViewIds.ragaNameInput);
		textView.setAdapter(adapter);

		// Listen to user input so we can do the database query
		textView.addTextChangedListener(new SearchTextWatcher(this));

		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (database != null)
			database.close();
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		// Reads from the cursor of the most recent search, which is the one behind the visible
		// rows.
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
