package flags;

/**
 * A mutable boolean that a callee can set for its caller.
 */
public final class BooleanFlag {
    public boolean value;
}
