package net.sourceforge.galvira;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AbsoluteLayout;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import java.util.Locale;

/**
 * Activity whose popups are built in code. Sizes are design units multiplied by
 * m_fAppScreenDeviceScale and rounded, positions are absolute, and overlapping popups are stacked
 * through m_PopupWindows_CascadeOrder_Array.
 */
public class MainActivity extends Activity implements Runnable
{
	static final int COLOR_TITLE_WINDOW_BACKGROUND = Color.argb(255, 51, 182, 234);

	/**
	 * Target position per axis in millimetres. The resolution menu sets it to the position rounded
	 * down to the chosen step, plus that step divided by 1.8.
	 */
	private double m_dMoveTo_PositionAbsolute_mm_X = 0;
	private double m_dMoveTo_PositionAbsolute_mm_Y = 0;
	private double m_dMoveTo_PositionAbsolute_mm_Z = 0;

	////////////////////////////////////////
	// MainActivity panel
	private AbsoluteLayout m_AbsoluteLayout_AllPanels = null;

	private EditText m_EditText_ValuePositionAbsolute_X = null;
	private TextView m_TextView_LabelMeasure_X = null;
	private EditText m_EditText_ValuePositionAbsolute_Y = null;
	private TextView m_TextView_LabelMeasure_Y = null;
	private EditText m_EditText_ValuePositionAbsolute_Z = null;
	private TextView m_TextView_LabelMeasure_Z = null;

	////////////////////////////////////////

	public Activity m_ActivityUI = MainActivity.this;

	/**
	 * Multiplies every design size. (int)(v * scale + 0.5) rounds to the nearest pixel, e.g. 10 ×
	 * 1.33 = 13.3 becomes 13.
	 */
	private float m_fAppScreenDeviceScale = 1.0f;
	/**
	 * App window rectangle in pixels. Popups are centred on it.
	 */
	private int m_iAppWindowX = 0;
	private int m_iAppWindowY = 0;
	private int m_iAppWindowWidth  = 0;
	private int m_iAppWindowHeight = 0;

	/**
	 * Already in pixels. Every setTextSize passes COMPLEX_UNIT_PX so the size is not scaled again.
	 */
	private int m_iScaledTextSize_14 = 14;

	private Typeface m_DefaultTypeface = null;

	/**
	 * false: format and parse with Locale.US ("1,234.5"). true: format with the default locale,
	 * and parse assuming '.' groups and ',' decimals.
	 */
	private boolean m_bNumSeparator_LocaleUSFalse_LocaleESTrue = false;

	/**
	 * At most three popups take part in the stacking order.
	 */
	private int NUMBER_OF_MAX_POPUP_WINDOWS = 3;
	/**
	 * Stacking order of the popups. Index 0 is the front window, and only the first
	 * m_PopupWindows_CascadeOrder_NumWindows slots are meaningful.
	 */
	private PopupWindow m_PopupWindows_CascadeOrder_Array[] = new PopupWindow[NUMBER_OF_MAX_POPUP_WINDOWS];
	/**
	 * Number of valid slots in the cascade array, from 0 to NUMBER_OF_MAX_POPUP_WINDOWS.
	 */
	private int m_PopupWindows_CascadeOrder_NumWindows = 0;

