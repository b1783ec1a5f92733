/*
 * Runs a fixed list of transformations in order, feeding each one's output to the next. Its cache
 * key, equality and hash are all derived from that same ordered list.
 */
package app.imaging;

import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * A transformation that delegates to a set of other transformations sequentially.
 *
 * @param <T> The type of Resource that will be transformed.
 */
public final class MultiTransformation<T> implements Transformation<T> {
  public final List transformations;

  @SafeVarargs
  public MultiTransformation(Transformation<T>... transformations) {
    // An empty argument list is rejected at construction, so transform always runs at least one
    // step.
    if (transformations.length == 0) {
      throw new IllegalArgumentException("MultiTransformation must contain at least one Transformation");
    }
    this.transformations = Arrays.asList(transformations);
  }

  @Override
  public final void updateDiskCacheKey(MessageDigest messageDigest) {
    // Each member adds to the same digest in list order, so the same transformations in a
    // different order produce a different key.
    Iterator it = this.transformations.iterator();
    while (it.hasNext()) {
      ((Transformation) it.next()).updateDiskCacheKey(messageDigest);
    }
  }

  @Override
  public final Resource transform(
      com.bumptech.glide.g_2 context,
      Resource resource,
      int outWidth,
      int outHeight) {
    Resource previous = resource;
    Iterator it = this.transformations.iterator();
    while (it.hasNext()) {
      Transformation t = (Transformation) it.next();
      Resource initial = t.transform(context, previous, outWidth, outHeight);
      // Intermediate results that are neither the input nor the new result are recycled.
      if (!(previous == null || previous.equals(resource) || previous.equals(initial))) {
        previous.recycle();
      }
      previous = initial;
    }
    return previous;
  }

  @Override
  public final boolean equals(Object o) {
    if (o instanceof MultiTransformation) {
      return this.transformations.equals(((MultiTransformation) o).transformations);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return this.transformations.hashCode();
  }
}
