package app.launcher;

import android.content.Context;

import app.account.data.DataSource;
import app.paste.api.service.ServiceRegistry;

/** Registers the launcher data source. */
public final class LauncherPlugin implements DataSource {
    @Override
    public void init(Context context) {
        ServiceRegistry.instance.register(
                DataSource.class.getName(), this);
    }

    @Override
    public boolean isValid(String className) {
        return ActivityCache.INSTANCE.getClassNames().contains(className);
    }

    @Override
    public void refresh() {
        ActivityCache.INSTANCE.setActiveIndex(-1);
    }

    @Override
    public int getCount() {
        return ActivityCache.INSTANCE.getActiveIndex();
    }
}
