/*
 * Creates threads whose names come from a fixed prefix plus a running counter. Each thread sets
 * its own OS scheduling priority as the first step of running its task.
 */
package app.thread;

import com.didiglobal.booster.instrument.ShadowThread;

import app.strings.StringDecoder;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class NamedThreadFactory implements ThreadFactory {
    public final AtomicInteger count = new AtomicInteger();
    public final String namePrefix;
    public final int priority;
    public NamedThreadFactory(String prefix, int priority) {
        namePrefix = prefix;
        this.priority = priority;
    }
    @Override
    public Thread newThread(Runnable r) {
        // getAndIncrement starts at 0, so the prefix "io" yields "io-0", "io-1" and so on before
        // the name passes through ShadowThread.makeThreadName.
        return new Thread(r, ShadowThread.makeThreadName(namePrefix + '-' + count.getAndIncrement(), StringDecoder.decode(""))) {
            @Override
            public void run() {
                // This call sits inside run because Process.setThreadPriority acts on the calling
                // thread. Calling it in newThread would change the creator's priority instead.
                android.os.Process.setThreadPriority(priority);
                super.run();
            }
        };
    }
}
