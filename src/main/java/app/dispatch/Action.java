package app.dispatch;

import a1.Policy;

import y0.ActionData;

/**
 * A unit of work that carries a policy, fixed when the action is built.
 */
public abstract class Action {
    public final Policy policy;

    public Action() {
        this(Policy.DEFAULT);
    }

    public Action(Policy policy) {
        this.policy = policy;
    }

    public abstract void apply(ActionData data);

    public void onReady(ActionData data) {
    }

    public Policy getPolicy() {
        return policy;
    }
}