	private PopupWindow m_SettingsWindow_PopupWindow;
	private LinearLayout m_SettingsWindow_MainLinearLayout;
	private LinearLayout m_SettingsWindow_LinearLayout_Title;
	private TextView m_SettingsWindow_TextView_Title;
	private int m_SettingsWindow_TextView_Title_iWidth;
	private View.OnTouchListener m_SettingsWindow_TextView_Title_OnTouchListener;
	private ImageView m_SettingsWindow_ImageView_Close;
	private AbsoluteLayout m_SettingsWindow_AbsoluteLayout_Panel;
	private TextView m_SettingsWindow_TextView_ErrorReallocationMotors;
	private TextView m_SettingsWindow_TextView_LabelMotorX;
	private TextView m_SettingsWindow_TextView_ChooseMotorX;
	private AbsoluteLayout m_SettingsWindow_AbsoluteLayout_MenuChooseMotorX;
	private CheckBox m_SettingsWindow_CheckBox_ReverseMotorX;
	private EditText m_SettingsWindow_EditText_MotorX_StepsToMillimeters;
	private EditText m_SettingsWindow_EditText_MotorX_Millimeters;
	private TextView m_SettingsWindow_TextView_LabelMotorY;
	private TextView m_SettingsWindow_TextView_ChooseMotorY;
	private AbsoluteLayout m_SettingsWindow_AbsoluteLayout_MenuChooseMotorY;
	private CheckBox m_SettingsWindow_CheckBox_ReverseMotorY;
	private EditText m_SettingsWindow_EditText_MotorY_StepsToMillimeters;
	private EditText m_SettingsWindow_EditText_MotorY_Millimeters;
	private TextView m_SettingsWindow_TextView_LabelMotorZ;
	private TextView m_SettingsWindow_TextView_ChooseMotorZ;
	private AbsoluteLayout m_SettingsWindow_AbsoluteLayout_MenuChooseMotorZ;
	private CheckBox m_SettingsWindow_CheckBox_ReverseMotorZ;
	private EditText m_SettingsWindow_EditText_MotorZ_StepsToMillimeters;
	private EditText m_SettingsWindow_EditText_MotorZ_Millimeters;
	private CheckBox m_SettingsWindow_CheckBox_ShowDebugInfo;
	private EditText m_SettingsWindow_EditText_MillisecondsSlowDownStepperMotors;
	private TextView m_SettingsWindow_TextView_LabelExecutionDisplayMode;
	private TextView m_SettingsWindow_TextView_ChooseExecutionDisplayMode;
	private AbsoluteLayout m_SettingsWindow_AbsoluteLayout_MenuChooseExecutionDisplayMode;
	private TextView m_SettingsWindow_TextView_LabelExecutionDisplayModemm;
	private TextView m_SettingsWindow_TextView_MenuExecutionDisplayModemm;
	private ImageView m_SettingsWindow_ImageView_MenuExecutionDisplayModemm;
	private TextView m_SettingsWindow_TextView_ChooseExecutionDisplayModemm;
	private AbsoluteLayout m_SettingsWindow_AbsoluteLayout_MenuChooseExecutionDisplayModemm;

