package app.activity.base;

import app.activity.compat.ComponentBase;

/**
 * Base for activities built on ComponentBase.
 */
public abstract class AppActivity extends ComponentBase {
}
