package config;

/** The running prompt task; null until one is started. */
public final class ReflectUtil {
    public static Object instance;
}
