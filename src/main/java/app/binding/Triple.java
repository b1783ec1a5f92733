/*
 * Groups three Object values in final fields, each set once by the constructor; null is accepted
 * for any of them.
 */
package app.binding;

public final class Triple {
  public final Object first;
  public final Object second;
  public final Object third;

  public Triple(
      Object first,
      Object second,
      Object third
  ) {
    this.first = first;
    this.second = second;
    this.third = third;
  }
}
