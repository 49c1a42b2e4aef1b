package app.ui;

import static org.junit.Assert.*;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.Activity;
import android.graphics.*;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.*;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.*;
import androidx.appcompat.widget.ActionBarContainer;
import androidx.appcompat.widget.ActionBarOverlayLayout;
import androidx.appcompat.widget.SearchView;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import savedstate.SavedStateD;
import viewstate.EmptySavedState;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
    /**
     * Counts its draws and gives its id as the outline's square size, which shows which layer drew
     * and outlined.
     */
    static class Rec extends ColorDrawable {
        final int id; int n;
        Rec(int id) { this.id = id; }
        @Override public void draw(Canvas c) { n++; }
        @Override public void getOutline(Outline o) { o.setRect(0, 0, id, id); }
    }

    static Activity act() { return Robolectric.buildActivity(Activity.class).setup().get(); }

    final Rec d = new Rec(1), e = new Rec(2), f = new Rec(3);

    String drawn(Drawable bg) {
        bg.draw(new Canvas(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)));
        Outline o = new Outline();
        bg.getOutline(o);
        Rect rect = new Rect();
        // Gives the draw counts of d, e and f, then the outline width, or -1 when there is no
        // rectangle.
        return d.n + "" + e.n + f.n + " " + (o.getRect(rect) ? rect.width() : -1);
    }

    @Test
    public void containerBackgroundDrawsAndOutlines() {
        ActionBarContainer c = new ActionBarContainer(act());
        Drawable bg = c.getBackground();
        c.d = d; c.e = e; c.f = f;
        // With neither h nor g set, only d draws and outlines.
        assertEquals("100 1", drawn(bg));
        // h adds e over d, and the outline still comes from d.
        c.h = true;
        assertEquals("210 1", drawn(bg));
        // g draws only f, which then gives the outline.
        c.g = true;
        assertEquals("211 3", drawn(bg));
        // With g set and f gone, nothing draws and there is no outline.
        c.f = null;
        assertEquals("211 -1", drawn(bg));
        // Without d, only e draws and nothing supplies the outline.
        c.g = false; c.d = null;
        assertEquals("221 -1", drawn(bg));
    }

    @Test
    public void overlayAnimatorSlidesContainer() {
        int[] hCalls = {0};
        Activity a = act();
        ActionBarOverlayLayout o = new ActionBarOverlayLayout(a) {
            @Override public void h() { hCalls[0]++; super.h(); }
        };
        a.setContentView(o);
        // Lets layout run so the container has a height.
        idleMainLooper();
        int height = o.c.getHeight();
        assertTrue(height > 0);
        for (int type : new int[] {1, 0}) {
            // Type 1 slides the container up by its height and type 0 back to 0; each run calls h
            // once.
            new OverlayAnimator(o, type).run();
            assertNotNull(o.t);
            assertEquals(2 - type, hCalls[0]);
            // One second covers the animation, after which t is cleared.
            idleMainLooper(1, TimeUnit.SECONDS);
            assertEquals(type == 0 ? 0 : -height, o.c.getTranslationY(), 0.01f);
            assertNull(o.t);
        }
    }

    @Test
    public void spinnerTasksAndSelectionListeners() {
        Activity a = act();
        View anchor = new View(a);
        a.setContentView(anchor, new LayoutParams(100, 20));
        idleMainLooper();
        int[] picked = {-5};
        OptionSpinner s = new OptionSpinner(anchor, List.of("a", "b", "c"), p -> picked[0] = p);
        // Before show, the tasks do nothing and no popup exists.
        new DeferredSpinnerTask(s, 1).run();
        new DeferredSpinnerTask(s, 0).run();
        assertNull(s.popup);
        s.show();
        idleMainLooper();
        DropDownList l = s.popup;
        assertTrue(s.popupWindow.isShowing());
        assertEquals(3, l.getChildCount());
        l.setListSelectionHidden(false);
        new DeferredSpinnerTask(s, 1).run();
        assertTrue(l.listSelectionHidden);
        // Position -1 leaves the selection hidden; a real position shows it.
        new SelectionListener(0, s).onItemSelected(l, null, -1, -1);
        assertTrue(l.listSelectionHidden);
        new SelectionListener(0, s).onItemSelected(l, null, 1, 1);
        assertFalse(l.listSelectionHidden);
        new DeferredSpinnerTask(s, 0).run();
        assertEquals(PopupWindow.INPUT_METHOD_FROM_FOCUSABLE, s.popupWindow.getInputMethodMode());
        // A 30px-high popup fits one row.
        s.popupWindow.update(100, 30);
        idleMainLooper();
        assertEquals(1, l.getChildCount());
        new DeferredSpinnerTask(s, 0).run();
        assertEquals(PopupWindow.INPUT_METHOD_NOT_NEEDED, s.popupWindow.getInputMethodMode());
        assertTrue(s.popupWindow.isShowing());
        assertTrue(PopupCompat.getMaxHeight(s.popupWindow, anchor, 0, false) > 0);
        // Clicking position 2 dismisses the popup and reports 2.
        l.performItemClick(l.getChildAt(0), 2, 2);
        assertFalse(s.popupWindow.isShowing());
        assertEquals(2, picked[0]);

        SearchView sv = new SearchView(a);
        sv.suggestions = new ArrayAdapter<>(a, android.R.layout.simple_list_item_1, List.of("x", "y"));
        sv.userQuery = "typed";
        // A chosen suggestion fills the query; -1 restores what the user typed.
        new SelectionListener(1, sv).onItemSelected(l, null, 1, 1);
        assertEquals("y", sv.query.getText().toString());
        new SelectionListener(1, sv).onItemSelected(l, null, -1, -1);
        assertEquals("typed", sv.query.getText().toString());
    }

    static Object read(Parcelable.Creator<?> c, Parcelable p, boolean loader) {
        Parcel parcel = Parcel.obtain();
        p.writeToParcel(parcel, 0);
        // Rewinds before reading what was just written.
        parcel.setDataPosition(0);
        Object r = loader ? ((Parcelable.ClassLoaderCreator<?>) c)
            .createFromParcel(parcel, WidgetsTest.class.getClassLoader()) : c.createFromParcel(parcel);
        // Every written byte must be consumed, so the writer and reader agree on the layout.
        assertEquals(0, parcel.dataAvail());
        return r;
    }

    @Test
    public void savedStateCreatorRoundTrips() {
        Bundle sup = new Bundle();
        sup.putString("k", "v");
        EmptySavedState empty = EmptySavedState.EMPTY;
        for (boolean ld : new boolean[] {true, false}) {
            Object[][] cases = {{new SavedStateA(sup), SavedStateA.CREATOR},
                {new SavedStateB(sup), SavedStateB.CREATOR}, {new SavedStateD(sup), SavedStateD.CREATOR}};
            for (Object[] k : cases) {
                Object r = read((Parcelable.Creator<?>) k[1], (Parcelable) k[0], ld);
                // The creator rebuilds the exact subclass, with or without a class loader.
                assertSame(k[0].getClass(), r.getClass());
                assertEquals("v", ((Bundle) ((EmptySavedState) r).superState).getString("k"));
            }
            // A parent of EMPTY round-trips as the same instance.
            assertSame(empty, ((EmptySavedState) read(SavedStateA.CREATOR, new SavedStateA(empty), ld)).superState);
            assertSame(empty, read(EmptySavedState.CREATOR, empty, ld));
            // The base creator refuses a parcel written by a subclass.
            assertThrows(IllegalStateException.class, () -> read(EmptySavedState.CREATOR, new SavedStateA(sup), ld));
        }
        assertSame(SavedStateA[].class, SavedStateA.CREATOR.newArray(1).getClass());
        assertSame(SavedStateB[].class, SavedStateB.CREATOR.newArray(1).getClass());
        assertSame(EmptySavedState[].class, EmptySavedState.CREATOR.newArray(1).getClass());
        assertSame(SavedStateD[].class, SavedStateD.CREATOR.newArray(1).getClass());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void viewHelpersApplySettings() {
        TextView tv = new TextView(act());
        int px = TypedValue.COMPLEX_UNIT_PX;
        // Minimum 10, maximum 40, step 2, all in pixels.
        TextViewHelper.setAutoSizeUniform(tv, 10, 40, 2, px);
        assertArrayEquals(new int[] {TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM, 10, 40, 2}, new int[] {tv.getAutoSizeTextType(),
            tv.getAutoSizeMinTextSize(), tv.getAutoSizeMaxTextSize(), TextViewHelper.getAutoSizeGranularity(tv)});
        TextViewHelper.setAutoSizePresets(tv, new int[] {12, 24}, px);
        assertArrayEquals(new int[] {12, 24}, tv.getAutoSizeTextAvailableSizes());
        boolean applied = TextViewHelper.setFontVariation(tv, "'wght' 700");
        // The variation may not apply everywhere, so the check compares with the returned flag.
        assertEquals(applied, "'wght' 700".equals(tv.getFontVariationSettings()));
        Typeface t = TypefaceHelper.createTypeface(Typeface.DEFAULT, 700, true);
        assertEquals(700, t.getWeight());
        assertTrue(t.isItalic());
        TooltipHelper.setTooltip(tv, "tip");
        assertEquals("tip", tv.getTooltipText());
        TooltipHelper.setTooltip(tv, null);
        assertNull(tv.getTooltipText());
        LocaleList locales = LocaleCompat.toLocaleList("en-US,fr");
        assertEquals("en-US,fr", locales.toLanguageTags());
        LocaleCompat.applyLocales(tv, locales);
        assertEquals(locales, tv.getTextLocales());
    }
}
