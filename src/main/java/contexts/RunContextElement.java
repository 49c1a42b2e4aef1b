package contexts;

/**
 * A context holding just itself, under its key.
 */
public interface RunContextElement extends RunContext {
    RunContextKey getKey();
}
