/*
 * Holds values per Option and feeds each key's bytes and value to that key's updater to build a
 * cache key. Equality and hash follow the stored map.
 */
package app.imaging;

import java.security.MessageDigest;

import util.CachingArrayMap;

/** A set of option values, keyed by {@link Option}. */
public final class Options implements Key {
  public final CachingArrayMap values;

  public Options() {
    this.values = new CachingArrayMap();
  }

  @Override
  public final void updateDiskCacheKey(MessageDigest messageDigest) {
    for (int i = 0; i < this.values.size; i++) {
      Option<?> key = (Option) this.values.keyAt(i);
      Object value = this.values.valueAt(i);
      Option.Updater updater = key.updater;
      // Key bytes are encoded once and cached on the Option itself, so any later Options sharing
      // that key reuses them.
      if (key.cachedKeyBytes == null) {
        key.cachedKeyBytes = key.key.getBytes(Key.CHARSET);
      }
      updater.update(key.cachedKeyBytes, value, messageDigest);
    }
  }

  public final <T> T get(Option<T> key) {
    // containsKey is checked instead of testing get for null, so a value stored as null takes
    // precedence over the Option's default.
    if (this.values.containsKey(key)) {
      return (T) this.values.get(key);
    }
    return key.value;
  }

  @Override
  public final boolean equals(Object o) {
    if (o instanceof Options) {
      return this.values.equals(((Options) o).values);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return this.values.hashCode();
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("Options{values=");
    sb.append(this.values);
    sb.append('}');
    return sb.toString();
  }
}
