/*
 * Acts as the Tinker application delegate that wires the SDK layer into process startup.
 * onBaseContextAttached stores itself, installs the IPaste configuration on PasteSdk, then
 * forwards to the shared ApplicationHooks. onCreate later registers all SDK modules with
 * ServiceRegistry and forwards to the hooks again. The configuration is set before the hooks first
 * run, and modules are registered only in onCreate, after the base context is attached.
 */
package com.weldeza.stepcount.project;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.Keep;

import com.tencent.tinker.entry.ApplicationLike;
import com.weldeza.bridge.paster.itf.IPaste;
import com.weldeza.stepcount.components.Components;
import com.telbezo.cdhorcts.R;

import java.util.ArrayList;
import java.util.Map;

import app.loader.hooks.ApplicationHooks;
import app.strings.StringDecoder;
import app.core.common.strings.map.StringMap;
import app.paste.api.PasteSdk;
import app.paste.api.service.SdkModule;
import app.paste.api.service.ServiceRegistry;
import app.home.ChargingCheckFragment;
import app.home.MainActivity;

@Keep public final class App extends ApplicationLike {

  public static final String TAG = StringDecoder.decode("");
  public static final Companion Companion = new Companion();
  public App app;

  /**
   * Tinker builds this delegate with the real Application and the patch-load results; all of them
   * pass straight to ApplicationLike.
   */
  public App(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag, long applicationStartElapsedTime, long applicationStartMillisTime, Intent tinkerResultIntent) {
    super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent);
  }

  /*
    配置参数初始化
   */
  private void initConfig() {
    // The anonymous IPaste answers configuration queries with decoded constant strings and fixed
    // values, and names the activity class and callbacks the paste SDK works with.
    PasteSdk.instance.setPaste(new IPaste() {

      @Override
      public int getVersionCode() {
        return -1;
      }

      @Override
      public String getToken() {
        return StringDecoder.decode("");
      }

      @Override
      public String getUserAgent() {
        return StringDecoder.decode("");
      }

      @Override
      public String getPid() {
        return StringDecoder.decode("");
      }

      @Override
      public String getAppId() {
        return StringDecoder.decode("");
      }

      @Override
      public String getBrand() {
        return StringDecoder.decode("");
      }

      @Override
      public String getChannel() {
        return StringDecoder.decode("");
      }

      @Override public Class<?> getPasteClass() {
        return MainActivity.class;
      }

      @Override
      public String getAppName() {
        return StringDecoder.decode("");
      }

      @Override
      public int getSdkVersion() {
        // Answers with a resource id from R.mipmap, not a numeric version.
        return R.mipmap.pokj;

      }

      @Override
      public String getPrivacyAgreement() {
        return StringDecoder.decode("");
      }

      @Override
      public Map<String, String> getExtras() {
        return StringMap.getTable();
      }

      // This and init(Application) have empty bodies; only the two-argument init takes any action.
      @Override
      public void start(Application application) {
      }

      @Override public void init(Application application) {
      }

      @Override
      public String getServerUrl() {
        return StringDecoder.decode("");
      }

      @Override
      public void init(Context ctx, boolean isForeground) {
        // A null context is ignored; otherwise an activity is started that carries the foreground
        // flag as a boolean extra.
        if (ctx != null) {
          Intent intent = new Intent(ctx, ChargingCheckFragment.class );
          intent.putExtra(StringDecoder.decode(""), isForeground);
          ctx.startActivity(intent);
        }
      }
    });
  }

  /*
    加载组件
   */
  private void loadComponent(Context ctx) {
    // Copies the fixed-size list from Components into a mutable ArrayList before handing it to the
    // registry.
    ArrayList<SdkModule> components = new ArrayList<>(Components.getComponents());
    ServiceRegistry.instance.initAll(ctx, components);
  }

  public final App getApp() {
    return this.app;
  }

  @Override
  public void onBaseContextAttached(Context base) {
    super.onBaseContextAttached(base);
    // Set before the hooks run, so getApp already returns this instance during their callback.
    app = this;
    initConfig();
    ApplicationHooks component = Components.getApplicationComponent();
    Application application = this.getApplication();
    component.onBaseContextAttached(base, application, this);
  }

  @Override
  public void onCreate() {
    super.onCreate();
    Application application = this.getApplication();
    // Modules are registered before the hooks' onCreate is called, so they already sit in the
    // registry when it runs.
    loadComponent(application);
    ApplicationHooks component = Components.getApplicationComponent();
    application = this.getApplication();
    Application hostApplication = this.getApplication();
    // The same Application object is passed as both the application and the host argument.
    component.onCreate(application, hostApplication, this);
  }

  public final void setApp(App app) {
    this.app = app;
  }

  public static final class Companion {
    public Companion() {
    }
  }
}
