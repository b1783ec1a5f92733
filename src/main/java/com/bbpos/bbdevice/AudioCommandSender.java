/*
 * Sends commands to the card reader as audio and drives retries until a reply arrives. Callers add
 * packets with enqueue, guarded by queueLock; a SendQueueWorker thread takes them in order, and
 * processPacket turns each one into bytes that playAudio writes to an AudioTrack. Once the bytes
 * are written, a ResponseTimer is started for the pending DevicePacket. onStatusReceived clears it
 * when a matching status comes back; otherwise the timer re-queues the packet with the volume
 * boost toggled until the retry budget in retryCount runs out. start must be called before
 * anything queued is played.
 */
package com.bbpos.bbdevice;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import java.util.ArrayList;

final class AudioCommandSender {

    static final byte[] TONE_BYTES = new byte[]{(byte) 0xC4, (byte) 0x4B, (byte) 0x86, 0x6E};
    static final byte[] DING_BYTES = new byte[]{0x64, 0x64, 0x69, 0x6E, 0x67, 0x00};

    /**
     * Held for the whole of playAudio's volume setup and playback, so one packet's audio is
     * finished, or in streaming mode written, before the next one's volume is set.
     */
    private final Object volumeLock = new Object();
    /**
     * Flipped by each timer retry; when true, playAudio raises the stream volume 4 steps above its
     * normal level, capped at the maximum.
     */
    private boolean volumeBoost;
    private SendQueueWorker sendWorker;
    private final Object queueLock = new Object();
    private EmvSwipeController device;
    private Context context;
    /**
     * Packets waiting to be played, in order. Every add and remove happens under queueLock, and
     * every add is followed by notify to wake the worker.
     */
    private ArrayList<BytePairCipher> sendQueue = new ArrayList<BytePairCipher>();
    private ResponseTimer responseTimer;
    /**
     * Switches the retry budget from four re-sends to one. Set by enableAckRequired and cleared
     * whenever enqueue accepts a DevicePacket.
     */
    private boolean ackRequired = false;
    /**
     * The DevicePacket awaiting a reply, or null. It is set by enqueue and processPacket and set
     * to null only by clearPending, and while it is set enqueue refuses further DevicePackets.
     */
    private DevicePacket lastCommand;
    private AudioTrack audioTrack;
    /**
     * Re-sends used so far for the current packet. enqueue resets it to 0, and send and the
     * ResponseTimer both draw on this one budget.
     */
    private int retryCount;

