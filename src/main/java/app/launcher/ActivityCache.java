package app.launcher;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import analytics.events.AnalyticsEventsKt;
import app.paste.api.service.ServiceLocator;
import app.coin.task.TaskApi;
import com.app.event.callback.EventDispatcher;
import com.app.event.callback.ValueCallback;
import app.strings.StringDecoder;

import config.ChannelReader;
import config.ClientConfigInitializer;
import config.ConfigCallback;
import config.DateFormatter;
import config.MainLooperHolder;
import config.ReflectUtil;

import app.home.CenterPromptActivity;
import app.home.CountdownPromptActivity;
import app.home.TopPromptActivity;

/**
 * Maintains a list of activity class names and schedules refreshes on the main thread.
 */
public final class ActivityCache {

    public static final String tag = StringDecoder.decode("");
    public static final ActivityCache INSTANCE = new ActivityCache();
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final ArrayList<String> classNames = new ArrayList<>();
    public static int activeIndex = -1;


    public final void register() {
        EventDispatcher.instance
                .subscribe(tag, new ValueCallback() {});
    }

    public static final void refresh() {
        INSTANCE.register();
    }

    public final ArrayList<String> getClassNames() {
        return classNames;
    }

    public final void setFlag(boolean enabled) {
    }

    public final void populateClassNames() {
        classNames.clear();
        classNames.add(CenterPromptActivity.class.getName());
        classNames.add(TopPromptActivity.class.getName());
        classNames.add(CountdownPromptActivity.class.getName());
    }

    public final void setActiveIndex(int index) {
        activeIndex = index;
    }

    public final void launch(Context context, String eventCategory, String eventType) {
        String packageName = context.getPackageName();
        PackageManager pm = context.getPackageManager();
        Intent intent = new Intent(
                StringDecoder.decode("")
        );
        intent.addCategory(StringDecoder.decode(""));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        List<ResolveInfo> resolveInfos =
                pm.queryIntentActivities(intent, 1);
        String className = null;
        for (ResolveInfo resolveInfo : resolveInfos) {
            ActivityInfo activityInfo = resolveInfo.activityInfo;
            if (activityInfo.packageName.equals(packageName)) {
                className = activityInfo.name;
                break;
            }
        }
        boolean missingClass = (className == null) || (className.length() == 0);
        if (missingClass) {
            return;
        }
        intent.setComponent(new ComponentName(packageName, className));
        AnalyticsEventsKt.logEvent(
                eventCategory,
                eventType,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                2044,
                null
        );
        context.startActivity(intent);
    }

    public final void initialize() {
        populateClassNames();
        MainLooperHolder.instance = new ClientConfigInitializer();
        DateFormatter formatter = new DateFormatter();
        new ConfigCallback();
        ClientConfigInitializer config = MainLooperHolder.instance;
        if (config != null) {
            config.dateFormatter = formatter;
        }
        Object configValue = ReflectUtil.instance;
        if (configValue == null) {
            TaskApi taskApi = ServiceLocator.instance
                    .get(TaskApi.class);
            taskApi.start(ChannelReader.TASK_KEY);
        }
        mainHandler.postDelayed(ActivityCache::refresh, 15000L);
    }

    public final int getActiveIndex() {
        return activeIndex;
    }
}
