package app.util;

import g.BooleanConsumer;

import h2.ProviderIterable;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import k2.Intrinsics;

import kotlin.sequences.Sequence;

import kotlinx.coroutines.android.AndroidDispatcherFactory;
import kotlinx.coroutines.internal.MainDispatcherFactory;


/**
 * Static helpers shared across the app; each method stands alone and keeps no state.
 */
public abstract class Utils {

    /**
     * Maps 1..6 to the same value as a byte, so 3 gives 3; any other input throws a
     * NullPointerException through "throw null".
     */
    public static byte toByteForward(int input) {
        byte result;
        switch (input)
        {
            case 1:
                result = (byte) 1;
                break;
            case 2:
                result = (byte) 2;
                break;
            case 3:
                result = (byte) 3;
                break;
            case 4:
                result = (byte) 4;
                break;
            case 5:
                result = (byte) 5;
                break;
            case 6:
                result = (byte) 6;
                break;
            default:
                throw null;
        }

        return result;
    }

    /**
     * Maps 1..5 to one less, so 1 gives 0 and 5 gives 4; 6 and anything outside 1..5 throw a
     * NullPointerException.
     */
    public static byte toByteInverse(int input) {
        byte result;
        switch (input)
        {
            case 1:
                result = (byte) 0;
                break;
            case 2:
                result = (byte) 1;
                break;
            case 3:
                result = (byte) 2;
                break;
            case 4:
                result = (byte) 3;
                break;
            case 5:
                result = (byte) 4;
                break;
            default:
                throw null;
        }

        return result;
    }

    /**
     * Yields exactly one factory; a failure while building it is rethrown as
     * ServiceConfigurationError, keeping the cause.
     */
    public static Iterator loadDispatchers() {
        try {
            return Arrays.asList(new MainDispatcherFactory[]{new AndroidDispatcherFactory()}).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
    }

    public static Iterator loadServices(Sequence serviceProvider) {
        return (new ProviderIterable(serviceProvider)).iterator();
    }

    /**
     * Only an index of 0 throws; any other value returns with no effect.
     */
    public static void throwNpe(int index) {
        if (index == 0) {
            NullPointerException npe = new NullPointerException();
            // The trace is trimmed through Intrinsics before the throw.
            Intrinsics.y(Intrinsics.class.getName(), npe);

            throw npe;
        }
    }

    /**
     * Throws only when index is 0, naming the method that sits just outside this class's frames.
     */
    public static void throwParameterNull(int index, String parameterName) {
        if (index == 0) {
            StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
            String className = Utils.class.getName();
            int i = 0;

            // Skip frames up to and past this class to find the calling method.
            for (int length = stackTraceElements.length; i < length; ++i) {
                if (stackTraceElements[i].getClassName().equals(className)) {
                    break;
                }
            }

            // Move past the run of this class's frames so that i lands on the first frame beyond
            // them.
            for (int length = stackTraceElements.length; i < length; ++i) {
                if (!stackTraceElements[i].getClassName().equals(className)) {
                    break;
                }
            }

            StackTraceElement caller = stackTraceElements[i];

            NullPointerException npe = new NullPointerException(
                    "Parameter specified as non-null is null: " +
                    "method " + caller.getClassName() + "." + caller.getMethodName() + ", " +
                    "parameter " + parameterName);

            Intrinsics.y(className, npe);

            throw npe;
        }
    }

    /**
     * Any non-null value throws ClassCastException; null passes.
     */
    public static void throwIfNotNull(Object value) {
        if (value != null) {
            throw new ClassCastException();
        }
    }

    public static void notifyBoolean(boolean value, BooleanConsumer callback) {
        callback.accept(value);
    }

}
