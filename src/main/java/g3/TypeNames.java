package g3;

import java.util.Map;

/**
 * Java type names (com.a.B, int, int[]) and dex type descriptors (Lcom/a/B;, I, [I).
 */
public abstract class TypeNames {
    private static final Map<String, String> PRIMITIVES = Map.of(
            "void", "V", "boolean", "Z", "byte", "B", "short", "S",
            "char", "C", "int", "I", "long", "J", "float", "F", "double", "D");

    /** The type name of a class: arrays as element type plus []. */
    public static String typeName(Class<?> type) {
        return type.isArray() ? typeName(type.getComponentType()) + "[]" : type.getName();
    }

    /** The descriptor of a type name. */
    public static String descriptor(String typeName) {
        if (typeName.endsWith("[]")) {
            return "[" + descriptor(typeName.substring(0, typeName.length() - 2));
        }
        String primitive = PRIMITIVES.get(typeName);
        return primitive != null ? primitive : "L" + typeName.replace('.', '/') + ";";
    }

    /** The type name of a descriptor. */
    public static String fromDescriptor(String descriptor) {
        if (descriptor.startsWith("[")) {
            return fromDescriptor(descriptor.substring(1)) + "[]";
        }
        if (descriptor.startsWith("L") && descriptor.endsWith(";")) {
            return descriptor.substring(1, descriptor.length() - 1).replace('/', '.');
        }
        for (Map.Entry<String, String> entry : PRIMITIVES.entrySet()) {
            if (entry.getValue().equals(descriptor)) {
                return entry.getKey();
            }
        }
        throw new IllegalArgumentException("not a type descriptor: " + descriptor);
    }

    /** The class of a descriptor, from the given loader. */
    public static Class<?> load(String descriptor, ClassLoader loader) throws ClassNotFoundException {
        if (descriptor.length() == 1) {
            return switch (descriptor.charAt(0)) {
                case 'V' -> void.class;
                case 'Z' -> boolean.class;
                case 'B' -> byte.class;
                case 'S' -> short.class;
                case 'C' -> char.class;
                case 'I' -> int.class;
                case 'J' -> long.class;
                case 'F' -> float.class;
                case 'D' -> double.class;
                default -> throw new ClassNotFoundException(descriptor);
            };
        }
        String name = descriptor.startsWith("[") ? descriptor.replace('/', '.') : fromDescriptor(descriptor);
        return Class.forName(name, false, loader);
    }
}
