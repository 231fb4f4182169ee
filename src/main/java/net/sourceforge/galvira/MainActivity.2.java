package net.sourceforge.galvira;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Activity that holds the whole controller state in fields and also implements Runnable. All
 * fields are set in the constructor, so they hold known values before any lifecycle callback runs.
 */
public class MainActivity extends Activity implements Runnable
{
	// =======================================================
	// USB info for USB Host example
	// =======================================================
	private TextView m_TextView_ListUsbDevices = null;
	private UsbDevice m_ArduinoUsbDevice = null;
	private boolean m_UsbDevicePermission = false;

	// =======================================================
	// Help / Settings window
	// =======================================================
	private final int HELPWINDOW_MIN_WIDTH = 100, HELPWINDOW_MIN_HEIGHT = 100;
	private PopupWindow m_SettingsWindow_PopupWindow = null;
	private LinearLayout m_SettingsWindow_MainLinearLayout = null, m_SettingsWindow_LinearLayout_Title = null;
	private TextView m_SettingsWindow_TextView_Title = null;
	private int m_SettingsWindow_TextView_Title_iWidth = 0;
	private View.OnTouchListener m_SettingsWindow_TextView_Title_OnTouchListener = null;
	private ImageView m_SettingsWindow_ImageView_Close = null;
	private AbsoluteLayout m_SettingsWindow_AbsoluteLayout_Panel = null;
	private TextView m_SettingsWindow_TextView_ErrorReallocationMotors = null;
	private TextView m_SettingsWindow_TextView_LabelMotorX = null;
	private TextView m_SettingsWindow_TextView_ChooseMotorX = null;
	private AbsoluteLayout m_SettingsWindow_AbsoluteLayout_MenuChooseMotorX = null;
	private CheckBox m_SettingsWindow_CheckBox_ReverseMotorX = null;
	private EditText m_SettingsWindow_EditText_MotorX_StepsToMillimeters = null;
	private EditText m_SettingsWindow_EditText_MotorX_Millimeters = null;
	private TextView m_SettingsWindow_TextView_LabelMotorY = null;
	private TextView m_SettingsWindow_TextView_ChooseMotorY = null;
	private AbsoluteLayout m_SettingsWindow_AbsoluteLayout_MenuChooseMotorY = null;
	private CheckBox m_SettingsWindow_CheckBox_ReverseMotorY = null;
	private EditText m_SettingsWindow_EditText_MotorY_StepsToMillimeters = null;
	private EditText m_SettingsWindow_EditText_MotorY_Millimeters = null;
	private TextView m_SettingsWindow_TextView_LabelMotorZ = null;
	private TextView m_SettingsWindow_TextView_ChooseMotorZ = null;
	private AbsoluteLayout m_SettingsWindow_AbsoluteLayout_MenuChooseMotorZ = null;
	private CheckBox m_SettingsWindow_CheckBox_ReverseMotorZ = null;
	private EditText m_SettingsWindow_EditText_MotorZ_StepsToMillimeters = null;
	private EditText m_SettingsWindow_EditText_MotorZ_Millimeters = null;
	private CheckBox m_SettingsWindow_CheckBox_ShowDebugInfo = null;
	private EditText m_SettingsWindow_EditText_MillisecondsSlowDownStepperMotors = null;
	private TextView m_SettingsWindow_TextView_LabelExecutionDisplayMode = null;
	private TextView m_SettingsWindow_TextView_ChooseExecutionDisplayMode = null;
	private AbsoluteLayout m_SettingsWindow_AbsoluteLayout_MenuChooseExecutionDisplayMode = null;
	private TextView m_SettingsWindow_TextView_LabelExecutionDisplayModemm = null;
	private TextView m_SettingsWindow_TextView_MenuExecutionDisplayModemm = null;
	private ImageView m_SettingsWindow_ImageView_MenuExecutionDisplayModemm = null;
	private TextView m_SettingsWindow_TextView_ChooseExecutionDisplayModemm = null;
	private AbsoluteLayout m_SettingsWindow_AbsoluteLayout_MenuChooseExecutionDisplayModemm = null;

	private boolean m_settingsWindow_bAcceptCopyright = false;

