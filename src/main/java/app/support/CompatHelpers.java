/*
 * Static helpers for class-hierarchy reflection, guarded class loading, run-context key handling,
 * list scroll offsets and Android resource loading. Reflection helpers recurse up the superclass
 * chain, and the loading helpers turn any thrown failure into a FailureResult through failure
 * before mapping it to false or null. Colour state lists go through a two-level cache in
 * ResourcesCache, keyed first by Resources and theme and then by resource id, guarded by
 * ResourcesCache.lock and backed by a per-thread TypedValue. Font-family XML is walked by
 * parseFontFamily, which uses skipElement to consume nested tags and readBase64Arrays to decode
 * provider byte arrays.
 */
package app.support;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.util.Base64;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;
import android.util.Xml;
import android.view.View;
import android.widget.LinearLayout;

import cn.garravel.ui.activity.fragment.MIUIFragment;

import collections.CollectionCapacity;
import collections.PrimitiveClasses;

import compat.ContextCompatHolder;

import contexts.EmptyRunContext;
import contexts.RunContext;
import contexts.RunContextElement;
import contexts.RunContextKey;

import flags.BooleanFlag;

import recycler.EdgeHelper;
import recycler.ListLayoutManager;
import recycler.ListLayoutParams;
import recycler.ListState;

import rescompat.ColorStateListCacheEntry;
import rescompat.ColorStateListCacheKey;
import rescompat.ColorStateListInflater;
import rescompat.FamilyResourceEntry;
import rescompat.FontFamilyFilesEntry;
import rescompat.FontFileEntry;
import rescompat.ProviderResourceEntry;
import rescompat.ResourcesApi;
import rescompat.ResourcesCache;
import rescompat.TypedArrayTypes;

import results.FailureResult;

import runtime.Checks;

import app.shell.PipeStream;

import styleable.FontStyleables;

import symbols.NamedMarker;

import widgets.DrawableManager;
import widgets.FontProviderRequest;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.WeakHashMap;

import org.xmlpull.v1.XmlPullParserException;

public abstract class CompatHelpers {
    public static final NamedMarker CLOSED_EMPTY_STATE = new NamedMarker(15, "CLOSED_EMPTY");
    public static long sequence = 0L;
    public static Method method;

    /**
     * Throws NullPointerException with the caller's message when object is null, and does nothing
     * otherwise.
     */
    public static void requireNonNull(Object object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
    }

    /**
     * Discards whatever the stream currently reports as available without waiting for more data;
     * an IOException simply ends the drain silently.
     */
    public static void drainStream(PipeStream stream) {
        try {
            // Available is re-read after each skip, so the loop ends only once the stream reports
            // zero bytes left.
            while (stream.available() != 0) {
                stream.skip(stream.available());
            }
        } catch (IOException ignored) {
        }
    }

    /**
     * Measures the space covered between two child views for a list layout manager, capped at the
     * helper's total space.
     */
    public static int computeStartOffset(ListState state, EdgeHelper helper, View startChild, View endChild, ListLayoutManager layoutManager, boolean reverseLayout) {
        // An empty layout, an empty item state or a missing edge child gives 0 rather than a
        // measurement.
        if (layoutManager.getChildCount() == 0 || state.getItemCount() == 0 || startChild == null || endChild == null) {
            return 0;
        }
        if (!reverseLayout) {
            ((ListLayoutParams) startChild.getLayoutParams()).getClass();
            throw null;
        }
        // The gap runs from the start edge of startChild to the end edge of endChild; for example
        // start 40 and end 340 give 300, and a total space of 250 caps the result at 250.
        int distance = helper.getEnd(endChild) - helper.getStart(startChild);
        return Math.min(helper.getTotalSpace(), distance);
    }

