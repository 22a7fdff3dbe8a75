/*
 * Stand-in for the crash SDK's native ANR capture (native code, not served): nothing to start on the
 * JVM host.
 */
package org.hera.crash.ndk;

public final class ANRCapture {

    public static void nativeInit() {
    }
}