	/**
	 * Motors 1, 2 and 3 drive X, Y and Z by default. The _Old copies start equal, so nothing
	 * counts as changed at first.
	 */
	private int m_SettingsWindow_iChooseMotorX = 1, m_SettingsWindow_iChooseMotorY = 2, m_SettingsWindow_iChooseMotorZ = 3;
	private boolean m_SettingsWindow_bReverseMotorX = false, m_SettingsWindow_bReverseMotorY = false, m_SettingsWindow_bReverseMotorZ = false;
	/**
	 * Paired with the millimetre value below, 13700 steps over 10.0 mm gives 1370 steps per
	 * millimetre.
	 */
	private long m_SettingsWindow_lMotorX_StepsToMillimeters = 13700, m_SettingsWindow_lMotorY_StepsToMillimeters = 13700, m_SettingsWindow_lMotorZ_StepsToMillimeters = 13700;
	/**
	 * Float division, so 1000 / 100f is exactly 10.0.
	 */
	private float m_SettingsWindow_fMotorX_Millimeters = 1000 / 100f, m_SettingsWindow_fMotorY_Millimeters = 1000 / 100f, m_SettingsWindow_fMotorZ_Millimeters = 1000 / 100f;
	private boolean m_SettingsWindow_bCoordinates_StepsFalse_MillimetersTrue = false;
	private boolean m_SettingsWindow_bShowDebugInfo = true;
	private long m_SettingsWindow_lMillisecondsSlowDownStepperMotors = 0;
	private int m_SettingsWindow_iChooseExecutionDisplayMode = 0;
	private int m_SettingsWindow_iChooseExecutionDisplayModemm = 0;

	private int m_SettingsWindow_iChooseMotorX_Old = 1, m_SettingsWindow_iChooseMotorY_Old = 2, m_SettingsWindow_iChooseMotorZ_Old = 3;
	private boolean m_SettingsWindow_bReverseMotorX_Old = false;

	// =======================================================
	// Open File window
	// =======================================================
	private TextView m_OpenFile_TextView_Title = null;

