package app.device.core;

/** The same app context as {@link app.device.AppContext}, under the name some callers use. */
public class AppContext extends app.device.AppContext {
}
