/*
 * Prints a tree of the main screen to standard output for a person to read; nothing is asserted.
 * It enables the USB host feature and registers the device from ArduinoCncBoard with the USB
 * manager before the activity is built, so the app sees the device from its first scan, while the
 * shadow named in Config serves connections opened to it. After idling, it prints the message of a
 * showing alert dialog, then walks the content view depth first.
 */
package net.sourceforge.galvira;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.usb.UsbManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import net.sourceforge.galvira.stubs.ArduinoCncBoard;
import net.sourceforge.galvira.stubs.ShadowBoardUsbDeviceConnection;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app in its host, Robolectric, and prints what the screen shows: the dialog in front,
 * then each view of the main screen with its id, text and whether it is enabled. The stand-in of
 * the CNC board (stubs/) is plugged in, so Scan and Connect find it.
 * Run with: mvn test -Dtest=Launcher
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowBoardUsbDeviceConnection.class)
public class Launcher {

	@Test
	public void start() {
		// The board stand-in is plugged in, as on a device with USB host and the CNC on its USB port
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_USB_HOST, true);
		// The feature and the device are both set before the activity is built, since the app may
		// look for them while starting.
		UsbManager usb = (UsbManager) RuntimeEnvironment.getApplication().getSystemService(Context.USB_SERVICE);
		// The boolean false registers the device without granting permission to it.
		shadowOf(usb).addOrUpdateUsbDevice(new ArduinoCncBoard().attach(), false);
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing() && dialog instanceof AlertDialog)
			System.out.println("Dialog: " + shadowOf((AlertDialog) dialog).getMessage());
		print(activity.getWindow().getDecorView().findViewById(android.R.id.content), "");
	}

	private static void print(View view, String indent) {
		// One line per view: class name, id in hex (views with no id print ffffffff), quoted text
		// for text views with line breaks written as \n, then enabled or disabled, and hidden when
		// not VISIBLE.
		String line = indent + view.getClass().getSimpleName() + " id=0x" + Integer.toHexString(view.getId());
		if (view instanceof TextView)
			line += " \"" + ((TextView) view).getText().toString().replace("\n", "\\n") + "\"";
		line += (view.isEnabled() ? " enabled" : " disabled") + (view.getVisibility() == View.VISIBLE ? "" : " hidden");
		System.out.println(line);
		// Each child is printed two spaces deeper than its parent.
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
	}
}
