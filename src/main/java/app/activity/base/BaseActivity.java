package app.activity.base;

import android.app.Activity;

/**
 * Base for activities built directly on Activity.
 */
public abstract class BaseActivity extends Activity {
}
