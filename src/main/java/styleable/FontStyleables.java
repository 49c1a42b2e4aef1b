package styleable;

import com.evrenia.unlockmilink.R;

/**
 * Attribute ids of the font-family and font tags, in the index order that parseFontFamily
 * reads: see res/values/attrs.xml.
 */
public abstract class FontStyleables {
    /**
     * Indices follow the generated R.styleable order, so reordering attrs.xml shifts them.
     */
    public static final int[] fontFamily = R.styleable.FontFamily;
    public static final int[] fontFamilyFont = R.styleable.FontFamilyFont;
}
