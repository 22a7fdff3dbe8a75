/*
 * Singleton front for ServiceRegistry lookups: it null-checks the class argument and returns the
 * registered module, or lets the registry's exception propagate.
 */
package app.paste.api.service;

import app.strings.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

public final class ServiceLocator {
    public static final ServiceLocator instance = new ServiceLocator();

    public final <T extends SdkModule> T get(Class<T> name) {
        Intrinsics.checkNotNullParameter(name, StringDecoder.decode("Hg=="));
        return ServiceRegistry.instance.get(name);
    }
}
