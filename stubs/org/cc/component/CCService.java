package org.cc.component;

import android.content.Intent;

/**
 * Stand-in for the config component's service (outside SDK, not served): in a process other than the
 * app's main one, BroadcastManager hands its start and its wanted keys to it. Here the config runs in
 * the main process (local mode), so the requests are only kept.
 */
public final class CCService {

    public static final Launcher LAUNCHER = new Launcher();

    public static final class Launcher {
        public static final java.util.List<Intent> requests = new java.util.concurrent.CopyOnWriteArrayList<Intent>();

        public static void start(Intent intent) {
            requests.add(intent);
        }
    }

    private CCService() {
    }
}
