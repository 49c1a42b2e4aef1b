package app.support;

import static app.support.CompatHelpers.*;
import static org.junit.Assert.*;

import android.content.Context;
import android.content.res.*;
import android.view.*;
import android.widget.LinearLayout;
import app.color.*;
import app.util.Utils;
import com.evrenia.unlockmilink.test.R;
import java.util.*;
import org.junit.*;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.xmlpull.v1.*;
import recycler.*;
import rescompat.*;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
    /**
     * B repeats I, which A already implements, to check that collectInterfaces lists it once.
     */
    interface I {} interface J {} interface L {} interface K extends L {}
    static class A implements I, K {}
    static class B extends A implements J, I {}

    final Context ctx = RuntimeEnvironment.getApplication();
    final Resources res = ctx.getResources();

    @Test
    public void cam16() {
        Cam16 red = Cam16.fromInt(0xFFFF0000);
        // Expected hue, chroma and lightness of pure red, each within 0.01.
        assertArrayEquals(new float[] {27.408f, 113.357f, 46.445f}, new float[] {red.hue, red.chroma, red.j}, 0.01f);
        ViewingConditions vc = ViewingConditions.DEFAULT;
        for (int argb : new int[] {0xFFFF0000, 0xFF4285F4, 0xFF808080, 0x80FF9800, 0xFF000000}) {
            Cam16 cam = Cam16.fromInt(argb); // alpha is ignored; blue's hue wraps past 360
            // The round trip back to ARGB is exact, with alpha forced to opaque.
            assertEquals(argb | 0xFF000000, cam.viewed(vc));
            assertEquals(argb | 0xFF000000, Cam16.fromJch(cam.j, cam.chroma, cam.hue).viewed(vc));
        }
    }

    @Test
    public void colorStateListCacheAndResources() {
        int sel = R.color.test_selector;
        ColorStateList first = loadColorStateList(ctx, sel);
        // Holding copies of the weak keys stops entries from being collected before the sameness
        // checks.
        List<?> keep = new ArrayList<>(ResourcesCache.colorStateLists.keySet()); // weak keys
        assertEquals(0xFF0000FF, first.getColorForState(new int[] {android.R.attr.state_pressed}, 0));
        assertSame(first, loadColorStateList(ctx, sel));
        // Another theme misses the cache.
        assertNotSame(first, loadColorStateList(new ContextThemeWrapper(ctx, android.R.style.Theme_Material), sel));
        RuntimeEnvironment.setFontScale(2f); // a new configuration
        assertNotSame(first, loadColorStateList(ctx, sel));
        assertEquals(0xFF808080, loadColorStateList(ctx, R.color.tips_color).getDefaultColor());
        // Keeps the copied keys reachable up to this point.
        java.lang.ref.Reference.reachabilityFence(keep);

        assertNotNull(loadDrawable(ctx, R.drawable.l_button_background));
        assertEquals(android.R.attr.textColorPrimary, resolveAttrOrDefault(ctx, android.R.attr.textColorPrimary, -1));
        // An attribute the theme lacks gives the default.
        assertEquals(-1, resolveAttrOrDefault(ctx, R.attr.fontProviderQuery, -1));
    }

    @Test
    public void fontFamiliesAndCertificates() throws Exception {
        ProviderResourceEntry p = (ProviderResourceEntry) parseFontFamily(res.getXml(R.font.provider_family), res);
        assertEquals("com.example.fonts com.example.fonts.provider Sans 0 500 null [[[1, 2, 3], [4, 5]], [[6]]]",
                String.join(" ", p.request.authority, p.request.providerPackage, p.request.query, "" + p.strategy,
                        "" + p.timeout, p.systemFontFamily, bytes(p.request.certificates)));
        String files = "";
        for (FontFileEntry f : ((FontFamilyFilesEntry) parseFontFamily(res.getXml(R.font.files_family), res)).entries) {
            files += f.weight + " " + f.italic + " " + f.ttcIndex + " " + f.variationSettings + " " + f.resourceId + ";";
        }
        assertEquals("300 true 0 null " + R.drawable.l_button_background + ";700 false 2 'wdth' 80 "
                + R.drawable.r_button_background + ";", files);
        // A family with neither fonts nor a provider parses to null.
        assertNull(parseFontFamily(res.getXml(R.font.empty_family), res));
        // A root tag other than font-family throws.
        assertThrows(XmlPullParserException.class, () -> parseFontFamily(res.getXml(R.color.test_selector), res));

        // Resource id 0 and an empty array both give an empty list.
        assertEquals("[] [[[1, 2, 3], [4, 5]]] []", bytes(readBase64Arrays(res, 0)) + " "
                + bytes(readBase64Arrays(res, R.array.certs)) + " " + bytes(readBase64Arrays(res, R.array.no_certs)));
        // Undecodable entries throw rather than being skipped.
        assertThrows(IllegalArgumentException.class, () -> readBase64Arrays(res, R.array.bad_certs));

        XmlResourceParser parser = res.getXml(R.font.files_family);
        // Advance to the root start tag before skipping.
        while (parser.next() != XmlPullParser.START_TAG) { }
        skipElement(parser); // over the nested <font>s and <skipped>
        // After skipping, the parser sits on the root's END_TAG (3), and the next event is
        // END_DOCUMENT (1).
        assertEquals("3 font-family 1", parser.getEventType() + " " + parser.getName() + " " + parser.next());

        TypedArray a = res.obtainAttributes(Robolectric.buildAttributeSet().addAttribute(R.attr.fontProviderAuthority, "")
                .addAttribute(R.attr.fontProviderPackage, "pkg").build(), R.styleable.FontFamily);
        // An empty string is returned as it is, not replaced by the fallback.
        assertEquals("", getStringOrFallback(a, 0, 4)); // authority, package
        // A missing value takes the string at the fallback index.
        assertEquals("pkg", getStringOrFallback(a, 5, 4)); // query, package
    }

    @Test
    public void classesAndTypes() throws Exception {
        ClassLoader cl = getClass().getClassLoader();
        String name = "app.util.Utils";
        assertSame(Utils.class, loadClassFor(2, cl, name));
        assertThrows(ClassNotFoundException.class, () -> loadClassFor(3, cl, name)); // odd module: null loader
        assertSame(Utils.class, loadClassSafely(0, cl, name));
        // With 1, a failed load returns null instead of throwing.
        assertNull(loadClassSafely(1, cl, name));
        assertTrue(canLoadClass(cl, name) && !canLoadClass(cl, "app.util.Missing"));

        assertEquals(List.of(J.class, I.class, K.class), new ArrayList<>(collectInterfaces(B.class)));
        assertFalse(notImplementsByName(B.class, I.class));
        // L is only a superinterface of K, so it does not count; a null class counts as not
        // implementing.
        assertTrue(notImplementsByName(B.class, L.class) && notImplementsByName(null, I.class));
        flags.BooleanFlag found = new flags.BooleanFlag(), none = new flags.BooleanFlag();
        // Only a true supertype sets the flag; the reversed pairs leave it false.
        markSuperTypeMatch(A.class, found, B.class);
        markSuperTypeMatch(B.class, none, A.class);
        markSuperTypeMatch(L.class, none, K.class);
        assertTrue(found.value && !none.value);
        // A's superclass is Object, so only B has a custom one; interfaces have none.
        assertTrue(hasCustomSuperclass(B.class) && !hasCustomSuperclass(A.class) && !hasCustomSuperclass(I.class));

        for (Class<?> c : List.of(Integer.class, Boolean.class, Float.class, Double.class, Long.class, Short.class,
                Character.class, Byte.class, Void.class)) {
            assertSame(c.getField("TYPE").get(null), normalizeNumericType(c)); // Integer.TYPE is int
        }
        // Kotlin's Unit maps to void.
        assertSame(void.class, normalizeNumericType(kotlin.Unit.class));
        assertSame(int.class, normalizeNumericType(int.class));
        assertSame(String.class, normalizeNumericType(String.class));
    }

    @Test
    public void runContextAndListOffsets() {
        TaskDispatcher d = new TaskDispatcher() { };
        ContextHolderKey other = new ContextHolderKey();
        assertSame(d, getElementByKey(d, TaskDispatcher.key));
        assertNull(getElementByKey(d, other));
        // Removing the element's own key leaves the empty context.
        assertSame(contexts.EmptyRunContext.INSTANCE, minusKey(d, TaskDispatcher.key));
        assertSame(d, minusKey(d, other));
        // A null key throws rather than matching nothing.
        assertThrows(NullPointerException.class, () -> getElementByKey(d, null));

        LinearLayout parent = new LinearLayout(ctx);
        parent.setOrientation(LinearLayout.VERTICAL);
        parent.setPadding(0, 10, 0, 20);
        View[] v = new View[3];
        for (int i = 0; i < 3; i++) {
            ListLayoutParams params = new ListLayoutParams(400, new int[] {100, 200, 900}[i]);
            params.setMargins(0, 5, 0, 7);
            parent.addView(v[i] = new View(ctx), params);
        }
        // 1000 | EXACTLY builds an exact 1000px spec, the same as MeasureSpec.makeMeasureSpec.
        parent.measure(1000 | View.MeasureSpec.EXACTLY, 1000 | View.MeasureSpec.EXACTLY);
        parent.layout(0, 0, 1000, 1000);
        ListState s = new ListState();
        s.itemCount = 3;
        EdgeHelper e = new EdgeHelper(parent);
        ListLayoutManager lm = new ListLayoutManager(parent);
        // v0 starts at 10 (margin included), v1 ends at 334, v2 at 1246; the space is 970
        assertEquals(324, computeStartOffset(s, e, v[0], v[1], lm, true));
        // The span of 1246 - 10 = 1236 exceeds the 970 space and is clamped to it.
        assertEquals(970, computeStartOffset(s, e, v[0], v[2], lm, true));
        assertEquals(3, computeEndOffset(s, e, v[0], v[1], lm, false));
        // A parent that has not been laid out gives 0.
        assertEquals(0, computeStartOffset(s, e, v[0], v[1], new ListLayoutManager(new LinearLayout(ctx)), true));
        // A null end view gives 0.
        assertEquals(0, computeEndOffset(s, e, v[0], null, lm, false));
        s.itemCount = 0;
        // With no items, the offset is 0.
        assertEquals(0, computeEndOffset(s, e, v[0], v[1], lm, false));
    }

    @Test
    public void utilsAndThrowableCompat() throws Exception {
        for (int i = 1; i <= 6; i++) {
            // toByteForward maps 1 to 6 to themselves, and toByteInverse maps 1 to 5 down by one.
            assertEquals(i, Utils.toByteForward(i));
            if (i < 6) assertEquals(i - 1, Utils.toByteInverse(i));
        }
        // Values out of range throw NullPointerException.
        for (ThrowingRunnable r : new ThrowingRunnable[] {() -> Utils.toByteForward(7), () -> Utils.toByteInverse(6),
                () -> Utils.throwNpe(0)}) {
            assertThrows(NullPointerException.class, r);
        }
        Utils.throwNpe(1);
        Utils.throwParameterNull(1, "x");
        try {
            Utils.throwParameterNull(0, "x");
            fail();
        } catch (NullPointerException e) {
            // The message names the calling method and the parameter.
            assertEquals("Parameter specified as non-null is null: method " + getClass().getName() + ".utilsAndThrowableCompat, parameter x", e.getMessage());
        }
        Utils.throwIfNotNull(null);
        // Null passes, and any other value throws ClassCastException.
        assertThrows(ClassCastException.class, () -> Utils.throwIfNotNull("x"));
        List<Object> seen = new ArrayList<>();
        Utils.loadDispatchers().forEachRemaining(f -> seen.add(f.getClass().getSimpleName()));
        Utils.loadServices(kotlin.sequences.SequencesKt.sequenceOf("a", "b")).forEachRemaining(seen::add);
        Utils.notifyBoolean(true, seen::add);
        Utils.notifyBoolean(false, seen::add);
        // Dispatcher factories come first, then the sequence in order, then each boolean.
        assertEquals(List.of("AndroidDispatcherFactory", "a", "b", true, false), seen);
        assertEquals(Throwable.class.getMethod("addSuppressed", Throwable.class),
                app.reflect.ThrowableCompat.addSuppressedMethod);
    }

    static String bytes(List<?> lists) {
        // Each inner list becomes an array, so deepToString prints the nested byte arrays.
        return Arrays.deepToString(lists.stream().map(l -> ((List<?>) l).toArray()).toArray());
    }
}
