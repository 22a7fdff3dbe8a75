package app.resource.ids.plugin;

import android.content.Context;

import app.fragment.FragmentProvider;

import app.paste.api.service.ServiceRegistry;

import app.strings.StringDecoder;

import config.ConfigProvider;

import support.runtime.checks.Preconditions;

public final class PluginEntry implements FragmentProvider {
    @Override
    public void init(Context context) {
        Preconditions.checkNotNullParameter(context, StringDecoder.decode(""));
        ServiceRegistry registry = ServiceRegistry.instance;
        // Registered under the provider interface's class name
        String name = FragmentProvider.class.getName();
        Preconditions.checkNotNullExpressionValue(name, StringDecoder.decode(""));
        registry.register(name, this);
    }

    @Override
    public ConfigProvider getFragment() {
        return new ConfigProvider();
    }
}
