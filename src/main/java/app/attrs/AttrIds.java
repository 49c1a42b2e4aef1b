package app.attrs;

public abstract class AttrIds {

    /**
     * Attribute id tables that are read by their position, so order matters and entries must stay
     * in place.
     */
    public static final int[] ALPHA_ATTR_IDS = new int[]{
            16843247, 16843248, 16843249, 2130968698, 2130968889, 2130968890
    };

    public static final int[] COLOR_ATTR_IDS = new int[]{
            16843250, 16843251, 16843252, 16843253, 16843254, 16843255, 2130968691, 2130968692, 2130968693, 2130968697, 2130968807, 2130968825
    };

    public static final int[] SINGLE_ATTR_IDS = new int[]{
            2130968941
    };

    /**
     * Holds SUBSET_ATTR_IDS plus one extra id at the end.
     */
    public static final int[] BACKGROUND_ATTR_IDS = new int[]{
            16842930, 16843256, 2130968725, 2130968726, 2130968941
    };

    public static final int[] SUBSET_ATTR_IDS = new int[]{
            16842930, 16843256, 2130968725, 2130968726
    };

    public static final int[] VIEW_ATTR_IDS = new int[]{
            16842754, 16842765, 16842766, 16842994, 16843233, 16843238, 16843240, 16843241, 16843242, 16843243, 16843244, 16843245, 16843246, 16843491, 16844124, 16844129, 2130968619, 2130968621, 2130968688, 2130968689, 2130968723, 2130968724, 2130968748, 2130968755, 2130968756, 2130968765, 2130968767, 2130968771, 2130968810,  2130968820, 2130968856, 2130968860, 2130968867, 2130968888, 2130968921, 2130968944
    };

    public static final int[] GROUP_ATTR_IDS = new int[]{
            16843239, 2130968763, 2130968811
    };

    public static final int[] ITEM_ATTR_IDS = new int[]{
            16843039, 16843040, 2130968798,  2130968799
    };

    public static final int[] TRANSFORM_ATTR_IDS = new int[]{
            16842994, 16843062, 2130968614, 2130968802, 2130968853, 2130968863, 2130968940
    };

    /**
     * ICON_ATTR_IDS and TOOLBAR_ATTR_IDS hold the same ids in the same order.
     */
    public static final int[] ICON_ATTR_IDS = new int[] {
            16843247, 16843248, 16843249, 16843627, 16843628, 2130968698, 2130968889, 2130968890, 2130968897, 2130968898
    };

    public static final int[] TOOLBAR_ATTR_IDS = new int[] {
            16843247, 16843248, 16843249, 16843627, 16843628, 2130968698, 2130968889, 2130968890, 2130968897, 2130968898
    };
}
