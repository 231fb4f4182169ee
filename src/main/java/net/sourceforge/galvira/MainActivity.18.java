package net.sourceforge.galvira;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.widget.TextView;

/**
 * Activity that, in the part shown, loads persisted settings, maps the X/Y/Z selectors onto motors
 * 1 to 3 and colours the settings labels to report a bad mapping.
 */
public class MainActivity extends Activity implements Runnable
{
	private TextView m_SettingsWindow_TextView_ErrorReallocationMotors;

	
	private TextView m_SettingsWindow_TextView_ChooseMotorX;
	private TextView m_SettingsWindow_TextView_ChooseMotorY;
	private TextView m_SettingsWindow_TextView_ChooseMotorZ;
	
	private boolean m_settingsWindow_bAcceptCopyright;

	private int m_SettingsWindow_iChooseMotorX;
	private int m_SettingsWindow_iChooseMotorY;
	private int m_SettingsWindow_iChooseMotorZ;
	private boolean m_SettingsWindow_bReverseMotorX;
	private boolean m_SettingsWindow_bReverseMotorY;
	private boolean m_SettingsWindow_bReverseMotorZ;
	private long m_SettingsWindow_lMotorX_StepsToMillimeters;
	private float m_SettingsWindow_fMotorX_Millimeters;
	private long m_SettingsWindow_lMotorY_StepsToMillimeters;
	private float m_SettingsWindow_fMotorY_Millimeters;
	private long m_SettingsWindow_lMotorZ_StepsToMillimeters;
	private float m_SettingsWindow_fMotorZ_Millimeters;
	private boolean m_SettingsWindow_bCoordinates_StepsFalse_MillimetersTrue;
	private boolean m_SettingsWindow_bShowDebugInfo;
	private long m_SettingsWindow_lMillisecondsSlowDownStepperMotors;
	private int m_SettingsWindow_iChooseExecutionDisplayMode;
	private int m_SettingsWindow_iChooseExecutionDisplayModemm;
	/**
	 * Baseline copies of the settings, taken right after loading.
	 */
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
	
	private boolean m_SettingsWindow_bReallocationMotors_Error;
	
	/**
	 * Indexed by motor number 1 to 3, with slot 0 absorbing unassigned selectors, so the length
	 * must be at least 4. Values are 1, 2 or 3 for X, Y or Z, and 0 for none.
	 */
	private int[] m_SettingsWindow_iReallocationMotors_MotorN_isAxisXYZ;
	private boolean[] m_SettingsWindow_bReallocationMotors_MotorN_isReverse;
	private int[] m_SettingsWindow_iReallocationMotors_MotorN_isAxisXYZ_Old;
	private boolean[] m_SettingsWindow_bReallocationMotors_MotorN_isReverse_Old;
	
	/**
	 * Program-side copy of the coordinate unit, kept separate from the settings-window value.
	 */
	private boolean m_Program_bCoordinates_StepsFalse_MillimetersTrue;
	

