/*
 * Builds a system Notification through Notification.Builder and, when asked, also shows it as a
 * floating ClientConfigInitializer popup. On API 26+ the Builder creates any missing notification
 * channel. build() fills in high priority and all defaults on API 21–25 when the caller left them
 * unset, attaches the heads-up RemoteViews, and returns a HeadsUpNotification holding the
 * notification, the view and the autoDismiss flag. postNotification posts through
 * NotificationManager and, with autoDismiss, queues show() on the main looper. A shared Handler
 * and dismissRunnable give the current popup a 5000 ms timeout, which drag events restart and a
 * dismissal cancels.
 */
package app.notification;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;

import app.ui.headsup.popup.ClientConfigInitializer;
import app.strings.StringDecoder;

public class HeadsUpNotification {
    private Context context;
    private NotificationManager notificationManager;
    private Notification notification;
    private RemoteViews views;
    /**
     * The popup now on screen, or null. show() replaces it and its dismiss listener clears it.
     */
    private ClientConfigInitializer popup;
    // When set, posting the notification also shows it as a floating popup
    private boolean autoDismiss = false;
    /**
     * Bound to the main looper, so show() and the timeout both run on the main thread whatever
     * thread calls postNotification.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Timeout task. The null check covers a popup that was already dismissed before the delay ran
     * out.
     */
    private Runnable dismissRunnable = new Runnable() {
        @Override
        public void run() {
            if (popup != null) {
                popup.dismissAfterDelay();
            }
        }
    };

