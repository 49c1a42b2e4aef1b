package compat;

/**
 * Popup behaviour that differs between platform versions; this one serves them all alike.
 */
public final class PopupHelper {
}
