/*
 * Checks the window that opens programs from external storage: its folder list and moving through
 * folders, what each storage state leads to, and opening G-code and G-code script files with the
 * syntax check that follows. Files are written to storage before the activity starts. The window
 * is reached through the ProgramRunBase helpers, which also mount the storage before each test.
 * Rows are found by the text of their name, and the table, path line and buttons around them by
 * their place in the layout.
 */
package net.sourceforge.galvira;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import java.io.File;
import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;

public class OpenFileTest extends ProgramRunBase {

	@Test
	public void theWindowListsFoldersFirstGoesInAndUpAndStopsAtTheTopOfStorage() {
		// One file and one folder, so the order check can see that folders come first.
		write(new File(storage(), "a_program.nc"), "G0 X1\n");
		write(new File(storage(), "z_folder/inner.nc"), "G0 X1\n");
		startAccepted();
		openWindow();
		// The path line shows the current folder's absolute path with a trailing slash.
		TextView path = findByText(TextView.class, storage().getAbsolutePath() + "/");
		// Each name sits in a TableRow of the list's TableLayout, two levels up.
		TableLayout table = (TableLayout) findByText(TextView.class, "a_program.nc").getParent().getParent();
		// z_folder comes before a_program.nc although it sorts after it by name, because folders
		// are listed first; the name is column 1 of each row.
		assertEquals("z_folder", ((TextView) ((TableRow) table.getChildAt(0)).getChildAt(1)).getText().toString());
		assertEquals("a_program.nc", ((TextView) ((TableRow) table.getChildAt(1)).getChildAt(1)).getText().toString());

		tapRow("z_folder");
		assertEquals(storage().getAbsolutePath() + "/z_folder/", path.getText().toString());
		findByText(TextView.class, "inner.nc");
		// The up button is the first view on the path line.
		View up = ((ViewGroup) path.getParent()).getChildAt(0);
		click(up);
		assertEquals(storage().getAbsolutePath() + "/", path.getText().toString());
		findByText(TextView.class, "a_program.nc");
		// A second up, from the top of the storage, is refused with a dialog.
		click(up);
		assertEquals("This is the top folder: you cannot go further up.", dialogMessage());
		clickDialog(AlertDialog.BUTTON_POSITIVE);

		// The close icon closes it as Back does, and Open works again
		View close = ((ViewGroup) findByText(TextView.class, "Open CNC program").getParent()).getChildAt(1);
		// The close icon is the second view beside the window's title.
		click(close);
		// No window is left whose root is the file window's root.
		assertNull(findInWindows(root -> root == path.getRootView() ? root : null));
		// Open is disabled while the window is open and enabled again once it closes.
		assertTrue(view(MainActivity.ID_BUTTON_OPEN_CNC_PROGRAM).isEnabled());
	}

