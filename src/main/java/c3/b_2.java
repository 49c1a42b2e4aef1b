package c3;

import u0.BaseQuery;

/**
 * A number entry: the value table a and its union type b, 1 to 6.
 */
public final class b_2 {
    public BaseQuery a;
    public int b;
}
