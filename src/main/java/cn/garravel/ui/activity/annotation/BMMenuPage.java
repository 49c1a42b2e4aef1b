package cn.garravel.ui.activity.annotation;

import androidx.annotation.Keep;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Retained at runtime so the title options can be read by reflection.
 */
@Retention(RetentionPolicy.RUNTIME)
@Keep
public @interface BMMenuPage {
    int titleId() default 0;
    String title() default "";
}
