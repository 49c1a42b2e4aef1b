/*
 * Stand-in for the ROM's miui.os.Build, which only MIUI devices have: just the flag that the
 * module sets.
 */
package miui.os;

public class Build {
    /** Whether the device is a tablet; not final, so the module can change it. */
    public static boolean IS_TABLET = false;
}
