/*
 * Abstract class holding a single public, mutable static Class field.
 */
package app.shell;

public abstract class ClassRef {
    public static Class clazz;
}