    /**
     * Uses the same zero guard as computeStartOffset; outside reverse layout the result is simply
     * the state's item count, so 12 items give 12.
     */
    public static int computeEndOffset(ListState state, EdgeHelper helper, View startChild, View endChild, ListLayoutManager layoutManager, boolean reverseLayout) {
        if (layoutManager.getChildCount() == 0 || state.getItemCount() == 0 || startChild == null || endChild == null) {
            return 0;
        }
        if (!reverseLayout) {
            return state.getItemCount();
        }
        helper.getEnd(endChild);
        helper.getStart(startChild);
        ((ListLayoutParams) startChild.getLayoutParams()).getClass();
        throw null;
    }

    /**
     * Wraps a non-null throwable in a FailureResult; canLoadClass and loadClassSafely use it to
     * turn exceptions into a value they test with instanceof.
     */
    public static final FailureResult failure(Throwable exception) {
        Checks.checkNotNull(exception, "exception");
        return new FailureResult(exception);
    }

    /**
     * Sets result.value to true when clazz appears anywhere in type's superclass chain, starting
     * with type itself; it never sets false, so the caller must start the flag at false. For clazz
     * Number and type Integer, Integer fails the check and the recursive call on Number matches.
     */
    public static final void markSuperTypeMatch(Class clazz, BooleanFlag result, Class type) {
        if (Checks.areEqual(type, clazz)) {
            result.value = true;
            return;
        }
        // Recursion stops at Object or at a type with no superclass, such as an interface or a
        // primitive.
        if (Checks.areEqual(type, Object.class) || type.getSuperclass() == null) {
            return;
        }
        markSuperTypeMatch(clazz, result, type.getSuperclass());
    }

    /**
     * Returns the receiver itself when its key equals the requested key and null otherwise, so a
     * lone element acts as a context holding only itself.
     */
    public static RunContextElement getElementByKey(RunContextElement receiver, RunContextKey key) {
        Checks.checkNotNull(key, "key");
        if (!Checks.areEqual(receiver.getKey(), key)) {
            return null;
        }
        return receiver;
    }

    /**
     * Returns attrResId itself whenever the current theme resolves the attribute to a resource; if
     * the resolved value carries no resource id, defaultValue is returned.
     */
    public static int resolveAttrOrDefault(Context context, int attrResId, int defaultValue) {
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = context.getTheme();
        theme.resolveAttribute(attrResId, typedValue, true);
        if (typedValue.resourceId != 0) {
            return attrResId;
        }
        return defaultValue;
    }

