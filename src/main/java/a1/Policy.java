package a1;

/**
 * How an action is dispatched.
 */
public enum Policy {
    DEFAULT
}
