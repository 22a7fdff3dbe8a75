package app.crash.core.sysinfo;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.URLEncoder;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.TimeZone;

import app.crash.core.AppInfoHelper;
import app.crash.core.CrashContext;
import app.crash.core.CrashContext.MemoryStore;
import app.crash.core.CrashHandler;
import app.device.check.SystemInfoReader;
import app.strings.StringDecoder;
import app.storage.PrefsHelper;
import crashlog.storage.FileDeleter;

public class CrashInfoCollector extends CrashHandler {
    public static final String stackTraceKey = StringDecoder.decode("");
    public Context context;
    public AppInfoProvider appInfo;

    public CrashInfoCollector(Context context, AppInfoProvider appInfo) {
        this.context = context;
        this.appInfo = appInfo;
    }

    public final String getCertIssuers(Signature[] signatures) {
        try {
            CertificateFactory cf = 
            		CertificateFactory.getInstance(StringDecoder.decode(""));
            StringBuilder sb = new StringBuilder();
            for (Signature sig : signatures) {

                Certificate cert = cf.generateCertificate(new ByteArrayInputStream(sig.toByteArray()));
                String fpResult = ((X509Certificate) cert).getIssuerDN().toString();

                sb.append(fpResult);
                sb.append(StringDecoder.decode(""));
            }
            return sb.toString().trim();
        } catch (Throwable e1) {
            return null;
        }
    }

    public final void putVersionInfo(MemoryStore mem) {
        try {
            PackageManager pkgManager = context.getPackageManager();
            try {
                PackageInfo firstPkg = pkgManager.getPackageInfo(
                		StringDecoder.decode(""), 0);
                String firstVer = firstPkg.versionName + StringDecoder.decode("") + firstPkg.versionCode;
                mem.putValue(StringDecoder.decode(""), firstVer);
            } catch (Throwable e1) {
            }
            PackageInfo secondPkg = pkgManager.getPackageInfo(
            		StringDecoder.decode(""), 0);
            String secondVer = secondPkg.versionName + StringDecoder.decode("") + secondPkg.versionCode;
            mem.putValue(StringDecoder.decode(""), secondVer);

        } catch (Throwable e) {
        }
    }

    public final void putRuntimeInfo(CrashContext crashContext) {
        try {
            MemoryStore mem = crashContext.getMemoryStore();
            
            String pkgLaunchTime = appInfo.getLaunchTime();
            mem.putValue(StringDecoder.decode(""), pkgLaunchTime);
            mem.putValue(StringDecoder.decode(""),
                    String.valueOf(app.storage.CrashHandler.startTimeSeconds));
            mem.putValue(StringDecoder.decode(""),
                    String.valueOf(app.storage.CrashHandler.startUptimeSeconds));
            mem.putValue(StringDecoder.decode(""),
                    String.valueOf(StringDecoder.decode(app.storage.CrashHandler.shouldReport ? 
                    		"" : 
                    			"")));
            mem.putValue(StringDecoder.decode(""),
                    String.valueOf(PrefsHelper.getStoredTimestamp(context)/1000L));

            // -2 when the launch time is not a number, -1 when either time is unset
            long pkgTime = -2;
            try {
                pkgTime = Long.parseLong(pkgLaunchTime);
                if (pkgTime > 1 && app.storage.CrashHandler.startTimeSeconds > 1) {
                    pkgTime -= app.storage.CrashHandler.startTimeSeconds;
                } else {
                    pkgTime = -1;
                }
            } catch (NumberFormatException e) {
            }
            mem.putValue(StringDecoder.decode(""), String.valueOf(pkgTime));

        } catch (Throwable e) {
        }
    }

