package app.imaging;

import com.bumptech.glide.load.engine.Resource;

import java.io.IOException;

/** An interface for creating some kind of resource from some Object. */
public interface ResourceDecoder<T, Z> {
  /**
   * Returns true if this decoder can decode the given input.
   *
   * @param source The data that will be decoded.
   * @param options The set of configuration options to apply when decoding.
   */
  boolean handles(T source, Options options) throws IOException;

  /**
   * Decodes a resource from the given data.
   *
   * @param source The data to decode the resource from.
   * @param width The ideal width in pixels of the decoded resource.
   * @param height The ideal height in pixels of the decoded resource.
   * @param options The set of configuration options to apply when decoding.
   */
  Resource<Z> decode(T source, int width, int height, Options options)
      throws IOException;
}
