package config;

import app.settings.SettingsFragment;

/** The home screen's third tab (handed out by PluginEntry as the FragmentProvider's page): the settings page. */
public final class ConfigProvider extends SettingsFragment {
}
