package app.imaging;

import com.bumptech.glide.load.engine.Resource;

/**
 * An interface for transformations that can transform a resource.
 *
 * @param <T> The type of resource this transformation will transform.
 */
public interface Transformation<T> extends Key {
  /**
   * Returns the transformed resource.
   *
   * @param context The context used to transform the input.
   * @param resource The resource to transform.
   * @param outWidth The ideal width of the transformed resource.
   * @param outHeight The ideal height of the transformed resource.
   */
  Resource transform(com.bumptech.glide.g_2 context,
      Resource resource,
      int outWidth,
      int outHeight);
}
