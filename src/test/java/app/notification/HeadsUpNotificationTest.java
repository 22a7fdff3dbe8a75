/*
 * Checks that HeadsUpNotification.Builder carries title, text, sound, vibration pattern and a
 * custom heads-up RemoteViews into its Notification. The test calls build() first and then reads
 * the result through getNotification().
 */
package app.notification;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Notification;
import android.content.Context;
import android.net.Uri;
import android.widget.RemoteViews;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HeadsUpNotificationTest {

    @Test
    public void builderMakesTheHeadsUpNotification() {
        Context context = RuntimeEnvironment.getApplication();
        // assertSame below requires the notification to hold this very RemoteViews instance, not
        // an equal one.
        RemoteViews view = new RemoteViews(context.getPackageName(), LayoutIds.layoutId);
        Uri sound = Uri.parse("content://sound/1");
        long[] vibrate = {0, 200};
        HeadsUpNotification.Builder builder = new HeadsUpNotification.Builder(context, "steps")
                .setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle("Steps")
                .setContentText("1000 steps today")
                .setSound(sound)
                .setVibrate(vibrate)
                .setCustomHeadsUpContentView(view);
        builder.build();

        Notification notification = builder.getNotification();
        // Notification keeps title and text in its extras bundle as CharSequence, hence toString
        // before comparing.
        assertEquals("Steps", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("1000 steps today", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertSame(view, notification.headsUpContentView);
        assertEquals(sound, notification.sound);
        // assertArrayEquals compares the pattern element by element, since the array may be a
        // copy.
        assertArrayEquals(vibrate, notification.vibrate);
    }
}
