/*
 * Keeps SdkModule instances in one static HashMap keyed by string, shared by every caller.
 * register stores under any name, but get only finds a module stored under the class's binary
 * name. initAll calls init on each module of a given list and never consults the map.
 */
package app.paste.api.service;

import android.content.Context;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import app.strings.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

public final class ServiceRegistry {

    public static HashMap<String, SdkModule> services;
    public static final ServiceRegistry instance = new ServiceRegistry();

    public final <T extends SdkModule> void register(String name, T sdkModule) {
        Intrinsics.checkNotNullParameter(name, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(sdkModule, StringDecoder.decode(""));
        // HashMap.put replaces any module already stored under the same name.
        services.put(name, sdkModule);
    }

    public final void initAll(Context context, List<? extends SdkModule> modules) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(modules, StringDecoder.decode(""));
        Iterator iterator = modules.iterator();

        // Modules are initialised in list order; an empty list does nothing.
        while (iterator.hasNext()) {
            SdkModule module = (SdkModule) iterator.next();
            module.init(context);
        }
    }

    // Looks a module up by the class name it was registered under
    public final <T extends SdkModule> T get(Class<T> name) {
        Intrinsics.checkNotNullParameter(name, StringDecoder.decode(""));
        // The key is Class.getName(), e.g. "app.paste.api.service.SdkModule" for SdkModule.class,
        // so register must have used that exact string.
        Object service = ServiceRegistry.services.get(name.getName());
        if (service != null) {
            return (T) service;
        } else {
            // A missing module raises NullPointerException rather than returning null.
            throw new NullPointerException(StringDecoder.decode(""));
        }
    }

    static {
        services = new HashMap();
    }
}
