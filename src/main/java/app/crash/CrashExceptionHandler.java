package app.crash;

/**
 * Marks uncaught-exception handlers that were already added to the chain.
 */
public interface CrashExceptionHandler extends Thread.UncaughtExceptionHandler {}
