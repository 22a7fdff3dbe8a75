package app.crash.core.sysinfo;

import app.crash.core.CrashContext;
import app.crash.core.CrashHandler;
import app.strings.StringDecoder;

import java.io.File;

public class ReportFileAttacher extends CrashHandler {

    @Override
	public void onCrash(CrashContext c, Thread thread, Throwable ex) {
        File attachFile = new File(StringDecoder.decode(""));
        try {
            c.getMemoryStore().putFile(StringDecoder.decode(""), attachFile);
        } catch (Throwable t) {
        }
    }

}
