package app.imaging;

import android.text.TextUtils;

import java.security.MessageDigest;

/**
 * An option identified by a non-empty key, with a default value that is used if no value is set
 * on the {@link Options} collection.
 *
 * @param <T> the type that can be represented by the Option
 */
public final class Option<T> {

  // Updater that adds nothing to the digest.
  public static final Updater EMPTY_UPDATER = new Updater() {
    @Override
    public final void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {}
  };
  /**
   * Lazily filled by Options when building a digest; volatile so other threads see the stored
   * bytes.
   */
  public volatile byte[] cachedKeyBytes;
  public final String key;
  public final Updater<T> updater;
  public final T value;

  public interface Updater<T> {
    void update(byte[] bytes, T t, MessageDigest messageDigest);
  }

  public Option(String key, T defaultValue, Updater<T> updater) {
    // TextUtils.isEmpty is true for null as well as "", so both are rejected.
    if (!TextUtils.isEmpty(key)) {
      this.key = key;
      this.value = defaultValue;
      this.updater = updater;
      return;
    }
    throw new IllegalArgumentException("Must not be null or empty");
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("Option{key='");
    sb.append(this.key);
    sb.append("'}");
    return sb.toString();
  }

  /**
   * Options made here add nothing to a digest, so their values never change a disk cache key.
   */
  public static Option of(Object value, String key) {
    return new Option(key, value, EMPTY_UPDATER);
  }

  @Override
  public final boolean equals(Object o) {
    if (o instanceof Option) {
      // Equality uses only the key: two options with the same key but different defaults are
      // equal.
      return this.key.equals(((Option) o).key);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return this.key.hashCode();
  }
}
