package q1;

/**
 * The module's shared state object; reading a creates it with its class.
 */
public final class a_2 {
    public static final a_2 a = new a_2();
}
