package app.dispatch;

import a1.Policy;

import y0.ActionData;

/**
 * Records one flag per action in onReady and does nothing in apply.
 */
public abstract class FlagAction extends Action {
    public final Policy boundPolicy;

    public FlagAction(Policy boundPolicy) {
        super(boundPolicy);
        this.boundPolicy = boundPolicy;
    }

    @Override
    public final void apply(ActionData data) {
    }

    @Override
    public final void onReady(ActionData data) {
        Object value = createValue(data);
        // Values that are equal map to one key, so a repeated value leaves a single true entry.
        data.flags.put(value, true);
    }

    public abstract Object createValue(ActionData data);

    @Override
    public final Policy getPolicy() {
        return boundPolicy;
    }
}
