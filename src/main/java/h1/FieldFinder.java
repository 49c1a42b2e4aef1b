package h1;

import java.lang.reflect.Field;

/**
 * Finds a field by name (g.h) in a class; a missing class or field is logged and thrown.
 */
public final class FieldFinder {
    public final Class<?> declaringClass;
    public final Rules g = new Rules();

    public FieldFinder(Class<?> declaringClass) {
        this.declaringClass = declaringClass;
    }

    public Result u() {
        if (declaringClass == null) {
            String message = "NoClassDefFound: can't find field " + g.h + ", its class is missing";
            k1.c_2.a(message);
            throw new NoClassDefFoundError(message);
        }
        try {
            Field field = declaringClass.getDeclaredField(g.h);
            field.setAccessible(true);
            return new Result(field);
        } catch (NoSuchFieldException e) {
            String message = "NoSuchField: can't find field " + g.h + " in " + declaringClass.getName();
            k1.c_2.a(message, e);
            throw new NoSuchFieldError(message);
        }
    }

    public static final class Rules {
        public String h;
    }

    /** The field found. */
    public static final class Result {
        public final Field field;

        Result(Field field) {
            this.field = field;
        }

        /** The field on an instance; null for a static field. */
        public Instance a(Object instance) {
            return new Instance(field, instance);
        }
    }

    public static final class Instance {
        public final Field field;
        public final Object instance;

        Instance(Field field, Object instance) {
            this.field = field;
            this.instance = instance;
        }

        public void q(Object value) {
            try {
                field.set(instance, value);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
