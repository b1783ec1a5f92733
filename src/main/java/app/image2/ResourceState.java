/*
 * Base type for resource states; each subclass supplies its integer status through getStatus.
 */
package app.image2;

public abstract class ResourceState<ResourceT> {
    public ResourceState() {
    }

    public abstract int getStatus();
}
