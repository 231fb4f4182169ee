package net.sourceforge.galvira;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.EditText;
import java.util.Locale;

public class MainActivity extends Activity implements Runnable {
    private EditText m_EditText_ValuePositionAbsolute_X;
    private EditText m_EditText_ValuePositionAbsolute_Y;
    private EditText m_EditText_ValuePositionAbsolute_Z;

    public Activity    m_ActivityUI = this;
    /**
     * Compared against the current thread to decide whether a caller must wait for the screen
     * update.
     */
    Thread             m_MainThreadUI;
    /**
     * A single-element array so the same object can serve as the shared counter and as its lock.
     */
    public int[]       iNumSuspendToUpdateScreenInformation = new int[1];

    /**
     * false formats with Locale.US, true with the default locale.
     */
    private boolean            m_bNumSeparator_LocaleUSFalse_LocaleESTrue;

    // Variables y constantes para SettingWindow
    private long          m_SettingsWindow_lMotorX_StepsToMillimeters;
    private float          m_SettingsWindow_fMotorX_Millimeters;
    private long          m_SettingsWindow_lMotorY_StepsToMillimeters;
    private float          m_SettingsWindow_fMotorY_Millimeters;
    private long          m_SettingsWindow_lMotorZ_StepsToMillimeters;
    private float          m_SettingsWindow_fMotorZ_Millimeters;

    private boolean            m_SettingsWindow_bCoordinates_StepsFalse_MillimetersTrue;
    /**
     * Selects the rounding unit in putExecutionDisplayModeVars; only 0 to 3 are handled.
     */
    private int                m_SettingsWindow_iChooseExecutionDisplayModemm;

    private int                m_iMoveTo_PositionAbsolute_X;
    private int                m_iMoveTo_PositionAbsolute_Y;
    private int                m_iMoveTo_PositionAbsolute_Z;

    private double             m_dMoveTo_PositionAbsolute_mm_X;
    private double             m_dMoveTo_PositionAbsolute_mm_Y;
    private double             m_dMoveTo_PositionAbsolute_mm_Z;