    /**
     * Serves a colour state list from the shared cache while the cached copy still matches the
     * current configuration and theme, otherwise inflates XML and caches the result, and finally
     * defers to ResourcesApi when nothing was inflated.
     */
    public static ColorStateList loadColorStateList(Context context, int resId) {
        Object compatState = ContextCompatHolder.value;
        Resources resources = context.getResources();
        Resources.Theme theme = context.getTheme();
        ColorStateListCacheKey key = new ColorStateListCacheKey(resources, theme);
        ColorStateList cached;
        // Lookup and eviction run under ResourcesCache.lock because the WeakHashMap and its
        // SparseArrays are shared across threads; inflation itself runs outside the lock.
        synchronized (ResourcesCache.lock) {
            SparseArray<ColorStateListCacheEntry> cacheArray =
                    (SparseArray<ColorStateListCacheEntry>) ResourcesCache.colorStateLists.get(key);
            cached = null;
            if (cacheArray != null && cacheArray.size() > 0) {
                ColorStateListCacheEntry entry = cacheArray.get(resId);
                if (entry != null) {
                    // An entry is dropped when the configuration changed or the theme no longer
                    // matches: a null theme matches only a stored themeHash of 0, and a non-null
                    // theme matches only when its hashCode equals themeHash.
                    if (!entry.configuration.equals(resources.getConfiguration())
                            || ((theme != null || entry.themeHash != 0) && (theme == null || entry.themeHash != theme.hashCode()))) {
                        cacheArray.remove(resId);
                    } else {
                        cached = entry.value;
                    }
                }
            }
        }
        if (cached != null) {
            return cached;
        }
        // Each thread reuses one TypedValue from the thread-local, creating and storing it the
        // first time that thread gets here.
        ThreadLocal<TypedValue> threadLocal = ResourcesCache.typedValue;
        TypedValue value = threadLocal.get();
        if (value == null) {
            TypedValue newValue = new TypedValue();
            threadLocal.set(newValue);
            value = newValue;
        }
        // resolveRefs is true, so a reference to another resource is followed to its final value
        // before the type is checked.
        resources.getValue(resId, value, true);
        int type = value.type;
        // Color literals are left to the framework; only XML resources are inflated here.
        if (type < 28 || type > 31) {
            XmlResourceParser parser = resources.getXml(resId);
            // Any inflation failure is logged and leaves cached null, so the method falls through
            // to the framework loader below.
            try {
                cached = ColorStateListInflater.inflate(resources, parser, theme);
            } catch (Exception e) {
                Log.w("ResourcesCompat", "Failed to inflate ColorStateList, leaving it to the framework", e);
            }
        }
        // Only a successful inflation is stored; the per-key SparseArray is created on first use
        // for that Resources and theme pair.
        if (cached != null) {
            synchronized (ResourcesCache.lock) {
                WeakHashMap<ColorStateListCacheKey, SparseArray<ColorStateListCacheEntry>> cacheMap = ResourcesCache.colorStateLists;
                SparseArray<ColorStateListCacheEntry> cacheArray = cacheMap.get(key);
                if (cacheArray == null) {
                    cacheArray = new SparseArray<>();
                    cacheMap.put(key, cacheArray);
                }
                // The entry keeps the configuration and theme from store time, which the lookup
                // above compares to detect a change.
                cacheArray.append(resId, new ColorStateListCacheEntry(cached, key.resources.getConfiguration(), theme));
            }
            return cached;
        }
        // Reached for colour literals and whenever inflation failed or produced nothing.
        return ResourcesApi.getColorStateList(resources, resId, theme);
    }

    public static Drawable loadDrawable(Context context, int resId) {
        return DrawableManager.getInstance().getDrawable(context, resId);
    }

    /**
     * False for Object, for interfaces and primitives whose superclass is null, and for classes
     * extending Object directly; true otherwise.
     */
    public static final boolean hasCustomSuperclass(Class clazz) {
        return clazz.getSuperclass() != null && !Checks.areEqual(clazz.getSuperclass(), Object.class);
    }

    /**
     * Uses the identity hash, so an overridden hashCode on obj has no effect on the result.
     */
    public static final String identityHexString(Object obj) {
        return Integer.toHexString(System.identityHashCode(obj));
    }

    /**
     * Only a null primary string triggers the fallback index; any non-null value is returned as it
     * is.
     */
    public static String getStringOrFallback(TypedArray array, int primaryIndex, int fallbackIndex) {
        String primary = array.getString(primaryIndex);
        if (primary != null) {
            return primary;
        }
        return array.getString(fallbackIndex);
    }

    /**
     * Any Throwable from the lookup, errors included, becomes a FailureResult and ends as false.
     */
    public static final boolean canLoadClass(ClassLoader loader, String name) {
        Object failureValue;
        try {
            Checks.classForName(loader, name, false);
            failureValue = Boolean.TRUE;
        } catch (Throwable throwable) {
            failureValue = failure(throwable);
        }
        // A FailureResult becomes null here and then false, while a successful load keeps
        // Boolean.TRUE.
        Boolean result = (Boolean) (failureValue instanceof FailureResult ? null : failureValue);
        return result != null ? result : false;
    }