	/**
	 * Reads every setting from the "ArduinoCNCSettings" preferences, records the baseline copies,
	 * rebuilds the motor mapping and, in millimetre mode with display mode 1, prepares the
	 * display-mode values.
	 */
	private void doLoadSettings()
	{
    	try
    	{
	    	// Mode 0 is Context.MODE_PRIVATE.
	    	SharedPreferences oSharedPreferences_Settings = getSharedPreferences("ArduinoCNCSettings", 0);
	    	
	    	m_settingsWindow_bAcceptCopyright = oSharedPreferences_Settings.getBoolean("bAcceptCopyright", false);

	    	m_SettingsWindow_iChooseMotorX = oSharedPreferences_Settings.getInt("iChooseMotorX", 1);
	    	m_SettingsWindow_iChooseMotorY = oSharedPreferences_Settings.getInt("iChooseMotorY", 2);
	    	m_SettingsWindow_iChooseMotorZ = oSharedPreferences_Settings.getInt("iChooseMotorZ", 3);
	    	m_SettingsWindow_bReverseMotorX = oSharedPreferences_Settings.getBoolean("bReverseMotorX", false);
	    	m_SettingsWindow_bReverseMotorY = oSharedPreferences_Settings.getBoolean("bReverseMotorY", false);
	    	m_SettingsWindow_bReverseMotorZ = oSharedPreferences_Settings.getBoolean("bReverseMotorZ", false);
	    	m_SettingsWindow_lMotorX_StepsToMillimeters = oSharedPreferences_Settings.getLong("lMotorX_StepsToMillimeters", 13700L);
	    	m_SettingsWindow_lMotorY_StepsToMillimeters = oSharedPreferences_Settings.getLong("lMotorY_StepsToMillimeters", 13700L);
	    	m_SettingsWindow_lMotorZ_StepsToMillimeters = oSharedPreferences_Settings.getLong("lMotorZ_StepsToMillimeters", 13700L);
	    	m_SettingsWindow_fMotorX_Millimeters = oSharedPreferences_Settings.getFloat("fMotorX_Millimeters", 10.0f);
	    	m_SettingsWindow_fMotorY_Millimeters = oSharedPreferences_Settings.getFloat("fMotorY_Millimeters", 10.0f);
	    	m_SettingsWindow_fMotorZ_Millimeters = oSharedPreferences_Settings.getFloat("fMotorZ_Millimeters", 10.0f);
	    	m_SettingsWindow_bCoordinates_StepsFalse_MillimetersTrue = oSharedPreferences_Settings.getBoolean("bCoordinates_StepsFalse_MillimetersTrue", false);
	    	m_SettingsWindow_bShowDebugInfo = oSharedPreferences_Settings.getBoolean("bShowDebugInfo", true);
	    	m_SettingsWindow_lMillisecondsSlowDownStepperMotors = oSharedPreferences_Settings.getLong("lMillisecondsSlowDownStepperMotors", 0L);
	    	m_SettingsWindow_iChooseExecutionDisplayMode = oSharedPreferences_Settings.getInt("iChooseExecutionDisplayMode", 0);
	    	m_SettingsWindow_iChooseExecutionDisplayModemm = oSharedPreferences_Settings.getInt("iChooseExecutionDisplayModemm", 0);
    	}
    	catch(Exception e)
    	{
	    	// Any failure, such as a key stored with another type, resets every field to its
	    	// default, including fields already read. These values must stay equal to the defaults
	    	// passed to the getters above.
	    	m_settingsWindow_bAcceptCopyright = false;

	    	m_SettingsWindow_iChooseMotorX = 1;
	    	m_SettingsWindow_iChooseMotorY = 2;
	    	m_SettingsWindow_iChooseMotorZ = 3;
	    	m_SettingsWindow_bReverseMotorX = false;
	    	m_SettingsWindow_bReverseMotorY = false;
	    	m_SettingsWindow_bReverseMotorZ = false;
	    	m_SettingsWindow_lMotorX_StepsToMillimeters = 13700L;
	    	m_SettingsWindow_lMotorY_StepsToMillimeters = 13700L;
	    	m_SettingsWindow_lMotorZ_StepsToMillimeters = 13700L;
	    	m_SettingsWindow_fMotorX_Millimeters = 10.0f;
	    	m_SettingsWindow_fMotorY_Millimeters = 10.0f;
	    	m_SettingsWindow_fMotorZ_Millimeters = 10.0f;
	    	m_SettingsWindow_bCoordinates_StepsFalse_MillimetersTrue = false;
	    	m_SettingsWindow_bShowDebugInfo = true;
	    	m_SettingsWindow_lMillisecondsSlowDownStepperMotors = 0L;
	    	m_SettingsWindow_iChooseExecutionDisplayMode = 0;
	    	m_SettingsWindow_iChooseExecutionDisplayModemm = 0;
    	}
		// Taken after both the success path and the fallback path, so the baseline always equals
		// what was actually loaded.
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
		
		
		
		m_Program_bCoordinates_StepsFalse_MillimetersTrue = m_SettingsWindow_bCoordinates_StepsFalse_MillimetersTrue;
		
		// The return value is not used here. The result lives in
		// m_SettingsWindow_bReallocationMotors_Error.
		doReallocationMotors();
		
		
		// Done only in millimetre mode with display mode 1. Otherwise putExecutionDisplayModeVars
		// is not called.
		if(m_Program_bCoordinates_StepsFalse_MillimetersTrue)
		{
			if(m_SettingsWindow_iChooseExecutionDisplayMode == 1)
			{
				putExecutionDisplayModeVars();
			}
		}

	}

	
	/**
	 * Builds the motor-to-axis and motor-to-reverse tables from the X/Y/Z selectors, stores
	 * whether the mapping is incomplete, and returns that same flag. Selectors must be 0 to 3; any
	 * other value throws ArrayIndexOutOfBoundsException.
	 */
	private boolean doReallocationMotors()
	{
		// Keep the current tables. At the end they become the _Old pair, so the two pairs swap
		// roles on every call and neither is reallocated.
		int[] Aux_iReallocationMotors_MotorN_isAxisXYZ = m_SettingsWindow_iReallocationMotors_MotorN_isAxisXYZ;
		boolean[] Aux_bReallocationMotors_MotorN_isReverse = m_SettingsWindow_bReallocationMotors_MotorN_isReverse;
		
		// The _Old tables are overwritten here as scratch, so their earlier contents are lost.
		// They must be distinct objects from the current tables, or the swap leaves both fields
		// pointing at one array.
		int[] iReallocationMotors_MotorN_isAxisXYZ = m_SettingsWindow_iReallocationMotors_MotorN_isAxisXYZ_Old;
		boolean[] bReallocationMotors_MotorN_isReverse = m_SettingsWindow_bReallocationMotors_MotorN_isReverse_Old;
		
		boolean bReallocationMotors_Error;
		
		// Only motors 1 to 3 are cleared. Slot 0 is never checked, so a selector of 0
		// ("unassigned") writes there harmlessly.
		iReallocationMotors_MotorN_isAxisXYZ[1] = 0;
		iReallocationMotors_MotorN_isAxisXYZ[2] = 0;
		iReallocationMotors_MotorN_isAxisXYZ[3] = 0;

		bReallocationMotors_MotorN_isReverse[1] = false;
		bReallocationMotors_MotorN_isReverse[2] = false;
		bReallocationMotors_MotorN_isReverse[3] = false;
		
		// Z is written first and X last, so when two selectors name the same motor, X wins over Y
		// and Y over Z. Example: X=1, Y=1, Z=3 gives axis[3]=3 and axis[1]=1, while axis[2] stays
		// 0.
		iReallocationMotors_MotorN_isAxisXYZ[m_SettingsWindow_iChooseMotorZ] = 3;
		bReallocationMotors_MotorN_isReverse[m_SettingsWindow_iChooseMotorZ] = m_SettingsWindow_bReverseMotorZ;

		iReallocationMotors_MotorN_isAxisXYZ[m_SettingsWindow_iChooseMotorY] = 2;
		bReallocationMotors_MotorN_isReverse[m_SettingsWindow_iChooseMotorY] = m_SettingsWindow_bReverseMotorY;

		iReallocationMotors_MotorN_isAxisXYZ[m_SettingsWindow_iChooseMotorX] = 1;
		bReallocationMotors_MotorN_isReverse[m_SettingsWindow_iChooseMotorX] = m_SettingsWindow_bReverseMotorX;
		
		// There are three axes for three motors. Any duplicate or zero selector therefore leaves
		// some motor at 0. With the defaults X=1, Y=2, Z=3, every motor gets an axis and the flag
		// stays false.
		bReallocationMotors_Error = false;
		
		if(iReallocationMotors_MotorN_isAxisXYZ[1] == 0)
		{
			bReallocationMotors_Error = true;
		}
		
		if(iReallocationMotors_MotorN_isAxisXYZ[2] == 0)
		{
			bReallocationMotors_Error = true;
		}
		
		if(iReallocationMotors_MotorN_isAxisXYZ[3] == 0)
		{
			bReallocationMotors_Error = true;
		}
		
		m_SettingsWindow_bReallocationMotors_Error = bReallocationMotors_Error;
		
		// The freshly filled scratch arrays become current, and the previous current arrays become
		// scratch for the next call.
		m_SettingsWindow_iReallocationMotors_MotorN_isAxisXYZ = iReallocationMotors_MotorN_isAxisXYZ;

		m_SettingsWindow_bReallocationMotors_MotorN_isReverse = bReallocationMotors_MotorN_isReverse;

		m_SettingsWindow_iReallocationMotors_MotorN_isAxisXYZ_Old = Aux_iReallocationMotors_MotorN_isAxisXYZ;
		
		m_SettingsWindow_bReallocationMotors_MotorN_isReverse_Old = Aux_bReallocationMotors_MotorN_isReverse;
		
		return bReallocationMotors_Error;
		
	}
	
