/*
 * On an uncaught crash, stores the used and maximum Java heap sizes as formatted text. On an
 * OutOfMemoryError, if the data partition has enough free space, it also dumps the heap to a file
 * from the file store and sets a filter strategy. formatSize and availableStorage support this
 * path.
 */
package app.crash.core.sysinfo;

import android.os.Build;
import android.os.Debug;
import android.os.Environment;
import android.os.StatFs;

import app.crash.core.CrashContext;
import app.crash.core.CrashHandler;
import app.strings.StringDecoder;

import java.io.IOException;

public class MemoryInfoCollector extends CrashHandler
{
	public static String formatSize(long bytes) 
	{
		String s = null;
		do 
		{
			// Integer division truncates. For example, 512 gives "512", 1536 gives "1" with the
			// first suffix, and 5242880 gives "5" with the second suffix.
			if (bytes < 1024L)
			{
				break;
			} 
			else if (bytes < 1024L * 1024L) 
			{
				bytes = bytes / 1024L;
				s = StringDecoder.decode("");
				break;
			} 
			else 
			{
				bytes = bytes / 1024L / 1024L;
				s = StringDecoder.decode("");
				break;
			}
		} while (false);
		StringBuilder sb = new StringBuilder(Long.toString(bytes));
		if (s != null) 
		{
			sb.append(s);
		}
		return sb.toString();
	}
    public static boolean isEmpty(String str)
    {
        String str1 = StringDecoder.decode("");
        // Calls equals on the constant, so null input returns false instead of throwing.
        return str1.equals (str);
    }
    public static long availableStorage()
    {
        StatFs stat = new StatFs (Environment.getDataDirectory().getPath());
        int sdkVersion = Build.VERSION.SDK_INT;
        // API 18 added the long-returning StatFs getters. The older branch casts to long before
        // multiplying, so the int product cannot overflow.
        if (sdkVersion >= 18)
        {
            return stat.getBlockSizeLong() * stat.getAvailableBlocksLong();
        }
        else
        {
            return (long) stat.getBlockSize() * stat.getAvailableBlocks();
        }
    }
	@Override
	public void handleUncaught(CrashContext context, Thread thread, Throwable ex) 
	{
        Runtime rt = Runtime.getRuntime();
        // Used heap is the memory allocated so far minus the free part of it.
        long used = rt.totalMemory() - rt.freeMemory();
        long max = rt.maxMemory();
        context.getMemoryStore().putValue(StringDecoder.decode(""), formatSize(used));
        context.getMemoryStore().putValue(StringDecoder.decode(""), formatSize(max));
        try
        {
            long avail = availableStorage();
            // Dump the heap only on OOM and when storage has room for it plus 100 MB
            boolean ok = ex instanceof OutOfMemoryError && avail>(used+100*1024*1024L);
            if(ok)
            {
                String path = context.getFileStore().putByFile(StringDecoder.decode("")).getAbsolutePath();
                // dumpHprofData can throw IOException, which is caught and ignored; the strategy
                // on the next line is then not set.
                Debug.dumpHprofData(path);
                context.setFilterStrategy(StringDecoder.decode(""), CrashContext.CrashStrategy.STACK);
            }
        }
        catch (IOException exx)
        {

        }
	}
}
