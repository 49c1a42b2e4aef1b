package cn.garravel.ui.activity.annotation;

import androidx.annotation.Keep;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Retained at runtime so the page options can be read by reflection; the default title is an empty
 * string with id 0.
 */
@Retention(RetentionPolicy.RUNTIME)
@Keep
public @interface BMMainPage {
    boolean showBack() default false;
    int titleId() default 0;
    String title() default "";
}
