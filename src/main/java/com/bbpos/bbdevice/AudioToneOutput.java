/*
 * Encodes bytes as tones and plays them once through a static AudioTrack on the music stream, with
 * a new thread for each write. Each write takes its timing from AudioReceiver constants, reports
 * the expected duration to the device, sets the music volume, and then replaces any earlier track.
 * The static LOCK is held until the tone has played, so writes from any instance play one after
 * another. The instance monitor is shared with stop2, so a track is never stopped and replaced at
 * the same time.
 */
package com.bbpos.bbdevice;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

/**
 * <p>Writes output bytes via audio tones
 * as a {@link DataOutput} handler in {@link CommandConfig}.
 *
 */
final class AudioToneOutput extends DataOutput {

    private AudioTrack audioTrack;
    private CommandConfig device;
    private CardReaderListener settings;
    private boolean polarity;
    private static final Object LOCK = new Object();

    /**
     * Constructor.
     *
     * @param settings Holds settings (e.g., context)
     * @param device   CommandConfig instance controlling this output
     */
    public AudioToneOutput(CardReaderListener settings, CommandConfig device) {
        this.settings = settings;
        this.device = device;
    }

    /**
     * Writes bytes by generating and playing back tones.
     * Runs asynchronously in a new thread.
     *
     * @param bytes The byte data to encode into tones.
     */
    @Override
    public void write2(final byte[] bytes) {

        // Generate and play the tones on a separate thread
        new Thread(new Runnable() {
            public void run() {
                // Retrieve timing and frequency parameters
                int baudRate = AudioReceiver.TONE_LEN;
                int controlFrequency = AudioReceiver.TONE_GAP;
                // Either global mode doubles the tone length passed to ToneGenerator.
                if (CommandState.legacyMode || CommandConfig.fastMode) {
                    baudRate *= 2;
                }
                // The base frequency is 3000 unless the device is in high-speed mode. At 11025 the
                // timings are scaled, so a length of 10 becomes ceil(36.75) = 37.
                double baseFrequency = device.highSpeed ? AudioReceiver.ALT_FREQUENCY : 3000;
                if (baseFrequency == 11025) {
                    baudRate = (int) Math.ceil(baudRate * 3.675);
                    controlFrequency = (int) Math.ceil(controlFrequency * 3.675);
                }
                byte[] tone;
                // This window matches only the 3000 case, which uses TONE_SAMPLES. Any other base
                // frequency uses TONE_SAMPLES_ALT.
                if (baseFrequency > 2999 && baseFrequency < 3001) {
                    tone = ToneGenerator.generate(bytes, baseFrequency, false, baudRate, controlFrequency, AudioReceiver.TONE_SAMPLES);
                } else {
                    tone = ToneGenerator.generate(bytes, baseFrequency, false, baudRate, controlFrequency, AudioReceiver.TONE_SAMPLES_ALT);
                }
                // The track plays 44100 stereo 8-bit frames per second, which is 88200 bytes per
                // second. For example, 8820 bytes give 100 ms, plus 30 ms of margin, for 130.
                int toneLengthMs = (int) Math.ceil(tone.length * 1000d / 88200d) + 30;
                device.setToneDuration(toneLengthMs);
                synchronized (LOCK) {
                    AudioManager audioManager = (AudioManager) settings.getContext().getSystemService(Context.AUDIO_SERVICE);
                    int offset = AudioReceiver.VOLUME_OFFSET;
                    // The target volume is the stream maximum minus VOLUME_OFFSET. Toggled
                    // polarity raises it by 4, capped at the maximum.
                    int neatVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) - offset;
                    if (polarity) {
                        neatVolume = Math.min(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), neatVolume + 4);
                    }
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, neatVolume, 0);
                    // If the system keeps a different volume, the listener gets a warning and the
                    // set is retried with the volume UI shown.
                    if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) != neatVolume) {
                        // Notify user and attempt to set volume again
                        settings.onError(CardReaderListener.ErrorCode2.VOLUME_WARNING_NOT_ACCEPTED, "");
                        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, neatVolume, AudioManager.FLAG_SHOW_UI);
                    }
                    // stop2 synchronizes on this same object.
                    synchronized (AudioToneOutput.this) {
                        if (audioTrack != null) {
                            try {
                                audioTrack.stop();
                                // clean up
                                audioTrack.release();
                                audioTrack = null;
                            } catch (Exception e) {
                                // Intentional no-op
                            }
                        }

                        int audioSource = AudioManager.STREAM_MUSIC;
                        int sampleRateHz = 44100;
                        int channelCount = AudioFormat.CHANNEL_OUT_STEREO;
                        int audioFormat = AudioFormat.ENCODING_PCM_8BIT;
                        // MODE_STATIC needs the whole clip written before play, so the buffer must
                        // hold at least the full tone.
                        int bufferSize = Math.max(AudioTrack.getMinBufferSize(sampleRateHz, channelCount, audioFormat), tone.length);
                        int audioMode = AudioTrack.MODE_STATIC;

                        audioTrack = new AudioTrack(audioSource, sampleRateHz, channelCount, audioFormat, bufferSize, audioMode);
                        audioTrack.setStereoVolume(1f, 1f);
                        audioTrack.write(tone, 0, tone.length);

                        try {
                            audioTrack.play();
                        } catch (Exception e) {
                        }
                    }

                    try {
                        // Sleeping while LOCK is held blocks the next write until this tone should
                        // have finished.
                        Thread.sleep(toneLengthMs);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    /**
     * Releases the audio resource and stops playback.
     */
    @Override
    public synchronized void stop2() {
        if (audioTrack != null) {
            try {
                audioTrack.stop();
                audioTrack.release();
                audioTrack = null;
            } catch (Exception e) {
            }
        }
    }

    /**
     * Resets the polarity to default.
     */
    public void resetPolarity() {
        // Polarity only affects the volume step in write2, and the new value takes effect on the
        // next write.
        polarity = false;
    }

    /**
     * Toggles the polarity between true and false.
     */
    public void togglePolarity() {
        polarity = !polarity;
    }
}