    /**
     * Stores each axis position in millimetres, floored to the precision picked by the display
     * mode (0: 0.001, 1: 0.01, 2: 0.1, 3: 1 mm) and then offset by a fixed fraction of that unit.
     * Any other mode value leaves the fields untouched. Any exception is swallowed, which can
     * leave some axes updated and others not.
     */
    private void putExecutionDisplayModeVars() {
        try {
            switch (m_SettingsWindow_iChooseExecutionDisplayModemm) {
            case 0:
                {
                    float fmm = (float )doConvertStepsToMillimeters_X(m_iMoveTo_PositionAbsolute_X);

                    // Formatting with Locale.US is required because Double.parseDouble only
                    // accepts '.' as the decimal separator, so a default-locale comma here would
                    // throw and leave the fields unchanged.
                    String sValue = String.format(Locale.US, "%.3f", fmm);
                    m_dMoveTo_PositionAbsolute_mm_X = Double.parseDouble(sValue);
                    // String.format rounds to nearest, so whenever that lands above fmm one unit
                    // is taken off, leaving fmm floored to three decimals. Example: 12.3456
                    // formats as 12.346, which is above fmm, so the result is 12.345.
                    if (m_dMoveTo_PositionAbsolute_mm_X > fmm) m_dMoveTo_PositionAbsolute_mm_X = m_dMoveTo_PositionAbsolute_mm_X - 0.001;
                    // Adds 0.000555… (a little over half of the 0.001 unit) to the floored value,
                    // so 12.345 becomes about 12.345556. The other modes add the same fraction of
                    // their own unit.
                    m_dMoveTo_PositionAbsolute_mm_X = m_dMoveTo_PositionAbsolute_mm_X + 0.000555555555555555555;

                    fmm = (float )doConvertStepsToMillimeters_Y(m_iMoveTo_PositionAbsolute_Y);
                    m_dMoveTo_PositionAbsolute_mm_Y = Double.parseDouble(String.format(Locale.US, "%.3f", fmm));
                    if (m_dMoveTo_PositionAbsolute_mm_Y > fmm) m_dMoveTo_PositionAbsolute_mm_Y = m_dMoveTo_PositionAbsolute_mm_Y - 0.001;
                    m_dMoveTo_PositionAbsolute_mm_Y = m_dMoveTo_PositionAbsolute_mm_Y + 0.000555555555555555555;

                    fmm = (float )doConvertStepsToMillimeters_Z(m_iMoveTo_PositionAbsolute_Z);
                    m_dMoveTo_PositionAbsolute_mm_Z = Double.parseDouble(String.format(Locale.US, "%.3f", fmm));
                    if (m_dMoveTo_PositionAbsolute_mm_Z > fmm) m_dMoveTo_PositionAbsolute_mm_Z = m_dMoveTo_PositionAbsolute_mm_Z - 0.001;
                    m_dMoveTo_PositionAbsolute_mm_Z = m_dMoveTo_PositionAbsolute_mm_Z + 0.000555555555555555555;
                }
                break;
            case 1:
                {
                    float fmm = (float )doConvertStepsToMillimeters_X(m_iMoveTo_PositionAbsolute_X);
                    m_dMoveTo_PositionAbsolute_mm_X = Double.parseDouble(String.format(Locale.US, "%.2f", fmm));
                    // Same floor-then-offset as mode 0, with a 0.01 unit.
                    if (m_dMoveTo_PositionAbsolute_mm_X > fmm) m_dMoveTo_PositionAbsolute_mm_X = m_dMoveTo_PositionAbsolute_mm_X - 0.01;
                    m_dMoveTo_PositionAbsolute_mm_X = m_dMoveTo_PositionAbsolute_mm_X + 0.005555555555555555555555555555556;

                    fmm = (float )doConvertStepsToMillimeters_Y(m_iMoveTo_PositionAbsolute_Y);
                    m_dMoveTo_PositionAbsolute_mm_Y = Double.parseDouble(String.format(Locale.US, "%.2f", fmm));
                    if (m_dMoveTo_PositionAbsolute_mm_Y > fmm) m_dMoveTo_PositionAbsolute_mm_Y = m_dMoveTo_PositionAbsolute_mm_Y - 0.01;
                    m_dMoveTo_PositionAbsolute_mm_Y = m_dMoveTo_PositionAbsolute_mm_Y + 0.005555555555555555555555555555556;

                    fmm = (float )doConvertStepsToMillimeters_Z(m_iMoveTo_PositionAbsolute_Z);
                    m_dMoveTo_PositionAbsolute_mm_Z = Double.parseDouble(String.format(Locale.US, "%.2f", fmm));
                    if (m_dMoveTo_PositionAbsolute_mm_Z > fmm) m_dMoveTo_PositionAbsolute_mm_Z = m_dMoveTo_PositionAbsolute_mm_Z - 0.01;
                    m_dMoveTo_PositionAbsolute_mm_Z = m_dMoveTo_PositionAbsolute_mm_Z + 0.005555555555555555555555555555556;
                }
                break;
            case 2:
                {
                    float fmm = (float )doConvertStepsToMillimeters_X(m_iMoveTo_PositionAbsolute_X);
                    m_dMoveTo_PositionAbsolute_mm_X = Double.parseDouble(String.format(Locale.US, "%.1f", fmm));
                    // Same floor-then-offset as mode 0, with a 0.1 unit.
                    if (m_dMoveTo_PositionAbsolute_mm_X > fmm) m_dMoveTo_PositionAbsolute_mm_X = m_dMoveTo_PositionAbsolute_mm_X - 0.1;
                    m_dMoveTo_PositionAbsolute_mm_X = m_dMoveTo_PositionAbsolute_mm_X + 0.05555555555555555555555555555555555;

                    fmm = (float )doConvertStepsToMillimeters_Y(m_iMoveTo_PositionAbsolute_Y);
                    m_dMoveTo_PositionAbsolute_mm_Y = Double.parseDouble(String.format(Locale.US, "%.1f", fmm));
                    if (m_dMoveTo_PositionAbsolute_mm_Y > fmm) m_dMoveTo_PositionAbsolute_mm_Y = m_dMoveTo_PositionAbsolute_mm_Y - 0.1;
                    m_dMoveTo_PositionAbsolute_mm_Y = m_dMoveTo_PositionAbsolute_mm_Y + 0.05555555555555555555555555555555555;

                    fmm = (float )doConvertStepsToMillimeters_Z(m_iMoveTo_PositionAbsolute_Z);
                    m_dMoveTo_PositionAbsolute_mm_Z = Double.parseDouble(String.format(Locale.US, "%.1f", fmm));
                    if (m_dMoveTo_PositionAbsolute_mm_Z > fmm) m_dMoveTo_PositionAbsolute_mm_Z = m_dMoveTo_PositionAbsolute_mm_Z - 0.1;
                    m_dMoveTo_PositionAbsolute_mm_Z = m_dMoveTo_PositionAbsolute_mm_Z + 0.05555555555555555555555555555555555;
                }
                break;
            case 3:
                {
                    float fmm = (float )doConvertStepsToMillimeters_X(m_iMoveTo_PositionAbsolute_X);
                    m_dMoveTo_PositionAbsolute_mm_X = Double.parseDouble(String.format(Locale.US, "%.0f", fmm));
                    // Same floor-then-offset as mode 0, with whole millimetres.
                    if (m_dMoveTo_PositionAbsolute_mm_X > fmm) m_dMoveTo_PositionAbsolute_mm_X = m_dMoveTo_PositionAbsolute_mm_X - 1.0;
                    m_dMoveTo_PositionAbsolute_mm_X = m_dMoveTo_PositionAbsolute_mm_X + 0.555555555555555555555555555555555555;

                    fmm = (float )doConvertStepsToMillimeters_Y(m_iMoveTo_PositionAbsolute_Y);
                    m_dMoveTo_PositionAbsolute_mm_Y = Double.parseDouble(String.format(Locale.US, "%.0f", fmm));
                    if (m_dMoveTo_PositionAbsolute_mm_Y > fmm) m_dMoveTo_PositionAbsolute_mm_Y = m_dMoveTo_PositionAbsolute_mm_Y - 1.0;
                    m_dMoveTo_PositionAbsolute_mm_Y = m_dMoveTo_PositionAbsolute_mm_Y + 0.555555555555555555555555555555555555;

                    fmm = (float )doConvertStepsToMillimeters_Z(m_iMoveTo_PositionAbsolute_Z);
                    m_dMoveTo_PositionAbsolute_mm_Z = Double.parseDouble(String.format(Locale.US, "%.0f", fmm));
                    if (m_dMoveTo_PositionAbsolute_mm_Z > fmm) m_dMoveTo_PositionAbsolute_mm_Z = m_dMoveTo_PositionAbsolute_mm_Z - 1.0;
                    m_dMoveTo_PositionAbsolute_mm_Z = m_dMoveTo_PositionAbsolute_mm_Z + 0.555555555555555555555555555555555555;
                }
                break;
            } // switch (m_SettingsWindow_iChooseExecutionDisplayModemm)
        } catch (Exception e) {
            // Excepción no esperada...
        }
    } // private void putExecutionDisplayModeVars()

