package app.activity.compat;

import androidx.activity.ComponentActivity;

/**
 * Shared base for activities built on ComponentActivity.
 */
public abstract class ComponentBase extends ComponentActivity {
}
