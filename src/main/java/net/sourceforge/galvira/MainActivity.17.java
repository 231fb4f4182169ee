package net.sourceforge.galvira;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Toast;

/**
 * Activity that keeps the settings state and a cascade of popup windows. Each setting is held as a
 * current value plus an _Old copy, and the two are compared to detect unsaved changes.
 */
public class MainActivity extends Activity implements Runnable {

	// Help button.
	private Button m_Button_Help = null;

	// This controls if a Number will be expresed using System-Locale Format: US-EN with Dot separates decimals "." and EU-ES with stright comma separates decimals ",".
	private boolean m_bNumSeparator_LocaleUSFalse_LocaleESTrue = false;

	// POPUP WINDOWS: kept in cascade order so they can be closed one by one.
	private PopupWindow[] m_PopupWindows_CascadeOrder_Array = new PopupWindow[NUMBER_OF_MAX_POPUP_WINDOWS];
	/**
	 * Number of leading entries in use in the cascade array. Slots at or past this index are null
	 * once doBackPressed_CloseWindow has shifted them.
	 */
	private int m_PopupWindows_CascadeOrder_NumWindows = 0;

	private PopupWindow m_HelpWindow_PopupWindow = null;

	private PopupWindow m_SettingsWindow_PopupWindow;
	private EditText m_SettingsWindow_EditText_MotorX_StepsToMillimeters;
	private EditText m_SettingsWindow_EditText_MotorX_Millimeters;
	private EditText m_SettingsWindow_EditText_MotorY_StepsToMillimeters;
	private EditText m_SettingsWindow_EditText_MotorY_Millimeters;
	private EditText m_SettingsWindow_EditText_MotorZ_StepsToMillimeters;
	private EditText m_SettingsWindow_EditText_MotorZ_Millimeters;
	private EditText m_SettingsWindow_EditText_MillisecondsSlowDownStepperMotors;
	// Settings Window: Returned settings data variables.
	private boolean m_settingsWindow_bAcceptCopyright;
	private int m_SettingsWindow_iChooseMotorX;
	private int m_SettingsWindow_iChooseMotorY;
	private int m_SettingsWindow_iChooseMotorZ;
	private boolean m_SettingsWindow_bReverseMotorX;
	private boolean m_SettingsWindow_bReverseMotorY;
	private boolean m_SettingsWindow_bReverseMotorZ;
	// STEPPER MOTORS: STEPS needed for moving the given millimeters.
	private long m_SettingsWindow_lMotorX_StepsToMillimeters;
	private float m_SettingsWindow_fMotorX_Millimeters;
	private long m_SettingsWindow_lMotorY_StepsToMillimeters;
	private float m_SettingsWindow_fMotorY_Millimeters;
	private long m_SettingsWindow_lMotorZ_StepsToMillimeters;
	private float m_SettingsWindow_fMotorZ_Millimeters;
	// Show coordinates in Steps [false] or Millimeters [true].
	private boolean m_SettingsWindow_bCoordinates_StepsFalse_MillimetersTrue;
	private boolean m_SettingsWindow_bShowDebugInfo;
	private long m_SettingsWindow_lMillisecondsSlowDownStepperMotors;
	// Settings Window: Execution Window display mode.
	private int m_SettingsWindow_iChooseExecutionDisplayMode;
	private int m_SettingsWindow_iChooseExecutionDisplayModemm;
	// Settings Window Old values to compare if any chanrge has occurred and if the user wants to save them.
	private int m_SettingsWindow_iChooseMotorX_Old;
	private int m_SettingsWindow_iChooseMotorY_Old;
	private int m_SettingsWindow_iChooseMotorZ_Old;
	private boolean m_SettingsWindow_bReverseMotorX_Old;
	private boolean m_SettingsWindow_bReverseMotorY_Old;
	private boolean m_SettingsWindow_bReverseMotorZ_Old;
	private long m_SettingsWindow_lMotorX_StepsToMillimeters_Old;
	private float m_SettingsWindow_fMotorX_Millimeters_Old;
	private long m_SettingsWindow_lMotorY_StepsToMillimeters_Old;
	private float m_SettingsWindow_fMotorY_Millimeters_Old;
	private long m_SettingsWindow_lMotorZ_StepsToMillimeters_Old;
	private float m_SettingsWindow_fMotorZ_Millimeters_Old;
	private boolean m_SettingsWindow_bCoordinates_StepsFalse_MillimetersTrue_Old;
	private boolean m_SettingsWindow_bShowDebugInfo_Old;
	private long m_SettingsWindow_lMillisecondsSlowDownStepperMotors_Old;
	private int m_SettingsWindow_iChooseExecutionDisplayMode_Old;
	private int m_SettingsWindow_iChooseExecutionDisplayModemm_Old;

