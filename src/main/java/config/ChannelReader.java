package config;

/** The key the launcher prompts start their task under. */
public final class ChannelReader {
    public static final String TASK_KEY = "launcher_prompt";
}
