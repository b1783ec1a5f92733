/*
 * Callback fired by SecretTapDetector when the secret tap sequence is completed.
 */
package app.login.flow;

public interface SecretTapListener {
   void onSecretSequenceMatched();
}
