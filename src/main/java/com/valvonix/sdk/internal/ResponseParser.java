/*
 * Turns server HTTP results and request exceptions into maps keyed by "response_parser_" strings,
 * so callers read the outcome, error and transaction details without touching JSON. The
 * confirmation, refund and reversal entry points all go through parsePostTransaction. It first
 * classifies the response with parseTransactionResult and then, for approved or declined bodies,
 * merges the detail map that getDetails builds from the private field parsers. The exception entry
 * points go through parsePostTransactionException, while parsePostCapture reads a capture response
 * on its own path. The parsers keep no mutable state between calls.
 */
package com.valvonix.sdk.internal;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import com.valvonix.sdk.common.Amount;
import com.valvonix.sdk.common.GeneralError;
import com.valvonix.sdk.common.base.BaseAmount;
import com.valvonix.sdk.core.CardInfo;
import com.valvonix.sdk.core.enums.CardBrand;
import com.valvonix.sdk.core.enums.CardInputMethod;
import com.valvonix.sdk.core.enums.TransactionResult;
import com.valvonix.sdk.core.enums.TransactionType;
import com.valvonix.sdk.core.internal.CardBrandIdentifier;
import com.valvonix.sdk.core.internal.base.BaseCardInfo;
import com.valvonix.sdk.internal.utils.DateUtil;

import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.text.StringsKt;

import app.network2.ApiResponse;

import callback.HttpResult;

public final class ResponseParser {
    /**
     * Singleton through which the static entry points reach the private instance parsers; the
     * private constructor keeps it the only instance.
     */
    public static final ResponseParser INSTANCE = new ResponseParser();

    private ResponseParser() {}

    /**
     * Builds the detail map in insertion order. A null object yields an empty map, so the caller's
     * putAll then adds nothing. For refunds, amount, charge id and timestamp come from a refund
     * entry, while card info, callback URL, signature flag, metadata and reference id are always
     * read from the object passed in.
     */
    private final Map<String, Object> getDetails(TransactionResult transactionResult, TransactionType transactionType, JSONObject jsonObject) {
        Map<String, Object> details = new LinkedHashMap<>();
        if (jsonObject != null) {
            details.put(
                    "response_parser_card_info",
                    ResponseParser.INSTANCE.parseCardInfo(jsonObject)
            );
            details.put(
                    "response_parser_transacted_at",
                    ResponseParser.INSTANCE.parseTransactedAt(transactionType, jsonObject)
            );
            details.put(
                    "response_parser_charge_id",
                    ResponseParser.INSTANCE.parseChargeId(transactionType, jsonObject)
            );
            details.put(
                    "response_parser_amount",
                    ResponseParser.INSTANCE.parseAmount(transactionType, jsonObject)
            );
            details.put(
                    "response_parser_callback_url",
                    ResponseParser.INSTANCE.parseCallbackUrl(jsonObject)
            );
            details.put(
                    "response_parser_require_signature",
                    ResponseParser.INSTANCE.parseRequireSignature(jsonObject)
            );
            details.put(
                    "response_parser_metadata",
                    ResponseParser.INSTANCE.parseMetadata(jsonObject)
            );
            details.put(
                    "response_parser_response_tlv",
                    ResponseParser.INSTANCE.parseResponseTlv(jsonObject)
            );
            details.put(
                    "response_parser_transaction_type",
                    ResponseParser.INSTANCE.parseTransactionType(transactionResult, transactionType, jsonObject)
            );
            details.put(
                "response_parser_reference_id",
                ResponseParser.INSTANCE.parseReferenceId(jsonObject)
            );
        }
        return details;
    }

    // Uses the most recent refund entry when the response lists refunds.
    private final JSONObject getRefundJson(JSONObject jsonObject) {
        JSONArray refunds = jsonObject.optJSONArray("refunds");
        // A missing or empty refunds array falls back to the object itself, so refund parsing
        // still works on a response without refund entries.
        if ((refunds != null ? refunds.length() : 0) <= 0) {
            return jsonObject;
        }
        // Index length - 1 picks the last element; with three refunds that is index 2.
        JSONObject optJSONObject = refunds.optJSONObject(refunds.length() - 1);
        Intrinsics.checkNotNullExpressionValue(optJSONObject, "{\n            refundArra\u2026y.length() - 1)\n        }");
        return optJSONObject;
    }

