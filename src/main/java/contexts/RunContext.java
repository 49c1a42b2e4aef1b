package contexts;

/**
 * A set of context elements, each found by its key.
 */
public interface RunContext {
}
