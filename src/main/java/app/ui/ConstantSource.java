package app.ui;

/**
 * Base of classes that only hold constants.
 */
public abstract class ConstantSource {
}
