package cn.garravel.ui.activity.annotation;

import androidx.annotation.Keep;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Retained at runtime; key has no default and must be given on every use.
 */
@Retention(RetentionPolicy.RUNTIME)
@Keep
public @interface BMPage {
    boolean hideMenu() default true;
    int titleId() default 0;
    String title() default "";
    String key();
}
