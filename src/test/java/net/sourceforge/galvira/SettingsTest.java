/*
 * Drives the settings window through the app's UI under Robolectric and checks its place,
 * dragging, stacking with the help window, the motor error label, the close question, and what
 * lands in the ArduinoCNCSettings preferences and comes back on the next start. Small helpers find
 * views by their shown text, pick drop-down items, type into fields and answer the Save question.
 * Each test begins with startAccepted and opens the window with the Settings button, and the
 * helpers find the window only by the texts it shows.
 */
package net.sourceforge.galvira;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import java.util.List;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class SettingsTest extends AppTestBase {

	private View title() {
		// The first view showing "Settings" is taken as the window's title; the second one, used
		// in the first test, is the bottom bar.
		return findAllByText(TextView.class, "Settings").get(0);
	}

	private WindowManager.LayoutParams place() {
		// Reads the layout params of the root view of the window that holds the title; as
		// WindowManager params, their x and y give the window's place on the display.
		return (WindowManager.LayoutParams) title().getRootView().getLayoutParams();
	}

	private void drag(View view, int dx, int dy) {
		// A press at (50, 10), a move by dx and dy, and a release there, so the window is expected
		// to move by exactly dx and dy.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 10, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 50 + dx, 10 + dy, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 50 + dx, 10 + dy, 0));
		// Lets the posted layout changes run before place() is read.
		idle();
	}

	/** Opens the drop-down that shows chooser (the which-th one with that text) and picks item. */
	private void choose(String chooser, int which, String item) {
		click(findAllByText(TextView.class, chooser).get(which));
		List<TextView> items = findAllByText(TextView.class, item);
		// The chooser that shows the current choice can carry the same text, so the open list's
		// entry is taken to be the last match.
		click(items.get(items.size() - 1));
	}

	/** A tap on the field, the text typed, and its Apply button (the which-th one). */
	private void type(EditText field, String text, int apply) {
		click(field);
		field.setText(text);
		// A negative apply leaves the text typed but not applied, as the unreadable-value test
		// needs.
		if (apply >= 0)
			click(findAllByText(Button.class, "Apply").get(apply));
	}

	private void closeAnswering(int button) {
		// Back on a changed window asks before closing; button is an AlertDialog BUTTON_ constant:
		// positive saves, negative closes without saving, neutral keeps the window open.
		activity.onBackPressed();
		idle();
		assertEquals("Save the changed settings?", dialogMessage());
		clickDialog(button);
	}

	private SharedPreferences saved() {
		// Mode 0 is Context.MODE_PRIVATE; the name must match the file the app writes.
		return activity.getSharedPreferences("ArduinoCNCSettings", 0);
	}

	@Test
	public void opensCentredDragsByTitleAndBottomBarAndASecondOpenBringsItToTheFront() {
		startAccepted();
		click(MainActivity.ID_BUTTON_SETTINGS);
		int width = activity.getResources().getDisplayMetrics().widthPixels;
		int height = activity.getResources().getDisplayMetrics().heightPixels;
		// The expected place centres a 670 by 420 window; on a display 1080 wide, x would be (1080
		// - 670) / 2 = 205.
		assertEquals((width - 670) / 2, place().x);
		assertEquals((height - 420) / 2, place().y);
		// The three steps-per-mm fields start at 13,700, shown with a grouping comma.
		assertEquals(3, findAllByText(EditText.class, "13,700").size());
		assertTrue(findByText(CheckBox.class, "Show debug info").isChecked());
		assertTrue(findByText(RadioButton.class, "Steps").isChecked());

		drag(title(), 8, 3);
		assertEquals((width - 670) / 2 + 8, place().x);
		assertEquals((height - 420) / 2 + 3, place().y);
		// Dragging by the second "Settings" text, the bottom bar, moves the window back to where
		// it opened.
		drag(findAllByText(TextView.class, "Settings").get(1), -8, -3);
		assertEquals((width - 670) / 2, place().x);

		// Help and then Settings again must bring the settings window to the front: the first Back
		// closes it without asking, since nothing changed, and leaves help; the second closes
		// help, and the third reaches the exit question.
		click(MainActivity.ID_BUTTON_HELP);
		click(MainActivity.ID_BUTTON_SETTINGS);
		activity.onBackPressed();
		idle();
		assertTrue(findAllByText(TextView.class, "Motor for X:").isEmpty());
		assertNotNull(findInWindows(root -> root.findViewById(MainActivity.ID_TEXTVIEW_HELP_LIST_THEME01)));
		activity.onBackPressed();
		idle();
		activity.onBackPressed();
		idle();
		assertEquals("Are you sure you want to exit?", dialogMessage());
	}

	@Test
	public void theErrorLabelNamesAMotorGivenTwiceOrAnAxisWithout() {
		startAccepted();
		click(MainActivity.ID_BUTTON_SETTINGS);
		// Each findByText call stands as the check that the label reads this text.
		findByText(TextView.class, "Each axis has its own motor");
		// The choosers start at Motor 1, 2 and 3 for X, Y and Z; once X has Motor 2 there are two
		// "Motor 2" texts, so the next step takes the second, Y's, and gives it Motor 1, which
		// swaps the motors and clears the error.
		choose("Motor 1", 0, "Motor 2");
		findByText(TextView.class, "Error: X and Y share one motor");
		choose("Motor 2", 1, "Motor 1");
		findByText(TextView.class, "Each axis has its own motor");
		// Index 0 of "Motor 3" is Z's chooser; None leaves Z without a motor, and giving it Motor
		// 2 then clashes with X.
		choose("Motor 3", 0, "None");
		findByText(TextView.class, "Error: Z has no motor");
		choose("None", 0, "Motor 2");
		findByText(TextView.class, "Error: X and Z share one motor");
	}

	@Test
	public void yesSavesEveryValueAndTheNextStartLoadsThem() {
		startAccepted();
		click(MainActivity.ID_BUTTON_SETTINGS);
		click(findByText(CheckBox.class, "Reverse X"));
		click(findByText(CheckBox.class, "Reverse Z"));
		// X's steps field is the first 13,700 and its Apply is button 0; once it reads 200, the
		// first 13,700 left is Y's, whose Apply is button 1.
		type(findAllByText(EditText.class, "13,700").get(0), "200", 0);
		type(findAllByText(EditText.class, "10.000000").get(0), "8", 0);
		type(findAllByText(EditText.class, "13,700").get(0), "27400", 1);
		click(findByText(RadioButton.class, "mm"));
		click(findByText(CheckBox.class, "Show debug info"));
		type(findByText(EditText.class, "0"), "5", 3);
		// Coordinates in the display-mode chooser is saved as 1, and the 0.1 resolution as 2 in
		// iChooseExecutionDisplayModemm.
		choose("Always", 0, "Coordinates");
		choose("0.001", 0, "0.1");
		closeAnswering(AlertDialog.BUTTON_POSITIVE);
		assertEquals("Settings saved", ShadowToast.getTextOfLatestToast());
		assertTrue(findAllByText(TextView.class, "Motor for X:").isEmpty());
		assertEquals("mm", text(MainActivity.ID_TEXTVIEW_LABEL_MEASURE_X));

		SharedPreferences saved = saved();
		assertTrue(saved.getBoolean("bReverseMotorX", false));
		// Each default is the opposite of the expected value, so a missing key fails the check.
		assertFalse(saved.getBoolean("bReverseMotorY", true));
		assertTrue(saved.getBoolean("bReverseMotorZ", false));
		assertEquals(200L, saved.getLong("lMotorX_StepsToMillimeters", -1));
		assertEquals(8.0f, saved.getFloat("fMotorX_Millimeters", -1), 0.0f);
		assertEquals(27400L, saved.getLong("lMotorY_StepsToMillimeters", -1));
		assertTrue(saved.getBoolean("bCoordinates_StepsFalse_MillimetersTrue", false));
		assertFalse(saved.getBoolean("bShowDebugInfo", true));
		assertEquals(5L, saved.getLong("lMillisecondsSlowDownStepperMotors", -1));
		assertEquals(1, saved.getInt("iChooseExecutionDisplayMode", -1));
		assertEquals(2, saved.getInt("iChooseExecutionDisplayModemm", -1));

		// start() builds the activity again from the preferences, so the mm unit shows at once and
		// the position has four decimals.
		start();
		assertEquals("mm", text(MainActivity.ID_TEXTVIEW_LABEL_MEASURE_X));
		assertEquals("0.0000", text(MainActivity.ID_EDITTEXT_VALUE_POSITION_ABSOLUTE_X));
		click(MainActivity.ID_BUTTON_SETTINGS);
		assertTrue(findByText(CheckBox.class, "Reverse X").isChecked());
		assertFalse(findByText(CheckBox.class, "Show debug info").isChecked());
		findByText(EditText.class, "200");
		// 27400 comes back with a grouping comma.
		findByText(EditText.class, "27,400");
		findByText(TextView.class, "Coordinates");
		assertTrue(findByText(RadioButton.class, "mm").isChecked());
	}

	@Test
	public void noClosesWithoutSavingCancelKeepsTheWindowAndNoChangeJustCloses() {
		startAccepted();
		click(MainActivity.ID_BUTTON_SETTINGS);
		// With nothing changed, Back closes without asking: the latest dialog, if any, is not
		// showing.
		activity.onBackPressed();
		idle();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertTrue(findAllByText(TextView.class, "Motor for X:").isEmpty());

		click(MainActivity.ID_BUTTON_SETTINGS);
		click(findByText(CheckBox.class, "Reverse Y"));
		// Neutral cancels: the window stays with Reverse Y still ticked, so the next Back asks
		// again.
		closeAnswering(AlertDialog.BUTTON_NEUTRAL);
		findByText(TextView.class, "Motor for X:");
		closeAnswering(AlertDialog.BUTTON_NEGATIVE);
		assertTrue(findAllByText(TextView.class, "Motor for X:").isEmpty());
		// Negative wrote nothing, so the key still reads false and a restart shows the box
		// unticked.
		assertFalse(saved().getBoolean("bReverseMotorY", false));

		start();
		click(MainActivity.ID_BUTTON_SETTINGS);
		assertFalse(findByText(CheckBox.class, "Reverse Y").isChecked());
	}

	@Test
	public void aResolutionIsPickedWithAPositionOf1000MmOrMore() {
		startAccepted();
		click(MainActivity.ID_BUTTON_VIRTUAL_REAL_CNC);
		// The X position is set between two clicks of its reset button before the resolution is
		// chosen; the saved mode must still be 2.
		click(MainActivity.ID_BUTTON_RESET_X_VALUE);
		((EditText) view(MainActivity.ID_EDITTEXT_VALUE_POSITION_ABSOLUTE_X)).setText("1,400,000");
		click(MainActivity.ID_BUTTON_RESET_X_VALUE);
		click(MainActivity.ID_BUTTON_SETTINGS);
		choose("Always", 0, "Coordinates");
		choose("0.001", 0, "0.1");
		closeAnswering(AlertDialog.BUTTON_POSITIVE);
		assertEquals(2, saved().getInt("iChooseExecutionDisplayModemm", -1));
	}

	@Test
	public void aValueThatCannotBeReadIsSavedAsZero() {
		startAccepted();
		click(MainActivity.ID_BUTTON_SETTINGS);
		// With apply -1 the text is only typed; Save still reads the field and stores 0 for text
		// it cannot parse.
		type(findAllByText(EditText.class, "13,700").get(2), "abc", -1);
		closeAnswering(AlertDialog.BUTTON_POSITIVE);
		assertEquals(0L, saved().getLong("lMotorZ_StepsToMillimeters", -1));
	}
}
