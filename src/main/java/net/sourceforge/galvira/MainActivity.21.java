package net.sourceforge.galvira;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Activity that doubles as the Runnable for a worker loop. UI handlers set m_iFlag_StatusRun and
 * the direction flags, and run() polls them, so USB transfers stay off the UI thread.
 */
public class MainActivity extends Activity  implements Runnable
{
	private  Button m_Button_ScanUsbDevices = null;
	private  Button m_Button_ConnectToCNCArduino = null;

	private  Button m_Button_XNegative = null;
	private  TextView m_TextView_XNegativePressed = null;
	private  Button m_Button_XPositive = null;
	private  TextView m_TextView_XPositivePressed = null;
	private  Button m_Button_YNegative = null;
	private  TextView m_TextView_YNegativePressed = null;
	private  Button m_Button_YPositive = null;
	private  TextView m_TextView_YPositivePressed = null;
	private  Button m_Button_ZNegative = null;
	private  TextView m_TextView_ZNegativePressed = null;
	private  Button m_Button_ZPositive = null;
	private  TextView m_TextView_ZPositivePressed = null;

	private  Button m_Button_OneSend = null;
	private  TextView m_TextView_OneSendPressed = null;

	private  Button m_Button_ContinuousSendRun = null;
	private  Button m_Button_ContinuousSendStop = null;

	private TextView m_TextView_FeedSpeed = null;
	private SeekBar m_SeekBar_FeedSpeed = null;

	private TextView m_TextView_LabelPositionAbsolute_X = null;
	private TextView m_TextView_LabelMeasure_X = null;
	private Button m_Button_EditXValue = null;

	private TextView m_TextView_LabelPositionAbsolute_Y = null;
	private TextView m_TextView_LabelMeasure_Y = null;
	private Button m_Button_EditYValue = null;

	private TextView m_TextView_LabelPositionAbsolute_Z = null;
	private TextView m_TextView_LabelMeasure_Z = null;
	private Button m_Button_EditZValue = null;

	private TextView m_TextView_ListUsbDevices = null;

	private Button m_Button_ProgramRunOneInstruction = null;
	private Button m_Button_ProgramRun = null;

	public Activity m_ActivityUI = this;


	private boolean m_BoolOnClickXNegative = false;
	private boolean m_BoolOnClickXPositive = false;
	private boolean m_BoolOnClickYNegative = false;
	private boolean m_BoolOnClickYPositive = false;
	private boolean m_BoolOnClickZNegative = false;
	private boolean m_BoolOnClickZPositive = false;

	private int m_iSeekBarFeedSpeed = 0;

	private UsbManager m_UsbManager = null;
	private UsbDevice m_ArduinoUsbDevice = null;
	private UsbDeviceConnection m_UsbDeviceConnection = null;
	private UsbInterface m_UsbInterface = null;
	private UsbEndpoint m_UsbSerialEndpointIn = null;
	private UsbEndpoint m_UsbSerialEndpointOut = null;

	private PendingIntent m_PermissionIntent = null;
	private boolean m_UsbDevicePermission = false;

	private boolean m_Flag_bProgramSintaxOk = false;
	private int m_iFlag_StatusRun = 0;
	private boolean m_Flag_bUseVitualCNC = false;
	private boolean m_Flag_bConnectedToCNC = false;

	private boolean m_Flag_BoolOneSend = false;
	private boolean m_Flag_BoolContinuousSendRun = false;
	private boolean m_Flag_BoolRunProgramOneInstruction = false;
	private boolean m_Flag_BoolRunProgramAll = false;
	private boolean m_Flag_BoolRunPaused = false;

	private int m_ProgramArrayInteger_Position;
	private int m_ProgramArrayInteger_Length;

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
			if(m_UsbDevice.getVendorId() == 9025)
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
					9025));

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
		removeDialog(1);
		showDialog(4);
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
	    if( m_iFlag_StatusRun != 0 )
	    {
			switch(m_iFlag_StatusRun)
			{

				case 3:
					m_iFlag_StatusRun = 5;
				break;

				case 4:
					m_iFlag_StatusRun = 5;
				break;

				default:
					m_Flag_BoolOneSend = false;
					m_Flag_BoolContinuousSendRun = false;
					m_Flag_BoolRunProgramOneInstruction = false;
					m_Flag_BoolRunProgramAll = false;
					m_Flag_BoolRunPaused = false;
					m_iFlag_StatusRun = 0;

			}

	    }


		// Pause so the worker thread can pick up status 5. The reset to 0 below overwrites it, and
		// termination is skipped if the worker has not read it yet.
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
		m_iFlag_StatusRun = 0;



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
				case 0:
					try
					{
						Thread.sleep(500);
					}
					catch (InterruptedException e)
					{
					}
				break;

				case 1:
					runOneSend();
					m_iFlag_StatusRun = 0;
				break;

				case 2:
					runContinuousSend();
					m_iFlag_StatusRun = 0;
				break;

				case 3:
					runProgramRunOneInstruction();
					m_iFlag_StatusRun = 0;
				break;

				case 4:
					runProgramRunAll();
					m_iFlag_StatusRun = 0;
				break;

				case 5:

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

					m_iFlag_StatusRun = 0;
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

}
