/*
 * Drives the recent-raga menu, the preference screen and the help screen under Robolectric. Stored
 * choices are read back from the RagaCrux preferences, and the test checks that a changed
 * preference reaches the raga list rows.
 */
package amol.android.ragacruxlib;

import static amol.android.ragacruxlib.RagaListAndDetailsTest.root;
import static amol.android.ragacruxlib.RagaListAndDetailsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import amol.android.ragacrux.R;

import android.app.Activity;
import android.content.SharedPreferences;
import android.text.method.ScrollingMovementMethod;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyRagaPreferencesHelpTest {

	@Test
	public void recentToastsTheCountOfTheList() {
		Activity screen = Robolectric.buildActivity(frmMyRaga.class).setup().get();
		ViewGroup buttons = root(screen);
		assertEquals(3, buttons.getChildCount());
		assertTrue(buttons.getChildAt(1).performClick());
		assertTrue(buttons.getChildAt(2).performClick());
		// The second and third buttons raise no toast and start no screen.
		assertNull(ShadowToast.getLatestToast());
		assertNull(shadowOf(screen).getNextStartedActivity());
		assertTrue(buttons.getChildAt(0).performClick());
		// Three columns and 156 rows, the same count the raga list shows.
		assertEquals("Total Cols : 3     Rows : 156", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void preferencesAreStoredShownAgainAndChangeTheLists() {
		Activity screen = Robolectric.buildActivity(frmUserPreferences.class).setup().get();
		SharedPreferences prefs = screen.getSharedPreferences("RagaCrux", 0);
		// With nothing stored, the thaat choice comes up checked.
		assertTrue(((RadioButton) screen.findViewById(R.id.radioThat)).isChecked());
		ViewGroup output = (ViewGroup) root(screen).getChildAt(1);
		// The three output buttons store 11, 12 and 13 in prefOutput, in child order.
		int[] outputs = { 11, 12, 13 };
		for (int i = 0; i < outputs.length; i++) {
			assertTrue(output.getChildAt(i).performClick());
			assertEquals(outputs[i], prefs.getInt("prefOutput", 0));
		}
		int[] radios = { R.id.radioThat, R.id.radioVadiSamvadi, R.id.radioTimePlay };
		for (int i = 0; i < radios.length; i++) {
			assertTrue(screen.findViewById(radios[i]).performClick());
			assertEquals(i + 1, prefs.getInt("prefAddnInfo", 0));
			// A freshly built screen reads the stored value back, so exactly the clicked radio is
			// checked and the other two are not.
			Activity reopened = Robolectric.buildActivity(frmUserPreferences.class).setup().get();
			for (int j = 0; j < radios.length; j++) {
				assertEquals(i == j, ((RadioButton) reopened.findViewById(radios[j])).isChecked());
			}
		}
		frmRagaListMain list = Robolectric.buildActivity(frmRagaListMain.class).setup().get();
		// The last click stored 3, so the row shows the playtime line rather than the thaat.
		TextView info = (TextView) RagaListAndDetailsTest.tapRaga(list, "Yaman", 487).findViewById(R.id.rowAddnInfo);
		assertEquals("Time: 6pm - 9pm", info.getText().toString());
	}

	@Test
	public void helpRendersItsHtmlAndScrolls() {
		Activity screen = Robolectric.buildActivity(HelpActivity.class).setup().get();
		String help = text(screen, R.id.helpTextView);
		assertTrue(help.contains("Raga List"));
		// No angle bracket left means the HTML was rendered rather than shown as source.
		assertFalse(help.contains("<"));
		assertTrue(((TextView) screen.findViewById(R.id.helpTextView)).getMovementMethod() instanceof ScrollingMovementMethod);
	}
}
