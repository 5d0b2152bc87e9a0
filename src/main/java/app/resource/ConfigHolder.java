/*
 * Holds a transition factory that starts as NoTransition.CROSS_FADE; clone makes a shallow copy
 * sharing that factory.
 */
package app.resource;

import transition.NoTransition;
import transition.TransitionFactory;

public final class ConfigHolder implements Cloneable {
    public TransitionFactory config = NoTransition.CROSS_FADE;

    @Override
    public final ConfigHolder clone() {
        try {
            return (ConfigHolder)super.clone();
        } catch (final CloneNotSupportedException ex) {
            throw new RuntimeException(ex);
        }
    }
}