	/**
	 * Runs before onCreate, so it only sets plain fields. The receiver built below calls activity
	 * methods only inside onReceive, after the activity is attached.
	 */
	public MainActivity()
	{
		m_SettingsWindow_bReverseMotorY_Old = false;
		m_SettingsWindow_bReverseMotorZ_Old = false;
		m_SettingsWindow_lMotorX_StepsToMillimeters_Old = 1000;
		m_SettingsWindow_fMotorX_Millimeters_Old = 1;
		m_SettingsWindow_lMotorY_StepsToMillimeters_Old = 1000;
		m_SettingsWindow_fMotorY_Millimeters_Old = 1;
		m_SettingsWindow_lMotorZ_StepsToMillimeters_Old = 1000;
		m_SettingsWindow_fMotorZ_Millimeters_Old = 1;
		m_SettingsWindow_bCoordinates_StepsFalse_MillimetersTrue_Old = false;
		m_SettingsWindow_bShowDebugInfo_Old = true;
		m_SettingsWindow_lMillisecondsSlowDownStepperMotors_Old = 0;
		m_SettingsWindow_iChooseExecutionDisplayMode_Old = 0;
		m_SettingsWindow_iChooseExecutionDisplayModemm_Old = 0;

		m_SettingsWindow_bReallocationMotors_Error = false;
		// Indexed by motor number 1 to 3, matching the 1-based motor choices above. Slot 0 is
		// never a motor. The start values map motor n to axis n.
		m_SettingsWindow_iReallocationMotors_MotorN_isAxisXYZ = new int[]{0, 1, 2, 3};
		m_SettingsWindow_bReallocationMotors_MotorN_isReverse = new boolean[]{false, false, false, false};
		m_SettingsWindow_iReallocationMotors_MotorN_isAxisXYZ_Old = new int[]{0, 1, 2, 3};
		m_SettingsWindow_bReallocationMotors_MotorN_isReverse_Old = new boolean[]{false, false, false, false};

		m_SettingsWindow_LinearLayout_DownBar = null;
		m_SettingsWindow_TextView_DownBar = null;
		m_SettingsWindow_TextView_DownBar_iWidth = 0;
		m_SettingsWindow_PopupWindow_iWidth = 670;
		m_SettingsWindow_PopupWindow_iHeight = 420;
		m_SettingsWindow_PopupWindow_iPosX = 0;
		m_SettingsWindow_PopupWindow_iPosY = 0;
		m_SettingsWindow_PopupWindow_iMovePosX = 0;
		m_SettingsWindow_PopupWindow_iMovePosY = 0;
		m_SettingsWindow_PopupWindow_iPrevMovePosX = 0;
		m_SettingsWindow_PopupWindow_iPrevMovePosY = 0;

		// Open File window
		m_OpenFile_PopupWindow = null;
		m_OpenFile_FileScrollView = null;
		m_OpenFile_ImageView_Close = null;
		m_OpenFile_PopupWindow_iPosX = 0;
		m_OpenFile_PopupWindow_iPosY = 0;
		m_OpenFile_PopupWindow_iMovePosX = 0;
		m_OpenFile_PopupWindow_iMovePosY = 0;
		m_OpenFile_PopupWindow_iPrevMovePosX = 0;
		m_OpenFile_PopupWindow_iPrevMovePosY = 0;
		m_OpenFile_PopupWindow_iWidth = 510;
		m_OpenFile_PopupWindow_iHeight = 355;
		m_OpenFile_LastTableRowTouched = null;
		m_OpenFile_iFileFormat_Auto0_GCode1_GCodeScript2 = 0;
		m_OpenFile_File_PathDir = null;
		m_OpenFile_File_File = null;
		m_OpenFile_File_Name = null;
		m_OpenFile_arrayByte_Length = 0;
		// Fixed capacity of 1024 * 1024 = 1,048,576 bytes, allocated once here rather than per
		// file. The length field says how much of it is in use.
		m_OpenFile_arrayByte_Buffer = new byte[1024 * 1024];
		m_OpenFile_TextView_PathDir = null;
		m_OpenFile_TableLayout_ListFiles = null;
		m_Dialog_boolean_OpenFile_Yes = false;

		// G Code program
		m_TextProgram = null;
		m_textProgram_Length = 0;
		m_textProgram_PosNextToken = 0;
		m_textProgram_LineNextToken = 0;
		m_textProgram_LineNextTokenIni = 0;
		m_textProgram_LineNextTokenEnd = 0;
		m_TextProgram_PosErrorSintax = 0;
		m_textProgram_LineErrorSintax = 0;
		// Starts true and stays true until a syntax error is recorded. The error position and line
		// stay 0 until then.
		m_TextProgram_SintaxOk = true;
		m_TextProgram_TokenNumberValue = 0;

		m_Dialog_boolean_RunProgram_TrueRestart_FalseContinue = false;
		m_ProgramArrayInteger_Position = 0;
		m_ProgramArrayInteger_PositionOld = 0;
		m_ProgramArrayInteger_Length = 0;
		// 300 * 1024 = 307,200 ints, about 1.2 MB, allocated with the activity.
		m_ProgramArrayInteger_Buffer = new int[300 * 1024];
		m_ProgramArrayDouble_Length = 0;
		// 400 * 1024 = 409,600 doubles, about 3.2 MB.
		m_ProgramArrayDouble_Buffer = new double[400 * 1024];
		m_iSetRapidFeedSpeed = 100;
		m_iSetFeedSpeed = 50;
		m_iSetRotationSpeed = 100;

		m_iMoveTo_PositionAbsolute_X = 0;
		m_iMoveTo_PositionAbsolute_Y = 0;
		m_iMoveTo_PositionAbsolute_Z = 0;
		m_iMoveTo_PositionRelative_X = 0;
		m_iMoveTo_PositionRelative_Y = 0;
		m_iMoveTo_PositionRelative_Z = 0;
		// Each flag name gives both meanings. False selects the first: steps, absolute XYZ,
		// relative IJK, retract to R.
		m_Program_bCoordinates_StepsFalse_MillimetersTrue = false;
		m_Program_bCoordinates_AbsoluteXYZFalse_RelativeXYZTrue = false;
		m_Program_bCoordinates_RelativeIJKFalse_AbsoluteIJKTrue = false;
		m_Program_bCannedCycle_RetractToRFalse_RetractToOldZTrue = false;

		// 0 selects XYZ, and 0 also means no tool compensation.
		m_Program_iPlaneSelection_XYZ0_XY1_XZ2_YZ3 = 0;
		m_Program_iToolCompensation_None00_Left01_Right02 = 0;

		// -1 is outside the G code numbers, so it marks that no modal code is active yet.
		m_Program_iCurrentModalGCode = -1;

		// =======================================================
		// The echo of open the dialog for grant or not grant
		// =======================================================
		m_UsbPermissionReceiver = new BroadcastReceiver()
		{
			@Override
			public void onReceive(Context context, Intent intent)
			{
				// Unregister broadcast
				unregisterReceiver(this);

				// Get action
				String action = intent.getAction();

				// It is USB
				if("com.example.arduinoUsbExample1.USB".equals(action))
				{
					// Is granted or not
					if(intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false))
					{
						m_ArduinoUsbDevice = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);

						// Permission can be granted with no device attached to the intent. That
						// case is reported as not granted and no connection is tried.
						if(m_ArduinoUsbDevice != null)
						{
							// Has permission
							m_TextView_ListUsbDevices.append(getString(R.string.strMessage_GrantUSB_PermissionGranted));
							// The flag is set before the connect call, so it already reads true
							// while connecting.
							m_UsbDevicePermission = true;
							ConnectToArduinoHasPermission();
						}
						else
						{
							// Not has permission
							m_TextView_ListUsbDevices.append(getString(R.string.strMessage_GrantUSB_PermissionNotGranted));
							m_UsbDevicePermission = false;
						}
					}
					else
					{
						m_TextView_ListUsbDevices.append(getString(R.string.strMessage_GrantUSB_PermissionDenied));
						m_UsbDevicePermission = false;
					}
				}
			}
		};
	}
}
