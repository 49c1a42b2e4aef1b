package rescompat;

import android.content.res.ColorStateList;
import android.content.res.Resources;

public abstract class ResourcesApi {
    public static ColorStateList getColorStateList(Resources resources, int resId, Resources.Theme theme) {
        return resources.getColorStateList(resId, theme);
    }
}
