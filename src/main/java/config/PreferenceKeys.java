package config;

/**
 * One preference: key a and its default b.
 */
public final class PreferenceKeys {
    /** The stored device type: 0 default, 1 Android phone, 2 Android pad. */
    public static final PreferenceKeys DEVICE_TYPE = new PreferenceKeys("device_type", 0);

    public final String a;
    public final Object b;

    public PreferenceKeys(String a, Object b) {
        this.a = a;
        this.b = b;
    }
}
