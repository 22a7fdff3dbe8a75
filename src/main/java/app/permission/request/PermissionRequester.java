/*
 * Runs Android runtime permission requests for a target object and reports the outcome either
 * through the DateFormatter methods or through ClientConfigInitializer.dispatch with requestCode
 * and a callback class. request() validates the input, records permissions that are already
 * granted, and reports success at once below API 23 or when nothing is missing; otherwise
 * performRequest() takes over. Inside the host package the request goes to the PendingRequest
 * activity, keyed in RequestRegistry. Elsewhere it goes to PermissionService through a static
 * IServerBinder shared by all instances, with requests queued while binding and the service
 * unbound once activeRequests returns to zero. requestByManufacturer picks a settings screen from
 * Build.MANUFACTURER, with fallbacks to the app details screen.
 */
package app.permission.request;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.didiglobal.booster.instrument.ShadowToast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

import app.permission.request.callback.ManufacturerSettings;
import app.permission.request.callback.PermissionCallback;
import app.permission.request.callback.PermissionChecker;
import app.permission.request.callback.SettingsLauncher;
import app.strings.StringDecoder;

import org.hercules.prm.IResultCallback;
import org.hercules.prm.IServerBinder;
import org.hercules.prm.PermissionService;

/**
 * 权限申请类
 */
public class PermissionRequester {

  /**
   * Receiver of results: a DateFormatter is called directly; any other object is handed to
   * ClientConfigInitializer.dispatch together with requestCode.
   */
  public Object target;
  /**
   * Must be set before request(), because validate() throws IllegalArgumentException when it is
   * null.
   */
  public String[] permissions;
  public Context context;
  /**
   * When set, validate() rejects arrays longer than one, and request() inspects the status of
   * permissions[0] before asking the system.
   */
  public boolean singlePermission = false;
  /**
   * When set and some permission is still missing, request() calls onRationaleRequired on the
   * target and returns without requesting anything.
   */
  public boolean rationaleOnly = false;
  public int requestCode = 0;
  /**
   * Filled only by markGranted() with permissions whose status equals PERMISSION_GRANTED; missing
   * permissions get no false entry, and nothing here removes entries.
   */
  public HashMap<String, Boolean> granted = new HashMap<String, Boolean>();

  public PermissionRequester(Context context) {
    this.context = context;
  }

  /**
   * Equivalent to the constructor; it exists so the setters below can be chained from it.
   */
  public static PermissionRequester create(Context context) {
    return new PermissionRequester(context);
  }

  /**
   * Thin wrapper; the framework delivers the answer to the activity's onRequestPermissionsResult,
   * not to this class.
   */
  public void requestPermissions(Activity activity, String[] permissions, int code) {
    ActivityCompat.requestPermissions(activity, permissions, code);
  }

  public void requestPermissions(Fragment fragment, String[] permissions, int code) {
    fragment.requestPermissions(permissions, code);
  }