    /**
     * Gathers the interfaces declared directly by baseClass and by each of its superclasses, own
     * interfaces first, without duplicates; interfaces reached only through other interfaces are
     * not expanded.
     */
    public static final LinkedHashSet collectInterfaces(Class baseClass) {
        Class[] interfaces = baseClass.getInterfaces();
        Object[] elements = Arrays.copyOf(interfaces, interfaces.length);
        Checks.checkNotNull(elements, "elements");
        // The set is presized from the number of direct interfaces via
        // CollectionCapacity.mapCapacity.
        LinkedHashSet destination = new LinkedHashSet(CollectionCapacity.mapCapacity(elements.length));
        for (Object interfaceClass : elements) {
            destination.add(interfaceClass);
        }
        Class superClass = baseClass.getSuperclass();
        // Recursion ends where getSuperclass returns null; an interface repeated further up the
        // chain keeps its first position in the set.
        if (superClass != null) {
            LinkedHashSet superInterfaces = collectInterfaces(superClass);
            destination.addAll(superInterfaces);
        }
        return destination;
    }

    /**
     * Removing the receiver's own key leaves EmptyRunContext.INSTANCE; any other key leaves the
     * receiver unchanged, since it holds nothing else.
     */
    public static RunContext minusKey(RunContextElement receiver, RunContextKey key) {
        Checks.checkNotNull(key, "key");
        if (Checks.areEqual(receiver.getKey(), key)) {
            return EmptyRunContext.INSTANCE;
        }
        return receiver;
    }

