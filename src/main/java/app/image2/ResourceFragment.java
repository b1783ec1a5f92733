/*
 * Creates one StateHolder per instance, starting from a null value, and exposes it as a final
 * field.
 */
package app.image2;

import androidx.fragment.app.x_2;

import flow.StateHolder;

public final class ResourceFragment extends x_2 {
    public final StateHolder<Object> state;

    public ResourceFragment() {
        StateHolder<Object> holder = new StateHolder<>(null);
        this.state = holder;
    }
}
