package net.sourceforge.galvira;

import android.app.Activity;
import android.widget.ScrollView;
import android.widget.TextView;
import java.util.Locale;

/**
 * Runs G-code movement on a real or virtual CNC. The step code below never touches the views
 * directly; every screen update is posted through runOnUiThread.
 */
public class MainActivity extends Activity implements Runnable {


    private ScrollView m_ScrollView_Info = null;
    private TextView m_TextView_ListUsbDevices = null;
    /**
     * Refers to this same activity and is the target of every runOnUiThread post in the movement
     * code.
     */
    public Activity m_ActivityUI = MainActivity.this;



    /**
     * Pixel height of one text line. Scroll targets are a line count times this value, so while it
     * is 0 every scrollTo goes to the top.
     */
    private int m_iHeightInPixelsOneProgramLine = 0;


    //5=Stop
    private int m_iFlag_StatusRun = 0;

    //TRUE = Using Vitual CNC, FALSE = Using Real CNC
    private boolean m_Flag_bUseVitualCNC = false;


    /**
     * Checked before every single step. While it is set, runProgramRunPaused is called before the
     * next step is sent.
     */
    private boolean m_Flag_BoolRunPaused = false;



    private boolean m_SettingsWindow_bShowDebugInfo;
    //2=Coordinates Debug Mode (ScreenDisplay), 3=Coordinates Debug Mode (NoScreenDisplay)
    private int m_SettingsWindow_iChooseExecutionDisplayMode;

    /**
     * Only the low 8 bits of either speed reach oneSendReveive, because of the byte cast before
     * the step loop. For example, 300 arrives as 44.
     */
    private int m_iSetRapidFeedSpeed;
    private int m_iSetFeedSpeed;
    private int m_iMoveTo_PositionAbsolute_X;
    private int m_iMoveTo_PositionAbsolute_Y;
    private int m_iMoveTo_PositionRelative_X;
    private int m_iMoveTo_PositionRelative_Y;
    private int m_iMoveTo_PositionRelative_Z;

    /**
     * Here it only selects how relative offsets are printed and which unit the arc code compares
     * against. Motion itself is always counted in steps.
     */
    private boolean m_Program_bCoordinates_StepsFalse_MillimetersTrue;
    private boolean m_Program_bCoordinates_AbsoluteXYZFalse_RelativeXYZTrue;


