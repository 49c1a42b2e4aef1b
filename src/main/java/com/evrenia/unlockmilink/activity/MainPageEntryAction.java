package com.evrenia.unlockmilink.activity;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Stores one entry's key as the chosen device type, in the page activity's preferences.
 */
public final class MainPageEntryAction extends Lambda implements Function0 {
    public final MainSettings.MainPage receiver;
    public final Map.Entry entry;

    public MainPageEntryAction(MainSettings.MainPage receiver, Map.Entry entry) {
        super(0);
        this.receiver = receiver;
        this.entry = entry;
    }

    @Override
    public final Object invoke() {
        c2.b_2 prefs = new c2.b_2();
        prefs.a = receiver.getActivity();
        prefs.b = "";
        prefs.edit(new SavePrefsEntry(entry));
        return Unit.INSTANCE;
    }
}
