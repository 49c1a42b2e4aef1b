package h3;

import java.lang.reflect.Field;

/**
 * A field as a dex descriptor, Lcom/a/B;->name:Z, and back.
 */
public final class FieldDescriptor {
    public final String declaringClass;
    public final String name;
    public final String type;

    public FieldDescriptor(String descriptor) {
        int arrow = descriptor.indexOf("->");
        int colon = descriptor.indexOf(':', arrow);
        if (arrow < 0 || colon < 0) {
            throw new IllegalArgumentException("not a field descriptor: " + descriptor);
        }
        this.declaringClass = descriptor.substring(0, arrow);
        this.name = descriptor.substring(arrow + 2, colon);
        this.type = descriptor.substring(colon + 1);
    }

    public FieldDescriptor(Field field) {
        this.declaringClass = g3.TypeNames.descriptor(g3.TypeNames.typeName(field.getDeclaringClass()));
        this.name = field.getName();
        this.type = g3.TypeNames.descriptor(g3.TypeNames.typeName(field.getType()));
    }

    /** The field from the given loader; throws when its class or the field is missing. */
    public Field resolve(ClassLoader loader) throws ReflectiveOperationException {
        return g3.TypeNames.load(declaringClass, loader).getDeclaredField(name);
    }

    @Override
    public String toString() {
        return declaringClass + "->" + name + ":" + type;
    }
}
