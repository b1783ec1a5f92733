// Stand-in for the vendor's SwiperController (com.bbpos.swiper), the audio-jack magstripe swiper
// that the roam reader adapter (BbposCommunicationAdapter) drives. No audio is recorded: a simulated
// swiper is always present, answers isSwiperHere with true, reports a KSN and firmware version, and
// after startSwiper decodes one swipe of a Visa test card (PAN 4111111111111111).
package com.bbpos.swiper;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Locale;

/**
 * Simulates the swiper on the main looper: startSwiper posts onWaitingForCardSwipe, then 500 ms
 * later calls onCardSwipeDetected and onDecodeCompleted with fixed card data, unless stopSwiper or
 * deleteSwiper cancels that pending swipe first. Its timeout, charge-up, FSK and device-change
 * setters only store their values, and nothing here reads them, so this stub never calls
 * onTimeout. A second createInstance throws until deleteSwiper clears the single instance.
 */
public class SwiperController {

    public enum DecodeResult {
        DECODE_SWIPE_FAIL,
        DECODE_TAP_FAIL,
        DECODE_CRC_ERROR,
        DECODE_COMM_ERROR,
        DECODE_CARD_NOT_SUPPORTED
    }

    public enum SwiperControllerState {
        STATE_IDLE,
        STATE_WAITING_FOR_DEVICE,
        STATE_RECORDING
    }

    public interface SwiperStateChangedListener {
        void onCardSwipeDetected();

        void onDecodeCompleted(HashMap<String, String> decodeData);

        void onDecodeError(DecodeResult decodeResult);

        void onDeviceUnplugged();

        void onDevicePlugged();

        void onError(String message);

        void onGetKsnCompleted(String ksn);

        void onInterrupted();

        void onNoDeviceDetected();

        void onSwiperHere(boolean isSwiperHere);

        void onTimeout();

        void onWaitingForCardSwipe();

        void onWaitingForDevice();
    }

    private static final String TEST_KSN = "FFFF9876543210E00002";

    private static SwiperController instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final SwiperStateChangedListener listener;
    private SwiperControllerState state = SwiperControllerState.STATE_IDLE;
    private Runnable pendingSwipe;
    private boolean detectDeviceChange;
    private boolean fskRequired;
    private double swipeTimeout;
    private double chargeUpTime;
    private double ksnChargeUpTime;

    private SwiperController(SwiperStateChangedListener listener) {
        this.listener = listener;
    }

    public static SwiperController createInstance(Context context, SwiperStateChangedListener listener) {
        if (instance != null) {
            throw new IllegalStateException("SwiperController already created");
        }
        instance = new SwiperController(listener);
        return instance;
    }

    public static SwiperController getInstance() {
        return instance;
    }

    public static String getSwiperAPIVersion() {
        return "5.0.0-simulated";
    }

    /** Joins the format id, encrypted track and partial track, leaving out the missing parts. */
    public static String packEncTrackData(String formatId, String encTrack, String partialTrack) {
        StringBuilder packed = new StringBuilder();
        if (formatId != null) {
            packed.append(formatId);
        }
        if (encTrack != null) {
            packed.append(encTrack);
        }
        if (partialTrack != null) {
            packed.append(partialTrack);
        }
        return packed.toString();
    }

    public SwiperControllerState getSwiperControllerState() {
        return state;
    }

    public boolean isDevicePresent() {
        return true;
    }

    public void isSwiperHere() {
        handler.post(() -> listener.onSwiperHere(true));
    }

    public void startSwiper() {
        state = SwiperControllerState.STATE_RECORDING;
        handler.post(() -> listener.onWaitingForCardSwipe());
        pendingSwipe = () -> {
            pendingSwipe = null;
            state = SwiperControllerState.STATE_IDLE;
            listener.onCardSwipeDetected();
            listener.onDecodeCompleted(decodeData());
        };
        handler.postDelayed(pendingSwipe, 500);
    }

    public void stopSwiper() {
        if (pendingSwipe != null) {
            handler.removeCallbacks(pendingSwipe);
            pendingSwipe = null;
        }
        state = SwiperControllerState.STATE_IDLE;
    }

    public void deleteSwiper() {
        stopSwiper();
        if (instance == this) {
            instance = null;
        }
    }

    public void getSwiperKsn() {
        handler.post(() -> listener.onGetKsnCompleted(TEST_KSN));
    }

    public String getSwiperFirmwareVersion() {
        return "5.00";
    }

    public void setDetectDeviceChange(boolean enabled) {
        detectDeviceChange = enabled;
    }

    public void setFskRequired(boolean required) {
        fskRequired = required;
    }

    public void setSwipeTimeout(double seconds) {
        swipeTimeout = seconds;
    }

    public void setChargeUpTime(double seconds) {
        chargeUpTime = seconds;
    }

    public void setKsnChargeUpTime(double seconds) {
        ksnChargeUpTime = seconds;
    }

    private static HashMap<String, String> decodeData() {
        String track2 = ";4111111111111111=2812101000000000?";
        StringBuilder hex = new StringBuilder();
        for (byte b : track2.getBytes()) {
            hex.append(String.format(Locale.US, "%02X", b & 0xFF));
        }
        HashMap<String, String> data = new HashMap<>();
        data.put("formatID", "38");
        data.put("maskedPAN", "411111XXXXXX1111");
        data.put("expiryDate", "2812");
        data.put("cardHolderName", "TEST/CARD");
        data.put("ksn", TEST_KSN);
        data.put("encTrack", hex.toString());
        data.put("partialTrack", ";411111XXXXXX1111=2812?");
        return data;
    }
}