	/**
	 * Motor index per axis: 0 for none, 1 to 3 for a motor. Values outside this range are reset to
	 * 0 when the popup is built.
	 */
	private int m_SettingsWindow_iChooseMotorX;
	private int m_SettingsWindow_iChooseMotorY;
	private int m_SettingsWindow_iChooseMotorZ;
	private boolean m_SettingsWindow_bReverseMotorX;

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
						if(m_SettingsWindow_iChooseExecutionDisplayMode == 1)	// Display coordinates mode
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
				case 0:
					m_SettingsWindow_TextView_ChooseExecutionDisplayMode.setText(R.string.strSettingsWindow_TextView_MenuDisplayAlways);
					break;
				case 1:
					m_SettingsWindow_TextView_ChooseExecutionDisplayMode.setText(R.string.strSettingsWindow_TextView_MenuDisplayCoordinates);
					break;
				case 2:
					m_SettingsWindow_TextView_ChooseExecutionDisplayMode.setText(R.string.strSettingsWindow_TextView_MenuDisplayCommand);
					break;
				case 3:
					m_SettingsWindow_TextView_ChooseExecutionDisplayMode.setText(R.string.strSettingsWindow_TextView_MenuDisplayNever);
					break;
				default:
					m_SettingsWindow_iChooseExecutionDisplayMode = 0;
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
					if(m_SettingsWindow_iChooseExecutionDisplayMode == 3)	// Display mode "never"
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
							m_SettingsWindow_iChooseExecutionDisplayMode = 0;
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
							m_SettingsWindow_iChooseExecutionDisplayMode = 1;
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
							m_SettingsWindow_iChooseExecutionDisplayMode = 2;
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
							m_SettingsWindow_iChooseExecutionDisplayMode = 3;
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
				if(m_SettingsWindow_iChooseExecutionDisplayMode == 0)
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
				if(m_SettingsWindow_iChooseExecutionDisplayMode == 1)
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
				if(m_SettingsWindow_iChooseExecutionDisplayMode == 2)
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
				if(m_SettingsWindow_iChooseExecutionDisplayMode == 3)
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
				case 0:
					m_SettingsWindow_TextView_ChooseExecutionDisplayModemm.setText(R.string.strSettingsWindow_TextView_MenuDisplaymm0_001);
					break;
				case 1:
					m_SettingsWindow_TextView_ChooseExecutionDisplayModemm.setText(R.string.strSettingsWindow_TextView_MenuDisplaymm0_01);
					break;
				case 2:
					m_SettingsWindow_TextView_ChooseExecutionDisplayModemm.setText(R.string.strSettingsWindow_TextView_MenuDisplaymm0_1);
					break;
				case 3:
					m_SettingsWindow_TextView_ChooseExecutionDisplayModemm.setText(R.string.strSettingsWindow_TextView_MenuDisplaymm1);
					break;
				default:
					m_SettingsWindow_iChooseExecutionDisplayModemm = 0;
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
							m_SettingsWindow_iChooseExecutionDisplayModemm = 0;

							// Position rounded down to 0.001 mm, plus 1/1800 of that unit
							float fMillimeters = (float)doConvertStepsToMillimeters_X(m_iMoveTo_PositionAbsolute_X);
							// Rounds to the nearest 0.001. Locale.US is used so that parseDouble
							// can read the '.'.
							String strNumber = String.format(Locale.US, "%,.3f", fMillimeters);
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
							strNumber = String.format(Locale.US, "%,.3f", fMillimeters);
							m_dMoveTo_PositionAbsolute_mm_Y = Double.parseDouble(strNumber);
							if(m_dMoveTo_PositionAbsolute_mm_Y > fMillimeters)
								m_dMoveTo_PositionAbsolute_mm_Y -= 0.001;
							m_dMoveTo_PositionAbsolute_mm_Y += 0.0005555555555555556;

							fMillimeters = (float)doConvertStepsToMillimeters_Z(m_iMoveTo_PositionAbsolute_Z);
							strNumber = String.format(Locale.US, "%,.3f", fMillimeters);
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
							m_SettingsWindow_iChooseExecutionDisplayModemm = 1;

							// Position rounded down to 0.01 mm, plus 1/1800 of that unit
							float fMillimeters = (float)doConvertStepsToMillimeters_X(m_iMoveTo_PositionAbsolute_X);
							String strNumber = String.format(Locale.US, "%,.2f", fMillimeters);
							m_dMoveTo_PositionAbsolute_mm_X = Double.parseDouble(strNumber);
							if(m_dMoveTo_PositionAbsolute_mm_X > fMillimeters)
								m_dMoveTo_PositionAbsolute_mm_X -= 0.01;
							// Adds 0.01 / 1.8. Example: 12.34 + 0.005556 = 12.345556.
							m_dMoveTo_PositionAbsolute_mm_X += 0.005555555555555556;

							fMillimeters = (float)doConvertStepsToMillimeters_Y(m_iMoveTo_PositionAbsolute_Y);
							strNumber = String.format(Locale.US, "%,.2f", fMillimeters);
							m_dMoveTo_PositionAbsolute_mm_Y = Double.parseDouble(strNumber);
							if(m_dMoveTo_PositionAbsolute_mm_Y > fMillimeters)
								m_dMoveTo_PositionAbsolute_mm_Y -= 0.01;
							m_dMoveTo_PositionAbsolute_mm_Y += 0.005555555555555556;

