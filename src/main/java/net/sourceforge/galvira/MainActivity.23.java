package net.sourceforge.galvira;

import android.app.Activity;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.widget.EditText;
import android.widget.TextView;
import java.util.Locale;

/**
 * Activity that drives the motors one step at a time over a USB serial link, or through a virtual
 * CNC that only waits. View updates are posted with runOnUiThread, so they run on the UI thread
 * whichever thread calls oneSendReveive.
 */
public class MainActivity extends Activity implements Runnable {

	private EditText	m_EditText_ValuePositionAbsolute_X 		= null;
	private EditText	m_EditText_ValuePositionAbsolute_Y 		= null;
	private EditText	m_EditText_ValuePositionAbsolute_Z 		= null;
	private TextView	m_TextView_ListUsbDevices				= null;
	public	Activity	m_ActivityUI							= this;

	private boolean		m_bNumSeparator_LocaleUSFalse_LocaleESTrue = false;

	private UsbDeviceConnection m_UsbDeviceConnection       = null;
	private UsbEndpoint m_UsbSerialEndpointIn 				= null;
	private UsbEndpoint m_UsbSerialEndpointOut                 = null;

	/**
	 * When this is 5, oneSendReveive does nothing: no packet is sent and no position changes.
	 */
	private int			m_iFlag_StatusRun = 0;

	private boolean 	m_Flag_bUseVitualCNC =false;
	private boolean 	m_Flag_bConnectedToCNC = false;

	private boolean		m_Flag_BoolOneSend			= false;
	private boolean		m_Flag_BoolRunPaused		= false;

	/**
	 * Flipped once for every freshly built packet and kept across calls, so consecutive packets
	 * differ in bit 6.
	 */
	private boolean 	m_bNumPacketToSend			= false;

	private boolean		m_SettingsWindow_bCoordinates_StepsFalse_MillimetersTrue;
	private long		m_SettingsWindow_lMillisecondsSlowDownStepperMotors;
	private int			m_SettingsWindow_iChooseExecutionDisplayMode;
	private int			m_SettingsWindow_iChooseExecutionDisplayModemm;
	private int[]		m_SettingsWindow_iReallocationMotors_MotorN_isAxisXYZ;
	private boolean[]	m_SettingsWindow_bReallocationMotors_MotorN_isReverse;

	/**
	 * In millimetre display mode 1 these hold the last shown threshold per axis, not the exact
	 * position.
	 */
	private int			m_iMoveTo_PositionAbsolute_X;		private double		m_dMoveTo_PositionAbsolute_mm_X;
	private int			m_iMoveTo_PositionAbsolute_Y;		private double		m_dMoveTo_PositionAbsolute_mm_Y;
	private int			m_iMoveTo_PositionAbsolute_Z;		private double		m_dMoveTo_PositionAbsolute_mm_Z;
	private byte		m_byte_xx;
	private byte		m_byte_yy;
	private byte		m_byte_zz;

	private int			m_iByteDataToSend0;
	private int			m_iByteDataToSend1;
	private int			m_iNumReceived;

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

