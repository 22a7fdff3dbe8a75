/*
 * Calls public static methods by class name and method name through reflection. invokeStatic works
 * out parameter types from the runtime classes of its arguments, mapping boxed values to primitive
 * types where isPrimitiveWrapper agrees; invokeStaticWithTypes takes the types from the caller. In
 * both, a null argument array means a method with no parameters.
 */
package app.config.core;

import app.strings.StringDecoder;

import java.lang.reflect.InvocationTargetException;

public class ReflectUtil {
    public static Object invokeStaticWithTypes(String path, String name, Class[] argsClazz, Object... data) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Class<?> clazz = Class.forName(path);
        if (data == null) {
            return clazz.getMethod(name, new Class[0]).invoke((Object) null, new Object[0]);
        }
        return clazz.getMethod(name, argsClazz).invoke((Object) null, data);
    }

    public static Object invokeStatic(String path, String name, Object... data) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Class<?> clazz = Class.forName(path);
        Class<?>[] argsClazz = null;
        if (data != null) {
            argsClazz = new Class[data.length];
            int i = 0;
            for (Object obj : data) {
                // A null element makes obj.getClass() throw NullPointerException, so every
                // argument must be non-null; an Integer 5 is looked up as int.class when
                // isPrimitiveWrapper reports true.
                argsClazz[i] = isPrimitiveWrapper(obj) ? toPrimitiveClass(obj) : obj.getClass();
                i++;
            }
            return clazz.getMethod(name, argsClazz).invoke((Object) null, data);
        }
        return clazz.getMethod(name, new Class[0]).invoke((Object) null, new Object[0]);
    }

    public static boolean isPrimitiveWrapper(Object obj) {
        try {
            // Reads a public static field, named by a decoded string, from the argument's class
            // and is true only when it holds a primitive Class; a missing field or a wrong type
            // ends in false.
            return ((Class) obj.getClass().getField(StringDecoder.decode("")).get((Object) null)).isPrimitive();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Anything other than the eight wrapper types falls through to its own runtime class.
     */
    public static Class toPrimitiveClass(Object obj) {
        if (obj instanceof Integer) {
            return Integer.TYPE;
        }
        if (obj instanceof Float) {
            return Float.TYPE;
        }
        if (obj instanceof Double) {
            return Double.TYPE;
        }
        if (obj instanceof Long) {
            return Long.TYPE;
        }
        if (obj instanceof Short) {
            return Short.TYPE;
        }
        if (obj instanceof Boolean) {
            return Boolean.TYPE;
        }
        if (obj instanceof Byte) {
            return Byte.TYPE;
        }
        if (obj instanceof Character) {
            return Character.TYPE;
        }
        return obj.getClass();
    }
}
