package config;

/** Set on the launcher prompts' configuration when they start. */
public final class DateFormatter {
}
