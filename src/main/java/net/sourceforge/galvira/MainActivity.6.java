package net.sourceforge.galvira;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import java.util.Locale;

/**
 * Activity that runs a CNC program held as packed integer records plus a parallel double array.
 * runProgramNextInstruction is written to run off the UI thread. Every view change is posted with
 * runOnUiThread, most posts are followed by usbThreadWaitForUpdateScreenInformation, and the timed
 * pause blocks with Thread.sleep.
 */
public class MainActivity extends Activity implements Runnable
{
    //Components View of main view (screen).
    private Button m_Button_VitualRealCNC = null;
    /**
     * X position field. Case 30 sets its input type to signed integers and case 31 to signed
     * decimals, so the keyboard matches the active unit.
     */
    private EditText m_EditText_ValuePositionAbsolute_X = null;
    /**
     * Unit label for X. It switches between the steps and mm strings together with the input type
     * of the field above.
     */
    private TextView m_TextView_LabelMeasure_X = null;
    /**
     * Y position field. Cases 30 and 31 change it exactly like the X field.
     */
    private EditText m_EditText_ValuePositionAbsolute_Y = null;
    private TextView m_TextView_LabelMeasure_Y = null;
    /**
     * Z position field. Cases 30 and 31 change it exactly like the X field.
     */
    private EditText m_EditText_ValuePositionAbsolute_Z = null;
    private TextView m_TextView_LabelMeasure_Z = null;
    /**
     * Scrolled to the line height times the line count plus a small margin after each debug write,
     * so the newest entry stays in view.
     */
    private ScrollView m_ScrollView_Info = null;
    /**
     * Debug log of the running program. Entries are written only in virtual mode with debug info
     * on, except the RUN ERROR line from unknown instructions, which is always appended.
     */
    private TextView m_TextView_ListUsbDevices = null;
    /**
     * Status line, rebuilt from getStringRunProgramStatusSetMode after every unit, mode, plane,
     * speed or canned-cycle change unless the display mode is 3.
     */
    private TextView m_TextView_RunProgramStatusSetMode = null;
    private Button m_Button_OpenCNCProgram = null;
    private Button m_Button_ProgramRunOneInstruction = null;
    private Button m_Button_ProgramRun = null;
    /**
     * Hidden whenever a pause begins (cases 40, 42, 43), and replaced by the centred text below.
     * Only the timed pause in case 43 makes it visible again in this method.
     */
    private Button m_Button_ProgramPause = null;
    /**
     * The centred pause text takes the place of the Pause button while the run is held.
     */
    private TextView m_TextView_ProgramPausePressed = null;
    /**
     * Disabled by EndProgram (case 44) together with every other run button.
     */
    private Button m_Button_ProgramTerminate = null;
    /**
     * This and the three views below lose their highlight, set to transparent, once the last
     * record has run.
     */
    private TextView m_TextView_PreRunLineProgram1 = null;
    private TextView m_TextView_PreRunLineProgram2 = null;
    private TextView m_TextView_CurrentRunLineProgram1 = null;
    private TextView m_TextView_CurrentRunLineProgram2 = null;

    //Declare variables for the activity (ui) and the thread (usb).
    public Activity m_ActivityUI = this;

    /**
     * Starts at 0. While it is 0, every scrollTo goes to offset 0 and the log does not follow new
     * lines. Example: 20 px per line, 12 lines and a margin of 2 give 20 * 14 = 280 px.
     */
    private int m_iHeightInPixelsOneProgramLine = 0;			        //Height in pixels that has a line of code program in ListUsbDevices (TextView). Used to scroll the information window.
    /**
     * With false, the position fields are formatted with Locale.US, so 1234.5 mm reads 1,234.5000.
     * With true, the device default locale supplies the grouping and decimal marks. The debug log
     * does not use this flag.
     */
    private boolean m_bNumSeparator_LocaleUSFalse_LocaleESTrue = false;	//Boolean to control that I use separator "." or "," in the coordinates.

    //State of the run (5 = end program function).
    private int m_iFlag_StatusRun = 0;

    /**
     * Debug lines are written only when this and m_SettingsWindow_bShowDebugInfo are both true.
     * The machine-state changes in each case happen either way.
     */
    private boolean m_Flag_bUseVitualCNC = false;       //Value to state (false = Use Real CNC Machine, true = Use Virtual CNC Machine).
    /**
     * Case 44 clears this and the three run flags below together with the paused flag, so the run
     * is fully stopped in one step.
     */
    private boolean m_Flag_BoolOneSend = false;                                         //Flag to state (send one instruction to execute).
    private boolean m_Flag_BoolContinuousSendRun = false;                               //Flag to state (send program lines continuously to execute).
    private boolean m_Flag_BoolRunProgramOneInstruction = false;			            //Flag to state (run one instruction of the program).
    private boolean m_Flag_BoolRunProgramAll = false;			                        //Flag to state (run all the program).

    //Control run/paused run program.
    private boolean m_Flag_BoolRunPaused = false;                                       //Flag that pauses the run of the program.

    //Variables for Settings Activity.
    private boolean  m_SettingsWindow_bCoordinates_StepsFalse_MillimetersTrue;         //Settings ---> Coordinates (steps/millimeters), boolean with state.
    /**
     * Read only inside a check of m_Flag_bUseVitualCNC, so with a real machine no RUN lines are
     * logged even when this is true.
     */
    private boolean  m_SettingsWindow_bShowDebugInfo;                                   //Settings ---> Show debug information, boolean with state.
    /**
     * Mode 3 skips the status line, the coordinate fields, the highlight and the debug text. The
     * pause indicator, the EndProgram button state, the RUN ERROR line and the finish dialog are
     * still updated. Mode 1 also calls putExecutionDisplayModeVars after a millimetre coordinate
     * refresh.
     */
    private int      m_SettingsWindow_iChooseExecutionDisplayMode;                      //Execution display mode, 3 -> None information.

    //Variables of the code program to run.
    private int m_ProgramArrayInteger_Position;                                         //Position of the ProgramArrayInteger (integer code to run) that is running.
    /**
     * m_ProgramArrayInteger_Position is the start of the next record, and this field is the start
     * of the record being run. Both are element indexes, and they step by 3 from 0.
     */
    private int m_ProgramArrayInteger_PositionOld;                                      //Old position of the ProgramArrayInteger (integer code to run) that is running.
    /**
     * Counts int elements, not instructions. Four instructions span 12 elements.
     */
    private int m_ProgramArrayInteger_Length;                                           //Length of the ProgramArrayInteger (integer code to run).
    /**
     * A flat list of 3-element records. Element 0 holds the record's text position as start * 256
     * + width. Element 1 holds the instruction number. Element 2 holds either the value itself
     * (cases 40, 43, 45, 46, 47) or the index of the first parameter in
     * m_ProgramArrayDouble_Buffer.
     */
    private int m_ProgramArrayInteger_Buffer[];                                         //Buffer with the ProgramArrayInteger (integer code to run).
    /**
     * Parameters of motion, arc, circle and drill instructions, stored one after another from the
     * index in element 2. Line moves use three, IJ/IK/JK arcs four, radius arcs three, circles
     * two, and drill cycles four to six.
     */
    private double m_ProgramArrayDouble_Buffer[];				                        //Buffer with the ProgramArrayDouble (double parameters of the code to run).

    //Speeds of the motors (axisXYZ).
    private int m_iSetRapidFeedSpeed;                                                   //Rapid feed speed.
    /**
     * This field and its two neighbours are set straight from element 2 of cases 45, 46 and 47, as
     * plain ints with no range check.
     */
    private int m_iSetFeedSpeed;                                                        //Feed speed.
    private int m_iSetRotationSpeed;                                                    //Spindle rotation speed.

    /**
     * Kept in steps whatever unit is shown. Case 31 converts them only for display, and case 29
     * sets all three to 0.
     */
    private int m_iMoveTo_PositionAbsolute_X;                                           //Position Absolute Instantaneous of the Stepper Motor X in steps (axis X).
    private int m_iMoveTo_PositionAbsolute_Y;                                           //Position Absolute Instantaneous of the Stepper Motor Y in steps (axis Y).
    private int m_iMoveTo_PositionAbsolute_Z;			                                //Position Absolute Instantaneous of the Stepper Motor Z in steps (axis Z).

    //Declare variables of the code program.
    //Coordinate system work (coordinates relative or absolute, step or millimeters).
    /**************************************************************/
    private boolean m_Program_bCoordinates_StepsFalse_MillimetersTrue;                  //Program run ---> Coordinate system work, boolean steps or millimeters with state.
    /**
     * Case 32 sets this false and case 33 sets it true. The IJK flag below uses the opposite
     * sense.
     */
    private boolean m_Program_bCoordinates_AbsoluteXYZFalse_RelativeXYZTrue;            //Program run ---> Coordinate system work (coordinates relative or absolute, XYZ), boolean absolute or relative with state.
    /**
     * Case 34 sets this true, meaning absolute, and case 35 sets it false, meaning relative.
     */
    private boolean m_Program_bCoordinates_RelativeIJKFalse_AbsoluteIJKTrue;           //Program run ---> Coordinate system work (coordinates relative or absolute, IJK), boolean relative or absolute with state.
    /**
     * Only case 71 sets this true. Cases 70 and 72 both set it false.
     */
    private boolean m_Program_bCannedCycle_RetractToRFalse_RetractToOldZTrue;           //Program run ---> Retract motion mode in canned cycles (old Z or R plane), boolean to state.
    /**
     * Cases 36 to 39 write it, and only the values 0 to 3.
     */
    private int m_Program_iPlaneSelection_XYZ0_XY1_XZ2_YZ3;                             //Plane selection from (XY = 1, XZ = 2, YZ = 3, none = 0)
    /**************************************************************/

    /**
     * Method advances row to execute.
     */
    protected void runProgramNextInstruction()
    {
        //Is EOF program ?
        if ( (m_ProgramArrayInteger_Position + 3) > m_ProgramArrayInteger_Length )
        {
            // This branch is taken when fewer than 3 elements remain, so no whole record is left.
            // Example: with length 12, position 12 gives 15 > 12 and the program ends. With length
            // 13, the single trailing element at 12 is never run. The position is not moved here,
            // so every further call comes back to this branch and shows the dialog again.
            m_ActivityUI.runOnUiThread(new Runnable()
            {
                public void run()
                {
                    //Creates an AlertDialog telling that the program finished.
                    String strMessage = getString(R.string.strMessage_ProgramFinished);
                    // strMessage is used as a format string with the button label as its only
                    // argument. A literal percent sign in that resource would have to be written
                    // as %%.
                    String strButton = getString(R.string.strButton_ProgramRestart);
                    Bundle oBundle_Args = new Bundle();
                    // Key "1" carries the formatted text for dialog id 1.
                    oBundle_Args.putCharSequence("1", String.format(strMessage,strButton));
                    // Dialog 1 is a managed dialog and is kept per id once it has been built.
                    // Removing it first makes showDialog build it again from this Bundle, so it
                    // cannot reuse text from an earlier show.
                    MainActivity.this.removeDialog(1);
                    MainActivity.this.showDialog(1,oBundle_Args);
                }
            });
            // Pairs the dialog post with the interpreter-side wait, as after every other screen
            // update in this method.
            usbThreadWaitForUpdateScreenInformation();
        }
        else
        {
            //Each instruction takes 3 elements: [0] unused here, [1] instruction number, [2] parameter or index of the parameters in m_ProgramArrayDouble_Buffer.
            //Set previous program code instruction position and advance to the next one.
            m_ProgramArrayInteger_PositionOld = m_ProgramArrayInteger_Position;
            // The position moves forward before the instruction runs. When a case pauses (40, 42)
            // or waits (43), m_ProgramArrayInteger_Position already points at the following
            // record, so the run resumes there and the current instruction is not repeated.
            m_ProgramArrayInteger_Position = (m_ProgramArrayInteger_Position + 3);

            //Is the first instruction program to run (position = 0) ? ---> Set default initial values for run program.
            if (m_ProgramArrayInteger_PositionOld == 0)
            {
                // Only the record at element 0 triggers this. Starting again from position 0
                // resets the run state before the first instruction. Stepping on from any later
                // position keeps the units, modes, plane and speeds set so far.
                setDefaultRunInitialValues();
            }

            //Call subroutine instruction depending on instruction NUMBER.
            int iParam; //Local variable for cases 43, 45, 46, 47.
            // Element 1 of the current record picks the case. Numbers without a case fall to
            // default, and that includes 41, which sits between the two pause cases and has none.
            // Every case reads its own data through m_ProgramArrayInteger_PositionOld, because
            // m_ProgramArrayInteger_Position has already moved past this record.
            switch(m_ProgramArrayInteger_Buffer[m_ProgramArrayInteger_PositionOld + 1])
            {
                //******************************************************
                //Define and initial values and general CNC instructions
                case 29:    //  ResetMachineCoordinateOrigin();
                {
                    //Set coordinates real set to origin point (0,0,0) of the stepper motors.
                    m_iMoveTo_PositionAbsolute_X = 0;
                    m_iMoveTo_PositionAbsolute_Y = 0;
                    m_iMoveTo_PositionAbsolute_Z = 0;

                    // Only the screen refresh depends on the display mode. The three positions
                    // above are zeroed in every mode.
                    if (m_SettingsWindow_iChooseExecutionDisplayMode != 3)
                    {	//Not execute if m_SettingsWindow_iChooseExecutionDisplayMode == 3  (N - None information).
                        // The fields are read when the UI thread runs this, and they were set to 0
                        // before the post.
                        m_ActivityUI.runOnUiThread(new Runnable()
                        {
                            public void run()
                            {
                                //Update absolute coordinates values on the screen.
                                //Is Coordinates (steps)
                                if (m_SettingsWindow_bCoordinates_StepsFalse_MillimetersTrue == false)
                                {
                                    // Steps or mm are chosen here by the window setting, not by
                                    // m_Program_bCoordinates_StepsFalse_MillimetersTrue. Cases 30
                                    // and 31 always set both together.
                                    try
                                    {	//NOTE: if (m_bNumSeparator_LocaleUSFalse_LocaleESTrue == true) --> default locale separators, else --> US separators.
                                        if (m_bNumSeparator_LocaleUSFalse_LocaleESTrue == false)
                                        {
                                            // %,d groups thousands, so 12345 becomes 12,345. After
                                            // the reset all three fields read 0.
                                            m_EditText_ValuePositionAbsolute_X.setText(String.format(Locale.US, "%,d", m_iMoveTo_PositionAbsolute_X));
                                            m_EditText_ValuePositionAbsolute_Y.setText(String.format(Locale.US, "%,d", m_iMoveTo_PositionAbsolute_Y));
                                            m_EditText_ValuePositionAbsolute_Z.setText(String.format(Locale.US, "%,d", m_iMoveTo_PositionAbsolute_Z));
                                        }
                                        else
                                        {
                                            // With no locale argument, String.format uses the
                                            // device default locale for the grouping mark.
                                            m_EditText_ValuePositionAbsolute_X.setText(String.format("%,d", m_iMoveTo_PositionAbsolute_X));
                                            m_EditText_ValuePositionAbsolute_Y.setText(String.format("%,d", m_iMoveTo_PositionAbsolute_Y));
                                            m_EditText_ValuePositionAbsolute_Z.setText(String.format("%,d", m_iMoveTo_PositionAbsolute_Z));
                                        }
                                    }
                                    catch (Exception e)
                                    {
                                        //Ignore errors updating the screen.
                                    }
                                }
                                else
                                {   //Is coordinates in mm.
                                    try
                                    {
                                        float fMillimeters;
                                        //NOTE: if (m_bNumSeparator_LocaleUSFalse_LocaleESTrue == true) --> default locale separators, else --> US separators.
                                        String strNumber;
                                        if (m_bNumSeparator_LocaleUSFalse_LocaleESTrue == false)
                                        {
                                            // In millimetre mode the raw step counts are shown
                                            // here, without doConvertStepsToMillimeters. That
                                            // gives the right text only because all three were
                                            // just set to 0, so each field reads 0.0000.
                                            fMillimeters = m_iMoveTo_PositionAbsolute_X;
                                            // %,.4f always shows four decimals: 0 prints as 0.0000
                                            // and 1234.5 as 1,234.5000.
                                            strNumber = String.format(Locale.US, "%,.4f", fMillimeters);
                                            m_EditText_ValuePositionAbsolute_X.setText(strNumber);
                                            fMillimeters = m_iMoveTo_PositionAbsolute_Y;
                                            strNumber = String.format(Locale.US, "%,.4f", fMillimeters);
                                            m_EditText_ValuePositionAbsolute_Y.setText(strNumber);
                                            fMillimeters = m_iMoveTo_PositionAbsolute_Z;
                                            strNumber = String.format(Locale.US, "%,.4f", fMillimeters);
                                            m_EditText_ValuePositionAbsolute_Z.setText(strNumber);
                                        }
                                        else
                                        {
                                            fMillimeters = m_iMoveTo_PositionAbsolute_X;
                                            strNumber = String.format("%,.4f", fMillimeters);
                                            m_EditText_ValuePositionAbsolute_X.setText(strNumber);
                                            fMillimeters = m_iMoveTo_PositionAbsolute_Y;
                                            strNumber = String.format("%,.4f", fMillimeters);
                                            m_EditText_ValuePositionAbsolute_Y.setText(strNumber);
                                            fMillimeters = m_iMoveTo_PositionAbsolute_Z;
                                            strNumber = String.format("%,.4f", fMillimeters);
                                            m_EditText_ValuePositionAbsolute_Z.setText(strNumber);
                                        }

                                        // Display mode 1 also refreshes the execution variables,
                                        // and only on this millimetre path.
                                        if (m_SettingsWindow_iChooseExecutionDisplayMode == 1)
                                        {
                                            putExecutionDisplayModeVars();
                                        }
                                    }
                                    catch (Exception e)
                                    {
                                        //Ignore errors updating the screen.
                                    }
                                }
                            }
                        });
                        usbThreadWaitForUpdateScreenInformation();

                        //Show debug information on the “ListUsbDevices” window.
                        /***********************************************************************************************/
                        if (m_Flag_bUseVitualCNC)
                        {
                            // The entry ends in a blank line. Both lines count in getLineCount,
                            // and the + 2 below adds a further margin.
                            if (m_SettingsWindow_bShowDebugInfo)
                            {
                                m_ActivityUI.runOnUiThread(new Runnable()
                                {
                                    public void run()
                                    {
                                        int iNumLines;

                                        m_TextView_ListUsbDevices.append("RUN ResetMachineCoordinateOrigin();\n\n");
                                        // Example: 10 lines at 18 px scroll to 18 * (10 + 2) = 216
                                        // px.
                                        iNumLines = m_TextView_ListUsbDevices.getLineCount() + 2;
                                        m_ScrollView_Info.scrollTo(0, m_iHeightInPixelsOneProgramLine * iNumLines);
                                    }
                                });
                                usbThreadWaitForUpdateScreenInformation();
                            }
                        }
                        /***********************************************************************************************/
                    }
                    break;
                }

                //***Set coordinates in Steps.
                case 30:	//SetCoordinatesInSteps();
                {
                    // The display unit and the program unit change together, so the fields and the
                    // debug log both use steps from here on.
                    m_SettingsWindow_bCoordinates_StepsFalse_MillimetersTrue = false;
                    m_Program_bCoordinates_StepsFalse_MillimetersTrue = false;

                    if (m_SettingsWindow_iChooseExecutionDisplayMode != 3)
                    {	//Not execute if m_SettingsWindow_iChooseExecutionDisplayMode == 3  (N - None information).
                        m_ActivityUI.runOnUiThread(new Runnable()
                        {
                            public void run()
                            {
                                // Signed whole numbers only. Positions are whole step counts in
                                // this mode, so no decimal point is offered.
                                m_EditText_ValuePositionAbsolute_X.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED );
                                m_EditText_ValuePositionAbsolute_Y.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED );
                                m_EditText_ValuePositionAbsolute_Z.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED );

                                m_TextView_LabelMeasure_X.setText(R.string.strTextView_LabelMeasure_steps);
                                m_TextView_LabelMeasure_Y.setText(R.string.strTextView_LabelMeasure_steps);
                                m_TextView_LabelMeasure_Z.setText(R.string.strTextView_LabelMeasure_steps);

                                //Update absolute coordinates values on the screen.
                                try
                                {	//NOTE: if (m_bNumSeparator_LocaleUSFalse_LocaleESTrue == true) --> default locale separators, else --> US separators.
                                    if (m_bNumSeparator_LocaleUSFalse_LocaleESTrue == false)
                                    {
                                        m_EditText_ValuePositionAbsolute_X.setText(String.format(Locale.US, "%,d", m_iMoveTo_PositionAbsolute_X));
                                        m_EditText_ValuePositionAbsolute_Y.setText(String.format(Locale.US, "%,d", m_iMoveTo_PositionAbsolute_Y));
                                        m_EditText_ValuePositionAbsolute_Z.setText(String.format(Locale.US, "%,d", m_iMoveTo_PositionAbsolute_Z));
                                    }
                                    else
                                    {
                                        m_EditText_ValuePositionAbsolute_X.setText(String.format("%,d", m_iMoveTo_PositionAbsolute_X));
                                        m_EditText_ValuePositionAbsolute_Y.setText(String.format("%,d", m_iMoveTo_PositionAbsolute_Y));
                                        m_EditText_ValuePositionAbsolute_Z.setText(String.format("%,d", m_iMoveTo_PositionAbsolute_Z));
                                    }
                                }
                                catch (Exception e)
                                {
                                    //Ignore errors updating the screen.
                                }

                                // The status line is refreshed so it shows the new unit.
                                m_TextView_RunProgramStatusSetMode.setText(getStringRunProgramStatusSetMode());
                            }
                        });
                        usbThreadWaitForUpdateScreenInformation();

                        //Show debug information on the “ListUsbDevices” window.
                        /***********************************************************************************************/
                        if (m_Flag_bUseVitualCNC)
                        {
                            if (m_SettingsWindow_bShowDebugInfo)
                            {
                                m_ActivityUI.runOnUiThread(new Runnable()
                                {
                                    public void run()
                                    {
                                        int iNumLines;

                                        m_TextView_ListUsbDevices.append("RUN SetCoordinatesInSteps();\n\n");
                                        iNumLines = m_TextView_ListUsbDevices.getLineCount() + 2;
                                        m_ScrollView_Info.scrollTo(0, m_iHeightInPixelsOneProgramLine * iNumLines);
                                    }
                                });
                                usbThreadWaitForUpdateScreenInformation();
                            }
                        }
                        /***********************************************************************************************/
                    }
                    break;
                }

