package net.sourceforge.galvira;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * Activity that also implements Runnable. The drill cycles below sleep on their own thread and
 * post every view change through runOnUiThread, so they must not run on the UI thread.
 */
public class MainActivity extends Activity implements Runnable {
    private TextView m_TextView_ListUsbDevices = null;
    private Button m_Button_ProgramPause		= null;
    private TextView m_TextView_ProgramPausePressed = null;

    public Activity m_ActivityUI = this;
    /**
     * The drill cycles treat the value 5 as a stop request. They read it only after the drill to
     * Z, in G75 and G76.
     */
    private int	m_iFlag_StatusRun = 0;

    private int m_ProgramArrayInteger_PositionOld;
    private int[] m_ProgramArrayInteger_Buffer;
    private double[] m_ProgramArrayDouble_Buffer;

    /**
     * Z position in steps. The cycles read it right after each move to capture where Z ended up,
     * so the relative retracts depend on every runProgram_LineTo* call keeping it current.
     */
    private int m_iMoveTo_PositionAbsolute_Z;

    /**
     * false means absolute and true means relative coordinates. Only G77 and G78 branch on it.
     */
    private boolean m_Program_bCoordinates_AbsoluteXYZFalse_RelativeXYZTrue;
    /**
     * true retracts to the Z held before the cycle, false retracts to R.
     */
    private boolean m_Program_bCannedCycle_RetractToRFalse_RetractToOldZTrue;

