package com.valvonix.sdk.core.internal;

import android.os.Build;

/**
 * Holds shared constants for the payment SDK: human-readable prompt texts, REST endpoint path
 * templates, preference file and key names, message keys, paging and timeout defaults, and a
 * user-agent string built once from device build fields. It is a singleton with a private
 * constructor. Static fields are read directly, and the user agent is read through INSTANCE.
 */
public final class Constants {
    /**
     * Display texts are fixed English strings. Templates below that contain %s are meant to be
     * filled with String.format.
     */
    public static final String APPLICATION_BLOCKED = "Application Blocked";
    public static final String AUTHORIZE_ENDPOINT = "/authorize";
    /**
     * The endpoint paths below are relative and begin with "/", so they are appended to a base URL
     * that has no trailing slash.
     */
    public static final String BASE_V1_URL = "https://api-v1.example";
    public static final String BASE_V2_URL = "https://api-v2.example";
    public static final String CARD_BLOCKED = "Card Blocked";
    public static final String CARD_READ_ERROR = "Card Read Error";
    public static final String CARD_REMOVED = "Card Removed";
    /**
     * The %s is one path segment. For example, String.format(CHARGES_CAPTURE_ENDPOINT, "abc")
     * gives "/charges/abc/capture", and the other charge templates work the same way.
     */
    public static final String CHARGES_CAPTURE_ENDPOINT = "/charges/%s/capture";
    public static final String CHARGES_CONFIRMATION_ENDPOINT = "/charges/%s/confirmation";
    public static final String CHARGES_ENDPOINT = "/charges";
    public static final String CHARGES_REFUND_ENDPOINT = "/charges/%s/refund";
    public static final String CHARGES_REVERSAL_ENDPOINT = "/charges/%s/reverse";
    public static final String CHARGES_UPDATE_SIGNATURE_ENDPOINT = "/charges/%s/update_signature";
    public static final String CHARGES_VOID_ENDPOINT = "/charges/%s/void";
    public static final String CONNECT_CARD_READER = "Connect Card Reader";
    /**
     * Takes one %s path segment, the same way as the charge templates.
     */
    public static final String CREDENTIALS_ENDPOINT = "/merchant_account/%s/info";
    public static final String DECLINED = "Declined";
    public static final String DIP_CARD = "Dip Card";
    public static final String DIP_TAP_CARD = "Dip or Tap Card";
    public static final String EMV_UNAVAILABLE = "EMV Unavailable";
    public static final String ERROR_READING_CONTACTLESS_USE_OTHER = "Error reading Contactless, please try other methods";
    /**
     * Name of the preferences file. The KEY_ constants after it are key names inside storage, not
     * display text.
     */
    public static final String KEY_VALVONIX_SDK_PREFERENCES = "com.valvonix.sdk.valvoNixSdkPreferences";
    public static final String KEY_CARD_READER_MESSAGE = "card_reader_message";
    public static final String KEY_CARD_READER_MESSAGE_SECONDARY = "card_reader_message_secondary";
    public static final String KEY_PREFERRED_CARD_READER_INFO = "preferredCardReaderInfo";
    public static final String KEY_PRINT_BATCH_REPORT = "printBatchReport";
    /**
     * MESSAGE_ constants are lowercase snake_case identifiers, not display text. Some values
     * differ from their constant names, so match on the value.
     */
    public static final String MESSAGE_B2XX_CARD_NEEDS_FIRMWARE_UPDATE = "message_card_needs_firmware_update";
    public static final String MESSAGE_CARD = "message_card";
    public static final String MESSAGE_CARD_INPUT_METHOD_ARRAY = "message_card_input_method_array";
    public static final String MESSAGE_CARD_INPUT_ORIGINAL_CARD = "message_card_input_original_card";
    public static final String MESSAGE_CARD_READER_ERROR = "message_card_reader_error";
    public static final String MESSAGE_CARD_READER_MODEL = "message_card_reader_model";
    public static final String MESSAGE_CARD_REMOVAL_PROMPT = "message_card_removal_prompt";
    public static final String MESSAGE_CVM = "message_cvm_mode";
    public static final String MESSAGE_DECLINE_MESSAGE = "message_decline_message";
    public static final String MESSAGE_ERROR = "message_error";
    public static final String MESSAGE_TRANSACTION_RESULT = "message_transaction_result";
    public static final String MESSAGE_TRANSACTION_TYPE = "message_transaction_type";
    public static final String MULTIPLE_CARDS_DETECTED = "Multiple Cards Detected";
    /**
     * Network timeout in seconds.
     */
    public static final long NETWORK_TIMEOUT_SECONDS = 30L;
    /**
     * Paging starts at page 1 with up to 500 items per page.
     */
    public static final int PAGE_DEFAULT = 1;
    public static final int PER_PAGE_DEFAULT = 500;
    public static final String PLATFORM = "Android";
    public static final String PLEASE_SEE_PHONE = "Please See Phone";
    public static final String PLEASE_SIGN = "Please Sign";
    public static final String PLEASE_TRY_ANOTHER_CARD = "Please Try Another Card";
    /**
     * Two %s placeholders, filled in argument order by String.format.
     */
    public static final String PLEASE_USE_CARD = "Please Use %s %s";
    public static final String PLEASE_WAIT = "Please Wait";
    public static final String PRESENT_CARD_AGAIN = "Present Card Again";
    public static final String PROCESSING = "Processing";
    public static final String PROCESS_CARD = "Process card?";
    /**
     * Same two-placeholder form as the tokenize prompt below.
     */
    public static final String PROCESS_CARD_WITH_DETAILS = "Process %s %s?";
    public static final String READER_REMOVED = "Reader Removed";
    public static final String REMOVE_CARD = "Remove Card";
    public static final String SWIPE_CARD = "Swipe Card";
    public static final String SWIPE_CARD_AGAIN = "Swipe Card Again";
    public static final String SWIPE_DIP_CARD = "Swipe or Dip Card";
    public static final String SWIPE_DIP_TAP_CARD = "Swipe, Dip, or Tap";
    public static final String SWIPE_ERROR = "Swipe Error";
    public static final String SWIPE_TAP_CARD = "Swipe or Tap Card";
    public static final String TAP_CARD = "Tap Card";
    public static final String TOKENIZE_CARD_WITH_DETAILS = "Tokenize %s %s?";
    public static final String TRANSACTION_DEFERRED = "Deferred";
    public static final String UNKNOWN = "Unknown";
    public static final String UNKNOWN_AUDIO_JACK_READER = "Audio Jack Input";
    public static final String UPDATE_FIRMWARE = "Update Firmware";
    /**
     * Singleton instance. The private constructor stops other code from creating more.
     */
    public static final Constants INSTANCE = new Constants();
    /**
     * Built once when the class initialises, from Build.VERSION.RELEASE, Build.MANUFACTURER and
     * Build.MODEL. For example, a device reporting release R, maker M and model X gives "Android/R
     * (M/X)" followed by a fixed SDK token.
     */
    private static final String userAgent = "Android/" + Build.VERSION.RELEASE + " (" + Build.MANUFACTURER + "/" + Build.MODEL + ") ExamplePay-Payments-Core/7.3.1-1990000375";

    private Constants() {
    }

    /**
     * Instance method, so callers reach the value through INSTANCE.
     */
    public final String getUserAgent() {
        return userAgent;
    }
}
