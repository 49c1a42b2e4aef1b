package com.evrenia.unlockmilink.hook;

import android.app.Application;
import android.content.Context;

import app.hookmanager.HookStatus;
import app.module.ModuleSetupBlock;
import app.module.ModuleState;
import app.module.TargetMembers;

import de.robv.android.xposed.IXposedHookLoadPackage;
import de.robv.android.xposed.XC_MethodHook;
import de.robv.android.xposed.XposedBridge;
import de.robv.android.xposed.callbacks.XC_LoadPackage;

/**
 * The module's entry, named in assets/xposed_init: the framework calls it for each package it
 * loads. In a target app it finds the obfuscated members after Application.attach and applies
 * the chosen device type after Application.onCreate.
 */
public final class HookEntry implements IXposedHookLoadPackage {

    @Override
    public void handleLoadPackage(XC_LoadPackage.LoadPackageParam lpparam) throws Throwable {
        r1.ModuleStatus.active = true;
        if (c2.b_2.MODULE_PACKAGE.equals(lpparam.packageName)) {
            return;
        }
        HookStatus.injected = true;
        c2.b_2.d = true;
        m1.PackageParam packageParam = new m1.PackageParam(lpparam);
        ModuleState state = new ModuleState(lpparam.packageName, packageParam, lpparam.classLoader, TargetMembers.INSTANCE);
        XposedBridge.hookMethod(Application.class.getDeclaredMethod("attach", Context.class), new XC_MethodHook() {
            @Override
            protected void afterHookedMethod(MethodHookParam param) {
                new ModuleSetupBlock(0, state).invoke(new m1.HookedCall(param));
            }
        });
        XposedBridge.hookMethod(Application.class.getDeclaredMethod("onCreate"), new XC_MethodHook() {
            @Override
            protected void afterHookedMethod(MethodHookParam param) {
                new ModuleSetupBlock(2, packageParam).invoke(param.thisObject);
            }
        });
    }
}
