package rescompat;

/**
 * A font family made of font files.
 */
public final class FontFamilyFilesEntry implements FamilyResourceEntry {
    public final FontFileEntry[] entries;

    public FontFamilyFilesEntry(FontFileEntry[] entries) {
        this.entries = entries;
    }
}
