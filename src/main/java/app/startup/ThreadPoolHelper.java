package app.startup;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs the statistics uploads. */
public class ThreadPoolHelper {
    public static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
}