	private PopupWindow m_OpenFile_PopupWindow;

	// Closes the popup window at the top of the cascade.
	private void doBackPressed_CloseWindow() {
		// Does nothing when no popup is registered in the cascade.
		if (m_PopupWindows_CascadeOrder_NumWindows > 0) {
			// The window at index 0 is the one closed. The rest move down one slot, so [A, B, C]
			// with a count of 3 becomes [B, C, null] with a count of 2.
			PopupWindow PopupWindowToClose = m_PopupWindows_CascadeOrder_Array[0];

			int iCounter = 0;
			for (iCounter = 0; iCounter < m_PopupWindows_CascadeOrder_NumWindows - 1; iCounter++) {
				m_PopupWindows_CascadeOrder_Array[iCounter] = m_PopupWindows_CascadeOrder_Array[iCounter + 1];
			}
			// After the loop iCounter equals count - 1, so this clears the now duplicated last
			// slot. With a single window the loop does not run and slot 0 is cleared.
			m_PopupWindows_CascadeOrder_Array[iCounter] = null;
			// Remove one element from the array.
			m_PopupWindows_CascadeOrder_NumWindows--;

			// Clear the field that points at the closed window, so later null checks on these
			// fields show it as gone.
			if (PopupWindowToClose == m_OpenFile_PopupWindow) {
				m_OpenFile_PopupWindow = null;
			}
			if (PopupWindowToClose == m_HelpWindow_PopupWindow) {
				m_HelpWindow_PopupWindow = null;
			}
			if (PopupWindowToClose == m_SettingsWindow_PopupWindow) {
				m_SettingsWindow_PopupWindow = null;
			}

			// The cascade may hold a null or an already hidden window. Only a showing window is
			// dismissed.
			if ((PopupWindowToClose != null) && (PopupWindowToClose.isShowing())) {
				PopupWindowToClose.dismiss();
			}
		}
	}

	// SETTINGS WINDOW:

