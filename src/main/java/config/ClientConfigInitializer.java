package config;

/** The launcher prompts' configuration, kept in {@link MainLooperHolder}. */
public final class ClientConfigInitializer {
    public DateFormatter dateFormatter;
}
