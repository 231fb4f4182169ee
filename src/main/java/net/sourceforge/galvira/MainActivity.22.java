package net.sourceforge.galvira;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;
import java.util.Locale;

public class MainActivity extends Activity implements Runnable
{
	private Button m_Button_VitualRealCNC=null;
	private Button m_Button_ScanUsbDevices=null;
	private Button m_Button_ConnectToCNCArduino=null;

	private Button m_Button_XNegative=null;
	private Button m_Button_XPositive=null;
	private Button m_Button_YNegative=null;
	private Button m_Button_YPositive=null;
	private Button m_Button_ZNegative=null;
	private Button m_Button_ZPositive=null;
	private Button m_Button_OneSend=null;
	private Button m_Button_ContinuousSendRun=null;
	private TextView m_TextView_ContinuousSendRunPressed=null;
	private Button m_Button_ContinuousSendStop=null;
	private TextView m_TextView_FeedSpeed=null;
	private SeekBar m_SeekBar_FeedSpeed=null;
	private EditText m_EditText_ValuePositionAbsolute_X=null;
	private Button m_Button_EditXValue=null;
	private EditText m_EditText_ValuePositionAbsolute_Y=null;
	private Button m_Button_EditYValue=null;
	private EditText m_EditText_ValuePositionAbsolute_Z=null;
	private Button m_Button_EditZValue=null;

	private TextView m_TextView_ListUsbDevices=null;
	private Button m_Button_OpenCNCProgram=null;
	private Button m_Button_ProgramRunOneInstruction=null;
	private TextView m_TextView_ProgramRunOneInstructionPressed=null;
	private Button m_Button_ProgramRun=null;
	private TextView m_TextView_ProgramRunPressed=null;
	private Button m_Button_ProgramPause=null;
	private TextView m_TextView_ProgramPausePressed=null;
	private Button m_Button_ProgramTerminate=null;

	private TextView m_TextView_PreRunLineProgram1=null;
	private TextView m_TextView_PreRunLineProgram2=null;
	private TextView m_TextView_CurrentRunLineProgram1=null;
	private TextView m_TextView_CurrentRunLineProgram2=null;

	/**
	 * Used by worker threads to post UI changes back to the activity's UI thread.
	 */
	public Activity m_ActivityUI = this;

	private boolean m_bNumSeparator_LocaleUSFalse_LocaleESTrue=false;

	private boolean m_BoolOnClickXNegative=false;
	private boolean m_BoolOnClickXPositive=false;
	private boolean m_BoolOnClickYNegative=false;
	private boolean m_BoolOnClickYPositive=false;
	private boolean m_BoolOnClickZNegative=false;
	private boolean m_BoolOnClickZPositive=false;

	private int m_iSeekBarFeedSpeed=0;

	// run status: 4 = running the whole program, 5 = terminate requested
	private int m_iFlag_StatusRun=0;
	private boolean m_Flag_bUseVitualCNC=false;
	private boolean m_Flag_bConnectedToCNC=false;
	private boolean m_Flag_BoolContinuousSendRun=false;
	private boolean m_Flag_BoolRunProgramOneInstruction=false;
	private boolean m_Flag_BoolRunProgramAll=false;
	private boolean m_Flag_BoolRunPaused=false;

	private boolean m_SettingsWindow_bCoordinates_StepsFalse_MillimetersTrue;
	private boolean m_SettingsWindow_bShowDebugInfo;
	
	private boolean m_Dialog_boolean_RunProgram_TrueRestart_FalseContinue;

	private int m_ProgramArrayInteger_Position;
	private int m_ProgramArrayInteger_Length;
	private int[] m_ProgramArrayInteger_Buffer;

	private int m_iMoveTo_PositionAbsolute_X;
	private int m_iMoveTo_PositionAbsolute_Y;
	private int m_iMoveTo_PositionAbsolute_Z;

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
        m_iFlag_StatusRun=4;
	}

	public void runProgramRunAll()
	{
        while (m_ProgramArrayInteger_Position < m_ProgramArrayInteger_Length)
        {
        	if (m_Flag_BoolRunPaused == true)
        		runProgramRunPaused();
        	// Checked after the pause returns, so a terminate requested while paused stops the run
        	// before another instruction executes.
        	if (m_iFlag_StatusRun == 5)
        		break;
        	runProgramNextInstruction();
			// Checked again after each instruction so a pause takes effect before the next one
			// starts.
			if (m_Flag_BoolRunPaused == true)
				runProgramRunPaused();
        	if (m_iFlag_StatusRun == 5)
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
            if (m_iFlag_StatusRun == 5)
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
}
