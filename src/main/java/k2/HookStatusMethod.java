package k2;

import app.hookmanager.HookStatus;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * A static no-argument method of HookStatus, looked up by name.
 */
public final class HookStatusMethod {
    public final Method method;

    public HookStatusMethod(Method method) {
        this.method = method;
    }

    /** Null when HookStatus has no such method. */
    public static HookStatusMethod find(String name) {
        for (Method method : HookStatus.class.getDeclaredMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == 0 && Modifier.isStatic(method.getModifiers())) {
                return new HookStatusMethod(method);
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
