package functions;

import kotlin.jvm.functions.Function0;

/**
 * A no-argument function whose body is create(); invoke() delegates to it.
 */
public interface Factory extends Function0 {
    Object create();

    @Override
    default Object invoke() {
        return create();
    }
}
