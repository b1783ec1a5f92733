/*
 * Wraps one non-null object so it can serve as a Glide cache key: equality and hashing delegate to
 * the wrapped object, while the disk cache key is built from its string form.
 */
package app.cache.key;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;
import com.bumptech.glide.util.Preconditions;

/** A basic {@link Key} implementation that wraps a single {@link Object}. */
public final class ObjectKey implements Key {
  public final Object object;

  public ObjectKey(Object object) {
    Preconditions.checkNotNull(object);
    this.object = object;
  }

  @Override
  public final void updateDiskCacheKey(MessageDigest messageDigest) {
    // Only the toString text reaches the digest, so the disk key follows the string form rather
    // than equals.
    messageDigest.update(object.toString().getBytes(CHARSET));
  }

  @Override
  public final boolean equals(Object o) {
    if (o instanceof ObjectKey) {
      ObjectKey other = (ObjectKey) o;
      return object.equals(other.object);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return object.hashCode();
  }

  @Override
  public final String toString() {
    return "ObjectKey{" + "object=" + object + '}';
  }
}
