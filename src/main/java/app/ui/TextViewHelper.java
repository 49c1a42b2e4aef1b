/*
 * Static pass-throughs to TextView calls: uniform auto-size with a minimum, maximum and step,
 * auto-size from a list of preset sizes, reading the step granularity, and setting font variation
 * settings, whose boolean result is returned as is.
 */
package app.ui;

import android.widget.TextView;

public abstract class TextViewHelper {

    public static void setAutoSizeUniform(TextView view, int minSize, int maxSize, int granularity, int unit) {
        view.setAutoSizeTextTypeUniformWithConfiguration(minSize, maxSize, granularity, unit);
    }

    public static boolean setFontVariation(TextView view, String settings) {
        return view.setFontVariationSettings(settings);
    }

    public static void setAutoSizePresets(TextView view, int[] presetSizes, int unit) {
        view.setAutoSizeTextTypeUniformWithPresetSizes(presetSizes, unit);
    }

    public static int getAutoSizeGranularity(TextView view) {
        return view.getAutoSizeStepGranularity();
    }
}
