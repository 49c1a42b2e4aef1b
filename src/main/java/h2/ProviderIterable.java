package h2;

import java.util.Iterator;

import kotlin.sequences.Sequence;

/**
 * Iterates a sequence; each iterator() call starts the sequence again.
 */
public final class ProviderIterable implements Iterable {
    public final Sequence sequence;

    public ProviderIterable(Sequence sequence) {
        this.sequence = sequence;
    }

    @Override
    public Iterator iterator() {
        return sequence.iterator();
    }
}