  /**
   * 根据厂商采用定制方式打开权限开关设置界面
   */
  public void requestByManufacturer(Context context, int... requestCode) {
    // The varargs requestCode is passed on unchanged; each helper uses startActivityForResult only
    // when context is an Activity and exactly one code was given.
    String manufacturer = Build.MANUFACTURER;
    String packageName = context.getApplicationInfo().packageName;
    int type;

    // 先按厂商名称的哈希值匹配，再比较名称本身
    switch (manufacturer.hashCode()) {
      case -1678088054:
        type = manufacturer.equals(StringDecoder.decode("")) ? 3 : -1;
        break;
      case -1675632421:
        type = manufacturer.equals(StringDecoder.decode("")) ? 5 : -1;
        break;
      case 2427:
        type = manufacturer.equals(StringDecoder.decode("")) ? 8 : -1;
        break;
      case 2432928:
        type = manufacturer.equals(StringDecoder.decode("")) ? 2 : -1;
        break;
      case 2582855:
        type = manufacturer.equals(StringDecoder.decode("")) ? 7 : -1;
        break;
      case 3620012:
        type = manufacturer.equals(StringDecoder.decode("")) ? 1 : -1;
        break;
      case 74224812:
        type = manufacturer.equals(StringDecoder.decode("")) ? 4 : -1;
        break;
      case 1864941562:
        type = manufacturer.equals(StringDecoder.decode("")) ? 6 : -1;
        break;
      case 2141820391:
        type = manufacturer.equals(StringDecoder.decode("")) ? 0 : -1;
        break;
      default:
        // Unknown manufacturers, and names whose hash matches a case but whose text differs, get
        // -1 and end up on the plain app details screen.
        type = -1;
        break;
    }

    // Types 1, 2, 3 and 6 go to wrappers that only call openAppDetails, so on those devices the
    // result matches the default branch.
    switch (type) {
      case 0:
        startComponentWithFlags(context, requestCode, packageName);
        break;

      case 1:
        openAppDetailsSafe(context, requestCode);
        break;

      case 2:
        openAppDetailsQuiet(context, requestCode);
        break;

      case 3:
        openDefaultSettings(context, requestCode);
        break;

      case 4:
        startCategoryIntent(context, requestCode, packageName);
        break;

      case 5:
        startWithToast(context, requestCode, packageName);
        break;

      case 6:
        openAppDetailsFallback(context, requestCode);
        break;

      case 7:
        startComponentLogged(context, requestCode, packageName);
        break;

      case 8:
        startComponent(context, requestCode, packageName);
        break;

      default:
        openAppDetails(context, requestCode);
        break;
    }
  }

  public final void openDefaultSettings(Context context, int[] requestCode) {
    openAppDetails(context, requestCode);
  }

  /**
   * Same as openAppDetails apart from the debug log line written first.
   */
  public final void openAppDetailsFallback(Context context, int[] code) {
    Log.d(StringDecoder.decode(""),
        StringDecoder.decode(""));

    openAppDetails(context, code);
  }

  /**
   * The intent uses the package name as its action and an explicit component; any exception from
   * the launch, such as a missing component, is logged and replaced by the app details screen.
   */
  public final void startComponentLogged(Context context, int[] code, String packageName) {

    try {
      Intent intent = new Intent(packageName);
      intent.setComponent(
          new ComponentName(StringDecoder.decode(""), StringDecoder.decode("")));
      // A result comes back only when context is an Activity and exactly one code was given;
      // otherwise the launch is plain and nothing is returned to the caller.
      if (isActivity(context) && code.length == 1) {
        ((Activity) context).startActivityForResult(intent, code[0]);
      } else {
        context.startActivity(intent);
      }
    } catch (Exception e) {
      e.printStackTrace();
      openAppDetails(context, code);
    }
  }

  /**
   * Same as startComponentLogged, except that a failed launch falls back without printing the
   * stack trace.
   */
  public final void startComponent(Context context, int[] code, String packageName) {
    try {
      Intent intent = new Intent(packageName);
      intent.setComponent(
          new ComponentName(StringDecoder.decode(""), StringDecoder.decode("")));
      if (isActivity(context) && code.length == 1) {
        ((Activity) context).startActivityForResult(intent, code[0]);
      } else {
        context.startActivity(intent);
      }
    } catch (Exception e) {
      openAppDetails(context, code);
    }
  }

  public final void startComponentWithFlags(Context context, int[] code, String packageName) {
    try {
      Intent intent = new Intent(packageName);
      // NEW_TASK is set before the launch, so a non-Activity context can also start this screen.
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      intent.setComponent(
          new ComponentName(StringDecoder.decode(""), StringDecoder.decode("")));
      if (isActivity(context) && code.length == 1) {
        ((Activity) context).startActivityForResult(intent, code[0]);
      } else {
        context.startActivity(intent);
      }
    } catch (Exception e) {
      e.printStackTrace();
      openAppDetails(context, code);
    }
  }

