package app.crash.core.sysinfo;

import android.content.Context;

import java.io.File;
import java.lang.reflect.Method;

import app.crash.core.CrashContext;
import app.crash.core.CrashContext.CrashStrategy;
import app.crash.core.CrashHandler;
import app.strings.StringDecoder;

public class CacheDirHandler extends CrashHandler {
    public final Context context;

    public CacheDirHandler(Context context) {
        this.context = context;
    }

    // calls a static method taking a String, looked up by reflection
    public final void invokeStatic(String param) {
        Method method;
        try {
            Class c = Class.forName(StringDecoder.decode(""));
            method = c.getMethod(StringDecoder.decode(""), String.class);
            method.setAccessible(true);
            method.invoke(null, param);
        } catch (Exception ignored) {
        }
    }

    @Override
	public void onCrash(CrashContext crashContext, Thread thread, 
			Throwable ex) {
        File cacheDir = new File(context.getExternalCacheDir().getPath() + 
        		StringDecoder.decode(""));
        if (cacheDir.exists()) {
            invokeStatic(StringDecoder.decode(""));
            File[] files = cacheDir.listFiles();
            if (files != null) {
                for (File file : files) {
                    try {
                        String fileName = file.getName();
                        if (!fileName.startsWith(StringDecoder.decode(""))) {
                            fileName = StringDecoder.decode("") + fileName;
                        }
                        crashContext.getFileStore().putByCopy(fileName, file);
                        crashContext.setFilterStrategy(
                        		StringDecoder.decode(""), 
                        		CrashStrategy.REPORT);
                    } catch (Throwable e) {
                    }
                }
            }
        }
    }
}
