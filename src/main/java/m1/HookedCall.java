package m1;

import de.robv.android.xposed.XC_MethodHook;

/**
 * A hooked call: its arguments.
 */
public final class HookedCall {
    public final XC_MethodHook.MethodHookParam param;

    public HookedCall(XC_MethodHook.MethodHookParam param) {
        this.param = param;
    }

    public Object[] args() {
        return param.args;
    }
}
