/*
 * Checks the app's USB link to the CNC board under Robolectric. The shadow carries the app's
 * transfers to an ArduinoCncBoard registered with attach, and each test starts the app with that
 * board listed by the UsbManager shadow, scans, connects and then reads the packets the board
 * recorded. A packet is two bytes. The first holds 128, a bit 64 that flips from one new packet to
 * the next, and two direction bits per motor: 16 or 32 for motor 1, 4 or 8 for motor 2. The second
 * is the feed-speed bar's value.
 */
package net.sourceforge.galvira;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbManager;
import android.widget.SeekBar;
import java.util.List;
import net.sourceforge.galvira.stubs.ArduinoCncBoard;
import net.sourceforge.galvira.stubs.ShadowBoardUsbDeviceConnection;
import org.junit.Test;
import org.robolectric.annotation.Config;

@Config(shadows = ShadowBoardUsbDeviceConnection.class)
public class UsbBoardTest extends ProgramRunBase {

	/**
	 * startWithBoard makes a new board each time, so packets() holds only what the current
	 * connection sent.
	 */
	private ArduinoCncBoard board;

	/** The first start with the board plugged in (permission given or not), then Scan. */
	private void startWithBoard(boolean permission) {
		board = new ArduinoCncBoard();
		UsbManager usb = (UsbManager) org.robolectric.RuntimeEnvironment.getApplication().getSystemService(Context.USB_SERVICE);
		// attach makes this board the one that newly opened connections talk to; the boolean says
		// whether the app already holds permission for the device.
		shadowOf(usb).addOrUpdateUsbDevice(board.attach(), permission);
		// The first start in a test goes through startAccepted; a later one, as in the broadcast
		// loop, restarts the activity with start().
		if (activity == null)
			startAccepted();
		else
			start();
		click(MainActivity.ID_BUTTON_SCAN_USB_DEVICES);
	}

	private String info() {
		return text(MainActivity.ID_TEXTVIEW_LIST_USB_DEVICES);
	}

	private void connect() {
		startWithBoard(true);
		click(MainActivity.ID_BUTTON_CONNECT_TO_CNC_ARDUINO);
		assertTrue(info().endsWith("Connected to the CNC board.\n"));
	}

	private void oneSend() {
		click(MainActivity.ID_BUTTON_ONE_SEND);
		// One send stays disabled while a packet is out, so waiting for it means the board
		// answered or the send timed out; 20000 is the limit passed to idleUntil.
		idleUntil(() -> view(MainActivity.ID_BUTTON_ONE_SEND).isEnabled(), 20000);
	}

	private static byte[] packet(int first, int second) {
		return new byte[] {(byte) first, (byte) second};
	}

	@Test
	public void scanListsTheBoardOtherDevicesAndTheTotal() {
		UsbManager usb = (UsbManager) org.robolectric.RuntimeEnvironment.getApplication().getSystemService(Context.USB_SERVICE);
		// A second device with one interface, added before the board so that the scan lists two.
		shadowOf(usb).addOrUpdateUsbDevice(ArduinoCncBoard.newDevice("/dev/bus/usb/001/009", 0x1234, 0x5678, 1), false);
		startWithBoard(false);
		assertTrue(info().startsWith("Scanning USB devices...\n"));
		// Ids are listed in hexadecimal without 0x.
		assertTrue(info().contains("<Arduino> VendorId:2341 ProductId:0042 NumInterfaces: 2\n"));
		assertTrue(info().contains("<NOT Arduino> VendorId:1234 ProductId:5678 NumInterfaces: 1\n"));
		assertTrue(info().endsWith("Total USB devices: 2\n\n"));
	}

	@Test
	public void connectWithNoBoardSaysSoAndNamesScan() {
		startAccepted();
		click(MainActivity.ID_BUTTON_CONNECT_TO_CNC_ARDUINO);
		// 9025 is VENDOR_ID 0x2341 in decimal.
		assertTrue(info().endsWith("Trying to connect to the CNC board...\nNo Arduino board (vendor id 9025) found.\n"
				+ "Connect the board and press Scan USB devices first.\n"));
		assertEquals("Connect", text(MainActivity.ID_BUTTON_CONNECT_TO_CNC_ARDUINO));
	}

