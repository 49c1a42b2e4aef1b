package contexts;

public final class EmptyRunContext implements RunContext {
    public static final EmptyRunContext INSTANCE = new EmptyRunContext();

    private EmptyRunContext() {
    }

    @Override
    public String toString() {
        return "EmptyRunContext";
    }
}