		if (m_iFlag_StatusRun != 5) {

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
				if((m_SettingsWindow_iChooseExecutionDisplayMode == 0)||(m_SettingsWindow_iChooseExecutionDisplayMode == 1))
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
								if(m_SettingsWindow_iChooseExecutionDisplayMode == 0)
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
										case 0:
											if((m_byte_xx == 1)&&(dMoveTo_PositionAbsolute_mm_Xx >= m_dMoveTo_PositionAbsolute_mm_X + 0.001)){bUpdateDisplay = true;bUpdateDisplayX= true;m_dMoveTo_PositionAbsolute_mm_X += 0.001;}		if ((m_byte_xx == 2) && (dMoveTo_PositionAbsolute_mm_Xx < m_dMoveTo_PositionAbsolute_mm_X)) {bUpdateDisplay = true;bUpdateDisplayX= true;m_dMoveTo_PositionAbsolute_mm_X -= 0.001;}
											if((m_byte_yy == 1)&&(dMoveTo_PositionAbsolute_mm_Yy >= m_dMoveTo_PositionAbsolute_mm_Y + 0.001)){bUpdateDisplay = true;bUpdateDisplayY= true;m_dMoveTo_PositionAbsolute_mm_Y += 0.001;}		if ((m_byte_yy == 2) && (dMoveTo_PositionAbsolute_mm_Yy < m_dMoveTo_PositionAbsolute_mm_Y)) {bUpdateDisplay = true;bUpdateDisplayY= true;m_dMoveTo_PositionAbsolute_mm_Y -= 0.001;}
											if((m_byte_zz == 1)&&(dMoveTo_PositionAbsolute_mm_Zz >= m_dMoveTo_PositionAbsolute_mm_Z + 0.001)){bUpdateDisplay = true;bUpdateDisplayZ= true;m_dMoveTo_PositionAbsolute_mm_Z += 0.001;}		if ((m_byte_zz == 2) && (dMoveTo_PositionAbsolute_mm_Zz < m_dMoveTo_PositionAbsolute_mm_Z)) {bUpdateDisplay = true;bUpdateDisplayZ= true;m_dMoveTo_PositionAbsolute_mm_Z -= 0.001;}
											break;
										case 1:
											if((m_byte_xx == 1)&&(dMoveTo_PositionAbsolute_mm_Xx >= m_dMoveTo_PositionAbsolute_mm_X + 0.01)){bUpdateDisplay = true;bUpdateDisplayX= true;m_dMoveTo_PositionAbsolute_mm_X += 0.01;}		if ((m_byte_xx == 2) && (dMoveTo_PositionAbsolute_mm_Xx < m_dMoveTo_PositionAbsolute_mm_X)) {bUpdateDisplay = true;bUpdateDisplayX= true;m_dMoveTo_PositionAbsolute_mm_X -= 0.01;}
											if((m_byte_yy == 1)&&(dMoveTo_PositionAbsolute_mm_Yy >= m_dMoveTo_PositionAbsolute_mm_Y + 0.01)){bUpdateDisplay = true;bUpdateDisplayY= true;m_dMoveTo_PositionAbsolute_mm_Y += 0.01;}		if ((m_byte_yy == 2) && (dMoveTo_PositionAbsolute_mm_Yy < m_dMoveTo_PositionAbsolute_mm_Y)) {bUpdateDisplay = true;bUpdateDisplayY= true;m_dMoveTo_PositionAbsolute_mm_Y -= 0.01;}
											if((m_byte_zz == 1)&&(dMoveTo_PositionAbsolute_mm_Zz >= m_dMoveTo_PositionAbsolute_mm_Z + 0.01)){bUpdateDisplay = true;bUpdateDisplayZ= true;m_dMoveTo_PositionAbsolute_mm_Z += 0.01;}		if ((m_byte_zz == 2) && (dMoveTo_PositionAbsolute_mm_Zz < m_dMoveTo_PositionAbsolute_mm_Z)) {bUpdateDisplay = true;bUpdateDisplayZ= true;m_dMoveTo_PositionAbsolute_mm_Z -= 0.01;}
											break;
										case 2:
											if((m_byte_xx == 1)&&(dMoveTo_PositionAbsolute_mm_Xx >= m_dMoveTo_PositionAbsolute_mm_X + 0.1)){bUpdateDisplay = true;bUpdateDisplayX= true;m_dMoveTo_PositionAbsolute_mm_X += 0.1;}		if ((m_byte_xx == 2) && (dMoveTo_PositionAbsolute_mm_Xx < m_dMoveTo_PositionAbsolute_mm_X)) {bUpdateDisplay = true;bUpdateDisplayX= true;m_dMoveTo_PositionAbsolute_mm_X -= 0.1;}
											if((m_byte_yy == 1)&&(dMoveTo_PositionAbsolute_mm_Yy >= m_dMoveTo_PositionAbsolute_mm_Y + 0.1)){bUpdateDisplay = true;bUpdateDisplayY= true;m_dMoveTo_PositionAbsolute_mm_Y += 0.1;}		if ((m_byte_yy == 2) && (dMoveTo_PositionAbsolute_mm_Yy < m_dMoveTo_PositionAbsolute_mm_Y)) {bUpdateDisplay = true;bUpdateDisplayY= true;m_dMoveTo_PositionAbsolute_mm_Y -= 0.1;}
											if((m_byte_zz == 1)&&(dMoveTo_PositionAbsolute_mm_Zz >= m_dMoveTo_PositionAbsolute_mm_Z + 0.1)){bUpdateDisplay = true;bUpdateDisplayZ= true;m_dMoveTo_PositionAbsolute_mm_Z += 0.1;}		if ((m_byte_zz == 2) && (dMoveTo_PositionAbsolute_mm_Zz < m_dMoveTo_PositionAbsolute_mm_Z)) {bUpdateDisplay = true;bUpdateDisplayZ= true;m_dMoveTo_PositionAbsolute_mm_Z -= 0.1;}
											break;
										case 3:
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
