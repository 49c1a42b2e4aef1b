package contexts;

public abstract class AbstractRunContextElement implements RunContextElement {
    private final RunContextKey key;

    protected AbstractRunContextElement(RunContextKey key) {
        this.key = key;
    }

    @Override
    public RunContextKey getKey() {
        return key;
    }
}
