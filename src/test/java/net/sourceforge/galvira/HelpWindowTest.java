/*
 * Opens the help window from the main screen and checks its pages, its title-bar buttons, dragging
 * by corner and title, and the ways it closes. The window's geometry is read from the
 * WindowManager.LayoutParams of its root view. Its controls are reached by position: the title bar
 * is the parent of the "Help" text, holding the top-left corner at child 0, the title at 1,
 * minimize at 2, maximize at 3, restore at 4 and close at 5. The page shown is the HTML last
 * loaded into its WebView.
 */
package net.sourceforge.galvira;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;
import org.junit.Test;

public class HelpWindowTest extends AppTestBase {

	private ViewGroup titleBar() {
		// Matches only a plain TextView, so a button labelled "Help" is skipped.
		return (ViewGroup) findByText(TextView.class, "Help").getParent();
	}

	private WindowManager.LayoutParams place() {
		// x, y, width and height of the help window as the window manager places it.
		return (WindowManager.LayoutParams) titleBar().getRootView().getLayoutParams();
	}

	private WebView page() {
		return (WebView) findInWindows(root -> find(root, WebView.class));
	}

	/**
	 * Unlike findByText, isInstance also matches subclasses, and it ignores whether the view is
	 * shown.
	 */
	private static View find(View view, Class<?> type) {
		if (type.isInstance(view))
			return view;
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = find(((ViewGroup) view).getChildAt(i), type);
				if (found != null)
					return found;
			}
		return null;
	}

	private String shownPage() {
		// The data last given to loadDataWithBaseURL, that is, the page with its pictures inlined.
		return shadowOf(page()).getLastLoadDataWithBaseURL().data;
	}

	private int background(int id) {
		return ((ColorDrawable) view(id).getBackground()).getColor();
	}

	private void drag(View view, int dx, int dy) {
		// Sends one move of dx,dy from (100,100) between a down and an up; the times are zero
		// because only positions are read.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 100 + dx, 100 + dy, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100 + dx, 100 + dy, 0));
		idle();
	}

	@Test
	public void helpShowsTheFirstThemeAndATapShowsAnotherWithItsPicturesEmbedded() {
		startAccepted();
		click(MainActivity.ID_BUTTON_HELP);
		assertEquals(MainActivity.COLOR_HELP_LIST_THEME_SELECTED, background(MainActivity.ID_TEXTVIEW_HELP_LIST_THEME01));
		assertEquals("Introduction", text(MainActivity.ID_TEXTVIEW_HELP_LIST_THEME01));
		// The picture is inlined as base64 PNG data, not loaded by name.
		assertTrue(shownPage().contains("<h2>Introduction</h2>"));
		assertTrue(shownPage().contains("data:image/png;base64,iVBORw0KGgo"));

		click(MainActivity.ID_TEXTVIEW_HELP_LIST_THEME11);
		assertEquals(MainActivity.COLOR_HELP_LIST_THEME_SELECTED, background(MainActivity.ID_TEXTVIEW_HELP_LIST_THEME11));
		assertEquals(MainActivity.COLOR_HELP_LIST_THEME_BACKGROUND, background(MainActivity.ID_TEXTVIEW_HELP_LIST_THEME01));
		String page = shownPage();
		assertTrue(page.contains("<h2>Axes</h2>"));
		// split with limit -1 keeps trailing empty pieces, so the piece count minus one equals the
		// number of inlined pictures even when the page ends with one; here that is three.
		assertEquals(3, page.split("data:image/png;base64,iVBORw0KGgo", -1).length - 1);
		assertFalse(page.contains("ERROR"));
		// No resource reference such as the @drawable names in the theme texts may be left
		// unreplaced.
		assertFalse(page.contains("@drawable"));
		// Steps through the theme ids as numbers, so THEME01 to THEME17 must be consecutive.
		for (int theme = MainActivity.ID_TEXTVIEW_HELP_LIST_THEME01; theme <= MainActivity.ID_TEXTVIEW_HELP_LIST_THEME17; theme++) {
			click(theme);
			assertFalse(shownPage().contains("ERROR"));
		}
	}

	@Test
	public void minimizeMaximizeRestoreAndCornerResizeNeverBelowTheMinimum() {
		startAccepted();
		click(MainActivity.ID_BUTTON_HELP);
		int width = place().width, height = place().height, x = place().x;
		ViewGroup bar = titleBar();
		click(bar.getChildAt(2));
		assertEquals(width, place().width);
		// Minimize keeps the width and shrinks only the height.
		assertTrue(place().height < height);
		click(bar.getChildAt(4));
		assertEquals(height, place().height);
		click(bar.getChildAt(3));
		// Maximize spans the display width from x 0; restore then brings back both the width and
		// the x from before.
		assertEquals(activity.getResources().getDisplayMetrics().widthPixels, place().width);
		assertEquals(0, place().x);
		click(bar.getChildAt(4));
		assertEquals(width, place().width);
		assertEquals(x, place().x);

		// The top left corner: the window grows to the left and up
		drag(bar.getChildAt(0), -30, -20);
		// A drag of 30 left and 20 up adds 30 to the width and 20 to the height, and moves x 30
		// left so the right edge stays where it was.
		assertEquals(width + 30, place().width);
		assertEquals(height + 20, place().height);
		assertEquals(x - 30, place().x);
		// The bottom right corner can't make it smaller than the minimum
		ViewGroup downBar = (ViewGroup) ((ViewGroup) bar.getParent()).getChildAt(2);
		// The lower bar is the third child of the layout that holds the title bar, and its child 2
		// is the bottom-right corner.
		drag(downBar.getChildAt(2), -5000, -5000);
		// A drag of -5000 on both axes is clamped to 100 pixels in width and height.
		assertEquals(100, place().width);
		assertEquals(100, place().height);

		// The title drags it
		int y = place().y;
		drag(bar.getChildAt(1), 7, 9);
		assertEquals(y + 9, place().y);
	}

	@Test
	public void closeAndBackCloseIt() {
		startAccepted();
		click(MainActivity.ID_BUTTON_HELP);
		click(titleBar().getChildAt(5));
		// The view is found in no window, so the help window was removed, not just hidden.
		assertNull(findInWindows(root -> root.findViewById(MainActivity.ID_TEXTVIEW_HELP_LIST_THEME01)));
		click(MainActivity.ID_BUTTON_HELP);
		// Back closes the help window before it reaches the activity.
		activity.onBackPressed();
		idle();
		assertNull(findInWindows(root -> root.findViewById(MainActivity.ID_TEXTVIEW_HELP_LIST_THEME01)));
	}
}