    // Canned drill cycles G73..G78, unknown keyword reports an error
    void runProgram_Drill(int iKeyword) {
        // Every cycle moves XY first, then Z to R, then drills to Z. Retracts are step differences
        // between captured positions, not coordinates, so the move lands on the recorded step
        // count in either coordinate mode. Errors are only appended to the text view; nothing is
        // returned.
        double dPosX,dPosY,dPosZ,dPosR,dIncrementQ,dBufferX,dBufferY,dBufferZ,dBufferR,dBufferQ;
        long lMillisecondsP;
        int iPositionAbsoluteOldZInSteps,iPositionAbsoluteRInSteps,iPositionAbsoluteEndZInSteps;
        int iPositionRelativeOldZInSteps,iPositionRelativeRInSteps;
        int iLoopL,iCounter,iNumLoopPeck,iCountPeck,iPosParams;

        // Start index of this block's parameters in the double buffer, in the order X, Y, Z, R,
        // then Q or P, then L. For example, G76 reads X, Y, Z, R, P and L from iPosParams to
        // iPosParams+5.
        iPosParams = m_ProgramArrayInteger_Buffer[m_ProgramArrayInteger_PositionOld + 2];
        switch(iKeyword) {
            case 73:	// G73 Drill Cycle DrillXYZR
                dPosX = m_ProgramArrayDouble_Buffer[iPosParams];
                dPosY = m_ProgramArrayDouble_Buffer[iPosParams+1];
                dPosZ = m_ProgramArrayDouble_Buffer[iPosParams+2];
                dPosR = m_ProgramArrayDouble_Buffer[iPosParams+3];
                // Address Q-Word is not available on this Drill Cycle
                // remember last absolute value in Steps, for relative steps later
                iPositionAbsoluteOldZInSteps = m_iMoveTo_PositionAbsolute_Z;
                // line to and drill, Drill ..XY , Drill..Z to R
                runProgram_LineToXY(dPosX, dPosY, false);
                // The approach moves pass false and every cut toward Z passes true.
                runProgram_LineToZ(dPosR, false);
                // Captured only after the approach, so it is the R height in steps that the
                // retract to R returns to.
                iPositionAbsoluteRInSteps = m_iMoveTo_PositionAbsolute_Z;
                // Drill .. Z to Z
                runProgram_LineToZ(dPosZ, true);
                iPositionAbsoluteEndZInSteps = m_iMoveTo_PositionAbsolute_Z;
                if (m_Program_bCannedCycle_RetractToRFalse_RetractToOldZTrue == true) {
                    // line to retract to old Z
                    // Calculate relative steps back to old position
                    iPositionRelativeOldZInSteps = iPositionAbsoluteOldZInSteps - iPositionAbsoluteEndZInSteps;
                    // Example: old Z at 1200 steps and end Z at -400 steps give +1600 steps back
                    // up.
                    runProgram_LineToXYZ_RelativeInSteps(0, 0, iPositionRelativeOldZInSteps, false);
                }else{
                    // line to retract to R
                    // Calculate relative steps back to R position
                    iPositionRelativeRInSteps = iPositionAbsoluteRInSteps - iPositionAbsoluteEndZInSteps;
                    runProgram_LineToXYZ_RelativeInSteps(0, 0, iPositionRelativeRInSteps, false);
                }
                break;
            case 74:	// G74 Drill Cycle DrillXYZRL
                dPosX = m_ProgramArrayDouble_Buffer[iPosParams];
                dPosY = m_ProgramArrayDouble_Buffer[iPosParams+1];
                dPosZ = m_ProgramArrayDouble_Buffer[iPosParams+2];
                dPosR = m_ProgramArrayDouble_Buffer[iPosParams+3];
                // Address Q-Word is not available on this Drill Cycle
                iLoopL  = (int) m_ProgramArrayDouble_Buffer[iPosParams+4];
                // L is truncated from a double, so 2.9 gives 2 passes. An L of 0 or less makes no
                // move at all. The old Z is taken again in each pass, so with retract to old Z
                // every later pass returns to where the previous pass ended.
                for(iCounter = 1; iCounter <= iLoopL; iCounter++) {
                    // remember last absolute value in Steps, for relative steps later
                    iPositionAbsoluteOldZInSteps = m_iMoveTo_PositionAbsolute_Z;
                    // line to and drill, Drill ..XY , Drill..Z to R
                    runProgram_LineToXY(dPosX, dPosY, false);
                    runProgram_LineToZ(dPosR, false);
                    iPositionAbsoluteRInSteps = m_iMoveTo_PositionAbsolute_Z;
                    // Drill .. Z to Z
                    runProgram_LineToZ(dPosZ, true);
                    iPositionAbsoluteEndZInSteps = m_iMoveTo_PositionAbsolute_Z;
                    if (m_Program_bCannedCycle_RetractToRFalse_RetractToOldZTrue == true){
                        // line to retract to old Z
                        // Calculate relative steps back to old position
                        iPositionRelativeOldZInSteps = iPositionAbsoluteOldZInSteps - iPositionAbsoluteEndZInSteps;
                        runProgram_LineToXYZ_RelativeInSteps(0, 0, iPositionRelativeOldZInSteps, false);
                    }else{
                        // line to retract to R
                        // Calculate relative steps back to R position
                        iPositionRelativeRInSteps = iPositionAbsoluteRInSteps - iPositionAbsoluteEndZInSteps;
                        runProgram_LineToXYZ_RelativeInSteps(0, 0, iPositionRelativeRInSteps, false);
                    }
                }
                break;
            case 75:	// G75 Drill Cycle DrillXYZRP, P=pause
                dPosX = m_ProgramArrayDouble_Buffer[iPosParams];
                dPosY = m_ProgramArrayDouble_Buffer[iPosParams+1];
                dPosZ = m_ProgramArrayDouble_Buffer[iPosParams+2];
                // The P value below is seconds turned into whole milliseconds by truncation: 1.5
                // gives 1500 and 0.0004 gives 0.
                dPosR = m_ProgramArrayDouble_Buffer[iPosParams+3];
                // Address Q-Word is not available on this Drill Cycle
                lMillisecondsP = (long) (m_ProgramArrayDouble_Buffer[iPosParams+4] * 1000.0);
                // remember last absolute value in Steps, for relative steps later
                iPositionAbsoluteOldZInSteps = m_iMoveTo_PositionAbsolute_Z;
                // line to and drill, Drill ..XY , Drill..Z to R
                runProgram_LineToXY(dPosX, dPosY, false);
                runProgram_LineToZ(dPosR, false);
                iPositionAbsoluteRInSteps = m_iMoveTo_PositionAbsolute_Z;
                // Drill .. Z to Z
                runProgram_LineToZ(dPosZ, true);
                iPositionAbsoluteEndZInSteps = m_iMoveTo_PositionAbsolute_Z;
                // Stop-run ?
                if (m_iFlag_StatusRun != 5) {
                    // Reached only when the status is not 5. On 5 both the dwell and the retract
                    // are skipped and the tool stays at Z.
                    m_ActivityUI.runOnUiThread(new Runnable() {
                        public void run() {
                            // While hidden, the pause button takes no clicks during the sleep. The
                            // next post restores it.
                            m_Button_ProgramPause.setVisibility(View.INVISIBLE);
                            m_TextView_ProgramPausePressed.setVisibility(View.VISIBLE);
                        }
                    });
                    usbThreadWaitForUpdateScreenInformation();
                    // pause P seconds at the bottom of the hole
                    try {Thread.sleep(lMillisecondsP);}catch (InterruptedException e){}
                    // An interrupt only cuts the dwell short; the retract still follows.
                    m_ActivityUI.runOnUiThread(new Runnable() {
                        public void run() {
                            m_TextView_ProgramPausePressed.setVisibility(View.INVISIBLE);
                            m_Button_ProgramPause.setVisibility(View.VISIBLE);
                        }
                    });
                    usbThreadWaitForUpdateScreenInformation();
                    if (m_Program_bCannedCycle_RetractToRFalse_RetractToOldZTrue == true) {
                        // line to retract to old Z
                        // Calculate relative steps back to old position
                        iPositionRelativeOldZInSteps = iPositionAbsoluteOldZInSteps - iPositionAbsoluteEndZInSteps;
                        runProgram_LineToXYZ_RelativeInSteps(0, 0, iPositionRelativeOldZInSteps, false);
                    }else{
                        // line to retract to R
                        // Calculate relative steps back to R position
                        iPositionRelativeRInSteps = iPositionAbsoluteRInSteps - iPositionAbsoluteEndZInSteps;
                        runProgram_LineToXYZ_RelativeInSteps(0, 0, iPositionRelativeRInSteps, false);
                    }
                }
                break;
            case 76:	// G76 Drill Cycle DrillXYZRPL
                dPosX = m_ProgramArrayDouble_Buffer[iPosParams];
                dPosY = m_ProgramArrayDouble_Buffer[iPosParams+1];
                dPosZ = m_ProgramArrayDouble_Buffer[iPosParams+2];
                dPosR = m_ProgramArrayDouble_Buffer[iPosParams+3];
                // Address Q-Word is not available on this Drill Cycle
                lMillisecondsP = (long) (m_ProgramArrayDouble_Buffer[iPosParams+4] * 1000.0);
                iLoopL  = (int) m_ProgramArrayDouble_Buffer[iPosParams+5];
                // Same L truncation as G74. The stop check comes after the drill to Z and before
                // the dwell.
                for(iCounter = 1; iCounter <= iLoopL; iCounter++) {
                    // remember last absolute value in Steps, for relative steps later
                    iPositionAbsoluteOldZInSteps = m_iMoveTo_PositionAbsolute_Z;
                    // line to and drill, Drill ..XY , Drill..Z to R
                    runProgram_LineToXY(dPosX, dPosY, false);
                    runProgram_LineToZ(dPosR, false);
                    iPositionAbsoluteRInSteps = m_iMoveTo_PositionAbsolute_Z;
                    // Drill .. Z to Z
                    runProgram_LineToZ(dPosZ, true);
                    iPositionAbsoluteEndZInSteps = m_iMoveTo_PositionAbsolute_Z;
                    // Stop-run ?
                    if (m_iFlag_StatusRun == 5) {
                        // Leaves only the L loop and then the switch. The tool stays at Z with no
                        // dwell or retract, and the remaining repetitions are dropped.
                        break;	// break out of for loop, L repetitions
                    }
                    m_ActivityUI.runOnUiThread(new Runnable() {
                        public void run() {
                            m_Button_ProgramPause.setVisibility(View.INVISIBLE);
                            m_TextView_ProgramPausePressed.setVisibility(View.VISIBLE);
                        }
                    });
                    usbThreadWaitForUpdateScreenInformation();
                    // pause P seconds at the bottom of the hole
                    try {Thread.sleep(lMillisecondsP);}catch (InterruptedException e){}
                    m_ActivityUI.runOnUiThread(new Runnable() {
                        public void run() {
                            m_TextView_ProgramPausePressed.setVisibility(View.INVISIBLE);
                            m_Button_ProgramPause.setVisibility(View.VISIBLE);
                        }
                    });
                    usbThreadWaitForUpdateScreenInformation();
                    if (m_Program_bCannedCycle_RetractToRFalse_RetractToOldZTrue == true) {
                        // line to retract to old Z
                        // Calculate relative steps back to old position
                        iPositionRelativeOldZInSteps = iPositionAbsoluteOldZInSteps - iPositionAbsoluteEndZInSteps;
                        runProgram_LineToXYZ_RelativeInSteps(0, 0, iPositionRelativeOldZInSteps, false);
                    }else{
                        // line to retract to R
                        // Calculate relative steps back to R position
                        iPositionRelativeRInSteps = iPositionAbsoluteRInSteps - iPositionAbsoluteEndZInSteps;
                        runProgram_LineToXYZ_RelativeInSteps(0, 0, iPositionRelativeRInSteps, false);
                    }
                }
                break;
            case 77:	// G77 Drill Cycle DrillWithPeckXYZRQ
                dPosX = m_ProgramArrayDouble_Buffer[iPosParams];
                dPosY = m_ProgramArrayDouble_Buffer[iPosParams+1];
                dPosZ = m_ProgramArrayDouble_Buffer[iPosParams+2];
                dPosR = m_ProgramArrayDouble_Buffer[iPosParams+3];
                // Q is the depth of each peck. Relative Q must be positive for any peck to happen.
                dIncrementQ = m_ProgramArrayDouble_Buffer[iPosParams+4];
                // Address L-Word is not available on this Drill Cycle
                if (m_Program_bCoordinates_AbsoluteXYZFalse_RelativeXYZTrue == false) {
                    // remember last absolute value in Steps, for relative steps later
                    iPositionAbsoluteOldZInSteps = m_iMoveTo_PositionAbsolute_Z;
                    // line to and drill, Drill ..XY , Drill..Z to R
                    runProgram_LineToXY(dPosX, dPosY, false);
                    runProgram_LineToZ(dPosR, false);
                    // Z equal to R is accepted. It gives zero pecks and a single final move to Z.
                    if (dPosZ > dPosR) {
                        // Error Z more than R fail
                        m_ActivityUI.runOnUiThread(new Runnable() {
                            public void run() {
                                m_TextView_ListUsbDevices.append("G83 DrillWithPeckXYZRQ ERROR\n");
                            }
                        });
                        usbThreadWaitForUpdateScreenInformation();
                        // Leaves the whole switch with the tool at R and no retract.
                        break;
                    }
                    // Example: R=2, Z=-5, Q=2 give (int)(7/2)=3 pecks, to 0, -2 and -4, then the
                    // final pass to -5. A negative Q gives a negative count and no pecks.
                    iNumLoopPeck = (int)((dPosR - dPosZ) / dIncrementQ);
                    // Drill .. Z with Peck cycle
                    for(iCountPeck = 1; iCountPeck <= iNumLoopPeck; iCountPeck++) {
                        // Drill .. Z
                        iPositionAbsoluteRInSteps = m_iMoveTo_PositionAbsolute_Z;
                        // The capture above is taken after the previous retract, so every peck
                        // starts from R and goes to R - n*Q.
                        runProgram_LineToZ(dPosR - iCountPeck*dIncrementQ, true);
                        iPositionAbsoluteEndZInSteps = m_iMoveTo_PositionAbsolute_Z;
                        // Calculate relative steps back to R position
                        iPositionRelativeRInSteps = iPositionAbsoluteRInSteps - iPositionAbsoluteEndZInSteps;
                        // Returns to the start of this peck, back at R, to clear the chips before
                        // the next deeper peck.
                        runProgram_LineToXYZ_RelativeInSteps(0, 0, iPositionRelativeRInSteps, false);
                    }
                    // Drill .. Z to Z
                    iPositionAbsoluteRInSteps = m_iMoveTo_PositionAbsolute_Z;
                    // The capture before this pass is R again. When R-Z is an exact multiple of Q,
                    // the last peck already reached Z and this pass drills to the same depth once
                    // more.
                    runProgram_LineToZ(dPosZ, true);
                    iPositionAbsoluteEndZInSteps = m_iMoveTo_PositionAbsolute_Z;
                    if (m_Program_bCannedCycle_RetractToRFalse_RetractToOldZTrue == true) {
                        // line to retract to old Z
                        // Calculate relative steps back to old position
                        iPositionRelativeOldZInSteps = iPositionAbsoluteOldZInSteps - iPositionAbsoluteEndZInSteps;
                        runProgram_LineToXYZ_RelativeInSteps(0, 0, iPositionRelativeOldZInSteps, false);
                    }else{
                        // line to retract to R
                        // Calculate relative steps back to R position
                        iPositionRelativeRInSteps = iPositionAbsoluteRInSteps - iPositionAbsoluteEndZInSteps;
                        runProgram_LineToXYZ_RelativeInSteps(0, 0, iPositionRelativeRInSteps, false);
                    }

                } else {
                    // Relative Coordinates XYZ
                    // remember last absolute value in Steps, for relative steps later
                    iPositionAbsoluteOldZInSteps = m_iMoveTo_PositionAbsolute_Z;
                    // line to and drill, Drill ..XY , Drill..Z to R
                    runProgram_LineToXY(dPosX, dPosY, false);
                    runProgram_LineToZ(dPosR, false);
                    // Here Z must be negative. Zero or positive is reported, and the switch is
                    // left with the tool at R and no retract.
                    if (dPosZ >= 0) {
                        // Error Z not below R
                        m_ActivityUI.runOnUiThread(new Runnable() {
                            public void run() {
                                m_TextView_ListUsbDevices.append("G83 DrillWithPeckXYZRQ ERROR\n");
                            }
                        });
                        usbThreadWaitForUpdateScreenInformation();
                        break;
                    }
                    // Drill .. Z
                    iNumLoopPeck = (int)((-dPosZ) / dIncrementQ);
                    // Drill .. Z with Peck cycle
                    for(iCountPeck = 1; iCountPeck <= iNumLoopPeck; iCountPeck++) {
                        // Drill .. Z
                        iPositionAbsoluteRInSteps = m_iMoveTo_PositionAbsolute_Z;
                        // Example: Z=-5, Q=2 give (int)(5/2)=2 pecks with arguments -2 and -4,
                        // then the final pass with -5. Each peck starts from R after the retract
                        // before it.
                        runProgram_LineToZ(-(iCountPeck*dIncrementQ), true);
                        iPositionAbsoluteEndZInSteps = m_iMoveTo_PositionAbsolute_Z;
                        // Calculate relative steps back to R position
                        iPositionRelativeRInSteps = iPositionAbsoluteRInSteps - iPositionAbsoluteEndZInSteps;
                        runProgram_LineToXYZ_RelativeInSteps(0, 0, iPositionRelativeRInSteps, false);
                    }
                    // Drill .. Z to Z
                    iPositionAbsoluteRInSteps = m_iMoveTo_PositionAbsolute_Z;
                    runProgram_LineToZ(dPosZ, true);
                    iPositionAbsoluteEndZInSteps = m_iMoveTo_PositionAbsolute_Z;
                    if (m_Program_bCannedCycle_RetractToRFalse_RetractToOldZTrue == true) {
                        // Calculate relative steps back to old position
                        iPositionRelativeOldZInSteps = iPositionAbsoluteOldZInSteps - iPositionAbsoluteEndZInSteps;
                        // The old Z was captured before the XY move and the R approach, so this
                        // returns to the Z held before the whole cycle.
                        runProgram_LineToXYZ_RelativeInSteps(0, 0, iPositionRelativeOldZInSteps, false);
                    }else{
                        // line to retract to R
                        // Calculate relative steps back to R position
                        iPositionRelativeRInSteps = iPositionAbsoluteRInSteps - iPositionAbsoluteEndZInSteps;
                        runProgram_LineToXYZ_RelativeInSteps(0, 0, iPositionRelativeRInSteps, false);
                    }
                }
                break;
            case 78:	// G78 Drill Cycle DrillWithPeckXYZRQL, L repetition
                // repeat G77 Peck Cycle L times
                dBufferX = m_ProgramArrayDouble_Buffer[iPosParams];
                dBufferY = m_ProgramArrayDouble_Buffer[iPosParams+1];
                dBufferZ = m_ProgramArrayDouble_Buffer[iPosParams+2];
                dBufferR = m_ProgramArrayDouble_Buffer[iPosParams+3];
                dBufferQ = m_ProgramArrayDouble_Buffer[iPosParams+4];
                dPosX = m_ProgramArrayDouble_Buffer[iPosParams];
                dPosY = m_ProgramArrayDouble_Buffer[iPosParams+1];
                dPosZ = m_ProgramArrayDouble_Buffer[iPosParams+2];
                dPosR = m_ProgramArrayDouble_Buffer[iPosParams+3];
                dIncrementQ = m_ProgramArrayDouble_Buffer[iPosParams+4];
                // Same L truncation as G74. An L of 0 or less runs nothing.
                iLoopL = (int) m_ProgramArrayDouble_Buffer[iPosParams+5];
                // Each repetition reruns the full G77 sequence, including the XY move and the
                // approach to R, and takes a fresh old Z.
                for(iCounter = 1; iCounter <= iLoopL; iCounter++) {
                    if (m_Program_bCoordinates_AbsoluteXYZFalse_RelativeXYZTrue == false) {
                        // remember last absolute value in Steps, for relative steps later
                        iPositionAbsoluteOldZInSteps = m_iMoveTo_PositionAbsolute_Z;
                        // line to and drill, Drill ..XY , Drill..Z to R
                        runProgram_LineToXY(dPosX, dPosY, false);
                        runProgram_LineToZ(dPosR, false);
                        if (dPosZ > dPosR) {
                            // Error Z more than R fail
                            m_ActivityUI.runOnUiThread(new Runnable() {
                                public void run() {
                                    m_TextView_ListUsbDevices.append("G83 DrillWithPeckXYZRQ ERROR\n");
                                }
                            });
                            usbThreadWaitForUpdateScreenInformation();
                            // Unlike G77, this break leaves only the L loop. The remaining
                            // repetitions are dropped and the tool stays at R.
                            break;
                        }
                        iNumLoopPeck = (int)((dPosR - dPosZ) / dIncrementQ);
                        // Drill .. Z with Peck cycle
                        for(iCountPeck = 1; iCountPeck <= iNumLoopPeck; iCountPeck++) {
                            // Drill .. Z
                            iPositionAbsoluteRInSteps = m_iMoveTo_PositionAbsolute_Z;
                            runProgram_LineToZ(dPosR - iCountPeck*dIncrementQ, true);
                            iPositionAbsoluteEndZInSteps = m_iMoveTo_PositionAbsolute_Z;
                            // Calculate relative steps back to R position
                            iPositionRelativeRInSteps = iPositionAbsoluteRInSteps - iPositionAbsoluteEndZInSteps;
                            runProgram_LineToXYZ_RelativeInSteps(0, 0, iPositionRelativeRInSteps, false);
                        }
                        // Drill .. Z to Z
                        iPositionAbsoluteRInSteps = m_iMoveTo_PositionAbsolute_Z;
                        runProgram_LineToZ(dPosZ, true);
                        iPositionAbsoluteEndZInSteps = m_iMoveTo_PositionAbsolute_Z;
                        if (m_Program_bCannedCycle_RetractToRFalse_RetractToOldZTrue == true) {
                            // line to retract to old Z
                            // Calculate relative steps back to old position
                            iPositionRelativeOldZInSteps = iPositionAbsoluteOldZInSteps - iPositionAbsoluteEndZInSteps;
                            runProgram_LineToXYZ_RelativeInSteps(0, 0, iPositionRelativeOldZInSteps, false);
                        }else{
                            // line to retract to R
                            // Calculate relative steps back to R position
                            iPositionRelativeRInSteps = iPositionAbsoluteRInSteps - iPositionAbsoluteEndZInSteps;
                            runProgram_LineToXYZ_RelativeInSteps(0, 0, iPositionRelativeRInSteps, false);
                        }

                    } else {
                        // Relative Coordinates XYZ
                        // remember last absolute value in Steps, for relative steps later
                        iPositionAbsoluteOldZInSteps = m_iMoveTo_PositionAbsolute_Z;
                        // line to and drill, Drill ..XY , Drill..Z to R
                        runProgram_LineToXY(dPosX, dPosY, false);
                        runProgram_LineToZ(dPosR, false);
                        if (dPosZ >= 0) {
                            // Error Z not below R
                            m_ActivityUI.runOnUiThread(new Runnable() {
                                public void run() {
                                    m_TextView_ListUsbDevices.append("G83 DrillWithPeckXYZRQ ERROR\n");
                                }
                            });
                            usbThreadWaitForUpdateScreenInformation();
                            // Leaves the L loop as in the absolute branch, with the tool at R.
                            break;
                        }
                        // Drill .. Z
                        iNumLoopPeck = (int)((-dPosZ) / dIncrementQ);
                        // Drill .. Z with Peck cycle
                        for(iCountPeck = 1; iCountPeck <= iNumLoopPeck; iCountPeck++) {
                            // Drill .. Z
                            iPositionAbsoluteRInSteps = m_iMoveTo_PositionAbsolute_Z;
                            runProgram_LineToZ(-(iCountPeck*dIncrementQ), true);
                            iPositionAbsoluteEndZInSteps = m_iMoveTo_PositionAbsolute_Z;
                            // Calculate relative steps back to R position
                            iPositionRelativeRInSteps = iPositionAbsoluteRInSteps - iPositionAbsoluteEndZInSteps;
                            runProgram_LineToXYZ_RelativeInSteps(0, 0, iPositionRelativeRInSteps, false);
                        }
                        // Drill .. Z to Z
                        iPositionAbsoluteRInSteps = m_iMoveTo_PositionAbsolute_Z;
                        runProgram_LineToZ(dPosZ, true);
                        iPositionAbsoluteEndZInSteps = m_iMoveTo_PositionAbsolute_Z;
                        if (m_Program_bCannedCycle_RetractToRFalse_RetractToOldZTrue == true) {
                            // Calculate relative steps back to old position
                            iPositionRelativeOldZInSteps = iPositionAbsoluteOldZInSteps - iPositionAbsoluteEndZInSteps;
                            runProgram_LineToXYZ_RelativeInSteps(0, 0, iPositionRelativeOldZInSteps, false);
                        }else{
                            // line to retract to R
                            // Calculate relative steps back to R position
                            iPositionRelativeRInSteps = iPositionAbsoluteRInSteps - iPositionAbsoluteEndZInSteps;
                            runProgram_LineToXYZ_RelativeInSteps(0, 0, iPositionRelativeRInSteps, false);
                        }
                    }
                }
                break;
            // An unknown keyword makes no move and only appends the message.
            default:	// ERROR  Drill cycle not found
                m_ActivityUI.runOnUiThread(new Runnable() {
                    public void run() {
                        m_TextView_ListUsbDevices.append("ERROR Drill..() not found\n");
                    }
                });
                usbThreadWaitForUpdateScreenInformation();
        }
    }
}
