/*
 * Runs programs on the virtual CNC and checks where the machine ends. It covers single
 * instructions and the run mark, run, continue and restart, pause and terminate, tool changes,
 * program stops and dwells, lines, arcs and drill cycles in both G-code and G-code script, the
 * status line, the display modes, and the instruction limit. Each program is loaded into a new
 * file through ProgramRunBase, and positions are compared as x,y,z in steps. Where a test runs a
 * list of cases, each program first returns to the origin in absolute mode, so every expected end
 * point counts from 0,0,0.
 */
package net.sourceforge.galvira;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class RunProgramTest extends ProgramRunBase {

	/**
	 * Text of the dialog shown when a run reaches its end.
	 */
	private static final String FINISHED = "The program has finished. Press Restart to run it again.";


	/** Line of the program that the run mark stands on: the mark's first view is one line high per line above it. */
	private float markTextSize() {
		return ((TextView) ((ViewGroup) view(MainActivity.ID_LINEARLAYOUT_RUN_LINE_PROGRAM)).getChildAt(0)).getTextSize();
	}

	private String status() {
		return text(MainActivity.ID_TEXTVIEW_RUN_PROGRAM_STATUS_SET_MODE);
	}

	private String runToEnd(String program) {
		return runToEnd(program, null);
	}

	@Test
	public void runOneInstructionRunsTheMarkedOneAndMovesTheMark() {
		startAccepted();
		// G91 F100 is one line but two instructions, so four single runs cover the three lines.
		load("G0 X3\nG91 F100\nG0 Y2\n", null);
		float firstLine = markTextSize();
		runOne();
		assertEquals("3,0,0", position());
		assertNotEquals(firstLine, markTextSize(), 0.0f);
		// After G0 X3 the status shows absolute mode.
		assertTrue(status().startsWith("Abs XYZ"));
		runOne();
		assertTrue(status().startsWith("Rel XYZ"));
		runOne();
		// The third single run executes only F100, still on the second line.
		assertTrue(status().contains("Feed speed=100"));
		runOne();
		assertEquals("3,2,0", position());
		// After the last instruction, Terminate is relabelled Restart.
		assertEquals("Restart", text(MainActivity.ID_BUTTON_PROGRAM_TERMINATE));
	}

	@Test
	public void runGoesToTheEndThenRestartOrContinue() {
		startAccepted();
		load("G91\nG0 X2\nG0 Y1\n", null);
		// Runs only G91, so Run then has a place to continue from.
		runOne();
		// Past the first instruction, Run asks; Continue goes on from there
		click(MainActivity.ID_BUTTON_PROGRAM_RUN);
		assertEquals("Restart the program from its first line, or continue from where it stopped?", dialogMessage());
		// Positive is Continue: X2 and Y1 run in relative mode, from 0,0 to 2,1.
		clickDialog(AlertDialog.BUTTON_POSITIVE);
		idleUntil(this::runButtonsBack, 20000);
		assertEquals("2,1,0", position());
		assertEquals(FINISHED, dialogMessage());
		clickDialog(AlertDialog.BUTTON_POSITIVE);
		assertEquals("Restart", text(MainActivity.ID_BUTTON_PROGRAM_TERMINATE));

		// Restart: from the first instruction with the default run values
		click(MainActivity.ID_BUTTON_PROGRAM_RUN);
		// Negative is Restart: G91, X2 and Y1 run again, from 2,1 to 4,2.
		clickDialog(AlertDialog.BUTTON_NEGATIVE);
		idleUntil(this::runButtonsBack, 20000);
		assertEquals("4,2,0", position());

		assertEquals(FINISHED, dialogMessage());
		clickDialog(AlertDialog.BUTTON_POSITIVE);

		// Continue at the end runs nothing more
		click(MainActivity.ID_BUTTON_PROGRAM_RUN);
		// Continue at the end has nothing left to run, so the position stays 4,2,0.
		clickDialog(AlertDialog.BUTTON_POSITIVE);
		idleUntil(this::runButtonsBack, 20000);
		assertEquals("4,2,0", position());
	}

	@Test
	public void pauseHoldsTheRunAndATapResumesAndTerminateStopsIt() throws Exception {
		startAccepted();
		load("G1 X20 F90\nG0 Y5\n", null);
		// G1 X20 at feed 90 moves slowly enough to pause in the middle.
		click(MainActivity.ID_BUTTON_PROGRAM_RUN);
		assertTrue(view(MainActivity.ID_BUTTON_PROGRAM_PAUSE).isEnabled());
		assertFalse(view(MainActivity.ID_BUTTON_OPEN_CNC_PROGRAM).isEnabled());
		// The pause comes only once X has moved, so the held position is a partial one.
		idleUntil(() -> steps(MainActivity.ID_EDITTEXT_VALUE_POSITION_ABSOLUTE_X) >= 2, 10000);
		click(MainActivity.ID_BUTTON_PROGRAM_PAUSE);
		View pressed = view(MainActivity.ID_TEXTVIEW_PROGRAM_PAUSE_PRESSED);
		assertTrue(pressed.isShown());
		// The pressed view blinks; seeing both colours shows the pause is on.
		idleUntil(() -> ((ColorDrawable) pressed.getBackground()).getColor() == MainActivity.COLOR_BUTTON_OPAQUE, 3000);
		idleUntil(() -> ((ColorDrawable) pressed.getBackground()).getColor() == MainActivity.COLOR_BUTTON_PRESSED, 3000);
		String held = position();
		// The test thread sleeps while the worker would go on moving; an unchanged position after
		// idling shows the run is held.
		Thread.sleep(600);
		idle();
		assertEquals(held, position());

		// A tap on the pressed view resumes the run and brings the Pause button back.
		click(pressed);
		assertTrue(view(MainActivity.ID_BUTTON_PROGRAM_PAUSE).isShown());
		idleUntil(() -> steps(MainActivity.ID_EDITTEXT_VALUE_POSITION_ABSOLUTE_X) >= 8, 10000);
		click(MainActivity.ID_BUTTON_PROGRAM_PAUSE);
		// Terminate works while paused: X ends below 20, and the Y line never runs.
		click(MainActivity.ID_BUTTON_PROGRAM_TERMINATE);
		idleUntil(this::runButtonsBack, 10000);
		assertFalse(view(MainActivity.ID_TEXTVIEW_PROGRAM_PAUSE_PRESSED).isShown());
		int x = steps(MainActivity.ID_EDITTEXT_VALUE_POSITION_ABSOLUTE_X);
		assertTrue(x < 20);
		assertEquals(0, steps(MainActivity.ID_EDITTEXT_VALUE_POSITION_ABSOLUTE_Y));
		assertTrue(view(MainActivity.ID_BUTTON_OPEN_CNC_PROGRAM).isEnabled());

		// Terminate during a run, with no pause
		click(MainActivity.ID_BUTTON_PROGRAM_RUN);
		clickDialog(AlertDialog.BUTTON_NEGATIVE);
		// Restart runs G1 X20 again from where X stopped; waiting until X passes x makes Terminate
		// land in the middle of the move.
		idleUntil(() -> steps(MainActivity.ID_EDITTEXT_VALUE_POSITION_ABSOLUTE_X) > x, 10000);
		click(MainActivity.ID_BUTTON_PROGRAM_TERMINATE);
		idleUntil(this::runButtonsBack, 10000);
		assertTrue(steps(MainActivity.ID_EDITTEXT_VALUE_POSITION_ABSOLUTE_X) < 20);
		assertEquals(0, steps(MainActivity.ID_EDITTEXT_VALUE_POSITION_ABSOLUTE_Y));
	}

	@Test
	public void toolChangeAndM0HoldTheRunAndDwellWaitsItsTime() {
		// The same sequence in G-code and in G-code script: a tool change after X1, a stop after
		// X2 and a dwell after X3.
		for (String program : new String[] {"G0 X1\nT2 M6\nG0 X2\nM0\nG0 X3\nG4 P1\nG0 X4\n",
				"RapidLineToXYZ(1,0,0);\nSetTool(2);\nRapidLineToXYZ(2,0,0);\nPause();\nRapidLineToXYZ(3,0,0);\nPause(1);\nRapidLineToXYZ(4,0,0);\n"}) {
			// Each program gets a new activity.
			startAccepted();
			load(program, null);
			View pressed = view(MainActivity.ID_TEXTVIEW_PROGRAM_PAUSE_PRESSED);
			click(MainActivity.ID_BUTTON_PROGRAM_RUN);
			for (int held = 1; held <= 2; held++) {
				// The run holds with the pause view shown, first at 1,0,0 and then at 2,0,0; a tap
				// lets it go on.
				idleUntil(pressed::isShown, 10000);
				assertEquals(held + ",0,0", position());
				// The tool change is logged in the USB list as the script command, whichever
				// language the program is in.
				if (held == 1)
					assertTrue(text(MainActivity.ID_TEXTVIEW_LIST_USB_DEVICES).contains("RUN SetTool(2);"));
				click(pressed);
			}
			// During the dwell, the pause view shows at 3,0,0.
			idleUntil(() -> position().equals("3,0,0") && pressed.isShown(), 10000);
			long dwell = System.currentTimeMillis();
			idleUntil(() -> position().equals("4,0,0"), 10000);
			// The move to 4 comes no sooner than 900 ms after the dwell was seen.
			assertTrue(System.currentTimeMillis() - dwell >= 900);
			idleUntil(this::runButtonsBack, 10000);
		}
	}

	@Test
	public void linesInAbsoluteAndRelativeStepsAndMillimetresAndHome() {
		startAccepted();
		// Trace: G0 to 10,5,2; G1 X3 to 3,5,2; G91; then +2,-1 to 5,4,2 and Z-2 to 5,4,0.
		assertEquals("5,4,0", runToEnd("G0 X10 Y5 Z2\nG1 X3 F100\nG91\nG1 X2 Y-1\nG0 Z-2\nM30\n"));
		assertTrue(text(MainActivity.ID_TEXTVIEW_LIST_USB_DEVICES).contains("RUN EndProgram();"));
		// 10,5,2 plus 1,1,-2 in relative mode ends at 11,6,0.
		assertEquals("11,6,0", runToEnd("LineToXYZ(10,5,2);\nSetCoordinatesToRelativeForXYZ();\nLineToXYZ(1,1,-2);\nEndProgram();\n"));
		// G28 and RapidLineToOrigin both bring the machine back to 0,0,0.
		assertEquals("0,0,0", runToEnd("G0 X5 Y5 Z1\nG28\nM30\n"));
		assertEquals("0,0,0", runToEnd("SetFeedSpeed(100);\nRapidLineToXYZ(3,3,3);\nRapidLineToOrigin();\nEndProgram();\n"));
		// Decimals longer than an int holds
		assertEquals("2,0,0", runToEnd("G0 X2.12345678901\nM30\n"));
		assertEquals("1,3,0", runToEnd("RapidLineToXYZ(1,3.12345678901,0);\nEndProgram();\n"));
		// Millimetres at the settings' 13700 steps per 10 mm: 0.01 mm is 13.7, so 14 steps, shown in mm
		load("G21\nG1 X0.01 F100\nM30\n", null);
		runAll();
		// 14 steps at 1370 per mm is 0.010218 mm, shown as 0.0102.
		assertEquals("0.0102", text(MainActivity.ID_EDITTEXT_VALUE_POSITION_ABSOLUTE_X));
	}

	@Test
	public void arcsWithCentresAndWithRadiusInTheThreePlanesAndFullCircles() {
		startAccepted();
		String[][] arcs = {
			{"G17\nG2 X10 Y0 I5 J0 F100\n", "10,0,0"},
			{"G17\nG3 X5 Y5 I5 J0 F100\n", "5,5,0"},
			{"G0 X11 Y0\nG17\nG3 X8 Y8 I-11 J0 F100\n", "8,8,0"},
			{"G18\nG2 X10 Z0 I5 K0 F100\n", "10,0,0"},
			{"G19\nG2 Y10 Z0 J5 K0 F100\n", "0,10,0"},
			{"G17\nG90.1\nG0 X2\nG2 X12 Y0 I7 J0 F100\n", "12,0,0"},
			{"G17\nG2 X6 Y8 R5 F100\n", "6,8,0"},
			{"G17\nG3 X6 Y8 R5 F100\n", "6,8,0"},
			{"G17\nG2 X8 Y0 R5 F100\n", "8,0,0"},
			{"G17\nG2 X10 Y0 R-5 F100\n", "10,0,0"},
			{"G18\nG2 X6 Z8 R5 F100\n", "6,0,8"},
			{"G18\nG3 X10 Z0 R5 F100\n", "10,0,0"},
			{"G19\nG2 Y6 Z8 R5 F100\n", "0,6,8"},
			{"G19\nG3 Y10 Z0 R5 F100\n", "0,10,0"},
			{"G0 X4 Y0\nG17\nG2 X4 Y0 I-4 J0 F100\n", "4,0,0"},
			{"SetFeedSpeed(100);\nRapidLineToXYZ(5,5,0);\nArcClockwiseToXYIJ(15,5,5,0);\n", "15,5,0"},
			{"SetFeedSpeed(100);\nArcCounterclockwiseToXZR(6,8,5);\n", "6,0,8"},
			{"SetFeedSpeed(100);\nCircleCounterclockwiseIJ(-3,0);\n", "0,0,0"},
		};
		for (String[] arc : arcs) {
			// The prefix is in the same language as the case, chosen by whether the case starts
			// with "Set".
			load((arc[0].startsWith("Set") ? "RapidLineToXYZ(0,0,0);\n" : "G90\nG0 X0 Y0 Z0\n") + arc[0], null);
			runAll();
			clickDialog(AlertDialog.BUTTON_POSITIVE);
			// The program is the failure message, so a failing case names itself.
			assertEquals(arc[0], arc[1], position());
		}
	}

	@Test
	public void drillCyclesWithRepeatsRetractToROrToOldZ() {
		startAccepted();
		// Each case is a drill program and where the tool ends. Without G98 the cycle ends at R, Z
		// 2; with G98 it returns to the Z before the cycle, 0. In relative mode L repeats the X
		// and Y step: L3 with X2 ends at 6, and L2 with X2 Y1 ends at 4,2.
		String[][] drills = {
			{"G81 X5 Y5 Z-3 R2 F100\n", "5,5,2"},
			{"G98\nG81 X5 Y5 Z-3 R2 F100\n", "5,5,0"},
			{"G82 X5 Y5 Z-3 R2 P0 F100\n", "5,5,2"},
			{"G83 X5 Y5 Z-6 R2 Q2 F100\n", "5,5,2"},
			{"G91\nG81 X2 Y0 Z-3 R2 L3 F100\n", "6,0,2"},
			{"G91\nG98\nG81 X2 Y0 Z-3 R2 L3 F100\n", "6,0,0"},
			{"G91\nG82 X2 Y1 Z-3 R2 P0 L2 F100\n", "4,2,2"},
			{"G91\nG83 X2 Y0 Z-5 R2 Q2 L2 F100\n", "4,0,2"},
			{"SetFeedSpeed(100);\nDrillXYZRL(5,5,-3,2,2);\nDrillWithPauseXYZRP(6,5,-3,2,0);\nDrillWithPeckXYZRQ(7,5,-5,2,2);\n", "7,5,2"},
			{"SetFeedSpeed(100);\nSetCannedCycleRetractToOldZ();\nDrillWithPauseXYZRPL(6,5,-3,2,0,2);\nDrillWithPeckXYZRQL(7,5,-5,2,2,2);\n", "7,5,0"},
		};
		for (String[] drill : drills) {
			load((drill[0].startsWith("Set") ? "RapidLineToXYZ(0,0,0);\n" : "G90\nG0 X0 Y0 Z0\n") + drill[0], null);
			runAll();
			clickDialog(AlertDialog.BUTTON_POSITIVE);
			assertEquals(drill[0], drill[1], position());
		}
	}

	@Test
	public void speedsShowInTheStatusLine() {
		startAccepted();
		load("SetRapidFeedSpeed(90);\nSetFeedSpeed(80);\nSetRotationSpeed(70);\nRapidLineToXYZ(1,0,0);\n", null);
		runOne();
		// The first instruction sets only the rapid speed; the feed still shows 50 until
		// SetFeedSpeed runs.
		assertTrue(status(), status().contains("Rapid speed=90 | Feed speed=50"));
		runOne();
		assertTrue(status(), status().contains("Feed speed=80"));
	}

	@Test
	public void displayModesChangeWhatTheScreenShowsNotWhereTheMachineEnds() {
		startAccepted();
		String program = "G0 X3 Y2\nG91\nG0 Z-1\n";
		for (String mode : new String[] {"Coordinates", "Command", "Never"}) {
			click(MainActivity.ID_BUTTON_SETTINGS);
			// Before the mode itself, taps Always on the first pass and, on later passes, the mode
			// of the pass before, kept in prev.
			click(findByText(TextView.class, "Coordinates".equals(mode) ? "Always" : "Coordinates".equals(prev) ? "Coordinates" : "Command"));
			click(findByText(TextView.class, mode));
			prev = mode;
			activity.onBackPressed();
			idle();
			clickDialog(AlertDialog.BUTTON_POSITIVE);
			load("G90\nG0 X0 Y0 Z0\n" + program, null);
			runAll();
			clickDialog(AlertDialog.BUTTON_POSITIVE);
			// The display mode must not change where the machine ends.
			assertEquals(mode, "3,2,-1", position());
			// Only Never keeps RUN lines out of the USB list.
			assertEquals(mode, !"Never".equals(mode), text(MainActivity.ID_TEXTVIEW_LIST_USB_DEVICES).contains("RUN "));
		}
	}

	/**
	 * Mode chosen on the previous pass of the display mode test; null before the first pass.
	 */
	private String prev;

	@Test
	public void aProgramLongerThanTheInstructionBuffersIsTold() {
		startAccepted();
		StringBuilder program = new StringBuilder();
		// 102403 lines, three more than the maximum of 102400 instructions that the message gives.
		for (int line = 0; line < 100 * 1024 + 3; line++)
			program.append("G90\n");
		// load still requires a clean syntax check.
		load(program.toString(), "G-code");
		boolean told = false;
		// All shown dialogs are searched, because the buffer message need not be the latest one.
		for (Dialog dialog : ShadowDialog.getShownDialogs())
			told |= dialog instanceof AlertDialog && org.robolectric.Shadows.shadowOf((AlertDialog) dialog).getMessage().toString()
					.equals("The instruction buffer is full. Maximum number of instructions: 102400");
		assertTrue(told);
	}
}
