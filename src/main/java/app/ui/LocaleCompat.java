/*
 * Static wrappers that parse comma-separated language tags into a LocaleList and apply a
 * LocaleList to a TextView's text.
 */
package app.ui;

import android.os.LocaleList;
import android.widget.TextView;

public abstract class LocaleCompat {

    public static LocaleList toLocaleList(String languageTags) {
        return LocaleList.forLanguageTags(languageTags);
    }

    public static void applyLocales(TextView view, LocaleList locales) {
        view.setTextLocales(locales);
    }
}
