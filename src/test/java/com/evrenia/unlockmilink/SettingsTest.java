package com.evrenia.unlockmilink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.ui2.AlertDialog;

import com.evrenia.unlockmilink.activity.MainSettings;
import com.evrenia.unlockmilink.activity.SavePrefsEntry;

import config.LogConfig;

import java.util.Map;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * The module's default preferences file, named after its package plus "_preferences".
     */
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication()
            .getSharedPreferences("com.evrenia.unlockmilink_preferences", 0);

    @Before
    @After
    public void reset() {
        Targets.reset();
    }

    /**
     * Depends on the layout's nesting: the page is the first child of the content's first child.
     */
    private static ViewGroup page(MainSettings activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return (ViewGroup) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
    }

    private static TextView spinner(MainSettings activity) {
        // In the first row, the label comes first and the spinner second.
        return (TextView) ((ViewGroup) page(activity).getChildAt(0)).getChildAt(1);
    }

    private static MainSettings open() {
        return Robolectric.buildActivity(MainSettings.class).setup().get();
    }

    @Test
    public void showsTheMainPage() {
        prefs.edit().putInt("device_type", 1).commit();
        MainSettings activity = open();
        assertEquals("Unlock MiLink", activity.getTitle());
        ViewGroup row = (ViewGroup) page(activity).getChildAt(0);
        assertEquals("Device type", ((TextView) row.getChildAt(0)).getText().toString());
        // List positions match the stored codes: 0 is Default, 1 is Android phone, 2 is Android
        // pad.
        assertEquals("Android phone", spinner(activity).getText().toString());
        TextView tips = (TextView) page(activity).getChildAt(1);
        assertEquals(activity.getString(R.string.before_using_tips), tips.getText().toString());
        assertEquals(activity.getColor(R.color.tips_color), tips.getCurrentTextColor());
    }

    @Test
    public void warnsWhileTheModuleIsNotActive() {
        // After reset the module counts as inactive, so opening the screen shows the warning.
        open();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof l0.NotActiveDialog && dialog.isShowing());
        AlertDialog alert = (AlertDialog) dialog;
        assertEquals(dialog.getContext().getString(R.string.module_not_active), ((TextView) alert.title.getValue()).getText().toString());
        ((Button) alert.rButton.getValue()).performClick();
        assertFalse(dialog.isShowing());

        ShadowDialog.reset();
        r1.ModuleStatus.active = true;
        open();
        assertNull(ShadowDialog.getLatestDialog());
    }

    private static void pick(MainSettings activity, int position) {
        spinner(activity).performClick();
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ListView list = (ListView) popup.getContentView();
        assertEquals(3, list.getCount());
        // Position 1 stores code 1, position 2 stores code 2, and so on.
        list.performItemClick(null, position, position);
        assertFalse(popup.isShowing());
    }

    @Test
    public void storesTheChosenDeviceType() {
        MainSettings activity = open();
        assertEquals("Default", spinner(activity).getText().toString());
        pick(activity, 2);
        assertEquals(2, prefs.getInt("device_type", -1));
        assertEquals("Android pad", spinner(activity).getText().toString());
        // A newly opened screen reads the stored code back.
        assertEquals("Android pad", spinner(open()).getText().toString());
    }

    @Test
    public void refusesWritingInsideTheHookedProcess() {
        MainSettings activity = open();
        // With this flag set, the pick must store nothing and must log the refusal under the
        // module's tag.
        c2.b_2.d = true;
        pick(activity, 1);
        assertFalse(prefs.contains("device_type"));
        assertTrue(ShadowLog.getLogsForTag(LogConfig.tag).stream().anyMatch(item -> item.msg.contains("not allowed in Xposed Environment")));
    }

    @Test
    public void aStoredCodeOutsideTheTypesStopsTheScreen() {
        // Code 3 matches none of the three entries, and the test holds that opening then throws.
        prefs.edit().putInt("device_type", 3).commit();
        assertThrows(NullPointerException.class, SettingsTest::open);
    }

    private void save(Object key) {
        c2.b_2 bridge = new c2.b_2();
        bridge.a = RuntimeEnvironment.getApplication();
        bridge.b = "";
        // SimpleEntry is used because it accepts a null key, which Map.entry rejects. The entry's
        // key is what gets stored.
        bridge.edit(new SavePrefsEntry(new java.util.AbstractMap.SimpleEntry<>(key, "name")));
    }

    @Test
    public void storesEachKeyTypeAndRefusesOthers() {
        // These are the six value types that SharedPreferences holds. Double is not one of them,
        // and null is refused too.
        Object[] keys = {"pad", Set.of("a"), 2, 1.5f, 7L, true};
        for (Object key : keys) {
            prefs.edit().clear().commit();
            save(key);
            assertEquals(key, prefs.getAll().get("device_type"));
        }
        assertEquals("Key-Value type java.lang.Double is not allowed",
                assertThrows(IllegalStateException.class, () -> save(2.0)).getMessage());
        assertThrows(IllegalStateException.class, () -> save(null));
    }
}