    //FALSE: Rapid move (uses m_iSetRapidFeedSpeed)
    //TRUE: Move at the feed speed (uses m_iSetFeedSpeed)
    private void runProgram_LineToXYZ_RelativeInSteps(
            int l_iX, int l_iY, int l_iZ,
            boolean l_bRapidLineToXYZFalse_LineToXYZTrue) {

        //Access the #1 Value; #2 Position Element (XYZ) and #3 If it is a positive value
        //(This vector is used for the calc.th algorithm of direct bresenham)
        int iBufXYZ_Value[] = new int[3];
        // Position codes are 1 = X, 2 = Y, 3 = Z. They travel with their value and sign through
        // the sort so the axes can be mapped back afterwards.
        byte byBufXYZ_Position[] = new byte[3];
        boolean bBufXYZ_Positive[] = new boolean[3];

        // Added before truncating to int, which rounds a non-negative ratio to the nearest step,
        // with halves going up.
        double One_Divide_Two = 0.5;
        // Rounded minor-axis counts from the previous iteration. The start value 0 matches the
        // count before the first step.
        int iPrevResultLine1 = 0;
        int iPrevResultLine2 = 0;

        // These are kept outside the loop, but every case of the mapping switch assigns all six
        // flags, because the position codes are always a permutation of 1, 2, 3.
        boolean bIncrementX = false;
        boolean bIncrementY = false;
        boolean bIncrementZ = false;

        boolean bPositiveX = false;
        boolean bPositiveY = false;
        boolean bPositiveZ = false;

        int iRelativeX = (int) l_iX; //steps
        int iRelativeY = (int) l_iY; //steps
        int iRelativeZ = (int) l_iZ; //steps
        boolean bRapidLineToXYZFalse_LineToXYZTrue = l_bRapidLineToXYZFalse_LineToXYZTrue;

        int iSetSpeed = 0;
        // True selects the feed speed, false the rapid speed.
        if (bRapidLineToXYZFalse_LineToXYZTrue) {
            iSetSpeed = m_iSetFeedSpeed; //steps
        } else {
            iSetSpeed = m_iSetRapidFeedSpeed; //steps
        }


        // Mode 3 suppresses all screen output in this method.
        if (m_SettingsWindow_iChooseExecutionDisplayMode != 3) {

            // The posted Runnable reads these fields when it runs on the UI thread, not when it is
            // posted, so they are stored before posting.
            m_iMoveTo_PositionRelative_X = iRelativeX;
            m_iMoveTo_PositionRelative_Y = iRelativeY;
            m_iMoveTo_PositionRelative_Z = iRelativeZ;

            //PRINT: Relative Coordinates
            if ((m_Flag_bUseVitualCNC)
                    && (m_SettingsWindow_bShowDebugInfo)) {
                m_ActivityUI.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        if (!m_Program_bCoordinates_StepsFalse_MillimetersTrue) {

                            m_TextView_ListUsbDevices.append(String.format(
                                            "RelativeX=%d\n"
                                    , m_iMoveTo_PositionRelative_X));

                            m_TextView_ListUsbDevices.append(String.format(
                                            "RelativeY=%d\n"
                                    , m_iMoveTo_PositionRelative_Y));

                            m_TextView_ListUsbDevices.append(String.format(
                                            "RelativeZ=%d\n"
                                    , m_iMoveTo_PositionRelative_Z));

                        } else {

                            m_TextView_ListUsbDevices.append(String.format(Locale.US,
                                            "RelativeX=%f\n"
                                    , doConvertStepsToMillimeters_X(m_iMoveTo_PositionRelative_X)));

                            m_TextView_ListUsbDevices.append(String.format(Locale.US,
                                            "RelativeY=%f\n"
                                    , doConvertStepsToMillimeters_Y(m_iMoveTo_PositionRelative_Y)));

                            m_TextView_ListUsbDevices.append(String.format(Locale.US,
                                            "RelativeZ=%f\n"
                                    , doConvertStepsToMillimeters_Z(m_iMoveTo_PositionRelative_Z)));

                        }

                        // Scrolls past the appended text. With 20 lines and a line height of 30
                        // px, the target is (20 + 4) * 30 = 720 px.
                        int iNumLines = m_TextView_ListUsbDevices.getLineCount() + 4;
                        m_ScrollView_Info.scrollTo(0, iNumLines * m_iHeightInPixelsOneProgramLine);

                    }
                });

