package app.support;

import contexts.RunContextKey;

public final class ContextHolderKey implements RunContextKey {
}