                //***Set coordinates in Millimeters.
                case 31:	//SetCoordinatesInMillimeters();
                {
                    // Both unit flags become true together. From here the position fields are
                    // converted to mm, and the debug log prints parameters as decimals.
                    m_SettingsWindow_bCoordinates_StepsFalse_MillimetersTrue = true;
                    m_Program_bCoordinates_StepsFalse_MillimetersTrue = true;

                    if (m_SettingsWindow_iChooseExecutionDisplayMode != 3)
                    {	//Not execute if m_SettingsWindow_iChooseExecutionDisplayMode == 3  (N - None information).
                        m_ActivityUI.runOnUiThread(new Runnable()
                        {
                            public void run()
                            {
                                // DECIMAL lets fractional millimetres be typed, and SIGNED keeps
                                // negative positions possible.
                                m_EditText_ValuePositionAbsolute_X.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED );
                                m_EditText_ValuePositionAbsolute_Y.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED );
                                m_EditText_ValuePositionAbsolute_Z.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED );

                                m_TextView_LabelMeasure_X.setText(R.string.strTextView_LabelMeasure_mm);
                                m_TextView_LabelMeasure_Y.setText(R.string.strTextView_LabelMeasure_mm);
                                m_TextView_LabelMeasure_Z.setText(R.string.strTextView_LabelMeasure_mm);

                                //Update absolute coordinates values on the screen.
                                try
                                {
                                    //NOTE: if (m_bNumSeparator_LocaleUSFalse_LocaleESTrue == true) --> default locale separators, else --> US separators.
                                    float fMillimeters;
                                    String strNumber;
                                    if (m_bNumSeparator_LocaleUSFalse_LocaleESTrue == false)
                                    {
                                        // The stored step count is converted for display only, and
                                        // m_iMoveTo_PositionAbsolute_X stays in steps. Narrowing
                                        // to float keeps about seven significant digits, so large
                                        // values are shown rounded.
                                        fMillimeters = (float) doConvertStepsToMillimeters_X(m_iMoveTo_PositionAbsolute_X);
                                        strNumber = String.format(Locale.US, "%,.4f", fMillimeters);
                                        m_EditText_ValuePositionAbsolute_X.setText(strNumber);
                                        fMillimeters = (float) doConvertStepsToMillimeters_Y(m_iMoveTo_PositionAbsolute_Y);
                                        strNumber = String.format(Locale.US, "%,.4f", fMillimeters);
                                        m_EditText_ValuePositionAbsolute_Y.setText(strNumber);
                                        fMillimeters = (float) doConvertStepsToMillimeters_Z(m_iMoveTo_PositionAbsolute_Z);
                                        strNumber = String.format(Locale.US, "%,.4f", fMillimeters);
                                        m_EditText_ValuePositionAbsolute_Z.setText(strNumber);
                                    }
                                    else
                                    {
                                        fMillimeters = (float) doConvertStepsToMillimeters_X(m_iMoveTo_PositionAbsolute_X);
                                        strNumber = String.format("%,.4f", fMillimeters);
                                        m_EditText_ValuePositionAbsolute_X.setText(strNumber);
                                        fMillimeters = (float) doConvertStepsToMillimeters_Y(m_iMoveTo_PositionAbsolute_Y);
                                        strNumber = String.format("%,.4f", fMillimeters);
                                        m_EditText_ValuePositionAbsolute_Y.setText(strNumber);
                                        fMillimeters = (float) doConvertStepsToMillimeters_Z(m_iMoveTo_PositionAbsolute_Z);
                                        strNumber = String.format("%,.4f", fMillimeters);
                                        m_EditText_ValuePositionAbsolute_Z.setText(strNumber);
                                    }

                                    if (m_SettingsWindow_iChooseExecutionDisplayMode == 1)
                                    {
                                        putExecutionDisplayModeVars();
                                    }
                                }
                                catch (Exception e)
                                {	//Ignore errors updating the screen.
                                }

                                // The status line is refreshed so it shows the millimetre unit.
                                m_TextView_RunProgramStatusSetMode.setText(getStringRunProgramStatusSetMode());
                            }
                        });
                        usbThreadWaitForUpdateScreenInformation();

                        //Show debug information on the “ListUsbDevices” window.
                        /***********************************************************************************************/
                        if (m_Flag_bUseVitualCNC)
                        {
                            if (m_SettingsWindow_bShowDebugInfo)
                            {
                                m_ActivityUI.runOnUiThread(new Runnable()
                                {
                                    public void run()
                                    {
                                        int iNumLines;

                                        m_TextView_ListUsbDevices.append("RUN SetCoordinatesInMillimeters();\n\n");
                                        iNumLines = m_TextView_ListUsbDevices.getLineCount() + 2;
                                        m_ScrollView_Info.scrollTo(0, m_iHeightInPixelsOneProgramLine * iNumLines);
                                    }
                                });
                                usbThreadWaitForUpdateScreenInformation();
                            }
                        }
                        /***********************************************************************************************/
                    }
                    break;
                }

                //***Set coordinates to Absolute (XYZ).
                case 32:	//SetCoordinatesToAbsoluteForXYZ();
                {
                    // Only the program flag changes. Nothing moves, and the positions are kept.
                    m_Program_bCoordinates_AbsoluteXYZFalse_RelativeXYZTrue = false;

                    if (m_SettingsWindow_iChooseExecutionDisplayMode != 3)
                    {	//Not execute if m_SettingsWindow_iChooseExecutionDisplayMode == 3  (N - None information).
                        m_ActivityUI.runOnUiThread(new Runnable()
                        {
                            public void run()
                            {
                                m_TextView_RunProgramStatusSetMode.setText(getStringRunProgramStatusSetMode());
                            }
                        });
                        usbThreadWaitForUpdateScreenInformation();

                        //Show debug information on the “ListUsbDevices” window.
                        /***********************************************************************************************/
                        if (m_Flag_bUseVitualCNC)
                        {
                            if (m_SettingsWindow_bShowDebugInfo)
                            {
                                m_ActivityUI.runOnUiThread(new Runnable()
                                {
                                    public void run()
                                    {
                                        int iNumLines;

                                        m_TextView_ListUsbDevices.append("RUN SetCoordinatesToAbsoluteForXYZ();\n\n");
                                        iNumLines = m_TextView_ListUsbDevices.getLineCount() + 2;
                                        m_ScrollView_Info.scrollTo(0, m_iHeightInPixelsOneProgramLine * iNumLines);
                                    }
                                });
                                usbThreadWaitForUpdateScreenInformation();
                            }
                        }
                        /***********************************************************************************************/
                    }
                    break;
                }

                //***Set coordinates to Relative (XYZ).
                case 33:	//SetCoordinatesToRelativeForXYZ();
                {
                    // XYZ stays relative until a later case 32.
                    m_Program_bCoordinates_AbsoluteXYZFalse_RelativeXYZTrue = true;

                    if (m_SettingsWindow_iChooseExecutionDisplayMode != 3)
                    {	//Not execute if m_SettingsWindow_iChooseExecutionDisplayMode == 3  (N - None information).
                        m_ActivityUI.runOnUiThread(new Runnable()
                        {
                            public void run()
                            {
                                m_TextView_RunProgramStatusSetMode.setText(getStringRunProgramStatusSetMode());
                            }
                        });
                        usbThreadWaitForUpdateScreenInformation();

                        //Show debug information on the “ListUsbDevices” window.
                        /***********************************************************************************************/
                        if (m_Flag_bUseVitualCNC)
                        {
                            if (m_SettingsWindow_bShowDebugInfo)
                            {
                                m_ActivityUI.runOnUiThread(new Runnable()
                                {
                                    public void run()
                                    {
                                        int iNumLines;

                                        m_TextView_ListUsbDevices.append("RUN SetCoordinatesToRelativeForXYZ();\n\n");
                                        iNumLines = m_TextView_ListUsbDevices.getLineCount() + 2;
                                        m_ScrollView_Info.scrollTo(0, m_iHeightInPixelsOneProgramLine * iNumLines);
                                    }
                                });
                                usbThreadWaitForUpdateScreenInformation();
                            }
                        }
                        /***********************************************************************************************/
                    }
                    break;
                }

                //***Set coordinates to Absolute (IJK).
                case 34:	//SetCoordinatesToAbsoluteForIJK();
                {
                    // For IJK, true means absolute and false means relative. This is the opposite
                    // sense to the XYZ flag set in cases 32 and 33, so the two flags cannot be
                    // copied into one another.
                    m_Program_bCoordinates_RelativeIJKFalse_AbsoluteIJKTrue = true;

                    if (m_SettingsWindow_iChooseExecutionDisplayMode != 3)
                    {	//Not execute if m_SettingsWindow_iChooseExecutionDisplayMode == 3  (N - None information).
                        m_ActivityUI.runOnUiThread(new Runnable()
                        {
                            public void run()
                            {
                                m_TextView_RunProgramStatusSetMode.setText(getStringRunProgramStatusSetMode());
                            }
                        });
                        usbThreadWaitForUpdateScreenInformation();

                        //Show debug information on the “ListUsbDevices” window.
                        /***********************************************************************************************/
                        if (m_Flag_bUseVitualCNC)
                        {
                            if (m_SettingsWindow_bShowDebugInfo)
                            {
                                m_ActivityUI.runOnUiThread(new Runnable()
                                {
                                    public void run()
                                    {
                                        int iNumLines;

                                        m_TextView_ListUsbDevices.append("RUN SetCoordinatesToAbsoluteForIJK();\n\n");
                                        iNumLines = m_TextView_ListUsbDevices.getLineCount() + 2;
                                        m_ScrollView_Info.scrollTo(0, m_iHeightInPixelsOneProgramLine * iNumLines);
                                    }
                                });
                                usbThreadWaitForUpdateScreenInformation();
                            }
                        }
                        /***********************************************************************************************/
                    }
                    break;
                }

                //***Set coordinates to Relative (IJK).
                case 35:	//SetCoordinatesToRelativeForIJK();
                {
                    // False means relative IJK.
                    m_Program_bCoordinates_RelativeIJKFalse_AbsoluteIJKTrue = false;

                    if (m_SettingsWindow_iChooseExecutionDisplayMode != 3)
                    {	//Not execute if m_SettingsWindow_iChooseExecutionDisplayMode == 3  (N - None information).
                        m_ActivityUI.runOnUiThread(new Runnable()
                        {
                            public void run()
                            {
                                m_TextView_RunProgramStatusSetMode.setText(getStringRunProgramStatusSetMode());
                            }
                        });
                        usbThreadWaitForUpdateScreenInformation();

                        //Show debug information on the “ListUsbDevices” window.
                        /***********************************************************************************************/
                        if (m_Flag_bUseVitualCNC)
                        {
                            if (m_SettingsWindow_bShowDebugInfo)
                            {
                                m_ActivityUI.runOnUiThread(new Runnable()
                                {
                                    public void run()
                                    {
                                        int iNumLines;

                                        m_TextView_ListUsbDevices.append("RUN SetCoordinatesToRelativeForIJK();\n\n");
                                        iNumLines = m_TextView_ListUsbDevices.getLineCount() + 2;
                                        m_ScrollView_Info.scrollTo(0, m_iHeightInPixelsOneProgramLine * iNumLines);
                                    }
                                });
                                usbThreadWaitForUpdateScreenInformation();
                            }
                        }
                        /***********************************************************************************************/
                    }
                    break;
                }

                //***Set Plane Selection XY.
                case 36:	//SetPlaneSelectionXY();
                {
                    // The plane codes are XY = 1, XZ = 2, YZ = 3 and none = 0.
                    m_Program_iPlaneSelection_XYZ0_XY1_XZ2_YZ3 = 1;

                    if (m_SettingsWindow_iChooseExecutionDisplayMode != 3)
                    {	//Not execute if m_SettingsWindow_iChooseExecutionDisplayMode == 3  (N - None information).
                        m_ActivityUI.runOnUiThread(new Runnable()
                        {
                            public void run()
                            {
                                m_TextView_RunProgramStatusSetMode.setText(getStringRunProgramStatusSetMode());
                            }
                        });
                        usbThreadWaitForUpdateScreenInformation();

                        //Show debug information on the “ListUsbDevices” window.
                        /***********************************************************************************************/
                        if (m_Flag_bUseVitualCNC)
                        {
                            if (m_SettingsWindow_bShowDebugInfo)
                            {
                                m_ActivityUI.runOnUiThread(new Runnable()
                                {
                                    public void run()
                                    {
                                        int iNumLines;

                                        m_TextView_ListUsbDevices.append("RUN SetPlaneSelectionXY();\n\n");
                                        iNumLines = m_TextView_ListUsbDevices.getLineCount() + 2;
                                        m_ScrollView_Info.scrollTo(0, m_iHeightInPixelsOneProgramLine * iNumLines);
                                    }
                                });
                                usbThreadWaitForUpdateScreenInformation();
                            }
                        }
                        /***********************************************************************************************/
                    }
                    break;
                }

                //***Set Plane Selection XZ.
                case 37:	//SetPlaneSelectionXZ();
                {
                    // XZ plane, code 2.
                    m_Program_iPlaneSelection_XYZ0_XY1_XZ2_YZ3 = 2;

                    if (m_SettingsWindow_iChooseExecutionDisplayMode != 3)
                    {	//Not execute if m_SettingsWindow_iChooseExecutionDisplayMode == 3  (N - None information).
                        m_ActivityUI.runOnUiThread(new Runnable()
                        {
                            public void run()
                            {
                                m_TextView_RunProgramStatusSetMode.setText(getStringRunProgramStatusSetMode());
                            }
                        });
                        usbThreadWaitForUpdateScreenInformation();

                        //Show debug information on the “ListUsbDevices” window.
                        /***********************************************************************************************/
                        if (m_Flag_bUseVitualCNC)
                        {
                            if (m_SettingsWindow_bShowDebugInfo)
                            {
                                m_ActivityUI.runOnUiThread(new Runnable()
                                {
                                    public void run()
                                    {
                                        int iNumLines;

                                        m_TextView_ListUsbDevices.append("RUN SetPlaneSelectionXZ();\n\n");
                                        iNumLines = m_TextView_ListUsbDevices.getLineCount() + 2;
                                        m_ScrollView_Info.scrollTo(0, m_iHeightInPixelsOneProgramLine * iNumLines);
                                    }
                                });
                                usbThreadWaitForUpdateScreenInformation();
                            }
                        }
                        /***********************************************************************************************/
                    }
                    break;
                }

                //***Set Plane Selection YZ.
                case 38:	//SetPlaneSelectionYZ();
                {
                    // YZ plane, code 3.
                    m_Program_iPlaneSelection_XYZ0_XY1_XZ2_YZ3 = 3;

                    if (m_SettingsWindow_iChooseExecutionDisplayMode != 3)
                    {	//Not execute if m_SettingsWindow_iChooseExecutionDisplayMode == 3  (N - None information).
                        m_ActivityUI.runOnUiThread(new Runnable()
                        {
                            public void run()
                            {
                                m_TextView_RunProgramStatusSetMode.setText(getStringRunProgramStatusSetMode());
                            }
                        });
                        usbThreadWaitForUpdateScreenInformation();

                        //Show debug information on the “ListUsbDevices” window.
                        /***********************************************************************************************/
                        if (m_Flag_bUseVitualCNC)
                        {
                            if (m_SettingsWindow_bShowDebugInfo)
                            {
                                m_ActivityUI.runOnUiThread(new Runnable()
                                {
                                    public void run()
                                    {
                                        int iNumLines;

                                        m_TextView_ListUsbDevices.append("RUN SetPlaneSelectionYZ();\n\n");
                                        iNumLines = m_TextView_ListUsbDevices.getLineCount() + 2;
                                        m_ScrollView_Info.scrollTo(0, m_iHeightInPixelsOneProgramLine * iNumLines);
                                    }
                                });
                                usbThreadWaitForUpdateScreenInformation();
                            }
                        }
                        /***********************************************************************************************/
                    }
                    break;
                }

                //***Set Plane Selection none.
                case 39:	//SetPlaneSelectionNone();
                {
                    // No plane selected, code 0.
                    m_Program_iPlaneSelection_XYZ0_XY1_XZ2_YZ3 = 0;

                    if (m_SettingsWindow_iChooseExecutionDisplayMode != 3)
                    {	//Not execute if m_SettingsWindow_iChooseExecutionDisplayMode == 3  (N - None information).
                        m_ActivityUI.runOnUiThread(new Runnable()
                        {
                            public void run()
                            {
                                m_TextView_RunProgramStatusSetMode.setText(getStringRunProgramStatusSetMode());
                            }
                        });
                        usbThreadWaitForUpdateScreenInformation();

                        //Show debug information on the “ListUsbDevices” window.
                        /***********************************************************************************************/
                        if (m_Flag_bUseVitualCNC)
                        {
                            if (m_SettingsWindow_bShowDebugInfo)
                            {
                                m_ActivityUI.runOnUiThread(new Runnable()
                                {
                                    public void run()
                                    {
                                        int iNumLines;

                                        m_TextView_ListUsbDevices.append("RUN SetPlaneSelectionNone();\n\n");
                                        iNumLines = m_TextView_ListUsbDevices.getLineCount() + 2;
                                        m_ScrollView_Info.scrollTo(0, m_iHeightInPixelsOneProgramLine * iNumLines);
                                    }
                                });
                                usbThreadWaitForUpdateScreenInformation();
                            }
                        }
                        /***********************************************************************************************/
                    }
                    break;
                }

                //***Set tool (pauses the program).
                case 40:    //SetTool(n).
                {
                    //Set Run Paused Program flag.
                    m_Flag_BoolRunPaused = true;

                    // The paused flag is set before this UI change and before runProgramRunPaused.
                    // The change itself is posted in every display mode, so the held state is
                    // always visible.
                    m_ActivityUI.runOnUiThread(new Runnable()
                    {
                        public void run()
                        {
                            //Hide Pause button and show pause centered text.
                            m_Button_ProgramPause.setVisibility(View.INVISIBLE);
                            m_TextView_ProgramPausePressed.setVisibility(View.VISIBLE);
                        }
                    });

                    if (m_SettingsWindow_iChooseExecutionDisplayMode != 3)
                    {	//Not execute if m_SettingsWindow_iChooseExecutionDisplayMode == 3  (N - None information).
                        //Show debug information on the “ListUsbDevices” window.
                        /***********************************************************************************************/
                        if (m_Flag_bUseVitualCNC)
                        {
                            if (m_SettingsWindow_bShowDebugInfo)
                            {
                                m_ActivityUI.runOnUiThread(new Runnable()
                                {
                                    public void run()
                                    {
                                        int iNumLines;
                                        int iToolProgramToRun;

                                        m_TextView_ListUsbDevices.append("RUN SetTool(");
                                        // For SetTool, element 2 is the tool number itself, not an
                                        // index into the double buffer.
                                        iToolProgramToRun = m_ProgramArrayInteger_Buffer[m_ProgramArrayInteger_PositionOld + 2];
                                        m_TextView_ListUsbDevices.append(String.format("%d);\n\n", iToolProgramToRun));
                                        // This entry uses a margin of 1, where the other
                                        // single-line entries use 2.
                                        iNumLines = m_TextView_ListUsbDevices.getLineCount() + 1;
                                        m_ScrollView_Info.scrollTo(0, m_iHeightInPixelsOneProgramLine * iNumLines);
                                    }
                                });
                            }
                        }
                        /***********************************************************************************************/
                    }

                    //Run method of Pause the run program.
                    runProgramRunPaused();
                    break;
                }

                //***Pause program.
                case 42:	//Pause().
                {
                    //Set Run Paused Program flag.
                    m_Flag_BoolRunPaused = true;

                    // Same order as case 40: the flag, then the UI change in any display mode,
                    // then runProgramRunPaused.
                    m_ActivityUI.runOnUiThread(new Runnable()
                    {
                        public void run()
                        {
                            //Hide Pause button and show pause centered text.
                            m_Button_ProgramPause.setVisibility(View.INVISIBLE);
                            m_TextView_ProgramPausePressed.setVisibility(View.VISIBLE);
                        }
                    });

                    if (m_SettingsWindow_iChooseExecutionDisplayMode != 3)
                    {	//Not execute if m_SettingsWindow_iChooseExecutionDisplayMode == 3  (N - None information).
                        //Show debug information on the “ListUsbDevices” window.
                        /***********************************************************************************************/
                        if (m_Flag_bUseVitualCNC)
                        {
                            if (m_SettingsWindow_bShowDebugInfo)
                            {
                                m_ActivityUI.runOnUiThread(new Runnable()
                                {
                                    public void run()
                                    {
                                        int iNumLines;

                                        m_TextView_ListUsbDevices.append("RUN Pause();\n\n");
                                        iNumLines = m_TextView_ListUsbDevices.getLineCount() + 2;
                                        m_ScrollView_Info.scrollTo(0, m_iHeightInPixelsOneProgramLine * iNumLines);
                                    }
                                });
                            }
                        }
                        /***********************************************************************************************/
                    }

                    //Run method of Pause the run program.
                    runProgramRunPaused();
                    break;
                }

                //***Pause program for a time in milliseconds.
                case 43:    //Pause(P).
                {
                    // Element 2 is the pause length in milliseconds. It is read before any UI
                    // post, so the sleep below uses it in every display mode.
                    iParam = m_ProgramArrayInteger_Buffer[m_ProgramArrayInteger_PositionOld + 2];

                    if (m_SettingsWindow_iChooseExecutionDisplayMode != 3)
                    {	//Not execute if m_SettingsWindow_iChooseExecutionDisplayMode == 3  (N - None information).
                        //Show debug information on the “ListUsbDevices” window.
                        /***********************************************************************************************/
                        if (m_Flag_bUseVitualCNC)
                        {
                            if (m_SettingsWindow_bShowDebugInfo)
                            {
                                m_ActivityUI.runOnUiThread(new Runnable()
                                {
                                    public void run()
                                    {
                                        int iNumLines;

                                        m_TextView_ListUsbDevices.append("RUN Pause(");
                                        // Shown in seconds, so 2500 ms prints as 2.500000. No
                                        // locale is given, so the device default locale decides
                                        // the decimal mark.
                                        iNumLines = m_ProgramArrayInteger_Buffer[m_ProgramArrayInteger_PositionOld + 2];
                                        m_TextView_ListUsbDevices.append(String.format("%f);\n\n", (float) iNumLines/1000));
                                        iNumLines = m_TextView_ListUsbDevices.getLineCount() + 2;
                                        m_ScrollView_Info.scrollTo(0, m_iHeightInPixelsOneProgramLine * iNumLines);
                                    }
                                });
                                usbThreadWaitForUpdateScreenInformation();
                            }
                        }
                        /***********************************************************************************************/
                    }

                    // Unlike cases 40 and 42, no paused flag is set. The interpreter itself waits
                    // below.
                    m_ActivityUI.runOnUiThread(new Runnable()
                    {
                        public void run()
                        {
                            //Hide Pause button and show pause centered text.
                            m_Button_ProgramPause.setVisibility(View.INVISIBLE);
                            m_TextView_ProgramPausePressed.setVisibility(View.VISIBLE);
                        }
                    });
                    usbThreadWaitForUpdateScreenInformation();

                    //Hold the program run (time in milliseconds).
                    try
                    {
                        // This blocks the interpreter thread for iParam milliseconds, and 0
                        // returns at once. A negative value makes Thread.sleep throw
                        // IllegalArgumentException, which the catch below does not handle. An
                        // interrupt ends the wait early and the run goes on.
                        Thread.sleep(iParam);
                    }
                    catch (InterruptedException e)
                    {
                        //Continue when interrupted.
                    }

                    // The Pause button comes back once the timed wait ends, whether it ran out or
                    // was interrupted.
                    m_ActivityUI.runOnUiThread(new Runnable()
                    {
                        public void run()
                        {
                            //Show pause button and hide pause centered text.
                            m_TextView_ProgramPausePressed.setVisibility(View.INVISIBLE);
                            m_Button_ProgramPause.setVisibility(View.VISIBLE);
                        }
                    });
                    usbThreadWaitForUpdateScreenInformation();

                    break;
                }

                //***End program.
                case 44:
                {
                    //Sets the stopped program running flags.
                    m_Flag_BoolOneSend = false;
                    // All run flags are cleared, including the paused flag, so no pending pause
                    // outlives the end of the program.
                    m_Flag_BoolContinuousSendRun = false;
                    m_Flag_BoolRunProgramOneInstruction = false;
                    m_Flag_BoolRunProgramAll = false;
                    m_Flag_BoolRunPaused = false;

                    //Set state of the run to end program function.
                    m_iFlag_StatusRun = 5;

                    // Every run button is disabled, Terminate included. This happens in every
                    // display mode, right after the run status was set to 5.
                    m_ActivityUI.runOnUiThread(new Runnable()
                    {
                        public void run()
                        {
                            //Disable buttons.
                            m_Button_VitualRealCNC.setEnabled(false);
                            m_Button_OpenCNCProgram.setEnabled(false);
                            m_Button_ProgramRunOneInstruction.setEnabled(false);
                            m_Button_ProgramRun.setEnabled(false);
                            m_Button_ProgramPause.setEnabled(false);
                            m_Button_ProgramTerminate.setEnabled(false);
                        }
                    });
                    usbThreadWaitForUpdateScreenInformation();

                    //Show debug information on the “ListUsbDevices” window.
                    /***********************************************************************************************/
                    if (m_SettingsWindow_iChooseExecutionDisplayMode != 3)
                    {	//Not execute if m_SettingsWindow_iChooseExecutionDisplayMode == 3  (N - None information).
                        if (m_Flag_bUseVitualCNC)
                        {
                            if (m_SettingsWindow_bShowDebugInfo)
                            {
                                m_ActivityUI.runOnUiThread(new Runnable()
                                {
                                    public void run()
                                    {
                                        int iNumLines;

                                        m_TextView_ListUsbDevices.append("RUN EndProgram();\n\n");
                                        iNumLines = m_TextView_ListUsbDevices.getLineCount() + 2;
                                        m_ScrollView_Info.scrollTo(0, m_iHeightInPixelsOneProgramLine * iNumLines);
                                    }
                                });
                                usbThreadWaitForUpdateScreenInformation();
                            }
                        }
                    }
                    // After break, the next-instruction check below still runs. If more records
                    // follow EndProgram, the next one is highlighted. If this was the last record,
                    // the finish dialog appears as well.
                    break;
                }

                //***Set Rapid Feed Speed.
                case 45:
                {
                    // Stored exactly as given, with no range check.
                    iParam = m_ProgramArrayInteger_Buffer[m_ProgramArrayInteger_PositionOld + 2];
                    m_iSetRapidFeedSpeed = iParam;

                    if (m_SettingsWindow_iChooseExecutionDisplayMode != 3)
                    {	//Not execute if m_SettingsWindow_iChooseExecutionDisplayMode == 3  (N - None information).
                        m_ActivityUI.runOnUiThread(new Runnable()
                        {
                            public void run()
                            {
                                m_TextView_RunProgramStatusSetMode.setText(getStringRunProgramStatusSetMode());
                            }
                        });
                        usbThreadWaitForUpdateScreenInformation();

                        //Show debug information on the “ListUsbDevices” window.
                        /***********************************************************************************************/
                        if (m_Flag_bUseVitualCNC)
                        {
                            if (m_SettingsWindow_bShowDebugInfo)
                            {
                                m_ActivityUI.runOnUiThread(new Runnable()
                                {
                                    public void run()
                                    {
                                        int iNumLines;
                                        int iRapidFeedSpeed;

                                        m_TextView_ListUsbDevices.append("RUN SetRapidFeedSpeed(");
                                        iRapidFeedSpeed = m_ProgramArrayInteger_Buffer[m_ProgramArrayInteger_PositionOld + 2];
                                        m_TextView_ListUsbDevices.append(String.format("%d);\n\n", iRapidFeedSpeed));
                                        iNumLines = m_TextView_ListUsbDevices.getLineCount() + 2;
                                        m_ScrollView_Info.scrollTo(0, m_iHeightInPixelsOneProgramLine * iNumLines);
                                    }
                                });
                                usbThreadWaitForUpdateScreenInformation();
                            }
                        }
                        /***********************************************************************************************/
                    }
                    break;
                }

                //***Set Feed Speed.
                case 46:
                {
                    // Stored exactly as given, with no range check.
                    iParam = m_ProgramArrayInteger_Buffer[m_ProgramArrayInteger_PositionOld + 2];
                    m_iSetFeedSpeed = iParam;

                    if (m_SettingsWindow_iChooseExecutionDisplayMode != 3)
                    {	//Not execute if m_SettingsWindow_iChooseExecutionDisplayMode == 3  (N - None information).
                        m_ActivityUI.runOnUiThread(new Runnable()
                        {
                            public void run()
                            {
                                m_TextView_RunProgramStatusSetMode.setText(getStringRunProgramStatusSetMode());
                            }
                        });
                        usbThreadWaitForUpdateScreenInformation();

                        //Show debug information on the “ListUsbDevices” window.
                        /***********************************************************************************************/
                        if (m_Flag_bUseVitualCNC)
                        {
                            if (m_SettingsWindow_bShowDebugInfo)
                            {
                                m_ActivityUI.runOnUiThread(new Runnable()
                                {
                                    public void run()
                                    {
                                        int iNumLines;
                                        int iFeedSpeed;

                                        m_TextView_ListUsbDevices.append("RUN SetFeedSpeed(");
                                        iFeedSpeed = m_ProgramArrayInteger_Buffer[m_ProgramArrayInteger_PositionOld + 2];
                                        m_TextView_ListUsbDevices.append(String.format("%d);\n\n", iFeedSpeed));
                                        iNumLines = m_TextView_ListUsbDevices.getLineCount() + 2;
                                        m_ScrollView_Info.scrollTo(0, m_iHeightInPixelsOneProgramLine * iNumLines);
                                    }
                                });
                                usbThreadWaitForUpdateScreenInformation();
                            }
                        }
                        /***********************************************************************************************/
                    }
                    break;
                }

                //***Set Rotation Speed.
                case 47:
                {
                    // Stored exactly as given, with no range check.
                    iParam = m_ProgramArrayInteger_Buffer[m_ProgramArrayInteger_PositionOld + 2];
                    m_iSetRotationSpeed = iParam;

                    if (m_SettingsWindow_iChooseExecutionDisplayMode != 3)
                    {	//Not execute if m_SettingsWindow_iChooseExecutionDisplayMode == 3  (N - None information).
                        m_ActivityUI.runOnUiThread(new Runnable()
                        {
                            public void run()
                            {
                                m_TextView_RunProgramStatusSetMode.setText(getStringRunProgramStatusSetMode());
                            }
                        });
                        usbThreadWaitForUpdateScreenInformation();

                        //Show debug information on the “ListUsbDevices” window.
                        /***********************************************************************************************/
                        if (m_Flag_bUseVitualCNC)
                        {
                            if (m_SettingsWindow_bShowDebugInfo)
                            {
                                m_ActivityUI.runOnUiThread(new Runnable()
                                {
                                    public void run()
                                    {
                                        int iNumLines;
                                        int iRotationSpeed;

                                        m_TextView_ListUsbDevices.append("RUN SetRotationSpeed(");
                                        iRotationSpeed = m_ProgramArrayInteger_Buffer[m_ProgramArrayInteger_PositionOld + 2];
                                        m_TextView_ListUsbDevices.append(String.format("%d);\n\n", iRotationSpeed));
                                        iNumLines = m_TextView_ListUsbDevices.getLineCount() + 2;
                                        m_ScrollView_Info.scrollTo(0, m_iHeightInPixelsOneProgramLine * iNumLines);
                                    }
                                });
                                usbThreadWaitForUpdateScreenInformation();
                            }
                        }
                        /***********************************************************************************************/
                    }
                    break;
                }

                //**********************************************************
                //Line, Arc and Circle instructions
                //***Rapid move to destiny coordinates (X,Y,Z).
                /***********************************************************************************************/
                case 48:        //  RapidLineToXYZ(_x,_y,_z);
                {
                    int iPosParams1St;
                    double dPosX;
                    double dPosY;
                    double dPosZ;

                    // For motion and drill instructions, element 2 is an index into
                    // m_ProgramArrayDouble_Buffer, not a value. X, Y and Z are the three doubles
                    // from that index on. Example: index 6 reads doubles 6, 7 and 8.
                    iPosParams1St = m_ProgramArrayInteger_Buffer[m_ProgramArrayInteger_PositionOld + 2];
                    dPosX = m_ProgramArrayDouble_Buffer[iPosParams1St];
                    dPosY = m_ProgramArrayDouble_Buffer[iPosParams1St + 1];
                    dPosZ = m_ProgramArrayDouble_Buffer[iPosParams1St + 2];

                    // The parameters were read before this check, so the move below gets them in
                    // every display mode.
                    if (m_SettingsWindow_iChooseExecutionDisplayMode != 3)
                    {	//Not execute if m_SettingsWindow_iChooseExecutionDisplayMode == 3  (N - None information).
                        //Show debug information on the “ListUsbDevices” window.
                        /***********************************************************************************************/
                        if (m_Flag_bUseVitualCNC)
                        {
                            if (m_SettingsWindow_bShowDebugInfo)
                            {
                                m_ActivityUI.runOnUiThread(new Runnable()
                                {
                                    public void run()
                                    {
                                        int iNumLines;
                                        int iPosParams1St;
                                        double dPosX;
                                        double dPosY;
                                        double dPosZ;
                                        int iPosX;
                                        int iPosY;
                                        int iPosZ;

                                        // This is setText, not append. Each motion, arc, circle
                                        // and drill instruction clears the whole log and starts it
                                        // again with its own line. The mode-setting cases append
                                        // instead, so their lines pile up until the next motion.
                                        m_TextView_ListUsbDevices.setText("RUN RapidLineToXYZ(");

                                        //Write data on screen.
                                        iPosParams1St = m_ProgramArrayInteger_Buffer[m_ProgramArrayInteger_PositionOld + 2];
                                        dPosX = m_ProgramArrayDouble_Buffer[iPosParams1St];
                                        dPosY = m_ProgramArrayDouble_Buffer[iPosParams1St + 1];
                                        dPosZ = m_ProgramArrayDouble_Buffer[iPosParams1St + 2];

                                        //Show coordinates in steps ?
                                        if (m_Program_bCoordinates_StepsFalse_MillimetersTrue == false)
                                        {
                                            // The step display truncates toward zero, so 12.7
                                            // shows as 12 and -3.9 as -3.
                                            iPosX = (int) dPosX;
                                            iPosY = (int) dPosY;
                                            iPosZ = (int) dPosZ;
                                            m_TextView_ListUsbDevices.append(String.format("%d,", iPosX));
                                            m_TextView_ListUsbDevices.append(String.format("%d,", iPosY));
                                            m_TextView_ListUsbDevices.append(String.format("%d);\n", iPosZ));
                                        }
                                        else
                                        {   //Coordinates in mm.
                                            // Millimetres are always printed with Locale.US and
                                            // six decimals, so 1.5 shows as 1.500000.
                                            m_TextView_ListUsbDevices.append(String.format(Locale.US, "%f,", dPosX));
                                            m_TextView_ListUsbDevices.append(String.format(Locale.US, "%f,", dPosY));
                                            m_TextView_ListUsbDevices.append(String.format(Locale.US, "%f);\n", dPosZ));
                                        }

                                        // A margin of 4, larger than the 2 used for single-line
                                        // entries, because these entries carry a parameter list.
                                        iNumLines = m_TextView_ListUsbDevices.getLineCount() + 4;
                                        m_ScrollView_Info.scrollTo(0, m_iHeightInPixelsOneProgramLine * iNumLines);
                                    }
                                });
                                usbThreadWaitForUpdateScreenInformation();
                            }
                            /***********************************************************************************************/
                        }
                    }

                    //Run code.
                    runProgram_LineToXYZ(48, dPosX, dPosY, dPosZ);
                    break;
                }

                //***Rapid moving to the origin.
                case 49:	//  RapidLineToOrigin();
                {
                    // No parameters are read, and element 2 of this record is not used.
                    if (m_SettingsWindow_iChooseExecutionDisplayMode != 3)
                    {	//Not execute if m_SettingsWindow_iChooseExecutionDisplayMode == 3  (N - None information).
                        //Show debug information on the “ListUsbDevices” window.
                        /***********************************************************************************************/
                        if (m_Flag_bUseVitualCNC)
                        {
                            if (m_SettingsWindow_bShowDebugInfo)
                            {
                                m_ActivityUI.runOnUiThread(new Runnable()
                                {
                                    public void run()
                                    {
                                        int iNumLines;

                                        // This replaces the log, and unlike the other entries it
                                        // ends without a newline.
                                        m_TextView_ListUsbDevices.setText("RUN RapidLineToOrigin();");
                                        iNumLines = m_TextView_ListUsbDevices.getLineCount() + 2;
                                        m_ScrollView_Info.scrollTo(0, m_iHeightInPixelsOneProgramLine * iNumLines);
                                    }
                                });
                                usbThreadWaitForUpdateScreenInformation();
                            }
                        }
                        /***********************************************************************************************/
                    }

                    //Run code.
                    runProgram_LineToXYZ(49, 0, 0, 0);
                    break;
                }

                //***Rapid moving to the destiny coordinates and then to the origin.
                case 50:	//  RapidLineToXYZAndToOrigin(_x,_y,_z);
                {
                    // Two moves run one after the other: first a rapid (48) to X, Y, Z, then a
                    // rapid (49) to the origin. The second starts only after runProgram_LineToXYZ
                    // returns from the first.
                    int iPosParams1St;
                    double dPosX;
                    double dPosY;
                    double dPosZ;

                    // Same three-value layout as case 48.
                    iPosParams1St = m_ProgramArrayInteger_Buffer[m_ProgramArrayInteger_PositionOld + 2];
                    dPosX = m_ProgramArrayDouble_Buffer[iPosParams1St];
                    dPosY = m_ProgramArrayDouble_Buffer[iPosParams1St + 1];
                    dPosZ = m_ProgramArrayDouble_Buffer[iPosParams1St + 2];

                    //Show debug information on the “ListUsbDevices” window.
                    /***********************************************************************************************/
                    if (m_SettingsWindow_iChooseExecutionDisplayMode != 3)
                    {	//Not execute if m_SettingsWindow_iChooseExecutionDisplayMode == 3  (N - None information).
                        if (m_Flag_bUseVitualCNC)
                        {
                            if (m_SettingsWindow_bShowDebugInfo)
                            {
                                m_ActivityUI.runOnUiThread(new Runnable()
                                {
                                    public void run()
                                    {
                                        int iNumLines;
                                        int iPosParams1St;
                                        double dPosX;
                                        double dPosY;
                                        double dPosZ;
                                        int iPosX;
                                        int iPosY;
                                        int iPosZ;

                                        m_TextView_ListUsbDevices.setText("RUN RapidLineToXYZToOrigin(");

                                        //Write data on screen.
                                        iPosParams1St = m_ProgramArrayInteger_Buffer[m_ProgramArrayInteger_PositionOld + 2];
                                        dPosX = m_ProgramArrayDouble_Buffer[iPosParams1St];
                                        dPosY = m_ProgramArrayDouble_Buffer[iPosParams1St + 1];
                                        dPosZ = m_ProgramArrayDouble_Buffer[iPosParams1St + 2];

                                        //Show coordinates in Steps ?
                                        if (m_Program_bCoordinates_StepsFalse_MillimetersTrue == false)
                                        {
                                            iPosX = (int) dPosX;
                                            iPosY = (int) dPosY;
                                            iPosZ = (int) dPosZ;
                                            m_TextView_ListUsbDevices.append(String.format("%d,", iPosX));
                                            m_TextView_ListUsbDevices.append(String.format("%d,", iPosY));
                                            m_TextView_ListUsbDevices.append(String.format("%d);\n", iPosZ));
                                        }
                                        else
                                        {	//Coordinates in mm.
                                            m_TextView_ListUsbDevices.append(String.format(Locale.US, "%f,", dPosX));
                                            m_TextView_ListUsbDevices.append(String.format(Locale.US, "%f,", dPosY));
                                            m_TextView_ListUsbDevices.append(String.format(Locale.US, "%f);\n", dPosZ));
                                        }

                                        iNumLines = m_TextView_ListUsbDevices.getLineCount() + 4;
                                        m_ScrollView_Info.scrollTo(0, m_iHeightInPixelsOneProgramLine * iNumLines);
                                    }
                                });
                                usbThreadWaitForUpdateScreenInformation();
                            }
                        }
                    }
                    /***********************************************************************************************/

                    //Run code (to the destiny coordinates).
                    runProgram_LineToXYZ(48, dPosX, dPosY, dPosZ);

                    //Show debug information on the “ListUsbDevices” window.
                    /***********************************************************************************************/
                    if (m_SettingsWindow_iChooseExecutionDisplayMode != 3)
                    {	//Not execute if m_SettingsWindow_iChooseExecutionDisplayMode == 3  (N - None information).
                        // This is appended after the first move has run, so the log marks where
                        // one move ends and the next begins.
                        if (m_Flag_bUseVitualCNC)
                        {
                            if (m_SettingsWindow_bShowDebugInfo)
                            {
                                m_ActivityUI.runOnUiThread(new Runnable()
                                {
                                    public void run()
                                    {
                                        int iNumLines;

                                        m_TextView_ListUsbDevices.append("-- And To Origin --\n");
                                        iNumLines = m_TextView_ListUsbDevices.getLineCount() + 2;
                                        m_ScrollView_Info.scrollTo(0, m_iHeightInPixelsOneProgramLine * iNumLines);
                                    }
                                });
                                usbThreadWaitForUpdateScreenInformation();
                            }
                        }
                    }
                    /***********************************************************************************************/

                    //Run code (to the origin).
                    runProgram_LineToXYZ(49, 0, 0, 0);
                    break;
                }

                //***Linear Interpolation (movement at feed speed).
                /***************************************************************************************************/
                case 51:	//  LineToXYZ(_x,_y,_z);
                {
                    // Same three-value layout as case 48. The instruction number passed below is
                    // 51 instead of 48.
                    int iPosParams1St;
                    double dPosX;
                    double dPosY;
                    double dPosZ;

                    iPosParams1St = m_ProgramArrayInteger_Buffer[m_ProgramArrayInteger_PositionOld + 2];
                    dPosX = m_ProgramArrayDouble_Buffer[iPosParams1St];
                    dPosY = m_ProgramArrayDouble_Buffer[iPosParams1St + 1];
                    dPosZ = m_ProgramArrayDouble_Buffer[iPosParams1St + 2];

                    if (m_SettingsWindow_iChooseExecutionDisplayMode != 3)
                    {	//Not execute if m_SettingsWindow_iChooseExecutionDisplayMode == 3  (N - None information).
                        //Show debug information on the “ListUsbDevices” window.
                        /***********************************************************************************************/
                        if (m_Flag_bUseVitualCNC)
                        {
                            if (m_SettingsWindow_bShowDebugInfo)
                            {
                                m_ActivityUI.runOnUiThread(new Runnable()
                                {
                                    public void run()
                                    {
                                        int iNumLines;
                                        int iPosParams1St;
                                        double dPosX;
                                        double dPosY;
                                        double dPosZ;
                                        int iPosX;
                                        int iPosY;
                                        int iPosZ;

                                        m_TextView_ListUsbDevices.setText("RUN LineToXYZ(");

                                        //Write data on screen.
                                        iPosParams1St = m_ProgramArrayInteger_Buffer[m_ProgramArrayInteger_PositionOld + 2];
                                        dPosX = m_ProgramArrayDouble_Buffer[iPosParams1St];
                                        dPosY = m_ProgramArrayDouble_Buffer[iPosParams1St + 1];
                                        dPosZ = m_ProgramArrayDouble_Buffer[iPosParams1St + 2];

                                        //Show coordinates in steps ?
                                        if (m_Program_bCoordinates_StepsFalse_MillimetersTrue == false)
                                        {
                                            iPosX = (int) dPosX;
                                            iPosY = (int) dPosY;
                                            iPosZ = (int) dPosZ;
                                            m_TextView_ListUsbDevices.append(String.format("%d,", iPosX));
                                            m_TextView_ListUsbDevices.append(String.format("%d,", iPosY));
                                            m_TextView_ListUsbDevices.append(String.format("%d);\n", iPosZ));
                                        }
                                        else
                                        {	//Coordinates in mm.
                                            m_TextView_ListUsbDevices.append(String.format(Locale.US, "%f,", dPosX));
                                            m_TextView_ListUsbDevices.append(String.format(Locale.US, "%f,", dPosY));
                                            m_TextView_ListUsbDevices.append(String.format(Locale.US, "%f);\n", dPosZ));
                                        }

                                        iNumLines = m_TextView_ListUsbDevices.getLineCount() + 4;
                                        m_ScrollView_Info.scrollTo(0, m_iHeightInPixelsOneProgramLine * iNumLines);
                                    }
                                });
                                usbThreadWaitForUpdateScreenInformation();
                            }
                        }
                        /***********************************************************************************************/
                    }

                    // The instruction number is passed on, so one routine serves cases 48, 49 and
                    // 51.
                    runProgram_LineToXYZ(51, dPosX, dPosY, dPosZ);
                    break;
                }
                /***************************************************************************************************/

                //***Arc clockwise to the destination (X,Y) around the center point (I,J).
                /***************************************************************************************************/
                case 52:	//  ArcClockwiseToXYIJ(_x, _y, _i, _j);
                {
                    //Show debug information on the “ListUsbDevices” window.
                    /***********************************************************************************************/
                    if (m_SettingsWindow_iChooseExecutionDisplayMode != 3)
                    {	//Not execute if m_SettingsWindow_iChooseExecutionDisplayMode == 3  (N - None information).
                        // Only the debug text reads the parameters here. runProgram_ArcTo receives
                        // nothing but the instruction number. m_ProgramArrayInteger_PositionOld
                        // still points at this record while it runs, so the record's parameters
                        // can be reached from there.
                        if (m_Flag_bUseVitualCNC)
                        {
                            if (m_SettingsWindow_bShowDebugInfo)
                            {
                                m_ActivityUI.runOnUiThread(new Runnable()
                                {
                                    public void run()
                                    {
                                        int iNumLines;
                                        int iPosParams1St;
                                        double dPosX;
                                        double dPosY;
                                        double dPosI;
                                        double dPosJ;
                                        int iPosX;
                                        int iPosY;
                                        int iPosI;
                                        int iPosJ;

                                        m_TextView_ListUsbDevices.setText("RUN ArcClockwiseToXYIJ(");

                                        //Write data on screen.
                                        iPosParams1St = m_ProgramArrayInteger_Buffer[m_ProgramArrayInteger_PositionOld + 2];
                                        dPosX = m_ProgramArrayDouble_Buffer[iPosParams1St];
                                        dPosY = m_ProgramArrayDouble_Buffer[iPosParams1St + 1];
                                        dPosI = m_ProgramArrayDouble_Buffer[iPosParams1St + 2];
                                        dPosJ = m_ProgramArrayDouble_Buffer[iPosParams1St + 3];

                                        //Show coordinates in steps ?
                                        if (m_Program_bCoordinates_StepsFalse_MillimetersTrue == false)
                                        {
                                            iPosX = (int) dPosX;
                                            iPosY = (int) dPosY;
                                            iPosI = (int) dPosI;
                                            iPosJ = (int) dPosJ;
                                            m_TextView_ListUsbDevices.append(String.format("%d,", iPosX));
                                            m_TextView_ListUsbDevices.append(String.format("%d,", iPosY));
                                            m_TextView_ListUsbDevices.append(String.format("%d,", iPosI));
                                            m_TextView_ListUsbDevices.append(String.format("%d);\n", iPosJ));
                                        }
                                        else
                                        {	//Coordinates in mm.
                                            m_TextView_ListUsbDevices.append(String.format(Locale.US, "%f,", dPosX));
                                            m_TextView_ListUsbDevices.append(String.format(Locale.US, "%f,", dPosY));
                                            m_TextView_ListUsbDevices.append(String.format(Locale.US, "%f,", dPosI));
                                            m_TextView_ListUsbDevices.append(String.format(Locale.US, "%f);\n", dPosJ));
                                        }

                                        iNumLines = m_TextView_ListUsbDevices.getLineCount() + 4;
                                        m_ScrollView_Info.scrollTo(0, m_iHeightInPixelsOneProgramLine * iNumLines);
                                    }
                                });
                                usbThreadWaitForUpdateScreenInformation();
                            }
                        }
                    }
                    /***********************************************************************************************/

                    runProgram_ArcTo(52);
                    break;
                }
                /***************************************************************************************************/

                //***Arc clockwise to the destination (X,Y) with radius R.
                /***************************************************************************************************/
                case 53:	//  ArcClockwiseToXYR(_x, _y, _r);
                {
                    //Show debug information on the “ListUsbDevices” window.
                    /***********************************************************************************************/
                    if (m_SettingsWindow_iChooseExecutionDisplayMode != 3)
                    {	//Not execute if m_SettingsWindow_iChooseExecutionDisplayMode == 3  (N - None information).
                        if (m_Flag_bUseVitualCNC)
                        {
                            if (m_SettingsWindow_bShowDebugInfo)
                            {
                                m_ActivityUI.runOnUiThread(new Runnable()
                                {
                                    public void run()
                                    {
                                        int iNumLines;
                                        int iPosParams1St;
                                        double dPosX;
                                        double dPosY;
                                        double dRadius;
                                        int iPosX;
                                        int iPosY;
                                        int iRadius;

                                        m_TextView_ListUsbDevices.setText("RUN ArcClockwiseToXYR(");

                                        //Write data on screen.
                                        iPosParams1St = m_ProgramArrayInteger_Buffer[m_ProgramArrayInteger_PositionOld + 2];
                                        // Radius arcs store X, Y and R in three doubles.
                                        dPosX = m_ProgramArrayDouble_Buffer[iPosParams1St];
                                        dPosY = m_ProgramArrayDouble_Buffer[iPosParams1St + 1];
                                        dRadius = m_ProgramArrayDouble_Buffer[iPosParams1St + 2];

                                        //Show coordinates in steps ?
                                        if (m_Program_bCoordinates_StepsFalse_MillimetersTrue == false)
                                        {
                                            iPosX = (int) dPosX;
                                            iPosY = (int) dPosY;
                                            // The radius is truncated toward zero like the
                                            // coordinates in step display.
                                            iRadius = (int) dRadius;
                                            m_TextView_ListUsbDevices.append(String.format("%d,", iPosX));
                                            m_TextView_ListUsbDevices.append(String.format("%d,", iPosY));
                                            m_TextView_ListUsbDevices.append(String.format("%d);\n", iRadius));
                                        }
                                        else
                                        {	//Coordinates in mm.
                                            m_TextView_ListUsbDevices.append(String.format(Locale.US, "%f,", dPosX));
                                            m_TextView_ListUsbDevices.append(String.format(Locale.US, "%f,", dPosY));
                                            m_TextView_ListUsbDevices.append(String.format(Locale.US, "%f);\n", dRadius));
                                        }

                                        iNumLines = m_TextView_ListUsbDevices.getLineCount() + 4;
                                        m_ScrollView_Info.scrollTo(0, m_iHeightInPixelsOneProgramLine * iNumLines);
                                    }
                                });
                                usbThreadWaitForUpdateScreenInformation();
                            }
                        }
                    }
                    /***********************************************************************************************/

                    runProgram_ArcTo(53);
                    break;
                }
                /***************************************************************************************************/

                //***Arc clockwise to the destination (X,Z) around the center point (I,K).
                /***************************************************************************************************/
                case 54:	//  ArcClockwiseToXZIK(_x, _z, _i, _k);
                {
                    //Show debug information on the “ListUsbDevices” window.
                    /***********************************************************************************************/
                    if (m_SettingsWindow_iChooseExecutionDisplayMode != 3)
                    {	//Not execute if m_SettingsWindow_iChooseExecutionDisplayMode == 3  (N - None information).
                        if (m_Flag_bUseVitualCNC)
                        {
                            if (m_SettingsWindow_bShowDebugInfo)
                            {
                                m_ActivityUI.runOnUiThread(new Runnable()
                                {
                                    public void run()
                                    {
                                        int iNumLines;
                                        int iPosParams1St;
                                        double dPosX;
                                        double dPosZ;
                                        double dPosI;
                                        double dPosK;
                                        int iPosX;
                                        int iPosZ;
                                        int iPosI;
                                        int iPosK;

                                        m_TextView_ListUsbDevices.setText("RUN ArcClockwiseToXZIK(");

                                        //Write data on screen.
                                        iPosParams1St = m_ProgramArrayInteger_Buffer[m_ProgramArrayInteger_PositionOld + 2];
                                        dPosX = m_ProgramArrayDouble_Buffer[iPosParams1St];
                                        dPosZ = m_ProgramArrayDouble_Buffer[iPosParams1St + 1];
                                        dPosI = m_ProgramArrayDouble_Buffer[iPosParams1St + 2];
                                        dPosK = m_ProgramArrayDouble_Buffer[iPosParams1St + 3];

                                        //Show coordinates in steps ?
                                        if (m_Program_bCoordinates_StepsFalse_MillimetersTrue == false)
                                        {
                                            iPosX = (int) dPosX;
                                            iPosZ = (int) dPosZ;
                                            iPosI = (int) dPosI;
                                            iPosK = (int) dPosK;
                                            m_TextView_ListUsbDevices.append(String.format("%d,", iPosX));
                                            m_TextView_ListUsbDevices.append(String.format("%d,", iPosZ));
                                            m_TextView_ListUsbDevices.append(String.format("%d,", iPosI));
                                            m_TextView_ListUsbDevices.append(String.format("%d);\n", iPosK));
                                        }
                                        else
                                        {	//Coordinates in mm.
                                            m_TextView_ListUsbDevices.append(String.format(Locale.US, "%f,", dPosX));
                                            m_TextView_ListUsbDevices.append(String.format(Locale.US, "%f,", dPosZ));
                                            m_TextView_ListUsbDevices.append(String.format(Locale.US, "%f,", dPosI));
                                            m_TextView_ListUsbDevices.append(String.format(Locale.US, "%f);\n", dPosK));
                                        }

                                        iNumLines = m_TextView_ListUsbDevices.getLineCount() + 4;
                                        m_ScrollView_Info.scrollTo(0, m_iHeightInPixelsOneProgramLine * iNumLines);
                                    }
                                });
                                usbThreadWaitForUpdateScreenInformation();
                            }
                        }
                    }
                    /***********************************************************************************************/

                    runProgram_ArcTo(54);
                    break;
                }
                /***************************************************************************************************/

                //***Arc clockwise to the destination (X,Z) with radius R.
                /***************************************************************************************************/
                case 55:	//  ArcClockwiseToXZR(_x, _z, _r);
                {
                    //Show debug information on the “ListUsbDevices” window.
                    /***********************************************************************************************/
                    if (m_SettingsWindow_iChooseExecutionDisplayMode != 3)
                    {	//Not execute if m_SettingsWindow_iChooseExecutionDisplayMode == 3  (N - None information).
                        if (m_Flag_bUseVitualCNC)
                        {
                            if (m_SettingsWindow_bShowDebugInfo)
                            {
                                m_ActivityUI.runOnUiThread(new Runnable()
                                {
                                    public void run()
                                    {
                                        int iNumLines;
                                        int iPosParams1St;
                                        double dPosX;
                                        double dPosZ;
                                        double dRadius;
                                        int iPosX;
                                        int iPosZ;
                                        int iRadius;

                                        m_TextView_ListUsbDevices.setText("RUN ArcClockwiseToXZR(");

                                        //Write data on screen.
                                        iPosParams1St = m_ProgramArrayInteger_Buffer[m_ProgramArrayInteger_PositionOld + 2];
                                        // X, Z and R, in that order.
                                        dPosX = m_ProgramArrayDouble_Buffer[iPosParams1St];
                                        dPosZ = m_ProgramArrayDouble_Buffer[iPosParams1St + 1];
                                        dRadius = m_ProgramArrayDouble_Buffer[iPosParams1St + 2];

                                        //Show coordinates in steps ?
                                        if (m_Program_bCoordinates_StepsFalse_MillimetersTrue == false)
                                        {
                                            iPosX = (int) dPosX;
                                            iPosZ = (int) dPosZ;
                                            iRadius = (int) dRadius;
                                            m_TextView_ListUsbDevices.append(String.format("%d,", iPosX));
                                            m_TextView_ListUsbDevices.append(String.format("%d,", iPosZ));
                                            m_TextView_ListUsbDevices.append(String.format("%d);\n", iRadius));
                                        }
                                        else
                                        {	//Coordinates in mm.
                                            m_TextView_ListUsbDevices.append(String.format(Locale.US, "%f,", dPosX));
                                            m_TextView_ListUsbDevices.append(String.format(Locale.US, "%f,", dPosZ));
                                            m_TextView_ListUsbDevices.append(String.format(Locale.US, "%f);\n", dRadius));
                                        }

                                        iNumLines = m_TextView_ListUsbDevices.getLineCount() + 4;
                                        m_ScrollView_Info.scrollTo(0, m_iHeightInPixelsOneProgramLine * iNumLines);
                                    }
                                });
                                usbThreadWaitForUpdateScreenInformation();
                            }
                        }
                    }
                    /***********************************************************************************************/

                    runProgram_ArcTo(55);
                    break;
                }

                //***Arc clockwise to the destination (Y,Z) around the center point (J,K).
                /***************************************************************************************************/
                case 56:	//  ArcClockwiseToYZJK(_y, _z, _j, _k);
                {
                    //Show debug information on the “ListUsbDevices” window.
                    /***********************************************************************************************/
                    if (m_SettingsWindow_iChooseExecutionDisplayMode != 3)
                    {	//Not execute if m_SettingsWindow_iChooseExecutionDisplayMode == 3  (N - None information).
                        if (m_Flag_bUseVitualCNC)
                        {
                            if (m_SettingsWindow_bShowDebugInfo)
                            {
                                m_ActivityUI.runOnUiThread(new Runnable()
                                {
                                    public void run()
                                    {
                                        int iNumLines;
                                        int iPosParams1St;
                                        double dPosY;
                                        double dPosZ;
                                        double dPosJ;
                                        double dPosK;
                                        int iPosY;
                                        int iPosZ;
                                        int iPosJ;
                                        int iPosK;

                                        m_TextView_ListUsbDevices.setText("RUN ArcClockwiseToYZJK(");

                                        //Write data on screen.
                                        iPosParams1St = m_ProgramArrayInteger_Buffer[m_ProgramArrayInteger_PositionOld + 2];
                                        // YZ arcs start with Y: the doubles are Y, Z, J and K.
                                        dPosY = m_ProgramArrayDouble_Buffer[iPosParams1St];
                                        dPosZ = m_ProgramArrayDouble_Buffer[iPosParams1St + 1];
                                        dPosJ = m_ProgramArrayDouble_Buffer[iPosParams1St + 2];
                                        dPosK = m_ProgramArrayDouble_Buffer[iPosParams1St + 3];

                                        //Show coordinates in steps ?
                                        if (m_Program_bCoordinates_StepsFalse_MillimetersTrue == false)
                                        {
                                            iPosY = (int) dPosY;
                                            iPosZ = (int) dPosZ;
                                            iPosJ = (int) dPosJ;
                                            iPosK = (int) dPosK;
                                            m_TextView_ListUsbDevices.append(String.format("%d,", iPosY));
                                            m_TextView_ListUsbDevices.append(String.format("%d,", iPosZ));
                                            m_TextView_ListUsbDevices.append(String.format("%d,", iPosJ));
                                            m_TextView_ListUsbDevices.append(String.format("%d);\n", iPosK));
                                        }
                                        else
                                        {	//Coordinates in mm.
                                            m_TextView_ListUsbDevices.append(String.format(Locale.US, "%f,", dPosY));
                                            m_TextView_ListUsbDevices.append(String.format(Locale.US, "%f,", dPosZ));
                                            m_TextView_ListUsbDevices.append(String.format(Locale.US, "%f,", dPosJ));
                                            m_TextView_ListUsbDevices.append(String.format(Locale.US, "%f);\n", dPosK));
                                        }

                                        iNumLines = m_TextView_ListUsbDevices.getLineCount() + 4;
                                        m_ScrollView_Info.scrollTo(0, m_iHeightInPixelsOneProgramLine * iNumLines);
                                    }
                                });
                                usbThreadWaitForUpdateScreenInformation();
                            }
                        }
                    }
                    /***********************************************************************************************/

                    runProgram_ArcTo(56);
                    break;
                }
                /***************************************************************************************************/

                //***Arc clockwise to the destination (Y,Z) with radius R.
                /***************************************************************************************************/
                case 57:	//  ArcClockwiseToYZR(_y, _z, _r);
                {
                    //Show debug information on the “ListUsbDevices” window.
                    /***********************************************************************************************/
                    if (m_SettingsWindow_iChooseExecutionDisplayMode != 3)
                    {	//Not execute if m_SettingsWindow_iChooseExecutionDisplayMode == 3  (N - None information).
                        if (m_Flag_bUseVitualCNC)
                        {
                            if (m_SettingsWindow_bShowDebugInfo)
                            {
                                m_ActivityUI.runOnUiThread(new Runnable()
                                {
                                    public void run()
                                    {
                                        int iNumLines;
                                        int iPosParams1St;
                                        double dPosY;
                                        double dPosZ;
                                        double dRadius;
                                        int iPosY;
                                        int iPosZ;
                                        int iRadius;

                                        m_TextView_ListUsbDevices.setText("RUN ArcClockwiseToYZR(");

                                        //Write data on screen.
                                        iPosParams1St = m_ProgramArrayInteger_Buffer[m_ProgramArrayInteger_PositionOld + 2];
                                        // Y, Z and R, in that order.
                                        dPosY = m_ProgramArrayDouble_Buffer[iPosParams1St];
                                        dPosZ = m_ProgramArrayDouble_Buffer[iPosParams1St + 1];
                                        dRadius = m_ProgramArrayDouble_Buffer[iPosParams1St + 2];

                                        //Show coordinates in steps ?
                                        if (m_Program_bCoordinates_StepsFalse_MillimetersTrue == false)
                                        {
                                            iPosY = (int) dPosY;
                                            iPosZ = (int) dPosZ;
                                            iRadius = (int) dRadius;
                                            m_TextView_ListUsbDevices.append(String.format("%d,", iPosY));
                                            m_TextView_ListUsbDevices.append(String.format("%d,", iPosZ));
                                            m_TextView_ListUsbDevices.append(String.format("%d);\n", iRadius));
                                        }
                                        else
                                        {	//Coordinates in mm.
                                            m_TextView_ListUsbDevices.append(String.format(Locale.US, "%f,", dPosY));
                                            m_TextView_ListUsbDevices.append(String.format(Locale.US, "%f,", dPosZ));
                                            m_TextView_ListUsbDevices.append(String.format(Locale.US, "%f);\n", dRadius));
                                        }

                                        iNumLines = m_TextView_ListUsbDevices.getLineCount() + 4;
                                        m_ScrollView_Info.scrollTo(0, m_iHeightInPixelsOneProgramLine * iNumLines);
                                    }
                                });
                                usbThreadWaitForUpdateScreenInformation();
                            }
                        }
                    }
                    /***********************************************************************************************/

                    runProgram_ArcTo(57);
                    break;
                }
                /***************************************************************************************************/

                //***Arc counterclockwise to the destination (X,Y) around the center point (I,J).
                /***************************************************************************************************/
                case 58:	//  ArcCounterclockwiseToXYIJ(_x, _y, _i, _j);
                {
                    //Show debug information on the “ListUsbDevices” window.
                    /***********************************************************************************************/
                    if (m_SettingsWindow_iChooseExecutionDisplayMode != 3)
                    {	//Not execute if m_SettingsWindow_iChooseExecutionDisplayMode == 3  (N - None information).
                        if (m_Flag_bUseVitualCNC)
                        {
                            if (m_SettingsWindow_bShowDebugInfo)
                            {
                                m_ActivityUI.runOnUiThread(new Runnable()
                                {
                                    public void run()
                                    {
                                        int iNumLines;
                                        int iPosParams1St;
                                        double dPosX;
                                        double dPosY;
                                        double dPosI;
                                        double dPosJ;
                                        int iPosX;
                                        int iPosY;
                                        int iPosI;
                                        int iPosJ;

                                        m_TextView_ListUsbDevices.setText("RUN ArcCounterclockwiseToXYIJ(");

                                        //Write data on screen.
                                        iPosParams1St = m_ProgramArrayInteger_Buffer[m_ProgramArrayInteger_PositionOld + 2];
                                        // Same four-value layout as case 52. Only the direction
                                        // passed on differs.
                                        dPosX = m_ProgramArrayDouble_Buffer[iPosParams1St];
                                        dPosY = m_ProgramArrayDouble_Buffer[iPosParams1St + 1];
                                        dPosI = m_ProgramArrayDouble_Buffer[iPosParams1St + 2];
                                        dPosJ = m_ProgramArrayDouble_Buffer[iPosParams1St + 3];

                                        //Show coordinates in steps ?
                                        if (m_Program_bCoordinates_StepsFalse_MillimetersTrue == false)
                                        {
                                            iPosX = (int) dPosX;
                                            iPosY = (int) dPosY;
                                            iPosI = (int) dPosI;
                                            iPosJ = (int) dPosJ;
                                            m_TextView_ListUsbDevices.append(String.format("%d,", iPosX));
                                            m_TextView_ListUsbDevices.append(String.format("%d,", iPosY));
                                            m_TextView_ListUsbDevices.append(String.format("%d,", iPosI));
                                            m_TextView_ListUsbDevices.append(String.format("%d);\n", iPosJ));
                                        }
                                        else
                                        {	//Coordinates in mm.
                                            m_TextView_ListUsbDevices.append(String.format(Locale.US, "%f,", dPosX));
                                            m_TextView_ListUsbDevices.append(String.format(Locale.US, "%f,", dPosY));
                                            m_TextView_ListUsbDevices.append(String.format(Locale.US, "%f,", dPosI));
                                            m_TextView_ListUsbDevices.append(String.format(Locale.US, "%f);\n", dPosJ));
                                        }

                                        iNumLines = m_TextView_ListUsbDevices.getLineCount() + 4;
                                        m_ScrollView_Info.scrollTo(0, m_iHeightInPixelsOneProgramLine * iNumLines);
                                    }
                                });
                                usbThreadWaitForUpdateScreenInformation();
                            }
                        }
                    }
                    /***********************************************************************************************/

                    runProgram_ArcTo(58);
                    break;
                }
                /***************************************************************************************************/

                //***Arc counterclockwise to the destination (X,Y) with radius R.
                /***************************************************************************************************/
                case 59:	//  ArcCounterclockwiseToXYR(_x, _y, _r);
                {
                    //Show debug information on the “ListUsbDevices” window.
                    /***********************************************************************************************/
                    if (m_SettingsWindow_iChooseExecutionDisplayMode != 3)
                    {	//Not execute if m_SettingsWindow_iChooseExecutionDisplayMode == 3  (N - None information).
                        if (m_Flag_bUseVitualCNC)
                        {
                            if (m_SettingsWindow_bShowDebugInfo)
                            {
                                m_ActivityUI.runOnUiThread(new Runnable()
                                {
                                    public void run()
                                    {
                                        int iNumLines;
                                        int iPosParams1St;
                                        double dPosX;
                                        double dPosY;
                                        double dRadius;
                                        int iPosX;
                                        int iPosY;
                                        int iRadius;

                                        m_TextView_ListUsbDevices.setText("RUN _ArcCounterclockwiseToXYR(");

                                        //Write data on screen.
                                        iPosParams1St = m_ProgramArrayInteger_Buffer[m_ProgramArrayInteger_PositionOld + 2];
                                        // Same three-value layout as case 53.
                                        dPosX = m_ProgramArrayDouble_Buffer[iPosParams1St];
                                        dPosY = m_ProgramArrayDouble_Buffer[iPosParams1St + 1];
                                        dRadius = m_ProgramArrayDouble_Buffer[iPosParams1St + 2];

                                        //Show coordinates in steps ?
                                        if (m_Program_bCoordinates_StepsFalse_MillimetersTrue == false)
                                        {
                                            iPosX = (int) dPosX;
                                            iPosY = (int) dPosY;
                                            iRadius = (int) dRadius;
                                            m_TextView_ListUsbDevices.append(String.format("%d,", iPosX));
                                            m_TextView_ListUsbDevices.append(String.format("%d,", iPosY));
                                            m_TextView_ListUsbDevices.append(String.format("%d);\n", iRadius));
                                        }
                                        else
                                        {	//Coordinates in mm.
                                            m_TextView_ListUsbDevices.append(String.format(Locale.US, "%f,", dPosX));
                                            m_TextView_ListUsbDevices.append(String.format(Locale.US, "%f,", dPosY));
                                            m_TextView_ListUsbDevices.append(String.format(Locale.US, "%f);\n", dRadius));
                                        }

                                        iNumLines = m_TextView_ListUsbDevices.getLineCount() + 4;
                                        m_ScrollView_Info.scrollTo(0, m_iHeightInPixelsOneProgramLine * iNumLines);
                                    }
                                });
                                usbThreadWaitForUpdateScreenInformation();
                            }
                        }
                    }
                    /***********************************************************************************************/

                    runProgram_ArcTo(59);
                    break;
                }
                /***************************************************************************************************/

                //***Arc counterclockwise to the destination (X,Z) around the center point (I,K).
                /***************************************************************************************************/
                case 60:	//  ArcCounterclockwiseToXZIK(_x, _z, _i, _k);
                {
                    //Show debug information on the “ListUsbDevices” window.
                    /***********************************************************************************************/
                    if (m_SettingsWindow_iChooseExecutionDisplayMode != 3)
                    {	//Not execute if m_SettingsWindow_iChooseExecutionDisplayMode == 3  (N - None information).
                        if (m_Flag_bUseVitualCNC)
                        {
                            if (m_SettingsWindow_bShowDebugInfo)
                            {
                                m_ActivityUI.runOnUiThread(new Runnable()
                                {
                                    public void run()
                                    {
                                        int iNumLines;
                                        int iPosParams1St;
                                        double dPosX;
                                        double dPosZ;
                                        double dPosI;
                                        double dPosK;
                                        int iPosX;
                                        int iPosZ;
                                        int iPosI;
                                        int iPosK;

                                        m_TextView_ListUsbDevices.setText("RUN ArcCounterclockwiseToXZIK(");

                                        //Write data on screen.
                                        iPosParams1St = m_ProgramArrayInteger_Buffer[m_ProgramArrayInteger_PositionOld + 2];
                                        dPosX = m_ProgramArrayDouble_Buffer[iPosParams1St];
                                        dPosZ = m_ProgramArrayDouble_Buffer[iPosParams1St + 1];
                                        dPosI = m_ProgramArrayDouble_Buffer[iPosParams1St + 2];
                                        dPosK = m_ProgramArrayDouble_Buffer[iPosParams1St + 3];

                                        //Show coordinates in steps ?
                                        if (m_Program_bCoordinates_StepsFalse_MillimetersTrue == false)
                                        {
                                            iPosX = (int) dPosX;
                                            iPosZ = (int) dPosZ;
                                            iPosI = (int) dPosI;
                                            iPosK = (int) dPosK;
                                            m_TextView_ListUsbDevices.append(String.format("%d,", iPosX));
                                            m_TextView_ListUsbDevices.append(String.format("%d,", iPosZ));
                                            m_TextView_ListUsbDevices.append(String.format("%d,", iPosI));
                                            m_TextView_ListUsbDevices.append(String.format("%d);\n", iPosK));
                                        }
                                        else
                                        {	//Coordinates in mm.
                                            m_TextView_ListUsbDevices.append(String.format(Locale.US, "%f,", dPosX));
                                            m_TextView_ListUsbDevices.append(String.format(Locale.US, "%f,", dPosZ));
                                            m_TextView_ListUsbDevices.append(String.format(Locale.US, "%f,", dPosI));
                                            m_TextView_ListUsbDevices.append(String.format(Locale.US, "%f);\n", dPosK));
                                        }

                                        iNumLines = m_TextView_ListUsbDevices.getLineCount() + 4;
                                        m_ScrollView_Info.scrollTo(0, m_iHeightInPixelsOneProgramLine * iNumLines);
                                    }
                                });
                                usbThreadWaitForUpdateScreenInformation();
                            }
                        }
                    }
                    /***********************************************************************************************/

                    runProgram_ArcTo(60);
                    break;
                }
                /***************************************************************************************************/

                //***Arc counterclockwise to the destination (X,Z) with radius R.
                /***************************************************************************************************/
                case 61:	//  ArcCounterclockwiseToXZR(_x, _z, _r);
                {
                    //Show debug information on the “ListUsbDevices” window.
                    /***********************************************************************************************/
                    if (m_SettingsWindow_iChooseExecutionDisplayMode != 3)
                    {	//Not execute if m_SettingsWindow_iChooseExecutionDisplayMode == 3  (N - None information).
                        if (m_Flag_bUseVitualCNC)
                        {
                            if (m_SettingsWindow_bShowDebugInfo)
                            {
                                m_ActivityUI.runOnUiThread(new Runnable()
                                {
                                    public void run()
                                    {
                                        int iNumLines;
                                        int iPosParams1St;
                                        double dPosX;
                                        double dPosZ;
                                        double dRadius;
                                        int iPosX;
                                        int iPosZ;
                                        int iRadius;

                                        m_TextView_ListUsbDevices.setText("RUN ArcCounterclockwiseToXZR(");

                                        //Write data on screen.
                                        iPosParams1St = m_ProgramArrayInteger_Buffer[m_ProgramArrayInteger_PositionOld + 2];
                                        // Same layout as case 55: X, Z and R.
                                        dPosX = m_ProgramArrayDouble_Buffer[iPosParams1St];
                                        dPosZ = m_ProgramArrayDouble_Buffer[iPosParams1St + 1];
                                        dRadius = m_ProgramArrayDouble_Buffer[iPosParams1St + 2];

                                        //Show coordinates in steps ?
                                        if (m_Program_bCoordinates_StepsFalse_MillimetersTrue == false)
                                        {
                                            iPosX = (int) dPosX;
                                            iPosZ = (int) dPosZ;
                                            iRadius = (int) dRadius;
                                            m_TextView_ListUsbDevices.append(String.format("%d,", iPosX));
                                            m_TextView_ListUsbDevices.append(String.format("%d,", iPosZ));
                                            m_TextView_ListUsbDevices.append(String.format("%d);\n", iRadius));
                                        }
                                        else
                                        {	//Coordinates in mm.
                                            m_TextView_ListUsbDevices.append(String.format(Locale.US, "%f,", dPosX));
                                            m_TextView_ListUsbDevices.append(String.format(Locale.US, "%f,", dPosZ));
                                            m_TextView_ListUsbDevices.append(String.format(Locale.US, "%f);\n", dRadius));
                                        }

                                        iNumLines = m_TextView_ListUsbDevices.getLineCount() + 4;
                                        m_ScrollView_Info.scrollTo(0, m_iHeightInPixelsOneProgramLine * iNumLines);
                                    }
                                });
                                usbThreadWaitForUpdateScreenInformation();
                            }
                        }
                    }
                    /***********************************************************************************************/

                    runProgram_ArcTo(61);
                    break;
                }
                /***************************************************************************************************/

                //***Arc counterclockwise to the destination (Y,Z) around the center point (J,K).
                /***************************************************************************************************/
                case 62:	//  ArcCounterclockwiseToYZJK(_y, _z, _j, _k);
                {
                    //Show debug information on the “ListUsbDevices” window.
                    /***********************************************************************************************/
                    if (m_SettingsWindow_iChooseExecutionDisplayMode != 3)
                    {	//Not execute if m_SettingsWindow_iChooseExecutionDisplayMode == 3  (N - None information).
                        if (m_Flag_bUseVitualCNC)
                        {
                            if (m_SettingsWindow_bShowDebugInfo)
                            {
                                m_ActivityUI.runOnUiThread(new Runnable()
                                {
                                    public void run()
                                    {
                                        int iNumLines;
                                        int iPosParams1St;
                                        double dPosY;
                                        double dPosZ;
                                        double dPosJ;
                                        double dPosK;
                                        int iPosY;
                                        int iPosZ;
                                        int iPosJ;
                                        int iPosK;

                                        m_TextView_ListUsbDevices.setText("RUN ArcCounterclockwiseToYZJK(");

                                        //Write data on screen.
                                        iPosParams1St = m_ProgramArrayInteger_Buffer[m_ProgramArrayInteger_PositionOld + 2];
                                        // Same layout as case 56: Y, Z, J and K.
                                        dPosY = m_ProgramArrayDouble_Buffer[iPosParams1St];
                                        dPosZ = m_ProgramArrayDouble_Buffer[iPosParams1St + 1];
                                        dPosJ = m_ProgramArrayDouble_Buffer[iPosParams1St + 2];
                                        dPosK = m_ProgramArrayDouble_Buffer[iPosParams1St + 3];

                                        //Show coordinates in steps ?
                                        if (m_Program_bCoordinates_StepsFalse_MillimetersTrue == false)
                                        {
                                            iPosY = (int) dPosY;
                                            iPosZ = (int) dPosZ;
                                            iPosJ = (int) dPosJ;
                                            iPosK = (int) dPosK;
                                            m_TextView_ListUsbDevices.append(String.format("%d,", iPosY));
                                            m_TextView_ListUsbDevices.append(String.format("%d,", iPosZ));
                                            m_TextView_ListUsbDevices.append(String.format("%d,", iPosJ));
                                            m_TextView_ListUsbDevices.append(String.format("%d);\n", iPosK));
                                        }
                                        else
                                        {	//Coordinates in mm.
                                            m_TextView_ListUsbDevices.append(String.format(Locale.US, "%f,", dPosY));
                                            m_TextView_ListUsbDevices.append(String.format(Locale.US, "%f,", dPosZ));
                                            m_TextView_ListUsbDevices.append(String.format(Locale.US, "%f,", dPosJ));
                                            m_TextView_ListUsbDevices.append(String.format(Locale.US, "%f);\n", dPosK));
                                        }

                                        iNumLines = m_TextView_ListUsbDevices.getLineCount() + 4;
                                        m_ScrollView_Info.scrollTo(0, m_iHeightInPixelsOneProgramLine * iNumLines);
                                    }
                                });
                                usbThreadWaitForUpdateScreenInformation();
                            }
                        }
                    }
                    /***********************************************************************************************/

                    runProgram_ArcTo(62);
                    break;
                }
                /***************************************************************************************************/

                //***Arc counterclockwise to the destination (Y,Z) with radius R.
                /***************************************************************************************************/
                case 63:    //  ArcCounterclockwiseToYZR(_y, _z, _r);
                {
                    //Show debug information on the “ListUsbDevices” window.
                    /***********************************************************************************************/
                    if (m_SettingsWindow_iChooseExecutionDisplayMode != 3)
                    {	//Not execute if m_SettingsWindow_iChooseExecutionDisplayMode == 3  (N - None information).
                        if (m_Flag_bUseVitualCNC)
                        {
                            if (m_SettingsWindow_bShowDebugInfo)
                            {
                                m_ActivityUI.runOnUiThread(new Runnable()
                                {
                                    public void run()
                                    {
                                        int iNumLines;
                                        int iPosParams1St;
                                        double dPosY;
                                        double dPosZ;
                                        double dRadius;
                                        int iPosY;
                                        int iPosZ;
                                        int iRadius;

                                        m_TextView_ListUsbDevices.setText("RUN ArcCounterclockwiseToYZR(");

                                        //Write data on screen.
                                        iPosParams1St = m_ProgramArrayInteger_Buffer[m_ProgramArrayInteger_PositionOld + 2];
                                        // Same layout as case 57: Y, Z and R.
                                        dPosY = m_ProgramArrayDouble_Buffer[iPosParams1St];
                                        dPosZ = m_ProgramArrayDouble_Buffer[iPosParams1St + 1];
                                        dRadius = m_ProgramArrayDouble_Buffer[iPosParams1St + 2];

                                        //Show coordinates in steps ?
                                        if (m_Program_bCoordinates_StepsFalse_MillimetersTrue == false)
                                        {
                                            iPosY = (int) dPosY;
                                            iPosZ = (int) dPosZ;
                                            iRadius = (int) dRadius;
                                            m_TextView_ListUsbDevices.append(String.format("%d,", iPosY));
                                            m_TextView_ListUsbDevices.append(String.format("%d,", iPosZ));
                                            m_TextView_ListUsbDevices.append(String.format("%d);\n", iRadius));
                                        }
                                        else
                                        {	//Coordinates in mm.
                                            m_TextView_ListUsbDevices.append(String.format(Locale.US, "%f,", dPosY));
                                            m_TextView_ListUsbDevices.append(String.format(Locale.US, "%f,", dPosZ));
                                            m_TextView_ListUsbDevices.append(String.format(Locale.US, "%f);\n", dRadius));
                                        }

                                        iNumLines = m_TextView_ListUsbDevices.getLineCount() + 4;
                                        m_ScrollView_Info.scrollTo(0, m_iHeightInPixelsOneProgramLine * iNumLines);
                                    }
                                });
                                usbThreadWaitForUpdateScreenInformation();
                            }
                        }
                    }
                    /***********************************************************************************************/

                    runProgram_ArcTo(63);
                    break;
                }
                /***************************************************************************************************/

                //**********************************************************
                //Circle instructions
                //***Complete circle clockwise around the center point (I,J).
                /***************************************************************************************************/
                case 64:	//CircleClockwiseIJ(_i, _j);
                {
                    //Show debug information on the “ListUsbDevices” window.
                    /***********************************************************************************************/
                    if (m_SettingsWindow_iChooseExecutionDisplayMode != 3)
                    {	//Not execute if m_SettingsWindow_iChooseExecutionDisplayMode == 3  (N - None information).
                        if (m_Flag_bUseVitualCNC)
                        {
                            if (m_SettingsWindow_bShowDebugInfo)
                            {
                                m_ActivityUI.runOnUiThread(new Runnable()
                                {
                                    public void run()
                                    {
                                        int iNumLines;
                                        int iPosParams1St;
                                        double dPosI;
                                        double dPosJ;
                                        int iPosI;
                                        int iPosJ;

                                        m_TextView_ListUsbDevices.setText("RUN CircleClockwiseIJ(");

                                        //Write data on screen.
                                        iPosParams1St = m_ProgramArrayInteger_Buffer[m_ProgramArrayInteger_PositionOld + 2];
                                        dPosI = m_ProgramArrayDouble_Buffer[iPosParams1St];
                                        dPosJ = m_ProgramArrayDouble_Buffer[iPosParams1St + 1];

                                        //Show coordinates in steps ?
                                        if (m_Program_bCoordinates_StepsFalse_MillimetersTrue == false)
                                        {
                                            iPosI = (int) dPosI;
                                            iPosJ = (int) dPosJ;
                                            m_TextView_ListUsbDevices.append(String.format("%d,", iPosI));
                                            m_TextView_ListUsbDevices.append(String.format("%d);\n", iPosJ));
                                        }
                                        else
                                        {	//Coordinates in mm.
                                            m_TextView_ListUsbDevices.append(String.format(Locale.US, "%f,", dPosI));
                                            m_TextView_ListUsbDevices.append(String.format(Locale.US, "%f);\n", dPosJ));
                                        }

                                        iNumLines = m_TextView_ListUsbDevices.getLineCount() + 4;
                                        m_ScrollView_Info.scrollTo(0, m_iHeightInPixelsOneProgramLine * iNumLines);
                                    }
                                });
                                usbThreadWaitForUpdateScreenInformation();
                            }
                        }
                    }
                    /***********************************************************************************************/

                    runProgram_ArcTo(64);
                    break;
                }
                /***************************************************************************************************/

                //***Complete circle clockwise around the center point (I,K).
                /***************************************************************************************************/
                case 65:	//CircleClockwiseIK(_i, _k);
                {
                    //Show debug information on the “ListUsbDevices” window.
                    /***********************************************************************************************/
                    if (m_SettingsWindow_iChooseExecutionDisplayMode != 3)
                    {	//Not execute if m_SettingsWindow_iChooseExecutionDisplayMode == 3  (N - None information).
                        if (m_Flag_bUseVitualCNC)
                        {
                            if (m_SettingsWindow_bShowDebugInfo)
                            {
                                m_ActivityUI.runOnUiThread(new Runnable()
                                {
                                    public void run()
                                    {
                                        int iNumLines;
                                        int iPosParams1St;
                                        double dPosI;
                                        double dPosK;
                                        int iPosI;
                                        int iPosK;

                                        m_TextView_ListUsbDevices.setText("RUN CircleClockwiseIK(");

                                        //Write data on screen.
                                        iPosParams1St = m_ProgramArrayInteger_Buffer[m_ProgramArrayInteger_PositionOld + 2];
                                        dPosI = m_ProgramArrayDouble_Buffer[iPosParams1St];
                                        dPosK = m_ProgramArrayDouble_Buffer[iPosParams1St + 1];

                                        //Show coordinates in steps ?
                                        if (m_Program_bCoordinates_StepsFalse_MillimetersTrue == false)
                                        {
                                            iPosI = (int) dPosI;
                                            iPosK = (int) dPosK;
                                            m_TextView_ListUsbDevices.append(String.format("%d,", iPosI));
                                            m_TextView_ListUsbDevices.append(String.format("%d);\n", iPosK));
                                        }
                                        else
                                        {	//Coordinates in mm.
                                            m_TextView_ListUsbDevices.append(String.format(Locale.US, "%f,", dPosI));
                                            m_TextView_ListUsbDevices.append(String.format(Locale.US, "%f);\n", dPosK));
                                        }

                                        iNumLines = m_TextView_ListUsbDevices.getLineCount() + 4;
                                        m_ScrollView_Info.scrollTo(0, m_iHeightInPixelsOneProgramLine * iNumLines);
                                    }
                                });
                                usbThreadWaitForUpdateScreenInformation();
                            }
                        }
                    }
                    /***********************************************************************************************/

                    runProgram_ArcTo(65);
                    break;
                }
                /***************************************************************************************************/

                //***Complete circle clockwise around the center point (J,K).
                /***************************************************************************************************/
                case 66:	//CircleClockwiseJK(_j, _k);
                {
                    //Show debug information on the “ListUsbDevices” window.
                    /***********************************************************************************************/
                    if (m_SettingsWindow_iChooseExecutionDisplayMode != 3)
                    {	//Not execute if m_SettingsWindow_iChooseExecutionDisplayMode == 3  (N - None information).
                        if (m_Flag_bUseVitualCNC)
                        {
                            if (m_SettingsWindow_bShowDebugInfo)
                            {
                                m_ActivityUI.runOnUiThread(new Runnable()
                                {
                                    public void run()
                                    {
                                        int iNumLines;
                                        int iPosParams1St;
                                        double dPosJ;
                                        double dPosK;
                                        int iPosJ;
                                        int iPosK;

                                        m_TextView_ListUsbDevices.setText("RUN CircleClockwiseJK(");

                                        //Write data on screen.
                                        iPosParams1St = m_ProgramArrayInteger_Buffer[m_ProgramArrayInteger_PositionOld + 2];
                                        // Two doubles, J then K.
                                        dPosJ = m_ProgramArrayDouble_Buffer[iPosParams1St];
                                        dPosK = m_ProgramArrayDouble_Buffer[iPosParams1St + 1];

                                        //Show coordinates in steps ?
                                        if (m_Program_bCoordinates_StepsFalse_MillimetersTrue == false)
                                        {
                                            iPosJ = (int) dPosJ;
                                            iPosK = (int) dPosK;
                                            m_TextView_ListUsbDevices.append(String.format("%d,", iPosJ));
                                            m_TextView_ListUsbDevices.append(String.format("%d);\n", iPosK));
                                        }
                                        else
                                        {	//Coordinates in mm.
                                            m_TextView_ListUsbDevices.append(String.format(Locale.US, "%f,", dPosJ));
                                            m_TextView_ListUsbDevices.append(String.format(Locale.US, "%f);\n", dPosK));
                                        }

                                        iNumLines = m_TextView_ListUsbDevices.getLineCount() + 4;
                                        m_ScrollView_Info.scrollTo(0, m_iHeightInPixelsOneProgramLine * iNumLines);
                                    }
                                });
                                usbThreadWaitForUpdateScreenInformation();
                            }
                        }
                    }
                    /***********************************************************************************************/

                    runProgram_ArcTo(66);
                    break;
                }
                /***************************************************************************************************/

                //***Complete circle counterclockwise around the center point (I,J).
                /***************************************************************************************************/
                case 67:	//CircleCounterclockwiseIJ(_i, _j);
                {
                    //Show debug information on the “ListUsbDevices” window.
                    /***********************************************************************************************/
                    if (m_SettingsWindow_iChooseExecutionDisplayMode != 3)
                    {	//Not execute if m_SettingsWindow_iChooseExecutionDisplayMode == 3  (N - None information).
                        if (m_Flag_bUseVitualCNC)
                        {
                            if (m_SettingsWindow_bShowDebugInfo)
                            {
                                m_ActivityUI.runOnUiThread(new Runnable()
                                {
                                    public void run()
                                    {
                                        int iNumLines;
                                        int iPosParams1St;
                                        double dPosX;
                                        double dPosY;
                                        int iPosX;
                                        int iPosY;

                                        m_TextView_ListUsbDevices.setText("RUN CircleCounterclockwiseIJ(");

                                        //Write data on screen.
                                        iPosParams1St = m_ProgramArrayInteger_Buffer[m_ProgramArrayInteger_PositionOld + 2];
                                        dPosX = m_ProgramArrayDouble_Buffer[iPosParams1St];
                                        dPosY = m_ProgramArrayDouble_Buffer[iPosParams1St + 1];

                                        //Show coordinates in steps ?
                                        if (m_Program_bCoordinates_StepsFalse_MillimetersTrue == false)
                                        {
                                            iPosX = (int) dPosX;
                                            iPosY = (int) dPosY;
                                            m_TextView_ListUsbDevices.append(String.format("%d,", iPosX));
                                            m_TextView_ListUsbDevices.append(String.format("%d);\n", iPosY));
                                        }
                                        else
                                        {	//Coordinates in mm.
                                            m_TextView_ListUsbDevices.append(String.format(Locale.US, "%f,", dPosX));
                                            m_TextView_ListUsbDevices.append(String.format(Locale.US, "%f);\n", dPosY));
                                        }

                                        iNumLines = m_TextView_ListUsbDevices.getLineCount() + 4;
                                        m_ScrollView_Info.scrollTo(0, m_iHeightInPixelsOneProgramLine * iNumLines);
                                    }
                                });
                                usbThreadWaitForUpdateScreenInformation();
                            }
                        }
                    }
                    /***********************************************************************************************/

                    runProgram_ArcTo(67);
                    break;
                }
                /***************************************************************************************************/

                //***Complete circle counterclockwise around the center point (I,K).
                /***************************************************************************************************/
                case 68:	//CircleCounterclockwiseIK(_i, _k);
                {
                    //Show debug information on the “ListUsbDevices” window.
                    /***********************************************************************************************/
                    if (m_SettingsWindow_iChooseExecutionDisplayMode != 3)
                    {	//Not execute if m_SettingsWindow_iChooseExecutionDisplayMode == 3  (N - None information).
                        if (m_Flag_bUseVitualCNC)
                        {
                            if (m_SettingsWindow_bShowDebugInfo)
                            {
                                m_ActivityUI.runOnUiThread(new Runnable()
                                {
                                    public void run()
                                    {
                                        int iNumLines;
                                        int iPosParams1St;
                                        double dPosX;
                                        double dPosZ;
                                        int iPosX;
                                        int iPosZ;

                                        m_TextView_ListUsbDevices.setText("RUN CircleCounterclockwiseIK(");

                                        //Write data on screen.
                                        iPosParams1St = m_ProgramArrayInteger_Buffer[m_ProgramArrayInteger_PositionOld + 2];
                                        dPosX = m_ProgramArrayDouble_Buffer[iPosParams1St];
                                        dPosZ = m_ProgramArrayDouble_Buffer[iPosParams1St + 1];

                                        //Show coordinates in steps ?
                                        if (m_Program_bCoordinates_StepsFalse_MillimetersTrue == false)
                                        {
                                            iPosX = (int) dPosX;
                                            iPosZ = (int) dPosZ;
                                            m_TextView_ListUsbDevices.append(String.format("%d,", iPosX));
                                            m_TextView_ListUsbDevices.append(String.format("%d);\n", iPosZ));
                                        }
                                        else
                                        {	//Coordinates in mm.
                                            m_TextView_ListUsbDevices.append(String.format(Locale.US, "%f,", dPosX));
                                            m_TextView_ListUsbDevices.append(String.format(Locale.US, "%f);\n", dPosZ));
                                        }

                                        iNumLines = m_TextView_ListUsbDevices.getLineCount() + 4;
                                        m_ScrollView_Info.scrollTo(0, m_iHeightInPixelsOneProgramLine * iNumLines);
                                    }
                                });
                                usbThreadWaitForUpdateScreenInformation();
                            }
                        }
                    }
                    /***********************************************************************************************/

                    runProgram_ArcTo(68);
                    break;
                }
                /***************************************************************************************************/

                //***Complete circle counterclockwise around the center point (J,K).
                /***************************************************************************************************/
                case 69:	//CircleCounterclockwiseJK(_j, _k);
                {
                    //Show debug information on the “ListUsbDevices” window.
                    /***********************************************************************************************/
                    if (m_SettingsWindow_iChooseExecutionDisplayMode != 3)
                    {	//Not execute if m_SettingsWindow_iChooseExecutionDisplayMode == 3  (N - None information).
                        if (m_Flag_bUseVitualCNC)
                        {
                            if (m_SettingsWindow_bShowDebugInfo)
                            {
                                m_ActivityUI.runOnUiThread(new Runnable()
                                {
                                    public void run()
                                    {
                                        int iNumLines;
                                        int iPosParams1St;
                                        double dPosY;
                                        double dPosZ;
                                        int iPosY;
                                        int iPosZ;

                                        m_TextView_ListUsbDevices.setText("RUN CircleCounterclockwiseJK(");

                                        //Write data on screen.
                                        iPosParams1St = m_ProgramArrayInteger_Buffer[m_ProgramArrayInteger_PositionOld + 2];
                                        // The two doubles are J and K.
                                        dPosY = m_ProgramArrayDouble_Buffer[iPosParams1St];
                                        dPosZ = m_ProgramArrayDouble_Buffer[iPosParams1St + 1];

                                        //Show coordinates in steps ?
                                        if (m_Program_bCoordinates_StepsFalse_MillimetersTrue == false)
                                        {
                                            iPosY = (int) dPosY;
                                            iPosZ = (int) dPosZ;
                                            m_TextView_ListUsbDevices.append(String.format("%d,", iPosY));
                                            m_TextView_ListUsbDevices.append(String.format("%d);\n", iPosZ));
                                        }
                                        else
                                        {	//Coordinates in mm.
                                            m_TextView_ListUsbDevices.append(String.format(Locale.US, "%f,", dPosY));
                                            m_TextView_ListUsbDevices.append(String.format(Locale.US, "%f);\n", dPosZ));
                                        }

                                        iNumLines = m_TextView_ListUsbDevices.getLineCount() + 4;
                                        m_ScrollView_Info.scrollTo(0, m_iHeightInPixelsOneProgramLine * iNumLines);
                                    }
                                });
                                usbThreadWaitForUpdateScreenInformation();
                            }
                        }
                    }
                    /***********************************************************************************************/

                    runProgram_ArcTo(69);
                    break;
                }
                /***************************************************************************************************/

                //**********************************************************
                //Canned cycles instructions
                //***Cancel canned cycle.
                /***************************************************************************************************/
                case 70:    //CancelCannedCycle();
                {
                    // Cancelling stores the same value as case 72. After a cancel, the canned
                    // cycles retract to the R plane until case 71 runs.
                    m_Program_bCannedCycle_RetractToRFalse_RetractToOldZTrue = false;

                    if (m_SettingsWindow_iChooseExecutionDisplayMode != 3)
                    {	//Not execute if m_SettingsWindow_iChooseExecutionDisplayMode == 3  (N - None information).
                        m_ActivityUI.runOnUiThread(new Runnable()
                        {
                            public void run()
                            {
                                m_TextView_RunProgramStatusSetMode.setText(getStringRunProgramStatusSetMode());
                            }
                        });
                        usbThreadWaitForUpdateScreenInformation();

                        //Show debug information on the “ListUsbDevices” window.
                        /***********************************************************************************************/
                        if (m_Flag_bUseVitualCNC)
                        {
                            if (m_SettingsWindow_bShowDebugInfo)
                            {
                                m_ActivityUI.runOnUiThread(new Runnable()
                                {
                                    public void run()
                                    {
                                        int iNumLines;

                                        m_TextView_ListUsbDevices.append("RUN CancelCannedCycle();\n\n");
                                        iNumLines = m_TextView_ListUsbDevices.getLineCount() + 2;
                                        m_ScrollView_Info.scrollTo(0, m_iHeightInPixelsOneProgramLine * iNumLines);
                                    }
                                });
                                usbThreadWaitForUpdateScreenInformation();
                            }
                        }
                        /***********************************************************************************************/
                    }
                    break;
                }
                /***************************************************************************************************/

                //***Canned cycles retract to the old Z.
                /***************************************************************************************************/
                case 71:    //SetCannedCycleRetractToOldZ();
                {
                    // This is the only case that selects a retract to the old Z.
                    m_Program_bCannedCycle_RetractToRFalse_RetractToOldZTrue = true;

                    if (m_SettingsWindow_iChooseExecutionDisplayMode != 3)
                    {	//Not execute if m_SettingsWindow_iChooseExecutionDisplayMode == 3  (N - None information).
                        m_ActivityUI.runOnUiThread(new Runnable()
                        {
                            public void run()
                            {
                                m_TextView_RunProgramStatusSetMode.setText(getStringRunProgramStatusSetMode());
                            }
                        });
                        usbThreadWaitForUpdateScreenInformation();

                        //Show debug information on the “ListUsbDevices” window.
                        /***********************************************************************************************/
                        if (m_Flag_bUseVitualCNC)
                        {
                            if (m_SettingsWindow_bShowDebugInfo)
                            {
                                m_ActivityUI.runOnUiThread(new Runnable()
                                {
                                    public void run()
                                    {
                                        int iNumLines;

                                        m_TextView_ListUsbDevices.append("RUN SetCannedCycleRetractToOldZ();\n\n");
                                        iNumLines = m_TextView_ListUsbDevices.getLineCount() + 2;
                                        m_ScrollView_Info.scrollTo(0, m_iHeightInPixelsOneProgramLine * iNumLines);
                                    }
                                });
                                usbThreadWaitForUpdateScreenInformation();
                            }
                        }
                        /***********************************************************************************************/
                    }
                    break;
                }
                /***************************************************************************************************/

                //***Canned cycles retract to the R plane.
                /***************************************************************************************************/
                case 72:    //SetCannedCycleRetractToR();
                {
                    // Same value as case 70.
                    m_Program_bCannedCycle_RetractToRFalse_RetractToOldZTrue = false;

                    if (m_SettingsWindow_iChooseExecutionDisplayMode != 3)
                    {	//Not execute if m_SettingsWindow_iChooseExecutionDisplayMode == 3  (N - None information).
                        m_ActivityUI.runOnUiThread(new Runnable()
                        {
                            public void run()
                            {
                                m_TextView_RunProgramStatusSetMode.setText(getStringRunProgramStatusSetMode());
                            }
                        });
                        usbThreadWaitForUpdateScreenInformation();

                        //Show debug information on the “ListUsbDevices” window.
                        /***********************************************************************************************/
                        if (m_Flag_bUseVitualCNC)
                        {
                            if (m_SettingsWindow_bShowDebugInfo)
                            {
                                m_ActivityUI.runOnUiThread(new Runnable()
                                {
                                    public void run()
                                    {
                                        int iNumLines;

                                        m_TextView_ListUsbDevices.append("RUN SetCannedCycleRetractToR();\n\n");
                                        iNumLines = m_TextView_ListUsbDevices.getLineCount() + 2;
                                        m_ScrollView_Info.scrollTo(0, m_iHeightInPixelsOneProgramLine * iNumLines);
                                    }
                                });
                                usbThreadWaitForUpdateScreenInformation();
                            }
                        }
                        /***********************************************************************************************/
                    }
                    break;
                }
                /***************************************************************************************************/

                //***Drill cycle (X,Y,Z,R).
                /***************************************************************************************************/
                case 73:    //DrillXYZR(_x, _y, _z, _r);
                {
                    // runProgram_Drill receives only the instruction number. This record's
                    // parameters stay reachable through m_ProgramArrayInteger_PositionOld.
                    if (m_SettingsWindow_iChooseExecutionDisplayMode != 3)
                    {	//Not execute if m_SettingsWindow_iChooseExecutionDisplayMode == 3  (N - None information).
                        //Show debug information on the “ListUsbDevices” window.
                        /***********************************************************************************************/
                        if (m_Flag_bUseVitualCNC)
                        {
                            if (m_SettingsWindow_bShowDebugInfo)
                            {
                                m_ActivityUI.runOnUiThread(new Runnable()
                                {
                                    public void run()
                                    {
                                        int iNumLines;
                                        int iPosParams1St;
                                        double dPosX;
                                        double dPosY;
                                        double dPosZ;
                                        double dPosR;
                                        int iPosX;
                                        int iPosY;
                                        int iPosZ;
                                        int iPosR;

                                        m_TextView_ListUsbDevices.setText("RUN DrillXYZR(");

                                        //Write data on screen.
                                        iPosParams1St = m_ProgramArrayInteger_Buffer[m_ProgramArrayInteger_PositionOld + 2];
                                        // Every drill cycle starts with X, Y, Z and R in its first
                                        // four doubles.
                                        dPosX = m_ProgramArrayDouble_Buffer[iPosParams1St];
                                        dPosY = m_ProgramArrayDouble_Buffer[iPosParams1St + 1];
                                        dPosZ = m_ProgramArrayDouble_Buffer[iPosParams1St + 2];
                                        dPosR = m_ProgramArrayDouble_Buffer[iPosParams1St + 3];

                                        //Show coordinates in steps ?
                                        if (m_Program_bCoordinates_StepsFalse_MillimetersTrue == false)
                                        {
                                            iPosX = (int) dPosX;
                                            iPosY = (int) dPosY;
                                            iPosZ = (int) dPosZ;
                                            iPosR = (int) dPosR;
                                            m_TextView_ListUsbDevices.append(String.format("%d,", iPosX));
                                            m_TextView_ListUsbDevices.append(String.format("%d,", iPosY));
                                            m_TextView_ListUsbDevices.append(String.format("%d,", iPosZ));
                                            m_TextView_ListUsbDevices.append(String.format("%d);\n", iPosR));
                                        }
                                        else
                                        {	//Coordinates in mm.
                                            m_TextView_ListUsbDevices.append(String.format(Locale.US, "%f,", dPosX));
                                            m_TextView_ListUsbDevices.append(String.format(Locale.US, "%f,", dPosY));
                                            m_TextView_ListUsbDevices.append(String.format(Locale.US, "%f,", dPosZ));
                                            m_TextView_ListUsbDevices.append(String.format(Locale.US, "%f);\n", dPosR));
                                        }

                                        // A margin of 5 for a four-value entry. The larger drill
                                        // variants use 6 or 7 as their parameter lists grow.
                                        iNumLines = m_TextView_ListUsbDevices.getLineCount() + 5;
                                        m_ScrollView_Info.scrollTo(0, m_iHeightInPixelsOneProgramLine * iNumLines);
                                    }
                                });
                                usbThreadWaitForUpdateScreenInformation();
                            }
                        }
                        /***********************************************************************************************/
                    }

                    //Method that runs the Drill Cycle.
                    runProgram_Drill(73);
                    break;
                }
                /***************************************************************************************************/

                //***Drill cycle repeated L times (X,Y,Z,R,L).
                /***************************************************************************************************/
                case 74:    //DrillXYZRL(_x, _y, _z, _r, _l);
                {
                    if (m_SettingsWindow_iChooseExecutionDisplayMode != 3)
                    {	//Not execute if m_SettingsWindow_iChooseExecutionDisplayMode == 3  (N - None information).
                        //Show debug information on the “ListUsbDevices” window.
                        /***********************************************************************************************/
                        if (m_Flag_bUseVitualCNC)
                        {
                            if (m_SettingsWindow_bShowDebugInfo)
                            {
                                m_ActivityUI.runOnUiThread(new Runnable()
                                {
                                    public void run()
                                    {
                                        int iNumLines;
                                        int iPosParams1St;
                                        double dPosX;
                                        double dPosY;
                                        double dPosZ;
                                        double dPosR;
                                        int iPosX;
                                        int iPosY;
                                        int iPosZ;
                                        int iPosR;
                                        int iPosL;

                                        m_TextView_ListUsbDevices.setText("RUN DrillXYZRL(");

                                        //Write data on screen.
                                        iPosParams1St = m_ProgramArrayInteger_Buffer[m_ProgramArrayInteger_PositionOld + 2];
                                        dPosX = m_ProgramArrayDouble_Buffer[iPosParams1St];
                                        dPosY = m_ProgramArrayDouble_Buffer[iPosParams1St + 1];
                                        dPosZ = m_ProgramArrayDouble_Buffer[iPosParams1St + 2];
                                        dPosR = m_ProgramArrayDouble_Buffer[iPosParams1St + 3];
                                        // L is stored as a double and cast to int, so 3.9 counts
                                        // as 3. It is printed with %d in both unit modes.
                                        iPosL = (int) m_ProgramArrayDouble_Buffer[iPosParams1St + 4];

                                        //Show coordinates in steps ?
                                        if (m_Program_bCoordinates_StepsFalse_MillimetersTrue == false)
                                        {
                                            iPosX = (int) dPosX;
                                            iPosY = (int) dPosY;
                                            iPosZ = (int) dPosZ;
                                            iPosR = (int) dPosR;
                                            m_TextView_ListUsbDevices.append(String.format("%d,", iPosX));
                                            m_TextView_ListUsbDevices.append(String.format("%d,", iPosY));
                                            m_TextView_ListUsbDevices.append(String.format("%d,", iPosZ));
                                            m_TextView_ListUsbDevices.append(String.format("%d,", iPosR));
                                            m_TextView_ListUsbDevices.append(String.format("%d);\n", iPosL));
                                        }
                                        else
                                        {	//Coordinates in mm.
                                            m_TextView_ListUsbDevices.append(String.format(Locale.US, "%f,", dPosX));
                                            m_TextView_ListUsbDevices.append(String.format(Locale.US, "%f,", dPosY));
                                            m_TextView_ListUsbDevices.append(String.format(Locale.US, "%f,", dPosZ));
                                            m_TextView_ListUsbDevices.append(String.format(Locale.US, "%f,", dPosR));
                                            m_TextView_ListUsbDevices.append(String.format("%d);\n", iPosL));
                                        }

                                        iNumLines = m_TextView_ListUsbDevices.getLineCount() + 6;
                                        m_ScrollView_Info.scrollTo(0, m_iHeightInPixelsOneProgramLine * iNumLines);
                                    }
                                });
                                usbThreadWaitForUpdateScreenInformation();
                            }
                        }
                        /***********************************************************************************************/
                    }

                    //Method that runs the Drill Cycle.
                    runProgram_Drill(74);
                    break;
                }
                /***************************************************************************************************/

                //***Drill cycle with pause P at the bottom of the hole (X,Y,Z,R,P).
                /***************************************************************************************************/
                case 75:    //DrillWithPauseXYZRP(_x, _y, _z, _r, _p);
                {
                    if (m_SettingsWindow_iChooseExecutionDisplayMode != 3)
                    {	//Not execute if m_SettingsWindow_iChooseExecutionDisplayMode == 3  (N - None information).
                        //Show debug information on the “ListUsbDevices” window.
                        /***********************************************************************************************/
                        if (m_Flag_bUseVitualCNC)
                        {
                            if (m_SettingsWindow_bShowDebugInfo)
                            {
                                m_ActivityUI.runOnUiThread(new Runnable()
                                {
                                    public void run()
                                    {
                                        int iNumLines;
                                        int iPosParams1St;
                                        double dPosX;
                                        double dPosY;
                                        double dPosZ;
                                        double dPosR;
                                        double dPosSeconds;
                                        int iPosX;
                                        int iPosY;
                                        int iPosZ;
                                        int iPosR;

                                        m_TextView_ListUsbDevices.setText("RUN DrillWithPauseXYZRP(");

                                        //Write data on screen.
                                        iPosParams1St = m_ProgramArrayInteger_Buffer[m_ProgramArrayInteger_PositionOld + 2];
                                        dPosX = m_ProgramArrayDouble_Buffer[iPosParams1St];
                                        dPosY = m_ProgramArrayDouble_Buffer[iPosParams1St + 1];
                                        dPosZ = m_ProgramArrayDouble_Buffer[iPosParams1St + 2];
                                        dPosR = m_ProgramArrayDouble_Buffer[iPosParams1St + 3];
                                        // P is the fifth double and is printed as a decimal even
                                        // in step mode.
                                        dPosSeconds = m_ProgramArrayDouble_Buffer[iPosParams1St + 4];

                                        //Show coordinates in steps ?
                                        if (m_Program_bCoordinates_StepsFalse_MillimetersTrue == false)
                                        {
                                            iPosX = (int) dPosX;
                                            iPosY = (int) dPosY;
                                            iPosZ = (int) dPosZ;
                                            iPosR = (int) dPosR;
                                            m_TextView_ListUsbDevices.append(String.format("%d,", iPosX));
                                            m_TextView_ListUsbDevices.append(String.format("%d,", iPosY));
                                            m_TextView_ListUsbDevices.append(String.format("%d,", iPosZ));
                                            m_TextView_ListUsbDevices.append(String.format("%d,", iPosR));
                                            // Locale.US again, so the seconds always use a point.
                                            m_TextView_ListUsbDevices.append(String.format(Locale.US, "%f);\n", dPosSeconds));
                                        }
                                        else
                                        {	//Coordinates in mm.
                                            m_TextView_ListUsbDevices.append(String.format(Locale.US, "%f,", dPosX));
                                            m_TextView_ListUsbDevices.append(String.format(Locale.US, "%f,", dPosY));
                                            m_TextView_ListUsbDevices.append(String.format(Locale.US, "%f,", dPosZ));
                                            m_TextView_ListUsbDevices.append(String.format(Locale.US, "%f,", dPosR));
                                            m_TextView_ListUsbDevices.append(String.format(Locale.US, "%f);\n", dPosSeconds));
                                        }

                                        iNumLines = m_TextView_ListUsbDevices.getLineCount() + 6;
                                        m_ScrollView_Info.scrollTo(0, m_iHeightInPixelsOneProgramLine * iNumLines);
                                    }
                                });
                                usbThreadWaitForUpdateScreenInformation();
                            }
                        }
                        /***********************************************************************************************/
                    }

                    //Method that runs the Drill Cycle.
                    runProgram_Drill(75);
                    break;
                }
                /***************************************************************************************************/

                //***Drill cycle with pause P at the bottom of the hole, repeated L times (X,Y,Z,R,P,L).
                /***************************************************************************************************/
                case 76:    //DrillWithPauseXYZRPL(_x, _y, _z, _r, _p, _l);
                {
                    if (m_SettingsWindow_iChooseExecutionDisplayMode != 3)
                    {	//Not execute if m_SettingsWindow_iChooseExecutionDisplayMode == 3  (N - None information).
                        //Show debug information on the “ListUsbDevices” window.
                        /***********************************************************************************************/
                        if (m_Flag_bUseVitualCNC)
                        {
                            if (m_SettingsWindow_bShowDebugInfo)
                            {
                                m_ActivityUI.runOnUiThread(new Runnable()
                                {
                                    public void run()
                                    {
                                        int iNumLines;
                                        int iPosParams1St;
                                        double dPosX;
                                        double dPosY;
                                        double dPosZ;
                                        double dPosR;
                                        double dPosSeconds;
                                        int iPosX;
                                        int iPosY;
                                        int iPosZ;
                                        int iPosR;
                                        int iPosL;

                                        m_TextView_ListUsbDevices.setText("RUN DrillWithPauseXYZRPL(");

                                        //Write data on screen.
                                        iPosParams1St = m_ProgramArrayInteger_Buffer[m_ProgramArrayInteger_PositionOld + 2];
                                        dPosX = m_ProgramArrayDouble_Buffer[iPosParams1St];
                                        dPosY = m_ProgramArrayDouble_Buffer[iPosParams1St + 1];
                                        dPosZ = m_ProgramArrayDouble_Buffer[iPosParams1St + 2];
                                        dPosR = m_ProgramArrayDouble_Buffer[iPosParams1St + 3];
                                        dPosSeconds = m_ProgramArrayDouble_Buffer[iPosParams1St + 4];
                                        // P is at offset 4 and L at offset 5.
                                        iPosL = (int) m_ProgramArrayDouble_Buffer[iPosParams1St + 5];

                                        //Show coordinates in steps ?
                                        if (m_Program_bCoordinates_StepsFalse_MillimetersTrue == false)
                                        {
                                            iPosX = (int) dPosX;
                                            iPosY = (int) dPosY;
                                            iPosZ = (int) dPosZ;
                                            iPosR = (int) dPosR;
                                            m_TextView_ListUsbDevices.append(String.format("%d,", iPosX));
                                            m_TextView_ListUsbDevices.append(String.format("%d,", iPosY));
                                            m_TextView_ListUsbDevices.append(String.format("%d,", iPosZ));
                                            m_TextView_ListUsbDevices.append(String.format("%d,", iPosR));
                                            m_TextView_ListUsbDevices.append(String.format(Locale.US, "%f,", dPosSeconds));
                                            m_TextView_ListUsbDevices.append(String.format("%d);\n", iPosL));
                                        }
                                        else
                                        {	//Coordinates in mm.
                                            m_TextView_ListUsbDevices.append(String.format(Locale.US, "%f,", dPosX));
                                            m_TextView_ListUsbDevices.append(String.format(Locale.US, "%f,", dPosY));
                                            m_TextView_ListUsbDevices.append(String.format(Locale.US, "%f,", dPosZ));
                                            m_TextView_ListUsbDevices.append(String.format(Locale.US, "%f,", dPosR));
                                            m_TextView_ListUsbDevices.append(String.format(Locale.US, "%f,", dPosSeconds));
                                            m_TextView_ListUsbDevices.append(String.format("%d);\n", iPosL));
                                        }

                                        iNumLines = m_TextView_ListUsbDevices.getLineCount() + 7;
                                        m_ScrollView_Info.scrollTo(0, m_iHeightInPixelsOneProgramLine * iNumLines);
                                    }
                                });
                                usbThreadWaitForUpdateScreenInformation();
                            }
                        }
                        /***********************************************************************************************/
                    }

                    //Method that runs the Drill Cycle.
                    runProgram_Drill(76);
                    break;
                }
                /***************************************************************************************************/

                //***Drill cycle with peck Q (X,Y,Z,R,Q).
                /***************************************************************************************************/
                case 77:    //DrillWithPeckXYZRQ(_x, _y, _z, _r, _q);
                {
                    if (m_SettingsWindow_iChooseExecutionDisplayMode != 3)
                    {	//Not execute if m_SettingsWindow_iChooseExecutionDisplayMode == 3  (N - None information).
                        //Show debug information on the “ListUsbDevices” window.
                        /***********************************************************************************************/
                        if (m_Flag_bUseVitualCNC)
                        {
                            if (m_SettingsWindow_bShowDebugInfo)
                            {
                                m_ActivityUI.runOnUiThread(new Runnable()
                                {
                                    public void run()
                                    {
                                        int iNumLines;
                                        int iPosParams1St;
                                        double dPosX;
                                        double dPosY;
                                        double dPosZ;
                                        double dPosR;
                                        double dPosQ;
                                        int iPosX;
                                        int iPosY;
                                        int iPosZ;
                                        int iPosR;
                                        int iPosQ;

                                        m_TextView_ListUsbDevices.setText("RUN DrillWithPeckXYZRQ(");

                                        //Write data on screen.
                                        iPosParams1St = m_ProgramArrayInteger_Buffer[m_ProgramArrayInteger_PositionOld + 2];
                                        dPosX = m_ProgramArrayDouble_Buffer[iPosParams1St];
                                        dPosY = m_ProgramArrayDouble_Buffer[iPosParams1St + 1];
                                        dPosZ = m_ProgramArrayDouble_Buffer[iPosParams1St + 2];
                                        dPosR = m_ProgramArrayDouble_Buffer[iPosParams1St + 3];
                                        // Q is at offset 4. In step display it is truncated like
                                        // the coordinates.
                                        dPosQ = m_ProgramArrayDouble_Buffer[iPosParams1St + 4];

                                        //Show coordinates in steps ?
                                        if (m_Program_bCoordinates_StepsFalse_MillimetersTrue == false)
                                        {
                                            iPosX = (int) dPosX;
                                            iPosY = (int) dPosY;
                                            iPosZ = (int) dPosZ;
                                            iPosR = (int) dPosR;
                                            iPosQ = (int) dPosQ;
                                            m_TextView_ListUsbDevices.append(String.format("%d,", iPosX));
                                            m_TextView_ListUsbDevices.append(String.format("%d,", iPosY));
                                            m_TextView_ListUsbDevices.append(String.format("%d,", iPosZ));
                                            m_TextView_ListUsbDevices.append(String.format("%d,", iPosR));
                                            m_TextView_ListUsbDevices.append(String.format("%d);\n", iPosQ));
                                        }
                                        else
                                        {	//Coordinates in mm.
                                            m_TextView_ListUsbDevices.append(String.format(Locale.US, "%f,", dPosX));
                                            m_TextView_ListUsbDevices.append(String.format(Locale.US, "%f,", dPosY));
                                            m_TextView_ListUsbDevices.append(String.format(Locale.US, "%f,", dPosZ));
                                            m_TextView_ListUsbDevices.append(String.format(Locale.US, "%f,", dPosR));
                                            m_TextView_ListUsbDevices.append(String.format(Locale.US, "%f);\n", dPosQ));
                                        }

                                        iNumLines = m_TextView_ListUsbDevices.getLineCount() + 6;
                                        m_ScrollView_Info.scrollTo(0, m_iHeightInPixelsOneProgramLine * iNumLines);
                                    }
                                });
                                usbThreadWaitForUpdateScreenInformation();
                            }
                        }
                        /***********************************************************************************************/
                    }

                    //Method that runs the Drill Cycle.
                    runProgram_Drill(77);
                    break;
                }
                /***************************************************************************************************/

                //***Drill cycle with peck Q, repeated L times (X,Y,Z,R,Q,L).
                /***************************************************************************************************/
                case 78:    //DrillWithPeckXYZRQL(_x, _y, _z, _r, _q, _l);
                {
                    if (m_SettingsWindow_iChooseExecutionDisplayMode != 3)
                    {	//Not execute if m_SettingsWindow_iChooseExecutionDisplayMode == 3  (N - None information).
                        //Show debug information on the “ListUsbDevices” window.
                        /***********************************************************************************************/
                        if (m_Flag_bUseVitualCNC)
                        {
                            if (m_SettingsWindow_bShowDebugInfo)
                            {
                                m_ActivityUI.runOnUiThread(new Runnable()
                                {
                                    public void run()
                                    {
                                        int iNumLines;
                                        int iPosParams1St;
                                        double dPosX;
                                        double dPosY;
                                        double dPosZ;
                                        double dPosR;
                                        double dPosQ;
                                        int iPosX;
                                        int iPosY;
                                        int iPosZ;
                                        int iPosR;
                                        int iPosQ;
                                        int iPosL;

                                        m_TextView_ListUsbDevices.setText("RUN DrillWithPeckXYZRQL(");

                                        //Write data on screen.
                                        iPosParams1St = m_ProgramArrayInteger_Buffer[m_ProgramArrayInteger_PositionOld + 2];
                                        dPosX = m_ProgramArrayDouble_Buffer[iPosParams1St];
                                        dPosY = m_ProgramArrayDouble_Buffer[iPosParams1St + 1];
                                        dPosZ = m_ProgramArrayDouble_Buffer[iPosParams1St + 2];
                                        dPosR = m_ProgramArrayDouble_Buffer[iPosParams1St + 3];
                                        dPosQ = m_ProgramArrayDouble_Buffer[iPosParams1St + 4];
                                        // Q is at offset 4 and L at offset 5, the same layout as
                                        // case 76 with Q in place of P.
                                        iPosL = (int) m_ProgramArrayDouble_Buffer[iPosParams1St + 5];

                                        //Show coordinates in steps ?
                                        if (m_Program_bCoordinates_StepsFalse_MillimetersTrue == false)
                                        {
                                            iPosX = (int) dPosX;
                                            iPosY = (int) dPosY;
                                            iPosZ = (int) dPosZ;
                                            iPosR = (int) dPosR;
                                            iPosQ = (int) dPosQ;
                                            m_TextView_ListUsbDevices.append(String.format("%d,", iPosX));
                                            m_TextView_ListUsbDevices.append(String.format("%d,", iPosY));
                                            m_TextView_ListUsbDevices.append(String.format("%d,", iPosZ));
                                            m_TextView_ListUsbDevices.append(String.format("%d,", iPosR));
                                            m_TextView_ListUsbDevices.append(String.format("%d,", iPosQ));
                                            m_TextView_ListUsbDevices.append(String.format("%d);\n", iPosL));
                                        }
                                        else
                                        {	//Coordinates in mm.
                                            m_TextView_ListUsbDevices.append(String.format(Locale.US, "%f,", dPosX));
                                            m_TextView_ListUsbDevices.append(String.format(Locale.US, "%f,", dPosY));
                                            m_TextView_ListUsbDevices.append(String.format(Locale.US, "%f,", dPosZ));
                                            m_TextView_ListUsbDevices.append(String.format(Locale.US, "%f,", dPosR));
                                            m_TextView_ListUsbDevices.append(String.format(Locale.US, "%f,", dPosQ));
                                            m_TextView_ListUsbDevices.append(String.format("%d);\n", iPosL));
                                        }

                                        // A margin of 7 for the six-value entry.
                                        iNumLines = m_TextView_ListUsbDevices.getLineCount() + 7;
                                        m_ScrollView_Info.scrollTo(0, m_iHeightInPixelsOneProgramLine * iNumLines);
                                    }
                                });
                                usbThreadWaitForUpdateScreenInformation();
                            }
                        }
                        /***********************************************************************************************/
                    }

                    //Method that runs the Drill Cycle.
                    runProgram_Drill(78);
                    break;
                }
                /***************************************************************************************************/
                default:
                {
                    // Any instruction number without a case ends up here. The RUN ERROR line is
                    // appended whatever the display mode or debug settings are. The run is not
                    // stopped, and the check below goes on to the next record.
                    m_ActivityUI.runOnUiThread(new Runnable()
                    {
                        public void run()
                        {
                            //Unknown instruction.
                            m_TextView_ListUsbDevices.append("RUN ERROR\n");
                        }
                    });
                    usbThreadWaitForUpdateScreenInformation();
                    break;
                }
            }

            //Is there a next instruction ?
            if ( (m_ProgramArrayInteger_PositionOld + 3) < m_ProgramArrayInteger_Length )
            {
                // The test above compares against PositionOld + 3, which is the same as
                // m_ProgramArrayInteger_Position < m_ProgramArrayInteger_Length. With length 13
                // and PositionOld 9, the test 12 < 13 holds, so a lone trailing element is still
                // read as a packed text position even though the next call ends the program.
                // Display mode 3 skips only the highlight.
                if (m_SettingsWindow_iChooseExecutionDisplayMode != 3)
                {	//Not execute if m_SettingsWindow_iChooseExecutionDisplayMode == 3  (N - None information).
                    //The first element of the next instruction holds its text position: (start * 256) + width.
                    int iNextLineRun = m_ProgramArrayInteger_Buffer[m_ProgramArrayInteger_PositionOld + 3];
                    // The start is the integer quotient and the width is the remainder. Example:
                    // 5130 / 256 = 20 and 5130 % 256 = 10. A width of 256 or more would carry into
                    // the start, so widths must stay in 0..255.
                    int iNextLineRunIni = iNextLineRun / 256;
                    int iNextLineRunWidth = iNextLineRun % 256;
                    runProgram_HighlightNextInstruction(iNextLineRunIni, iNextLineRunWidth);
                }
            }
            else
            {
                // The last record has run, so the highlight is cleared and the finish dialog is
                // shown straight away. A further call takes the end branch at the top and shows
                // the same dialog again.
                m_ActivityUI.runOnUiThread(new Runnable()
                {
                    public void run()
                    {
                        //Clear the highlight of the program lines.
                        m_TextView_PreRunLineProgram1.setBackgroundColor(Color.TRANSPARENT);
                        m_TextView_PreRunLineProgram2.setBackgroundColor(Color.TRANSPARENT);
                        m_TextView_CurrentRunLineProgram1.setBackgroundColor(Color.TRANSPARENT);
                        m_TextView_CurrentRunLineProgram2.setBackgroundColor(Color.TRANSPARENT);

                        //Creates an AlertDialog telling that the program finished.
                        String strMessage = getString(R.string.strMessage_ProgramFinished);
                        String strButton = getString(R.string.strButton_ProgramRestart);
                        Bundle oBundle_Args = new Bundle();
                        oBundle_Args.putCharSequence("1", String.format(strMessage,strButton));
                        // As at the top, the cached dialog is dropped so that this Bundle's text
                        // is used.
                        MainActivity.this.removeDialog(1);
                        MainActivity.this.showDialog(1,oBundle_Args);
                    }
                });
                usbThreadWaitForUpdateScreenInformation();
            }
        }
    }
}