	@Test
	public void connectWithPermissionEnablesTheControlsUnlessTheInterfaceIsHeld() {
		startWithBoard(true);
		// The first claim of the data interface fails, so Connect reports the interface missing
		// and leaves the controls off; the second click claims it.
		board.refuseClaimOnce();
		click(MainActivity.ID_BUTTON_CONNECT_TO_CNC_ARDUINO);
		assertTrue(info().endsWith("The serial interface of the board was not found.\n"));
		assertEquals("Connect", text(MainActivity.ID_BUTTON_CONNECT_TO_CNC_ARDUINO));
		assertFalse(view(MainActivity.ID_BUTTON_ONE_SEND).isEnabled());
		click(MainActivity.ID_BUTTON_CONNECT_TO_CNC_ARDUINO);
		assertTrue(info().endsWith("Connected to the CNC board.\n"));
		assertEquals("Disconnect", text(MainActivity.ID_BUTTON_CONNECT_TO_CNC_ARDUINO));
		for (int id : new int[] {MainActivity.ID_BUTTON_X_POSITIVE, MainActivity.ID_BUTTON_Z_NEGATIVE, MainActivity.ID_BUTTON_ONE_SEND,
				MainActivity.ID_BUTTON_CONTINUOUS_SEND_RUN, MainActivity.ID_SEEKBAR_FEED_SPEED, MainActivity.ID_BUTTON_RESET_Y_VALUE})
			assertTrue(view(id).isEnabled());
		// Stop stays disabled until a continuous run starts.
		assertFalse(view(MainActivity.ID_BUTTON_CONTINUOUS_SEND_STOP).isEnabled());
	}

	@Test
	public void connectThroughThePermissionBroadcast() {
		// The second pass restarts the activity with a new board, so each answer meets a fresh,
		// unconnected state.
		for (boolean granted : new boolean[] {true, false}) {
			startWithBoard(false);
			click(MainActivity.ID_BUTTON_CONNECT_TO_CNC_ARDUINO);
			assertEquals("Connect", text(MainActivity.ID_BUTTON_CONNECT_TO_CNC_ARDUINO));
			// The answer the USB host would broadcast after the permission request; the action
			// must match the one the app listens for.
			Intent answer = new Intent("com.example.arduinoUsbExample1.USB");
			answer.putExtra(UsbManager.EXTRA_PERMISSION_GRANTED, granted);
			answer.putExtra(UsbManager.EXTRA_DEVICE, board.device);
			activity.sendBroadcast(answer);
			idle();
			if (granted) {
				assertTrue(info().endsWith("USB permission granted.\nConnected to the CNC board.\n"));
				assertEquals("Disconnect", text(MainActivity.ID_BUTTON_CONNECT_TO_CNC_ARDUINO));
			} else {
				assertTrue(info().endsWith("USB permission denied.\n"));
				assertEquals("Connect", text(MainActivity.ID_BUTTON_CONNECT_TO_CNC_ARDUINO));
			}
		}
	}

	@Test
	public void oneSendSendsThePacketOfTheDirectionsAndSpeedAndContinuousSendsUntilStop() {
		connect();
		((SeekBar) view(MainActivity.ID_SEEKBAR_FEED_SPEED)).setProgress(37);
		click(MainActivity.ID_BUTTON_X_POSITIVE);
		oneSend();
		assertEquals("1", text(MainActivity.ID_EDITTEXT_VALUE_POSITION_ABSOLUTE_X));
		oneSend();
		List<byte[]> packets = board.packets();
		assertEquals(2, packets.size());
		// 128 + 64 + 16 is motor 1, which X uses by default, moving forward, with bit 64 set on
		// the first packet; the second packet has bit 64 cleared.
		assertArrayEquals(packet(128 + 64 + 16, 37), packets.get(0));
		assertArrayEquals(packet(128 + 16, 37), packets.get(1));
		assertEquals("2", text(MainActivity.ID_EDITTEXT_VALUE_POSITION_ABSOLUTE_X));

		click(MainActivity.ID_BUTTON_CONTINUOUS_SEND_RUN);
		// Waits for more than six packets before Stop; once Run is enabled again, X must have
		// counted exactly one step per packet, and a further idle must send nothing.
		idleUntil(() -> board.packets().size() > 6, 20000);
		click(MainActivity.ID_BUTTON_CONTINUOUS_SEND_STOP);
		idleUntil(() -> view(MainActivity.ID_BUTTON_CONTINUOUS_SEND_RUN).isEnabled(), 20000);
		int sent = board.packets().size();
		assertEquals(sent, steps(MainActivity.ID_EDITTEXT_VALUE_POSITION_ABSOLUTE_X));
		idle();
		assertEquals(sent, board.packets().size());
	}

