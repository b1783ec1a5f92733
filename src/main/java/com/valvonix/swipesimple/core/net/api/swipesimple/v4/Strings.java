/*
 * Holds the constants used when reading API error bodies: the JSON key of the error list and the
 * fallback message.
 */
package com.valvonix.swipesimple.core.net.api.swipesimple.v4;

public final class Strings {

  public static final Strings INSTANCE = new Strings();

  public static final String errors = "errors";

  public static final String error_unknown = "An unknown error occurred";

  private Strings() {
  }

}