    private void modeCommandDisplayCoord() {
        m_ActivityUI.runOnUiThread(new Runnable() {
            public void run() {
                String sValue;

                // false shows raw step counts, true shows millimetres with four decimals.
                if (!m_SettingsWindow_bCoordinates_StepsFalse_MillimetersTrue) {
                    try {
                        // false forces Locale.US separators, true uses the device default locale
                        // for both grouping and decimals.
                        if (!m_bNumSeparator_LocaleUSFalse_LocaleESTrue) {
                            // %,d adds grouping separators, so 12345 is shown as 12,345.
                            sValue = String.format(Locale.US, "%,d", m_iMoveTo_PositionAbsolute_X);
                            m_EditText_ValuePositionAbsolute_X.setText(sValue);

                            sValue = String.format(Locale.US, "%,d", m_iMoveTo_PositionAbsolute_Y);
                            m_EditText_ValuePositionAbsolute_Y.setText(sValue);

                            sValue = String.format(Locale.US, "%,d", m_iMoveTo_PositionAbsolute_Z);
                            m_EditText_ValuePositionAbsolute_Z.setText(sValue);
                        } else {
                            sValue = String.format("%,d", m_iMoveTo_PositionAbsolute_X);
                            m_EditText_ValuePositionAbsolute_X.setText(sValue);

                            sValue = String.format("%,d", m_iMoveTo_PositionAbsolute_Y);
                            m_EditText_ValuePositionAbsolute_Y.setText(sValue);

                            sValue = String.format("%,d", m_iMoveTo_PositionAbsolute_Z);
                            m_EditText_ValuePositionAbsolute_Z.setText(sValue);
                        }
                    } catch (Exception e) {
                        // Excepción no esperada...
                    }

                } else {
                    if (!m_bNumSeparator_LocaleUSFalse_LocaleESTrue) {
                        float fmm = (float )doConvertStepsToMillimeters_X(m_iMoveTo_PositionAbsolute_X);
                        sValue = String.format(Locale.US, "%,.4f", fmm);
                        m_EditText_ValuePositionAbsolute_X.setText(sValue);

                        fmm = (float )doConvertStepsToMillimeters_Y(m_iMoveTo_PositionAbsolute_Y);
                        sValue = String.format(Locale.US, "%,.4f", fmm);
                        m_EditText_ValuePositionAbsolute_Y.setText(sValue);

                        fmm = (float )doConvertStepsToMillimeters_Z(m_iMoveTo_PositionAbsolute_Z);
                        sValue = String.format(Locale.US, "%,.4f", fmm);
                        m_EditText_ValuePositionAbsolute_Z.setText(sValue);

                    } else {
                        float fmm = (float )doConvertStepsToMillimeters_X(m_iMoveTo_PositionAbsolute_X);
                        sValue = String.format("%,.4f", fmm);
                        m_EditText_ValuePositionAbsolute_X.setText(sValue);

                        fmm = (float )doConvertStepsToMillimeters_Y(m_iMoveTo_PositionAbsolute_Y);
                        sValue = String.format("%,.4f", fmm);
                        m_EditText_ValuePositionAbsolute_Y.setText(sValue);

                        fmm = (float )doConvertStepsToMillimeters_Z(m_iMoveTo_PositionAbsolute_Z);
                        sValue = String.format("%,.4f", fmm);
                        m_EditText_ValuePositionAbsolute_Z.setText(sValue);
                    }
                }
            }
        });

        // The display text is built and set on the UI thread, and this caller is held until that
        // update is counted as done.
        usbThreadWaitForUpdateScreenInformation();
    } // private void modeCommandDisplayCoord()