							fMillimeters = (float)doConvertStepsToMillimeters_Z(m_iMoveTo_PositionAbsolute_Z);
							strNumber = String.format(Locale.US, "%,.2f", fMillimeters);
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
							m_SettingsWindow_iChooseExecutionDisplayModemm = 2;

							// Position rounded down to 0.1 mm, plus 1/1800 of that unit
							float fMillimeters = (float)doConvertStepsToMillimeters_X(m_iMoveTo_PositionAbsolute_X);
							String strNumber = String.format(Locale.US, "%,.1f", fMillimeters);
							m_dMoveTo_PositionAbsolute_mm_X = Double.parseDouble(strNumber);
							if(m_dMoveTo_PositionAbsolute_mm_X > fMillimeters)
								m_dMoveTo_PositionAbsolute_mm_X -= 0.1;
							// Adds 0.1 / 1.8. Example: 12.3 + 0.055556 = 12.355556.
							m_dMoveTo_PositionAbsolute_mm_X += 0.05555555555555555;

							fMillimeters = (float)doConvertStepsToMillimeters_Y(m_iMoveTo_PositionAbsolute_Y);
							strNumber = String.format(Locale.US, "%,.1f", fMillimeters);
							m_dMoveTo_PositionAbsolute_mm_Y = Double.parseDouble(strNumber);
							if(m_dMoveTo_PositionAbsolute_mm_Y > fMillimeters)
								m_dMoveTo_PositionAbsolute_mm_Y -= 0.1;
							m_dMoveTo_PositionAbsolute_mm_Y += 0.05555555555555555;

							fMillimeters = (float)doConvertStepsToMillimeters_Z(m_iMoveTo_PositionAbsolute_Z);
							strNumber = String.format(Locale.US, "%,.1f", fMillimeters);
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
							m_SettingsWindow_iChooseExecutionDisplayModemm = 3;

							// Position rounded down to 1 mm, plus 1/1800 of that unit
							float fMillimeters = (float)doConvertStepsToMillimeters_X(m_iMoveTo_PositionAbsolute_X);
							String strNumber = String.format(Locale.US, "%,.0f", fMillimeters);
							m_dMoveTo_PositionAbsolute_mm_X = Double.parseDouble(strNumber);
							if(m_dMoveTo_PositionAbsolute_mm_X > fMillimeters)
								m_dMoveTo_PositionAbsolute_mm_X -= 1.0;
							// Adds 1 / 1.8. Example: 12 + 0.555556 = 12.555556.
							m_dMoveTo_PositionAbsolute_mm_X += 0.5555555555555556;

							fMillimeters = (float)doConvertStepsToMillimeters_Y(m_iMoveTo_PositionAbsolute_Y);
							strNumber = String.format(Locale.US, "%,.0f", fMillimeters);
							m_dMoveTo_PositionAbsolute_mm_Y = Double.parseDouble(strNumber);
							if(m_dMoveTo_PositionAbsolute_mm_Y > fMillimeters)
								m_dMoveTo_PositionAbsolute_mm_Y -= 1.0;
							m_dMoveTo_PositionAbsolute_mm_Y += 0.5555555555555556;

							fMillimeters = (float)doConvertStepsToMillimeters_Z(m_iMoveTo_PositionAbsolute_Z);
							strNumber = String.format(Locale.US, "%,.0f", fMillimeters);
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
				if(m_SettingsWindow_iChooseExecutionDisplayModemm == 0)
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
				if(m_SettingsWindow_iChooseExecutionDisplayModemm == 1)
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
				if(m_SettingsWindow_iChooseExecutionDisplayModemm == 2)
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
				if(m_SettingsWindow_iChooseExecutionDisplayModemm == 3)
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
			if(m_SettingsWindow_iChooseExecutionDisplayMode == 1)	// Display coordinates mode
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
	///////////////////////////////////////////////////////////////////////////////////////
	// Settings
}
