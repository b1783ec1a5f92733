/*
 * The two tap positions that SecretTapDetector records and matches against.
 */
package app.login.flow;

public enum TapSide {
   LEFT,
   RIGHT
}
