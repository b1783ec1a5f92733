package app.util2;

/**
 * Which permissions a rationale text explains: the Bluetooth (and location) ones, the microphone
 * for audio jack readers, or all of them.
 */
public enum PermissionRationale {
    ALL,
    BLUETOOTH,
    AUDIO
}
