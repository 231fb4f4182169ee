package net.sourceforge.galvira;

import android.app.Activity;

/*
 * Turns line moves (to XY, to Z, or to XYZ) into relative step counts, taking
 * into account the coordinate mode, the unit mode and the active plane selection.
 */
public class MainActivity extends Activity implements Runnable
{
	/**
	 * These positions are in steps, since they are subtracted from step counts.
	 */
	private int m_iMoveTo_PositionAbsolute_X = 0;
	private int m_iMoveTo_PositionAbsolute_Y = 0;
	private int m_iMoveTo_PositionAbsolute_Z = 0;
	private boolean m_Program_bCoordinates_StepsFalse_MillimetersTrue;
	private boolean m_Program_bCoordinates_AbsoluteXYZFalse_RelativeXYZTrue;
	private int m_Program_iPlaneSelection_XYZ0_XY1_XZ2_YZ3;

	private void runProgram_LineToXY(double l_dX, double l_dY, boolean l_bRapidLineToXYFalse_LineToXYTrue)
	{
		int m_Program_iMoveTo_iX = 0;
		int m_Program_iMoveTo_iY = 0;

		if (!m_Program_bCoordinates_StepsFalse_MillimetersTrue)
		{
			// Steps
			m_Program_iMoveTo_iX = (int)l_dX;
			m_Program_iMoveTo_iY = (int)l_dY;
		}
		else
		{
			// Millimeters
			m_Program_iMoveTo_iX = doConvertMillimetersToSteps_X(l_dX);
			m_Program_iMoveTo_iY = doConvertMillimetersToSteps_Y(l_dY);
		}

		// Absolute targets become relative by subtracting the current position. For example,
		// target X 500 at position 200 gives a move of 300. In relative mode the value passes
		// through unchanged.
		if (!m_Program_bCoordinates_AbsoluteXYZFalse_RelativeXYZTrue)
		{
			// Absolute XY mode
			m_Program_iMoveTo_iX -= m_iMoveTo_PositionAbsolute_X;
			m_Program_iMoveTo_iY -= m_iMoveTo_PositionAbsolute_Y;
		}

		// A Z of 0 leaves Z where it is.
		runProgram_LineToXYZ_RelativeInSteps(m_Program_iMoveTo_iX, m_Program_iMoveTo_iY, 0, l_bRapidLineToXYFalse_LineToXYTrue);
	}

	private void runProgram_LineToZ(double l_dZ, boolean l_bRapidLineToXYFalse_LineToXYTrue)
	{
		int m_Program_iMoveTo_iZ = 0;

		if (!m_Program_bCoordinates_StepsFalse_MillimetersTrue)
		{
			// Steps
			m_Program_iMoveTo_iZ = (int)l_dZ;
		}
		else
		{
			// Millimeters
			m_Program_iMoveTo_iZ = doConvertMillimetersToSteps_Z(l_dZ);
		}

		if (!m_Program_bCoordinates_AbsoluteXYZFalse_RelativeXYZTrue)
		{
			// Absolute Z mode
			m_Program_iMoveTo_iZ -= m_iMoveTo_PositionAbsolute_Z;
		}

		runProgram_LineToXYZ_RelativeInSteps(0, 0, m_Program_iMoveTo_iZ, l_bRapidLineToXYFalse_LineToXYTrue);
	}

	private void runProgram_LineToXYZ(int l_iKeyword, double l_dX, double l_dY, double l_dZ)
	{
		boolean bRapidLineToXYZFalse_LineToXYZTrue;
		int m_Program_iMoveTo_iX = 0;
		int m_Program_iMoveTo_iY = 0;
		int m_Program_iMoveTo_iZ = 0;

		switch (l_iKeyword)
		{
		case 48: // '0': rapid move
			bRapidLineToXYZFalse_LineToXYZTrue = false;
			break;
		case 49: // '1': move back to the absolute origin
			bRapidLineToXYZFalse_LineToXYZTrue = false;
			m_Program_iMoveTo_iX = -m_iMoveTo_PositionAbsolute_X;	// Relative
			m_Program_iMoveTo_iY = -m_iMoveTo_PositionAbsolute_Y;	// Relative
			m_Program_iMoveTo_iZ = -m_iMoveTo_PositionAbsolute_Z;	// Relative
			break;
		case 51: // '3': line move
			bRapidLineToXYZFalse_LineToXYZTrue = true;
			break;
		// Unknown keywords return without moving.
		default:
			return;
		}

		// Keyword 49 ignores the given coordinates and skips unit conversion and the absolute
		// offset, because the move is already the negated current position.
		if (l_iKeyword != 49)
		{
			if (!m_Program_bCoordinates_StepsFalse_MillimetersTrue)
			{
				// Steps
				m_Program_iMoveTo_iX = (int)l_dX;
				m_Program_iMoveTo_iY = (int)l_dY;
				m_Program_iMoveTo_iZ = (int)l_dZ;
			}
			else
			{
				// Millimeters
				m_Program_iMoveTo_iX = doConvertMillimetersToSteps_X(l_dX);
				m_Program_iMoveTo_iY = doConvertMillimetersToSteps_Y(l_dY);
				m_Program_iMoveTo_iZ = doConvertMillimetersToSteps_Z(l_dZ);
			}

			if (!m_Program_bCoordinates_AbsoluteXYZFalse_RelativeXYZTrue)
			{
				// Absolute XYZ mode
				m_Program_iMoveTo_iX -= m_iMoveTo_PositionAbsolute_X;
				m_Program_iMoveTo_iY -= m_iMoveTo_PositionAbsolute_Y;
				m_Program_iMoveTo_iZ -= m_iMoveTo_PositionAbsolute_Z;
			}
		}

		// If not the default plane selection, then ignore the coordinate in the inactive plane
		if ((l_iKeyword == 51) &&
			(m_Program_iPlaneSelection_XYZ0_XY1_XZ2_YZ3 != 0))
		{
			// Plane zeroing applies only to keyword 51. It runs after the absolute offset, so the
			// ignored axis does not move at all.
			switch (m_Program_iPlaneSelection_XYZ0_XY1_XZ2_YZ3)
			{
				case 1:
					// If active plane along the XY axes, then ignore the Z coordinate
					m_Program_iMoveTo_iZ = 0;
					break;
				case 2:
					// If active plane along the XZ axes, then ignore the Y coordinate
					m_Program_iMoveTo_iY = 0;
					break;
				case 3:
					// If active plane along the YZ axes, then ignore the X coordinate
					m_Program_iMoveTo_iX = 0;
					break;
				// This resets the field itself, so the invalid selection does not reach later
				// moves.
				default:
					// If a different plane than that along the XY, XZ or YZ axes, then ignore the plane selection
					m_Program_iPlaneSelection_XYZ0_XY1_XZ2_YZ3 = 0;	// Default Plane XYZ
					break;
			}
		}

		runProgram_LineToXYZ_RelativeInSteps(m_Program_iMoveTo_iX, m_Program_iMoveTo_iY, m_Program_iMoveTo_iZ, bRapidLineToXYZFalse_LineToXYZTrue);
	}
}
