package k2;

import app.hookmanager.HookStatus;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * A static no-argument method of HookStatus, looked up by name.
 */
public final class a_2 {
    public final Method method;

    public a_2(Method method) {
        this.method = method;
    }

    /** Null when HookStatus has no such method. */
    public static a_2 f(String name) {
        for (Method method : HookStatus.class.getDeclaredMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == 0 && Modifier.isStatic(method.getModifiers())) {
                return new a_2(method);
            }
        }
        return null;
    }

    /** Calls the method and returns its result. */
    public Object b() {
        try {
            return method.invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
