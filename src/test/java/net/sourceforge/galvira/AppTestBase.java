/*
 * Drives the app in Robolectric the way a user would, then reads back what it shows. start builds
 * a MainActivity through its full setup and stores it in activity, which every other helper reads,
 * so start or startAccepted must run first. Each start, tap and dialog answer ends by idling the
 * main looper so that posted work lands before the next assertion; idleUntil repeats that idle
 * while a worker thread posts results. View lookups try the activity's own window first and then
 * every shown window, front first, so views in separate windows are found too.
 */
package net.sourceforge.galvira;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * What every screen test does as a user: start the app, tap what the screen shows, answer its
 * dialogs and read the screen back, idling the main looper while the worker thread runs.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

	/**
	 * Set by start and replaced on each start, so after a restart it points at the new activity.
	 */
	protected MainActivity activity;

	/** The first start: the copyright dialog is answered Yes and the help window it opens closed. */
	protected MainActivity startAccepted() {
		start();
		clickDialog(AlertDialog.BUTTON_POSITIVE);
		activity.onBackPressed();
		idle();
		return activity;
	}

	protected MainActivity start() {
		// setup() takes the activity through create, start and resume, so dialogs it opens on
		// start are already queued when this returns.
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		idle();
		return activity;
	}

	protected void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Idles the main looper, as the screen does while the worker thread posts to it, until cond holds. */
	protected void idleUntil(BooleanSupplier cond, long timeoutMs) {
		// A wall-clock deadline, because the worker thread runs in real time: with 5000, the loop
		// fails once more than five seconds pass without cond holding.
		long end = System.currentTimeMillis() + timeoutMs;
		while (true) {
			idle();
			// cond is tested right after an idle, so results the worker posted are already applied
			// to the views.
			if (cond.getAsBoolean())
				return;
			if (System.currentTimeMillis() > end)
				fail("timed out");
			try {
				// Gives the worker thread time to post before the next idle.
				Thread.sleep(5);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	protected View view(int id) {
		View view = activity.findViewById(id);
		// A view of another window, such as the help or file window, is not under the activity's
		// own window.
		if (view == null)
			view = findInWindows(root -> root.findViewById(id));
		assertNotNull("no view 0x" + Integer.toHexString(id), view);
		return view;
	}

	/** A tap on a control that the screen shows enabled. */
	protected void click(View view) {
		// Both checks make the test fail on a control the user could not tap, before performClick
		// runs it.
		assertTrue("not shown", view.isShown());
		assertTrue("disabled", view.isEnabled());
		view.performClick();
		idle();
	}

	protected void click(int id) {
		click(view(id));
	}

	protected String text(int id) {
		return ((TextView) view(id)).getText().toString();
	}

	protected AlertDialog dialog() {
		// Only the newest dialog is seen, and the cast fails if it is not an AlertDialog.
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertNotNull("no dialog", dialog);
		assertTrue("dialog not shown", dialog.isShowing());
		return dialog;
	}

	protected String dialogMessage() {
		return shadowOf(dialog()).getMessage().toString();
	}

	protected void clickDialog(int which) {
		// which is a button constant such as AlertDialog.BUTTON_POSITIVE; the idle lets the
		// answer's handler run.
		dialog().getButton(which).performClick();
		idle();
	}

	/**
	 * Maps a window's root view to the match inside it, or to null.
	 */
	interface Finder {
		View find(View root);
	}

	/** Looks through every window that shows, the front one (the last added) first. */
	protected View findInWindows(Finder finder) {
		WindowManagerGlobal global = WindowManagerGlobal.getInstance();
		String[] names = global.getViewRootNames();
		// Counting down from the last name visits the front window first; a match that is not
		// shown is passed over and the next window is tried.
		for (int i = names.length - 1; i >= 0; i--) {
			View found = finder.find(global.getRootView(names[i]));
			if (found != null && found.isShown())
				return found;
		}
		return null;
	}

	/** The shown view of exactly that class whose text is exactly text, in the front-most window that has one. */
	protected <T extends TextView> T findByText(Class<T> type, String text) {
		View found = findInWindows(root -> findByText(root, type, text));
		assertNotNull("no " + type.getSimpleName() + " \"" + text + "\"", found);
		return type.cast(found);
	}

	/** Every shown view of exactly that class and text in the front-most window that has one, in layout order. */
	protected <T extends TextView> List<T> findAllByText(Class<T> type, String text) {
		List<T> found = new ArrayList<>();
		// The finder fills found and returns the root only once this window added something, which
		// ends the search, so every result comes from one window.
		findInWindows(root -> {
			collect(root, type, text, found);
			return found.isEmpty() ? null : root;
		});
		return found;
	}

	private static <T> void collect(View view, Class<T> type, String text, List<T> found) {
		// The exact-class test means a Button or EditText with the same text does not match
		// TextView.class, and it also makes the TextView cast hold.
		if (type == view.getClass() && view.isShown() && ((TextView) view).getText().toString().equals(text))
			found.add(type.cast(view));
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				collect(((ViewGroup) view).getChildAt(i), type, text, found);
	}

	private static View findByText(View view, Class<?> type, String text) {
		// The same match as collect, but depth first, returning the first hit in layout order.
		if (type == view.getClass() && view.isShown() && ((TextView) view).getText().toString().equals(text))
			return view;
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = findByText(((ViewGroup) view).getChildAt(i), type, text);
				if (found != null)
					return found;
			}
		return null;
	}
}
