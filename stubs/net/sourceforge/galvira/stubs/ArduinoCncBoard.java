/*
 * Fakes the CNC board on USB. newDevice builds a UsbDevice by reflection with a control interface
 * and, when given two, a data interface with bulk endpoints 0x04 and 0x83. attach makes the board
 * the one ShadowBoardUsbDeviceConnection talks to. receive records each 2-byte write and queues
 * its first byte as the answer, which answer hands back. One-shot switches refuse a claim, skip an
 * answer or flip bit 0.
 */
package net.sourceforge.galvira.stubs;

import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import java.lang.reflect.Constructor;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the Arduino CNC board on USB, which these machines lack. It is a device of vendor
 * 0x2341 whose interface 1 (the CDC data interface) has a bulk IN and a bulk OUT endpoint. It reads
 * each 2-byte packet the app writes, keeps it, and answers with the packet's first byte, as the
 * board does once it has moved its motors. ShadowBoardUsbDeviceConnection carries the transfers.
 */
public class ArduinoCncBoard {

	public static final int VENDOR_ID = 0x2341;
	public static final int PRODUCT_ID = 0x0042;

	/** The board that is plugged in, the one an opened connection talks to. */
	static volatile ArduinoCncBoard attached;

	public final UsbDevice device;
	private final List<byte[]> packets = Collections.synchronizedList(new ArrayList<>());
	private final LinkedBlockingQueue<Byte> answers = new LinkedBlockingQueue<>();
	private volatile int wrongAnswers;
	private volatile int unansweredPackets;
	private volatile int refusedClaims;

	public ArduinoCncBoard() {
		device = newDevice("/dev/bus/usb/001/002", VENDOR_ID, PRODUCT_ID, 2);
	}

	/** A USB device as the USB host lists it: interface 0 for control, 1 with a bulk IN and a bulk OUT endpoint when it has two. */
	public static UsbDevice newDevice(String name, int vendorId, int productId, int interfaces) {
		UsbConfiguration configuration = new UsbConfiguration(1, "config", 0x80, 250);
		UsbInterface[] list = new UsbInterface[interfaces];
		list[0] = new UsbInterface(0, 0, "control", UsbConstants.USB_CLASS_COMM, 2, 1);
		list[0].setEndpoints(new UsbEndpoint[] {new UsbEndpoint(0x82, UsbConstants.USB_ENDPOINT_XFER_INT, 8, 255)});
		if (interfaces > 1) {
			list[1] = new UsbInterface(1, 0, "data", UsbConstants.USB_CLASS_CDC_DATA, 0, 0);
			list[1].setEndpoints(new UsbEndpoint[] {
				new UsbEndpoint(0x04, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0),
				new UsbEndpoint(0x83, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0)});
		}
		configuration.setInterfaces(list);
		try {
			Class<?> serialReader = Class.forName("android.hardware.usb.IUsbSerialReader");
			Object serial = Proxy.newProxyInstance(serialReader.getClassLoader(), new Class<?>[] {serialReader},
					(proxy, method, args) -> "getSerial".equals(method.getName()) ? "1" : null);
			Constructor<UsbDevice> constructor = UsbDevice.class.getDeclaredConstructor(String.class, int.class, int.class, int.class,
					int.class, int.class, String.class, String.class, String.class, UsbConfiguration[].class, serialReader,
					boolean.class, boolean.class, boolean.class, boolean.class, boolean.class);
			constructor.setAccessible(true);
			return constructor.newInstance(name, vendorId, productId, 2, 0, 0, "maker", "board", "1.0",
					new UsbConfiguration[] {configuration}, serial, false, false, false, false, false);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Plugs the board in: connections opened from now on talk to it. */
	public UsbDevice attach() {
		attached = this;
		return device;
	}

	/** The packets received so far, in order. */
	public List<byte[]> packets() {
		synchronized (packets) {
			return new ArrayList<>(packets);
		}
	}

	/** The next packet gets a wrong answer (its first byte with bit 0 flipped). */
	public void answerWrongOnce() {
		wrongAnswers = 1;
	}

	/** The next packet gets no answer; the ones after it are answered again. */
	public void answerNoneOnce() {
		unansweredPackets = 1;
	}

	/** The next claim of its serial interface fails, as when another driver holds it. */
	public void refuseClaimOnce() {
		refusedClaims = 1;
	}

	boolean claim() {
		if (refusedClaims == 0)
			return true;
		refusedClaims--;
		return false;
	}

	int receive(byte[] buffer, int length) {
		if (length < 2)
			return -1;
		byte[] packet = new byte[] {buffer[0], buffer[1]};
		packets.add(packet);
		if (unansweredPackets > 0) {
			unansweredPackets--;
		} else if (wrongAnswers > 0) {
			wrongAnswers--;
			answers.add((byte) (packet[0] ^ 1));
		} else {
			answers.add(packet[0]);
		}
		return length;
	}

	int answer(byte[] buffer, int length, int timeoutMs) {
		try {
			Byte answer = timeoutMs > 0 ? answers.poll(timeoutMs, TimeUnit.MILLISECONDS) : answers.take();
			if (answer == null || length < 1)
				return -1;
			buffer[0] = answer;
			return 1;
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
			return -1;
		}
	}
}
