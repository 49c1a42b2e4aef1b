package finder;

import java.lang.reflect.Method;
import java.util.Arrays;

/**
 * Finds a method by name and parameter types in a class or its superclasses.
 */
public final class MethodFinder {
    public final Class<?> declaringClass;
    public final Rules rules = new Rules();

    public MethodFinder(Class<?> declaringClass) {
        this.declaringClass = declaringClass;
    }

    public MethodFinder param(Class<?>... types) {
        rules.params = types;
        return this;
    }

    public MethodResult result() {
        for (Class<?> type = declaringClass; type != null; type = type.getSuperclass()) {
            for (Method method : type.getDeclaredMethods()) {
                if (method.getName().equals(rules.name) && (rules.params == null || Arrays.equals(rules.params, method.getParameterTypes()))) {
                    method.setAccessible(true);
                    return new MethodResult(method, this);
                }
            }
        }
        return new MethodResult(null, this);
    }

    @Override
    public String toString() {
        return declaringClass.getName() + "." + rules.name + (rules.params == null ? "" : Arrays.toString(rules.params));
    }

    /** What the method must have: its name, and its parameter types unless null. */
    public static final class Rules {
        public String name;
        public Class<?>[] params;
    }
}
