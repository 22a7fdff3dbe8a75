package platform.login.sdk.core.api;

/** Options of the account SDK; the app sets none. */
public interface ConfigOption {
}
