/*
 * Callback pair: onConnected, and b, which receives an integer cause.
 */
package se;

public interface c_2 {

    void b(int cause);

    void onConnected();
}
