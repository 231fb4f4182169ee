package net.sourceforge.galvira;

import android.app.Activity;
import android.widget.ScrollView;
import android.widget.TextView;
import java.util.Locale;

/**
 * The arc routine reaches views only through runOnUiThread and the Activity reference in
 * m_ActivityUI.
 */
public class MainActivity extends Activity implements Runnable {

	private ScrollView m_ScrollView_Info = null;
	private TextView m_TextView_ListUsbDevices = null;
	public Activity m_ActivityUI = this;

	private int m_iHeightInPixelsOneProgramLine = 0;
	/**
	 * In the arc routine a value of 5 stops tracing.
	 */
	private int m_iFlag_StatusRun = 0;
	private boolean m_Flag_bUseVitualCNC = false; // Do not touch to the board //
	private boolean m_Flag_BoolRunPaused = false; // Pause the run of program //

	private boolean m_SettingsWindow_bShowDebugInfo;
	/**
	 * Mode 3 suppresses all output and mode 2 refreshes the coordinates after each arc.
	 */
	private int m_SettingsWindow_iChooseExecutionDisplayMode;

	private int m_ProgramArrayInteger_PositionOld;
	private int[] m_ProgramArrayInteger_Buffer;
	private double[] m_ProgramArrayDouble_Buffer;
	/**
	 * Sent to the device as a single byte with every step.
	 */
	private int m_iSetFeedSpeed;

	private int m_iMoveTo_PositionAbsolute_X;
	private int m_iMoveTo_PositionAbsolute_Y;
	private int m_iMoveTo_PositionAbsolute_Z;
	/**
	 * Hand-off slots read by UI runnables. They are written only just before a post.
	 */
	private int m_iMoveTo_PositionRelative_X;
	private int m_iMoveTo_PositionRelative_Y;

	private boolean m_Program_bCoordinates_StepsFalse_MillimetersTrue;
	private boolean m_Program_bCoordinates_AbsoluteXYZFalse_RelativeXYZTrue;
	private boolean m_Program_bCoordinates_RelativeIJKFalse_AbsoluteIJKTrue;
	/**
	 * 0 is XYZ, 1 is XY, 2 is XZ and 3 is YZ. Any other value is reset to 0 while an arc is
	 * traced.
	 */
	private int m_Program_iPlaneSelection_XYZ0_XY1_XZ2_YZ3;

