/*
 * Starts the launcher screen under Robolectric. It checks the five menu buttons and the
 * rate-prompt bookkeeping kept in the apprater preferences: launch_count, date_firstlaunch and
 * dontshowagain.
 */
package amol.android.ragacrux;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import amol.android.ragacruxlib.HelpActivity;
import amol.android.ragacruxlib.RagaListAndDetailsTest;
import amol.android.ragacruxlib.frmMyRaga;
import amol.android.ragacruxlib.frmRagaListMain;
import amol.android.ragacruxlib.frmSearchOptionsActivity;
import amol.android.ragacruxlib.frmUserPreferences;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RagaCruxActivityTest {

	/**
	 * Mode 0 is MODE_PRIVATE; this is the file the prompt logic reads and writes.
	 */
	private static SharedPreferences rater() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("apprater", 0);
	}

	@Test
	public void startShowsTheMainMenuWhoseButtonsOpenTheirScreens() {
		Activity activity = Robolectric.buildActivity(RagaCruxActivity.class).setup().get();
		ViewGroup menu = RagaListAndDetailsTest.root(activity);
		Class<?>[] screens = { frmRagaListMain.class, frmSearchOptionsActivity.class, frmMyRaga.class,
				frmUserPreferences.class, HelpActivity.class };
		assertEquals(screens.length, menu.getChildCount());
		for (int i = 0; i < screens.length; i++) {
			assertTrue(((Button) menu.getChildAt(i)).performClick());
			// getNextStartedActivity removes the intent it returns, so each click is checked
			// against its own start.
			assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		}
		// The prompt without an editor shows at every start.
		assertEquals(1, ShadowDialog.getShownDialogs().size());
		// A first start counts one launch and stamps the first-launch time.
		assertEquals(1, rater().getLong("launch_count", 0));
		assertTrue(rater().getLong("date_firstlaunch", 0) > 0);
		System.out.println("RagaCruxActivity came up with its main menu");
	}

	@Test
	public void promptWithEditorNeedsSevenLaunchesAndThreeDays() {
		long now = System.currentTimeMillis();
		// One day in milliseconds: 86,400,000.
		long day = 24L * 60 * 60 * 1000;
		long[][] countAndAge = { { 6, 4 * day }, { 5, 4 * day }, { 6, 2 * day } };
		// Only case 0 reaches seven launches (six stored plus this one) and more than three days.
		// So only it adds the editor prompt to the one shown at every start; case 1 has too few
		// launches and case 2 too few days.
		int[] dialogs = { 2, 1, 1 };
		for (int i = 0; i < dialogs.length; i++) {
			rater().edit().putLong("launch_count", countAndAge[i][0]).putLong("date_firstlaunch", now - countAndAge[i][1]).commit();
			// Shown dialogs pile up across starts, so the list is cleared before each one.
			ShadowDialog.reset();
			Robolectric.buildActivity(RagaCruxActivity.class).setup();
			assertEquals("case " + i, dialogs[i], ShadowDialog.getShownDialogs().size());
			assertEquals(countAndAge[i][0] + 1, rater().getLong("launch_count", 0));
		}
	}

	@Test
	public void dontShowAgainStopsTheCount() {
		rater().edit().putBoolean("dontshowagain", true).putLong("launch_count", 9).commit();
		Robolectric.buildActivity(RagaCruxActivity.class).setup();
		// With dontshowagain set, the start leaves the count at 9 and writes no first-launch time.
		assertEquals(9, rater().getLong("launch_count", 0));
		assertFalse(rater().getLong("date_firstlaunch", 0) > 0);
	}
}
