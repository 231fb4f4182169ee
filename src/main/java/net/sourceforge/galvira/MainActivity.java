package net.sourceforge.galvira;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.PowerManager;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.AbsoluteLayout;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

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
	static final int KEYWORD_Null = 0;
	/**
	 * Keyword codes form one dense range, 0 through 78, with no gaps or repeats. A new keyword
	 * takes the next free value, 79. Renumbering an existing code changes the meaning of any
	 * instruction already encoded with it.
	 */
	static final int KEYWORD_Error = 1;
	static final int KEYWORD_LastProgramLine = 2;
	static final int KEYWORD_OpenParentesis = 3;
	static final int KEYWORD_CloseParentesis = 4;
	static final int KEYWORD_SemiColom = 5;
	static final int KEYWORD_Comma = 6;
	static final int KEYWORD_SignusNegative = 7;
	static final int KEYWORD_SignusPositive = 8;
	static final int KEYWORD_Number = 9;

	/**
	 * From here on the codes name G-code letters and machine commands. The codes above are
	 * punctuation, sign, number and control tokens.
	 */
	static final int KEYWORD_NewLine = 10;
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

	private double m_dMoveTo_PositionAbsolute_mm_X;
	private double m_dMoveTo_PositionAbsolute_mm_Y;
	private double m_dMoveTo_PositionAbsolute_mm_Z;
	private String m_TextView_FeedSpeed_DefaultText;
	private int m_iNumReceived;
	Thread m_UsbThreadSendReceiver;
	
	private BroadcastReceiver m_BroadcastReceiver;
	private LocalBroadcastManager m_LocalBroadcastManager;
	private String m_strPackageName;
	
	MessageQueueIdle m_MessageQueueIdle;
	private PowerManager.WakeLock m_WakeLock;
	private int m_iByteDataToSend0;
	private int m_iByteDataToSend1;
	private byte m_byte_xx;
	private byte m_byte_yy;
	private byte m_byte_zz;
	
	private AbsoluteLayout m_AbsoluteLayout_AllPanels = null;
	private AbsoluteLayout m_AbsoluteLayout_ControlsPanel = null;
	private AbsoluteLayout m_AbsoluteLayout_InfoPanel = null;
	private AbsoluteLayout m_AbsoluteLayout_ProgramPanel = null;
	private Button m_Button_Settings = null;
	private Button m_Button_VitualRealCNC = null;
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
	private EditText m_EditText_ValuePositionAbsolute_X = null;
	private TextView m_TextView_LabelMeasure_X = null;
	private Button m_Button_EditXValue = null;
	private TextView m_TextView_LabelPositionAbsolute_Y = null;
	private EditText m_EditText_ValuePositionAbsolute_Y = null;
	private TextView m_TextView_LabelMeasure_Y = null;
	private Button m_Button_EditYValue = null;
	private TextView m_TextView_LabelPositionAbsolute_Z = null;
	private EditText m_EditText_ValuePositionAbsolute_Z= null;
	private TextView m_TextView_LabelMeasure_Z = null;
	private Button m_Button_EditZValue = null;
	private LinearLayout m_LinearLayout_InfoPanel = null;
	private AbsoluteLayout m_AbsoluteLayout_Help = null;
	private Button m_TextView_HelpOpaque = null;
	private Button m_Button_Help = null;
	private ScrollView m_ScrollView_Info = null;
	private TextView m_TextView_ListUsbDevices = null;
	private LinearLayout m_LinearLayout_ProgramPanel = null;
	private AbsoluteLayout m_AbsoluteLayout_ProgramButtonsBar1 = null;
	private AbsoluteLayout m_AbsoluteLayout_ProgramButtonsBar2 = null;
	private TextView m_TextView_RunProgramStatusSetMode = null;
	private TextView m_TextView_TitleProgramFile = null;
	private Button m_Button_OpenCNCProgram = null;
	private Button m_Button_ProgramRunOneInstruction = null;
	private TextView m_TextView_ProgramRunOneInstructionPressed = null;
	private Button m_Button_ProgramRun = null;
	private TextView m_TextView_ProgramRunPressed = null;
	private Button m_Button_ProgramPause = null;
	private TextView m_TextView_ProgramPausePressed = null;
	private Button m_Button_ProgramTerminate = null;
	private ScrollView m_ScrollView_Program = null;
	private AbsoluteLayout m_AbsoluteLayoutProgram = null;
	private LinearLayout m_LinearLayout_RunLineProgram = null;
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
	private TextView m_TextView_Program = null;
	
	//constants
	static final int STATUS_RUN_WAIT = 0x00;
	/**
	 * Run states, 0x00 through 0x05. Only one is in effect at a time, so the values must stay
	 * distinct.
	 */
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
	public Activity m_ActivityUI = this;
	Thread m_MainThreadUI = null;
	/**
	 * A one-element array, so the count can be changed in place through a shared reference to the
	 * array.
	 */
	public int[] iNumSuspendToUpdateScreenInformation = new int[1];
	private int m_iAppScreenWidth = 0;
	private int m_iAppScreenHeight = 0;
	private float m_fAppScreenDeviceScale = 1.0f;
	/**
	 * Default width-to-height ratio of 1.6, which is 16:10. For example, 1280 / 800 = 1.6.
	 */
	private float m_fAppScreenDeviceProportionalXtoY = 1.600000f;
	private int m_iAppWindowX = 0;
	private int m_iAppWindowY = 0;
	private int m_iAppWindowWidth = 0;
	private int m_iAppWindowHeight = 0;
	private int m_iAppWindowDensityDpi = 0;
	/**
	 * Start values equal their suffix, so each size is its unscaled value until it is recomputed
	 * for the screen.
	 */
	private int m_iScaledTextSize_1 = 1, m_iScaledTextSize_10 = 10, m_iScaledTextSize_12 = 12, m_iScaledTextSize_14 = 14, m_iScaledTextSize_22 = 22, m_iScaledTextSize_24 = 24;
	
	private Typeface m_DefaultTypeface = null;
}
