package viewmodel;

import app.viewmodel.BaseViewModel;

/** The settings tab's view model; made by ApiFactory's factory with the app's repository. */
public class SettingsViewModel extends BaseViewModel {
}