    /**
     * Instances come only from Builder.build(), which sets autoDismiss right after construction.
     */
    private HeadsUpNotification(Context context, Notification notification, RemoteViews views) {
        this.context = context;
        this.notification = notification;
        this.views = views;
        notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(""));
    }

    private void show() {
        // Clearing the old popup's listener first keeps its onDismiss handler, which nulls popup
        // and cancels the shared timeout, from acting on the replacement made below.
        if (popup != null) {
            popup.setOnDismissListener(null);
            popup.dismiss();
            popup = null;
        }
        popup = new ClientConfigInitializer(context, notification, views);
        popup.setOnDismissListener(new ClientConfigInitializer.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs the popup's own cleanup, then drops the reference and cancels the pending
                // timeout, so dismissRunnable does not fire later against a newer popup.
                popup.onDismissed();
                popup = null;
                handler.removeCallbacks(dismissRunnable);
            }
        });
        popup.setStateDraggingListener(new ClientConfigInitializer.StateDraggingListener() {
            @Override
            public void onStateDragging() {
                // Restart the idle timeout while the popup is being dragged
                handler.removeCallbacks(dismissRunnable);
                handler.postDelayed(dismissRunnable, 5000);
            }
        });
        popup.show();
        // Starts the idle timeout. For example, a popup shown at t=0 and never dragged gets
        // dismissAfterDelay at t=5000 ms, while a drag at t=3000 ms moves that to t=8000 ms.
        handler.postDelayed(dismissRunnable, 5000);
    }

    /**
     * The popup is posted to the handler rather than shown inline, so show() runs on the main
     * thread after the current message.
     */
    public void postNotification(int id) {
        notificationManager.notify(id, notification);
        if (autoDismiss) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    show();
                }
            });
        }
    }

    /**
     * Passes most settings straight to a Notification.Builder as they are set, and keeps copies
     * (icon, title, text, defaults, priority) that build() needs for its fallbacks.
     */
    public static class Builder {
        private Context context;
        private Notification notification;
        private Notification.Builder builder;
        private boolean hasCustomContent = false;
        private CharSequence title;
        private CharSequence contentText;
        private int smallIcon;
        private RemoteViews contentView;
        private RemoteViews customContentView;
        private RemoteViews bigContentView;
        private boolean hasBigContent = false;
        private HeadsUpNotification headsUpNotification;
        private boolean autoDismiss = false;
        /**
         * A value of -1 means the caller never set it. On API 21–25, build() then applies
         * DEFAULT_ALL and PRIORITY_HIGH.
         */
        private int defaults = -1;
        private int priority = -1;
        private final NotificationManager notificationManager;

        /**
         * Below API 26, or with no manager, no channel is used. Otherwise an empty channelId falls
         * back to a default channel, and a missing channel is created at high importance with its
         * id as its name.
         */
        public Builder(Context context, @Nullable String channelId) {
            this.context = context.getApplicationContext();
            notificationManager = (NotificationManager) this.context.getSystemService(StringDecoder.decode(""));
            if (Build.VERSION.SDK_INT < 26 || notificationManager == null) {
                builder = new Notification.Builder(this.context);
            } else {
                if (TextUtils.isEmpty(channelId)) {
                    if (notificationManager.getNotificationChannel(StringDecoder.decode("")) == null) {
                        createChannel(StringDecoder.decode(""), StringDecoder.decode(""),
                                NotificationManager.IMPORTANCE_HIGH);
                    }
                    builder = new Notification.Builder(this.context, StringDecoder.decode(""));
                } else {
                    if (notificationManager.getNotificationChannel(channelId) == null) {
                        createChannel(channelId, channelId, NotificationManager.IMPORTANCE_HIGH);
                    }
                    builder = new Notification.Builder(this.context, channelId);
                }
            }
        }

        public Builder setSmallIcon(int icon) {
            this.smallIcon = icon;
            builder.setSmallIcon(icon);
            return this;
        }

        public Builder setOnlyAlertOnce(boolean onlyAlertOnce) {
            builder.setOnlyAlertOnce(onlyAlertOnce);
            return this;
        }

        public Builder setProgress(int max, int progress, boolean indeterminate) {
            if (Build.VERSION.SDK_INT >= 14) {
                builder.setProgress(max, progress, indeterminate);
            }
            return this;
        }

        public Builder setDefaults(int defaults) {
            this.defaults = defaults;
            builder.setDefaults(defaults);
            return this;
        }

        /**
         * On API 24+, showWhen is set explicitly so that the given time is displayed.
         */
        public Builder setWhen(long when) {
            if (Build.VERSION.SDK_INT >= 24) {
                builder.setShowWhen(true);
            }
            builder.setWhen(when);
            return this;
        }

        public Builder setContentTitle(CharSequence title) {
            this.title = title;
            builder.setContentTitle(title);
            return this;
        }

        public Builder setContentText(CharSequence contentText) {
            this.contentText = contentText;
            builder.setContentText(contentText);
            return this;
        }

        public Builder setGroup(String groupKey) {
            if (Build.VERSION.SDK_INT >= 20) {
                builder.setGroup(groupKey);
            }
            return this;
        }

        /**
         * On API 26+ with a channel id, the sound is set on the channel object from the manager,
         * not on the builder. If no channel is found, nothing is set.
         */
        public Builder setSound(Uri sound) {
            if (Build.VERSION.SDK_INT >= 26 && !TextUtils.isEmpty(getChannelId())) {
                NotificationChannel channel = notificationManager.getNotificationChannel(getChannelId());
                if (channel != null) {
                    channel.setSound(sound, Notification.AUDIO_ATTRIBUTES_DEFAULT);
                }
            } else {
                builder.setSound(sound);
            }
            return this;
        }

        public Builder setDeleteIntent(PendingIntent deleteIntent) {
            builder.setDeleteIntent(deleteIntent);
            return this;
        }

        public Builder setContentIntent(PendingIntent intent) {
            builder.setContentIntent(intent);
            return this;
        }

        /**
         * Same split as setSound: the channel's vibration pattern on API 26+ with a channel id,
         * otherwise the builder's.
         */
        public Builder setVibrate(long[] vibrate) {
            if (Build.VERSION.SDK_INT >= 26 && !TextUtils.isEmpty(getChannelId())) {
                NotificationChannel channel = notificationManager.getNotificationChannel(getChannelId());
                if (channel != null) {
                    channel.setVibrationPattern(vibrate);
                }
            } else {
                builder.setVibrate(vibrate);
            }
            return this;
        }

        public Builder setOngoing(boolean ongoing) {
            builder.setOngoing(ongoing);
            return this;
        }

        /**
         * API 24+ uses subText. Earlier levels put the same text into contentInfo.
         */
        public Builder setSubText(CharSequence subText) {
            if (Build.VERSION.SDK_INT >= 24) {
                builder.setSubText(subText);
            } else {
                builder.setContentInfo(subText);
            }
            return this;
        }

        public Builder setAutoDismiss(boolean autoDismiss) {
            this.autoDismiss = autoDismiss;
            return this;
        }

        @Deprecated
        public Builder setPriority(int priority) {
            // Recording the value stops build() from overriding it with PRIORITY_HIGH.
            this.priority = priority;
            builder.setPriority(priority);
            return this;
        }

        /**
         * The constructor passes the channel id as the description too.
         */
        @TargetApi(26)
        private void createChannel(String id, String description,
                                   int importance) {
            NotificationChannel notificationChannel = new NotificationChannel(id, description, importance);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        /**
         * The view is kept for build() on every API level, but is passed to the platform builder
         * only on API 26+.
         */
        public Builder setCustomHeadsUpContentView(RemoteViews headsUpContentView) {
            contentView = headsUpContentView;
            if (Build.VERSION.SDK_INT >= 26) {
                builder.setCustomHeadsUpContentView(headsUpContentView);
            }
            return this;
        }

        /**
         * Fallback heads-up view built from the fixed layout when no view was supplied and an icon
         * was set. Title and text may be null. It goes through setCustomHeadsUpContentView so that
         * contentView reaches the HeadsUpNotification.
         */
        private void buildCustomView() {
            if (contentView == null && smallIcon != 0) {
                RemoteViews contentView = new RemoteViews(context.getPackageName(), LayoutIds.layoutId);
                contentView.setImageViewResource(ViewIds.iconId, smallIcon);
                contentView.setTextViewText(ViewIds.titleId, title);
                contentView.setTextViewText(ViewIds.contentId, contentText);
                setCustomHeadsUpContentView(contentView);
            }
        }

        public String getChannelId() {
            if (Build.VERSION.SDK_INT >= 26) {
                // Before build(), this builds a throwaway notification from the current builder
                // state just to read its channel id. Below API 26 it returns an empty string.
                return (notification != null ? notification : builder.build()).getChannelId();
            } else {
                return "";
            }
        }
        
        public HeadsUpNotification build() {
            // These fallbacks apply only on API 21–25, and only to values the caller left at -1.
            if (Build.VERSION.SDK_INT >= 21 && Build.VERSION.SDK_INT < 26) {
                if (priority == -1) {
                    builder.setPriority(Notification.PRIORITY_HIGH);
                }
                if (defaults == -1) {
                    builder.setDefaults(Notification.DEFAULT_ALL);
                }
            }
            notification = builder.build();
            if (Build.VERSION.SDK_INT >= 21) {
                // On API 21+, the heads-up field is set directly. Below 21, a custom view is built
                // only for autoDismiss, for the popup to use.
                notification.headsUpContentView = contentView;
            } else if (autoDismiss) {
                buildCustomView();
            }
            if (hasCustomContent) {
                notification.contentView = customContentView;
            }
            if (hasBigContent && Build.VERSION.SDK_INT >= 16) {
                notification.bigContentView = bigContentView;
            }
            // Each build() call makes a new instance, and getHeadsUpNotification returns the most
            // recent one.
            headsUpNotification = new HeadsUpNotification(context, notification, contentView);
            headsUpNotification.autoDismiss = autoDismiss;
            return headsUpNotification;
        }

        public HeadsUpNotification getHeadsUpNotification() {
            return headsUpNotification;
        }

        /**
         * Null until build() has been called.
         */
        public Notification getNotification() {
            return notification;
        }
    }
}