  public final void startWithToast(Context context, int[] code, String packageName) {
    // rom is null when the property read fails or prints nothing; equals on the decoded constants
    // then returns false, so a null value reaches the final else branch.
    String rom = readSystemProperty();
    Intent intent = new Intent();

    // Both recognised branches build an explicit action and class and put the package name in as
    // an extra; they differ only in the decoded constants.
    if (StringDecoder.decode("").equals(rom) || StringDecoder.decode("").equals(rom)) {
      intent.setAction(StringDecoder.decode(""));
      intent.setClassName(StringDecoder.decode(""),
          StringDecoder.decode(""));
      intent.putExtra(StringDecoder.decode(""), packageName);
    } else if (StringDecoder.decode("").equals(rom)
        || StringDecoder.decode("").equals(rom)
        || StringDecoder.decode("").equals(rom)) {
      intent.setAction(StringDecoder.decode(""));
      intent.setClassName(StringDecoder.decode(""),
          StringDecoder.decode(""));
      intent.putExtra(StringDecoder.decode(""), packageName);
    } else {
      // An unrecognised property value goes straight to app details, with no toast.
      openAppDetails(context, code);
      return;
    }

    try {
      // The toast uses this.context rather than the context argument, and it is shown before the
      // launch. If the launch then throws, the toast has already appeared and app details opens
      // instead.
      ShadowToast.show(Toast.makeText(this.context,
          this.context.getString(MainLooperHolder.PERMISSION_OPEN_TOAST),
          Toast.LENGTH_SHORT));
      if (isActivity(context) && code.length == 1) {
        ((Activity) context).startActivityForResult(intent, code[0]);
      } else {
        context.startActivity(intent);
      }
    } catch (Exception e) {
      openAppDetails(context, code);
    }
  }

  public final void openAppDetailsQuiet(Context context, int[] code) {
    openAppDetails(context, code);
  }

  public final void openAppDetailsSafe(Context context, int[] code) {
    openAppDetails(context, code);
  }

  public final void openAppDetails(Context context, int... code) {
    // Targets this app's own package, taken from context.getPackageName(). There is no try here,
    // so an exception from the launch propagates to the caller, including the catch blocks of the
    // helpers above.
    Intent localIntent = new Intent(StringDecoder.decode(""));
    localIntent.setData(Uri.fromParts(StringDecoder.decode(""), context.getPackageName(), null));
    if (context instanceof Activity) {
      // Example: code {7} gives request code 7; code {} or {1, 2} gives 0x98.
      int requestCode = code.length == 1 ? code[0] : 0x98;
      ((Activity) context).startActivityForResult(localIntent, requestCode);
    } else {
      // A start from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK; here no result is
      // delivered.
      localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      context.startActivity(localIntent);
    }
  }

  /**
   * The third argument is stored as an extra; requestByManufacturer passes the package name. Only
   * ActivityNotFoundException is caught, so other exceptions reach the caller.
   */
  public final void startCategoryIntent(Context context, int[] code, String action) {
    try {
      Intent localIntent = new Intent(StringDecoder.decode(""));
      localIntent.addCategory(StringDecoder.decode(""));
      localIntent.putExtra(StringDecoder.decode(""), action);
      if (isActivity(context) && code.length == 1) {
        ((Activity) context).startActivityForResult(localIntent, code[0]);
      } else {
        context.startActivity(localIntent);
      }
    } catch (ActivityNotFoundException localActivityNotFoundException) {
      localActivityNotFoundException.printStackTrace();
      openAppDetails(context, code);
    }
  }

  public final boolean isActivity(Context context) {
    return context instanceof Activity;
  }

  /**
   * Set by performRequest() and read by serviceConnection, which registers resultCallback under
   * this id once the service connects.
   */
  public long requestId = 0;

  public PermissionRequester setTarget(Object target) {
    this.target = target;
    return this;
  }

  public PermissionRequester setPermissions(String[] permissions) {
    this.permissions = permissions;
    return this;
  }

