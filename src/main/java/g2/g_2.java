package g2;

/**
 * An unsigned byte held in its signed form a.
 */
public final class g_2 {
    public final byte a;

    public g_2(byte a) {
        this.a = a;
    }
}
