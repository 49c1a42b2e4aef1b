package com.evrenia.unlockmilink.activity;

import i0.i_2;
import k0.u_2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Fills a choice builder with one item per map entry, in the map's iteration order, which a
 * LinkedHashMap keeps as insertion order.
 */
public final class MainPageItemsBuilder extends Lambda implements Function1 {
    public final Map map;
    public final MainSettings.MainPage receiver;

    public MainPageItemsBuilder(LinkedHashMap map, MainSettings.MainPage mainPage) {
        super(1);
        this.map = map;
        this.receiver = mainPage;
    }

    @Override
    public final Object invoke(Object obj) {
        u_2 choiceBuilder = (u_2) obj;
        Intrinsics.checkNotNullParameter(choiceBuilder, "$this$$receiver");
        // One item per entry, labelled with the entry's value
        for (Object entryObj : this.map.entrySet()) {
            Map.Entry entry = (Map.Entry) entryObj;
            // A value that is not a String fails this cast; a null value then fails the name check
            // below.
            String name = (String) entry.getValue();
            MainPageEntryAction action = new MainPageEntryAction(this.receiver, entry);
            Intrinsics.checkNotNullParameter(name, "name");
            choiceBuilder.a.add(new i_2(name, null, action));
        }
        return Unit.INSTANCE;
    }
}
