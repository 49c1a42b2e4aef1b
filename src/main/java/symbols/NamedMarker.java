package symbols;

/**
 * A unique marker object, told apart by identity and named for debugging.
 */
public final class NamedMarker {
    public final int id;
    public final String name;

    public NamedMarker(int id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public String toString() {
        // Angle brackets keep a marker apart from a plain string of the same name.
        return "<" + name + ">";
    }
}
