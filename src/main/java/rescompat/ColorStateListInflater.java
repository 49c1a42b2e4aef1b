package rescompat;

import android.content.res.ColorStateList;
import android.content.res.Resources;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public abstract class ColorStateListInflater {

    /**
     * Inflates a selector XML resource, resolving theme attributes against the given theme.
     */
    public static ColorStateList inflate(Resources resources, XmlPullParser parser, Resources.Theme theme) throws IOException, XmlPullParserException {
        return ColorStateList.createFromXml(resources, parser, theme);
    }
}
