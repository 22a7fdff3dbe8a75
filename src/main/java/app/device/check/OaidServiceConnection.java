/*
 * Obtains an identifier string and a limit-tracking flag, and keeps both in static fields that
 * every instance shares. loadIds tries ReflectiveIdClient first. If that fails or gives an empty
 * id, it calls bindToService. The onServiceConnected callback then runs two binder transactions,
 * codes 1 and 2, and unbinds at once. When the target package is missing or disabled, or binding
 * throws, serviceOaid is set to a decoded fallback instead.
 */
package app.device.check;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.os.Parcel;
import android.text.TextUtils;

import app.strings.StringDecoder;

public class OaidServiceConnection implements ServiceConnection {
    public final Context context;
    /**
     * Volatile because the binder callback writes it and fetchOaid and isLimitTrackingEnabled read
     * it; null means not connected.
     */
    public volatile IBinder binder;

    /**
     * Static, so one connection's result is seen by later loadIds calls; an empty value makes
     * loadIds try again.
     */
    public static String serviceOaid = null;
    public static boolean limitTrackingEnabled = false;

    public OaidServiceConnection(Context context) {
        this.context = context;
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder service) {
        binder = service;
        // Both reads use binder, so they must run before unbindFromService releases the
        // connection.
        serviceOaid = fetchOaid();
        limitTrackingEnabled = isLimitTrackingEnabled();
        unbindFromService();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        binder = null;
    }

    public String fetchOaid() {
        if (null != binder) {
            final String SERVICE_TOKEN_DESCRIPTOR = StringDecoder.decode("");
            final int TRANSACTION_OAID = 1;

            String oaid = null;
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                // The interface token must match what the remote side expects, or the call fails
                // and the catch leaves oaid null.
                data.writeInterfaceToken(SERVICE_TOKEN_DESCRIPTOR);
                binder.transact(TRANSACTION_OAID, data, reply, 0);
                // readException rethrows an error that the remote side wrote into the reply; the
                // catch then turns it into a null result.
                reply.readException();
                oaid = reply.readString();
            } catch (Exception e) {
                // 忽略...不处理
            } finally {
                // Recycling is wrapped in its own try, so a failure here cannot replace the value
                // being returned.
                try {
                    reply.recycle();
                    data.recycle();
                } catch (Exception e) {
                }

            }
            return oaid;
        }

        return null;
    }

    public final boolean isPackageEnabled(Context context, String pkg) {
        PackageManager pm = context.getPackageManager();
        try {
            ApplicationInfo info = pm.getApplicationInfo(pkg, 0);
            // Any lookup failure, such as a package that does not exist, is reported as not
            // enabled.
            return info.enabled;
        } catch (Exception e) {
            return false;
        }
    }

    public boolean isLimitTrackingEnabled() {
        if (null != binder) {
            final String SERVICE_TOKEN_DESCRIPTOR = StringDecoder.decode("");
            final int TRANSACTION_LIMITTRACKINGENABLED = 2;

            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(SERVICE_TOKEN_DESCRIPTOR);
                // Writes one int argument after the token. The reply int is read so that any
                // non-zero value means enabled.
                data.writeInt(1);
                binder.transact(TRANSACTION_LIMITTRACKINGENABLED, data, reply, 0);
                reply.readException();
                return reply.readInt() != 0;
            } catch (Exception e) {
                // 忽略...不处理
            } finally {
                // The finally block runs after the return value is computed, so the parcels are
                // freed on success and on failure.
                reply.recycle();
                data.recycle();
            }
        }

        return false;
    }

    public final void unbindFromService() {
        try {
            // Unbinds through the application context, the same context bindToService binds with.
            // An exception, such as when nothing is bound, is caught.
            context.getApplicationContext().unbindService(this);
        } catch (Exception e) {
            // 忽略...不处理
        }
    }

    /**
     * 目标服务已安装并启用时绑定服务，否则清空结果
     */
    public final void bindToService() {
        if (PackageInfoHelper.isPackageInstalled(context, StringDecoder.decode(""))
                && isPackageEnabled(context, StringDecoder.decode(""))) {
            Intent intent = new Intent(StringDecoder.decode(""));
            intent.setPackage(StringDecoder.decode(""));
            try {
                // BIND_AUTO_CREATE starts the service if needed. The results arrive later through
                // onServiceConnected, not from this call.
                context.getApplicationContext().bindService(intent, this, Context.BIND_AUTO_CREATE);
            } catch (Exception e) {
                serviceOaid = StringDecoder.decode("");
            }
        } else {
            serviceOaid = StringDecoder.decode("");
        }
    }

    public void loadIds() {
        if (TextUtils.isEmpty(serviceOaid)) {
            ReflectiveIdClient idClient = new ReflectiveIdClient();
            if (idClient.fetchIds(context)) {
                // The reflective result goes into the shared static even when it is empty; an
                // empty id falls through to binding.
                String oaid = serviceOaid = idClient.advertisingId;
                limitTrackingEnabled = idClient.limitTracking;
                if (!TextUtils.isEmpty(oaid)) {
                    return;
                }
            }
            // 反射方式获取失败时，再尝试绑定服务获取
            bindToService();
        }
    }
}
