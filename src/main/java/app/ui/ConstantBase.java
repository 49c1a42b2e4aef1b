/*
 * Abstract ConstantSource subclass exposing DEFAULT_VALUE, which its static initializer sets to 0.
 */
package app.ui;

public abstract class ConstantBase extends ConstantSource {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }
}