    @Override
    public void onCrash(CrashContext c, Thread thread, Throwable ex) {

        MemoryStore mem = c.getMemoryStore();

        StringBuilder sb = new StringBuilder(400);

        String packageNameStr = context.getPackageName();
        mem.putValue(StringDecoder.decode(""), packageNameStr);


        mem.putValue(StringDecoder.decode(""),
                AppInfoHelper.getProviderSummary(appInfo));
        mem.putValue(StringDecoder.decode(""),
                context.getApplicationInfo().dataDir);

        String tzs = TimeZone.getDefault().getDisplayName();

        mem.putValue(StringDecoder.decode(""), tzs);

        {
            String deviceInfo = FileDeleter.getDeviceInfo();
            mem.putValue(StringDecoder.decode(""), deviceInfo);

            String osv = StringDecoder.decode("");
            mem.putValue(StringDecoder.decode(""), osv);

        }

        String prevActivity = PrefsHelper.getPrefString(context,
				StringDecoder.decode("")) +
        		StringDecoder.decode("") +
                PrefsHelper.getIntPref(context, 
                		StringDecoder.decode(""), -1);
        mem.putValue(StringDecoder.decode(""), prevActivity);
        {
            String info = FileDeleter.getDeviceInfo();
            mem.putValue(StringDecoder.decode(""), info);
            sb.append(StringDecoder.decode("") + FileDeleter.getDeviceInfo());
        }
        
        {
        	 mem.putValue(StringDecoder.decode(""), 
        			 String.valueOf(PrefsHelper.getLaunchCount(context)));
        }
        

        try {
            String androidId = SystemInfoReader.getAndroidId(context);
            mem.putValue(StringDecoder.decode(""), androidId);
        } catch (Throwable e1) {
        }

        try {
            StringWriter writer = new StringWriter();
            PrintWriter pw = new PrintWriter(writer);

            // print the throwable and every cause in its chain
            ex.printStackTrace(pw);
            Throwable t = ex.getCause();
            while (t != null) {
                t.printStackTrace(pw);

                t = t.getCause();
            }
            String stackTrace = writer.toString();
            pw.close();

            mem.putValue(stackTraceKey, stackTrace);
        } catch (Throwable e1) {
            StringWriter writer = new StringWriter();
            PrintWriter pw = new PrintWriter(writer);
            e1.printStackTrace(pw);
            mem.putValue(stackTraceKey, StringDecoder.decode("") + writer.toString());

            pw.close();
        }
        
        {
        	long sz = FileDeleter.getStorageInfo(context);
        	 mem.putValue(StringDecoder.decode(""), 
        			 String.valueOf(sz));
        }

        String uid = AppInfoHelper.getUserIdValue(appInfo);
        if (!TextUtils.isEmpty(uid)) {
            mem.putValue(StringDecoder.decode(""), uid);
        }

        String version = appInfo.getAppVersion();
        mem.putValue(StringDecoder.decode(""), version);

        sb.append(StringDecoder.decode("") + uid);
        sb.append(StringDecoder.decode("") + appInfo.getAppVersion());

        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(packageNameStr,
                    PackageManager.GET_SIGNATURES);
            String installer = pm.getInstallerPackageName(packageNameStr);
            mem.putValue(StringDecoder.decode(""), installer);
            if (packageInfo != null) {
            	{
            		mem.putValue(StringDecoder.decode(""), String.valueOf(packageInfo.versionCode));

                    sb.append(StringDecoder.decode("") + packageInfo.versionCode);
            	}
                {
                    int sysStatus = packageInfo.applicationInfo.flags
                            & ApplicationInfo.FLAG_SYSTEM;
                    boolean systemApp =  sysStatus == ApplicationInfo.FLAG_SYSTEM;

                    mem.putValue(StringDecoder.decode(""),
                    		String.valueOf(systemApp));
                }

                try {
                    byte[] sig = FileDeleter.getSignatureHash(packageInfo.signatures);
                    String fpResult = FileDeleter.encodeHash(sig);
                    mem.putValue(StringDecoder.decode(""), fpResult);

                    sb.append(StringDecoder.decode("") + fpResult);
                } catch (Throwable e1) {
                }
                {
                    String fpResult = getCertIssuers(packageInfo.signatures);
                    try {

                        fpResult = URLEncoder.encode(String.valueOf(fpResult), 
                        		StringDecoder.decode(""));

                        mem.putValue(StringDecoder.decode(""), fpResult);

                    } catch (Throwable e1) {

                    }
                }

                {
                    String apkPath = packageInfo.applicationInfo.publicSourceDir;
                    if (TextUtils.isEmpty(apkPath)) {
                    	mem.putValue(StringDecoder.decode(""), 
                    			StringDecoder.decode(""));
                    } else {
                        File apkFile = new File(apkPath);
                        long len;
                        if (!apkFile.isFile() || !apkFile.canRead()) {
                        	mem.putValue(StringDecoder.decode(""), 
                        			StringDecoder.decode(""));
                        } else {
                            len = FileDeleter.getFileSize(apkFile);
                            mem.putValue(StringDecoder.decode(""),
                                    String.valueOf(len));
                        }
                    }
                }
            }
        } catch (Throwable e1) {

        }


        putBuildInfo(c);
        putVersionInfo(c.getMemoryStore());
        
        putRuntimeInfo(c);

        Log.e(StringDecoder.decode(""),
                sb.toString());

    }

    public final void putBuildInfo(CrashContext c) {
        try {
            MemoryStore crashStorage = c.getMemoryStore();
            crashStorage.putValue(StringDecoder.decode(""),
                    String.valueOf(Build.VERSION.SDK_INT));

            crashStorage.putValue(StringDecoder.decode(""), Build.MODEL);
            crashStorage.putValue(StringDecoder.decode(""), String.valueOf(Build.MANUFACTURER));
            crashStorage.putValue(StringDecoder.decode(""), Build.CPU_ABI);

        } catch (Throwable e) {
        }
    }


    public interface AppInfoProvider {
        String getAppVersion();

        String getUserId();

        String getChannelId();

        String getLaunchTime();

    }
}
