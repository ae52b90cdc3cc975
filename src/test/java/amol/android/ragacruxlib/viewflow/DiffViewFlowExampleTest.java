/*
 * Opens the two-page notation screen for Yaman. It checks the banner, the Indian and Western
 * texts, paging by swipe with its title indicator, and the YouTube search from the Western page.
 */
package amol.android.ragacruxlib.viewflow;

import static amol.android.ragacruxlib.RagaListAndDetailsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import amol.android.ragacrux.R;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DiffViewFlowExampleTest {

	/**
	 * Sends a bare down and up 100 ms apart with no move events in between, so the horizontal
	 * distance between them alone decides the page change.
	 */
	private static void swipe(View view, float fromX, float toX) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, 100, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, toX, 100, 0));
	}

	@Test
	public void showsTheRagaInIndianAndWesternNotation() {
		Intent start = new Intent(RuntimeEnvironment.getApplication(), DiffViewFlowExample.class).putExtra("RESULT_RAGA_ID", 487);
		Activity screen = Robolectric.buildActivity(DiffViewFlowExample.class, start).setup().get();
		assertEquals("Raga Details", screen.getTitle().toString());
		// The banner sits as the container's first child.
		assertTrue(((ViewGroup) screen.findViewById(R.id.adContainer)).getChildAt(0) instanceof AdView);

		assertEquals("Yaman", text(screen, R.id.indianRagaName));
		assertEquals("N - R - G - M - D - N - S'", text(screen, R.id.indianAroha));
		assertEquals("Yaman", text(screen, R.id.westernRagaName));
		assertEquals("Kalyan", text(screen, R.id.westernThaat));
		// The Western page spells swars as notes from C: vaadi G shows E, samvaadi N shows B, and
		// M becomes F#.
		assertEquals("E", text(screen, R.id.westernVaadi));
		assertEquals("B", text(screen, R.id.westernSamvadi));
		assertEquals("B - D - E - F# - A - B - C'", text(screen, R.id.westernAroha));
		assertEquals("C' - B - A - G - F# - E - D - C", text(screen, R.id.westernAvaroha));

		View viewFlow = screen.findViewById(R.id.viewflow);
		// The ad stand-in leaves the pages their room.
		assertTrue(viewFlow.getHeight() > 0);
		View indian = ((ViewGroup) viewFlow).getChildAt(0);
		View western = ((ViewGroup) viewFlow).getChildAt(1);
		assertEquals(View.VISIBLE, indian.getVisibility());
		// Only the page in view is visible; the other is GONE.
		assertEquals(View.GONE, western.getVisibility());
		assertEquals("Indian Classical Notation", text(screen, R.id.viewflowIndicator));
		// Dragging left, from 300 to 20, moves to the next page.
		swipe(viewFlow, 300, 20);
		assertEquals(View.GONE, indian.getVisibility());
		assertEquals(View.VISIBLE, western.getVisibility());
		assertEquals("Western Notation", text(screen, R.id.viewflowIndicator));
		swipe(viewFlow, 300, 20);
		// A further left swipe on the last page leaves it in place.
		assertEquals("Western Notation", text(screen, R.id.viewflowIndicator));
		// Dragging right goes back to the Indian page.
		swipe(viewFlow, 20, 300);
		assertEquals("Indian Classical Notation", text(screen, R.id.viewflowIndicator));

		// The Western page has its own YouTube button, which sends the same query as the details
		// screen.
		assertTrue(screen.findViewById(R.id.westernFindOnYouTube).performClick());
		Intent search = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEARCH, search.getAction());
		assertEquals("com.google.android.youtube", search.getPackage());
		assertEquals("Raga Yaman", search.getStringExtra("query"));
	}
}
