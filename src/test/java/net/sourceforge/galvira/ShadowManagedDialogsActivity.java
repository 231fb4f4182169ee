/*
 * Each @Implementation method replaces ShadowActivity's version and calls the real Activity method
 * through a reflector. Android's managed-dialog code then runs for showDialog, dismissDialog and
 * removeDialog, and with it the app's onCreateDialog(int, Bundle).
 */
package net.sourceforge.galvira;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.os.Bundle;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Host fix for Robolectric: its ShadowActivity builds managed dialogs with onCreateDialog(int)
 * alone, so an app that overrides onCreateDialog(int, Bundle), as Android calls it, shows none.
 * This shadow lets Android's own showDialog, dismissDialog and removeDialog run.
 */
@Implements(Activity.class)
public class ShadowManagedDialogsActivity extends ShadowActivity {

	/**
	 * Robolectric sets this to the Activity being shadowed.
	 */
	@RealObject
	private Activity realActivity;

	@Implementation
	protected boolean showDialog(int id, Bundle args) {
		return reflector(ActivityDirect.class, realActivity).showDialog(id, args);
	}

	@Implementation
	protected void dismissDialog(int id) {
		reflector(ActivityDirect.class, realActivity).dismissDialog(id);
	}

	@Implementation
	protected void removeDialog(int id) {
		reflector(ActivityDirect.class, realActivity).removeDialog(id);
	}

	@ForType(Activity.class)
	interface ActivityDirect {
		@Direct
		boolean showDialog(int id, Bundle args);

		@Direct
		void dismissDialog(int id);

		@Direct
		void removeDialog(int id);
	}
}