	/**
	 * Traces a circular arc as a sequence of single steps. Keywords 52 to 69 select the plane, the
	 * direction and the parameter form. Parameters are converted to step offsets, the start and
	 * end are placed relative to the center, and the end is snapped to the start radius. The arc
	 * is then walked octant by octant, with one device exchange per point, until the end point or
	 * a stop.
	 */
	private void runProgram_ArcTo(int iKeyword) {
		double[] dParams_InXYR_OutIJ = new double[3];
		int iRelativeX = 0;
		int iRelativeY = 0;
		int iRelativeI = 0;
		int iRelativeJ = 0;

		boolean bClockwiseFalse_CounterclockwiseTrue = false;
		int iConversionPlanes_XY0_XZ1_YZ2 = 0; // Index planes [0]=XY,
												// [1]=XZ, [2]=YZ

		switch (iKeyword) {

		case 52: { // XY plane, clockwise, end point X,Y and center I,J
			bClockwiseFalse_CounterclockwiseTrue = false;
			iConversionPlanes_XY0_XZ1_YZ2 = 0;
			int iPositionParameterXYIJ;
			int iPositionParameterX_Steps, iPositionParameterY_Steps, iPositionParameterI_Steps, iPositionParameterJ_Steps;
			if (m_Program_bCoordinates_StepsFalse_MillimetersTrue == false) {
				iPositionParameterXYIJ = m_ProgramArrayInteger_Buffer[m_ProgramArrayInteger_PositionOld + 2];
				iPositionParameterX_Steps = (int) m_ProgramArrayDouble_Buffer[iPositionParameterXYIJ];
				iPositionParameterY_Steps = (int) m_ProgramArrayDouble_Buffer[iPositionParameterXYIJ + 1];
				iPositionParameterI_Steps = (int) m_ProgramArrayDouble_Buffer[iPositionParameterXYIJ + 2];
				iPositionParameterJ_Steps = (int) m_ProgramArrayDouble_Buffer[iPositionParameterXYIJ + 3];
			} else {
				iPositionParameterXYIJ = m_ProgramArrayInteger_Buffer[m_ProgramArrayInteger_PositionOld + 2];
				iPositionParameterX_Steps = doConvertMillimetersToSteps_X(m_ProgramArrayDouble_Buffer[iPositionParameterXYIJ]);
				iPositionParameterY_Steps = doConvertMillimetersToSteps_Y(m_ProgramArrayDouble_Buffer[iPositionParameterXYIJ + 1]);
				iPositionParameterI_Steps = doConvertMillimetersToSteps_X(m_ProgramArrayDouble_Buffer[iPositionParameterXYIJ + 2]);
				iPositionParameterJ_Steps = doConvertMillimetersToSteps_Y(m_ProgramArrayDouble_Buffer[iPositionParameterXYIJ + 3]);
			}

			// In absolute mode the move is the target minus the current position. The current
			// positions are kept in steps, which is why the conversion to steps comes first.
			// Example: target 1200 with current X 1000 gives a move of 200.
			if (m_Program_bCoordinates_AbsoluteXYZFalse_RelativeXYZTrue == false) {
				iRelativeX = iPositionParameterX_Steps
						- m_iMoveTo_PositionAbsolute_X;
				iRelativeY = iPositionParameterY_Steps
						- m_iMoveTo_PositionAbsolute_Y;
			} else {
				iRelativeX = iPositionParameterX_Steps;
				iRelativeY = iPositionParameterY_Steps;
			}

			if (m_Program_bCoordinates_RelativeIJKFalse_AbsoluteIJKTrue == true) {
				iRelativeI = iPositionParameterI_Steps
						- m_iMoveTo_PositionAbsolute_X;
				iRelativeJ = iPositionParameterJ_Steps
						- m_iMoveTo_PositionAbsolute_Y;
			} else {
				iRelativeI = iPositionParameterI_Steps;
				iRelativeJ = iPositionParameterJ_Steps;
			}
			break;
		}

		case 53: { // XY plane, clockwise, end point X,Y and radius R
			bClockwiseFalse_CounterclockwiseTrue = false;
			iConversionPlanes_XY0_XZ1_YZ2 = 0;
			int iPositionParameterXYR;
			int iPositionParameterX_Steps, iPositionParameterY_Steps, iPositionParameterI_Steps, iPositionParameterJ_Steps;
			iPositionParameterXYR = m_ProgramArrayInteger_Buffer[m_ProgramArrayInteger_PositionOld + 2];
			dParams_InXYR_OutIJ[0] = m_ProgramArrayDouble_Buffer[iPositionParameterXYR];
			dParams_InXYR_OutIJ[1] = m_ProgramArrayDouble_Buffer[iPositionParameterXYR + 1];
			dParams_InXYR_OutIJ[2] = m_ProgramArrayDouble_Buffer[iPositionParameterXYR + 2];
			// When no center can be found the command ends with no motion and no debug output.
			if (ArcToCalculateIJUsingXYRadius(dParams_InXYR_OutIJ) == false) {
				return;
			}
			if (m_Program_bCoordinates_StepsFalse_MillimetersTrue == false) {
				iPositionParameterXYR = m_ProgramArrayInteger_Buffer[m_ProgramArrayInteger_PositionOld + 2];
				iPositionParameterX_Steps = (int) m_ProgramArrayDouble_Buffer[iPositionParameterXYR];
				iPositionParameterY_Steps = (int) m_ProgramArrayDouble_Buffer[iPositionParameterXYR + 1];
				iPositionParameterI_Steps = (int) dParams_InXYR_OutIJ[0];
				iPositionParameterJ_Steps = (int) dParams_InXYR_OutIJ[1];
			} else {
				iPositionParameterXYR = m_ProgramArrayInteger_Buffer[m_ProgramArrayInteger_PositionOld + 2];
				iPositionParameterX_Steps = doConvertMillimetersToSteps_X(m_ProgramArrayDouble_Buffer[iPositionParameterXYR]);
				iPositionParameterY_Steps = doConvertMillimetersToSteps_Y(m_ProgramArrayDouble_Buffer[iPositionParameterXYR + 1]);

				// Precision warning is possible //
				iPositionParameterI_Steps = doConvertMillimetersToSteps_X(dParams_InXYR_OutIJ[0]);
				iPositionParameterJ_Steps = doConvertMillimetersToSteps_Y(dParams_InXYR_OutIJ[1]);
			}

			if (m_Program_bCoordinates_AbsoluteXYZFalse_RelativeXYZTrue == false) {
				iRelativeX = iPositionParameterX_Steps
						- m_iMoveTo_PositionAbsolute_X;
				iRelativeY = iPositionParameterY_Steps
						- m_iMoveTo_PositionAbsolute_Y;
			} else {
				iRelativeX = iPositionParameterX_Steps;
				iRelativeY = iPositionParameterY_Steps;
			}

			iRelativeI = iPositionParameterI_Steps;
			iRelativeJ = iPositionParameterJ_Steps;
			break;
		}

		case 54: { // XZ plane, clockwise, end point X,Z and center I,K
			bClockwiseFalse_CounterclockwiseTrue = false;
			iConversionPlanes_XY0_XZ1_YZ2 = 1;
			int iPositionParameterXYIJ;
			int iPositionParameterX_Steps, iPositionParameterZ_Steps, iPositionParameterI_Steps, iPositionParameterK_Steps;
			if (m_Program_bCoordinates_StepsFalse_MillimetersTrue == false) {
				iPositionParameterXYIJ = m_ProgramArrayInteger_Buffer[m_ProgramArrayInteger_PositionOld + 2];
				iPositionParameterX_Steps = (int) m_ProgramArrayDouble_Buffer[iPositionParameterXYIJ];
				iPositionParameterZ_Steps = (int) m_ProgramArrayDouble_Buffer[iPositionParameterXYIJ + 1];
				iPositionParameterI_Steps = (int) m_ProgramArrayDouble_Buffer[iPositionParameterXYIJ + 2];
				iPositionParameterK_Steps = (int) m_ProgramArrayDouble_Buffer[iPositionParameterXYIJ + 3];
			} else {
				iPositionParameterXYIJ = m_ProgramArrayInteger_Buffer[m_ProgramArrayInteger_PositionOld + 2];
				iPositionParameterX_Steps = doConvertMillimetersToSteps_X(m_ProgramArrayDouble_Buffer[iPositionParameterXYIJ]);
				iPositionParameterZ_Steps = doConvertMillimetersToSteps_Z(m_ProgramArrayDouble_Buffer[iPositionParameterXYIJ + 1]);
				iPositionParameterI_Steps = doConvertMillimetersToSteps_X(m_ProgramArrayDouble_Buffer[iPositionParameterXYIJ + 2]);
				iPositionParameterK_Steps = doConvertMillimetersToSteps_Z(m_ProgramArrayDouble_Buffer[iPositionParameterXYIJ + 3]);
			}

			if (m_Program_bCoordinates_AbsoluteXYZFalse_RelativeXYZTrue == false) {
				iRelativeX = iPositionParameterX_Steps
						- m_iMoveTo_PositionAbsolute_X;
				// In the XZ plane the Z value travels in the Y-named variables. It is mapped back
				// to Z only after each step is traced.
				iRelativeY = iPositionParameterZ_Steps
						- m_iMoveTo_PositionAbsolute_Z;
			} else {
				iRelativeX = iPositionParameterX_Steps;
				iRelativeY = iPositionParameterZ_Steps;
			}

			if (m_Program_bCoordinates_RelativeIJKFalse_AbsoluteIJKTrue == true) {
				iRelativeI = iPositionParameterI_Steps
						- m_iMoveTo_PositionAbsolute_X;
				iRelativeJ = iPositionParameterK_Steps
						- m_iMoveTo_PositionAbsolute_Z;
			} else {
				iRelativeI = iPositionParameterI_Steps;
				iRelativeJ = iPositionParameterK_Steps;
			}
			break;
		}

		case 55: // XZ plane, clockwise, without parameters
			bClockwiseFalse_CounterclockwiseTrue = false;
			iConversionPlanes_XY0_XZ1_YZ2 = 1;
			break;

		case 56: { // YZ plane, clockwise, end point Y,Z and center J,K
			bClockwiseFalse_CounterclockwiseTrue = false;
			iConversionPlanes_XY0_XZ1_YZ2 = 2;
			int iPositionParameterXYIJ;
			int iPositionParameterY_Steps, iPositionParameterZ_Steps, iPositionParameterJ_Steps, iPositionParameterK_Steps;
			if (m_Program_bCoordinates_StepsFalse_MillimetersTrue == false) {
				iPositionParameterXYIJ = m_ProgramArrayInteger_Buffer[m_ProgramArrayInteger_PositionOld + 2];
				iPositionParameterY_Steps = (int) m_ProgramArrayDouble_Buffer[iPositionParameterXYIJ];
				iPositionParameterZ_Steps = (int) m_ProgramArrayDouble_Buffer[iPositionParameterXYIJ + 1];
				iPositionParameterJ_Steps = (int) m_ProgramArrayDouble_Buffer[iPositionParameterXYIJ + 2];
				iPositionParameterK_Steps = (int) m_ProgramArrayDouble_Buffer[iPositionParameterXYIJ + 3];
			} else {
				iPositionParameterXYIJ = m_ProgramArrayInteger_Buffer[m_ProgramArrayInteger_PositionOld + 2];
				iPositionParameterY_Steps = doConvertMillimetersToSteps_Y(m_ProgramArrayDouble_Buffer[iPositionParameterXYIJ]);
				iPositionParameterZ_Steps = doConvertMillimetersToSteps_Z(m_ProgramArrayDouble_Buffer[iPositionParameterXYIJ + 1]);
				iPositionParameterJ_Steps = doConvertMillimetersToSteps_Y(m_ProgramArrayDouble_Buffer[iPositionParameterXYIJ + 2]);
				iPositionParameterK_Steps = doConvertMillimetersToSteps_Z(m_ProgramArrayDouble_Buffer[iPositionParameterXYIJ + 3]);
			}

			if (m_Program_bCoordinates_AbsoluteXYZFalse_RelativeXYZTrue == false) {
				// In the YZ plane Y travels in the X-named variables and Z in the Y-named ones.
				iRelativeX = iPositionParameterY_Steps
						- m_iMoveTo_PositionAbsolute_Y;
				iRelativeY = iPositionParameterZ_Steps
						- m_iMoveTo_PositionAbsolute_Z;
			} else {
				iRelativeX = iPositionParameterY_Steps;
				iRelativeY = iPositionParameterZ_Steps;
			}

			if (m_Program_bCoordinates_RelativeIJKFalse_AbsoluteIJKTrue == true) {
				iRelativeI = iPositionParameterJ_Steps
						- m_iMoveTo_PositionAbsolute_Y;
				iRelativeJ = iPositionParameterK_Steps
						- m_iMoveTo_PositionAbsolute_Z;
			} else {
				iRelativeI = iPositionParameterJ_Steps;
				iRelativeJ = iPositionParameterK_Steps;
			}
			break;
		}

		case 57: // YZ plane, clockwise, without parameters
			bClockwiseFalse_CounterclockwiseTrue = false;
			iConversionPlanes_XY0_XZ1_YZ2 = 2;
			break;

		case 58: { // XY plane, counterclockwise, end point X,Y and center I,J
			bClockwiseFalse_CounterclockwiseTrue = true;
			iConversionPlanes_XY0_XZ1_YZ2 = 0;
			int iPositionParameterXYIJ;
			int iPositionParameterX_Steps, iPositionParameterY_Steps, iPositionParameterI_Steps, iPositionParameterJ_Steps;
			if (m_Program_bCoordinates_StepsFalse_MillimetersTrue == false) {
				iPositionParameterXYIJ = m_ProgramArrayInteger_Buffer[m_ProgramArrayInteger_PositionOld + 2];
				iPositionParameterX_Steps = (int) m_ProgramArrayDouble_Buffer[iPositionParameterXYIJ];
				iPositionParameterY_Steps = (int) m_ProgramArrayDouble_Buffer[iPositionParameterXYIJ + 1];
				iPositionParameterI_Steps = (int) m_ProgramArrayDouble_Buffer[iPositionParameterXYIJ + 2];
				iPositionParameterJ_Steps = (int) m_ProgramArrayDouble_Buffer[iPositionParameterXYIJ + 3];
			} else {
				iPositionParameterXYIJ = m_ProgramArrayInteger_Buffer[m_ProgramArrayInteger_PositionOld + 2];
				iPositionParameterX_Steps = doConvertMillimetersToSteps_X(m_ProgramArrayDouble_Buffer[iPositionParameterXYIJ]);
				iPositionParameterY_Steps = doConvertMillimetersToSteps_Y(m_ProgramArrayDouble_Buffer[iPositionParameterXYIJ + 1]);
				iPositionParameterI_Steps = doConvertMillimetersToSteps_X(m_ProgramArrayDouble_Buffer[iPositionParameterXYIJ + 2]);
				iPositionParameterJ_Steps = doConvertMillimetersToSteps_Y(m_ProgramArrayDouble_Buffer[iPositionParameterXYIJ + 3]);
			}

			if (m_Program_bCoordinates_AbsoluteXYZFalse_RelativeXYZTrue == false) {
				iRelativeX = iPositionParameterX_Steps
						- m_iMoveTo_PositionAbsolute_X;
				iRelativeY = iPositionParameterY_Steps
						- m_iMoveTo_PositionAbsolute_Y;
			} else {
				iRelativeX = iPositionParameterX_Steps;
				iRelativeY = iPositionParameterY_Steps;
			}

			if (m_Program_bCoordinates_RelativeIJKFalse_AbsoluteIJKTrue == true) {
				iRelativeI = iPositionParameterI_Steps
						- m_iMoveTo_PositionAbsolute_X;
				iRelativeJ = iPositionParameterJ_Steps
						- m_iMoveTo_PositionAbsolute_Y;
			} else {
				iRelativeI = iPositionParameterI_Steps;
				iRelativeJ = iPositionParameterJ_Steps;
			}
			break;
		}

		case 59: // XY plane, counterclockwise, without parameters
			bClockwiseFalse_CounterclockwiseTrue = true;
			iConversionPlanes_XY0_XZ1_YZ2 = 0;
			break;

		case 60: { // XZ plane, counterclockwise, end point X,Z and center I,K
			bClockwiseFalse_CounterclockwiseTrue = true;
			iConversionPlanes_XY0_XZ1_YZ2 = 1;
			int iPositionParameterXYIJ;
			int iPositionParameterX_Steps, iPositionParameterZ_Steps, iPositionParameterI_Steps, iPositionParameterK_Steps;
			if (m_Program_bCoordinates_StepsFalse_MillimetersTrue == false) {
				iPositionParameterXYIJ = m_ProgramArrayInteger_Buffer[m_ProgramArrayInteger_PositionOld + 2];
				iPositionParameterX_Steps = (int) m_ProgramArrayDouble_Buffer[iPositionParameterXYIJ];
				iPositionParameterZ_Steps = (int) m_ProgramArrayDouble_Buffer[iPositionParameterXYIJ + 1];
				iPositionParameterI_Steps = (int) m_ProgramArrayDouble_Buffer[iPositionParameterXYIJ + 2];
				iPositionParameterK_Steps = (int) m_ProgramArrayDouble_Buffer[iPositionParameterXYIJ + 3];
			} else {
				iPositionParameterXYIJ = m_ProgramArrayInteger_Buffer[m_ProgramArrayInteger_PositionOld + 2];
				iPositionParameterX_Steps = doConvertMillimetersToSteps_X(m_ProgramArrayDouble_Buffer[iPositionParameterXYIJ]);
				iPositionParameterZ_Steps = doConvertMillimetersToSteps_Z(m_ProgramArrayDouble_Buffer[iPositionParameterXYIJ + 1]);
				iPositionParameterI_Steps = doConvertMillimetersToSteps_X(m_ProgramArrayDouble_Buffer[iPositionParameterXYIJ + 2]);
				iPositionParameterK_Steps = doConvertMillimetersToSteps_Z(m_ProgramArrayDouble_Buffer[iPositionParameterXYIJ + 3]);
			}

			if (m_Program_bCoordinates_AbsoluteXYZFalse_RelativeXYZTrue == false) {
				iRelativeX = iPositionParameterX_Steps
						- m_iMoveTo_PositionAbsolute_X;
				iRelativeY = iPositionParameterZ_Steps
						- m_iMoveTo_PositionAbsolute_Z;
			} else {
				iRelativeX = iPositionParameterX_Steps;
				iRelativeY = iPositionParameterZ_Steps;
			}

			if (m_Program_bCoordinates_RelativeIJKFalse_AbsoluteIJKTrue == true) {
				iRelativeI = iPositionParameterI_Steps
						- m_iMoveTo_PositionAbsolute_X;
				iRelativeJ = iPositionParameterK_Steps
						- m_iMoveTo_PositionAbsolute_Z;
			} else {
				iRelativeI = iPositionParameterI_Steps;
				iRelativeJ = iPositionParameterK_Steps;
			}
			break;
		}

		case 61: // XZ plane, counterclockwise, without parameters
			bClockwiseFalse_CounterclockwiseTrue = true;
			iConversionPlanes_XY0_XZ1_YZ2 = 1;
			break;

		case 62: { // YZ plane, counterclockwise, end point Y,Z and center J,K
			bClockwiseFalse_CounterclockwiseTrue = true;
			iConversionPlanes_XY0_XZ1_YZ2 = 2;
			int iPositionParameterXYIJ;
			int iPositionParameterY_Steps, iPositionParameterZ_Steps, iPositionParameterJ_Steps, iPositionParameterK_Steps;
			if (m_Program_bCoordinates_StepsFalse_MillimetersTrue == false) {
				iPositionParameterXYIJ = m_ProgramArrayInteger_Buffer[m_ProgramArrayInteger_PositionOld + 2];
				iPositionParameterY_Steps = (int) m_ProgramArrayDouble_Buffer[iPositionParameterXYIJ];
				iPositionParameterZ_Steps = (int) m_ProgramArrayDouble_Buffer[iPositionParameterXYIJ + 1];
				iPositionParameterJ_Steps = (int) m_ProgramArrayDouble_Buffer[iPositionParameterXYIJ + 2];
				iPositionParameterK_Steps = (int) m_ProgramArrayDouble_Buffer[iPositionParameterXYIJ + 3];
			} else {
				iPositionParameterXYIJ = m_ProgramArrayInteger_Buffer[m_ProgramArrayInteger_PositionOld + 2];
				iPositionParameterY_Steps = doConvertMillimetersToSteps_Y(m_ProgramArrayDouble_Buffer[iPositionParameterXYIJ]);
				iPositionParameterZ_Steps = doConvertMillimetersToSteps_Z(m_ProgramArrayDouble_Buffer[iPositionParameterXYIJ + 1]);
				iPositionParameterJ_Steps = doConvertMillimetersToSteps_Y(m_ProgramArrayDouble_Buffer[iPositionParameterXYIJ + 2]);
				iPositionParameterK_Steps = doConvertMillimetersToSteps_Z(m_ProgramArrayDouble_Buffer[iPositionParameterXYIJ + 3]);
			}

			if (m_Program_bCoordinates_AbsoluteXYZFalse_RelativeXYZTrue == false) {
				iRelativeX = iPositionParameterY_Steps
						- m_iMoveTo_PositionAbsolute_Y;
				iRelativeY = iPositionParameterZ_Steps
						- m_iMoveTo_PositionAbsolute_Z;
			} else {
				iRelativeX = iPositionParameterY_Steps;
				iRelativeY = iPositionParameterZ_Steps;
			}

			if (m_Program_bCoordinates_RelativeIJKFalse_AbsoluteIJKTrue == true) {
				iRelativeI = iPositionParameterJ_Steps
						- m_iMoveTo_PositionAbsolute_Y;
				iRelativeJ = iPositionParameterK_Steps
						- m_iMoveTo_PositionAbsolute_Z;
			} else {
				iRelativeI = iPositionParameterJ_Steps;
				iRelativeJ = iPositionParameterK_Steps;
			}
			break;
		}

		case 63: // YZ plane, counterclockwise, without parameters
			bClockwiseFalse_CounterclockwiseTrue = true;
			iConversionPlanes_XY0_XZ1_YZ2 = 2;
			break;

		case 64: { // XY plane, clockwise full circle, center I,J
			bClockwiseFalse_CounterclockwiseTrue = false;
			iConversionPlanes_XY0_XZ1_YZ2 = 0;
			int iPositionParameterIJ;
			int iPositionParameterI_Steps, iPositionParameterJ_Steps;
			if (m_Program_bCoordinates_StepsFalse_MillimetersTrue == false) {
				iPositionParameterIJ = m_ProgramArrayInteger_Buffer[m_ProgramArrayInteger_PositionOld + 2];
				iPositionParameterI_Steps = (int) m_ProgramArrayDouble_Buffer[iPositionParameterIJ];
				iPositionParameterJ_Steps = (int) m_ProgramArrayDouble_Buffer[iPositionParameterIJ + 1];
			} else {
				iPositionParameterIJ = m_ProgramArrayInteger_Buffer[m_ProgramArrayInteger_PositionOld + 2];
				iPositionParameterI_Steps = doConvertMillimetersToSteps_X(m_ProgramArrayDouble_Buffer[iPositionParameterIJ]);
				iPositionParameterJ_Steps = doConvertMillimetersToSteps_Y(m_ProgramArrayDouble_Buffer[iPositionParameterIJ + 1]);
			}

			// full circle: end point equals start point //
			iRelativeX = 0;
			iRelativeY = 0;

			if (m_Program_bCoordinates_RelativeIJKFalse_AbsoluteIJKTrue == true) {
				iRelativeI = iPositionParameterI_Steps
						- m_iMoveTo_PositionAbsolute_X;
				iRelativeJ = iPositionParameterJ_Steps
						- m_iMoveTo_PositionAbsolute_Y;
			} else {
				iRelativeI = iPositionParameterI_Steps;
				iRelativeJ = iPositionParameterJ_Steps;
			}
			break;
		}

		case 65: { // XZ plane, clockwise full circle, center I,K
			bClockwiseFalse_CounterclockwiseTrue = false;
			iConversionPlanes_XY0_XZ1_YZ2 = 1;
			int iPositionParameterIJ;
			int iPositionParameterI_Steps, iPositionParameterK_Steps;
			if (m_Program_bCoordinates_StepsFalse_MillimetersTrue == false) {
				iPositionParameterIJ = m_ProgramArrayInteger_Buffer[m_ProgramArrayInteger_PositionOld + 2];
				iPositionParameterI_Steps = (int) m_ProgramArrayDouble_Buffer[iPositionParameterIJ];
				iPositionParameterK_Steps = (int) m_ProgramArrayDouble_Buffer[iPositionParameterIJ + 1];
			} else {
				iPositionParameterIJ = m_ProgramArrayInteger_Buffer[m_ProgramArrayInteger_PositionOld + 2];
				iPositionParameterI_Steps = doConvertMillimetersToSteps_X(m_ProgramArrayDouble_Buffer[iPositionParameterIJ]);
				iPositionParameterK_Steps = doConvertMillimetersToSteps_Z(m_ProgramArrayDouble_Buffer[iPositionParameterIJ + 1]);
			}

			// full circle: end point equals start point //
			iRelativeX = 0;
			iRelativeY = 0;

			if (m_Program_bCoordinates_RelativeIJKFalse_AbsoluteIJKTrue == true) {
				iRelativeI = iPositionParameterI_Steps
						- m_iMoveTo_PositionAbsolute_X;
				iRelativeJ = iPositionParameterK_Steps
						- m_iMoveTo_PositionAbsolute_Z;
			} else {
				iRelativeI = iPositionParameterI_Steps;
				iRelativeJ = iPositionParameterK_Steps;
			}
			break;
		}

		case 66: { // YZ plane, clockwise full circle, center J,K
			bClockwiseFalse_CounterclockwiseTrue = false;
			iConversionPlanes_XY0_XZ1_YZ2 = 2;
			int iPositionParameterIJ;
			int iPositionParameterJ_Steps, iPositionParameterK_Steps;
			if (m_Program_bCoordinates_StepsFalse_MillimetersTrue == false) {
				iPositionParameterIJ = m_ProgramArrayInteger_Buffer[m_ProgramArrayInteger_PositionOld + 2];
				iPositionParameterJ_Steps = (int) m_ProgramArrayDouble_Buffer[iPositionParameterIJ];
				iPositionParameterK_Steps = (int) m_ProgramArrayDouble_Buffer[iPositionParameterIJ + 1];
			} else {
				iPositionParameterIJ = m_ProgramArrayInteger_Buffer[m_ProgramArrayInteger_PositionOld + 2];
				iPositionParameterJ_Steps = doConvertMillimetersToSteps_Y(m_ProgramArrayDouble_Buffer[iPositionParameterIJ]);
				iPositionParameterK_Steps = doConvertMillimetersToSteps_Z(m_ProgramArrayDouble_Buffer[iPositionParameterIJ + 1]);
			}

			// full circle: end point equals start point //
			iRelativeX = 0;
			iRelativeY = 0;

			if (m_Program_bCoordinates_RelativeIJKFalse_AbsoluteIJKTrue == true) {
				iRelativeI = iPositionParameterJ_Steps
						- m_iMoveTo_PositionAbsolute_Y;
				iRelativeJ = iPositionParameterK_Steps
						- m_iMoveTo_PositionAbsolute_Z;
			} else {
				iRelativeI = iPositionParameterJ_Steps;
				iRelativeJ = iPositionParameterK_Steps;
			}
			break;
		}

		case 67: { // XY plane, counterclockwise full circle, center I,J
			bClockwiseFalse_CounterclockwiseTrue = true;
			iConversionPlanes_XY0_XZ1_YZ2 = 0;
			int iPositionParameterIJ;
			int iPositionParameterI_Steps, iPositionParameterJ_Steps;
			if (m_Program_bCoordinates_StepsFalse_MillimetersTrue == false) {
				iPositionParameterIJ = m_ProgramArrayInteger_Buffer[m_ProgramArrayInteger_PositionOld + 2];
				iPositionParameterI_Steps = (int) m_ProgramArrayDouble_Buffer[iPositionParameterIJ];
				iPositionParameterJ_Steps = (int) m_ProgramArrayDouble_Buffer[iPositionParameterIJ + 1];
			} else {
				iPositionParameterIJ = m_ProgramArrayInteger_Buffer[m_ProgramArrayInteger_PositionOld + 2];
				iPositionParameterI_Steps = doConvertMillimetersToSteps_X(m_ProgramArrayDouble_Buffer[iPositionParameterIJ]);
				iPositionParameterJ_Steps = doConvertMillimetersToSteps_Y(m_ProgramArrayDouble_Buffer[iPositionParameterIJ + 1]);
			}

			// full circle: end point equals start point //
			iRelativeX = 0;
			iRelativeY = 0;

			if (m_Program_bCoordinates_RelativeIJKFalse_AbsoluteIJKTrue == true) {
				iRelativeI = iPositionParameterI_Steps
						- m_iMoveTo_PositionAbsolute_X;
				iRelativeJ = iPositionParameterJ_Steps
						- m_iMoveTo_PositionAbsolute_Y;
			} else {
				iRelativeI = iPositionParameterI_Steps;
				iRelativeJ = iPositionParameterJ_Steps;
			}
			break;
		}

		case 68: { // XZ plane, counterclockwise full circle, center I,K
			bClockwiseFalse_CounterclockwiseTrue = true;
			iConversionPlanes_XY0_XZ1_YZ2 = 1;
			int iPositionParameterIJ;
			int iPositionParameterI_Steps, iPositionParameterK_Steps;
			if (m_Program_bCoordinates_StepsFalse_MillimetersTrue == false) {
				iPositionParameterIJ = m_ProgramArrayInteger_Buffer[m_ProgramArrayInteger_PositionOld + 2];
				iPositionParameterI_Steps = (int) m_ProgramArrayDouble_Buffer[iPositionParameterIJ];
				iPositionParameterK_Steps = (int) m_ProgramArrayDouble_Buffer[iPositionParameterIJ + 1];
			} else {
				iPositionParameterIJ = m_ProgramArrayInteger_Buffer[m_ProgramArrayInteger_PositionOld + 2];
				iPositionParameterI_Steps = doConvertMillimetersToSteps_X(m_ProgramArrayDouble_Buffer[iPositionParameterIJ]);
				iPositionParameterK_Steps = doConvertMillimetersToSteps_Z(m_ProgramArrayDouble_Buffer[iPositionParameterIJ + 1]);
			}

			// full circle: end point equals start point //
			iRelativeX = 0;
			iRelativeY = 0;

			if (m_Program_bCoordinates_RelativeIJKFalse_AbsoluteIJKTrue == true) {
				iRelativeI = iPositionParameterI_Steps
						- m_iMoveTo_PositionAbsolute_X;
				iRelativeJ = iPositionParameterK_Steps
						- m_iMoveTo_PositionAbsolute_Z;
			} else {
				iRelativeI = iPositionParameterI_Steps;
				iRelativeJ = iPositionParameterK_Steps;
			}
			break;
		}

		case 69: { // YZ plane, counterclockwise full circle, center J,K
			bClockwiseFalse_CounterclockwiseTrue = true;
			iConversionPlanes_XY0_XZ1_YZ2 = 2;
			int iPositionParameterIJ;
			int iPositionParameterJ_Steps, iPositionParameterK_Steps;
			if (m_Program_bCoordinates_StepsFalse_MillimetersTrue == false) {
				iPositionParameterIJ = m_ProgramArrayInteger_Buffer[m_ProgramArrayInteger_PositionOld + 2];
				iPositionParameterJ_Steps = (int) m_ProgramArrayDouble_Buffer[iPositionParameterIJ];
				iPositionParameterK_Steps = (int) m_ProgramArrayDouble_Buffer[iPositionParameterIJ + 1];
			} else {
				iPositionParameterIJ = m_ProgramArrayInteger_Buffer[m_ProgramArrayInteger_PositionOld + 2];
				iPositionParameterJ_Steps = doConvertMillimetersToSteps_Y(m_ProgramArrayDouble_Buffer[iPositionParameterIJ]);
				iPositionParameterK_Steps = doConvertMillimetersToSteps_Z(m_ProgramArrayDouble_Buffer[iPositionParameterIJ + 1]);
			}

			// full circle: end point equals start point //
			iRelativeX = 0;
			iRelativeY = 0;

			if (m_Program_bCoordinates_RelativeIJKFalse_AbsoluteIJKTrue == true) {
				iRelativeI = iPositionParameterJ_Steps
						- m_iMoveTo_PositionAbsolute_Y;
				iRelativeJ = iPositionParameterK_Steps
						- m_iMoveTo_PositionAbsolute_Z;
			} else {
				iRelativeI = iPositionParameterJ_Steps;
				iRelativeJ = iPositionParameterK_Steps;
			}
			break;
		}

		// Any keyword outside 52 to 69 returns before anything is shown or sent.
		default:
			return;
		} // switch iKeyword

		// display mode 3 shows nothing //
		if (m_SettingsWindow_iChooseExecutionDisplayMode != 3) {
			// Debug text appears only when display mode is not 3, the virtual CNC is used and
			// debug info is enabled. Real hardware runs skip every post and wait.
			if (m_Flag_bUseVitualCNC == true
					&& m_SettingsWindow_bShowDebugInfo == true) {
				// Values reach the UI runnables through fields, not locals. The locals are
				// reassigned and so cannot be captured by an anonymous class. The runnable reads
				// whatever the fields hold when it runs.
				m_iMoveTo_PositionRelative_X = iRelativeX;
				m_iMoveTo_PositionRelative_Y = iRelativeY;
				m_ActivityUI.runOnUiThread(new Runnable() {
					public void run() {
						int iRelativeX, iRelativeY;
						iRelativeX = m_iMoveTo_PositionRelative_X;
						iRelativeY = m_iMoveTo_PositionRelative_Y;
						if (m_Program_bCoordinates_StepsFalse_MillimetersTrue == false) {
							m_TextView_ListUsbDevices
									.append("Coordinates in steps\n");
						} else {
							m_TextView_ListUsbDevices
									.append("Coordinates in millimeters\n");
						}
						m_TextView_ListUsbDevices.append(String.format(
								"[iRelativeX=%d,iRelativeY=%d]\n", iRelativeX,
								iRelativeY));
					}
				});
				// This wait follows every post before the shared fields are written again. Keep
				// that order wherever a new value is handed to the UI thread.
				usbThreadWaitForUpdateScreenInformation();

				m_iMoveTo_PositionRelative_X = iRelativeI;
				m_iMoveTo_PositionRelative_Y = iRelativeJ;
				m_ActivityUI.runOnUiThread(new Runnable() {
					public void run() {
						int iRelativeI, iRelativeJ;
						iRelativeI = m_iMoveTo_PositionRelative_X;
						iRelativeJ = m_iMoveTo_PositionRelative_Y;
						m_TextView_ListUsbDevices.append(String.format(
								"[iRelativeI=%d,iRelativeJ=%d]\n\n", iRelativeI,
								iRelativeJ));
					}
				});
				usbThreadWaitForUpdateScreenInformation();
			}
		}

		// start and end point relative to the arc center //
		int iIniX = -iRelativeI;
		int iIniY = -iRelativeJ;
		// The start is the negated center offset and the end is the start plus the move. Example:
		// I=-100, J=0 and a move of (-100,100) give start (100,0) and end (0,100), a quarter
		// circle of radius 100.
		int iEndX = -iRelativeI + iRelativeX;
		int iEndY = -iRelativeJ + iRelativeY;

		if (iIniX == 0 && iIniY == 0)
			return; // start point lies on the center, zero radius //
		// Besides a degenerate arc, an end on the center would make dHypot zero in the snapping
		// division below.
		if (iEndX == 0 && iEndY == 0)
			return; // end point lies on the center //

		if (m_SettingsWindow_iChooseExecutionDisplayMode != 3) {
			if (m_Flag_bUseVitualCNC == true
					&& m_SettingsWindow_bShowDebugInfo == true) {

				m_iMoveTo_PositionRelative_X = iIniX;
				m_iMoveTo_PositionRelative_Y = iIniY;
				m_ActivityUI.runOnUiThread(new Runnable() {
					public void run() {
						int iCenterXPos = m_ProgramArrayInteger_Buffer[m_ProgramArrayInteger_PositionOld
								+ 2];
						// The radius below squares in double. An int square would overflow above
						// 46340, because 46341 squared exceeds Integer.MAX_VALUE.
						int iOldX = m_iMoveTo_PositionRelative_X;
						int iOldY = m_iMoveTo_PositionRelative_Y;
						// get arc radius //
						double dRadius = Math
								.sqrt((double) iOldX * (double) iOldX
										+ (double) iOldY * (double) iOldY);
						// Locale.US keeps the decimal point a dot whatever the device locale is.
						m_TextView_ListUsbDevices.append(String.format(
								Locale.US, "[dRadius=%f]\n", dRadius));
						m_TextView_ListUsbDevices.append(String.format(
								"[iIniX=%d,iIniY=%d]\n", iOldX, iOldY));
					}
				});
				usbThreadWaitForUpdateScreenInformation();

			}
		} // if

		// snap end point onto the circle of the start radius //
		double dRadius = Math.hypot(iIniX, iIniY);
		// The loop below stops only when a stepped point equals iEndX,iEndY exactly. So the end
		// point is moved onto the circle through the start point, using the same per-octant
		// formulas and rounding that the steps use. dHypot cannot be zero here because the check
		// above returns when the end lies on the center.
		double dHypot = Math.hypot(iEndX, iEndY);

		// In each octant the coordinate with the smaller magnitude is scaled by dRadius/dHypot,
		// and the other is derived from the root. The scaled coordinate is at most about
		// dRadius/sqrt(2), so the root argument stays positive. Example: start (5,0), radius 5,
		// end (3,5), hypot 5.831: X becomes (int)(3*5/5.831+0.5)=3 and Y becomes
		// (int)(sqrt(25-9)+0.5)=4, giving (3,4).
		if (iEndX >= 0) {
			if (iEndY >= 0) {
				// I quadrant
				if (iEndX <= iEndY) {
					iEndX = (int) ((double) iEndX * dRadius / dHypot + 0.5);
					double dEndX, dEndY;
					dEndX = iEndX;
					dEndY = Math.sqrt(dRadius * dRadius - dEndX * dEndX) + 0.5;
					iEndY = (int) dEndY;
				} else {
					iEndY = (int) ((double) iEndY * dRadius / dHypot + 0.5);
					double dEndX, dEndY;
					dEndY = iEndY;
					dEndX = Math.sqrt(dRadius * dRadius - dEndY * dEndY) + 0.5;
					iEndX = (int) dEndX;
				}

			} else {
				// IV quadrant
				if (iEndX >= -iEndY) {
					// The cast truncates toward zero, so negative values take -0.5 where positive
					// values take +0.5. Both round half away from zero: -3.6 gives (int)-4.1=-4
					// and 3.6 gives (int)4.1=4. Changing either sign breaks the match with the
					// stepped points.
					iEndY = (int) ((double) iEndY * dRadius / dHypot - 0.5);
					double dEndX, dEndY;
					dEndY = iEndY;
					dEndX = Math.sqrt(dRadius * dRadius - dEndY * dEndY) + 0.5;
					iEndX = (int) dEndX;
				} else {
					iEndX = (int) ((double) iEndX * dRadius / dHypot + 0.5);
					double dEndX, dEndY;
					dEndX = iEndX;
					dEndY = -Math.sqrt(dRadius * dRadius - dEndX * dEndX);
					dEndY = dEndY - 0.5;
					iEndY = (int) dEndY;
				}
			}
		} else {
			if (iEndY < 0) {
				// III quadrant
				if (-iEndX <= -iEndY) {
					iEndX = (int) ((double) iEndX * dRadius / dHypot - 0.5);
					double dEndX, dEndY;
					dEndX = iEndX;
					dEndY = -Math.sqrt(dRadius * dRadius - dEndX * dEndX);
					dEndY = dEndY - 0.5;
					iEndY = (int) dEndY;
				} else {
					iEndY = (int) ((double) iEndY * dRadius / dHypot - 0.5);
					double dEndX, dEndY;
					dEndY = iEndY;
					dEndX = -Math.sqrt(dRadius * dRadius - dEndY * dEndY);
					dEndX = dEndX - 0.5;
					iEndX = (int) dEndX;
				}
			} else {
				// II quadrant
				if (-iEndX >= iEndY) {
					iEndY = (int) ((double) iEndY * dRadius / dHypot + 0.5);
					double dEndX, dEndY;
					dEndY = iEndY;
					dEndX = -Math.sqrt(dRadius * dRadius - dEndY * dEndY);
					dEndX = dEndX - 0.5;
					iEndX = (int) dEndX;

				} else {
					iEndX = (int) ((double) iEndX * dRadius / dHypot - 0.5);
					double dEndX, dEndY;
					dEndX = iEndX;
					dEndY = Math.sqrt(dRadius * dRadius - dEndX * dEndX) + 0.5;
					iEndY = (int) dEndY;
				}
			}
		}

		if (m_SettingsWindow_iChooseExecutionDisplayMode != 3) {
			if (m_Flag_bUseVitualCNC == true
					&& m_SettingsWindow_bShowDebugInfo == true) {

				m_iMoveTo_PositionRelative_X = iEndX;
				m_iMoveTo_PositionRelative_Y = iEndY;
				m_ActivityUI.runOnUiThread(new Runnable() {
					public void run() {
						int iEndX = m_iMoveTo_PositionRelative_X;
						int iEndY = m_iMoveTo_PositionRelative_Y;
						m_TextView_ListUsbDevices.append(String.format(
								"[iEndX=%d,iEndY=%d]\n\n", iEndX, iEndY));
					}
				});
				usbThreadWaitForUpdateScreenInformation();

			}
		} // if

		// octant of the start point //
		int iZoneTraceArc;
		// The octants are numbered clockwise from the +Y axis. 0 is 90 to 45 degrees, 1 is 45 to
		// 0, 2 is 0 to -45, 3 is -45 to -90, 4 is -90 to -135, 5 is -135 to 180, 6 is 180 to 135
		// and 7 is 135 to 90. Clockwise tracing counts up and counterclockwise counts down. The
		// tie tests here match the ones used for the end point.
		if (iIniX >= 0) {
			if (iIniY >= 0) {
				// I quadrant
				if (iIniX <= iIniY) {
					iZoneTraceArc = 0;
				} else {
					iZoneTraceArc = 1;
				}
			} else {
				// IV quadrant
				if (iIniX >= -iIniY) {
					iZoneTraceArc = 2;
				} else {
					iZoneTraceArc = 3;
				}
			}
		} else {
			if (iIniY < 0) {
				// III quadrant
				if (-iIniX <= -iIniY) {
					iZoneTraceArc = 4;
				} else {
					iZoneTraceArc = 5;
				}
			} else {
				// II quadrant
				if (-iIniX >= iIniY) {
					iZoneTraceArc = 6;
				} else {
					iZoneTraceArc = 7;
				}
			}
		}

		int iNewX, iNewY;

		// Holds the last sent point, relative to the center.
		int iOldX, iOldY;
		iOldX = iIniX;
		iOldY = iIniY;
		// The loop has no update clause, so continue returns straight to the condition without
		// advancing.
		for (boolean bContinueTraceArc = true; bContinueTraceArc;) {

			// Programm Paused
			if (m_Flag_BoolRunPaused == true) {
				// Pause is checked once per pass, before any step is computed or sent.
				runProgramRunPaused();
			} // if

			// Programm Stopped
			if (m_iFlag_StatusRun == 5) {
				// A run status of 5 ends the trace between steps, never inside one. The arc is
				// left unfinished at the last sent point, and the closing display block after the
				// loop still runs.
				break;
			} // if

			boolean bIncrement_X, bPositive_X, bIncrement_Y, bPositive_Y, bIncrement_Z, bPositive_Z;
			// In every octant one axis moves exactly one step per pass and the other is derived
			// from the root and rounded. The stepped axis is the one along which the circle is
			// flatter in that octant, X in 0, 3, 4 and 7, Y in 1, 2, 5 and 6. The derived axis
			// therefore moves by at most about one step.
			if (bClockwiseFalse_CounterclockwiseTrue == false) {
				// ClockWise
				switch (iZoneTraceArc) {

				case 0: {
					double dNewX, dNewY;
					dNewX = iOldX + 1;
					dNewY = Math.sqrt(dRadius * dRadius - dNewX * dNewX) + 0.5;
					iNewX = iOldX + 1;
					iNewY = (int) dNewY;
					// When the next point would leave the octant, only the zone changes. The
					// continue skips the send and the update of iOldX,iOldY, so the same old point
					// is retried with the other axis stepping. Pause and stop are checked again
					// before the retry.
					if (iNewX > iNewY) {
						iZoneTraceArc++;
						continue;
					}
					if (m_SettingsWindow_iChooseExecutionDisplayMode != 3) {
						if (m_Flag_bUseVitualCNC == true
								&& m_SettingsWindow_bShowDebugInfo == true) {

							m_iMoveTo_PositionRelative_X = iNewX;
							m_iMoveTo_PositionRelative_Y = iNewY;
							m_ActivityUI.runOnUiThread(new Runnable() {
								public void run() {

									int iNewX = m_iMoveTo_PositionRelative_X;
									int iNewY = m_iMoveTo_PositionRelative_Y;
									m_TextView_ListUsbDevices
											.append(String
													.format("0 [iNewX=%d,iNewY=%d]\n",
															iNewX, iNewY));
								}
							});
							usbThreadWaitForUpdateScreenInformation();
						}
					} // if

					// Each axis command is a pair of flags. bIncrement says whether the axis
					// steps, and bPositive gives the direction only when it does. The Z flags stay
					// idle here because the traced plane is mapped to machine axes after the
					// switch.
					bIncrement_X = true;
					bPositive_X = true;
					if (iNewY == iOldY) {
						// no increment, that prevent accidental movement
						// and correct of counting of steppers position //
						bIncrement_Y = false;
						bPositive_Y = true;
					} else {
						bIncrement_Y = true;
						bPositive_Y = false;
					}
					bIncrement_Z = false;
					bPositive_Z = true;
					break;
				}

				case 1: {
					double dNewX, dNewY;
					dNewY = iOldY - 1;
					dNewX = Math.sqrt(dRadius * dRadius - dNewY * dNewY) + 0.5;
					iNewX = (int) dNewX;
					iNewY = iOldY - 1;
					if (iNewY < 0) {
						iZoneTraceArc++;
						continue;
					}
					if (m_SettingsWindow_iChooseExecutionDisplayMode != 3) {
						if (m_Flag_bUseVitualCNC == true
								&& m_SettingsWindow_bShowDebugInfo == true) {

							m_iMoveTo_PositionRelative_X = iNewX;
							m_iMoveTo_PositionRelative_Y = iNewY;
							m_ActivityUI.runOnUiThread(new Runnable() {
								public void run() {

									int iNewX = m_iMoveTo_PositionRelative_X;
									int iNewY = m_iMoveTo_PositionRelative_Y;
									m_TextView_ListUsbDevices
											.append(String
													.format("1 [iNewX=%d,iNewY=%d]\n",
															iNewX, iNewY));
								}
							});
							usbThreadWaitForUpdateScreenInformation();
						}
					} // if

					// The derived axis steps only when its rounded value changed. Sending an idle
					// code keeps the device's step count equal to the traced point.
					if (iNewX == iOldX) {
						bIncrement_X = false;
						bPositive_X = true;
					} else {
						bIncrement_X = true;
						bPositive_X = true;
					}
					bIncrement_Y = true;
					bPositive_Y = false;
					bIncrement_Z = false;
					bPositive_Z = true;
					break;
				}

				case 2: {
					double dNewX, dNewY;
					dNewY = iOldY - 1;
					dNewX = Math.sqrt(dRadius * dRadius - dNewY * dNewY) + 0.5;
					iNewX = (int) dNewX;
					iNewY = iOldY - 1;
					if (iNewX < -iNewY) {
						iZoneTraceArc++;
						continue;
					}
					if (m_SettingsWindow_iChooseExecutionDisplayMode != 3) {
						if (m_Flag_bUseVitualCNC == true
								&& m_SettingsWindow_bShowDebugInfo == true) {

							m_iMoveTo_PositionRelative_X = iNewX;
							m_iMoveTo_PositionRelative_Y = iNewY;
							m_ActivityUI.runOnUiThread(new Runnable() {
								public void run() {

									int iNewX = m_iMoveTo_PositionRelative_X;
									int iNewY = m_iMoveTo_PositionRelative_Y;
									m_TextView_ListUsbDevices
											.append(String
													.format("2 [iNewX=%d,iNewY=%d]\n",
															iNewX, iNewY));
								}
							});
							usbThreadWaitForUpdateScreenInformation();
						}
					} // if

					if (iNewX == iOldX) {
						bIncrement_X = false;
						bPositive_X = true;
					} else {
						bIncrement_X = true;
						bPositive_X = false;
					}
					bIncrement_Y = true;
					bPositive_Y = false;
					bIncrement_Z = false;
					bPositive_Z = true;
					break;
				}

				case 3: {
					double dNewX, dNewY;
					dNewX = iOldX - 1;
					dNewY = -Math.sqrt(dRadius * dRadius - dNewX * dNewX);
					dNewY = dNewY - 0.5;
					iNewX = iOldX - 1;
					iNewY = (int) dNewY;
					if (iNewX < 0) {
						iZoneTraceArc++;
						continue;
					}
					if (m_SettingsWindow_iChooseExecutionDisplayMode != 3) {
						if (m_Flag_bUseVitualCNC == true
								&& m_SettingsWindow_bShowDebugInfo == true) {

							m_iMoveTo_PositionRelative_X = iNewX;
							m_iMoveTo_PositionRelative_Y = iNewY;
							m_ActivityUI.runOnUiThread(new Runnable() {
								public void run() {

									int iNewX = m_iMoveTo_PositionRelative_X;
									int iNewY = m_iMoveTo_PositionRelative_Y;
									m_TextView_ListUsbDevices
											.append(String
													.format("3 [iNewX=%d,iNewY=%d]\n",
															iNewX, iNewY));
								}
							});
							usbThreadWaitForUpdateScreenInformation();
						}
					} // if

					bIncrement_X = true;
					bPositive_X = false;
					if (iNewY == iOldY) {
						bIncrement_Y = false;
						bPositive_Y = true;
					} else {
						bIncrement_Y = true;
						bPositive_Y = false;
					}
					bIncrement_Z = false;
					bPositive_Z = true;
					break;
				}

				case 4: {
					double dNewX, dNewY;
					dNewX = iOldX - 1;
					dNewY = -Math.sqrt(dRadius * dRadius - dNewX * dNewX);
					dNewY = dNewY - 0.5;
					iNewX = iOldX - 1;
					iNewY = (int) dNewY;
					if (-iNewX > -iNewY) {
						iZoneTraceArc++;
						continue;
					}
					if (m_SettingsWindow_iChooseExecutionDisplayMode != 3) {
						if (m_Flag_bUseVitualCNC == true
								&& m_SettingsWindow_bShowDebugInfo == true) {

							m_iMoveTo_PositionRelative_X = iNewX;
							m_iMoveTo_PositionRelative_Y = iNewY;
							m_ActivityUI.runOnUiThread(new Runnable() {
								public void run() {

									int iNewX = m_iMoveTo_PositionRelative_X;
									int iNewY = m_iMoveTo_PositionRelative_Y;
									m_TextView_ListUsbDevices
											.append(String
													.format("4 [iNewX=%d,iNewY=%d]\n",
															iNewX, iNewY));
								}
							});
							usbThreadWaitForUpdateScreenInformation();
						}
					} // if

					bIncrement_X = true;
					bPositive_X = false;
					if (iNewY == iOldY) {
						bIncrement_Y = false;
						bPositive_Y = true;
					} else {
						bIncrement_Y = true;
						bPositive_Y = true;
					}
					bIncrement_Z = false;
					bPositive_Z = true;
					break;
				}

				case 5: {
					double dNewX, dNewY;
					dNewY = iOldY + 1;
					dNewX = -Math.sqrt(dRadius * dRadius - dNewY * dNewY);
					dNewX = dNewX - 0.5;
					iNewX = (int) dNewX;
					iNewY = iOldY + 1;
					if (iNewY > 0) {
						iZoneTraceArc++;
						continue;
					}
					if (m_SettingsWindow_iChooseExecutionDisplayMode != 3) {
						if (m_Flag_bUseVitualCNC == true
								&& m_SettingsWindow_bShowDebugInfo == true) {

							m_iMoveTo_PositionRelative_X = iNewX;
							m_iMoveTo_PositionRelative_Y = iNewY;
							m_ActivityUI.runOnUiThread(new Runnable() {
								public void run() {

									int iNewX = m_iMoveTo_PositionRelative_X;
									int iNewY = m_iMoveTo_PositionRelative_Y;
									m_TextView_ListUsbDevices
											.append(String
													.format("5 [iNewX=%d,iNewY=%d]\n",
															iNewX, iNewY));
								}
							});
							usbThreadWaitForUpdateScreenInformation();
						}
					} // if

					if (iNewX == iOldX) {
						bIncrement_X = false;
						bPositive_X = true;
					} else {
						bIncrement_X = true;
						bPositive_X = false;
					}
					bIncrement_Y = true;
					bPositive_Y = true;
					bIncrement_Z = false;
					bPositive_Z = true;
					break;
				}

				case 6: {
					double dNewX, dNewY;
					dNewY = iOldY + 1;
					dNewX = -Math.sqrt(dRadius * dRadius - dNewY * dNewY);
					dNewX = dNewX - 0.5;
					iNewX = (int) dNewX;
					iNewY = iOldY + 1;
					if (-iNewX < iNewY) {
						iZoneTraceArc++;
						continue;
					}
					if (m_SettingsWindow_iChooseExecutionDisplayMode != 3) {
						if (m_Flag_bUseVitualCNC == true
								&& m_SettingsWindow_bShowDebugInfo == true) {

							m_iMoveTo_PositionRelative_X = iNewX;
							m_iMoveTo_PositionRelative_Y = iNewY;
							m_ActivityUI.runOnUiThread(new Runnable() {
								public void run() {

									int iNewX = m_iMoveTo_PositionRelative_X;
									int iNewY = m_iMoveTo_PositionRelative_Y;
									m_TextView_ListUsbDevices
											.append(String
													.format("6 [iNewX=%d,iNewY=%d]\n",
															iNewX, iNewY));
								}
							});
							usbThreadWaitForUpdateScreenInformation();
						}
					} // if

					if (iNewX == iOldX) {
						bIncrement_X = false;
						bPositive_X = true;
					} else {
						bIncrement_X = true;
						bPositive_X = true;
					}
					bIncrement_Y = true;
					bPositive_Y = true;
					bIncrement_Z = false;
					bPositive_Z = true;
					break;
				}

				case 7: {
					double dNewX, dNewY;
					dNewX = iOldX + 1;
					dNewY = Math.sqrt(dRadius * dRadius - dNewX * dNewX) + 0.5;
					iNewX = iOldX + 1;
					iNewY = (int) dNewY;
					if (iNewX > 0) {
						// Clockwise wraps from octant 7 back to 0 as the arc crosses the +Y axis.
						iZoneTraceArc = 0;
						continue;
					}
					if (m_SettingsWindow_iChooseExecutionDisplayMode != 3) {
						if (m_Flag_bUseVitualCNC == true
								&& m_SettingsWindow_bShowDebugInfo == true) {

							m_iMoveTo_PositionRelative_X = iNewX;
							m_iMoveTo_PositionRelative_Y = iNewY;
							m_ActivityUI.runOnUiThread(new Runnable() {
								public void run() {

									int iNewX = m_iMoveTo_PositionRelative_X;
									int iNewY = m_iMoveTo_PositionRelative_Y;
									m_TextView_ListUsbDevices
											.append(String
													.format("7 [iNewX=%d,iNewY=%d]\n",
															iNewX, iNewY));
								}
							});
							usbThreadWaitForUpdateScreenInformation();
						}
					} // if

					bIncrement_X = true;
					bPositive_X = true;
					if (iNewY == iOldY) {
						bIncrement_Y = false;
						bPositive_Y = true;
					} else {
						bIncrement_Y = true;
						bPositive_Y = true;
					}
					bIncrement_Z = false;
					bPositive_Z = true;
					break;
				}

				// Only reached when the zone holds a value outside 0 to 7. Tracing then restarts
				// from octant 0 without moving.
				default:
					iZoneTraceArc = 0;
					continue;
				}
			} else {
				// COUNTERCLOCKWISE

				switch (iZoneTraceArc) {

				case 0: {
					double dNewX, dNewY;
					dNewX = iOldX - 1;
					dNewY = Math.sqrt(dRadius * dRadius - dNewX * dNewX) + 0.5;
					iNewX = iOldX - 1;
					iNewY = (int) dNewY;
					if (iNewX <= 0) {
						// Counterclockwise wraps from octant 0 to 7 at the +Y axis. The
						// counterclockwise boundary tests are inclusive where the clockwise ones
						// are strict.
						iZoneTraceArc = 7;
						continue;
					}
					if (m_SettingsWindow_iChooseExecutionDisplayMode != 3) {
						if (m_Flag_bUseVitualCNC == true
								&& m_SettingsWindow_bShowDebugInfo == true) {

							m_iMoveTo_PositionRelative_X = iNewX;
							m_iMoveTo_PositionRelative_Y = iNewY;
							m_ActivityUI.runOnUiThread(new Runnable() {
								public void run() {

									int iNewX = m_iMoveTo_PositionRelative_X;
									int iNewY = m_iMoveTo_PositionRelative_Y;
									m_TextView_ListUsbDevices
											.append(String
													.format("0 [iNewX=%d,iNewY=%d]\n",
															iNewX, iNewY));
								}
							});
							usbThreadWaitForUpdateScreenInformation();
						}
					} // if

					bIncrement_X = true;
					bPositive_X = false;
					if (iNewY == iOldY) {
						bIncrement_Y = false;
						bPositive_Y = true;
					} else {
						bIncrement_Y = true;
						bPositive_Y = true;
					}
					bIncrement_Z = false;
					bPositive_Z = true;
					break;
				}

				case 1: {
					double dNewX, dNewY;
					dNewY = iOldY + 1;
					dNewX = Math.sqrt(dRadius * dRadius - dNewY * dNewY) + 0.5;
					iNewX = (int) dNewX;
					iNewY = iOldY + 1;
					if (iNewY >= iNewX) {
						iZoneTraceArc--;
						continue;
					}
					if (m_SettingsWindow_iChooseExecutionDisplayMode != 3) {
						if (m_Flag_bUseVitualCNC == true
								&& m_SettingsWindow_bShowDebugInfo == true) {

							m_iMoveTo_PositionRelative_X = iNewX;
							m_iMoveTo_PositionRelative_Y = iNewY;
							m_ActivityUI.runOnUiThread(new Runnable() {
								public void run() {

									int iNewX = m_iMoveTo_PositionRelative_X;
									int iNewY = m_iMoveTo_PositionRelative_Y;
									m_TextView_ListUsbDevices
											.append(String
													.format("1 [iNewX=%d,iNewY=%d]\n",
															iNewX, iNewY));
								}
							});
							usbThreadWaitForUpdateScreenInformation();
						}
					} // if

					if (iNewX == iOldX) {
						bIncrement_X = false;
						bPositive_X = true;
					} else {
						bIncrement_X = true;
						bPositive_X = false;
					}
					bIncrement_Y = true;
					bPositive_Y = true;
					bIncrement_Z = false;
					bPositive_Z = true;
					break;
				}

				case 2: {
					double dNewX, dNewY;
					dNewY = iOldY + 1;
					dNewX = Math.sqrt(dRadius * dRadius - dNewY * dNewY) + 0.5;
					iNewX = (int) dNewX;
					iNewY = iOldY + 1;
					if (iNewY >= 0) {
						iZoneTraceArc--;
						continue;
					}
					if (m_SettingsWindow_iChooseExecutionDisplayMode != 3) {
						if (m_Flag_bUseVitualCNC == true
								&& m_SettingsWindow_bShowDebugInfo == true) {

							m_iMoveTo_PositionRelative_X = iNewX;
							m_iMoveTo_PositionRelative_Y = iNewY;
							m_ActivityUI.runOnUiThread(new Runnable() {
								public void run() {

									int iNewX = m_iMoveTo_PositionRelative_X;
									int iNewY = m_iMoveTo_PositionRelative_Y;
									m_TextView_ListUsbDevices
											.append(String
													.format("2 [iNewX=%d,iNewY=%d]\n",
															iNewX, iNewY));
								}
							});
							usbThreadWaitForUpdateScreenInformation();
						}
					} // if

					if (iNewX == iOldX) {
						bIncrement_X = false;
						bPositive_X = true;
					} else {
						bIncrement_X = true;
						bPositive_X = true;
					}
					bIncrement_Y = true;
					bPositive_Y = true;
					bIncrement_Z = false;
					bPositive_Z = true;
					break;
				}

				case 3: {
					double dNewX, dNewY;
					dNewX = iOldX + 1;
					dNewY = -Math.sqrt(dRadius * dRadius - dNewX * dNewX);
					dNewY = dNewY - 0.5;
					iNewX = iOldX + 1;
					iNewY = (int) dNewY;
					if (iNewX > -iNewY) {
						iZoneTraceArc--;
						continue;
					}
					if (m_SettingsWindow_iChooseExecutionDisplayMode != 3) {
						if (m_Flag_bUseVitualCNC == true
								&& m_SettingsWindow_bShowDebugInfo == true) {

							m_iMoveTo_PositionRelative_X = iNewX;
							m_iMoveTo_PositionRelative_Y = iNewY;
							m_ActivityUI.runOnUiThread(new Runnable() {
								public void run() {

									int iNewX = m_iMoveTo_PositionRelative_X;
									int iNewY = m_iMoveTo_PositionRelative_Y;
									m_TextView_ListUsbDevices
											.append(String
													.format("3 [iNewX=%d,iNewY=%d]\n",
															iNewX, iNewY));
								}
							});
							usbThreadWaitForUpdateScreenInformation();
						}
					} // if

					bIncrement_X = true;
					bPositive_X = true;
					if (iNewY == iOldY) {
						bIncrement_Y = false;
						bPositive_Y = true;
					} else {
						bIncrement_Y = true;
						bPositive_Y = true;
					}
					bIncrement_Z = false;
					bPositive_Z = true;
					break;
				}

				case 4: {
					double dNewX, dNewY;
					dNewX = iOldX + 1;
					dNewY = -Math.sqrt(dRadius * dRadius - dNewX * dNewX);
					dNewY = dNewY - 0.5;
					iNewX = iOldX + 1;
					iNewY = (int) dNewY;
					if (iNewX >= 0) {
						iZoneTraceArc--;
						continue;
					}
					if (m_SettingsWindow_iChooseExecutionDisplayMode != 3) {
						if (m_Flag_bUseVitualCNC == true
								&& m_SettingsWindow_bShowDebugInfo == true) {

							m_iMoveTo_PositionRelative_X = iNewX;
							m_iMoveTo_PositionRelative_Y = iNewY;
							m_ActivityUI.runOnUiThread(new Runnable() {
								public void run() {

									int iNewX = m_iMoveTo_PositionRelative_X;
									int iNewY = m_iMoveTo_PositionRelative_Y;
									m_TextView_ListUsbDevices
											.append(String
													.format("4 [iNewX=%d,iNewY=%d]\n",
															iNewX, iNewY));
								}
							});
							usbThreadWaitForUpdateScreenInformation();
						}
					} // if

					bIncrement_X = true;
					bPositive_X = true;
					if (iNewY == iOldY) {
						bIncrement_Y = false;
						bPositive_Y = true;
					} else {
						bIncrement_Y = true;
						bPositive_Y = false;
					}
					bIncrement_Z = false;
					bPositive_Z = true;
					break;
				}

				case 5: {
					double dNewX, dNewY;
					dNewY = iOldY - 1;
					dNewX = -Math.sqrt(dRadius * dRadius - dNewY * dNewY);
					dNewX = dNewX - 0.5;
					iNewX = (int) dNewX;
					iNewY = iOldY - 1;
					if (-iNewY > -iNewX) {
						iZoneTraceArc--;
						continue;
					}
					if (m_SettingsWindow_iChooseExecutionDisplayMode != 3) {
						if (m_Flag_bUseVitualCNC == true
								&& m_SettingsWindow_bShowDebugInfo == true) {

							m_iMoveTo_PositionRelative_X = iNewX;
							m_iMoveTo_PositionRelative_Y = iNewY;
							m_ActivityUI.runOnUiThread(new Runnable() {
								public void run() {

									int iNewX = m_iMoveTo_PositionRelative_X;
									int iNewY = m_iMoveTo_PositionRelative_Y;
									m_TextView_ListUsbDevices
											.append(String
													.format("5 [iNewX=%d,iNewY=%d]\n",
															iNewX, iNewY));
								}
							});
							usbThreadWaitForUpdateScreenInformation();
						}
					} // if

					if (iNewX == iOldX) {
						bIncrement_X = false;
						bPositive_X = true;
					} else {
						bIncrement_X = true;
						bPositive_X = true;
					}
					bIncrement_Y = true;
					bPositive_Y = false;
					bIncrement_Z = false;
					bPositive_Z = true;
					break;
				}

				case 6: {
					double dNewX, dNewY;
					dNewY = iOldY - 1;
					dNewX = -Math.sqrt(dRadius * dRadius - dNewY * dNewY);
					dNewX = dNewX - 0.5;
					iNewX = (int) dNewX;
					iNewY = iOldY - 1;
					if (iNewY <= 0) {
						iZoneTraceArc--;
						continue;
					}
					if (m_SettingsWindow_iChooseExecutionDisplayMode != 3) {
						if (m_Flag_bUseVitualCNC == true
								&& m_SettingsWindow_bShowDebugInfo == true) {

							m_iMoveTo_PositionRelative_X = iNewX;
							m_iMoveTo_PositionRelative_Y = iNewY;
							m_ActivityUI.runOnUiThread(new Runnable() {
								public void run() {

									int iNewX = m_iMoveTo_PositionRelative_X;
									int iNewY = m_iMoveTo_PositionRelative_Y;
									m_TextView_ListUsbDevices
											.append(String
													.format("6 [iNewX=%d,iNewY=%d]\n",
															iNewX, iNewY));
								}
							});
							usbThreadWaitForUpdateScreenInformation();
						}
					} // if

					if (iNewX == iOldX) {
						bIncrement_X = false;
						bPositive_X = true;
					} else {
						bIncrement_X = true;
						bPositive_X = false;
					}
					bIncrement_Y = true;
					bPositive_Y = false;
					bIncrement_Z = false;
					bPositive_Z = true;
					break;
				}

				case 7: {
					double dNewX, dNewY;
					dNewX = iOldX - 1;
					dNewY = Math.sqrt(dRadius * dRadius - dNewX * dNewX) + 0.5;
					iNewX = iOldX - 1;
					iNewY = (int) dNewY;
					if (-iNewX > iNewY) {
						iZoneTraceArc--;
						continue;
					}
					if (m_SettingsWindow_iChooseExecutionDisplayMode != 3) {
						if (m_Flag_bUseVitualCNC == true
								&& m_SettingsWindow_bShowDebugInfo == true) {

							m_iMoveTo_PositionRelative_X = iNewX;
							m_iMoveTo_PositionRelative_Y = iNewY;
							m_ActivityUI.runOnUiThread(new Runnable() {
								public void run() {

									int iNewX = m_iMoveTo_PositionRelative_X;
									int iNewY = m_iMoveTo_PositionRelative_Y;
									m_TextView_ListUsbDevices
											.append(String
													.format("7 [iNewX=%d,iNewY=%d]\n",
															iNewX, iNewY));
								}
							});
							usbThreadWaitForUpdateScreenInformation();
						}
					} // if

					bIncrement_X = true;
					bPositive_X = false;
					if (iNewY == iOldY) {
						bIncrement_Y = false;
						bPositive_Y = true;
					} else {
						bIncrement_Y = true;
						bPositive_Y = false;
					}
					bIncrement_Z = false;
					bPositive_Z = true;
					break;
				}

				default:
					iZoneTraceArc = 7;
					continue;
				}
			}

			// The old point becomes the point being sent, before the end test and the send. Every
			// step is computed from the last point actually sent.
			iOldX = iNewX;
			iOldY = iNewY;

			// check X and Y on end-tracer-arc position //
			if (iNewX == iEndX && iNewY == iEndY) {
				// Only the flag is cleared here. The step to the end point is still translated and
				// sent below before the loop condition ends the trace. For a full circle the end
				// equals the start, so tracing stops after one complete revolution.
				bContinueTraceArc = false;
			}

			// map the traced plane onto the machine axes and mask the axes
			// excluded by the plane selection //
			switch (iConversionPlanes_XY0_XZ1_YZ2) {
			// The tracer always works in plane coordinates (a,b) held in the X- and Y-named flags.
			// This switch maps them to machine axes: XY keeps them, XZ moves b to Z, and YZ moves
			// a to Y and b to Z.
			case 0:
				// The program's plane selection masks machine axes outside it. 0 keeps X, Y and Z,
				// 1 keeps XY and drops Z, 2 keeps XZ and drops Y, and 3 keeps YZ and drops X. For
				// example, an XY arc under XZ selection moves only X, and the Y half of each step
				// is dropped.
				switch (m_Program_iPlaneSelection_XYZ0_XY1_XZ2_YZ3) {
				case 0:
					break;
				case 1:
					break;
				case 2:
					bIncrement_Y = false;
					break;
				case 3:
					bIncrement_X = false;
					break;
				// Any other selection value is reset to 0 in the field itself, so later steps and
				// later commands run unmasked as XYZ.
				default:
					m_Program_iPlaneSelection_XYZ0_XY1_XZ2_YZ3 = 0;
					break;
				}
				break;
			case 1:
				bIncrement_Z = bIncrement_Y;
				bPositive_Z = bPositive_Y;
				bIncrement_Y = false;
				switch (m_Program_iPlaneSelection_XYZ0_XY1_XZ2_YZ3) {
				case 0:
					break;
				case 1:
					bIncrement_Z = false;
					break;
				case 2:
					break;
				case 3:
					bIncrement_X = false;
					break;
				default:
					m_Program_iPlaneSelection_XYZ0_XY1_XZ2_YZ3 = 0;
					break;
				}
				break;
			case 2:
				bIncrement_Z = bIncrement_Y;
				bPositive_Z = bPositive_Y;
				bIncrement_Y = bIncrement_X;
				bPositive_Y = bPositive_X;
				bIncrement_X = false;
				switch (m_Program_iPlaneSelection_XYZ0_XY1_XZ2_YZ3) {
				case 0:
					break;
				case 1:
					bIncrement_Z = false;
					break;
				case 2:
					bIncrement_Y = false;
					break;
				case 3:
					break;
				default:
					m_Program_iPlaneSelection_XYZ0_XY1_XZ2_YZ3 = 0;
					break;
				}
				break;
			}

			// Axis codes sent to the device: 0 means no step, 1 means one step in the positive
			// direction and 2 means one step in the negative direction. The Y and Z codes below
			// use the same values.
			byte byte_xx;
			if (bIncrement_X == true) {
				if (bPositive_X == true) {
					byte_xx = 1;
					if (m_SettingsWindow_iChooseExecutionDisplayMode != 3) {
						if (m_Flag_bUseVitualCNC == true
								&& m_SettingsWindow_bShowDebugInfo == true) {
							m_ActivityUI.runOnUiThread(new Runnable() {
								public void run() {
									m_TextView_ListUsbDevices.append("[+X,");
								}
							});
							usbThreadWaitForUpdateScreenInformation();
						}
					} // if
				} else {
					byte_xx = 2;
					if (m_SettingsWindow_iChooseExecutionDisplayMode != 3) {
						if (m_Flag_bUseVitualCNC == true
								&& m_SettingsWindow_bShowDebugInfo == true) {
							m_ActivityUI.runOnUiThread(new Runnable() {
								public void run() {
									m_TextView_ListUsbDevices.append("[-X,");
								}
							});
							usbThreadWaitForUpdateScreenInformation();
						}
					} // if
				}
			} else {
				byte_xx = 0;
				if (m_SettingsWindow_iChooseExecutionDisplayMode != 3) {
					if (m_Flag_bUseVitualCNC == true
							&& m_SettingsWindow_bShowDebugInfo == true) {
						m_ActivityUI.runOnUiThread(new Runnable() {
							public void run() {
								m_TextView_ListUsbDevices.append("=X,");
							}
						});
						usbThreadWaitForUpdateScreenInformation();
					}
				}
			} // if

			byte byte_yy;
			if (bIncrement_Y == true) {
				if (bPositive_Y == true) {
					byte_yy = 1;
					if (m_SettingsWindow_iChooseExecutionDisplayMode != 3) {
						if (m_Flag_bUseVitualCNC == true
								&& m_SettingsWindow_bShowDebugInfo == true) {
							m_ActivityUI.runOnUiThread(new Runnable() {
								public void run() {
									m_TextView_ListUsbDevices.append("+Y,");
								}
							});
							usbThreadWaitForUpdateScreenInformation();
						}
					} // if
				} else {
					byte_yy = 2;
					if (m_SettingsWindow_iChooseExecutionDisplayMode != 3) {
						if (m_Flag_bUseVitualCNC == true
								&& m_SettingsWindow_bShowDebugInfo == true) {
							m_ActivityUI.runOnUiThread(new Runnable() {
								public void run() {
									m_TextView_ListUsbDevices.append("-Y,");
								}
							});
							usbThreadWaitForUpdateScreenInformation();
						}
					} // if
				}
			} else {
				byte_yy = 0;
				if (m_SettingsWindow_iChooseExecutionDisplayMode != 3) {
					if (m_Flag_bUseVitualCNC == true
							&& m_SettingsWindow_bShowDebugInfo == true) {
						m_ActivityUI.runOnUiThread(new Runnable() {
							public void run() {
								m_TextView_ListUsbDevices.append("=Y,");
							}
						});
						usbThreadWaitForUpdateScreenInformation();
					}
				}
			} // if

			byte byte_zz;
			if (bIncrement_Z == true) {
				if (bPositive_Z == true) {
					byte_zz = 1;
					if (m_SettingsWindow_iChooseExecutionDisplayMode != 3) {
						if (m_Flag_bUseVitualCNC == true
								&& m_SettingsWindow_bShowDebugInfo == true) {
							m_ActivityUI.runOnUiThread(new Runnable() {
								public void run() {
									m_TextView_ListUsbDevices.append("+Z]");
								}
							});
							usbThreadWaitForUpdateScreenInformation();
						}
					} // if
				} else {
					byte_zz = 2;
					if (m_SettingsWindow_iChooseExecutionDisplayMode != 3) {
						if (m_Flag_bUseVitualCNC == true
								&& m_SettingsWindow_bShowDebugInfo == true) {
							m_ActivityUI.runOnUiThread(new Runnable() {
								public void run() {
									m_TextView_ListUsbDevices.append("-Z]");
								}
							});
							usbThreadWaitForUpdateScreenInformation();
						}
					} // if
				}
			} else {
				byte_zz = 0;
				if (m_SettingsWindow_iChooseExecutionDisplayMode != 3) {
					if (m_Flag_bUseVitualCNC == true
							&& m_SettingsWindow_bShowDebugInfo == true) {
						m_ActivityUI.runOnUiThread(new Runnable() {
							public void run() {
								m_TextView_ListUsbDevices.append("=Z]");
							}
						});
						usbThreadWaitForUpdateScreenInformation();
					}
				}
			} // if

			// After the debug output, exactly one oneSendReveive call follows for each traced
			// point. It carries the three axis codes and the speed byte. Zone switches and the
			// stop break send nothing.
			byte byte_speed;
			// The narrowing cast keeps only the low 8 bits of the feed speed. 200 goes out as byte
			// 0xC8 (-56 in Java) and 300 goes out as 44.
			byte_speed = (byte) m_iSetFeedSpeed;
			if (m_SettingsWindow_iChooseExecutionDisplayMode != 3) {
				if (m_Flag_bUseVitualCNC == true
						&& m_SettingsWindow_bShowDebugInfo == true) {
					m_ActivityUI.runOnUiThread(new Runnable() {
						public void run() {
							m_TextView_ListUsbDevices.append(String.format(
									" [Speed=%d]\n", m_iSetFeedSpeed));
							// TextView not set autoscroll
							// get number displayed lines //
							final int iNumLines = m_TextView_ListUsbDevices
									.getLineCount() + 1;
							// The TextView does not autoscroll, so the view is scrolled to the
							// line count plus one times the line height. For example, 40 lines of
							// 20 pixels scroll to 820.
							m_ScrollView_Info.scrollTo(0,
									m_iHeightInPixelsOneProgramLine * iNumLines);
						}
					});
					usbThreadWaitForUpdateScreenInformation();
				}
			} // if

			// ATTENTION COMMUNICATION WITH CNC-Device //
			oneSendReveive(byte_xx, byte_yy, byte_zz, byte_speed);

		} // for loop

		// This runs after a normal finish and after a stop. Display mode 2 also refreshes the
		// coordinate display once per arc, not per step.
		if (m_SettingsWindow_iChooseExecutionDisplayMode != 3) {
			if (m_SettingsWindow_iChooseExecutionDisplayMode == 2) {
				modeCommandDisplayCoord();
			}
			if (m_Flag_bUseVitualCNC == true
					&& m_SettingsWindow_bShowDebugInfo == true) {
				m_ActivityUI.runOnUiThread(new Runnable() {
					public void run() {
						m_TextView_ListUsbDevices.append("\n");
						// TextView not set autoscroll
						// get number displayed lines //
						final int iNumLines = m_TextView_ListUsbDevices
								.getLineCount() + 1;
						m_ScrollView_Info.scrollTo(0,
								m_iHeightInPixelsOneProgramLine * iNumLines);
					}
				});
				usbThreadWaitForUpdateScreenInformation();
			}
		} // if

	} // ArcTo

} // class
