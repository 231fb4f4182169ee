package net.sourceforge.galvira;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.PopupWindow;
import android.widget.TextView;
import java.util.Locale;

public class MainActivity extends Activity implements Runnable
{
	private TextView m_TextView_ListUsbDevices = null;
	/**
	 * Open popups in cascade order, with the front-most at index 0. Only the first
	 * m_PopupWindows_CascadeOrder_NumWindows entries count as open.
	 */
	private PopupWindow[] m_PopupWindows_CascadeOrder_Array = new PopupWindow[NUMBER_OF_MAX_POPUP_WINDOWS];
	private int m_PopupWindows_CascadeOrder_NumWindows = 0;
	private PopupWindow m_HelpWindow_PopupWindow = null;
	private boolean m_HelpWindow_PopupWindow_bIsMinimized = false;
	private boolean m_HelpWindow_PopupWindow_bIsMaximized = false;
	private PopupWindow m_SettingsWindow_PopupWindow;
	
	private boolean m_settingsWindow_bAcceptCopyright;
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
			case 0: // Hello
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
			case 1: // Generic alert, only with "Ok"; message under bundle key "1"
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
			case 2: // Ask sure exit app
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
			case 3: // Ask accept copyright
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
			case 4: // Ask disconnect CNC Arduino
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
			case 5: // SD card open read/write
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
			case 6: // SD card open read only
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
			case 7: // SD card not mounted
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
			case 8: // Ask open new file; file name under bundle key "1"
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
			case 9: // Ask run program: restart or continue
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
			case 10: // Ask save settings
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
			showDialog(2); // Ask sure exit app
	}
}