	private void doSaveSettings() {
		// Reads every settings text field into its value field, then compares all values with
		// their _Old copies. The save dialog is shown only if something differs; otherwise the top
		// popup is closed. All fields must be parsed before the comparison, because it uses these
		// freshly parsed values.
		String strNumber = m_SettingsWindow_EditText_MotorX_StepsToMillimeters.getText().toString();
		// Text drawn in blue is parsed exactly as typed, with no separator removal.
		if (m_SettingsWindow_EditText_MotorX_StepsToMillimeters.getCurrentTextColor() != Color.BLUE) {
			// Parse the number using System-Locale Format.
			if (!m_bNumSeparator_LocaleUSFalse_LocaleESTrue) {
				// US format, where the comma groups thousands: "1,234.5" becomes "1234.5".
				strNumber = strNumber.replace(",", ""); // To get rid of Thousands separator.
			} else {
				// ES format: "1.234,5" becomes "1234,5" and then "1234.5". Dots must be removed
				// before commas become dots, or the new decimal point would be stripped as well.
				strNumber = strNumber.replace(".", "").replace(",", "."); // To get rid of Thousands separator.
			}
		}
		long lNumber = 0L;
		try {
			// Long.parseLong rejects empty text and any decimal point. For example "12.5" or ""
			// leaves 0 here.
			lNumber = Long.parseLong(strNumber);
		} catch (Exception ignored) {
		}
		m_SettingsWindow_lMotorX_StepsToMillimeters = lNumber;

		strNumber = m_SettingsWindow_EditText_MotorX_Millimeters.getText().toString();
		if (m_SettingsWindow_EditText_MotorX_Millimeters.getCurrentTextColor() != Color.BLUE) {
			// Parse the number using System-Locale Format.
			if (!m_bNumSeparator_LocaleUSFalse_LocaleESTrue) {
				strNumber = strNumber.replace(",", ""); // To get rid of Thousands separator.
			} else {
				strNumber = strNumber.replace(".", "").replace(",", "."); // To get rid of Thousands separator.
			}
		}
		float fNumber = 0.0f;
		try {
			// Empty or unparsable text leaves 0.0f.
			fNumber = Float.parseFloat(strNumber);
		} catch (Exception ignored) {
		}
		m_SettingsWindow_fMotorX_Millimeters = fNumber;

		strNumber = m_SettingsWindow_EditText_MotorY_StepsToMillimeters.getText().toString();
		if (m_SettingsWindow_EditText_MotorY_StepsToMillimeters.getCurrentTextColor() != Color.BLUE) {
			// Parse the number using System-Locale Format.
			if (!m_bNumSeparator_LocaleUSFalse_LocaleESTrue) {
				strNumber = strNumber.replace(",", ""); // To get rid of Thousands separator.
			} else {
				strNumber = strNumber.replace(".", "").replace(",", "."); // To get rid of Thousands separator.
			}
		}
		// Reset because lNumber is reused. The try block assigns only on success, so without this
		// a failed parse would keep the previous field's value.
		lNumber = 0L;
		try {
			lNumber = Long.parseLong(strNumber);
		} catch (Exception ignored) {
		}
		m_SettingsWindow_lMotorY_StepsToMillimeters = lNumber;

		strNumber = m_SettingsWindow_EditText_MotorY_Millimeters.getText().toString();
		if (m_SettingsWindow_EditText_MotorY_Millimeters.getCurrentTextColor() != Color.BLUE) {
			// Parse the number using System-Locale Format.
			if (!m_bNumSeparator_LocaleUSFalse_LocaleESTrue) {
				strNumber = strNumber.replace(",", ""); // To get rid of Thousands separator.
			} else {
				strNumber = strNumber.replace(".", "").replace(",", "."); // To get rid of Thousands separator.
			}
		}
		// Reset for the same reason as lNumber: a failed parse must give 0, not the previous
		// field's float.
		fNumber = 0.0f;
		try {
			fNumber = Float.parseFloat(strNumber);
		} catch (Exception ignored) {
		}
		m_SettingsWindow_fMotorY_Millimeters = fNumber;

		strNumber = m_SettingsWindow_EditText_MotorZ_StepsToMillimeters.getText().toString();
		if (m_SettingsWindow_EditText_MotorZ_StepsToMillimeters.getCurrentTextColor() != Color.BLUE) {
			// Parse the number using System-Locale Format.
			if (!m_bNumSeparator_LocaleUSFalse_LocaleESTrue) {
				strNumber = strNumber.replace(",", ""); // To get rid of Thousands separator.
			} else {
				strNumber = strNumber.replace(".", "").replace(",", "."); // To get rid of Thousands separator.
			}
		}
		lNumber = 0L;
		try {
			lNumber = Long.parseLong(strNumber);
		} catch (Exception ignored) {
		}
		m_SettingsWindow_lMotorZ_StepsToMillimeters = lNumber;

		strNumber = m_SettingsWindow_EditText_MotorZ_Millimeters.getText().toString();
		if (m_SettingsWindow_EditText_MotorZ_Millimeters.getCurrentTextColor() != Color.BLUE) {
			// Parse the number using System-Locale Format.
			if (!m_bNumSeparator_LocaleUSFalse_LocaleESTrue) {
				strNumber = strNumber.replace(",", ""); // To get rid of Thousands separator.
			} else {
				strNumber = strNumber.replace(".", "").replace(",", "."); // To get rid of Thousands separator.
			}
		}
		fNumber = 0.0f;
		try {
			fNumber = Float.parseFloat(strNumber);
		} catch (Exception ignored) {
		}
		m_SettingsWindow_fMotorZ_Millimeters = fNumber;

		strNumber = m_SettingsWindow_EditText_MillisecondsSlowDownStepperMotors.getText().toString();
		if (m_SettingsWindow_EditText_MillisecondsSlowDownStepperMotors.getCurrentTextColor() != Color.BLUE) {
			// Parse the number using System-Locale Format.
			if (!m_bNumSeparator_LocaleUSFalse_LocaleESTrue) {
				strNumber = strNumber.replace(",", ""); // To get rid of Thousands separator.
			} else {
				strNumber = strNumber.replace(".", "").replace(",", "."); // To get rid of Thousands separator.
			}
		}
		lNumber = 0L;
		try {
			lNumber = Long.parseLong(strNumber);
		} catch (Exception ignored) {
		}
		m_SettingsWindow_lMillisecondsSlowDownStepperMotors = lNumber;

		// Code to compare values go here.
		// (Different configuration data than others too, so, if we only save "Copyright Information" we do not ask for saving or not the data).
		boolean bHasChangeAnyValue = false;
		// The chain stops at the first difference found. bAcceptCopyright is left out on purpose,
		// so a change to it alone never triggers the save question.
		if (m_SettingsWindow_iChooseMotorX != m_SettingsWindow_iChooseMotorX_Old) {
			bHasChangeAnyValue = true;
		} else if (m_SettingsWindow_iChooseMotorY != m_SettingsWindow_iChooseMotorY_Old) {
			bHasChangeAnyValue = true;
		} else if (m_SettingsWindow_iChooseMotorZ != m_SettingsWindow_iChooseMotorZ_Old) {
			bHasChangeAnyValue = true;
		} else if (m_SettingsWindow_bReverseMotorX != m_SettingsWindow_bReverseMotorX_Old) {
			bHasChangeAnyValue = true;
		} else if (m_SettingsWindow_bReverseMotorY != m_SettingsWindow_bReverseMotorY_Old) {
			bHasChangeAnyValue = true;
		} else if (m_SettingsWindow_bReverseMotorZ != m_SettingsWindow_bReverseMotorZ_Old) {
			bHasChangeAnyValue = true;
		} else if (m_SettingsWindow_lMotorX_StepsToMillimeters != m_SettingsWindow_lMotorX_StepsToMillimeters_Old) {
			bHasChangeAnyValue = true;
		} else if (m_SettingsWindow_lMotorY_StepsToMillimeters != m_SettingsWindow_lMotorY_StepsToMillimeters_Old) {
			bHasChangeAnyValue = true;
		} else if (m_SettingsWindow_lMotorZ_StepsToMillimeters != m_SettingsWindow_lMotorZ_StepsToMillimeters_Old) {
			bHasChangeAnyValue = true;
		} else if (m_SettingsWindow_fMotorX_Millimeters != m_SettingsWindow_fMotorX_Millimeters_Old) {
			bHasChangeAnyValue = true;
		} else if (m_SettingsWindow_fMotorY_Millimeters != m_SettingsWindow_fMotorY_Millimeters_Old) {
			bHasChangeAnyValue = true;
		} else if (m_SettingsWindow_fMotorZ_Millimeters != m_SettingsWindow_fMotorZ_Millimeters_Old) {
			bHasChangeAnyValue = true;
		} else if (m_SettingsWindow_bCoordinates_StepsFalse_MillimetersTrue != m_SettingsWindow_bCoordinates_StepsFalse_MillimetersTrue_Old) {
			bHasChangeAnyValue = true;
		} else if (m_SettingsWindow_bShowDebugInfo != m_SettingsWindow_bShowDebugInfo_Old) {
			bHasChangeAnyValue = true;
		} else if (m_SettingsWindow_lMillisecondsSlowDownStepperMotors != m_SettingsWindow_lMillisecondsSlowDownStepperMotors_Old) {
			bHasChangeAnyValue = true;
		} else if (m_SettingsWindow_iChooseExecutionDisplayMode != m_SettingsWindow_iChooseExecutionDisplayMode_Old) {
			bHasChangeAnyValue = true;
		} else if (m_SettingsWindow_iChooseExecutionDisplayModemm != m_SettingsWindow_iChooseExecutionDisplayModemm_Old) {
			bHasChangeAnyValue = true;
		}

		// When there is a change the settings popup stays open while the dialog is up. It is
		// closed from doSaveSettings_DialogYes.
		if (bHasChangeAnyValue) {
			// Ask the user whether to save the updated settings.
			showDialog(10);
		} else {
			doBackPressed_CloseWindow();
		}
	}

