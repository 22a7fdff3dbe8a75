package app.device.check;

import java.lang.reflect.Method;

public class ReflectionHelper {

    /** Calls the method of that class (declared, may be hidden) on target; null when it can't. */
    public static Object invokeMethod(Object target, String className, String methodName, Class<?>[] types, Object... args) {
        try {
            Method method = Class.forName(className).getDeclaredMethod(methodName, types);
            method.setAccessible(true);
            return method.invoke(target, args);
        } catch (Throwable e) {
            return null;
        }
    }
}
