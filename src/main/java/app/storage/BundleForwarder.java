/*
 * Hands a bundle and its what code to AppContext.sendBundle, addressed to a target name produced
 * by StringDecoder.
 */
package app.storage;

import android.os.Bundle;

import core.messaging.bridge.AppContext;
import app.strings.StringDecoder;

public class BundleForwarder {

    public static void forwardBundle(int what, Bundle bundle) {
        String target = StringDecoder.decode("");
        AppContext.sendBundle(target, what, bundle);
    }

}
