package net.sourceforge.galvira;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.PowerManager;
import android.support.v4.content.LocalBroadcastManager;
import android.text.InputType;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.text.Collator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.TreeSet;

/**
 * Activity that also implements Runnable. It holds the program keyword codes, run states, view
 * ids, colors and dialog ids as plain int constants. These values are compared as ints, so each
 * set must keep its values unique.
 */
public class MainActivity extends Activity implements Runnable
{
	private static final String ACTION_USB_PERMISSION = "com.example.arduinoUsbExample1.USB";
	static final int iVendorIdAtmel = 0x2341;

	/**
	 * Upper limit on stored program instructions: 100 * 1024 = 102400.
	 */
	static final int MAX_PROGRAM_NUM_INSTRUCTIONS = 100 * 1024;
	static final int PROGRAM_MAX_NUM_PARAMETERS = 4;
	/**
	 * Length of one stored instruction, kept apart from PROGRAM_MAX_NUM_PARAMETERS (4). Change the
	 * two together only where the code that uses them agrees.
	 */
	static final int PROGRAM_ONE_INSTRUCTION_LENGTH = 3;
	//program instruction word list
	/**
	 * Keyword codes form one dense range, 0 through 78, with no gaps or repeats. A new keyword
	 * takes the next free value, 79. Renumbering an existing code changes the meaning of any
	 * instruction already encoded with it.
	 */
	static final int KEYWORD_Null = 0;
	static final int KEYWORD_Error = 1;
	static final int KEYWORD_LastProgramLine = 2;
	static final int KEYWORD_OpenParentesis = 3;
	static final int KEYWORD_CloseParentesis = 4;
	static final int KEYWORD_SemiColom = 5;
	static final int KEYWORD_Comma = 6;
	static final int KEYWORD_SignusNegative = 7;
	static final int KEYWORD_SignusPositive = 8;
	static final int KEYWORD_Number = 9;
	static final int KEYWORD_NewLine = 10;

	/**
	 * From here on the codes name G-code letters and machine commands. The codes above are
	 * punctuation, sign, number and control tokens.
	 */
	static final int KEYWORD_GCode_N = 11;
	static final int KEYWORD_GCode_G = 12;
	static final int KEYWORD_GCode_M = 13;
	static final int KEYWORD_GCode_X = 14;
	static final int KEYWORD_GCode_Y = 15;
	static final int KEYWORD_GCode_Z = 16;
	static final int KEYWORD_GCode_I = 17;
	static final int KEYWORD_GCode_J = 18;
	static final int KEYWORD_GCode_K = 19;
	static final int KEYWORD_GCode_R = 20;
	static final int KEYWORD_GCode_Q = 21;
	static final int KEYWORD_GCode_L = 22;
	static final int KEYWORD_GCode_F = 23;
	static final int KEYWORD_GCode_S = 24;
	static final int KEYWORD_GCode_O = 25;
	static final int KEYWORD_GCode_P = 26;
	static final int KEYWORD_GCode_T = 27;
	static final int KEYWORD_GCode_H = 28;
	/**
	 * Each command code stands for one fixed combination of operands, as its name lists. For
	 * example, arcs with I/J and arcs with R get separate codes, so a parsed line maps to exactly
	 * one code.
	 */
	static final int KEYWORD_ResetMachineCoordinateOrigin = 29;
	static final int KEYWORD_SetCoordinatesInSteps = 30;
	static final int KEYWORD_SetCoordinatesInMillimeters = 31;
	static final int KEYWORD_SetCoordinatesToAbsoluteForXYZ = 32;
	static final int KEYWORD_SetCoordinatesToRelativeForXYZ = 33;
	static final int KEYWORD_SetCoordinatesToAbsoluteForIJK = 34;
	static final int KEYWORD_SetCoordinatesToRelativeForIJK = 35;
	static final int KEYWORD_SetPlaneSelectionXY = 36;
	static final int KEYWORD_SetPlaneSelectionXZ = 37;
	static final int KEYWORD_SetPlaneSelectionYZ = 38;
	static final int KEYWORD_SetPlaneSelectionNone = 39;
	static final int KEYWORD_SetTool = 40;
	static final int KEYWORD_Pause = 41;
	static final int KEYWORD_Pause_User = 42;
	static final int KEYWORD_Pause_Time = 43;
	static final int KEYWORD_EndProgram = 44;
	static final int KEYWORD_SetRapidFeedSpeed = 45;
	static final int KEYWORD_SetFeedSpeed = 46;
	static final int KEYWORD_SetRotationSpeed = 47;
	static final int KEYWORD_RapidLineToXYZ = 48;
	static final int KEYWORD_RapidLineToOrigin = 49;
	static final int KEYWORD_RapidLineToXYZToOrigin = 50;
	static final int KEYWORD_LineToXYZ = 51;
	static final int KEYWORD_ArcClockwiseToXYIJ = 52;
	static final int KEYWORD_ArcClockwiseToXYR = 53;
	static final int KEYWORD_ArcClockwiseToXZIK = 54;
	static final int KEYWORD_ArcClockwiseToXZR = 55;
	static final int KEYWORD_ArcClockwiseToYZJK = 56;
	static final int KEYWORD_ArcClockwiseToYZR = 57;
	static final int KEYWORD_ArcCounterclockwiseToXYIJ = 58;
	static final int KEYWORD_ArcCounterclockwiseToXYR = 59;
	static final int KEYWORD_ArcCounterclockwiseToXZIK = 60;
	static final int KEYWORD_ArcCounterclockwiseToXZR = 61;
	static final int KEYWORD_ArcCounterclockwiseToYZJK = 62;
	static final int KEYWORD_ArcCounterclockwiseToYZR = 63;
	static final int KEYWORD_CircleClockwiseIJ = 64;
	static final int KEYWORD_CircleClockwiseIK = 65;
	static final int KEYWORD_CircleClockwiseJK = 66;
	static final int KEYWORD_CircleCounterclockwiseIJ = 67;
	static final int KEYWORD_CircleCounterclockwiseIK = 68;
	static final int KEYWORD_CircleCounterclockwiseJK = 69;
	static final int KEYWORD_CancelCannedCycle = 70;
	static final int KEYWORD_SetCannedCycleRetractToOldZ = 71;
	static final int KEYWORD_SetCannedCycleRetractToR = 72;
	static final int KEYWORD_DrillXYZR = 73;
	static final int KEYWORD_DrillXYZRL = 74;
	static final int KEYWORD_DrillWithPauseXYZRP = 75;
	static final int KEYWORD_DrillWithPauseXYZRPL = 76;
	static final int KEYWORD_DrillWithPeckXYZRQ = 77;
	static final int KEYWORD_DrillWithPeckXYZRQL = 78;
	private String m_TextView_FeedSpeed_DefaultText;
	private int m_iNumReceived;
	Thread m_UsbThreadSendReceiver;
	
	private BroadcastReceiver m_BroadcastReceiver;
	private LocalBroadcastManager m_LocalBroadcastManager;
	//Package name of the application
	private String m_strPackageName;
	
	MessageQueueIdle m_MessageQueueIdle;
	/***************************************************************************
	 * Members
	 ***************************************************************************/
	//System don't sleep while application
	private PowerManager.WakeLock m_WakeLock;
	private int m_iByteDataToSend0;
	private int m_iByteDataToSend1;
	private byte m_byte_xx;
	private byte m_byte_yy;
	private byte m_byte_zz;
	
	////////////////////////////////////////
	// MainActivity panel
	private AbsoluteLayout m_AbsoluteLayout_AllPanels = null;
	private AbsoluteLayout m_AbsoluteLayout_ControlsPanel = null;
	private AbsoluteLayout m_AbsoluteLayout_InfoPanel = null;
	private AbsoluteLayout m_AbsoluteLayout_ProgramPanel = null;
	private Button m_Button_Settings = null;
	//Components View of main view (screen).
	private Button m_Button_VitualRealCNC = null;
	///////////////////////////////////////////////////////////////////////////////////////
	// Settings
	private Button m_Button_ScanUsbDevices = null;
	private Button m_Button_ConnectToCNCArduino = null;
	private Button m_Button_XNegative = null;
	private TextView m_TextView_XNegativePressed = null;
	private Button m_Button_XPositive = null;
	private TextView m_TextView_XPositivePressed = null;
	private ImageView m_ImageView_Axis = null;
	private Button m_Button_YNegative = null;
	private TextView m_TextView_YNegativePressed = null;
	private Button m_Button_YPositive = null;
	private TextView m_TextView_YPositivePressed = null;
	private Button m_Button_ZNegative = null;
	private TextView m_TextView_ZNegativePressed = null;
	private Button m_Button_ZPositive = null;
	private TextView m_TextView_ZPositivePressed = null;
	private Button m_Button_OneSend = null;
	private TextView m_TextView_OneSendPressed = null;
	private Button m_Button_ContinuousSendRun = null;
	private TextView m_TextView_ContinuousSendRunPressed = null;
	private Button m_Button_ContinuousSendStop = null;
	private TextView m_TextView_FeedSpeed = null;
	private SeekBar m_SeekBar_FeedSpeed = null;
	private TextView m_TextView_LabelPositionAbsolute_X = null;
	/*	Components of the Activity	*/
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
	private Button m_Button_EditXValue = null;
	private TextView m_TextView_LabelPositionAbsolute_Y = null;
	/**
	 * Y position field. Cases 30 and 31 change it exactly like the X field.
	 */
	private EditText m_EditText_ValuePositionAbsolute_Y = null;
	private TextView m_TextView_LabelMeasure_Y = null;
	private Button m_Button_EditYValue = null;
	private TextView m_TextView_LabelPositionAbsolute_Z = null;
	/**
	 * Z position field. Cases 30 and 31 change it exactly like the X field.
	 */
	private EditText m_EditText_ValuePositionAbsolute_Z= null;
	private TextView m_TextView_LabelMeasure_Z = null;
	private Button m_Button_EditZValue = null;
	private LinearLayout m_LinearLayout_InfoPanel = null;
	private AbsoluteLayout m_AbsoluteLayout_Help = null;
	private Button m_Button_HelpOpaque = null;
	// Help button.
	private Button m_Button_Help = null;
	/**
	 * Scrolled to the line height times the line count plus a small margin after each debug write,
	 * so the newest entry stays in view.
	 */
	private ScrollView m_ScrollView_Info = null;
	// =======================================================
	// USB info for USB Host example
	// =======================================================
	/**
	 * Debug log of the running program. Entries are written only in virtual mode with debug info
	 * on, except the RUN ERROR line from unknown instructions, which is always appended.
	 */
	// ArcTo
	private TextView m_TextView_ListUsbDevices = null;
	private LinearLayout m_LinearLayout_ProgramPanel = null;
	private AbsoluteLayout m_AbsoluteLayout_ProgramButtonsBar1 = null;
	private AbsoluteLayout m_AbsoluteLayout_ProgramButtonsBar2 = null;
	/**
	 * Status line, rebuilt from getStringRunProgramStatusSetMode after every unit, mode, plane,
	 * speed or canned-cycle change unless the display mode is 3.
	 */
	private TextView m_TextView_RunProgramStatusSetMode = null;
	//TextView "Program"
	private TextView m_TextView_TitleProgramFile = null;
	//Open CNC program button
	private Button m_Button_OpenCNCProgram = null;
	private Button m_Button_ProgramRunOneInstruction = null;
	private TextView m_TextView_ProgramRunOneInstructionPressed = null;
	private Button m_Button_ProgramRun = null;
	private TextView m_TextView_ProgramRunPressed = null;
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
	private ScrollView m_ScrollView_Program = null;
	private AbsoluteLayout m_AbsoluteLayoutProgram = null;
	private LinearLayout m_LinearLayout_RunLineProgram = null;
	/**
	 * This and the three views below lose their highlight, set to transparent, once the last
	 * record has run.
	 */
	private TextView m_TextView_PreRunLineProgram1 = null;
	private TextView m_TextView_PreRunLineProgram2 = null;
	private TextView m_TextView_CurrentRunLineProgram1 = null;
	private TextView m_TextView_CurrentRunLineProgram2 = null;
	/**
	 * Start and width of the highlighted run line. Both begin at 0, which means no text is marked
	 * yet.
	 */
	private int m_RunProgram_HighlightNextInstruction_iLineRunIni = 0;
	private int m_RunProgram_HighlightNextInstruction_iLineRunWidth = 0;
	private LinearLayout m_LinearLayout_ErrorLineProgram = null;
	private TextView m_TextView_PreErrorLineProgram = null;
	private TextView m_TextView_CurrentErrorLineProgram = null;
	//Text of program to execute
	private TextView m_TextView_Program = null;
	
	//constants
	/**
	 * Run states, 0x00 through 0x05. Only one is in effect at a time, so the values must stay
	 * distinct.
	 */
	static final int STATUS_RUN_WAIT = 0x00;
	static final int STATUS_RUN_ONE_SEND = 0x01;
	static final int STATUS_RUN_CONTINUOUS_SEND = 0x02;
	static final int STATUS_RUN_PROGRAM_RUN_ONE_INSTRUCTION = 0x03;
	static final int STATUS_RUN_PROGRAM_RUN_ALL = 0x04;
	static final int STATUS_RUN_PROGRAM_TERMINATE = 0x05;
	
	/**
	 * This display-mode set and the DISPLAY_MODE_MM_* set below both use 0 through 3. A bare value
	 * does not say which set it belongs to, so never compare a value from one set against a
	 * constant from the other.
	 */
	static final int DISPLAY_MODE_ALWAYS = 0;
	static final int DISPLAY_MODE_COORDINATES = 1;
	static final int DISPLAY_MODE_COMMAND = 2;
	static final int DISPLAY_MODE_NEVER = 3;
	
	static final int DISPLAY_MODE_MM_0_001 = 0;
	static final int DISPLAY_MODE_MM_0_01 = 1;
	static final int DISPLAY_MODE_MM_0_1 = 2;
	static final int DISPLAY_MODE_MM_1 = 3;
	
	static final int DEFAULT_SET_FEED_SPEED = 50;
	static final int DEFAULT_SET_RAPID_FEED_SPEED = 100;
	static final int DEFAULT_SET_ROTATION_SPEED = 100;
	
		/**
		 * View ids are assigned by hand in the 0x0FF0xxxx range. That is well below the 0x7F000000
		 * range aapt gives app resources, so they cannot clash with generated ids. Ids must be
		 * unique within the view tree. The indentation mirrors how the layouts nest. Numbers are
		 * not in declaration order, and the highest one used is 0x0FF00046.
		 */
		static final int ID_ABSOLUTELAYOUT_ALL_PANELS = 0x0FF00001;
			static final int ID_ABSOLUTELAYOUT_CONTROLS_PANEL = 0x0FF00002;
			static final int ID_LINEARLAYOUT_INFO_PANEL = 0x0FF00029;
				static final int ID_ABSOLUTELAYOUT_INFO_PANEL = 0x0FF00003;
			static final int ID_LINEARLAYOUT_PROGRAM_PANEL = 0x0FF0002F;
				static final int ID_ABSOLUTELAYOUT_PROGRAM_PANEL = 0x0FF00004;
	
	static final int ID_BUTTON_SETTINGS = 0x0FF00005;
	static final int ID_BUTTON_VIRTUAL_REAL_CNC = 0x0FF00006;
	static final int ID_BUTTON_SCAN_USB_DEVICES = 0x0FF00007;
	static final int ID_BUTTON_CONNECT_TO_CNC_ARDUINO = 0x0FF00008;
	
	static final int ID_BUTTON_X_NEGATIVE = 0x0FF00009;
	static final int ID_TEXTVIEW_X_NEGATIVE_PRESSED = 0x0FF0000A;
	static final int ID_BUTTON_X_POSITIVE = 0x0FF0000B;
	static final int ID_TEXTVIEW_X_POSITIVE_PRESSED = 0x0FF0000C;
	
	static final int ID_IMAGEVIEW_AXIS = 0x0FF0000D;
	
	static final int ID_BUTTON_Y_NEGATIVE = 0x0FF0000E;
	static final int ID_TEXTVIEW_Y_NEGATIVE_PRESSED = 0x0FF0000F;
	static final int ID_BUTTON_Y_POSITIVE = 0x0FF00010;
	static final int ID_TEXTVIEW_Y_POSITIVE_PRESSED = 0x0FF00011;
	
	static final int ID_BUTTON_Z_NEGATIVE = 0x0FF00012;
	static final int ID_TEXTVIEW_Z_NEGATIVE_PRESSED = 0x0FF00013;
	static final int ID_BUTTON_Z_POSITIVE = 0x0FF00014;
	static final int ID_TEXTVIEW_Z_POSITIVE_PRESSED = 0x0FF00015;
	
	static final int ID_BUTTON_ONE_SEND = 0x0FF00016;
	static final int ID_TEXTVIEW_ONE_SEND_PRESSED = 0x0FF00017;

	static final int ID_BUTTON_CONTINUOUS_SEND_RUN = 0x0FF00018;
	static final int ID_TEXTVIEW_CONTINUOUS_SEND_RUN_PRESSED = 0x0FF00019;
	static final int ID_BUTTON_CONTINUOUS_SEND_STOP = 0x0FF0001A;

	static final int ID_TEXTVIEW_FEED_SPEED = 0x0FF0001B;
	static final int ID_SEEKBAR_FEED_SPEED = 0x0FF0001C;
	
	static final int ID_TEXTVIEW_LABEL_POSITION_ABSOLUTE_X = 0x0FF0001D;
	static final int ID_EDITTEXT_VALUE_POSITION_ABSOLUTE_X = 0x0FF0001E;
	static final int ID_TEXTVIEW_LABEL_MEASURE_X = 0x0FF0001F;
	static final int ID_BUTTON_RESET_X_VALUE = 0x0FF00020;
	static final int ID_TEXTVIEW_LABEL_POSITION_ABSOLUTE_Y = 0x0FF00021;
	static final int ID_EDITTEXT_VALUE_POSITION_ABSOLUTE_Y = 0x0FF00022;
	static final int ID_TEXTVIEW_LABEL_MEASURE_Y = 0x0FF00023;
	static final int ID_BUTTON_RESET_Y_VALUE = 0x0FF00024;
	static final int ID_TEXTVIEW_LABEL_POSITION_ABSOLUTE_Z = 0x0FF00025;
	static final int ID_EDITTEXT_VALUE_POSITION_ABSOLUTE_Z = 0x0FF00026;
	static final int ID_TEXTVIEW_LABEL_MEASURE_Z = 0x0FF00027;
	static final int ID_BUTTON_RESET_Z_VALUE = 0x0FF00028;

	static final int ID_LINEARLAYOUT_ERROR_LINE_PROGRAM = 0x0FF00043;
		static final int ID_TEXTVIEW_PRE_ERROR_LINE_PROGRAM = 0x0FF00044;
		static final int ID_TEXTVIEW_CURRENT_ERROR_LINE_PROGRAM = 0x0FF00045;
		
	static final int ID_LINEARLAYOUT_RUN_LINE_PROGRAM = 0x0FF0003E;
		static final int ID_TEXTVIEW_PRE_RUN_LINE_PROGRAM1 = 0x0FF0003F;
		static final int ID_TEXTVIEW_PRE_RUN_LINE_PROGRAM2 = 0x0FF00040;
		static final int ID_TEXTVIEW_CURRENT_RUN_LINE_PROGRAM1 = 0x0FF00041;
		static final int ID_TEXTVIEW_CURRENT_RUN_LINE_PROGRAM2 = 0x0FF00042;

	static final int ID_SCROLLVIEW_INFO = 0x0FF0002D;
			static final int ID_TEXTVIEW_LIST_USB_DEVICES = 0x0FF0002E;
			
	static final int ID_ABSOLUTELAYOUT_HELP = 0x0FF0002A;
	static final int ID_TEXTVIEW_HELP_OPAQUE = 0x0FF0002B;
	static final int ID_BUTTON_HELP = 0x0FF0002C;
	
	/**
	 * The help themes use their own range, 0x0FFF0001 through 0x0FFF0011, which is themes 01
	 * through 17. Theme N is 0x0FFF0000 + N, so THEME10 is 0x0FFF000A. A new theme continues at
	 * 0x0FFF0012.
	 */
	static final int ID_TEXTVIEW_HELP_LIST_THEME01 = 0x0FFF0001;
	static final int ID_TEXTVIEW_HELP_LIST_THEME02 = 0x0FFF0002;
	static final int ID_TEXTVIEW_HELP_LIST_THEME03 = 0x0FFF0003;
	static final int ID_TEXTVIEW_HELP_LIST_THEME04 = 0x0FFF0004;
	static final int ID_TEXTVIEW_HELP_LIST_THEME05 = 0x0FFF0005;
	static final int ID_TEXTVIEW_HELP_LIST_THEME06 = 0x0FFF0006;
	static final int ID_TEXTVIEW_HELP_LIST_THEME07 = 0x0FFF0007;
	static final int ID_TEXTVIEW_HELP_LIST_THEME08 = 0x0FFF0008;
	static final int ID_TEXTVIEW_HELP_LIST_THEME09 = 0x0FFF0009;
	static final int ID_TEXTVIEW_HELP_LIST_THEME10 = 0x0FFF000A;
	static final int ID_TEXTVIEW_HELP_LIST_THEME11 = 0x0FFF000B;
	static final int ID_TEXTVIEW_HELP_LIST_THEME12 = 0x0FFF000C;
	static final int ID_TEXTVIEW_HELP_LIST_THEME13 = 0x0FFF000D;
	static final int ID_TEXTVIEW_HELP_LIST_THEME14 = 0x0FFF000E;
	static final int ID_TEXTVIEW_HELP_LIST_THEME15 = 0x0FFF000F;
	static final int ID_TEXTVIEW_HELP_LIST_THEME16 = 0x0FFF0010;
	static final int ID_TEXTVIEW_HELP_LIST_THEME17 = 0x0FFF0011;
	
	static final int ID_SCROLLVIEW_PROGRAM = 0x0FF0003C;
		static final int ID_ABSOLUTELAYOUT_PROGRAM = 0x0FF0003D;
			static final int ID_TEXTVIEW_PROGRAM = 0x0FF00046;
	
	static final int ID_ABSOLUTELAYOUT_PROGRAM_BUTTONS_BAR1 = 0x0FF00030;
		static final int ID_TEXTVIEW_RUN_PROGRAM_STATUS_SET_MODE = 0x0FF00032;
		static final int ID_TEXTVIEW_TITLE_PROGRAM_FILE = 0x0FF00033;
		static final int ID_BUTTON_OPEN_CNC_PROGRAM = 0x0FF00034;
		
	static final int ID_ABSOLUTELAYOUT_PROGRAM_BUTTONS_BAR2 = 0x0FF00031;
		static final int ID_BUTTON_PROGRAM_RUN_ONE_INSTRUCTION = 0x0FF00035;
		static final int ID_TEXTVIEW_PROGRAM_RUN_ONE_INSTRUCTION_PRESSED = 0x0FF00036;
		static final int ID_BUTTON_PROGRAM_RUN = 0x0FF00037;
		static final int ID_TEXTVIEW_PROGRAM_RUN_PRESSED = 0x0FF00038;
		static final int ID_BUTTON_PROGRAM_PAUSE = 0x0FF00039;
		static final int ID_TEXTVIEW_PROGRAM_PAUSE_PRESSED = 0x0FF0003A;
		static final int ID_BUTTON_PROGRAM_TERMINATE = 0x0FF0003B;
	
	/**
	 * Colors are ARGB ints with full alpha (0xFF). The pressed-button color and the selected
	 * help-theme color share the same yellow, 0xFFFFFF00.
	 */
	static final int COLOR_BUTTON_OPAQUE = 0xFFE5E5E5;
	static final int COLOR_BUTTON_PRESSED = 0xFFFFFF00;
	/**
	 * Color.argb(255, 225, 225, 225) gives 0xFFE1E1E1. The page background below gives 0xFFFFFFCC,
	 * and the title background gives 0xFF33B6EA.
	 */
	static final int COLOR_HELP_LIST_THEME_BACKGROUND = Color.argb(255, 225, 225, 225);
	static final int COLOR_HELP_LIST_THEME_PAGE_BACKGROUND = Color.argb(255, 255, 255, 204);
	static final int COLOR_HELP_LIST_THEME_SELECTED = 0xFFFFFF00;
	static final int COLOR_HELP_LIST_THEME_TEXT = 0xFF000000;
	static final int COLOR_TITLE_WINDOW_BACKGROUND = Color.argb(255, 51, 182, 234);
	static final int COLOR_TITLE_WINDOW_TEXT = 0xFFFFFFFF;
	
	/**
	 * Dialog ids run from 0 to 10 and must stay distinct so each id selects exactly one dialog.
	 */
	static final int idDialog_Hello = 0;
	static final int idDialog_Text = 1;
	static final int idDialog_ExitApp = 2;
	static final int idDialog_AcceptCopyright = 3;
	static final int idDialog_DisconnectToCNCArduino = 4;
	static final int idDialog_SdcardReadWrite = 5;
	static final int idDialog_SdcardReadOnly = 6;
	static final int idDialog_ErrorSdcardNotMounted = 7;
	static final int idDialog_OpenFile = 8;
	static final int idDialog_RunRestartContinue = 9;
	static final int idDialog_AskSaveSettings = 10;
	
	private float m_fAppWindowScaledDensity = 0.0f;
	
	/**
	 * The field initializer stores this activity, so the reference is set before any constructor
	 * body or lifecycle method runs.
	 */
	//Declare variables for the activity (ui) and the thread (usb).
	/**
	 * Refers to this same activity and is the target of every runOnUiThread post in the movement
	 * code.
	 */
	////////////////////////////////////////
	/**
	 * Used by worker threads to post UI changes back to the activity's UI thread.
	 */
	public Activity m_ActivityUI = this;
	/**
	 * Compared against the current thread to decide whether a caller must wait for the screen
	 * update.
	 */
	Thread m_MainThreadUI = null;
	/**
	 * A one-element array, so the count can be changed in place through a shared reference to the
	 * array.
	 */
	/**
	 * A single-element array so the same object can serve as the shared counter and as its lock.
	 */
	public int[] iNumSuspendToUpdateScreenInformation = new int[1];
	private int m_iAppScreenWidth = 0;
	private int m_iAppScreenHeight = 0;
	//Scale for dip (density independent pixel)
	/**
	 * Multiplies every design size. (int)(v * scale + 0.5) rounds to the nearest pixel, e.g. 10 ×
	 * 1.33 = 13.3 becomes 13.
	 */
	private float m_fAppScreenDeviceScale = 1.0f;
	/**
	 * Default width-to-height ratio of 1.6, which is 16:10. For example, 1280 / 800 = 1.6.
	 */
	private float m_fAppScreenDeviceProportionalXtoY = 1.600000f;
	/**
	 * App window rectangle in pixels. Popups are centred on it.
	 */
	private int m_iAppWindowX = 0;
	private int m_iAppWindowY = 0;
	private int m_iAppWindowWidth = 0;
	private int m_iAppWindowHeight = 0;
	private int m_iAppWindowDensityDpi = 0;
	/**
	 * Start values equal their suffix, so each size is its unscaled value until it is recomputed
	 * for the screen.
	 */
	//dip 14 pixel
	/**
	 * Already in pixels. Every setTextSize passes COMPLEX_UNIT_PX so the size is not scaled again.
	 */
	private int m_iScaledTextSize_1 = 1, m_iScaledTextSize_10 = 10, m_iScaledTextSize_12 = 12, m_iScaledTextSize_14 = 14, m_iScaledTextSize_22 = 22, m_iScaledTextSize_24 = 24;
	
	//Typeface for all the program
	private Typeface m_DefaultTypeface = null;

	/**
	 * Activity that holds the whole controller state in fields and also implements Runnable. All
	 * fields are set in the constructor, so they hold known values before any lifecycle callback runs.
	 */

	private UsbDevice m_ArduinoUsbDevice = null;
	private boolean m_UsbDevicePermission = false;

	// =======================================================
	// Help / Settings window
	// =======================================================
	private final int HELPWINDOW_MIN_WIDTH = 100, HELPWINDOW_MIN_HEIGHT = 100;
	private PopupWindow m_SettingsWindow_PopupWindow = null;
	private int m_SettingsWindow_PopupWindow_iPosX, m_SettingsWindow_PopupWindow_iPosY, m_SettingsWindow_PopupWindow_iWidth, m_SettingsWindow_PopupWindow_iHeight;
	private int m_SettingsWindow_PopupWindow_iMovePosX, m_SettingsWindow_PopupWindow_iMovePosY, m_SettingsWindow_PopupWindow_iPrevMovePosX, m_SettingsWindow_PopupWindow_iPrevMovePosY;
	private LinearLayout m_SettingsWindow_MainLinearLayout = null, m_SettingsWindow_LinearLayout_Title = null;
	private TextView m_SettingsWindow_TextView_Title = null;
	private int m_SettingsWindow_TextView_Title_iWidth = 0;
	private View.OnTouchListener m_SettingsWindow_TextView_Title_OnTouchListener = null;
	private ImageView m_SettingsWindow_ImageView_Close = null;
	private LinearLayout m_SettingsWindow_LinearLayout_DownBar;
	private TextView m_SettingsWindow_TextView_DownBar;
	private int m_SettingsWindow_TextView_DownBar_iWidth;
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

	// Settings Window: Returned settings data variables.
	private boolean m_settingsWindow_bAcceptCopyright = false;

	/**
	 * Motors 1, 2 and 3 drive X, Y and Z by default. The _Old copies start equal, so nothing
	 * counts as changed at first.
	 */
	/**
	 * Motor index per axis: 0 for none, 1 to 3 for a motor. Values outside this range are reset to
	 * 0 when the popup is built.
	 */
	private int m_SettingsWindow_iChooseMotorX = 1, m_SettingsWindow_iChooseMotorY = 2, m_SettingsWindow_iChooseMotorZ = 3;
	private boolean m_SettingsWindow_bReverseMotorX = false, m_SettingsWindow_bReverseMotorY = false, m_SettingsWindow_bReverseMotorZ = false;
	/**
	 * Paired with the millimetre value below, 13700 steps over 10.0 mm gives 1370 steps per
	 * millimetre.
	 */
	// STEPPER MOTORS: STEPS needed for moving the given millimeters.
	// Variables y constantes para SettingWindow
	private long m_SettingsWindow_lMotorX_StepsToMillimeters = 13700, m_SettingsWindow_lMotorY_StepsToMillimeters = 13700, m_SettingsWindow_lMotorZ_StepsToMillimeters = 13700;
	/**
	 * Float division, so 1000 / 100f is exactly 10.0.
	 */
	private float m_SettingsWindow_fMotorX_Millimeters = 1000 / 100f, m_SettingsWindow_fMotorY_Millimeters = 1000 / 100f, m_SettingsWindow_fMotorZ_Millimeters = 1000 / 100f;
	/*	Implemented translated optionsMenu | optionsMenu | setupPopupMenu | settings | parameters | preferences | settingsWindow	|	*/
	//Variables for Settings Activity.
	//Settings ---> Coordinates (steps/millimeters), boolean with state.
	// Show coordinates in Steps [false] or Millimeters [true].
	private boolean m_SettingsWindow_bCoordinates_StepsFalse_MillimetersTrue = false;
	/**
	 * Read only inside a check of m_Flag_bUseVitualCNC, so with a real machine no RUN lines are
	 * logged even when this is true.
	 */
	//Settings ---> Show debug information, boolean with state.
	private boolean m_SettingsWindow_bShowDebugInfo = true;
	private long m_SettingsWindow_lMillisecondsSlowDownStepperMotors = 0;
	/**
	 * Mode 3 skips the status line, the coordinate fields, the highlight and the debug text. The
	 * pause indicator, the EndProgram button state, the RUN ERROR line and the finish dialog are
	 * still updated. Mode 1 also calls putExecutionDisplayModeVars after a millimetre coordinate
	 * refresh.
	 */
	//Execution display mode, 3 -> None information.
	//2=Coordinates Debug Mode (ScreenDisplay), 3=Coordinates Debug Mode (NoScreenDisplay)
	/**
	 * Mode 3 suppresses all output and mode 2 refreshes the coordinates after each arc.
	 */
	// Settings Window: Execution Window display mode.
	private int m_SettingsWindow_iChooseExecutionDisplayMode = DISPLAY_MODE_ALWAYS;
	/**
	 * Selects the rounding unit in putExecutionDisplayModeVars; only 0 to 3 are handled.
	 */
	private int m_SettingsWindow_iChooseExecutionDisplayModemm = DISPLAY_MODE_MM_0_001;

	// Settings Window Old values to compare if any chanrge has occurred and if the user wants to save them.
	/**
	 * Baseline copies of the settings, taken right after loading.
	 */
	private int m_SettingsWindow_iChooseMotorX_Old = 1, m_SettingsWindow_iChooseMotorY_Old = 2, m_SettingsWindow_iChooseMotorZ_Old = 3;
	private boolean m_SettingsWindow_bReverseMotorX_Old = false;

	// =======================================================
	// Open File window
	// =======================================================
	private TextView m_OpenFile_TextView_Title = null;
	private ImageView m_OpenFile_ImageView_Close;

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
		m_SettingsWindow_iChooseExecutionDisplayMode_Old = DISPLAY_MODE_ALWAYS;
		m_SettingsWindow_iChooseExecutionDisplayModemm_Old = DISPLAY_MODE_MM_0_001;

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
		m_ProgramArrayInteger_Buffer = new int[PROGRAM_ONE_INSTRUCTION_LENGTH * MAX_PROGRAM_NUM_INSTRUCTIONS];
		m_ProgramArrayDouble_Length = 0;
		// 400 * 1024 = 409,600 doubles, about 3.2 MB.
		m_ProgramArrayDouble_Buffer = new double[PROGRAM_MAX_NUM_PARAMETERS * MAX_PROGRAM_NUM_INSTRUCTIONS];
		m_iSetRapidFeedSpeed = DEFAULT_SET_RAPID_FEED_SPEED;
		m_iSetFeedSpeed = DEFAULT_SET_FEED_SPEED;
		m_iSetRotationSpeed = DEFAULT_SET_ROTATION_SPEED;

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

	private UsbDeviceConnection m_UsbDeviceConnection=null; //Connection between the Host USB (Android) and the device USB (Arduino)
	private boolean m_Flag_bConnectedToCNC=false; //true connected to the Arduino, false not connected
	
	//Members to "Open Program" to OpenFileDialog
	private PopupWindow m_OpenFile_PopupWindow; //OpenFileDialog (list files to select to open)
	private int m_OpenFile_PopupWindow_iPosX, m_OpenFile_PopupWindow_iPosY, m_OpenFile_PopupWindow_iWidth, m_OpenFile_PopupWindow_iHeight;
	private int m_OpenFile_PopupWindow_iMovePosX, m_OpenFile_PopupWindow_iMovePosY, m_OpenFile_PopupWindow_iPrevMovePosX, m_OpenFile_PopupWindow_iPrevMovePosY;
	private ScrollView m_OpenFile_FileScrollView; //Present the files in popupWindow
	private TableRow m_OpenFile_LastTableRowTouched; //Former TableRow Touched, to now invert color
	private File m_OpenFile_File_PathDir; //Path to browse the files
	private File m_OpenFile_File_File; //File opened
	private String m_OpenFile_File_Name; //Name of file opened to present in title
	/**
	 * Never more than m_OpenFile_arrayByte_Buffer.length, since one read fills the buffer at most.
	 */
	private int m_OpenFile_arrayByte_Length=0; //Lenght of file read
	/**
	 * Raw bytes of the loaded program; only indices below m_textProgram_Length are read.
	 */
	private byte[] m_OpenFile_arrayByte_Buffer; //To read file
	private TextView m_OpenFile_TextView_PathDir; //Directories and files
	private TableLayout m_OpenFile_TableLayout_ListFiles; //Files and directories

	/**
	 * This is the script text read by gCodeScript_sintaxParser, and it must be non-null when
	 * parsing starts.
	 */
	private String m_TextProgram;

	//***********************
	// Methods
	//***********************

	/**************************************************************************
	* onCreate: builds the main screen in code, loads the settings and starts
	* the worker thread, the idle handler, the wake lock and the USB
	*
	*********************/
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		m_MainThreadUI = Thread.currentThread();
		m_strPackageName = getPackageName();

		PowerManager oPowerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
		m_WakeLock = oPowerManager.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "galvira:cnc");
		m_WakeLock.acquire();

		// Screen figures: the design is 1280 x 800 units (16:10), scaled to fit the window
		DisplayMetrics oDisplayMetrics = getResources().getDisplayMetrics();
		m_iAppScreenWidth = oDisplayMetrics.widthPixels;
		m_iAppScreenHeight = oDisplayMetrics.heightPixels;
		m_iAppWindowDensityDpi = oDisplayMetrics.densityDpi;
		m_fAppWindowScaledDensity = oDisplayMetrics.scaledDensity;
		m_iAppWindowX = 0;
		m_iAppWindowY = 0;
		m_iAppWindowWidth = m_iAppScreenWidth;
		m_iAppWindowHeight = m_iAppScreenHeight;
		if(m_iAppWindowWidth >= m_iAppWindowHeight * m_fAppScreenDeviceProportionalXtoY)
			m_fAppScreenDeviceScale = m_iAppWindowHeight / 800.0f;
		else
			m_fAppScreenDeviceScale = m_iAppWindowWidth / 1280.0f;

		m_iScaledTextSize_1 = Math.max(1, (int)(1*m_fAppScreenDeviceScale + 0.5));
		m_iScaledTextSize_10 = Math.max(1, (int)(10*m_fAppScreenDeviceScale + 0.5));
		m_iScaledTextSize_12 = Math.max(1, (int)(12*m_fAppScreenDeviceScale + 0.5));
		m_iScaledTextSize_14 = Math.max(1, (int)(14*m_fAppScreenDeviceScale + 0.5));
		m_iScaledTextSize_22 = Math.max(1, (int)(22*m_fAppScreenDeviceScale + 0.5));
		m_iScaledTextSize_24 = Math.max(1, (int)(24*m_fAppScreenDeviceScale + 0.5));
		m_DefaultTypeface = Typeface.MONOSPACE;
		{
			Paint oPaint = new Paint();
			oPaint.setTypeface(m_DefaultTypeface);
			oPaint.setTextSize(m_iScaledTextSize_14);
			m_iHeightInPixelsOneProgramLine = oPaint.getFontMetricsInt(null);
		}

		// The popup windows keep their sizes in design units until here
		m_SettingsWindow_PopupWindow_iWidth = (int)(m_SettingsWindow_PopupWindow_iWidth*m_fAppScreenDeviceScale + 0.5);
		m_SettingsWindow_PopupWindow_iHeight = (int)(m_SettingsWindow_PopupWindow_iHeight*m_fAppScreenDeviceScale + 0.5);
		m_OpenFile_PopupWindow_iWidth = (int)(m_OpenFile_PopupWindow_iWidth*m_fAppScreenDeviceScale + 0.5);
		m_OpenFile_PopupWindow_iHeight = (int)(m_OpenFile_PopupWindow_iHeight*m_fAppScreenDeviceScale + 0.5);

		doLoadSettings();

		// Panels
		m_AbsoluteLayout_AllPanels = new AbsoluteLayout(this);
		m_AbsoluteLayout_AllPanels.setId(ID_ABSOLUTELAYOUT_ALL_PANELS);
		m_AbsoluteLayout_AllPanels.setBackgroundColor(Color.WHITE);

		m_AbsoluteLayout_ControlsPanel = new AbsoluteLayout(this);
		m_AbsoluteLayout_ControlsPanel.setId(ID_ABSOLUTELAYOUT_CONTROLS_PANEL);
		m_AbsoluteLayout_ControlsPanel.setBackgroundColor(Color.LTGRAY);
		m_AbsoluteLayout_AllPanels.addView(m_AbsoluteLayout_ControlsPanel, doScaledLayoutParams(400, 800, 0, 0));

		m_LinearLayout_InfoPanel = new LinearLayout(this);
		m_LinearLayout_InfoPanel.setId(ID_LINEARLAYOUT_INFO_PANEL);
		m_AbsoluteLayout_AllPanels.addView(m_LinearLayout_InfoPanel, doScaledLayoutParams(880, 250, 400, 0));
		m_AbsoluteLayout_InfoPanel = new AbsoluteLayout(this);
		m_AbsoluteLayout_InfoPanel.setId(ID_ABSOLUTELAYOUT_INFO_PANEL);
		m_LinearLayout_InfoPanel.addView(m_AbsoluteLayout_InfoPanel, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

		m_LinearLayout_ProgramPanel = new LinearLayout(this);
		m_LinearLayout_ProgramPanel.setId(ID_LINEARLAYOUT_PROGRAM_PANEL);
		m_AbsoluteLayout_AllPanels.addView(m_LinearLayout_ProgramPanel, doScaledLayoutParams(880, 550, 400, 250));
		m_AbsoluteLayout_ProgramPanel = new AbsoluteLayout(this);
		m_AbsoluteLayout_ProgramPanel.setId(ID_ABSOLUTELAYOUT_PROGRAM_PANEL);
		m_AbsoluteLayout_ProgramPanel.setBackgroundColor(COLOR_BUTTON_OPAQUE);
		m_LinearLayout_ProgramPanel.addView(m_AbsoluteLayout_ProgramPanel, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

		// Controls panel
		AbsoluteLayout oPanel = m_AbsoluteLayout_ControlsPanel;
		m_Button_Settings = doAddButton(oPanel, ID_BUTTON_SETTINGS, R.string.strButton_Settings, 180, 50, 10, 10);
		m_Button_VitualRealCNC = doAddButton(oPanel, ID_BUTTON_VIRTUAL_REAL_CNC, R.string.strButton_RealCNC, 190, 50, 200, 10);
		m_Button_ScanUsbDevices = doAddButton(oPanel, ID_BUTTON_SCAN_USB_DEVICES, R.string.strButton_ScanUsbDevices, 180, 50, 10, 70);
		m_Button_ConnectToCNCArduino = doAddButton(oPanel, ID_BUTTON_CONNECT_TO_CNC_ARDUINO, R.string.strButton_ConnectToCNCArduino, 190, 50, 200, 70);

		m_Button_XNegative = doAddButton(oPanel, ID_BUTTON_X_NEGATIVE, R.string.strButton_X_Negative, 90, 60, 10, 140);
		m_TextView_XNegativePressed = doAddPressed(oPanel, ID_TEXTVIEW_X_NEGATIVE_PRESSED, R.string.strButton_X_Negative, 90, 60, 10, 140);
		m_Button_XPositive = doAddButton(oPanel, ID_BUTTON_X_POSITIVE, R.string.strButton_X_Positive, 90, 60, 110, 140);
		m_TextView_XPositivePressed = doAddPressed(oPanel, ID_TEXTVIEW_X_POSITIVE_PRESSED, R.string.strButton_X_Positive, 90, 60, 110, 140);
		m_Button_YNegative = doAddButton(oPanel, ID_BUTTON_Y_NEGATIVE, R.string.strButton_Y_Negative, 90, 60, 10, 210);
		m_TextView_YNegativePressed = doAddPressed(oPanel, ID_TEXTVIEW_Y_NEGATIVE_PRESSED, R.string.strButton_Y_Negative, 90, 60, 10, 210);
		m_Button_YPositive = doAddButton(oPanel, ID_BUTTON_Y_POSITIVE, R.string.strButton_Y_Positive, 90, 60, 110, 210);
		m_TextView_YPositivePressed = doAddPressed(oPanel, ID_TEXTVIEW_Y_POSITIVE_PRESSED, R.string.strButton_Y_Positive, 90, 60, 110, 210);
		m_Button_ZNegative = doAddButton(oPanel, ID_BUTTON_Z_NEGATIVE, R.string.strButton_Z_Negative, 90, 60, 10, 280);
		m_TextView_ZNegativePressed = doAddPressed(oPanel, ID_TEXTVIEW_Z_NEGATIVE_PRESSED, R.string.strButton_Z_Negative, 90, 60, 10, 280);
		m_Button_ZPositive = doAddButton(oPanel, ID_BUTTON_Z_POSITIVE, R.string.strButton_Z_Positive, 90, 60, 110, 280);
		m_TextView_ZPositivePressed = doAddPressed(oPanel, ID_TEXTVIEW_Z_POSITIVE_PRESSED, R.string.strButton_Z_Positive, 90, 60, 110, 280);
		m_ImageView_Axis = new ImageView(this);
		m_ImageView_Axis.setId(ID_IMAGEVIEW_AXIS);
		m_ImageView_Axis.setImageResource(R.drawable.ic_axes);
		oPanel.addView(m_ImageView_Axis, doScaledLayoutParams(180, 200, 210, 140));

		m_Button_OneSend = doAddButton(oPanel, ID_BUTTON_ONE_SEND, R.string.strButton_OneSend, 120, 60, 10, 360);
		m_TextView_OneSendPressed = doAddPressed(oPanel, ID_TEXTVIEW_ONE_SEND_PRESSED, R.string.strButton_OneSend, 120, 60, 10, 360);
		m_Button_ContinuousSendRun = doAddButton(oPanel, ID_BUTTON_CONTINUOUS_SEND_RUN, R.string.strButton_ContinuousSendRun, 120, 60, 140, 360);
		m_TextView_ContinuousSendRunPressed = doAddPressed(oPanel, ID_TEXTVIEW_CONTINUOUS_SEND_RUN_PRESSED, R.string.strButton_ContinuousSendRun, 120, 60, 140, 360);
		m_Button_ContinuousSendStop = doAddButton(oPanel, ID_BUTTON_CONTINUOUS_SEND_STOP, R.string.strButton_ContinuousSendStop, 120, 60, 270, 360);

		m_TextView_FeedSpeed_DefaultText = getString(R.string.strTextView_FeedSpeed);
		m_TextView_FeedSpeed = doAddLabel(oPanel, ID_TEXTVIEW_FEED_SPEED, R.string.strTextView_FeedSpeed, 380, 30, 10, 430);
		m_TextView_FeedSpeed.setText(m_TextView_FeedSpeed_DefaultText + " " + m_iSeekBarFeedSpeed);
		m_SeekBar_FeedSpeed = new SeekBar(this);
		m_SeekBar_FeedSpeed.setId(ID_SEEKBAR_FEED_SPEED);
		m_SeekBar_FeedSpeed.setMax(100);
		m_SeekBar_FeedSpeed.setProgress(m_iSeekBarFeedSpeed);
		m_SeekBar_FeedSpeed.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
		{
			@Override
			public void onProgressChanged(SeekBar oSeekBar, int iProgress, boolean bFromUser)
			{
				m_iSeekBarFeedSpeed = iProgress;
				m_TextView_FeedSpeed.setText(m_TextView_FeedSpeed_DefaultText + " " + iProgress);
			}
			@Override
			public void onStartTrackingTouch(SeekBar oSeekBar) {}
			@Override
			public void onStopTrackingTouch(SeekBar oSeekBar) {}
		});
		oPanel.addView(m_SeekBar_FeedSpeed, doScaledLayoutParams(380, 40, 10, 465));

		m_TextView_LabelPositionAbsolute_X = doAddLabel(oPanel, ID_TEXTVIEW_LABEL_POSITION_ABSOLUTE_X, R.string.strTextView_LabelPositionAbsoluteX, 40, 50, 10, 520);
		m_EditText_ValuePositionAbsolute_X = doAddPositionValue(oPanel, ID_EDITTEXT_VALUE_POSITION_ABSOLUTE_X, 520);
		m_TextView_LabelMeasure_X = doAddLabel(oPanel, ID_TEXTVIEW_LABEL_MEASURE_X, R.string.strTextView_LabelMeasure_steps, 55, 50, 255, 520);
		m_Button_EditXValue = doAddButton(oPanel, ID_BUTTON_RESET_X_VALUE, R.string.strButton_EditXValue, 80, 50, 310, 520);
		m_TextView_LabelPositionAbsolute_Y = doAddLabel(oPanel, ID_TEXTVIEW_LABEL_POSITION_ABSOLUTE_Y, R.string.strTextView_LabelPositionAbsoluteY, 40, 50, 10, 580);
		m_EditText_ValuePositionAbsolute_Y = doAddPositionValue(oPanel, ID_EDITTEXT_VALUE_POSITION_ABSOLUTE_Y, 580);
		m_TextView_LabelMeasure_Y = doAddLabel(oPanel, ID_TEXTVIEW_LABEL_MEASURE_Y, R.string.strTextView_LabelMeasure_steps, 55, 50, 255, 580);
		m_Button_EditYValue = doAddButton(oPanel, ID_BUTTON_RESET_Y_VALUE, R.string.strButton_EditYValue, 80, 50, 310, 580);
		m_TextView_LabelPositionAbsolute_Z = doAddLabel(oPanel, ID_TEXTVIEW_LABEL_POSITION_ABSOLUTE_Z, R.string.strTextView_LabelPositionAbsoluteZ, 40, 50, 10, 640);
		m_EditText_ValuePositionAbsolute_Z = doAddPositionValue(oPanel, ID_EDITTEXT_VALUE_POSITION_ABSOLUTE_Z, 640);
		m_TextView_LabelMeasure_Z = doAddLabel(oPanel, ID_TEXTVIEW_LABEL_MEASURE_Z, R.string.strTextView_LabelMeasure_steps, 55, 50, 255, 640);
		m_Button_EditZValue = doAddButton(oPanel, ID_BUTTON_RESET_Z_VALUE, R.string.strButton_EditZValue, 80, 50, 310, 640);
		if(m_SettingsWindow_bCoordinates_StepsFalse_MillimetersTrue)
		{
			m_TextView_LabelMeasure_X.setText(R.string.strTextView_LabelMeasure_mm);
			m_TextView_LabelMeasure_Y.setText(R.string.strTextView_LabelMeasure_mm);
			m_TextView_LabelMeasure_Z.setText(R.string.strTextView_LabelMeasure_mm);
		}

		// Info panel, with the help corner over it
		m_ScrollView_Info = new ScrollView(this);
		m_ScrollView_Info.setId(ID_SCROLLVIEW_INFO);
		m_AbsoluteLayout_InfoPanel.addView(m_ScrollView_Info, doScaledLayoutParams(880, 250, 0, 0));
		m_TextView_ListUsbDevices = new TextView(this);
		m_TextView_ListUsbDevices.setId(ID_TEXTVIEW_LIST_USB_DEVICES);
		m_TextView_ListUsbDevices.setTextSize(TypedValue.COMPLEX_UNIT_PX, m_iScaledTextSize_14);
		m_TextView_ListUsbDevices.setTypeface(m_DefaultTypeface);
		m_ScrollView_Info.addView(m_TextView_ListUsbDevices);

		m_AbsoluteLayout_Help = new AbsoluteLayout(this);
		m_AbsoluteLayout_Help.setId(ID_ABSOLUTELAYOUT_HELP);
		m_AbsoluteLayout_InfoPanel.addView(m_AbsoluteLayout_Help, doScaledLayoutParams(110, 60, 770, 0));
		m_Button_HelpOpaque = new Button(this);
		m_Button_HelpOpaque.setId(ID_TEXTVIEW_HELP_OPAQUE);
		m_Button_HelpOpaque.setBackgroundColor(COLOR_BUTTON_OPAQUE);
		m_AbsoluteLayout_Help.addView(m_Button_HelpOpaque, doScaledLayoutParams(110, 60, 0, 0));
		m_Button_Help = doAddButton(m_AbsoluteLayout_Help, ID_BUTTON_HELP, R.string.strButton_Help, 100, 50, 5, 5);

		// Program panel: two bars of buttons over the program text
		m_AbsoluteLayout_ProgramButtonsBar1 = new AbsoluteLayout(this);
		m_AbsoluteLayout_ProgramButtonsBar1.setId(ID_ABSOLUTELAYOUT_PROGRAM_BUTTONS_BAR1);
		m_AbsoluteLayout_ProgramPanel.addView(m_AbsoluteLayout_ProgramButtonsBar1, doScaledLayoutParams(880, 60, 0, 0));
		m_TextView_RunProgramStatusSetMode = doAddLabel(m_AbsoluteLayout_ProgramButtonsBar1, ID_TEXTVIEW_RUN_PROGRAM_STATUS_SET_MODE, R.string.strTextView_NoTitleProgramFile, 440, 60, 0, 0);
		m_TextView_RunProgramStatusSetMode.setTextSize(TypedValue.COMPLEX_UNIT_PX, m_iScaledTextSize_10);
		m_TextView_RunProgramStatusSetMode.setText(getStringRunProgramStatusSetMode());
		m_TextView_TitleProgramFile = doAddLabel(m_AbsoluteLayout_ProgramButtonsBar1, ID_TEXTVIEW_TITLE_PROGRAM_FILE, R.string.strTextView_NoTitleProgramFile, 240, 60, 445, 0);
		m_Button_OpenCNCProgram = doAddButton(m_AbsoluteLayout_ProgramButtonsBar1, ID_BUTTON_OPEN_CNC_PROGRAM, R.string.strButton_OpenCNCProgram, 190, 60, 690, 0);

		m_AbsoluteLayout_ProgramButtonsBar2 = new AbsoluteLayout(this);
		m_AbsoluteLayout_ProgramButtonsBar2.setId(ID_ABSOLUTELAYOUT_PROGRAM_BUTTONS_BAR2);
		m_AbsoluteLayout_ProgramPanel.addView(m_AbsoluteLayout_ProgramButtonsBar2, doScaledLayoutParams(880, 60, 0, 60));
		oPanel = m_AbsoluteLayout_ProgramButtonsBar2;
		m_Button_ProgramRunOneInstruction = doAddButton(oPanel, ID_BUTTON_PROGRAM_RUN_ONE_INSTRUCTION, R.string.strButton_ProgramRunOneInstruction, 250, 60, 0, 0);
		m_TextView_ProgramRunOneInstructionPressed = doAddPressed(oPanel, ID_TEXTVIEW_PROGRAM_RUN_ONE_INSTRUCTION_PRESSED, R.string.strButton_ProgramRunOneInstruction, 250, 60, 0, 0);
		m_Button_ProgramRun = doAddButton(oPanel, ID_BUTTON_PROGRAM_RUN, R.string.strButton_ProgramRun, 200, 60, 260, 0);
		m_TextView_ProgramRunPressed = doAddPressed(oPanel, ID_TEXTVIEW_PROGRAM_RUN_PRESSED, R.string.strButton_ProgramRun, 200, 60, 260, 0);
		m_Button_ProgramPause = doAddButton(oPanel, ID_BUTTON_PROGRAM_PAUSE, R.string.strButton_ProgramPause, 200, 60, 470, 0);
		m_TextView_ProgramPausePressed = doAddPressed(oPanel, ID_TEXTVIEW_PROGRAM_PAUSE_PRESSED, R.string.strButton_ProgramPause, 200, 60, 470, 0);
		m_Button_ProgramTerminate = doAddButton(oPanel, ID_BUTTON_PROGRAM_TERMINATE, R.string.strButton_ProgramTerminate, 200, 60, 680, 0);

		m_ScrollView_Program = new ScrollView(this);
		m_ScrollView_Program.setId(ID_SCROLLVIEW_PROGRAM);
		m_ScrollView_Program.setBackgroundColor(Color.WHITE);
		m_AbsoluteLayout_ProgramPanel.addView(m_ScrollView_Program, doScaledLayoutParams(880, 430, 0, 120));
		m_AbsoluteLayoutProgram = new AbsoluteLayout(this);
		m_AbsoluteLayoutProgram.setId(ID_ABSOLUTELAYOUT_PROGRAM);
		m_ScrollView_Program.addView(m_AbsoluteLayoutProgram);

		m_LinearLayout_ErrorLineProgram = new LinearLayout(this);
		m_LinearLayout_ErrorLineProgram.setId(ID_LINEARLAYOUT_ERROR_LINE_PROGRAM);
		m_LinearLayout_ErrorLineProgram.setOrientation(LinearLayout.VERTICAL);
		m_TextView_PreErrorLineProgram = doAddProgramLine(m_LinearLayout_ErrorLineProgram, ID_TEXTVIEW_PRE_ERROR_LINE_PROGRAM);
		m_TextView_CurrentErrorLineProgram = doAddProgramLine(m_LinearLayout_ErrorLineProgram, ID_TEXTVIEW_CURRENT_ERROR_LINE_PROGRAM);
		m_AbsoluteLayoutProgram.addView(m_LinearLayout_ErrorLineProgram, new AbsoluteLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0, 0));

		m_LinearLayout_RunLineProgram = new LinearLayout(this);
		m_LinearLayout_RunLineProgram.setId(ID_LINEARLAYOUT_RUN_LINE_PROGRAM);
		m_LinearLayout_RunLineProgram.setOrientation(LinearLayout.VERTICAL);
		m_TextView_PreRunLineProgram1 = doAddProgramLine(m_LinearLayout_RunLineProgram, ID_TEXTVIEW_PRE_RUN_LINE_PROGRAM1);
		m_TextView_PreRunLineProgram2 = doAddProgramLine(m_LinearLayout_RunLineProgram, ID_TEXTVIEW_PRE_RUN_LINE_PROGRAM2);
		m_TextView_CurrentRunLineProgram1 = doAddProgramLine(m_LinearLayout_RunLineProgram, ID_TEXTVIEW_CURRENT_RUN_LINE_PROGRAM1);
		m_TextView_CurrentRunLineProgram2 = doAddProgramLine(m_LinearLayout_RunLineProgram, ID_TEXTVIEW_CURRENT_RUN_LINE_PROGRAM2);
		m_AbsoluteLayoutProgram.addView(m_LinearLayout_RunLineProgram, new AbsoluteLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0, 0));

		m_TextView_Program = new TextView(this);
		m_TextView_Program.setId(ID_TEXTVIEW_PROGRAM);
		m_TextView_Program.setTextSize(TypedValue.COMPLEX_UNIT_PX, m_iScaledTextSize_14);
		m_TextView_Program.setTypeface(m_DefaultTypeface);
		m_TextView_Program.setTextColor(Color.BLACK);
		m_TextView_Program.setLineSpacing(0, 1.0f);
		m_TextView_Program.setIncludeFontPadding(false);
		m_AbsoluteLayoutProgram.addView(m_TextView_Program, new AbsoluteLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0, 0));

		// With no CNC and no program the jog, send, feed, position and run controls are disabled
		doEnableCNCControls(false);
		m_Button_ContinuousSendStop.setEnabled(false);
		m_Button_ProgramRunOneInstruction.setEnabled(false);
		m_Button_ProgramRun.setEnabled(false);
		m_Button_ProgramPause.setEnabled(false);
		m_Button_ProgramTerminate.setEnabled(false);
		modeCommandDisplayCoord();

		setContentView(m_AbsoluteLayout_AllPanels);

		if(getPackageManager().hasSystemFeature(PackageManager.FEATURE_USB_HOST))
			m_TextView_ListUsbDevices.setText(R.string.strTextView_YesSupportUsbHost);
		else
			m_TextView_ListUsbDevices.setText(R.string.strTextView_NotSupportUsbHost);
		m_TextView_ListUsbDevices.append(getString(R.string.strTextView_ListUsbDevices));

		InitializeUSB();

		m_MessageQueueIdle = new MessageQueueIdle(this);
		Looper.myQueue().addIdleHandler(m_MessageQueueIdle);
		m_UsbThreadSendReceiver = new Thread(this);
		m_UsbThreadSendReceiver.start();

		// Asked at every start until it is accepted
		if(m_settingsWindow_bAcceptCopyright == false)
			showDialog(idDialog_AcceptCopyright);
	}

	/**
	 * One listener for every control of the main screen, told apart by the view id.
	 */
	private final View.OnClickListener m_MainScreen_OnClickListener = new View.OnClickListener()
	{
		public void onClick(View oView)
		{
			switch(oView.getId())
			{
				case ID_BUTTON_SETTINGS:
					doSettings();
					break;
				case ID_BUTTON_VIRTUAL_REAL_CNC:
					m_Flag_bUseVitualCNC = !m_Flag_bUseVitualCNC;
					m_Button_VitualRealCNC.setText(m_Flag_bUseVitualCNC ? R.string.strButton_VirtualCNC : R.string.strButton_RealCNC);
					m_Button_ScanUsbDevices.setEnabled(!m_Flag_bUseVitualCNC);
					m_Button_ConnectToCNCArduino.setEnabled(!m_Flag_bUseVitualCNC);
					doEnableCNCControls(m_Flag_bUseVitualCNC || m_Flag_bConnectedToCNC);
					m_Button_ContinuousSendStop.setEnabled(false);
					break;
				case ID_BUTTON_SCAN_USB_DEVICES:
					doScanUsbDevices(true);
					break;
				case ID_BUTTON_CONNECT_TO_CNC_ARDUINO:
					if(m_Flag_bConnectedToCNC)
						doDisconnectToCNCArduino();
					else
						doConnectToCNCArduino();
					break;
				case ID_BUTTON_X_NEGATIVE: m_BoolOnClickXNegative = true; m_TextView_XNegativePressed.setVisibility(View.VISIBLE); break;
				case ID_TEXTVIEW_X_NEGATIVE_PRESSED: m_BoolOnClickXNegative = false; oView.setVisibility(View.INVISIBLE); break;
				case ID_BUTTON_X_POSITIVE: m_BoolOnClickXPositive = true; m_TextView_XPositivePressed.setVisibility(View.VISIBLE); break;
				case ID_TEXTVIEW_X_POSITIVE_PRESSED: m_BoolOnClickXPositive = false; oView.setVisibility(View.INVISIBLE); break;
				case ID_BUTTON_Y_NEGATIVE: m_BoolOnClickYNegative = true; m_TextView_YNegativePressed.setVisibility(View.VISIBLE); break;
				case ID_TEXTVIEW_Y_NEGATIVE_PRESSED: m_BoolOnClickYNegative = false; oView.setVisibility(View.INVISIBLE); break;
				case ID_BUTTON_Y_POSITIVE: m_BoolOnClickYPositive = true; m_TextView_YPositivePressed.setVisibility(View.VISIBLE); break;
				case ID_TEXTVIEW_Y_POSITIVE_PRESSED: m_BoolOnClickYPositive = false; oView.setVisibility(View.INVISIBLE); break;
				case ID_BUTTON_Z_NEGATIVE: m_BoolOnClickZNegative = true; m_TextView_ZNegativePressed.setVisibility(View.VISIBLE); break;
				case ID_TEXTVIEW_Z_NEGATIVE_PRESSED: m_BoolOnClickZNegative = false; oView.setVisibility(View.INVISIBLE); break;
				case ID_BUTTON_Z_POSITIVE: m_BoolOnClickZPositive = true; m_TextView_ZPositivePressed.setVisibility(View.VISIBLE); break;
				case ID_TEXTVIEW_Z_POSITIVE_PRESSED: m_BoolOnClickZPositive = false; oView.setVisibility(View.INVISIBLE); break;
				case ID_BUTTON_ONE_SEND:
					// runOneSend enables them again
					m_TextView_OneSendPressed.setVisibility(View.VISIBLE);
					m_Button_OneSend.setEnabled(false);
					m_Button_ContinuousSendRun.setEnabled(false);
					m_Button_EditXValue.setEnabled(false);
					m_Button_EditYValue.setEnabled(false);
					m_Button_EditZValue.setEnabled(false);
					m_Flag_BoolOneSend = true;
					m_iFlag_StatusRun = STATUS_RUN_ONE_SEND;
					break;
				case ID_BUTTON_CONTINUOUS_SEND_RUN:
					// runContinuousSend enables them again after Stop
					m_TextView_ContinuousSendRunPressed.setVisibility(View.VISIBLE);
					m_Button_OneSend.setEnabled(false);
					m_Button_ContinuousSendRun.setEnabled(false);
					m_Button_EditXValue.setEnabled(false);
					m_Button_EditYValue.setEnabled(false);
					m_Button_EditZValue.setEnabled(false);
					m_Button_ContinuousSendStop.setEnabled(true);
					m_Flag_BoolContinuousSendRun = true;
					m_iFlag_StatusRun = STATUS_RUN_CONTINUOUS_SEND;
					break;
				case ID_BUTTON_CONTINUOUS_SEND_STOP:
					m_Flag_BoolContinuousSendRun = false;
					break;
				case ID_BUTTON_RESET_X_VALUE:
				case ID_BUTTON_RESET_Y_VALUE:
				case ID_BUTTON_RESET_Z_VALUE:
					doEditApplyPositionValue(oView.getId());
					break;
				case ID_BUTTON_HELP:
					doHelp();
					break;
				case ID_BUTTON_OPEN_CNC_PROGRAM:
					doOpenFile();
					break;
				case ID_BUTTON_PROGRAM_RUN_ONE_INSTRUCTION:
					doDisableControlsWhileRun();
					m_Button_ProgramRunOneInstruction.setVisibility(View.INVISIBLE);
					m_TextView_ProgramRunOneInstructionPressed.setVisibility(View.VISIBLE);
					m_Flag_BoolRunProgramOneInstruction = true;
					m_iFlag_StatusRun = STATUS_RUN_PROGRAM_RUN_ONE_INSTRUCTION;
					break;
				case ID_BUTTON_PROGRAM_RUN:
					doDisableControlsWhileRun();
					m_Button_ProgramRun.setVisibility(View.INVISIBLE);
					m_TextView_ProgramRunPressed.setVisibility(View.VISIBLE);
					m_Button_ProgramPause.setEnabled(true);
					m_Flag_BoolRunPaused = false;
					if(m_ProgramArrayInteger_Position == 0)
					{
						m_Dialog_boolean_RunProgram_TrueRestart_FalseContinue = true;
						runProgramRunAll_RestartContinue();
					}
					else
					{
						removeDialog(idDialog_RunRestartContinue);
						showDialog(idDialog_RunRestartContinue);
					}
					break;
				case ID_BUTTON_PROGRAM_PAUSE:
					m_Flag_BoolRunPaused = true;
					m_Button_ProgramPause.setVisibility(View.INVISIBLE);
					m_TextView_ProgramPausePressed.setVisibility(View.VISIBLE);
					break;
				case ID_TEXTVIEW_PROGRAM_PAUSE_PRESSED:
					m_Flag_BoolRunPaused = false;
					m_TextView_ProgramPausePressed.setVisibility(View.INVISIBLE);
					m_Button_ProgramPause.setVisibility(View.VISIBLE);
					break;
				case ID_BUTTON_PROGRAM_TERMINATE:
					m_iFlag_StatusRun = STATUS_RUN_PROGRAM_TERMINATE;
					break;
				default:
					break;
			}
		}
	};

	/**
	 * Layout params for an AbsoluteLayout child, from design units to pixels.
	 */
	private AbsoluteLayout.LayoutParams doScaledLayoutParams(int iWidth, int iHeight, int iPosX, int iPosY)
	{
		return new AbsoluteLayout.LayoutParams
		(
			(int)(iWidth*m_fAppScreenDeviceScale + 0.5),
			(int)(iHeight*m_fAppScreenDeviceScale + 0.5),
			(int)(iPosX*m_fAppScreenDeviceScale + 0.5),
			(int)(iPosY*m_fAppScreenDeviceScale + 0.5)
		);
	}

	private Button doAddButton(AbsoluteLayout oParent, int iId, int iStrText, int iWidth, int iHeight, int iPosX, int iPosY)
	{
		Button oButton = new Button(this);
		oButton.setId(iId);
		oButton.setText(iStrText);
		oButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, m_iScaledTextSize_14);
		oButton.setTypeface(m_DefaultTypeface);
		oButton.setPadding(0, 0, 0, 0);
		oButton.setOnClickListener(m_MainScreen_OnClickListener);
		oParent.addView(oButton, doScaledLayoutParams(iWidth, iHeight, iPosX, iPosY));
		return oButton;
	}

	/**
	 * The view shown over a button while its action is on; hidden at the start.
	 */
	private TextView doAddPressed(AbsoluteLayout oParent, int iId, int iStrText, int iWidth, int iHeight, int iPosX, int iPosY)
	{
		TextView oTextView = doAddLabel(oParent, iId, iStrText, iWidth, iHeight, iPosX, iPosY);
		oTextView.setGravity(Gravity.CENTER);
		oTextView.setBackgroundColor(COLOR_BUTTON_PRESSED);
		oTextView.setVisibility(View.INVISIBLE);
		oTextView.setOnClickListener(m_MainScreen_OnClickListener);
		return oTextView;
	}

	private TextView doAddLabel(AbsoluteLayout oParent, int iId, int iStrText, int iWidth, int iHeight, int iPosX, int iPosY)
	{
		TextView oTextView = new TextView(this);
		oTextView.setId(iId);
		oTextView.setText(iStrText);
		oTextView.setTextColor(Color.BLACK);
		oTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, m_iScaledTextSize_14);
		oTextView.setTypeface(m_DefaultTypeface);
		oTextView.setGravity(Gravity.CENTER_VERTICAL);
		oParent.addView(oTextView, doScaledLayoutParams(iWidth, iHeight, iPosX, iPosY));
		return oTextView;
	}

	private EditText doAddPositionValue(AbsoluteLayout oParent, int iId, int iPosY)
	{
		EditText oEditText = new EditText(this);
		oEditText.setId(iId);
		oEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, m_iScaledTextSize_14);
		oEditText.setTypeface(m_DefaultTypeface);
		oEditText.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
		oEditText.setSingleLine(true);
		oEditText.setEnabled(false);
		oParent.addView(oEditText, doScaledLayoutParams(200, 50, 50, iPosY));
		return oEditText;
	}

	/**
	 * A mark under the program text: same text size and typeface, so it falls on its lines.
	 */
	private TextView doAddProgramLine(LinearLayout oParent, int iId)
	{
		TextView oTextView = new TextView(this);
		oTextView.setId(iId);
		oTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, m_iScaledTextSize_14);
		oTextView.setTypeface(m_DefaultTypeface);
		oTextView.setBackgroundColor(Color.TRANSPARENT);
		oTextView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		oParent.addView(oTextView);
		return oTextView;
	}

	/**
	 * The jog, send, feed and position controls, and the run buttons once the program passed its
	 * check, follow the CNC in use.
	 */
	private void doEnableCNCControls(boolean bEnabled)
	{
		m_Button_XNegative.setEnabled(bEnabled);
		m_Button_XPositive.setEnabled(bEnabled);
		m_Button_YNegative.setEnabled(bEnabled);
		m_Button_YPositive.setEnabled(bEnabled);
		m_Button_ZNegative.setEnabled(bEnabled);
		m_Button_ZPositive.setEnabled(bEnabled);
		m_Button_OneSend.setEnabled(bEnabled);
		m_Button_ContinuousSendRun.setEnabled(bEnabled);
		m_TextView_FeedSpeed.setEnabled(bEnabled);
		m_SeekBar_FeedSpeed.setEnabled(bEnabled);
		m_TextView_LabelPositionAbsolute_X.setEnabled(bEnabled);
		m_TextView_LabelMeasure_X.setEnabled(bEnabled);
		m_Button_EditXValue.setEnabled(bEnabled);
		m_TextView_LabelPositionAbsolute_Y.setEnabled(bEnabled);
		m_TextView_LabelMeasure_Y.setEnabled(bEnabled);
		m_Button_EditYValue.setEnabled(bEnabled);
		m_TextView_LabelPositionAbsolute_Z.setEnabled(bEnabled);
		m_TextView_LabelMeasure_Z.setEnabled(bEnabled);
		m_Button_EditZValue.setEnabled(bEnabled);
		m_Button_ProgramRun.setEnabled(bEnabled && m_Flag_bProgramSintaxOk);
		m_Button_ProgramRunOneInstruction.setEnabled(bEnabled && m_Flag_bProgramSintaxOk);
	}

	/**
	 * While a program runs, what would disturb it is disabled; runProgramTerminate enables it again.
	 */
	private void doDisableControlsWhileRun()
	{
		doEnableCNCControls(false);
		m_Button_VitualRealCNC.setEnabled(false);
		m_Button_ScanUsbDevices.setEnabled(false);
		m_Button_ConnectToCNCArduino.setEnabled(false);
		m_Button_OpenCNCProgram.setEnabled(false);
		m_Button_ProgramTerminate.setEnabled(true);
	}

	/**
	 * Edit lets the position field be typed in; Apply reads it (steps, or millimetres), sets the
	 * position and locks the field again.
	 */
	private void doEditApplyPositionValue(int iIdButton)
	{
		Button oButton = (Button) findViewById(iIdButton);
		EditText oEditText;
		int iStrEdit, iStrApply;
		if(iIdButton == ID_BUTTON_RESET_X_VALUE)
		{
			oEditText = m_EditText_ValuePositionAbsolute_X; iStrEdit = R.string.strButton_EditXValue; iStrApply = R.string.strButton_ApplyXValue;
		}
		else if(iIdButton == ID_BUTTON_RESET_Y_VALUE)
		{
			oEditText = m_EditText_ValuePositionAbsolute_Y; iStrEdit = R.string.strButton_EditYValue; iStrApply = R.string.strButton_ApplyYValue;
		}
		else
		{
			oEditText = m_EditText_ValuePositionAbsolute_Z; iStrEdit = R.string.strButton_EditZValue; iStrApply = R.string.strButton_ApplyZValue;
		}

		if(oEditText.isEnabled() == false)
		{
			oEditText.setEnabled(true);
			oEditText.requestFocus();
			oButton.setText(iStrApply);
			return;
		}

		String strNumber = oEditText.getText().toString();
		// Separators as doSaveSettings reads them
		if(!m_bNumSeparator_LocaleUSFalse_LocaleESTrue)
			strNumber = strNumber.replace(",", "");
		else
			strNumber = strNumber.replace(".", "").replace(",", ".");
		int iSteps;
		try
		{
			double dValue = Double.parseDouble(strNumber.trim());
			if(m_SettingsWindow_bCoordinates_StepsFalse_MillimetersTrue == false)
				iSteps = (int)dValue;
			else if(iIdButton == ID_BUTTON_RESET_X_VALUE)
				iSteps = doConvertMillimetersToSteps_X(dValue);
			else if(iIdButton == ID_BUTTON_RESET_Y_VALUE)
				iSteps = doConvertMillimetersToSteps_Y(dValue);
			else
				iSteps = doConvertMillimetersToSteps_Z(dValue);
			if(iIdButton == ID_BUTTON_RESET_X_VALUE)
				m_iMoveTo_PositionAbsolute_X = iSteps;
			else if(iIdButton == ID_BUTTON_RESET_Y_VALUE)
				m_iMoveTo_PositionAbsolute_Y = iSteps;
			else
				m_iMoveTo_PositionAbsolute_Z = iSteps;
		}
		catch(NumberFormatException e)
		{
		}
		// Shows the three positions formatted as the rest of the code does
		modeCommandDisplayCoord();
		oEditText.setEnabled(false);
		oButton.setText(iStrEdit);
	}

	/**
	 * Puts a popup window at the front of the cascade, moving it there when it is listed already.
	 */
	private void doCascadeBringToFront(PopupWindow oPopupWindow)
	{
		int iCounter = 0;
		while((iCounter < m_PopupWindows_CascadeOrder_NumWindows) && (m_PopupWindows_CascadeOrder_Array[iCounter] != oPopupWindow))
			iCounter++;
		if(iCounter == m_PopupWindows_CascadeOrder_NumWindows)
		{
			if(m_PopupWindows_CascadeOrder_NumWindows == NUMBER_OF_MAX_POPUP_WINDOWS)
				return;
			m_PopupWindows_CascadeOrder_NumWindows++;
		}
		for(; iCounter > 0; iCounter--)
			m_PopupWindows_CascadeOrder_Array[iCounter] = m_PopupWindows_CascadeOrder_Array[iCounter - 1];
		m_PopupWindows_CascadeOrder_Array[0] = oPopupWindow;
	}

	/**
	 * Takes a popup window that was closed by its own code out of the cascade.
	 */
	private void doCascadeRemove(PopupWindow oPopupWindow)
	{
		for(int iCounter = 0; iCounter < m_PopupWindows_CascadeOrder_NumWindows; iCounter++)
		{
			if(m_PopupWindows_CascadeOrder_Array[iCounter] == oPopupWindow)
			{
				for(; iCounter < m_PopupWindows_CascadeOrder_NumWindows - 1; iCounter++)
					m_PopupWindows_CascadeOrder_Array[iCounter] = m_PopupWindows_CascadeOrder_Array[iCounter + 1];
				m_PopupWindows_CascadeOrder_Array[iCounter] = null;
				m_PopupWindows_CascadeOrder_NumWindows--;
				return;
			}
		}
	}

	private ImageView doNewIcon(int iDrawable, int iSize, View.OnClickListener oOnClickListener)
	{
		ImageView oImageView = new ImageView(this);
		oImageView.setImageResource(iDrawable);
		oImageView.setLayoutParams(new LinearLayout.LayoutParams(iSize, iSize));
		oImageView.setOnClickListener(oOnClickListener);
		return oImageView;
	}

	private TextView doNewWindowTitle(int iStrTitle, int iHeight)
	{
		TextView oTextView = new TextView(this);
		oTextView.setBackgroundColor(COLOR_TITLE_WINDOW_BACKGROUND);
		oTextView.setTextColor(COLOR_TITLE_WINDOW_TEXT);
		oTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, m_iScaledTextSize_14);
		oTextView.setTypeface(m_DefaultTypeface);
		oTextView.setGravity(Gravity.CENTER);
		oTextView.setText(iStrTitle);
		oTextView.setLayoutParams(new LinearLayout.LayoutParams(0, iHeight, 1.0f));
		return oTextView;
	}

	/**************************************************************************
	* doOpenFile: opens the window that lists the folders and files, to choose
	* the CNC program to open
	*
	*********************/
	private void doOpenFile()
	{
		String strState = Environment.getExternalStorageState();
		if(Environment.MEDIA_MOUNTED.equals(strState))
			showDialog(idDialog_SdcardReadWrite);
		else if(Environment.MEDIA_MOUNTED_READ_ONLY.equals(strState))
			showDialog(idDialog_SdcardReadOnly);
		else
		{
			showDialog(idDialog_ErrorSdcardNotMounted);
			return;
		}
		if(m_OpenFile_File_PathDir == null)
			m_OpenFile_File_PathDir = Environment.getExternalStorageDirectory().getAbsoluteFile();

		final int _iconButtonW = (int)(42*m_fAppScreenDeviceScale + 0.5);
		m_OpenFile_PopupWindow_iPosX = m_iAppWindowX + (m_iAppWindowWidth - m_OpenFile_PopupWindow_iWidth)/2;
		m_OpenFile_PopupWindow_iPosY = m_iAppWindowY + (m_iAppWindowHeight - m_OpenFile_PopupWindow_iHeight)/2;

		final PopupWindow oPopupWindow = new PopupWindow(MainActivity.this);
		m_OpenFile_PopupWindow = oPopupWindow;
		oPopupWindow.setFocusable(false);
		oPopupWindow.setClippingEnabled(false);
		oPopupWindow.setOutsideTouchable(false);
		// However it closes, the window leaves the cascade and the Open button works again
		oPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener()
		{
			@Override
			public void onDismiss()
			{
				doCascadeRemove(oPopupWindow);
				m_Button_OpenCNCProgram.setEnabled(true);
			}
		});

		LinearLayout oMainLinearLayout = new LinearLayout(MainActivity.this);
		oMainLinearLayout.setOrientation(LinearLayout.VERTICAL);
		oMainLinearLayout.setBackgroundColor(Color.WHITE);

		// Title, that drags the window, and the close icon
		LinearLayout oLinearLayout_Title = new LinearLayout(MainActivity.this);
		oLinearLayout_Title.setOrientation(LinearLayout.HORIZONTAL);
		oLinearLayout_Title.setBackgroundColor(COLOR_TITLE_WINDOW_BACKGROUND);
		m_OpenFile_TextView_Title = doNewWindowTitle(R.string.strOpenFile_WindowTitle, _iconButtonW);
		m_OpenFile_TextView_Title.setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View oView, MotionEvent oEvent)
			{
				if(oEvent.getPointerCount() == 1)
				{
					if(oEvent.getActionMasked() == MotionEvent.ACTION_DOWN)
					{
						m_OpenFile_PopupWindow_iPrevMovePosX = (int)oEvent.getX(0);
						m_OpenFile_PopupWindow_iPrevMovePosY = (int)oEvent.getY(0);
					}
					else if(oEvent.getActionMasked() == MotionEvent.ACTION_MOVE)
					{
						m_OpenFile_PopupWindow_iMovePosX = (int)oEvent.getX(0);
						m_OpenFile_PopupWindow_iMovePosY = (int)oEvent.getY(0);
						m_OpenFile_PopupWindow_iPosX += m_OpenFile_PopupWindow_iMovePosX - m_OpenFile_PopupWindow_iPrevMovePosX;
						m_OpenFile_PopupWindow_iPosY += m_OpenFile_PopupWindow_iMovePosY - m_OpenFile_PopupWindow_iPrevMovePosY;
						oPopupWindow.update(m_OpenFile_PopupWindow_iPosX, m_OpenFile_PopupWindow_iPosY, m_OpenFile_PopupWindow_iWidth, m_OpenFile_PopupWindow_iHeight);
					}
				}
				return(true);
			}
		});
		m_OpenFile_ImageView_Close = doNewIcon(R.drawable.ic_close, _iconButtonW, new View.OnClickListener()
		{
			public void onClick(View v)
			{
				doBackPressed();
			}
		});
		oLinearLayout_Title.addView(m_OpenFile_TextView_Title);
		oLinearLayout_Title.addView(m_OpenFile_ImageView_Close);
		oMainLinearLayout.addView(oLinearLayout_Title);

		// The way up and the folder path
		LinearLayout oLinearLayout_PathDir = new LinearLayout(MainActivity.this);
		oLinearLayout_PathDir.setOrientation(LinearLayout.HORIZONTAL);
		oLinearLayout_PathDir.addView(doNewIcon(R.drawable.ic_back_folder, _iconButtonW, new View.OnClickListener()
		{
			public void onClick(View v)
			{
				File oParent = m_OpenFile_File_PathDir.getParentFile();
				Bundle oBundle_Args = new Bundle();
				if((oParent == null) || m_OpenFile_File_PathDir.equals(Environment.getExternalStorageDirectory().getAbsoluteFile()))
					oBundle_Args.putCharSequence("1", getString(R.string.strOpenFile_Message_DontBackMore));
				else if((oParent.canRead() == false) || (oParent.list() == null))
					oBundle_Args.putCharSequence("1", getString(R.string.strOpenFile_Message_CantAccessParentDirectory));
				else
				{
					m_OpenFile_File_PathDir = oParent;
					m_OpenFile_TextView_PathDir.setText(m_OpenFile_File_PathDir.getAbsolutePath() + "/");
					fillFileScrollView();
					return;
				}
				removeDialog(idDialog_Text);
				showDialog(idDialog_Text, oBundle_Args);
			}
		}));
		m_OpenFile_TextView_PathDir = new TextView(MainActivity.this);
		m_OpenFile_TextView_PathDir.setTextColor(Color.BLACK);
		m_OpenFile_TextView_PathDir.setTextSize(TypedValue.COMPLEX_UNIT_PX, m_iScaledTextSize_14);
		m_OpenFile_TextView_PathDir.setTypeface(m_DefaultTypeface);
		m_OpenFile_TextView_PathDir.setGravity(Gravity.CENTER_VERTICAL);
		m_OpenFile_TextView_PathDir.setText(m_OpenFile_File_PathDir.getAbsolutePath() + "/");
		oLinearLayout_PathDir.addView(m_OpenFile_TextView_PathDir, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, _iconButtonW));
		oMainLinearLayout.addView(oLinearLayout_PathDir);

		// File format
		LinearLayout oLinearLayout_FileFormat = new LinearLayout(MainActivity.this);
		oLinearLayout_FileFormat.setOrientation(LinearLayout.HORIZONTAL);
		TextView oTextView_LabelFileFormat = new TextView(MainActivity.this);
		oTextView_LabelFileFormat.setTextColor(Color.BLACK);
		oTextView_LabelFileFormat.setTextSize(TypedValue.COMPLEX_UNIT_PX, m_iScaledTextSize_14);
		oTextView_LabelFileFormat.setText(R.string.strTextView_LabelFileFormat);
		oLinearLayout_FileFormat.addView(oTextView_LabelFileFormat);
		RadioGroup oRadioGroup_FileFormat = new RadioGroup(MainActivity.this);
		oRadioGroup_FileFormat.setOrientation(RadioGroup.HORIZONTAL);
		int[] iStrFileFormats = {R.string.strRadioButton_FileFormatAuto, R.string.strRadioButton_FileFormatGCode, R.string.strRadioButton_FileFormatGCodeScript};
		for(int iFileFormat = 0; iFileFormat < 3; iFileFormat++)
		{
			final int iFormat = iFileFormat;
			RadioButton oRadioButton = new RadioButton(MainActivity.this);
			oRadioButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, m_iScaledTextSize_14);
			oRadioButton.setText(iStrFileFormats[iFileFormat]);
			oRadioGroup_FileFormat.addView(oRadioButton);
			oRadioButton.setChecked(iFileFormat == m_OpenFile_iFileFormat_Auto0_GCode1_GCodeScript2);
			oRadioButton.setOnClickListener(new View.OnClickListener()
			{
				public void onClick(View v)
				{
					m_OpenFile_iFileFormat_Auto0_GCode1_GCodeScript2 = iFormat;
				}
			});
		}
		oLinearLayout_FileFormat.addView(oRadioGroup_FileFormat);
		oMainLinearLayout.addView(oLinearLayout_FileFormat);

		// Folders and files
		m_OpenFile_FileScrollView = new ScrollView(MainActivity.this);
		m_OpenFile_TableLayout_ListFiles = new TableLayout(MainActivity.this);
		oMainLinearLayout.addView(m_OpenFile_FileScrollView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0f));
		fillFileScrollView();

		oPopupWindow.setContentView(oMainLinearLayout);
		oPopupWindow.showAtLocation(m_AbsoluteLayout_AllPanels, Gravity.LEFT|Gravity.TOP, m_OpenFile_PopupWindow_iPosX, m_OpenFile_PopupWindow_iPosY);
		oPopupWindow.update(m_OpenFile_PopupWindow_iPosX, m_OpenFile_PopupWindow_iPosY, m_OpenFile_PopupWindow_iWidth, m_OpenFile_PopupWindow_iHeight);
		doCascadeBringToFront(oPopupWindow);
		m_Button_OpenCNCProgram.setEnabled(false);
	}

	/**
	 * Position and size of the help window in pixels, and the ones it had before it was minimized
	 * or maximized.
	 */
	private int m_HelpWindow_PopupWindow_iPosX, m_HelpWindow_PopupWindow_iPosY, m_HelpWindow_PopupWindow_iWidth, m_HelpWindow_PopupWindow_iHeight;
	private int m_HelpWindow_PopupWindow_iRestorePosX, m_HelpWindow_PopupWindow_iRestorePosY, m_HelpWindow_PopupWindow_iRestoreWidth, m_HelpWindow_PopupWindow_iRestoreHeight;
	private int m_HelpWindow_PopupWindow_iPrevMovePosX, m_HelpWindow_PopupWindow_iPrevMovePosY;
	private WebView m_HelpWindow_WebView_Page = null;
	private TextView[] m_HelpWindow_TextView_ListThemes = null;

	static final int[] HELP_LIST_THEMES = {
		R.string.strHelpList_Theme01, R.string.strHelpList_Theme02, R.string.strHelpList_Theme03, R.string.strHelpList_Theme04,
		R.string.strHelpList_Theme05, R.string.strHelpList_Theme06, R.string.strHelpList_Theme07, R.string.strHelpList_Theme08,
		R.string.strHelpList_Theme09, R.string.strHelpList_Theme10, R.string.strHelpList_Theme11, R.string.strHelpList_Theme12,
		R.string.strHelpList_Theme13, R.string.strHelpList_Theme14, R.string.strHelpList_Theme15, R.string.strHelpList_Theme16,
		R.string.strHelpList_Theme17};
	static final int[] HELP_LIST_THEMES_TEXT = {
		R.string.strHelpList_Theme01_Text, R.string.strHelpList_Theme02_Text, R.string.strHelpList_Theme03_Text, R.string.strHelpList_Theme04_Text,
		R.string.strHelpList_Theme05_Text, R.string.strHelpList_Theme06_Text, R.string.strHelpList_Theme07_Text, R.string.strHelpList_Theme08_Text,
		R.string.strHelpList_Theme09_Text, R.string.strHelpList_Theme10_Text, R.string.strHelpList_Theme11_Text, R.string.strHelpList_Theme12_Text,
		R.string.strHelpList_Theme13_Text, R.string.strHelpList_Theme14_Text, R.string.strHelpList_Theme15_Text, R.string.strHelpList_Theme16_Text,
		R.string.strHelpList_Theme17_Text};

	/**************************************************************************
	* doHelp: opens the help window, a list of themes and the page of the one
	* selected; a second call brings it to the front
	*
	*********************/
	private void doHelp()
	{
		if(m_HelpWindow_PopupWindow != null)
		{
			doCascadeBringToFront(m_HelpWindow_PopupWindow);
			m_HelpWindow_PopupWindow.dismiss();
			m_HelpWindow_PopupWindow.showAtLocation(m_AbsoluteLayout_AllPanels, Gravity.LEFT|Gravity.TOP, m_HelpWindow_PopupWindow_iPosX, m_HelpWindow_PopupWindow_iPosY);
			doHelpWindowUpdate();
			return;
		}
		final int _iconButtonW = (int)(42*m_fAppScreenDeviceScale + 0.5);
		m_HelpWindow_PopupWindow_bIsMinimized = false;
		m_HelpWindow_PopupWindow_bIsMaximized = false;
		m_HelpWindow_PopupWindow_iWidth = (int)(900*m_fAppScreenDeviceScale + 0.5);
		m_HelpWindow_PopupWindow_iHeight = (int)(600*m_fAppScreenDeviceScale + 0.5);
		m_HelpWindow_PopupWindow_iPosX = m_iAppWindowX + (m_iAppWindowWidth - m_HelpWindow_PopupWindow_iWidth)/2;
		m_HelpWindow_PopupWindow_iPosY = m_iAppWindowY + (m_iAppWindowHeight - m_HelpWindow_PopupWindow_iHeight)/2;

		m_HelpWindow_PopupWindow = new PopupWindow(MainActivity.this);
		m_HelpWindow_PopupWindow.setFocusable(false);
		m_HelpWindow_PopupWindow.setClippingEnabled(false);
		m_HelpWindow_PopupWindow.setOutsideTouchable(false);

		LinearLayout oMainLinearLayout = new LinearLayout(MainActivity.this);
		oMainLinearLayout.setOrientation(LinearLayout.VERTICAL);
		oMainLinearLayout.setBackgroundColor(COLOR_HELP_LIST_THEME_BACKGROUND);

		// Title bar: resize corner, title that drags the window, minimize, maximize, restore, close, resize corner
		LinearLayout oLinearLayout_Title = new LinearLayout(MainActivity.this);
		oLinearLayout_Title.setOrientation(LinearLayout.HORIZONTAL);
		oLinearLayout_Title.setBackgroundColor(COLOR_TITLE_WINDOW_BACKGROUND);
		oLinearLayout_Title.addView(doNewHelpResizeCorner(R.drawable.ic_resize_up_left, _iconButtonW, -1, -1));
		TextView oTextView_Title = doNewWindowTitle(R.string.strButton_Help, _iconButtonW);
		oTextView_Title.setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View oView, MotionEvent oEvent)
			{
				return doHelpWindowMoveResize(oEvent, 0, 0);
			}
		});
		oLinearLayout_Title.addView(oTextView_Title);
		oLinearLayout_Title.addView(doNewIcon(R.drawable.ic_minimize, _iconButtonW, new View.OnClickListener()
		{
			public void onClick(View v)
			{
				doHelpWindowSaveRestore();
				m_HelpWindow_PopupWindow_bIsMinimized = true;
				m_HelpWindow_PopupWindow_bIsMaximized = false;
				m_HelpWindow_PopupWindow_iHeight = _iconButtonW;
				doHelpWindowUpdate();
			}
		}));
		oLinearLayout_Title.addView(doNewIcon(R.drawable.ic_maximize, _iconButtonW, new View.OnClickListener()
		{
			public void onClick(View v)
			{
				doHelpWindowSaveRestore();
				m_HelpWindow_PopupWindow_bIsMaximized = true;
				m_HelpWindow_PopupWindow_bIsMinimized = false;
				m_HelpWindow_PopupWindow_iPosX = m_iAppWindowX;
				m_HelpWindow_PopupWindow_iPosY = m_iAppWindowY;
				m_HelpWindow_PopupWindow_iWidth = m_iAppWindowWidth;
				m_HelpWindow_PopupWindow_iHeight = m_iAppWindowHeight;
				doHelpWindowUpdate();
			}
		}));
		oLinearLayout_Title.addView(doNewIcon(R.drawable.ic_restore, _iconButtonW, new View.OnClickListener()
		{
			public void onClick(View v)
			{
				if(m_HelpWindow_PopupWindow_bIsMinimized || m_HelpWindow_PopupWindow_bIsMaximized)
				{
					m_HelpWindow_PopupWindow_bIsMinimized = false;
					m_HelpWindow_PopupWindow_bIsMaximized = false;
					m_HelpWindow_PopupWindow_iPosX = m_HelpWindow_PopupWindow_iRestorePosX;
					m_HelpWindow_PopupWindow_iPosY = m_HelpWindow_PopupWindow_iRestorePosY;
					m_HelpWindow_PopupWindow_iWidth = m_HelpWindow_PopupWindow_iRestoreWidth;
					m_HelpWindow_PopupWindow_iHeight = m_HelpWindow_PopupWindow_iRestoreHeight;
					doHelpWindowUpdate();
				}
			}
		}));
		oLinearLayout_Title.addView(doNewIcon(R.drawable.ic_close, _iconButtonW, new View.OnClickListener()
		{
			public void onClick(View v)
			{
				doBackPressed();
			}
		}));
		oLinearLayout_Title.addView(doNewHelpResizeCorner(R.drawable.ic_resize_up_right, _iconButtonW, 1, -1));
		oMainLinearLayout.addView(oLinearLayout_Title);

		// Themes on the left, the page on the right
		LinearLayout oLinearLayout_Body = new LinearLayout(MainActivity.this);
		oLinearLayout_Body.setOrientation(LinearLayout.HORIZONTAL);
		ScrollView oScrollView_ListThemes = new ScrollView(MainActivity.this);
		LinearLayout oLinearLayout_ListThemes = new LinearLayout(MainActivity.this);
		oLinearLayout_ListThemes.setOrientation(LinearLayout.VERTICAL);
		m_HelpWindow_TextView_ListThemes = new TextView[HELP_LIST_THEMES.length];
		for(int iTheme = 0; iTheme < HELP_LIST_THEMES.length; iTheme++)
		{
			final int iThemeSelected = iTheme;
			TextView oTextView = new TextView(MainActivity.this);
			oTextView.setId(ID_TEXTVIEW_HELP_LIST_THEME01 + iTheme);
			oTextView.setText(HELP_LIST_THEMES[iTheme]);
			oTextView.setTextColor(COLOR_HELP_LIST_THEME_TEXT);
			oTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, m_iScaledTextSize_14);
			oTextView.setTypeface(m_DefaultTypeface);
			oTextView.setPadding(8, 8, 8, 8);
			oTextView.setOnClickListener(new View.OnClickListener()
			{
				public void onClick(View v)
				{
					doHelpShowTheme(iThemeSelected);
				}
			});
			m_HelpWindow_TextView_ListThemes[iTheme] = oTextView;
			oLinearLayout_ListThemes.addView(oTextView);
		}
		oScrollView_ListThemes.addView(oLinearLayout_ListThemes);
		oLinearLayout_Body.addView(oScrollView_ListThemes, new LinearLayout.LayoutParams((int)(250*m_fAppScreenDeviceScale + 0.5), LayoutParams.MATCH_PARENT));
		m_HelpWindow_WebView_Page = new WebView(MainActivity.this);
		m_HelpWindow_WebView_Page.setBackgroundColor(COLOR_HELP_LIST_THEME_PAGE_BACKGROUND);
		oLinearLayout_Body.addView(m_HelpWindow_WebView_Page, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f));
		oMainLinearLayout.addView(oLinearLayout_Body, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0f));

		// Down bar with the two lower resize corners
		LinearLayout oLinearLayout_DownBar = new LinearLayout(MainActivity.this);
		oLinearLayout_DownBar.setOrientation(LinearLayout.HORIZONTAL);
		oLinearLayout_DownBar.setBackgroundColor(Color.LTGRAY);
		oLinearLayout_DownBar.addView(doNewHelpResizeCorner(R.drawable.ic_resize_down_left, _iconButtonW, -1, 1));
		oLinearLayout_DownBar.addView(new View(MainActivity.this), new LinearLayout.LayoutParams(0, _iconButtonW, 1.0f));
		oLinearLayout_DownBar.addView(doNewHelpResizeCorner(R.drawable.ic_resize_down_right, _iconButtonW, 1, 1));
		oMainLinearLayout.addView(oLinearLayout_DownBar);

		doHelpShowTheme(0);
		m_HelpWindow_PopupWindow.setContentView(oMainLinearLayout);
		m_HelpWindow_PopupWindow.showAtLocation(m_AbsoluteLayout_AllPanels, Gravity.LEFT|Gravity.TOP, m_HelpWindow_PopupWindow_iPosX, m_HelpWindow_PopupWindow_iPosY);
		doHelpWindowUpdate();
		doCascadeBringToFront(m_HelpWindow_PopupWindow);
	}

	private void doHelpShowTheme(int iTheme)
	{
		for(int iCounter = 0; iCounter < m_HelpWindow_TextView_ListThemes.length; iCounter++)
			m_HelpWindow_TextView_ListThemes[iCounter].setBackgroundColor(iCounter == iTheme ? COLOR_HELP_LIST_THEME_SELECTED : COLOR_HELP_LIST_THEME_BACKGROUND);
		String strHtmlPage = addImagesFromResourceToHtmlPage(getString(HELP_LIST_THEMES_TEXT[iTheme]));
		m_HelpWindow_WebView_Page.loadDataWithBaseURL(null, strHtmlPage, "text/html", "utf-8", null);
	}

	private void doHelpWindowSaveRestore()
	{
		if((m_HelpWindow_PopupWindow_bIsMinimized == false) && (m_HelpWindow_PopupWindow_bIsMaximized == false))
		{
			m_HelpWindow_PopupWindow_iRestorePosX = m_HelpWindow_PopupWindow_iPosX;
			m_HelpWindow_PopupWindow_iRestorePosY = m_HelpWindow_PopupWindow_iPosY;
			m_HelpWindow_PopupWindow_iRestoreWidth = m_HelpWindow_PopupWindow_iWidth;
			m_HelpWindow_PopupWindow_iRestoreHeight = m_HelpWindow_PopupWindow_iHeight;
		}
	}

	private void doHelpWindowUpdate()
	{
		m_HelpWindow_PopupWindow.update(m_HelpWindow_PopupWindow_iPosX, m_HelpWindow_PopupWindow_iPosY, m_HelpWindow_PopupWindow_iWidth, m_HelpWindow_PopupWindow_iHeight);
	}

	/**
	 * A corner that resizes the window: iSideX and iSideY say which edges follow the finger
	 * (-1 left or top, 1 right or bottom).
	 */
	private ImageView doNewHelpResizeCorner(int iDrawable, int iSize, final int iSideX, final int iSideY)
	{
		ImageView oImageView = doNewIcon(iDrawable, iSize, null);
		oImageView.setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View oView, MotionEvent oEvent)
			{
				return doHelpWindowMoveResize(oEvent, iSideX, iSideY);
			}
		});
		return oImageView;
	}

	/**
	 * Drags the window (iSideX and iSideY 0) or one of its corners, in screen coordinates, never
	 * below HELPWINDOW_MIN_WIDTH x HELPWINDOW_MIN_HEIGHT.
	 */
	private boolean doHelpWindowMoveResize(MotionEvent oEvent, int iSideX, int iSideY)
	{
		if(oEvent.getPointerCount() != 1)
			return true;
		if(oEvent.getActionMasked() == MotionEvent.ACTION_DOWN)
		{
			m_HelpWindow_PopupWindow_iPrevMovePosX = (int)oEvent.getRawX();
			m_HelpWindow_PopupWindow_iPrevMovePosY = (int)oEvent.getRawY();
		}
		else if(oEvent.getActionMasked() == MotionEvent.ACTION_MOVE)
		{
			int iDiffPosX = (int)oEvent.getRawX() - m_HelpWindow_PopupWindow_iPrevMovePosX;
			int iDiffPosY = (int)oEvent.getRawY() - m_HelpWindow_PopupWindow_iPrevMovePosY;
			m_HelpWindow_PopupWindow_iPrevMovePosX += iDiffPosX;
			m_HelpWindow_PopupWindow_iPrevMovePosY += iDiffPosY;
			if((iSideX == 0) && (iSideY == 0))
			{
				m_HelpWindow_PopupWindow_iPosX += iDiffPosX;
				m_HelpWindow_PopupWindow_iPosY += iDiffPosY;
			}
			else
			{
				int iWidth = Math.max(HELPWINDOW_MIN_WIDTH, m_HelpWindow_PopupWindow_iWidth + iSideX*iDiffPosX);
				int iHeight = Math.max(HELPWINDOW_MIN_HEIGHT, m_HelpWindow_PopupWindow_iHeight + iSideY*iDiffPosY);
				// A left or top edge moves the window by what the size changed
				if(iSideX < 0)
					m_HelpWindow_PopupWindow_iPosX -= iWidth - m_HelpWindow_PopupWindow_iWidth;
				if(iSideY < 0)
					m_HelpWindow_PopupWindow_iPosY -= iHeight - m_HelpWindow_PopupWindow_iHeight;
				m_HelpWindow_PopupWindow_iWidth = iWidth;
				m_HelpWindow_PopupWindow_iHeight = iHeight;
				m_HelpWindow_PopupWindow_bIsMinimized = false;
				m_HelpWindow_PopupWindow_bIsMaximized = false;
			}
			doHelpWindowUpdate();
		}
		return true;
	}

	/**************************************************************************
	* onDestroy: destroy all the app
	*
	*********************/
	@Override
	public void onDestroy()
	{

		// Released unconditionally, so m_WakeLock must have been set before the activity can be
		// destroyed.
		m_WakeLock.release();
		// The connection is closed only when the flag is set, so the flag must be true only while
		// m_UsbDeviceConnection is non-null.
		if (m_Flag_bConnectedToCNC==true)
		{
			m_UsbDeviceConnection.close();
		}
		// The receiver unregisters itself when a permission answer comes; else it is still here.
		try { unregisterReceiver(m_UsbPermissionReceiver); } catch (IllegalArgumentException e) {}
		super.onDestroy();
	}



	/**************************************************************************
	* addImagesFromResourceToHtmlPage: replace linked images in html page by
	* images from resources encoded in base64 String
	*
	*	Parameters:
	*		- IN	String strHtmlPage: html page with images linked
	*				through "@drawable/<resource name>"
	*
	*	Return:
	*		- String: html page with the images embedded
	***********************/
	private String addImagesFromResourceToHtmlPage(String strHtmlPage)
	{
		String strEndHtmlPage;
		String strTag; //<segment of tag to find out images>
		String strIdResourceName; //@Drawable/<name_of_image.png/jpg>
		String strRet=""; //String to return
		String strBase64; //Image encoded in Base64
		boolean bIsPngImage; //Indicate if is png image or not
		String IMG_TAG="<img";
		String SRC_FILE="data:image/png";
		String IMG_ID_RESOURCE_NAME="@drawable/";
		String TAG_END="/>";
		String ERROR_1="ERROR 1 imgage \"@drawable\" not found";
		String ERROR_2="ERROR 2 image IdResourceName not found";
		String ERROR_3="ERROR 3 image IdResourceName:\"";
		String ERROR_3_2="\" not found";
		int iIndexStartPage;
		int iIndexEndPage;
		int iIndexStartTag; //<pos start of tag to find out images>
		int iIndexEndTag; //<pos end of tag to find out images>
		int iIndexStartType; //<pos start of type png or not>
		int iIndexStartIdResourceName; //@Drawable/<name_of_image.png/jpg>
		int iIndexEndIdResourceName; //@Drawable/<name_of_image.png/jpg>
		int iIdResource; //Id of image from resource
		Bitmap oBitmap; //Image to read
		ByteArrayOutputStream oByteArrayOutputStream;
		byte[] arrayBytePng; //Image in bytes to encode

		iIndexStartPage=0;
		iIndexEndPage=strHtmlPage.length();
		do
		{
			iIndexStartTag=strHtmlPage.indexOf(IMG_TAG,iIndexStartPage);
			if (iIndexStartTag==-1)
			{
				break;
			}
			else
			{
				iIndexEndTag=strHtmlPage.indexOf(TAG_END,iIndexStartTag);
				if (iIndexEndTag==-1)
				{
					// An "<img" without a later "/>" ends the scan, and the rest of the page is
					// then copied unchanged below.
					break;
				}
				else
				{
					//Found out segment of tag <img til />
					iIndexEndTag+=2; //Including "/>"
					strTag=strHtmlPage.substring(iIndexStartTag,iIndexEndTag);
					iIndexStartType=strTag.indexOf(SRC_FILE);
					if (iIndexStartType!=-1)
					{
						bIsPngImage=true;
					}
					else
					{
						bIsPngImage=false;
					}
					// When the tag has no "data:image/png", iIndexStartType is -1 and indexOf
					// treats a negative start as 0, so the search then runs from the start of the
					// tag.
					iIndexStartIdResourceName=strTag.indexOf(IMG_ID_RESOURCE_NAME,iIndexStartType);
					if (iIndexStartIdResourceName==-1)
					{
						// On a failure the tag is dropped and only the error text is written in
						// its place; scanning resumes after the tag.
						strRet=strRet+strHtmlPage.substring(iIndexStartPage,iIndexStartTag)+" ["+ERROR_1+"] ";
						iIndexStartPage=iIndexEndTag;
						continue;
					}
					iIndexEndIdResourceName=strTag.indexOf("\"",iIndexStartIdResourceName);
					if (iIndexEndIdResourceName==-1)
					{
						strRet=strRet+strHtmlPage.substring(iIndexStartPage,iIndexStartTag)+" ["+ERROR_2+"] ";
						iIndexStartPage=iIndexEndTag;
						continue;
					}
					strIdResourceName=strTag.substring(iIndexStartIdResourceName+IMG_ID_RESOURCE_NAME.length(),iIndexEndIdResourceName).trim();
					// getIdentifier returns 0 when no drawable has that name.
					iIdResource=this.getResources().getIdentifier(strIdResourceName,"drawable",m_strPackageName);
					if (iIdResource==0)
					{
						strRet=strRet+strHtmlPage.substring(iIndexStartPage,iIndexStartTag)+" ["+ERROR_3+strIdResourceName+ERROR_3_2+"] ";
						iIndexStartPage=iIndexEndTag;
						continue;
					}
					oBitmap=BitmapFactory.decodeResource(this.getResources(),iIdResource);
					oByteArrayOutputStream=new ByteArrayOutputStream();
					if (bIsPngImage==true)
					{
						// PNG is lossless, so the quality 100 matters only for JPEG.
						oBitmap.compress(Bitmap.CompressFormat.PNG,100, oByteArrayOutputStream);
					}
					else
					{
						oBitmap.compress(Bitmap.CompressFormat.JPEG,100, oByteArrayOutputStream);
					}
					arrayBytePng=oByteArrayOutputStream.toByteArray();
					strBase64=Base64.encodeToString(arrayBytePng,Base64.DEFAULT);
					// The prefix copied stops just before "@drawable/" (tag start plus its offset
					// inside the tag). The Base64 text and a closing "\"/>" then replace
					// everything from there to the end of the tag, so attributes after the
					// resource name are not kept. E.g. a tag at 100 with "@drawable/" at offset 30
					// copies the page up to index 130.
					strRet=strRet+strHtmlPage.substring(iIndexStartPage,iIndexStartTag+iIndexStartIdResourceName)+strBase64+"\"/>";
					iIndexStartPage=iIndexEndTag;
				}
			}
		} while (true);
		// Copies whatever follows the last handled tag; with no "<img" at all the page is returned
		// unchanged.
		strEndHtmlPage=strHtmlPage.substring(iIndexStartPage,iIndexEndPage);
		strRet=strRet+strEndHtmlPage;
		return strRet;
	}



	/**************************************************************************
	* fillFileScrollView: method to fill the popupwindow with the directories
	* and files of the current path
	*
	*********************/
	private void fillFileScrollView()
	{

		//We remove files and directories list to add new
		m_OpenFile_FileScrollView.removeAllViews();
		// Both views are emptied here and the table is added back at the end, because a ScrollView
		// takes a single child.
		m_OpenFile_TableLayout_ListFiles.removeAllViews();

		//Event: OnClick TableRow, to open file or navigate a directory
		final View.OnClickListener oTableRowOnClickListener=new View.OnClickListener()
		{
			@Override
			public void onClick(View oView)
			{

				TableRow oTableRow=(TableRow)oView; //Tag to invert color and selected file to open
				// Each row holds the icon at child 0 and the name TextView at child 1; both
				// listeners rely on that order.
				TextView oTextView=(TextView)oTableRow.getChildAt(1);
				boolean bException=false; //true, Exception when read file
				File oFile=null; //To open the file (directory or file)
				String sFileName=new String(oTextView.getText().toString());
				try
				{
					oFile=new File(m_OpenFile_File_PathDir.getAbsolutePath(),sFileName);
				}
				catch (Exception oException)
				{
					bException=true;
					Bundle oBundle_Args=new Bundle();
					oBundle_Args.putCharSequence("1","2130903175 \""+sFileName+"\"");
					removeDialog(idDialog_Text);
					showDialog(idDialog_Text,oBundle_Args);
				}
				if (bException==false)
				{
					if (oFile.exists()==true)
					{
						if (oFile.isDirectory()==true)
						{
							//Browse directory selected
							m_OpenFile_File_PathDir=oFile.getAbsoluteFile();
							// The trailing "/" is only for display; m_OpenFile_File_PathDir itself
							// holds the path without it.
							m_OpenFile_TextView_PathDir.setText(m_OpenFile_File_PathDir.getAbsolutePath()+"/");
							fillFileScrollView(); //Refill files and directories
						}
						else
						{
							//Open file selected
							//If user want open the file? User must to configure in dialog and after call openFile
							Bundle oBundle_Args = new Bundle();
							oBundle_Args.putCharSequence("1",oTextView.getText());
							removeDialog(idDialog_OpenFile);
							showDialog(idDialog_OpenFile,oBundle_Args);
							//I open the file in confirm dialog after user can confirm
							m_OpenFile_File_File=oFile;
						}
					}
					else
					{
						//File or directory don't exist
						Bundle oBundle_Args=new Bundle();
						oBundle_Args.putCharSequence("1","2130903175 \""+sFileName+"\"");
						removeDialog(idDialog_Text);
						showDialog(idDialog_Text,oBundle_Args);
					}
				}
			}
		};

		//Event: OnTouch TableRow Invert colors
		View.OnTouchListener oTableRowOnTouchListener=new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View oView, MotionEvent oEvent)
			{

			TableRow oTableRow=(TableRow)oView; //Tag to invert color and selected file to open
			TextView oTextView=(TextView)oTableRow.getChildAt(1);
			TableRow oLastTableRowTouched=m_OpenFile_LastTableRowTouched;
			TextView oLastTextView;
				if (oLastTableRowTouched==null)
				{
					//User hasn't touched bunch TableRow yet
					m_OpenFile_LastTableRowTouched=oTableRow;
				}
				else
				{
					//User touched bunch TableRow
					oLastTextView=(TextView)oLastTableRowTouched.getChildAt(1);
					oLastTableRowTouched.setBackgroundColor(Color.WHITE);
					oLastTextView.setBackgroundColor(Color.WHITE);
					m_OpenFile_LastTableRowTouched=oTableRow;
				}
				oTableRow.setBackgroundColor(Color.RED);
				oTextView.setBackgroundColor(Color.RED);
				// Returning false leaves the event unconsumed, so the row's click listener still
				// runs after the highlight.
				return false;
			}
		};

		// If the path is not a directory, the empty table is still put back into the scroll view.
		if (m_OpenFile_File_PathDir.isDirectory()==true)
		{
			String oPath=m_OpenFile_File_PathDir.getAbsolutePath();
			String[] oListFiles=null;
			boolean bException=false; //Control if ocurred Exception in list()
			try //Get files and directories array quoted
			{
				oListFiles=m_OpenFile_File_PathDir.list();
			}
			catch (Exception oException) //Other exceptions
			{
				bException=true;
			}
			// list() returns null when the path cannot be read or is not a directory. Either way
			// the dialog is shown, and the scroll view is left empty because the return skips the
			// re-add below.
			if ((bException==true) ||
				(oListFiles==null))
			{
				//Error: Can't access to directory
				Bundle oBundle_Args=new Bundle();
				oBundle_Args.putCharSequence("1",getString(R.string.strOpenFile_Message_CantAccessDirectory));
				removeDialog(idDialog_Text);
				showDialog(idDialog_Text,oBundle_Args);
				return;
			}
			else
			{
				//We ordinate files and directories alphabetically quoted
				int iContFile=0;
				int iLen=oListFiles.length;
				Collator oCollator=Collator.getInstance();
				// The collator orders names by locale rules, and names it judges equal collapse to
				// one entry in the set.
				TreeSet<String> oTreeSetFiles=new TreeSet<String>(oCollator);
				for (int iCont=0;iCont<iLen;iCont++)
				{
					oTreeSetFiles.add(oListFiles[iCont]);
				}
				Iterator<String> oIteratorFiles=oTreeSetFiles.iterator();
				iLen=oTreeSetFiles.size();

				//We add to TableLayout directories contained in list
				m_OpenFile_LastTableRowTouched=null;
				// Two passes put directories first, then files. File names are written back into
				// the front of oListFiles, which fits because the set never holds more names than
				// the array.
				for (int iCont=0;iCont<iLen;iCont++)
				{
					String sFileName=oIteratorFiles.next();
					File oFile=new File(oPath,sFileName);
					boolean bIsDirectory=oFile.isDirectory();
					sFileName=oFile.getName();
					oFile.length();
					if (bIsDirectory==true)
					{
						//Is directory then we add them to TableLayout, other case add it to oListFiles

						TableRow oTableRow=new TableRow(this);
						oTableRow.setOrientation(TableRow.HORIZONTAL);
						oTableRow.setGravity(Gravity.LEFT);
						int iDip_32=(int)(32*m_fAppScreenDeviceScale+0.5);
						oTableRow.setBackgroundColor(Color.WHITE);
						// Sizes are dip times the scale, rounded by +0.5; e.g. scale 1.5 gives
						// 28*1.5+0.5=42.5, so 42 px.
						int iHeight=(int)(28*m_fAppScreenDeviceScale+0.5);
						int iWidth=iHeight;

						ImageView oImageView=new ImageView(this);
						oImageView.setImageResource(R.drawable.ic_folder);
						oImageView.setLayoutParams(new TableRow.LayoutParams(iWidth,iHeight));

						if (Build.VERSION.SDK_INT<16)
						{
							oImageView.setScaleType(ImageView.ScaleType.CENTER);
						}
						// The icon is scaled against 22 px; at 42 px that is about 1.91.
						oImageView.setScaleX(iWidth/22.0f);
						oImageView.setScaleY(iHeight/22.0f);
						oImageView.setPadding((int)(8*m_fAppScreenDeviceScale+0.5),(int)(4*m_fAppScreenDeviceScale+0.5),(int)(8*m_fAppScreenDeviceScale+0.5),0);
						oTableRow.addView(oImageView);

						TextView oTextView=new TextView(this);
						oTextView.setText(sFileName);
						oTextView.setBackgroundColor(Color.WHITE);
						oTextView.setAlpha(1);
						oTextView.setFocusable(false);
						oTextView.setFocusableInTouchMode(false);
						oTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,m_iScaledTextSize_14);
						oTextView.setTypeface(m_DefaultTypeface);
						oTextView.setPadding((int)(2*m_fAppScreenDeviceScale+0.5),(int)(10*m_fAppScreenDeviceScale+0.5),(int)(2*m_fAppScreenDeviceScale+0.5),(int)(10*m_fAppScreenDeviceScale+0.5));
						oTableRow.addView(oTextView);

						oTableRow.setOnClickListener(oTableRowOnClickListener);
						oTableRow.setOnTouchListener(oTableRowOnTouchListener);

						m_OpenFile_TableLayout_ListFiles.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)); //Please don't change, not work
						m_OpenFile_TableLayout_ListFiles.addView(oTableRow);
					}
					else
					{
						//Is file
						oListFiles[iContFile]=new String(sFileName);
						iContFile++;
					}
				}

				//We add to TableLayout files contained in list
				iLen=iContFile;
				for (int iCont=0;iCont<iLen;iCont++)
				{
					String sFileName=oListFiles[iCont];
					File oFile=new File(oPath,sFileName);
					boolean bIsDirectory=oFile.isDirectory();
					sFileName=oFile.getName();
					oFile.length();
					if (bIsDirectory==false)
					{
						//Is file then we add it to TableLayout

						TableRow oTableRow=new TableRow(this);
						oTableRow.setOrientation(TableRow.HORIZONTAL);
						oTableRow.setGravity(Gravity.LEFT);
						int iDip_32=(int)(32*m_fAppScreenDeviceScale+0.5);
						oTableRow.setBackgroundColor(Color.WHITE);
						int iHeight=(int)(28*m_fAppScreenDeviceScale+0.5);
						int iWidth=iHeight;

						ImageView oImageView=new ImageView(this);
						oImageView.setImageResource(R.drawable.ic_document);
						oImageView.setLayoutParams(new TableRow.LayoutParams(iWidth,iHeight));

						if (Build.VERSION.SDK_INT<16)
						{
							oImageView.setScaleType(ImageView.ScaleType.CENTER);
						}
						oImageView.setScaleX(iWidth/22.0f);
						oImageView.setScaleY(iHeight/22.0f);
						oImageView.setPadding((int)(8*m_fAppScreenDeviceScale+0.5),(int)(4*m_fAppScreenDeviceScale+0.5),(int)(8*m_fAppScreenDeviceScale+0.5),0);
						oTableRow.addView(oImageView);

						TextView oTextView=new TextView(this);
						oTextView.setText(sFileName);
						oTextView.setBackgroundColor(Color.WHITE);
						oTextView.setAlpha(1);
						oTextView.setFocusable(false);
						oTextView.setFocusableInTouchMode(false);
						oTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,m_iScaledTextSize_14);
						oTextView.setTypeface(m_DefaultTypeface);
						oTextView.setPadding((int)(2*m_fAppScreenDeviceScale+0.5),(int)(10*m_fAppScreenDeviceScale+0.5),(int)(2*m_fAppScreenDeviceScale+0.5),(int)(10*m_fAppScreenDeviceScale+0.5));
						oTableRow.addView(oTextView);

						oTableRow.setOnClickListener(oTableRowOnClickListener);
						oTableRow.setOnTouchListener(oTableRowOnTouchListener);

						m_OpenFile_TableLayout_ListFiles.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)); //Please don't change, not work
						m_OpenFile_TableLayout_ListFiles.addView(oTableRow);
					}
				}
			}
		}
		m_OpenFile_FileScrollView.addView(m_OpenFile_TableLayout_ListFiles);
		m_OpenFile_FileScrollView.scrollTo(0,0);

	}



	/**************************************************************************
	* openFileYes: open file and actualize text view with text program
	*
	*	Return:
	*		- boolean: true if success and false error
	*********************/
	protected boolean openFileYes()
	{

		boolean bRet=true; //To return
		FileInputStream oFileRead=null; //To read file
		try
		{
			oFileRead=new FileInputStream(m_OpenFile_File_File);
			// The name is taken only after the stream opens, so a failed open keeps the former
			// name.
			m_OpenFile_File_Name=m_OpenFile_File_File.getName();
		}
		catch (Exception oException) //Other exceptions
		{
			Bundle oBundle_Args=new Bundle();
			oBundle_Args.putCharSequence("1",String.format("%s \"%s\"",getString(R.string.strOpenFile_Message_CantReadFile),m_OpenFile_File_File.getName()));
			removeDialog(idDialog_Text);
			showDialog(idDialog_Text,oBundle_Args);
			if (oFileRead!=null)
			{
				try
				{
					oFileRead.close();
				}
				catch (Exception oException2) {}
			}
			return false;
		}
		// Reset so that a failed read leaves 0 rather than the length of the previous file.
		m_OpenFile_arrayByte_Length=0;
		try
		{
			// One read call only: at most the buffer length is loaded, a longer file is cut there,
			// and read may return fewer bytes than the file holds. An empty file gives -1, which
			// the test below treats like 0.
			m_OpenFile_arrayByte_Length=oFileRead.read(m_OpenFile_arrayByte_Buffer,0,m_OpenFile_arrayByte_Buffer.length);
		}
		catch (Exception oException3)
		{
			try { oFileRead.close(); } catch (Exception oException5) {}
			Bundle oBundle_Args=new Bundle();
			oBundle_Args.putCharSequence("1",String.format("%s \"%s\"",getString(R.string.strOpenFile_Message_CantReadFile),m_OpenFile_File_File.getName()));
			removeDialog(idDialog_Text);
			showDialog(idDialog_Text,oBundle_Args);
			return false;
		}
		try
		{
			oFileRead.close();
		}
		catch (Exception oException4) {}

		// The popup is closed and the open button re-enabled only if the popup is still showing.
		if ((m_OpenFile_PopupWindow!=null) &&
			(m_OpenFile_PopupWindow.isShowing()==true))
		{
			m_OpenFile_PopupWindow.dismiss();
			m_OpenFile_PopupWindow=null;
			m_Button_OpenCNCProgram.setEnabled(true);
		}

		if (m_OpenFile_arrayByte_Length>0)
		{
			// Bytes are decoded with the platform default charset.
			m_TextProgram=new String(m_OpenFile_arrayByte_Buffer,0,m_OpenFile_arrayByte_Length);
		}
		else
		{
			m_TextProgram=new String("");
		}

		//Actualize program text view
		m_TextView_Program.setText(m_TextProgram);
		m_TextView_TitleProgramFile.setText(m_OpenFile_File_Name);
		checkSintaxProgram();

		return bRet;
	}

	/**
	 * Main screen of the controller: holds the loaded program's instruction buffer, the parser's
	 * position and error state, and the G-Code run modes shown in the status line.
	 */
		/*	used to post work to the UI thread	*/	
	/**
	 * With false, the position fields are formatted with Locale.US, so 1234.5 mm reads 1,234.5000.
	 * With true, the device default locale supplies the grouping and decimal marks. The debug log
	 * does not use this flag.
	 */
	//Boolean to control that I use separator "." or "," in the coordinates.
	// This controls if a Number will be expresed using System-Locale Format: US-EN with Dot separates decimals "." and EU-ES with stright comma separates decimals ",".
	/**
	 * false formats with Locale.US, true with the default locale.
	 */
	/**
	 * false: format and parse with Locale.US ("1,234.5"). true: format with the default locale,
	 * and parse assuming '.' groups and ',' decimals.
	 */
	private boolean m_bNumSeparator_LocaleUSFalse_LocaleESTrue = false;	/*	false -> numbers in US format    true -> numbers in the default locale format	 */
	private boolean m_Flag_bProgramSintaxOk = false;			// flag to check if the program's sintax is correct or not
	/**
	 * The count grows on every unsupported word, while the string lists each distinct word once,
	 * each followed by a space.
	 */
	private int m_iNumWarningsSintaxOk = 0;
	private String m_strWarningsSintaxOk = null;				// G-Code sintax warnings
	/**
	 * Debug lines are written only when this and m_SettingsWindow_bShowDebugInfo are both true.
	 * The machine-state changes in each case happen either way.
	 */
	//Value to state (false = Use Real CNC Machine, true = Use Virtual CNC Machine).
	//TRUE = Using Vitual CNC, FALSE = Using Real CNC
	// Do not touch to the board //
	private boolean m_Flag_bUseVitualCNC = false;

/*	File open | fileChooser | file manager | file management | file selector	|	*/
	private int m_OpenFile_iFileFormat_Auto0_GCode1_GCodeScript2;

/*	G-Code Sintax Check | Parser	*/
	/**
	 * These are the position and line of the next token, and both start at 0 for every parse.
	 */
	private int  m_textProgram_PosNextToken;
	private int  m_textProgram_LineNextToken;
	private int  m_TextProgram_PosErrorSintax;
	private int  m_textProgram_LineErrorSintax;
	
/*	Implemented [ Run Program ] | runProgram | run program | Run GCode | instruction_RunProgram		*/
    //Variables of the code program to run.
    //Position of the ProgramArrayInteger (integer code to run) that is running.
    /**
     * These three counters are reset to 0 at the start of each parse.
     */
    private int m_ProgramArrayInteger_Position;						/*	Current instruction in the Run Program				*/
    /**
     * Counts int elements, not instructions. Four instructions span 12 elements.
     */
    //Length of the ProgramArrayInteger (integer code to run).
    private int m_ProgramArrayInteger_Length;						/*	Length of the Program								*/
    /**
     * A flat list of 3-element records. Element 0 holds the record's text position as start * 256
     * + width. Element 1 holds the instruction number. Element 2 holds either the value itself
     * (cases 40, 43, 45, 46, 47) or the index of the first parameter in
     * m_ProgramArrayDouble_Buffer.
     */
    //Buffer with the ProgramArrayInteger (integer code to run).
    /**
     * Per instruction: packed source line, instruction code, then either the integer parameter or
     * the start index of its doubles.
     */
    // Each element is 4 bytes
    private int [] m_ProgramArrayInteger_Buffer = null;				/*	Intructions of the Program							*/


    /*	Default initial Values for the Run Mode parameters	*/
    //Speeds of the motors (axisXYZ).
    //Rapid feed speed.
    /**
     * Only the low 8 bits of either speed reach oneSendReveive, because of the byte cast before
     * the step loop. For example, 300 arrives as 44.
     */
    private int m_iSetRapidFeedSpeed; 
    /**
     * This field and its two neighbours are set straight from element 2 of cases 45, 46 and 47, as
     * plain ints with no range check.
     */
    //Feed speed.
    /**
     * Sent to the device as a single byte with every step.
     */
    private int m_iSetFeedSpeed; 
    //Spindle rotation speed.
    private int m_iSetRotationSpeed;
    //Declare variables of the code program.
    //Coordinate system work (coordinates relative or absolute, step or millimeters).
    /**************************************************************/
    //Program run ---> Coordinate system work, boolean steps or millimeters with state.
    /**
     * Here it only selects how relative offsets are printed and which unit the arc code compares
     * against. Motion itself is always counted in steps.
     */
    /**
     * Program-side copy of the coordinate unit, kept separate from the settings-window value.
     */
    private boolean m_Program_bCoordinates_StepsFalse_MillimetersTrue;			// false: Coordinates in Steps, true: Coordinates in Millimeters
    /**
     * Case 32 sets this false and case 33 sets it true. The IJK flag below uses the opposite
     * sense.
     */
    //Program run ---> Coordinate system work (coordinates relative or absolute, XYZ), boolean absolute or relative with state.
    /**
     * false means absolute and true means relative coordinates. Only G77 and G78 branch on it.
     */
    private boolean m_Program_bCoordinates_AbsoluteXYZFalse_RelativeXYZTrue;		// false: coordinates: Absolute X,Y,Z ( OIC = G90 ) | true: coordinates: Relative X,Y,Z ( OIC = G91 )
    /**
     * Case 34 sets this true, meaning absolute, and case 35 sets it false, meaning relative.
     */
    //Program run ---> Coordinate system work (coordinates relative or absolute, IJK), boolean relative or absolute with state.
    private boolean m_Program_bCoordinates_RelativeIJKFalse_AbsoluteIJKTrue;		// false: coordinates: Relative  I,J,K  | true: coordinates: Absolute I,J,K
    /**
     * Only case 71 sets this true. Cases 70 and 72 both set it false.
     */
    //Program run ---> Retract motion mode in canned cycles (old Z or R plane), boolean to state.
    /**
     * true retracts to the Z held before the cycle, false retracts to R.
     */
    private boolean m_Program_bCannedCycle_RetractToRFalse_RetractToOldZTrue;	// Canned Cycle parameter. Back off to: false => R Level / true => Old Z Level
    /**
     * Cases 36 to 39 write it, and only the values 0 to 3.
     */
    //Plane selection from (XY = 1, XZ = 2, YZ = 3, none = 0)
    /**
     * 0 is XYZ, 1 is XY, 2 is XZ and 3 is YZ. Any other value is reset to 0 while an arc is
     * traced.
     */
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
        m_iSetRapidFeedSpeed = DEFAULT_SET_RAPID_FEED_SPEED;
        m_iSetFeedSpeed = DEFAULT_SET_FEED_SPEED;
        m_iSetRotationSpeed = DEFAULT_SET_ROTATION_SPEED;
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
				removeDialog( idDialog_Text );
				showDialog(idDialog_Text, oBundle_Args );
				return;			
			}
			else
			{
				Bundle oBundle_Args = new Bundle();
				oBundle_Args.putCharSequence( "1", String.format( "%s %d\n%s %s", getString( R.string.strMessage_CheckSintaxErrorInLine ), m_textProgram_LineErrorSintax, getString( R.string.strTextView_LabelFileFormat ), getString( R.string.strRadioButton_FileFormatGCodeScript ) ) );
				removeDialog( idDialog_Text );
				showDialog(idDialog_Text, oBundle_Args );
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
				removeDialog( idDialog_Text );
				showDialog(idDialog_Text, oBundle_Args );
			}
			else
			{
				Bundle oBundle_Args = new Bundle();
				oBundle_Args.putCharSequence( "1", String.format( "%s\n%s %s", getString( R.string.strMessage_CheckSintaxOk ), getString( R.string.strTextView_LabelFileFormat ), getString( R.string.strRadioButton_FileFormatGCodeScript ) ) );
				removeDialog( idDialog_Text );
				showDialog(idDialog_Text, oBundle_Args );
			}
		}
	}
    /**
     * Starts at 0. While it is 0, every scrollTo goes to offset 0 and the log does not follow new
     * lines. Example: 20 px per line, 12 lines and a margin of 2 give 20 * 14 = 280 px.
     */
    //Height in pixels that has a line of code program in ListUsbDevices (TextView). Used to scroll the information window.
    /**
     * Pixel height of one text line. Scroll targets are a line count times this value, so while it
     * is 0 every scrollTo goes to the top.
     */
    private int m_iHeightInPixelsOneProgramLine=0;
    
    /**
     * Rebuilds the yellow overlay for program line iLineRunIni (1-based), spanning iLineRunWidth
     * lines, and scrolls the program view so it lines up. The overlay is built from padding views
     * and highlighted views whose text sizes set their heights.
     */
    protected void runProgram_HighlightNextInstruction(int iLineRunIni_,int iLineRunWidth_)
    {
        // These values go through fields because the posted Runnable reads them later. A second
        // call before it runs overwrites both, so that Runnable draws the newer values.
        m_RunProgram_HighlightNextInstruction_iLineRunIni=iLineRunIni_;
        m_RunProgram_HighlightNextInstruction_iLineRunWidth=iLineRunWidth_;
        m_ActivityUI.runOnUiThread(new Runnable() {public void run()
        {int iLineRunIni=m_RunProgram_HighlightNextInstruction_iLineRunIni;
         int iLineRunWidth=m_RunProgram_HighlightNextInstruction_iLineRunWidth;
            // The four views are recreated on every call, so the layout only ever holds the four
            // added at the end.
            m_LinearLayout_RunLineProgram.removeAllViews();
            m_TextView_PreRunLineProgram1=null;
            m_TextView_PreRunLineProgram2=null;
            m_TextView_CurrentRunLineProgram1=null;
            m_TextView_CurrentRunLineProgram2=null;
        m_TextView_PreRunLineProgram1=new TextView(MainActivity.this);
        m_TextView_PreRunLineProgram1.setId(267386943);
        m_TextView_PreRunLineProgram1.setTextSize(TypedValue.COMPLEX_UNIT_PX,14.0F);
        m_TextView_PreRunLineProgram1.setTypeface(m_DefaultTypeface);
        m_TextView_PreRunLineProgram1.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        m_TextView_PreRunLineProgram1.setBackgroundColor(Color.TRANSPARENT);
            // A single space gives the view one line of height even with no content, and each
            // appended "\n" adds another line.
            m_TextView_PreRunLineProgram1.setText(" ");        
        m_TextView_PreRunLineProgram2=new TextView(MainActivity.this);
        m_TextView_PreRunLineProgram2.setId(267386944);
        m_TextView_PreRunLineProgram2.setTextSize(TypedValue.COMPLEX_UNIT_PX,14.0F);
        m_TextView_PreRunLineProgram2.setTypeface(m_DefaultTypeface);
        m_TextView_PreRunLineProgram2.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        m_TextView_PreRunLineProgram2.setBackgroundColor(Color.TRANSPARENT);
            m_TextView_PreRunLineProgram2.setText(" ");        
        m_TextView_CurrentRunLineProgram1=new TextView(MainActivity.this);
        m_TextView_CurrentRunLineProgram1.setId(267386945);
        m_TextView_CurrentRunLineProgram1.setTextSize(TypedValue.COMPLEX_UNIT_PX,14.0F);
        m_TextView_CurrentRunLineProgram1.setTypeface(m_DefaultTypeface);
        m_TextView_CurrentRunLineProgram1.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        m_TextView_CurrentRunLineProgram1.setBackgroundColor(Color.TRANSPARENT);
            m_TextView_CurrentRunLineProgram1.setText(" ");        
        m_TextView_CurrentRunLineProgram2=new TextView(MainActivity.this);
        m_TextView_CurrentRunLineProgram2.setId(267386946);
        m_TextView_CurrentRunLineProgram2.setTextSize(TypedValue.COMPLEX_UNIT_PX,14.0F);
        m_TextView_CurrentRunLineProgram2.setTypeface(m_DefaultTypeface);
        m_TextView_CurrentRunLineProgram2.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        m_TextView_CurrentRunLineProgram2.setBackgroundColor(Color.TRANSPARENT);
            m_TextView_CurrentRunLineProgram2.setText(" ");        

	    int iScrollToY=iLineRunIni-4;
	    iScrollToY*=m_iHeightInPixelsOneProgramLine;
	    m_ScrollView_Program.scrollTo(0,iScrollToY);

	    int iCont;
if(iLineRunIni==1)
{
	if(iLineRunWidth!=1)
	{
        m_TextView_PreRunLineProgram1.setTextSize(TypedValue.COMPLEX_UNIT_PX,m_iScaledTextSize_1);
        m_TextView_PreRunLineProgram2.setTextSize(TypedValue.COMPLEX_UNIT_PX,m_iScaledTextSize_10);
        m_TextView_PreRunLineProgram2.setBackgroundColor(Color.YELLOW);
            m_TextView_CurrentRunLineProgram1.setTextSize(TypedValue.COMPLEX_UNIT_PX,m_iScaledTextSize_14);
            // Appends iLineRunWidth-2 newlines, so the view spans iLineRunWidth-1 lines. Together
            // with the yellow one-line view above it, the highlight covers iLineRunWidth lines.
            // For example, a width of 4 gives 2 newlines and 3 lines.
            for(iCont=2;iCont<iLineRunWidth;iCont++)m_TextView_CurrentRunLineProgram1.append("\n");
            m_TextView_CurrentRunLineProgram1.setBackgroundColor(Color.YELLOW);
	}
	else
	{
        m_TextView_PreRunLineProgram1.setTextSize(TypedValue.COMPLEX_UNIT_PX,m_iScaledTextSize_1);
        m_TextView_PreRunLineProgram2.setTextSize(TypedValue.COMPLEX_UNIT_PX,m_iScaledTextSize_12);
        m_TextView_PreRunLineProgram2.setBackgroundColor(Color.YELLOW);
	}

}
else if(iLineRunIni==2)
{
	if(iLineRunWidth!=1)
	{
        m_TextView_PreRunLineProgram1.setTextSize(TypedValue.COMPLEX_UNIT_PX,m_iScaledTextSize_14);
        m_TextView_PreRunLineProgram2.setTextSize(TypedValue.COMPLEX_UNIT_PX,m_iScaledTextSize_10);
        m_TextView_PreRunLineProgram2.setBackgroundColor(Color.YELLOW);
            m_TextView_CurrentRunLineProgram1.setTextSize(TypedValue.COMPLEX_UNIT_PX,m_iScaledTextSize_14);
            for(iCont=2;iCont<iLineRunWidth;iCont++)m_TextView_CurrentRunLineProgram1.append("\n");
            m_TextView_CurrentRunLineProgram1.setBackgroundColor(Color.YELLOW);
	}
	else
	{
        m_TextView_PreRunLineProgram1.setTextSize(TypedValue.COMPLEX_UNIT_PX,m_iScaledTextSize_14);
        m_TextView_PreRunLineProgram2.setTextSize(TypedValue.COMPLEX_UNIT_PX,m_iScaledTextSize_12);
        m_TextView_PreRunLineProgram2.setBackgroundColor(Color.YELLOW);
	}
}
else if(iLineRunIni==3)
{
	if(iLineRunWidth!=1)
	{
        m_TextView_PreRunLineProgram1.setTextSize(TypedValue.COMPLEX_UNIT_PX,m_iScaledTextSize_24);
        m_TextView_PreRunLineProgram2.setTextSize(TypedValue.COMPLEX_UNIT_PX,m_iScaledTextSize_10);
        m_TextView_PreRunLineProgram2.setBackgroundColor(Color.YELLOW);
            m_TextView_CurrentRunLineProgram1.setTextSize(TypedValue.COMPLEX_UNIT_PX,m_iScaledTextSize_14);
            for(iCont=2;iCont<iLineRunWidth;iCont++)m_TextView_CurrentRunLineProgram1.append("\n");
            m_TextView_CurrentRunLineProgram1.setBackgroundColor(Color.YELLOW);
	}
	else
	{
        // With a line height of 16, a larger text size fills the gap above the highlight. Any
        // other height pads with an extra newline instead.
        if(m_iHeightInPixelsOneProgramLine==16)
        {
            m_TextView_PreRunLineProgram1.setTextSize(TypedValue.COMPLEX_UNIT_PX,m_iScaledTextSize_24);
            m_TextView_PreRunLineProgram2.setTextSize(TypedValue.COMPLEX_UNIT_PX,m_iScaledTextSize_12);
            m_TextView_PreRunLineProgram2.setBackgroundColor(Color.YELLOW);
        }
        else
        {
            m_TextView_PreRunLineProgram1.setTextSize(TypedValue.COMPLEX_UNIT_PX,m_iScaledTextSize_14);
            m_TextView_PreRunLineProgram1.append("\n");
            m_TextView_PreRunLineProgram2.setTextSize(TypedValue.COMPLEX_UNIT_PX,m_iScaledTextSize_12);
            m_TextView_PreRunLineProgram2.setBackgroundColor(Color.YELLOW);
        }
	}
}
else
{
    if(iLineRunWidth==1)
    {
        m_TextView_PreRunLineProgram1.setTextSize(TypedValue.COMPLEX_UNIT_PX,m_iScaledTextSize_14);
            for(iCont=4;iCont<iLineRunIni;iCont++)m_TextView_PreRunLineProgram1.append("\n");
            if(m_iHeightInPixelsOneProgramLine==16)
            {
                m_TextView_PreRunLineProgram2.setTextSize(TypedValue.COMPLEX_UNIT_PX,m_iScaledTextSize_22);
            }
            else
            {
                m_TextView_PreRunLineProgram1.append("\n");
                m_TextView_PreRunLineProgram2.setTextSize(TypedValue.COMPLEX_UNIT_PX,m_iScaledTextSize_12);
            }
        m_TextView_CurrentRunLineProgram1.setTextSize(TypedValue.COMPLEX_UNIT_PX,m_iScaledTextSize_12);
        m_TextView_CurrentRunLineProgram1.setBackgroundColor(Color.YELLOW);
    }
    else
    {
        m_TextView_PreRunLineProgram1.setTextSize(TypedValue.COMPLEX_UNIT_PX,m_iScaledTextSize_14);
            for(iCont=4;iCont<iLineRunIni;iCont++)m_TextView_PreRunLineProgram1.append("\n");
        // Here PreRunLineProgram2 is only an uncoloured spacer, and the highlight starts at
        // CurrentRunLineProgram1.
        m_TextView_PreRunLineProgram2.setTextSize(TypedValue.COMPLEX_UNIT_PX,m_iScaledTextSize_22);
            m_TextView_CurrentRunLineProgram1.setTextSize(TypedValue.COMPLEX_UNIT_PX,m_iScaledTextSize_10);
            m_TextView_CurrentRunLineProgram1.setBackgroundColor(Color.YELLOW);
        m_TextView_CurrentRunLineProgram2.setTextSize(TypedValue.COMPLEX_UNIT_PX,m_iScaledTextSize_14);
        for(iCont=2;iCont<iLineRunWidth;iCont++)m_TextView_CurrentRunLineProgram2.append("\n");
        m_TextView_CurrentRunLineProgram2.setBackgroundColor(Color.YELLOW);
    }
        
}

       // The views are added in this order so that the padding sits before the highlighted views.
       m_LinearLayout_RunLineProgram.addView(m_TextView_PreRunLineProgram1);
       m_LinearLayout_RunLineProgram.addView(m_TextView_PreRunLineProgram2);
       m_LinearLayout_RunLineProgram.addView(m_TextView_CurrentRunLineProgram1);
       m_LinearLayout_RunLineProgram.addView(m_TextView_CurrentRunLineProgram2);
      }});

	      // This runs on the calling thread right after posting, so the overlay may not have been
	      // rebuilt yet.
	      usbThreadWaitForUpdateScreenInformation();
    }

	/**
	 * Activity that runs a CNC program held as packed integer records plus a parallel double array.
	 * runProgramNextInstruction is written to run off the UI thread. Every view change is posted with
	 * runOnUiThread, most posts are followed by usbThreadWaitForUpdateScreenInformation, and the timed
	 * pause blocks with Thread.sleep.
	 */


    //State of the run (5 = end program function).
    //5=Stop
    /**
     * In the arc routine a value of 5 stops tracing.
     */
    /**
     * The drill cycles treat the value 5 as a stop request. They read it only after the drill to
     * Z, in G75 and G76.
     */
    // run status: 4 = running the whole program, 5 = terminate requested
    /**
     * When this is 5, oneSendReveive does nothing: no packet is sent and no position changes.
     */
    private volatile int m_iFlag_StatusRun = STATUS_RUN_WAIT;
    /**
     * Case 44 clears this and the three run flags below together with the paused flag, so the run
     * is fully stopped in one step.
     */
    private boolean m_Flag_BoolOneSend = false;                                         //Flag to state (send one instruction to execute).
    private boolean m_Flag_BoolContinuousSendRun = false;                               //Flag to state (send program lines continuously to execute).
    private boolean m_Flag_BoolRunProgramOneInstruction = false;			            //Flag to state (run one instruction of the program).
    private boolean m_Flag_BoolRunProgramAll = false;			                        //Flag to state (run all the program).

    //Control run/paused run program.
    /**
     * Checked before every single step. While it is set, runProgramRunPaused is called before the
     * next step is sent.
     */
    // Pause the run of program //
    private boolean m_Flag_BoolRunPaused = false;                                       //Flag that pauses the run of the program.
    /**
     * m_ProgramArrayInteger_Position is the start of the next record, and this field is the start
     * of the record being run. Both are element indexes, and they step by 3 from 0.
     */
    private int m_ProgramArrayInteger_PositionOld;                                      //Old position of the ProgramArrayInteger (integer code to run) that is running.
    /**
     * Parameters of motion, arc, circle and drill instructions, stored one after another from the
     * index in element 2. Line moves use three, IJ/IK/JK arcs four, radius arcs three, circles
     * two, and drill cycles four to six.
     */
    // Each element is 8 bytes
    private double m_ProgramArrayDouble_Buffer[];				                        //Buffer with the ProgramArrayDouble (double parameters of the code to run).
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
                    MainActivity.this.removeDialog(idDialog_Text);
                    MainActivity.this.showDialog(idDialog_Text,oBundle_Args);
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
                case KEYWORD_ResetMachineCoordinateOrigin:
                {
                    //Set coordinates real set to origin point (0,0,0) of the stepper motors.
                    m_iMoveTo_PositionAbsolute_X = 0;
                    m_iMoveTo_PositionAbsolute_Y = 0;
                    m_iMoveTo_PositionAbsolute_Z = 0;

                    // Only the screen refresh depends on the display mode. The three positions
                    // above are zeroed in every mode.
                    if (m_SettingsWindow_iChooseExecutionDisplayMode != DISPLAY_MODE_NEVER)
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
                                        if (m_SettingsWindow_iChooseExecutionDisplayMode == DISPLAY_MODE_COORDINATES)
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
                case KEYWORD_SetCoordinatesInSteps:
                {
                    // The display unit and the program unit change together, so the fields and the
                    // debug log both use steps from here on.
                    m_SettingsWindow_bCoordinates_StepsFalse_MillimetersTrue = false;
                    m_Program_bCoordinates_StepsFalse_MillimetersTrue = false;

                    if (m_SettingsWindow_iChooseExecutionDisplayMode != DISPLAY_MODE_NEVER)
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
                case KEYWORD_SetCoordinatesInMillimeters:
                {
                    // Both unit flags become true together. From here the position fields are
                    // converted to mm, and the debug log prints parameters as decimals.
                    m_SettingsWindow_bCoordinates_StepsFalse_MillimetersTrue = true;
                    m_Program_bCoordinates_StepsFalse_MillimetersTrue = true;

                    if (m_SettingsWindow_iChooseExecutionDisplayMode != DISPLAY_MODE_NEVER)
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

                                    if (m_SettingsWindow_iChooseExecutionDisplayMode == DISPLAY_MODE_COORDINATES)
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
                case KEYWORD_SetCoordinatesToAbsoluteForXYZ:
                {
                    // Only the program flag changes. Nothing moves, and the positions are kept.
                    m_Program_bCoordinates_AbsoluteXYZFalse_RelativeXYZTrue = false;

                    if (m_SettingsWindow_iChooseExecutionDisplayMode != DISPLAY_MODE_NEVER)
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
                case KEYWORD_SetCoordinatesToRelativeForXYZ:
                {
                    // XYZ stays relative until a later case 32.
                    m_Program_bCoordinates_AbsoluteXYZFalse_RelativeXYZTrue = true;

                    if (m_SettingsWindow_iChooseExecutionDisplayMode != DISPLAY_MODE_NEVER)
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
                case KEYWORD_SetCoordinatesToAbsoluteForIJK:
                {
                    // For IJK, true means absolute and false means relative. This is the opposite
                    // sense to the XYZ flag set in cases 32 and 33, so the two flags cannot be
                    // copied into one another.
                    m_Program_bCoordinates_RelativeIJKFalse_AbsoluteIJKTrue = true;

                    if (m_SettingsWindow_iChooseExecutionDisplayMode != DISPLAY_MODE_NEVER)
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
                case KEYWORD_SetCoordinatesToRelativeForIJK:
                {
                    // False means relative IJK.
                    m_Program_bCoordinates_RelativeIJKFalse_AbsoluteIJKTrue = false;

                    if (m_SettingsWindow_iChooseExecutionDisplayMode != DISPLAY_MODE_NEVER)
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
                case KEYWORD_SetPlaneSelectionXY:
                {
                    // The plane codes are XY = 1, XZ = 2, YZ = 3 and none = 0.
                    m_Program_iPlaneSelection_XYZ0_XY1_XZ2_YZ3 = 1;

                    if (m_SettingsWindow_iChooseExecutionDisplayMode != DISPLAY_MODE_NEVER)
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
                case KEYWORD_SetPlaneSelectionXZ:
                {
                    // XZ plane, code 2.
                    m_Program_iPlaneSelection_XYZ0_XY1_XZ2_YZ3 = 2;

                    if (m_SettingsWindow_iChooseExecutionDisplayMode != DISPLAY_MODE_NEVER)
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
                case KEYWORD_SetPlaneSelectionYZ:
                {
                    // YZ plane, code 3.
                    m_Program_iPlaneSelection_XYZ0_XY1_XZ2_YZ3 = 3;

                    if (m_SettingsWindow_iChooseExecutionDisplayMode != DISPLAY_MODE_NEVER)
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
                case KEYWORD_SetPlaneSelectionNone:
                {
                    // No plane selected, code 0.
                    m_Program_iPlaneSelection_XYZ0_XY1_XZ2_YZ3 = 0;

                    if (m_SettingsWindow_iChooseExecutionDisplayMode != DISPLAY_MODE_NEVER)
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
                case KEYWORD_SetTool:    //SetTool(n).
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

                    if (m_SettingsWindow_iChooseExecutionDisplayMode != DISPLAY_MODE_NEVER)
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
                case KEYWORD_Pause_User:	//Pause().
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

                    if (m_SettingsWindow_iChooseExecutionDisplayMode != DISPLAY_MODE_NEVER)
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
                case KEYWORD_Pause_Time:    //Pause(P).
                {
                    // Element 2 is the pause length in milliseconds. It is read before any UI
                    // post, so the sleep below uses it in every display mode.
                    iParam = m_ProgramArrayInteger_Buffer[m_ProgramArrayInteger_PositionOld + 2];

                    if (m_SettingsWindow_iChooseExecutionDisplayMode != DISPLAY_MODE_NEVER)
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
                case KEYWORD_EndProgram:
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
                    m_iFlag_StatusRun = STATUS_RUN_PROGRAM_TERMINATE;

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
                    if (m_SettingsWindow_iChooseExecutionDisplayMode != DISPLAY_MODE_NEVER)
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
                case KEYWORD_SetRapidFeedSpeed:
                {
                    // Stored exactly as given, with no range check.
                    iParam = m_ProgramArrayInteger_Buffer[m_ProgramArrayInteger_PositionOld + 2];
                    m_iSetRapidFeedSpeed = iParam;

                    if (m_SettingsWindow_iChooseExecutionDisplayMode != DISPLAY_MODE_NEVER)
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
                case KEYWORD_SetFeedSpeed:
                {
                    // Stored exactly as given, with no range check.
                    iParam = m_ProgramArrayInteger_Buffer[m_ProgramArrayInteger_PositionOld + 2];
                    m_iSetFeedSpeed = iParam;

                    if (m_SettingsWindow_iChooseExecutionDisplayMode != DISPLAY_MODE_NEVER)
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
                case KEYWORD_SetRotationSpeed:
                {
                    // Stored exactly as given, with no range check.
                    iParam = m_ProgramArrayInteger_Buffer[m_ProgramArrayInteger_PositionOld + 2];
                    m_iSetRotationSpeed = iParam;

                    if (m_SettingsWindow_iChooseExecutionDisplayMode != DISPLAY_MODE_NEVER)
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
                case KEYWORD_RapidLineToXYZ:        //  RapidLineToXYZ(_x,_y,_z);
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
                    if (m_SettingsWindow_iChooseExecutionDisplayMode != DISPLAY_MODE_NEVER)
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
                    runProgram_LineToXYZ(KEYWORD_RapidLineToXYZ, dPosX, dPosY, dPosZ);
                    break;
                }

                //***Rapid moving to the origin.
                case KEYWORD_RapidLineToOrigin:
                {
                    // No parameters are read, and element 2 of this record is not used.
                    if (m_SettingsWindow_iChooseExecutionDisplayMode != DISPLAY_MODE_NEVER)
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
                    runProgram_LineToXYZ(KEYWORD_RapidLineToOrigin, 0, 0, 0);
                    break;
                }

                //***Rapid moving to the destiny coordinates and then to the origin.
                case KEYWORD_RapidLineToXYZToOrigin:	//  RapidLineToXYZAndToOrigin(_x,_y,_z);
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
                    if (m_SettingsWindow_iChooseExecutionDisplayMode != DISPLAY_MODE_NEVER)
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
                    runProgram_LineToXYZ(KEYWORD_RapidLineToXYZ, dPosX, dPosY, dPosZ);

                    //Show debug information on the “ListUsbDevices” window.
                    /***********************************************************************************************/
                    if (m_SettingsWindow_iChooseExecutionDisplayMode != DISPLAY_MODE_NEVER)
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
                    runProgram_LineToXYZ(KEYWORD_RapidLineToOrigin, 0, 0, 0);
                    break;
                }

                //***Linear Interpolation (movement at feed speed).
                /***************************************************************************************************/
                case KEYWORD_LineToXYZ:	//  LineToXYZ(_x,_y,_z);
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

                    if (m_SettingsWindow_iChooseExecutionDisplayMode != DISPLAY_MODE_NEVER)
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
                    runProgram_LineToXYZ(KEYWORD_LineToXYZ, dPosX, dPosY, dPosZ);
                    break;
                }
                /***************************************************************************************************/

                //***Arc clockwise to the destination (X,Y) around the center point (I,J).
                /***************************************************************************************************/
                case KEYWORD_ArcClockwiseToXYIJ:	//  ArcClockwiseToXYIJ(_x, _y, _i, _j);
                {
                    //Show debug information on the “ListUsbDevices” window.
                    /***********************************************************************************************/
                    if (m_SettingsWindow_iChooseExecutionDisplayMode != DISPLAY_MODE_NEVER)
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

                    runProgram_ArcTo(KEYWORD_ArcClockwiseToXYIJ);
                    break;
                }
                /***************************************************************************************************/

                //***Arc clockwise to the destination (X,Y) with radius R.
                /***************************************************************************************************/
                case KEYWORD_ArcClockwiseToXYR:	//  ArcClockwiseToXYR(_x, _y, _r);
                {
                    //Show debug information on the “ListUsbDevices” window.
                    /***********************************************************************************************/
                    if (m_SettingsWindow_iChooseExecutionDisplayMode != DISPLAY_MODE_NEVER)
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

                    runProgram_ArcTo(KEYWORD_ArcClockwiseToXYR);
                    break;
                }
                /***************************************************************************************************/

                //***Arc clockwise to the destination (X,Z) around the center point (I,K).
                /***************************************************************************************************/
                case KEYWORD_ArcClockwiseToXZIK:	//  ArcClockwiseToXZIK(_x, _z, _i, _k);
                {
                    //Show debug information on the “ListUsbDevices” window.
                    /***********************************************************************************************/
                    if (m_SettingsWindow_iChooseExecutionDisplayMode != DISPLAY_MODE_NEVER)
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

                    runProgram_ArcTo(KEYWORD_ArcClockwiseToXZIK);
                    break;
                }
                /***************************************************************************************************/

                //***Arc clockwise to the destination (X,Z) with radius R.
                /***************************************************************************************************/
                case KEYWORD_ArcClockwiseToXZR:	//  ArcClockwiseToXZR(_x, _z, _r);
                {
                    //Show debug information on the “ListUsbDevices” window.
                    /***********************************************************************************************/
                    if (m_SettingsWindow_iChooseExecutionDisplayMode != DISPLAY_MODE_NEVER)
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

                    runProgram_ArcTo(KEYWORD_ArcClockwiseToXZR);
                    break;
                }

                //***Arc clockwise to the destination (Y,Z) around the center point (J,K).
                /***************************************************************************************************/
                case KEYWORD_ArcClockwiseToYZJK:	//  ArcClockwiseToYZJK(_y, _z, _j, _k);
                {
                    //Show debug information on the “ListUsbDevices” window.
                    /***********************************************************************************************/
                    if (m_SettingsWindow_iChooseExecutionDisplayMode != DISPLAY_MODE_NEVER)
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

                    runProgram_ArcTo(KEYWORD_ArcClockwiseToYZJK);
                    break;
                }
                /***************************************************************************************************/

                //***Arc clockwise to the destination (Y,Z) with radius R.
                /***************************************************************************************************/
                case KEYWORD_ArcClockwiseToYZR:	//  ArcClockwiseToYZR(_y, _z, _r);
                {
                    //Show debug information on the “ListUsbDevices” window.
                    /***********************************************************************************************/
                    if (m_SettingsWindow_iChooseExecutionDisplayMode != DISPLAY_MODE_NEVER)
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

                    runProgram_ArcTo(KEYWORD_ArcClockwiseToYZR);
                    break;
                }
                /***************************************************************************************************/

                //***Arc counterclockwise to the destination (X,Y) around the center point (I,J).
                /***************************************************************************************************/
                case KEYWORD_ArcCounterclockwiseToXYIJ:	//  ArcCounterclockwiseToXYIJ(_x, _y, _i, _j);
                {
                    //Show debug information on the “ListUsbDevices” window.
                    /***********************************************************************************************/
                    if (m_SettingsWindow_iChooseExecutionDisplayMode != DISPLAY_MODE_NEVER)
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

                    runProgram_ArcTo(KEYWORD_ArcCounterclockwiseToXYIJ);
                    break;
                }
                /***************************************************************************************************/

                //***Arc counterclockwise to the destination (X,Y) with radius R.
                /***************************************************************************************************/
                case KEYWORD_ArcCounterclockwiseToXYR:	//  ArcCounterclockwiseToXYR(_x, _y, _r);
                {
                    //Show debug information on the “ListUsbDevices” window.
                    /***********************************************************************************************/
                    if (m_SettingsWindow_iChooseExecutionDisplayMode != DISPLAY_MODE_NEVER)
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

                                        m_TextView_ListUsbDevices.setText("RUN ArcCounterclockwiseToXYR(");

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

                    runProgram_ArcTo(KEYWORD_ArcCounterclockwiseToXYR);
                    break;
                }
                /***************************************************************************************************/

                //***Arc counterclockwise to the destination (X,Z) around the center point (I,K).
                /***************************************************************************************************/
                case KEYWORD_ArcCounterclockwiseToXZIK:	//  ArcCounterclockwiseToXZIK(_x, _z, _i, _k);
                {
                    //Show debug information on the “ListUsbDevices” window.
                    /***********************************************************************************************/
                    if (m_SettingsWindow_iChooseExecutionDisplayMode != DISPLAY_MODE_NEVER)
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

                    runProgram_ArcTo(KEYWORD_ArcCounterclockwiseToXZIK);
                    break;
                }
                /***************************************************************************************************/

                //***Arc counterclockwise to the destination (X,Z) with radius R.
                /***************************************************************************************************/
                case KEYWORD_ArcCounterclockwiseToXZR:	//  ArcCounterclockwiseToXZR(_x, _z, _r);
                {
                    //Show debug information on the “ListUsbDevices” window.
                    /***********************************************************************************************/
                    if (m_SettingsWindow_iChooseExecutionDisplayMode != DISPLAY_MODE_NEVER)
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

                    runProgram_ArcTo(KEYWORD_ArcCounterclockwiseToXZR);
                    break;
                }
                /***************************************************************************************************/

                //***Arc counterclockwise to the destination (Y,Z) around the center point (J,K).
                /***************************************************************************************************/
                case KEYWORD_ArcCounterclockwiseToYZJK:	//  ArcCounterclockwiseToYZJK(_y, _z, _j, _k);
                {
                    //Show debug information on the “ListUsbDevices” window.
                    /***********************************************************************************************/
                    if (m_SettingsWindow_iChooseExecutionDisplayMode != DISPLAY_MODE_NEVER)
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

                    runProgram_ArcTo(KEYWORD_ArcCounterclockwiseToYZJK);
                    break;
                }
                /***************************************************************************************************/

                //***Arc counterclockwise to the destination (Y,Z) with radius R.
                /***************************************************************************************************/
                case KEYWORD_ArcCounterclockwiseToYZR:    //  ArcCounterclockwiseToYZR(_y, _z, _r);
                {
                    //Show debug information on the “ListUsbDevices” window.
                    /***********************************************************************************************/
                    if (m_SettingsWindow_iChooseExecutionDisplayMode != DISPLAY_MODE_NEVER)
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

                    runProgram_ArcTo(KEYWORD_ArcCounterclockwiseToYZR);
                    break;
                }
                /***************************************************************************************************/

                //**********************************************************
                //Circle instructions
                //***Complete circle clockwise around the center point (I,J).
                /***************************************************************************************************/
                case KEYWORD_CircleClockwiseIJ:	//CircleClockwiseIJ(_i, _j);
                {
                    //Show debug information on the “ListUsbDevices” window.
                    /***********************************************************************************************/
                    if (m_SettingsWindow_iChooseExecutionDisplayMode != DISPLAY_MODE_NEVER)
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

                    runProgram_ArcTo(KEYWORD_CircleClockwiseIJ);
                    break;
                }
                /***************************************************************************************************/

                //***Complete circle clockwise around the center point (I,K).
                /***************************************************************************************************/
                case KEYWORD_CircleClockwiseIK:	//CircleClockwiseIK(_i, _k);
                {
                    //Show debug information on the “ListUsbDevices” window.
                    /***********************************************************************************************/
                    if (m_SettingsWindow_iChooseExecutionDisplayMode != DISPLAY_MODE_NEVER)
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

                    runProgram_ArcTo(KEYWORD_CircleClockwiseIK);
                    break;
                }
                /***************************************************************************************************/

                //***Complete circle clockwise around the center point (J,K).
                /***************************************************************************************************/
                case KEYWORD_CircleClockwiseJK:	//CircleClockwiseJK(_j, _k);
                {
                    //Show debug information on the “ListUsbDevices” window.
                    /***********************************************************************************************/
                    if (m_SettingsWindow_iChooseExecutionDisplayMode != DISPLAY_MODE_NEVER)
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

                    runProgram_ArcTo(KEYWORD_CircleClockwiseJK);
                    break;
                }
                /***************************************************************************************************/

                //***Complete circle counterclockwise around the center point (I,J).
                /***************************************************************************************************/
                case KEYWORD_CircleCounterclockwiseIJ:	//CircleCounterclockwiseIJ(_i, _j);
                {
                    //Show debug information on the “ListUsbDevices” window.
                    /***********************************************************************************************/
                    if (m_SettingsWindow_iChooseExecutionDisplayMode != DISPLAY_MODE_NEVER)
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

                    runProgram_ArcTo(KEYWORD_CircleCounterclockwiseIJ);
                    break;
                }
                /***************************************************************************************************/

                //***Complete circle counterclockwise around the center point (I,K).
                /***************************************************************************************************/
                case KEYWORD_CircleCounterclockwiseIK:	//CircleCounterclockwiseIK(_i, _k);
                {
                    //Show debug information on the “ListUsbDevices” window.
                    /***********************************************************************************************/
                    if (m_SettingsWindow_iChooseExecutionDisplayMode != DISPLAY_MODE_NEVER)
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

                    runProgram_ArcTo(KEYWORD_CircleCounterclockwiseIK);
                    break;
                }
                /***************************************************************************************************/

                //***Complete circle counterclockwise around the center point (J,K).
                /***************************************************************************************************/
                case KEYWORD_CircleCounterclockwiseJK:	//CircleCounterclockwiseJK(_j, _k);
                {
                    //Show debug information on the “ListUsbDevices” window.
                    /***********************************************************************************************/
                    if (m_SettingsWindow_iChooseExecutionDisplayMode != DISPLAY_MODE_NEVER)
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

                    runProgram_ArcTo(KEYWORD_CircleCounterclockwiseJK);
                    break;
                }
                /***************************************************************************************************/

                //**********************************************************
                //Canned cycles instructions
                //***Cancel canned cycle.
                /***************************************************************************************************/
                case KEYWORD_CancelCannedCycle:
                {
                    // Cancelling stores the same value as case 72. After a cancel, the canned
                    // cycles retract to the R plane until case 71 runs.
                    m_Program_bCannedCycle_RetractToRFalse_RetractToOldZTrue = false;

                    if (m_SettingsWindow_iChooseExecutionDisplayMode != DISPLAY_MODE_NEVER)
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
                case KEYWORD_SetCannedCycleRetractToOldZ:
                {
                    // This is the only case that selects a retract to the old Z.
                    m_Program_bCannedCycle_RetractToRFalse_RetractToOldZTrue = true;

                    if (m_SettingsWindow_iChooseExecutionDisplayMode != DISPLAY_MODE_NEVER)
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
                case KEYWORD_SetCannedCycleRetractToR:
                {
                    // Same value as case 70.
                    m_Program_bCannedCycle_RetractToRFalse_RetractToOldZTrue = false;

                    if (m_SettingsWindow_iChooseExecutionDisplayMode != DISPLAY_MODE_NEVER)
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
                case KEYWORD_DrillXYZR:    //DrillXYZR(_x, _y, _z, _r);
                {
                    // runProgram_Drill receives only the instruction number. This record's
                    // parameters stay reachable through m_ProgramArrayInteger_PositionOld.
                    if (m_SettingsWindow_iChooseExecutionDisplayMode != DISPLAY_MODE_NEVER)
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
                    runProgram_Drill(KEYWORD_DrillXYZR);
                    break;
                }
                /***************************************************************************************************/

                //***Drill cycle repeated L times (X,Y,Z,R,L).
                /***************************************************************************************************/
                case KEYWORD_DrillXYZRL:    //DrillXYZRL(_x, _y, _z, _r, _l);
                {
                    if (m_SettingsWindow_iChooseExecutionDisplayMode != DISPLAY_MODE_NEVER)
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
                    runProgram_Drill(KEYWORD_DrillXYZRL);
                    break;
                }
                /***************************************************************************************************/

                //***Drill cycle with pause P at the bottom of the hole (X,Y,Z,R,P).
                /***************************************************************************************************/
                case KEYWORD_DrillWithPauseXYZRP:    //DrillWithPauseXYZRP(_x, _y, _z, _r, _p);
                {
                    if (m_SettingsWindow_iChooseExecutionDisplayMode != DISPLAY_MODE_NEVER)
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
                    runProgram_Drill(KEYWORD_DrillWithPauseXYZRP);
                    break;
                }
                /***************************************************************************************************/

                //***Drill cycle with pause P at the bottom of the hole, repeated L times (X,Y,Z,R,P,L).
                /***************************************************************************************************/
                case KEYWORD_DrillWithPauseXYZRPL:    //DrillWithPauseXYZRPL(_x, _y, _z, _r, _p, _l);
                {
                    if (m_SettingsWindow_iChooseExecutionDisplayMode != DISPLAY_MODE_NEVER)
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
                    runProgram_Drill(KEYWORD_DrillWithPauseXYZRPL);
                    break;
                }
                /***************************************************************************************************/

                //***Drill cycle with peck Q (X,Y,Z,R,Q).
                /***************************************************************************************************/
                case KEYWORD_DrillWithPeckXYZRQ:    //DrillWithPeckXYZRQ(_x, _y, _z, _r, _q);
                {
                    if (m_SettingsWindow_iChooseExecutionDisplayMode != DISPLAY_MODE_NEVER)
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
                    runProgram_Drill(KEYWORD_DrillWithPeckXYZRQ);
                    break;
                }
                /***************************************************************************************************/

                //***Drill cycle with peck Q, repeated L times (X,Y,Z,R,Q,L).
                /***************************************************************************************************/
                case KEYWORD_DrillWithPeckXYZRQL:    //DrillWithPeckXYZRQL(_x, _y, _z, _r, _q, _l);
                {
                    if (m_SettingsWindow_iChooseExecutionDisplayMode != DISPLAY_MODE_NEVER)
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
                    runProgram_Drill(KEYWORD_DrillWithPeckXYZRQL);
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
                if (m_SettingsWindow_iChooseExecutionDisplayMode != DISPLAY_MODE_NEVER)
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
                        MainActivity.this.removeDialog(idDialog_Text);
                        MainActivity.this.showDialog(idDialog_Text,oBundle_Args);
                    }
                });
                usbThreadWaitForUpdateScreenInformation();
            }
        }
    }

	/*
	 * Turns line moves (to XY, to Z, or to XYZ) into relative step counts, taking
	 * into account the coordinate mode, the unit mode and the active plane selection.
	 */
	/**
	 * These positions are in steps, since they are subtracted from step counts.
	 */
	/*	Run Mode Parameters of the G-CODE	*/
	// Current network absolute position in steps
	/**
	 * Kept in steps whatever unit is shown. Case 31 converts them only for display, and case 29
	 * sets all three to 0.
	 */
	//Position Absolute Instantaneous of the Stepper Motor X in steps (axis X).
	/**
	 * In millimetre display mode 1 these hold the last shown threshold per axis, not the exact
	 * position.
	 */
	private int m_iMoveTo_PositionAbsolute_X = 0;
	// Current network absolute position in steps
	//Position Absolute Instantaneous of the Stepper Motor Y in steps (axis Y).
	private int m_iMoveTo_PositionAbsolute_Y = 0;
	// Current network absolute position in steps
	//Position Absolute Instantaneous of the Stepper Motor Z in steps (axis Z).
	/**
	 * Z position in steps. The cycles read it right after each move to capture where Z ended up,
	 * so the relative retracts depend on every runProgram_LineTo* call keeping it current.
	 */
	private int m_iMoveTo_PositionAbsolute_Z = 0;

	private void runProgram_LineToXY(double l_dX, double l_dY, boolean l_bRapidLineToXYFalse_LineToXYTrue)
	{
		int iMoveToX = 0;
		int iMoveToY = 0;

		if (!m_Program_bCoordinates_StepsFalse_MillimetersTrue)
		{
			// Steps
			iMoveToX = (int)l_dX;
			iMoveToY = (int)l_dY;
		}
		else
		{
			// Millimeters
			iMoveToX = doConvertMillimetersToSteps_X(l_dX);
			iMoveToY = doConvertMillimetersToSteps_Y(l_dY);
		}

		// Absolute targets become relative by subtracting the current position. For example,
		// target X 500 at position 200 gives a move of 300. In relative mode the value passes
		// through unchanged.
		if (!m_Program_bCoordinates_AbsoluteXYZFalse_RelativeXYZTrue)
		{
			// Absolute XY mode
			iMoveToX -= m_iMoveTo_PositionAbsolute_X;
			iMoveToY -= m_iMoveTo_PositionAbsolute_Y;
		}

		// A Z of 0 leaves Z where it is.
		runProgram_LineToXYZ_RelativeInSteps(iMoveToX, iMoveToY, 0, l_bRapidLineToXYFalse_LineToXYTrue);
	}

	private void runProgram_LineToZ(double l_dZ, boolean l_bRapidLineToXYFalse_LineToXYTrue)
	{
		int iMoveToZ = 0;

		if (!m_Program_bCoordinates_StepsFalse_MillimetersTrue)
		{
			// Steps
			iMoveToZ = (int)l_dZ;
		}
		else
		{
			// Millimeters
			iMoveToZ = doConvertMillimetersToSteps_Z(l_dZ);
		}

		if (!m_Program_bCoordinates_AbsoluteXYZFalse_RelativeXYZTrue)
		{
			// Absolute Z mode
			iMoveToZ -= m_iMoveTo_PositionAbsolute_Z;
		}

		runProgram_LineToXYZ_RelativeInSteps(0, 0, iMoveToZ, l_bRapidLineToXYFalse_LineToXYTrue);
	}

	private void runProgram_LineToXYZ(int l_iKeyword, double l_dX, double l_dY, double l_dZ)
	{
		boolean bRapidLineToXYZFalse_LineToXYZTrue;
		int iMoveToX = 0;
		int iMoveToY = 0;
		int iMoveToZ = 0;

		switch (l_iKeyword)
		{
		case KEYWORD_RapidLineToXYZ: // '0': rapid move
			bRapidLineToXYZFalse_LineToXYZTrue = false;
			break;
		case KEYWORD_RapidLineToOrigin: // '1': move back to the absolute origin
			bRapidLineToXYZFalse_LineToXYZTrue = false;
			iMoveToX = -m_iMoveTo_PositionAbsolute_X;	// Relative
			iMoveToY = -m_iMoveTo_PositionAbsolute_Y;	// Relative
			iMoveToZ = -m_iMoveTo_PositionAbsolute_Z;	// Relative
			break;
		case KEYWORD_LineToXYZ: // '3': line move
			bRapidLineToXYZFalse_LineToXYZTrue = true;
			break;
		// Unknown keywords return without moving.
		default:
			return;
		}

		// Keyword 49 ignores the given coordinates and skips unit conversion and the absolute
		// offset, because the move is already the negated current position.
		if (l_iKeyword != KEYWORD_RapidLineToOrigin)
		{
			if (!m_Program_bCoordinates_StepsFalse_MillimetersTrue)
			{
				// Steps
				iMoveToX = (int)l_dX;
				iMoveToY = (int)l_dY;
				iMoveToZ = (int)l_dZ;
			}
			else
			{
				// Millimeters
				iMoveToX = doConvertMillimetersToSteps_X(l_dX);
				iMoveToY = doConvertMillimetersToSteps_Y(l_dY);
				iMoveToZ = doConvertMillimetersToSteps_Z(l_dZ);
			}

			if (!m_Program_bCoordinates_AbsoluteXYZFalse_RelativeXYZTrue)
			{
				// Absolute XYZ mode
				iMoveToX -= m_iMoveTo_PositionAbsolute_X;
				iMoveToY -= m_iMoveTo_PositionAbsolute_Y;
				iMoveToZ -= m_iMoveTo_PositionAbsolute_Z;
			}
		}

		// If not the default plane selection, then ignore the coordinate in the inactive plane
		if ((l_iKeyword == KEYWORD_LineToXYZ) &&
			(m_Program_iPlaneSelection_XYZ0_XY1_XZ2_YZ3 != 0))
		{
			// Plane zeroing applies only to keyword 51. It runs after the absolute offset, so the
			// ignored axis does not move at all.
			switch (m_Program_iPlaneSelection_XYZ0_XY1_XZ2_YZ3)
			{
				case 1:
					// If active plane along the XY axes, then ignore the Z coordinate
					iMoveToZ = 0;
					break;
				case 2:
					// If active plane along the XZ axes, then ignore the Y coordinate
					iMoveToY = 0;
					break;
				case 3:
					// If active plane along the YZ axes, then ignore the X coordinate
					iMoveToX = 0;
					break;
				// This resets the field itself, so the invalid selection does not reach later
				// moves.
				default:
					// If a different plane than that along the XY, XZ or YZ axes, then ignore the plane selection
					m_Program_iPlaneSelection_XYZ0_XY1_XZ2_YZ3 = 0;	// Default Plane XYZ
					break;
			}
		}

		runProgram_LineToXYZ_RelativeInSteps(iMoveToX, iMoveToY, iMoveToZ, bRapidLineToXYZFalse_LineToXYZTrue);
	}

	/**
	 * Runs G-code movement on a real or virtual CNC. The step code below never touches the views
	 * directly; every screen update is posted through runOnUiThread.
	 */

    /**
     * Hand-off slots read by UI runnables. They are written only just before a post.
     */
    private int m_iMoveTo_PositionRelative_X;
    private int m_iMoveTo_PositionRelative_Y;
    private int m_iMoveTo_PositionRelative_Z;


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
        if (m_SettingsWindow_iChooseExecutionDisplayMode != DISPLAY_MODE_NEVER) {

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
            if ((m_SettingsWindow_iChooseExecutionDisplayMode != DISPLAY_MODE_NEVER)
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
            if (m_iFlag_StatusRun == STATUS_RUN_PROGRAM_TERMINATE) {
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
                    if ((m_SettingsWindow_iChooseExecutionDisplayMode != DISPLAY_MODE_NEVER)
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
                    if ((m_SettingsWindow_iChooseExecutionDisplayMode != DISPLAY_MODE_NEVER)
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
                if ((m_SettingsWindow_iChooseExecutionDisplayMode != DISPLAY_MODE_NEVER)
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
                    if ((m_SettingsWindow_iChooseExecutionDisplayMode != DISPLAY_MODE_NEVER)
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
                    if ((m_SettingsWindow_iChooseExecutionDisplayMode != DISPLAY_MODE_NEVER)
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
                if ((m_SettingsWindow_iChooseExecutionDisplayMode != DISPLAY_MODE_NEVER)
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
                    if ((m_SettingsWindow_iChooseExecutionDisplayMode != DISPLAY_MODE_NEVER)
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
                    if ((m_SettingsWindow_iChooseExecutionDisplayMode != DISPLAY_MODE_NEVER)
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
                if ((m_SettingsWindow_iChooseExecutionDisplayMode != DISPLAY_MODE_NEVER)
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
            if ((m_SettingsWindow_iChooseExecutionDisplayMode != DISPLAY_MODE_NEVER)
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
        if ((m_SettingsWindow_iChooseExecutionDisplayMode != DISPLAY_MODE_NEVER)
                && (m_SettingsWindow_iChooseExecutionDisplayMode == DISPLAY_MODE_COMMAND)) {
            // The condition holds only in mode 2.
            modeCommandDisplayCoord();
        }

        //PRINT: End of movement
        if ((m_SettingsWindow_iChooseExecutionDisplayMode != DISPLAY_MODE_NEVER)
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
    private boolean ArcToCalculateIJUsingXYRadius(double dParams_InXYR_OutIJ[], int iConversionPlanes_XY0_XZ1_YZ2) {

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

            // The two axes of the plane: XY, XZ or YZ
            int iAxis1 = (iConversionPlanes_XY0_XZ1_YZ2 == 2) ? 2 : 1;
            int iAxis2 = (iConversionPlanes_XY0_XZ1_YZ2 == 0) ? 2 : 3;
            if (m_Program_bCoordinates_StepsFalse_MillimetersTrue == false) {

                // a.- Calculate XY to [STEPS]
                dCurrentPoint_X = doGetPositionAbsolute(iAxis1); //steps
                dCurrentPoint_Y = doGetPositionAbsolute(iAxis2); //steps
            } else {

                // b.- Calculate XY to [MILLIMETERS]
                dCurrentPoint_X = doConvertStepsToMillimeters(iAxis1,
                        doGetPositionAbsolute(iAxis1));//mm
                dCurrentPoint_Y = doConvertStepsToMillimeters(iAxis2,
                        doGetPositionAbsolute(iAxis2));//mm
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
        } else if (dResultDistance > (2.0 * Math.abs(dOperation_Point_R))) {

            //The distance between the two points is longer than the diameter:
            //scale the end point down to the diameter
            double dAdjacent_CatetusX = dOperation_Point_X;
            double dAdjacent_CatetusY = dOperation_Point_Y;
            if (dAdjacent_CatetusX != 0.0) {
                // Example: end offset (6, 8) with R = 2 has distance 10, which exceeds 4, so the
                // offset becomes (2.4, 3.2), of length 4.
                dAdjacent_CatetusX = (dOperation_Point_X * (2.0 * Math.abs(dOperation_Point_R))) / dResultDistance;
            }
            if (dAdjacent_CatetusY != 0.0) {
                dAdjacent_CatetusY = (dOperation_Point_Y * (2.0 * Math.abs(dOperation_Point_R))) / dResultDistance;
            }

            //Replace Values
            dOperation_Point_X = dAdjacent_CatetusX;
            dOperation_Point_Y = dAdjacent_CatetusY;
        }

        double dIJ_PositionX = 0.0;
        double dIJ_PositionY = 0.0;

        // The centre lies on the perpendicular bisector of the chord, at dDistanceToCenter from
        // its middle point. Example: end offset (6, 8) with R = 5 gives the middle point (3, 4)
        // and a distance 0, so the centre is (3, 4).
        dResultDistance = Math.hypot(dOperation_Point_X, dOperation_Point_Y);
        double dHalfChord = dResultDistance / 2.0;
        double dDistanceToCenter = Math.sqrt(Math.max(0.0, (dOperation_Point_R * dOperation_Point_R) - (dHalfChord * dHalfChord)));

        // The sign of the radius picks one of the two possible centres. R ≥ 0 takes the one on
        // the right of the way from the current point to the end, a clockwise arc of up to half
        // a circle; a negative R takes the one on the left.
        if (dOperation_Point_R < 0) {
            dDistanceToCenter = -dDistanceToCenter;
        }
        dIJ_PositionX = dOperation_Point_X / 2.0 + (dDistanceToCenter * dOperation_Point_Y) / dResultDistance;
        dIJ_PositionY = dOperation_Point_Y / 2.0 - (dDistanceToCenter * dOperation_Point_X) / dResultDistance;


        dParams_InXYR_OutIJ[0] = dIJ_PositionX;
        dParams_InXYR_OutIJ[1] = dIJ_PositionY;
        l_bReturnOperation = true;

        return l_bReturnOperation;
    }

    /**
     * For an arc given by its end point and radius in one plane (0 XY, 1 XZ, 2 YZ): fills the move
     * to the end and the centre offset, in steps, in that order. A counterclockwise arc of the
     * same radius turns around the other centre. Returns false where no centre is found.
     */
    private boolean ArcToRelativeStepsUsingRadius(int iConversionPlanes_XY0_XZ1_YZ2, boolean bClockwiseFalse_CounterclockwiseTrue, int iRelative_XYIJ[]) {
        int iAxis1 = (iConversionPlanes_XY0_XZ1_YZ2 == 2) ? 2 : 1;
        int iAxis2 = (iConversionPlanes_XY0_XZ1_YZ2 == 0) ? 2 : 3;
        int iPositionParameterR = m_ProgramArrayInteger_Buffer[m_ProgramArrayInteger_PositionOld + 2];
        double[] dParams_InXYR_OutIJ = new double[3];
        dParams_InXYR_OutIJ[0] = m_ProgramArrayDouble_Buffer[iPositionParameterR];
        dParams_InXYR_OutIJ[1] = m_ProgramArrayDouble_Buffer[iPositionParameterR + 1];
        dParams_InXYR_OutIJ[2] = bClockwiseFalse_CounterclockwiseTrue ? -m_ProgramArrayDouble_Buffer[iPositionParameterR + 2] : m_ProgramArrayDouble_Buffer[iPositionParameterR + 2];
        if (ArcToCalculateIJUsingXYRadius(dParams_InXYR_OutIJ, iConversionPlanes_XY0_XZ1_YZ2) == false) {
            return false;
        }
        for (int iCounter = 0; iCounter < 2; iCounter++) {
            int iAxis = (iCounter == 0) ? iAxis1 : iAxis2;
            int iEnd_Steps, iCenter_Steps;
            if (m_Program_bCoordinates_StepsFalse_MillimetersTrue == false) {
                iEnd_Steps = (int) m_ProgramArrayDouble_Buffer[iPositionParameterR + iCounter];
                iCenter_Steps = (int) dParams_InXYR_OutIJ[iCounter];
            } else {
                iEnd_Steps = doConvertMillimetersToSteps(iAxis, m_ProgramArrayDouble_Buffer[iPositionParameterR + iCounter]);
                iCenter_Steps = doConvertMillimetersToSteps(iAxis, dParams_InXYR_OutIJ[iCounter]);
            }
            if (m_Program_bCoordinates_AbsoluteXYZFalse_RelativeXYZTrue == false) {
                iEnd_Steps -= doGetPositionAbsolute(iAxis);
            }
            iRelative_XYIJ[iCounter] = iEnd_Steps;
            iRelative_XYIJ[iCounter + 2] = iCenter_Steps;
        }
        return true;
    }

    /** Position of axis 1 (X), 2 (Y) or 3 (Z) in steps. */
    private int doGetPositionAbsolute(int iAxisXYZ) {
        return (iAxisXYZ == 1) ? m_iMoveTo_PositionAbsolute_X : (iAxisXYZ == 2) ? m_iMoveTo_PositionAbsolute_Y : m_iMoveTo_PositionAbsolute_Z;
    }

    private int doConvertMillimetersToSteps(int iAxisXYZ, double dValue) {
        return (iAxisXYZ == 1) ? doConvertMillimetersToSteps_X(dValue) : (iAxisXYZ == 2) ? doConvertMillimetersToSteps_Y(dValue) : doConvertMillimetersToSteps_Z(dValue);
    }

    private double doConvertStepsToMillimeters(int iAxisXYZ, int iValue) {
        return (iAxisXYZ == 1) ? doConvertStepsToMillimeters_X(iValue) : (iAxisXYZ == 2) ? doConvertStepsToMillimeters_Y(iValue) : doConvertStepsToMillimeters_Z(iValue);
    }

	/**
	 * The arc routine reaches views only through runOnUiThread and the Activity reference in
	 * m_ActivityUI.
	 */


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

		case KEYWORD_ArcClockwiseToXYIJ: { // XY plane, clockwise, end point X,Y and center I,J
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

		case KEYWORD_ArcClockwiseToXYR: { // XY plane, clockwise, end point X,Y and radius R
			bClockwiseFalse_CounterclockwiseTrue = false;
			iConversionPlanes_XY0_XZ1_YZ2 = 0;
			int iPositionParameterXYR;
			int iPositionParameterX_Steps, iPositionParameterY_Steps, iPositionParameterI_Steps, iPositionParameterJ_Steps;
			iPositionParameterXYR = m_ProgramArrayInteger_Buffer[m_ProgramArrayInteger_PositionOld + 2];
			dParams_InXYR_OutIJ[0] = m_ProgramArrayDouble_Buffer[iPositionParameterXYR];
			dParams_InXYR_OutIJ[1] = m_ProgramArrayDouble_Buffer[iPositionParameterXYR + 1];
			dParams_InXYR_OutIJ[2] = m_ProgramArrayDouble_Buffer[iPositionParameterXYR + 2];
			// When no center can be found the command ends with no motion and no debug output.
			if (ArcToCalculateIJUsingXYRadius(dParams_InXYR_OutIJ, 0) == false) {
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

		case KEYWORD_ArcClockwiseToXZIK: { // XZ plane, clockwise, end point X,Z and center I,K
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

		case KEYWORD_ArcClockwiseToXZR: // XZ plane, clockwise, end point X,Z and radius R (after the switch)
			bClockwiseFalse_CounterclockwiseTrue = false;
			iConversionPlanes_XY0_XZ1_YZ2 = 1;
			break;

		case KEYWORD_ArcClockwiseToYZJK: { // YZ plane, clockwise, end point Y,Z and center J,K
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

		case KEYWORD_ArcClockwiseToYZR: // YZ plane, clockwise, end point Y,Z and radius R (after the switch)
			bClockwiseFalse_CounterclockwiseTrue = false;
			iConversionPlanes_XY0_XZ1_YZ2 = 2;
			break;

		case KEYWORD_ArcCounterclockwiseToXYIJ: { // XY plane, counterclockwise, end point X,Y and center I,J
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

		case KEYWORD_ArcCounterclockwiseToXYR: // XY plane, counterclockwise, end point X,Y and radius R (after the switch)
			bClockwiseFalse_CounterclockwiseTrue = true;
			iConversionPlanes_XY0_XZ1_YZ2 = 0;
			break;

		case KEYWORD_ArcCounterclockwiseToXZIK: { // XZ plane, counterclockwise, end point X,Z and center I,K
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

		case KEYWORD_ArcCounterclockwiseToXZR: // XZ plane, counterclockwise, end point X,Z and radius R (after the switch)
			bClockwiseFalse_CounterclockwiseTrue = true;
			iConversionPlanes_XY0_XZ1_YZ2 = 1;
			break;

		case KEYWORD_ArcCounterclockwiseToYZJK: { // YZ plane, counterclockwise, end point Y,Z and center J,K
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

		case KEYWORD_ArcCounterclockwiseToYZR: // YZ plane, counterclockwise, end point Y,Z and radius R (after the switch)
			bClockwiseFalse_CounterclockwiseTrue = true;
			iConversionPlanes_XY0_XZ1_YZ2 = 2;
			break;

		case KEYWORD_CircleClockwiseIJ: { // XY plane, clockwise full circle, center I,J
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

		case KEYWORD_CircleClockwiseIK: { // XZ plane, clockwise full circle, center I,K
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

		case KEYWORD_CircleClockwiseJK: { // YZ plane, clockwise full circle, center J,K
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

		case KEYWORD_CircleCounterclockwiseIJ: { // XY plane, counterclockwise full circle, center I,J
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

		case KEYWORD_CircleCounterclockwiseIK: { // XZ plane, counterclockwise full circle, center I,K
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

		case KEYWORD_CircleCounterclockwiseJK: { // YZ plane, counterclockwise full circle, center J,K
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

		// The radius forms other than 53 share one calculation of the end point and the centre
		if ((iKeyword >= KEYWORD_ArcClockwiseToXZR) && (iKeyword <= KEYWORD_ArcCounterclockwiseToYZR) && (iKeyword % 2 == 1)) {
			int[] iRelative_XYIJ = new int[4];
			if (ArcToRelativeStepsUsingRadius(iConversionPlanes_XY0_XZ1_YZ2, bClockwiseFalse_CounterclockwiseTrue, iRelative_XYIJ) == false) {
				return;
			}
			iRelativeX = iRelative_XYIJ[0];
			iRelativeY = iRelative_XYIJ[1];
			iRelativeI = iRelative_XYIJ[2];
			iRelativeJ = iRelative_XYIJ[3];
		}

		// display mode 3 shows nothing //
		if (m_SettingsWindow_iChooseExecutionDisplayMode != DISPLAY_MODE_NEVER) {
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

		if (m_SettingsWindow_iChooseExecutionDisplayMode != DISPLAY_MODE_NEVER) {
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

		if (m_SettingsWindow_iChooseExecutionDisplayMode != DISPLAY_MODE_NEVER) {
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
			if (m_iFlag_StatusRun == STATUS_RUN_PROGRAM_TERMINATE) {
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
					if (m_SettingsWindow_iChooseExecutionDisplayMode != DISPLAY_MODE_NEVER) {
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
					if (m_SettingsWindow_iChooseExecutionDisplayMode != DISPLAY_MODE_NEVER) {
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
					if (m_SettingsWindow_iChooseExecutionDisplayMode != DISPLAY_MODE_NEVER) {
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
					if (m_SettingsWindow_iChooseExecutionDisplayMode != DISPLAY_MODE_NEVER) {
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
					if (m_SettingsWindow_iChooseExecutionDisplayMode != DISPLAY_MODE_NEVER) {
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
					if (m_SettingsWindow_iChooseExecutionDisplayMode != DISPLAY_MODE_NEVER) {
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
					if (m_SettingsWindow_iChooseExecutionDisplayMode != DISPLAY_MODE_NEVER) {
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
					if (m_SettingsWindow_iChooseExecutionDisplayMode != DISPLAY_MODE_NEVER) {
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
						// counterclockwise tests at the axes are inclusive where the clockwise ones
						// are strict.
						iZoneTraceArc = 7;
						continue;
					}
					if (m_SettingsWindow_iChooseExecutionDisplayMode != DISPLAY_MODE_NEVER) {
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
					if (iNewY > iNewX) {
						iZoneTraceArc--;
						continue;
					}
					if (m_SettingsWindow_iChooseExecutionDisplayMode != DISPLAY_MODE_NEVER) {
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
					if (m_SettingsWindow_iChooseExecutionDisplayMode != DISPLAY_MODE_NEVER) {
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
					if (m_SettingsWindow_iChooseExecutionDisplayMode != DISPLAY_MODE_NEVER) {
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
					if (m_SettingsWindow_iChooseExecutionDisplayMode != DISPLAY_MODE_NEVER) {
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
					if (m_SettingsWindow_iChooseExecutionDisplayMode != DISPLAY_MODE_NEVER) {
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
					if (m_SettingsWindow_iChooseExecutionDisplayMode != DISPLAY_MODE_NEVER) {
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
					if (m_SettingsWindow_iChooseExecutionDisplayMode != DISPLAY_MODE_NEVER) {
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
					if (m_SettingsWindow_iChooseExecutionDisplayMode != DISPLAY_MODE_NEVER) {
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
					if (m_SettingsWindow_iChooseExecutionDisplayMode != DISPLAY_MODE_NEVER) {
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
				if (m_SettingsWindow_iChooseExecutionDisplayMode != DISPLAY_MODE_NEVER) {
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
					if (m_SettingsWindow_iChooseExecutionDisplayMode != DISPLAY_MODE_NEVER) {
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
					if (m_SettingsWindow_iChooseExecutionDisplayMode != DISPLAY_MODE_NEVER) {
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
				if (m_SettingsWindow_iChooseExecutionDisplayMode != DISPLAY_MODE_NEVER) {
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
					if (m_SettingsWindow_iChooseExecutionDisplayMode != DISPLAY_MODE_NEVER) {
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
					if (m_SettingsWindow_iChooseExecutionDisplayMode != DISPLAY_MODE_NEVER) {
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
				if (m_SettingsWindow_iChooseExecutionDisplayMode != DISPLAY_MODE_NEVER) {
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
			if (m_SettingsWindow_iChooseExecutionDisplayMode != DISPLAY_MODE_NEVER) {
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
		if (m_SettingsWindow_iChooseExecutionDisplayMode != DISPLAY_MODE_NEVER) {
			if (m_SettingsWindow_iChooseExecutionDisplayMode == DISPLAY_MODE_COMMAND) {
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

	}

	/**
	 * Activity that also implements Runnable. The drill cycles below sleep on their own thread and
	 * post every view change through runOnUiThread, so they must not run on the UI thread.
	 */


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
            case KEYWORD_DrillXYZR:	// G73 Drill Cycle DrillXYZR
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
            case KEYWORD_DrillXYZRL:	// G74 Drill Cycle DrillXYZRL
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
                    // R is counted from the Z before the cycle: a later pass that retracted to R is there
                    // already, and one that retracted to old Z goes to R again.
                    if ((iCounter == 1) || m_Program_bCannedCycle_RetractToRFalse_RetractToOldZTrue)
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
            case KEYWORD_DrillWithPauseXYZRP:	// G75 Drill Cycle DrillXYZRP, P=pause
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
                if (m_iFlag_StatusRun != STATUS_RUN_PROGRAM_TERMINATE) {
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
            case KEYWORD_DrillWithPauseXYZRPL:	// G76 Drill Cycle DrillXYZRPL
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
                    // R is counted from the Z before the cycle: a later pass that retracted to R is there
                    // already, and one that retracted to old Z goes to R again.
                    if ((iCounter == 1) || m_Program_bCannedCycle_RetractToRFalse_RetractToOldZTrue)
                        runProgram_LineToZ(dPosR, false);
                    iPositionAbsoluteRInSteps = m_iMoveTo_PositionAbsolute_Z;
                    // Drill .. Z to Z
                    runProgram_LineToZ(dPosZ, true);
                    iPositionAbsoluteEndZInSteps = m_iMoveTo_PositionAbsolute_Z;
                    // Stop-run ?
                    if (m_iFlag_StatusRun == STATUS_RUN_PROGRAM_TERMINATE) {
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
            case KEYWORD_DrillWithPeckXYZRQ:	// G77 Drill Cycle DrillWithPeckXYZRQ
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
            case KEYWORD_DrillWithPeckXYZRQL:	// G78 Drill Cycle DrillWithPeckXYZRQL, L repetition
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
                        // R is counted from the Z before the cycle: a later pass that retracted to R is there
                        // already, and one that retracted to old Z goes to R again.
                        if ((iCounter == 1) || m_Program_bCannedCycle_RetractToRFalse_RetractToOldZTrue)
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
                        // R is counted from the Z before the cycle: a later pass that retracted to R is there
                        // already, and one that retracted to old Z goes to R again.
                        if ((iCounter == 1) || m_Program_bCannedCycle_RetractToRFalse_RetractToOldZTrue)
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

	/**
	 * Holds the G-code parser state and the parser that turns program text into instructions.
	 */

    /**
     * This line range is passed with every instruction the parser adds.
     */
    private int m_textProgram_LineNextTokenIni;
    private int m_textProgram_LineNextTokenEnd;
	
    /**
     * PosNextToken is the index of the next unread byte. LineNextToken counts the line breaks
     * consumed so far, including those inside parenthesised comments.
     */
    /**
     * This is taken from m_TextProgram at the start of each parse.
     */
    private int m_textProgram_Length;

    private boolean m_TextProgram_SintaxOk;
    /**
     * Value of the last token 9 returned by gCode_getNextToken. Read it before fetching another
     * token.
     */
    /**
     * Value of the latest NUMBER token, with its sign already applied.
     */
    /**
     * This holds the value of the last number read through gCodeScript_getNextTokenNumber. The
     * parser reads it right after each such call.
     */
    /**
     * Numeric value of the most recent number token. Case 7 below flips its sign.
     */
    private double m_TextProgram_TokenNumberValue;
    private int m_ProgramArrayDouble_Length;
    /**
     * Stays -1 until the first G0, G1, G2, G3, G81, G82 or G83 of a parse.
     */
    private int m_Program_iCurrentModalGCode;


	/*
	 * Parses m_TextProgram token by token and turns its G, M and parameter words into
	 * program instructions. Unsupported codes are collected in m_strWarningsSintaxOk.
	 */
	protected boolean gCode_sintaxParser() {
		
		// Returns true when the end of text is reached with every word valid, and false at the
		// first invalid word. m_TextProgram must not be null, since its length is read. Each call
		// resets the warnings, the instruction array lengths, the modal code to -1, XYZ handling
		// to absolute and the plane to 0. The arc centre flag is left as it was. Position tracking
		// starts at 0, 0, 0.
		int iToken;
		double dAbsoluteCoordinateX=0, dAbsoluteCoordinateY=0, dAbsoluteCoordinateZ=0;
		double dNumberParamX=0, dNumberParamY=0, dNumberParamZ=0;
		double dNumberParamI=0, dNumberParamJ=0, dNumberParamK=0;
		double dNumberParamR=0;
		// L starts at 1, but it is only sent when an L word in the block set bCoordinateL.
		double dNumberParamL=1;
		double dNumberParamP=0;
		double dNumberParamQ=0;

		boolean bCoordinateX, bCoordinateY, bCoordinateZ;
		boolean bCoordinateI, bCoordinateJ, bCoordinateK;
		boolean bCoordinateR;
		int iSpindleSpeed;
		boolean bNotGetNextToken=false;
		int iLastToken=0;
		boolean bUseCurrentModalGCode=false;
		double dSpindleSpeedRPM;
		String message;

		boolean bCoordinateL;
		int iParamL;

		m_textProgram_PosNextToken=0;
		m_textProgram_LineNextToken=0;
		m_TextProgram_PosErrorSintax=0;
		m_textProgram_LineErrorSintax=0;
		m_TextProgram_SintaxOk=true;
		m_iNumWarningsSintaxOk=0;
		m_strWarningsSintaxOk="";

		m_textProgram_Length= m_TextProgram.length();
		
		m_ProgramArrayInteger_Length=0;
		m_ProgramArrayDouble_Length=0;

		m_ProgramArrayInteger_Position=0;
		
		m_Program_iCurrentModalGCode=-1;
        m_Program_bCoordinates_AbsoluteXYZFalse_RelativeXYZTrue=false;
        m_Program_iPlaneSelection_XYZ0_XY1_XZ2_YZ3=0;

		iToken=KEYWORD_Null;
		
		while(iToken!=KEYWORD_LastProgramLine) {
			if(bNotGetNextToken) {
				bNotGetNextToken=false;
			}
			else {
				iToken=gCode_getNextToken();
			}
			// Token 1 fails the parse and token 2 accepts it.
			if(iToken==KEYWORD_Error) return(false);
			else if(iToken==KEYWORD_LastProgramLine) return(true);
			switch(iToken) {
				// An empty line, or the end of a block already handled, needs no action.
				case KEYWORD_NewLine:
				break;
				
				// The number must be a non-negative whole value. It is checked only and not
				// stored.
				case KEYWORD_GCode_N:
					iToken=gCode_getNextToken();
					if(iToken!=KEYWORD_Number) return(false);
					dSpindleSpeedRPM=m_TextProgram_TokenNumberValue;
					if(dSpindleSpeedRPM<0) return(false);
					iSpindleSpeed=(int)dSpindleSpeedRPM;
					if(dSpindleSpeedRPM!=(double)iSpindleSpeed) return(false);
				break;
				
				case KEYWORD_GCode_G:

					// A block that starts with a coordinate repeats the current modal G code
					if(bUseCurrentModalGCode) {
						// When a motion code is replayed before any has been seen,
						// m_Program_iCurrentModalGCode is still -1. The negative check below then
						// returns false, so a program that opens with a bare coordinate fails the
						// parse.
						iToken=KEYWORD_Number;
						dSpindleSpeedRPM=(double)m_Program_iCurrentModalGCode;
					}
					else {
						iToken=gCode_getNextToken();
						if(iToken!=KEYWORD_Number) return(false);
						dSpindleSpeedRPM=m_TextProgram_TokenNumberValue;
					}
					if(dSpindleSpeedRPM<0) return(false);
					iSpindleSpeed=(int)dSpindleSpeedRPM;
					// Only whole codes, and fractional codes whose integer part is 90 or 91, reach
					// the switch. Any other fraction, for example G64.1, is recorded as a warning
					// and parsing goes on with the next token. The cast truncates, so G90.1
					// arrives as case 90 with the full value still in dSpindleSpeedRPM.
					if((dSpindleSpeedRPM!=(double)iSpindleSpeed) && (iSpindleSpeed!=90) && (iSpindleSpeed!=91)) {
						if(dSpindleSpeedRPM!=(double)iSpindleSpeed) {

							message = String.format(Locale.US, "G%f", dSpindleSpeedRPM);

							// This trims the trailing zeros that %f always prints, and it never
							// goes below the first character. For G64.1 the format gives
							// "G64.100000", the loop stops at the '1', and the warning text
							// becomes "G64.1 ". Locale.US keeps the decimal separator a '.' on
							// every device locale.
							iParamL = message.getBytes().length-1;
							while(true) {
								if((iParamL<=0) || (message.getBytes()[iParamL]!=(byte)'0')) {
									break;
								}
								iParamL--;
							}
							message = message.substring(0, iParamL + 1) + " ";

						}
						else {
							message = String.format("G%d ", iSpindleSpeed);
						}

						// Each distinct code appears once in the warning text, but the counter
						// below grows on every occurrence. Three G64.1 words give "G64.1 " and a
						// count of 3.
						if(!m_strWarningsSintaxOk.contains(message)) {
							m_strWarningsSintaxOk = m_strWarningsSintaxOk + message;
						}

						m_iNumWarningsSintaxOk++;
						// The value token has already been consumed here and nothing is emitted
						// for this word.
						continue;
					}

					switch(iSpindleSpeed) {
						case 0:		// G0 Rapid positioning
							m_Program_iCurrentModalGCode=iSpindleSpeed;
							// In absolute mode the parameters start at the last tracked position,
							// so axes missing from the block keep their value. In relative mode
							// they start at zero, so missing axes do not move. For example, from
							// X10 in absolute mode, "G0 Y5" sends X10 Y5 with Z unchanged.
							if(!m_Program_bCoordinates_AbsoluteXYZFalse_RelativeXYZTrue) {
								dNumberParamX=dAbsoluteCoordinateX;
								dNumberParamY=dAbsoluteCoordinateY;
								dNumberParamZ=dAbsoluteCoordinateZ;
							}
							else {
								dNumberParamX=0;
								dNumberParamY=0;
								dNumberParamZ=0;
							}

							if(bUseCurrentModalGCode) {
								iToken=iLastToken;
								bUseCurrentModalGCode=false;
							}
							else {
								iToken = gCode_getNextToken();
							}
							// Parameters are read until end of line (10) or end of text (2). Every
							// parameter word must be followed by token 9, otherwise the parse
							// fails.
							while((iToken != KEYWORD_NewLine) && (iToken != KEYWORD_LastProgramLine)) {
								switch(iToken) {
									case KEYWORD_GCode_X:
										iToken=gCode_getNextToken();
										if(iToken != KEYWORD_Number) return(false);
										dNumberParamX=m_TextProgram_TokenNumberValue;
										break;
									case KEYWORD_GCode_Y:
										iToken=gCode_getNextToken();
										if(iToken != KEYWORD_Number) return(false);
										dNumberParamY=m_TextProgram_TokenNumberValue;
										break;
									case KEYWORD_GCode_Z:
										iToken=gCode_getNextToken();
										if(iToken != KEYWORD_Number) return(false);
										dNumberParamZ=m_TextProgram_TokenNumberValue;
										break;
									// A fraction is truncated and anything above 100 is clamped,
									// so 37.9 sends 37 and 150 sends 100. A negative value fails
									// the parse.
									case KEYWORD_GCode_F:
										iToken=gCode_getNextToken();
										if(iToken != KEYWORD_Number) return(false);
										dSpindleSpeedRPM=m_TextProgram_TokenNumberValue;
										if(dSpindleSpeedRPM<0) return(false);
										iSpindleSpeed=(int) dSpindleSpeedRPM;
										if(iSpindleSpeed>100) iSpindleSpeed=100;
										addInstruction(KEYWORD_SetRapidFeedSpeed, iSpindleSpeed, m_textProgram_LineNextTokenIni, m_textProgram_LineNextTokenEnd);
										break;
									case KEYWORD_GCode_S:
										iToken=gCode_getNextToken();
										if(iToken != KEYWORD_Number) return(false);
										dSpindleSpeedRPM=m_TextProgram_TokenNumberValue;
										if(dSpindleSpeedRPM<0) return(false);
										iSpindleSpeed=(int) dSpindleSpeedRPM;
										if(iSpindleSpeed>100) iSpindleSpeed=100;
										addInstruction(KEYWORD_SetRotationSpeed, iSpindleSpeed, m_textProgram_LineNextTokenIni, m_textProgram_LineNextTokenEnd);
										break;
									default:
										return(false);
								}
								// A G, M, 28 or 27 token on the same line ends this command's
								// parameters. bNotGetNextToken makes the outer loop dispatch that
								// token instead of reading past it.
								iToken=gCode_getNextToken();
								if(	(iToken == KEYWORD_GCode_G) ||
											(iToken == KEYWORD_GCode_M) ||
											(iToken == KEYWORD_GCode_H) ||
											(iToken == KEYWORD_GCode_T)) {
									bNotGetNextToken = true;
									break;
								}
							}
							// The tracked position is updated before emitting, so the next
							// absolute-mode block in this call fills missing axes from it.
							// Relative moves accumulate: two relative X2 moves from X0 leave the
							// tracked X at 4.
							if(!m_Program_bCoordinates_AbsoluteXYZFalse_RelativeXYZTrue) {
								dAbsoluteCoordinateX=dNumberParamX;
								dAbsoluteCoordinateY=dNumberParamY;
								dAbsoluteCoordinateZ=dNumberParamZ;
							}
							else {
								dAbsoluteCoordinateX+=dNumberParamX;
								dAbsoluteCoordinateY+=dNumberParamY;
								dAbsoluteCoordinateZ+=dNumberParamZ;
							}

							// The values sent are the absolute target in absolute mode and the
							// offsets in relative mode.
							addInstruction(KEYWORD_RapidLineToXYZ, dNumberParamX, dNumberParamY, dNumberParamZ, m_textProgram_LineNextTokenIni, m_textProgram_LineNextTokenEnd);
							break;
						
						case 1:		// G1 Linear motion
							m_Program_iCurrentModalGCode=iSpindleSpeed;
							if(!m_Program_bCoordinates_AbsoluteXYZFalse_RelativeXYZTrue) {
								dNumberParamX=dAbsoluteCoordinateX;
								dNumberParamY=dAbsoluteCoordinateY;
								dNumberParamZ=dAbsoluteCoordinateZ;
							}
							else {
								dNumberParamX=0;
								dNumberParamY=0;
								dNumberParamZ=0;
							}

							if(bUseCurrentModalGCode) {
								iToken=iLastToken;
								bUseCurrentModalGCode=false;
							}
							else {
								iToken = gCode_getNextToken();
							}
							while((iToken != KEYWORD_NewLine) && (iToken != KEYWORD_LastProgramLine)) {
								switch(iToken) {
									case KEYWORD_GCode_X:
										iToken=gCode_getNextToken();
										if(iToken != KEYWORD_Number) return(false);
										dNumberParamX=m_TextProgram_TokenNumberValue;
										break;
									case KEYWORD_GCode_Y:
										iToken=gCode_getNextToken();
										if(iToken != KEYWORD_Number) return(false);
										dNumberParamY=m_TextProgram_TokenNumberValue;
										break;
									case KEYWORD_GCode_Z:
										iToken=gCode_getNextToken();
										if(iToken != KEYWORD_Number) return(false);
										dNumberParamZ=m_TextProgram_TokenNumberValue;
										break;
									case KEYWORD_GCode_F:
										iToken=gCode_getNextToken();
										if(iToken != KEYWORD_Number) return(false);
										dSpindleSpeedRPM=m_TextProgram_TokenNumberValue;
										if(dSpindleSpeedRPM<0) return(false);
										iSpindleSpeed=(int) dSpindleSpeedRPM;
										if(iSpindleSpeed>100) iSpindleSpeed=100;
										addInstruction(KEYWORD_SetFeedSpeed, iSpindleSpeed, m_textProgram_LineNextTokenIni, m_textProgram_LineNextTokenEnd);
										break;
									case KEYWORD_GCode_S:
										iToken=gCode_getNextToken();
										if(iToken != KEYWORD_Number) return(false);
										dSpindleSpeedRPM=m_TextProgram_TokenNumberValue;
										if(dSpindleSpeedRPM<0) return(false);
										iSpindleSpeed=(int) dSpindleSpeedRPM;
										if(iSpindleSpeed>100) iSpindleSpeed=100;
										addInstruction(KEYWORD_SetRotationSpeed, iSpindleSpeed, m_textProgram_LineNextTokenIni, m_textProgram_LineNextTokenEnd);
										break;
									default:
										return(false);
								}

								iToken=gCode_getNextToken();
								if(	(iToken == KEYWORD_GCode_G) ||
											(iToken == KEYWORD_GCode_M) ||
											(iToken == KEYWORD_GCode_H) ||
											(iToken == KEYWORD_GCode_T)) {
									bNotGetNextToken = true;
									break;
								}
							}
							if(!m_Program_bCoordinates_AbsoluteXYZFalse_RelativeXYZTrue) {
								dAbsoluteCoordinateX=dNumberParamX;
								dAbsoluteCoordinateY=dNumberParamY;
								dAbsoluteCoordinateZ=dNumberParamZ;
							}
							else {
								dAbsoluteCoordinateX+=dNumberParamX;
								dAbsoluteCoordinateY+=dNumberParamY;
								dAbsoluteCoordinateZ+=dNumberParamZ;
							}

							addInstruction(KEYWORD_LineToXYZ, dNumberParamX, dNumberParamY, dNumberParamZ, m_textProgram_LineNextTokenIni, m_textProgram_LineNextTokenEnd);
							break;
						
						case 2:		// G2 Circular motion clockwise
						case 3:		// G3 Circular motion counterclockwise
								
							// iSpindleSpeed may be overwritten while reading the parameters,
							// so the arc direction is taken from m_Program_iCurrentModalGCode
							m_Program_iCurrentModalGCode=iSpindleSpeed;
							if(!m_Program_bCoordinates_AbsoluteXYZFalse_RelativeXYZTrue) {
								dNumberParamX=dAbsoluteCoordinateX;
								dNumberParamY=dAbsoluteCoordinateY;
								dNumberParamZ=dAbsoluteCoordinateZ;
							}
							else {
								dNumberParamX=0;
								dNumberParamY=0;
								dNumberParamZ=0;
							}

							// These flags record which words this block gave, and they choose both
							// the arc plane and the instruction. I, J, K and R restart at zero in
							// every arc block.
							bCoordinateX = false;
							bCoordinateY = false;
							bCoordinateZ = false;
							bCoordinateI = false;
							bCoordinateJ = false;
							bCoordinateK = false;
							bCoordinateR = false;

							dNumberParamI=0;
							dNumberParamJ=0;
							dNumberParamK=0;
							dNumberParamR=0;

							if(bUseCurrentModalGCode) {
								iToken=iLastToken;
								bUseCurrentModalGCode=false;
							}
							else {
								iToken = gCode_getNextToken();
							}
							while((iToken != KEYWORD_NewLine) && (iToken != KEYWORD_LastProgramLine)) {
								switch(iToken) {
									case KEYWORD_GCode_X:
										iToken=gCode_getNextToken();
										if(iToken != KEYWORD_Number) return(false);
										dNumberParamX=m_TextProgram_TokenNumberValue;
										bCoordinateX=true;
										break;
									case KEYWORD_GCode_Y:
										iToken=gCode_getNextToken();
										if(iToken != KEYWORD_Number) return(false);
										dNumberParamY=m_TextProgram_TokenNumberValue;
										bCoordinateY=true;
										break;
									case KEYWORD_GCode_Z:
										iToken=gCode_getNextToken();
										if(iToken != KEYWORD_Number) return(false);
										dNumberParamZ=m_TextProgram_TokenNumberValue;
										bCoordinateZ=true;
										break;
									case KEYWORD_GCode_R:
										iToken=gCode_getNextToken();
										if(iToken != KEYWORD_Number) return(false);
										dNumberParamR=m_TextProgram_TokenNumberValue;
										bCoordinateR=true;
										break;
									case KEYWORD_GCode_I:
										iToken=gCode_getNextToken();
										if(iToken != KEYWORD_Number) return(false);
										dNumberParamI=m_TextProgram_TokenNumberValue;
										bCoordinateI=true;
										break;
									case KEYWORD_GCode_J:
										iToken=gCode_getNextToken();
										if(iToken != KEYWORD_Number) return(false);
										dNumberParamJ=m_TextProgram_TokenNumberValue;
										bCoordinateJ=true;
										break;
									case KEYWORD_GCode_K:
										iToken=gCode_getNextToken();
										if(iToken != KEYWORD_Number) return(false);
										dNumberParamK=m_TextProgram_TokenNumberValue;
										bCoordinateK=true;
										break;
									case KEYWORD_GCode_F:
										iToken=gCode_getNextToken();
										if(iToken != KEYWORD_Number) return(false);
										dSpindleSpeedRPM=m_TextProgram_TokenNumberValue;
										if(dSpindleSpeedRPM<0) return(false);
										iSpindleSpeed=(int) dSpindleSpeedRPM;
										if(iSpindleSpeed>100) iSpindleSpeed=100;
										addInstruction(KEYWORD_SetFeedSpeed, iSpindleSpeed, m_textProgram_LineNextTokenIni, m_textProgram_LineNextTokenEnd);
										break;
									case KEYWORD_GCode_S:
										iToken=gCode_getNextToken();
										if(iToken != KEYWORD_Number) return(false);
										dSpindleSpeedRPM=m_TextProgram_TokenNumberValue;
										if(dSpindleSpeedRPM<0) return(false);
										iSpindleSpeed=(int) dSpindleSpeedRPM;
										if(iSpindleSpeed>100) iSpindleSpeed=100;
										addInstruction(KEYWORD_SetRotationSpeed, iSpindleSpeed, m_textProgram_LineNextTokenIni, m_textProgram_LineNextTokenEnd);
										break;
									default:
										return(false);
								}

								iToken=gCode_getNextToken();
								if(	(iToken == KEYWORD_GCode_G) ||
											(iToken == KEYWORD_GCode_M) ||
											(iToken == KEYWORD_GCode_H) ||
											(iToken == KEYWORD_GCode_T)) {
									bNotGetNextToken = true;
									break;
								}
							}
							if(!m_Program_bCoordinates_AbsoluteXYZFalse_RelativeXYZTrue) {
								dAbsoluteCoordinateX=dNumberParamX;
								dAbsoluteCoordinateY=dNumberParamY;
								dAbsoluteCoordinateZ=dNumberParamZ;
							}
							else {
								dAbsoluteCoordinateX+=dNumberParamX;
								dAbsoluteCoordinateY+=dNumberParamY;
								dAbsoluteCoordinateZ+=dNumberParamZ;
							}

							// With R, two axis words name the plane directly (X+Y, X+Z or Y+Z),
							// and all three axes fail. With one axis the plane comes from the last
							// 17, 18 or 19 selection. Plane 0, the start state that case 20 also
							// sets, fails, and so does a block with no axis at all. For code 2 the
							// first instruction code of each pair is sent, for code 3 the second.
							if(bCoordinateR) {
								if(bCoordinateX) {
									if(bCoordinateY) {
										if(bCoordinateZ) return(false);
										addInstruction((m_Program_iCurrentModalGCode==2) ? KEYWORD_ArcClockwiseToXYR : KEYWORD_ArcCounterclockwiseToXYR, dNumberParamX, dNumberParamY, dNumberParamR, m_textProgram_LineNextTokenIni, m_textProgram_LineNextTokenEnd);
										break;
									}
									else if(bCoordinateZ) {
									addInstruction((m_Program_iCurrentModalGCode==2) ? KEYWORD_ArcClockwiseToXZR : KEYWORD_ArcCounterclockwiseToXZR, dNumberParamX, dNumberParamZ, dNumberParamR, m_textProgram_LineNextTokenIni, m_textProgram_LineNextTokenEnd);
										break;
								}
									else if(m_Program_iPlaneSelection_XYZ0_XY1_XZ2_YZ3 == 0) return(false);
									else if(m_Program_iPlaneSelection_XYZ0_XY1_XZ2_YZ3 == 1) {
										addInstruction((m_Program_iCurrentModalGCode==2) ? KEYWORD_ArcClockwiseToXYR : KEYWORD_ArcCounterclockwiseToXYR, dNumberParamX, dNumberParamY, dNumberParamR, m_textProgram_LineNextTokenIni, m_textProgram_LineNextTokenEnd);
										break;
								}
									else if(m_Program_iPlaneSelection_XYZ0_XY1_XZ2_YZ3 == 2) {
										addInstruction((m_Program_iCurrentModalGCode==2) ? KEYWORD_ArcClockwiseToXZR : KEYWORD_ArcCounterclockwiseToXZR, dNumberParamX, dNumberParamZ, dNumberParamR, m_textProgram_LineNextTokenIni, m_textProgram_LineNextTokenEnd);
										break;
								}
									else if(m_Program_iPlaneSelection_XYZ0_XY1_XZ2_YZ3 == 3) return(false);	// Plane selection YZ not acepted
									else return(false);
								}
								else if(bCoordinateY) {
									if(bCoordinateZ) {
									addInstruction((m_Program_iCurrentModalGCode==2) ? KEYWORD_ArcClockwiseToYZR : KEYWORD_ArcCounterclockwiseToYZR, dNumberParamY, dNumberParamZ, dNumberParamR, m_textProgram_LineNextTokenIni, m_textProgram_LineNextTokenEnd);
										break;
								}
									else if(m_Program_iPlaneSelection_XYZ0_XY1_XZ2_YZ3 == 0) return(false);
									else if(m_Program_iPlaneSelection_XYZ0_XY1_XZ2_YZ3 == 1) {
										addInstruction((m_Program_iCurrentModalGCode==2) ? KEYWORD_ArcClockwiseToXYR : KEYWORD_ArcCounterclockwiseToXYR, dNumberParamX, dNumberParamY, dNumberParamR, m_textProgram_LineNextTokenIni, m_textProgram_LineNextTokenEnd);
										break;
								}
									else if(m_Program_iPlaneSelection_XYZ0_XY1_XZ2_YZ3 == 2) return(false);	// Plane selection XZ not aceptes
									else if(m_Program_iPlaneSelection_XYZ0_XY1_XZ2_YZ3 == 3) {
										addInstruction((m_Program_iCurrentModalGCode==2) ? KEYWORD_ArcClockwiseToYZR : KEYWORD_ArcCounterclockwiseToYZR, dNumberParamY, dNumberParamZ, dNumberParamR, m_textProgram_LineNextTokenIni, m_textProgram_LineNextTokenEnd);
										break;
								}
									else return(false);
								}
								else if(bCoordinateZ) {
									if(m_Program_iPlaneSelection_XYZ0_XY1_XZ2_YZ3 == 0) return(false);
									else if(m_Program_iPlaneSelection_XYZ0_XY1_XZ2_YZ3 == 1) return(false);	// Plane selection XY not acepted
									else if(m_Program_iPlaneSelection_XYZ0_XY1_XZ2_YZ3 == 2) {
										addInstruction((m_Program_iCurrentModalGCode==2) ? KEYWORD_ArcClockwiseToXZR : KEYWORD_ArcCounterclockwiseToXZR, dNumberParamX, dNumberParamZ, dNumberParamR, m_textProgram_LineNextTokenIni, m_textProgram_LineNextTokenEnd);
										break;
								}
									else if(m_Program_iPlaneSelection_XYZ0_XY1_XZ2_YZ3 == 3) {
										addInstruction((m_Program_iCurrentModalGCode==2) ? KEYWORD_ArcClockwiseToYZR : KEYWORD_ArcCounterclockwiseToYZR, dNumberParamY, dNumberParamZ, dNumberParamR, m_textProgram_LineNextTokenIni, m_textProgram_LineNextTokenEnd);
										break;
								}
									else return(false);
								}
								else return(false);
							}
							else if(bCoordinateI) {
								if(bCoordinateJ) {
									if(bCoordinateK) return(false);
									addInstruction((m_Program_iCurrentModalGCode==2) ? KEYWORD_ArcClockwiseToXYIJ : KEYWORD_ArcCounterclockwiseToXYIJ, dNumberParamX, dNumberParamY, dNumberParamI, dNumberParamJ, m_textProgram_LineNextTokenIni, m_textProgram_LineNextTokenEnd);
									break;
								}
								else if(bCoordinateK) {
									addInstruction((m_Program_iCurrentModalGCode==2) ? KEYWORD_ArcClockwiseToXZIK : KEYWORD_ArcCounterclockwiseToXZIK, dNumberParamX, dNumberParamZ, dNumberParamI, dNumberParamK, m_textProgram_LineNextTokenIni, m_textProgram_LineNextTokenEnd);
									break;
								}
								else if(m_Program_iPlaneSelection_XYZ0_XY1_XZ2_YZ3 == 0) return(false);
								else if(m_Program_iPlaneSelection_XYZ0_XY1_XZ2_YZ3 == 1) {
									addInstruction((m_Program_iCurrentModalGCode==2) ? KEYWORD_ArcClockwiseToXYIJ : KEYWORD_ArcCounterclockwiseToXYIJ, dNumberParamX, dNumberParamY, dNumberParamI, dNumberParamJ, m_textProgram_LineNextTokenIni, m_textProgram_LineNextTokenEnd);
									break;
								}
								else if(m_Program_iPlaneSelection_XYZ0_XY1_XZ2_YZ3 == 2) {
									addInstruction((m_Program_iCurrentModalGCode==2) ? KEYWORD_ArcClockwiseToXZIK : KEYWORD_ArcCounterclockwiseToXZIK, dNumberParamX, dNumberParamZ, dNumberParamI, dNumberParamK, m_textProgram_LineNextTokenIni, m_textProgram_LineNextTokenEnd);
									break;
								}
								else if(m_Program_iPlaneSelection_XYZ0_XY1_XZ2_YZ3 == 3) return(false);	// Plane selection YZ not acepted
								else return(false);
							}
							else if(bCoordinateJ) {
								if(bCoordinateK) {
									addInstruction((m_Program_iCurrentModalGCode==2) ? KEYWORD_ArcClockwiseToYZJK : KEYWORD_ArcCounterclockwiseToYZJK, dNumberParamY, dNumberParamZ, dNumberParamJ, dNumberParamK, m_textProgram_LineNextTokenIni, m_textProgram_LineNextTokenEnd);
									break;
								}
								else if(m_Program_iPlaneSelection_XYZ0_XY1_XZ2_YZ3 == 0) return(false);
								else if(m_Program_iPlaneSelection_XYZ0_XY1_XZ2_YZ3 == 1) {
									addInstruction((m_Program_iCurrentModalGCode==2) ? KEYWORD_ArcClockwiseToXYIJ : KEYWORD_ArcCounterclockwiseToXYIJ, dNumberParamX, dNumberParamY, dNumberParamI, dNumberParamJ, m_textProgram_LineNextTokenIni, m_textProgram_LineNextTokenEnd);
									break;
								}
								else if(m_Program_iPlaneSelection_XYZ0_XY1_XZ2_YZ3 == 2) return(false);	// Plane selection XZ not aceptes
								else if(m_Program_iPlaneSelection_XYZ0_XY1_XZ2_YZ3 == 3) {
									addInstruction((m_Program_iCurrentModalGCode==2) ? KEYWORD_ArcClockwiseToYZJK : KEYWORD_ArcCounterclockwiseToYZJK, dNumberParamY, dNumberParamZ, dNumberParamJ, dNumberParamK, m_textProgram_LineNextTokenIni, m_textProgram_LineNextTokenEnd);
									break;
								}
								else return(false);
							}
							else if(bCoordinateK) {
								if(m_Program_iPlaneSelection_XYZ0_XY1_XZ2_YZ3 == 0) return(false);
								else if(m_Program_iPlaneSelection_XYZ0_XY1_XZ2_YZ3 == 1) return(false);	// Plane selection XY not acepted
								else if(m_Program_iPlaneSelection_XYZ0_XY1_XZ2_YZ3 == 2) {
									addInstruction((m_Program_iCurrentModalGCode==2) ? KEYWORD_ArcClockwiseToXZIK : KEYWORD_ArcCounterclockwiseToXZIK, dNumberParamX, dNumberParamZ, dNumberParamI, dNumberParamK, m_textProgram_LineNextTokenIni, m_textProgram_LineNextTokenEnd);
									break;
								}
								else if(m_Program_iPlaneSelection_XYZ0_XY1_XZ2_YZ3 == 3) {
									addInstruction((m_Program_iCurrentModalGCode==2) ? KEYWORD_ArcClockwiseToYZJK : KEYWORD_ArcCounterclockwiseToYZJK, dNumberParamY, dNumberParamZ, dNumberParamJ, dNumberParamK, m_textProgram_LineNextTokenIni, m_textProgram_LineNextTokenEnd);
									break;
								}
								else return(false);
							}
							else return(false);

						// Every branch of the arc case above ends in break or return, so control
						// never falls into G4. The P word must directly follow G4. Its value is
						// truncated to whole seconds before scaling to milliseconds, so P2.7 sends
						// 2000 and P0.5 sends 0. A negative value fails.
						case 4:		// G4 P(sec) Dwell
							iToken=gCode_getNextToken();
							if(iToken != KEYWORD_GCode_P) return(false);
							iToken=gCode_getNextToken();
							if(iToken != KEYWORD_Number) return(false);
							dSpindleSpeedRPM=m_TextProgram_TokenNumberValue;
							if(dSpindleSpeedRPM<0) return(false);
							iSpindleSpeed=(int)dSpindleSpeedRPM;
							iSpindleSpeed=iSpindleSpeed*1000;
							addInstruction(KEYWORD_Pause_Time, iSpindleSpeed, m_textProgram_LineNextTokenIni, m_textProgram_LineNextTokenEnd);
							break;
						
						// 17, 18 and 19 set the plane used by arcs that give a single axis or
						// centre word. 20 sets it back to 0, where such arcs fail.
						case 17:
							m_Program_iPlaneSelection_XYZ0_XY1_XZ2_YZ3=1;
							addInstruction(KEYWORD_SetPlaneSelectionXY, 0, m_textProgram_LineNextTokenIni, m_textProgram_LineNextTokenEnd);
							break;
						case 18:
							m_Program_iPlaneSelection_XYZ0_XY1_XZ2_YZ3=2;
							addInstruction(KEYWORD_SetPlaneSelectionXZ, 0, m_textProgram_LineNextTokenIni, m_textProgram_LineNextTokenEnd);
							break;
						case 19:
							m_Program_iPlaneSelection_XYZ0_XY1_XZ2_YZ3=3;
							addInstruction(KEYWORD_SetPlaneSelectionYZ, 0, m_textProgram_LineNextTokenIni, m_textProgram_LineNextTokenEnd);
							break;
						case 20:
							m_Program_iPlaneSelection_XYZ0_XY1_XZ2_YZ3=0;
							addInstruction(KEYWORD_SetPlaneSelectionNone, 0, m_textProgram_LineNextTokenIni, m_textProgram_LineNextTokenEnd);
							break;

						case 21:		// G21 Work in milimeters
						case 71:		// G71 Work in milimeters
							addInstruction(KEYWORD_SetCoordinatesInMillimeters, 0, m_textProgram_LineNextTokenIni, m_textProgram_LineNextTokenEnd);
							break;
						
						// G28 neither sets nor replays the modal code. A bare coordinate after it
						// therefore repeats the motion code that was active before it.
						case 28:		// Home
							if(!m_Program_bCoordinates_AbsoluteXYZFalse_RelativeXYZTrue) {
								dNumberParamX=dAbsoluteCoordinateX;
								dNumberParamY=dAbsoluteCoordinateY;
								dNumberParamZ=dAbsoluteCoordinateZ;
							}
							else {
								dNumberParamX=0;
								dNumberParamY=0;
								dNumberParamZ=0;
							}

							bCoordinateX = false;
							bCoordinateY = false;
							bCoordinateZ = false;

							iToken = gCode_getNextToken();
							while((iToken != KEYWORD_NewLine) && (iToken != KEYWORD_LastProgramLine)) {
								switch(iToken) {
									case KEYWORD_GCode_X:
										iToken=gCode_getNextToken();
										if(iToken != KEYWORD_Number) return(false);
										dNumberParamX=m_TextProgram_TokenNumberValue;
										bCoordinateX=true;
										break;
									case KEYWORD_GCode_Y:
										iToken=gCode_getNextToken();
										if(iToken != KEYWORD_Number) return(false);
										dNumberParamY=m_TextProgram_TokenNumberValue;
										bCoordinateY=true;
										break;
									case KEYWORD_GCode_Z:
										iToken=gCode_getNextToken();
										if(iToken != KEYWORD_Number) return(false);
										dNumberParamZ=m_TextProgram_TokenNumberValue;
										bCoordinateX=true;
										break;
									case KEYWORD_GCode_F:
										iToken=gCode_getNextToken();
										if(iToken != KEYWORD_Number) return(false);
										dSpindleSpeedRPM=m_TextProgram_TokenNumberValue;
										if(dSpindleSpeedRPM<0) return(false);
										iSpindleSpeed=(int) dSpindleSpeedRPM;
										if(iSpindleSpeed>100) iSpindleSpeed=100;
										addInstruction(KEYWORD_SetRapidFeedSpeed, iSpindleSpeed, m_textProgram_LineNextTokenIni, m_textProgram_LineNextTokenEnd);
										break;
									case KEYWORD_GCode_S:
										iToken=gCode_getNextToken();
										if(iToken != KEYWORD_Number) return(false);
										dSpindleSpeedRPM=m_TextProgram_TokenNumberValue;
										if(dSpindleSpeedRPM<0) return(false);
										iSpindleSpeed=(int) dSpindleSpeedRPM;
										if(iSpindleSpeed>100) iSpindleSpeed=100;
										addInstruction(KEYWORD_SetRotationSpeed, iSpindleSpeed, m_textProgram_LineNextTokenIni, m_textProgram_LineNextTokenEnd);
										break;
									default:
										return(false);
								}

								iToken=gCode_getNextToken();
								if(	(iToken == KEYWORD_GCode_G) ||
											(iToken == KEYWORD_GCode_M) ||
											(iToken == KEYWORD_GCode_H) ||
											(iToken == KEYWORD_GCode_T)) {
									bNotGetNextToken = true;
									break;
								}
							}
							if(!m_Program_bCoordinates_AbsoluteXYZFalse_RelativeXYZTrue) {
								dAbsoluteCoordinateX=dNumberParamX;
								dAbsoluteCoordinateY=dNumberParamY;
								dAbsoluteCoordinateZ=dNumberParamZ;
							}
							else {
								dAbsoluteCoordinateX+=dNumberParamX;
								dAbsoluteCoordinateY+=dNumberParamY;
								dAbsoluteCoordinateZ+=dNumberParamZ;
							}
							// With no coordinate flag set, instruction 49 carries no position.
							// Otherwise 50 carries the target, computed as for G0.
							if(!bCoordinateX && !bCoordinateY && !bCoordinateZ) {
								addInstruction(KEYWORD_RapidLineToOrigin, 0, m_textProgram_LineNextTokenIni, m_textProgram_LineNextTokenEnd);
							}
							else {
								addInstruction(KEYWORD_RapidLineToXYZToOrigin, dNumberParamX, dNumberParamY, dNumberParamZ, m_textProgram_LineNextTokenIni, m_textProgram_LineNextTokenEnd);
							}
							break;

						// These codes are accepted and produce neither an instruction nor a
						// warning.
						case 40:		// G40 Cutter compensation off
							break;
							
						case 43:		// G43 Tool length offset
							break;
							
						case 49:		// G49 Tool length offset cancel
							break;
							
						case 54:		// Select work coordinate system 1
							break;

						case 61:		// exact stop mode
							break;

						case 80:		// Cancel canned cycle
							addInstruction(KEYWORD_CancelCannedCycle, 0, m_textProgram_LineNextTokenIni, m_textProgram_LineNextTokenEnd);
							break;

						case 81:		// Drilling cycle
							m_Program_iCurrentModalGCode=iSpindleSpeed;
							if(!m_Program_bCoordinates_AbsoluteXYZFalse_RelativeXYZTrue) {
								dNumberParamX=dAbsoluteCoordinateX;
								dNumberParamY=dAbsoluteCoordinateY;
								dNumberParamZ=dAbsoluteCoordinateZ;
							}
							else {
								dNumberParamX=0;
								dNumberParamY=0;
								dNumberParamZ=0;
							}

							// R, P and Q are not reset here, so a drilling block without them
							// reuses values from an earlier block of this call. R is zeroed by any
							// arc block. The L flag is reset, so L only changes the instruction
							// when it is written in this block.
							bCoordinateL = false;

							if(bUseCurrentModalGCode) {
								iToken=iLastToken;
								bUseCurrentModalGCode=false;
							}
							else {
								iToken = gCode_getNextToken();
							}
							while((iToken != KEYWORD_NewLine) && (iToken != KEYWORD_LastProgramLine)) {
								switch(iToken) {
									case KEYWORD_GCode_X:
										iToken=gCode_getNextToken();
										if(iToken != KEYWORD_Number) return(false);
										dNumberParamX=m_TextProgram_TokenNumberValue;
										break;
									case KEYWORD_GCode_Y:
										iToken=gCode_getNextToken();
										if(iToken != KEYWORD_Number) return(false);
										dNumberParamY=m_TextProgram_TokenNumberValue;
										break;
									case KEYWORD_GCode_Z:
										iToken=gCode_getNextToken();
										if(iToken != KEYWORD_Number) return(false);
										dNumberParamZ=m_TextProgram_TokenNumberValue;
										break;
									case KEYWORD_GCode_R:
										iToken=gCode_getNextToken();
										if(iToken != KEYWORD_Number) return(false);
										dNumberParamR=m_TextProgram_TokenNumberValue;
										break;
									case KEYWORD_GCode_L:
										iToken=gCode_getNextToken();
										if(iToken!=KEYWORD_Number) return(false);
										dNumberParamL=m_TextProgram_TokenNumberValue;
										// L must be a positive whole number: L3 passes, while L0,
										// L-1 and L2.5 fail the parse.
										if(dNumberParamL<=0) return(false);
										iParamL=(int)dNumberParamL;
										if(dNumberParamL!=(double)iParamL) return(false);
										bCoordinateL=true;
										break;
									case KEYWORD_GCode_F:
										iToken=gCode_getNextToken();
										if(iToken != KEYWORD_Number) return(false);
										dSpindleSpeedRPM=m_TextProgram_TokenNumberValue;
										if(dSpindleSpeedRPM<0) return(false);
										iSpindleSpeed=(int)dSpindleSpeedRPM;
										if(iSpindleSpeed>100) iSpindleSpeed=100;
										addInstruction(KEYWORD_SetFeedSpeed, iSpindleSpeed, m_textProgram_LineNextTokenIni, m_textProgram_LineNextTokenEnd);
										break;
									case KEYWORD_GCode_S:
										iToken=gCode_getNextToken();
										if(iToken != KEYWORD_Number) return(false);
										dSpindleSpeedRPM=m_TextProgram_TokenNumberValue;
										if(dSpindleSpeedRPM<0) return(false);
										iSpindleSpeed=(int)dSpindleSpeedRPM;
										if(iSpindleSpeed>100) iSpindleSpeed=100;
										addInstruction(KEYWORD_SetRotationSpeed, iSpindleSpeed, m_textProgram_LineNextTokenIni, m_textProgram_LineNextTokenEnd);
										break;
									default:
										return(false);
								}
								iToken=gCode_getNextToken();
								if(	(iToken == KEYWORD_GCode_G) ||
											(iToken == KEYWORD_GCode_M) ||
											(iToken == KEYWORD_GCode_H) ||
											(iToken == KEYWORD_GCode_T)) {
									bNotGetNextToken = true;
									break;
								}
							}
							if(!m_Program_bCoordinates_AbsoluteXYZFalse_RelativeXYZTrue) {
								dAbsoluteCoordinateX=dNumberParamX;
								dAbsoluteCoordinateY=dNumberParamY;
								dAbsoluteCoordinateZ=dNumberParamZ;
							}
							else {
								dAbsoluteCoordinateX+=dNumberParamX;
								dAbsoluteCoordinateY+=dNumberParamY;
								dAbsoluteCoordinateZ+=dNumberParamZ;
							}

							if(!bCoordinateL) {
								addInstruction(KEYWORD_DrillXYZR, dNumberParamX, dNumberParamY, dNumberParamZ, dNumberParamR, m_textProgram_LineNextTokenIni, m_textProgram_LineNextTokenEnd);
							}
							else {
								addInstruction(KEYWORD_DrillXYZRL, dNumberParamX, dNumberParamY, dNumberParamZ, dNumberParamR, dNumberParamL, m_textProgram_LineNextTokenIni, m_textProgram_LineNextTokenEnd);
							}
							break;

						case 82:		// Drilling cycle with dwell
							m_Program_iCurrentModalGCode=iSpindleSpeed;
							if(!m_Program_bCoordinates_AbsoluteXYZFalse_RelativeXYZTrue) {
								dNumberParamX=dAbsoluteCoordinateX;
								dNumberParamY=dAbsoluteCoordinateY;
								dNumberParamZ=dAbsoluteCoordinateZ;
							}
							else {
								dNumberParamX=0;
								dNumberParamY=0;
								dNumberParamZ=0;
							}

							bCoordinateL = false;

							if(bUseCurrentModalGCode) {
								iToken=iLastToken;
								bUseCurrentModalGCode=false;
							}
							else {
								iToken = gCode_getNextToken();
							}
							while((iToken != KEYWORD_NewLine) && (iToken != KEYWORD_LastProgramLine)) {
								switch(iToken) {
									case KEYWORD_GCode_X:
										iToken=gCode_getNextToken();
										if(iToken != KEYWORD_Number) return(false);
										dNumberParamX=m_TextProgram_TokenNumberValue;
										break;
									case KEYWORD_GCode_Y:
										iToken=gCode_getNextToken();
										if(iToken != KEYWORD_Number) return(false);
										dNumberParamY=m_TextProgram_TokenNumberValue;
										break;
									case KEYWORD_GCode_Z:
										iToken=gCode_getNextToken();
										if(iToken != KEYWORD_Number) return(false);
										dNumberParamZ=m_TextProgram_TokenNumberValue;
										break;
									case KEYWORD_GCode_R:
										iToken=gCode_getNextToken();
										if(iToken != KEYWORD_Number) return(false);
										dNumberParamR=m_TextProgram_TokenNumberValue;
										break;
									case KEYWORD_GCode_L:
										iToken=gCode_getNextToken();
										if(iToken!=KEYWORD_Number) return(false);
										dNumberParamL=m_TextProgram_TokenNumberValue;
										if(dNumberParamL<=0) return(false);
										iParamL=(int)dNumberParamL;
										if(dNumberParamL!=(double)iParamL) return(false);
										bCoordinateL=true;
										break;
									case KEYWORD_GCode_F:
										iToken=gCode_getNextToken();
										if(iToken != KEYWORD_Number) return(false);
										dSpindleSpeedRPM=m_TextProgram_TokenNumberValue;
										if(dSpindleSpeedRPM<0) return(false);
										iSpindleSpeed=(int)dSpindleSpeedRPM;
										if(iSpindleSpeed>100) iSpindleSpeed=100;
										addInstruction(KEYWORD_SetFeedSpeed, iSpindleSpeed, m_textProgram_LineNextTokenIni, m_textProgram_LineNextTokenEnd);
										break;
									case KEYWORD_GCode_S:
										iToken=gCode_getNextToken();
										if(iToken != KEYWORD_Number) return(false);
										dSpindleSpeedRPM=m_TextProgram_TokenNumberValue;
										if(dSpindleSpeedRPM<0) return(false);
										iSpindleSpeed=(int)dSpindleSpeedRPM;
										if(iSpindleSpeed>100) iSpindleSpeed=100;
										addInstruction(KEYWORD_SetRotationSpeed, iSpindleSpeed, m_textProgram_LineNextTokenIni, m_textProgram_LineNextTokenEnd);
										break;
									case KEYWORD_GCode_P:
										iToken=gCode_getNextToken();
										if(iToken != KEYWORD_Number) return(false);
										dNumberParamP=m_TextProgram_TokenNumberValue;
										break;
									default:
										return(false);
								}
								iToken=gCode_getNextToken();
								if(	(iToken == KEYWORD_GCode_G) ||
											(iToken == KEYWORD_GCode_M) ||
											(iToken == KEYWORD_GCode_H) ||
											(iToken == KEYWORD_GCode_T)) {
									bNotGetNextToken = true;
									break;
								}
							}
							if(!m_Program_bCoordinates_AbsoluteXYZFalse_RelativeXYZTrue) {
								dAbsoluteCoordinateX=dNumberParamX;
								dAbsoluteCoordinateY=dNumberParamY;
								dAbsoluteCoordinateZ=dNumberParamZ;
							}
							else {
								dAbsoluteCoordinateX+=dNumberParamX;
								dAbsoluteCoordinateY+=dNumberParamY;
								dAbsoluteCoordinateZ+=dNumberParamZ;
							}

							if(!bCoordinateL) {
								addInstruction(KEYWORD_DrillWithPauseXYZRP, dNumberParamX, dNumberParamY, dNumberParamZ, dNumberParamR, dNumberParamP, m_textProgram_LineNextTokenIni, m_textProgram_LineNextTokenEnd);
							}
							else {
								addInstruction(KEYWORD_DrillWithPauseXYZRPL, dNumberParamX, dNumberParamY, dNumberParamZ, dNumberParamR, dNumberParamP, dNumberParamL, m_textProgram_LineNextTokenIni, m_textProgram_LineNextTokenEnd);
							}
							break;

						case 83:		// Peck drilling
							m_Program_iCurrentModalGCode=iSpindleSpeed;
							if(!m_Program_bCoordinates_AbsoluteXYZFalse_RelativeXYZTrue) {
								dNumberParamX=dAbsoluteCoordinateX;
								dNumberParamY=dAbsoluteCoordinateY;
								dNumberParamZ=dAbsoluteCoordinateZ;
							}
							else {
								dNumberParamX=0;
								dNumberParamY=0;
								dNumberParamZ=0;
							}

							bCoordinateL = false;

							if(bUseCurrentModalGCode) {
								iToken=iLastToken;
								bUseCurrentModalGCode=false;
							}
							else {
								iToken = gCode_getNextToken();
							}
							while((iToken != KEYWORD_NewLine) && (iToken != KEYWORD_LastProgramLine)) {
								switch(iToken) {
									case KEYWORD_GCode_X:
										iToken=gCode_getNextToken();
										if(iToken != KEYWORD_Number) return(false);
										dNumberParamX=m_TextProgram_TokenNumberValue;
										break;
									case KEYWORD_GCode_Y:
										iToken=gCode_getNextToken();
										if(iToken != KEYWORD_Number) return(false);
										dNumberParamY=m_TextProgram_TokenNumberValue;
										break;
									case KEYWORD_GCode_Z:
										iToken=gCode_getNextToken();
										if(iToken != KEYWORD_Number) return(false);
										dNumberParamZ=m_TextProgram_TokenNumberValue;
										break;
									case KEYWORD_GCode_R:
										iToken=gCode_getNextToken();
										if(iToken != KEYWORD_Number) return(false);
										dNumberParamR=m_TextProgram_TokenNumberValue;
										break;
									case KEYWORD_GCode_Q:
										iToken=gCode_getNextToken();
										if(iToken!=KEYWORD_Number) return(false);
										dNumberParamQ=m_TextProgram_TokenNumberValue;
										// Q must be greater than zero, and any fraction is
										// allowed.
										if(dNumberParamQ<=0) return(false);
										break;
									case KEYWORD_GCode_L:
										iToken=gCode_getNextToken();
										if(iToken!=KEYWORD_Number) return(false);
										dNumberParamL=m_TextProgram_TokenNumberValue;
										if(dNumberParamL<=0) return(false);
										iParamL=(int)dNumberParamL;
										if(dNumberParamL!=(double)iParamL) return(false);
										bCoordinateL=true;
										break;
									case KEYWORD_GCode_F:
										iToken=gCode_getNextToken();
										if(iToken != KEYWORD_Number) return(false);
										dSpindleSpeedRPM=m_TextProgram_TokenNumberValue;
										if(dSpindleSpeedRPM<0) return(false);
										iSpindleSpeed=(int)dSpindleSpeedRPM;
										if(iSpindleSpeed>100) iSpindleSpeed=100;
										addInstruction(KEYWORD_SetFeedSpeed, iSpindleSpeed, m_textProgram_LineNextTokenIni, m_textProgram_LineNextTokenEnd);
										break;
									case KEYWORD_GCode_S:
										iToken=gCode_getNextToken();
										if(iToken != KEYWORD_Number) return(false);
										dSpindleSpeedRPM=m_TextProgram_TokenNumberValue;
										if(dSpindleSpeedRPM<0) return(false);
										iSpindleSpeed=(int)dSpindleSpeedRPM;
										if(iSpindleSpeed>100) iSpindleSpeed=100;
										addInstruction(KEYWORD_SetRotationSpeed, iSpindleSpeed, m_textProgram_LineNextTokenIni, m_textProgram_LineNextTokenEnd);
										break;
									default:
										return(false);
								}
								iToken=gCode_getNextToken();
								if(	(iToken == KEYWORD_GCode_G) ||
											(iToken == KEYWORD_GCode_M) ||
											(iToken == KEYWORD_GCode_H) ||
											(iToken == KEYWORD_GCode_T)) {
									bNotGetNextToken = true;
									break;
								}
							}
							if(!m_Program_bCoordinates_AbsoluteXYZFalse_RelativeXYZTrue) {
								dAbsoluteCoordinateX=dNumberParamX;
								dAbsoluteCoordinateY=dNumberParamY;
								dAbsoluteCoordinateZ=dNumberParamZ;
							}
							else {
								dAbsoluteCoordinateX+=dNumberParamX;
								dAbsoluteCoordinateY+=dNumberParamY;
								dAbsoluteCoordinateZ+=dNumberParamZ;
							}

							if(!bCoordinateL) {
								addInstruction(KEYWORD_DrillWithPeckXYZRQ, dNumberParamX, dNumberParamY, dNumberParamZ, dNumberParamR, dNumberParamQ, m_textProgram_LineNextTokenIni, m_textProgram_LineNextTokenEnd);
							}
							else {
								addInstruction(KEYWORD_DrillWithPeckXYZRQL, dNumberParamX, dNumberParamY, dNumberParamZ, dNumberParamR, dNumberParamQ, dNumberParamL, m_textProgram_LineNextTokenIni, m_textProgram_LineNextTokenEnd);
							}
							break;

						// G90 and G90.1 are told apart by the full value. Only G90 changes XYZ
						// handling; G90.1 only sets the arc centre flag. Other fractions with
						// integer part 90, such as G90.2, become warnings.
						case 90:
							if(dSpindleSpeedRPM == 90.1) {	// G90.1 Absolute ccordinates for the center of arcs
								m_Program_bCoordinates_RelativeIJKFalse_AbsoluteIJKTrue=true;
								addInstruction(KEYWORD_SetCoordinatesToAbsoluteForIJK, 0, m_textProgram_LineNextTokenIni, m_textProgram_LineNextTokenEnd);
							}
							else if(dSpindleSpeedRPM == 90) {	// G90 Absolute coordinates
								m_Program_bCoordinates_AbsoluteXYZFalse_RelativeXYZTrue=false;
								addInstruction(KEYWORD_SetCoordinatesToAbsoluteForXYZ, 0, m_textProgram_LineNextTokenIni, m_textProgram_LineNextTokenEnd);
							}
							else {
								if(dSpindleSpeedRPM != (double)iSpindleSpeed) {
									message = String.format(Locale.US, "G%f", dSpindleSpeedRPM);

									iParamL = message.getBytes().length-1;
									while(true) {
										if((iParamL<=0) || (message.getBytes()[iParamL]!=(byte)'0')) {
											break;
										}
										iParamL--;
									}
									message = message.substring(0, iParamL + 1) + " ";
								}
								else {
									message = String.format("G%d ", iSpindleSpeed);
								}

								if(!m_strWarningsSintaxOk.contains(message)) {
									m_strWarningsSintaxOk = m_strWarningsSintaxOk + message;
								}
								m_iNumWarningsSintaxOk++;
							}
							break;

						// Same split as case 90: G91 switches XYZ to relative, G91.1 only clears
						// the arc centre flag, and other fractions become warnings.
						case 91:
							if(dSpindleSpeedRPM == 91.1) {	// G91.1 Relative ccordinates for the center of arcs
								m_Program_bCoordinates_RelativeIJKFalse_AbsoluteIJKTrue=false;
								addInstruction(KEYWORD_SetCoordinatesToRelativeForIJK, 0, m_textProgram_LineNextTokenIni, m_textProgram_LineNextTokenEnd);
							}
							else if(dSpindleSpeedRPM == 91) {	// G91 Relative coordinates
								m_Program_bCoordinates_AbsoluteXYZFalse_RelativeXYZTrue=true;
								addInstruction(KEYWORD_SetCoordinatesToRelativeForXYZ, 0, m_textProgram_LineNextTokenIni, m_textProgram_LineNextTokenEnd);
							}
							else {
								if(dSpindleSpeedRPM != (double)iSpindleSpeed) {
									message = String.format(Locale.US, "G%f", dSpindleSpeedRPM);

									iParamL = message.getBytes().length-1;
									while(true) {
										if((iParamL<=0) || (message.getBytes()[iParamL]!=(byte)'0')) {
											break;
										}
										iParamL--;
									}
									message = message.substring(0, iParamL + 1) + " ";
								}
								else {
									message = String.format("G%d ", iSpindleSpeed);
								}

								if(!m_strWarningsSintaxOk.contains(message)) {
									m_strWarningsSintaxOk = m_strWarningsSintaxOk + message;
								}
								m_iNumWarningsSintaxOk++;
							}
							break;

						case 99:
							addInstruction(KEYWORD_SetCannedCycleRetractToR, 0, m_textProgram_LineNextTokenIni, m_textProgram_LineNextTokenEnd);
							break;

						case 98:
							addInstruction(KEYWORD_SetCannedCycleRetractToOldZ, 0, m_textProgram_LineNextTokenIni, m_textProgram_LineNextTokenEnd);
							break;

						// Whole G codes without a case here become warnings, and parsing
						// continues.
						default:
							if(dSpindleSpeedRPM != (double)iSpindleSpeed) {
								message = String.format(Locale.US, "G%f", dSpindleSpeedRPM);

								iParamL = message.getBytes().length-1;
								while(true) {
									if((iParamL<=0) || (message.getBytes()[iParamL]!=(byte)'0')) {
										break;
									}
									iParamL--;
								}
								message = message.substring(0, iParamL + 1) + " ";
							}
							else {
								message = String.format("G%d ", iSpindleSpeed);
							}

							if(!m_strWarningsSintaxOk.contains(message)) {
								m_strWarningsSintaxOk = m_strWarningsSintaxOk + message;
							}
							m_iNumWarningsSintaxOk++;
							break;
					}
					break;

				case KEYWORD_GCode_M:
					iToken=gCode_getNextToken();
					if(iToken!=KEYWORD_Number) return(false);
					dSpindleSpeedRPM=m_TextProgram_TokenNumberValue;
					if(dSpindleSpeedRPM<0) return(false);
					iSpindleSpeed=(int)dSpindleSpeedRPM;
					// A fractional M code is only recorded as a warning; "M3.5" adds "M3.5 ".
					if(dSpindleSpeedRPM!=iSpindleSpeed) {
						message = String.format(Locale.US, "M%f", dSpindleSpeedRPM);

						iParamL = message.getBytes().length-1;
						while(true) {
							if((iParamL<=0) || (message.getBytes()[iParamL]!=(byte)'0')) {
								break;
							}
							iParamL--;
						}
						message = message.substring(0, iParamL + 1) + " ";
						
						if(!m_strWarningsSintaxOk.contains(message)) {
							m_strWarningsSintaxOk=m_strWarningsSintaxOk+message;
						}
						m_iNumWarningsSintaxOk++;
						break;
					}
					switch(iSpindleSpeed) {
						case 0:		// M0
							addInstruction(KEYWORD_Pause_User, 0, m_textProgram_LineNextTokenIni, m_textProgram_LineNextTokenEnd);
							break;

						// M2 and M30 emit the same instruction.
						case 2:
						case 30:		// M30
							addInstruction(KEYWORD_EndProgram, 0, m_textProgram_LineNextTokenIni, m_textProgram_LineNextTokenEnd);
							break;
							
						// Accepted and ignored: no instruction and no warning.
						case 3:		// M3
						case 5:		// M5
						case 6:		// M6
						case 8:		// M8
						case 9:		// M9
							break;

						default:
							if(dSpindleSpeedRPM != (double)iSpindleSpeed) {
								message = String.format(Locale.US, "M%f", dSpindleSpeedRPM);

								iParamL = message.getBytes().length-1;
								while(true) {
									if((iParamL<=0) || (message.getBytes()[iParamL]!=(byte)'0')) {
										break;
									}
									iParamL--;
								}
								message = message.substring(0, iParamL + 1) + " ";
							}
							else {
								message = String.format("M%d ", iSpindleSpeed);
							}

							if(!m_strWarningsSintaxOk.contains(message)) {
								m_strWarningsSintaxOk = m_strWarningsSintaxOk + message;
							}
							m_iNumWarningsSintaxOk++;
							break;
					}
					break;

				// This needs a non-negative whole number; 12.5 or a negative value fails the
				// parse.
				case KEYWORD_GCode_T:
					iToken=gCode_getNextToken();
					if(iToken!=KEYWORD_Number) return(false);
					dSpindleSpeedRPM=m_TextProgram_TokenNumberValue;
					if(dSpindleSpeedRPM<0) return(false);
					iSpindleSpeed=(int)dSpindleSpeedRPM;
					if(dSpindleSpeedRPM!=(double)iSpindleSpeed) return(false);
					addInstruction(KEYWORD_SetTool, iSpindleSpeed, m_textProgram_LineNextTokenIni, m_textProgram_LineNextTokenEnd);
					break;

				// The number after 25 or 28 is required but discarded.
				case KEYWORD_GCode_O:
				case KEYWORD_GCode_H:
					iToken=gCode_getNextToken();
					if(iToken!=KEYWORD_Number) return(false);
					break;

				case KEYWORD_GCode_X:
				case KEYWORD_GCode_Y:
				case KEYWORD_GCode_Z:
				case KEYWORD_GCode_I:
				case KEYWORD_GCode_J:
				case KEYWORD_GCode_K:
				case KEYWORD_GCode_R:
					// A coordinate word with no G or M before it starts a block that repeats the
					// current modal G code. The word is saved in iLastToken and iToken is set to G
					// with the fetch skipped. The next pass then enters the G case and replays the
					// saved word as the first parameter instead of reading a new token.
					iLastToken=iToken;
					iToken=KEYWORD_GCode_G;
					bUseCurrentModalGCode=true;
					bNotGetNextToken=true;
					break;

				case KEYWORD_GCode_F:
					iToken=gCode_getNextToken();
					if(iToken!=KEYWORD_Number) return(false);
					dSpindleSpeedRPM=m_TextProgram_TokenNumberValue;
					if(dSpindleSpeedRPM<0) return(false);
					iSpindleSpeed=(int) dSpindleSpeedRPM;
					if(iSpindleSpeed>100) iSpindleSpeed=100;
					addInstruction(KEYWORD_SetFeedSpeed, iSpindleSpeed, m_textProgram_LineNextTokenIni, m_textProgram_LineNextTokenEnd);
					break;
					
				case KEYWORD_GCode_S:
					iToken=gCode_getNextToken();
					if(iToken!=KEYWORD_Number) return(false);
					dSpindleSpeedRPM=m_TextProgram_TokenNumberValue;
					if(dSpindleSpeedRPM<0) return(false);
					iSpindleSpeed=(int) dSpindleSpeedRPM;
					if(iSpindleSpeed>100) iSpindleSpeed=100;
					addInstruction(KEYWORD_SetRotationSpeed, iSpindleSpeed, m_textProgram_LineNextTokenIni, m_textProgram_LineNextTokenEnd);
					break;

				// A P word outside G4 or G82 is consumed and recorded once as "P " in the
				// warnings.
				case KEYWORD_GCode_P:
					iToken=gCode_getNextToken();
					if(iToken!=KEYWORD_Number) return(false);
					message = "P ";
					if(!m_strWarningsSintaxOk.contains(message)) {
						m_strWarningsSintaxOk=m_strWarningsSintaxOk+message;
					}
					m_iNumWarningsSintaxOk++;
					break;
			
				// Any other token at the start of a word fails the parse.
				default:
					return(false);
			}
		}
		// This is reached when a block's parameter loop stops at token 2, which makes the loop
		// condition false. The text is then accepted.
		return(true);
	}

    /**
     * get next token from the text buffer and move the text buffer position;
     * return the token type that could be: C_TYPE_NUMBER to a number, that
     * number is stored in "m_TextProgram_TokenNumberValue"; C_TYPE_N, C_TYPE_G,
     * C_TYPE_... to a letter ("m_textProgram_PosNextToken" points to the next token);
     * C_TYPE_EOL = 10 that indicates end of line; C_TYPE_EOF = 2 that indicates end of
     * file; or C_TYPE_NOP = 1 that indicates an error.
     * @return the token type
     */
    protected int gCode_getNextToken()
    {
	final int
		C_TYPE_NOP =1,
		C_TYPE_EOF =2,
		C_TYPE_EOL =10, // En UNIX el fin de línea es "\n" y en windows "\r\n" y en Mac el \r en este dos ultimos casos se convierte en "\n"; en C_TYPE_EOL.
		C_TYPE_NUMBER =9,

		// letras
		C_TYPE_N =11,
		C_TYPE_G =12,
		C_TYPE_M =13,
		C_TYPE_X =14,
		C_TYPE_Y =15,
		C_TYPE_Z =16,
		C_TYPE_I =17,
		C_TYPE_J =18,
		C_TYPE_K =19,
		C_TYPE_R =20,
		C_TYPE_Q =21,
		C_TYPE_L =22,
		C_TYPE_F =23,
		C_TYPE_S =24,
		C_TYPE_O =25,
		C_TYPE_P =26,
		C_TYPE_T =27,
		C_TYPE_H =28;
	
	int ii;
	
	double dNumber =0.0;
	int iExpNumber =0;
	double dNumberSignus, dExpNumber =1.0;

	// Each pass either skips a blank, a non-ASCII byte or a closed comment, or returns exactly one
	// token.
	mainFor:for( ; m_textProgram_PosNextToken<m_textProgram_Length; m_textProgram_PosNextToken++ ) {
		ii =m_textProgram_PosNextToken;

		// los caracteres que no son ASCII se saltan
		if( m_OpenFile_arrayByte_Buffer[ii] < 0 )
			continue mainFor;

		// A CR followed by LF, an LF followed by CR, or a CR CR LF run counts as one line break.
		// This gives one EOL per break for Windows, Unix and old Mac files.
		if ((m_OpenFile_arrayByte_Buffer[ii]==0x0d) || (m_OpenFile_arrayByte_Buffer[ii]==0x0a)) {
			if( ii+1 < m_textProgram_Length ) {
				int chrLF, chrNext = m_OpenFile_arrayByte_Buffer[ii+1];
				if( m_OpenFile_arrayByte_Buffer[ii] == 0x0D ) {
					if( chrNext == 0x0A ) {
						ii++;
					} else if( chrNext == 0x0D && ii+2 < m_textProgram_Length ) {
						chrLF = m_OpenFile_arrayByte_Buffer[ii+2];
						if( chrLF == 0x0A )
							ii +=2;
					}
				} else{
					if( chrNext == 0x0D )
						ii++;
				}
			}
			m_textProgram_LineNextToken++;
			m_textProgram_PosNextToken =ii +1;
			// hay un fin de línea o carriage return
			addKeyword(C_TYPE_EOL);
			return C_TYPE_EOL;

		} else if( (m_OpenFile_arrayByte_Buffer[ii]==' ') || (m_OpenFile_arrayByte_Buffer[ii]=='\t') ) {
			continue mainFor;
			
		} else if ( m_OpenFile_arrayByte_Buffer[ii] =='(' ) {
			// Line breaks inside a parenthesised comment advance the line count but emit no EOL
			// token. If the buffer ends before ')', NOP is returned with the position still on
			// '(', so later calls return NOP again.
			if( ii+1 < m_textProgram_Length ) {
				for( int ii1 = ii+1; ii1<m_textProgram_Length;  ii1++ ) {
					if( m_OpenFile_arrayByte_Buffer[ii1] == ')' ) {
						// el comentario termina; se sigue después del ')'
						m_textProgram_PosNextToken =ii1;
						// The loop increment moves past the ')', so scanning resumes on the byte
						// after it.
						continue mainFor;
					} else if ((m_OpenFile_arrayByte_Buffer[ii1]==0x0D) || (m_OpenFile_arrayByte_Buffer[ii1]==0x0A)) {
						if( ii1+1 < m_textProgram_Length ) {
							int chrLF, chrNext = m_OpenFile_arrayByte_Buffer[ii1+1];
							if( m_OpenFile_arrayByte_Buffer[ii1] == 0x0D ) {
								if( chrNext == 0x0A )
									ii1++;
								else if( chrNext == 0x0D && ii1+2 < m_textProgram_Length ) {
									chrLF = m_OpenFile_arrayByte_Buffer[ii1+2];
									if( chrLF == 0x0A )
										ii1 +=2;
								}
							} else if( chrNext == 0x0D )
								ii1++;
						}
						m_textProgram_LineNextToken++;
					}
					// This runs after the line-break step. So a comment whose last bytes are a
					// break, e.g. "(abc\r\n" at the end of the buffer, also gives NOP.
					if( (ii1+1) >= m_textProgram_Length ) {
						return C_TYPE_NOP;
					}
				}
			}
			return C_TYPE_NOP;
			
		} else if ( m_OpenFile_arrayByte_Buffer[ii] ==';' ) {
			// Everything from ';' to the next line break is skipped, and that break is returned as
			// the EOL. With no break before the buffer end the result is EOF and the position
			// stays on ';', so every later call returns EOF too.
			if( ii+1 < m_textProgram_Length ) {
				for( int ii1 = ii+1; ii1<m_textProgram_Length;  ii1++ ) {
					if ((m_OpenFile_arrayByte_Buffer[ii1]==0x0D) || (m_OpenFile_arrayByte_Buffer[ii1]==0x0A)) {
						int chrLF, chrNext;

						if( ii1+1 < m_textProgram_Length ) {
							chrNext = m_OpenFile_arrayByte_Buffer[ii1+1];
							if( m_OpenFile_arrayByte_Buffer[ii1] == 0x0D ) {

								if( chrNext == 0x0A ) {
									ii1++;
								} else if( chrNext == 0x0D && ii1+2 < m_textProgram_Length ) {
									chrLF = m_OpenFile_arrayByte_Buffer[ii1+2];
									if( chrLF == 0x0A )
										ii1 +=2;
								}
							} else{
								if( chrNext == 0x0D )
									ii1++;
							}
						}
						m_textProgram_LineNextToken++;
						m_textProgram_PosNextToken =ii1+1;
						
						// hay un fin de línea o carriage return
						addKeyword(C_TYPE_EOL);
						return C_TYPE_EOL;
					}
					if( ii1+1 >= m_textProgram_Length ) {
						addKeyword(C_TYPE_EOF);
						return C_TYPE_EOF;
					}
				}
			}
			addKeyword(C_TYPE_EOF);
			return C_TYPE_EOF;

		} else if ( m_OpenFile_arrayByte_Buffer[ii] == '%' ) {
			// A '%' line follows the same rule as ';'.
			if( ii+1 < m_textProgram_Length ) {
				for( int ii1 = ii+1; ii1<m_textProgram_Length;  ii1++ ) {
					if ((m_OpenFile_arrayByte_Buffer[ii1]==0x0D) || (m_OpenFile_arrayByte_Buffer[ii1]==0x0A)) {
						int chrLF, chrNext;

						if( ii1+1 < m_textProgram_Length ) {
							chrNext = m_OpenFile_arrayByte_Buffer[ii1+1];
							if( m_OpenFile_arrayByte_Buffer[ii1] == 0x0D ) {

								if( chrNext == 0x0A ) {
									ii1++;
								} else if( chrNext == 0x0D && ii1+2 < m_textProgram_Length ) {
									chrLF = m_OpenFile_arrayByte_Buffer[ii1+2];
									if( chrLF == 0x0A )
										ii1 +=2;
								}
							} else{
								if( chrNext == 0x0D )
									ii1++;
							}
						}
						m_textProgram_LineNextToken++;
						m_textProgram_PosNextToken =ii1+1;
						
						// hay un fin de línea o carriage return
						addKeyword(C_TYPE_EOL);
						return C_TYPE_EOL;
					}
					if( ii1+1 >= m_textProgram_Length ) {
						addKeyword(C_TYPE_EOF);
						return C_TYPE_EOF;
					}
				}
			}
			addKeyword(C_TYPE_EOF);
			return C_TYPE_EOF;
			
		} else if( (m_OpenFile_arrayByte_Buffer[ii] =='-') || (m_OpenFile_arrayByte_Buffer[ii] =='+') || (m_OpenFile_arrayByte_Buffer[ii] =='.') || ((m_OpenFile_arrayByte_Buffer[ii] >='0') && (m_OpenFile_arrayByte_Buffer[ii] <='9')) ) {
			// es un número
			long iNumber =0;
				boolean  boolPoint =false;
			// signus
			dNumber =0.0;
			dNumberSignus =1.0;
			// A sign or point as the last byte of the buffer cannot start a number and returns
			// NOP.
			if( m_OpenFile_arrayByte_Buffer[ii] =='-' ){
				dNumberSignus = -1.0;
				if( ii+1 < m_textProgram_Length )
					ii++;
				else
					return C_TYPE_NOP;
			}
			if( m_OpenFile_arrayByte_Buffer[ii] =='+' ){
				dNumberSignus = 1.0;
				if( ii+1 < m_textProgram_Length )
					ii++;
				else
					return C_TYPE_NOP;
			}
			// first point '.'?
			if( m_OpenFile_arrayByte_Buffer[ii] =='.' ) {
					boolPoint =true;
					dNumber =0.0;
					dExpNumber =1.0;
					iExpNumber =0;
					iNumber =0;
					if( ii+1 < m_textProgram_Length )
						ii++;
					else
						return C_TYPE_NOP;
			}
			// sin dígitos se sigue con la comprobación de letras sobre el carácter actual
			if( (m_OpenFile_arrayByte_Buffer[ii] >='0') && (m_OpenFile_arrayByte_Buffer[ii] <='9') ) {
				// The breaks below confirm ii is still inside the buffer before the condition
				// reads it again.
				for( ; (m_OpenFile_arrayByte_Buffer[ii] >='0') && (m_OpenFile_arrayByte_Buffer[ii] <='9'); ){
					int iDigit =(int)(m_OpenFile_arrayByte_Buffer[ii] -'0');
					ii += 1;
					if (boolPoint==false) {
						if (dNumber!=0.0)
							dNumber *=10;
						dNumber +=((double) iDigit);
					} else {
						dExpNumber *=0.1;
						iExpNumber +=1;
						
						if (iNumber!=0)
							iNumber *=10;
						iNumber +=iDigit; 
					}
					if( ii >= m_textProgram_Length)
						break; // termina el for
					// A second '.' makes the whole token NOP. A trailing point, as in "5.", is
					// consumed and yields 5.
					if( m_OpenFile_arrayByte_Buffer[ii] == '.' ) {
						if( boolPoint==false )
							boolPoint =true;
						else
							return C_TYPE_NOP; // mas de un punto. error
						dExpNumber =1.0;
						iExpNumber =0;
						iNumber =0;
						ii += 1;
						if( ii >= m_textProgram_Length)
							break; // termina el for
					}
					if( (m_OpenFile_arrayByte_Buffer[ii] >='0') && (m_OpenFile_arrayByte_Buffer[ii] <='9') ){
						// este IF es para no calcular mas y poner el resultado del número en "dNumber" en el token.
					} else
						break; 
				}
				// Integer digits build up in dNumber and fractional digits in iNumber, scaled by
				// dExpNumber. For "-12.5": dNumber 12, iNumber 5, dExpNumber 0.1, giving 12.5,
				// then -12.5 after the sign.
				dNumber +=dExpNumber *((double)iNumber); // // explain: la parte numérica entera es parte del total y la parte decimal tambien
				dNumber =dNumber * dNumberSignus;
				addKeyword(C_TYPE_NUMBER, dNumber);
				m_TextProgram_TokenNumberValue = dNumber;
				// The number ends at the first non-digit, which is not consumed, so the next call
				// starts on it.
				m_textProgram_PosNextToken = ii;
				return C_TYPE_NUMBER;
			}
		}

		// Letters match in either case. The Ini and End line fields are set only for letter
		// tokens; numbers leave them unchanged.
		if ( (m_OpenFile_arrayByte_Buffer[ii] == 0x4e) || (m_OpenFile_arrayByte_Buffer[ii] == 0x6e) ) { // 'n'
			m_textProgram_LineNextTokenIni = m_textProgram_LineNextTokenEnd = m_textProgram_LineNextToken;
			addKeyword(C_TYPE_N);
			m_textProgram_PosNextToken++;
			return C_TYPE_N;
		} else if ( (m_OpenFile_arrayByte_Buffer[ii] == 0x47) || (m_OpenFile_arrayByte_Buffer[ii] == 0x67) ) { // 'g'
			m_textProgram_LineNextTokenIni = m_textProgram_LineNextTokenEnd = m_textProgram_LineNextToken;
			addKeyword(C_TYPE_G);
			m_textProgram_PosNextToken++;
			return C_TYPE_G;
		} else if ( (m_OpenFile_arrayByte_Buffer[ii] == 0x4d) || (m_OpenFile_arrayByte_Buffer[ii] == 0x6d) ) { // 'm'
			m_textProgram_LineNextTokenIni = m_textProgram_LineNextTokenEnd = m_textProgram_LineNextToken;
			addKeyword(C_TYPE_M);
			m_textProgram_PosNextToken++;
			return C_TYPE_M;
		} else if ( (m_OpenFile_arrayByte_Buffer[ii] == 0x58) || (m_OpenFile_arrayByte_Buffer[ii] == 0x78) ) { // 'x':'X'
			m_textProgram_LineNextTokenIni = m_textProgram_LineNextTokenEnd = m_textProgram_LineNextToken;
			addKeyword(C_TYPE_X);
			m_textProgram_PosNextToken++;
			return C_TYPE_X;
		} else if ( (m_OpenFile_arrayByte_Buffer[ii] == 0x59) || (m_OpenFile_arrayByte_Buffer[ii] == 0x79) ) { // 'y':'Y'
			m_textProgram_LineNextTokenIni = m_textProgram_LineNextTokenEnd = m_textProgram_LineNextToken;
			addKeyword(C_TYPE_Y);
			m_textProgram_PosNextToken++;
			return C_TYPE_Y;
		} else if ( (m_OpenFile_arrayByte_Buffer[ii] == 0x5a) || (m_OpenFile_arrayByte_Buffer[ii] == 0x7a) ) { // 'z':'Z'
			m_textProgram_LineNextTokenIni = m_textProgram_LineNextTokenEnd = m_textProgram_LineNextToken;
			addKeyword(C_TYPE_Z);
			m_textProgram_PosNextToken++;
			return C_TYPE_Z;
		} else if ( (m_OpenFile_arrayByte_Buffer[ii] == 0x49) || (m_OpenFile_arrayByte_Buffer[ii] == 0x69) ) { // 'i':'I'
			m_textProgram_LineNextTokenIni = m_textProgram_LineNextTokenEnd = m_textProgram_LineNextToken;
			addKeyword(C_TYPE_I);
			m_textProgram_PosNextToken++;
			return C_TYPE_I;
		} else if ( (m_OpenFile_arrayByte_Buffer[ii] == 0x4a) || (m_OpenFile_arrayByte_Buffer[ii] == 0x6a) ) { // 'j':'J'
			m_textProgram_LineNextTokenIni = m_textProgram_LineNextTokenEnd = m_textProgram_LineNextToken;
			addKeyword(C_TYPE_J);
			m_textProgram_PosNextToken++;
			return C_TYPE_J;
		} else if ( (m_OpenFile_arrayByte_Buffer[ii] == 0x4b) || (m_OpenFile_arrayByte_Buffer[ii] == 0x6b) ) { // 'k':'K'
			m_textProgram_LineNextTokenIni = m_textProgram_LineNextTokenEnd = m_textProgram_LineNextToken;
			addKeyword(C_TYPE_K);
			m_textProgram_PosNextToken++;
			return C_TYPE_K;
		} else if ( (m_OpenFile_arrayByte_Buffer[ii] == 0x52) || (m_OpenFile_arrayByte_Buffer[ii] == 0x72) ) { // 'r':'R'
			m_textProgram_LineNextTokenIni = m_textProgram_LineNextTokenEnd = m_textProgram_LineNextToken;
			addKeyword(C_TYPE_R);
			m_textProgram_PosNextToken++;
			return C_TYPE_R;
		} else if ( (m_OpenFile_arrayByte_Buffer[ii] == 0x51) || (m_OpenFile_arrayByte_Buffer[ii] == 0x71) ) { // 'q':'Q'
			m_textProgram_LineNextTokenIni = m_textProgram_LineNextTokenEnd = m_textProgram_LineNextToken;
			addKeyword(C_TYPE_Q);
			m_textProgram_PosNextToken++;
			return C_TYPE_Q;
		} else if ( (m_OpenFile_arrayByte_Buffer[ii] == 0x4c) || (m_OpenFile_arrayByte_Buffer[ii] == 0x6c) ) { // 'l':'L'
			m_textProgram_LineNextTokenIni = m_textProgram_LineNextTokenEnd = m_textProgram_LineNextToken;
			addKeyword(C_TYPE_L);
			m_textProgram_PosNextToken++;
			return C_TYPE_L;
		} else if ( (m_OpenFile_arrayByte_Buffer[ii] == 0x46) || (m_OpenFile_arrayByte_Buffer[ii] == 0x66) ) { // 'f':'F'
			m_textProgram_LineNextTokenIni = m_textProgram_LineNextTokenEnd = m_textProgram_LineNextToken;
			addKeyword(C_TYPE_F);
			m_textProgram_PosNextToken++;
			return C_TYPE_F;
		} else if ( (m_OpenFile_arrayByte_Buffer[ii] == 0x53) || (m_OpenFile_arrayByte_Buffer[ii] == 0x73) ) { // 's':'S'
			m_textProgram_LineNextTokenIni = m_textProgram_LineNextTokenEnd = m_textProgram_LineNextToken;
			addKeyword(C_TYPE_S);
			m_textProgram_PosNextToken++;
			return C_TYPE_S;
		} else if ( (m_OpenFile_arrayByte_Buffer[ii] == 0x4f) || (m_OpenFile_arrayByte_Buffer[ii] == 0x6f) ) { // 'o':'O'
			m_textProgram_LineNextTokenIni = m_textProgram_LineNextTokenEnd = m_textProgram_LineNextToken;
			addKeyword(C_TYPE_O);
			m_textProgram_PosNextToken++;
			return C_TYPE_O;
		} else if ( (m_OpenFile_arrayByte_Buffer[ii] == 0x50) || (m_OpenFile_arrayByte_Buffer[ii] == 0x70) ) { // 'p':'P'
			m_textProgram_LineNextTokenIni = m_textProgram_LineNextTokenEnd = m_textProgram_LineNextToken;
			addKeyword(C_TYPE_P);
			m_textProgram_PosNextToken++;
			return C_TYPE_P;
		} else if ( (m_OpenFile_arrayByte_Buffer[ii] == 0x54) || (m_OpenFile_arrayByte_Buffer[ii] == 0x74) ) { // 't':'T'
			m_textProgram_LineNextTokenIni = m_textProgram_LineNextTokenEnd = m_textProgram_LineNextToken;
			addKeyword(C_TYPE_T);
			m_textProgram_PosNextToken++;
			return C_TYPE_T;
		} else if ( (m_OpenFile_arrayByte_Buffer[ii] == 0x48) || (m_OpenFile_arrayByte_Buffer[ii] == 0x68) ) { // 'h':'H'
			m_textProgram_LineNextTokenIni = m_textProgram_LineNextTokenEnd = m_textProgram_LineNextToken;
			addKeyword(C_TYPE_H);
			m_textProgram_PosNextToken++;
			return C_TYPE_H;
		} else
			return C_TYPE_NOP;
	}

        // Si se alcanzó el final del buffer quiere decir que también se alcanzó el final del archivo
	if( m_textProgram_PosNextToken >= m_textProgram_Length ) {
		addKeyword(C_TYPE_EOF);
		return C_TYPE_EOF;
	}
        return C_TYPE_NOP;
    }

	/**
	 * The fields below hold the state of the script parser. gCodeScript_sintaxParser resets them when
	 * it starts, so they reflect only the latest parse.
	 */
	
	
	//Parses m_TextProgram token by token and adds one instruction per statement.
	//Returns false at the first syntax error, true at the end of the program.
	protected boolean gCodeScript_sintaxParser()
	{
		int iParamInt1;        	
		double dParam1,dParam2,dParam3,dParam4,dParam5,dParam6;   	

		// iToken starts at 0 so the loop condition holds on entry.
		int iToken=KEYWORD_Null;
		// Parse state is reset here, so calling the method again starts from the first position
		// and from zero counts.
		m_textProgram_PosNextToken=0;
		m_textProgram_LineNextToken=0;
		m_TextProgram_PosErrorSintax=0;
		m_textProgram_LineErrorSintax=0;
		m_TextProgram_SintaxOk=true;
		m_iNumWarningsSintaxOk=0;
		// m_TextProgram must be set before the call, because a null text throws
		// NullPointerException here.
		m_textProgram_Length=m_TextProgram.length();
		// The instruction counts begin at zero for each parse.
		m_ProgramArrayInteger_Length=0;
		m_ProgramArrayDouble_Length=0;
		m_ProgramArrayInteger_Position=0;
		

	// Every case that completes leaves iToken at 5, so the loop condition never stops the loop.
	// Parsing ends only through the returns: true at token 2, false at any mismatch.
	while(iToken!=KEYWORD_LastProgramLine)
	{
			// Token 1 ends the parse with false and token 2 with true. When the first token is 2,
			// the method returns true without adding any instruction.
			iToken=gCodeScript_getNextToken();
			if(iToken==KEYWORD_Error) return false;
			if(iToken==KEYWORD_LastProgramLine) return true;
			
			switch(iToken)
			{
		   	    // In the form without arguments, the keyword token must be followed by exactly 3,
		   	    // then 4, then 5. Anything placed between 3 and 4 rejects the program. Cases 30 to
		   	    // 39, 44, 49 and 70 to 72 follow the same form.
		   	    case KEYWORD_ResetMachineCoordinateOrigin:
		   	    
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=KEYWORD_OpenParentesis) return false;
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=KEYWORD_CloseParentesis) return false; 
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=KEYWORD_SemiColom) return false;
		   	    	
		   	    	// The instruction code equals the keyword token, and the 0 fills the integer
		   	    	// argument. The line range is read after token 5 has been consumed, so it
		   	    	// holds whatever the tokenizer left in these fields for this statement.
		   	    	addInstruction(KEYWORD_ResetMachineCoordinateOrigin,0,m_textProgram_LineNextTokenIni,m_textProgram_LineNextTokenEnd);
		   	    	
		   			break;
		   			
		   	    case KEYWORD_SetCoordinatesInSteps:
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=KEYWORD_OpenParentesis) return false; 
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=KEYWORD_CloseParentesis) return false; 
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=KEYWORD_SemiColom) return false;
		                	
		   	    	addInstruction(KEYWORD_SetCoordinatesInSteps,0,m_textProgram_LineNextTokenIni,m_textProgram_LineNextTokenEnd);
		   			break;
		   	    	
		   	    case KEYWORD_SetCoordinatesInMillimeters:
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=KEYWORD_OpenParentesis) return false; 
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=KEYWORD_CloseParentesis) return false; 
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=KEYWORD_SemiColom) return false;

		   	    	addInstruction(KEYWORD_SetCoordinatesInMillimeters,0,m_textProgram_LineNextTokenIni,m_textProgram_LineNextTokenEnd);
		   			break;

		   	    case KEYWORD_SetCoordinatesToAbsoluteForXYZ:
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=KEYWORD_OpenParentesis) return false; 
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=KEYWORD_CloseParentesis) return false; 
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=KEYWORD_SemiColom) return false;

		   	    	addInstruction(KEYWORD_SetCoordinatesToAbsoluteForXYZ,0,m_textProgram_LineNextTokenIni,m_textProgram_LineNextTokenEnd);
		   			break;
		   			
		   	    case KEYWORD_SetCoordinatesToRelativeForXYZ:
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=KEYWORD_OpenParentesis) return false; 
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=KEYWORD_CloseParentesis) return false;
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=KEYWORD_SemiColom) return false;

		   	    	addInstruction(KEYWORD_SetCoordinatesToRelativeForXYZ,0,m_textProgram_LineNextTokenIni,m_textProgram_LineNextTokenEnd);
		   			break;
		   			
		   	    case KEYWORD_SetCoordinatesToAbsoluteForIJK:
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=KEYWORD_OpenParentesis) return false; 
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=KEYWORD_CloseParentesis) return false; 
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=KEYWORD_SemiColom) return false;
		   	    	
		   	    	addInstruction(KEYWORD_SetCoordinatesToAbsoluteForIJK,0,m_textProgram_LineNextTokenIni,m_textProgram_LineNextTokenEnd);
		   			break;

		   	    case KEYWORD_SetCoordinatesToRelativeForIJK:
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=KEYWORD_OpenParentesis) return false; 
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=KEYWORD_CloseParentesis) return false; 
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=KEYWORD_SemiColom) return false;

		   	    	addInstruction(KEYWORD_SetCoordinatesToRelativeForIJK,0,m_textProgram_LineNextTokenIni,m_textProgram_LineNextTokenEnd);
		   			break;

		   	    case KEYWORD_SetPlaneSelectionXY:
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=KEYWORD_OpenParentesis) return false; 
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=KEYWORD_CloseParentesis) return false; 
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=KEYWORD_SemiColom) return false;
		   	    	
		   	    	addInstruction(KEYWORD_SetPlaneSelectionXY,0,m_textProgram_LineNextTokenIni,m_textProgram_LineNextTokenEnd);		   	    	
		   			break;

		   	    case KEYWORD_SetPlaneSelectionXZ:
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=KEYWORD_OpenParentesis) return false; 
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=KEYWORD_CloseParentesis) return false; 
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=KEYWORD_SemiColom) return false;

		   	    	addInstruction(KEYWORD_SetPlaneSelectionXZ,0,m_textProgram_LineNextTokenIni,m_textProgram_LineNextTokenEnd);
		   			break;
		   			
		   	    case KEYWORD_SetPlaneSelectionYZ:
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=KEYWORD_OpenParentesis) return false; 
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=KEYWORD_CloseParentesis) return false; 
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=KEYWORD_SemiColom) return false;

		   	    	addInstruction(KEYWORD_SetPlaneSelectionYZ,0,m_textProgram_LineNextTokenIni,m_textProgram_LineNextTokenEnd);
		   			break;
		   			
		   	    case KEYWORD_SetPlaneSelectionNone:
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=KEYWORD_OpenParentesis) return false; 
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=KEYWORD_CloseParentesis) return false; 
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=KEYWORD_SemiColom) return false;

		   	    	addInstruction(KEYWORD_SetPlaneSelectionNone,0,m_textProgram_LineNextTokenIni,m_textProgram_LineNextTokenEnd);
		   			break;
		   			
		   	    case KEYWORD_SetTool:
		   	     	iToken=gCodeScript_getNextToken(); if(iToken!=KEYWORD_OpenParentesis) return false;
		   	    	
		   	     	iToken=gCodeScript_getNextToken();
		   	     	// The token just read is handed to gCodeScript_getNextTokenNumber together
		   	     	// with the number. The token it returns is the one after the number, and that
		   	     	// token is what the following checks compare against 4 or 6.
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==KEYWORD_Error) return false;
		   	    	// The cast comes before the checks so the equality test can use it. A fraction
		   	    	// such as 2.5 casts to 2 and fails. A value past the int range such as 3e9
		   	    	// casts to 2147483647 and fails. NaN casts to 0 and fails. Only whole numbers
		   	    	// from 0 to 2147483647 reach addInstruction.
		   	    	iParamInt1=(int)m_TextProgram_TokenNumberValue;
		   	     	if(m_TextProgram_TokenNumberValue<0) return false;
		   	    	if(m_TextProgram_TokenNumberValue!=iParamInt1) return false;
		   	    	
		   	    	if(iToken!=KEYWORD_CloseParentesis) return false;     iToken=gCodeScript_getNextToken(); if(iToken!=KEYWORD_SemiColom) return false;		   	    	

		   	    	// The value goes in as an int, already checked to be a whole number of at
		   	    	// least 0.
		   	    	addInstruction(KEYWORD_SetTool,iParamInt1,m_textProgram_LineNextTokenIni,m_textProgram_LineNextTokenEnd);
		   			break;

		   	    // This case never adds instruction 41. It adds 42 when there is no argument and 43
		   	    // when there is one.
		   	    case KEYWORD_Pause:
		   	     	iToken=gCodeScript_getNextToken(); if(iToken!=KEYWORD_OpenParentesis) return false;   		
		   	    	
		   	     	//Without parameter: instruction 42; with one: instruction 43 with the value scaled by 1000.
		   	     	iToken=gCodeScript_getNextToken();
		   	     	// Token 4 directly after token 3 selects the form without an argument.
		   	     	if(iToken==KEYWORD_CloseParentesis)
		   	     	{ 
		   	     		// Even the form without an argument must end with token 5. The break
		   	     		// leaves iToken at 5, the same as every other case.
		   	     		iToken=gCodeScript_getNextToken(); if(iToken!=KEYWORD_SemiColom) return false;
		   	     		addInstruction(KEYWORD_Pause_User,0,m_textProgram_LineNextTokenIni,m_textProgram_LineNextTokenEnd);
		   	     		break;
		   	     	}
		   	     	
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==KEYWORD_Error) return false;
		   	    	dParam1=m_TextProgram_TokenNumberValue;
		   	    	if(dParam1<0) return false;
		   	    	// The value is scaled by 1000 and truncated toward zero: 2.5 gives 2500 and
		   	    	// 0.0004 gives 0. Anything above 2147483.647 saturates at 2147483647 through
		   	    	// the cast. A result of 0 still produces instruction 43, not 42.
		   	    	iParamInt1=(int)(dParam1*1000);
		   	    	
		   	    	// Only one argument is allowed here. A token 6 after the number makes this
		   	    	// test fail.
		   	    	if(iToken!=KEYWORD_CloseParentesis) return false;     iToken=gCodeScript_getNextToken(); if(iToken!=KEYWORD_SemiColom) return false;		   	    	

		   	    	addInstruction(KEYWORD_Pause_Time,iParamInt1,m_textProgram_LineNextTokenIni,m_textProgram_LineNextTokenEnd);
		   	    	
		   			break;

		   	    case KEYWORD_EndProgram:
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=KEYWORD_OpenParentesis) return false; 
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=KEYWORD_CloseParentesis) return false;
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=KEYWORD_SemiColom) return false;

		   	    	addInstruction(KEYWORD_EndProgram,0,m_textProgram_LineNextTokenIni,m_textProgram_LineNextTokenEnd);
		   			break;
		   			
		   	    case KEYWORD_SetRapidFeedSpeed:
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=KEYWORD_OpenParentesis) return false; 

		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==KEYWORD_Error) return false;
		   	    	iParamInt1=(int)m_TextProgram_TokenNumberValue;
		   	     	if(m_TextProgram_TokenNumberValue<0) return false;
		   	     	// The accepted range is 0 to 100 inclusive, whole numbers only: 100 passes,
		   	     	// while 100.5 and 101 fail.
		   	     	if(m_TextProgram_TokenNumberValue>100) return false;
		   	    	if(m_TextProgram_TokenNumberValue!=iParamInt1) return false;
		   	    	
		   	    	if(iToken!=KEYWORD_CloseParentesis) return false;     iToken=gCodeScript_getNextToken(); if(iToken!=KEYWORD_SemiColom) return false;		   	    	

		   	    	addInstruction(KEYWORD_SetRapidFeedSpeed,iParamInt1,m_textProgram_LineNextTokenIni,m_textProgram_LineNextTokenEnd);
		   			break;

		   	    case KEYWORD_SetFeedSpeed:
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=KEYWORD_OpenParentesis) return false; 

		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==KEYWORD_Error) return false;
		   	    	iParamInt1=(int)m_TextProgram_TokenNumberValue;
		   	     	if(m_TextProgram_TokenNumberValue<0) return false;
		   	     	// This case uses the same 0 to 100 whole-number rule as case 45.
		   	     	if(m_TextProgram_TokenNumberValue>100) return false;
		   	    	if(m_TextProgram_TokenNumberValue!=iParamInt1) return false;
		   	    	
		   	    	if(iToken!=KEYWORD_CloseParentesis) return false;     iToken=gCodeScript_getNextToken(); if(iToken!=KEYWORD_SemiColom) return false;		   	    	

		   	    	addInstruction(KEYWORD_SetFeedSpeed,iParamInt1,m_textProgram_LineNextTokenIni,m_textProgram_LineNextTokenEnd);
		   			break;
		   			
		   	    case KEYWORD_SetRotationSpeed:
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=KEYWORD_OpenParentesis) return false; 

		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==KEYWORD_Error) return false;
		   	    	iParamInt1=(int)m_TextProgram_TokenNumberValue;
		   	     	if(m_TextProgram_TokenNumberValue<0) return false;
		   	    	if(m_TextProgram_TokenNumberValue!=iParamInt1) return false;
		   	    	
		   	    	if(iToken!=KEYWORD_CloseParentesis) return false;     iToken=gCodeScript_getNextToken(); if(iToken!=KEYWORD_SemiColom) return false;		   	    	

		   	    	addInstruction(KEYWORD_SetRotationSpeed,iParamInt1,m_textProgram_LineNextTokenIni,m_textProgram_LineNextTokenEnd);
		   			break;

		   	    case KEYWORD_RapidLineToXYZ:
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=KEYWORD_OpenParentesis) return false; 

		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==KEYWORD_Error) return false;
		   	    	dParam1=m_TextProgram_TokenNumberValue;
		   	     	// Each argument except the last must be followed by token 6. The last one must
		   	     	// be followed by token 4, which is checked after the final read.
		   	     	if(iToken!=KEYWORD_Comma) return false;		   	    	
		   	    	
		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==KEYWORD_Error) return false;
		   	    	dParam2=m_TextProgram_TokenNumberValue;
		   	     	if(iToken!=KEYWORD_Comma) return false;		   	    	
		   	    	
		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==KEYWORD_Error) return false;
		   	    	dParam3=m_TextProgram_TokenNumberValue;
		   	    	
		   	    	if(iToken!=KEYWORD_CloseParentesis) return false;     iToken=gCodeScript_getNextToken(); if(iToken!=KEYWORD_SemiColom) return false;		   	    	

		   	    	// The three values are passed as read, with any sign or fraction. Cases 50,
		   	    	// 51, 53, 55, 57, 59, 61 and 63 take three values the same way.
		   	    	addInstruction(KEYWORD_RapidLineToXYZ,dParam1,dParam2,dParam3,m_textProgram_LineNextTokenIni,m_textProgram_LineNextTokenEnd);
		   			break;

		   	    case KEYWORD_RapidLineToOrigin:
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=KEYWORD_OpenParentesis) return false; 
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=KEYWORD_CloseParentesis) return false;
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=KEYWORD_SemiColom) return false;

		   	    	addInstruction(KEYWORD_RapidLineToOrigin,0,m_textProgram_LineNextTokenIni,m_textProgram_LineNextTokenEnd);
		   			break;

		   	    case KEYWORD_RapidLineToXYZToOrigin:
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=KEYWORD_OpenParentesis) return false; 

		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==KEYWORD_Error) return false;
		   	    	dParam1=m_TextProgram_TokenNumberValue;
		   	     	if(iToken!=KEYWORD_Comma) return false;		   	    	
		   	    	
		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==KEYWORD_Error) return false;
		   	    	dParam2=m_TextProgram_TokenNumberValue;
		   	     	if(iToken!=KEYWORD_Comma) return false;		   	    	
		   	    	
		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==KEYWORD_Error) return false;
		   	    	dParam3=m_TextProgram_TokenNumberValue;
		   	    	
		   	    	if(iToken!=KEYWORD_CloseParentesis) return false;     iToken=gCodeScript_getNextToken(); if(iToken!=KEYWORD_SemiColom) return false;		   	    	

		   	    	addInstruction(KEYWORD_RapidLineToXYZToOrigin,dParam1,dParam2,dParam3,m_textProgram_LineNextTokenIni,m_textProgram_LineNextTokenEnd);
		   			break;
		   			
		   	    case KEYWORD_LineToXYZ:
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=KEYWORD_OpenParentesis) return false; 

		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==KEYWORD_Error) return false;
		   	    	dParam1=m_TextProgram_TokenNumberValue;
		   	     	if(iToken!=KEYWORD_Comma) return false;		   	    	
		   	    	
		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==KEYWORD_Error) return false;
		   	    	dParam2=m_TextProgram_TokenNumberValue;
		   	     	if(iToken!=KEYWORD_Comma) return false;		   	    	
		   	    	
		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==KEYWORD_Error) return false;
		   	    	dParam3=m_TextProgram_TokenNumberValue;
		   	    	
		   	    	if(iToken!=KEYWORD_CloseParentesis) return false;     iToken=gCodeScript_getNextToken(); if(iToken!=KEYWORD_SemiColom) return false;		   	    	

		   	    	addInstruction(KEYWORD_LineToXYZ,dParam1,dParam2,dParam3,m_textProgram_LineNextTokenIni,m_textProgram_LineNextTokenEnd);
		   			break;

		   	    case KEYWORD_ArcClockwiseToXYIJ:
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=KEYWORD_OpenParentesis) return false; 

		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==KEYWORD_Error) return false;
		   	    	dParam1=m_TextProgram_TokenNumberValue;
		   	     	if(iToken!=KEYWORD_Comma) return false;		   	    	
		   	    	
		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==KEYWORD_Error) return false;
		   	    	dParam2=m_TextProgram_TokenNumberValue;
		   	     	if(iToken!=KEYWORD_Comma) return false;		   	    	
		   	    	
		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==KEYWORD_Error) return false;
		   	    	dParam3=m_TextProgram_TokenNumberValue;
		   	     	if(iToken!=KEYWORD_Comma) return false;		   	    	

		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==KEYWORD_Error) return false;
		   	    	dParam4=m_TextProgram_TokenNumberValue;
		   	    	
		   	    	if(iToken!=KEYWORD_CloseParentesis) return false;     iToken=gCodeScript_getNextToken(); if(iToken!=KEYWORD_SemiColom) return false;		   	    	

		   	    	// The four values are passed without checks. Cases 54, 56, 58, 60, 62 and 73
		   	    	// take four values the same way.
		   	    	addInstruction(KEYWORD_ArcClockwiseToXYIJ,dParam1,dParam2,dParam3,dParam4,m_textProgram_LineNextTokenIni,m_textProgram_LineNextTokenEnd);
		   			break;

		   	    case KEYWORD_ArcClockwiseToXYR:
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=KEYWORD_OpenParentesis) return false; 

		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==KEYWORD_Error) return false;
		   	    	dParam1=m_TextProgram_TokenNumberValue;
		   	     	if(iToken!=KEYWORD_Comma) return false;		   	    	
		   	    	
		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==KEYWORD_Error) return false;
		   	    	dParam2=m_TextProgram_TokenNumberValue;
		   	     	if(iToken!=KEYWORD_Comma) return false;		   	    	
		   	    	
		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==KEYWORD_Error) return false;
		   	    	dParam3=m_TextProgram_TokenNumberValue;
		   	    	
		   	    	if(iToken!=KEYWORD_CloseParentesis) return false;     iToken=gCodeScript_getNextToken(); if(iToken!=KEYWORD_SemiColom) return false;		   	    	

		   	    	addInstruction(KEYWORD_ArcClockwiseToXYR,dParam1,dParam2,dParam3,m_textProgram_LineNextTokenIni,m_textProgram_LineNextTokenEnd);
		   			break;

		   	    case KEYWORD_ArcClockwiseToXZIK:
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=KEYWORD_OpenParentesis) return false; 

		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==KEYWORD_Error) return false;
		   	    	dParam1=m_TextProgram_TokenNumberValue;
		   	     	if(iToken!=KEYWORD_Comma) return false;		   	    	
		   	    	
		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==KEYWORD_Error) return false;
		   	    	dParam2=m_TextProgram_TokenNumberValue;
		   	     	if(iToken!=KEYWORD_Comma) return false;		   	    	
		   	    	
		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==KEYWORD_Error) return false;
		   	    	dParam3=m_TextProgram_TokenNumberValue;
		   	     	if(iToken!=KEYWORD_Comma) return false;		   	    	

		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==KEYWORD_Error) return false;
		   	    	dParam4=m_TextProgram_TokenNumberValue;
		   	    	
		   	    	if(iToken!=KEYWORD_CloseParentesis) return false;     iToken=gCodeScript_getNextToken(); if(iToken!=KEYWORD_SemiColom) return false;		   	    	

		   	    	addInstruction(KEYWORD_ArcClockwiseToXZIK,dParam1,dParam2,dParam3,dParam4,m_textProgram_LineNextTokenIni,m_textProgram_LineNextTokenEnd);
		   			break;

		   	    case KEYWORD_ArcClockwiseToXZR:
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=KEYWORD_OpenParentesis) return false; 

		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==KEYWORD_Error) return false;
		   	    	dParam1=m_TextProgram_TokenNumberValue;
		   	     	if(iToken!=KEYWORD_Comma) return false;		   	    	
		   	    	
		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==KEYWORD_Error) return false;
		   	    	dParam2=m_TextProgram_TokenNumberValue;
		   	     	if(iToken!=KEYWORD_Comma) return false;		   	    	
		   	    	
		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==KEYWORD_Error) return false;
		   	    	dParam3=m_TextProgram_TokenNumberValue;
		   	    	
		   	    	if(iToken!=KEYWORD_CloseParentesis) return false;     iToken=gCodeScript_getNextToken(); if(iToken!=KEYWORD_SemiColom) return false;		   	    	

		   	    	addInstruction(KEYWORD_ArcClockwiseToXZR,dParam1,dParam2,dParam3,m_textProgram_LineNextTokenIni,m_textProgram_LineNextTokenEnd);

		   	    	break;
		   	    	
		   	    case KEYWORD_ArcClockwiseToYZJK:
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=KEYWORD_OpenParentesis) return false; 

		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==KEYWORD_Error) return false;
		   	    	dParam1=m_TextProgram_TokenNumberValue;
		   	     	if(iToken!=KEYWORD_Comma) return false;		   	    	
		   	    	
		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==KEYWORD_Error) return false;
		   	    	dParam2=m_TextProgram_TokenNumberValue;
		   	     	if(iToken!=KEYWORD_Comma) return false;		   	    	
		   	    	
		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==KEYWORD_Error) return false;
		   	    	dParam3=m_TextProgram_TokenNumberValue;
		   	     	if(iToken!=KEYWORD_Comma) return false;		   	    	

		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==KEYWORD_Error) return false;
		   	    	dParam4=m_TextProgram_TokenNumberValue;
		   	    	
		   	    	if(iToken!=KEYWORD_CloseParentesis) return false;     iToken=gCodeScript_getNextToken(); if(iToken!=KEYWORD_SemiColom) return false;		   	    	

		   	    	addInstruction(KEYWORD_ArcClockwiseToYZJK,dParam1,dParam2,dParam3,dParam4,m_textProgram_LineNextTokenIni,m_textProgram_LineNextTokenEnd);
		   			break;

		   	    case KEYWORD_ArcClockwiseToYZR:
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=KEYWORD_OpenParentesis) return false; 

		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==KEYWORD_Error) return false;
		   	    	dParam1=m_TextProgram_TokenNumberValue;
		   	     	if(iToken!=KEYWORD_Comma) return false;		   	    	
		   	    	
		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==KEYWORD_Error) return false;
		   	    	dParam2=m_TextProgram_TokenNumberValue;
		   	     	if(iToken!=KEYWORD_Comma) return false;		   	    	
		   	    	
		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==KEYWORD_Error) return false;
		   	    	dParam3=m_TextProgram_TokenNumberValue;
		   	    	
		   	    	if(iToken!=KEYWORD_CloseParentesis) return false;     iToken=gCodeScript_getNextToken(); if(iToken!=KEYWORD_SemiColom) return false;		   	    	

		   	    	addInstruction(KEYWORD_ArcClockwiseToYZR,dParam1,dParam2,dParam3,m_textProgram_LineNextTokenIni,m_textProgram_LineNextTokenEnd);

		   	    	break;
		   	    	
		   	    case KEYWORD_ArcCounterclockwiseToXYIJ:
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=KEYWORD_OpenParentesis) return false; 

		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==KEYWORD_Error) return false;
		   	    	dParam1=m_TextProgram_TokenNumberValue;
		   	     	if(iToken!=KEYWORD_Comma) return false;		   	    	
		   	    	
		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==KEYWORD_Error) return false;
		   	    	dParam2=m_TextProgram_TokenNumberValue;
		   	     	if(iToken!=KEYWORD_Comma) return false;		   	    	
		   	    	
		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==KEYWORD_Error) return false;
		   	    	dParam3=m_TextProgram_TokenNumberValue;
		   	     	if(iToken!=KEYWORD_Comma) return false;		   	    	

		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==KEYWORD_Error) return false;
		   	    	dParam4=m_TextProgram_TokenNumberValue;
		   	    	
		   	    	if(iToken!=KEYWORD_CloseParentesis) return false;     iToken=gCodeScript_getNextToken(); if(iToken!=KEYWORD_SemiColom) return false;		   	    	

		   	    	addInstruction(KEYWORD_ArcCounterclockwiseToXYIJ,dParam1,dParam2,dParam3,dParam4,m_textProgram_LineNextTokenIni,m_textProgram_LineNextTokenEnd);
		   			break;

		   	    case KEYWORD_ArcCounterclockwiseToXYR:
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=KEYWORD_OpenParentesis) return false; 

		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==KEYWORD_Error) return false;
		   	    	dParam1=m_TextProgram_TokenNumberValue;
		   	     	if(iToken!=KEYWORD_Comma) return false;		   	    	
		   	    	
		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==KEYWORD_Error) return false;
		   	    	dParam2=m_TextProgram_TokenNumberValue;
		   	     	if(iToken!=KEYWORD_Comma) return false;		   	    	
		   	    	
		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==KEYWORD_Error) return false;
		   	    	dParam3=m_TextProgram_TokenNumberValue;
		   	    	
		   	    	if(iToken!=KEYWORD_CloseParentesis) return false;     iToken=gCodeScript_getNextToken(); if(iToken!=KEYWORD_SemiColom) return false;		   	    	

		   	    	addInstruction(KEYWORD_ArcCounterclockwiseToXYR,dParam1,dParam2,dParam3,m_textProgram_LineNextTokenIni,m_textProgram_LineNextTokenEnd);

		   	    	break;
		   	    	
		   	    case KEYWORD_ArcCounterclockwiseToXZIK:
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=KEYWORD_OpenParentesis) return false; 

		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==KEYWORD_Error) return false;
		   	    	dParam1=m_TextProgram_TokenNumberValue;
		   	     	if(iToken!=KEYWORD_Comma) return false;		   	    	
		   	    	
		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==KEYWORD_Error) return false;
		   	    	dParam2=m_TextProgram_TokenNumberValue;
		   	     	if(iToken!=KEYWORD_Comma) return false;		   	    	
		   	    	
		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==KEYWORD_Error) return false;
		   	    	dParam3=m_TextProgram_TokenNumberValue;
		   	     	if(iToken!=KEYWORD_Comma) return false;		   	    	

		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==KEYWORD_Error) return false;
		   	    	dParam4=m_TextProgram_TokenNumberValue;
		   	    	
		   	    	if(iToken!=KEYWORD_CloseParentesis) return false;     iToken=gCodeScript_getNextToken(); if(iToken!=KEYWORD_SemiColom) return false;		   	    	

		   	    	addInstruction(KEYWORD_ArcCounterclockwiseToXZIK,dParam1,dParam2,dParam3,dParam4,m_textProgram_LineNextTokenIni,m_textProgram_LineNextTokenEnd);
		   			break;

		   	    case KEYWORD_ArcCounterclockwiseToXZR:
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=KEYWORD_OpenParentesis) return false; 

		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==KEYWORD_Error) return false;
		   	    	dParam1=m_TextProgram_TokenNumberValue;
		   	     	if(iToken!=KEYWORD_Comma) return false;		   	    	
		   	    	
		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==KEYWORD_Error) return false;
		   	    	dParam2=m_TextProgram_TokenNumberValue;
		   	     	if(iToken!=KEYWORD_Comma) return false;		   	    	
		   	    	
		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==KEYWORD_Error) return false;
		   	    	dParam3=m_TextProgram_TokenNumberValue;
		   	    	
		   	    	if(iToken!=KEYWORD_CloseParentesis) return false;     iToken=gCodeScript_getNextToken(); if(iToken!=KEYWORD_SemiColom) return false;		   	    	

		   	    	addInstruction(KEYWORD_ArcCounterclockwiseToXZR,dParam1,dParam2,dParam3,m_textProgram_LineNextTokenIni,m_textProgram_LineNextTokenEnd);
		   	    	              
		   	    	break;
		   	    case KEYWORD_ArcCounterclockwiseToYZJK:
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=KEYWORD_OpenParentesis) return false; 

		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==KEYWORD_Error) return false;
		   	    	dParam1=m_TextProgram_TokenNumberValue;
		   	     	if(iToken!=KEYWORD_Comma) return false;		   	    	
		   	    	
		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==KEYWORD_Error) return false;
		   	    	dParam2=m_TextProgram_TokenNumberValue;
		   	     	if(iToken!=KEYWORD_Comma) return false;		   	    	
		   	    	
		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==KEYWORD_Error) return false;
		   	    	dParam3=m_TextProgram_TokenNumberValue;
		   	     	if(iToken!=KEYWORD_Comma) return false;		   	    	

		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==KEYWORD_Error) return false;
		   	    	dParam4=m_TextProgram_TokenNumberValue;
		   	    	
		   	    	if(iToken!=KEYWORD_CloseParentesis) return false;     iToken=gCodeScript_getNextToken(); if(iToken!=KEYWORD_SemiColom) return false;		   	    	

		   	    	addInstruction(KEYWORD_ArcCounterclockwiseToYZJK,dParam1,dParam2,dParam3,dParam4,m_textProgram_LineNextTokenIni,m_textProgram_LineNextTokenEnd);
		   			break;
		   			
		   	    case KEYWORD_ArcCounterclockwiseToYZR:
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=KEYWORD_OpenParentesis) return false;
		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==KEYWORD_Error) return false;
		   	    	dParam1=m_TextProgram_TokenNumberValue;
		   	     	if(iToken!=KEYWORD_Comma) return false;		   	    	
		   	    	
		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==KEYWORD_Error) return false;
		   	    	dParam2=m_TextProgram_TokenNumberValue;
		   	     	if(iToken!=KEYWORD_Comma) return false;		   	    	
		   	    	
		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==KEYWORD_Error) return false;
		   	    	dParam3=m_TextProgram_TokenNumberValue;
		   	    	
		   	    	if(iToken!=KEYWORD_CloseParentesis) return false;     iToken=gCodeScript_getNextToken(); if(iToken!=KEYWORD_SemiColom) return false;		   	    	

		   	    	addInstruction(KEYWORD_ArcCounterclockwiseToYZR,dParam1,dParam2,dParam3,m_textProgram_LineNextTokenIni,m_textProgram_LineNextTokenEnd);
		   			break;

		   	    case KEYWORD_CircleClockwiseIJ:
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=KEYWORD_OpenParentesis) return false;

		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==KEYWORD_Error) return false;
		   	    	dParam1=m_TextProgram_TokenNumberValue;
		   	     	if(iToken!=KEYWORD_Comma) return false;		   	    	
		   	    	
		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==KEYWORD_Error) return false;
		   	    	dParam2=m_TextProgram_TokenNumberValue;
		   	    	
		   	    	if(iToken!=KEYWORD_CloseParentesis) return false;     iToken=gCodeScript_getNextToken(); if(iToken!=KEYWORD_SemiColom) return false;		   	    	

		   	    	// The two values are passed without checks. Cases 65 to 69 take two values the
		   	    	// same way.
		   	    	addInstruction(KEYWORD_CircleClockwiseIJ,dParam1,dParam2,m_textProgram_LineNextTokenIni,m_textProgram_LineNextTokenEnd);
		   			break;

		   	    case KEYWORD_CircleClockwiseIK:
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=KEYWORD_OpenParentesis) return false;

		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==KEYWORD_Error) return false;
		   	    	dParam1=m_TextProgram_TokenNumberValue;
		   	     	if(iToken!=KEYWORD_Comma) return false;		   	    	
		   	    	
		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==KEYWORD_Error) return false;
		   	    	dParam2=m_TextProgram_TokenNumberValue;
		   	    	if(iToken!=KEYWORD_CloseParentesis) return false;     iToken=gCodeScript_getNextToken(); if(iToken!=KEYWORD_SemiColom) return false;		   	    	

		   	    	addInstruction(KEYWORD_CircleClockwiseIK,dParam1,dParam2,m_textProgram_LineNextTokenIni,m_textProgram_LineNextTokenEnd);
		   			break;
		   	    case KEYWORD_CircleClockwiseJK:
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=KEYWORD_OpenParentesis) return false;

		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==KEYWORD_Error) return false;
		   	    	dParam1=m_TextProgram_TokenNumberValue;
		   	     	if(iToken!=KEYWORD_Comma) return false;		   	    	
		   	    	
		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==KEYWORD_Error) return false;
		   	    	dParam2=m_TextProgram_TokenNumberValue;
		   	    	if(iToken!=KEYWORD_CloseParentesis) return false;     iToken=gCodeScript_getNextToken(); if(iToken!=KEYWORD_SemiColom) return false;		   	    	

		   	    	addInstruction(KEYWORD_CircleClockwiseJK,dParam1,dParam2,m_textProgram_LineNextTokenIni,m_textProgram_LineNextTokenEnd);
		   			break;	
		   			
		   	    case KEYWORD_CircleCounterclockwiseIJ:
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=KEYWORD_OpenParentesis) return false;

		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==KEYWORD_Error) return false;
		   	    	dParam1=m_TextProgram_TokenNumberValue;
		   	     	if(iToken!=KEYWORD_Comma) return false;		   	    	
		   	    	
		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==KEYWORD_Error) return false;
		   	    	dParam2=m_TextProgram_TokenNumberValue;
		   	    	if(iToken!=KEYWORD_CloseParentesis) return false;     iToken=gCodeScript_getNextToken(); if(iToken!=KEYWORD_SemiColom) return false;		   	    	

		   	    	addInstruction(KEYWORD_CircleCounterclockwiseIJ,dParam1,dParam2,m_textProgram_LineNextTokenIni,m_textProgram_LineNextTokenEnd);
		   			break;	

		   	    case KEYWORD_CircleCounterclockwiseIK:
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=KEYWORD_OpenParentesis) return false;

		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==KEYWORD_Error) return false;
		   	    	dParam1=m_TextProgram_TokenNumberValue;
		   	     	if(iToken!=KEYWORD_Comma) return false;		   	    	
		   	    	
		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==KEYWORD_Error) return false;
		   	    	dParam2=m_TextProgram_TokenNumberValue;
		   	    	if(iToken!=KEYWORD_CloseParentesis) return false;     iToken=gCodeScript_getNextToken(); if(iToken!=KEYWORD_SemiColom) return false;		   	    	

		   	    	addInstruction(KEYWORD_CircleCounterclockwiseIK,dParam1,dParam2,m_textProgram_LineNextTokenIni,m_textProgram_LineNextTokenEnd);
		   			break;	

		   	    case KEYWORD_CircleCounterclockwiseJK:
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=KEYWORD_OpenParentesis) return false;

		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==KEYWORD_Error) return false;
		   	    	dParam1=m_TextProgram_TokenNumberValue;
		   	     	if(iToken!=KEYWORD_Comma) return false;		   	    	
		   	    	
		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==KEYWORD_Error) return false;
		   	    	dParam2=m_TextProgram_TokenNumberValue;
		   	    	if(iToken!=KEYWORD_CloseParentesis) return false;     iToken=gCodeScript_getNextToken(); if(iToken!=KEYWORD_SemiColom) return false;		   	    	

		   	    	addInstruction(KEYWORD_CircleCounterclockwiseJK,dParam1,dParam2,m_textProgram_LineNextTokenIni,m_textProgram_LineNextTokenEnd);
		   			break;	
		   			
		   	    case KEYWORD_CancelCannedCycle:
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=KEYWORD_OpenParentesis) return false; 
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=KEYWORD_CloseParentesis) return false;
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=KEYWORD_SemiColom) return false;

		   	    	addInstruction(KEYWORD_CancelCannedCycle,0,m_textProgram_LineNextTokenIni,m_textProgram_LineNextTokenEnd);
		   			break;
		   	    case KEYWORD_SetCannedCycleRetractToOldZ:
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=KEYWORD_OpenParentesis) return false; 
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=KEYWORD_CloseParentesis) return false; 
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=KEYWORD_SemiColom) return false;
		   	    	
		   	    	addInstruction(KEYWORD_SetCannedCycleRetractToOldZ,0,m_textProgram_LineNextTokenIni,m_textProgram_LineNextTokenEnd);
		   	    	
		   			break;
		   			
		   	    case KEYWORD_SetCannedCycleRetractToR:
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=KEYWORD_OpenParentesis) return false; 
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=KEYWORD_CloseParentesis) return false; 
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=KEYWORD_SemiColom) return false;
		   	    	
		   	    	addInstruction(KEYWORD_SetCannedCycleRetractToR,0,m_textProgram_LineNextTokenIni,m_textProgram_LineNextTokenEnd);		   	    	
		   			break;

		   	    case KEYWORD_DrillXYZR:
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=KEYWORD_OpenParentesis) return false; 

		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==KEYWORD_Error) return false;
		   	    	dParam1=m_TextProgram_TokenNumberValue;
		   	     	if(iToken!=KEYWORD_Comma) return false;		   	    	
		   	    	
		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==KEYWORD_Error) return false;
		   	    	dParam2=m_TextProgram_TokenNumberValue;
		   	     	if(iToken!=KEYWORD_Comma) return false;		   	    	
		   	    	
		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==KEYWORD_Error) return false;
		   	    	dParam3=m_TextProgram_TokenNumberValue;
		   	     	if(iToken!=KEYWORD_Comma) return false;		   	    	

		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==KEYWORD_Error) return false;
		   	    	dParam4=m_TextProgram_TokenNumberValue;
		   	    	
		   	    	if(iToken!=KEYWORD_CloseParentesis) return false;     iToken=gCodeScript_getNextToken(); if(iToken!=KEYWORD_SemiColom) return false;		   	    	

		   	    	addInstruction(KEYWORD_DrillXYZR,dParam1,dParam2,dParam3,dParam4,m_textProgram_LineNextTokenIni,m_textProgram_LineNextTokenEnd);

		   	    	break;
		   	    	
		   	    // The first four values pass unchecked. Only the fifth is restricted.
		   	    case KEYWORD_DrillXYZRL:
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=KEYWORD_OpenParentesis) return false; 

		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==KEYWORD_Error) return false;
		   	    	dParam1=m_TextProgram_TokenNumberValue;
		   	     	if(iToken!=KEYWORD_Comma) return false;		   	    	
		   	    	
		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==KEYWORD_Error) return false;
		   	    	dParam2=m_TextProgram_TokenNumberValue;
		   	     	if(iToken!=KEYWORD_Comma) return false;		   	    	
		   	    	
		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==KEYWORD_Error) return false;
		   	    	dParam3=m_TextProgram_TokenNumberValue;
		   	     	if(iToken!=KEYWORD_Comma) return false;		   	    	

		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==KEYWORD_Error) return false;
		   	    	dParam4=m_TextProgram_TokenNumberValue;
		   	     	if(iToken!=KEYWORD_Comma) return false;		   	    	

		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==KEYWORD_Error) return false;
		   	    	dParam5=m_TextProgram_TokenNumberValue;
		   	    	
		   	    	// The fifth value must be positive, and it is tested before the closing token.
		   	    	// So a statement wrong in both places fails here, with the same false result.
		   	    	if(dParam5<=0.0) return false;

		   	    	// iParamInt1 serves only the whole-number test, and the instruction receives
		   	    	// dParam5 as a double. Together with the check above, 3 passes while 0, -1 and
		   	    	// 2.5 fail.
		   	    	iParamInt1=(int)dParam5;
		   	     	if(dParam5!=iParamInt1) return false;
		   	    	
		   	    	if(iToken!=KEYWORD_CloseParentesis) return false;     iToken=gCodeScript_getNextToken(); if(iToken!=KEYWORD_SemiColom) return false;		   	    	

		   	    	addInstruction(KEYWORD_DrillXYZRL,dParam1,dParam2,dParam3,dParam4,dParam5,m_textProgram_LineNextTokenIni,m_textProgram_LineNextTokenEnd);

		   			break;

		   	    case KEYWORD_DrillWithPauseXYZRP:
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=KEYWORD_OpenParentesis) return false; 

		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==KEYWORD_Error) return false;
		   	    	dParam1=m_TextProgram_TokenNumberValue;
		   	     	if(iToken!=KEYWORD_Comma) return false;		   	    	
		   	    	
		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==KEYWORD_Error) return false;
		   	    	dParam2=m_TextProgram_TokenNumberValue;
		   	     	if(iToken!=KEYWORD_Comma) return false;		   	    	
		   	    	
		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==KEYWORD_Error) return false;
		   	    	dParam3=m_TextProgram_TokenNumberValue;
		   	     	if(iToken!=KEYWORD_Comma) return false;		   	    	

		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==KEYWORD_Error) return false;
		   	    	dParam4=m_TextProgram_TokenNumberValue;
		   	     	if(iToken!=KEYWORD_Comma) return false;		   	    	

		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==KEYWORD_Error) return false;
		   	    	dParam5=m_TextProgram_TokenNumberValue;
		   	     	// In case 75 the fifth value has no sign or range check.
		   	     	if(iToken!=KEYWORD_CloseParentesis) return false;     iToken=gCodeScript_getNextToken(); if(iToken!=KEYWORD_SemiColom) return false;		   	    	

		   	    	addInstruction(KEYWORD_DrillWithPauseXYZRP,dParam1,dParam2,dParam3,dParam4,dParam5,m_textProgram_LineNextTokenIni,m_textProgram_LineNextTokenEnd);

		   			break;

		   	    case KEYWORD_DrillWithPauseXYZRPL:
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=KEYWORD_OpenParentesis) return false; 

		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==KEYWORD_Error) return false;
		   	    	dParam1=m_TextProgram_TokenNumberValue;
		   	     	if(iToken!=KEYWORD_Comma) return false;		   	    	
		   	    	
		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==KEYWORD_Error) return false;
		   	    	dParam2=m_TextProgram_TokenNumberValue;
		   	     	if(iToken!=KEYWORD_Comma) return false;		   	    	
		   	    	
		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==KEYWORD_Error) return false;
		   	    	dParam3=m_TextProgram_TokenNumberValue;
		   	     	if(iToken!=KEYWORD_Comma) return false;		   	    	

		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==KEYWORD_Error) return false;
		   	    	dParam4=m_TextProgram_TokenNumberValue;
		   	     	if(iToken!=KEYWORD_Comma) return false;		   	    	

		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==KEYWORD_Error) return false;
		   	    	dParam5=m_TextProgram_TokenNumberValue;
		   	     	if(iToken!=KEYWORD_Comma) return false;		   	    	

		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==KEYWORD_Error) return false;
		   	    	dParam6=m_TextProgram_TokenNumberValue;
		   	     	
		   	    	if(dParam6<=0.0) return false;
		   	    	
		   	    	// As in case 74, iParamInt1 only tests that dParam6 is whole, and the double
		   	    	// is what gets stored. For example, 4 passes while 0 and 1.5 fail.
		   	    	iParamInt1=(int)dParam6;
		   	     	if(dParam6!=iParamInt1) return false;
		   	     	
		   	     	if(iToken!=KEYWORD_CloseParentesis) return false;     iToken=gCodeScript_getNextToken(); if(iToken!=KEYWORD_SemiColom) return false;		   	    	

		   	    	// The first five values pass unchecked. Only the sixth must be a positive
		   	    	// whole number.
		   	    	addInstruction(KEYWORD_DrillWithPauseXYZRPL,dParam1,dParam2,dParam3,dParam4,dParam5,dParam6,m_textProgram_LineNextTokenIni,m_textProgram_LineNextTokenEnd);
		   			break;

		   	    case KEYWORD_DrillWithPeckXYZRQ:
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=KEYWORD_OpenParentesis) return false; 

		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==KEYWORD_Error) return false;
		   	    	dParam1=m_TextProgram_TokenNumberValue;
		   	     	if(iToken!=KEYWORD_Comma) return false;		   	    	
		   	    	
		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==KEYWORD_Error) return false;
		   	    	dParam2=m_TextProgram_TokenNumberValue;
		   	     	if(iToken!=KEYWORD_Comma) return false;		   	    	
		   	    	
		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==KEYWORD_Error) return false;
		   	    	dParam3=m_TextProgram_TokenNumberValue;
		   	     	if(iToken!=KEYWORD_Comma) return false;		   	    	

		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==KEYWORD_Error) return false;
		   	    	dParam4=m_TextProgram_TokenNumberValue;
		   	     	if(iToken!=KEYWORD_Comma) return false;		   	    	

		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==KEYWORD_Error) return false;
		   	    	dParam5=m_TextProgram_TokenNumberValue;
		   	    	
		   	    	// In case 77 the fifth value must be positive but may be fractional, so 0.5
		   	    	// passes. There is no whole-number test, unlike cases 74 and 76.
		   	    	if(dParam5<=0.0) return false;
		   	     	if(iToken!=KEYWORD_CloseParentesis) return false;     iToken=gCodeScript_getNextToken(); if(iToken!=KEYWORD_SemiColom) return false;		   	    	

		   	    	addInstruction(KEYWORD_DrillWithPeckXYZRQ,dParam1,dParam2,dParam3,dParam4,dParam5,m_textProgram_LineNextTokenIni,m_textProgram_LineNextTokenEnd);
		   			break;
		   			
		   	    case KEYWORD_DrillWithPeckXYZRQL:
		   	    	iToken=gCodeScript_getNextToken(); if(iToken!=KEYWORD_OpenParentesis) return false; 

		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==KEYWORD_Error) return false;
		   	    	dParam1=m_TextProgram_TokenNumberValue;
		   	     	if(iToken!=KEYWORD_Comma) return false;		   	    	
		   	    	
		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==KEYWORD_Error) return false;
		   	    	dParam2=m_TextProgram_TokenNumberValue;
		   	     	if(iToken!=KEYWORD_Comma) return false;		   	    	
		   	    	
		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==KEYWORD_Error) return false;
		   	    	dParam3=m_TextProgram_TokenNumberValue;
		   	     	if(iToken!=KEYWORD_Comma) return false;		   	    	

		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==KEYWORD_Error) return false;
		   	    	dParam4=m_TextProgram_TokenNumberValue;
		   	     	if(iToken!=KEYWORD_Comma) return false;		   	    	

		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==KEYWORD_Error) return false;
		   	    	dParam5=m_TextProgram_TokenNumberValue;
		   	    	
		   	    	// In case 78 the fifth value must be positive and may be fractional. The
		   	    	// sixth, read below, must be a positive whole number.
		   	    	if(dParam5<=0.0) return false;
		   	     	if(iToken!=KEYWORD_Comma) return false;		  	
		   	     	
		   	     	iToken=gCodeScript_getNextToken();
		   	     	iToken=gCodeScript_getNextTokenNumber(iToken); if(iToken==KEYWORD_Error) return false;
		   	    	dParam6=m_TextProgram_TokenNumberValue;
		   	    	
		   	    	if(dParam6<=0.0) return false;

		   	    	iParamInt1=(int)dParam6;
		   	     	if(dParam6!=iParamInt1) return false;
		   	     	
		   	    	if(iToken!=KEYWORD_CloseParentesis) return false;     iToken=gCodeScript_getNextToken(); if(iToken!=KEYWORD_SemiColom) return false;		   	    	

		   	    	addInstruction(KEYWORD_DrillWithPeckXYZRQL,dParam1,dParam2,dParam3,dParam4,dParam5,dParam6,m_textProgram_LineNextTokenIni,m_textProgram_LineNextTokenEnd);
		   			break;
		   	    // Any other token at the start of a statement rejects the program. This includes
		   	    // 3, 4, 5 and 6, so a statement made of token 5 alone is an error.
		   	    default:
			        return false;
			}
	 } 
            return true;
	}

	/**
	 * Keeps the parsed program as two parallel arrays: three ints per instruction in the integer
	 * buffer, with any double parameters appended to the double buffer.
	 */

	
	/**
	 * Appends one instruction whose single parameter is stored directly in the third int slot.
	 */
	protected void addInstruction(int iInstruction, int iParam, int iLineIni, int iLineEnd) // Only if the instruction has one parameter
	{
		int iLine;
		int iDist;
		Bundle oBundle_Args;
		
		// If buffer is full
		if (m_ProgramArrayInteger_Length+PROGRAM_ONE_INSTRUCTION_LENGTH >= m_ProgramArrayInteger_Buffer.length) {
			oBundle_Args = new Bundle();
			// The size shown in the message is MAX_PROGRAM_NUM_INSTRUCTIONS, not the array length.
			oBundle_Args.putCharSequence("1", String.format("%s %d", getString(R.string.strMessage_InstructionsBufferFull), MAX_PROGRAM_NUM_INSTRUCTIONS)); // Max buffer size
			// Removing first makes the dialog get built again with these arguments instead of
			// reusing an earlier one.
			removeDialog(idDialog_Text);
			showDialog(idDialog_Text, oBundle_Args);
		}
		// Else
		else {
			// Line number (1-based) times 256, plus the line count in the low byte
			iDist = iLineEnd-iLineIni + 1;
			if (iDist>0 && iDist<256)
				iLine = (iLineIni + 1) * 256 + iDist;
			else
				iLine = (iLineIni + 1) * 256 + 255;

			m_ProgramArrayInteger_Buffer[m_ProgramArrayInteger_Length++] = iLine;
			m_ProgramArrayInteger_Buffer[m_ProgramArrayInteger_Length++] = iInstruction;
			m_ProgramArrayInteger_Buffer[m_ProgramArrayInteger_Length++] = iParam;
		}
	}
	
	/**
	 * Same record as the one-parameter form, but the third slot points at the doubles appended
	 * below.
	 */
	protected void addInstruction(int iInstruction, double dNumberParam1, double dNumberParam2, int iLineIni, int iLineEnd)
	{
		int iLine;
		int iDist;
		Bundle oBundle_Args;
		
		// If buffer is full
		if (m_ProgramArrayInteger_Length+PROGRAM_ONE_INSTRUCTION_LENGTH >= m_ProgramArrayInteger_Buffer.length) {
			oBundle_Args = new Bundle();
			oBundle_Args.putCharSequence("1", String.format("%s %d", getString(R.string.strMessage_InstructionsBufferFull), MAX_PROGRAM_NUM_INSTRUCTIONS)); // Max buffer size
			removeDialog(idDialog_Text);
			showDialog(idDialog_Text, oBundle_Args);
		}
		// Else
		else {
			// Line number (1-based) times 256, plus the line count in the low byte
			iDist = iLineEnd-iLineIni + 1;
			if (iDist>0 && iDist<256)
				iLine = (iLineIni + 1) * 256 + iDist;
			else
				iLine = (iLineIni + 1) * 256 + 255;
			
			m_ProgramArrayInteger_Buffer[m_ProgramArrayInteger_Length++] = iLine;
			m_ProgramArrayInteger_Buffer[m_ProgramArrayInteger_Length++] = iInstruction;
			// This is the index of the first double before appending. Only the start is stored,
			// not how many doubles follow.
			m_ProgramArrayInteger_Buffer[m_ProgramArrayInteger_Length++] = m_ProgramArrayDouble_Length;
			m_ProgramArrayDouble_Buffer[m_ProgramArrayDouble_Length++] = dNumberParam1;
			m_ProgramArrayDouble_Buffer[m_ProgramArrayDouble_Length++] = dNumberParam2;
		}
	}
	
	protected void addInstruction(int iInstruction, double dNumberParam1, double dNumberParam2, double dNumberParam3, int iLineIni, int iLineEnd)
	{
		int iLine;
		int iDist;
		Bundle oBundle_Args;
		
		// If buffer is full
		if (m_ProgramArrayInteger_Length+PROGRAM_ONE_INSTRUCTION_LENGTH >= m_ProgramArrayInteger_Buffer.length) {
			oBundle_Args = new Bundle();
			oBundle_Args.putCharSequence("1", String.format("%s %d", getString(R.string.strMessage_InstructionsBufferFull), MAX_PROGRAM_NUM_INSTRUCTIONS)); // Max buffer size
			removeDialog(idDialog_Text);
			showDialog(idDialog_Text, oBundle_Args);
		}
		// Else
		else {
			// Line number (1-based) times 256, plus the line count in the low byte
			iDist = iLineEnd-iLineIni + 1;
			if (iDist>0 && iDist<256)
				iLine = (iLineIni + 1) * 256 + iDist;
			else
				iLine = (iLineIni + 1) * 256 + 255;

			m_ProgramArrayInteger_Buffer[m_ProgramArrayInteger_Length++] = iLine;
			m_ProgramArrayInteger_Buffer[m_ProgramArrayInteger_Length++] = iInstruction;
			m_ProgramArrayInteger_Buffer[m_ProgramArrayInteger_Length++] = m_ProgramArrayDouble_Length;
			m_ProgramArrayDouble_Buffer[m_ProgramArrayDouble_Length++] = dNumberParam1;
			m_ProgramArrayDouble_Buffer[m_ProgramArrayDouble_Length++] = dNumberParam2;
			m_ProgramArrayDouble_Buffer[m_ProgramArrayDouble_Length++] = dNumberParam3;
		}
	}
	
	protected void addInstruction(int iInstruction, double dNumberParam1, double dNumberParam2, double dNumberParam3, double dNumberParam4, int iLineIni, int iLineEnd)
	{
		int iLine;
		int iDist;
		Bundle oBundle_Args;
		
		// If buffer is full
		if (m_ProgramArrayInteger_Length+PROGRAM_ONE_INSTRUCTION_LENGTH >= m_ProgramArrayInteger_Buffer.length) {
			oBundle_Args = new Bundle();
			oBundle_Args.putCharSequence("1", String.format("%s %d", getString(R.string.strMessage_InstructionsBufferFull), MAX_PROGRAM_NUM_INSTRUCTIONS)); // Max buffer size
			removeDialog(idDialog_Text);
			showDialog(idDialog_Text, oBundle_Args);
		}
		// Else
		else {
			// Line number (1-based) times 256, plus the line count in the low byte
			iDist = iLineEnd-iLineIni + 1;
			if (iDist>0 && iDist<256)
				iLine = (iLineIni + 1) * 256 + iDist;
			else
				iLine = (iLineIni + 1) * 256 + 255;

			m_ProgramArrayInteger_Buffer[m_ProgramArrayInteger_Length++] = iLine;
			m_ProgramArrayInteger_Buffer[m_ProgramArrayInteger_Length++] = iInstruction;
			m_ProgramArrayInteger_Buffer[m_ProgramArrayInteger_Length++] = m_ProgramArrayDouble_Length;
			m_ProgramArrayDouble_Buffer[m_ProgramArrayDouble_Length++] = dNumberParam1;
			m_ProgramArrayDouble_Buffer[m_ProgramArrayDouble_Length++] = dNumberParam2;
			m_ProgramArrayDouble_Buffer[m_ProgramArrayDouble_Length++] = dNumberParam3;
			m_ProgramArrayDouble_Buffer[m_ProgramArrayDouble_Length++] = dNumberParam4;
		}
	}
	
	protected void addInstruction(int iInstruction, double dNumberParam1, double dNumberParam2, double dNumberParam3, double dNumberParam4, double dNumberParam5, int iLineIni, int iLineEnd)
	{
		int iLine;
		int iDist;
		Bundle oBundle_Args;
		
		// If buffer is full
		if (m_ProgramArrayInteger_Length+PROGRAM_ONE_INSTRUCTION_LENGTH >= m_ProgramArrayInteger_Buffer.length) {
			oBundle_Args = new Bundle();
			oBundle_Args.putCharSequence("1", String.format("%s %d", getString(R.string.strMessage_InstructionsBufferFull), MAX_PROGRAM_NUM_INSTRUCTIONS)); // Max buffer size
			removeDialog(idDialog_Text);
			showDialog(idDialog_Text, oBundle_Args);
		}
		// Else
		else {
			// Line number (1-based) times 256, plus the line count in the low byte
			iDist = iLineEnd-iLineIni + 1;
			if (iDist>0 && iDist<256)
				iLine = (iLineIni + 1) * 256 + iDist;
			else
				iLine = (iLineIni + 1) * 256 + 255;

			m_ProgramArrayInteger_Buffer[m_ProgramArrayInteger_Length++] = iLine;
			m_ProgramArrayInteger_Buffer[m_ProgramArrayInteger_Length++] = iInstruction;
			m_ProgramArrayInteger_Buffer[m_ProgramArrayInteger_Length++] = m_ProgramArrayDouble_Length;
			m_ProgramArrayDouble_Buffer[m_ProgramArrayDouble_Length++] = dNumberParam1;
			m_ProgramArrayDouble_Buffer[m_ProgramArrayDouble_Length++] = dNumberParam2;
			m_ProgramArrayDouble_Buffer[m_ProgramArrayDouble_Length++] = dNumberParam3;
			m_ProgramArrayDouble_Buffer[m_ProgramArrayDouble_Length++] = dNumberParam4;
			m_ProgramArrayDouble_Buffer[m_ProgramArrayDouble_Length++] = dNumberParam5;
		}
	}
	
	protected void addInstruction(int iInstruction, double dNumberParam1, double dNumberParam2, double dNumberParam3, double dNumberParam4, double dNumberParam5, double dNumberParam6, int iLineIni, int iLineEnd)
	{
		int iLine;
		int iDist;
		Bundle oBundle_Args;
		
		// If buffer is full
		if (m_ProgramArrayInteger_Length+PROGRAM_ONE_INSTRUCTION_LENGTH >= m_ProgramArrayInteger_Buffer.length) {
			oBundle_Args = new Bundle();
			oBundle_Args.putCharSequence("1", String.format("%s %d", getString(R.string.strMessage_InstructionsBufferFull), MAX_PROGRAM_NUM_INSTRUCTIONS)); // Max buffer size
			removeDialog(idDialog_Text);
			showDialog(idDialog_Text, oBundle_Args);
		}
		// Else
		else {
			// Line number (1-based) times 256, plus the line count in the low byte
			iDist = iLineEnd-iLineIni + 1;
			if (iDist>0 && iDist<256)
				iLine = (iLineIni + 1) * 256 + iDist;
			else
				iLine = (iLineIni + 1) * 256 + 255;

			m_ProgramArrayInteger_Buffer[m_ProgramArrayInteger_Length++] = iLine;
			m_ProgramArrayInteger_Buffer[m_ProgramArrayInteger_Length++] = iInstruction;
			m_ProgramArrayInteger_Buffer[m_ProgramArrayInteger_Length++] = m_ProgramArrayDouble_Length;
			m_ProgramArrayDouble_Buffer[m_ProgramArrayDouble_Length++] = dNumberParam1;
			m_ProgramArrayDouble_Buffer[m_ProgramArrayDouble_Length++] = dNumberParam2;
			m_ProgramArrayDouble_Buffer[m_ProgramArrayDouble_Length++] = dNumberParam3;
			m_ProgramArrayDouble_Buffer[m_ProgramArrayDouble_Length++] = dNumberParam4;
			m_ProgramArrayDouble_Buffer[m_ProgramArrayDouble_Length++] = dNumberParam5;
			m_ProgramArrayDouble_Buffer[m_ProgramArrayDouble_Length++] = dNumberParam6;
		}
	}
	
	/**
	 * Reads the number that should follow, according to iTokenExpected. Any other code returns 1
	 * without reading a token.
	 */
	protected int gCodeScript_getNextTokenNumber(int iTokenExpected)
	{
		int iToken;
		
		// Returned when the expected token does not follow
		iToken = KEYWORD_Error;
		
		switch (iTokenExpected) {
			// Only a positive number is expected
			case KEYWORD_SignusPositive:
				// If the next token is not 9, it has still been consumed and 1 is returned.
				if (gCodeScript_getNextToken() == KEYWORD_Number) // Optional
					iToken = gCodeScript_getNextToken();
				
				break;
			
			// Any number, positive or negative, is expected
			case KEYWORD_SignusNegative:
				if (gCodeScript_getNextToken() == KEYWORD_Number) { // Optional
					// The sign is flipped before the following token is read.
					m_TextProgram_TokenNumberValue = - m_TextProgram_TokenNumberValue; // A negative value
					
					iToken = gCodeScript_getNextToken();
				}
				
				break;
			
			case KEYWORD_Number:
				// Whatever token comes next is returned as is.
				iToken = gCodeScript_getNextToken(); // Mandatory
				
				break;
				
			default:
				break;
		}
		
		return iToken;
	}

    // G-code script tokenizer: scans the loaded program text, skips blanks, line breaks and comments,
    // and returns the code of the next token (1 = error, 2 = end of program).
    protected int gCodeScript_getNextToken(){
      boolean bIsDecimalPart;
      double  dNumber;
      double  dExpNumber;
      long    iDecimalNumber;
      int     iDecimalExpNumber;
      int     iTemp;
      int     iPos;
      byte    byteCharacter;
      byte    byteCharacterNext1;
      byte    byteCharacterNext2;
      iPos=-1;
      bIsDecimalPart=false;
      dNumber=0.0f;
      iDecimalNumber=0;
      iDecimalExpNumber=0;
      dExpNumber=1.0f;
      // Every case that keeps looping leaves the position on the last byte it handled, and the
      // single step at the bottom moves past it. Bytes read as negative are skipped by that same
      // step.
      while (m_textProgram_PosNextToken<m_textProgram_Length) {
        byteCharacter=m_OpenFile_arrayByte_Buffer[m_textProgram_PosNextToken];
        // Bytes above 127 (UTF-8) are skipped
        if (byteCharacter>=0) {
          switch (byteCharacter) {
            case 47:   //   '/'
            // A slash as the last byte cannot start a comment: error 1.
            if ((m_textProgram_PosNextToken+1)>=m_textProgram_Length) {
              return KEYWORD_Error;
            }
            // Comment:  /  /   or   / *
            byteCharacterNext1=m_OpenFile_arrayByte_Buffer[m_textProgram_PosNextToken+1];
            if (byteCharacterNext1==47) { // Comment   / /
              iPos=m_textProgram_PosNextToken+2;
              while (iPos<m_textProgram_Length) {
                byteCharacterNext1=m_OpenFile_arrayByte_Buffer[iPos];
                if ((byteCharacterNext1==13) || (byteCharacterNext1==10)) { // CR (Carriage Return) or LF (Line Feed)
                  if ((iPos+1)<m_textProgram_Length) {
                    byteCharacterNext2=m_OpenFile_arrayByte_Buffer[iPos+1];
                    if (byteCharacterNext1==13) { // CR (Carriage Return)
                      if (byteCharacterNext2==10) { // LF (Line Feed)
                        iPos++;
                      } else {
                        if ((byteCharacterNext2==13) && ((iPos+2)<m_textProgram_Length)) {
                          if (m_OpenFile_arrayByte_Buffer[iPos+2]==10) { // LF (Line Feed)
                            iPos=iPos+2;
                          }
                        }
                      }
                    } else {
                      if (byteCharacterNext2==13) { // CR (Carriage Return)
                        iPos++;
                      }
                    }
                  }
                  // The position is left on the last byte of the line break; the step after the
                  // switch moves past it. The comment's line end is counted here, because that
                  // byte is never seen by the CR/LF case.
                  m_textProgram_PosNextToken=iPos;
                  m_textProgram_LineNextToken++;
                  break;
                }
                iPos++;
              }
              // A line comment that runs to the end with no line break ends the program here,
              // returning 2 without the final step.
              if (iPos>=m_textProgram_Length) {
                addKeyword(2); // End Program
                return KEYWORD_LastProgramLine;
              }
              // One Line Comment readed, go next position
              break;
            } else
            if (byteCharacterNext1==42) { // Comment / *
              iPos=m_textProgram_PosNextToken+2;
              while (iPos<m_textProgram_Length) {
                byteCharacterNext1=m_OpenFile_arrayByte_Buffer[iPos];
                if ((byteCharacterNext1==13) || (byteCharacterNext1==10)) { // CR (Carriage Return) or LF (Line Feed)
                  if ((iPos+1)<m_textProgram_Length) {
                    byteCharacterNext2=m_OpenFile_arrayByte_Buffer[iPos+1];
                    if (byteCharacterNext1==13) { // CR (Carriage Return)
                      if (byteCharacterNext2==10) { // LF (Line Feed)
                        iPos++;
                      } else {
                        if ((byteCharacterNext2==13) && ((iPos+2)<m_textProgram_Length)) {
                          if (m_OpenFile_arrayByte_Buffer[iPos+2]==10) { // LF (Line Feed)
                            iPos=iPos+2;
                          }
                        }
                      }
                    } else {
                      if (byteCharacterNext2==13) { // CR (Carriage Return)
                        iPos++;
                      }
                    }
                  }
                  // Line breaks inside a block comment are counted so later tokens keep the right
                  // line numbers.
                  m_textProgram_LineNextToken++;
                }
                if (byteCharacterNext1==42) { // * (Asterisk)
                  // An asterisk as the last byte means the comment never closes: error 1.
                  if ((iPos+1)>=m_textProgram_Length) {
                    return KEYWORD_Error;
                  }
                  if (m_OpenFile_arrayByte_Buffer[iPos+1]==47) { // / (Slash)
                    // The position is left on the closing slash; the step after the switch moves
                    // past it.
                    m_textProgram_PosNextToken=iPos+1;
                    break;
                  }
                }
                iPos++;
              }
              if (iPos>=m_textProgram_Length) {
                return KEYWORD_Error; // Comment not closed
              }
              // Comment readed, go next position
              break;
            }
            // / then unknown token
            return KEYWORD_Error;
            case 40: // ( Parenthesis Opening
            m_textProgram_PosNextToken++;
            addKeyword(3);
            return KEYWORD_OpenParentesis;
            case 41: // ) Parenthesis Closing
            m_textProgram_PosNextToken++;
            addKeyword(4);
            return KEYWORD_CloseParentesis;
            case 59: // ; Semicolon
            m_textProgram_PosNextToken++;
            // A semicolon records its line as the end line. Keywords record their own line as the
            // start line, so a statement spread over several lines runs from the one to the other.
            m_textProgram_LineNextTokenEnd=m_textProgram_LineNextToken;
            addKeyword(5);
            return KEYWORD_SemiColom;
            case 44: // , (Comma)
            m_textProgram_PosNextToken++;
            addKeyword(6);
            return KEYWORD_Comma;
            // Numbers are read without a sign, and a sign is its own token: "-2.5" yields 7 and
            // then 9 with value 2.5.
            case 45: // - (minus)
            m_textProgram_PosNextToken++;
            addKeyword(7);
            return KEYWORD_SignusNegative;
            case 43: // + (Plus)
            m_textProgram_PosNextToken++;
            addKeyword(8);
            return KEYWORD_SignusPositive;
            case 32:// SPC (Space)
            break;
            case 9: // TAB
            break;
            // Carriage Return and Line Feed
            case 13: // CR (Carriage Return)
            case 10: // LF (Line Feed)
            // CR LF, LF CR and CR CR LF each count as a single line break. The position is moved
            // to the last byte of the sequence, and the step after the switch moves past it. A
            // lone CR or LF as the last byte also counts once.
            if ((m_textProgram_PosNextToken+1)<m_textProgram_Length) {
              switch (byteCharacter) {
                case 13: // CR (Carriage Return)
                byteCharacterNext1=m_OpenFile_arrayByte_Buffer[m_textProgram_PosNextToken+1]; // Get next byte
                if (byteCharacterNext1==10) { // LF (Line Feed)
                  m_textProgram_PosNextToken++;
                } else {
                  if ((byteCharacterNext1==13) && ((m_textProgram_PosNextToken+2)<m_textProgram_Length)) {
                    if (m_OpenFile_arrayByte_Buffer[m_textProgram_PosNextToken+2]==10) { // LF (Line Feed)
                      m_textProgram_PosNextToken=m_textProgram_PosNextToken+2;
                    }
                  }
                }
                break;
                case 10:// LF (Line Feed)
                byteCharacterNext1=m_OpenFile_arrayByte_Buffer[m_textProgram_PosNextToken+1]; // Get next byte
                if (byteCharacterNext1==13) { // CR (Carriage Return)
                  m_textProgram_PosNextToken++;
                }
                break;
              }
            }
            m_textProgram_LineNextToken++;
            break;
            case 49:   //   '1'
            case 50:   //   '2'
            case 51:   //   '3'
            case 52:   //   '4'
            case 53:   //   '5'
            case 54:   //   '6'
            case 55:   //   '7'
            case 56:   //   '8'
            case 57:   //   '9'
            case 48:   //   '0'
            do {
              iTemp=byteCharacter-48; // Number convertion
              // First digit of the number: reset the accumulators
              if (iPos<m_textProgram_PosNextToken) {
                iPos=m_textProgram_PosNextToken+1;
                dExpNumber=1.0f;
                dNumber=0.0f;
                bIsDecimalPart=false;
                iDecimalNumber=0;
                iDecimalExpNumber=0;
              } else {
                iPos++;
              }
              if (!(bIsDecimalPart)) {
                // Leading zeros add nothing, so "007" reads as 7.
                if (dNumber!=0.0f) {
                  dNumber=dNumber*10;
                }
                dNumber=dNumber+iTemp;
              } else {
                iDecimalExpNumber++;
                dExpNumber=dExpNumber*0.1;
                if (iDecimalNumber!=0) {
                  iDecimalNumber=iDecimalNumber*10;
                }
                iDecimalNumber=iDecimalNumber+iTemp;
              }
              // A digit as the last byte of the program ends the number here, folding in the
              // decimal part the same way as below.
              if (iPos>=m_textProgram_Length) {
                // the last one was digit
                dExpNumber=dExpNumber*iDecimalNumber; // Convert to decimal part value
                dNumber=dNumber+dExpNumber; // Add integer and decimal part
                addKeyword(9,dNumber);
                m_TextProgram_TokenNumberValue=dNumber;
                m_textProgram_PosNextToken=iPos;
                return KEYWORD_Number;
              }
              byteCharacter=m_OpenFile_arrayByte_Buffer[iPos];
              // One dot switches to the decimal part, and a second dot in the same number is error
              // 1. A dot with no digit before it reaches the default case and is also error 1.
              if (byteCharacter==46) { //  . (Dot)
                if (bIsDecimalPart) {
                  return KEYWORD_Error;
                }
                bIsDecimalPart=true;
                iDecimalExpNumber=0;
                dExpNumber=1.0f;
                iDecimalNumber=0;
                iPos++;
                // "5." at the very end gives 5.
                if (iPos>=m_textProgram_Length) {
                  // The last one was dot and then is the end then,
                  // add integer part and exit Loop
                  addKeyword(9,dNumber);
                  m_TextProgram_TokenNumberValue=dNumber;
                  m_textProgram_PosNextToken=iPos;
                  return KEYWORD_Number;
                }
                // Next character,
                byteCharacter=m_OpenFile_arrayByte_Buffer[iPos]; // Get next byte
              }
              // The loop runs again with byteCharacter holding this digit, which goes into the
              // integer or decimal part according to bIsDecimalPart.
              if ((byteCharacter>=48) && (byteCharacter<=57)) {
                // Número
                continue;
              }
              // The decimal part is kept as the integer of its digits, scaled by 0.1 per digit.
              // For "12.05" the integer part is 12, the decimal digits give 5 with a scale of
              // 0.01, so 12 + 0.05 = 12.05. For "1.50" they give 50 times 0.01 = 0.5.
              dExpNumber=dExpNumber*iDecimalNumber; // Convert to decimal part value
              dNumber=dNumber+dExpNumber; // Add integer and decimal part
              addKeyword(9,dNumber);
              m_TextProgram_TokenNumberValue=dNumber;
              // The byte that ended the number is not consumed, so the next call starts on it:
              // "12;" yields 9 and then 5.
              m_textProgram_PosNextToken=iPos;
              return KEYWORD_Number;
            } while (true);
            case 68:  //'D'
            // Special for Drill DrillXYZR   DrillXYZRL  DrillWithPeckXYZRQ
            // DrillWithPeckXYZRQL   DrillWithPauseXYZRP   DrillWithPauseXYZRPL
            if (((m_textProgram_PosNextToken+20)<=m_textProgram_Length) && isArrayByteEquals(m_OpenFile_arrayByte_Buffer,m_textProgram_PosNextToken,"DrillWithPauseXYZRPL".getBytes(),0,20)) {
              // The start line is the line counter at the keyword's first byte, after all earlier
              // line breaks and comments were counted.
              m_textProgram_LineNextTokenIni=m_textProgram_LineNextToken;
              addKeyword(76);
              m_textProgram_PosNextToken=m_textProgram_PosNextToken+20;
              return KEYWORD_DrillWithPauseXYZRPL;
            } else if (((m_textProgram_PosNextToken+19)<=m_textProgram_Length) && isArrayByteEquals(m_OpenFile_arrayByte_Buffer,m_textProgram_PosNextToken,"DrillWithPauseXYZRP".getBytes(),0,19)) {
              m_textProgram_LineNextTokenIni=m_textProgram_LineNextToken;
              addKeyword(75);
              m_textProgram_PosNextToken=m_textProgram_PosNextToken+19;
              return KEYWORD_DrillWithPauseXYZRP;
            } else if (((m_textProgram_PosNextToken+19)<=m_textProgram_Length) && isArrayByteEquals(m_OpenFile_arrayByte_Buffer,m_textProgram_PosNextToken,"DrillWithPeckXYZRQL".getBytes(),0,19)) {
              m_textProgram_LineNextTokenIni=m_textProgram_LineNextToken;
              addKeyword(78);
              m_textProgram_PosNextToken=m_textProgram_PosNextToken+19;
              return KEYWORD_DrillWithPeckXYZRQL;
            } else if (((m_textProgram_PosNextToken+18)<=m_textProgram_Length) && isArrayByteEquals(m_OpenFile_arrayByte_Buffer,m_textProgram_PosNextToken,"DrillWithPeckXYZRQ".getBytes(),0,18)) {
              m_textProgram_LineNextTokenIni=m_textProgram_LineNextToken;
              addKeyword(77);
              m_textProgram_PosNextToken=m_textProgram_PosNextToken+18;
              return KEYWORD_DrillWithPeckXYZRQ;
            } else if (((m_textProgram_PosNextToken+10)<=m_textProgram_Length) && isArrayByteEquals(m_OpenFile_arrayByte_Buffer,m_textProgram_PosNextToken,"DrillXYZRL".getBytes(),0,10)) {
              m_textProgram_LineNextTokenIni=m_textProgram_LineNextToken;
              addKeyword(74);
              m_textProgram_PosNextToken=m_textProgram_PosNextToken+10;
              return KEYWORD_DrillXYZRL;
            } else if (((m_textProgram_PosNextToken+9)<=m_textProgram_Length) && isArrayByteEquals(m_OpenFile_arrayByte_Buffer,m_textProgram_PosNextToken,"DrillXYZR".getBytes(),0,9)) {
              m_textProgram_LineNextTokenIni=m_textProgram_LineNextToken;
              addKeyword(73);
              m_textProgram_PosNextToken=m_textProgram_PosNextToken+9;
              return KEYWORD_DrillXYZR;
            }
            return KEYWORD_Error;
            case 65:  //'A'
            // Special for  ArcClockwiseToXYR  ArcClockwiseToXZR
            // ArcClockwiseToXYIJ  ArcClockwiseToXZIK  ArcClockwiseToYZJK
            // ArcCounterclockwiseToXYR  ArcCounterclockwiseToXZR
            // ArcCounterclockwiseToYZR  ArcCounterclockwiseToXYIJ
            // ArcCounterclockwiseToXZIK  ArcCounterclockwiseToYZJK
            if (((m_textProgram_PosNextToken+25)<=m_textProgram_Length) && isArrayByteEquals(m_OpenFile_arrayByte_Buffer,m_textProgram_PosNextToken,"ArcCounterclockwiseToXYIJ".getBytes(),0,25)) {
              m_textProgram_LineNextTokenIni=m_textProgram_LineNextToken;
              addKeyword(58);
              m_textProgram_PosNextToken=m_textProgram_PosNextToken+25;
              return KEYWORD_ArcCounterclockwiseToXYIJ;
            } else if (((m_textProgram_PosNextToken+25)<=m_textProgram_Length) && isArrayByteEquals(m_OpenFile_arrayByte_Buffer,m_textProgram_PosNextToken,"ArcCounterclockwiseToXZIK".getBytes(),0,25)) {
              m_textProgram_LineNextTokenIni=m_textProgram_LineNextToken;
              addKeyword(60);
              m_textProgram_PosNextToken=m_textProgram_PosNextToken+25;
              return KEYWORD_ArcCounterclockwiseToXZIK;
            } else if (((m_textProgram_PosNextToken+25)<=m_textProgram_Length) && isArrayByteEquals(m_OpenFile_arrayByte_Buffer,m_textProgram_PosNextToken,"ArcCounterclockwiseToYZJK".getBytes(),0,25)) {
              m_textProgram_LineNextTokenIni=m_textProgram_LineNextToken;
              addKeyword(62);
              m_textProgram_PosNextToken=m_textProgram_PosNextToken+25;
              return KEYWORD_ArcCounterclockwiseToYZJK;
            } else if (((m_textProgram_PosNextToken+24)<=m_textProgram_Length) && isArrayByteEquals(m_OpenFile_arrayByte_Buffer,m_textProgram_PosNextToken,"ArcCounterclockwiseToXYR".getBytes(),0,24)) {
              m_textProgram_LineNextTokenIni=m_textProgram_LineNextToken;
              addKeyword(59);
              m_textProgram_PosNextToken=m_textProgram_PosNextToken+24;
              return KEYWORD_ArcCounterclockwiseToXYR;
            } else if (((m_textProgram_PosNextToken+24)<=m_textProgram_Length) && isArrayByteEquals(m_OpenFile_arrayByte_Buffer,m_textProgram_PosNextToken,"ArcCounterclockwiseToXZR".getBytes(),0,24)) {
              m_textProgram_LineNextTokenIni=m_textProgram_LineNextToken;
              addKeyword(61);
              m_textProgram_PosNextToken=m_textProgram_PosNextToken+24;
              return KEYWORD_ArcCounterclockwiseToXZR;
            } else if (((m_textProgram_PosNextToken+24)<=m_textProgram_Length) && isArrayByteEquals(m_OpenFile_arrayByte_Buffer,m_textProgram_PosNextToken,"ArcCounterclockwiseToYZR".getBytes(),0,24)) {
              m_textProgram_LineNextTokenIni=m_textProgram_LineNextToken;
              addKeyword(63);
              m_textProgram_PosNextToken=m_textProgram_PosNextToken+24;
              return KEYWORD_ArcCounterclockwiseToYZR;
            } else
            if (((m_textProgram_PosNextToken+18)<=m_textProgram_Length) && isArrayByteEquals(m_OpenFile_arrayByte_Buffer,m_textProgram_PosNextToken,"ArcClockwiseToXYIJ".getBytes(),0,18)) {
              m_textProgram_LineNextTokenIni=m_textProgram_LineNextToken;
              addKeyword(52);
              m_textProgram_PosNextToken=m_textProgram_PosNextToken+18;
              return KEYWORD_ArcClockwiseToXYIJ;
            } else if (((m_textProgram_PosNextToken+18)<=m_textProgram_Length) && isArrayByteEquals(m_OpenFile_arrayByte_Buffer,m_textProgram_PosNextToken,"ArcClockwiseToXZIK".getBytes(),0,18)) {
              m_textProgram_LineNextTokenIni=m_textProgram_LineNextToken;
              addKeyword(54);
              m_textProgram_PosNextToken=m_textProgram_PosNextToken+18;
              return KEYWORD_ArcClockwiseToXZIK;
            } else if (((m_textProgram_PosNextToken+18)<=m_textProgram_Length) && isArrayByteEquals(m_OpenFile_arrayByte_Buffer,m_textProgram_PosNextToken,"ArcClockwiseToYZJK".getBytes(),0,18)) {
              m_textProgram_LineNextTokenIni=m_textProgram_LineNextToken;
              addKeyword(56);
              m_textProgram_PosNextToken=m_textProgram_PosNextToken+18;
              return KEYWORD_ArcClockwiseToYZJK;
            } else if (((m_textProgram_PosNextToken+17)<=m_textProgram_Length) && isArrayByteEquals(m_OpenFile_arrayByte_Buffer,m_textProgram_PosNextToken,"ArcClockwiseToXYR".getBytes(),0,17)) {
              m_textProgram_LineNextTokenIni=m_textProgram_LineNextToken;
              addKeyword(53);
              m_textProgram_PosNextToken=m_textProgram_PosNextToken+17;
              return KEYWORD_ArcClockwiseToXYR;
            } else if (((m_textProgram_PosNextToken+17)<=m_textProgram_Length) && isArrayByteEquals(m_OpenFile_arrayByte_Buffer,m_textProgram_PosNextToken,"ArcClockwiseToXZR".getBytes(),0,17)) {
              m_textProgram_LineNextTokenIni=m_textProgram_LineNextToken;
              addKeyword(55);
              m_textProgram_PosNextToken=m_textProgram_PosNextToken+17;
              return KEYWORD_ArcClockwiseToXZR;
            } else if (((m_textProgram_PosNextToken+17)<=m_textProgram_Length) && isArrayByteEquals(m_OpenFile_arrayByte_Buffer,m_textProgram_PosNextToken,"ArcClockwiseToYZR".getBytes(),0,17)) {
              m_textProgram_LineNextTokenIni=m_textProgram_LineNextToken;
              addKeyword(57);
              m_textProgram_PosNextToken=m_textProgram_PosNextToken+17;
              return KEYWORD_ArcClockwiseToYZR;
            }
            return KEYWORD_Error;
            case 67:  //'C'
            // Special for  CircleCounterclockwiseIJ  CircleCounterclockwiseIK
            // CircleCounterclockwiseJK CircleClockwiseIJ CircleClockwiseIK
            // CircleClockwiseJK CancelCannedCycle
            if (((m_textProgram_PosNextToken+24)<=m_textProgram_Length) && isArrayByteEquals(m_OpenFile_arrayByte_Buffer,m_textProgram_PosNextToken,"CircleCounterclockwiseIJ".getBytes(),0,24)) {
              m_textProgram_LineNextTokenIni=m_textProgram_LineNextToken;
              addKeyword(67);
              m_textProgram_PosNextToken=m_textProgram_PosNextToken+24;
              return KEYWORD_CircleCounterclockwiseIJ;
            } else if (((m_textProgram_PosNextToken+24)<=m_textProgram_Length) && isArrayByteEquals(m_OpenFile_arrayByte_Buffer,m_textProgram_PosNextToken,"CircleCounterclockwiseIK".getBytes(),0,24)) {
              m_textProgram_LineNextTokenIni=m_textProgram_LineNextToken;
              addKeyword(68);
              m_textProgram_PosNextToken=m_textProgram_PosNextToken+24;
              return KEYWORD_CircleCounterclockwiseIK;
            } else if (((m_textProgram_PosNextToken+24)<=m_textProgram_Length) && isArrayByteEquals(m_OpenFile_arrayByte_Buffer,m_textProgram_PosNextToken,"CircleCounterclockwiseJK".getBytes(),0,24)) {
              m_textProgram_LineNextTokenIni=m_textProgram_LineNextToken;
              addKeyword(69);
              m_textProgram_PosNextToken=m_textProgram_PosNextToken+24;
              return KEYWORD_CircleCounterclockwiseJK;
            } else
            if (((m_textProgram_PosNextToken+17)<=m_textProgram_Length) && isArrayByteEquals(m_OpenFile_arrayByte_Buffer,m_textProgram_PosNextToken,"CancelCannedCycle".getBytes(),0,17)) {
              m_textProgram_LineNextTokenIni=m_textProgram_LineNextToken;
              addKeyword(70);
              m_textProgram_PosNextToken=m_textProgram_PosNextToken+17;
              return KEYWORD_CancelCannedCycle;
            } else if (((m_textProgram_PosNextToken+17)<=m_textProgram_Length) && isArrayByteEquals(m_OpenFile_arrayByte_Buffer,m_textProgram_PosNextToken,"CircleClockwiseIJ".getBytes(),0,17)) {
              m_textProgram_LineNextTokenIni=m_textProgram_LineNextToken;
              addKeyword(64);
              m_textProgram_PosNextToken=m_textProgram_PosNextToken+17;
              return KEYWORD_CircleClockwiseIJ;
            } else if (((m_textProgram_PosNextToken+17)<=m_textProgram_Length) && isArrayByteEquals(m_OpenFile_arrayByte_Buffer,m_textProgram_PosNextToken,"CircleClockwiseIK".getBytes(),0,17)) {
              m_textProgram_LineNextTokenIni=m_textProgram_LineNextToken;
              addKeyword(65);
              m_textProgram_PosNextToken=m_textProgram_PosNextToken+17;
              return KEYWORD_CircleClockwiseIK;
            } else if (((m_textProgram_PosNextToken+17)<=m_textProgram_Length) && isArrayByteEquals(m_OpenFile_arrayByte_Buffer,m_textProgram_PosNextToken,"CircleClockwiseJK".getBytes(),0,17)) {
              m_textProgram_LineNextTokenIni=m_textProgram_LineNextToken;
              addKeyword(66);
              m_textProgram_PosNextToken=m_textProgram_PosNextToken+17;
              return KEYWORD_CircleClockwiseJK;
            }
            // ERROR
            return KEYWORD_Error;
            case 76:  //'L'
            // Special for  LineToXYZ
            if (((m_textProgram_PosNextToken+9)<=m_textProgram_Length) && isArrayByteEquals(m_OpenFile_arrayByte_Buffer,m_textProgram_PosNextToken,"LineToXYZ".getBytes(),0,9)) {
              m_textProgram_LineNextTokenIni=m_textProgram_LineNextToken;
              addKeyword(51);
              m_textProgram_PosNextToken=m_textProgram_PosNextToken+9;
              return KEYWORD_LineToXYZ;
            }
            return KEYWORD_Error;
            case 82:   //   'R'
            // Special for   RapidLineToXYZ    RapidLineToXYZToOrigin
            // RapidLineToOrigin   ResetMachineCoordinateOrigin
            if (((m_textProgram_PosNextToken+28)<=m_textProgram_Length) && isArrayByteEquals(m_OpenFile_arrayByte_Buffer,m_textProgram_PosNextToken,"ResetMachineCoordinateOrigin".getBytes(),0,28)) {
              m_textProgram_LineNextTokenIni=m_textProgram_LineNextToken;
              addKeyword(29);
              m_textProgram_PosNextToken=m_textProgram_PosNextToken+28;
              return KEYWORD_ResetMachineCoordinateOrigin;
            } else if (((m_textProgram_PosNextToken+22)<=m_textProgram_Length) && isArrayByteEquals(m_OpenFile_arrayByte_Buffer,m_textProgram_PosNextToken,"RapidLineToXYZToOrigin".getBytes(),0,22)) {
              m_textProgram_LineNextTokenIni=m_textProgram_LineNextToken;
              addKeyword(50);
              m_textProgram_PosNextToken=m_textProgram_PosNextToken+22;
              return KEYWORD_RapidLineToXYZToOrigin;
            } else if (((m_textProgram_PosNextToken+17)<=m_textProgram_Length) && isArrayByteEquals(m_OpenFile_arrayByte_Buffer,m_textProgram_PosNextToken,"RapidLineToOrigin".getBytes(),0,17)) {
              m_textProgram_LineNextTokenIni=m_textProgram_LineNextToken;
              addKeyword(49);
              m_textProgram_PosNextToken=m_textProgram_PosNextToken+17;
              return KEYWORD_RapidLineToOrigin;
            } else if (((m_textProgram_PosNextToken+14)<=m_textProgram_Length) && isArrayByteEquals(m_OpenFile_arrayByte_Buffer,m_textProgram_PosNextToken,"RapidLineToXYZ".getBytes(),0,14)) {
              m_textProgram_LineNextTokenIni=m_textProgram_LineNextToken;
              addKeyword(48);
              m_textProgram_PosNextToken=m_textProgram_PosNextToken+14;
              return KEYWORD_RapidLineToXYZ;
            }
            // ERROR
            return KEYWORD_Error;
            case 69:  //'E'
            // Special for   EndProgram
            if (((m_textProgram_PosNextToken+10)<=m_textProgram_Length) && isArrayByteEquals(m_OpenFile_arrayByte_Buffer,m_textProgram_PosNextToken,"EndProgram".getBytes(),0,10)) {
              m_textProgram_LineNextTokenIni=m_textProgram_LineNextToken;
              addKeyword(44);
              m_textProgram_PosNextToken=m_textProgram_PosNextToken+10;
              return KEYWORD_EndProgram;
            }
            return KEYWORD_Error;
            case 83:  //'S'
            // Special for   SetTool   SetRapidFeedSpeed   SetFeedSpeed
            // SetRotationSpeed   SetPlaneSelectionNone   SetPlaneSelectionXY
            // SetPlaneSelectionXZ    SetPlaneSelectionYZ      SetCoordinatesToAbsoluteForXYZ
            // SetCoordinatesToRelativeForXYZ   SetCoordinatesToAbsoluteForIJK
            // SetCoordinatesToRelativeForIJK   SetCoordinatesInSteps   SetCoordinatesInMillimeters
            // SetCannedCycleRetractToOldZ    SetCannedCycleRetractToR
            if (((m_textProgram_PosNextToken+30)<=m_textProgram_Length) && isArrayByteEquals(m_OpenFile_arrayByte_Buffer,m_textProgram_PosNextToken,"SetCoordinatesToAbsoluteForXYZ".getBytes(),0,30)) {
              m_textProgram_LineNextTokenIni=m_textProgram_LineNextToken;
              addKeyword(32);
              m_textProgram_PosNextToken=m_textProgram_PosNextToken+30;
              return KEYWORD_SetCoordinatesToAbsoluteForXYZ;
            } else if (((m_textProgram_PosNextToken+30)<=m_textProgram_Length) && isArrayByteEquals(m_OpenFile_arrayByte_Buffer,m_textProgram_PosNextToken,"SetCoordinatesToRelativeForXYZ".getBytes(),0,30)) {
              m_textProgram_LineNextTokenIni=m_textProgram_LineNextToken;
              addKeyword(33);
              m_textProgram_PosNextToken=m_textProgram_PosNextToken+30;
              return KEYWORD_SetCoordinatesToRelativeForXYZ;
            } else if (((m_textProgram_PosNextToken+30)<=m_textProgram_Length) && isArrayByteEquals(m_OpenFile_arrayByte_Buffer,m_textProgram_PosNextToken,"SetCoordinatesToAbsoluteForIJK".getBytes(),0,30)) {
              m_textProgram_LineNextTokenIni=m_textProgram_LineNextToken;
              addKeyword(34);
              m_textProgram_PosNextToken=m_textProgram_PosNextToken+30;
              return KEYWORD_SetCoordinatesToAbsoluteForIJK;
            } else if (((m_textProgram_PosNextToken+30)<=m_textProgram_Length) && isArrayByteEquals(m_OpenFile_arrayByte_Buffer,m_textProgram_PosNextToken,"SetCoordinatesToRelativeForIJK".getBytes(),0,30)) {
              m_textProgram_LineNextTokenIni=m_textProgram_LineNextToken;
              addKeyword(35);
              m_textProgram_PosNextToken=m_textProgram_PosNextToken+30;
              return KEYWORD_SetCoordinatesToRelativeForIJK;
            } else if (((m_textProgram_PosNextToken+27)<=m_textProgram_Length) && isArrayByteEquals(m_OpenFile_arrayByte_Buffer,m_textProgram_PosNextToken,"SetCannedCycleRetractToOldZ".getBytes(),0,27)) {
              m_textProgram_LineNextTokenIni=m_textProgram_LineNextToken;
              addKeyword(71);
              m_textProgram_PosNextToken=m_textProgram_PosNextToken+27;
              return KEYWORD_SetCannedCycleRetractToOldZ;
            } else if (((m_textProgram_PosNextToken+27)<=m_textProgram_Length) && isArrayByteEquals(m_OpenFile_arrayByte_Buffer,m_textProgram_PosNextToken,"SetCoordinatesInMillimeters".getBytes(),0,27)) {
              m_textProgram_LineNextTokenIni=m_textProgram_LineNextToken;
              addKeyword(31);
              m_textProgram_PosNextToken=m_textProgram_PosNextToken+27;
              return KEYWORD_SetCoordinatesInMillimeters;
            } else if (((m_textProgram_PosNextToken+24)<=m_textProgram_Length) && isArrayByteEquals(m_OpenFile_arrayByte_Buffer,m_textProgram_PosNextToken,"SetCannedCycleRetractToR".getBytes(),0,24)) {
              m_textProgram_LineNextTokenIni=m_textProgram_LineNextToken;
              addKeyword(72);
              m_textProgram_PosNextToken=m_textProgram_PosNextToken+24;
              return KEYWORD_SetCannedCycleRetractToR;
            } else if (((m_textProgram_PosNextToken+21)<=m_textProgram_Length) && isArrayByteEquals(m_OpenFile_arrayByte_Buffer,m_textProgram_PosNextToken,"SetPlaneSelectionNone".getBytes(),0,21)) {
              m_textProgram_LineNextTokenIni=m_textProgram_LineNextToken;
              addKeyword(39);
              m_textProgram_PosNextToken=m_textProgram_PosNextToken+21;
              return KEYWORD_SetPlaneSelectionNone;
            } else if (((m_textProgram_PosNextToken+21)<=m_textProgram_Length) && isArrayByteEquals(m_OpenFile_arrayByte_Buffer,m_textProgram_PosNextToken,"SetCoordinatesInSteps".getBytes(),0,21)) {
              m_textProgram_LineNextTokenIni=m_textProgram_LineNextToken;
              addKeyword(30);
              m_textProgram_PosNextToken=m_textProgram_PosNextToken+21;
              return KEYWORD_SetCoordinatesInSteps;
            } else if (((m_textProgram_PosNextToken+19)<=m_textProgram_Length) && isArrayByteEquals(m_OpenFile_arrayByte_Buffer,m_textProgram_PosNextToken,"SetPlaneSelectionXY".getBytes(),0,19)) {
              m_textProgram_LineNextTokenIni=m_textProgram_LineNextToken;
              addKeyword(36);
              m_textProgram_PosNextToken=m_textProgram_PosNextToken+19;
              return KEYWORD_SetPlaneSelectionXY;
            } else if (((m_textProgram_PosNextToken+19)<=m_textProgram_Length) && isArrayByteEquals(m_OpenFile_arrayByte_Buffer,m_textProgram_PosNextToken,"SetPlaneSelectionXZ".getBytes(),0,19)) {
              m_textProgram_LineNextTokenIni=m_textProgram_LineNextToken;
              addKeyword(37);
              m_textProgram_PosNextToken=m_textProgram_PosNextToken+19;
              return KEYWORD_SetPlaneSelectionXZ;
            } else if (((m_textProgram_PosNextToken+19)<=m_textProgram_Length) && isArrayByteEquals(m_OpenFile_arrayByte_Buffer,m_textProgram_PosNextToken,"SetPlaneSelectionYZ".getBytes(),0,19)) {
              m_textProgram_LineNextTokenIni=m_textProgram_LineNextToken;
              addKeyword(38);
              m_textProgram_PosNextToken=m_textProgram_PosNextToken+19;
              return KEYWORD_SetPlaneSelectionYZ;
            } else if (((m_textProgram_PosNextToken+17)<=m_textProgram_Length) && isArrayByteEquals(m_OpenFile_arrayByte_Buffer,m_textProgram_PosNextToken,"SetRapidFeedSpeed".getBytes(),0,17)) {
              m_textProgram_LineNextTokenIni=m_textProgram_LineNextToken;
              addKeyword(45);
              m_textProgram_PosNextToken=m_textProgram_PosNextToken+17;
              return KEYWORD_SetRapidFeedSpeed;
            } else if (((m_textProgram_PosNextToken+16)<=m_textProgram_Length) && isArrayByteEquals(m_OpenFile_arrayByte_Buffer,m_textProgram_PosNextToken,"SetRotationSpeed".getBytes(),0,16)) {
              m_textProgram_LineNextTokenIni=m_textProgram_LineNextToken;
              addKeyword(47);
              m_textProgram_PosNextToken=m_textProgram_PosNextToken+16;
              return KEYWORD_SetRotationSpeed;
            } else if (((m_textProgram_PosNextToken+12)<=m_textProgram_Length) && isArrayByteEquals(m_OpenFile_arrayByte_Buffer,m_textProgram_PosNextToken,"SetFeedSpeed".getBytes(),0,12)) {
              m_textProgram_LineNextTokenIni=m_textProgram_LineNextToken;
              addKeyword(46);
              m_textProgram_PosNextToken=m_textProgram_PosNextToken+12;
              return KEYWORD_SetFeedSpeed;
            } else if (((m_textProgram_PosNextToken+7)<=m_textProgram_Length) && isArrayByteEquals(m_OpenFile_arrayByte_Buffer,m_textProgram_PosNextToken,"SetTool".getBytes(),0,7)) {
              m_textProgram_LineNextTokenIni=m_textProgram_LineNextToken;
              addKeyword(40);
              m_textProgram_PosNextToken=m_textProgram_PosNextToken+7;
              return KEYWORD_SetTool;
            }
            // ERROR
            return KEYWORD_Error;
            case 80:  //'P'
            // Special for   Pause
            if (((m_textProgram_PosNextToken+5)<=m_textProgram_Length) && isArrayByteEquals(m_OpenFile_arrayByte_Buffer,m_textProgram_PosNextToken,"Pause".getBytes(),0,5)) {
              m_textProgram_LineNextTokenIni=m_textProgram_LineNextToken;
              addKeyword(41);
              m_textProgram_PosNextToken=m_textProgram_PosNextToken+5;
              return KEYWORD_Pause;
            }
            // ERROR
            return KEYWORD_Error;
            // Any other byte is error 1, including lowercase letters, capitals with no keyword,
            // and a leading dot. Keywords are matched case by case.
            default:
            return KEYWORD_Error; // ERROR Unknown character
          }
        }
        m_textProgram_PosNextToken++;
      }
      // Only blanks, line breaks or closed comments were left, so end of program (2) is returned
      // even without a final line break.
      if (m_textProgram_PosNextToken>=m_textProgram_Length) {
        // END WITHOUT CRLF (CR and LF)
        addKeyword(2);
        return KEYWORD_LastProgramLine;
      }
      return KEYWORD_Error;
    }
	/**
	 * At most three popups take part in the stacking order.
	 */
	private int NUMBER_OF_MAX_POPUP_WINDOWS = 3;
	/**
	 * Open popups in cascade order, with the front-most at index 0. Only the first
	 * m_PopupWindows_CascadeOrder_NumWindows entries count as open.
	 */
	// POPUP WINDOWS: kept in cascade order so they can be closed one by one.
	/**
	 * Stacking order of the popups. Index 0 is the front window, and only the first
	 * m_PopupWindows_CascadeOrder_NumWindows slots are meaningful.
	 */
	private PopupWindow[] m_PopupWindows_CascadeOrder_Array = new PopupWindow[NUMBER_OF_MAX_POPUP_WINDOWS];
	/**
	 * Number of leading entries in use in the cascade array. Slots at or past this index are null
	 * once doBackPressed_CloseWindow has shifted them.
	 */
	/**
	 * Number of valid slots in the cascade array, from 0 to NUMBER_OF_MAX_POPUP_WINDOWS.
	 */
	private int m_PopupWindows_CascadeOrder_NumWindows = 0;
	private PopupWindow m_HelpWindow_PopupWindow = null;
	private boolean m_HelpWindow_PopupWindow_bIsMinimized = false;
	private boolean m_HelpWindow_PopupWindow_bIsMaximized = false;
	/**
	 * Compares iLength bytes of byteArray1 from iPositionArray1 with byteArray2 from
	 * iPositionArray2 and stops at the first mismatch. For example, positions 2 and 0 with length
	 * 3 compare [2..4] against [0..2]. A length of zero or less returns true. Both ranges must lie
	 * inside their arrays, or an ArrayIndexOutOfBoundsException is thrown.
	 */
	protected boolean isArrayByteEquals(byte[] byteArray1, int iPositionArray1, byte[] byteArray2, int iPositionArray2, int iLength)
	{
		boolean bEquality = true;
		for(int iCounter = 0; iCounter < iLength; iCounter++)
		{
			if(byteArray1[iPositionArray1] != byteArray2[iPositionArray2])
			{
				bEquality = false;
				break;
			}
			
			iPositionArray1 ++;
			iPositionArray2 ++;
		}
		
		return bEquality;
	}
	
	/**
	 * Keywords with no numeric value are passed on with 0.0.
	 */
	protected void addKeyword(int iKeyword)
	{
		addKeyword(iKeyword, 0.0);
	}
	
	protected void addKeyword(int iKeyword, double dNumber)
	{
	}
	
	/**
	 * Appends the name of keyword code iKeyword to m_TextView_ListUsbDevices, which must already
	 * be set, since it starts as null. Only KEYWORD_Number also prints dNumber. Codes without a
	 * case, such as 42, 43 or anything above 78, append nothing.
	 */
	protected void addKeyword_Debug(int iKeyword, double dNumber)
	{
		switch(iKeyword)
		{
			case 0: // KEYWORD_Null
				m_TextView_ListUsbDevices.append("KEYWORD_Null\n");
				break;
			case 1: // KEYWORD_Error
				m_TextView_ListUsbDevices.append("KEYWORD_Error\n");
				break;
			case 2: // KEYWORD_LastProgramLine
				m_TextView_ListUsbDevices.append("KEYWORD_LastProgramLine\n");
				break;
			case 3: // KEYWORD_OpenParentesis
				m_TextView_ListUsbDevices.append("KEYWORD_OpenParentesis\n");
				break;
			case 4: // KEYWORD_CloseParentesis
				m_TextView_ListUsbDevices.append("KEYWORD_CloseParentesis\n");
				break;
			case 5: // KEYWORD_SemiColom
				m_TextView_ListUsbDevices.append("KEYWORD_SemiColom\n");
				break;
			case 6: // KEYWORD_Comma
				m_TextView_ListUsbDevices.append("KEYWORD_Comma\n");
				break;
			case 7: // KEYWORD_SignusNegative
				m_TextView_ListUsbDevices.append("KEYWORD_SignusNegative\n");
				break;
			case 8: // KEYWORD_SignusPositive
				m_TextView_ListUsbDevices.append("KEYWORD_SignusPositive\n");
				break;
			case 9: // KEYWORD_Number
				// Locale.US keeps the decimal point as '.' whatever the device locale. For
				// example, 1.5 prints as "KEYWORD_Number 1.500000".
				m_TextView_ListUsbDevices.append(String.format( Locale.US, "KEYWORD_Number %f\n", dNumber));
				break;
			case 10: // KEYWORD_NewLine
				m_TextView_ListUsbDevices.append("KEYWORD_NewLine\n");
				break;
			case 11: // KEYWORD_GCode_N
				m_TextView_ListUsbDevices.append("KEYWORD_GCode_N\n");
				break;
			case 12: // KEYWORD_GCode_G
				m_TextView_ListUsbDevices.append("KEYWORD_GCode_G\n");
				break;
			case 13: // KEYWORD_GCode_M
				m_TextView_ListUsbDevices.append("KEYWORD_GCode_M\n");
				break;
			case 14: // KEYWORD_GCode_X
				m_TextView_ListUsbDevices.append("KEYWORD_GCode_X\n");
				break;
			case 15: // KEYWORD_GCode_Y
				m_TextView_ListUsbDevices.append("KEYWORD_GCode_Y\n");
				break;
			case 16: // KEYWORD_GCode_Z
				m_TextView_ListUsbDevices.append("KEYWORD_GCode_Z\n");
				break;
			case 17: // KEYWORD_GCode_I
				m_TextView_ListUsbDevices.append("KEYWORD_GCode_I\n");
				break;
			case 18: // KEYWORD_GCode_J
				m_TextView_ListUsbDevices.append("KEYWORD_GCode_J\n");
				break;
			case 19: // KEYWORD_GCode_K
				m_TextView_ListUsbDevices.append("KEYWORD_GCode_K\n");
				break;
			case 20: // KEYWORD_GCode_R
				m_TextView_ListUsbDevices.append("KEYWORD_GCode_R\n");
				break;
			case 21: // KEYWORD_GCode_Q
				m_TextView_ListUsbDevices.append("KEYWORD_GCode_Q\n");
				break;
			case 22: // KEYWORD_GCode_L
				m_TextView_ListUsbDevices.append("KEYWORD_GCode_L\n");
				break;
			case 23: // KEYWORD_GCode_F
				m_TextView_ListUsbDevices.append("KEYWORD_GCode_F\n");
				break;
			case 24: // KEYWORD_GCode_S
				m_TextView_ListUsbDevices.append("KEYWORD_GCode_S\n");
				break;
			case 25: // KEYWORD_GCode_O
				m_TextView_ListUsbDevices.append("KEYWORD_GCode_O\n");
				break;
			case 26: // KEYWORD_GCode_P
				m_TextView_ListUsbDevices.append("KEYWORD_GCode_P\n");
				break;
			case 27: // KEYWORD_GCode_T
				m_TextView_ListUsbDevices.append("KEYWORD_GCode_T\n");
				break;
			case 28: // KEYWORD_GCode_H
				m_TextView_ListUsbDevices.append("KEYWORD_GCode_H\n");
				break;
			case 29: // KEYWORD_ResetMachineCoordinateOrigin
				m_TextView_ListUsbDevices.append("KEYWORD_ResetMachineCoordinateOrigin\n");
				break;
				case 30: // KEYWORD_SetCoordinatesInSteps
				m_TextView_ListUsbDevices.append("KEYWORD_SetCoordinatesInSteps\n");
				break;
			case 31: // KEYWORD_SetCoordinatesInMillimeters
				m_TextView_ListUsbDevices.append("KEYWORD_SetCoordinatesInMillimeters\n");
				break;
			case 32: // KEYWORD_SetCoordinatesToAbsoluteForXYZ
				m_TextView_ListUsbDevices.append("KEYWORD_SetCoordinatesToAbsoluteForXYZ\n");
				break;
			case 33: // KEYWORD_SetCoordinatesToRelativeForXYZ
				m_TextView_ListUsbDevices.append("KEYWORD_SetCoordinatesToRelativeForXYZ\n");
				break;
			case 34: // KEYWORD_SetCoordinatesToAbsoluteForIJK
				m_TextView_ListUsbDevices.append("KEYWORD_SetCoordinatesToAbsoluteForIJK\n");
				break;
			case 35: // KEYWORD_SetCoordinatesToRelativeForIJK
				m_TextView_ListUsbDevices.append("KEYWORD_SetCoordinatesToRelativeForIJK\n");
				break;
			case 36: // KEYWORD_SetPlaneSelectionXY
				m_TextView_ListUsbDevices.append("KEYWORD_SetPlaneSelectionXY\n");
				break;
			case 37: // KEYWORD_SetPlaneSelectionXZ
				m_TextView_ListUsbDevices.append("KEYWORD_SetPlaneSelectionXZ\n");
				break;
			case 38: // KEYWORD_SetPlaneSelectionYZ
				m_TextView_ListUsbDevices.append("KEYWORD_SetPlaneSelectionYZ\n");
				break;
			case 39: // KEYWORD_SetPlaneSelectionNone
				m_TextView_ListUsbDevices.append("KEYWORD_SetPlaneSelectionNone\n");
				break;
			case 40: // KEYWORD_SetTool
				m_TextView_ListUsbDevices.append("KEYWORD_SetTool\n");
				break;
			case 41: // KEYWORD_Pause
				m_TextView_ListUsbDevices.append("KEYWORD_Pause\n");
				break;
			case 44: // KEYWORD_EndProgram
				m_TextView_ListUsbDevices.append("KEYWORD_EndProgram\n");
				break;
			case 45: // KEYWORD_SetRapidFeedSpeed
				m_TextView_ListUsbDevices.append("KEYWORD_SetRapidFeedSpeed\n");
				break;
			case 46: // KEYWORD_SetFeedSpeed
				m_TextView_ListUsbDevices.append("KEYWORD_SetFeedSpeed\n");
				break;
			case 47: // KEYWORD_SetRotationSpeed
				m_TextView_ListUsbDevices.append("KEYWORD_SetRotationSpeed\n");
				break;
			case 48: // KEYWORD_RapidLineToXYZ
				m_TextView_ListUsbDevices.append("KEYWORD_RapidLineToXYZ\n");
				break;
			case 49: // KEYWORD_RapidLineToOrigin
				m_TextView_ListUsbDevices.append("KEYWORD_RapidLineToOrigin\n");
				break;
			case 50: // KEYWORD_RapidLineToXYZToOrigin
				m_TextView_ListUsbDevices.append("KEYWORD_RapidLineToXYZToOrigin\n");
				break;
			case 51: // KEYWORD_LineToXYZ
				m_TextView_ListUsbDevices.append("KEYWORD_LineToXYZ\n");
				break;
			case 52: // KEYWORD_ArcClockwiseToXYIJ
				m_TextView_ListUsbDevices.append("KEYWORD_ArcClockwiseToXYIJ\n");
				break;
			case 53: // KEYWORD_ArcClockwiseToXYR
				m_TextView_ListUsbDevices.append("KEYWORD_ArcClockwiseToXYR\n");
				break;
			case 54: // KEYWORD_ArcClockwiseToXZIK
				m_TextView_ListUsbDevices.append("KEYWORD_ArcClockwiseToXZIK\n");
				break;
			case 55: // KEYWORD_ArcClockwiseToXZR
				m_TextView_ListUsbDevices.append("KEYWORD_ArcClockwiseToXZR\n");
				break;
			case 56: // KEYWORD_ArcClockwiseToYZJK
				m_TextView_ListUsbDevices.append("KEYWORD_ArcClockwiseToYZJK\n");
				break;
			case 57: // KEYWORD_ArcClockwiseToYZR
				m_TextView_ListUsbDevices.append("KEYWORD_ArcClockwiseToYZR\n");
				break;
			case 58: // KEYWORD_ArcCounterclockwiseToXYIJ
				m_TextView_ListUsbDevices.append("KEYWORD_ArcCounterclockwiseToXYIJ\n");
				break;
			case 59: // KEYWORD_ArcCounterclockwiseToXYR
				m_TextView_ListUsbDevices.append("KEYWORD_ArcCounterclockwiseToXYR\n");
				break;
			case 60: // KEYWORD_ArcCounterclockwiseToXZIK
				m_TextView_ListUsbDevices.append("KEYWORD_ArcCounterclockwiseToXZIK\n");
				break;
			case 61: // KEYWORD_ArcCounterclockwiseToXZR
				m_TextView_ListUsbDevices.append("KEYWORD_ArcCounterclockwiseToXZR\n");
				break;
			case 62: // KEYWORD_ArcCounterclockwiseToYZJK
				m_TextView_ListUsbDevices.append("KEYWORD_ArcCounterclockwiseToYZJK\n");
				break;
			case 63: // KEYWORD_ArcCounterclockwiseToYZR
				m_TextView_ListUsbDevices.append("KEYWORD_ArcCounterclockwiseToYZR\n");
				break;
			case 64: // KEYWORD_CircleClockwiseIJ
				m_TextView_ListUsbDevices.append("KEYWORD_CircleClockwiseIJ\n");
				break;
			case 65: // KEYWORD_CircleClockwiseIK
				m_TextView_ListUsbDevices.append("KEYWORD_CircleClockwiseIK\n");
				break;
			case 66: // KEYWORD_CircleClockwiseJK
				m_TextView_ListUsbDevices.append("KEYWORD_CircleClockwiseJK\n");
				break;
			case 67: // KEYWORD_CircleCounterclockwiseIJ
				m_TextView_ListUsbDevices.append("KEYWORD_CircleCounterclockwiseIJ\n");
				break;
			case 68: // KEYWORD_CircleCounterclockwiseIK
				m_TextView_ListUsbDevices.append("KEYWORD_CircleCounterclockwiseIK\n");
				break;
			case 69: // KEYWORD_CircleCounterclockwiseJK
				m_TextView_ListUsbDevices.append("KEYWORD_CircleCounterclockwiseJK\n");
				break;
			case 70: // KEYWORD_CancelCannedCycle
				m_TextView_ListUsbDevices.append("KEYWORD_CancelCannedCycle\n");
				break;
			case 71: // KEYWORD_SetCannedCycleRetractToOldZ
				m_TextView_ListUsbDevices.append("KEYWORD_SetCannedCycleRetractToOldZ\n");
				break;
			case 72: // KEYWORD_SetCannedCycleRetractToR
				m_TextView_ListUsbDevices.append("KEYWORD_SetCannedCycleRetractToR\n");
				break;
			case 73: // KEYWORD_DrillXYZR
				m_TextView_ListUsbDevices.append("KEYWORD_DrillXYZR\n");
				break;
			case 74: // KEYWORD_DrillXYZRL
				m_TextView_ListUsbDevices.append("KEYWORD_DrillXYZRL\n");
				break;
			case 75: // KEYWORD_DrillWithPauseXYZRP
				m_TextView_ListUsbDevices.append("KEYWORD_DrillWithPauseXYZRP\n");
				break;
			case 76: // KEYWORD_DrillWithPauseXYZRPL
				m_TextView_ListUsbDevices.append("KEYWORD_DrillWithPauseXYZRPL\n");
				break;
			case 77: // KEYWORD_DrillWithPeckXYZRQ
				m_TextView_ListUsbDevices.append("KEYWORD_DrillWithPeckXYZRQ\n");
				break;
			case 78: // KEYWORD_DrillWithPeckXYZRQL
				m_TextView_ListUsbDevices.append("KEYWORD_DrillWithPeckXYZRQL\n");
				break;
		}
	}
	
	private boolean m_Dialog_boolean_OpenFile_Yes;
	/**
	 * True means restart from the first line, false means continue.
	 */
	private boolean m_Dialog_boolean_RunProgram_TrueRestart_FalseContinue;
	
	/**
	 * Builds the dialog for idDialog 0 to 10. Any other id returns null. Every dialog except 10 is
	 * non-cancelable, so one of its buttons must be pressed.
	 */
	@Override
	protected Dialog onCreateDialog(int idDialog, Bundle args)
	{
		Dialog oDialog = null;
		switch(idDialog)
		{
			case idDialog_Hello: // Hello
			{
				AlertDialog.Builder oDialogBuilder = new AlertDialog.Builder(this);
				oDialogBuilder.setMessage(R.string.strDialog_Message_Hello);
				oDialogBuilder.setCancelable(false).setPositiveButton(R.string.strDialog_Ok, new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int id)
					{
						dialog.dismiss();
					}
				});
				AlertDialog oAlertDialog = oDialogBuilder.create();
				oDialog = oAlertDialog;
				break;
			}
			case idDialog_Text: // Generic alert, only with "Ok"; message under bundle key "1"
			{
				AlertDialog.Builder oDialogBuilder = new AlertDialog.Builder(this);
				// Without a bundle, or without key "1", the generic alert text is shown.
				if(args != null)
				{
					if(args.containsKey("1"))
					{
						CharSequence Message1;
						Message1 = args.getCharSequence("1");
						oDialogBuilder.setMessage(Message1);
					}
					else
						oDialogBuilder.setMessage(R.string.strDialog_Message_Alert);
				}
				else
					oDialogBuilder.setMessage(R.string.strDialog_Message_Alert);
				oDialogBuilder.setCancelable(false).setPositiveButton(R.string.strDialog_Ok, new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int id)
					{
						dialog.dismiss();
					}
				});
				AlertDialog oAlertDialog = oDialogBuilder.create();
				oDialog = oAlertDialog;
				break;
			}
			case idDialog_ExitApp: // Ask sure exit app
			{
				AlertDialog.Builder oDialogBuilder = new AlertDialog.Builder(this);
				oDialogBuilder.setMessage(R.string.strDialog_Message_AskSureExitAPP)

				.setCancelable(false).setPositiveButton(R.string.strDialog_Yes, new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int id)
					{
						// Yes finishes the activity, and No cancels the dialog without further
						// action.
						MainActivity.this.finish();
					}
				}).setNegativeButton(R.string.strDialog_Not, new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int id)
					{
						dialog.cancel();
					}
				});
				AlertDialog oAlertDialog = oDialogBuilder.create();
				oDialog = oAlertDialog;
				break;
			}
			case idDialog_AcceptCopyright: // Ask accept copyright
			{
				AlertDialog.Builder oDialogBuilder = new AlertDialog.Builder(this);
				oDialogBuilder.setMessage(R.string.strDialog_Message_AskAcceptCopyright);
				oDialogBuilder.setCancelable(false).setPositiveButton(R.string.strDialog_Yes, new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int id)
					{
						// Acceptance is recorded before doSaveSettingsIni, so the saved settings
						// include it.
						m_settingsWindow_bAcceptCopyright = true;
						dialog.dismiss();
						doSaveSettingsIni();
					}
				}).setNegativeButton(R.string.strDialog_Not, new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int id)
					{
						m_settingsWindow_bAcceptCopyright = false;
						finish();
					}
				});
				AlertDialog oAlertDialog = oDialogBuilder.create();
				oDialog = oAlertDialog;
				break;
			}
			case idDialog_DisconnectToCNCArduino: // Ask disconnect CNC Arduino
			{
				AlertDialog.Builder oDialogBuilder = new AlertDialog.Builder(this);
				oDialogBuilder.setMessage(R.string.strDialog_Message_AskDisconnectCNCArduino);
				oDialogBuilder.setCancelable(false).setPositiveButton(R.string.strDialog_Yes, new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int id)
					{
						doDisconnectToCNCArduino_Yes();
					}
				}).setNegativeButton(R.string.strDialog_Not, new DialogInterface.OnClickListener()
				{
					// An AlertDialog button dismisses the dialog on its own, so No only leaves the
					// connection as it is.
					public void onClick(DialogInterface dialog, int id)
					{
					}
				});
				AlertDialog oAlertDialog = oDialogBuilder.create();
				oDialog = oAlertDialog;
				break;
			}
			case idDialog_SdcardReadWrite: // SD card open read/write
			{
				AlertDialog.Builder oDialogBuilder = new AlertDialog.Builder(this);
				oDialogBuilder.setMessage(R.string.strDialog_Message_SdcardOpenReadWrite);
				oDialogBuilder.setCancelable(false).setPositiveButton(R.string.strDialog_Ok, new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int id)
					{
						dialog.dismiss();
					}
				});
				AlertDialog oAlertDialog = oDialogBuilder.create();
				oDialog = oAlertDialog;
				break;
			}
			case idDialog_SdcardReadOnly: // SD card open read only
			{
				AlertDialog.Builder oDialogBuilder = new AlertDialog.Builder(this);
				oDialogBuilder.setMessage(R.string.strDialog_Message_SdcardOpenReadOnly);
				oDialogBuilder.setCancelable(false).setPositiveButton(R.string.strDialog_Ok, new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int id)
					{
						dialog.dismiss();
					}
				});
				AlertDialog oAlertDialog = oDialogBuilder.create();
				oDialog = oAlertDialog;
				break;
			}
			case idDialog_ErrorSdcardNotMounted: // SD card not mounted
			{
				AlertDialog.Builder oDialogBuilder = new AlertDialog.Builder(this);
				oDialogBuilder.setMessage(R.string.strDialog_Message_SdcardNotMounted);
				oDialogBuilder.setCancelable(false).setPositiveButton(R.string.strDialog_Ok, new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int id)
					{
						dialog.cancel();
					}
				});
				AlertDialog oAlertDialog = oDialogBuilder.create();
				oDialog = oAlertDialog;
				break;
			}
			case idDialog_OpenFile: // Ask open new file; file name under bundle key "1"
			{
				AlertDialog.Builder oDialogBuilder = new AlertDialog.Builder(this);
				// Without a bundle, or without key "1", the question is asked without a file name.
				if(args != null)
				{
					if(args.containsKey("1"))
					{
						CharSequence Message1;
						Message1 = args.getCharSequence("1");
						// Builds the question as the prompt text, then the file name in quotes,
						// then " ?".
						String stringAux = String.format("%s \"%s\" ?", getString(R.string.strDialog_Message_IniAskOpenFile), Message1);
						oDialogBuilder.setMessage(stringAux);
					}
					else
						oDialogBuilder.setMessage(R.string.strDialog_Message_AskOpenFile);
				}
				else
					oDialogBuilder.setMessage(R.string.strDialog_Message_AskOpenFile);
				oDialogBuilder.setCancelable(false).setPositiveButton(R.string.strDialog_Yes, new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int id)
					{
						// The flag is set before openFileYes runs, so it already reads true during
						// that call.
						m_Dialog_boolean_OpenFile_Yes = true;
						dialog.dismiss();
						openFileYes();
					}
				}).setNegativeButton(R.string.strDialog_Not, new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int id)
					{
						m_Dialog_boolean_OpenFile_Yes = false;
						dialog.cancel();
					}
				});
				AlertDialog oAlertDialog = oDialogBuilder.create();
				oDialog = oAlertDialog;
				break;
			}
			case idDialog_RunRestartContinue: // Ask run program: restart or continue
			{
				AlertDialog.Builder oDialogBuilder = new AlertDialog.Builder(this);
				// Restart is the negative button and Continue the positive one.
				oDialogBuilder.setMessage(R.string.strDialog_Message_AskRunProgramRestartFirstLine).setCancelable(false).setNegativeButton(R.string.strDialog_Restart, new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int id)
					{
						// Both buttons call runProgramRunAll_RestartContinue. This flag, set
						// before each call, is the only thing that tells them apart.
						m_Dialog_boolean_RunProgram_TrueRestart_FalseContinue = true;
						dialog.dismiss();
						runProgramRunAll_RestartContinue();
					}
				}).setPositiveButton(R.string.strDialog_Continue, new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int id)
					{
						m_Dialog_boolean_RunProgram_TrueRestart_FalseContinue = false;
						dialog.cancel();
						runProgramRunAll_RestartContinue();
					}
				});
				AlertDialog oAlertDialog = oDialogBuilder.create();
				oDialog = oAlertDialog;
				break;
			}
			case idDialog_AskSaveSettings: // Ask save settings
			{
				AlertDialog.Builder oDialogBuilder = new AlertDialog.Builder(this);
				oDialogBuilder.setMessage(R.string.strDialog_Message_AskSaveSettings);
				// This is the only cancelable dialog. Yes saves, No closes the window without
				// saving, and Cancel or back leaves the window open.
				oDialogBuilder.setPositiveButton(R.string.strDialog_Yes, new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int id)
					{
						doSaveSettings_DialogYes();
					}
				}).setNegativeButton(R.string.strDialog_Not, new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int id)
					{
						doBackPressed_CloseWindow();
					}
				}).setCancelable(true).setNeutralButton(R.string.strDialog_Cancel, new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int id)
					{
					}
				});
				AlertDialog oAlertDialog = oDialogBuilder.create();
				oDialog = oAlertDialog;
				break;
			}
		}
		
		return oDialog;
	}
	
	@Override
	public void onBackPressed()
	{
		// Index 0 holds the front-most popup. If the help window is in front, its minimized and
		// maximized flags are cleared before it closes, so neither state outlives the window.
		if(m_PopupWindows_CascadeOrder_Array[0] == m_HelpWindow_PopupWindow)
		{
			m_HelpWindow_PopupWindow_bIsMinimized = false;
			m_HelpWindow_PopupWindow_bIsMaximized = false;
		}
		doBackPressed();
	}
	
	/**
	 * Back closes only the front-most popup. The settings window goes through doSaveSettings
	 * instead of closing directly, so unsaved changes can still be handled. With no popup open, it
	 * asks whether to exit the app instead.
	 */
	private void doBackPressed()
	{
		if(m_PopupWindows_CascadeOrder_NumWindows > 0)
		{
			PopupWindow PopupWindowToClose = m_PopupWindows_CascadeOrder_Array[0];
			if(PopupWindowToClose == m_SettingsWindow_PopupWindow)
				doSaveSettings();
			else
				doBackPressed_CloseWindow();
		}
		else
			showDialog(idDialog_ExitApp); // Ask sure exit app
	}

	/**
	 * Activity that keeps the settings state and a cascade of popup windows. Each setting is held as a
	 * current value plus an _Old copy, and the two are compared to detect unsaved changes.
	 */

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
			showDialog(idDialog_AskSaveSettings);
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

	/**
	 * Activity that, in the part shown, loads persisted settings, maps the X/Y/Z selectors onto motors
	 * 1 to 3 and colours the settings labels to report a bad mapping.
	 */

	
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
	    	m_SettingsWindow_iChooseExecutionDisplayMode = DISPLAY_MODE_ALWAYS;
	    	m_SettingsWindow_iChooseExecutionDisplayModemm = DISPLAY_MODE_MM_0_001;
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
			if(m_SettingsWindow_iChooseExecutionDisplayMode == DISPLAY_MODE_COORDINATES)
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


    /**
     * Stores each axis position in millimetres, floored to the precision picked by the display
     * mode (0: 0.001, 1: 0.01, 2: 0.1, 3: 1 mm) and then offset by a fixed fraction of that unit.
     * Any other mode value leaves the fields untouched. Any exception is swallowed, which can
     * leave some axes updated and others not.
     */
    private void putExecutionDisplayModeVars() {
        try {
            switch (m_SettingsWindow_iChooseExecutionDisplayModemm) {
            case DISPLAY_MODE_MM_0_001:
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
            case DISPLAY_MODE_MM_0_01:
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
            case DISPLAY_MODE_MM_0_1:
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
            case DISPLAY_MODE_MM_1:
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
            // The one-element array is both the counter and the lock for reading and changing it.
            synchronized(iNumSuspendToUpdateScreenInformation) {
                ++iNumSuspendToUpdateScreenInformation[0];
            }
            // Busy-waits, yielding each turn, and returns only once something else brings the
            // counter back to zero or below.
            while (true) {
                synchronized(iNumSuspendToUpdateScreenInformation) {
                    if (iNumSuspendToUpdateScreenInformation[0] <= 0) {
                        break;
                    }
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
            showDialog(idDialog_ExitApp);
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
        // Adding 0.5 and taking the floor rounds to nearest, so -2.7 gives -3. Example: 200 steps
        // per 8 mm turns 10 mm into 250 steps.
        return (int )Math.floor(((dValue * dCalibrateSteps)/dCalibrateMillimeters)+0.5);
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
        return (int )Math.floor(((dValue * dCalibrateSteps)/dCalibrateMillimeters)+0.5);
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
        return (int )Math.floor(((dValue * dCalibrateSteps)/dCalibrateMillimeters)+0.5);
    }

    private double doConvertStepsToMillimeters_Z(int iValue) {
        double dValue = iValue;
        double dCalibrateSteps = m_SettingsWindow_lMotorZ_StepsToMillimeters;
        double dCalibrateMillimeters = m_SettingsWindow_fMotorZ_Millimeters;
        return (double )((dValue * dCalibrateMillimeters)/dCalibrateSteps);
    }

	/**
	 * Activity whose popups are built in code. Sizes are design units multiplied by
	 * m_fAppScreenDeviceScale and rounded, positions are absolute, and overlapping popups are stacked
	 * through m_PopupWindows_CascadeOrder_Array.
	 */


	/**
	 * Target position per axis in millimetres. The resolution menu sets it to the position rounded
	 * down to the chosen step, plus that step divided by 1.8.
	 */
	private double m_dMoveTo_PositionAbsolute_mm_X = 0;
	private double m_dMoveTo_PositionAbsolute_mm_Y = 0;
	private double m_dMoveTo_PositionAbsolute_mm_Z = 0;

	/**
	 * Shows the settings popup. The first call builds every widget, registers the popup in the
	 * cascade and shows it. Later calls only re-centre the existing popup and bring it to the
	 * front, and the widgets keep their state. Must run on the UI thread because it creates and
	 * shows views.
	 */
	private void doSettings()
	{
		// Every size below is derived from m_SettingsWindow_PopupWindow_iWidth/iHeight, so these
		// must be set before the first call.
		final int _popupW = m_SettingsWindow_PopupWindow_iWidth;
		final int _popupH = m_SettingsWindow_PopupWindow_iHeight;

		// Icon buttons size
		final int _iconButtonW = (int)(42*m_fAppScreenDeviceScale + 0.5);
		// Square icons: 42 units scaled and rounded, e.g. a scale of 1.5 gives 63 px.
		final int _iconButtonH = _iconButtonW; 

		// Centres the popup on the app window on every call, so a position set by dragging is lost
		// when the settings are opened again. This uses integer division. Example: window 1280
		// wide and popup 900 wide gives an offset of 190.
		m_SettingsWindow_PopupWindow_iPosX = m_iAppWindowX + (m_iAppWindowWidth  - _popupW)/2;
		m_SettingsWindow_PopupWindow_iPosY = m_iAppWindowY + (m_iAppWindowHeight - _popupH)/2;

		// Already built: the popup is only repositioned and raised, with no rebuild.
		if(m_SettingsWindow_PopupWindow != null)
		{
			// Order windows output
			if(m_PopupWindows_CascadeOrder_Array[0] != m_SettingsWindow_PopupWindow)
			{
				// Searches for this window from the back (index NumWindows-1) toward index 1.
				// Index 0 is already known not to hold it.
				int iCounter = m_PopupWindows_CascadeOrder_NumWindows - 1;
				while((iCounter > 0) && (m_PopupWindows_CascadeOrder_Array[iCounter] != m_SettingsWindow_PopupWindow))
					iCounter--;
				// Moves every entry in front of it one slot back, over its old slot, so the other
				// windows keep their relative order. Example: [A, B, Settings] becomes [Settings,
				// A, B].
				while(iCounter > 0)
				{
					m_PopupWindows_CascadeOrder_Array[iCounter] = m_PopupWindows_CascadeOrder_Array[iCounter - 1];
					iCounter--;
				}
				m_PopupWindows_CascadeOrder_Array[0] = m_SettingsWindow_PopupWindow;
			}

			m_SettingsWindow_PopupWindow.setFocusable(false);
			// dismiss() followed by showAtLocation() adds the popup again, which places it above
			// the other popups. dismiss() also runs the OnDismissListener, and that listener shows
			// this window again because it is now at index 0.
			m_SettingsWindow_PopupWindow.dismiss();

			// update() applies the position, the size and the focusable flag to the window now
			// showing.
			m_SettingsWindow_PopupWindow.showAtLocation(m_AbsoluteLayout_AllPanels, Gravity.LEFT|Gravity.TOP, m_SettingsWindow_PopupWindow_iPosX, m_SettingsWindow_PopupWindow_iPosY);
			m_SettingsWindow_PopupWindow.update(m_SettingsWindow_PopupWindow_iPosX, m_SettingsWindow_PopupWindow_iPosY, m_SettingsWindow_PopupWindow_iWidth, m_SettingsWindow_PopupWindow_iHeight);
		}
		else
		{
			// Built once. The instance is kept and reused by later calls.
			m_SettingsWindow_PopupWindow = new PopupWindow(MainActivity.this);

			m_SettingsWindow_PopupWindow.setFocusable(false);
			// The listener is set before the first show, so every dismiss passes through it,
			// including the dismiss/show used to raise the window.
			m_SettingsWindow_PopupWindow.setOnDismissListener
			(
				new PopupWindow.OnDismissListener()
				{
					@Override
					public void onDismiss()
					{
						// Closing the popup also hides any open drop-down, so the popup never
						// comes back with a menu already open.
						m_SettingsWindow_AbsoluteLayout_MenuChooseMotorX.setVisibility(View.INVISIBLE);
						m_SettingsWindow_AbsoluteLayout_MenuChooseMotorY.setVisibility(View.INVISIBLE);
						m_SettingsWindow_AbsoluteLayout_MenuChooseMotorZ.setVisibility(View.INVISIBLE);
						m_SettingsWindow_AbsoluteLayout_MenuChooseExecutionDisplayMode.setVisibility(View.INVISIBLE);
						m_SettingsWindow_AbsoluteLayout_MenuChooseExecutionDisplayModemm.setVisibility(View.INVISIBLE);

						// The popup is shown again for as long as it is still listed in the
						// cascade array. Only a window that is no longer listed stays closed. This
						// is what makes the dismiss/show pair used for raising the window end with
						// the window visible.
						if(m_SettingsWindow_PopupWindow != null)
						{
							// Order windows output
							if(m_PopupWindows_CascadeOrder_Array[0] != m_SettingsWindow_PopupWindow)
							{
								int iCounter = m_PopupWindows_CascadeOrder_NumWindows - 1;
								while((iCounter > 0) && (m_PopupWindows_CascadeOrder_Array[iCounter] != m_SettingsWindow_PopupWindow))
									iCounter--;
								// A match means the loop stopped on this window's slot. A search
								// that ends at index 0 without a match leaves the window closed.
								if(m_PopupWindows_CascadeOrder_Array[iCounter] == m_SettingsWindow_PopupWindow)
								{
									m_SettingsWindow_PopupWindow.setFocusable(false);
									m_SettingsWindow_PopupWindow.showAtLocation(m_AbsoluteLayout_AllPanels, Gravity.LEFT|Gravity.TOP, m_SettingsWindow_PopupWindow_iPosX, m_SettingsWindow_PopupWindow_iPosY);
									m_SettingsWindow_PopupWindow.update(m_SettingsWindow_PopupWindow_iPosX, m_SettingsWindow_PopupWindow_iPosY, m_SettingsWindow_PopupWindow_iWidth, m_SettingsWindow_PopupWindow_iHeight);
								}
							}
							else
							{
								m_SettingsWindow_PopupWindow.setFocusable(false);
								m_SettingsWindow_PopupWindow.showAtLocation(m_AbsoluteLayout_AllPanels, Gravity.LEFT|Gravity.TOP, m_SettingsWindow_PopupWindow_iPosX, m_SettingsWindow_PopupWindow_iPosY);
								m_SettingsWindow_PopupWindow.update(m_SettingsWindow_PopupWindow_iPosX, m_SettingsWindow_PopupWindow_iPosY, m_SettingsWindow_PopupWindow_iWidth, m_SettingsWindow_PopupWindow_iHeight);
							}
						}
					}
				}
			);

			// Divider drawn between the vertical blocks of the popup
			Bitmap oBitmap1 = Bitmap.createBitmap(m_iAppWindowWidth, 2, Bitmap.Config.ARGB_8888);
			// A 2-px high black bitmap as wide as the app window. LinearLayout draws it as the
			// divider, so each line is 2 px thick.
			oBitmap1.eraseColor(Color.BLACK);

			BitmapDrawable oBitmapDrawable_Divider1;
			oBitmapDrawable_Divider1 = new BitmapDrawable(oBitmap1);

			m_SettingsWindow_MainLinearLayout = new LinearLayout(MainActivity.this);
			m_SettingsWindow_MainLinearLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
			m_SettingsWindow_MainLinearLayout.setAlpha(1.0f);
			m_SettingsWindow_MainLinearLayout.setOrientation(LinearLayout.VERTICAL);

			// Draw line before, after and between widgets
			m_SettingsWindow_MainLinearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_BEGINNING | LinearLayout.SHOW_DIVIDER_MIDDLE | LinearLayout.SHOW_DIVIDER_END);
			// Four dividers (start, two between the three children, end) take 8 px, which the
			// panel height below subtracts.
			m_SettingsWindow_MainLinearLayout.setDividerDrawable(oBitmapDrawable_Divider1);

			// Title
			m_SettingsWindow_LinearLayout_Title = new LinearLayout(MainActivity.this);
			m_SettingsWindow_LinearLayout_Title.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			m_SettingsWindow_LinearLayout_Title.setAlpha(1.0f);
			m_SettingsWindow_LinearLayout_Title.setOrientation(LinearLayout.HORIZONTAL);
			m_SettingsWindow_LinearLayout_Title.setBackgroundColor(COLOR_TITLE_WINDOW_BACKGROUND);

			// Leaves room for the close icon on the same row, minus 8 px more. Example: popup 900
			// and icon 63 give 829.
			m_SettingsWindow_TextView_Title_iWidth = _popupW - _iconButtonW - 8;
			m_SettingsWindow_TextView_Title = new TextView(MainActivity.this);
			m_SettingsWindow_TextView_Title.setBackgroundColor(COLOR_TITLE_WINDOW_BACKGROUND);
			m_SettingsWindow_TextView_Title.setTextColor(Color.WHITE);
			m_SettingsWindow_TextView_Title.setTextSize(TypedValue.COMPLEX_UNIT_PX, m_iScaledTextSize_14);
			m_SettingsWindow_TextView_Title.setTypeface(m_DefaultTypeface);
			m_SettingsWindow_TextView_Title.setPadding(0, 0, 0, 0);
			m_SettingsWindow_TextView_Title.setGravity(Gravity.CENTER);
			m_SettingsWindow_TextView_Title.setText(R.string.strMenu_settings);
			m_SettingsWindow_TextView_Title.setLayoutParams
			(
				new LayoutParams
				(
					m_SettingsWindow_TextView_Title_iWidth,
					_iconButtonH
				)
			);

			m_SettingsWindow_ImageView_Close = new ImageView(MainActivity.this);
			m_SettingsWindow_ImageView_Close.setLayoutParams
			(
				new LayoutParams
				(
					_iconButtonW,
					_iconButtonH
				)
			);
			m_SettingsWindow_ImageView_Close.setImageResource(R.drawable.ic_close);
			m_SettingsWindow_ImageView_Close.setOnClickListener
			(
				new View.OnClickListener()
				{
					public void onClick(View v)
					{
						doBackPressed();
					}
				}
			);

			// Panel
			m_SettingsWindow_AbsoluteLayout_Panel = new AbsoluteLayout(MainActivity.this);
			// Panel height is the popup height minus the title and the down bar (one icon height
			// each), the 8 px of dividers and 6 px more. Example: 500 - 63 - 63 - 8 - 6 = 360.
			m_SettingsWindow_AbsoluteLayout_Panel.setLayoutParams
			(
				new AbsoluteLayout.LayoutParams
				(
					LayoutParams.MATCH_PARENT, 
					m_SettingsWindow_PopupWindow_iHeight - _iconButtonH - _iconButtonH - 8 - 6, 
					0,
					0
				)
			);
			m_SettingsWindow_AbsoluteLayout_Panel.setBackgroundColor(Color.WHITE);
			// A tap on an empty part of the panel closes any open menu and releases keyboard
			// focus.
			m_SettingsWindow_AbsoluteLayout_Panel.setOnClickListener
			(
				new View.OnClickListener()
				{
					public void onClick(View v)
					{
						// Close menus
						m_SettingsWindow_AbsoluteLayout_MenuChooseMotorX.setVisibility(View.INVISIBLE);
						m_SettingsWindow_AbsoluteLayout_MenuChooseMotorY.setVisibility(View.INVISIBLE);
						m_SettingsWindow_AbsoluteLayout_MenuChooseMotorZ.setVisibility(View.INVISIBLE);
						m_SettingsWindow_AbsoluteLayout_MenuChooseExecutionDisplayMode.setVisibility(View.INVISIBLE);
						m_SettingsWindow_AbsoluteLayout_MenuChooseExecutionDisplayModemm.setVisibility(View.INVISIBLE);

						m_SettingsWindow_PopupWindow.setFocusable(false);
						m_SettingsWindow_PopupWindow.update(m_SettingsWindow_PopupWindow_iPosX, m_SettingsWindow_PopupWindow_iPosY, m_SettingsWindow_PopupWindow_iWidth, m_SettingsWindow_PopupWindow_iHeight);
					}
				}
			);

			///////////////////////////////////////////////////////////////////////////////////////////
			// Motors configuration
			////////////////////////////
			// Motor reallocation error
			m_SettingsWindow_TextView_ErrorReallocationMotors = new TextView(MainActivity.this);
			m_SettingsWindow_TextView_ErrorReallocationMotors.setGravity(Gravity.CENTER_HORIZONTAL);
			m_SettingsWindow_TextView_ErrorReallocationMotors.setTextSize(TypedValue.COMPLEX_UNIT_PX, m_iScaledTextSize_14);
			m_SettingsWindow_TextView_ErrorReallocationMotors.setTypeface(m_DefaultTypeface);
			m_SettingsWindow_TextView_ErrorReallocationMotors.setLayoutParams
			(
				new AbsoluteLayout.LayoutParams
				(
					LayoutParams.MATCH_PARENT, 
					LayoutParams.WRAP_CONTENT,
					0, //x
					0 //y
				)
			);

			// Labels titles Choose motors
			m_SettingsWindow_TextView_LabelMotorX = new TextView(MainActivity.this);
			m_SettingsWindow_TextView_LabelMotorX.setText(R.string.strSettingsWindow_TextView_LabelMotorX);
			m_SettingsWindow_TextView_LabelMotorX.setGravity(Gravity.LEFT);
			m_SettingsWindow_TextView_LabelMotorX.setTextSize(TypedValue.COMPLEX_UNIT_PX, m_iScaledTextSize_14);
			m_SettingsWindow_TextView_LabelMotorX.setTypeface(m_DefaultTypeface);
			{
				int _posX = (int)(10*m_fAppScreenDeviceScale + 0.5);
				int _posY = (int)(30*m_fAppScreenDeviceScale + 0.5);
				m_SettingsWindow_TextView_LabelMotorX.setLayoutParams
				(
					new AbsoluteLayout.LayoutParams
					(
						LayoutParams.WRAP_CONTENT, 
						LayoutParams.WRAP_CONTENT,
						_posX, 
						_posY
					)
				);
			}

			m_SettingsWindow_CheckBox_ReverseMotorX = new CheckBox(MainActivity.this);
			if(m_SettingsWindow_bReverseMotorX)
				m_SettingsWindow_CheckBox_ReverseMotorX.setChecked(true);
			m_SettingsWindow_CheckBox_ReverseMotorX.setTextSize(TypedValue.COMPLEX_UNIT_PX, m_iScaledTextSize_14);
			m_SettingsWindow_CheckBox_ReverseMotorX.setTypeface(m_DefaultTypeface);
			m_SettingsWindow_CheckBox_ReverseMotorX.setText(R.string.strSettingsWindow_CheckBox_LabelReverseMotorX);
			{
				int _posX = (int)(  4*m_fAppScreenDeviceScale + 0.5);
				int _posY = (int)( 60*m_fAppScreenDeviceScale + 0.5);
				m_SettingsWindow_CheckBox_ReverseMotorX.setLayoutParams
				(
					new AbsoluteLayout.LayoutParams
					(
						LayoutParams.WRAP_CONTENT, 
						LayoutParams.WRAP_CONTENT,
						_posX, 
						_posY
					)
				);
			}
			m_SettingsWindow_CheckBox_ReverseMotorX.setOnClickListener
			(
				new View.OnClickListener()
				{
					public void onClick(View v)
					{
						// The new checkbox state is copied before doReallocationMotors so that
						// call uses it.
						m_SettingsWindow_bReverseMotorX = m_SettingsWindow_CheckBox_ReverseMotorX.isChecked();
						doReallocationMotors();

						// Close menus
						m_SettingsWindow_AbsoluteLayout_MenuChooseMotorX.setVisibility(View.INVISIBLE);
						m_SettingsWindow_AbsoluteLayout_MenuChooseMotorY.setVisibility(View.INVISIBLE);
						m_SettingsWindow_AbsoluteLayout_MenuChooseMotorZ.setVisibility(View.INVISIBLE);
						m_SettingsWindow_AbsoluteLayout_MenuChooseExecutionDisplayMode.setVisibility(View.INVISIBLE);
						m_SettingsWindow_AbsoluteLayout_MenuChooseExecutionDisplayModemm.setVisibility(View.INVISIBLE);

						m_SettingsWindow_PopupWindow.setFocusable(false);
						m_SettingsWindow_PopupWindow.update(m_SettingsWindow_PopupWindow_iPosX, m_SettingsWindow_PopupWindow_iPosY, m_SettingsWindow_PopupWindow_iWidth, m_SettingsWindow_PopupWindow_iHeight);
					}
				}
			);

			// Black frame one unit larger on every side than the white chooser placed on top of it
			// at (70, 22), which leaves a 1-unit border.
			TextView oTextViewMenuMotorX = new TextView(MainActivity.this);
			oTextViewMenuMotorX.setBackgroundColor(Color.BLACK);
			{
				int _sizeX = (int)(102*m_fAppScreenDeviceScale + 0.5);
				int _sizeY = (int)( 38*m_fAppScreenDeviceScale + 0.5);
				int _posX = (int)( 69*m_fAppScreenDeviceScale + 0.5);
				int _posY = (int)( 21*m_fAppScreenDeviceScale + 0.5);
				oTextViewMenuMotorX.setLayoutParams
				(
					new AbsoluteLayout.LayoutParams
					(
						_sizeX, 
						_sizeY,
						_posX, 
						_posY
					)
				);
			}

			ImageView oImageViewMenuMotorX = new ImageView(MainActivity.this);
			oImageViewMenuMotorX.setImageResource(R.drawable.ic_menu_down);
			{
				int _sizeX = (int)(30*m_fAppScreenDeviceScale + 0.5);
				int _sizeY = (int)(36*m_fAppScreenDeviceScale + 0.5);
				// The arrow sits at the right end of the chooser: 140 + 30 = 170 = 70 + 100. It is
				// added after the chooser, so it draws over it.
				int _posX = (int)(140*m_fAppScreenDeviceScale + 0.5);
				int _posY = (int)( 22*m_fAppScreenDeviceScale + 0.5); 
				oImageViewMenuMotorX.setLayoutParams
				(
					new AbsoluteLayout.LayoutParams
					(
						_sizeX, 
						_sizeY,
						_posX, 
						_posY
					)
				);
			}

			m_SettingsWindow_TextView_ChooseMotorX = new TextView(MainActivity.this);
			// A stored index outside 0 to 3 is reset to 0 (none), so the label, the highlighted
			// item and the stored value agree.
			switch(m_SettingsWindow_iChooseMotorX)
			{
				case 0:
					m_SettingsWindow_TextView_ChooseMotorX.setText(R.string.strSettingsWindow_TextView_MenuMotorNone);
					break;
				case 1:
					m_SettingsWindow_TextView_ChooseMotorX.setText(R.string.strSettingsWindow_TextView_MenuMotor1);
					break;
				case 2:
					m_SettingsWindow_TextView_ChooseMotorX.setText(R.string.strSettingsWindow_TextView_MenuMotor2);
					break;
				case 3:
					m_SettingsWindow_TextView_ChooseMotorX.setText(R.string.strSettingsWindow_TextView_MenuMotor3);
					break;
				default:
					m_SettingsWindow_iChooseMotorX = 0;
					m_SettingsWindow_TextView_ChooseMotorX.setText(R.string.strSettingsWindow_TextView_MenuMotorNone);
					break;
			}
			m_SettingsWindow_TextView_ChooseMotorX.setTextSize(TypedValue.COMPLEX_UNIT_PX, m_iScaledTextSize_14);
			m_SettingsWindow_TextView_ChooseMotorX.setTypeface(m_DefaultTypeface);
			{
				int _paddingLeft = (int)( 8*m_fAppScreenDeviceScale + 0.5);
				int _paddingTop = (int)( 8*m_fAppScreenDeviceScale + 0.5);
				int _paddingRight = (int)( 8*m_fAppScreenDeviceScale + 0.5);
				int _paddingBottom = (int)( 8*m_fAppScreenDeviceScale + 0.5);
				m_SettingsWindow_TextView_ChooseMotorX.setPadding(_paddingLeft, _paddingTop, _paddingRight, _paddingBottom);
			}
			m_SettingsWindow_TextView_ChooseMotorX.setBackgroundColor(Color.WHITE);
			{
				int _sizeX = (int)(100*m_fAppScreenDeviceScale + 0.5);
				int _sizeY = (int)( 36*m_fAppScreenDeviceScale + 0.5);
				int _posX = (int)( 70*m_fAppScreenDeviceScale + 0.5);
				int _posY = (int)( 22*m_fAppScreenDeviceScale + 0.5);
				m_SettingsWindow_TextView_ChooseMotorX.setLayoutParams
				(
					new AbsoluteLayout.LayoutParams
					(
						_sizeX, 
						_sizeY,
						_posX, 
						_posY
					)
				);
			}
			m_SettingsWindow_TextView_ChooseMotorX.setOnClickListener
			(
				new View.OnClickListener()
				{
					public void onClick(View v)
					{
						// A second tap on the chooser closes its menu. Opening one menu closes the
						// others, so at most one menu is visible.
						if(m_SettingsWindow_AbsoluteLayout_MenuChooseMotorX.isShown())
							m_SettingsWindow_AbsoluteLayout_MenuChooseMotorX.setVisibility(View.INVISIBLE);
						else
						{
							m_SettingsWindow_AbsoluteLayout_MenuChooseMotorX.setVisibility(View.VISIBLE);

							// Close other menus
							m_SettingsWindow_AbsoluteLayout_MenuChooseMotorY.setVisibility(View.INVISIBLE);
							m_SettingsWindow_AbsoluteLayout_MenuChooseMotorZ.setVisibility(View.INVISIBLE);
							m_SettingsWindow_AbsoluteLayout_MenuChooseExecutionDisplayMode.setVisibility(View.INVISIBLE);
							m_SettingsWindow_AbsoluteLayout_MenuChooseExecutionDisplayModemm.setVisibility(View.INVISIBLE);
						}
						// setFocusable on a showing PopupWindow takes effect only after update().
						// That is why every setFocusable in this popup is followed by an update
						// call.
						m_SettingsWindow_PopupWindow.setFocusable(false);
						m_SettingsWindow_PopupWindow.update(m_SettingsWindow_PopupWindow_iPosX, m_SettingsWindow_PopupWindow_iPosY, m_SettingsWindow_PopupWindow_iWidth, m_SettingsWindow_PopupWindow_iHeight);
					}
				}
			);

			m_SettingsWindow_AbsoluteLayout_MenuChooseMotorX = new AbsoluteLayout(MainActivity.this);
			m_SettingsWindow_AbsoluteLayout_MenuChooseMotorX.setBackgroundColor(Color.BLACK);
			m_SettingsWindow_AbsoluteLayout_MenuChooseMotorX.setVisibility(View.INVISIBLE);
			{
				// The drop-down opens just below the chooser frame (21 + 38 = 59). Four 36-unit
				// items with a 1-unit black line around and between them give 1 + 4 × 37 = 149 in
				// height and 1 + 100 + 1 = 102 in width.
				int _sizeX = (int)(102*m_fAppScreenDeviceScale + 0.5);
				int _sizeY = (int)(149*m_fAppScreenDeviceScale + 0.5);
				int _posX = (int)( 69*m_fAppScreenDeviceScale + 0.5);
				int _posY = (int)( 59*m_fAppScreenDeviceScale + 0.5);
				m_SettingsWindow_AbsoluteLayout_MenuChooseMotorX.setLayoutParams
				(
					new AbsoluteLayout.LayoutParams
					(
						_sizeX, 
						_sizeY,
						_posX, 
						_posY
					)
				);
			}
			View.OnClickListener oMenuMotorXOnClickListener = new View.OnClickListener()
			{
				public void onClick(final View oView)
				{
					// The tapped item turns yellow and the switch greys the other three, so
					// exactly one item stays highlighted.
					oView.setBackgroundColor(Color.YELLOW);

					switch(oView.getId())
					{
						case 0:
							m_SettingsWindow_AbsoluteLayout_MenuChooseMotorX.findViewById(1).setBackgroundColor(Color.argb(255, 238, 238, 238));
							m_SettingsWindow_AbsoluteLayout_MenuChooseMotorX.findViewById(2).setBackgroundColor(Color.argb(255, 238, 238, 238));
							m_SettingsWindow_AbsoluteLayout_MenuChooseMotorX.findViewById(3).setBackgroundColor(Color.argb(255, 238, 238, 238));

							m_SettingsWindow_TextView_ChooseMotorX.setText(R.string.strSettingsWindow_TextView_MenuMotorNone);
							m_SettingsWindow_iChooseMotorX = 0;
							break;
						case 1:
							m_SettingsWindow_AbsoluteLayout_MenuChooseMotorX.findViewById(0).setBackgroundColor(Color.argb(255, 238, 238, 238));
							m_SettingsWindow_AbsoluteLayout_MenuChooseMotorX.findViewById(2).setBackgroundColor(Color.argb(255, 238, 238, 238));
							m_SettingsWindow_AbsoluteLayout_MenuChooseMotorX.findViewById(3).setBackgroundColor(Color.argb(255, 238, 238, 238));

							m_SettingsWindow_TextView_ChooseMotorX.setText(R.string.strSettingsWindow_TextView_MenuMotor1);
							m_SettingsWindow_iChooseMotorX = 1;
							break;
						case 2:
							m_SettingsWindow_AbsoluteLayout_MenuChooseMotorX.findViewById(0).setBackgroundColor(Color.argb(255, 238, 238, 238));
							m_SettingsWindow_AbsoluteLayout_MenuChooseMotorX.findViewById(1).setBackgroundColor(Color.argb(255, 238, 238, 238));
							m_SettingsWindow_AbsoluteLayout_MenuChooseMotorX.findViewById(3).setBackgroundColor(Color.argb(255, 238, 238, 238));

							m_SettingsWindow_TextView_ChooseMotorX.setText(R.string.strSettingsWindow_TextView_MenuMotor2);
							m_SettingsWindow_iChooseMotorX = 2;
							break;
						case 3:
							m_SettingsWindow_AbsoluteLayout_MenuChooseMotorX.findViewById(0).setBackgroundColor(Color.argb(255, 238, 238, 238));
							m_SettingsWindow_AbsoluteLayout_MenuChooseMotorX.findViewById(1).setBackgroundColor(Color.argb(255, 238, 238, 238));
							m_SettingsWindow_AbsoluteLayout_MenuChooseMotorX.findViewById(2).setBackgroundColor(Color.argb(255, 238, 238, 238));

							m_SettingsWindow_TextView_ChooseMotorX.setText(R.string.strSettingsWindow_TextView_MenuMotor3);
							m_SettingsWindow_iChooseMotorX = 3;
							break;
						default:
							break;
					}

					// Check and reallocate configuration of motors
					doReallocationMotors();

					// Called after doReallocationMotors, so it sees the configuration that call
					// leaves behind.
					doShowErrorReallocationMotors();

					m_SettingsWindow_PopupWindow.setFocusable(false);
					m_SettingsWindow_PopupWindow.update(m_SettingsWindow_PopupWindow_iPosX, m_SettingsWindow_PopupWindow_iPosY, m_SettingsWindow_PopupWindow_iWidth, m_SettingsWindow_PopupWindow_iHeight);

					// Posted to this view's queue, so the runnable runs on the UI thread after
					// this click has returned.
					oView.post
					(
						new Runnable()
						{
							public void run()
							{
								try
								{
									// Holds the UI thread for 500 ms before the menu is hidden. An
									// interrupt only shortens the wait, and finally hides the menu
									// in either case.
									Thread.sleep(500);
								}
								catch(InterruptedException e)
								{
								}
								finally
								{
									// Close menu
									m_SettingsWindow_AbsoluteLayout_MenuChooseMotorX.setVisibility(View.INVISIBLE);
								}
							}
						}
					);
				}
			};
			{
				TextView oTextViewMenuMotorX_0 = new TextView(MainActivity.this);

				// Ids 0 to 3 equal the index each item selects. The listener reads getId() and
				// finds the sibling items with findViewById on this menu only, so the same ids in
				// the other menus do not clash.
				oTextViewMenuMotorX_0.setId(0);
				oTextViewMenuMotorX_0.setOnClickListener(oMenuMotorXOnClickListener);
				{
					int _paddingLeft = (int)( 8*m_fAppScreenDeviceScale + 0.5);
					int _paddingTop = (int)( 8*m_fAppScreenDeviceScale + 0.5);
					int _paddingRight = (int)( 8*m_fAppScreenDeviceScale + 0.5);
					int _paddingBottom = (int)( 8*m_fAppScreenDeviceScale + 0.5);
					oTextViewMenuMotorX_0.setPadding(_paddingLeft, _paddingTop, _paddingRight, _paddingBottom);
				}
				oTextViewMenuMotorX_0.setTextSize(TypedValue.COMPLEX_UNIT_PX, m_iScaledTextSize_14);
				oTextViewMenuMotorX_0.setTypeface(m_DefaultTypeface);
				oTextViewMenuMotorX_0.setText(R.string.strSettingsWindow_TextView_MenuMotorNone);
				if(m_SettingsWindow_iChooseMotorX == 0)
					oTextViewMenuMotorX_0.setBackgroundColor(Color.YELLOW);
				else
					oTextViewMenuMotorX_0.setBackgroundColor(Color.argb(255, 238, 238, 238));
				{
					// Items are stacked every 37 units (1, 38, 75, 112). The 1-unit gaps show the
					// black menu background as separators.
					int _sizeX = (int)(100*m_fAppScreenDeviceScale + 0.5);
					int _sizeY = (int)( 36*m_fAppScreenDeviceScale + 0.5);
					int _posX = (int)(  1*m_fAppScreenDeviceScale + 0.5);
					int _posY = (int)(  1*m_fAppScreenDeviceScale + 0.5);
					oTextViewMenuMotorX_0.setLayoutParams
					(
						new AbsoluteLayout.LayoutParams
						(
							_sizeX, 
							_sizeY,
							_posX, 
							_posY
						)
					);
				}
				TextView oTextViewMenuMotorX_1 = new TextView(MainActivity.this);

				oTextViewMenuMotorX_1.setId(1);
				oTextViewMenuMotorX_1.setOnClickListener(oMenuMotorXOnClickListener);
				{
					int _paddingLeft = (int)( 8*m_fAppScreenDeviceScale + 0.5);
					int _paddingTop = (int)( 8*m_fAppScreenDeviceScale + 0.5);
					int _paddingRight = (int)( 8*m_fAppScreenDeviceScale + 0.5);
					int _paddingBottom = (int)( 8*m_fAppScreenDeviceScale + 0.5);
					oTextViewMenuMotorX_1.setPadding(_paddingLeft, _paddingTop, _paddingRight, _paddingBottom);
				}
				oTextViewMenuMotorX_1.setTextSize(TypedValue.COMPLEX_UNIT_PX, m_iScaledTextSize_14);
				oTextViewMenuMotorX_1.setTypeface(m_DefaultTypeface);
				oTextViewMenuMotorX_1.setText(R.string.strSettingsWindow_TextView_MenuMotor1);
				if(m_SettingsWindow_iChooseMotorX == 1)
					oTextViewMenuMotorX_1.setBackgroundColor(Color.YELLOW);
				else
					oTextViewMenuMotorX_1.setBackgroundColor(Color.argb(255, 238, 238, 238));
				{
					int _sizeX = (int)(100*m_fAppScreenDeviceScale + 0.5);
					int _sizeY = (int)( 36*m_fAppScreenDeviceScale + 0.5);
					int _posX = (int)(  1*m_fAppScreenDeviceScale + 0.5);
					int _posY = (int)( 38*m_fAppScreenDeviceScale + 0.5);
					oTextViewMenuMotorX_1.setLayoutParams
					(
						new AbsoluteLayout.LayoutParams
						(
							_sizeX, 
							_sizeY,
							_posX, 
							_posY
						)
					);
				}
				TextView oTextViewMenuMotorX_2 = new TextView(MainActivity.this);

				oTextViewMenuMotorX_2.setId(2);
				oTextViewMenuMotorX_2.setOnClickListener(oMenuMotorXOnClickListener);
				{
					int _paddingLeft = (int)( 8*m_fAppScreenDeviceScale + 0.5);
					int _paddingTop = (int)( 8*m_fAppScreenDeviceScale + 0.5);
					int _paddingRight = (int)( 8*m_fAppScreenDeviceScale + 0.5);
					int _paddingBottom = (int)( 8*m_fAppScreenDeviceScale + 0.5);
					oTextViewMenuMotorX_2.setPadding(_paddingLeft, _paddingTop, _paddingRight, _paddingBottom);
				}
				oTextViewMenuMotorX_2.setTextSize(TypedValue.COMPLEX_UNIT_PX, m_iScaledTextSize_14);
				oTextViewMenuMotorX_2.setTypeface(m_DefaultTypeface);
				oTextViewMenuMotorX_2.setText(R.string.strSettingsWindow_TextView_MenuMotor2);
				if(m_SettingsWindow_iChooseMotorX == 2)
					oTextViewMenuMotorX_2.setBackgroundColor(Color.YELLOW);
				else
					oTextViewMenuMotorX_2.setBackgroundColor(Color.argb(255, 238, 238, 238));
				{
					int _sizeX = (int)(100*m_fAppScreenDeviceScale + 0.5);
					int _sizeY = (int)( 36*m_fAppScreenDeviceScale + 0.5);
					int _posX = (int)(  1*m_fAppScreenDeviceScale + 0.5);
					int _posY = (int)( 75*m_fAppScreenDeviceScale + 0.5);
					oTextViewMenuMotorX_2.setLayoutParams
					(
						new AbsoluteLayout.LayoutParams
						(
							_sizeX, 
							_sizeY,
							_posX, 
							_posY
						)
					);
				}

				TextView oTextViewMenuMotorX_3 = new TextView(MainActivity.this);

				oTextViewMenuMotorX_3.setId(3);
				oTextViewMenuMotorX_3.setOnClickListener(oMenuMotorXOnClickListener);
				{
					int _paddingLeft = (int)( 8*m_fAppScreenDeviceScale + 0.5);
					int _paddingTop = (int)( 8*m_fAppScreenDeviceScale + 0.5);
					int _paddingRight = (int)( 8*m_fAppScreenDeviceScale + 0.5);
					int _paddingBottom = (int)( 8*m_fAppScreenDeviceScale + 0.5);
					oTextViewMenuMotorX_3.setPadding(_paddingLeft, _paddingTop, _paddingRight, _paddingBottom);
				}
				oTextViewMenuMotorX_3.setTextSize(TypedValue.COMPLEX_UNIT_PX, m_iScaledTextSize_14);
				oTextViewMenuMotorX_3.setTypeface(m_DefaultTypeface);
				oTextViewMenuMotorX_3.setText(R.string.strSettingsWindow_TextView_MenuMotor3);
				if(m_SettingsWindow_iChooseMotorX == 3)
					oTextViewMenuMotorX_3.setBackgroundColor(Color.YELLOW);
				else
					oTextViewMenuMotorX_3.setBackgroundColor(Color.argb(255, 238, 238, 238));
				{
					int _sizeX = (int)(100*m_fAppScreenDeviceScale + 0.5);
					int _sizeY = (int)( 36*m_fAppScreenDeviceScale + 0.5);
					int _posX = (int)(  1*m_fAppScreenDeviceScale + 0.5);
					int _posY = (int)(112*m_fAppScreenDeviceScale + 0.5);
					oTextViewMenuMotorX_3.setLayoutParams
					(
						new AbsoluteLayout.LayoutParams
						(
							_sizeX, 
							_sizeY,
							_posX, 
							_posY
						)
					);
				}
				// Add
				m_SettingsWindow_AbsoluteLayout_MenuChooseMotorX.addView(oTextViewMenuMotorX_0);
				m_SettingsWindow_AbsoluteLayout_MenuChooseMotorX.addView(oTextViewMenuMotorX_1);
				m_SettingsWindow_AbsoluteLayout_MenuChooseMotorX.addView(oTextViewMenuMotorX_2);
				m_SettingsWindow_AbsoluteLayout_MenuChooseMotorX.addView(oTextViewMenuMotorX_3);
			}

			///////////////////////////////////////////////////////////////////////////
			m_SettingsWindow_TextView_LabelMotorY = new TextView(MainActivity.this);
			m_SettingsWindow_TextView_LabelMotorY.setText(R.string.strSettingsWindow_TextView_LabelMotorY);
			m_SettingsWindow_TextView_LabelMotorY.setGravity(Gravity.LEFT);
			m_SettingsWindow_TextView_LabelMotorY.setTextSize(TypedValue.COMPLEX_UNIT_PX, m_iScaledTextSize_14);
			m_SettingsWindow_TextView_LabelMotorY.setTypeface(m_DefaultTypeface);
			{
				// The Y column has the same widgets as X, 210 units to the right. The Z column is
				// another 210 units further.
				int _posX = (int)(220*m_fAppScreenDeviceScale + 0.5);
				int _posY = (int)( 30*m_fAppScreenDeviceScale + 0.5);
				m_SettingsWindow_TextView_LabelMotorY.setLayoutParams
				(
					new AbsoluteLayout.LayoutParams
					(
						LayoutParams.WRAP_CONTENT, 
						LayoutParams.WRAP_CONTENT,
						_posX, 
						_posY
					)
				);
			}
			m_SettingsWindow_CheckBox_ReverseMotorY = new CheckBox(MainActivity.this);
			if(m_SettingsWindow_bReverseMotorY)
				m_SettingsWindow_CheckBox_ReverseMotorY.setChecked(true);
			m_SettingsWindow_CheckBox_ReverseMotorY.setTextSize(TypedValue.COMPLEX_UNIT_PX, m_iScaledTextSize_14);
			m_SettingsWindow_CheckBox_ReverseMotorY.setTypeface(m_DefaultTypeface);
			m_SettingsWindow_CheckBox_ReverseMotorY.setText(R.string.strSettingsWindow_CheckBox_LabelReverseMotorY);
			{
				int _posX = (int)(214*m_fAppScreenDeviceScale + 0.5);
				int _posY = (int)( 60*m_fAppScreenDeviceScale + 0.5);
				m_SettingsWindow_CheckBox_ReverseMotorY.setLayoutParams
				(
					new AbsoluteLayout.LayoutParams
					(
						LayoutParams.WRAP_CONTENT, 
						LayoutParams.WRAP_CONTENT,
						_posX, 
						_posY
					)
				);
			}
			m_SettingsWindow_CheckBox_ReverseMotorY.setOnClickListener
			(
				new View.OnClickListener()
				{
					public void onClick(View v)
					{
						m_SettingsWindow_bReverseMotorY = m_SettingsWindow_CheckBox_ReverseMotorY.isChecked();
						doReallocationMotors();

						// Close menus
						m_SettingsWindow_AbsoluteLayout_MenuChooseMotorX.setVisibility(View.INVISIBLE);
						m_SettingsWindow_AbsoluteLayout_MenuChooseMotorY.setVisibility(View.INVISIBLE);
						m_SettingsWindow_AbsoluteLayout_MenuChooseMotorZ.setVisibility(View.INVISIBLE);
						m_SettingsWindow_AbsoluteLayout_MenuChooseExecutionDisplayMode.setVisibility(View.INVISIBLE);
						m_SettingsWindow_AbsoluteLayout_MenuChooseExecutionDisplayModemm.setVisibility(View.INVISIBLE);

						m_SettingsWindow_PopupWindow.setFocusable(false);
						m_SettingsWindow_PopupWindow.update(m_SettingsWindow_PopupWindow_iPosX, m_SettingsWindow_PopupWindow_iPosY, m_SettingsWindow_PopupWindow_iWidth, m_SettingsWindow_PopupWindow_iHeight);
					}
				}
			);

			TextView oTextViewMenuMotorY = new TextView(MainActivity.this);
			oTextViewMenuMotorY.setBackgroundColor(Color.BLACK);
			{
				int _sizeX = (int)(102*m_fAppScreenDeviceScale + 0.5);
				int _sizeY = (int)( 38*m_fAppScreenDeviceScale + 0.5);
				int _posX = (int)(279*m_fAppScreenDeviceScale + 0.5);
				int _posY = (int)( 21*m_fAppScreenDeviceScale + 0.5);
				oTextViewMenuMotorY.setLayoutParams
				(
					new AbsoluteLayout.LayoutParams
					(
						_sizeX, 
						_sizeY,
						_posX, 
						_posY
					)
				);
			}
			ImageView oImageViewMenuMotorY = new ImageView(MainActivity.this);
			oImageViewMenuMotorY.setImageResource(R.drawable.ic_menu_down);
			{
				int _sizeX = (int)(30*m_fAppScreenDeviceScale + 0.5);
				int _sizeY = (int)(36*m_fAppScreenDeviceScale + 0.5);
				int _posX = (int)(350*m_fAppScreenDeviceScale + 0.5);
				int _posY = (int)( 22*m_fAppScreenDeviceScale + 0.5); 
				oImageViewMenuMotorY.setLayoutParams
				(
					new AbsoluteLayout.LayoutParams
					(
						_sizeX, 
						_sizeY,
						_posX, 
						_posY
					)
				);
			}
			m_SettingsWindow_TextView_ChooseMotorY = new TextView(MainActivity.this);
			switch(m_SettingsWindow_iChooseMotorY)
			{
				case 0:
					m_SettingsWindow_TextView_ChooseMotorY.setText(R.string.strSettingsWindow_TextView_MenuMotorNone);
					break;
				case 1:
					m_SettingsWindow_TextView_ChooseMotorY.setText(R.string.strSettingsWindow_TextView_MenuMotor1);
					break;
				case 2:
					m_SettingsWindow_TextView_ChooseMotorY.setText(R.string.strSettingsWindow_TextView_MenuMotor2);
					break;
				case 3:
					m_SettingsWindow_TextView_ChooseMotorY.setText(R.string.strSettingsWindow_TextView_MenuMotor3);
					break;
				default:
					m_SettingsWindow_iChooseMotorY = 0;
					m_SettingsWindow_TextView_ChooseMotorY.setText(R.string.strSettingsWindow_TextView_MenuMotorNone);
					break;
			}
			m_SettingsWindow_TextView_ChooseMotorY.setTextSize(TypedValue.COMPLEX_UNIT_PX, m_iScaledTextSize_14);
			m_SettingsWindow_TextView_ChooseMotorY.setTypeface(m_DefaultTypeface);
			{
				int _paddingLeft = (int)( 8*m_fAppScreenDeviceScale + 0.5);
				int _paddingTop = (int)( 8*m_fAppScreenDeviceScale + 0.5);
				int _paddingRight = (int)( 8*m_fAppScreenDeviceScale + 0.5);
				int _paddingBottom = (int)( 8*m_fAppScreenDeviceScale + 0.5);
				m_SettingsWindow_TextView_ChooseMotorY.setPadding(_paddingLeft, _paddingTop, _paddingRight, _paddingBottom);
			}
			m_SettingsWindow_TextView_ChooseMotorY.setBackgroundColor(Color.WHITE);
			{
				int _sizeX = (int)(100*m_fAppScreenDeviceScale + 0.5);
				int _sizeY = (int)( 36*m_fAppScreenDeviceScale + 0.5);
				int _posX = (int)(280*m_fAppScreenDeviceScale + 0.5);
				int _posY = (int)( 22*m_fAppScreenDeviceScale + 0.5);
				m_SettingsWindow_TextView_ChooseMotorY.setLayoutParams
				(
					new AbsoluteLayout.LayoutParams
					(
						_sizeX, 
						_sizeY,
						_posX, 
						_posY
					)
				);
			}
			m_SettingsWindow_TextView_ChooseMotorY.setOnClickListener
			(
				new View.OnClickListener()
				{
					public void onClick(View v)
					{
						if(m_SettingsWindow_AbsoluteLayout_MenuChooseMotorY.isShown())
							m_SettingsWindow_AbsoluteLayout_MenuChooseMotorY.setVisibility(View.INVISIBLE);
						else
						{
							m_SettingsWindow_AbsoluteLayout_MenuChooseMotorY.setVisibility(View.VISIBLE);

							// Close other menus
							m_SettingsWindow_AbsoluteLayout_MenuChooseMotorX.setVisibility(View.INVISIBLE);
							m_SettingsWindow_AbsoluteLayout_MenuChooseMotorZ.setVisibility(View.INVISIBLE);
							m_SettingsWindow_AbsoluteLayout_MenuChooseExecutionDisplayMode.setVisibility(View.INVISIBLE);
							m_SettingsWindow_AbsoluteLayout_MenuChooseExecutionDisplayModemm.setVisibility(View.INVISIBLE);
						}

						m_SettingsWindow_PopupWindow.setFocusable(false);
						m_SettingsWindow_PopupWindow.update(m_SettingsWindow_PopupWindow_iPosX, m_SettingsWindow_PopupWindow_iPosY, m_SettingsWindow_PopupWindow_iWidth, m_SettingsWindow_PopupWindow_iHeight);
					}
				}
			);

			m_SettingsWindow_AbsoluteLayout_MenuChooseMotorY = new AbsoluteLayout(MainActivity.this);
			m_SettingsWindow_AbsoluteLayout_MenuChooseMotorY.setBackgroundColor(Color.BLACK);
			m_SettingsWindow_AbsoluteLayout_MenuChooseMotorY.setVisibility(View.INVISIBLE);
			{
				int _sizeX = (int)(102*m_fAppScreenDeviceScale + 0.5);
				int _sizeY = (int)(149*m_fAppScreenDeviceScale + 0.5);
				int _posX = (int)(279*m_fAppScreenDeviceScale + 0.5);
				int _posY = (int)( 59*m_fAppScreenDeviceScale + 0.5);
				m_SettingsWindow_AbsoluteLayout_MenuChooseMotorY.setLayoutParams
				(
					new AbsoluteLayout.LayoutParams
					(
						_sizeX, 
						_sizeY,
						_posX, 
						_posY
					)
				);
			}
			View.OnClickListener oMenuMotorYOnClickListener = new View.OnClickListener()
			{
				public void onClick(final View oView)
				{
					oView.setBackgroundColor(Color.YELLOW);

					switch(oView.getId())
					{
						case 0:
							m_SettingsWindow_AbsoluteLayout_MenuChooseMotorY.findViewById(1).setBackgroundColor(Color.argb(255, 238, 238, 238));
							m_SettingsWindow_AbsoluteLayout_MenuChooseMotorY.findViewById(2).setBackgroundColor(Color.argb(255, 238, 238, 238));
							m_SettingsWindow_AbsoluteLayout_MenuChooseMotorY.findViewById(3).setBackgroundColor(Color.argb(255, 238, 238, 238));

							m_SettingsWindow_TextView_ChooseMotorY.setText(R.string.strSettingsWindow_TextView_MenuMotorNone);
							m_SettingsWindow_iChooseMotorY = 0;
							break;
						case 1:
							m_SettingsWindow_AbsoluteLayout_MenuChooseMotorY.findViewById(0).setBackgroundColor(Color.argb(255, 238, 238, 238));
							m_SettingsWindow_AbsoluteLayout_MenuChooseMotorY.findViewById(2).setBackgroundColor(Color.argb(255, 238, 238, 238));
							m_SettingsWindow_AbsoluteLayout_MenuChooseMotorY.findViewById(3).setBackgroundColor(Color.argb(255, 238, 238, 238));

							m_SettingsWindow_TextView_ChooseMotorY.setText(R.string.strSettingsWindow_TextView_MenuMotor1);
							m_SettingsWindow_iChooseMotorY = 1;
							break;
						case 2:
							m_SettingsWindow_AbsoluteLayout_MenuChooseMotorY.findViewById(0).setBackgroundColor(Color.argb(255, 238, 238, 238));
							m_SettingsWindow_AbsoluteLayout_MenuChooseMotorY.findViewById(1).setBackgroundColor(Color.argb(255, 238, 238, 238));
							m_SettingsWindow_AbsoluteLayout_MenuChooseMotorY.findViewById(3).setBackgroundColor(Color.argb(255, 238, 238, 238));

							m_SettingsWindow_TextView_ChooseMotorY.setText(R.string.strSettingsWindow_TextView_MenuMotor2);
							m_SettingsWindow_iChooseMotorY = 2;
							break;
						case 3:
							m_SettingsWindow_AbsoluteLayout_MenuChooseMotorY.findViewById(0).setBackgroundColor(Color.argb(255, 238, 238, 238));
							m_SettingsWindow_AbsoluteLayout_MenuChooseMotorY.findViewById(1).setBackgroundColor(Color.argb(255, 238, 238, 238));
							m_SettingsWindow_AbsoluteLayout_MenuChooseMotorY.findViewById(2).setBackgroundColor(Color.argb(255, 238, 238, 238));

							m_SettingsWindow_TextView_ChooseMotorY.setText(R.string.strSettingsWindow_TextView_MenuMotor3);
							m_SettingsWindow_iChooseMotorY = 3;
							break;
						default:
							break;
					}

					// Check and reallocate configuration of motors
					doReallocationMotors();

					doShowErrorReallocationMotors();

					m_SettingsWindow_PopupWindow.setFocusable(false);
					m_SettingsWindow_PopupWindow.update(m_SettingsWindow_PopupWindow_iPosX, m_SettingsWindow_PopupWindow_iPosY, m_SettingsWindow_PopupWindow_iWidth, m_SettingsWindow_PopupWindow_iHeight);

					oView.post
					(
						new Runnable()
						{
							public void run()
							{
								try
								{
									Thread.sleep(500);
								}
								catch(InterruptedException e)
								{
								}
								finally
								{
									// Close menu
									m_SettingsWindow_AbsoluteLayout_MenuChooseMotorY.setVisibility(View.INVISIBLE);
								}
							}
						}
					);
				}
			};
			{
				TextView oTextViewMenuMotorY_0 = new TextView(MainActivity.this);

				oTextViewMenuMotorY_0.setId(0);
				oTextViewMenuMotorY_0.setOnClickListener(oMenuMotorYOnClickListener);
				{
					int _paddingLeft = (int)( 8*m_fAppScreenDeviceScale + 0.5);
					int _paddingTop = (int)( 8*m_fAppScreenDeviceScale + 0.5);
					int _paddingRight = (int)( 8*m_fAppScreenDeviceScale + 0.5);
					int _paddingBottom = (int)( 8*m_fAppScreenDeviceScale + 0.5);
					oTextViewMenuMotorY_0.setPadding(_paddingLeft, _paddingTop, _paddingRight, _paddingBottom);
				}
				oTextViewMenuMotorY_0.setTextSize(TypedValue.COMPLEX_UNIT_PX, m_iScaledTextSize_14);
				oTextViewMenuMotorY_0.setTypeface(m_DefaultTypeface);
				oTextViewMenuMotorY_0.setText(R.string.strSettingsWindow_TextView_MenuMotorNone);
				if(m_SettingsWindow_iChooseMotorY == 0)
					oTextViewMenuMotorY_0.setBackgroundColor(Color.YELLOW);
				else
					oTextViewMenuMotorY_0.setBackgroundColor(Color.argb(255, 238, 238, 238));
				{
					int _sizeX = (int)(100*m_fAppScreenDeviceScale + 0.5);
					int _sizeY = (int)( 36*m_fAppScreenDeviceScale + 0.5);
					int _posX = (int)(  1*m_fAppScreenDeviceScale + 0.5);
					int _posY = (int)(  1*m_fAppScreenDeviceScale + 0.5);
					oTextViewMenuMotorY_0.setLayoutParams
					(
						new AbsoluteLayout.LayoutParams
						(
							_sizeX, 
							_sizeY,
							_posX, 
							_posY
						)
					);
				}
				TextView oTextViewMenuMotorY_1 = new TextView(MainActivity.this);

				oTextViewMenuMotorY_1.setId(1);
				oTextViewMenuMotorY_1.setOnClickListener(oMenuMotorYOnClickListener);
				{
					int _paddingLeft = (int)( 8*m_fAppScreenDeviceScale + 0.5);
					int _paddingTop = (int)( 8*m_fAppScreenDeviceScale + 0.5);
					int _paddingRight = (int)( 8*m_fAppScreenDeviceScale + 0.5);
					int _paddingBottom = (int)( 8*m_fAppScreenDeviceScale + 0.5);
					oTextViewMenuMotorY_1.setPadding(_paddingLeft, _paddingTop, _paddingRight, _paddingBottom);
				}
				oTextViewMenuMotorY_1.setTextSize(TypedValue.COMPLEX_UNIT_PX, m_iScaledTextSize_14);
				oTextViewMenuMotorY_1.setTypeface(m_DefaultTypeface);
				oTextViewMenuMotorY_1.setText(R.string.strSettingsWindow_TextView_MenuMotor1);
				if(m_SettingsWindow_iChooseMotorY == 1)
					oTextViewMenuMotorY_1.setBackgroundColor(Color.YELLOW);
				else
					oTextViewMenuMotorY_1.setBackgroundColor(Color.argb(255, 238, 238, 238));
				{
					int _sizeX = (int)(100*m_fAppScreenDeviceScale + 0.5);
					int _sizeY = (int)( 36*m_fAppScreenDeviceScale + 0.5);
					int _posX = (int)(  1*m_fAppScreenDeviceScale + 0.5);
					int _posY = (int)( 38*m_fAppScreenDeviceScale + 0.5);
					oTextViewMenuMotorY_1.setLayoutParams
					(
						new AbsoluteLayout.LayoutParams
						(
							_sizeX, 
							_sizeY,
							_posX, 
							_posY
						)
					);
				}

				TextView oTextViewMenuMotorY_2 = new TextView(MainActivity.this);

				oTextViewMenuMotorY_2.setId(2);
				oTextViewMenuMotorY_2.setOnClickListener(oMenuMotorYOnClickListener);
				{
					int _paddingLeft = (int)( 8*m_fAppScreenDeviceScale + 0.5);
					int _paddingTop = (int)( 8*m_fAppScreenDeviceScale + 0.5);
					int _paddingRight = (int)( 8*m_fAppScreenDeviceScale + 0.5);
					int _paddingBottom = (int)( 8*m_fAppScreenDeviceScale + 0.5);
					oTextViewMenuMotorY_2.setPadding(_paddingLeft, _paddingTop, _paddingRight, _paddingBottom);
				}
				oTextViewMenuMotorY_2.setTextSize(TypedValue.COMPLEX_UNIT_PX, m_iScaledTextSize_14);
				oTextViewMenuMotorY_2.setTypeface(m_DefaultTypeface);
				oTextViewMenuMotorY_2.setText(R.string.strSettingsWindow_TextView_MenuMotor2);
				if(m_SettingsWindow_iChooseMotorY == 2)
					oTextViewMenuMotorY_2.setBackgroundColor(Color.YELLOW);
				else
					oTextViewMenuMotorY_2.setBackgroundColor(Color.argb(255, 238, 238, 238));
				{
					int _sizeX = (int)(100*m_fAppScreenDeviceScale + 0.5);
					int _sizeY = (int)( 36*m_fAppScreenDeviceScale + 0.5);
					int _posX = (int)(  1*m_fAppScreenDeviceScale + 0.5);
					int _posY = (int)( 75*m_fAppScreenDeviceScale + 0.5);
					oTextViewMenuMotorY_2.setLayoutParams
					(
						new AbsoluteLayout.LayoutParams
						(
							_sizeX, 
							_sizeY,
							_posX, 
							_posY
						)
					);
				}
				TextView oTextViewMenuMotorY_3 = new TextView(MainActivity.this);

				oTextViewMenuMotorY_3.setId(3);
				oTextViewMenuMotorY_3.setOnClickListener(oMenuMotorYOnClickListener);
				{
					int _paddingLeft = (int)( 8*m_fAppScreenDeviceScale + 0.5);
					int _paddingTop = (int)( 8*m_fAppScreenDeviceScale + 0.5);
					int _paddingRight = (int)( 8*m_fAppScreenDeviceScale + 0.5);
					int _paddingBottom = (int)( 8*m_fAppScreenDeviceScale + 0.5);
					oTextViewMenuMotorY_3.setPadding(_paddingLeft, _paddingTop, _paddingRight, _paddingBottom);
				}
				oTextViewMenuMotorY_3.setTextSize(TypedValue.COMPLEX_UNIT_PX, m_iScaledTextSize_14);
				oTextViewMenuMotorY_3.setTypeface(m_DefaultTypeface);
				oTextViewMenuMotorY_3.setText(R.string.strSettingsWindow_TextView_MenuMotor3);
				if(m_SettingsWindow_iChooseMotorY == 3)
					oTextViewMenuMotorY_3.setBackgroundColor(Color.YELLOW);
				else
					oTextViewMenuMotorY_3.setBackgroundColor(Color.argb(255, 238, 238, 238));
				{
					int _sizeX = (int)(100*m_fAppScreenDeviceScale + 0.5);
					int _sizeY = (int)( 36*m_fAppScreenDeviceScale + 0.5);
					int _posX = (int)(  1*m_fAppScreenDeviceScale + 0.5);
					int _posY = (int)(112*m_fAppScreenDeviceScale + 0.5);
					oTextViewMenuMotorY_3.setLayoutParams
					(
						new AbsoluteLayout.LayoutParams
						(
							_sizeX, 
							_sizeY,
							_posX, 
							_posY
						)
					);
				}
				// Add
				m_SettingsWindow_AbsoluteLayout_MenuChooseMotorY.addView(oTextViewMenuMotorY_0);
				m_SettingsWindow_AbsoluteLayout_MenuChooseMotorY.addView(oTextViewMenuMotorY_1);
				m_SettingsWindow_AbsoluteLayout_MenuChooseMotorY.addView(oTextViewMenuMotorY_2);
				m_SettingsWindow_AbsoluteLayout_MenuChooseMotorY.addView(oTextViewMenuMotorY_3);
			}

			/////////////////////////////////////////////////////////////////////////
			m_SettingsWindow_TextView_LabelMotorZ = new TextView(MainActivity.this);
			m_SettingsWindow_TextView_LabelMotorZ.setText(R.string.strSettingsWindow_TextView_LabelMotorZ);
			m_SettingsWindow_TextView_LabelMotorZ.setGravity(Gravity.LEFT);
			m_SettingsWindow_TextView_LabelMotorZ.setTextSize(TypedValue.COMPLEX_UNIT_PX, m_iScaledTextSize_14);
			m_SettingsWindow_TextView_LabelMotorZ.setTypeface(m_DefaultTypeface);
			{
				int _posX = (int)(430*m_fAppScreenDeviceScale + 0.5);
				int _posY = (int)( 30*m_fAppScreenDeviceScale + 0.5);
				m_SettingsWindow_TextView_LabelMotorZ.setLayoutParams
				(
					new AbsoluteLayout.LayoutParams
					(
						LayoutParams.WRAP_CONTENT, 
						LayoutParams.WRAP_CONTENT,
						_posX, 
						_posY
					)
				);
			}
			m_SettingsWindow_CheckBox_ReverseMotorZ = new CheckBox(MainActivity.this);
			if(m_SettingsWindow_bReverseMotorZ)
				m_SettingsWindow_CheckBox_ReverseMotorZ.setChecked(true);
			m_SettingsWindow_CheckBox_ReverseMotorZ.setTextSize(TypedValue.COMPLEX_UNIT_PX, m_iScaledTextSize_14);
			m_SettingsWindow_CheckBox_ReverseMotorZ.setTypeface(m_DefaultTypeface);
			m_SettingsWindow_CheckBox_ReverseMotorZ.setText(R.string.strSettingsWindow_CheckBox_LabelReverseMotorZ);
			{
				int _posX = (int)(424*m_fAppScreenDeviceScale + 0.5);
				int _posY = (int)( 60*m_fAppScreenDeviceScale + 0.5);
				m_SettingsWindow_CheckBox_ReverseMotorZ.setLayoutParams
				(
					new AbsoluteLayout.LayoutParams
					(
						LayoutParams.WRAP_CONTENT, 
						LayoutParams.WRAP_CONTENT,
						_posX, 
						_posY
					)
				);
			}
			m_SettingsWindow_CheckBox_ReverseMotorZ.setOnClickListener
			(
				new View.OnClickListener()
				{
					public void onClick(View v)
					{
						m_SettingsWindow_bReverseMotorZ = m_SettingsWindow_CheckBox_ReverseMotorZ.isChecked();
						doReallocationMotors();

						// Close menus
						m_SettingsWindow_AbsoluteLayout_MenuChooseMotorX.setVisibility(View.INVISIBLE);
						m_SettingsWindow_AbsoluteLayout_MenuChooseMotorY.setVisibility(View.INVISIBLE);
						m_SettingsWindow_AbsoluteLayout_MenuChooseMotorZ.setVisibility(View.INVISIBLE);
						m_SettingsWindow_AbsoluteLayout_MenuChooseExecutionDisplayMode.setVisibility(View.INVISIBLE);
						m_SettingsWindow_AbsoluteLayout_MenuChooseExecutionDisplayModemm.setVisibility(View.INVISIBLE);

						m_SettingsWindow_PopupWindow.setFocusable(false);
						m_SettingsWindow_PopupWindow.update(m_SettingsWindow_PopupWindow_iPosX, m_SettingsWindow_PopupWindow_iPosY, m_SettingsWindow_PopupWindow_iWidth, m_SettingsWindow_PopupWindow_iHeight);
					}
				}
			);

			TextView oTextViewMenuMotorZ = new TextView(MainActivity.this);
			oTextViewMenuMotorZ.setBackgroundColor(Color.BLACK);
			{
				int _sizeX = (int)(102*m_fAppScreenDeviceScale + 0.5);
				int _sizeY = (int)( 38*m_fAppScreenDeviceScale + 0.5);
				int _posX = (int)(489*m_fAppScreenDeviceScale + 0.5);
				int _posY = (int)( 21*m_fAppScreenDeviceScale + 0.5);
				oTextViewMenuMotorZ.setLayoutParams
				(
					new AbsoluteLayout.LayoutParams
					(
						_sizeX, 
						_sizeY,
						_posX, 
						_posY
					)
				);
			}

			ImageView oImageViewMenuMotorZ = new ImageView(MainActivity.this);
			oImageViewMenuMotorZ.setImageResource(R.drawable.ic_menu_down);
			{
				int _sizeX = (int)(30*m_fAppScreenDeviceScale + 0.5);
				int _sizeY = (int)(36*m_fAppScreenDeviceScale + 0.5);
				int _posX = (int)(560*m_fAppScreenDeviceScale + 0.5);
				int _posY = (int)( 22*m_fAppScreenDeviceScale + 0.5); 
				oImageViewMenuMotorZ.setLayoutParams
				(
					new AbsoluteLayout.LayoutParams
					(
						_sizeX, 
						_sizeY,
						_posX, 
						_posY
					)
				);
			}

			m_SettingsWindow_TextView_ChooseMotorZ = new TextView(MainActivity.this);
			switch(m_SettingsWindow_iChooseMotorZ)
			{
				case 0:
					m_SettingsWindow_TextView_ChooseMotorZ.setText(R.string.strSettingsWindow_TextView_MenuMotorNone);
					break;
				case 1:
					m_SettingsWindow_TextView_ChooseMotorZ.setText(R.string.strSettingsWindow_TextView_MenuMotor1);
					break;
				case 2:
					m_SettingsWindow_TextView_ChooseMotorZ.setText(R.string.strSettingsWindow_TextView_MenuMotor2);
					break;
				case 3:
					m_SettingsWindow_TextView_ChooseMotorZ.setText(R.string.strSettingsWindow_TextView_MenuMotor3);
					break;
				default:
					m_SettingsWindow_iChooseMotorZ = 0;
					m_SettingsWindow_TextView_ChooseMotorZ.setText(R.string.strSettingsWindow_TextView_MenuMotorNone);
					break;
			}
			m_SettingsWindow_TextView_ChooseMotorZ.setTextSize(TypedValue.COMPLEX_UNIT_PX, m_iScaledTextSize_14);
			m_SettingsWindow_TextView_ChooseMotorZ.setTypeface(m_DefaultTypeface);
			{
				int _paddingLeft = (int)( 8*m_fAppScreenDeviceScale + 0.5);
				int _paddingTop = (int)( 8*m_fAppScreenDeviceScale + 0.5);
				int _paddingRight = (int)( 8*m_fAppScreenDeviceScale + 0.5);
				int _paddingBottom = (int)( 8*m_fAppScreenDeviceScale + 0.5);
				m_SettingsWindow_TextView_ChooseMotorZ.setPadding(_paddingLeft, _paddingTop, _paddingRight, _paddingBottom);
			}
			m_SettingsWindow_TextView_ChooseMotorZ.setBackgroundColor(Color.WHITE);
			{
				int _sizeX = (int)(100*m_fAppScreenDeviceScale + 0.5);
				int _sizeY = (int)( 36*m_fAppScreenDeviceScale + 0.5);
				int _posX = (int)(490*m_fAppScreenDeviceScale + 0.5);
				int _posY = (int)( 22*m_fAppScreenDeviceScale + 0.5);
				m_SettingsWindow_TextView_ChooseMotorZ.setLayoutParams
				(
					new AbsoluteLayout.LayoutParams
					(
						_sizeX, 
						_sizeY,
						_posX, 
						_posY
					)
				);
			}
			m_SettingsWindow_TextView_ChooseMotorZ.setOnClickListener
			(
				new View.OnClickListener()
				{
					public void onClick(View v)
					{
						if(m_SettingsWindow_AbsoluteLayout_MenuChooseMotorZ.isShown())
							m_SettingsWindow_AbsoluteLayout_MenuChooseMotorZ.setVisibility(View.INVISIBLE);
						else
						{
							m_SettingsWindow_AbsoluteLayout_MenuChooseMotorZ.setVisibility(View.VISIBLE);

							// Close other menus
							m_SettingsWindow_AbsoluteLayout_MenuChooseMotorX.setVisibility(View.INVISIBLE);
							m_SettingsWindow_AbsoluteLayout_MenuChooseMotorY.setVisibility(View.INVISIBLE);
							m_SettingsWindow_AbsoluteLayout_MenuChooseExecutionDisplayMode.setVisibility(View.INVISIBLE);
							m_SettingsWindow_AbsoluteLayout_MenuChooseExecutionDisplayModemm.setVisibility(View.INVISIBLE);
						}

						m_SettingsWindow_PopupWindow.setFocusable(false);
						m_SettingsWindow_PopupWindow.update(m_SettingsWindow_PopupWindow_iPosX, m_SettingsWindow_PopupWindow_iPosY, m_SettingsWindow_PopupWindow_iWidth, m_SettingsWindow_PopupWindow_iHeight);
					}
				}
			);
			m_SettingsWindow_AbsoluteLayout_MenuChooseMotorZ = new AbsoluteLayout(MainActivity.this);
			m_SettingsWindow_AbsoluteLayout_MenuChooseMotorZ.setBackgroundColor(Color.BLACK);
			m_SettingsWindow_AbsoluteLayout_MenuChooseMotorZ.setVisibility(View.INVISIBLE);
			{
				int _sizeX = (int)(102*m_fAppScreenDeviceScale + 0.5);
				int _sizeY = (int)(149*m_fAppScreenDeviceScale + 0.5);
				int _posX = (int)(489*m_fAppScreenDeviceScale + 0.5);
				int _posY = (int)( 59*m_fAppScreenDeviceScale + 0.5);
				m_SettingsWindow_AbsoluteLayout_MenuChooseMotorZ.setLayoutParams
				(
					new AbsoluteLayout.LayoutParams
					(
						_sizeX, 
						_sizeY,
						_posX, 
						_posY
					)
				);
			}

			View.OnClickListener oMenuMotorZOnClickListener = new View.OnClickListener()
			{
				public void onClick(final View oView)
				{
					oView.setBackgroundColor(Color.YELLOW);

					switch(oView.getId())
					{
						case 0:
							m_SettingsWindow_AbsoluteLayout_MenuChooseMotorZ.findViewById(1).setBackgroundColor(Color.argb(255, 238, 238, 238));
							m_SettingsWindow_AbsoluteLayout_MenuChooseMotorZ.findViewById(2).setBackgroundColor(Color.argb(255, 238, 238, 238));
							m_SettingsWindow_AbsoluteLayout_MenuChooseMotorZ.findViewById(3).setBackgroundColor(Color.argb(255, 238, 238, 238));

							m_SettingsWindow_TextView_ChooseMotorZ.setText(R.string.strSettingsWindow_TextView_MenuMotorNone);
							m_SettingsWindow_iChooseMotorZ = 0;
							break;
						case 1:
							m_SettingsWindow_AbsoluteLayout_MenuChooseMotorZ.findViewById(0).setBackgroundColor(Color.argb(255, 238, 238, 238));
							m_SettingsWindow_AbsoluteLayout_MenuChooseMotorZ.findViewById(2).setBackgroundColor(Color.argb(255, 238, 238, 238));
							m_SettingsWindow_AbsoluteLayout_MenuChooseMotorZ.findViewById(3).setBackgroundColor(Color.argb(255, 238, 238, 238));

							m_SettingsWindow_TextView_ChooseMotorZ.setText(R.string.strSettingsWindow_TextView_MenuMotor1);
							m_SettingsWindow_iChooseMotorZ = 1;
							break;
						case 2:
							m_SettingsWindow_AbsoluteLayout_MenuChooseMotorZ.findViewById(0).setBackgroundColor(Color.argb(255, 238, 238, 238));
							m_SettingsWindow_AbsoluteLayout_MenuChooseMotorZ.findViewById(1).setBackgroundColor(Color.argb(255, 238, 238, 238));
							m_SettingsWindow_AbsoluteLayout_MenuChooseMotorZ.findViewById(3).setBackgroundColor(Color.argb(255, 238, 238, 238));

							m_SettingsWindow_TextView_ChooseMotorZ.setText(R.string.strSettingsWindow_TextView_MenuMotor2);
							m_SettingsWindow_iChooseMotorZ = 2;
							break;
						case 3:
							m_SettingsWindow_AbsoluteLayout_MenuChooseMotorZ.findViewById(0).setBackgroundColor(Color.argb(255, 238, 238, 238));
							m_SettingsWindow_AbsoluteLayout_MenuChooseMotorZ.findViewById(1).setBackgroundColor(Color.argb(255, 238, 238, 238));
							m_SettingsWindow_AbsoluteLayout_MenuChooseMotorZ.findViewById(2).setBackgroundColor(Color.argb(255, 238, 238, 238));

							m_SettingsWindow_TextView_ChooseMotorZ.setText(R.string.strSettingsWindow_TextView_MenuMotor3);
							m_SettingsWindow_iChooseMotorZ = 3;
							break;
						default:
							break;
					}

					// Check and reallocate configuration of motors
					doReallocationMotors();

					doShowErrorReallocationMotors();

					m_SettingsWindow_PopupWindow.setFocusable(false);
					m_SettingsWindow_PopupWindow.update(m_SettingsWindow_PopupWindow_iPosX, m_SettingsWindow_PopupWindow_iPosY, m_SettingsWindow_PopupWindow_iWidth, m_SettingsWindow_PopupWindow_iHeight);

					oView.post
					(
						new Runnable()
						{
							public void run()
							{
								try
								{
									Thread.sleep(500);
								}
								catch(InterruptedException e)
								{
								}
								finally
								{
									// Close menu
									m_SettingsWindow_AbsoluteLayout_MenuChooseMotorZ.setVisibility(View.INVISIBLE);
								}
							}
						}
					);
				}
			};
			{
				TextView oTextViewMenuMotorZ_0 = new TextView(MainActivity.this);

				oTextViewMenuMotorZ_0.setId(0);
				oTextViewMenuMotorZ_0.setOnClickListener(oMenuMotorZOnClickListener);
				{
					int _paddingLeft = (int)( 8*m_fAppScreenDeviceScale + 0.5);
					int _paddingTop = (int)( 8*m_fAppScreenDeviceScale + 0.5);
					int _paddingRight = (int)( 8*m_fAppScreenDeviceScale + 0.5);
					int _paddingBottom = (int)( 8*m_fAppScreenDeviceScale + 0.5);
					oTextViewMenuMotorZ_0.setPadding(_paddingLeft, _paddingTop, _paddingRight, _paddingBottom);
				}
				oTextViewMenuMotorZ_0.setTextSize(TypedValue.COMPLEX_UNIT_PX, m_iScaledTextSize_14);
				oTextViewMenuMotorZ_0.setTypeface(m_DefaultTypeface);
				oTextViewMenuMotorZ_0.setText(R.string.strSettingsWindow_TextView_MenuMotorNone);
				if(m_SettingsWindow_iChooseMotorZ == 0)
					oTextViewMenuMotorZ_0.setBackgroundColor(Color.YELLOW);
				else
					oTextViewMenuMotorZ_0.setBackgroundColor(Color.argb(255, 238, 238, 238));
				{
					int _sizeX = (int)(100*m_fAppScreenDeviceScale + 0.5);
					int _sizeY = (int)( 36*m_fAppScreenDeviceScale + 0.5);
					int _posX = (int)(  1*m_fAppScreenDeviceScale + 0.5);
					int _posY = (int)(  1*m_fAppScreenDeviceScale + 0.5);
					oTextViewMenuMotorZ_0.setLayoutParams
					(
						new AbsoluteLayout.LayoutParams
						(
							_sizeX, 
							_sizeY,
							_posX, 
							_posY
						)
					);
				}
				TextView oTextViewMenuMotorZ_1 = new TextView(MainActivity.this);

				oTextViewMenuMotorZ_1.setId(1);
				oTextViewMenuMotorZ_1.setOnClickListener(oMenuMotorZOnClickListener);
				{
					int _paddingLeft = (int)( 8*m_fAppScreenDeviceScale + 0.5);
					int _paddingTop = (int)( 8*m_fAppScreenDeviceScale + 0.5);
					int _paddingRight = (int)( 8*m_fAppScreenDeviceScale + 0.5);
					int _paddingBottom = (int)( 8*m_fAppScreenDeviceScale + 0.5);
					oTextViewMenuMotorZ_1.setPadding(_paddingLeft, _paddingTop, _paddingRight, _paddingBottom);
				}
				oTextViewMenuMotorZ_1.setTextSize(TypedValue.COMPLEX_UNIT_PX, m_iScaledTextSize_14);
				oTextViewMenuMotorZ_1.setTypeface(m_DefaultTypeface);
				oTextViewMenuMotorZ_1.setText(R.string.strSettingsWindow_TextView_MenuMotor1);
				if(m_SettingsWindow_iChooseMotorZ == 1)
					oTextViewMenuMotorZ_1.setBackgroundColor(Color.YELLOW);
				else
					oTextViewMenuMotorZ_1.setBackgroundColor(Color.argb(255, 238, 238, 238));
				{
					int _sizeX = (int)(100*m_fAppScreenDeviceScale + 0.5);
					int _sizeY = (int)( 36*m_fAppScreenDeviceScale + 0.5);
					int _posX = (int)(  1*m_fAppScreenDeviceScale + 0.5);
					int _posY = (int)( 38*m_fAppScreenDeviceScale + 0.5);
					oTextViewMenuMotorZ_1.setLayoutParams
					(
						new AbsoluteLayout.LayoutParams
						(
							_sizeX, 
							_sizeY,
							_posX, 
							_posY
						)
					);
				}

				TextView oTextViewMenuMotorZ_2 = new TextView(MainActivity.this);

				oTextViewMenuMotorZ_2.setId(2);
				oTextViewMenuMotorZ_2.setOnClickListener(oMenuMotorZOnClickListener);
				{
					int _paddingLeft = (int)( 8*m_fAppScreenDeviceScale + 0.5);
					int _paddingTop = (int)( 8*m_fAppScreenDeviceScale + 0.5);
					int _paddingRight = (int)( 8*m_fAppScreenDeviceScale + 0.5);
					int _paddingBottom = (int)( 8*m_fAppScreenDeviceScale + 0.5);
					oTextViewMenuMotorZ_2.setPadding(_paddingLeft, _paddingTop, _paddingRight, _paddingBottom);
				}
				oTextViewMenuMotorZ_2.setTextSize(TypedValue.COMPLEX_UNIT_PX, m_iScaledTextSize_14);
				oTextViewMenuMotorZ_2.setTypeface(m_DefaultTypeface);
				oTextViewMenuMotorZ_2.setText(R.string.strSettingsWindow_TextView_MenuMotor2);
				if(m_SettingsWindow_iChooseMotorZ == 2)
					oTextViewMenuMotorZ_2.setBackgroundColor(Color.YELLOW);
				else
					oTextViewMenuMotorZ_2.setBackgroundColor(Color.argb(255, 238, 238, 238));
				{
					int _sizeX = (int)(100*m_fAppScreenDeviceScale + 0.5);
					int _sizeY = (int)( 36*m_fAppScreenDeviceScale + 0.5);
					int _posX = (int)(  1*m_fAppScreenDeviceScale + 0.5);
					int _posY = (int)( 75*m_fAppScreenDeviceScale + 0.5);
					oTextViewMenuMotorZ_2.setLayoutParams
					(
						new AbsoluteLayout.LayoutParams
						(
							_sizeX, 
							_sizeY,
							_posX, 
							_posY
						)
					);
				}

				TextView oTextViewMenuMotorZ_3 = new TextView(MainActivity.this);

				oTextViewMenuMotorZ_3.setId(3);
				oTextViewMenuMotorZ_3.setOnClickListener(oMenuMotorZOnClickListener);
				{
					int _paddingLeft = (int)( 8*m_fAppScreenDeviceScale + 0.5);
					int _paddingTop = (int)( 8*m_fAppScreenDeviceScale + 0.5);
					int _paddingRight = (int)( 8*m_fAppScreenDeviceScale + 0.5);
					int _paddingBottom = (int)( 8*m_fAppScreenDeviceScale + 0.5);
					oTextViewMenuMotorZ_3.setPadding(_paddingLeft, _paddingTop, _paddingRight, _paddingBottom);
				}
				oTextViewMenuMotorZ_3.setTextSize(TypedValue.COMPLEX_UNIT_PX, m_iScaledTextSize_14);
				oTextViewMenuMotorZ_3.setTypeface(m_DefaultTypeface);
				oTextViewMenuMotorZ_3.setText(R.string.strSettingsWindow_TextView_MenuMotor3);
				if(m_SettingsWindow_iChooseMotorZ == 3)
					oTextViewMenuMotorZ_3.setBackgroundColor(Color.YELLOW);
				else
					oTextViewMenuMotorZ_3.setBackgroundColor(Color.argb(255, 238, 238, 238));
				{
					int _sizeX = (int)(100*m_fAppScreenDeviceScale + 0.5);
					int _sizeY = (int)( 36*m_fAppScreenDeviceScale + 0.5);
					int _posX = (int)(  1*m_fAppScreenDeviceScale + 0.5);
					int _posY = (int)(112*m_fAppScreenDeviceScale + 0.5);
					oTextViewMenuMotorZ_3.setLayoutParams
					(
						new AbsoluteLayout.LayoutParams
						(
							_sizeX, 
							_sizeY,
							_posX, 
							_posY
						)
					);
				}
				// Add
				m_SettingsWindow_AbsoluteLayout_MenuChooseMotorZ.addView(oTextViewMenuMotorZ_0);
				m_SettingsWindow_AbsoluteLayout_MenuChooseMotorZ.addView(oTextViewMenuMotorZ_1);
				m_SettingsWindow_AbsoluteLayout_MenuChooseMotorZ.addView(oTextViewMenuMotorZ_2);
				m_SettingsWindow_AbsoluteLayout_MenuChooseMotorZ.addView(oTextViewMenuMotorZ_3);
			}

			// Runs once all three motor indices have been normalised by the switches above.
			doShowErrorReallocationMotors();

			////////////////////////////
			// Calibration: steps and millimeters of each axis
			LinearLayout oLinearLayout_CalibrateMotorXmm = new LinearLayout(MainActivity.this);
			oLinearLayout_CalibrateMotorXmm.setOrientation(LinearLayout.HORIZONTAL);
			{
				int _posX = (int)( 6*m_fAppScreenDeviceScale + 0.5);
				int _posY = (int)(95*m_fAppScreenDeviceScale + 0.5);
				oLinearLayout_CalibrateMotorXmm.setLayoutParams
				(
					new AbsoluteLayout.LayoutParams
					(
						LayoutParams.WRAP_CONTENT, 
						LayoutParams.WRAP_CONTENT,
						_posX, 
						_posY
					)
				);
			}
			Button oButton_CalibrateMotorX_Apply = new Button(MainActivity.this);
			oButton_CalibrateMotorX_Apply.setTextSize(TypedValue.COMPLEX_UNIT_PX, m_iScaledTextSize_14);
			oButton_CalibrateMotorX_Apply.setTypeface(m_DefaultTypeface);
			oButton_CalibrateMotorX_Apply.setText(R.string.strSettingsWindow_Button_ApplyCalibrateXAxis);
			{
				int _sizeX = LayoutParams.WRAP_CONTENT;
				int _sizeY = (int)(40*m_fAppScreenDeviceScale + 0.5);
				oButton_CalibrateMotorX_Apply.setLayoutParams
				(
					new LayoutParams
					(
						_sizeX, 
						_sizeY
					)
				);
			}
			oButton_CalibrateMotorX_Apply.setFocusable(true);
			oButton_CalibrateMotorX_Apply.setOnClickListener
			(
				new View.OnClickListener()
				{
					public void onClick(View v)
					{
						// Hide cursors
						m_SettingsWindow_EditText_MotorX_StepsToMillimeters.setCursorVisible(false);
						m_SettingsWindow_EditText_MotorX_Millimeters.setCursorVisible(false);

						// Close menus
						m_SettingsWindow_AbsoluteLayout_MenuChooseMotorX.setVisibility(View.INVISIBLE);
						m_SettingsWindow_AbsoluteLayout_MenuChooseMotorY.setVisibility(View.INVISIBLE);
						m_SettingsWindow_AbsoluteLayout_MenuChooseMotorZ.setVisibility(View.INVISIBLE);
						m_SettingsWindow_AbsoluteLayout_MenuChooseExecutionDisplayMode.setVisibility(View.INVISIBLE);
						m_SettingsWindow_AbsoluteLayout_MenuChooseExecutionDisplayModemm.setVisibility(View.INVISIBLE);

						m_SettingsWindow_PopupWindow.setFocusable(false);
						m_SettingsWindow_PopupWindow.update(m_SettingsWindow_PopupWindow_iPosX, m_SettingsWindow_PopupWindow_iPosY, m_SettingsWindow_PopupWindow_iWidth, m_SettingsWindow_PopupWindow_iHeight);

						/////////////////
						// StepsToMillimeters
						String STR_SettingsWindow_EditText_MotorX_StepsToMillimeters = m_SettingsWindow_EditText_MotorX_StepsToMillimeters.getText().toString();
						// Formatted text (not being edited): remove group separators
						if(m_SettingsWindow_EditText_MotorX_StepsToMillimeters.getCurrentTextColor() != Color.BLUE)
						{
							// Text that is not blue still carries the grouping added by
							// formatting. For US, ',' is dropped. Otherwise '.' group marks are
							// dropped and ',' becomes the decimal point. Examples: "1,234" becomes
							// "1234", and "1.234,5" becomes "1234.5".
							if(!m_bNumSeparator_LocaleUSFalse_LocaleESTrue)
							{
								STR_SettingsWindow_EditText_MotorX_StepsToMillimeters = STR_SettingsWindow_EditText_MotorX_StepsToMillimeters.replace(",", "");
							}
							else
							{
								STR_SettingsWindow_EditText_MotorX_StepsToMillimeters = STR_SettingsWindow_EditText_MotorX_StepsToMillimeters.replace(".", "").replace(",", ".");
							}
						}
						long l_SettingsWindow_StepsToMillimeters = 0;
						try
						{
							// Blank, non-numeric or out-of-range text makes parseLong throw. The
							// local then stays 0.
							l_SettingsWindow_StepsToMillimeters = Long.parseLong
							(
								STR_SettingsWindow_EditText_MotorX_StepsToMillimeters
							);
						}
						catch(Exception e)
						{
						}
						// The value is stored even when parsing failed, so an invalid entry sets
						// this calibration to 0.
						m_SettingsWindow_lMotorX_StepsToMillimeters = l_SettingsWindow_StepsToMillimeters;
						try
						{
							if(!m_bNumSeparator_LocaleUSFalse_LocaleESTrue)
							{
								// Shows the stored value again with grouping, e.g. 12345 becomes
								// "12,345".
								STR_SettingsWindow_EditText_MotorX_StepsToMillimeters = String.format(Locale.US, "%,d", m_SettingsWindow_lMotorX_StepsToMillimeters);
							}
							else
							{
								// Uses the default locale. The parsing above assumes that locale
								// groups with '.' and uses ',' as the decimal point.
								STR_SettingsWindow_EditText_MotorX_StepsToMillimeters = String.format("%,d", m_SettingsWindow_lMotorX_StepsToMillimeters);
							}
							m_SettingsWindow_EditText_MotorX_StepsToMillimeters.setText(STR_SettingsWindow_EditText_MotorX_StepsToMillimeters);
							// Black marks the text as formatted, so the next Apply strips
							// separators again.
							m_SettingsWindow_EditText_MotorX_StepsToMillimeters.setTextColor(Color.BLACK);	//Originary color
						}
						catch(Exception e)
						{}

						/////////////////////////////
						// Millimeters
						String STR_SettingsWindow_EditText_MotorX_Millimeters = m_SettingsWindow_EditText_MotorX_Millimeters.getText().toString();
						// Formatted text (not being edited): remove group separators
						if(m_SettingsWindow_EditText_MotorX_Millimeters.getCurrentTextColor() != Color.BLUE)
						{
							if(!m_bNumSeparator_LocaleUSFalse_LocaleESTrue)
							{
								STR_SettingsWindow_EditText_MotorX_Millimeters = STR_SettingsWindow_EditText_MotorX_Millimeters.replace(",", "");
							}
							else
							{
								STR_SettingsWindow_EditText_MotorX_Millimeters = STR_SettingsWindow_EditText_MotorX_Millimeters.replace(".", "").replace(",", ".");
							}
						}
						float f_SettingsWindow_Millimeters = 0;
						try
						{
							// Float.parseFloat accepts only '.' as the decimal point, which is why
							// separators are normalised first.
							f_SettingsWindow_Millimeters = Float.parseFloat
							(
								STR_SettingsWindow_EditText_MotorX_Millimeters
							);
						}
						catch(Exception e)
						{
						}
						m_SettingsWindow_fMotorX_Millimeters = f_SettingsWindow_Millimeters;
						try
						{
							if(!m_bNumSeparator_LocaleUSFalse_LocaleESTrue)
							{
								// %,f keeps six decimals: 12.5 becomes "12.500000", and 1234.5
								// becomes "1,234.500000".
								STR_SettingsWindow_EditText_MotorX_Millimeters = String.format(Locale.US, "%,f", m_SettingsWindow_fMotorX_Millimeters);
							}
							else
							{
								STR_SettingsWindow_EditText_MotorX_Millimeters = String.format("%,f", m_SettingsWindow_fMotorX_Millimeters);
							}
							m_SettingsWindow_EditText_MotorX_Millimeters.setText(STR_SettingsWindow_EditText_MotorX_Millimeters);
							m_SettingsWindow_EditText_MotorX_Millimeters.setTextColor(Color.BLACK);	//Originary color
						}
						catch(Exception e)
						{}
					}
				}
			);
			TextView oTextView_CalibrateMotorX_Label1 = new TextView(MainActivity.this);
			// Two leading spaces separate the label from the Apply button in the same row.
			oTextView_CalibrateMotorX_Label1.setText("  " + getString(R.string.strSettingsWindow_TextView_LabelCalibrateXAxis));
			oTextView_CalibrateMotorX_Label1.setTextSize(TypedValue.COMPLEX_UNIT_PX, m_iScaledTextSize_14);
			oTextView_CalibrateMotorX_Label1.setTypeface(m_DefaultTypeface);
			oTextView_CalibrateMotorX_Label1.setLayoutParams
			(
				new LayoutParams
				(
					LayoutParams.WRAP_CONTENT, 
					LayoutParams.WRAP_CONTENT
				)
			);
			m_SettingsWindow_EditText_MotorX_StepsToMillimeters = new EditText(MainActivity.this);
			// Placeholder text. It is replaced by the stored value just below unless formatting
			// throws.
			m_SettingsWindow_EditText_MotorX_StepsToMillimeters.setText(String.format(Locale.US, "%,d", 0));
			m_SettingsWindow_EditText_MotorX_StepsToMillimeters.setTextSize(TypedValue.COMPLEX_UNIT_PX, m_iScaledTextSize_14);
			m_SettingsWindow_EditText_MotorX_StepsToMillimeters.setTypeface(m_DefaultTypeface);
			m_SettingsWindow_EditText_MotorX_StepsToMillimeters.setGravity(Gravity.RIGHT);
			// Digits only, with no sign and no decimal point.
			m_SettingsWindow_EditText_MotorX_StepsToMillimeters.setInputType(InputType.TYPE_CLASS_NUMBER);	
			{
				// One eighth of the app window width. Multiplying before dividing keeps integer
				// precision: 1280 gives 160 px.
				int _width = 100*m_iAppWindowWidth/800;
				m_SettingsWindow_EditText_MotorX_StepsToMillimeters.setLayoutParams
				(
					new LayoutParams
					(
						_width, 
						LayoutParams.WRAP_CONTENT
					)
				);
			}
			try
			{
				String strText = "";
				if(!m_bNumSeparator_LocaleUSFalse_LocaleESTrue)
				{
					strText = String.format(Locale.US, "%,d", m_SettingsWindow_lMotorX_StepsToMillimeters);
				}
				else
				{
					strText = String.format("%,d", m_SettingsWindow_lMotorX_StepsToMillimeters);
				}
				m_SettingsWindow_EditText_MotorX_StepsToMillimeters.setText(strText);
			}
			catch(Exception e)
			{}
			// A tap enters edit mode: the field shows the plain value in blue and the popup
			// becomes focusable for the keyboard.
			m_SettingsWindow_EditText_MotorX_StepsToMillimeters.setOnClickListener
			(
				new View.OnClickListener()
				{
					public void onClick(View oEditText)
					{
						// Close menus
						m_SettingsWindow_AbsoluteLayout_MenuChooseMotorX.setVisibility(View.INVISIBLE);
						m_SettingsWindow_AbsoluteLayout_MenuChooseMotorY.setVisibility(View.INVISIBLE);
						m_SettingsWindow_AbsoluteLayout_MenuChooseMotorZ.setVisibility(View.INVISIBLE);
						m_SettingsWindow_AbsoluteLayout_MenuChooseExecutionDisplayMode.setVisibility(View.INVISIBLE);
						m_SettingsWindow_AbsoluteLayout_MenuChooseExecutionDisplayModemm.setVisibility(View.INVISIBLE);

						// The popup is focusable only while a text field is being edited, so the
						// soft keyboard can type into it. Every other control sets it back to
						// false.
						m_SettingsWindow_PopupWindow.setFocusable(true);
						m_SettingsWindow_PopupWindow.update(m_SettingsWindow_PopupWindow_iPosX, m_SettingsWindow_PopupWindow_iPosY, m_SettingsWindow_PopupWindow_iWidth, m_SettingsWindow_PopupWindow_iHeight);

						// Not yet being edited: show the plain number
						if(m_SettingsWindow_EditText_MotorX_StepsToMillimeters.getCurrentTextColor() != Color.BLUE)
						{
							String strText = "";
							// The raw value has no grouping and always uses Locale.US, so a long
							// shows as plain digits.
							strText = String.format(Locale.US, "%d", m_SettingsWindow_lMotorX_StepsToMillimeters);
							m_SettingsWindow_EditText_MotorX_StepsToMillimeters.setText(strText);
							// Blue marks a field as being edited and holding a plain number with
							// no grouping. Apply checks this colour to decide whether separators
							// must be stripped, and resets it to black.
							m_SettingsWindow_EditText_MotorX_StepsToMillimeters.setTextColor(Color.BLUE);	//User editing color
						}
						// Show cursor and request focus
						m_SettingsWindow_EditText_MotorX_StepsToMillimeters.setCursorVisible(true);
						m_SettingsWindow_EditText_MotorX_StepsToMillimeters.requestFocus();
						m_ActivityUI.runOnUiThread
						(
							new Runnable()
							{

								@Override
								public void run()
								{
									m_SettingsWindow_EditText_MotorX_StepsToMillimeters.requestFocus();
								}
							}
						);
					}
				}
			);
			// The cursor stays hidden until the field is tapped, and Apply hides it again.
			m_SettingsWindow_EditText_MotorX_StepsToMillimeters.setCursorVisible(false);

			TextView oTextView_CalibrateMotorX_Label2 = new TextView(MainActivity.this);
			oTextView_CalibrateMotorX_Label2.setText(R.string.strSettingsWindow_TextView_LabelStepsAre);
			oTextView_CalibrateMotorX_Label2.setTextSize(TypedValue.COMPLEX_UNIT_PX, m_iScaledTextSize_14);
			oTextView_CalibrateMotorX_Label2.setTypeface(m_DefaultTypeface);
			oTextView_CalibrateMotorX_Label2.setLayoutParams
			(
				new LayoutParams
				(
					LayoutParams.WRAP_CONTENT, 
					LayoutParams.WRAP_CONTENT
				)
			);

			m_SettingsWindow_EditText_MotorX_Millimeters = new EditText(MainActivity.this);
			m_SettingsWindow_EditText_MotorX_Millimeters.setText(String.format(Locale.US, "%,d", 0));
			m_SettingsWindow_EditText_MotorX_Millimeters.setTextSize(TypedValue.COMPLEX_UNIT_PX, m_iScaledTextSize_14);
			m_SettingsWindow_EditText_MotorX_Millimeters.setTypeface(m_DefaultTypeface);
			m_SettingsWindow_EditText_MotorX_Millimeters.setGravity(Gravity.RIGHT);
			// Unsigned decimal input.
			m_SettingsWindow_EditText_MotorX_Millimeters.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
			{
				int _width = 100*m_iAppWindowWidth/800;
				m_SettingsWindow_EditText_MotorX_Millimeters.setLayoutParams
				(
					new LayoutParams
					(
						_width, 
						LayoutParams.WRAP_CONTENT
					)
				);
			}
			try
			{
				String strText = "";
				if(!m_bNumSeparator_LocaleUSFalse_LocaleESTrue)
				{
					strText = String.format(Locale.US, "%,f", m_SettingsWindow_fMotorX_Millimeters);
				}
				else
				{
					strText = String.format("%,f", m_SettingsWindow_fMotorX_Millimeters);
				}
				m_SettingsWindow_EditText_MotorX_Millimeters.setText(strText);
			}
			catch(Exception e)
			{}
			m_SettingsWindow_EditText_MotorX_Millimeters.setOnClickListener
			(
				new View.OnClickListener()
				{
					public void onClick(View oEditText)
					{
						// Close menus
						m_SettingsWindow_AbsoluteLayout_MenuChooseMotorX.setVisibility(View.INVISIBLE);
						m_SettingsWindow_AbsoluteLayout_MenuChooseMotorY.setVisibility(View.INVISIBLE);
						m_SettingsWindow_AbsoluteLayout_MenuChooseMotorZ.setVisibility(View.INVISIBLE);
						m_SettingsWindow_AbsoluteLayout_MenuChooseExecutionDisplayMode.setVisibility(View.INVISIBLE);
						m_SettingsWindow_AbsoluteLayout_MenuChooseExecutionDisplayModemm.setVisibility(View.INVISIBLE);

						m_SettingsWindow_PopupWindow.setFocusable(true);
						m_SettingsWindow_PopupWindow.update(m_SettingsWindow_PopupWindow_iPosX, m_SettingsWindow_PopupWindow_iPosY, m_SettingsWindow_PopupWindow_iWidth, m_SettingsWindow_PopupWindow_iHeight);

						// Not yet being edited: show the plain number
						if(m_SettingsWindow_EditText_MotorX_Millimeters.getCurrentTextColor() != Color.BLUE)
						{
							String strText = "";
							// Plain %f gives six decimals with '.', e.g. 12.5 becomes "12.500000",
							// which Float.parseFloat reads back directly.
							strText = String.format(Locale.US, "%f", m_SettingsWindow_fMotorX_Millimeters);
							m_SettingsWindow_EditText_MotorX_Millimeters.setText(strText);
							m_SettingsWindow_EditText_MotorX_Millimeters.setTextColor(Color.BLUE);	//User editing color
						}
						// Show cursor and request focus
						m_SettingsWindow_EditText_MotorX_Millimeters.setCursorVisible(true);
						m_SettingsWindow_EditText_MotorX_Millimeters.requestFocus();
						m_ActivityUI.runOnUiThread
						(
							new Runnable()
							{

								@Override
								public void run()
								{
									m_SettingsWindow_EditText_MotorX_Millimeters.requestFocus();
								}
							}
						);
					}
				}
			);
			m_SettingsWindow_EditText_MotorX_Millimeters.setCursorVisible(false);

			TextView oTextView_CalibrateMotorX_Label3 = new TextView(MainActivity.this);
			oTextView_CalibrateMotorX_Label3.setText(R.string.strSettingsWindow_TextView_LabelMillimeters);
			oTextView_CalibrateMotorX_Label3.setTextSize(TypedValue.COMPLEX_UNIT_PX, m_iScaledTextSize_14);
			oTextView_CalibrateMotorX_Label3.setTypeface(m_DefaultTypeface);
			oTextView_CalibrateMotorX_Label3.setLayoutParams
			(
				new LayoutParams
				(
					LayoutParams.WRAP_CONTENT, 
					LayoutParams.WRAP_CONTENT
				)
			);
			oLinearLayout_CalibrateMotorXmm.addView(oButton_CalibrateMotorX_Apply);
			oLinearLayout_CalibrateMotorXmm.addView(oTextView_CalibrateMotorX_Label1);
			oLinearLayout_CalibrateMotorXmm.addView(m_SettingsWindow_EditText_MotorX_StepsToMillimeters);
			oLinearLayout_CalibrateMotorXmm.addView(oTextView_CalibrateMotorX_Label2);
			oLinearLayout_CalibrateMotorXmm.addView(m_SettingsWindow_EditText_MotorX_Millimeters);
			oLinearLayout_CalibrateMotorXmm.addView(oTextView_CalibrateMotorX_Label3);

			//////////////////////////////////
			LinearLayout oLinearLayout_CalibrateMotorYmm = new LinearLayout(MainActivity.this);
			oLinearLayout_CalibrateMotorYmm.setOrientation(LinearLayout.HORIZONTAL);
			{
				int _posX = (int)(  6*m_fAppScreenDeviceScale + 0.5);
				int _posY = (int)(135*m_fAppScreenDeviceScale + 0.5);
				oLinearLayout_CalibrateMotorYmm.setLayoutParams
				(
					new AbsoluteLayout.LayoutParams
					(
						LayoutParams.WRAP_CONTENT, 
						LayoutParams.WRAP_CONTENT,
						_posX, 
						_posY
					)
				);
			}
			Button oButton_CalibrateMotorY_Apply = new Button(MainActivity.this);
			oButton_CalibrateMotorY_Apply.setTextSize(TypedValue.COMPLEX_UNIT_PX, m_iScaledTextSize_14);
			oButton_CalibrateMotorY_Apply.setTypeface(m_DefaultTypeface);
			oButton_CalibrateMotorY_Apply.setText(R.string.strSettingsWindow_Button_ApplyCalibrateYAxis);
			{
				int _sizeX = LayoutParams.WRAP_CONTENT;
				int _sizeY = (int)(40*m_fAppScreenDeviceScale + 0.5);
				oButton_CalibrateMotorY_Apply.setLayoutParams
				(
					new LayoutParams
					(
						_sizeX, 
						_sizeY
					)
				);
			}
			oButton_CalibrateMotorY_Apply.setFocusable(true);
			// Same clearing, parsing, storing and reformatting as the X Apply button, applied to
			// the Y fields.
			oButton_CalibrateMotorY_Apply.setOnClickListener
			(
				new View.OnClickListener()
				{
					public void onClick(View v)
					{
						// Hide cursors
						m_SettingsWindow_EditText_MotorY_StepsToMillimeters.setCursorVisible(false);
						m_SettingsWindow_EditText_MotorY_Millimeters.setCursorVisible(false);

						// Close menus
						m_SettingsWindow_AbsoluteLayout_MenuChooseMotorX.setVisibility(View.INVISIBLE);
						m_SettingsWindow_AbsoluteLayout_MenuChooseMotorY.setVisibility(View.INVISIBLE);
						m_SettingsWindow_AbsoluteLayout_MenuChooseMotorZ.setVisibility(View.INVISIBLE);
						m_SettingsWindow_AbsoluteLayout_MenuChooseExecutionDisplayMode.setVisibility(View.INVISIBLE);
						m_SettingsWindow_AbsoluteLayout_MenuChooseExecutionDisplayModemm.setVisibility(View.INVISIBLE);

						m_SettingsWindow_PopupWindow.setFocusable(false);
						m_SettingsWindow_PopupWindow.update(m_SettingsWindow_PopupWindow_iPosX, m_SettingsWindow_PopupWindow_iPosY, m_SettingsWindow_PopupWindow_iWidth, m_SettingsWindow_PopupWindow_iHeight);

						/////////////////////////////
						// StepsToMillimeters
						String STR_SettingsWindow_EditText_MotorY_StepsToMillimeters = m_SettingsWindow_EditText_MotorY_StepsToMillimeters.getText().toString();
						// Formatted text (not being edited): remove group separators
						if(m_SettingsWindow_EditText_MotorY_StepsToMillimeters.getCurrentTextColor() != Color.BLUE)
						{
							if(!m_bNumSeparator_LocaleUSFalse_LocaleESTrue)
							{
								STR_SettingsWindow_EditText_MotorY_StepsToMillimeters = STR_SettingsWindow_EditText_MotorY_StepsToMillimeters.replace(",", "");
							}
							else
							{
								STR_SettingsWindow_EditText_MotorY_StepsToMillimeters = STR_SettingsWindow_EditText_MotorY_StepsToMillimeters.replace(".", "").replace(",", ".");
							}
						}
						long l_SettingsWindow_StepsToMillimeters = 0;
						try
						{
							l_SettingsWindow_StepsToMillimeters = Long.parseLong
							(
								STR_SettingsWindow_EditText_MotorY_StepsToMillimeters
							);
						}
						catch(Exception e)
						{
						}
						m_SettingsWindow_lMotorY_StepsToMillimeters = l_SettingsWindow_StepsToMillimeters;
						try
						{
							if(!m_bNumSeparator_LocaleUSFalse_LocaleESTrue)
							{
								STR_SettingsWindow_EditText_MotorY_StepsToMillimeters = String.format(Locale.US, "%,d", m_SettingsWindow_lMotorY_StepsToMillimeters);
							}
							else
							{
								STR_SettingsWindow_EditText_MotorY_StepsToMillimeters = String.format("%,d", m_SettingsWindow_lMotorY_StepsToMillimeters);
							}
							m_SettingsWindow_EditText_MotorY_StepsToMillimeters.setText(STR_SettingsWindow_EditText_MotorY_StepsToMillimeters);
							m_SettingsWindow_EditText_MotorY_StepsToMillimeters.setTextColor(Color.BLACK);	//Originary color
						}
						catch(Exception e)
						{}

						/////////////////////////////
						// Millimeters
						String STR_SettingsWindow_EditText_MotorY_Millimeters = m_SettingsWindow_EditText_MotorY_Millimeters.getText().toString();
						// Formatted text (not being edited): remove group separators
						if(m_SettingsWindow_EditText_MotorY_Millimeters.getCurrentTextColor() != Color.BLUE)
						{
							if(!m_bNumSeparator_LocaleUSFalse_LocaleESTrue)
							{
								STR_SettingsWindow_EditText_MotorY_Millimeters = STR_SettingsWindow_EditText_MotorY_Millimeters.replace(",", "");
							}
							else
							{
								STR_SettingsWindow_EditText_MotorY_Millimeters = STR_SettingsWindow_EditText_MotorY_Millimeters.replace(".", "").replace(",", ".");
							}
						}
						float f_SettingsWindow_Millimeters = 0;
						try
						{
							f_SettingsWindow_Millimeters = Float.parseFloat
							(
								STR_SettingsWindow_EditText_MotorY_Millimeters
							);
						}
						catch(Exception e)
						{
						}
						m_SettingsWindow_fMotorY_Millimeters = f_SettingsWindow_Millimeters;
						try
						{
							if(!m_bNumSeparator_LocaleUSFalse_LocaleESTrue)
							{
								STR_SettingsWindow_EditText_MotorY_Millimeters = String.format(Locale.US, "%,f", m_SettingsWindow_fMotorY_Millimeters);
							}
							else
							{
								STR_SettingsWindow_EditText_MotorY_Millimeters = String.format("%,f", m_SettingsWindow_fMotorY_Millimeters);
							}
							m_SettingsWindow_EditText_MotorY_Millimeters.setText(STR_SettingsWindow_EditText_MotorY_Millimeters);
							m_SettingsWindow_EditText_MotorY_Millimeters.setTextColor(Color.BLACK);	//Originary color
						}
						catch(Exception e)
						{}
					}
				}
			);
			TextView oTextView_CalibrateMotorY_Label1 = new TextView(MainActivity.this);
			oTextView_CalibrateMotorY_Label1.setText("  " + getString(R.string.strSettingsWindow_TextView_LabelCalibrateYAxis));
			oTextView_CalibrateMotorY_Label1.setTextSize(TypedValue.COMPLEX_UNIT_PX, m_iScaledTextSize_14);
			oTextView_CalibrateMotorY_Label1.setTypeface(m_DefaultTypeface);
			oTextView_CalibrateMotorY_Label1.setLayoutParams
			(
				new LayoutParams
				(
					LayoutParams.WRAP_CONTENT, 
					LayoutParams.WRAP_CONTENT
				)
			);
			m_SettingsWindow_EditText_MotorY_StepsToMillimeters = new EditText(MainActivity.this);
			m_SettingsWindow_EditText_MotorY_StepsToMillimeters.setText(String.format(Locale.US, "%,d", 0));
			m_SettingsWindow_EditText_MotorY_StepsToMillimeters.setTextSize(TypedValue.COMPLEX_UNIT_PX, m_iScaledTextSize_14);
			m_SettingsWindow_EditText_MotorY_StepsToMillimeters.setTypeface(m_DefaultTypeface);
			m_SettingsWindow_EditText_MotorY_StepsToMillimeters.setGravity(Gravity.RIGHT);
			m_SettingsWindow_EditText_MotorY_StepsToMillimeters.setInputType(InputType.TYPE_CLASS_NUMBER);	
			{
				int _width = 100*m_iAppWindowWidth/800;
				m_SettingsWindow_EditText_MotorY_StepsToMillimeters.setLayoutParams
				(
					new LayoutParams
					(
						_width, 
						LayoutParams.WRAP_CONTENT
					)
				);
			}
			try
			{
				String strText = "";
				if(!m_bNumSeparator_LocaleUSFalse_LocaleESTrue)
				{
					strText = String.format(Locale.US, "%,d", m_SettingsWindow_lMotorY_StepsToMillimeters);
				}
				else
				{
					strText = String.format("%,d", m_SettingsWindow_lMotorY_StepsToMillimeters);
				}
				m_SettingsWindow_EditText_MotorY_StepsToMillimeters.setText(strText);
			}
			catch(Exception e)
			{}
			m_SettingsWindow_EditText_MotorY_StepsToMillimeters.setOnClickListener
			(
				new View.OnClickListener()
				{
					public void onClick(View oEditText)
					{
						// Close menus
						m_SettingsWindow_AbsoluteLayout_MenuChooseMotorX.setVisibility(View.INVISIBLE);
						m_SettingsWindow_AbsoluteLayout_MenuChooseMotorY.setVisibility(View.INVISIBLE);
						m_SettingsWindow_AbsoluteLayout_MenuChooseMotorZ.setVisibility(View.INVISIBLE);
						m_SettingsWindow_AbsoluteLayout_MenuChooseExecutionDisplayMode.setVisibility(View.INVISIBLE);
						m_SettingsWindow_AbsoluteLayout_MenuChooseExecutionDisplayModemm.setVisibility(View.INVISIBLE);

						m_SettingsWindow_PopupWindow.setFocusable(true);
						m_SettingsWindow_PopupWindow.update(m_SettingsWindow_PopupWindow_iPosX, m_SettingsWindow_PopupWindow_iPosY, m_SettingsWindow_PopupWindow_iWidth, m_SettingsWindow_PopupWindow_iHeight);

						// Not yet being edited: show the plain number
						if(m_SettingsWindow_EditText_MotorY_StepsToMillimeters.getCurrentTextColor() != Color.BLUE)
						{
							String strText = "";
							strText = String.format(Locale.US, "%d", m_SettingsWindow_lMotorY_StepsToMillimeters);
							m_SettingsWindow_EditText_MotorY_StepsToMillimeters.setText(strText);
							m_SettingsWindow_EditText_MotorY_StepsToMillimeters.setTextColor(Color.BLUE);	//User editing color
						}
						// Show cursor and request focus
						m_SettingsWindow_EditText_MotorY_StepsToMillimeters.setCursorVisible(true);
						m_SettingsWindow_EditText_MotorY_StepsToMillimeters.requestFocus();
						m_ActivityUI.runOnUiThread
						(
							new Runnable()
							{

								@Override
								public void run()
								{
									m_SettingsWindow_EditText_MotorY_StepsToMillimeters.requestFocus();
								}
							}
						);
					}
				}
			);
			m_SettingsWindow_EditText_MotorY_StepsToMillimeters.setCursorVisible(false);
			TextView oTextView_CalibrateMotorY_Label2 = new TextView(MainActivity.this);
			oTextView_CalibrateMotorY_Label2.setText(R.string.strSettingsWindow_TextView_LabelStepsAre);
			oTextView_CalibrateMotorY_Label2.setTextSize(TypedValue.COMPLEX_UNIT_PX, m_iScaledTextSize_14);
			oTextView_CalibrateMotorY_Label2.setTypeface(m_DefaultTypeface);
			oTextView_CalibrateMotorY_Label2.setLayoutParams
			(
				new LayoutParams
				(
					LayoutParams.WRAP_CONTENT, 
					LayoutParams.WRAP_CONTENT
				)
			);
			m_SettingsWindow_EditText_MotorY_Millimeters = new EditText(MainActivity.this);
			m_SettingsWindow_EditText_MotorY_Millimeters.setText(String.format(Locale.US, "%,d", 0));
			m_SettingsWindow_EditText_MotorY_Millimeters.setTextSize(TypedValue.COMPLEX_UNIT_PX, m_iScaledTextSize_14);
			m_SettingsWindow_EditText_MotorY_Millimeters.setTypeface(m_DefaultTypeface);
			m_SettingsWindow_EditText_MotorY_Millimeters.setGravity(Gravity.RIGHT);
			m_SettingsWindow_EditText_MotorY_Millimeters.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
			{
				int _width = 100*m_iAppWindowWidth/800;
				m_SettingsWindow_EditText_MotorY_Millimeters.setLayoutParams
				(
					new LayoutParams
					(
						_width, 
						LayoutParams.WRAP_CONTENT
					)
				);
			}
			try
			{
				String strText = "";
				if(!m_bNumSeparator_LocaleUSFalse_LocaleESTrue)
				{
					strText = String.format(Locale.US, "%,f", m_SettingsWindow_fMotorY_Millimeters);
				}
				else
				{
					strText = String.format("%,f", m_SettingsWindow_fMotorY_Millimeters);
				}
				m_SettingsWindow_EditText_MotorY_Millimeters.setText(strText);
			}
			catch(Exception e)
			{}
			m_SettingsWindow_EditText_MotorY_Millimeters.setOnClickListener
			(
				new View.OnClickListener()
				{
					public void onClick(View oEditText)
					{
						// Close menus
						m_SettingsWindow_AbsoluteLayout_MenuChooseMotorX.setVisibility(View.INVISIBLE);
						m_SettingsWindow_AbsoluteLayout_MenuChooseMotorY.setVisibility(View.INVISIBLE);
						m_SettingsWindow_AbsoluteLayout_MenuChooseMotorZ.setVisibility(View.INVISIBLE);
						m_SettingsWindow_AbsoluteLayout_MenuChooseExecutionDisplayMode.setVisibility(View.INVISIBLE);
						m_SettingsWindow_AbsoluteLayout_MenuChooseExecutionDisplayModemm.setVisibility(View.INVISIBLE);

						m_SettingsWindow_PopupWindow.setFocusable(true);
						m_SettingsWindow_PopupWindow.update(m_SettingsWindow_PopupWindow_iPosX, m_SettingsWindow_PopupWindow_iPosY, m_SettingsWindow_PopupWindow_iWidth, m_SettingsWindow_PopupWindow_iHeight);

						// Not yet being edited: show the plain number
						if(m_SettingsWindow_EditText_MotorY_Millimeters.getCurrentTextColor() != Color.BLUE)
						{
							String strText = "";
							strText = String.format(Locale.US, "%f", m_SettingsWindow_fMotorY_Millimeters);
							m_SettingsWindow_EditText_MotorY_Millimeters.setText(strText);
							m_SettingsWindow_EditText_MotorY_Millimeters.setTextColor(Color.BLUE);	//User editing color
						}
						// Show cursor and request focus
						m_SettingsWindow_EditText_MotorY_Millimeters.setCursorVisible(true);
						m_SettingsWindow_EditText_MotorY_Millimeters.requestFocus();
						m_ActivityUI.runOnUiThread
						(
							new Runnable()
							{

								@Override
								public void run()
								{
									m_SettingsWindow_EditText_MotorY_Millimeters.requestFocus();
								}
							}
						);
					}
				}
			);
			m_SettingsWindow_EditText_MotorY_Millimeters.setCursorVisible(false);
			TextView oTextView_CalibrateMotorY_Label3 = new TextView(MainActivity.this);
			oTextView_CalibrateMotorY_Label3.setText(R.string.strSettingsWindow_TextView_LabelMillimeters);
			oTextView_CalibrateMotorY_Label3.setTextSize(TypedValue.COMPLEX_UNIT_PX, m_iScaledTextSize_14);
			oTextView_CalibrateMotorY_Label3.setTypeface(m_DefaultTypeface);
			oTextView_CalibrateMotorY_Label3.setLayoutParams
			(
				new LayoutParams
				(
					LayoutParams.WRAP_CONTENT, 
					LayoutParams.WRAP_CONTENT
				)
			);
			oLinearLayout_CalibrateMotorYmm.addView(oButton_CalibrateMotorY_Apply);
			oLinearLayout_CalibrateMotorYmm.addView(oTextView_CalibrateMotorY_Label1);
			oLinearLayout_CalibrateMotorYmm.addView(m_SettingsWindow_EditText_MotorY_StepsToMillimeters);
			oLinearLayout_CalibrateMotorYmm.addView(oTextView_CalibrateMotorY_Label2);
			oLinearLayout_CalibrateMotorYmm.addView(m_SettingsWindow_EditText_MotorY_Millimeters);
			oLinearLayout_CalibrateMotorYmm.addView(oTextView_CalibrateMotorY_Label3);

			//////////////////////////////////
			LinearLayout oLinearLayout_CalibrateMotorZmm = new LinearLayout(MainActivity.this);
			oLinearLayout_CalibrateMotorZmm.setOrientation(LinearLayout.HORIZONTAL);
			{
				int _posX = (int)(  6*m_fAppScreenDeviceScale + 0.5);
				int _posY = (int)(175*m_fAppScreenDeviceScale + 0.5);
				oLinearLayout_CalibrateMotorZmm.setLayoutParams
				(
					new AbsoluteLayout.LayoutParams
					(
						LayoutParams.WRAP_CONTENT, 
						LayoutParams.WRAP_CONTENT,
						_posX, 
						_posY
					)
				);
			}
			Button oButton_CalibrateMotorZ_Apply = new Button(MainActivity.this);
			oButton_CalibrateMotorZ_Apply.setTextSize(TypedValue.COMPLEX_UNIT_PX, m_iScaledTextSize_14);
			oButton_CalibrateMotorZ_Apply.setTypeface(m_DefaultTypeface);
			oButton_CalibrateMotorZ_Apply.setText(R.string.strSettingsWindow_Button_ApplyCalibrateZAxis);
			{
				int _sizeX = LayoutParams.WRAP_CONTENT;
				int _sizeY = (int)(40*m_fAppScreenDeviceScale + 0.5);
				oButton_CalibrateMotorZ_Apply.setLayoutParams
				(
					new LayoutParams
					(
						_sizeX, 
						_sizeY
					)
				);
			}
			oButton_CalibrateMotorZ_Apply.setFocusable(true);
			// Same clearing, parsing, storing and reformatting as the X Apply button, applied to
			// the Z fields.
			oButton_CalibrateMotorZ_Apply.setOnClickListener
			(
				new View.OnClickListener()
				{
					public void onClick(View v)
					{
						// Hide cursors
						m_SettingsWindow_EditText_MotorZ_StepsToMillimeters.setCursorVisible(false);
						m_SettingsWindow_EditText_MotorZ_Millimeters.setCursorVisible(false);

						// Close menus
						m_SettingsWindow_AbsoluteLayout_MenuChooseMotorX.setVisibility(View.INVISIBLE);
						m_SettingsWindow_AbsoluteLayout_MenuChooseMotorY.setVisibility(View.INVISIBLE);
						m_SettingsWindow_AbsoluteLayout_MenuChooseMotorZ.setVisibility(View.INVISIBLE);
						m_SettingsWindow_AbsoluteLayout_MenuChooseExecutionDisplayMode.setVisibility(View.INVISIBLE);
						m_SettingsWindow_AbsoluteLayout_MenuChooseExecutionDisplayModemm.setVisibility(View.INVISIBLE);

						m_SettingsWindow_PopupWindow.setFocusable(false);
						m_SettingsWindow_PopupWindow.update(m_SettingsWindow_PopupWindow_iPosX, m_SettingsWindow_PopupWindow_iPosY, m_SettingsWindow_PopupWindow_iWidth, m_SettingsWindow_PopupWindow_iHeight);

						/////////////////////////////
						// StepsToMillimeters
						String STR_SettingsWindow_EditText_MotorZ_StepsToMillimeters = m_SettingsWindow_EditText_MotorZ_StepsToMillimeters.getText().toString();
						// Formatted text (not being edited): remove group separators
						if(m_SettingsWindow_EditText_MotorZ_StepsToMillimeters.getCurrentTextColor() != Color.BLUE)
						{
							if(!m_bNumSeparator_LocaleUSFalse_LocaleESTrue)
							{
								STR_SettingsWindow_EditText_MotorZ_StepsToMillimeters = STR_SettingsWindow_EditText_MotorZ_StepsToMillimeters.replace(",", "");
							}
							else
							{
								STR_SettingsWindow_EditText_MotorZ_StepsToMillimeters = STR_SettingsWindow_EditText_MotorZ_StepsToMillimeters.replace(".", "").replace(",", ".");
							}
						}
						long l_SettingsWindow_StepsToMillimeters = 0;
						try
						{
							l_SettingsWindow_StepsToMillimeters = Long.parseLong
							(
								STR_SettingsWindow_EditText_MotorZ_StepsToMillimeters
							);
						}
						catch(Exception e)
						{
						}
						m_SettingsWindow_lMotorZ_StepsToMillimeters = l_SettingsWindow_StepsToMillimeters;
						try
						{
							if(!m_bNumSeparator_LocaleUSFalse_LocaleESTrue)
							{
								STR_SettingsWindow_EditText_MotorZ_StepsToMillimeters = String.format(Locale.US, "%,d", m_SettingsWindow_lMotorZ_StepsToMillimeters);
							}
							else
							{
								STR_SettingsWindow_EditText_MotorZ_StepsToMillimeters = String.format("%,d", m_SettingsWindow_lMotorZ_StepsToMillimeters);
							}
							m_SettingsWindow_EditText_MotorZ_StepsToMillimeters.setText(STR_SettingsWindow_EditText_MotorZ_StepsToMillimeters);
							m_SettingsWindow_EditText_MotorZ_StepsToMillimeters.setTextColor(Color.BLACK);	//Originary color
						}
						catch(Exception e)
						{}

						/////////////////////////////
						// Millimeters
						String STR_SettingsWindow_EditText_MotorZ_Millimeters = m_SettingsWindow_EditText_MotorZ_Millimeters.getText().toString();
						// Formatted text (not being edited): remove group separators
						if(m_SettingsWindow_EditText_MotorZ_Millimeters.getCurrentTextColor() != Color.BLUE)
						{
							if(!m_bNumSeparator_LocaleUSFalse_LocaleESTrue)
							{
								STR_SettingsWindow_EditText_MotorZ_Millimeters = STR_SettingsWindow_EditText_MotorZ_Millimeters.replace(",", "");
							}
							else
							{
								STR_SettingsWindow_EditText_MotorZ_Millimeters = STR_SettingsWindow_EditText_MotorZ_Millimeters.replace(".", "").replace(",", ".");
							}
						}
						float f_SettingsWindow_Millimeters = 0;
						try
						{
							f_SettingsWindow_Millimeters = Float.parseFloat
							(
								STR_SettingsWindow_EditText_MotorZ_Millimeters
							);
						}
						catch(Exception e)
						{
						}
						m_SettingsWindow_fMotorZ_Millimeters = f_SettingsWindow_Millimeters;
						try
						{
							if(!m_bNumSeparator_LocaleUSFalse_LocaleESTrue)
							{
								STR_SettingsWindow_EditText_MotorZ_Millimeters = String.format(Locale.US, "%,f", m_SettingsWindow_fMotorZ_Millimeters);
							}
							else
							{
								STR_SettingsWindow_EditText_MotorZ_Millimeters = String.format("%,f", m_SettingsWindow_fMotorZ_Millimeters);
							}
							m_SettingsWindow_EditText_MotorZ_Millimeters.setText(STR_SettingsWindow_EditText_MotorZ_Millimeters);
							m_SettingsWindow_EditText_MotorZ_Millimeters.setTextColor(Color.BLACK);	//Originary color
						}
						catch(Exception e)
						{}
					}
				}
			);
			TextView oTextView_CalibrateMotorZ_Label1 = new TextView(MainActivity.this);
			oTextView_CalibrateMotorZ_Label1.setText("  " + getString(R.string.strSettingsWindow_TextView_LabelCalibrateZAxis));
			oTextView_CalibrateMotorZ_Label1.setTextSize(TypedValue.COMPLEX_UNIT_PX, m_iScaledTextSize_14);
			oTextView_CalibrateMotorZ_Label1.setTypeface(m_DefaultTypeface);
			oTextView_CalibrateMotorZ_Label1.setLayoutParams
			(
				new LayoutParams
				(
					LayoutParams.WRAP_CONTENT, 
					LayoutParams.WRAP_CONTENT
				)
			);
			m_SettingsWindow_EditText_MotorZ_StepsToMillimeters = new EditText(MainActivity.this);
			m_SettingsWindow_EditText_MotorZ_StepsToMillimeters.setText(String.format(Locale.US, "%,d", 0));
			m_SettingsWindow_EditText_MotorZ_StepsToMillimeters.setTextSize(TypedValue.COMPLEX_UNIT_PX, m_iScaledTextSize_14);
			m_SettingsWindow_EditText_MotorZ_StepsToMillimeters.setTypeface(m_DefaultTypeface);
			m_SettingsWindow_EditText_MotorZ_StepsToMillimeters.setGravity(Gravity.RIGHT);
			m_SettingsWindow_EditText_MotorZ_StepsToMillimeters.setInputType(InputType.TYPE_CLASS_NUMBER);	
			{
				int _width = 100*m_iAppWindowWidth/800;
				m_SettingsWindow_EditText_MotorZ_StepsToMillimeters.setLayoutParams
				(
					new LayoutParams
					(
						_width, 
						LayoutParams.WRAP_CONTENT
					)
				);
			}
			try
			{
				String strText = "";
				if(!m_bNumSeparator_LocaleUSFalse_LocaleESTrue)
				{
					strText = String.format(Locale.US, "%,d", m_SettingsWindow_lMotorZ_StepsToMillimeters);
				}
				else
				{
					strText = String.format("%,d", m_SettingsWindow_lMotorZ_StepsToMillimeters);
				}
				m_SettingsWindow_EditText_MotorZ_StepsToMillimeters.setText(strText);
			}
			catch(Exception e)
			{}
			m_SettingsWindow_EditText_MotorZ_StepsToMillimeters.setOnClickListener
			(
				new View.OnClickListener()
				{
					public void onClick(View oEditText)
					{
						// Close menus
						m_SettingsWindow_AbsoluteLayout_MenuChooseMotorX.setVisibility(View.INVISIBLE);
						m_SettingsWindow_AbsoluteLayout_MenuChooseMotorY.setVisibility(View.INVISIBLE);
						m_SettingsWindow_AbsoluteLayout_MenuChooseMotorZ.setVisibility(View.INVISIBLE);
						m_SettingsWindow_AbsoluteLayout_MenuChooseExecutionDisplayMode.setVisibility(View.INVISIBLE);
						m_SettingsWindow_AbsoluteLayout_MenuChooseExecutionDisplayModemm.setVisibility(View.INVISIBLE);

						m_SettingsWindow_PopupWindow.setFocusable(true);
						m_SettingsWindow_PopupWindow.update(m_SettingsWindow_PopupWindow_iPosX, m_SettingsWindow_PopupWindow_iPosY, m_SettingsWindow_PopupWindow_iWidth, m_SettingsWindow_PopupWindow_iHeight);

						// Not yet being edited: show the plain number
						if(m_SettingsWindow_EditText_MotorZ_StepsToMillimeters.getCurrentTextColor() != Color.BLUE)
						{
							String strText = "";
							strText = String.format(Locale.US, "%d", m_SettingsWindow_lMotorZ_StepsToMillimeters);
							m_SettingsWindow_EditText_MotorZ_StepsToMillimeters.setText(strText);
							m_SettingsWindow_EditText_MotorZ_StepsToMillimeters.setTextColor(Color.BLUE);	//User editing color
						}
						// Show cursor and request focus
						m_SettingsWindow_EditText_MotorZ_StepsToMillimeters.setCursorVisible(true);
						m_SettingsWindow_EditText_MotorZ_StepsToMillimeters.requestFocus();
						m_ActivityUI.runOnUiThread
						(
							new Runnable()
							{

								@Override
								public void run()
								{
									m_SettingsWindow_EditText_MotorZ_StepsToMillimeters.requestFocus();
								}
							}
						);
					}
				}
			);
			m_SettingsWindow_EditText_MotorZ_StepsToMillimeters.setCursorVisible(false);
			TextView oTextView_CalibrateMotorZ_Label2 = new TextView(MainActivity.this);
			oTextView_CalibrateMotorZ_Label2.setText(R.string.strSettingsWindow_TextView_LabelStepsAre);
			oTextView_CalibrateMotorZ_Label2.setTextSize(TypedValue.COMPLEX_UNIT_PX, m_iScaledTextSize_14);
			oTextView_CalibrateMotorZ_Label2.setTypeface(m_DefaultTypeface);
			oTextView_CalibrateMotorZ_Label2.setLayoutParams
			(
				new LayoutParams
				(
					LayoutParams.WRAP_CONTENT, 
					LayoutParams.WRAP_CONTENT
				)
			);
			m_SettingsWindow_EditText_MotorZ_Millimeters = new EditText(MainActivity.this);
			m_SettingsWindow_EditText_MotorZ_Millimeters.setText(String.format(Locale.US, "%,d", 0));
			m_SettingsWindow_EditText_MotorZ_Millimeters.setTextSize(TypedValue.COMPLEX_UNIT_PX, m_iScaledTextSize_14);
			m_SettingsWindow_EditText_MotorZ_Millimeters.setTypeface(m_DefaultTypeface);
			m_SettingsWindow_EditText_MotorZ_Millimeters.setGravity(Gravity.RIGHT);
			m_SettingsWindow_EditText_MotorZ_Millimeters.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
			{
				int _width = 100*m_iAppWindowWidth/800;
				m_SettingsWindow_EditText_MotorZ_Millimeters.setLayoutParams
				(
					new LayoutParams
					(
						_width, 
						LayoutParams.WRAP_CONTENT
					)
				);
			}
			try
			{
				String strText = "";
				if(!m_bNumSeparator_LocaleUSFalse_LocaleESTrue)
				{
					strText = String.format(Locale.US, "%,f", m_SettingsWindow_fMotorZ_Millimeters);
				}
				else
				{
					strText = String.format("%,f", m_SettingsWindow_fMotorZ_Millimeters);
				}
				m_SettingsWindow_EditText_MotorZ_Millimeters.setText(strText);
			}
			catch(Exception e)
			{}
			m_SettingsWindow_EditText_MotorZ_Millimeters.setOnClickListener
			(
				new View.OnClickListener()
				{
					public void onClick(View oEditText)
					{
						// Close menus
						m_SettingsWindow_AbsoluteLayout_MenuChooseMotorX.setVisibility(View.INVISIBLE);
						m_SettingsWindow_AbsoluteLayout_MenuChooseMotorY.setVisibility(View.INVISIBLE);
						m_SettingsWindow_AbsoluteLayout_MenuChooseMotorZ.setVisibility(View.INVISIBLE);
						m_SettingsWindow_AbsoluteLayout_MenuChooseExecutionDisplayMode.setVisibility(View.INVISIBLE);
						m_SettingsWindow_AbsoluteLayout_MenuChooseExecutionDisplayModemm.setVisibility(View.INVISIBLE);

						m_SettingsWindow_PopupWindow.setFocusable(true);
						m_SettingsWindow_PopupWindow.update(m_SettingsWindow_PopupWindow_iPosX, m_SettingsWindow_PopupWindow_iPosY, m_SettingsWindow_PopupWindow_iWidth, m_SettingsWindow_PopupWindow_iHeight);

						// Not yet being edited: show the plain number
						if(m_SettingsWindow_EditText_MotorZ_Millimeters.getCurrentTextColor() != Color.BLUE)
						{
							String strText = "";
							strText = String.format(Locale.US, "%f", m_SettingsWindow_fMotorZ_Millimeters);
							m_SettingsWindow_EditText_MotorZ_Millimeters.setText(strText);
							m_SettingsWindow_EditText_MotorZ_Millimeters.setTextColor(Color.BLUE);	//User editing color
						}
						// Show cursor and request focus
						m_SettingsWindow_EditText_MotorZ_Millimeters.setCursorVisible(true);
						m_SettingsWindow_EditText_MotorZ_Millimeters.requestFocus();
						m_ActivityUI.runOnUiThread
						(
							new Runnable()
							{

								@Override
								public void run()
								{
									m_SettingsWindow_EditText_MotorZ_Millimeters.requestFocus();
								}
							}
						);
					}
				}
			);
			m_SettingsWindow_EditText_MotorZ_Millimeters.setCursorVisible(false);
			TextView oTextView_CalibrateMotorZ_Label3 = new TextView(MainActivity.this);
			oTextView_CalibrateMotorZ_Label3.setText(R.string.strSettingsWindow_TextView_LabelMillimeters);
			oTextView_CalibrateMotorZ_Label3.setTextSize(TypedValue.COMPLEX_UNIT_PX, m_iScaledTextSize_14);
			oTextView_CalibrateMotorZ_Label3.setTypeface(m_DefaultTypeface);
			oTextView_CalibrateMotorZ_Label3.setLayoutParams
			(
				new LayoutParams
				(
					LayoutParams.WRAP_CONTENT, 
					LayoutParams.WRAP_CONTENT
				)
			);
			oLinearLayout_CalibrateMotorZmm.addView(oButton_CalibrateMotorZ_Apply);
			oLinearLayout_CalibrateMotorZmm.addView(oTextView_CalibrateMotorZ_Label1);
			oLinearLayout_CalibrateMotorZmm.addView(m_SettingsWindow_EditText_MotorZ_StepsToMillimeters);
			oLinearLayout_CalibrateMotorZmm.addView(oTextView_CalibrateMotorZ_Label2);
			oLinearLayout_CalibrateMotorZmm.addView(m_SettingsWindow_EditText_MotorZ_Millimeters);
			oLinearLayout_CalibrateMotorZmm.addView(oTextView_CalibrateMotorZ_Label3);

			//////////////////////////////////////
			//// Mode coordinates. Radiobox
			final RadioGroup oRadioGroup_ModeStepsMillimetes = new RadioGroup(MainActivity.this);
			oRadioGroup_ModeStepsMillimetes.setOrientation(LinearLayout.HORIZONTAL);
			{
				int _posX = (int)( 10*m_fAppScreenDeviceScale + 0.5);
				int _posY = (int)(210*m_fAppScreenDeviceScale + 0.5);
				oRadioGroup_ModeStepsMillimetes.setLayoutParams
				(
					new AbsoluteLayout.LayoutParams
					(
						LayoutParams.WRAP_CONTENT, 
						LayoutParams.WRAP_CONTENT, 
						_posX, 
						_posY
					)
				);
			}
			TextView oTextView_LabelModeStepsMillimeters = new TextView(MainActivity.this);
			oTextView_LabelModeStepsMillimeters.setId(0);
			oTextView_LabelModeStepsMillimeters.setText(R.string.strSettingsWindow_TextView_LabelCoordinatesAreIn);
			oTextView_LabelModeStepsMillimeters.setTextSize(TypedValue.COMPLEX_UNIT_PX, m_iScaledTextSize_14);
			oTextView_LabelModeStepsMillimeters.setTypeface(m_DefaultTypeface);
			{
				int _paddingLeft = 0;
				int _paddingTop = 0;
				int _paddingRight = (int)(20*m_fAppScreenDeviceScale + 0.5);
				int _paddingBottom = 0;
				oTextView_LabelModeStepsMillimeters.setPadding(_paddingLeft, _paddingTop, _paddingRight, _paddingBottom);
			}
			oTextView_LabelModeStepsMillimeters.setLayoutParams
			(
				new LayoutParams
				(
					LayoutParams.WRAP_CONTENT, 
					LayoutParams.WRAP_CONTENT
				)
			);

			RadioButton oRadioButton_Steps = new RadioButton(MainActivity.this);
			// Ids 1 and 2 keep the buttons apart inside the RadioGroup, which tracks the checked
			// button by id. The label uses 0.
			oRadioButton_Steps.setId(1);
			oRadioButton_Steps.setText(R.string.strSettingsWindow_TextView_LabelSteps);
			oRadioButton_Steps.setTextSize(TypedValue.COMPLEX_UNIT_PX, m_iScaledTextSize_14);
			oRadioButton_Steps.setTypeface(m_DefaultTypeface);
			// Up to API 16, a RadioButton's left padding must also leave room for its circle.
			// Later versions add that room themselves, so only the right padding is set.
			if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN)
			{
				int _paddingLeft = (int)(30*m_fAppScreenDeviceScale + 0.5);
				int _paddingTop = 0;
				int _paddingRight = (int)(20*m_fAppScreenDeviceScale + 0.5);
				int _paddingBottom = 0;
				oRadioButton_Steps.setPadding(_paddingLeft, _paddingTop, _paddingRight, _paddingBottom);
			}
			else
			{
				int _paddingLeft = 0;
				int _paddingTop = 0;
				int _paddingRight = (int)(20*m_fAppScreenDeviceScale + 0.5);
				int _paddingBottom = 0;
				oRadioButton_Steps.setPadding(_paddingLeft, _paddingTop, _paddingRight, _paddingBottom);
			}
			// Only one button starts checked. After that, the RadioGroup keeps them exclusive.
			if(!m_SettingsWindow_bCoordinates_StepsFalse_MillimetersTrue)
			{
				oRadioButton_Steps.setChecked(true);
			}
			oRadioButton_Steps.setLayoutParams
			(
				new LayoutParams
				(
					LayoutParams.WRAP_CONTENT, 
					LayoutParams.WRAP_CONTENT
				)
			);
			oRadioButton_Steps.setOnClickListener
			(
				new View.OnClickListener()
				{
					public void onClick(View oRadioButton)
					{
						////////////////////////////
						// Adjust values
						m_SettingsWindow_bCoordinates_StepsFalse_MillimetersTrue = false;

						// Steps mode: the position fields take signed whole numbers.
						m_EditText_ValuePositionAbsolute_X.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
						m_EditText_ValuePositionAbsolute_Y.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
						m_EditText_ValuePositionAbsolute_Z.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
						m_TextView_LabelMeasure_X.setText(R.string.strTextView_LabelMeasure_steps);
						m_TextView_LabelMeasure_Y.setText(R.string.strTextView_LabelMeasure_steps);
						m_TextView_LabelMeasure_Z.setText(R.string.strTextView_LabelMeasure_steps);

						try
						{
							String strText = "";
							if(!m_bNumSeparator_LocaleUSFalse_LocaleESTrue)
							{
								// Positions are held in steps, so steps mode shows them unchanged,
								// only grouped.
								strText = String.format(Locale.US, "%,d", m_iMoveTo_PositionAbsolute_X);
								m_EditText_ValuePositionAbsolute_X.setText(strText);
								strText = String.format(Locale.US, "%,d", m_iMoveTo_PositionAbsolute_Y);
								m_EditText_ValuePositionAbsolute_Y.setText(strText);
								strText = String.format(Locale.US, "%,d", m_iMoveTo_PositionAbsolute_Z);
								m_EditText_ValuePositionAbsolute_Z.setText(strText);
							}
							else
							{
								strText = String.format("%,d", m_iMoveTo_PositionAbsolute_X);
								m_EditText_ValuePositionAbsolute_X.setText(strText);
								strText = String.format("%,d", m_iMoveTo_PositionAbsolute_Y);
								m_EditText_ValuePositionAbsolute_Y.setText(strText);
								strText = String.format("%,d", m_iMoveTo_PositionAbsolute_Z);
								m_EditText_ValuePositionAbsolute_Z.setText(strText);
							}
						}
						catch(Exception e)
						{}

						// Close menus
						m_SettingsWindow_AbsoluteLayout_MenuChooseMotorX.setVisibility(View.INVISIBLE);
						m_SettingsWindow_AbsoluteLayout_MenuChooseMotorY.setVisibility(View.INVISIBLE);
						m_SettingsWindow_AbsoluteLayout_MenuChooseMotorZ.setVisibility(View.INVISIBLE);
						m_SettingsWindow_AbsoluteLayout_MenuChooseExecutionDisplayMode.setVisibility(View.INVISIBLE);
						m_SettingsWindow_AbsoluteLayout_MenuChooseExecutionDisplayModemm.setVisibility(View.INVISIBLE);

						m_SettingsWindow_PopupWindow.setFocusable(false);
						m_SettingsWindow_PopupWindow.update(m_SettingsWindow_PopupWindow_iPosX, m_SettingsWindow_PopupWindow_iPosY, m_SettingsWindow_PopupWindow_iWidth, m_SettingsWindow_PopupWindow_iHeight);
					}
				}
			);

			RadioButton oRadioButton_Millimeters = new RadioButton(MainActivity.this);
			oRadioButton_Millimeters.setId(2);
			oRadioButton_Millimeters.setText(R.string.strSettingsWindow_TextView_LabelMillimeters);
			oRadioButton_Millimeters.setTextSize(TypedValue.COMPLEX_UNIT_PX, m_iScaledTextSize_14);
			oRadioButton_Millimeters.setTypeface(m_DefaultTypeface);
			if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN)
			{
				int _paddingLeft = (int)(30*m_fAppScreenDeviceScale + 0.5);
				int _paddingTop = 0;
				int _paddingRight = (int)(20*m_fAppScreenDeviceScale + 0.5);
				int _paddingBottom = 0;
				oRadioButton_Millimeters.setPadding(_paddingLeft, _paddingTop, _paddingRight, _paddingBottom);
			}
			else
			{
				int _paddingLeft = 0;
				int _paddingTop = 0;
				int _paddingRight = (int)(20*m_fAppScreenDeviceScale + 0.5);
				int _paddingBottom = 0;
				oRadioButton_Millimeters.setPadding(_paddingLeft, _paddingTop, _paddingRight, _paddingBottom);
			}
			if(m_SettingsWindow_bCoordinates_StepsFalse_MillimetersTrue)
			{
				oRadioButton_Millimeters.setChecked(true);
			}
			oRadioButton_Millimeters.setLayoutParams
			(
				new LayoutParams
				(
					LayoutParams.WRAP_CONTENT, 
					LayoutParams.WRAP_CONTENT
				)
			);
			oRadioButton_Millimeters.setOnClickListener
			(
				new View.OnClickListener()
				{
					public void onClick(View oRadioButton)
					{
						////////////////////////////////
						// Adjust values
						m_SettingsWindow_bCoordinates_StepsFalse_MillimetersTrue = true;

						// Millimetre mode: the position fields take signed decimals.
						m_EditText_ValuePositionAbsolute_X.setInputType
						(
							InputType.TYPE_CLASS_NUMBER | 
							InputType.TYPE_NUMBER_FLAG_SIGNED | 
							InputType.TYPE_NUMBER_FLAG_DECIMAL
						);
						m_EditText_ValuePositionAbsolute_Y.setInputType
						(
							InputType.TYPE_CLASS_NUMBER | 
							InputType.TYPE_NUMBER_FLAG_SIGNED | 
							InputType.TYPE_NUMBER_FLAG_DECIMAL
						);
						m_EditText_ValuePositionAbsolute_Z.setInputType
						(
							InputType.TYPE_CLASS_NUMBER | 
							InputType.TYPE_NUMBER_FLAG_SIGNED | 
							InputType.TYPE_NUMBER_FLAG_DECIMAL
						);
						m_TextView_LabelMeasure_X.setText(R.string.strTextView_LabelMeasure_mm);
						m_TextView_LabelMeasure_Y.setText(R.string.strTextView_LabelMeasure_mm);
						m_TextView_LabelMeasure_Z.setText(R.string.strTextView_LabelMeasure_mm);

						try
						{
							String strText = "";
							if(!m_bNumSeparator_LocaleUSFalse_LocaleESTrue)
							{
								// Converted from the step position and shown with four decimals,
								// e.g. "12.3456".
								float fMillimeters = (float)doConvertStepsToMillimeters_X(m_iMoveTo_PositionAbsolute_X);
								strText = String.format(Locale.US, "%,.4f", fMillimeters);
								m_EditText_ValuePositionAbsolute_X.setText(strText);
								fMillimeters = (float)doConvertStepsToMillimeters_Y(m_iMoveTo_PositionAbsolute_Y);
								strText = String.format(Locale.US, "%,.4f", fMillimeters);
								m_EditText_ValuePositionAbsolute_Y.setText(strText);
								fMillimeters = (float)doConvertStepsToMillimeters_Z(m_iMoveTo_PositionAbsolute_Z);
								strText = String.format(Locale.US, "%,.4f", fMillimeters);
								m_EditText_ValuePositionAbsolute_Z.setText(strText);
							}
							else
							{
								float fMillimeters = (float)doConvertStepsToMillimeters_X(m_iMoveTo_PositionAbsolute_X);
								strText = String.format("%,.4f", fMillimeters);
								m_EditText_ValuePositionAbsolute_X.setText(strText);
								fMillimeters = (float)doConvertStepsToMillimeters_Y(m_iMoveTo_PositionAbsolute_Y);
								strText = String.format("%,.4f", fMillimeters);
								m_EditText_ValuePositionAbsolute_Y.setText(strText);
								fMillimeters = (float)doConvertStepsToMillimeters_Z(m_iMoveTo_PositionAbsolute_Z);
								strText = String.format("%,.4f", fMillimeters);
								m_EditText_ValuePositionAbsolute_Z.setText(strText);
							}
						}
						catch(Exception e)
						{}

						// Only in mode 1 (coordinates) are the display variables refreshed after
						// switching to millimetres.
						if(m_SettingsWindow_iChooseExecutionDisplayMode == DISPLAY_MODE_COORDINATES)	// Display coordinates mode
						{
							putExecutionDisplayModeVars();
						}

						// Close menus
						m_SettingsWindow_AbsoluteLayout_MenuChooseMotorX.setVisibility(View.INVISIBLE);
						m_SettingsWindow_AbsoluteLayout_MenuChooseMotorY.setVisibility(View.INVISIBLE);
						m_SettingsWindow_AbsoluteLayout_MenuChooseMotorZ.setVisibility(View.INVISIBLE);
						m_SettingsWindow_AbsoluteLayout_MenuChooseExecutionDisplayMode.setVisibility(View.INVISIBLE);
						m_SettingsWindow_AbsoluteLayout_MenuChooseExecutionDisplayModemm.setVisibility(View.INVISIBLE);

						m_SettingsWindow_PopupWindow.setFocusable(false);
						m_SettingsWindow_PopupWindow.update(m_SettingsWindow_PopupWindow_iPosX, m_SettingsWindow_PopupWindow_iPosY, m_SettingsWindow_PopupWindow_iWidth, m_SettingsWindow_PopupWindow_iHeight);
					}
				}
			);
			oRadioGroup_ModeStepsMillimetes.addView(oTextView_LabelModeStepsMillimeters);
			oRadioGroup_ModeStepsMillimetes.addView(oRadioButton_Steps);
			oRadioGroup_ModeStepsMillimetes.addView(oRadioButton_Millimeters);

			m_SettingsWindow_CheckBox_ShowDebugInfo = new CheckBox(MainActivity.this);
			if(m_SettingsWindow_bShowDebugInfo)
				m_SettingsWindow_CheckBox_ShowDebugInfo.setChecked(true);
			m_SettingsWindow_CheckBox_ShowDebugInfo.setTextSize(TypedValue.COMPLEX_UNIT_PX, m_iScaledTextSize_14);
			m_SettingsWindow_CheckBox_ShowDebugInfo.setTypeface(m_DefaultTypeface);
			m_SettingsWindow_CheckBox_ShowDebugInfo.setText(R.string.strSettingsWindow_CheckBox_LabelShowDebugInfo);
			{
				int _posX = (int)(500*m_fAppScreenDeviceScale + 0.5);
				int _posY = (int)(210*m_fAppScreenDeviceScale + 0.5);
				m_SettingsWindow_CheckBox_ShowDebugInfo.setLayoutParams
				(
					new AbsoluteLayout.LayoutParams
					(
						LayoutParams.WRAP_CONTENT, 
						LayoutParams.WRAP_CONTENT,
						_posX, 
						_posY
					)
				);
			}
			m_SettingsWindow_CheckBox_ShowDebugInfo.setOnClickListener
			(
				new View.OnClickListener()
				{
					public void onClick(View v)
					{
						// Stored on every click. This option has no Apply step.
						m_SettingsWindow_bShowDebugInfo = m_SettingsWindow_CheckBox_ShowDebugInfo.isChecked();

						// Close menus
						m_SettingsWindow_AbsoluteLayout_MenuChooseMotorX.setVisibility(View.INVISIBLE);
						m_SettingsWindow_AbsoluteLayout_MenuChooseMotorY.setVisibility(View.INVISIBLE);
						m_SettingsWindow_AbsoluteLayout_MenuChooseMotorZ.setVisibility(View.INVISIBLE);
						m_SettingsWindow_AbsoluteLayout_MenuChooseExecutionDisplayMode.setVisibility(View.INVISIBLE);
						m_SettingsWindow_AbsoluteLayout_MenuChooseExecutionDisplayModemm.setVisibility(View.INVISIBLE);

						m_SettingsWindow_PopupWindow.setFocusable(false);
						m_SettingsWindow_PopupWindow.update(m_SettingsWindow_PopupWindow_iPosX, m_SettingsWindow_PopupWindow_iPosY, m_SettingsWindow_PopupWindow_iWidth, m_SettingsWindow_PopupWindow_iHeight);
					}
				}
			);

			LinearLayout oLinearLayout_MillisecondsSlowDownStepperMotors = new LinearLayout(MainActivity.this);
			oLinearLayout_MillisecondsSlowDownStepperMotors.setOrientation(LinearLayout.HORIZONTAL);
			{
				int _posX = (int)( 10*m_fAppScreenDeviceScale + 0.5);
				int _posY = (int)(235*m_fAppScreenDeviceScale + 0.5);
				oLinearLayout_MillisecondsSlowDownStepperMotors.setLayoutParams
				(
					new AbsoluteLayout.LayoutParams
					(
						LayoutParams.WRAP_CONTENT, 
						LayoutParams.WRAP_CONTENT,
						_posX, 
						_posY
					)
				);
			}
			TextView oTextView_LabelMillisecondsSlowDownStepperMotors = new TextView(MainActivity.this);
			oTextView_LabelMillisecondsSlowDownStepperMotors.setId(0);
			oTextView_LabelMillisecondsSlowDownStepperMotors.setText(R.string.strSettingsWindow_TextView_LabelMillisecondsSlowDownStepperMotors);
			oTextView_LabelMillisecondsSlowDownStepperMotors.setTextSize(TypedValue.COMPLEX_UNIT_PX, m_iScaledTextSize_14);
			oTextView_LabelMillisecondsSlowDownStepperMotors.setTypeface(m_DefaultTypeface);
			oTextView_LabelMillisecondsSlowDownStepperMotors.setLayoutParams
			(
				new LayoutParams
				(
					LayoutParams.WRAP_CONTENT, 
					LayoutParams.WRAP_CONTENT
				)
			);
			m_SettingsWindow_EditText_MillisecondsSlowDownStepperMotors = new EditText(MainActivity.this);
			m_SettingsWindow_EditText_MillisecondsSlowDownStepperMotors.setId(1);
			m_SettingsWindow_EditText_MillisecondsSlowDownStepperMotors.setText(String.format(Locale.US, "%,d", 0));
			m_SettingsWindow_EditText_MillisecondsSlowDownStepperMotors.setTextSize(TypedValue.COMPLEX_UNIT_PX, m_iScaledTextSize_14);
			m_SettingsWindow_EditText_MillisecondsSlowDownStepperMotors.setTypeface(m_DefaultTypeface);
			m_SettingsWindow_EditText_MillisecondsSlowDownStepperMotors.setGravity(Gravity.RIGHT);
			m_SettingsWindow_EditText_MillisecondsSlowDownStepperMotors.setInputType(InputType.TYPE_CLASS_NUMBER);	
			{
				// Fixed at 100 scaled units, unlike the calibration fields, which take an eighth
				// of the window width.
				int _width = (int)(100*m_fAppScreenDeviceScale + 0.5);
				m_SettingsWindow_EditText_MillisecondsSlowDownStepperMotors.setLayoutParams
				(
					new LayoutParams
					(
						_width, 
						LayoutParams.WRAP_CONTENT
					)
				);
			}
			try
			{
				String strText = "";
				if(!m_bNumSeparator_LocaleUSFalse_LocaleESTrue)
				{
					strText = String.format(Locale.US, "%,d", m_SettingsWindow_lMillisecondsSlowDownStepperMotors);
				}
				else
				{
					strText = String.format("%,d", m_SettingsWindow_lMillisecondsSlowDownStepperMotors);
				}
				m_SettingsWindow_EditText_MillisecondsSlowDownStepperMotors.setText(strText);
			}
			catch(Exception e)
			{}
			m_SettingsWindow_EditText_MillisecondsSlowDownStepperMotors.setOnClickListener
			(
				new View.OnClickListener()
				{
					public void onClick(View vView)
					{
						// Close menus
						m_SettingsWindow_AbsoluteLayout_MenuChooseMotorX.setVisibility(View.INVISIBLE);
						m_SettingsWindow_AbsoluteLayout_MenuChooseMotorY.setVisibility(View.INVISIBLE);
						m_SettingsWindow_AbsoluteLayout_MenuChooseMotorZ.setVisibility(View.INVISIBLE);
						m_SettingsWindow_AbsoluteLayout_MenuChooseExecutionDisplayMode.setVisibility(View.INVISIBLE);
						m_SettingsWindow_AbsoluteLayout_MenuChooseExecutionDisplayModemm.setVisibility(View.INVISIBLE);

						m_SettingsWindow_PopupWindow.setFocusable(true);
						m_SettingsWindow_PopupWindow.update(m_SettingsWindow_PopupWindow_iPosX, m_SettingsWindow_PopupWindow_iPosY, m_SettingsWindow_PopupWindow_iWidth, m_SettingsWindow_PopupWindow_iHeight);

						// Not yet being edited: show the plain number
						if(m_SettingsWindow_EditText_MillisecondsSlowDownStepperMotors.getCurrentTextColor() != Color.BLUE)
						{
							String strText = "";
							strText = String.format(Locale.US, "%d", m_SettingsWindow_lMillisecondsSlowDownStepperMotors);
							m_SettingsWindow_EditText_MillisecondsSlowDownStepperMotors.setText(strText);
							m_SettingsWindow_EditText_MillisecondsSlowDownStepperMotors.setTextColor(Color.BLUE);	//User editing color
						}
						// Show cursor and request focus
						m_SettingsWindow_EditText_MillisecondsSlowDownStepperMotors.setCursorVisible(true);
						m_SettingsWindow_EditText_MillisecondsSlowDownStepperMotors.requestFocus();
						m_ActivityUI.runOnUiThread
						(
							new Runnable()
							{

								@Override
								public void run()
								{
									m_SettingsWindow_EditText_MillisecondsSlowDownStepperMotors.requestFocus();
								}
							}
						);
					}
				}
			);
			m_SettingsWindow_EditText_MillisecondsSlowDownStepperMotors.setCursorVisible(false);

			Button oButton_MillisecondsSlowDownStepperMotors_Apply = new Button(MainActivity.this);
			oButton_MillisecondsSlowDownStepperMotors_Apply.setTextSize(TypedValue.COMPLEX_UNIT_PX, m_iScaledTextSize_14);
			oButton_MillisecondsSlowDownStepperMotors_Apply.setTypeface(m_DefaultTypeface);
			oButton_MillisecondsSlowDownStepperMotors_Apply.setText(R.string.strSettingsWindow_Button_ApplyMillisecondsSlowDownStepperMotors);
			{
				int _sizeX = LayoutParams.WRAP_CONTENT;
				int _sizeY = (int)(40*m_fAppScreenDeviceScale + 0.5);
				oButton_MillisecondsSlowDownStepperMotors_Apply.setLayoutParams
				(
					new LayoutParams
					(
						_sizeX, 
						_sizeY
					)
				);
			}
			oButton_MillisecondsSlowDownStepperMotors_Apply.setFocusable(true);
			oButton_MillisecondsSlowDownStepperMotors_Apply.setOnClickListener
			(
				new View.OnClickListener()
				{
					public void onClick(View v)
					{
						// Close menus
						m_SettingsWindow_AbsoluteLayout_MenuChooseMotorX.setVisibility(View.INVISIBLE);
						m_SettingsWindow_AbsoluteLayout_MenuChooseMotorY.setVisibility(View.INVISIBLE);
						m_SettingsWindow_AbsoluteLayout_MenuChooseMotorZ.setVisibility(View.INVISIBLE);
						m_SettingsWindow_AbsoluteLayout_MenuChooseExecutionDisplayMode.setVisibility(View.INVISIBLE);
						m_SettingsWindow_AbsoluteLayout_MenuChooseExecutionDisplayModemm.setVisibility(View.INVISIBLE);

						m_SettingsWindow_PopupWindow.setFocusable(false);
						m_SettingsWindow_PopupWindow.update(m_SettingsWindow_PopupWindow_iPosX, m_SettingsWindow_PopupWindow_iPosY, m_SettingsWindow_PopupWindow_iWidth, m_SettingsWindow_PopupWindow_iHeight);

						/////////////////////////////
						// Milliseconds slow down stepper motors
						String STR_SettingsWindow_EditText_MillisecondsSlowDownStepperMotors = m_SettingsWindow_EditText_MillisecondsSlowDownStepperMotors.getText().toString();
						// Formatted text (not being edited): remove group separators
						if(m_SettingsWindow_EditText_MillisecondsSlowDownStepperMotors.getCurrentTextColor() != Color.BLUE)
						{
							if(!m_bNumSeparator_LocaleUSFalse_LocaleESTrue)
							{
								STR_SettingsWindow_EditText_MillisecondsSlowDownStepperMotors = STR_SettingsWindow_EditText_MillisecondsSlowDownStepperMotors.replace(",", "");
							}
							else
							{
								STR_SettingsWindow_EditText_MillisecondsSlowDownStepperMotors = STR_SettingsWindow_EditText_MillisecondsSlowDownStepperMotors.replace(".", "").replace(",", ".");
							}
						}
						long l_SettingsWindow_MillisecondsSlowDownStepperMotors = 0;
						try
						{
							l_SettingsWindow_MillisecondsSlowDownStepperMotors = Long.parseLong
							(
								STR_SettingsWindow_EditText_MillisecondsSlowDownStepperMotors
							);
						}
						catch(Exception e)
						{
						}
						// Stored even when parsing failed, so invalid text sets the delay to 0.
						m_SettingsWindow_lMillisecondsSlowDownStepperMotors = l_SettingsWindow_MillisecondsSlowDownStepperMotors;
						try
						{
							if(!m_bNumSeparator_LocaleUSFalse_LocaleESTrue)
							{
								STR_SettingsWindow_EditText_MillisecondsSlowDownStepperMotors = String.format(Locale.US, "%,d", m_SettingsWindow_lMillisecondsSlowDownStepperMotors);
							}
							else
							{
								STR_SettingsWindow_EditText_MillisecondsSlowDownStepperMotors = String.format("%,d", m_SettingsWindow_lMillisecondsSlowDownStepperMotors);
							}
							m_SettingsWindow_EditText_MillisecondsSlowDownStepperMotors.setText(STR_SettingsWindow_EditText_MillisecondsSlowDownStepperMotors);
							m_SettingsWindow_EditText_MillisecondsSlowDownStepperMotors.setTextColor(Color.BLACK);	//Originary color
						}
						catch(Exception e)
						{}
					}
				}
			);

			oLinearLayout_MillisecondsSlowDownStepperMotors.addView(oTextView_LabelMillisecondsSlowDownStepperMotors);
			oLinearLayout_MillisecondsSlowDownStepperMotors.addView(m_SettingsWindow_EditText_MillisecondsSlowDownStepperMotors);
			oLinearLayout_MillisecondsSlowDownStepperMotors.addView(oButton_MillisecondsSlowDownStepperMotors_Apply);

			m_SettingsWindow_TextView_LabelExecutionDisplayMode = new TextView(MainActivity.this);
			m_SettingsWindow_TextView_LabelExecutionDisplayMode.setText(R.string.strSettingsWindow_TextView_LabelExecutionDisplayMode);
			m_SettingsWindow_TextView_LabelExecutionDisplayMode.setGravity(Gravity.LEFT);
			m_SettingsWindow_TextView_LabelExecutionDisplayMode.setTextSize(TypedValue.COMPLEX_UNIT_PX, m_iScaledTextSize_14);
			m_SettingsWindow_TextView_LabelExecutionDisplayMode.setTypeface(m_DefaultTypeface);
			{
				int _posX = (int)( 10*m_fAppScreenDeviceScale + 0.5);
				int _posY = (int)(283*m_fAppScreenDeviceScale + 0.5);
				m_SettingsWindow_TextView_LabelExecutionDisplayMode.setLayoutParams
				(
					new AbsoluteLayout.LayoutParams
					(
						LayoutParams.WRAP_CONTENT, 
						LayoutParams.WRAP_CONTENT,
						_posX, 
						_posY
					)
				);
			}

			TextView oTextViewMenuExecutionDisplayMode = new TextView(MainActivity.this);
			oTextViewMenuExecutionDisplayMode.setBackgroundColor(Color.BLACK);
			{
				int _sizeX = (int)(132*m_fAppScreenDeviceScale + 0.5);
				int _sizeY = (int)( 38*m_fAppScreenDeviceScale + 0.5);
				int _posX = (int)(239*m_fAppScreenDeviceScale + 0.5);
				int _posY = (int)(274*m_fAppScreenDeviceScale + 0.5);
				oTextViewMenuExecutionDisplayMode.setLayoutParams
				(
					new AbsoluteLayout.LayoutParams
					(
						_sizeX, 
						_sizeY,
						_posX, 
						_posY
					)
				);
			}

			ImageView oImageViewMenuExecutionDisplayMode = new ImageView(MainActivity.this);
			oImageViewMenuExecutionDisplayMode.setImageResource(R.drawable.ic_menu_down);
			{
				int _sizeX = (int)(30*m_fAppScreenDeviceScale + 0.5);
				int _sizeY = (int)(36*m_fAppScreenDeviceScale + 0.5);
				int _posX = (int)(340*m_fAppScreenDeviceScale + 0.5);
				int _posY = (int)(275*m_fAppScreenDeviceScale + 0.5); 
				oImageViewMenuExecutionDisplayMode.setLayoutParams
				(
					new AbsoluteLayout.LayoutParams
					(
						_sizeX, 
						_sizeY,
						_posX, 
						_posY
					)
				);
			}

			m_SettingsWindow_TextView_ChooseExecutionDisplayMode = new TextView(MainActivity.this);
			// Index 0 to 3 selects the Always, Coordinates, Command and Never labels. Any other
			// value is reset to 0.
			switch(m_SettingsWindow_iChooseExecutionDisplayMode)
			{
				case DISPLAY_MODE_ALWAYS:
					m_SettingsWindow_TextView_ChooseExecutionDisplayMode.setText(R.string.strSettingsWindow_TextView_MenuDisplayAlways);
					break;
				case DISPLAY_MODE_COORDINATES:
					m_SettingsWindow_TextView_ChooseExecutionDisplayMode.setText(R.string.strSettingsWindow_TextView_MenuDisplayCoordinates);
					break;
				case DISPLAY_MODE_COMMAND:
					m_SettingsWindow_TextView_ChooseExecutionDisplayMode.setText(R.string.strSettingsWindow_TextView_MenuDisplayCommand);
					break;
				case DISPLAY_MODE_NEVER:
					m_SettingsWindow_TextView_ChooseExecutionDisplayMode.setText(R.string.strSettingsWindow_TextView_MenuDisplayNever);
					break;
				default:
					m_SettingsWindow_iChooseExecutionDisplayMode = DISPLAY_MODE_ALWAYS;
					m_SettingsWindow_TextView_ChooseExecutionDisplayMode.setText(R.string.strSettingsWindow_TextView_MenuDisplayAlways);
					break;
			}
			m_SettingsWindow_TextView_ChooseExecutionDisplayMode.setTextSize(TypedValue.COMPLEX_UNIT_PX, m_iScaledTextSize_14);
			m_SettingsWindow_TextView_ChooseExecutionDisplayMode.setTypeface(m_DefaultTypeface);
			{
				int _paddingLeft = (int)( 8*m_fAppScreenDeviceScale + 0.5);
				int _paddingTop = (int)( 8*m_fAppScreenDeviceScale + 0.5);
				int _paddingRight = (int)( 8*m_fAppScreenDeviceScale + 0.5);
				int _paddingBottom = (int)( 8*m_fAppScreenDeviceScale + 0.5);
				m_SettingsWindow_TextView_ChooseExecutionDisplayMode.setPadding(_paddingLeft, _paddingTop, _paddingRight, _paddingBottom);
			}
			m_SettingsWindow_TextView_ChooseExecutionDisplayMode.setBackgroundColor(Color.WHITE);
			{
				int _sizeX = (int)(130*m_fAppScreenDeviceScale + 0.5);
				int _sizeY = (int)( 36*m_fAppScreenDeviceScale + 0.5);
				int _posX = (int)(240*m_fAppScreenDeviceScale + 0.5);
				int _posY = (int)(275*m_fAppScreenDeviceScale + 0.5); 
				m_SettingsWindow_TextView_ChooseExecutionDisplayMode.setLayoutParams
				(
					new AbsoluteLayout.LayoutParams
					(
						_sizeX, 
						_sizeY,
						_posX, 
						_posY
					)
				);
			}
			m_SettingsWindow_TextView_ChooseExecutionDisplayMode.setOnClickListener
			(
				new View.OnClickListener()
				{
					public void onClick(View v)
					{
						if(m_SettingsWindow_AbsoluteLayout_MenuChooseExecutionDisplayMode.isShown())
							m_SettingsWindow_AbsoluteLayout_MenuChooseExecutionDisplayMode.setVisibility(View.INVISIBLE);
						else
						{
							m_SettingsWindow_AbsoluteLayout_MenuChooseExecutionDisplayMode.setVisibility(View.VISIBLE);

							// Close other menus
							m_SettingsWindow_AbsoluteLayout_MenuChooseMotorZ.setVisibility(View.INVISIBLE);
							m_SettingsWindow_AbsoluteLayout_MenuChooseMotorX.setVisibility(View.INVISIBLE);
							m_SettingsWindow_AbsoluteLayout_MenuChooseMotorY.setVisibility(View.INVISIBLE);
							m_SettingsWindow_AbsoluteLayout_MenuChooseExecutionDisplayModemm.setVisibility(View.INVISIBLE);
						}
						m_SettingsWindow_PopupWindow.setFocusable(false);
						m_SettingsWindow_PopupWindow.update(m_SettingsWindow_PopupWindow_iPosX, m_SettingsWindow_PopupWindow_iPosY, m_SettingsWindow_PopupWindow_iWidth, m_SettingsWindow_PopupWindow_iHeight);
					}
				}
			);

			m_SettingsWindow_AbsoluteLayout_MenuChooseExecutionDisplayMode = new AbsoluteLayout(MainActivity.this);
			m_SettingsWindow_AbsoluteLayout_MenuChooseExecutionDisplayMode.setBackgroundColor(Color.BLACK);
			m_SettingsWindow_AbsoluteLayout_MenuChooseExecutionDisplayMode.setVisibility(View.INVISIBLE);
			{
				int _sizeX = (int)(132*m_fAppScreenDeviceScale + 0.5);
				int _sizeY = (int)(149*m_fAppScreenDeviceScale + 0.5);
				int _posX = (int)(239*m_fAppScreenDeviceScale + 0.5);
				// This menu opens upward: 125 + 149 = 274, the top of its frame.
				int _posY = (int)(125*m_fAppScreenDeviceScale + 0.5); 
				m_SettingsWindow_AbsoluteLayout_MenuChooseExecutionDisplayMode.setLayoutParams
				(
					new AbsoluteLayout.LayoutParams
					(
						_sizeX, 
						_sizeY,
						_posX, 
						_posY
					)
				);
			}

			View.OnClickListener oMenuExecutionDisplayModeOnClickListener = new View.OnClickListener()
			{
				public void onClick(final View oView)
				{
					// The test uses the mode from before this click. It therefore runs whenever
					// the previous mode was 3, including when 3 is chosen again.
					if(m_SettingsWindow_iChooseExecutionDisplayMode == DISPLAY_MODE_NEVER)	// Display mode "never"
					{
						modeCommandDisplayCoord();

						// Highlight the next program line
						if(m_ProgramArrayInteger_Length > 0)
						{
							// Entry PositionOld + 3 must lie inside the used part of the buffer.
							if((m_ProgramArrayInteger_PositionOld + 3) < m_ProgramArrayInteger_Length)
							{
								int iNextLineRun = m_ProgramArrayInteger_Buffer[m_ProgramArrayInteger_PositionOld + 3];
								// The entry packs two values: value / 0x100 is the start and value
								// % 0x100 is the width, so the width stays below 256. Example:
								// 0x1234 gives start 0x12 (18) and width 0x34 (52).
								int iNextLineRunIni   = iNextLineRun / 0x100;
								int iNextLineRunWidth = iNextLineRun % 0x100;

								runProgram_HighlightNextInstruction(iNextLineRunIni, iNextLineRunWidth);
							}
						}
					}

					oView.setBackgroundColor(Color.YELLOW);

					switch(oView.getId())
					{
						case 0:
							m_SettingsWindow_AbsoluteLayout_MenuChooseExecutionDisplayMode.findViewById(1).setBackgroundColor(Color.argb(255, 238, 238, 238));
							m_SettingsWindow_AbsoluteLayout_MenuChooseExecutionDisplayMode.findViewById(2).setBackgroundColor(Color.argb(255, 238, 238, 238));
							m_SettingsWindow_AbsoluteLayout_MenuChooseExecutionDisplayMode.findViewById(3).setBackgroundColor(Color.argb(255, 238, 238, 238));

							m_SettingsWindow_TextView_ChooseExecutionDisplayMode.setText(R.string.strSettingsWindow_TextView_MenuDisplayAlways);
							m_SettingsWindow_iChooseExecutionDisplayMode = DISPLAY_MODE_ALWAYS;
							// Disable the millimeters display menu
							m_SettingsWindow_TextView_LabelExecutionDisplayModemm.setEnabled(false);
							// Disabled look: grey frame and arrow at alpha 100 of 255. Case 1
							// restores black and 255.
							m_SettingsWindow_TextView_MenuExecutionDisplayModemm.setBackgroundColor(0xFFDDDDDD);
							m_SettingsWindow_ImageView_MenuExecutionDisplayModemm.setAlpha(100);
							m_SettingsWindow_TextView_ChooseExecutionDisplayModemm.setEnabled(false);
							break;
						case 1:
							m_SettingsWindow_AbsoluteLayout_MenuChooseExecutionDisplayMode.findViewById(0).setBackgroundColor(Color.argb(255, 238, 238, 238));
							m_SettingsWindow_AbsoluteLayout_MenuChooseExecutionDisplayMode.findViewById(2).setBackgroundColor(Color.argb(255, 238, 238, 238));
							m_SettingsWindow_AbsoluteLayout_MenuChooseExecutionDisplayMode.findViewById(3).setBackgroundColor(Color.argb(255, 238, 238, 238));

							m_SettingsWindow_TextView_ChooseExecutionDisplayMode.setText(R.string.strSettingsWindow_TextView_MenuDisplayCoordinates);
							m_SettingsWindow_iChooseExecutionDisplayMode = DISPLAY_MODE_COORDINATES;
							// Enable the millimeters display menu
							m_SettingsWindow_TextView_LabelExecutionDisplayModemm.setEnabled(true);
							m_SettingsWindow_TextView_MenuExecutionDisplayModemm.setBackgroundColor(Color.BLACK);
							m_SettingsWindow_ImageView_MenuExecutionDisplayModemm.setAlpha(255);
							m_SettingsWindow_TextView_ChooseExecutionDisplayModemm.setEnabled(true);

							putExecutionDisplayModeVars();
							break;
						case 2:
							m_SettingsWindow_AbsoluteLayout_MenuChooseExecutionDisplayMode.findViewById(0).setBackgroundColor(Color.argb(255, 238, 238, 238));
							m_SettingsWindow_AbsoluteLayout_MenuChooseExecutionDisplayMode.findViewById(1).setBackgroundColor(Color.argb(255, 238, 238, 238));
							m_SettingsWindow_AbsoluteLayout_MenuChooseExecutionDisplayMode.findViewById(3).setBackgroundColor(Color.argb(255, 238, 238, 238));

							m_SettingsWindow_TextView_ChooseExecutionDisplayMode.setText(R.string.strSettingsWindow_TextView_MenuDisplayCommand);
							m_SettingsWindow_iChooseExecutionDisplayMode = DISPLAY_MODE_COMMAND;
							// Disable the millimeters display menu
							m_SettingsWindow_TextView_LabelExecutionDisplayModemm.setEnabled(false);
							m_SettingsWindow_TextView_MenuExecutionDisplayModemm.setBackgroundColor(0xFFDDDDDD);
							m_SettingsWindow_ImageView_MenuExecutionDisplayModemm.setAlpha(100);
							m_SettingsWindow_TextView_ChooseExecutionDisplayModemm.setEnabled(false);
							break;
						case 3:
							m_SettingsWindow_AbsoluteLayout_MenuChooseExecutionDisplayMode.findViewById(0).setBackgroundColor(Color.argb(255, 238, 238, 238));
							m_SettingsWindow_AbsoluteLayout_MenuChooseExecutionDisplayMode.findViewById(1).setBackgroundColor(Color.argb(255, 238, 238, 238));
							m_SettingsWindow_AbsoluteLayout_MenuChooseExecutionDisplayMode.findViewById(2).setBackgroundColor(Color.argb(255, 238, 238, 238));

							m_SettingsWindow_TextView_ChooseExecutionDisplayMode.setText(R.string.strSettingsWindow_TextView_MenuDisplayNever);
							m_SettingsWindow_iChooseExecutionDisplayMode = DISPLAY_MODE_NEVER;
							// Disable the millimeters display menu
							m_SettingsWindow_TextView_LabelExecutionDisplayModemm.setEnabled(false);
							m_SettingsWindow_TextView_MenuExecutionDisplayModemm.setBackgroundColor(0xFFDDDDDD);
							m_SettingsWindow_ImageView_MenuExecutionDisplayModemm.setAlpha(100);
							m_SettingsWindow_TextView_ChooseExecutionDisplayModemm.setEnabled(false);
							break;
						default:
							break;
					}

					m_SettingsWindow_PopupWindow.setFocusable(false);
					m_SettingsWindow_PopupWindow.update(m_SettingsWindow_PopupWindow_iPosX, m_SettingsWindow_PopupWindow_iPosY, m_SettingsWindow_PopupWindow_iWidth, m_SettingsWindow_PopupWindow_iHeight);

					oView.post
					(
						new Runnable()
						{
							public void run()
							{
								try
								{
									Thread.sleep(500);
								}
								catch(InterruptedException e)
								{
								}
								finally
								{
									// Close menu
									m_SettingsWindow_AbsoluteLayout_MenuChooseExecutionDisplayMode.setVisibility(View.INVISIBLE);
								}
							}
						}
					);
				}
			};
			{
				TextView oTextViewMenuExecutionDisplayMode_0 = new TextView(MainActivity.this);

				oTextViewMenuExecutionDisplayMode_0.setId(0);
				oTextViewMenuExecutionDisplayMode_0.setOnClickListener(oMenuExecutionDisplayModeOnClickListener);
				{
					int _paddingLeft = (int)( 8*m_fAppScreenDeviceScale + 0.5);
					int _paddingTop = (int)( 8*m_fAppScreenDeviceScale + 0.5);
					int _paddingRight = (int)( 8*m_fAppScreenDeviceScale + 0.5);
					int _paddingBottom = (int)( 8*m_fAppScreenDeviceScale + 0.5);
					oTextViewMenuExecutionDisplayMode_0.setPadding(_paddingLeft, _paddingTop, _paddingRight, _paddingBottom);
				}
				oTextViewMenuExecutionDisplayMode_0.setTextSize(TypedValue.COMPLEX_UNIT_PX, m_iScaledTextSize_14);
				oTextViewMenuExecutionDisplayMode_0.setTypeface(m_DefaultTypeface);
				oTextViewMenuExecutionDisplayMode_0.setText(R.string.strSettingsWindow_TextView_MenuDisplayAlways);
				if(m_SettingsWindow_iChooseExecutionDisplayMode == DISPLAY_MODE_ALWAYS)
					oTextViewMenuExecutionDisplayMode_0.setBackgroundColor(Color.YELLOW);
				else
					oTextViewMenuExecutionDisplayMode_0.setBackgroundColor(Color.argb(255, 238, 238, 238));
				{
					int _sizeX = (int)(130*m_fAppScreenDeviceScale + 0.5);
					int _sizeY = (int)( 36*m_fAppScreenDeviceScale + 0.5);
					int _posX = (int)(  1*m_fAppScreenDeviceScale + 0.5);
					int _posY = (int)(  1*m_fAppScreenDeviceScale + 0.5);
					oTextViewMenuExecutionDisplayMode_0.setLayoutParams
					(
						new AbsoluteLayout.LayoutParams
						(
							_sizeX, 
							_sizeY,
							_posX, 
							_posY
						)
					);
				}
				TextView oTextViewMenuExecutionDisplayMode_1 = new TextView(MainActivity.this);

				oTextViewMenuExecutionDisplayMode_1.setId(1);
				oTextViewMenuExecutionDisplayMode_1.setOnClickListener(oMenuExecutionDisplayModeOnClickListener);
				{
					int _paddingLeft = (int)( 8*m_fAppScreenDeviceScale + 0.5);
					int _paddingTop = (int)( 8*m_fAppScreenDeviceScale + 0.5);
					int _paddingRight = (int)( 8*m_fAppScreenDeviceScale + 0.5);
					int _paddingBottom = (int)( 8*m_fAppScreenDeviceScale + 0.5);
					oTextViewMenuExecutionDisplayMode_1.setPadding(_paddingLeft, _paddingTop, _paddingRight, _paddingBottom);
				}
				oTextViewMenuExecutionDisplayMode_1.setTextSize(TypedValue.COMPLEX_UNIT_PX, m_iScaledTextSize_14);
				oTextViewMenuExecutionDisplayMode_1.setTypeface(m_DefaultTypeface);
				oTextViewMenuExecutionDisplayMode_1.setText(R.string.strSettingsWindow_TextView_MenuDisplayCoordinates);
				if(m_SettingsWindow_iChooseExecutionDisplayMode == DISPLAY_MODE_COORDINATES)
					oTextViewMenuExecutionDisplayMode_1.setBackgroundColor(Color.YELLOW);
				else
					oTextViewMenuExecutionDisplayMode_1.setBackgroundColor(Color.argb(255, 238, 238, 238));
				{
					int _sizeX = (int)(130*m_fAppScreenDeviceScale + 0.5);
					int _sizeY = (int)( 36*m_fAppScreenDeviceScale + 0.5);
					int _posX = (int)(  1*m_fAppScreenDeviceScale + 0.5);
					int _posY = (int)( 38*m_fAppScreenDeviceScale + 0.5);
					oTextViewMenuExecutionDisplayMode_1.setLayoutParams
					(
						new AbsoluteLayout.LayoutParams
						(
							_sizeX, 
							_sizeY,
							_posX, 
							_posY
						)
					);
				}

				TextView oTextViewMenuExecutionDisplayMode_2 = new TextView(MainActivity.this);

				oTextViewMenuExecutionDisplayMode_2.setId(2);
				oTextViewMenuExecutionDisplayMode_2.setOnClickListener(oMenuExecutionDisplayModeOnClickListener);
				{
					int _paddingLeft = (int)( 8*m_fAppScreenDeviceScale + 0.5);
					int _paddingTop = (int)( 8*m_fAppScreenDeviceScale + 0.5);
					int _paddingRight = (int)( 8*m_fAppScreenDeviceScale + 0.5);
					int _paddingBottom = (int)( 8*m_fAppScreenDeviceScale + 0.5);
					oTextViewMenuExecutionDisplayMode_2.setPadding(_paddingLeft, _paddingTop, _paddingRight, _paddingBottom);
				}
				oTextViewMenuExecutionDisplayMode_2.setTextSize(TypedValue.COMPLEX_UNIT_PX, m_iScaledTextSize_14);
				oTextViewMenuExecutionDisplayMode_2.setTypeface(m_DefaultTypeface);
				oTextViewMenuExecutionDisplayMode_2.setText(R.string.strSettingsWindow_TextView_MenuDisplayCommand);
				if(m_SettingsWindow_iChooseExecutionDisplayMode == DISPLAY_MODE_COMMAND)
					oTextViewMenuExecutionDisplayMode_2.setBackgroundColor(Color.YELLOW);
				else
					oTextViewMenuExecutionDisplayMode_2.setBackgroundColor(Color.argb(255, 238, 238, 238));
				{
					int _sizeX = (int)(130*m_fAppScreenDeviceScale + 0.5);
					int _sizeY = (int)( 36*m_fAppScreenDeviceScale + 0.5);
					int _posX = (int)(  1*m_fAppScreenDeviceScale + 0.5);
					int _posY = (int)( 75*m_fAppScreenDeviceScale + 0.5);
					oTextViewMenuExecutionDisplayMode_2.setLayoutParams
					(
						new AbsoluteLayout.LayoutParams
						(
							_sizeX, 
							_sizeY,
							_posX, 
							_posY
						)
					);
				}

				TextView oTextViewMenuExecutionDisplayMode_3 = new TextView(MainActivity.this);

				oTextViewMenuExecutionDisplayMode_3.setId(3);
				oTextViewMenuExecutionDisplayMode_3.setOnClickListener(oMenuExecutionDisplayModeOnClickListener);
				{
					int _paddingLeft = (int)( 8*m_fAppScreenDeviceScale + 0.5);
					int _paddingTop = (int)( 8*m_fAppScreenDeviceScale + 0.5);
					int _paddingRight = (int)( 8*m_fAppScreenDeviceScale + 0.5);
					int _paddingBottom = (int)( 8*m_fAppScreenDeviceScale + 0.5);
					oTextViewMenuExecutionDisplayMode_3.setPadding(_paddingLeft, _paddingTop, _paddingRight, _paddingBottom);
				}
				oTextViewMenuExecutionDisplayMode_3.setTextSize(TypedValue.COMPLEX_UNIT_PX, m_iScaledTextSize_14);
				oTextViewMenuExecutionDisplayMode_3.setTypeface(m_DefaultTypeface);
				oTextViewMenuExecutionDisplayMode_3.setText(R.string.strSettingsWindow_TextView_MenuDisplayNever);
				if(m_SettingsWindow_iChooseExecutionDisplayMode == DISPLAY_MODE_NEVER)
					oTextViewMenuExecutionDisplayMode_3.setBackgroundColor(Color.YELLOW);
				else
					oTextViewMenuExecutionDisplayMode_3.setBackgroundColor(Color.argb(255, 238, 238, 238));
				{
					int _sizeX = (int)(130*m_fAppScreenDeviceScale + 0.5);
					int _sizeY = (int)( 36*m_fAppScreenDeviceScale + 0.5);
					int _posX = (int)(  1*m_fAppScreenDeviceScale + 0.5);
					int _posY = (int)(112*m_fAppScreenDeviceScale + 0.5);
					oTextViewMenuExecutionDisplayMode_3.setLayoutParams
					(
						new AbsoluteLayout.LayoutParams
						(
							_sizeX, 
							_sizeY,
							_posX, 
							_posY
						)
					);
				}
				// Add
				m_SettingsWindow_AbsoluteLayout_MenuChooseExecutionDisplayMode.addView(oTextViewMenuExecutionDisplayMode_0);
				m_SettingsWindow_AbsoluteLayout_MenuChooseExecutionDisplayMode.addView(oTextViewMenuExecutionDisplayMode_1);
				m_SettingsWindow_AbsoluteLayout_MenuChooseExecutionDisplayMode.addView(oTextViewMenuExecutionDisplayMode_2);
				m_SettingsWindow_AbsoluteLayout_MenuChooseExecutionDisplayMode.addView(oTextViewMenuExecutionDisplayMode_3);
			}

			////////
			m_SettingsWindow_TextView_LabelExecutionDisplayModemm = new TextView(MainActivity.this);
			m_SettingsWindow_TextView_LabelExecutionDisplayModemm.setText(R.string.strSettingsWindow_TextView_LabelExecutionDisplayModemm);
			m_SettingsWindow_TextView_LabelExecutionDisplayModemm.setGravity(Gravity.LEFT);
			m_SettingsWindow_TextView_LabelExecutionDisplayModemm.setTextSize(TypedValue.COMPLEX_UNIT_PX, m_iScaledTextSize_14);
			m_SettingsWindow_TextView_LabelExecutionDisplayModemm.setTypeface(m_DefaultTypeface);
			{
				int _posX = (int)(400*m_fAppScreenDeviceScale + 0.5);
				int _posY = (int)(285*m_fAppScreenDeviceScale + 0.5);
				m_SettingsWindow_TextView_LabelExecutionDisplayModemm.setLayoutParams
				(
					new AbsoluteLayout.LayoutParams
					(
						LayoutParams.WRAP_CONTENT, 
						LayoutParams.WRAP_CONTENT,
						_posX, 
						_posY
					)
				);
			}
			///
			m_SettingsWindow_TextView_MenuExecutionDisplayModemm = new TextView(MainActivity.this);
			m_SettingsWindow_TextView_MenuExecutionDisplayModemm.setBackgroundColor(Color.BLACK);
			{
				int _sizeX = (int)(132*m_fAppScreenDeviceScale + 0.5);
				int _sizeY = (int)( 38*m_fAppScreenDeviceScale + 0.5);
				int _posX = (int)(489*m_fAppScreenDeviceScale + 0.5);
				int _posY = (int)(276*m_fAppScreenDeviceScale + 0.5);
				m_SettingsWindow_TextView_MenuExecutionDisplayModemm.setLayoutParams
				(
					new AbsoluteLayout.LayoutParams
					(
						_sizeX, 
						_sizeY,
						_posX, 
						_posY
					)
				);
			}

			///
			m_SettingsWindow_ImageView_MenuExecutionDisplayModemm = new ImageView(MainActivity.this);
			m_SettingsWindow_ImageView_MenuExecutionDisplayModemm.setImageResource(R.drawable.ic_menu_down);
			{
				int _sizeX = (int)(30*m_fAppScreenDeviceScale + 0.5);
				int _sizeY = (int)(36*m_fAppScreenDeviceScale + 0.5);
				int _posX = (int)(590*m_fAppScreenDeviceScale + 0.5);
				int _posY = (int)(277*m_fAppScreenDeviceScale + 0.5); 
				m_SettingsWindow_ImageView_MenuExecutionDisplayModemm.setLayoutParams
				(
					new AbsoluteLayout.LayoutParams
					(
						_sizeX, 
						_sizeY,
						_posX, 
						_posY
					)
				);
			}

			///
			m_SettingsWindow_TextView_ChooseExecutionDisplayModemm = new TextView(MainActivity.this);
			// Index 0 to 3 selects the 0.001, 0.01, 0.1 and 1 mm labels. Any other value is reset
			// to 0.
			switch(m_SettingsWindow_iChooseExecutionDisplayModemm)
			{
				case DISPLAY_MODE_MM_0_001:
					m_SettingsWindow_TextView_ChooseExecutionDisplayModemm.setText(R.string.strSettingsWindow_TextView_MenuDisplaymm0_001);
					break;
				case DISPLAY_MODE_MM_0_01:
					m_SettingsWindow_TextView_ChooseExecutionDisplayModemm.setText(R.string.strSettingsWindow_TextView_MenuDisplaymm0_01);
					break;
				case DISPLAY_MODE_MM_0_1:
					m_SettingsWindow_TextView_ChooseExecutionDisplayModemm.setText(R.string.strSettingsWindow_TextView_MenuDisplaymm0_1);
					break;
				case DISPLAY_MODE_MM_1:
					m_SettingsWindow_TextView_ChooseExecutionDisplayModemm.setText(R.string.strSettingsWindow_TextView_MenuDisplaymm1);
					break;
				default:
					m_SettingsWindow_iChooseExecutionDisplayModemm = DISPLAY_MODE_MM_0_001;
					m_SettingsWindow_TextView_ChooseExecutionDisplayModemm.setText(R.string.strSettingsWindow_TextView_MenuDisplaymm0_001);
					break;
			}
			m_SettingsWindow_TextView_ChooseExecutionDisplayModemm.setTextSize(TypedValue.COMPLEX_UNIT_PX, m_iScaledTextSize_14);
			m_SettingsWindow_TextView_ChooseExecutionDisplayModemm.setTypeface(m_DefaultTypeface);
			{
				int _paddingLeft = (int)( 8*m_fAppScreenDeviceScale + 0.5);
				int _paddingTop = (int)( 8*m_fAppScreenDeviceScale + 0.5);
				int _paddingRight = (int)( 8*m_fAppScreenDeviceScale + 0.5);
				int _paddingBottom = (int)( 8*m_fAppScreenDeviceScale + 0.5);
				m_SettingsWindow_TextView_ChooseExecutionDisplayModemm.setPadding(_paddingLeft, _paddingTop, _paddingRight, _paddingBottom);
			}
			m_SettingsWindow_TextView_ChooseExecutionDisplayModemm.setBackgroundColor(Color.WHITE);
			{
				int _sizeX = (int)(130*m_fAppScreenDeviceScale + 0.5);
				int _sizeY = (int)( 36*m_fAppScreenDeviceScale + 0.5);
				int _posX = (int)(490*m_fAppScreenDeviceScale + 0.5);
				int _posY = (int)(277*m_fAppScreenDeviceScale + 0.5); 
				m_SettingsWindow_TextView_ChooseExecutionDisplayModemm.setLayoutParams
				(
					new AbsoluteLayout.LayoutParams
					(
						_sizeX, 
						_sizeY,
						_posX, 
						_posY
					)
				);
			}
			m_SettingsWindow_TextView_ChooseExecutionDisplayModemm.setOnClickListener
			(
				new View.OnClickListener()
				{
					public void onClick(View v)
					{
						if(m_SettingsWindow_AbsoluteLayout_MenuChooseExecutionDisplayModemm.isShown())
							m_SettingsWindow_AbsoluteLayout_MenuChooseExecutionDisplayModemm.setVisibility(View.INVISIBLE);
						else
						{
							m_SettingsWindow_AbsoluteLayout_MenuChooseExecutionDisplayModemm.setVisibility(View.VISIBLE);

							// Close other menus
							m_SettingsWindow_AbsoluteLayout_MenuChooseMotorZ.setVisibility(View.INVISIBLE);
							m_SettingsWindow_AbsoluteLayout_MenuChooseMotorX.setVisibility(View.INVISIBLE);
							m_SettingsWindow_AbsoluteLayout_MenuChooseMotorY.setVisibility(View.INVISIBLE);
							m_SettingsWindow_AbsoluteLayout_MenuChooseExecutionDisplayMode.setVisibility(View.INVISIBLE);
						}

						m_SettingsWindow_PopupWindow.setFocusable(false);
						m_SettingsWindow_PopupWindow.update(m_SettingsWindow_PopupWindow_iPosX, m_SettingsWindow_PopupWindow_iPosY, m_SettingsWindow_PopupWindow_iWidth, m_SettingsWindow_PopupWindow_iHeight);
					}
				}
			);

			/////////////////////////
			m_SettingsWindow_AbsoluteLayout_MenuChooseExecutionDisplayModemm = new AbsoluteLayout(MainActivity.this);
			m_SettingsWindow_AbsoluteLayout_MenuChooseExecutionDisplayModemm.setBackgroundColor(Color.BLACK);
			m_SettingsWindow_AbsoluteLayout_MenuChooseExecutionDisplayModemm.setVisibility(View.INVISIBLE);
			{
				int _sizeX = (int)(132*m_fAppScreenDeviceScale + 0.5);
				int _sizeY = (int)(149*m_fAppScreenDeviceScale + 0.5);
				int _posX = (int)(489*m_fAppScreenDeviceScale + 0.5);
				// This menu also opens upward: 127 + 149 = 276, the top of its frame.
				int _posY = (int)(127*m_fAppScreenDeviceScale + 0.5); 
				m_SettingsWindow_AbsoluteLayout_MenuChooseExecutionDisplayModemm.setLayoutParams
				(
					new AbsoluteLayout.LayoutParams
					(
						_sizeX, 
						_sizeY,
						_posX, 
						_posY
					)
				);
			}

			//////////////////////
			View.OnClickListener oMenuExecutionDisplayModeOnClickListenermm = new View.OnClickListener()
			{
				public void onClick(final View oView)
				{
					oView.setBackgroundColor(Color.YELLOW);

					switch(oView.getId())
					{
						case 0:
						{
							m_SettingsWindow_AbsoluteLayout_MenuChooseExecutionDisplayModemm.findViewById(1).setBackgroundColor(Color.argb(255, 238, 238, 238));
							m_SettingsWindow_AbsoluteLayout_MenuChooseExecutionDisplayModemm.findViewById(2).setBackgroundColor(Color.argb(255, 238, 238, 238));
							m_SettingsWindow_AbsoluteLayout_MenuChooseExecutionDisplayModemm.findViewById(3).setBackgroundColor(Color.argb(255, 238, 238, 238));

							m_SettingsWindow_TextView_ChooseExecutionDisplayModemm.setText(R.string.strSettingsWindow_TextView_MenuDisplaymm0_001);
							m_SettingsWindow_iChooseExecutionDisplayModemm = DISPLAY_MODE_MM_0_001;

							// Position rounded down to 0.001 mm, plus 1/1800 of that unit
							float fMillimeters = (float)doConvertStepsToMillimeters_X(m_iMoveTo_PositionAbsolute_X);
							// Rounds to the nearest 0.001. Locale.US is used so that parseDouble
							// can read the '.'.
							String strNumber = String.format(Locale.US, "%.3f", fMillimeters);
							// The targets are recomputed for all three axes from the current step
							// positions each time a resolution is picked.
							m_dMoveTo_PositionAbsolute_mm_X = Double.parseDouble(strNumber);
							// If rounding went up, this steps back down. Together with the format
							// above, the result is the floor at this resolution, for negative
							// values too. Example with 0.01: 12.3456 gives "12.35", which is above
							// 12.3456, so it becomes 12.34. For -12.3456, "-12.35" is kept.
							if(m_dMoveTo_PositionAbsolute_mm_X > fMillimeters)
								m_dMoveTo_PositionAbsolute_mm_X -= 0.001;
							// Adds 0.001 / 1.8. Example: 12.345 + 0.000556 = 12.345556.
							m_dMoveTo_PositionAbsolute_mm_X += 0.0005555555555555556;

							fMillimeters = (float)doConvertStepsToMillimeters_Y(m_iMoveTo_PositionAbsolute_Y);
							strNumber = String.format(Locale.US, "%.3f", fMillimeters);
							m_dMoveTo_PositionAbsolute_mm_Y = Double.parseDouble(strNumber);
							if(m_dMoveTo_PositionAbsolute_mm_Y > fMillimeters)
								m_dMoveTo_PositionAbsolute_mm_Y -= 0.001;
							m_dMoveTo_PositionAbsolute_mm_Y += 0.0005555555555555556;

							fMillimeters = (float)doConvertStepsToMillimeters_Z(m_iMoveTo_PositionAbsolute_Z);
							strNumber = String.format(Locale.US, "%.3f", fMillimeters);
							m_dMoveTo_PositionAbsolute_mm_Z = Double.parseDouble(strNumber);
							if(m_dMoveTo_PositionAbsolute_mm_Z > fMillimeters)
								m_dMoveTo_PositionAbsolute_mm_Z -= 0.001;
							m_dMoveTo_PositionAbsolute_mm_Z += 0.0005555555555555556;
							break;
						}
						case 1:
						{
							m_SettingsWindow_AbsoluteLayout_MenuChooseExecutionDisplayModemm.findViewById(0).setBackgroundColor(Color.argb(255, 238, 238, 238));
							m_SettingsWindow_AbsoluteLayout_MenuChooseExecutionDisplayModemm.findViewById(2).setBackgroundColor(Color.argb(255, 238, 238, 238));
							m_SettingsWindow_AbsoluteLayout_MenuChooseExecutionDisplayModemm.findViewById(3).setBackgroundColor(Color.argb(255, 238, 238, 238));

							m_SettingsWindow_TextView_ChooseExecutionDisplayModemm.setText(R.string.strSettingsWindow_TextView_MenuDisplaymm0_01);
							m_SettingsWindow_iChooseExecutionDisplayModemm = DISPLAY_MODE_MM_0_01;

							// Position rounded down to 0.01 mm, plus 1/1800 of that unit
							float fMillimeters = (float)doConvertStepsToMillimeters_X(m_iMoveTo_PositionAbsolute_X);
							String strNumber = String.format(Locale.US, "%.2f", fMillimeters);
							m_dMoveTo_PositionAbsolute_mm_X = Double.parseDouble(strNumber);
							if(m_dMoveTo_PositionAbsolute_mm_X > fMillimeters)
								m_dMoveTo_PositionAbsolute_mm_X -= 0.01;
							// Adds 0.01 / 1.8. Example: 12.34 + 0.005556 = 12.345556.
							m_dMoveTo_PositionAbsolute_mm_X += 0.005555555555555556;

							fMillimeters = (float)doConvertStepsToMillimeters_Y(m_iMoveTo_PositionAbsolute_Y);
							strNumber = String.format(Locale.US, "%.2f", fMillimeters);
							m_dMoveTo_PositionAbsolute_mm_Y = Double.parseDouble(strNumber);
							if(m_dMoveTo_PositionAbsolute_mm_Y > fMillimeters)
								m_dMoveTo_PositionAbsolute_mm_Y -= 0.01;
							m_dMoveTo_PositionAbsolute_mm_Y += 0.005555555555555556;

							fMillimeters = (float)doConvertStepsToMillimeters_Z(m_iMoveTo_PositionAbsolute_Z);
							strNumber = String.format(Locale.US, "%.2f", fMillimeters);
							m_dMoveTo_PositionAbsolute_mm_Z = Double.parseDouble(strNumber);
							if(m_dMoveTo_PositionAbsolute_mm_Z > fMillimeters)
								m_dMoveTo_PositionAbsolute_mm_Z -= 0.01;
							m_dMoveTo_PositionAbsolute_mm_Z += 0.005555555555555556;
							break;
						}
						case 2:
						{
							m_SettingsWindow_AbsoluteLayout_MenuChooseExecutionDisplayModemm.findViewById(0).setBackgroundColor(Color.argb(255, 238, 238, 238));
							m_SettingsWindow_AbsoluteLayout_MenuChooseExecutionDisplayModemm.findViewById(1).setBackgroundColor(Color.argb(255, 238, 238, 238));
							m_SettingsWindow_AbsoluteLayout_MenuChooseExecutionDisplayModemm.findViewById(3).setBackgroundColor(Color.argb(255, 238, 238, 238));

							m_SettingsWindow_TextView_ChooseExecutionDisplayModemm.setText(R.string.strSettingsWindow_TextView_MenuDisplaymm0_1);
							m_SettingsWindow_iChooseExecutionDisplayModemm = DISPLAY_MODE_MM_0_1;

							// Position rounded down to 0.1 mm, plus 1/1800 of that unit
							float fMillimeters = (float)doConvertStepsToMillimeters_X(m_iMoveTo_PositionAbsolute_X);
							String strNumber = String.format(Locale.US, "%.1f", fMillimeters);
							m_dMoveTo_PositionAbsolute_mm_X = Double.parseDouble(strNumber);
							if(m_dMoveTo_PositionAbsolute_mm_X > fMillimeters)
								m_dMoveTo_PositionAbsolute_mm_X -= 0.1;
							// Adds 0.1 / 1.8. Example: 12.3 + 0.055556 = 12.355556.
							m_dMoveTo_PositionAbsolute_mm_X += 0.05555555555555555;

							fMillimeters = (float)doConvertStepsToMillimeters_Y(m_iMoveTo_PositionAbsolute_Y);
							strNumber = String.format(Locale.US, "%.1f", fMillimeters);
							m_dMoveTo_PositionAbsolute_mm_Y = Double.parseDouble(strNumber);
							if(m_dMoveTo_PositionAbsolute_mm_Y > fMillimeters)
								m_dMoveTo_PositionAbsolute_mm_Y -= 0.1;
							m_dMoveTo_PositionAbsolute_mm_Y += 0.05555555555555555;

							fMillimeters = (float)doConvertStepsToMillimeters_Z(m_iMoveTo_PositionAbsolute_Z);
							strNumber = String.format(Locale.US, "%.1f", fMillimeters);
							m_dMoveTo_PositionAbsolute_mm_Z = Double.parseDouble(strNumber);
							if(m_dMoveTo_PositionAbsolute_mm_Z > fMillimeters)
								m_dMoveTo_PositionAbsolute_mm_Z -= 0.1;
							m_dMoveTo_PositionAbsolute_mm_Z += 0.05555555555555555;
							break;
						}
						case 3:
						{
							m_SettingsWindow_AbsoluteLayout_MenuChooseExecutionDisplayModemm.findViewById(0).setBackgroundColor(Color.argb(255, 238, 238, 238));
							m_SettingsWindow_AbsoluteLayout_MenuChooseExecutionDisplayModemm.findViewById(1).setBackgroundColor(Color.argb(255, 238, 238, 238));
							m_SettingsWindow_AbsoluteLayout_MenuChooseExecutionDisplayModemm.findViewById(2).setBackgroundColor(Color.argb(255, 238, 238, 238));

							m_SettingsWindow_TextView_ChooseExecutionDisplayModemm.setText(R.string.strSettingsWindow_TextView_MenuDisplaymm1);
							m_SettingsWindow_iChooseExecutionDisplayModemm = DISPLAY_MODE_MM_1;

							// Position rounded down to 1 mm, plus 1/1800 of that unit
							float fMillimeters = (float)doConvertStepsToMillimeters_X(m_iMoveTo_PositionAbsolute_X);
							String strNumber = String.format(Locale.US, "%.0f", fMillimeters);
							m_dMoveTo_PositionAbsolute_mm_X = Double.parseDouble(strNumber);
							if(m_dMoveTo_PositionAbsolute_mm_X > fMillimeters)
								m_dMoveTo_PositionAbsolute_mm_X -= 1.0;
							// Adds 1 / 1.8. Example: 12 + 0.555556 = 12.555556.
							m_dMoveTo_PositionAbsolute_mm_X += 0.5555555555555556;

							fMillimeters = (float)doConvertStepsToMillimeters_Y(m_iMoveTo_PositionAbsolute_Y);
							strNumber = String.format(Locale.US, "%.0f", fMillimeters);
							m_dMoveTo_PositionAbsolute_mm_Y = Double.parseDouble(strNumber);
							if(m_dMoveTo_PositionAbsolute_mm_Y > fMillimeters)
								m_dMoveTo_PositionAbsolute_mm_Y -= 1.0;
							m_dMoveTo_PositionAbsolute_mm_Y += 0.5555555555555556;

							fMillimeters = (float)doConvertStepsToMillimeters_Z(m_iMoveTo_PositionAbsolute_Z);
							strNumber = String.format(Locale.US, "%.0f", fMillimeters);
							m_dMoveTo_PositionAbsolute_mm_Z = Double.parseDouble(strNumber);
							if(m_dMoveTo_PositionAbsolute_mm_Z > fMillimeters)
								m_dMoveTo_PositionAbsolute_mm_Z -= 1.0;
							m_dMoveTo_PositionAbsolute_mm_Z += 0.5555555555555556;
							break;
						}
						default:
							break;
					}

					m_SettingsWindow_PopupWindow.setFocusable(false);
					m_SettingsWindow_PopupWindow.update(m_SettingsWindow_PopupWindow_iPosX, m_SettingsWindow_PopupWindow_iPosY, m_SettingsWindow_PopupWindow_iWidth, m_SettingsWindow_PopupWindow_iHeight);

					oView.post
					(
						new Runnable()
						{
							public void run()
							{
								try
								{
									Thread.sleep(500);
								}
								catch(InterruptedException e)
								{
								}
								finally
								{
									// Close menu
									m_SettingsWindow_AbsoluteLayout_MenuChooseExecutionDisplayModemm.setVisibility(View.INVISIBLE);
								}
							}
						}
					);
				}
			};
			{
				TextView oTextViewMenuExecutionDisplayModemm_0 = new TextView(MainActivity.this);

				oTextViewMenuExecutionDisplayModemm_0.setId(0);
				oTextViewMenuExecutionDisplayModemm_0.setOnClickListener(oMenuExecutionDisplayModeOnClickListenermm);
				{
					int _paddingLeft = (int)( 8*m_fAppScreenDeviceScale + 0.5);
					int _paddingTop = (int)( 8*m_fAppScreenDeviceScale + 0.5);
					int _paddingRight = (int)( 8*m_fAppScreenDeviceScale + 0.5);
					int _paddingBottom = (int)( 8*m_fAppScreenDeviceScale + 0.5);
					oTextViewMenuExecutionDisplayModemm_0.setPadding(_paddingLeft, _paddingTop, _paddingRight, _paddingBottom);
				}
				oTextViewMenuExecutionDisplayModemm_0.setTextSize(TypedValue.COMPLEX_UNIT_PX, m_iScaledTextSize_14);
				oTextViewMenuExecutionDisplayModemm_0.setTypeface(m_DefaultTypeface);
				oTextViewMenuExecutionDisplayModemm_0.setText(R.string.strSettingsWindow_TextView_MenuDisplaymm0_001);
				if(m_SettingsWindow_iChooseExecutionDisplayModemm == DISPLAY_MODE_MM_0_001)
					oTextViewMenuExecutionDisplayModemm_0.setBackgroundColor(Color.YELLOW);
				else
					oTextViewMenuExecutionDisplayModemm_0.setBackgroundColor(Color.argb(255, 238, 238, 238));
				{
					int _sizeX = (int)(130*m_fAppScreenDeviceScale + 0.5);
					int _sizeY = (int)( 36*m_fAppScreenDeviceScale + 0.5);
					int _posX = (int)(  1*m_fAppScreenDeviceScale + 0.5);
					int _posY = (int)(  1*m_fAppScreenDeviceScale + 0.5);
					oTextViewMenuExecutionDisplayModemm_0.setLayoutParams
					(
						new AbsoluteLayout.LayoutParams
						(
							_sizeX, 
							_sizeY,
							_posX, 
							_posY
						)
					);
				}

				TextView oTextViewMenuExecutionDisplayModemm_1 = new TextView(MainActivity.this);

				oTextViewMenuExecutionDisplayModemm_1.setId(1);
				oTextViewMenuExecutionDisplayModemm_1.setOnClickListener(oMenuExecutionDisplayModeOnClickListenermm);
				{
					int _paddingLeft = (int)( 8*m_fAppScreenDeviceScale + 0.5);
					int _paddingTop = (int)( 8*m_fAppScreenDeviceScale + 0.5);
					int _paddingRight = (int)( 8*m_fAppScreenDeviceScale + 0.5);
					int _paddingBottom = (int)( 8*m_fAppScreenDeviceScale + 0.5);
					oTextViewMenuExecutionDisplayModemm_1.setPadding(_paddingLeft, _paddingTop, _paddingRight, _paddingBottom);
				}
				oTextViewMenuExecutionDisplayModemm_1.setTextSize(TypedValue.COMPLEX_UNIT_PX, m_iScaledTextSize_14);
				oTextViewMenuExecutionDisplayModemm_1.setTypeface(m_DefaultTypeface);
				oTextViewMenuExecutionDisplayModemm_1.setText(R.string.strSettingsWindow_TextView_MenuDisplaymm0_01);
				if(m_SettingsWindow_iChooseExecutionDisplayModemm == DISPLAY_MODE_MM_0_01)
					oTextViewMenuExecutionDisplayModemm_1.setBackgroundColor(Color.YELLOW);
				else
					oTextViewMenuExecutionDisplayModemm_1.setBackgroundColor(Color.argb(255, 238, 238, 238));
				{
					int _sizeX = (int)(130*m_fAppScreenDeviceScale + 0.5);
					int _sizeY = (int)( 36*m_fAppScreenDeviceScale + 0.5);
					int _posX = (int)(  1*m_fAppScreenDeviceScale + 0.5);
					int _posY = (int)( 38*m_fAppScreenDeviceScale + 0.5);
					oTextViewMenuExecutionDisplayModemm_1.setLayoutParams
					(
						new AbsoluteLayout.LayoutParams
						(
							_sizeX, 
							_sizeY,
							_posX, 
							_posY
						)
					);
				}

				TextView oTextViewMenuExecutionDisplayModemm_2 = new TextView(MainActivity.this);

				oTextViewMenuExecutionDisplayModemm_2.setId(2);
				oTextViewMenuExecutionDisplayModemm_2.setOnClickListener(oMenuExecutionDisplayModeOnClickListenermm);
				{
					int _paddingLeft = (int)( 8*m_fAppScreenDeviceScale + 0.5);
					int _paddingTop = (int)( 8*m_fAppScreenDeviceScale + 0.5);
					int _paddingRight = (int)( 8*m_fAppScreenDeviceScale + 0.5);
					int _paddingBottom = (int)( 8*m_fAppScreenDeviceScale + 0.5);
					oTextViewMenuExecutionDisplayModemm_2.setPadding(_paddingLeft, _paddingTop, _paddingRight, _paddingBottom);
				}
				oTextViewMenuExecutionDisplayModemm_2.setTextSize(TypedValue.COMPLEX_UNIT_PX, m_iScaledTextSize_14);
				oTextViewMenuExecutionDisplayModemm_2.setTypeface(m_DefaultTypeface);
				oTextViewMenuExecutionDisplayModemm_2.setText(R.string.strSettingsWindow_TextView_MenuDisplaymm0_1);
				if(m_SettingsWindow_iChooseExecutionDisplayModemm == DISPLAY_MODE_MM_0_1)
					oTextViewMenuExecutionDisplayModemm_2.setBackgroundColor(Color.YELLOW);
				else
					oTextViewMenuExecutionDisplayModemm_2.setBackgroundColor(Color.argb(255, 238, 238, 238));
				{
					int _sizeX = (int)(130*m_fAppScreenDeviceScale + 0.5);
					int _sizeY = (int)( 36*m_fAppScreenDeviceScale + 0.5);
					int _posX = (int)(  1*m_fAppScreenDeviceScale + 0.5);
					int _posY = (int)( 75*m_fAppScreenDeviceScale + 0.5);
					oTextViewMenuExecutionDisplayModemm_2.setLayoutParams
					(
						new AbsoluteLayout.LayoutParams
						(
							_sizeX, 
							_sizeY,
							_posX, 
							_posY
						)
					);
				}

				TextView oTextViewMenuExecutionDisplayModemm_3 = new TextView(MainActivity.this);

				oTextViewMenuExecutionDisplayModemm_3.setId(3);
				oTextViewMenuExecutionDisplayModemm_3.setOnClickListener(oMenuExecutionDisplayModeOnClickListenermm);
				{
					int _paddingLeft = (int)( 8*m_fAppScreenDeviceScale + 0.5);
					int _paddingTop = (int)( 8*m_fAppScreenDeviceScale + 0.5);
					int _paddingRight = (int)( 8*m_fAppScreenDeviceScale + 0.5);
					int _paddingBottom = (int)( 8*m_fAppScreenDeviceScale + 0.5);
					oTextViewMenuExecutionDisplayModemm_3.setPadding(_paddingLeft, _paddingTop, _paddingRight, _paddingBottom);
				}
				oTextViewMenuExecutionDisplayModemm_3.setTextSize(TypedValue.COMPLEX_UNIT_PX, m_iScaledTextSize_14);
				oTextViewMenuExecutionDisplayModemm_3.setTypeface(m_DefaultTypeface);
				oTextViewMenuExecutionDisplayModemm_3.setText(R.string.strSettingsWindow_TextView_MenuDisplaymm1);
				if(m_SettingsWindow_iChooseExecutionDisplayModemm == DISPLAY_MODE_MM_1)
					oTextViewMenuExecutionDisplayModemm_3.setBackgroundColor(Color.YELLOW);
				else
					oTextViewMenuExecutionDisplayModemm_3.setBackgroundColor(Color.argb(255, 238, 238, 238));
				{
					int _sizeX = (int)(130*m_fAppScreenDeviceScale + 0.5);
					int _sizeY = (int)( 36*m_fAppScreenDeviceScale + 0.5);
					int _posX = (int)(  1*m_fAppScreenDeviceScale + 0.5);
					int _posY = (int)(112*m_fAppScreenDeviceScale + 0.5);
					oTextViewMenuExecutionDisplayModemm_3.setLayoutParams
					(
						new AbsoluteLayout.LayoutParams
						(
							_sizeX, 
							_sizeY,
							_posX, 
							_posY
						)
					);
				}
				// Add
				m_SettingsWindow_AbsoluteLayout_MenuChooseExecutionDisplayModemm.addView(oTextViewMenuExecutionDisplayModemm_0);
				m_SettingsWindow_AbsoluteLayout_MenuChooseExecutionDisplayModemm.addView(oTextViewMenuExecutionDisplayModemm_1);
				m_SettingsWindow_AbsoluteLayout_MenuChooseExecutionDisplayModemm.addView(oTextViewMenuExecutionDisplayModemm_2);
				m_SettingsWindow_AbsoluteLayout_MenuChooseExecutionDisplayModemm.addView(oTextViewMenuExecutionDisplayModemm_3);
			}
			// The starting enabled state of the resolution menu follows the stored mode. Only mode
			// 1 enables it, as in the menu listener.
			if(m_SettingsWindow_iChooseExecutionDisplayMode == DISPLAY_MODE_COORDINATES)	// Display coordinates mode
			{
				// Enable the millimeters display menu
				m_SettingsWindow_TextView_LabelExecutionDisplayModemm.setEnabled(true);
				m_SettingsWindow_TextView_MenuExecutionDisplayModemm.setBackgroundColor(Color.BLACK);
				m_SettingsWindow_ImageView_MenuExecutionDisplayModemm.setAlpha(255);
				m_SettingsWindow_TextView_ChooseExecutionDisplayModemm.setEnabled(true);
			}
			else	// Another display mode
			{
				// Disable the millimeters display menu
				m_SettingsWindow_TextView_LabelExecutionDisplayModemm.setEnabled(false);
				m_SettingsWindow_TextView_MenuExecutionDisplayModemm.setBackgroundColor(0xFFDDDDDD);
				m_SettingsWindow_ImageView_MenuExecutionDisplayModemm.setAlpha(100);
				m_SettingsWindow_TextView_ChooseExecutionDisplayModemm.setEnabled(false);
			}

			///////////////////////////////////////////////
			// Down bar
			m_SettingsWindow_LinearLayout_DownBar = new LinearLayout(MainActivity.this);
			m_SettingsWindow_LinearLayout_DownBar.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			m_SettingsWindow_LinearLayout_DownBar.setAlpha(1.0f);
			m_SettingsWindow_LinearLayout_DownBar.setOrientation(LinearLayout.HORIZONTAL);
			m_SettingsWindow_LinearLayout_DownBar.setBackgroundColor(Color.LTGRAY);

			// The down bar text spans the popup width less 8 px and is one icon height tall.
			m_SettingsWindow_TextView_DownBar_iWidth = m_SettingsWindow_PopupWindow_iWidth - 8;
			m_SettingsWindow_TextView_DownBar = new TextView(MainActivity.this);
			m_SettingsWindow_TextView_DownBar.setBackgroundColor(Color.LTGRAY);
			m_SettingsWindow_TextView_DownBar.setTextColor(Color.BLACK);
			m_SettingsWindow_TextView_DownBar.setGravity(Gravity.LEFT| Gravity.CENTER_VERTICAL);
			m_SettingsWindow_TextView_DownBar.setTextSize(TypedValue.COMPLEX_UNIT_PX, m_iScaledTextSize_14);
			m_SettingsWindow_TextView_DownBar.setTypeface(m_DefaultTypeface);
			{
				int _paddingLeft = (int)(12*m_fAppScreenDeviceScale + 0.5);
				int _paddingTop = 0;
				int _paddingRight = 2;
				int _paddingBottom = 0;
				m_SettingsWindow_TextView_DownBar.setPadding(_paddingLeft, _paddingTop, _paddingRight, _paddingBottom);
			}
			m_SettingsWindow_TextView_DownBar.setText(R.string.strMenu_settings);
			m_SettingsWindow_TextView_DownBar.setLayoutParams
			(
				new LayoutParams
				(
					m_SettingsWindow_TextView_DownBar_iWidth,
					_iconButtonH
				)
			);

			////////////////////////////
			// Add elements
			m_SettingsWindow_LinearLayout_Title.addView(m_SettingsWindow_TextView_Title);
			m_SettingsWindow_LinearLayout_Title.addView(m_SettingsWindow_ImageView_Close);

			m_SettingsWindow_MainLinearLayout.addView(m_SettingsWindow_LinearLayout_Title);

			m_SettingsWindow_AbsoluteLayout_Panel.addView(m_SettingsWindow_TextView_ErrorReallocationMotors);
			m_SettingsWindow_AbsoluteLayout_Panel.addView(m_SettingsWindow_TextView_LabelMotorX);
			m_SettingsWindow_AbsoluteLayout_Panel.addView(oTextViewMenuMotorX);
			m_SettingsWindow_AbsoluteLayout_Panel.addView(m_SettingsWindow_TextView_ChooseMotorX);
			m_SettingsWindow_AbsoluteLayout_Panel.addView(oImageViewMenuMotorX);
			m_SettingsWindow_AbsoluteLayout_Panel.addView(m_SettingsWindow_CheckBox_ReverseMotorX);
			m_SettingsWindow_AbsoluteLayout_Panel.addView(m_SettingsWindow_TextView_LabelMotorY);
			m_SettingsWindow_AbsoluteLayout_Panel.addView(oTextViewMenuMotorY);
			m_SettingsWindow_AbsoluteLayout_Panel.addView(m_SettingsWindow_TextView_ChooseMotorY);
			m_SettingsWindow_AbsoluteLayout_Panel.addView(oImageViewMenuMotorY);
			m_SettingsWindow_AbsoluteLayout_Panel.addView(m_SettingsWindow_CheckBox_ReverseMotorY);
			m_SettingsWindow_AbsoluteLayout_Panel.addView(m_SettingsWindow_TextView_LabelMotorZ);
			m_SettingsWindow_AbsoluteLayout_Panel.addView(oTextViewMenuMotorZ);
			m_SettingsWindow_AbsoluteLayout_Panel.addView(m_SettingsWindow_TextView_ChooseMotorZ);
			m_SettingsWindow_AbsoluteLayout_Panel.addView(oImageViewMenuMotorZ);
			m_SettingsWindow_AbsoluteLayout_Panel.addView(m_SettingsWindow_CheckBox_ReverseMotorZ);
			m_SettingsWindow_AbsoluteLayout_Panel.addView(oLinearLayout_CalibrateMotorXmm);
			m_SettingsWindow_AbsoluteLayout_Panel.addView(oLinearLayout_CalibrateMotorYmm);
			m_SettingsWindow_AbsoluteLayout_Panel.addView(oLinearLayout_CalibrateMotorZmm);
			m_SettingsWindow_AbsoluteLayout_Panel.addView(oRadioGroup_ModeStepsMillimetes);
			m_SettingsWindow_AbsoluteLayout_Panel.addView(m_SettingsWindow_CheckBox_ShowDebugInfo);
			m_SettingsWindow_AbsoluteLayout_Panel.addView(oLinearLayout_MillisecondsSlowDownStepperMotors);

			m_SettingsWindow_AbsoluteLayout_Panel.addView(m_SettingsWindow_TextView_LabelExecutionDisplayMode);
			m_SettingsWindow_AbsoluteLayout_Panel.addView(oTextViewMenuExecutionDisplayMode);
			m_SettingsWindow_AbsoluteLayout_Panel.addView(m_SettingsWindow_TextView_ChooseExecutionDisplayMode);
			m_SettingsWindow_AbsoluteLayout_Panel.addView(oImageViewMenuExecutionDisplayMode);

			m_SettingsWindow_AbsoluteLayout_Panel.addView(m_SettingsWindow_TextView_LabelExecutionDisplayModemm);
			m_SettingsWindow_AbsoluteLayout_Panel.addView(m_SettingsWindow_TextView_MenuExecutionDisplayModemm);
			m_SettingsWindow_AbsoluteLayout_Panel.addView(m_SettingsWindow_TextView_ChooseExecutionDisplayModemm);
			m_SettingsWindow_AbsoluteLayout_Panel.addView(m_SettingsWindow_ImageView_MenuExecutionDisplayModemm);

			// The drop-down menus are added last so they draw above every other panel child when
			// visible.
			m_SettingsWindow_AbsoluteLayout_Panel.addView(m_SettingsWindow_AbsoluteLayout_MenuChooseMotorX);
			m_SettingsWindow_AbsoluteLayout_Panel.addView(m_SettingsWindow_AbsoluteLayout_MenuChooseMotorY);
			m_SettingsWindow_AbsoluteLayout_Panel.addView(m_SettingsWindow_AbsoluteLayout_MenuChooseMotorZ);
			m_SettingsWindow_AbsoluteLayout_Panel.addView(m_SettingsWindow_AbsoluteLayout_MenuChooseExecutionDisplayMode);
			m_SettingsWindow_AbsoluteLayout_Panel.addView(m_SettingsWindow_AbsoluteLayout_MenuChooseExecutionDisplayModemm);

			m_SettingsWindow_MainLinearLayout.addView(m_SettingsWindow_AbsoluteLayout_Panel);

			m_SettingsWindow_LinearLayout_DownBar.addView(m_SettingsWindow_TextView_DownBar);
			m_SettingsWindow_MainLinearLayout.addView(m_SettingsWindow_LinearLayout_DownBar);

			///////////////////////////////////////////////////
			// Drag the window by its title and down bar
			m_SettingsWindow_TextView_Title_OnTouchListener = new View.OnTouchListener()
			{
				@Override
				public boolean onTouch(View oView, MotionEvent oEvent)
				{
					int iPointerCount = oEvent.getPointerCount();
					int iDiffPosX, iDiffPosY;

					// Only one-finger gestures move the window. Events with two or more pointers
					// are consumed without any effect.
					if(iPointerCount == 1)
					{
						switch(oEvent.getActionMasked())
						{
							case MotionEvent.ACTION_DOWN:

								// Press point in pixels relative to the touched view, truncated to
								// int.
								m_SettingsWindow_PopupWindow_iPrevMovePosX = (int)oEvent.getX(0);
								m_SettingsWindow_PopupWindow_iPrevMovePosY = (int)oEvent.getY(0);
								break;
							case MotionEvent.ACTION_MOVE:

								m_SettingsWindow_PopupWindow_iMovePosX = (int)oEvent.getX(0);
								m_SettingsWindow_PopupWindow_iMovePosY = (int)oEvent.getY(0);

								iDiffPosX = m_SettingsWindow_PopupWindow_iMovePosX - m_SettingsWindow_PopupWindow_iPrevMovePosX;
								iDiffPosY = m_SettingsWindow_PopupWindow_iMovePosY - m_SettingsWindow_PopupWindow_iPrevMovePosY;

								// Zero deltas are skipped so a finger that is not moving does not
								// call update() on every ACTION_MOVE.
								if((iDiffPosX != 0) || (iDiffPosY != 0))
								{
									m_SettingsWindow_PopupWindow_iPosX += iDiffPosX;
									m_SettingsWindow_PopupWindow_iPosY += iDiffPosY;
									m_SettingsWindow_PopupWindow.update(m_SettingsWindow_PopupWindow_iPosX, m_SettingsWindow_PopupWindow_iPosY, m_SettingsWindow_PopupWindow_iWidth, m_SettingsWindow_PopupWindow_iHeight);

									// The reference point does not actually change, because iMove
									// - iDiff equals iPrev. getX/getY are relative to the title
									// view, which moves with the window, so after update() the
									// finger is measured from the press point again. Example: a
									// press at (50,10) and a move reported at (58,13) shift the
									// window by (+8,+3), and the next event is compared with
									// (50,10) again.
									m_SettingsWindow_PopupWindow_iPrevMovePosX = m_SettingsWindow_PopupWindow_iMovePosX - iDiffPosX;
									m_SettingsWindow_PopupWindow_iPrevMovePosY = m_SettingsWindow_PopupWindow_iMovePosY - iDiffPosY;
								}
								break;
							default:
								break;
						}
					}
					// Returning true for every event keeps the title and the down bar as the
					// target of the whole gesture, so ACTION_MOVE events keep arriving after
					// ACTION_DOWN.
					return(true);
				}
			};

			// The title and the down bar share one listener, so either of them can drag the
			// window.
			m_SettingsWindow_TextView_Title.setOnTouchListener(m_SettingsWindow_TextView_Title_OnTouchListener);
			m_SettingsWindow_TextView_DownBar.setOnTouchListener(m_SettingsWindow_TextView_Title_OnTouchListener);

			/////////////////////////////////////////
			// Bring the window to the front when touched
			m_SettingsWindow_PopupWindow.setTouchInterceptor
			(
				new View.OnTouchListener()
				{
					@Override
					public boolean onTouch(View oView, MotionEvent oEvent)
					{
						// A touch on a popup that is not at the front raises it first. That touch
						// is consumed and never reaches the widgets, so the user has to touch
						// again to act.
						if(m_PopupWindows_CascadeOrder_Array[0] != m_SettingsWindow_PopupWindow)
						{
							int iCounter = m_PopupWindows_CascadeOrder_NumWindows - 1;
							while((iCounter > 0) && (m_PopupWindows_CascadeOrder_Array[iCounter] != m_SettingsWindow_PopupWindow))
								iCounter--;
							while(iCounter > 0)
							{
								m_PopupWindows_CascadeOrder_Array[iCounter] = m_PopupWindows_CascadeOrder_Array[iCounter - 1];
								iCounter--;
							}
							m_PopupWindows_CascadeOrder_Array[0] = m_SettingsWindow_PopupWindow;

							// The window is raised without keyboard focus. Tapping an edit field
							// turns focus on again.
							m_SettingsWindow_PopupWindow.setFocusable(false);
							m_SettingsWindow_PopupWindow.dismiss();

							m_SettingsWindow_PopupWindow.showAtLocation(m_AbsoluteLayout_AllPanels, Gravity.LEFT|Gravity.TOP, m_SettingsWindow_PopupWindow_iPosX, m_SettingsWindow_PopupWindow_iPosY);
							m_SettingsWindow_PopupWindow.update(m_SettingsWindow_PopupWindow_iPosX, m_SettingsWindow_PopupWindow_iPosY, m_SettingsWindow_PopupWindow_iWidth, m_SettingsWindow_PopupWindow_iHeight);
							return true;
						}
						// Front window: returning false lets the touch reach the content as usual.
						return false;
					}
				}
				);
			/////////////////////////////////////////

			m_SettingsWindow_PopupWindow.setClippingEnabled(false);
			// Clipping is off, so the popup can be dragged partly past the screen edges. Because
			// it is not outside-touchable and not focusable, touches outside it go to the windows
			// behind it.
			m_SettingsWindow_PopupWindow.setOutsideTouchable(false);

			// The content view must be set before showAtLocation, which shows nothing without one.
			m_SettingsWindow_PopupWindow.setContentView(m_SettingsWindow_MainLinearLayout);

			m_SettingsWindow_PopupWindow.showAtLocation(m_AbsoluteLayout_AllPanels, Gravity.LEFT|Gravity.TOP, m_SettingsWindow_PopupWindow_iPosX, m_SettingsWindow_PopupWindow_iPosY);
			m_SettingsWindow_PopupWindow.update(m_SettingsWindow_PopupWindow_iPosX, m_SettingsWindow_PopupWindow_iPosY, m_SettingsWindow_PopupWindow_iWidth, m_SettingsWindow_PopupWindow_iHeight);

			// Order windows output
			if(m_PopupWindows_CascadeOrder_NumWindows < NUMBER_OF_MAX_POPUP_WINDOWS)
			{
				// Registers the new popup at the front and moves the others back one slot.
				// Example: count 2 with [A, B] becomes [Settings, A, B] with count 3. When all
				// slots are taken, the popup is shown but not listed, and onDismiss then no longer
				// shows it again.
				for(int iCounter = m_PopupWindows_CascadeOrder_NumWindows; iCounter > 0; iCounter--)
				{
					m_PopupWindows_CascadeOrder_Array[iCounter] = m_PopupWindows_CascadeOrder_Array[iCounter - 1];
				}
				m_PopupWindows_CascadeOrder_Array[0] = m_SettingsWindow_PopupWindow;
				m_PopupWindows_CascadeOrder_NumWindows++;
			}
		}
	}

	/**
	 * Activity that doubles as the Runnable for a worker loop. UI handlers set m_iFlag_StatusRun and
	 * the direction flags, and run() polls them, so USB transfers stay off the UI thread.
	 */



	private boolean m_BoolOnClickXNegative = false;
	private boolean m_BoolOnClickXPositive = false;
	private boolean m_BoolOnClickYNegative = false;
	private boolean m_BoolOnClickYPositive = false;
	private boolean m_BoolOnClickZNegative = false;
	private boolean m_BoolOnClickZPositive = false;

	private int m_iSeekBarFeedSpeed = 0;

	private UsbManager m_UsbManager = null;
	private UsbInterface m_UsbInterface = null;
	private UsbEndpoint m_UsbSerialEndpointIn = null;
	private UsbEndpoint m_UsbSerialEndpointOut = null;

	private PendingIntent m_PermissionIntent = null;

	private final BroadcastReceiver m_UsbPermissionReceiver;

	/**
	 * The manager is looked up once. The receiver is registered each call, for the same action
	 * string the PendingIntent broadcasts, so both strings must stay identical.
	 */
	public void InitializeUSB()
	{

		if(m_UsbManager == null)
		{
			m_UsbManager = (UsbManager) getSystemService(Context.USB_SERVICE);
		}

		m_PermissionIntent = PendingIntent.getBroadcast(this, 0, new Intent("com.example.arduinoUsbExample1.USB"), 0);
		IntentFilter m_IntentFilter_UsbPermission = new IntentFilter("com.example.arduinoUsbExample1.USB");
		registerReceiver(m_UsbPermissionReceiver, m_IntentFilter_UsbPermission);
	}

	/**
	 * Counts every device. Only vendor 9025 is stored, and if several match, the last one iterated
	 * wins. If none match, m_ArduinoUsbDevice keeps its previous value. bShowAll adds the
	 * non-Arduino lines and the total.
	 */
	public void doScanUsbDevices(boolean bShowAll)
	{
		int iNumDevices = 0;

		HashMap<String, UsbDevice> m_HashMapUsbDeviceList = m_UsbManager.getDeviceList();

		Iterator<UsbDevice> m_IteratorUsbDevice = m_HashMapUsbDeviceList.values().iterator();

		m_TextView_ListUsbDevices.setText(getString(R.string.strMessage_ScanUSB_ScaningUSB));

		while(m_IteratorUsbDevice.hasNext())
		{
			UsbDevice m_UsbDevice = m_IteratorUsbDevice.next();
			iNumDevices++;

			//Arduino USB vendor id (0x2341)
			if(m_UsbDevice.getVendorId() == iVendorIdAtmel)
			{
				m_ArduinoUsbDevice = m_UsbDevice;

				//Show Information about usb device for Arduino
				m_TextView_ListUsbDevices.append(String.format("<Arduino> VendorId:%04X ProductId:%04X NumInterfaces: %d\n\n",
						m_UsbDevice.getVendorId(),
						m_UsbDevice.getProductId(),
						m_UsbDevice.getInterfaceCount()));
			}
			else
			{
				if(bShowAll)
					//Show Information about usb device return for different of the Arduino usb device
					m_TextView_ListUsbDevices.append(String.format("<NOT Arduino> VendorId:%04X ProductId:%04X NumInterfaces: %d\n\n",
							m_UsbDevice.getVendorId(),
							m_UsbDevice.getProductId(),
							m_UsbDevice.getInterfaceCount()));
			}
		}

		if(bShowAll)
		m_TextView_ListUsbDevices.append(String.format("%s %d\n\n",
				getString(R.string.strMessage_ScanUSB_TotalDevicesUSB),
				iNumDevices));
	}

	public void doConnectToCNCArduino()
	{
		m_TextView_ListUsbDevices.append(getString(R.string.strMessage_ConnectUSB_TryConnectArduinoCNC));

		if(m_ArduinoUsbDevice == null)
		{
			String strScanUsbDevices = getString(R.string.strButton_ScanUsbDevices);

			// Reports the same vendor id the scan looks for, then names the scan button to press.
			m_TextView_ListUsbDevices.append(String.format(getString(R.string.strMessage_ConnectUSB_NotArduinoFound1),
					iVendorIdAtmel));

			m_TextView_ListUsbDevices.append(String.format(getString(R.string.strMessage_ConnectUSB_NotArduinoFound2),
					strScanUsbDevices));

			return;
		}

		// requestPermission returns at once. The user's answer arrives later as a broadcast on
		// m_PermissionIntent's action, so nothing connects on this path here.
		if(!m_UsbManager.hasPermission(m_ArduinoUsbDevice))
		{
			m_UsbDevicePermission = false;
			m_UsbManager.requestPermission(m_ArduinoUsbDevice, m_PermissionIntent);
		}
		else
		{
			m_UsbDevicePermission = true;
			ConnectToArduinoHasPermission();
		}
	}

	/**
	 * Expects the caller to have set m_UsbDevicePermission from the granted state before calling.
	 */
	private void ConnectToArduinoHasPermission()
	{
		if(!m_UsbDevicePermission)
		{
			m_TextView_ListUsbDevices.append(getString(R.string.strMessage_ConnectUSBPermission_PermissionNotGranted));
			m_Flag_bConnectedToCNC = false;
			return;
		}

		// Interface 1 is used for both claiming and endpoint lookup, so the two indices must
		// match.
		m_UsbDeviceConnection = m_UsbManager.openDevice(m_ArduinoUsbDevice);

		if(m_UsbDeviceConnection.claimInterface(m_ArduinoUsbDevice.getInterface(1), true) == false)
		{
			m_TextView_ListUsbDevices.append(getString(R.string.strMessage_ConnectUSBPermission_NotFoundInterfaceRS232));
			m_Flag_bConnectedToCNC = false;
			m_UsbDeviceConnection.close();
			return;
		}

		//Set control line state
		m_UsbDeviceConnection.controlTransfer(33, 34, 0, 0, null, 0, 0);
		//Set line coding: 115200 baud, 8 data bits
		m_UsbDeviceConnection.controlTransfer(33, 32, 0, 0, new byte[] {0, (byte) 0xC2, 0x01, 0, 0, 0, 8}, 7, 0);

		m_UsbInterface = m_ArduinoUsbDevice.getInterface(1);

		// Only bulk endpoints count. If several share a direction, the last one found is kept.
		for(int iIndexEndPoint = 0; iIndexEndPoint < m_UsbInterface.getEndpointCount(); iIndexEndPoint++)
		{
			if(m_UsbInterface.getEndpoint(iIndexEndPoint).getType() == UsbConstants.USB_ENDPOINT_XFER_BULK)
			{
				if(m_UsbInterface.getEndpoint(iIndexEndPoint).getDirection() == UsbConstants.USB_DIR_IN) //Importance: Data from Arduino use endpoint in
					m_UsbSerialEndpointIn = m_UsbInterface.getEndpoint(iIndexEndPoint);

				if(m_UsbInterface.getEndpoint(iIndexEndPoint).getDirection() == UsbConstants.USB_DIR_OUT)
					m_UsbSerialEndpointOut = m_UsbInterface.getEndpoint(iIndexEndPoint);
			}

		}

		// Both directions are needed to talk to the board. Stop stays disabled because nothing is
		// running yet.
		if( (m_UsbSerialEndpointIn != null) && (m_UsbSerialEndpointOut != null) )
		{
			m_TextView_ListUsbDevices.append(getString(R.string.strMessage_ConnectUSBPermission_OkConnectRS232));
			m_Flag_bConnectedToCNC = true;

			//WHEN CONNECT ARDUINO ENABLE SOME BUTTONS AND DISABLE SOME OTHERS

			m_Button_ScanUsbDevices.setEnabled(true);

			m_Button_ConnectToCNCArduino.setText(R.string.strButton_DisconnectToCNCArduino);
			m_Button_ConnectToCNCArduino.setEnabled(true);

			m_Button_ZPositive.setEnabled(true);
			m_Button_ZNegative.setEnabled(true);
			m_Button_XNegative.setEnabled(true);
			m_Button_XPositive.setEnabled(true);
			m_Button_YNegative.setEnabled(true);
			m_Button_YPositive.setEnabled(true);

			m_Button_OneSend.setEnabled(true);

			m_Button_ContinuousSendRun.setEnabled(true);
			m_Button_ContinuousSendStop.setEnabled(false);

			m_TextView_FeedSpeed.setEnabled(true);
			m_SeekBar_FeedSpeed.setEnabled(true);

			m_TextView_LabelPositionAbsolute_X.setEnabled(true);
			m_TextView_LabelMeasure_X.setEnabled(true);
			m_Button_EditXValue.setEnabled(true);

			m_TextView_LabelPositionAbsolute_Y.setEnabled(true);
			m_TextView_LabelMeasure_Y.setEnabled(true);
			m_Button_EditYValue.setEnabled(true);

			m_TextView_LabelPositionAbsolute_Z.setEnabled(true);
			m_TextView_LabelMeasure_Z.setEnabled(true);
			m_Button_EditZValue.setEnabled(true);


			// Program run buttons are enabled only once the loaded program has passed its syntax
			// check.
			if(m_Flag_bProgramSintaxOk)
			{
				m_Button_ProgramRun.setEnabled(true);
				m_Button_ProgramRunOneInstruction.setEnabled(true);
			}
		}
		else
		{
			m_Flag_bConnectedToCNC = false;
			m_UsbDeviceConnection.close();
			if(m_UsbSerialEndpointIn == null)
				m_TextView_ListUsbDevices.append(getString(R.string.strMessage_ConnectUSBPermission_NotConnectEndPointIN));

			if(m_UsbSerialEndpointOut == null)
				m_TextView_ListUsbDevices.append(getString(R.string.strMessage_ConnectUSBPermission_NotConnectEndPointOUT));

			m_Button_ZPositive.setEnabled(false);
			m_Button_ZNegative.setEnabled(false);
			m_Button_XNegative.setEnabled(false);
			m_Button_XPositive.setEnabled(false);
			m_Button_YNegative.setEnabled(false);
			m_Button_YPositive.setEnabled(false);

			m_Button_OneSend.setEnabled(false);

			m_Button_ContinuousSendRun.setEnabled(false);
			m_Button_ContinuousSendStop.setEnabled(false);

			m_TextView_FeedSpeed.setEnabled(false);
			m_SeekBar_FeedSpeed.setEnabled(false);

			m_TextView_LabelPositionAbsolute_X.setEnabled(false);
			m_TextView_LabelMeasure_X.setEnabled(false);
			m_Button_EditXValue.setEnabled(false);

			m_TextView_LabelPositionAbsolute_Y.setEnabled(false);
			m_TextView_LabelMeasure_Y.setEnabled(false);
			m_Button_EditYValue.setEnabled(false);

			m_TextView_LabelPositionAbsolute_Z.setEnabled(false);
			m_TextView_LabelMeasure_Z.setEnabled(false);
			m_Button_EditZValue.setEnabled(false);

			m_Button_ProgramRun.setEnabled(false);
			m_Button_ProgramRunOneInstruction.setEnabled(false);

		}

	}

	public void doDisconnectToCNCArduino()
	{
		// Removes dialog 1 so it is rebuilt on its next show, then shows dialog 4. Nothing is
		// closed here; the teardown is in doDisconnectToCNCArduino_Yes.
		removeDialog(idDialog_Text);
		showDialog(idDialog_DisconnectToCNCArduino);
	}

	private void doDisconnectToCNCArduino_Yes()
	{
		// Disabled during teardown so a second disconnect cannot start. It is re-enabled as a
		// connect button at the end.
		m_Button_ConnectToCNCArduino.setEnabled(false);

		m_Flag_bUseVitualCNC = false;
		m_Flag_bConnectedToCNC = false;

	    // A running program (status 3 or 4) becomes status 5 so the worker terminates it. Any
	    // other non-zero status is cleared at once.
	    if( m_iFlag_StatusRun != STATUS_RUN_WAIT )
	    {
			switch(m_iFlag_StatusRun)
			{

				case STATUS_RUN_PROGRAM_RUN_ONE_INSTRUCTION:
					m_iFlag_StatusRun = STATUS_RUN_PROGRAM_TERMINATE;
				break;

				case STATUS_RUN_PROGRAM_RUN_ALL:
					m_iFlag_StatusRun = STATUS_RUN_PROGRAM_TERMINATE;
				break;

				default:
					m_Flag_BoolOneSend = false;
					m_Flag_BoolContinuousSendRun = false;
					m_Flag_BoolRunProgramOneInstruction = false;
					m_Flag_BoolRunProgramAll = false;
					m_Flag_BoolRunPaused = false;
					m_iFlag_StatusRun = STATUS_RUN_WAIT;

			}

	    }


		// Pause so the worker thread can pick up status 5. The reset to 0 below keeps status 5 for
		// the worker, which sets 0 itself once it has terminated the program.
		try
		{
			Thread.sleep(500);
		}
		catch (InterruptedException e1)
		{
		}

		m_Flag_BoolOneSend = false;
		m_Flag_BoolContinuousSendRun = false;
		m_Flag_BoolRunProgramOneInstruction = false;
		m_Flag_BoolRunProgramAll = false;
		m_Flag_BoolRunPaused = false;
		if (m_iFlag_StatusRun != STATUS_RUN_PROGRAM_TERMINATE)
			m_iFlag_StatusRun = STATUS_RUN_WAIT;



		// Closed only after every run flag and the status are cleared, so the worker starts no new
		// transfer from them.
		m_UsbDeviceConnection.close();
		m_Flag_bConnectedToCNC = false;

		m_BoolOnClickXNegative = false;
		m_BoolOnClickXPositive = false;
		m_BoolOnClickYNegative = false;
		m_BoolOnClickYPositive = false;
		m_BoolOnClickZNegative = false;
		m_BoolOnClickZPositive = false;

		m_Button_ZPositive.setEnabled(false);
		m_Button_ZNegative.setEnabled(false);
		m_Button_XNegative.setEnabled(false);
		m_Button_XPositive.setEnabled(false);
		m_Button_YNegative.setEnabled(false);
		m_Button_YPositive.setEnabled(false);

		// Hides the pressed markers to match the direction flags cleared above.
		m_TextView_XNegativePressed.setVisibility(View.INVISIBLE);
		m_TextView_XPositivePressed.setVisibility(View.INVISIBLE);
		m_TextView_YNegativePressed.setVisibility(View.INVISIBLE);
		m_TextView_YPositivePressed.setVisibility(View.INVISIBLE);
		m_TextView_ZNegativePressed.setVisibility(View.INVISIBLE);
		m_TextView_ZPositivePressed.setVisibility(View.INVISIBLE);

		 m_Button_OneSend.setEnabled(false);

	    m_Button_ContinuousSendRun.setEnabled(false);
		m_Button_ContinuousSendStop.setEnabled(false);

		m_TextView_FeedSpeed.setEnabled(false);
		m_SeekBar_FeedSpeed.setEnabled(false);

		m_TextView_LabelPositionAbsolute_X.setEnabled(false);
		m_TextView_LabelMeasure_X.setEnabled(false);
		m_Button_EditXValue.setEnabled(false);

		m_TextView_LabelPositionAbsolute_Y.setEnabled(false);
		m_TextView_LabelMeasure_Y.setEnabled(false);
		m_Button_EditYValue.setEnabled(false);

		m_TextView_LabelPositionAbsolute_Z.setEnabled(false);
		m_TextView_LabelMeasure_Z.setEnabled(false);
		m_Button_EditZValue.setEnabled(false);

		m_Button_ProgramRun.setEnabled(false);
		m_Button_ProgramRunOneInstruction.setEnabled(false);

		m_TextView_ListUsbDevices.setText(getString(R.string.strMessage_DisconnectArduinoCNC));


		m_Button_ConnectToCNCArduino.setText(R.string.strButton_ConnectToCNCArduino);
		m_Button_ConnectToCNCArduino.setEnabled(true);

	}

	@Override
	public void run()
	{
		while (true)
		{
			// Status codes are 0 idle, 1 one send, 2 continuous send, 3 one program instruction, 4
			// run whole program and 5 stop program. Every non-idle case sets the status back to 0
			// afterwards, so each request runs once.
			switch(m_iFlag_StatusRun)
			{
				case STATUS_RUN_WAIT:
					try
					{
						Thread.sleep(500);
					}
					catch (InterruptedException e)
					{
					}
				break;

				case STATUS_RUN_ONE_SEND:
					runOneSend();
					m_iFlag_StatusRun = STATUS_RUN_WAIT;
				break;

				case STATUS_RUN_CONTINUOUS_SEND:
					runContinuousSend();
					m_iFlag_StatusRun = STATUS_RUN_WAIT;
				break;

				case STATUS_RUN_PROGRAM_RUN_ONE_INSTRUCTION:
					runProgramRunOneInstruction();
					m_iFlag_StatusRun = STATUS_RUN_WAIT;
				break;

				case STATUS_RUN_PROGRAM_RUN_ALL:
					runProgramRunAll();
					m_iFlag_StatusRun = STATUS_RUN_WAIT;
				break;

				case STATUS_RUN_PROGRAM_TERMINATE:

					// At or past the end, the program is rewound to 0 and the run defaults are
					// restored before terminating. Otherwise the position jumps to the length, so
					// the remaining instructions are skipped.
					if(m_ProgramArrayInteger_Position >= m_ProgramArrayInteger_Length)
					{
						m_ProgramArrayInteger_Position = 0;

						setDefaultRunInitialValues();

						runProgramTerminate();
					}
					else
					{
						m_ProgramArrayInteger_Position = m_ProgramArrayInteger_Length;
						runProgramTerminate();
					}

					m_iFlag_StatusRun = STATUS_RUN_WAIT;
				break;
			}//end switch
		}//end while
	}

	public void runOneSend()
	{
		byte byte_xx = 0;
		byte byte_yy = 0;
		byte byte_zz = 0;

		// Direction code per axis is 0 for none, 1 for positive and 2 for negative. Pressing both
		// directions of an axis cancels to 0.
		if( (m_BoolOnClickXNegative == false) && (m_BoolOnClickXPositive == false) )
			byte_xx = 0;

		if( (m_BoolOnClickXNegative == false) && (m_BoolOnClickXPositive == true ) )
			byte_xx = 1;

		if( (m_BoolOnClickXNegative == true ) && (m_BoolOnClickXPositive == false) )
			byte_xx = 2;

		if( (m_BoolOnClickXNegative == true ) && (m_BoolOnClickXPositive == true) )
			byte_xx = 0;

					
		if( (m_BoolOnClickYNegative == false) && (m_BoolOnClickYPositive == false) )
			byte_yy = 0;

		if( (m_BoolOnClickYNegative == false) && (m_BoolOnClickYPositive == true ) )
			byte_yy = 1;

		if( (m_BoolOnClickYNegative == true ) && (m_BoolOnClickYPositive == false) )
			byte_yy = 2;

		if( (m_BoolOnClickYNegative == true ) && (m_BoolOnClickYPositive == true) )
			byte_yy = 0;


		if( (m_BoolOnClickZNegative == false) && (m_BoolOnClickZPositive == false) )
			byte_zz = 0;

		if( (m_BoolOnClickZNegative == false) && (m_BoolOnClickZPositive == true ) )
			byte_zz = 1;

		if( (m_BoolOnClickZNegative == true ) && (m_BoolOnClickZPositive == false) )
			byte_zz = 2;

		if( (m_BoolOnClickZNegative == true ) && (m_BoolOnClickZPositive == true) )
			byte_zz = 0;


		// The cast keeps the low 8 bits, so a seek bar value of 200 is sent as the byte 0xC8,
		// which Java reads as -56.
		byte byte_speed = (byte)m_iSeekBarFeedSpeed;

		oneSendReveive(byte_xx, byte_yy, byte_zz, byte_speed);
		
		m_Flag_BoolOneSend = false;

		// This method runs on the worker thread, so widget changes are posted to the UI thread.
		// Controls come back only if still connected or using the virtual CNC.
		m_ActivityUI.runOnUiThread(new Runnable() {
			@Override
			public void run() {

				if( (m_Flag_bConnectedToCNC == true) || (m_Flag_bUseVitualCNC == true) )
				{
					m_Button_OneSend.setEnabled(true);
					m_TextView_OneSendPressed.setVisibility(View.INVISIBLE);
					m_Button_EditXValue.setEnabled(true);
					m_Button_EditYValue.setEnabled(true);
					m_Button_EditZValue.setEnabled(true);

					m_Button_ContinuousSendRun.setEnabled(true);
				}
				else
				{
					m_Button_OneSend.setEnabled(false);
					m_TextView_OneSendPressed.setVisibility(View.INVISIBLE);
					m_Button_EditXValue.setEnabled(false);
					m_Button_EditYValue.setEnabled(false);
					m_Button_EditZValue.setEnabled(false);

					m_Button_ContinuousSendRun.setEnabled(false);
				}

			}
		});
	}

/****************************************************************************************************/
/*   ******************************************************************************************     */
/* ********* Thread Continuos sends **************************************************************  */
/*   ******************************************************************************************     */
	public void runContinuousSend() 
	{
	    // Loops until another thread clears this flag. There is no delay here, so each
	    // oneSendReveive call sets the pace. Every pass sends the direction buttons held down at
	    // that moment, plus the current speed.
	    while (m_Flag_BoolContinuousSendRun == true)
	    {
	    	// direction per axis: 0 = stop, 1 = positive, 2 = negative
	    	byte byte_xx=0;
	    	// Each axis gets 0 when neither button is held and also when both are held, so
	    	// opposite directions cancel out.
	    	if ((m_BoolOnClickXNegative == false) &&
	        	(m_BoolOnClickXPositive == false))
	            byte_xx=0;
	        if ((m_BoolOnClickXNegative == false) &&
	            (m_BoolOnClickXPositive == true))
	            byte_xx=1;
	        if ((m_BoolOnClickXNegative == true) &&
	            (m_BoolOnClickXPositive == false))
	            byte_xx=2;
	        if ((m_BoolOnClickXNegative == true) &&
	            (m_BoolOnClickXPositive == true))
	            byte_xx=0;

	        byte byte_yy=0;
	        if ((m_BoolOnClickYNegative == false) &&
	            (m_BoolOnClickYPositive == false))
	            byte_yy=0;
	        if ((m_BoolOnClickYNegative == false) &&
	            (m_BoolOnClickYPositive == true))
	            byte_yy=1;
	        if ((m_BoolOnClickYNegative == true) &&
	            (m_BoolOnClickYPositive == false))
	            byte_yy=2;
	        if ((m_BoolOnClickYNegative == true) &&
	            (m_BoolOnClickYPositive == true))
	            byte_yy=0;

	        byte byte_zz=0;
	        if ((m_BoolOnClickZNegative == false) &&
	            (m_BoolOnClickZPositive == false))
	            byte_zz=0;
	        if ((m_BoolOnClickZNegative == false) &&
	            (m_BoolOnClickZPositive == true))
	            byte_zz=1;
	        if ((m_BoolOnClickZNegative == true) &&
	            (m_BoolOnClickZPositive == false))
	            byte_zz=2;
	        if ((m_BoolOnClickZNegative == true) &&
	            (m_BoolOnClickZPositive == true))
	            byte_zz=0;
	        // The cast keeps only the low 8 bits as a signed byte. Seek bar values up to 127 pass
	        // unchanged; a value of 200 becomes -56, which has the same bit pattern.
	        byte byte_speed=(byte)m_iSeekBarFeedSpeed;
	        oneSendReveive(byte_xx,byte_yy,byte_zz,byte_speed);
	    }
	    // Views may only be changed on the UI thread. The buttons are re-enabled only while a real
	    // or virtual CNC is available.
	    m_ActivityUI.runOnUiThread(new Runnable()
		{
			public void run()
			{
			    if ((m_Flag_bConnectedToCNC == true) ||
			    	(m_Flag_bUseVitualCNC == true))
			    {
			    	m_Button_ContinuousSendStop.setEnabled(false);
			        m_Button_OneSend.setEnabled(true);
			        m_Button_ContinuousSendRun.setEnabled(true);
			        m_TextView_ContinuousSendRunPressed.setVisibility(View.INVISIBLE);
			        m_Button_EditXValue.setEnabled(true);
			        m_Button_EditYValue.setEnabled(true);
			        m_Button_EditZValue.setEnabled(true);
			    }
			    else
			    {
			    	m_Button_ContinuousSendStop.setEnabled(false);
			        m_Button_OneSend.setEnabled(false);
			        m_Button_ContinuousSendRun.setEnabled(false);
			        m_TextView_ContinuousSendRunPressed.setVisibility(View.INVISIBLE);
			        m_Button_EditXValue.setEnabled(false);
			        m_Button_EditYValue.setEnabled(false);
			        m_Button_EditZValue.setEnabled(false);
			    }
			}			
		});
	}

	
/****************************************************************************************************/
/*   ******************************************************************************************     */
/* ********* Program Run *************************************************************************  */
/*   ******************************************************************************************     */
	public void runProgramRunOneInstruction()
	{
		runProgramNextInstruction();
        // The flag is cleared before runProgramTerminate so the step counts as finished by the
        // time the UI is restored.
        m_Flag_BoolRunProgramOneInstruction=false;
        runProgramTerminate();
	}

	public void runProgramRunAll_RestartContinue()
	{
		// restart: go back to the first instruction
		if (m_Dialog_boolean_RunProgram_TrueRestart_FalseContinue == true)
		{
			// A restart rewinds to the first instruction and clears every highlight before marking
			// it as the next one.
			m_ProgramArrayInteger_Position=0;
            setDefaultRunInitialValues();
            m_TextView_PreRunLineProgram1.setBackgroundColor(Color.TRANSPARENT);
            m_TextView_PreRunLineProgram2.setBackgroundColor(Color.TRANSPARENT);
            m_TextView_CurrentRunLineProgram1.setBackgroundColor(Color.TRANSPARENT);
            m_TextView_CurrentRunLineProgram2.setBackgroundColor(Color.TRANSPARENT);
            // first instruction:
            if (m_ProgramArrayInteger_Length > 0)
            if (m_ProgramArrayInteger_Position < m_ProgramArrayInteger_Length)
            {
            	// each entry packs the line start (value/256) and its width (value%256)
            	int iNextLineRun=m_ProgramArrayInteger_Buffer[m_ProgramArrayInteger_Position];
                // Example: an entry of 2565 gives start 10 and width 5. Widths must stay below
                // 256, or they spill into the start.
                int iNextLineRunIni=iNextLineRun/256;
                int iNextLineRunWidth=iNextLineRun%256;
                runProgram_HighlightNextInstruction(iNextLineRunIni, iNextLineRunWidth);
            }
		}
		
        // Only sets the run flags and status 4; no instruction is executed here.
        m_Flag_BoolRunProgramAll=true;
        m_iFlag_StatusRun=STATUS_RUN_PROGRAM_RUN_ALL;
	}

	public void runProgramRunAll()
	{
        while (m_ProgramArrayInteger_Position < m_ProgramArrayInteger_Length)
        {
        	if (m_Flag_BoolRunPaused == true)
        		runProgramRunPaused();
        	// Checked after the pause returns, so a terminate requested while paused stops the run
        	// before another instruction executes.
        	if (m_iFlag_StatusRun == STATUS_RUN_PROGRAM_TERMINATE)
        		break;
        	runProgramNextInstruction();
			// Checked again after each instruction so a pause takes effect before the next one
			// starts.
			if (m_Flag_BoolRunPaused == true)
				runProgramRunPaused();
        	if (m_iFlag_StatusRun == STATUS_RUN_PROGRAM_TERMINATE)
        		break;
        }
        // Reached both when the program ends and after a terminate, so the UI is always restored.
        m_Flag_BoolRunProgramAll=false;
        runProgramTerminate();
	}

	public void runProgramTerminate()
	{
		// Field values are read when the UI thread runs this, not when it is posted.
		m_ActivityUI.runOnUiThread(new Runnable()
		{
			public void run()
			{
		        m_Button_VitualRealCNC.setEnabled(true);
				if (m_Flag_bUseVitualCNC == false)
				{
	                m_Button_ScanUsbDevices.setEnabled(true);
	                m_Button_ConnectToCNCArduino.setEnabled(true);
				}
	            m_Button_ZPositive.setEnabled(true);
	            m_Button_ZNegative.setEnabled(true);
	            m_Button_XNegative.setEnabled(true);
	            m_Button_XPositive.setEnabled(true);
	            m_Button_YNegative.setEnabled(true);
	            m_Button_YPositive.setEnabled(true);
	            m_Button_OneSend.setEnabled(true);
	            m_Button_ContinuousSendRun.setEnabled(true);
	            m_SeekBar_FeedSpeed.setEnabled(true);
	            m_TextView_FeedSpeed.setEnabled(true);
	            m_Button_EditXValue.setEnabled(true);
	            m_Button_EditYValue.setEnabled(true);
	            m_Button_EditZValue.setEnabled(true);
	            m_TextView_PreRunLineProgram1.setBackgroundColor(Color.TRANSPARENT);
	            m_TextView_PreRunLineProgram2.setBackgroundColor(Color.TRANSPARENT);
	            m_TextView_CurrentRunLineProgram1.setBackgroundColor(Color.TRANSPARENT);
	            m_TextView_CurrentRunLineProgram2.setBackgroundColor(Color.TRANSPARENT);
	            // Highlights the next instruction to run, if any remain. Nothing is highlighted
	            // after the last one.
	            if (m_ProgramArrayInteger_Length > 0)
	            if (m_ProgramArrayInteger_Position < m_ProgramArrayInteger_Length)
	            {
	            	int iNextLineRun=m_ProgramArrayInteger_Buffer[m_ProgramArrayInteger_Position];
	                int iNextLineRunIni=iNextLineRun/256;
	                int iNextLineRunWidth=iNextLineRun%256;
	                runProgram_HighlightNextInstruction(iNextLineRunIni, iNextLineRunWidth);
	            }
	            if (m_SettingsWindow_bCoordinates_StepsFalse_MillimetersTrue == false)
                {
	            	// Locale.US always uses comma grouping and a dot decimal, so 1234567 steps
	            	// shows as "1,234,567". The other branch follows the device's default locale.
	            	if (m_bNumSeparator_LocaleUSFalse_LocaleESTrue == false)
		    		{
	            		m_EditText_ValuePositionAbsolute_X.setText(String.format(Locale.US, "%,d",m_iMoveTo_PositionAbsolute_X));
		    			m_EditText_ValuePositionAbsolute_Y.setText(String.format(Locale.US, "%,d",m_iMoveTo_PositionAbsolute_Y));
		    			m_EditText_ValuePositionAbsolute_Z.setText(String.format(Locale.US, "%,d",m_iMoveTo_PositionAbsolute_Z));
		    		}
		    		else
		    		{
		    			m_EditText_ValuePositionAbsolute_X.setText(String.format("%,d",m_iMoveTo_PositionAbsolute_X));
		    			m_EditText_ValuePositionAbsolute_Y.setText(String.format("%,d",m_iMoveTo_PositionAbsolute_Y));
		    			m_EditText_ValuePositionAbsolute_Z.setText(String.format("%,d",m_iMoveTo_PositionAbsolute_Z));
		    		}
                }
                else
                {
                	if (m_bNumSeparator_LocaleUSFalse_LocaleESTrue == false)
		    		{
                		// Millimeters are shown with four decimals. Under Locale.US, 12.5 shows as
                		// "12.5000".
                		float fMillimeters=(float)doConvertStepsToMillimeters_X(m_iMoveTo_PositionAbsolute_X);
                		String strNumber=String.format(Locale.US, "%,.4f",fMillimeters);
	            		m_EditText_ValuePositionAbsolute_X.setText(strNumber);
	            		fMillimeters=(float)doConvertStepsToMillimeters_Y(m_iMoveTo_PositionAbsolute_Y);
                		strNumber=String.format(Locale.US, "%,.4f",fMillimeters);
	            		m_EditText_ValuePositionAbsolute_Y.setText(strNumber);
	            		fMillimeters=(float)doConvertStepsToMillimeters_Z(m_iMoveTo_PositionAbsolute_Z);
                		strNumber=String.format(Locale.US, "%,.4f",fMillimeters);
	            		m_EditText_ValuePositionAbsolute_Z.setText(strNumber);
		    		}
		    		else
		    		{
	            		float fMillimeters=(float)doConvertStepsToMillimeters_X(m_iMoveTo_PositionAbsolute_X);
                		String strNumber=String.format("%,.4f",fMillimeters);
	            		m_EditText_ValuePositionAbsolute_X.setText(strNumber);
	            		fMillimeters=(float)doConvertStepsToMillimeters_Y(m_iMoveTo_PositionAbsolute_Y);
                		strNumber=String.format("%,.4f",fMillimeters);
	            		m_EditText_ValuePositionAbsolute_Y.setText(strNumber);
	            		fMillimeters=(float)doConvertStepsToMillimeters_Z(m_iMoveTo_PositionAbsolute_Z);
                		strNumber=String.format("%,.4f",fMillimeters);
	            		m_EditText_ValuePositionAbsolute_Z.setText(strNumber);
		    		}
                }
	            // Position 0 means nothing has run yet. A position at or past the end turns this
	            // button into Restart.
	            if (m_ProgramArrayInteger_Position == 0)
	            {
	                m_Button_ProgramTerminate.setText(R.string.strButton_ProgramTerminate);
	                if ((m_Flag_bUseVitualCNC == true) &&
	                	(m_SettingsWindow_bShowDebugInfo == true))
	                	m_TextView_ListUsbDevices.setText("");
	            }
	            else
	            {
		            if (m_ProgramArrayInteger_Position >= m_ProgramArrayInteger_Length)
		            	m_Button_ProgramTerminate.setText(R.string.strButton_ProgramRestart);
		            else
		            	m_Button_ProgramTerminate.setText(R.string.strButton_ProgramTerminate);
	            }
	            m_Button_OpenCNCProgram.setEnabled(true);
	            m_TextView_ProgramRunOneInstructionPressed.setVisibility(View.INVISIBLE);
	            m_Button_ProgramRunOneInstruction.setVisibility(View.VISIBLE);
	            m_Button_ProgramRunOneInstruction.setEnabled(true);
	            m_TextView_ProgramRunPressed.setVisibility(View.INVISIBLE);
	            m_Button_ProgramRun.setVisibility(View.VISIBLE);
	            m_Button_ProgramRun.setEnabled(true);
	            m_Button_ProgramPause.setEnabled(false);
	            m_Button_ProgramTerminate.setEnabled(true);
			}			
		});
	}

	public void runProgramRunPaused()
	{
		// blink the pause indicator while paused
		boolean bButton_ProgramPause_LightOn=false;
		// Blinks the pause indicator every 500 ms, polling the flags at that rate. Leaving the
		// pause can therefore lag by up to one interval.
		while (m_Flag_BoolRunPaused == true)
        {
            try
            {
            	// An interrupt is ignored; only the pause flag or status 5 ends this loop.
            	Thread.sleep(500);
            } catch (InterruptedException e) {}

            if (bButton_ProgramPause_LightOn == true)
            {
    			m_TextView_ProgramPausePressed.post(new Runnable()
    			{
    				public void run()
    				{
    		            // Views are changed through post() because this loop runs off the UI
    		            // thread.
    		            m_TextView_ProgramPausePressed.setBackgroundColor(0xFFFFFF00);			
    				}
    			});
            }
            else
            {
    			m_TextView_ProgramPausePressed.post(new Runnable()
    			{
    				public void run()
    				{
    					m_TextView_ProgramPausePressed.setBackgroundColor(0xFFE5E5E5);			
    				}
    			});
            }
        	if (bButton_ProgramPause_LightOn == true)
        		bButton_ProgramPause_LightOn=false;
        	else
        		bButton_ProgramPause_LightOn=true;
            // On terminate the indicator is hidden and the pause button shown again. The loop then
            // breaks even though the pause flag is still set.
            if (m_iFlag_StatusRun == STATUS_RUN_PROGRAM_TERMINATE)
            {
    			m_TextView_ProgramPausePressed.post(new Runnable()
    			{
    				public void run()
    				{
    		            m_TextView_ProgramPausePressed.setBackgroundColor(0xFFFFFF00);
    		            m_TextView_ProgramPausePressed.setVisibility(View.INVISIBLE);
    		            m_Button_ProgramPause.setVisibility(View.VISIBLE);
    				}
    			});
        		break;
            }
        }
	}

	/**
	 * Activity that drives the motors one step at a time over a USB serial link, or through a virtual
	 * CNC that only waits. View updates are posted with runOnUiThread, so they run on the UI thread
	 * whichever thread calls oneSendReveive.
	 */


	/**
	 * Flipped once for every freshly built packet and kept across calls, so consecutive packets
	 * differ in bit 6.
	 */
	private boolean 	m_bNumPacketToSend			= false;

	/**
	 * Sends one step for X, Y and Z (1 = plus one step, 2 = minus one step, anything else = no
	 * move) at speed vv. The step counts only when the board echoes the first byte, or when the
	 * virtual CNC is used.
	 */
	public void oneSendReveive(byte xx, byte yy, byte zz, byte vv)
	{

		byte				bMotor1		=	0;
		byte				bMotor2		=	0;
		byte				bMotor3		=	0;

		int					iNumTimesErrorReceived						=	0;
		final int			iMaxNumTimeouts								=	10;
		int					iErrorReceived								=	0;

		byte 				ReceiveDataBufferArduinoBuffer1_BytesArray[] = new byte[2];
		boolean				bErrorReceived								=	false;
		byte 				SendDataBufferArduinoBuffer1_BytesArray[] = new byte[2];
		int                 iSendDataUsbArduinoBoard                     = 0;

		if (m_Flag_BoolRunPaused) runProgramRunPaused();

		if (m_iFlag_StatusRun != STATUS_RUN_PROGRAM_TERMINATE) {

			// Applied before every step, in both real and virtual mode.
			long lDelayMSb = m_SettingsWindow_lMillisecondsSlowDownStepperMotors;
			if (lDelayMSb > 0) {
				try {
					Thread.sleep(lDelayMSb);
				} catch (InterruptedException ex) {
				}
			}

			if (m_Flag_bUseVitualCNC) {
				if (!m_Flag_BoolOneSend) {
					// Virtual speed: vv = 50 waits 500 ms and vv = 100 waits nothing. vv is not
					// clamped on this path, so a negative vv waits longer than a second.
					if (((1000 - vv * 10) > 0)) {
						try {
							Thread.sleep((long) (1000 - vv * 10));
						} catch (InterruptedException ex) {
						}
					}
				}
			} else {
				if (m_Flag_bConnectedToCNC) {
					iNumTimesErrorReceived = 0;
					boolean bNumPacketToSend;

					// Leaves only on an accepted echo. Each timeout round reports and tries again
					// with no overall limit.
					while (true) {
						if (bErrorReceived) {
							// The echo did not match: send the same packet again
							if (m_UsbDeviceConnection.bulkTransfer(m_UsbSerialEndpointOut, SendDataBufferArduinoBuffer1_BytesArray, 2, 0) < 0) {
								// If the resend fails, the resend is dropped and the counters are
								// cleared, so the next round builds a new packet with bit 6
								// flipped.
								m_ActivityUI.runOnUiThread(new Runnable() {
									public void run() {
										m_TextView_ListUsbDevices.append(getString(R.string.strMessage_oneSendReveive_ErrorSendButNotTryAgain));
									}
								});
								usbThreadWaitForUpdateScreenInformation();
								bErrorReceived = false;
								iNumTimesErrorReceived = 0;
							}
						} else {
							// The field and the local are set together; a resend reuses the bytes
							// already in the buffer, so it keeps the same bit 6.
							bNumPacketToSend = this.m_bNumPacketToSend = !this.m_bNumPacketToSend;

							// Motors are read from index 1 to 3, so both settings arrays need at
							// least four entries.
							boolean bReverse = m_SettingsWindow_bReallocationMotors_MotorN_isReverse[0 + 1];
							// Axis choice 1, 2 or 3 takes the X, Y or Z step; 0 or any other value
							// leaves the motor idle. Reverse swaps 1 and 2 and leaves 0 alone.
							switch (m_SettingsWindow_iReallocationMotors_MotorN_isAxisXYZ[0 + 1]) {
								case 0:
									bMotor1 = 0;
									break;
								case 1:
									bMotor1 = xx;
									if (bReverse) {
										if (xx == 1) bMotor1 = 2;
										if (xx == 2) bMotor1 = 1;
									}
									break;
								case 2:
									bMotor1 = yy;
									if (bReverse) {
										if (yy == 1) bMotor1 = 2;
										if (yy == 2) bMotor1 = 1;
									}
									break;
								case 3:
									bMotor1 = zz;
									if (bReverse) {
										if (zz == 1) bMotor1 = 2;
										if (zz == 2) bMotor1 = 1;
									}
									break;
								default:
									bMotor1 = 0;
							}
							bReverse = m_SettingsWindow_bReallocationMotors_MotorN_isReverse[1 + 1];
							switch (m_SettingsWindow_iReallocationMotors_MotorN_isAxisXYZ[1 + 1]) {
								case 0:
									bMotor2 = 0;
									break;
								case 1:
									bMotor2 = xx;
									if (bReverse) {
										if (xx == 1) bMotor2 = 2;
										if (xx == 2) bMotor2 = 1;
									}
									break;
								case 2:
									bMotor2 = yy;
									if (bReverse) {
										if (yy == 1) bMotor2 = 2;
										if (yy == 2) bMotor2 = 1;
									}
									break;
								case 3:
									bMotor2 = zz;
									if (bReverse) {
										if (zz == 1) bMotor2 = 2;
										if (zz == 2) bMotor2 = 1;
									}
									break;
								default:
									bMotor2 = 0;
							}
							bReverse = m_SettingsWindow_bReallocationMotors_MotorN_isReverse[2 + 1];
							switch (m_SettingsWindow_iReallocationMotors_MotorN_isAxisXYZ[2 + 1]) {
								case 0:
									bMotor3 = 0;
									break;
								case 1:
									bMotor3 = xx;
									if (bReverse) {
										if (xx == 1) bMotor3 = 2;
										if (xx == 2) bMotor3 = 1;
									}
									break;
								case 2:
									bMotor3 = yy;
									if (bReverse) {
										if (yy == 1) bMotor3 = 2;
										if (yy == 2) bMotor3 = 1;
									}
									break;
								case 3:
									bMotor3 = zz;
									if (bReverse) {
										if (zz == 1) bMotor3 = 2;
										if (zz == 2) bMotor3 = 1;
									}
									break;
								default:
									bMotor3 = 0;
							}
							// First byte: bit 7 always set, bit 6 alternates per packet, then 2 direction bits per motor
							iSendDataUsbArduinoBoard = bMotor1 * 16 + bMotor2 * 4 + bMotor3 * 1;
							SendDataBufferArduinoBuffer1_BytesArray[0] = (byte) (128 + (bNumPacketToSend ? 64 : 0) + iSendDataUsbArduinoBoard);
							// Kept as a signed byte so it compares equal to the sign-extended
							// echo. For example, motor1 = 1, motor2 = 2, motor3 = 0 with bit 6 set
							// gives 128 + 64 + 16 + 8 = 216, held as -40.
							m_iByteDataToSend0 = SendDataBufferArduinoBuffer1_BytesArray[0];
							// Clamped so the speed byte stays in 0..100.
							if (vv < 0)   vv = 0;
							if (vv > 100) vv = 100;
							SendDataBufferArduinoBuffer1_BytesArray[1] = vv;
							m_iByteDataToSend1 = SendDataBufferArduinoBuffer1_BytesArray[1];

							// A timeout of 0 waits without limit. A failed send is reported, but
							// the echo is still awaited.
							if (m_UsbDeviceConnection.bulkTransfer(m_UsbSerialEndpointOut, SendDataBufferArduinoBuffer1_BytesArray, 2, 0) < 0) {
								m_ActivityUI.runOnUiThread(new Runnable() {
									public void run() {
										m_TextView_ListUsbDevices.append(getString(R.string.strMessage_oneSendReveive_ErrorSendAndTryAgain));
									}
								});
								usbThreadWaitForUpdateScreenInformation();
							}
						}

						// Up to 10 reads of 500 ms each, so about 5 seconds before a timeout is
						// reported.
						for (int iNumTimeouts = 0; iNumTimeouts < iMaxNumTimeouts; iNumTimeouts += 1) {
							// Only a read of exactly one byte counts as an echo.
							iErrorReceived = m_UsbDeviceConnection.bulkTransfer(m_UsbSerialEndpointIn, ReceiveDataBufferArduinoBuffer1_BytesArray, 1, 500);
							if (iErrorReceived == 1) break;
						}

						if (iErrorReceived == 1) {
							// The board echoes the first byte of the packet
							m_iNumReceived = ReceiveDataBufferArduinoBuffer1_BytesArray[0];
							int iChar0 = ReceiveDataBufferArduinoBuffer1_BytesArray[0];
							bErrorReceived = false;
							if (m_iByteDataToSend0 != m_iNumReceived) {
								bErrorReceived = true;
								iNumTimesErrorReceived++;
								// Only the first mismatch triggers a resend. On a second mismatch
								// bErrorReceived is cleared and the loop ends, so the step is
								// still counted.
								if (iNumTimesErrorReceived < 2) {
									m_ActivityUI.runOnUiThread(new Runnable() {
										public void run() {
											m_TextView_ListUsbDevices.append(String.format("%s%s %d\n%s %d\n",
													getString(R.string.strMessage_oneSendReveive_ErrorReceiveCheckError1),
													getString(R.string.strMessage_oneSendReveive_ErrorReceiveCheckError2),
													m_iByteDataToSend0,
													getString(R.string.strMessage_oneSendReveive_ErrorReceiveCheckError3),
													m_iNumReceived));
										}
									});
									usbThreadWaitForUpdateScreenInformation();
									continue;
								}
								bErrorReceived = false;
							}
							break;
						}

						// After a timeout, the next round resends the same packet if a mismatch is
						// pending, otherwise it builds a new one with bit 6 flipped.
						m_ActivityUI.runOnUiThread(new Runnable() {
							public void run() {
								m_TextView_ListUsbDevices.append(getString(R.string.strMessage_oneSendReveive_ErrorTimeOutReceive));
							}
						});
						usbThreadWaitForUpdateScreenInformation();
					}
				}
				else
				{
					// Not connected: nothing is sent and the position is left unchanged.
					bErrorReceived = true;
					m_ActivityUI.runOnUiThread(new Runnable() {
						public void run() {
							String strButton_ConnectToCNCArduino = getString(R.string.strButton_ConnectToCNCArduino);
							m_TextView_ListUsbDevices.append(String.format(
									getString(R.string.strMessage_oneSendReveive_ErrorNotConnectedToArduinoPushConnect),
									strButton_ConnectToCNCArduino));
						}
					});
					usbThreadWaitForUpdateScreenInformation();
				}
			}

			// Steps are counted here, before the display decides whether to refresh.
			if (bErrorReceived == false) {

				if(xx==1)m_iMoveTo_PositionAbsolute_X++;
				if(xx==2)m_iMoveTo_PositionAbsolute_X--;

				if(yy==1)m_iMoveTo_PositionAbsolute_Y++;
				if(yy==2)m_iMoveTo_PositionAbsolute_Y--;

				if(zz==1)m_iMoveTo_PositionAbsolute_Z++;
				if(zz==2)m_iMoveTo_PositionAbsolute_Z--;


				// Only display modes 0 and 1 touch the screen. The directions are copied into
				// fields because the posted Runnable reads them later.
				if((m_SettingsWindow_iChooseExecutionDisplayMode == DISPLAY_MODE_ALWAYS)||(m_SettingsWindow_iChooseExecutionDisplayMode == DISPLAY_MODE_COORDINATES))
				{
					m_byte_xx	=	xx;
					m_byte_yy	=	yy;
					m_byte_zz	=	zz;
					m_ActivityUI.runOnUiThread(new Runnable() {
						public void run() {
							if(m_SettingsWindow_bCoordinates_StepsFalse_MillimetersTrue == false)
							{
								// False formats with US grouping, so 12345 shows as "12,345". True
								// uses the device default locale.
								if(m_bNumSeparator_LocaleUSFalse_LocaleESTrue == false)
								{m_EditText_ValuePositionAbsolute_X.setText(String.format(Locale.US,"%,d",m_iMoveTo_PositionAbsolute_X ));}
								else
								{m_EditText_ValuePositionAbsolute_X.setText(String.format("%,d",m_iMoveTo_PositionAbsolute_X ));}

								if(m_bNumSeparator_LocaleUSFalse_LocaleESTrue == false)
								{m_EditText_ValuePositionAbsolute_Y.setText(String.format(Locale.US,"%,d",m_iMoveTo_PositionAbsolute_Y ));}
								else
								{m_EditText_ValuePositionAbsolute_Y.setText(String.format("%,d",m_iMoveTo_PositionAbsolute_Y ));}

								if(m_bNumSeparator_LocaleUSFalse_LocaleESTrue == false)
								{m_EditText_ValuePositionAbsolute_Z.setText(String.format(Locale.US,"%,d",m_iMoveTo_PositionAbsolute_Z ));}
								else
								{m_EditText_ValuePositionAbsolute_Z.setText(String.format("%,d",m_iMoveTo_PositionAbsolute_Z ));}
							}
							else
							{boolean bUpdateDisplayX= false;boolean bUpdateDisplayY= false;boolean bUpdateDisplayZ= false;
								boolean bUpdateDisplay = false;
								double dMoveTo_PositionAbsolute_mm_Xx = doConvertStepsToMillimeters_X(m_iMoveTo_PositionAbsolute_X);
								double dMoveTo_PositionAbsolute_mm_Yy = doConvertStepsToMillimeters_Y(m_iMoveTo_PositionAbsolute_Y);
								double dMoveTo_PositionAbsolute_mm_Zz = doConvertStepsToMillimeters_Z(m_iMoveTo_PositionAbsolute_Z);
								// Mode 0 refreshes every axis on every step. Mode 1 refreshes an
								// axis only when it crosses the next threshold.
								if(m_SettingsWindow_iChooseExecutionDisplayMode == DISPLAY_MODE_ALWAYS)
								{bUpdateDisplay = true;
									bUpdateDisplayX= true;bUpdateDisplayY= true;bUpdateDisplayZ= true;
								}
								else
								{
									// Refresh only when the position has moved by the chosen resolution
									switch(m_SettingsWindow_iChooseExecutionDisplayModemm)
									{
										// Resolution per choice: 0 gives 0.001 mm, 1 gives 0.01, 2
										// gives 0.1 and 3 gives 1.0. Any other value never
										// refreshes. Forward: with 0.1 and a threshold of 2.0, the
										// axis refreshes once it reaches 2.1, and the threshold
										// moves up by one resolution. Backward: it refreshes as
										// soon as it drops below the threshold, and the threshold
										// moves down by one resolution.
										case DISPLAY_MODE_MM_0_001:
											if((m_byte_xx == 1)&&(dMoveTo_PositionAbsolute_mm_Xx >= m_dMoveTo_PositionAbsolute_mm_X + 0.001)){bUpdateDisplay = true;bUpdateDisplayX= true;m_dMoveTo_PositionAbsolute_mm_X += 0.001;}		if ((m_byte_xx == 2) && (dMoveTo_PositionAbsolute_mm_Xx < m_dMoveTo_PositionAbsolute_mm_X)) {bUpdateDisplay = true;bUpdateDisplayX= true;m_dMoveTo_PositionAbsolute_mm_X -= 0.001;}
											if((m_byte_yy == 1)&&(dMoveTo_PositionAbsolute_mm_Yy >= m_dMoveTo_PositionAbsolute_mm_Y + 0.001)){bUpdateDisplay = true;bUpdateDisplayY= true;m_dMoveTo_PositionAbsolute_mm_Y += 0.001;}		if ((m_byte_yy == 2) && (dMoveTo_PositionAbsolute_mm_Yy < m_dMoveTo_PositionAbsolute_mm_Y)) {bUpdateDisplay = true;bUpdateDisplayY= true;m_dMoveTo_PositionAbsolute_mm_Y -= 0.001;}
											if((m_byte_zz == 1)&&(dMoveTo_PositionAbsolute_mm_Zz >= m_dMoveTo_PositionAbsolute_mm_Z + 0.001)){bUpdateDisplay = true;bUpdateDisplayZ= true;m_dMoveTo_PositionAbsolute_mm_Z += 0.001;}		if ((m_byte_zz == 2) && (dMoveTo_PositionAbsolute_mm_Zz < m_dMoveTo_PositionAbsolute_mm_Z)) {bUpdateDisplay = true;bUpdateDisplayZ= true;m_dMoveTo_PositionAbsolute_mm_Z -= 0.001;}
											break;
										case DISPLAY_MODE_MM_0_01:
											if((m_byte_xx == 1)&&(dMoveTo_PositionAbsolute_mm_Xx >= m_dMoveTo_PositionAbsolute_mm_X + 0.01)){bUpdateDisplay = true;bUpdateDisplayX= true;m_dMoveTo_PositionAbsolute_mm_X += 0.01;}		if ((m_byte_xx == 2) && (dMoveTo_PositionAbsolute_mm_Xx < m_dMoveTo_PositionAbsolute_mm_X)) {bUpdateDisplay = true;bUpdateDisplayX= true;m_dMoveTo_PositionAbsolute_mm_X -= 0.01;}
											if((m_byte_yy == 1)&&(dMoveTo_PositionAbsolute_mm_Yy >= m_dMoveTo_PositionAbsolute_mm_Y + 0.01)){bUpdateDisplay = true;bUpdateDisplayY= true;m_dMoveTo_PositionAbsolute_mm_Y += 0.01;}		if ((m_byte_yy == 2) && (dMoveTo_PositionAbsolute_mm_Yy < m_dMoveTo_PositionAbsolute_mm_Y)) {bUpdateDisplay = true;bUpdateDisplayY= true;m_dMoveTo_PositionAbsolute_mm_Y -= 0.01;}
											if((m_byte_zz == 1)&&(dMoveTo_PositionAbsolute_mm_Zz >= m_dMoveTo_PositionAbsolute_mm_Z + 0.01)){bUpdateDisplay = true;bUpdateDisplayZ= true;m_dMoveTo_PositionAbsolute_mm_Z += 0.01;}		if ((m_byte_zz == 2) && (dMoveTo_PositionAbsolute_mm_Zz < m_dMoveTo_PositionAbsolute_mm_Z)) {bUpdateDisplay = true;bUpdateDisplayZ= true;m_dMoveTo_PositionAbsolute_mm_Z -= 0.01;}
											break;
										case DISPLAY_MODE_MM_0_1:
											if((m_byte_xx == 1)&&(dMoveTo_PositionAbsolute_mm_Xx >= m_dMoveTo_PositionAbsolute_mm_X + 0.1)){bUpdateDisplay = true;bUpdateDisplayX= true;m_dMoveTo_PositionAbsolute_mm_X += 0.1;}		if ((m_byte_xx == 2) && (dMoveTo_PositionAbsolute_mm_Xx < m_dMoveTo_PositionAbsolute_mm_X)) {bUpdateDisplay = true;bUpdateDisplayX= true;m_dMoveTo_PositionAbsolute_mm_X -= 0.1;}
											if((m_byte_yy == 1)&&(dMoveTo_PositionAbsolute_mm_Yy >= m_dMoveTo_PositionAbsolute_mm_Y + 0.1)){bUpdateDisplay = true;bUpdateDisplayY= true;m_dMoveTo_PositionAbsolute_mm_Y += 0.1;}		if ((m_byte_yy == 2) && (dMoveTo_PositionAbsolute_mm_Yy < m_dMoveTo_PositionAbsolute_mm_Y)) {bUpdateDisplay = true;bUpdateDisplayY= true;m_dMoveTo_PositionAbsolute_mm_Y -= 0.1;}
											if((m_byte_zz == 1)&&(dMoveTo_PositionAbsolute_mm_Zz >= m_dMoveTo_PositionAbsolute_mm_Z + 0.1)){bUpdateDisplay = true;bUpdateDisplayZ= true;m_dMoveTo_PositionAbsolute_mm_Z += 0.1;}		if ((m_byte_zz == 2) && (dMoveTo_PositionAbsolute_mm_Zz < m_dMoveTo_PositionAbsolute_mm_Z)) {bUpdateDisplay = true;bUpdateDisplayZ= true;m_dMoveTo_PositionAbsolute_mm_Z -= 0.1;}
											break;
										case DISPLAY_MODE_MM_1:
											if((m_byte_xx == 1)&&(dMoveTo_PositionAbsolute_mm_Xx >= m_dMoveTo_PositionAbsolute_mm_X + 1.0)){bUpdateDisplay = true;bUpdateDisplayX= true;m_dMoveTo_PositionAbsolute_mm_X += 1.0;}		if ((m_byte_xx == 2) && (dMoveTo_PositionAbsolute_mm_Xx < m_dMoveTo_PositionAbsolute_mm_X)) {bUpdateDisplay = true;bUpdateDisplayX= true;m_dMoveTo_PositionAbsolute_mm_X -= 1.0;}
											if((m_byte_yy == 1)&&(dMoveTo_PositionAbsolute_mm_Yy >= m_dMoveTo_PositionAbsolute_mm_Y + 1.0)){bUpdateDisplay = true;bUpdateDisplayY= true;m_dMoveTo_PositionAbsolute_mm_Y += 1.0;}		if ((m_byte_yy == 2) && (dMoveTo_PositionAbsolute_mm_Yy < m_dMoveTo_PositionAbsolute_mm_Y)) {bUpdateDisplay = true;bUpdateDisplayY= true;m_dMoveTo_PositionAbsolute_mm_Y -= 1.0;}
											if((m_byte_zz == 1)&&(dMoveTo_PositionAbsolute_mm_Zz >= m_dMoveTo_PositionAbsolute_mm_Z + 1.0)){bUpdateDisplay = true;bUpdateDisplayZ= true;m_dMoveTo_PositionAbsolute_mm_Z += 1.0;}		if ((m_byte_zz == 2) && (dMoveTo_PositionAbsolute_mm_Zz < m_dMoveTo_PositionAbsolute_mm_Z)) {bUpdateDisplay = true;bUpdateDisplayZ= true;m_dMoveTo_PositionAbsolute_mm_Z -= 1.0;}
											break;
									}
								}
								
								if(bUpdateDisplay)
								{
									if(m_bNumSeparator_LocaleUSFalse_LocaleESTrue == false)
									{
										// Shows the converted position, not the threshold, with
										// four decimals: 1234.5 becomes "1,234.5000".
										if(bUpdateDisplayX){String strX = String.format(Locale.US,"%,.4f",dMoveTo_PositionAbsolute_mm_Xx);m_EditText_ValuePositionAbsolute_X.setText(strX);}
										if(bUpdateDisplayY){String strY = String.format(Locale.US,"%,.4f",dMoveTo_PositionAbsolute_mm_Yy);m_EditText_ValuePositionAbsolute_Y.setText(strY);}
										if(bUpdateDisplayZ){String strZ = String.format(Locale.US,"%,.4f",dMoveTo_PositionAbsolute_mm_Zz);m_EditText_ValuePositionAbsolute_Z.setText(strZ);}
									}
									else
									{
										if(bUpdateDisplayX){String strX = String.format("%,.4f",dMoveTo_PositionAbsolute_mm_Xx);m_EditText_ValuePositionAbsolute_X.setText(strX);}
										if(bUpdateDisplayY){String strY = String.format("%,.4f",dMoveTo_PositionAbsolute_mm_Yy);m_EditText_ValuePositionAbsolute_Y.setText(strY);}
										if(bUpdateDisplayZ){String strZ = String.format("%,.4f",dMoveTo_PositionAbsolute_mm_Zz);m_EditText_ValuePositionAbsolute_Z.setText(strZ);}
									}
								}
							}
						}
					});
					usbThreadWaitForUpdateScreenInformation();
				}
			}

		}
	}
}