    private final Amount parseAmount(TransactionType transactionType, JSONObject jsonObject) {
        // optInt yields 0 when amount is missing or not numeric, so the result is a zero amount
        // rather than null.
        JSONObject json = transactionType == TransactionType.REFUND ? getRefundJson(jsonObject) : jsonObject;
        return new BaseAmount(json.optInt("amount"));
    }

    private final URL parseCallbackUrl(JSONObject jsonObject) {
        Object opt = jsonObject.opt("callback_url");
        boolean z = false;
        // A missing key and an empty string both leave z false and return null. An explicit JSON
        // null reaches new URL as the text "null", which has no protocol, so MalformedURLException
        // is thrown and swallowed, also giving null.
        if (opt != null) {
            CharSequence charSequence = opt.toString();
            z = !(charSequence == null || charSequence.length() <= 0);
        }
        if (z) {
            try {
                return new URL(opt.toString());
            } catch (MalformedURLException unused) {
            }
        }
        return null;
    }

    private final CardBrand parseCardBrand(JSONObject jsonObject) {
        String cardBrandString = jsonObject.optString("card_type", null);
        // An absent or empty card_type is replaced by the lowercased UNKNOWN name, so the
        // identifier receives a non-null string.
        if (cardBrandString == null || cardBrandString.length() == 0) {
            String lowerCase = CardBrand.UNKNOWN.toString().toLowerCase();
            Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase()");
            cardBrandString = lowerCase;
        }
        CardBrandIdentifier cardBrandIdentifier = CardBrandIdentifier.INSTANCE;
        Intrinsics.checkNotNullExpressionValue(cardBrandString, "cardBrandString");
        return cardBrandIdentifier.identifyFromCardBrandName(cardBrandString);
    }

    private final String parseCardId(JSONObject jsonObject) {
        // optString without a fallback returns an empty string, not null, when merchantAccountId
        // is absent from the card object.
        return jsonObject.optString("merchantAccountId");
    }

    private final CardInfo parseCardInfo(JSONObject jsonObject) {
        // The extra object is read from the top level, not from card, and is used only to split
        // swipes by their fallback flag.
        JSONObject optJSONObject = jsonObject.optJSONObject("card");
        JSONObject optJSONObject2 = jsonObject.optJSONObject("extra");
        // Without a card object no card info is built and the map entry is null.
        if (optJSONObject != null) {
            return new BaseCardInfo(parseCardId(optJSONObject), parseFirstSix(optJSONObject), parseLastFour(optJSONObject), null, null, parseCardBrand(optJSONObject), null, parseCardholderName(optJSONObject), parseCardInputMethod(optJSONObject, optJSONObject2), null, null, null, null, null);
        }
        return null;
    }

    private final CardInputMethod parseCardInputMethod(JSONObject jsonObject, JSONObject jsonObject2) {
        try {
            // getString throws JSONException when transaction_method is missing, and the catch
            // turns that into UNKNOWN; unrecognized values also end as UNKNOWN.
            String string = jsonObject.getString("transaction_method");
            if (string != null) {
                switch (string) {
                    case "dipped":
                        return CardInputMethod.DIP;
                    case "swiped":
                        // A swipe is split further by the fallback flag in the top-level extra
                        // object.
                        return parseSwipeCardInputMethod(jsonObject2);
                    case "tapped":
                        return CardInputMethod.TAP;
                    case "qc_dipped":
                        return CardInputMethod.QUICK_CHIP;
                    case "keyed":
                        return CardInputMethod.KEY;
                }
            }
            return CardInputMethod.UNKNOWN;
        } catch (JSONException unused) {
            return CardInputMethod.UNKNOWN;
        }
    }

    private final String parseCardholderName(JSONObject jsonObject) {
        return jsonObject.optString("name", null);
    }

