package config;

/** Holds the launcher prompts' configuration. */
public final class MainLooperHolder {
    public static ClientConfigInitializer instance;
}
