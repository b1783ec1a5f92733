/*
 * Gives subclasses an applyOptions that does nothing, so overriding it is optional.
 */
package app.glide;

public abstract class DefaultModule implements OptionsApplier {

    @Override
    public void applyOptions() {
        // Do nothing.
    }
}
