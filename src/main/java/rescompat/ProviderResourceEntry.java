package rescompat;

import widgets.FontProviderRequest;

/**
 * A font family fetched from a font provider.
 */
public final class ProviderResourceEntry implements FamilyResourceEntry {
    public final FontProviderRequest request;
    public final int strategy;
    public final int timeout;
    public final String systemFontFamily;

    public ProviderResourceEntry(FontProviderRequest request, int strategy, int timeout, String systemFontFamily) {
        this.request = request;
        this.strategy = strategy;
        this.timeout = timeout;
        this.systemFontFamily = systemFontFamily;
    }
}
