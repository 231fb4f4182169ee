package net.sourceforge.galvira;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Main screen of the controller: holds the loaded program's instruction buffer, the parser's
 * position and error state, and the G-Code run modes shown in the status line.
 */
public class MainActivity extends Activity implements Runnable
{
/*	Components of the Activity	*/
	private EditText m_EditText_ValuePositionAbsolute_X = null; 
	private EditText m_EditText_ValuePositionAbsolute_Y = null; 
	private EditText m_EditText_ValuePositionAbsolute_Z = null; 
	
	private TextView m_TextView_ListUsbDevices = null;
	private TextView m_TextView_RunProgramStatusSetMode = null; 
	
	private Button m_Button_ProgramRunOneInstruction = null;
	private Button m_Button_ProgramRun = null;	
	private Button m_Button_ProgramTerminate = null;	
	
	private TextView m_TextView_PreRunLineProgram1 = null;	
	private TextView m_TextView_PreRunLineProgram2 = null;	
	private TextView m_TextView_CurrentRunLineProgram1 = null;	
	private TextView m_TextView_CurrentRunLineProgram2 = null;	
	private TextView m_TextView_PreErrorLineProgram = null;	
	private TextView m_TextView_CurrentErrorLineProgram = null;	
	
	public Activity m_ActivityUI = this;		/*	used to post work to the UI thread	*/	
	private boolean m_bNumSeparator_LocaleUSFalse_LocaleESTrue = false;	/*	false -> numbers in US format    true -> numbers in the default locale format	 */
	private boolean m_Flag_bProgramSintaxOk = false;			// flag to check if the program's sintax is correct or not
	private int m_iNumWarningsSintaxOk = 0;
	private String m_strWarningsSintaxOk = null;				// G-Code sintax warnings
	private boolean m_Flag_bUseVitualCNC = false;
	private boolean m_Flag_bConnectedToCNC = false;

/*	Implemented translated optionsMenu | optionsMenu | setupPopupMenu | settings | parameters | preferences | settingsWindow	|	*/
	private boolean m_SettingsWindow_bCoordinates_StepsFalse_MillimetersTrue;
	private boolean m_SettingsWindow_bShowDebugInfo;

/*	File open | fileChooser | file manager | file management | file selector	|	*/
	private int m_OpenFile_iFileFormat_Auto0_GCode1_GCodeScript2;

/*	G-Code Sintax Check | Parser	*/
	private int  m_textProgram_PosNextToken;
	private int  m_textProgram_LineNextToken;
	private int  m_TextProgram_PosErrorSintax;
	private int  m_textProgram_LineErrorSintax;
	
/*	Implemented [ Run Program ] | runProgram | run program | Run GCode | instruction_RunProgram		*/
    private int m_ProgramArrayInteger_Position;						/*	Current instruction in the Run Program				*/
    private int m_ProgramArrayInteger_Length;						/*	Length of the Program								*/
    private int [] m_ProgramArrayInteger_Buffer = null;				/*	Intructions of the Program							*/


    /*	Default initial Values for the Run Mode parameters	*/
    private int m_iSetRapidFeedSpeed; 
    private int m_iSetFeedSpeed; 
    private int m_iSetRotationSpeed; 

    /*	Run Mode Parameters of the G-CODE	*/
    private int m_iMoveTo_PositionAbsolute_X;									// Current network absolute position in steps
    private int m_iMoveTo_PositionAbsolute_Y;									// Current network absolute position in steps
    private int m_iMoveTo_PositionAbsolute_Z;									// Current network absolute position in steps
    private boolean m_Program_bCoordinates_StepsFalse_MillimetersTrue;			// false: Coordinates in Steps, true: Coordinates in Millimeters
    private boolean m_Program_bCoordinates_AbsoluteXYZFalse_RelativeXYZTrue;		// false: coordinates: Absolute X,Y,Z ( OIC = G90 ) | true: coordinates: Relative X,Y,Z ( OIC = G91 )
    private boolean m_Program_bCoordinates_RelativeIJKFalse_AbsoluteIJKTrue;		// false: coordinates: Relative  I,J,K  | true: coordinates: Absolute I,J,K
    private boolean m_Program_bCannedCycle_RetractToRFalse_RetractToOldZTrue;	// Canned Cycle parameter. Back off to: false => R Level / true => Old Z Level
    private int m_Program_iPlaneSelection_XYZ0_XY1_XZ2_YZ3;		// 0: XYZ | 1: XY-plane | 2: XZ-plane | 3: YZ-plane
    private int m_Program_iToolCompensation_None00_Left01_Right02;	// Cutter Compensation Left = G41, Right = G42, None G40