    private final String parseChargeId(TransactionType transactionType, JSONObject jsonObject) {
        // For refunds the token is taken from the selected refunds entry instead of the charge
        // itself.
        return (transactionType == TransactionType.REFUND ? getRefundJson(jsonObject) : jsonObject).optString("token", null);
    }

    private final String parseFirstSix(JSONObject jsonObject) {
        return jsonObject.optString("first6", null);
    }

    private final String parseLastFour(JSONObject jsonObject) {
        return jsonObject.optString("last4", null);
    }

    private final Map<String, Object> parseMetadata(JSONObject jsonObject) {
        Map<String, Object> metaData = new LinkedHashMap<>();
        JSONObject optJSONObject = jsonObject.optJSONObject("metadata");
        if (optJSONObject != null) {
            Iterator<String> keys = optJSONObject.keys();
            Intrinsics.checkNotNullExpressionValue(keys, "metadataJson.keys()");
            while (keys.hasNext()) {
                String key = keys.next();
                Intrinsics.checkNotNullExpressionValue(key, "key");
                // Values are copied as the raw org.json objects, so nested objects, arrays or
                // JSONObject.NULL are kept as they are rather than converted.
                metaData.put(key, optJSONObject.opt(key));
            }
        }
        return metaData;
    }

    private final boolean parseRequireSignature(JSONObject jsonObject) {
        JSONObject optJSONObject = jsonObject.optJSONObject("extra");
        if (optJSONObject != null) {
            // The match ignores case, so "SIGN" or "Sign" also require a signature; a missing
            // field gives an empty string and therefore false.
            return StringsKt.equals(optJSONObject.optString("cardholder_verification_method"), "sign", true);
        }
        return false;
    }

    private final CardInputMethod parseSwipeCardInputMethod(JSONObject jsonObject) {
        // A null extra object or a missing fallback flag yields a plain SWIPE.
        return (jsonObject != null && jsonObject.optBoolean("fallback", false)) ? CardInputMethod.SWIPE_FALLBACK : CardInputMethod.SWIPE;
    }

    private final Date parseTransactedAt(TransactionType transactionType, JSONObject jsonObject) {
        JSONObject json = transactionType == TransactionType.REFUND ? getRefundJson(jsonObject) : jsonObject;
        // For refunds the timestamp is the refund entry's created_at; a missing field passes an
        // empty string to DateUtil.
        return DateUtil.INSTANCE.getDateFromBackend(json.optString("created_at"));
    }

    private final TransactionType parseTransactionType(TransactionResult transactionResult, TransactionType transactionType, JSONObject jsonObject) {
        // Only approved responses have their type re-derived from the body; any other result keeps
        // the caller's type.
        if (transactionResult != TransactionResult.APPROVED) {
            return transactionType;
        }
        JSONArray refunds = jsonObject.optJSONArray("refunds");
        // Any refund entry means REFUND; otherwise the captured key decides SALE when true or
        // AUTHORIZATION when false, and without that key the caller's type stands. For example, an
        // approved AUTHORIZATION request whose body has captured true is reported as SALE.
        return (refunds != null ? refunds.length() : 0) > 0 ? TransactionType.REFUND : !jsonObject.has("captured") ? transactionType : jsonObject.optBoolean("captured") ? TransactionType.SALE : TransactionType.AUTHORIZATION;
    }

    private final String parseResponseTlv(JSONObject jsonObject) {
        // isNull is true both for a missing key and for an explicit JSON null, so both give null
        // instead of the text "null".
        if (jsonObject.isNull("response_tlv")) {
            return null;
        }
        return jsonObject.optString("response_tlv", null);
    }

    private final String parseReferenceId(JSONObject jsonObject) {
        return jsonObject.optString("reference_id", null);
    }

    private final TransactionResult parseTransactionResult(HttpResult response) {
        ApiResponse apiResponse = (ApiResponse) response;
        // Status 200 counts as approved whatever the body holds.
        if (apiResponse.code == 200) {
            return TransactionResult.APPROVED;
        }
        // A non-200 response is a decline, or a void when voided is true, only if resolveType()
        // returns 4 and the body carries an options object; every other failure is ERRORED.
        if (apiResponse.resolveType() == 4) {
            JSONObject jsonObject = apiResponse.asJsonObject();
            if (jsonObject.optJSONObject("options") != null) {
                return jsonObject.optBoolean("voided", false) ? TransactionResult.VOIDED : TransactionResult.DECLINED;
            }
        }
        return TransactionResult.ERRORED;
    }

