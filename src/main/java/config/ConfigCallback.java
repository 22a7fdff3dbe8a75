package config;

/** Created when the launcher prompts start. */
public final class ConfigCallback {
}
