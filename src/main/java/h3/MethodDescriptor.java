package h3;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * A method as a dex descriptor, Lcom/a/B;->name(I[Ljava/lang/String;)Z, and back.
 */
public final class MethodDescriptor {
    public final String declaringClass;
    public final String name;
    public final List<String> parameterTypes;
    public final String returnType;

    public MethodDescriptor(String descriptor) {
        int arrow = descriptor.indexOf("->");
        int open = descriptor.indexOf('(', arrow);
        int close = descriptor.indexOf(')', open);
        if (arrow < 0 || open < 0 || close < 0) {
            throw new IllegalArgumentException("not a method descriptor: " + descriptor);
        }
        this.declaringClass = descriptor.substring(0, arrow);
        this.name = descriptor.substring(arrow + 2, open);
        this.parameterTypes = splitTypes(descriptor.substring(open + 1, close));
        this.returnType = descriptor.substring(close + 1);
    }

    public MethodDescriptor(Method method) {
        this.declaringClass = g3.TypeNames.descriptor(g3.TypeNames.typeName(method.getDeclaringClass()));
        this.name = method.getName();
        this.parameterTypes = new ArrayList<>();
        for (Class<?> type : method.getParameterTypes()) {
            parameterTypes.add(g3.TypeNames.descriptor(g3.TypeNames.typeName(type)));
        }
        this.returnType = g3.TypeNames.descriptor(g3.TypeNames.typeName(method.getReturnType()));
    }

    /** The method from the given loader; throws when its class or the method is missing. */
    public Method resolve(ClassLoader loader) throws ReflectiveOperationException {
        Class<?>[] parameters = new Class<?>[parameterTypes.size()];
        for (int i = 0; i < parameters.length; i++) {
            parameters[i] = g3.TypeNames.load(parameterTypes.get(i), loader);
        }
        return g3.TypeNames.load(declaringClass, loader).getDeclaredMethod(name, parameters);
    }

    @Override
    public String toString() {
        return declaringClass + "->" + name + "(" + String.join("", parameterTypes) + ")" + returnType;
    }

    /** Splits concatenated descriptors such as I[Ljava/lang/String;Z. */
    static List<String> splitTypes(String types) {
        List<String> result = new ArrayList<>();
        int start = 0;
        while (start < types.length()) {
            int end = start;
            while (types.charAt(end) == '[') {
                end++;
            }
            end = types.charAt(end) == 'L' ? types.indexOf(';', end) + 1 : end + 1;
            result.add(types.substring(start, end));
            start = end;
        }
        return result;
    }
}