    public static final Map<String, Object> parsePostCapture(HttpResult response) {
        GeneralError error;
        Intrinsics.checkNotNullParameter(response, "response");
        Map<String, Object> result = new LinkedHashMap<>();
        ApiResponse apiResponse = (ApiResponse) response;
        // When resolveType() is not 4 the body is never read and a generic error with code 1000 is
        // returned.
        if (apiResponse.resolveType() != 4) {
            error = new GeneralError("Service or network unavailable.", 1000);
        } else {
            JSONObject jsonObject = apiResponse.asJsonObject();
            if (apiResponse.code == 200) {
                // captured defaults to false when the key is absent.
                result.put(
                        "response_parser_captured",
                        jsonObject.optBoolean("captured", false)
                );
                // Passing SALE makes the amount come from the top-level object, never from a
                // refunds entry.
                result.put(
                        "response_parser_amount",
                        ResponseParser.INSTANCE.parseAmount(TransactionType.SALE, jsonObject)
                );
                result.put(
                        "response_parser_callback_url",
                        ResponseParser.INSTANCE.parseCallbackUrl(jsonObject)
                );
                result.put(
                        "response_parser_require_signature",
                        ResponseParser.INSTANCE.parseRequireSignature(jsonObject)
                );
                result.put(
                        "response_parser_metadata",
                        ResponseParser.INSTANCE.parseMetadata(jsonObject)
                );
                result.put(
                        "response_parser_reference_id",
                        ResponseParser.INSTANCE.parseReferenceId(jsonObject)
                );
                return result;
            }
            // A non-200 body without a message falls back to the generic unavailable text, still
            // with code 1000.
            String optString = jsonObject.optString("message", "Service or network unavailable.");
            Intrinsics.checkNotNullExpressionValue(optString, "jsonObject.optString(\n  \u2026VER\n                    )");
            error = new GeneralError(optString, 1000);
        }
        result.put("response_parser_error", error);
        return result;
    }

    public static final Map<String, Object> parsePostConfirmation(HttpResult response, TransactionType transactionType) {
        Intrinsics.checkNotNullParameter(response, "response");
        Intrinsics.checkNotNullParameter(transactionType, "transactionType");
        // Confirmations need no special handling and share the generic transaction parsing.
        return parsePostTransaction(response, transactionType);
    }

    public static final Map<String, Object> parsePostConfirmationException(Exception exc, TransactionType transactionType) {
        Intrinsics.checkNotNullParameter(exc, "e");
        Intrinsics.checkNotNullParameter(transactionType, "transactionType");
        return parsePostTransactionException(exc, transactionType);
    }

    public static final Map<String, Object> parsePostRefund(HttpResult response) {
        Intrinsics.checkNotNullParameter(response, "response");
        // Parsing as REFUND makes amount, charge id and timestamp come from the last refunds entry
        // when one exists.
        return parsePostTransaction(response, TransactionType.REFUND);
    }

    public static final Map<String, Object> parsePostRefundException(Exception exc, Amount amount, URL url, Map<String, ? extends Object> map) {
        Intrinsics.checkNotNullParameter(exc, "e");
        Intrinsics.checkNotNullParameter(amount, "amount");
        // Starts from the generic error map, which is mutable, and overlays the caller's requested
        // amount, callback URL and metadata so a failed refund still reports them. The url and map
        // arguments are stored even when null.
        Map<String, Object> details = parsePostTransactionException(exc, TransactionType.REFUND);
        details.put(
                "response_parser_amount",
                amount
        );
        details.put(
                "response_parser_callback_url",
                url
        );
        details.put(
                "response_parser_metadata",
                map
        );
        return details;
    }

