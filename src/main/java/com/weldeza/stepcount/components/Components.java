package com.weldeza.stepcount.components;

import androidx.annotation.Keep;

import java.util.Arrays;
import java.util.List;

// waiting: import app.sdk.common.task.impl.ModuleImpl;
// waiting: import app.bridge.wechat.StepBridge;
import app.ui.fragment.FragmentPlugin;
import app.core.common.init.module.InitModule;
import app.launcher.LauncherPlugin;
import app.loader.AppLifecycleHandler;
import app.loader.hooks.ApplicationHooks;
import ad.mediation.adapter.MediationAdapter;
import app.shell.entry.ShellModule;
import app.sign.dialog.SignDialogController;
import app.core.common.splash.plugin.SplashPlugin;
import app.paste.api.service.SdkModule;
import app.resource.ids.plugin.PluginEntry;

/**
 * 添加SDK相关的Component
 */
public class Components {

  @Keep public static ApplicationHooks getApplicationComponent() {
    return AppLifecycleHandler.INSTANCE;
  }

  public static List<SdkModule> getComponents() {
    List<SdkModule> components = Arrays.asList(
            MediationAdapter.INSTANCE,
            new SignDialogController(),
            new LauncherPlugin(),
            // waiting: new ModuleImpl(),
            new FragmentPlugin(),
            // waiting: new StepBridge(),
            new PluginEntry(),
            new SplashPlugin(), new InitModule(), new ShellModule()
    );
    return components;
  }
}
