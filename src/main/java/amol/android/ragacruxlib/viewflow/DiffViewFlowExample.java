/*
 * Shows the details of one raga, chosen by the id passed in the launching intent, on two swipeable
 * pages. The first page shows the stored values as written, and the second shows the note strings
 * converted to western note names by convertNotation. onCreate opens the database and sets up the
 * ViewFlow with a NotationAdapter and its TitleFlowIndicator. It then reads the first row for the
 * id and fills both pages' views. The loaded name is kept in ragaName for the YouTube search
 * handler. A banner ad is created only for one package name, the lifecycle methods pause, resume
 * and destroy it when present, and onDestroy also closes the database.
 */
package amol.android.ragacruxlib.viewflow;

import amol.android.db.RagaDatabase;
import amol.android.ragacruxlib.LayoutIds;
import amol.android.ragacruxlib.StringIds;
import amol.android.ragacruxlib.ViewIds;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import org.taptwo.android.widget.TitleFlowIndicator;
import org.taptwo.android.widget.ViewFlow;

public class DiffViewFlowExample extends Activity {
	private AdView adView;
	private ViewFlow viewFlow;
	/**
	 * -1 means no raga was requested, so onCreate skips the query and leaves both pages unfilled.
	 */
	private int ragaID = -1;
	private static String currentPackage;
	/**
	 * Stays empty until a row is loaded, so a search made before then sends the query "Raga "
	 * alone.
	 */
	private String ragaName = "";
	private RagaDatabase database;
	private Cursor cursor;

	// Maps Indian classical swaras to western note names; "X" is a placeholder for D so it is not re-mapped by "D" -> "A"
	private static String convertNotation(String notation) {
		// Each rule runs over the output of the previous one. For example, "SrRgG" becomes
		// "CrRgG", then "CC#RgG", "CC#XgG", "CC#XX#G", "CC#XX#E", and finally "CC#DD#E" at the X
		// step. Characters without a rule pass through unchanged.
		notation = notation.replaceAll("S", "C");
		notation = notation.replaceAll("r", "C#");
		notation = notation.replaceAll("R", "X");
		notation = notation.replaceAll("g", "X#");
		// G must be turned into E before P and d produce G, or those notes would also end up as E.
		notation = notation.replaceAll("G", "E");
		notation = notation.replaceAll("m", "F");
		notation = notation.replaceAll("M", "F#");
		notation = notation.replaceAll("P", "G");
		notation = notation.replaceAll("d", "G#");
		// D maps to A before X maps to D, so the D notes produced at the end are not turned into
		// A.
		notation = notation.replaceAll("D", "A");
		notation = notation.replaceAll("n", "A#");
		notation = notation.replaceAll("N", "B");
		notation = notation.replaceAll("X", "D");
		return notation;
	}

	/**
	 * Handler bound to the YouTube buttons, which onCreate labels with the raga name.
	 */
	public void onClickRagaSearchYoutube(View vwCurrent) {
		Intent i = new Intent(Intent.ACTION_SEARCH);
		// With the package set, only that app can receive the search; if it is not installed,
		// startActivity throws ActivityNotFoundException.
		i.setPackage("com.google.android.youtube");
		i.putExtra(SearchManager.QUERY, "Raga " + ragaName);
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(i);

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setTitle(StringIds.ragaDetailsTitle);

		// Must run before every findViewById below, since they look up views in this content.
		setContentView(LayoutIds.diffViewFlow);
		database = new RagaDatabase(this);
		database.open();
		Bundle extras = getIntent().getExtras();
		currentPackage = getApplicationContext().getPackageName();

		// Ads are set up only when the running app's package name equals this one; otherwise
		// adView stays null and the lifecycle methods skip it.
		if (0 == currentPackage.compareTo("amol.android.ragacrux")) {
			// Admob Part
			adView = new AdView(this);
			adView.setAdSize(AdSize.BANNER);
			adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
			LinearLayout layout = (LinearLayout) findViewById(ViewIds.adContainer);
			layout.addView(adView);

			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);
		}
		if (null != extras) {
			// Bundle.getInt returns 0 when the key is absent, so in that case ragaID becomes 0
			// rather than staying -1.
			ragaID = extras.getInt("RESULT_RAGA_ID");
		}

		viewFlow = (ViewFlow) findViewById(ViewIds.viewflow);
		NotationAdapter adapter = new NotationAdapter(this);
		viewFlow.setAdapter(adapter);

		TitleFlowIndicator indicator = (TitleFlowIndicator) findViewById(ViewIds.viewflowIndicator);

		// The adapter doubles as the title provider, so the indicator shows the two notation names
		// as the pages are swiped.
		indicator.setTitleProvider(adapter);
		viewFlow.setFlowIndicator(indicator);

