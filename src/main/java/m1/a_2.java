package m1;

import de.robv.android.xposed.XC_MethodHook;

/**
 * A hooked call: its arguments.
 */
public final class a_2 {
    public final XC_MethodHook.MethodHookParam param;

    public a_2(XC_MethodHook.MethodHookParam param) {
        this.param = param;
    }

    public Object[] a() {
        return param.args;
    }
}
