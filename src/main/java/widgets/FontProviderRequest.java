package widgets;

import java.util.List;

/**
 * A request to a font provider, with the provider's certificates as lists of bytes.
 */
public final class FontProviderRequest {
    public final String authority;
    public final String providerPackage;
    public final String query;
    /**
     * One entry per certificate set, each a list of byte arrays, such as [[1,2,3],[4,5]] and
     * [[6]].
     */
    public final List certificates;

    public FontProviderRequest(String authority, String providerPackage, String query, List certificates) {
        this.authority = authority;
        this.providerPackage = providerPackage;
        this.query = query;
        this.certificates = certificates;
    }
}