  /**
   * Does nothing for a null or empty array.
   */
  public final void markGranted() {
    if (permissions == null || permissions.length <= 0) {
      return;
    }
    for (String permission : this.permissions) {
      if (ClientConfigInitializer.getPermissionStatus(
          this.context,
          permission) == PackageManager
          .PERMISSION_GRANTED) {
        this.granted.put(permission, true);
      }
    }
  }

  /**
   * Call only after setPermissions(), because validate() throws on null permissions or on more
   * than one permission in single mode. Exceptions from the success callbacks below are swallowed.
   */
  public void request() {

    // 校验传入参数
    validate();

    // 预检权限状态
    markGranted();

    // Below API 23 permissions are granted at install time, so success is reported for the whole
    // array without asking.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
      try {
        if (target instanceof DateFormatter) {
          ((DateFormatter) target).onGranted(permissions);
        } else {
          ClientConfigInitializer.dispatch(target, requestCode, SettingsLauncher.class, permissions);
        }
      } catch (Exception ignore) {
      }
      return;
    }

    // Android 6.0+ 检查是否已经获取了权限
    if (hasAllPermissions(permissions)) {
      try {
        if (target instanceof DateFormatter) {
          ((DateFormatter) target).onGranted(permissions);
        } else {
          ClientConfigInitializer.dispatch(target, requestCode, SettingsLauncher.class, permissions);
        }
      } catch (Exception ignore) {
      }
    } else {

      if (rationaleOnly) {
        ((DateFormatter) target).onRationaleRequired(new ConfigProvider() {});

        return;
      }

      // If the sole permission's status from getPermissionStatus is 0, the target is sent to the
      // settings path (onSettingsRequired or a ManufacturerSettings dispatch) and no new request
      // is made.
      if ((singlePermission) && ClientConfigInitializer.getPermissionStatus(this.context,
          this.permissions[0]) == 0) {
        if (target instanceof DateFormatter) {
          ((DateFormatter) target).onSettingsRequired(new ConfigProvider() {});
        } else {
          ClientConfigInitializer.dispatch(target, requestCode, ManufacturerSettings.class,
              new ConfigProvider() {});
        }

        return;
      }

      // 申请权限
      performRequest();
    }
  }

  /**
   * The request id is elapsedRealtimeNanos above API 17 and wall-clock milliseconds otherwise. It
   * keys the target in RequestRegistry or the callback in the shared callbacks map and pending
   * list.
   */
  public final void performRequest() {
    // 生成唯一的请求ID
    requestId = (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1
        ? SystemClock.elapsedRealtimeNanos()
        : System.currentTimeMillis());

    // see if need host bridge
    if (isHostPackage()) {
      // Host path: the target is parked in RequestRegistry under the id, and the activity gets the
      // id and permissions as extras; NEW_TASK is needed because this.context may not be an
      // Activity.
      RequestRegistry.getInstance().put((Long) requestId, target);
      Intent intent = new Intent();
      intent.setClass(this.context, PendingRequest.getActivityClass());
      intent.setPackage(this.context.getPackageName());
      intent.putExtra(RequestRegistry.KEY_REQUEST_ID, requestId);
      intent.putExtra(RequestRegistry.KEY_PERMISSIONS, permissions);
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      this.context.startActivity(intent);
    } else {
      // bind PermissionService
      if (serverBinder == null) {
        // A bind is already in flight, so this callback and its permissions are queued;
        // dispatchPending() sends them once onServiceConnected runs.
        if (binding) {
          callbacks.put(requestId, resultCallback);
          addPending(requestId, permissions);

          return;
        }

        // binding is raised before bindService so later calls queue instead of binding twice. This
        // first request travels only in the intent extras: onServiceConnected registers its
        // callback but does not call requestpermission for it.
        binding = true;
        Intent intent = new Intent();
        intent.setClass(this.context, PermissionService.class);
        Bundle bundle = new Bundle();
        bundle.putLong(RequestRegistry.KEY_REQUEST_ID, (Long) requestId);
        bundle.putStringArray(RequestRegistry.KEY_PERMISSIONS, permissions);
        intent.putExtras(bundle);
        // Stored statically so that onRequestFinished on any instance unbinds the connection that
        // actually bound, using the same application context.
        boundConnection = serviceConnection;
        this.context.getApplicationContext().bindService(intent,
            serviceConnection, Context.BIND_AUTO_CREATE);
      } else {
        try {
          // The counter is raised before the remote calls so that a quick answer cannot bring it
          // to zero early; a RemoteException is only logged.
          activeRequests.incrementAndGet();
          serverBinder.registerCallback(requestId, resultCallback);
          serverBinder.requestpermission(requestId, permissions);
        } catch (RemoteException e) {
          e.printStackTrace();
        }
      }
    }
  }

  /**
   * 判断是否授予权限
   * 
   * @return 是否授予权限
   */
  public final boolean hasAllPermissions(String[] permission) {
    // A null array counts as fully granted.
    if (permission == null) {
      return true;
    }

    for (String p : permission) {
      // Only PERMISSION_DENIED counts as missing.
      if (ContextCompat.checkSelfPermission(context, p) == PackageManager.PERMISSION_DENIED) {
        return false;
      }
    }

    return true;
  }

  public final void validate() {
    if (permissions == null) {
      throw new IllegalArgumentException(StringDecoder.decode(""));
    }

    if (singlePermission && permissions.length > 1) {
      throw new IllegalArgumentException(StringDecoder.decode(""));
    }
  }

  /**
   * 判断当前包名是否为宿主包名
   * 
   * @return 当前包名是否为宿主包名
   */
  public final boolean isHostPackage() {
    // Decides between the in-package activity route and the service route in performRequest().
    return this.context.getPackageName().equals(ClientConfigInitializer.getHostPackageName());
  }

  /**
   * 添加延迟消息
   * 
   * @param requestId 请求ID
   * @param permissions 权限名称
   */
  public final void addPending(long requestId, String[] permissions) {
    // Stored in the static list shared by all instances; its callback was put into callbacks under
    // the same id just before.
    PermissionRequester.pendingRequests.add(new ChannelReader(requestId, permissions));
  }

  /**
   * 发送延迟消息
   */
  public final void dispatchPending() {
    // Each queued request raises the counter, then registers the callback looked up by its id,
    // then sends its permissions.
    for (ChannelReader cachedIntent : pendingRequests) {
      try {
        activeRequests.incrementAndGet();
        PermissionRequester.serverBinder.registerCallback(cachedIntent.requestId,
            PermissionRequester.callbacks.get(cachedIntent.requestId));
        PermissionRequester.serverBinder.requestpermission(cachedIntent.requestId,
            cachedIntent.permissions);
      } catch (RemoteException e) {
        e.printStackTrace();
      }
    }
    // Both collections are cleared after the loop, even when a remote call threw, so failed
    // entries are dropped rather than retried.
    callbacks.clear();
    pendingRequests.clear();
  }

  /**
   * 请求结束
   */
  public final void onRequestFinished() {
    // Example: a queued request plus the one that started the bind raise the counter to 2; the
    // first answer brings it to 1 and the second to 0, which unbinds and clears serverBinder so
    // the next request binds again.
    if (activeRequests.decrementAndGet() == 0) { // 判断是否有其他请求需要处理
      this.context.getApplicationContext().unbindService(boundConnection);
      serverBinder = null;
    }
  }

  /**
   * Counts requests handed to the service that are still waiting for accept or deny.
   */
  public static AtomicInteger activeRequests = new AtomicInteger(0);
  public static IServerBinder serverBinder;
  /** The connection that bound serverBinder, whichever instance bound it. */
  public static ServiceConnection boundConnection;
  public static ArrayList<ChannelReader> pendingRequests = new ArrayList<ChannelReader>();
  public static HashMap<Long, IResultCallback> callbacks = new HashMap<Long, IResultCallback>();
  /**
   * Volatile so that performRequest on any thread sees a bind in progress.
   */
  public static volatile boolean binding = false;

  /**
   * Holds one request made while a bind was in flight, until dispatchPending() sends it.
   */
  public class ChannelReader {
    public String[] permissions;
    public long requestId;

    public ChannelReader(long requestId, String[] permissions) {
      this.requestId = requestId;
      this.permissions = permissions;
    }
  }

  /**
   * PermissionService calls back through this stub; accept and deny report to the target and then
   * release one count through onRequestFinished.
   */
  public IResultCallback resultCallback = new IResultCallback.Stub() {

    @Override
    public void accept(String[] permissions) throws RemoteException {
      try {
        if (target instanceof DateFormatter) {
          // onGranted fires only while the target's getState() is 0; other targets are dispatched
          // regardless.
          if (((DateFormatter) target).getState() == 0) {
            ((DateFormatter) target).onGranted(permissions);
          }
        } else {
          ClientConfigInitializer.dispatch(target, requestCode, SettingsLauncher.class,
              permissions);
        }
      } catch (Exception ignore) {
      }
      // Reached even when the callback throws, since the try above swallows the exception.
      onRequestFinished();
    }

    @Override
    public void deny(String[] permissions) throws RemoteException {
      // Each denied permission is sorted by getPermissionStatus: status 1 goes to rationale and
      // any other value goes to denied.
      ArrayList<String> rationale = new ArrayList<String>();
      ArrayList<String> denied = new ArrayList<String>();
      boolean exceute = false;
      for (String permission : permissions) {
        if (ClientConfigInitializer.getPermissionStatus(context,
            permission) == 1) {
          rationale.add(permission);
        } else {
          denied.add(permission);
        }
      }

      if (rationale.size() != 0) {
        if (target instanceof DateFormatter) {
          ((DateFormatter) target).onRationale(rationale.toArray(new String[rationale.size()]));
          // Example: {A, B} with A at status 1 calls onRationale([A]); if getState() is then
          // non-zero, onDenied([B]) is skipped.
          exceute = ((DateFormatter) target).getState() != 0;
        } else {
          ClientConfigInitializer.dispatch(target, requestCode,
              PermissionChecker.class, rationale.toArray(new String[rationale.size()]));
        }
      }

      if (denied.size() != 0) {
        if (target instanceof DateFormatter) {
          if (!exceute) {
            ((DateFormatter) target).onDenied(denied.toArray(new String[denied.size()]));
          }
        } else {
          // Non-DateFormatter targets get both the PermissionChecker and PermissionCallback
          // dispatches, with no state check.
          ClientConfigInitializer.dispatch(target, requestCode, PermissionCallback.class,
              denied.toArray(new String[denied.size()]));
        }
      }

      onRequestFinished();
    }

  };

  public ServiceConnection serviceConnection = new ServiceConnection() {

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
      PermissionRequester.serverBinder = IServerBinder.Stub.asInterface(service);

      try {
        // Clearing the flag sends later performRequest calls down the direct path, which uses
        // serverBinder.
        binding = false;

        // Counts the request that started the bind; its callback is registered under this
        // instance's requestId before the queued requests are sent.
        activeRequests.incrementAndGet();
        PermissionRequester.serverBinder.registerCallback(requestId, resultCallback);
        dispatchPending();
      } catch (RemoteException ignore) {
      }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
      // Only the binder is dropped; the counter and boundConnection stay as they were, and a later
      // request with binding false binds again.
      serverBinder = null;
    }
  };

  /**
   * Runs a shell command built from two decoded strings and returns the first line of its output;
   * it returns null on IOException or when the output is empty.
   */
  public final String readSystemProperty() {
    String propName = StringDecoder.decode("");
    String line;
    BufferedReader input = null;
    try {
      Process p = Runtime.getRuntime().exec(StringDecoder.decode("") + propName);
      input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
      line = input.readLine();
      input.close();
    } catch (IOException ex) {
      ex.printStackTrace();
      return null;
    } finally {
      if (input != null) {
        try {
          input.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }

    return line;
  }


}