	@Test
	public void xOnMotor2ReversedInTheSettingsMovesThatMotorBackwards() {
		connect();
		click(MainActivity.ID_BUTTON_SETTINGS);
		// X gets Motor 2 and Y gets Motor 1, then Reverse X turns X's forward move into a backward
		// move of motor 2.
		click(findAllByText(android.widget.TextView.class, "Motor 1").get(0));
		List<android.widget.TextView> items = findAllByText(android.widget.TextView.class, "Motor 2");
		click(items.get(items.size() - 1));
		click(findAllByText(android.widget.TextView.class, "Motor 2").get(1));
		items = findAllByText(android.widget.TextView.class, "Motor 1");
		click(items.get(items.size() - 1));
		click(findByText(android.widget.CheckBox.class, "Reverse X"));
		activity.onBackPressed();
		idle();
		clickDialog(AlertDialog.BUTTON_POSITIVE);
		click(MainActivity.ID_BUTTON_X_POSITIVE);
		click(MainActivity.ID_BUTTON_Y_NEGATIVE);
		oneSend();
		// Motor 1 (Y) backwards: 2 * 16; motor 2 (X) forward reversed: 2 * 4
		assertArrayEquals(packet(128 + 64 + 32 + 8, 0), board.packets().get(0));
		// The positions follow the axes, not the motors, so the reversal changes only the
		// direction bits.
		assertEquals("1", text(MainActivity.ID_EDITTEXT_VALUE_POSITION_ABSOLUTE_X));
		assertEquals("-1", text(MainActivity.ID_EDITTEXT_VALUE_POSITION_ABSOLUTE_Y));
	}

	@Test
	public void aWrongAnswerSendsTheSamePacketAgainAndNoAnswerTimesOut() {
		connect();
		click(MainActivity.ID_BUTTON_Z_POSITIVE);
		// The board answers the first packet with bit 0 flipped; the app sends the same two bytes
		// again and counts the step only once. Java bytes are signed, so with bit 128 set the
		// message shows negative numbers.
		board.answerWrongOnce();
		oneSend();
		List<byte[]> packets = board.packets();
		assertEquals(2, packets.size());
		assertArrayEquals(packets.get(0), packets.get(1));
		assertTrue(info().endsWith("Check error: sent " + packets.get(0)[0] + "\nreceived " + (packets.get(0)[0] ^ 1) + "\n"));
		assertEquals("1", text(MainActivity.ID_EDITTEXT_VALUE_POSITION_ABSOLUTE_Z));

		// The third packet gets no answer; the app reports a time out, and the fourth packet's
		// first byte differs from the third's in bit 64, while Z ends one step further, at 2.
		board.answerNoneOnce();
		oneSend();
		assertTrue(info().endsWith("Time out: the board did not answer.\n"));
		packets = board.packets();
		assertEquals(4, packets.size());
		assertEquals(packets.get(2)[0] ^ 64, packets.get(3)[0]);
		assertEquals("2", text(MainActivity.ID_EDITTEXT_VALUE_POSITION_ABSOLUTE_Z));
	}

	@Test
	public void aProgramRunOnTheBoardMovesItAsOnTheVirtualCnc() {
		mountStorage();
		connect();
		// G91 makes the moves relative, so from zero they end at 3, -2, 1.
		write(new java.io.File(storage(), "board.nc"), "G91\nG0 X3 Y-2\nG0 Z1\n");
		openProgram("board.nc", null);
		clickDialog(AlertDialog.BUTTON_POSITIVE);
		runAll();
		assertEquals("3,-2,1", position());
		int stepsOfMotor1 = 0;
		for (byte[] sent : board.packets())
			stepsOfMotor1 += ((sent[0] >> 4) & 3) == 1 ? 1 : 0;
		assertEquals(3, stepsOfMotor1);
	}

	@Test
	public void disconnectAsksAndYesClosesTheLink() {
		connect();
		click(MainActivity.ID_BUTTON_CONNECT_TO_CNC_ARDUINO);
		assertEquals("Disconnect from the CNC board?", dialogMessage());
		// Negative keeps the link, so a send still reaches the board.
		clickDialog(AlertDialog.BUTTON_NEGATIVE);
		assertEquals("Disconnect", text(MainActivity.ID_BUTTON_CONNECT_TO_CNC_ARDUINO));
		click(MainActivity.ID_BUTTON_X_POSITIVE);
		oneSend();
		assertEquals(1, board.packets().size());

		click(MainActivity.ID_BUTTON_CONNECT_TO_CNC_ARDUINO);
		clickDialog(AlertDialog.BUTTON_POSITIVE);
		// A disconnect replaces the whole device log with this one line.
		assertEquals("Disconnected from the CNC board.\n", info());
		assertEquals("Connect", text(MainActivity.ID_BUTTON_CONNECT_TO_CNC_ARDUINO));
		assertFalse(view(MainActivity.ID_BUTTON_ONE_SEND).isEnabled());
		assertFalse(view(MainActivity.ID_BUTTON_X_POSITIVE).isEnabled());
		assertFalse(view(MainActivity.ID_TEXTVIEW_X_POSITIVE_PRESSED).isShown());
	}
}