    /**
     * In streaming mode a 44.1 kHz stereo 8-bit track is created and started at once, so playAudio
     * only has to write to it. Exceptions during creation are swallowed, which may leave
     * audioTrack null until start or resetAudioTrack builds one.
     */
    public AudioCommandSender(EmvSwipeController device, Context context) {
        this.device = device;
        this.context = context;
        if (AudioConfig2.useAudioTrack) {
            if (audioTrack != null) {
                try {
                    audioTrack.stop();
                    audioTrack.flush();
                    audioTrack.release();
                } catch (Exception e) {
                }
            }
            int bufferSize = AudioTrack.getMinBufferSize(44100, AudioFormat.CHANNEL_OUT_STEREO, AudioFormat.ENCODING_PCM_8BIT);
            try {
                audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, 44100, AudioFormat.CHANNEL_OUT_STEREO, AudioFormat.ENCODING_PCM_8BIT, bufferSize, AudioTrack.MODE_STREAM);
                audioTrack.setStereoVolume(1.0f, 1.0f);
                audioTrack.play();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Replaces any running timer with one for a clone of the command, and the timer re-queues that
     * clone on retry. Every kind except 0x50 gets level byte 0x01 on the clone. For example, a
     * pending kind 0x7E packet is re-sent with level 0x01, while a kind 0x50 packet is re-sent
     * with its level unchanged.
     */
    private void startResponseTimer(DevicePacket command) {
        if (responseTimer != null) {
            ResponseTimer.cancelTimer(responseTimer);
            responseTimer = null;
        }
        DevicePacket cmd = (DevicePacket) command.clone();
        if (cmd.getKindByte() != 0x50) {
            cmd.setLevelByte((byte) 0x01);
        }
        responseTimer = new ResponseTimer(cmd);
        responseTimer.start();
    }

    private void playAudio(byte[] data) {
        synchronized (volumeLock) {
            final AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            // Base volume is the stream maximum minus AudioConfig2.volumeStep. For example, with a
            // maximum of 15 and a step of 2 the target is 13; with the boost on, 13 + 4 = 17 is
            // capped to 15.
            final int originalVolume = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC) - AudioConfig2.volumeStep;
            int targetVolume = originalVolume;
            if (volumeBoost) {
                targetVolume = originalVolume + 4;
                targetVolume = Math.min(am.getStreamMaxVolume(AudioManager.STREAM_MUSIC), targetVolume);
            }
            am.setStreamVolume(AudioManager.STREAM_MUSIC, targetVolume, 0);

            // If the device did not apply the requested level, an error is reported and the change
            // is tried again with FLAG_SHOW_UI, so the system volume UI is shown.
            if (am.getStreamVolume(AudioManager.STREAM_MUSIC) != targetVolume) {
                device.onError(EmvSwipeController2.ErrorCode2.VOLUME_WARNING_NOT_ACCEPTED, "");
                am.setStreamVolume(AudioManager.STREAM_MUSIC, targetVolume, AudioManager.FLAG_SHOW_UI);
            }
            // With MODE_STREAM, write blocks until the data is queued in the track, so the
            // response timer below can start while the tail is still sounding.
            if (AudioConfig2.useAudioTrack) {
                try {
                    audioTrack.write(data, 0, data.length);
                } catch (Exception e) {
                }
            } else {
                // Static mode builds a fresh track for each packet, so the previous one is stopped
                // and released first.
                if (audioTrack != null) {
                    try {
                        audioTrack.stop();
                        audioTrack.release();
                        audioTrack = null;
                    } catch (Exception e) {
                    }
                }
                // MODE_STATIC needs the whole clip to fit in the buffer, so the size is at least
                // data.length.
                int bufferSize = Math.max(
                        AudioTrack.getMinBufferSize(44100, AudioFormat.CHANNEL_OUT_STEREO,
                                AudioFormat.ENCODING_PCM_8BIT), data.length);
                audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC,
                        44100, AudioFormat.CHANNEL_OUT_STEREO,
                        AudioFormat.ENCODING_PCM_8BIT, bufferSize, AudioTrack.MODE_STATIC);
                audioTrack.setStereoVolume(1.0f, 1.0f);
                audioTrack.write(data, 0, data.length);

                try {
                    audioTrack.play();
                } catch (Exception e) {
                }
                try {
                    // 44100 frames per second of stereo 8-bit audio is 88200 bytes per second, so
                    // this waits for the clip's length plus 30 ms. For example, 8820 bytes gives
                    // 100 + 30 = 130 ms, so playback has ended before the timer is started.
                    Thread.sleep((int) Math.ceil(data.length * 1000.0 / 88200.0) + 30);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

        // Only a DevicePacket that is still pending gets a timer; if onStatusReceived already
        // cleared it during playback, no timer is started.
        if (lastCommand != null) {
            startResponseTimer(lastCommand);
        }
    }

    /**
     * Activate send queue worker
     */
    public void start() {
        // stop first halts any previous worker and clears the pending packet, so only one worker
        // drains the queue.
        stop();
        sendWorker = new SendQueueWorker();
        sendWorker.start();
        if (AudioConfig2.useAudioTrack) {
            if (audioTrack != null) {
                try {
                    audioTrack.stop();
                    audioTrack.release();
                } catch (Exception e) {
                }
            }
            // A fresh streaming track replaces the old one, which is stopped and released above.
            int bufferSize = AudioTrack.getMinBufferSize(44100, AudioFormat.CHANNEL_OUT_STEREO, AudioFormat.ENCODING_PCM_8BIT);
            audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, 44100, AudioFormat.CHANNEL_OUT_STEREO, AudioFormat.ENCODING_PCM_8BIT, bufferSize, AudioTrack.MODE_STREAM);
            audioTrack.setStereoVolume(1.0f, 1.0f);
            audioTrack.play();
        }
        if (lastCommand != null) {
            startResponseTimer(lastCommand);
        }
    }

    /**
     * Deactivate send queue worker
     */
    public void stop() {
        // The notify wakes a worker blocked in queueLock.wait so it sees the stop flag and exits.
        // Packets still in sendQueue are kept for the next worker.
        if (sendWorker != null) {
            SendQueueWorker.stopWorker(sendWorker);
            synchronized (queueLock) {
                queueLock.notify();
            }
            sendWorker = null;
        }

        // Dropping the pending packet and its timer means no retry or timeout error fires after
        // stop.
        clearPending();
    }

    /**
     * Clear pending message and cancel its response timer.
     */
    public void clearPending() {
        lastCommand = null;
        // Cancelling only sets the timer's flag; its thread still sleeps out the timeout and then
        // does nothing.
        if (responseTimer != null) {
            ResponseTimer.cancelTimer(responseTimer);
            responseTimer = null;
        }
    }

    /**
     * Send a packet taken from the send queue
     */
    private void processPacket(BytePairCipher command) {
        // Any timer for the previous packet is cancelled before this one plays. Ciphers that are
        // not DevicePackets leave lastCommand as it was, so a timer started after them refers to
        // the last DevicePacket.
        if (responseTimer != null) {
            ResponseTimer.cancelTimer(responseTimer);
            responseTimer = null;
        }
        if (command instanceof DevicePacket) {
            lastCommand = (DevicePacket) command;
        }
        playAudio(command.computeResult());
    }

    /**
     * Add packet to send queue
     *
     * @return <code>true</code> if packet is added to send queue successfully. <code>false</code> if there is already a message pending response
     */
    public boolean enqueue(BytePairCipher command) {
        // A second DevicePacket is refused while one is pending, which an accepted DevicePacket
        // is from here on, still queued or played. Other ciphers are always accepted. Every
        // accepted packet resets the retry budget, and a DevicePacket also turns off ackRequired.
        if (lastCommand != null && command instanceof DevicePacket) {
            return false;
        } else {
            if (command instanceof DevicePacket) {
                ackRequired = false;
                lastCommand = (DevicePacket) command;
            }
            retryCount = 0;
            synchronized (queueLock) {
                sendQueue.add(command);
                queueLock.notify();
            }
            return true;
        }
    }

    /**
     * Queue the message again while retries remain
     */
    public void send(BytePairCipher command) {
        // The pending packet and its timer are dropped before re-queuing. If the packet is a
        // DevicePacket, processPacket makes it pending again once the worker plays it.
        clearPending();

        // With ackRequired, one re-send is allowed, after which a waiter on
        // EmvSwipeController.lock is woken instead of an error being reported. Otherwise up to
        // four re-sends are allowed; with retryCount at 4, the next call reports error 7006 and
        // queues nothing.
        if (ackRequired) {
            if (retryCount < 1) {
                retryCount++;
                synchronized (queueLock) {
                    sendQueue.add(command);
                    queueLock.notify();
                }
            } else {
                synchronized (EmvSwipeController.lock) {
                    EmvSwipeController.lock.notify();
                }
            }
        } else {
            if (retryCount < 4) {
                retryCount++;
                synchronized (queueLock) {
                    sendQueue.add(command);
                    queueLock.notify();
                }
            } else {
                device.onError(EmvSwipeController2.ErrorCode2.COMM_ERROR, "CRC (error code - 7006)");
            }
        }
    }

    public void onStatusReceived(ComputedBytePairCipher statusCommand) {
        // The pending packet is cleared when the status has the same kind byte, when a kind 0x86
        // status arrives while a kind 0x87 packet is pending, or whenever the status level byte is
        // 0xF1, even with nothing pending. For example, a pending kind 0x87 and a status of kind
        // 0x86 with level 0x00 cancel the timer.
        if ((lastCommand != null && (statusCommand.getKindByte() == lastCommand.getKindByte() || (statusCommand.getKindByte() == (byte) 0x86 && lastCommand.getKindByte() == (byte) 0x87))) || statusCommand.getLevelByte() == (byte) 0xF1) {
            clearPending();
        }
    }

    public byte getLastCommandCode() {
        if (lastCommand != null) {
            return lastCommand.getKindByte();
        } else {
            // As a byte, -1 equals 0xFF, so a pending packet of kind 0xFF gives the same result as
            // none.
            return -1;
        }
    }

    public void resend() {
        // Does nothing when no packet is pending. The timer is cancelled here, and send then takes
        // its retry from the same retryCount budget.
        if (lastCommand != null) {
            if (responseTimer != null) {
                ResponseTimer.cancelTimer(responseTimer);
                responseTimer = null;
            }
            send(lastCommand);
        }
    }

    /**
     * Toggle volume up
     */
    public void toggleVolumeBoost() {
        volumeBoost = !volumeBoost;
    }

    /**
     * Reset volume to non-boosted default
     */
    public void resetVolumeBoost() {
        this.volumeBoost = false;
    }

    /**
     * Outside streaming mode the track is left null, and playAudio creates a static track for each
     * packet.
     */
    public void resetAudioTrack() {
        if (audioTrack != null) {
            try {
                audioTrack.stop();
                audioTrack.release();
                audioTrack = null;
            } catch (Exception e) {
            }
        }
        if (AudioConfig2.useAudioTrack) {
            int bufferSize = AudioTrack.getMinBufferSize(44100, AudioFormat.CHANNEL_OUT_STEREO, AudioFormat.ENCODING_PCM_8BIT);
            audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, 44100, AudioFormat.CHANNEL_OUT_STEREO, AudioFormat.ENCODING_PCM_8BIT, bufferSize, AudioTrack.MODE_STREAM);
            audioTrack.setStereoVolume(1.0f, 1.0f);
            audioTrack.play();
        }
    }

    /**
     * Stays set until enqueue next accepts a DevicePacket.
     */
    public void enableAckRequired() {
        ackRequired = true;
    }

    /**
     * One-shot thread that waits out the reply timeout for a cloned packet and, unless cancelled
     * meanwhile, either re-queues it or gives up and reports. Cancelling does not interrupt the
     * sleep; the flag is checked only after the sleep ends.
     */
    public class ResponseTimer extends Thread {
        private volatile boolean cancelled = false;
        private DevicePacket command;

        public ResponseTimer(DevicePacket command) {
            this.command = command;
        }

        public static void cancelTimer(ResponseTimer timer) {
            timer.cancel();
        }

        private void cancel() {
            this.cancelled = true;
        }

        @Override
        public void run() {
            long timeout;

            // noRetry waits 2000 ms. Otherwise a payload longer than 200 bytes gets 1500 ms, and
            // anything else, including a null payload, gets 1000 ms.
            if (AudioConfig2.noRetry) {
                timeout = 2000;
            } else {
                if (command.getPayload() != null && command.getPayload().length > 200) {
                    timeout = 1500;
                } else {
                    timeout = 1000;
                }
            }

            try {
                Thread.sleep(timeout);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            if (!cancelled) {
                // Each retry toggles the volume boost, so successive attempts alternate between
                // normal and boosted volume, starting from whatever state volumeBoost is in.
                if (ackRequired) {
                    if (retryCount < 1) {
                        toggleVolumeBoost();
                        retryCount++;
                        synchronized (queueLock) {
                            sendQueue.add(command);
                            queueLock.notify();
                        }
                        return;
                    } else {
                        synchronized (EmvSwipeController.lock) {
                            EmvSwipeController.lock.notify();
                        }
                    }
                } else {
                    // noRetry works for one timeout only: the packet is dropped, the waiter is
                    // woken and the flag is turned off.
                    if (AudioConfig2.noRetry) {
                        clearPending();

                        synchronized (EmvSwipeController.lock) {
                            EmvSwipeController.lock.notify();
                        }

                        AudioConfig2.setNoRetry(false);

                        return;
                    }

                    if (retryCount < 4) {
                        toggleVolumeBoost();
                        retryCount++;
                        synchronized (queueLock) {
                            sendQueue.add(command);
                            queueLock.notify();
                        }
                        return;
                    }

                    // Retries are exhausted at this point. A cancelled session reports 7007, a
                    // pending kind 0x7E packet gets a false cancel result, and anything else
                    // reports 7013, waking a waiter first when the kind is 0x50.
                    if (EmvSwipeController.cancelled) {
                        device.onError(EmvSwipeController2.ErrorCode2.COMM_ERROR, "CRC (error code - 7007)");
                    } else if (command.getKindByte() == (byte) 0x7E) {
                        device.onReturnCancelCheckCardResult(false);
                    } else {
                        if (command.getKindByte() == (byte) 0x50) {
                            synchronized (EmvSwipeController.lock) {
                                EmvSwipeController.lock.notify();
                            }
                        }

                        device.onError(EmvSwipeController2.ErrorCode2.COMM_ERROR, "Device no response (error code - 7013)");
                    }
                }
                // Reached after giving up in either branch, so the exhausted packet stops blocking
                // enqueue.
                clearPending();
            }
        }
    }

    /**
     * Consumer thread that takes packets from the head of sendQueue one at a time and plays each
     * through processPacket, blocking on queueLock while the queue is empty.
     */
    public class SendQueueWorker extends Thread {
        private boolean stopped = false;

        private void halt() {
            stopped = true;
        }

        public static void stopWorker(SendQueueWorker worker) {
            worker.halt();
        }

        @Override
        public void run() {
            while (!stopped) {
                BytePairCipher next = null;
                synchronized (queueLock) {
                    // The condition is checked again after every wake-up, so a spurious wake-up
                    // keeps the thread waiting. A stop wakes it and leaves next null.
                    while (!stopped && sendQueue.size() <= 0) {
                        try {
                            queueLock.wait();
                        } catch (InterruptedException e) {
                        }
                    }
                    if (!stopped) {
                        next = sendQueue.remove(0);
                    }
                }
                // processPacket runs outside queueLock, so callers can enqueue while a packet is
                // playing.
                if (next != null) {
                    processPacket(next);
                }
            }
        }
    }
}
