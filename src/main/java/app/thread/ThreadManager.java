/*
 * Provides one lazily created, process-wide holder of a bounded worker pool and a started
 * HandlerThread. getInstance builds both on its first call, and getHandlerThread and submit go
 * through that single instance. submit turns a pool rejection into a null result.
 */
package app.thread;

import android.os.HandlerThread;

import com.didiglobal.booster.instrument.ShadowHandlerThread;
import com.didiglobal.booster.instrument.ShadowThread;
import com.didiglobal.booster.instrument.ShadowThreadPoolExecutor;

import app.strings.StringDecoder;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ThreadManager {
	
	public BlockingQueue<Runnable> workQueue = null;
	public ThreadPoolExecutor executor = null;
	public HandlerThread handlerThread = null;
	public volatile static ThreadManager instance;
	
	public ThreadManager() {
		// With capacity 8, 5 core and 16 maximum threads, tasks 1–5 start core threads and tasks
		// 6–13 wait in the queue. Tasks 14–24 start extra threads, and a 25th task arriving while
		// all are busy is rejected.
		workQueue = new LinkedBlockingQueue<Runnable>(8);
		
		// Threads beyond the 5 core threads end after 30 seconds idle.
		executor = new ShadowThreadPoolExecutor(
				5,
				16,
				30,
				TimeUnit.SECONDS,
				workQueue,
				new NamedThreadFactory(StringDecoder.decode(""), 10),
				StringDecoder.decode(""),
				true
			);

		    handlerThread = 

		        new ShadowHandlerThread(

		            StringDecoder.decode(""),

		            StringDecoder.decode(""));

		 

		    ShadowThread.setThreadName(handlerThread, StringDecoder.decode(""));

		    // The thread is started in the constructor, so every HandlerThread handed out by
		    // getHandlerThread is already running.
		    handlerThread.start();
	}
	
	public static HandlerThread getHandlerThread(){
		return ThreadManager.getInstance().handlerThread;
	}

	/**
	 * Double-checked locking: the volatile field publishes a fully built instance to other
	 * threads. The second null check inside the lock stops two racing first callers from both
	 * building a pool.
	 */
	public static ThreadManager getInstance() {
	    if (instance == null) {
	        synchronized (ThreadManager.class) {
	            if (instance == null) {
	                instance = new ThreadManager();
	            }
	        }	
	    }
	    return instance;
	}
	
	public Future<?> submit(Runnable task) {
		try {
			return executor.submit(task);
		} catch (RejectedExecutionException e) {
			// Callers get null instead of an exception when the threads and queue are full or the
			// executor has been shut down, so they must check the result.
			return null;
		}
	}
}