    private void usbThreadWaitForUpdateScreenInformation() {
        // Conversión a string y actualización del objeto UI, lo realiza el thread principal
        // La espera sólo se establece si no es el thread principal el que está ejecutando este código (fuera de la UI)
        if (Thread.currentThread() != m_MainThreadUI) {
            // The one-element array is both the counter and the lock for the increment.
            synchronized(iNumSuspendToUpdateScreenInformation) {
                ++iNumSuspendToUpdateScreenInformation[0];
            }
            // Busy-waits, yielding each turn, and returns only once something else brings the
            // counter back to zero or below.
            while (true) {
                if (iNumSuspendToUpdateScreenInformation[0] <= 0) {
                    break;
                }
                Thread.yield();
            }
        }
    } // private void usbThreadWaitForUpdateScreenInformation()


    /* Creates the menu items */
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.activity_main, menu);
        return true;
    } // public boolean onCreateOptionsMenu(Menu menu)

    /* When a menu item is selected */
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean bReturn = true;

        switch (item.getItemId()) {
        case R.id.idMenu_settings:
            doSettings();
            break;
        case R.id.idMenu_exit:
            showDialog(2);
            break;
        default:
            // Items not handled here go to the framework, and its result is returned.
            bReturn = super.onOptionsItemSelected(item);
            break;
        } // switch (item.getItemId())
        return bReturn;
    } // public boolean onOptionsItemSelected(MenuItem item)

    private int doConvertMillimetersToSteps_X(double dValue) {
        // The step count and the millimetre count together form the calibration ratio. A zero
        // millimetre count makes the division infinite, and the int cast of that saturates.
        double dCalibrateSteps = m_SettingsWindow_lMotorX_StepsToMillimeters;
        double dCalibrateMillimeters = m_SettingsWindow_fMotorX_Millimeters;
        // Adding 0.5 before the int cast rounds to nearest only for non-negative values; negative
        // values truncate toward zero, so -2.7 gives -2. Example: 200 steps per 8 mm turns 10 mm
        // into 250 steps.
        return (int )(((dValue * dCalibrateSteps)/dCalibrateMillimeters)+0.5);
    }

    private double doConvertStepsToMillimeters_X(int iValue) {
        double dValue = iValue;
        double dCalibrateSteps = m_SettingsWindow_lMotorX_StepsToMillimeters;
        double dCalibrateMillimeters = m_SettingsWindow_fMotorX_Millimeters;
        // Inverse of the millimetres-to-steps conversion, without rounding. Example: 250 steps at
        // 200 steps per 8 mm gives 10.0 mm.
        return (double )((dValue * dCalibrateMillimeters)/dCalibrateSteps);
    }

    private int doConvertMillimetersToSteps_Y(double dValue) {
        double dCalibrateSteps = m_SettingsWindow_lMotorY_StepsToMillimeters;
        double dCalibrateMillimeters = m_SettingsWindow_fMotorY_Millimeters;
        return (int )(((dValue * dCalibrateSteps)/dCalibrateMillimeters)+0.5);
    }

    private double doConvertStepsToMillimeters_Y(int iValue) {
        double dValue = iValue;
        double dCalibrateSteps = m_SettingsWindow_lMotorY_StepsToMillimeters;
        double dCalibrateMillimeters = m_SettingsWindow_fMotorY_Millimeters;
        return (double )((dValue * dCalibrateMillimeters)/dCalibrateSteps);
    }

    private int doConvertMillimetersToSteps_Z(double dValue) {
        double dCalibrateSteps = m_SettingsWindow_lMotorZ_StepsToMillimeters;
        double dCalibrateMillimeters = m_SettingsWindow_fMotorZ_Millimeters;
        return (int )(((dValue * dCalibrateSteps)/dCalibrateMillimeters)+0.5);
    }

    private double doConvertStepsToMillimeters_Z(int iValue) {
        double dValue = iValue;
        double dCalibrateSteps = m_SettingsWindow_lMotorZ_StepsToMillimeters;
        double dCalibrateMillimeters = m_SettingsWindow_fMotorZ_Millimeters;
        return (double )((dValue * dCalibrateMillimeters)/dCalibrateSteps);
    }
} // public class MainActivity extends Activity implements Runnable