	/**
	 * Accepts the values parsed by doSaveSettings. It copies them into the _Old fields so the next
	 * comparison sees no change, writes every setting, reports the result in a toast and closes
	 * the top popup.
	 */
	private void doSaveSettings_DialogYes() {

		// Update OLD variables.
		m_SettingsWindow_iChooseMotorX_Old = m_SettingsWindow_iChooseMotorX;
		m_SettingsWindow_iChooseMotorY_Old = m_SettingsWindow_iChooseMotorY;
		m_SettingsWindow_iChooseMotorZ_Old = m_SettingsWindow_iChooseMotorZ;
		m_SettingsWindow_bReverseMotorX_Old = m_SettingsWindow_bReverseMotorX;
		m_SettingsWindow_bReverseMotorY_Old = m_SettingsWindow_bReverseMotorY;
		m_SettingsWindow_bReverseMotorZ_Old = m_SettingsWindow_bReverseMotorZ;
		m_SettingsWindow_lMotorX_StepsToMillimeters_Old = m_SettingsWindow_lMotorX_StepsToMillimeters;
		m_SettingsWindow_lMotorY_StepsToMillimeters_Old = m_SettingsWindow_lMotorY_StepsToMillimeters;
		m_SettingsWindow_lMotorZ_StepsToMillimeters_Old = m_SettingsWindow_lMotorZ_StepsToMillimeters;
		m_SettingsWindow_fMotorX_Millimeters_Old = m_SettingsWindow_fMotorX_Millimeters;
		m_SettingsWindow_fMotorY_Millimeters_Old = m_SettingsWindow_fMotorY_Millimeters;
		m_SettingsWindow_fMotorZ_Millimeters_Old = m_SettingsWindow_fMotorZ_Millimeters;
		m_SettingsWindow_bCoordinates_StepsFalse_MillimetersTrue_Old = m_SettingsWindow_bCoordinates_StepsFalse_MillimetersTrue;
		m_SettingsWindow_bShowDebugInfo_Old = m_SettingsWindow_bShowDebugInfo;
		m_SettingsWindow_lMillisecondsSlowDownStepperMotors_Old = m_SettingsWindow_lMillisecondsSlowDownStepperMotors;
		m_SettingsWindow_iChooseExecutionDisplayMode_Old = m_SettingsWindow_iChooseExecutionDisplayMode;
		m_SettingsWindow_iChooseExecutionDisplayModemm_Old = m_SettingsWindow_iChooseExecutionDisplayModemm;

		// Save the new values to the shared preferences.
		SharedPreferences oSharedPreferences_Settings = getSharedPreferences("ArduinoCNCSettings", MODE_PRIVATE);
		SharedPreferences.Editor oSharedPreferences_Editor_Settings = oSharedPreferences_Settings.edit();
		// bAcceptCopyright is stored here even though the change check ignores it.
		oSharedPreferences_Editor_Settings.putBoolean("bAcceptCopyright", m_settingsWindow_bAcceptCopyright);
		oSharedPreferences_Editor_Settings.putInt("iChooseMotorX", m_SettingsWindow_iChooseMotorX);
		oSharedPreferences_Editor_Settings.putInt("iChooseMotorY", m_SettingsWindow_iChooseMotorY);
		oSharedPreferences_Editor_Settings.putInt("iChooseMotorZ", m_SettingsWindow_iChooseMotorZ);
		oSharedPreferences_Editor_Settings.putBoolean("bReverseMotorX", m_SettingsWindow_bReverseMotorX);
		oSharedPreferences_Editor_Settings.putBoolean("bReverseMotorY", m_SettingsWindow_bReverseMotorY);
		oSharedPreferences_Editor_Settings.putBoolean("bReverseMotorZ", m_SettingsWindow_bReverseMotorZ);
		oSharedPreferences_Editor_Settings.putLong("lMotorX_StepsToMillimeters", m_SettingsWindow_lMotorX_StepsToMillimeters);
		oSharedPreferences_Editor_Settings.putLong("lMotorY_StepsToMillimeters", m_SettingsWindow_lMotorY_StepsToMillimeters);
		oSharedPreferences_Editor_Settings.putLong("lMotorZ_StepsToMillimeters", m_SettingsWindow_lMotorZ_StepsToMillimeters);
		oSharedPreferences_Editor_Settings.putFloat("fMotorX_Millimeters", m_SettingsWindow_fMotorX_Millimeters);
		oSharedPreferences_Editor_Settings.putFloat("fMotorY_Millimeters", m_SettingsWindow_fMotorY_Millimeters);
		oSharedPreferences_Editor_Settings.putFloat("fMotorZ_Millimeters", m_SettingsWindow_fMotorZ_Millimeters);
		oSharedPreferences_Editor_Settings.putBoolean("bCoordinates_StepsFalse_MillimetersTrue", m_SettingsWindow_bCoordinates_StepsFalse_MillimetersTrue);
		oSharedPreferences_Editor_Settings.putBoolean("bShowDebugInfo", m_SettingsWindow_bShowDebugInfo);
		oSharedPreferences_Editor_Settings.putLong("lMillisecondsSlowDownStepperMotors", m_SettingsWindow_lMillisecondsSlowDownStepperMotors);
		oSharedPreferences_Editor_Settings.putInt("iChooseExecutionDisplayMode", m_SettingsWindow_iChooseExecutionDisplayMode);
		oSharedPreferences_Editor_Settings.putInt("iChooseExecutionDisplayModemm", m_SettingsWindow_iChooseExecutionDisplayModemm);
		// Write settings.
		boolean bResult = oSharedPreferences_Editor_Settings.commit();
		// A success gets a short toast and a failure a long one, both centred on screen.
		if (bResult) {
			CharSequence strText = getString(R.string.strSettingsWindow_Toast_OkSaveSettings);
			int iDuration = Toast.LENGTH_SHORT;
			Toast oToast = Toast.makeText(this, strText, iDuration);
			oToast.setGravity(Gravity.CENTER, 0, 0);
			oToast.show();
		} else {
			CharSequence strText = getString(R.string.strSettingsWindow_Toast_ERRORSaveSettings);
			int iDuration = Toast.LENGTH_LONG;
			Toast oToast = Toast.makeText(this, strText, iDuration);
			oToast.setGravity(Gravity.CENTER, 0, 0);
			oToast.show();
		}

		// Closes whatever is at the top of the cascade. The settings popup is expected to be
		// there.
		doBackPressed_CloseWindow();
	}