	/**
	 * Builds the status line from the current run modes. An out-of-range plane or tool
	 * compensation value is reset to 0 here as a side effect, so this call also repairs those
	 * fields.
	 */
	private String getStringRunProgramStatusSetMode()
	{
		String strStatusValues;

		if ( m_Program_bCoordinates_AbsoluteXYZFalse_RelativeXYZTrue == false )		strStatusValues = getString( R.string.strTextView_Status_Abs_XYZ ); else strStatusValues = getString( R.string.strTextView_Status_Rel_XYZ );			
		if ( m_Program_bCoordinates_RelativeIJKFalse_AbsoluteIJKTrue == false )		strStatusValues += " | " + getString( R.string.strTextView_Status_Rel_IJK ); else strStatusValues += " | " + getString( R.string.strTextView_Status_Abs_IJK );
		if ( m_Program_bCoordinates_StepsFalse_MillimetersTrue == false )			strStatusValues += " | " + getString( R.string.strTextView_Status_Steps ); else strStatusValues += " | " + getString( R.string.strTextView_Status_mm );
		switch( m_Program_iPlaneSelection_XYZ0_XY1_XZ2_YZ3 )
		{
		case 0:
			strStatusValues += " | " + getString( R.string.strTextView_Status_PlaneSelectionXYZ );
			break;
			
		case 1:
			strStatusValues += " | " + getString( R.string.strTextView_Status_PlaneSelectionXY );
			break;
			
		case 2:
			strStatusValues += " | " + getString( R.string.strTextView_Status_PlaneSelectionXZ );
			break;
			
		case 3:
			strStatusValues += " | " + getString( R.string.strTextView_Status_PlaneSelectionYZ );
			break;
			
		// Any plane value outside 0..3 is forced back to XYZ, so the text shown always matches the
		// stored value.
		default:
			m_Program_iPlaneSelection_XYZ0_XY1_XZ2_YZ3 = 0;
			strStatusValues += " | " + getString( R.string.strTextView_Status_PlaneSelectionXYZ );
			break;
		}
		if ( m_Program_bCannedCycle_RetractToRFalse_RetractToOldZTrue == false ) 	strStatusValues += " | " + getString( R.string.strTextView_Status_CannedCycleRetractToR ); else strStatusValues += " | " + getString( R.string.strTextView_Status_CannedCycleRetractToOldZ );
		// The line break puts the speeds on a second line, below the coordinate and plane modes.
		strStatusValues += String.format( " |\n%s=%d", getString( R.string.strTextView_Status_RapidFeedSpeed ), m_iSetRapidFeedSpeed );
		strStatusValues += String.format( " | %s=%d", getString( R.string.strTextView_Status_FeedSpeed ), m_iSetFeedSpeed );
		switch( m_Program_iToolCompensation_None00_Left01_Right02 )
		{
		case 0:
			strStatusValues += " | " + getString( R.string.strTextView_Status_ToolCompensationNone );
			break;
			
		case 1:
			strStatusValues += " | " + getString( R.string.strTextView_Status_ToolCompensationLeft );
			break;
			
		case 2:
			strStatusValues += " | " + getString( R.string.strTextView_Status_ToolCompensationRight );
			break;
			
		// Unknown compensation codes fall back to None, the same as G40.
		default:
			m_Program_iToolCompensation_None00_Left01_Right02 = 0;
			strStatusValues += " | " + getString( R.string.strTextView_Status_ToolCompensationNone );
			break;		
		}
		return strStatusValues;
	}


	
	// sets the initial values to run the program	
	protected void setDefaultRunInitialValues()
	{
        m_iSetRapidFeedSpeed = 100;
        m_iSetFeedSpeed = 50;
        m_iSetRotationSpeed = 100;
        // The program starts in the units chosen in the settings window. Later G-Code unit changes
        // only alter the m_Program_ copy.
        m_Program_bCoordinates_StepsFalse_MillimetersTrue = m_SettingsWindow_bCoordinates_StepsFalse_MillimetersTrue;
        m_Program_bCoordinates_AbsoluteXYZFalse_RelativeXYZTrue = false;
        m_Program_bCoordinates_RelativeIJKFalse_AbsoluteIJKTrue = false;
        m_Program_iPlaneSelection_XYZ0_XY1_XZ2_YZ3 = 0;
        m_Program_iToolCompensation_None00_Left01_Right02 = 0;
        m_Program_bCannedCycle_RetractToRFalse_RetractToOldZTrue = false;

		// Mode fields are set on the calling thread. View updates are posted to the UI thread
		// because views may only be touched there.
		m_ActivityUI.runOnUiThread( new Runnable()
		{
			@Override public void run()
			{
		        // The display follows the settings window's units, not the program's current mode.
		        // The stored positions are not reset here, so the last position is shown again.
		        if ( m_SettingsWindow_bCoordinates_StepsFalse_MillimetersTrue == false )
		        {
					// US format always groups with commas, for example 1234567 steps shows as
					// "1,234,567". The other branch uses the device's default locale separators.
					if ( m_bNumSeparator_LocaleUSFalse_LocaleESTrue == false )
					{
						m_EditText_ValuePositionAbsolute_X.setText( String.format( java.util.Locale.US, "%,d", m_iMoveTo_PositionAbsolute_X ) );
						m_EditText_ValuePositionAbsolute_Y.setText( String.format( java.util.Locale.US, "%,d", m_iMoveTo_PositionAbsolute_Y ) );
						m_EditText_ValuePositionAbsolute_Z.setText( String.format( java.util.Locale.US, "%,d", m_iMoveTo_PositionAbsolute_Z ) );
					}
					else
					{
						m_EditText_ValuePositionAbsolute_X.setText( String.format( "%,d", m_iMoveTo_PositionAbsolute_X ) );
						m_EditText_ValuePositionAbsolute_Y.setText( String.format( "%,d", m_iMoveTo_PositionAbsolute_Y ) );
						m_EditText_ValuePositionAbsolute_Z.setText( String.format( "%,d", m_iMoveTo_PositionAbsolute_Z ) );
					}
		        }
		        else
		        {
					if ( m_bNumSeparator_LocaleUSFalse_LocaleESTrue == false )
					{
						float fMillimeters;
						String strNumber;
						// Millimeters are narrowed to float before formatting to 4 decimals, for
						// example 12.5 shows as "12.5000".
						fMillimeters = (float)doConvertStepsToMillimeters_X( m_iMoveTo_PositionAbsolute_X );
						strNumber = String.format( java.util.Locale.US, "%,.4f", fMillimeters );
						m_EditText_ValuePositionAbsolute_X.setText( strNumber );
						fMillimeters = (float)doConvertStepsToMillimeters_Y( m_iMoveTo_PositionAbsolute_Y );
						strNumber = String.format( java.util.Locale.US, "%,.4f", fMillimeters );
						m_EditText_ValuePositionAbsolute_Y.setText( strNumber );
						fMillimeters = (float)doConvertStepsToMillimeters_Z( m_iMoveTo_PositionAbsolute_Z );
						strNumber = String.format( java.util.Locale.US, "%,.4f", fMillimeters );
						m_EditText_ValuePositionAbsolute_Z.setText( strNumber );
					}
					else
					{
						float fMillimeters;
						String strNumber;
						fMillimeters = (float)doConvertStepsToMillimeters_X( m_iMoveTo_PositionAbsolute_X );
						strNumber = String.format( "%,.4f", fMillimeters );
						m_EditText_ValuePositionAbsolute_X.setText( strNumber );
						fMillimeters = (float)doConvertStepsToMillimeters_Y( m_iMoveTo_PositionAbsolute_Y );
						strNumber = String.format( "%,.4f", fMillimeters );
						m_EditText_ValuePositionAbsolute_Y.setText( strNumber );
						fMillimeters = (float)doConvertStepsToMillimeters_Z( m_iMoveTo_PositionAbsolute_Z );
						strNumber = String.format( "%,.4f", fMillimeters );
						m_EditText_ValuePositionAbsolute_Z.setText( strNumber );
					}		        	
		        }
		        m_TextView_RunProgramStatusSetMode.setText( getStringRunProgramStatusSetMode());
	        }
		} );
		usbThreadWaitForUpdateScreenInformation();

    	// The USB device list is blanked only for the virtual CNC with debug info on.
    	if ( m_Flag_bUseVitualCNC == true && m_SettingsWindow_bShowDebugInfo == true )
		{
			m_ActivityUI.runOnUiThread( new Runnable()
			{
				@Override public void run()
				{
					m_TextView_ListUsbDevices.setText( "" );
        		}
        	} );
    		usbThreadWaitForUpdateScreenInformation();	
		}
	    
	}

