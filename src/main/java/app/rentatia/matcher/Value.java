package app.rentatia.matcher;

import u0.BaseQuery;

/**
 * Base for single scalar values written as one-slot tables.
 */
public abstract class Value extends BaseQuery {
}
