package app.imaging;

import com.bumptech.glide.load.engine.Resource;

/**
 * An interface for writing data from some resource to some persistent data store (i.e. a local File cache).
 */
public interface ResourceEncoder<T> extends Encoder<Resource<T>> {
  /**
   * Returns the {@link EncodeStrategy} to use for the given options.
   *
   * @param options The set of options to apply when encoding.
   */
  EncodeStrategy getEncodeStrategy(Options options);
}
