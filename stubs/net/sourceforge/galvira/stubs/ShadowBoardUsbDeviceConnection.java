/*
 * Sends bulk transfers and interface claims to the attached ArduinoCncBoard; without one they
 * fail.
 */
package net.sourceforge.galvira.stubs;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the USB link to the Arduino CNC board, a Robolectric shadow of UsbDeviceConnection
 * (register it with @Config(shadows = ShadowBoardUsbDeviceConnection.class)). OUT transfers hand
 * the packet to the attached ArduinoCncBoard; IN transfers return its answer, or -1 when none comes
 * within the timeout. The control transfers of a CDC serial board (line state, line coding)
 * succeed, and so does claiming the interface unless the board refuses one claim.
 */
@Implements(UsbDeviceConnection.class)
public class ShadowBoardUsbDeviceConnection {

	@Implementation
	protected boolean claimInterface(UsbInterface usbInterface, boolean force) {
		ArduinoCncBoard board = ArduinoCncBoard.attached;
		return board != null && board.claim();
	}

	@Implementation
	protected boolean releaseInterface(UsbInterface usbInterface) {
		return true;
	}

	/**
	 * Unlike Android, this stub transfers nothing and always returns the full length.
	 */
	@Implementation
	protected int controlTransfer(int requestType, int request, int value, int index, byte[] buffer, int length, int timeout) {
		return length;
	}

	@Implementation
	protected int bulkTransfer(UsbEndpoint endpoint, byte[] buffer, int length, int timeout) {
		ArduinoCncBoard board = ArduinoCncBoard.attached;
		if (board == null)
			return -1;
		if (endpoint.getDirection() == UsbConstants.USB_DIR_OUT)
			return board.receive(buffer, length);
		return board.answer(buffer, length, timeout);
	}

	@Implementation
	protected void close() {
	}
}
