/*
 * Reads every activity declared in the app's manifest, keeps those whose class name starts with
 * screens.simple.Layout, and starts each one through Robolectric's full lifecycle. For each, it
 * checks that the content frame holds exactly one view and that the resource id built from the
 * digits in the name has the entry name layout_ plus those digits. The test passes only if exactly
 * 54 such screens are checked.
 */
package screens.simple;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlainScreensTest {

    @Test
    public void everyPlainScreenInTheManifestShowsItsLayout() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // PackageInfo.activities is filled only when GET_ACTIVITIES is passed; without the flag it
        // is null and the loop would throw.
        ActivityInfo[] activities = context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        int screens = 0;
        for (ActivityInfo info : activities) {
            if (!info.name.startsWith("screens.simple.Layout")) {
                continue;
            }
            // Strips every non-digit, so a name such as screens.simple.Layout12 gives 12; a
            // matching name with no digit makes parseInt throw NumberFormatException.
            int number = Integer.parseInt(info.name.replaceAll("\\D", ""));
            Activity activity = Robolectric.buildActivity(
                    Class.forName(info.name).asSubclass(Activity.class)).setup().get();
            ViewGroup content = activity.findViewById(android.R.id.content);
            assertEquals(1, content.getChildCount());
            // For screen 12 the entry at the base id plus 12 must be named layout_12, so this
            // passes only while those entries sit at consecutive ids from the base in screen
            // order.
            assertEquals("layout_" + number,
                    activity.getResources().getResourceEntryName(0x7f0c0000 + number));
            screens++;
        }
        // Fails whenever a matching activity is added to or removed from the manifest, until this
        // count is changed with it.
        assertEquals(54, screens);
    }
}
