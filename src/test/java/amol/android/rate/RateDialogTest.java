/*
 * Shows the rate prompt on a bare activity. It checks what each of the three buttons does with the
 * apprater preferences and the store intent, with and without a preferences editor.
 */
package amol.android.rate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RateDialogTest {

	private Activity activity;
	private SharedPreferences prefs;

	@Before
	public void start() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		prefs = activity.getSharedPreferences("apprater", 0);
	}

	/** Shows the prompt and clicks its button at index 1 (rate), 2 (later) or 3 (no, thanks). */
	private Dialog click(SharedPreferences.Editor editor, int button) {
		RateDialog.showRateDialog(activity, editor);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// The buttons are children of the dialog's layout root, so the indices follow its layout
		// order.
		ViewGroup buttons = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
		assertTrue(buttons.getChildAt(button).performClick());
		// Every button dismisses the dialog.
		assertFalse(dialog.isShowing());
		return dialog;
	}

	@Test
	public void rateOpensTheStorePageOfThisApp() {
		// Rating needs no editor.
		click(null, 1);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		// The package name comes from the activity's context.
		assertEquals("market://details?id=amol.android.ragacrux", intent.getDataString());
	}

	@Test
	public void remindMeLaterStoresNothing() {
		click(prefs.edit(), 2);
		// Later writes nothing, even when an editor is passed.
		assertTrue(prefs.getAll().isEmpty());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void noThanksStoresDontShowAgainOnlyWithAnEditor() {
		// Without an editor, the refusal is not stored.
		click(null, 3);
		assertFalse(prefs.getBoolean("dontshowagain", false));
		click(prefs.edit(), 3);
		assertTrue(prefs.getBoolean("dontshowagain", false));
	}
}