	@Test
	public void theStorageStatePicksTheDialogAndUnmountedOpensNoWindow() {
		startAccepted();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED_READ_ONLY);
		// Read-only storage is named in the dialog; Back then closes what follows it.
		click(MainActivity.ID_BUTTON_OPEN_CNC_PROGRAM);
		assertEquals("The storage can only be read.", dialogMessage());
		clickDialog(AlertDialog.BUTTON_POSITIVE);
		activity.onBackPressed();
		idle();
		// Unmounted storage gets only the dialog: Open stays enabled and Back goes straight to the
		// exit question, so no window was opened.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
		click(MainActivity.ID_BUTTON_OPEN_CNC_PROGRAM);
		assertEquals("The storage is not mounted.", dialogMessage());
		clickDialog(AlertDialog.BUTTON_POSITIVE);
		assertTrue(view(MainActivity.ID_BUTTON_OPEN_CNC_PROGRAM).isEnabled());
		activity.onBackPressed();
		idle();
		assertEquals("Are you sure you want to exit?", dialogMessage());
	}

	@Test
	public void aGCodeFileIsShownCheckedAndMarkedAndTheVirtualCncCanRunIt() {
		write(new File(storage(), "square.nc"), "G21\nG1 X1 Y1 F100\nM30\n");
		startAccepted();
		click(MainActivity.ID_BUTTON_VIRTUAL_REAL_CNC);
		openProgram("square.nc", null);
		// The Auto format found G-code with no warnings.
		assertEquals("The syntax is right.\nFile format: G-code - Warnings: 0", dialogMessage());
		clickDialog(AlertDialog.BUTTON_POSITIVE);
		// The whole file is shown as the program, and its name as the title.
		assertEquals("G21\nG1 X1 Y1 F100\nM30\n", text(MainActivity.ID_TEXTVIEW_PROGRAM));
		assertEquals("square.nc", text(MainActivity.ID_TEXTVIEW_TITLE_PROGRAM_FILE));
		assertTrue(runLineMarked());
		assertTrue(view(MainActivity.ID_BUTTON_PROGRAM_RUN).isEnabled());
		assertTrue(view(MainActivity.ID_BUTTON_PROGRAM_RUN_ONE_INSTRUCTION).isEnabled());
		assertTrue(view(MainActivity.ID_BUTTON_OPEN_CNC_PROGRAM).isEnabled());
	}

	@Test
	public void aGCodeScriptFileIsCheckedWithAutoAndWithItsOwnFormat() {
		write(new File(storage(), "line.txt"), "SetFeedSpeed(100);\nLineToXYZ(10,0,0);\n");
		startAccepted();
		click(MainActivity.ID_BUTTON_VIRTUAL_REAL_CNC);
		openProgram("line.txt", null);
		// Auto detection names G-code script; picking that format directly gives the same result.
		assertEquals("The syntax is right.\nFile format: G-code script", dialogMessage());
		clickDialog(AlertDialog.BUTTON_POSITIVE);
		assertTrue(runLineMarked());
		assertTrue(view(MainActivity.ID_BUTTON_PROGRAM_RUN).isEnabled());

		openProgram("line.txt", "G-code script");
		assertEquals("The syntax is right.\nFile format: G-code script", dialogMessage());
		clickDialog(AlertDialog.BUTTON_POSITIVE);
		assertTrue(view(MainActivity.ID_BUTTON_PROGRAM_RUN_ONE_INSTRUCTION).isEnabled());
	}

	@Test
	public void aSyntaxErrorOnLine3IsNamedAndMarkedRedAndNoInDialog8KeepsTheProgram() {
		write(new File(storage(), "good.nc"), "G0 X1\n");
		write(new File(storage(), "bad.nc"), "G0 X1\nG0 Y1\nG0 X@\n");
		startAccepted();
		click(MainActivity.ID_BUTTON_VIRTUAL_REAL_CNC);
		openProgram("bad.nc", "G-code");
		assertTrue(dialogMessage().startsWith("Syntax error in line 3\nFile format: G-code"));
		clickDialog(AlertDialog.BUTTON_POSITIVE);
		// The error line is marked red, the view before it holds a single line break, and neither
		// run button works.
		assertEquals(Color.RED, background(view(MainActivity.ID_TEXTVIEW_CURRENT_ERROR_LINE_PROGRAM)));
		assertEquals("\n", text(MainActivity.ID_TEXTVIEW_PRE_ERROR_LINE_PROGRAM));
		assertFalse(view(MainActivity.ID_BUTTON_PROGRAM_RUN).isEnabled());
		assertFalse(view(MainActivity.ID_BUTTON_PROGRAM_RUN_ONE_INSTRUCTION).isEnabled());

		openWindow();
		tapRow("good.nc");
		// No on the open question keeps the bad program loaded.
		clickDialog(AlertDialog.BUTTON_NEGATIVE);
		assertEquals("G0 X1\nG0 Y1\nG0 X@\n", text(MainActivity.ID_TEXTVIEW_PROGRAM));
		assertEquals("bad.nc", text(MainActivity.ID_TEXTVIEW_TITLE_PROGRAM_FILE));
	}
}
