/*
 * Checks that resource numbers and names used in the code still lead to the expected texts and
 * drawables. The activity is only created, not started, so nothing on screen takes part.
 */
package net.sourceforge.galvira;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

	@Test
	public void numbersWrittenIntoTheCodeGiveTheTextsOfStringsXml() {
		MainActivity context = Robolectric.buildActivity(MainActivity.class).create().get();
		// The open-file code writes 2130903175 into its "can't access" message.
		assertEquals(R.string.strOpenFile_Message_CantAccessDirectoryOrFile, 2130903175);
		assertEquals("Cannot access the folder or file", context.getString(2130903175));
		assertEquals("Connect", context.getString(R.string.strButton_ConnectToCNCArduino));
		// Help texts name pictures by drawable name, which getIdentifier must resolve.
		assertTrue(context.getString(R.string.strHelpList_Theme01_Text).contains("@drawable/ic_web_axes\""));
		assertTrue(context.getResources().getIdentifier("ic_close", "drawable", context.getPackageName()) == R.drawable.ic_close);
	}
}
