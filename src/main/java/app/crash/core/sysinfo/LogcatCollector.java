/*
 * When an uncaught crash is handled, starts an external process from a six-part command line. Its
 * standard output stream is passed to the memory store as a file. Any failure while starting the
 * process or storing the stream is caught and ignored, so the handler always returns normally.
 */
package app.crash.core.sysinfo;

import app.crash.core.CrashContext;
import app.crash.core.CrashHandler;
import app.strings.StringDecoder;

import java.io.InputStream;
import java.util.ArrayList;

public class LogcatCollector extends CrashHandler
{
    @Override
    public void handleUncaught(CrashContext context, Thread thread, Throwable ex)
    {
        ArrayList<String> commandLine = new ArrayList<String>();
        commandLine.add(StringDecoder.decode(""));
        commandLine.add(StringDecoder.decode(""));
        commandLine.add(StringDecoder.decode(""));
        commandLine.add(StringDecoder.decode(""));
        commandLine.add(StringDecoder.decode(""));
        commandLine.add(StringDecoder.decode(""));
        try
        {
            Runtime runtime = Runtime.getRuntime();
            // Copies the command list into the String[] that Runtime.exec expects.
            Process process = runtime.exec(commandLine.toArray(new String[commandLine.size()]));
            InputStream is = process.getInputStream();
            // Passes the stream without reading it; this method neither reads nor closes it.
            context.getMemoryStore().putFile(StringDecoder.decode(""), is);
        }
        catch(Throwable throwable)
        {
        }
    }
}