	/**
	 * Writes the same keys as doSaveSettings_DialogYes, but leaves the _Old values untouched and
	 * closes no popup. Afterwards it opens help.
	 */
	private void doSaveSettingsIni() {
		// Save the new values to the shared preferences.
		SharedPreferences oSharedPreferences_Settings = getSharedPreferences("ArduinoCNCSettings", MODE_PRIVATE);
		SharedPreferences.Editor oSharedPreferences_Editor_Settings = oSharedPreferences_Settings.edit();
		// Key names and value types must stay the same as in doSaveSettings_DialogYes.
		oSharedPreferences_Editor_Settings.putBoolean("bAcceptCopyright", m_settingsWindow_bAcceptCopyright);
		oSharedPreferences_Editor_Settings.putInt("iChooseMotorX", m_SettingsWindow_iChooseMotorX);
		oSharedPreferences_Editor_Settings.putInt("iChooseMotorY", m_SettingsWindow_iChooseMotorY);
		oSharedPreferences_Editor_Settings.putInt("iChooseMotorZ", m_SettingsWindow_iChooseMotorZ);
		oSharedPreferences_Editor_Settings.putBoolean("bReverseMotorX", m_SettingsWindow_bReverseMotorX);
		oSharedPreferences_Editor_Settings.putBoolean("bReverseMotorY", m_SettingsWindow_bReverseMotorY);
		oSharedPreferences_Editor_Settings.putBoolean("bReverseMotorZ", m_SettingsWindow_bReverseMotorZ);
		oSharedPreferences_Editor_Settings.putLong("lMotorX_StepsToMillimeters", m_SettingsWindow_lMotorX_StepsToMillimeters);
		oSharedPreferences_Editor_Settings.putLong("lMotorY_StepsToMillimeters", m_SettingsWindow_lMotorY_StepsToMillimeters);
		oSharedPreferences_Editor_Settings.putLong("lMotorZ_StepsToMillimeters", m_SettingsWindow_lMotorZ_StepsToMillimeters);
		oSharedPreferences_Editor_Settings.putFloat("fMotorX_Millimeters", m_SettingsWindow_fMotorX_Millimeters);
		oSharedPreferences_Editor_Settings.putFloat("fMotorY_Millimeters", m_SettingsWindow_fMotorY_Millimeters);
		oSharedPreferences_Editor_Settings.putFloat("fMotorZ_Millimeters", m_SettingsWindow_fMotorZ_Millimeters);
		oSharedPreferences_Editor_Settings.putBoolean("bCoordinates_StepsFalse_MillimetersTrue", m_SettingsWindow_bCoordinates_StepsFalse_MillimetersTrue);
		oSharedPreferences_Editor_Settings.putBoolean("bShowDebugInfo", m_SettingsWindow_bShowDebugInfo);
		oSharedPreferences_Editor_Settings.putLong("lMillisecondsSlowDownStepperMotors", m_SettingsWindow_lMillisecondsSlowDownStepperMotors);
		oSharedPreferences_Editor_Settings.putInt("iChooseExecutionDisplayMode", m_SettingsWindow_iChooseExecutionDisplayMode);
		oSharedPreferences_Editor_Settings.putInt("iChooseExecutionDisplayModemm", m_SettingsWindow_iChooseExecutionDisplayModemm);
		// Write settings.
		boolean bResult = oSharedPreferences_Editor_Settings.commit();
		if (bResult) {
			CharSequence strText = getString(R.string.strSettingsWindow_Toast_OkSaveSettings);
			int iDuration = Toast.LENGTH_SHORT;
			Toast oToast = Toast.makeText(this, strText, iDuration);
			oToast.setGravity(Gravity.CENTER, 0, 0);
			oToast.show();
		} else {
			CharSequence strText = getString(R.string.strSettingsWindow_Toast_ERRORSaveSettings);
			int iDuration = Toast.LENGTH_LONG;
			Toast oToast = Toast.makeText(this, strText, iDuration);
			oToast.setGravity(Gravity.CENTER, 0, 0);
			oToast.show();
		}
		// performClick runs the help button's click listener as if the user had tapped it.
		// m_Button_Help must be set before this point, or this line throws.
		m_Button_Help.performClick();
	}


}