                usbThreadWaitForUpdateScreenInformation();
            }

        }

        //Identifies the positive or negative steps for each axis
        //Example: X=1200 steps (Positive step)
        //Example: X=-1200 steps (Negative step)
        //If the result is a negative number, then the negative signal is discarded for the
        //algorithm of the steps to follow using bresenham
        //The directions of the steps will be established at the end.
        if (iRelativeX >= 0) {
            iBufXYZ_Value[0] = iRelativeX; //Steps
            bBufXYZ_Positive[0] = true;
            byBufXYZ_Position[0] = 1;
        } else {
            iBufXYZ_Value[0] = -iRelativeX; //Steps
            bBufXYZ_Positive[0] = false;
            byBufXYZ_Position[0] = 1;
        }
        if (iRelativeY >= 0) {
            iBufXYZ_Value[1] = iRelativeY; //Steps
            bBufXYZ_Positive[1] = true;
            byBufXYZ_Position[1] = 2;
        } else {
            iBufXYZ_Value[1] = -iRelativeY; //Steps
            bBufXYZ_Positive[1] = false;
            byBufXYZ_Position[1] = 2;
        }
        if (iRelativeZ >= 0) {
            iBufXYZ_Value[2] = iRelativeZ; //Steps
            bBufXYZ_Positive[2] = true;
            byBufXYZ_Position[2] = 3;
        } else {
            iBufXYZ_Value[2] = -iRelativeZ; //Steps
            bBufXYZ_Positive[2] = false;
            byBufXYZ_Position[2] = 3;
        }

        //Sort from highest to lowest 'Value/Position/Positive' in each vector
        //This vector has the X Y Z points (3 digits)
        //Apply bubble because the vector is very small
        int iEndCont2 = iBufXYZ_Value.length;
        // Descending bubble sort over three entries. Swapping only on strictly smaller keeps equal
        // counts in X, Y, Z order; for example, X=5, Y=5, Z=2 keeps X as the driving axis.
        int iEndCont1 = iEndCont2;
        for (int iCont1 = 1; iCont1 < iEndCont1; iCont1++) {
            int iCont2 = 0;
            iCont2 = 1;
            while (iCont2 < iEndCont2) {

                if (iBufXYZ_Value[(iCont2 - 1)] < iBufXYZ_Value[iCont2]) {

                    int iAux_Value = iBufXYZ_Value[(iCont2 - 1)];
                    byte byAux_Position = byBufXYZ_Position[(iCont2 - 1)];
                    boolean bAux_Positive = bBufXYZ_Positive[(iCont2 - 1)];

                    //Send the value to the left
                    iBufXYZ_Value[(iCont2 - 1)] = iBufXYZ_Value[iCont2];
                    byBufXYZ_Position[(iCont2 - 1)] = byBufXYZ_Position[iCont2];
                    bBufXYZ_Positive[(iCont2 - 1)] = bBufXYZ_Positive[iCont2];

                    //Send the saved value to the right
                    iBufXYZ_Value[iCont2] = iAux_Value;
                    byBufXYZ_Position[iCont2] = byAux_Position;
                    bBufXYZ_Positive[iCont2] = bAux_Positive;

                }
                iCont2 += 1;
            }
            // After each pass the smallest remaining value has sunk to the end, so the next pass
            // stops one element earlier.
            iEndCont2 = (iEndCont2 - 1);
        }


        // iMax1 is the longest axis and drives the loop: it steps on every iteration, while iMax2
        // and iMax3 step only when their rounded proportional count rises. Neither of those
        // exceeds iMax1, so their counts rise by at most 1 per iteration, and one step per axis
        // per call is enough.
        int iMax1 = iBufXYZ_Value[0]; //Steps
        int iMax2 = iBufXYZ_Value[1]; //Steps
        int iMax3 = iBufXYZ_Value[2]; //Steps
        int iMax1_Position_XYZ = byBufXYZ_Position[0];
        int iMax2_Position_XYZ = byBufXYZ_Position[1];
        byte byMax3_Position_XYZ = byBufXYZ_Position[2];
        boolean bMax1_Positive = bBufXYZ_Positive[0];
        boolean bMax2_Positive = bBufXYZ_Positive[1];
        boolean bMax3_Positive = bBufXYZ_Positive[2];

        // Since iMax1 is the largest, this holds only when all three axes are 0. Nothing is then
        // sent to oneSendReveive; only the "[=X,=Y,=Z]" line with the chosen speed is printed.
        if (iMax1 == 0 && iMax2 == 0 && iMax3 == 0)//No movement
        {
            //PRINT: No movement
            if ((m_SettingsWindow_iChooseExecutionDisplayMode != 3)
                    && (m_Flag_bUseVitualCNC)
                    && (m_SettingsWindow_bShowDebugInfo)) {

                if (!bRapidLineToXYZFalse_LineToXYZTrue) {

                    m_ActivityUI.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            m_TextView_ListUsbDevices.append(String.format(
                                            "[=X,=Y,=Z] [Speed=%d]\n\n"
                                    , m_iSetRapidFeedSpeed));

                            int iNumLines = m_TextView_ListUsbDevices.getLineCount() + 1;
                            m_ScrollView_Info.scrollTo(0, iNumLines * m_iHeightInPixelsOneProgramLine);

                        }
                    });

                    usbThreadWaitForUpdateScreenInformation();

                } else {

                    m_ActivityUI.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            m_TextView_ListUsbDevices.append(String.format(
                                            "[=X,=Y,=Z] [Speed=%d]\n\n"
                                    , m_iSetFeedSpeed));

                            int iNumLines = m_TextView_ListUsbDevices.getLineCount() + 1;
                            m_ScrollView_Info.scrollTo(0, iNumLines * m_iHeightInPixelsOneProgramLine);

                        }
                    });

                    usbThreadWaitForUpdateScreenInformation();
                }

            }

            return;//Non Movement
        }


        double dMax1 = iMax1; //Steps
        double dMax2 = iMax2; //Steps
        double dMax3 = iMax3; //Steps
        boolean bIncrementPositionMax1 = true;
        boolean bIncrementPositionMax2 = false;
        boolean bIncrementPositionMax3 = false;

        /*m_iSetRapidFeedSpeed or m_iSetFeedSpeed*/
        byte byte_speed = (byte) iSetSpeed;
        // Runs exactly iMax1 times unless stopped.
        for (int iContMax1 = 1; iContMax1 <= iMax1; iContMax1++) {

            //PAUSE
            if (m_Flag_BoolRunPaused) {
                // Pause is handled before the stop check, so a stop set while paused ends the move
                // before another step is sent, once runProgramRunPaused returns.
                runProgramRunPaused();
            }
            //STOP (Stop PROGRAM G-CODE)
            if (m_iFlag_StatusRun == 5) {
                // Breaking leaves the remaining steps of this line unsent. The debug and closing
                // output after the loop still runs.
                break;
            }

            //Apply value (Vector Resolution) for each axis (Also axes that have negative steps be identified)
            double dContLine1 = iContMax1;
            // Worked example for iMax1=10, iMax2=3: k=2 gives 0.6+0.5, truncated to 1; k=5 gives
            // 2.0, so 2; k=9 gives 3.2, so 3. The minor axis therefore steps at iterations 2, 5
            // and 9. At k = iMax1 the ratio is exactly 1, so the total always equals iMax2.
            double dResultLine1 = dContLine1 / dMax1 * dMax2 + One_Divide_Two;
            int iResultLine1 = (int) dResultLine1;//Steps of iMax2
            double dContLine2 = iContMax1;
            double dResultLine2 = dContLine2 / dMax1 * dMax3 + One_Divide_Two;
            int iResultLine2 = (int) dResultLine2;//Steps of iMax3

            // A step is due only when the rounded count rises compared with the previous
            // iteration.
            bIncrementPositionMax2 = iResultLine1 > iPrevResultLine1;
            bIncrementPositionMax3 = iResultLine2 > iPrevResultLine2;

            iPrevResultLine1 = iResultLine1;
            iPrevResultLine2 = iResultLine2;


            //Map the sorted axes back to X, Y and Z
            switch (iMax1_Position_XYZ) {
                case 1:

                    switch (iMax2_Position_XYZ) {
                        case 2:
                            bIncrementX = bIncrementPositionMax1;
                            bIncrementY = bIncrementPositionMax2;
                            bIncrementZ = bIncrementPositionMax3;
                            bPositiveX = bMax1_Positive;
                            bPositiveY = bMax2_Positive;
                            bPositiveZ = bMax3_Positive;
                            break;

                        case 3:
                            bIncrementX = bIncrementPositionMax1;
                            bIncrementZ = bIncrementPositionMax2;
                            bIncrementY = bIncrementPositionMax3;
                            bPositiveX = bMax1_Positive;
                            bPositiveZ = bMax2_Positive;
                            bPositiveY = bMax3_Positive;
                            break;
                    }
                    break;

                case 2:
                    switch (iMax2_Position_XYZ) {
                        case 1:
                            bIncrementY = bIncrementPositionMax1;
                            bIncrementX = bIncrementPositionMax2;
                            bIncrementZ = bIncrementPositionMax3;
                            bPositiveY = bMax1_Positive;
                            bPositiveX = bMax2_Positive;
                            bPositiveZ = bMax3_Positive;
                            break;

                        case 3:
                            bIncrementY = bIncrementPositionMax1;
                            bIncrementZ = bIncrementPositionMax2;
                            bIncrementX = bIncrementPositionMax3;
                            bPositiveY = bMax1_Positive;
                            bPositiveZ = bMax2_Positive;
                            bPositiveX = bMax3_Positive;
                            break;
                    }
                    break;

                case 3:
                    switch (iMax2_Position_XYZ) {
                        case 1:
                            bIncrementZ = bIncrementPositionMax1;
                            bIncrementX = bIncrementPositionMax2;
                            bIncrementY = bIncrementPositionMax3;
                            bPositiveZ = bMax1_Positive;
                            bPositiveX = bMax2_Positive;
                            bPositiveY = bMax3_Positive;
                            break;

                        case 2:
                            bIncrementZ = bIncrementPositionMax1;
                            bIncrementY = bIncrementPositionMax2;
                            bIncrementX = bIncrementPositionMax3;
                            bPositiveZ = bMax1_Positive;
                            bPositiveY = bMax2_Positive;
                            bPositiveX = bMax3_Positive;
                            break;
                    }
                    break;
            }

            // Direction code per axis for oneSendReveive: 0 = no step, 1 = positive, 2 = negative.
            byte byte_xx = 0;
            if (bIncrementX == true) {//Positive or Negative Step
                if (bPositiveX == true) {
                    byte_xx = 1;//Positive

                    //PRINT: Position XYZ to moving
                    if ((m_SettingsWindow_iChooseExecutionDisplayMode != 3)
                            && (m_Flag_bUseVitualCNC)
                            && (m_SettingsWindow_bShowDebugInfo)) {

                        m_ActivityUI.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The pieces appended in one iteration form a single line such as
                                // "[+X,=Y,-Z] [Speed=50]"; the newline comes with the speed text.
                                m_TextView_ListUsbDevices.append("[+X,");
                            }
                        });

                        usbThreadWaitForUpdateScreenInformation();
                    }

                } else {
                    byte_xx = 2;//Negative

                    //PRINT: Position XYZ to moving
                    if ((m_SettingsWindow_iChooseExecutionDisplayMode != 3)
                            && (m_Flag_bUseVitualCNC)
                            && (m_SettingsWindow_bShowDebugInfo)) {

                        m_ActivityUI.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                m_TextView_ListUsbDevices.append("[-X,");
                            }
                        });

                        usbThreadWaitForUpdateScreenInformation();
                    }
                }
            } else {
                byte_xx = 0;//Not Increments Position

                //PRINT: Position XYZ to moving
                if ((m_SettingsWindow_iChooseExecutionDisplayMode != 3)
                        && (m_Flag_bUseVitualCNC)
                        && (m_SettingsWindow_bShowDebugInfo)) {

                    m_ActivityUI.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            m_TextView_ListUsbDevices.append("[=X,");
                        }
                    });

                    usbThreadWaitForUpdateScreenInformation();
                }
            }

            byte byte_yy = 0;
            if (bIncrementY == true) {//Positive or Negative Step
                if (bPositiveY == true) {
                    byte_yy = 1;//Positive

                    //PRINT: Position XYZ to moving
                    if ((m_SettingsWindow_iChooseExecutionDisplayMode != 3)
                            && (m_Flag_bUseVitualCNC)
                            && (m_SettingsWindow_bShowDebugInfo)) {

                        m_ActivityUI.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                m_TextView_ListUsbDevices.append("+Y,");
                            }
                        });

                        usbThreadWaitForUpdateScreenInformation();
                    }

                } else {
                    byte_yy = 2;//Negative

                    //PRINT: Position XYZ to moving
                    if ((m_SettingsWindow_iChooseExecutionDisplayMode != 3)
                            && (m_Flag_bUseVitualCNC)
                            && (m_SettingsWindow_bShowDebugInfo)) {

                        m_ActivityUI.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                m_TextView_ListUsbDevices.append("-Y,");
                            }
                        });

                        usbThreadWaitForUpdateScreenInformation();
                    }
                }
            } else {
                byte_yy = 0;//Not Increments Position

                //PRINT: Position XYZ to moving
                if ((m_SettingsWindow_iChooseExecutionDisplayMode != 3)
                        && (m_Flag_bUseVitualCNC)
                        && (m_SettingsWindow_bShowDebugInfo)) {

                    m_ActivityUI.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            m_TextView_ListUsbDevices.append("=Y,");
                        }
                    });

                    usbThreadWaitForUpdateScreenInformation();
                }
            }

            byte byte_zz = 0;
            if (bIncrementZ == true) {//Positive or Negative Step
                if (bPositiveZ == true) {
                    byte_zz = 1;//Positive

                    //PRINT: Position XYZ to moving
                    if ((m_SettingsWindow_iChooseExecutionDisplayMode != 3)
                            && (m_Flag_bUseVitualCNC)
                            && (m_SettingsWindow_bShowDebugInfo)) {

                        m_ActivityUI.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                m_TextView_ListUsbDevices.append("+Z]");
                            }
                        });

                        usbThreadWaitForUpdateScreenInformation();
                    }

                } else {
                    byte_zz = 2;//Negative

                    //PRINT: Position XYZ to moving
                    if ((m_SettingsWindow_iChooseExecutionDisplayMode != 3)
                            && (m_Flag_bUseVitualCNC)
                            && (m_SettingsWindow_bShowDebugInfo)) {

                        m_ActivityUI.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                m_TextView_ListUsbDevices.append("-Z]");
                            }
                        });

                        usbThreadWaitForUpdateScreenInformation();
                    }
                }
            } else {
                byte_zz = 0;//Not Increments Position

                //PRINT: Position XYZ to moving
                if ((m_SettingsWindow_iChooseExecutionDisplayMode != 3)
                        && (m_Flag_bUseVitualCNC)
                        && (m_SettingsWindow_bShowDebugInfo)) {

                    m_ActivityUI.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            m_TextView_ListUsbDevices.append("=Z]");
                        }
                    });

                    usbThreadWaitForUpdateScreenInformation();
                }
            }



            //PRINT: Speed Info
            if ((m_SettingsWindow_iChooseExecutionDisplayMode != 3)
                    && (m_Flag_bUseVitualCNC)
                    && (m_SettingsWindow_bShowDebugInfo)) {
                // Same speed choice as above: false prints the rapid speed, true the feed speed.
                if (!bRapidLineToXYZFalse_LineToXYZTrue) {

                    m_ActivityUI.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            m_TextView_ListUsbDevices.append(String.format(
                                            " [Speed=%d]\n"
                                    , m_iSetRapidFeedSpeed));

                            int iNumLines = m_TextView_ListUsbDevices.getLineCount() + 1;
                            m_ScrollView_Info.scrollTo(0, iNumLines * m_iHeightInPixelsOneProgramLine);

                        }
                    });

                    usbThreadWaitForUpdateScreenInformation();

                } else {

                    m_ActivityUI.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            m_TextView_ListUsbDevices.append(String.format(
                                            " [Speed=%d]\n"
                                    , m_iSetFeedSpeed));

                            int iNumLines = m_TextView_ListUsbDevices.getLineCount() + 1;
                            m_ScrollView_Info.scrollTo(0, iNumLines * m_iHeightInPixelsOneProgramLine);

                        }
                    });

                    usbThreadWaitForUpdateScreenInformation();
                }

            }

            // One call per iteration of the driving axis, so a line of motion sends exactly iMax1
            // step commands unless stopped early.
            oneSendReveive(byte_xx, byte_yy, byte_zz, byte_speed);
        }

        //PRINT: Position XYZ (Debug)
        if ((m_SettingsWindow_iChooseExecutionDisplayMode != 3)
                && (m_SettingsWindow_iChooseExecutionDisplayMode == 2)) {
            // The condition holds only in mode 2.
            modeCommandDisplayCoord();
        }

        //PRINT: End of movement
        if ((m_SettingsWindow_iChooseExecutionDisplayMode != 3)
                && (m_Flag_bUseVitualCNC)
                && (m_SettingsWindow_bShowDebugInfo)) {

            m_ActivityUI.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    m_TextView_ListUsbDevices.append(String.format("\n"));

                    int iNumLines = m_TextView_ListUsbDevices.getLineCount() + 1;
                    m_ScrollView_Info.scrollTo(0, iNumLines * m_iHeightInPixelsOneProgramLine);

                }
            });

            usbThreadWaitForUpdateScreenInformation();
        }


    }

    //Calculates where the center of the arc will be
        /*
        Notes:
        * Use of (x, y) end position
        * Use of (Radius) in the Arc.
        *
        * On success writes I and J into the first two elements and returns TRUE;
        * returns FALSE when the radius is 0 or the end point equals the current point
        */
    private boolean ArcToCalculateIJUsingXYRadius(double dParams_InXYR_OutIJ[]) {

        boolean l_bReturnOperation = false;

        //dParams_InXYR_OutIJ[0]; //Px
        //dParams_InXYR_OutIJ[1]; //Py
        //dParams_InXYR_OutIJ[2]; //Arc Radius

        double dOperation_Point_X = dParams_InXYR_OutIJ[0];
        double dOperation_Point_Y = dParams_InXYR_OutIJ[1];
        double dOperation_Point_R = dParams_InXYR_OutIJ[2];


        //A Radius of Size 0, no Offset Center (0,0) is Calculated
        if (dOperation_Point_R == 0.0) {
            return l_bReturnOperation;
        }

        //How to identify [Coordinates Type]
        // A.- Absolute Coordinates of XYZ
        // B.- Relative Coordinates of the (Current Position XYZ)
        if (m_Program_bCoordinates_AbsoluteXYZFalse_RelativeXYZTrue == false) {
            // A.- Coordinates: Absolute Coordinates of XYZ

            //How to identify [Coordinates System]
            // a.- [STEPS] Steps System
            // b.- [MILLIMETERS] Millimeters System
            double dCurrentPoint_X = 0.0;
            // Absolute end points become offsets from the current absolute position. The current
            // position is converted to millimetres first when the program uses millimetres, so
            // both sides are in the same unit. In relative mode the point is already an offset.
            double dCurrentPoint_Y = 0.0;

            if (m_Program_bCoordinates_StepsFalse_MillimetersTrue == false) {

                // a.- Calculate XY to [STEPS]
                dCurrentPoint_X = m_iMoveTo_PositionAbsolute_X; //steps
                dCurrentPoint_Y = m_iMoveTo_PositionAbsolute_Y; //steps
            } else {

                // b.- Calculate XY to [MILLIMETERS]
                dCurrentPoint_X = doConvertStepsToMillimeters_X(
                        m_iMoveTo_PositionAbsolute_X);//mm
                dCurrentPoint_Y = doConvertStepsToMillimeters_Y(
                        m_iMoveTo_PositionAbsolute_Y);//mm
            }


            //In steps or millimeters according to the program 'G-CODE' operates
            dOperation_Point_X = dOperation_Point_X - dCurrentPoint_X;
            dOperation_Point_Y = dOperation_Point_Y - dCurrentPoint_Y;
        }


        double dResultDistance = Math.hypot(dOperation_Point_X, dOperation_Point_Y);
        // A zero distance means the end is the current point, so there is no arc and false is
        // returned. This also keeps the divisions by dResultDistance below from dividing by zero.
        if (dResultDistance == 0.0) {
            return l_bReturnOperation;
        } else if (dResultDistance > (2.0 * dOperation_Point_R)) {

            //The distance between the two points is longer than the diameter:
            //scale the end point down to the diameter
            double dAdjacent_CatetusX = dOperation_Point_X;
            double dAdjacent_CatetusY = dOperation_Point_Y;
            if (dAdjacent_CatetusX != 0.0) {
                // Example: end offset (6, 8) with R = 2 has distance 10, which exceeds 4, so the
                // offset becomes (2.4, 3.2), of length 4.
                dAdjacent_CatetusX = (dOperation_Point_X * (2.0 * dOperation_Point_R)) / dResultDistance;
            }
            if (dAdjacent_CatetusY != 0.0) {
                dAdjacent_CatetusY = (dOperation_Point_Y * (2.0 * dOperation_Point_R)) / dResultDistance;
            }

            //Replace Values
            dOperation_Point_X = dAdjacent_CatetusX;
            dOperation_Point_Y = dAdjacent_CatetusY;
        }

        double dIJ_PositionX = 0.0;
        double dIJ_PositionY = 0.0;

        dIJ_PositionX = dResultDistance / 2.0 + ((dOperation_Point_R * dOperation_Point_Y) / dResultDistance);

        double dHalf_OpPoint_y = dOperation_Point_Y / 2.0;

        // The sign of the radius picks the sign of the square-root term. R ≥ 0 subtracts it and a
        // negative R adds it, which selects one of the two possible centres.
        if (dOperation_Point_R >= 0) {

            //Positive value
            dIJ_PositionY = -Math.sqrt((dOperation_Point_R * dOperation_Point_R)
                    - (dIJ_PositionX * dIJ_PositionX)) + dHalf_OpPoint_y;

        } else {

            //Negative value
            dIJ_PositionY = Math.sqrt((dOperation_Point_R * dOperation_Point_R)
                    - (dIJ_PositionX * dIJ_PositionX)) + dHalf_OpPoint_y;
        }


        dParams_InXYR_OutIJ[0] = dIJ_PositionX;
        dParams_InXYR_OutIJ[1] = dIJ_PositionY;
        l_bReturnOperation = true;

        return l_bReturnOperation;
    }


}
