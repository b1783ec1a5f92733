package app.imaging;

import engine.DataFetcher;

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
  DataFetcher transform(com.bumptech.glide.g_2 context,
      DataFetcher resource,
      int outWidth,
      int outHeight);
}
