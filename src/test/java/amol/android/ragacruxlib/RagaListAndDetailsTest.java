/*
 * Tests the raga list and the details screen, and lends the other screen tests three helpers.
 * tapRaga finds a raga's row by name, clicks it and checks the details intent; text reads a
 * TextView; root returns a layout's top view.
 */
package amol.android.ragacruxlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import amol.android.ragacrux.R;
import amol.android.ragacruxlib.viewflow.DiffViewFlowExample;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RagaListAndDetailsTest {

	/**
	 * Taps the row of the named raga in a raga list and checks that it opens the two-notation
	 * details of that raga; returns the row's view.
	 */
	static View tapRaga(ListActivity screen, String raganame, int ragaId) {
		ListView list = screen.getListView();
		ListAdapter adapter = list.getAdapter();
		int position = 0;
		// Each adapter item is the cursor moved to that row, with raganame in column 1; the scan
		// runs until the name matches.
		while (!raganame.equals(((Cursor) adapter.getItem(position)).getString(1))) {
			position++;
		}
		// With a null convertView the adapter builds the row afresh, so callers can read its texts
		// as drawn.
		View row = adapter.getView(position, null, list);
		assertTrue(list.performItemClick(row, position, adapter.getItemId(position)));
		Intent intent = shadowOf(screen).getNextStartedActivity();
		assertEquals(DiffViewFlowExample.class.getName(), intent.getComponent().getClassName());
		// The -1 default makes a missing extra fail the check.
		assertEquals(ragaId, intent.getIntExtra("RESULT_RAGA_ID", -1));
		return row;
	}

	public static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** The root view of the activity's layout. */
	public static ViewGroup root(Activity activity) {
		// android.R.id.content frames whatever setContentView set, so its first child is the
		// layout's root; the cast fails if that root is not a ViewGroup.
		return (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	@Test
	public void listShowsEachRagaWithItsInfoAndOpensTheTappedOne() {
		ListActivity screen = Robolectric.buildActivity(frmRagaListMain.class).setup().get();
		// 156 rows, as many as queryAll returns.
		assertEquals(156, screen.getListView().getAdapter().getCount());
		View row = tapRaga(screen, "Yaman", 487);
		assertEquals("Yaman", ((TextView) row.findViewById(R.id.rowRagaName)).getText().toString());
		// With no stored preference, the extra line shows the thaat.
		assertEquals("Thaat: Kalyan", ((TextView) row.findViewById(R.id.rowAddnInfo)).getText().toString());
	}

	@Test
	public void detailsPageShowsTheRagaAndSearchesYouTube() {
		Intent start = new Intent(RuntimeEnvironment.getApplication(), frmRagaDetailsActivity.class).putExtra("RESULT_RAGA_ID", 487);
		Activity screen = Robolectric.buildActivity(frmRagaDetailsActivity.class, start).setup().get();
		int[] ids = { R.id.ragaNameView, R.id.thaatView, R.id.jaatiView, R.id.vaadiView, R.id.samvadiView, R.id.playtimeView,
				R.id.arohaView, R.id.avarohaView, R.id.pakadView, R.id.searchYoutubeButton };
		// Aroha, avaroha and pakad come joined with " - ", and the button label quotes the raga
		// name.
		String[] values = { "Yaman", "Kalyan", "Shadav - Sampoorna", "G", "N", "6pm - 9pm", "N - R - G - M - D - N - S'",
				"S' - N - D - P - M - G - R - S", "'N - R - G - M - P - R - G - R - 'N - R - S", "Find \"Yaman\" on YouTube" };
		for (int i = 0; i < ids.length; i++) {
			assertEquals(values[i], text(screen, ids[i]));
		}
		assertTrue(screen.findViewById(R.id.searchYoutubeButton).performClick());
		Intent search = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEARCH, search.getAction());
		assertEquals("com.google.android.youtube", search.getPackage());
		// The query is the raga name after "Raga ".
		assertEquals("Raga Yaman", search.getStringExtra("query"));
	}

	@Test
	public void detailsPageOfAnUnknownIdStaysUnfilled() {
		Intent start = new Intent(RuntimeEnvironment.getApplication(), frmRagaDetailsActivity.class).putExtra("RESULT_RAGA_ID", 9999);
		Activity screen = Robolectric.buildActivity(frmRagaDetailsActivity.class, start).setup().get();
		// An id with no row leaves the name empty and the button on its plain label.
		assertEquals("", text(screen, R.id.ragaNameView));
		assertEquals("Find on YouTube", text(screen, R.id.searchYoutubeButton));
	}
}