	/**
	 * Parses the loaded text with the parser picked by the file format, stores the result in
	 * m_Flag_bProgramSintaxOk, then updates highlights, buttons and the result dialog. It sets
	 * views directly, so it must run on the UI thread.
	 */
	protected void checkSintaxProgram()
	{
		boolean bSintaxParser_gCodeFalse_gCodeScriptTrue;
		
		switch ( m_OpenFile_iFileFormat_Auto0_GCode1_GCodeScript2 )
		{
			case 0:		/* Auto: gCode | gCodeScript	*/
				if ( m_Flag_bUseVitualCNC == true )
				{
					m_TextView_ListUsbDevices.setText( R.string.strTextView_ListUsbDevices );
				}
				bSintaxParser_gCodeFalse_gCodeScriptTrue = true;
				m_Flag_bProgramSintaxOk = gCodeScript_sintaxParser();
				// Auto mode tries the gCodeScript parser first. It falls back to plain gCode only
				// when that parse failed without producing any instruction. A script failure after
				// some instructions were emitted is reported as a gCodeScript error.
				if ( m_Flag_bProgramSintaxOk == false && m_ProgramArrayInteger_Length == 0 )
				{
					if ( m_Flag_bUseVitualCNC == true )
					{
						m_TextView_ListUsbDevices.setText( R.string.strTextView_ListUsbDevices );
					}
					bSintaxParser_gCodeFalse_gCodeScriptTrue = false;
					m_Flag_bProgramSintaxOk = gCode_sintaxParser();
				}
				break;
				
			case 1:		/* gCode	*/
				if ( m_Flag_bUseVitualCNC == true )
				{
					m_TextView_ListUsbDevices.setText( R.string.strTextView_ListUsbDevices );
				}
				bSintaxParser_gCodeFalse_gCodeScriptTrue = false;
				m_Flag_bProgramSintaxOk = gCode_sintaxParser();
				break;
				
			case 2:		/* gCodeScript	*/
				if ( m_Flag_bUseVitualCNC == true )
				{
					m_TextView_ListUsbDevices.setText( R.string.strTextView_ListUsbDevices );
				}
				bSintaxParser_gCodeFalse_gCodeScriptTrue = true;
				m_Flag_bProgramSintaxOk = gCodeScript_sintaxParser();			
				break;

			// An unknown format value is reset to Auto and handled exactly like case 0.
			default:
				m_OpenFile_iFileFormat_Auto0_GCode1_GCodeScript2 = 0;
				if ( m_Flag_bUseVitualCNC == true )
				{
					m_TextView_ListUsbDevices.setText( R.string.strTextView_ListUsbDevices );
				}
				bSintaxParser_gCodeFalse_gCodeScriptTrue = true;
				m_Flag_bProgramSintaxOk = gCodeScript_sintaxParser();
				if ( m_Flag_bProgramSintaxOk == false && m_ProgramArrayInteger_Length == 0 )
				{
					if ( m_Flag_bUseVitualCNC == true )
					{
						m_TextView_ListUsbDevices.setText( R.string.strTextView_ListUsbDevices );
					}
					bSintaxParser_gCodeFalse_gCodeScriptTrue = false;
					m_Flag_bProgramSintaxOk = gCode_sintaxParser();
				}
				break;
		}
		
		// A parse that succeeds but yields no instructions counts as a failure, so the run buttons
		// are never enabled for an empty program.
		if ( m_Flag_bProgramSintaxOk == true && m_ProgramArrayInteger_Length == 0 )
		{
			m_Flag_bProgramSintaxOk = false;
		}
		
		
		if ( m_Flag_bProgramSintaxOk == false )
		{
			// Parser positions are 0-based. The stored error line and position are 1-based for
			// display.
			m_textProgram_LineErrorSintax = m_textProgram_LineNextToken + 1;
			m_TextProgram_PosErrorSintax = m_textProgram_PosNextToken + 1;
		}
		if ( m_Flag_bProgramSintaxOk == false )		// if sintaxParser finds a mistake then display a message
		{
			m_TextView_PreRunLineProgram1.setBackgroundColor( Color.TRANSPARENT );
			m_TextView_PreRunLineProgram2.setBackgroundColor( Color.TRANSPARENT );
			m_TextView_CurrentRunLineProgram1.setBackgroundColor( Color.TRANSPARENT );
			m_TextView_CurrentRunLineProgram2.setBackgroundColor( Color.TRANSPARENT );
			m_Button_ProgramRun.setEnabled(false);
			m_Button_ProgramRunOneInstruction.setEnabled(false);
			m_TextView_PreErrorLineProgram.setText( "" );
			// The pre-error view paints red only when the error is on the first line. Otherwise it
			// stays transparent and serves as padding.
			if ( m_textProgram_LineErrorSintax <= 1 )
			{
				m_TextView_PreErrorLineProgram.setBackgroundColor( Color.RED );
			}
			else
			{
				m_TextView_PreErrorLineProgram.setBackgroundColor( Color.TRANSPARENT );
			}
			for ( int iNumNewLine = 2; iNumNewLine < m_textProgram_LineErrorSintax; iNumNewLine += 1 )
			{
				m_TextView_PreErrorLineProgram.append( "\n" );
			}			
			m_TextView_CurrentErrorLineProgram.setBackgroundColor( Color.RED );
			if ( bSintaxParser_gCodeFalse_gCodeScriptTrue == false )
			{
				Bundle oBundle_Args = new Bundle();
				// The G-Code list is appended only when there are warnings. The gCodeScript
				// messages never report warnings.
				if ( m_iNumWarningsSintaxOk == 0 )
				{
					oBundle_Args.putCharSequence( "1", String.format( "%s %d\n%s %s - Warnings: %d", getString( R.string.strMessage_CheckSintaxErrorInLine ), m_textProgram_LineErrorSintax, getString( R.string.strTextView_LabelFileFormat ), getString( R.string.strRadioButton_FileFormatGCode ), m_iNumWarningsSintaxOk  ) );
				}
				else
				{
					oBundle_Args.putCharSequence( "1", String.format( "%s %d\n%s %s - Warnings: %d - G-Codes:\n%s", getString( R.string.strMessage_CheckSintaxErrorInLine ), m_textProgram_LineErrorSintax, getString( R.string.strTextView_LabelFileFormat ), getString( R.string.strRadioButton_FileFormatGCode ), m_iNumWarningsSintaxOk, m_strWarningsSintaxOk  ) );
				}
				// removeDialog discards the cached managed dialog, so showDialog rebuilds it with
				// the new bundle text instead of showing the old message.
				removeDialog( 1 );
				showDialog(1, oBundle_Args );
				return;			
			}
			else
			{
				Bundle oBundle_Args = new Bundle();
				oBundle_Args.putCharSequence( "1", String.format( "%s %d\n%s %s", getString( R.string.strMessage_CheckSintaxErrorInLine ), m_textProgram_LineErrorSintax, getString( R.string.strTextView_LabelFileFormat ), getString( R.string.strRadioButton_FileFormatGCodeScript ) ) );
				removeDialog( 1 );
				showDialog(1, oBundle_Args );
				return;			
			}
		}
		else
		{
			m_TextView_PreErrorLineProgram.setText( "" );
			m_TextView_PreErrorLineProgram.setBackgroundColor( Color.TRANSPARENT );
			m_TextView_CurrentErrorLineProgram.setBackgroundColor( Color.TRANSPARENT );
			m_TextView_PreRunLineProgram1.setBackgroundColor( Color.TRANSPARENT );
			m_TextView_PreRunLineProgram2.setBackgroundColor( Color.TRANSPARENT );
			m_TextView_CurrentRunLineProgram1.setBackgroundColor( Color.TRANSPARENT );
			m_TextView_CurrentRunLineProgram2.setBackgroundColor( Color.TRANSPARENT );
			if ( m_ProgramArrayInteger_Length > 0 )
			{
				int iNextLineRunIni, iNextLineRunWidth;
				
				// each instruction packs the line start (value / 256) and its width (value % 256)
				iNextLineRunIni = m_ProgramArrayInteger_Buffer[ 0 ];
				// Worked example: 2563 gives width 2563 % 256 = 3 and start 2563 / 256 = 10.
				// Widths are therefore limited to 0..255.
				iNextLineRunWidth = iNextLineRunIni % 256;
				iNextLineRunIni /= 256;
				runProgram_HighlightNextInstruction( iNextLineRunIni, iNextLineRunWidth );
			}
			// The first instruction is highlighted before the run position is reset, so the screen
			// shows where a run will begin.
			m_ProgramArrayInteger_Position = 0;					// Current instruction run
			setDefaultRunInitialValues();
	        if ( m_Flag_bUseVitualCNC == true )
			{
				m_Button_ProgramRun.setEnabled(true);
				m_Button_ProgramRunOneInstruction.setEnabled(true);
				m_Button_ProgramTerminate.setEnabled( false );	
			}
	        else
	        {
				// With a real CNC that is not connected, the buttons are left in whatever state
				// they already had.
				if ( m_Flag_bConnectedToCNC == true )
		        {
					m_Button_ProgramRun.setEnabled(true);
					m_Button_ProgramRunOneInstruction.setEnabled(true);
					m_Button_ProgramTerminate.setEnabled( false );	
		        }				
	        }
	        if ( bSintaxParser_gCodeFalse_gCodeScriptTrue == false )
			{
				Bundle oBundle_Args = new Bundle();
				if ( m_iNumWarningsSintaxOk == 0 )
				{
					oBundle_Args.putCharSequence( "1", String.format( "%s\n%s %s - Warnings: %d", getString( R.string.strMessage_CheckSintaxOk ), getString( R.string.strTextView_LabelFileFormat ), getString( R.string.strRadioButton_FileFormatGCode ), m_iNumWarningsSintaxOk  ) );
				}
				else
				{
					oBundle_Args.putCharSequence( "1", String.format( "%s\n%s %s - Warnings: %d - G-Codes:\n%s", getString( R.string.strMessage_CheckSintaxOk ), getString( R.string.strTextView_LabelFileFormat ), getString( R.string.strRadioButton_FileFormatGCode ), m_iNumWarningsSintaxOk, m_strWarningsSintaxOk  ) );
				}
				removeDialog( 1 );
				showDialog(1, oBundle_Args );
			}
			else
			{
				Bundle oBundle_Args = new Bundle();
				oBundle_Args.putCharSequence( "1", String.format( "%s\n%s %s", getString( R.string.strMessage_CheckSintaxOk ), getString( R.string.strTextView_LabelFileFormat ), getString( R.string.strRadioButton_FileFormatGCodeScript ) ) );
				removeDialog( 1 );
				showDialog(1, oBundle_Args );
			}
		}
	}

}
