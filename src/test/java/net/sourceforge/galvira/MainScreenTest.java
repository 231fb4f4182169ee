package net.sourceforge.galvira;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MainScreenTest extends AppTestBase {

	@Test
	public void firstStartAsksCopyrightYesSavesAndOpensHelpAndTheNextStartDoesNotAsk() {
		start();
		assertTrue(dialogMessage().contains("Do you accept"));
		// With no CNC and no program, the controls that drive it are disabled
		assertFalse(view(MainActivity.ID_BUTTON_X_POSITIVE).isEnabled());
		assertFalse(view(MainActivity.ID_BUTTON_ONE_SEND).isEnabled());
		assertFalse(view(MainActivity.ID_SEEKBAR_FEED_SPEED).isEnabled());
		assertFalse(view(MainActivity.ID_BUTTON_RESET_X_VALUE).isEnabled());
		assertFalse(view(MainActivity.ID_BUTTON_PROGRAM_RUN).isEnabled());
		// The USB list ends right after its heading, so no device was found.
		assertTrue(text(MainActivity.ID_TEXTVIEW_LIST_USB_DEVICES).endsWith("USB devices:\n"));

		clickDialog(AlertDialog.BUTTON_POSITIVE);
		assertEquals("Settings saved", ShadowToast.getTextOfLatestToast());
		// Yes also saves the settings and opens the help window.
		assertNotNull(findInWindows(root -> root.findViewById(MainActivity.ID_TEXTVIEW_HELP_LIST_THEME01)));

		ShadowToast.reset();
		// A second start in the same test reads the saved answer, so no dialog may be showing.
		MainActivity first = activity;
		start();
		assertTrue(activity != first);
		// Either no dialog at all, or only one that is no longer showing, passes.
		assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void noOnTheCopyrightClosesTheApp() {
		start();
		clickDialog(AlertDialog.BUTTON_NEGATIVE);
		// No finishes the activity and saves nothing, so the next start asks again.
		assertTrue(activity.isFinishing());
		start();
		assertTrue(dialogMessage().contains("Do you accept"));
	}

	@Test
	public void virtualCncXPlusOneSendMovesXOneStep() {
		startAccepted();
		// The button names the mode the app is in, Real CNC at first.
		assertEquals("Real CNC", text(MainActivity.ID_BUTTON_VIRTUAL_REAL_CNC));
		click(MainActivity.ID_BUTTON_VIRTUAL_REAL_CNC);
		assertEquals("Virtual CNC", text(MainActivity.ID_BUTTON_VIRTUAL_REAL_CNC));
		assertFalse(view(MainActivity.ID_BUTTON_SCAN_USB_DEVICES).isEnabled());
		assertFalse(view(MainActivity.ID_BUTTON_CONNECT_TO_CNC_ARDUINO).isEnabled());

		click(MainActivity.ID_BUTTON_X_POSITIVE);
		// The pressed view marks the chosen direction.
		assertTrue(view(MainActivity.ID_TEXTVIEW_X_POSITIVE_PRESSED).isShown());
		click(MainActivity.ID_BUTTON_ONE_SEND);
		// One send disables itself while the worker thread moves the machine and is enabled again
		// when the move is done.
		assertFalse(view(MainActivity.ID_BUTTON_ONE_SEND).isEnabled());
		idleUntil(() -> view(MainActivity.ID_BUTTON_ONE_SEND).isEnabled(), 5000);
		// One step toward X+ gives X 1 and leaves Y at 0.
		assertEquals("1", text(MainActivity.ID_EDITTEXT_VALUE_POSITION_ABSOLUTE_X));
		assertEquals("0", text(MainActivity.ID_EDITTEXT_VALUE_POSITION_ABSOLUTE_Y));

		// A tap on the pressed view releases the direction
		click(MainActivity.ID_TEXTVIEW_X_POSITIVE_PRESSED);
		assertFalse(view(MainActivity.ID_TEXTVIEW_X_POSITIVE_PRESSED).isShown());
		// With no direction chosen, a send moves nothing and X stays 1.
		click(MainActivity.ID_BUTTON_ONE_SEND);
		idleUntil(() -> view(MainActivity.ID_BUTTON_ONE_SEND).isEnabled(), 5000);
		assertEquals("1", text(MainActivity.ID_EDITTEXT_VALUE_POSITION_ABSOLUTE_X));

		// Back in real mode with no board, the controls follow the connection
		click(MainActivity.ID_BUTTON_VIRTUAL_REAL_CNC);
		assertEquals("Real CNC", text(MainActivity.ID_BUTTON_VIRTUAL_REAL_CNC));
		assertFalse(view(MainActivity.ID_BUTTON_X_POSITIVE).isEnabled());
		assertTrue(view(MainActivity.ID_BUTTON_CONNECT_TO_CNC_ARDUINO).isEnabled());
	}

	@Test
	public void continuousSendWithYMinusRunsUntilStop() {
		startAccepted();
		click(MainActivity.ID_BUTTON_VIRTUAL_REAL_CNC);
		((SeekBar) view(MainActivity.ID_SEEKBAR_FEED_SPEED)).setProgress(100);
		// setProgress alone updates the label, through the seek bar's listener.
		assertEquals("Feed speed: 100", text(MainActivity.ID_TEXTVIEW_FEED_SPEED));
		click(MainActivity.ID_BUTTON_Y_NEGATIVE);
		click(MainActivity.ID_BUTTON_CONTINUOUS_SEND_RUN);
		assertTrue(view(MainActivity.ID_TEXTVIEW_CONTINUOUS_SEND_RUN_PRESSED).isShown());
		// Continuous send keeps moving until Stop; the minus sign shows at least one step was
		// taken.
		idleUntil(() -> text(MainActivity.ID_EDITTEXT_VALUE_POSITION_ABSOLUTE_Y).startsWith("-"), 10000);
		click(MainActivity.ID_BUTTON_CONTINUOUS_SEND_STOP);
		idleUntil(() -> view(MainActivity.ID_BUTTON_CONTINUOUS_SEND_RUN).isEnabled(), 10000);
		assertFalse(view(MainActivity.ID_TEXTVIEW_CONTINUOUS_SEND_RUN_PRESSED).isShown());
		String y = text(MainActivity.ID_EDITTEXT_VALUE_POSITION_ABSOLUTE_Y);
		// Positions may carry a thousands separator, so commas are dropped before parsing.
		assertTrue(Integer.parseInt(y.replace(",", "")) < 0);
		// One more idle after the stop must leave Y unchanged, so no move was still running.
		idle();
		assertEquals(y, text(MainActivity.ID_EDITTEXT_VALUE_POSITION_ABSOLUTE_Y));
		assertEquals("0", text(MainActivity.ID_EDITTEXT_VALUE_POSITION_ABSOLUTE_X));
	}

	@Test
	public void editAndApplySetsThePositionInStepsAndInMillimetres() {
		startAccepted();
		click(MainActivity.ID_BUTTON_VIRTUAL_REAL_CNC);
		EditText x = (EditText) view(MainActivity.ID_EDITTEXT_VALUE_POSITION_ABSOLUTE_X);
		assertFalse(x.isEnabled());
		// The button toggles between Edit, which unlocks the field, and Apply, which reads it and
		// locks it again.
		click(MainActivity.ID_BUTTON_RESET_X_VALUE);
		assertEquals("Apply", text(MainActivity.ID_BUTTON_RESET_X_VALUE));
		assertTrue(x.isEnabled());
		x.setText("2,500");
		click(MainActivity.ID_BUTTON_RESET_X_VALUE);
		// 2,500 is accepted and shown with its grouping separator.
		assertEquals("2,500", x.getText().toString());
		assertEquals("Edit", text(MainActivity.ID_BUTTON_RESET_X_VALUE));
		assertFalse(x.isEnabled());

		// Letters are no number: the position stays
		click(MainActivity.ID_BUTTON_RESET_X_VALUE);
		x.setText("abc");
		// Text that is not a number leaves the previous value in place.
		click(MainActivity.ID_BUTTON_RESET_X_VALUE);
		assertEquals("2,500", x.getText().toString());

		// Units changed to millimetres in the settings: 250 mm at 13700 steps per 10 mm
		click(MainActivity.ID_BUTTON_SETTINGS);
		click(findByText(RadioButton.class, "mm"));
		activity.onBackPressed();
		idle();
		// Leaving the settings asks a question; Yes keeps the new units.
		clickDialog(AlertDialog.BUTTON_POSITIVE);
		assertEquals("mm", text(MainActivity.ID_TEXTVIEW_LABEL_MEASURE_X));
		click(MainActivity.ID_BUTTON_RESET_X_VALUE);
		x.setText("250");
		click(MainActivity.ID_BUTTON_RESET_X_VALUE);
		// In millimetres the value is shown with four decimals.
		assertEquals("250.0000", x.getText().toString());
		click(MainActivity.ID_BUTTON_X_POSITIVE);
		click(MainActivity.ID_BUTTON_ONE_SEND);
		idleUntil(() -> view(MainActivity.ID_BUTTON_ONE_SEND).isEnabled(), 5000);
		// One step at 1370 steps per mm adds 1/1370 ≈ 0.00073 mm, so 250.0000 becomes 250.0007.
		assertEquals("250.0007", x.getText().toString());
	}

	@Test
	public void optionsMenuOpensSettingsAndExitAsksToLeave() {
		startAccepted();
		assertTrue(shadowOf(activity).clickMenuItem(R.id.idMenu_settings));
		idle();
		// The settings screen is recognised by one of its labels.
		assertNotNull(findByText(TextView.class, "Motor for X:"));
		activity.onBackPressed();
		idle();
		assertTrue(shadowOf(activity).clickMenuItem(R.id.idMenu_exit));
		idle();
		assertEquals("Are you sure you want to exit?", dialogMessage());
		clickDialog(AlertDialog.BUTTON_NEGATIVE);
		assertFalse(activity.isFinishing());
		// Back on the main screen asks the same question as Exit does.
		activity.onBackPressed();
		idle();
		assertEquals("Are you sure you want to exit?", dialogMessage());
		clickDialog(AlertDialog.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
	}
}
