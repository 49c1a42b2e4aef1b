package compat;

public abstract class FeatureFlags {
    public static final PopupHelper helper = new PopupHelper();
}
