/*
 * Tests the search menu and its five search screens under Robolectric. Each screen runs its query
 * as soon as it starts and again on every input change, and shows a count or an empty-state
 * message in its result text. Each also opens the tapped raga as the list does, which the shared
 * tapRaga helper checks.
 */
package amol.android.ragacruxlib;

import static amol.android.ragacruxlib.RagaListAndDetailsTest.root;
import static amol.android.ragacruxlib.RagaListAndDetailsTest.tapRaga;
import static amol.android.ragacruxlib.RagaListAndDetailsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import amol.android.ragacrux.R;

import android.app.Activity;
import android.app.ListActivity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchScreensTest {

	/**
	 * Builds the activity through create, start and resume, so the screen has already run its
	 * first search.
	 */
	private static <T extends Activity> T start(Class<T> screen) {
		return Robolectric.buildActivity(screen).setup().get();
	}

	private static void select(Activity screen, int spinnerId, int position) {
		((Spinner) screen.findViewById(spinnerId)).setSelection(position);
		// The selection callback arrives through the main looper; idling the looper runs the new
		// search before the caller reads the list.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static int rows(ListActivity screen) {
		// getAdapter is null before a screen has any query, so the included-swar start state is
		// checked on getAdapter itself rather than through here.
		return screen.getListView().getAdapter().getCount();
	}

	@Test
	public void searchMenuOpensTheFiveSearches() {
		Activity menu = start(frmSearchOptionsActivity.class);
		ViewGroup buttons = root(menu);
		// Menu children are expected in this order.
		Class<?>[] screens = { frmSUName.class, frmSUVadiSamvadi.class, frmSUIncludedSwar.class, frmSUTime.class, frmSUThaat.class };
		assertEquals(screens.length, buttons.getChildCount());
		for (int i = 0; i < screens.length; i++) {
			assertTrue(buttons.getChildAt(i).performClick());
			assertEquals(screens[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void nameSearchRunsOnEachEdit() {
		frmSUName screen = start(frmSUName.class);
		AutoCompleteTextView input = (AutoCompleteTextView) screen.findViewById(R.id.ragaNameInput);
		// The name box offers all 156 names as suggestions.
		assertEquals(156, input.getAdapter().getCount());
		// Each setText fires the text listener, which reruns the search at once.
		input.setText("yaman");
		int found = rows(screen);
		assertTrue(found > 1);
		assertEquals("Found " + found + " raga name having 'yaman'", text(screen, R.id.nameSearchResultText));
		tapRaga(screen, "Yaman", 487);
		input.setText("zzz");
		// A search with no hit keeps the count wording, with 0.
		assertEquals("Found 0 raga name having 'zzz'", text(screen, R.id.nameSearchResultText));
		assertEquals(0, rows(screen));
	}

	@Test
	public void vadiSamvadiSearchUsesBothSpinners() {
		frmSUVadiSamvadi screen = start(frmSUVadiSamvadi.class);
		// Spinner positions follow the twelve swars from Sa, so the starting 7 is Pa, and 4, 11
		// and 1 below are Ga, Ni and re.
		assertEquals(7, ((Spinner) screen.findViewById(R.id.samvadiSpinner)).getSelectedItemPosition());
		int saPa = rows(screen);
		assertTrue(saPa > 0);
		assertEquals("Found " + saPa + " Ragas", text(screen, R.id.vadiSamvadiResultText));
		// Ga and Ni
		select(screen, R.id.vadiSpinner, 4);
		select(screen, R.id.samvadiSpinner, 11);
		assertEquals("Found " + rows(screen) + " Ragas", text(screen, R.id.vadiSamvadiResultText));
		tapRaga(screen, "Yaman", 487);
		// re and re: no raga
		select(screen, R.id.vadiSpinner, 1);
		select(screen, R.id.samvadiSpinner, 1);
		// Unlike the name search, no hit here switches to its own message.
		assertEquals("No raga with given Vadi and Samvadi", text(screen, R.id.vadiSamvadiResultText));
		assertEquals(0, rows(screen));
	}

	@Test
	public void includedSwarSearchTogglesEachSwar() {
		frmSUIncludedSwar screen = start(frmSUIncludedSwar.class);
		assertEquals("Please select Swar/Notes to search Raga.", text(screen, R.id.includedSwarResultText));
		// Until a swar is chosen, there is no query and no adapter.
		assertNull(screen.getListView().getAdapter());
		Button ma = (Button) screen.findViewById(R.id.buttonMa1);
		assertEquals("Ma", ma.getText().toString());
		ma.performClick();
		// Each click swaps the button's background between the selected and unselected drawables.
		assertEquals(DrawableIds.swarSelected, shadowOf(ma.getBackground()).getCreatedFromResId());
		int withMa = rows(screen);
		assertEquals(withMa + " Raga found", text(screen, R.id.includedSwarResultText));
		screen.findViewById(R.id.buttonPa).performClick();
		// Adding Pa narrows the list, since every chosen swar must be present.
		assertTrue(rows(screen) < withMa);
		tapRaga(screen, "Yaman", 487);
		screen.findViewById(R.id.buttonPa).performClick();
		ma.performClick();
		assertEquals(DrawableIds.swarUnselected, shadowOf(ma.getBackground()).getCreatedFromResId());
		// Clearing the last chosen swar brings back the prompt.
		assertEquals("Please select Swar/Notes to search Raga.", text(screen, R.id.includedSwarResultText));
	}

	@Test
	public void timeSearchQueriesTheChosenSlot() {
		frmSUTime screen = start(frmSUTime.class);
		// The slot chosen at start is searched at once.
		assertEquals("Found " + rows(screen) + " raga", text(screen, R.id.spinnerSearchResultText));
		// Evening(6:00-9:00pm)
		select(screen, R.id.searchSpinner, 6);
		assertTrue(rows(screen) > 0);
		assertEquals("Found " + rows(screen) + " raga", text(screen, R.id.spinnerSearchResultText));
		tapRaga(screen, "Yaman", 487);
	}

	@Test
	public void thaatSearchQueriesTheChosenThaat() {
		frmSUThaat screen = start(frmSUThaat.class);
		// The first thaat shown is Poorvi; position 8 selects Kalyan, Yaman's thaat.
		assertEquals("Found " + rows(screen) + " raga for Poorvi thaat", text(screen, R.id.spinnerSearchResultText));
		select(screen, R.id.searchSpinner, 8);
		assertTrue(rows(screen) > 0);
		assertEquals("Found " + rows(screen) + " raga for Kalyan thaat", text(screen, R.id.spinnerSearchResultText));
		tapRaga(screen, "Yaman", 487);
	}
}
