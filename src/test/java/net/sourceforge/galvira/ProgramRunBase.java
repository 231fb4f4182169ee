/*
 * Helpers for tests that load and run programs. Programs are written to files in external storage
 * and opened through the file window with a chosen or automatic format. They are run from the
 * program panel, waiting for the worker thread until the Run buttons come back. Positions are read
 * from the three position fields as step counts and joined as x,y,z.
 */
package net.sourceforge.galvira;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import org.junit.Before;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * Writes programs into the storage, opens them through the file window and runs them from the
 * program panel on the virtual CNC.
 */
public abstract class ProgramRunBase extends AppTestBase {

	@Before
	public void mountStorage() {
		// Each test starts with mounted, writable storage, whatever state a test set before.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
	}

	protected File storage() {
		return Environment.getExternalStorageDirectory().getAbsoluteFile();
	}

	protected static void write(File file, String text) {
		// Creates folders such as z_folder as needed; an existing file is overwritten.
		file.getParentFile().mkdirs();
		try (FileWriter writer = new FileWriter(file)) {
			writer.write(text);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	/** Open CNC program, then OK on the storage dialog: the window lists the folder. */
	protected void openWindow() {
		click(MainActivity.ID_BUTTON_OPEN_CNC_PROGRAM);
		assertEquals("The storage can be read and written.", dialogMessage());
		clickDialog(AlertDialog.BUTTON_POSITIVE);
		// Open stays disabled while the window is up.
		assertFalse(view(MainActivity.ID_BUTTON_OPEN_CNC_PROGRAM).isEnabled());
	}

	/** A tap on the row of that folder or file. */
	protected void tapRow(String name) {
		// The parent of the name view is its row.
		click((View) findByText(TextView.class, name).getParent());
	}

	/** Opens the file through the window with a format (null keeps Auto) and answers Yes. */
	protected void openProgram(String name, String format) {
		openWindow();
		// The format is picked before the file is tapped, so the check uses it.
		if (format != null)
			click(findByText(RadioButton.class, format));
		tapRow(name);
		assertEquals("Open the file \"" + name + "\" ?", dialogMessage());
		clickDialog(AlertDialog.BUTTON_POSITIVE);
	}

	protected static int background(View view) {
		// A view without a ColorDrawable background counts as transparent, so the mark scan never
		// casts a wrong type.
		return view.getBackground() instanceof ColorDrawable ? ((ColorDrawable) view.getBackground()).getColor() : Color.TRANSPARENT;
	}

	/** The run mark is the yellow view of the run-line layout. */
	protected boolean runLineMarked() {
		// Any child with a yellow background counts as the mark.
		ViewGroup marks = (ViewGroup) view(MainActivity.ID_LINEARLAYOUT_RUN_LINE_PROGRAM);
		for (int i = 0; i < marks.getChildCount(); i++)
			if (background(marks.getChildAt(i)) == Color.YELLOW)
				return true;
		return false;
	}


	/**
	 * Numbers the files of one test; JUnit makes a new instance for each test method, so names
	 * restart at program1.txt, and each load in a test gets a file of its own.
	 */
	private int fileNumber;

	/** Virtual CNC, then the program written to a new file and opened; the check dialog is closed. */
	protected String load(String program, String format) {
		// Scan is enabled only in real mode, so this switches to the virtual CNC once and leaves
		// it there on later loads.
		if (view(MainActivity.ID_BUTTON_SCAN_USB_DEVICES).isEnabled())
			click(MainActivity.ID_BUTTON_VIRTUAL_REAL_CNC);
		String name = "program" + (++fileNumber) + ".txt";
		write(new File(storage(), name), program);
		openProgram(name, format);
		String check = dialogMessage();
		// Any check message other than a clean syntax fails the test, and the message is shown.
		assertTrue(check, check.startsWith("The syntax is right."));
		clickDialog(AlertDialog.BUTTON_POSITIVE);
		return check;
	}

	protected boolean runButtonsBack() {
		// While a run goes on, the panel shows other buttons; both run buttons being back means
		// the run has ended.
		return view(MainActivity.ID_BUTTON_PROGRAM_RUN).isShown() && view(MainActivity.ID_BUTTON_PROGRAM_RUN).isEnabled()
				&& view(MainActivity.ID_BUTTON_PROGRAM_RUN_ONE_INSTRUCTION).isShown();
	}

	/** Run, until the program panel takes its buttons back. */
	protected void runAll() {
		click(MainActivity.ID_BUTTON_PROGRAM_RUN);
		// A long timeout, for programs with many moves.
		idleUntil(this::runButtonsBack, 60000);
	}

	protected void runOne() {
		click(MainActivity.ID_BUTTON_PROGRAM_RUN_ONE_INSTRUCTION);
		idleUntil(this::runButtonsBack, 60000);
	}

	protected int steps(int id) {
		// Only for values shown in steps; a millimetre value such as 250.0000 would not parse.
		return Integer.parseInt(text(id).replace(",", ""));
	}

	protected String position() {
		// For example, 3, 2 and -1 give "3,2,-1".
		return steps(MainActivity.ID_EDITTEXT_VALUE_POSITION_ABSOLUTE_X) + "," + steps(MainActivity.ID_EDITTEXT_VALUE_POSITION_ABSOLUTE_Y) + ","
				+ steps(MainActivity.ID_EDITTEXT_VALUE_POSITION_ABSOLUTE_Z);
	}

	/** Loads and runs the program to its end, answering the end-of-program dialog; returns x,y,z in steps. */
	protected String runToEnd(String program, String format) {
		load(program, format);
		runAll();
		// The end-of-program dialog is answered before the position is read.
		clickDialog(AlertDialog.BUTTON_POSITIVE);
		return position();
	}
}