	/**
	 * Shows the result of the last doReallocationMotors call. Labels for the axes involved in the
	 * problem turn red, the others black, and a matching message is chosen. The selectors must not
	 * have changed since that call, or the flag and the branches below disagree.
	 */
	private void doShowErrorReallocationMotors()
	{
		String strMessage;
		
		if(!m_SettingsWindow_bReallocationMotors_Error)
		{
			m_SettingsWindow_TextView_ErrorReallocationMotors.setTextColor(Color.BLACK);
			m_SettingsWindow_TextView_ErrorReallocationMotors.setText(R.string.strSettingsWindow_ErrorReallocationMotors_OK);
			
			m_SettingsWindow_TextView_ChooseMotorX.setTextColor(Color.BLACK);
			m_SettingsWindow_TextView_ChooseMotorY.setTextColor(Color.BLACK);
			m_SettingsWindow_TextView_ChooseMotorZ.setTextColor(Color.BLACK);
			
		}
		else
		{
						
			// X is 0 here. The branches below tell apart which other selectors are 0 or equal to
			// each other.
			if(m_SettingsWindow_iChooseMotorX == 0) // X no asignado
			{
				if(m_SettingsWindow_iChooseMotorY == 0)// Y no asignado
				{
					if(m_SettingsWindow_iChooseMotorZ == 0)// Z no asignado
					{
						m_SettingsWindow_TextView_ChooseMotorX.setTextColor(Color.RED);
						m_SettingsWindow_TextView_ChooseMotorY.setTextColor(Color.RED);
						m_SettingsWindow_TextView_ChooseMotorZ.setTextColor(Color.RED);
						
						strMessage = getString(R.string.strSettingsWindow_ErrorReallocationMotors_UnassignedXYZ);
					}
					else
					{
						m_SettingsWindow_TextView_ChooseMotorX.setTextColor(Color.RED);
						m_SettingsWindow_TextView_ChooseMotorY.setTextColor(Color.RED);
						m_SettingsWindow_TextView_ChooseMotorZ.setTextColor(Color.BLACK);

						strMessage = getString(R.string.strSettingsWindow_ErrorReallocationMotors_UnassignedXY);
					}
				}
				else if(m_SettingsWindow_iChooseMotorZ == 0)// Z no asignado
				{
					m_SettingsWindow_TextView_ChooseMotorX.setTextColor(Color.RED);
					m_SettingsWindow_TextView_ChooseMotorY.setTextColor(Color.BLACK);
					m_SettingsWindow_TextView_ChooseMotorZ.setTextColor(Color.RED);
					
					strMessage = getString(R.string.strSettingsWindow_ErrorReallocationMotors_UnassignedXZ);
				}
				else if(m_SettingsWindow_iChooseMotorY == m_SettingsWindow_iChooseMotorZ) // Y asignado a Z
				{
					m_SettingsWindow_TextView_ChooseMotorX.setTextColor(Color.RED);
					m_SettingsWindow_TextView_ChooseMotorY.setTextColor(Color.RED);
					m_SettingsWindow_TextView_ChooseMotorZ.setTextColor(Color.RED);
					
					strMessage = getString(R.string.strSettingsWindow_ErrorReallocationMotors_UnassignedXRepeatedYWithZ);
				}
				else // Y asignado pero Z distinto de Y
				{
					m_SettingsWindow_TextView_ChooseMotorX.setTextColor(Color.RED);
					m_SettingsWindow_TextView_ChooseMotorY.setTextColor(Color.BLACK);
					m_SettingsWindow_TextView_ChooseMotorZ.setTextColor(Color.BLACK);
					
					strMessage = getString(R.string.strSettingsWindow_ErrorReallocationMotors_UnassignedX);
				}
			}
			else if(m_SettingsWindow_iChooseMotorX == m_SettingsWindow_iChooseMotorY) // Y asignado a X
			{

				if(m_SettingsWindow_iChooseMotorX == m_SettingsWindow_iChooseMotorZ) // Z asignado a X
				{
					m_SettingsWindow_TextView_ChooseMotorX.setTextColor(Color.RED);
					m_SettingsWindow_TextView_ChooseMotorY.setTextColor(Color.RED);
					m_SettingsWindow_TextView_ChooseMotorZ.setTextColor(Color.RED);
					
					strMessage = getString(R.string.strSettingsWindow_ErrorReallocationMotors_RepeatedXWithYAndWithZ);
				}
				else if(m_SettingsWindow_iChooseMotorZ == 0) // Z no asignado
				{
					m_SettingsWindow_TextView_ChooseMotorX.setTextColor(Color.RED);
					m_SettingsWindow_TextView_ChooseMotorY.setTextColor(Color.RED);
					m_SettingsWindow_TextView_ChooseMotorZ.setTextColor(Color.RED);
	
					strMessage = getString(R.string.strSettingsWindow_ErrorReallocationMotors_RepeatedXWithYUnassignedZ);
				}
				else // Z asignado pero Z distinto de X
				{
					m_SettingsWindow_TextView_ChooseMotorX.setTextColor(Color.RED);
					m_SettingsWindow_TextView_ChooseMotorY.setTextColor(Color.RED);
					m_SettingsWindow_TextView_ChooseMotorZ.setTextColor(Color.BLACK);

					strMessage = getString(R.string.strSettingsWindow_ErrorReallocationMotors_RepeatedXWithY);
				}
			}
			else if(m_SettingsWindow_iChooseMotorX == m_SettingsWindow_iChooseMotorZ) // Z asignado a X
			{
				if(m_SettingsWindow_iChooseMotorY == 0) // Y libre
				{
					m_SettingsWindow_TextView_ChooseMotorX.setTextColor(Color.RED);
					m_SettingsWindow_TextView_ChooseMotorY.setTextColor(Color.RED);
					m_SettingsWindow_TextView_ChooseMotorZ.setTextColor(Color.RED);

					strMessage = getString(R.string.strSettingsWindow_ErrorReallocationMotors_RepeatedXWithZUnassignedY);
				}
				else // Y asignado
				{
					m_SettingsWindow_TextView_ChooseMotorX.setTextColor(Color.RED);
					m_SettingsWindow_TextView_ChooseMotorY.setTextColor(Color.BLACK);
					m_SettingsWindow_TextView_ChooseMotorZ.setTextColor(Color.RED);

					strMessage = getString(R.string.strSettingsWindow_ErrorReallocationMotors_RepeatedXWithZ);
				}
			}
			else if(m_SettingsWindow_iChooseMotorY == m_SettingsWindow_iChooseMotorZ) // Z asignado a Y
			{
				// Y equals Z here, so Y being 0 means both are unassigned.
				if(m_SettingsWindow_iChooseMotorY == 0) // Y y Z no asignados
				{
					m_SettingsWindow_TextView_ChooseMotorX.setTextColor(Color.BLACK);
					m_SettingsWindow_TextView_ChooseMotorY.setTextColor(Color.RED);
					m_SettingsWindow_TextView_ChooseMotorZ.setTextColor(Color.RED);
					
					strMessage = getString(R.string.strSettingsWindow_ErrorReallocationMotors_UnassignedYZ);
				}
				else // Y asignado
				{
					m_SettingsWindow_TextView_ChooseMotorX.setTextColor(Color.BLACK);
					m_SettingsWindow_TextView_ChooseMotorY.setTextColor(Color.RED);
					m_SettingsWindow_TextView_ChooseMotorZ.setTextColor(Color.RED);
					
					strMessage = getString(R.string.strSettingsWindow_ErrorReallocationMotors_RepeatedYWithZ);
				}
			}
			else
			{
				// Here X is non-zero and differs from both Y and Z, and Y differs from Z. With the
				// error flag set, Y or Z must be 0, so the else branch assumes Z is 0.
				if(m_SettingsWindow_iChooseMotorY == 0) // Y no asignado
				{
					m_SettingsWindow_TextView_ChooseMotorX.setTextColor(Color.BLACK);
					m_SettingsWindow_TextView_ChooseMotorY.setTextColor(Color.RED);
					m_SettingsWindow_TextView_ChooseMotorZ.setTextColor(Color.BLACK);

					strMessage = getString(R.string.strSettingsWindow_ErrorReallocationMotors_UnassignedY);
				}
				else // Z no asignado
				{
					m_SettingsWindow_TextView_ChooseMotorX.setTextColor(Color.BLACK);
					m_SettingsWindow_TextView_ChooseMotorY.setTextColor(Color.BLACK);
					m_SettingsWindow_TextView_ChooseMotorZ.setTextColor(Color.RED);
					
					strMessage = getString(R.string.strSettingsWindow_ErrorReallocationMotors_UnassignedZ);
				}
			}
			
			// strMessage is set by every branch above, so it is always assigned here.
			m_SettingsWindow_TextView_ErrorReallocationMotors.setText(strMessage);

			m_SettingsWindow_TextView_ErrorReallocationMotors.setTextColor(Color.RED);
						
		}
		
		
	}
	
	
}