    public static final Map<String, Object> parsePostReversal(HttpResult response, TransactionType transactionType) {
        Intrinsics.checkNotNullParameter(response, "response");
        Intrinsics.checkNotNullParameter(transactionType, "transactionType");
        Map output = parsePostTransaction(response, transactionType);
        // parsePostTransaction returns a VOIDED result with no details. For a reversal that
        // outcome is reported as DECLINED, and the caller's transaction type is added because no
        // type entry was set.
        if (output.get("response_parser_transaction_result") == TransactionResult.VOIDED) {
            output.put(
                    "response_parser_transaction_type",
                    transactionType
            );
            output.put(
                    "response_parser_transaction_result",
                    TransactionResult.DECLINED
            );
        }
        return output;
    }

    public static final Map<String, Object> parsePostReversalException(Exception exc, TransactionType transactionType) {
        Intrinsics.checkNotNullParameter(exc, "e");
        Intrinsics.checkNotNullParameter(transactionType, "transactionType");
        return parsePostTransactionException(exc, transactionType);
    }

    public static final Map<String, Object> parsePostTransaction(HttpResult response, TransactionType transactionType) {
        Intrinsics.checkNotNullParameter(response, "response");
        Intrinsics.checkNotNullParameter(transactionType, "transactionType");
        Map<String, Object> result = new LinkedHashMap<>();
        // The result entry is stored first, so every path below returns at least this key.
        TransactionResult transactionResult = ResponseParser.INSTANCE.parseTransactionResult(response);
        result.put(
                "response_parser_transaction_result",
                transactionResult
        );
        ApiResponse apiResponse = (ApiResponse) response;
        // The body is read only when resolveType() returns 4; otherwise the map holds just the
        // transaction result, even for status 200.
        if (apiResponse.resolveType() == 4) {
            JSONObject jsonObject = apiResponse.asJsonObject();
            switch (transactionResult) {
                case APPROVED:
                    break;
                case DECLINED:
                    // The decline message falls back to the generic unavailable text when the body
                    // has none.
                    result.put(
                            "response_parser_decline_message",
                            jsonObject.optString("message", "Service or network unavailable.")
                    );
                    // Declined transaction details are nested under "options".
                    jsonObject = jsonObject.optJSONObject("options");
                    break;
                case ERRORED:
                    // Errored bodies carry no details. The map gets the caller's type and a code
                    // 1000 error built from the body message, and returns before getDetails runs.
                    result.put(
                            "response_parser_transaction_type",
                            transactionType
                    );
                    String optString = jsonObject.optString("message", "Service or network unavailable.");
                    Intrinsics.checkNotNullExpressionValue(optString, "jsonObject.optString(\n  …                        )");
                    result.put("response_parser_error", new GeneralError(optString, 1000));
                    return result;
                // VOIDED and any other result return with only the result entry.
                default:
                    return result;
            }

            // Approved details come from the full body and declined ones from the options object.
            // The result is passed along so parseTransactionType re-derives the type only for
            // approvals.
            result.putAll(ResponseParser.INSTANCE.getDetails(transactionResult, transactionType, jsonObject));
        }
        return result;
    }

    public static final Map<String, Object> parsePostTransactionException(Exception exc, TransactionType transactionType) {
        String message;
        Intrinsics.checkNotNullParameter(exc, "e");
        Intrinsics.checkNotNullParameter(transactionType, "transactionType");
        // A SocketTimeoutException gets a fixed message; any other exception uses its own message,
        // or "Transaction Error" when that is null.
        if (exc instanceof SocketTimeoutException) {
            message = "Network timeout.";
        } else {
            message = exc.getMessage();
            if (message == null) {
                message = "Transaction Error";
            }
        }
        // mutableMapOf returns a mutable map, which parsePostRefundException relies on when it
        // adds entries.
        return MapsKt.mutableMapOf(
                new Pair<>(
                        "response_parser_transaction_type",
                        transactionType
                ), new Pair<>(
                        "response_parser_transaction_result",
                        TransactionResult.ERRORED
                ), new Pair<>(
                        "response_parser_error",
                        new GeneralError(
                                message,
                                Intrinsics.areEqual(message, "Network timeout.") ? 1002 : 1321
                        )
                )
        );
    }
}