		if (-1 != ragaID) {
			// The database must already be open, which the call in onCreate above ensures.
			cursor = database.queryById(ragaID);
			if (cursor.getCount() > 0) {
				if ((-1 != ragaID) && (cursor.getCount() > 0)) {

					String columnraganame = "raganame";
					String columnthaat = "thaat";
					String columnaroha = "aroha";
					String columnavaroha = "avaroha";
					String columnpakad = "pakad";
					String columnjaati = "jaati";
					String columntime = "playtime";
					String columnsamvadi = "samvadi";
					String columnvaadi = "vaadi";

					// Only the first row of the result is read.
					cursor.moveToFirst();

					String raganame = cursor.getString(cursor.getColumnIndex(columnraganame));
					String thaat = cursor.getString(cursor.getColumnIndex(columnthaat));
					String aroha = cursor.getString(cursor.getColumnIndex(columnaroha));
					String avaroha = cursor.getString(cursor.getColumnIndex(columnavaroha));
					String pakad = cursor.getString(cursor.getColumnIndex(columnpakad));
					String jaati = cursor.getString(cursor.getColumnIndex(columnjaati));
					String time = cursor.getString(cursor.getColumnIndex(columntime));
					String samvadi = cursor.getString(cursor.getColumnIndex(columnsamvadi));
					String vaadi = cursor.getString(cursor.getColumnIndex(columnvaadi));

					ragaName = raganame;

					TextView txtNameVal = (TextView) findViewById(ViewIds.indianRagaName);
					txtNameVal.setText(raganame);

					TextView txtThaatVal = (TextView) findViewById(ViewIds.indianThaat);
					txtThaatVal.setText(thaat);

					TextView txtJaatiVal = (TextView) findViewById(ViewIds.indianJaati);
					txtJaatiVal.setText(jaati);

					TextView txtVaadiVal = (TextView) findViewById(ViewIds.indianVaadi);
					txtVaadiVal.setText(vaadi);

					TextView txtSamvadiVal = (TextView) findViewById(ViewIds.indianSamvadi);
					txtSamvadiVal.setText(samvadi);

					TextView txtTimeVal = (TextView) findViewById(ViewIds.indianPlaytime);
					txtTimeVal.setText(time);

					TextView txtArohaVal = (TextView) findViewById(ViewIds.indianAroha);
					txtArohaVal.setText(aroha);

					TextView txtAvarohaVal = (TextView) findViewById(ViewIds.indianAvaroha);
					txtAvarohaVal.setText(avaroha);

					TextView txtPakadVal = (TextView) findViewById(ViewIds.indianPakad);
					txtPakadVal.setText(pakad);

					Button btnFindOnYouTube = (Button) findViewById(ViewIds.indianFindOnYouTube);
					btnFindOnYouTube.setText("Find \"" + raganame + "\" on YouTube");
				}

				// Same row, shown on the western page. Aroha, avaroha, pakad, vaadi and samvadi
				// pass through convertNotation, while name, thaat, jaati and playtime stay as
				// stored.
				if ((-1 != ragaID) && (cursor.getCount() > 0)) {

					String columnraganame = "raganame";
					String columnthaat = "thaat";
					String columnaroha = "aroha";
					String columnavaroha = "avaroha";
					String columnpakad = "pakad";
					String columnjaati = "jaati";
					String columntime = "playtime";
					String columnsamvadi = "samvadi";
					String columnvaadi = "vaadi";

					cursor.moveToFirst();

					String raganame = cursor.getString(cursor.getColumnIndex(columnraganame));
					String thaat = cursor.getString(cursor.getColumnIndex(columnthaat));
					String aroha = cursor.getString(cursor.getColumnIndex(columnaroha));
					String avaroha = cursor.getString(cursor.getColumnIndex(columnavaroha));
					String pakad = cursor.getString(cursor.getColumnIndex(columnpakad));
					String jaati = cursor.getString(cursor.getColumnIndex(columnjaati));
					String time = cursor.getString(cursor.getColumnIndex(columntime));
					String samvadi = cursor.getString(cursor.getColumnIndex(columnsamvadi));
					String vaadi = cursor.getString(cursor.getColumnIndex(columnvaadi));

					ragaName = raganame;

					TextView txtNameVal = (TextView) findViewById(ViewIds.westernRagaName);
					txtNameVal.setText(raganame);

					TextView txtThaatVal = (TextView) findViewById(ViewIds.westernThaat);
					txtThaatVal.setText(thaat);

					TextView txtJaatiVal = (TextView) findViewById(ViewIds.westernJaati);
					txtJaatiVal.setText(jaati);

					TextView txtVaadiVal = (TextView) findViewById(ViewIds.westernVaadi);
					txtVaadiVal.setText(convertNotation(vaadi));

					TextView txtSamvadiVal = (TextView) findViewById(ViewIds.westernSamvadi);
					txtSamvadiVal.setText(convertNotation(samvadi));

					TextView txtTimeVal = (TextView) findViewById(ViewIds.westernPlaytime);
					txtTimeVal.setText(time);

					TextView txtArohaVal = (TextView) findViewById(ViewIds.westernAroha);
					txtArohaVal.setText(convertNotation(aroha));

					TextView txtAvarohaVal = (TextView) findViewById(ViewIds.westernAvaroha);
					txtAvarohaVal.setText(convertNotation(avaroha));

					TextView txtPakadVal = (TextView) findViewById(ViewIds.westernPakad);
					txtPakadVal.setText(convertNotation(pakad));

					Button btnFindOnYouTube = (Button) findViewById(ViewIds.westernFindOnYouTube);
					btnFindOnYouTube.setText("Find \"" + raganame + "\" on YouTube");
				}

			}
			// Closed once both pages are filled; the cursor field is only assigned inside this
			// branch.
			cursor.close();
		}
		// Keeps the soft keyboard hidden whenever this screen is shown.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
	}

	@Override
	protected void onDestroy() {
		// adView is non-null only when the ad branch in onCreate ran.
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
		// Closes the database opened in onCreate.
		if (database != null) {
			database.close();
		}
	}

	@Override
	public void onPause() {
		// The ad is paused before the activity pauses and resumed only after super.onResume,
		// mirroring the lifecycle order.
		if (adView != null) {
			adView.pause();
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (adView != null) {
			adView.resume();
		}
	}

}