    // True unless one of the class's interfaces has the same name as the given type.
    public static final boolean notImplementsByName(Class clazz, Class type) {
        LinkedHashSet result;
        if (clazz == null || type == null) {
            result = null;
        } else {
            LinkedHashSet interfaces = collectInterfaces(clazz);
            result = interfaces.isEmpty() ? null : interfaces;
        }
        if (result != null && !result.isEmpty()) {
            Iterator interfaceIterator = result.iterator();
            while (interfaceIterator.hasNext()) {
                Class interfaceClass = (Class) interfaceIterator.next();
                // Names are compared rather than Class objects, so an interface with the same
                // binary name matches even from another class loader; null arguments or no
                // interfaces at all give true.
                if (Checks.areEqual(interfaceClass.getName(), type.getName())) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Only receiver and view are null-checked; receiver is otherwise unused and the view is
     * appended at the end of layout.
     */
    public static void addViewToLayout(MIUIFragment receiver, LinearLayout layout, View view) {
        Checks.checkNotNull(receiver, "thiz");
        Checks.checkNotNull(view, "view");
        layout.addView(view);
    }

    /**
     * Reads a font-family element and returns a provider entry, a files entry built from its font
     * children, or null when a files-style family has no font children.
     */
    public static FamilyResourceEntry parseFontFamily(XmlResourceParser parser, Resources resources) throws IOException, XmlPullParserException {
        String authority;
        String providerPackage;
        int parsingState;
        TypedArray attributes;
        // Event 2 is START_TAG and 1 is END_DOCUMENT in XmlPullParser, so this passes over
        // everything before the first tag or the end of input.
        do {
            parsingState = parser.next();
        } while (parsingState != 2 && parsingState != 1);
        if (parsingState != 2) {
            throw new XmlPullParserException("No start tag found");
        }
        // require throws unless the current event is a start tag named font-family, in any
        // namespace.
        parser.require(2, null, "font-family");
        if (parser.getName().equals("font-family")) {
            attributes = resources.obtainAttributes(Xml.asAttributeSet(parser), FontStyleables.fontFamily);

            authority = attributes.getString(0);
            providerPackage = attributes.getString(4);
            String query = attributes.getString(5);
            int arrayResId = attributes.getResourceId(1, 0);
            // Strategy defaults to 1 and timeout to 500 when absent; the TypedArray is recycled
            // only after every value has been copied out.
            int strategy = attributes.getInteger(2, 1);
            int timeout = attributes.getInteger(3, 500);
            String providerModule = attributes.getString(6);
            attributes.recycle();
            // Authority, package and query must all be set for a provider family; if any is
            // missing the element is read as a list of font files instead.
            if (authority != null && providerPackage != null && query != null) {
                List fonts;
                // Event 3 is END_TAG; every child of the provider element is skipped until the
                // family's own closing tag.
                while (parser.next() != 3) {
                    skipElement(parser);
                }
                // A missing array attribute gives id 0, which readBase64Arrays turns into an empty
                // list.
                fonts = readBase64Arrays(resources, arrayResId);
                return new ProviderResourceEntry(new FontProviderRequest(authority, providerPackage, query, fonts), strategy, timeout, providerModule);
            } else {
                ArrayList fonts = new ArrayList();
                while (parser.next() != 3) {
                    // Only start tags are inspected; other events between children are passed over
                    // by the loop.
                    if (parser.getEventType() == 2) {
                        if (parser.getName().equals("font")) {
                            TypedArray style = resources.obtainAttributes(Xml.asAttributeSet(parser), FontStyleables.fontFamilyFont);
                            // Each font attribute is read from the first of two indices that has a
                            // value, with weight defaulting to 400 and italic true only when the
                            // stored value is exactly 1.
                            int weight = style.getInt(style.hasValue(8) ? 8 : 1, 400);
                            boolean italic = 1 == style.getInt(style.hasValue(6) ? 6 : 2, 0);
                            int ttcIndex = style.getInt(style.hasValue(9) ? 9 : 3, 0);
                            String fontName = style.getString(style.hasValue(7) ? 7 : 4);
                            int stringId = style.getResourceId(style.hasValue(5) ? 5 : 0, 0);
                            String postScriptName = style.getString(style.hasValue(5) ? 5 : 0);
                            style.recycle();
                            // Nested elements inside a font tag are consumed so the outer loop
                            // resumes after its closing tag.
                            while (parser.next() != 3) {
                                skipElement(parser);
                            }
                            fonts.add(new FontFileEntry(weight, ttcIndex, stringId, postScriptName, fontName, italic));
                        } else {
                            skipElement(parser);
                        }
                    }
                }
                // A files-style family with no font children returns null rather than an empty
                // entry.
                if (!fonts.isEmpty()) {
                    return new FontFamilyFilesEntry((FontFileEntry[]) fonts.toArray(new FontFileEntry[0]));
                }
            }
        } else {
            skipElement(parser);
        }
        return null;
    }

    /**
     * Turns a resource array of base64 strings into a list of lists of decoded byte arrays: one
     * inner list per referenced string array, or a single inner list for a flat array.
     */
    public static List readBase64Arrays(Resources resources, int arrayResId) {
        // Id 0 means no array was given and yields an empty list without touching resources.
        if (arrayResId == 0) {
            return Collections.emptyList();
        }
        List cached;
        TypedArray array = resources.obtainTypedArray(arrayResId);
        try {
            if (array.length() == 0) {
                return Collections.emptyList();
            }
            // Type 1 means the array holds references to further string arrays.
            if (TypedArrayTypes.getType(array, 0) == 1) {
                // Each non-zero reference becomes its own inner list; zero references are skipped,
                // so the outer list may be shorter than the array.
                ArrayList<List> base64Arrays = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    int base64ArrayResId = array.getResourceId(i, 0);
                    if (base64ArrayResId != 0) {
                        String[] base64Strings = resources.getStringArray(base64ArrayResId);
                        ArrayList<byte[]> base64Bytes = new ArrayList<>();
                        for (String base64String : base64Strings) {
                            base64Bytes.add(Base64.decode(base64String, 0));
                        }
                        base64Arrays.add(base64Bytes);
                    }
                }
                cached = base64Arrays;
            } else {
                // A flat string array is decoded into one inner list and wrapped, so callers
                // always receive the same nested shape.
                String[] base64Strings = resources.getStringArray(arrayResId);
                ArrayList<byte[]> base64Bytes = new ArrayList<>();
                for (String base64String : base64Strings) {
                    base64Bytes.add(Base64.decode(base64String, 0));
                }
                ArrayList<List> base64Arrays = new ArrayList<>();
                base64Arrays.add(base64Bytes);
                cached = base64Arrays;
            }
            return cached;
        } finally {
            // Runs on every exit, including the early empty return, so the TypedArray is recycled
            // each time.
            array.recycle();
        }
    }

    /**
     * Must be called just after a START_TAG has been read, and advances to its matching END_TAG.
     * Entered after the start of a, for a containing an empty b, depth goes 1, then 2 at b's
     * start, 1 at b's end and 0 at a's end, where it returns.
     */
    public static void skipElement(XmlResourceParser parser) throws IOException, XmlPullParserException {
        int eventType;
        int depth = 1;
        while (depth > 0) {
            eventType = parser.next();
            if (eventType == 2) {
                depth++;
            } else if (eventType == 3) {
                depth--;
            }
        }
    }

    /**
     * When the low bit of module is set the given loader is replaced by null before the lookup;
     * any failure propagates to the caller.
     */
    public static Class loadClassFor(int module, ClassLoader useSystemLoader, String name) {
        if ((module & 1) != 0) {
            useSystemLoader = null;
        }
        return Checks.classForName(useSystemLoader, name, false);
    }

    /**
     * Chooses the loader as loadClassFor does, but any Throwable from the lookup is converted to a
     * FailureResult and reported as null.
     */
    public static Class loadClassSafely(int module, ClassLoader useSystemLoader, String name) {
        if ((module & 1) != 0) {
            useSystemLoader = null;
        }
        Object result;
        try {
            result = Checks.classForName(useSystemLoader, name, false);
        } catch (Throwable throwable) {
            result = failure(throwable);
        }
        if (result instanceof FailureResult) {
            result = null;
        }
        return (Class) result;
    }

    // Maps wrapper and primitive types to the matching primitive class; other types are returned unchanged.
    public static final Class normalizeNumericType(Class type) {
        // kotlin.Unit, Void and void all map to void, so a Unit type compares equal to a void one.
        if (Checks.areEqual(type, kotlin.Unit.class) || Checks.areEqual(type, Void.class) || Checks.areEqual(type, void.class == null ? loadClassFor(3, null, "void") : void.class)) {
            return void.class == null ? loadClassFor(3, null, "void") : void.class;
        }
        if (Checks.areEqual(type, Boolean.class) || Checks.areEqual(type, boolean.class == null ? loadClassFor(3, null, "boolean") : boolean.class)) {
            return boolean.class == null ? loadClassFor(3, null, "boolean") : boolean.class;
        }
        // int is matched and returned through PrimitiveClasses.intClass, while the other
        // primitives use their class literals.
        if (Checks.areEqual(type, Integer.class) || Checks.areEqual(type, PrimitiveClasses.intClass())) {
            return PrimitiveClasses.intClass();
        }
        if (Checks.areEqual(type, Float.class) || Checks.areEqual(type, float.class == null ? loadClassFor(3, null, "float") : float.class)) {
            return float.class == null ? loadClassFor(3, null, "float") : float.class;
        }
        if (Checks.areEqual(type, Double.class) || Checks.areEqual(type, double.class == null ? loadClassFor(3, null, "double") : double.class)) {
            return double.class == null ? loadClassFor(3, null, "double") : double.class;
        }
        if (Checks.areEqual(type, Long.class) || Checks.areEqual(type, long.class == null ? loadClassFor(3, null, "long") : long.class)) {
            return long.class == null ? loadClassFor(3, null, "long") : long.class;
        }
        if (Checks.areEqual(type, Short.class) || Checks.areEqual(type, short.class == null ? loadClassFor(3, null, "short") : short.class)) {
            return short.class == null ? loadClassFor(3, null, "short") : short.class;
        }
        if (Checks.areEqual(type, Character.class) || Checks.areEqual(type, char.class == null ? loadClassFor(3, null, "char") : char.class)) {
            return char.class == null ? loadClassFor(3, null, "char") : char.class;
        }
        if (Checks.areEqual(type, Byte.class) || Checks.areEqual(type, byte.class == null ? loadClassFor(3, null, "byte") : byte.class)) {
            return byte.class == null ? loadClassFor(3, null, "byte") : byte.class;
        }
        return type;
    }

}
