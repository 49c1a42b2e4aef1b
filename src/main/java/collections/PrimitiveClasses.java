package collections;

public abstract class PrimitiveClasses {
    public static Class intClass() {
        return int.class;
    }
}
