/*
 * When init runs, the object adds itself to the shared ServiceRegistry, keyed by the
 * FragmentProvider interface name; getFragment hands out a new ConfigProvider on each call.
 */
package app.resource.ids.plugin;

import android.content.Context;

import app.fragment.FragmentProvider;

import app.paste.api.service.ServiceRegistry;

import app.strings.StringDecoder;

import config.ConfigProvider;

import kotlin.jvm.internal.Intrinsics;

public final class PluginEntry implements FragmentProvider {
    @Override
    public void init(Context context) {
        // A null context throws before anything is registered.
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        ServiceRegistry registry = ServiceRegistry.instance;
        // Registered under the provider interface's class name
        String name = FragmentProvider.class.getName();
        Intrinsics.checkNotNullExpressionValue(name, StringDecoder.decode(""));
        registry.register(name, this);
    }

    @Override
    public ConfigProvider getFragment() {
        // Nothing is cached, so each call returns a separate instance.
        return new ConfigProvider();
    }
}
