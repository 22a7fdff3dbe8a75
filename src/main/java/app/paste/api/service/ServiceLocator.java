package app.paste.api.service;

import app.strings.StringDecoder;

import runtime.jvm.internal.Preconditions;

public final class ServiceLocator {
    public static final ServiceLocator instance = new ServiceLocator();

    public final <T extends SdkModule> T get(Class<T> name) {
        Preconditions.checkNotNullParameter(name, StringDecoder.decode("Hg=="));
        return ServiceRegistry.instance.get(name);
    }
}
