package util;

public abstract class PrimitiveTypes {
    public static Class intType() {
        // This is the primitive int class, which never equals Integer.class.
        return int.class;
    }
}
