package y0;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * What actions read and record; flags maps each recorded value to true.
 */
public final class ActionData {
    /**
     * This keeps insertion order, and a repeated value collapses into one key.
     */
    public final Map<Object, Boolean> flags = new LinkedHashMap<>();
}
