package app.dynamic.switches;

/** How the app starts the remote switches (BroadcastManager.init). */
public interface SwitchOptions {

    enum Mode {
        NONE_MODE
    }

    Mode getMode();
}
