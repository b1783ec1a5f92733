/*
 * Answers the gateway's HTTP calls: handle sends each call to route, which picks a branch by the
 * first path segment and turns a Store.Problem into a JSON error with that status, or a
 * NumberFormatException into a 400. Most branches first resolve the merchant account with
 * store.checkGatewayAccount, using the X-Api-Key header (or, for charges, the key in the body).
 * They then read and change the shared Store: its ledger, settlement groups, readers, external
 * tokens and storage sessions. record and groupJson build the JSON views, and record nests
 * associated transactions only one level deep. A signature image fetch is answered before any key
 * check.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in part: the payments gateway the SDK talks to (see StubServer): transactions (create,
 * fetch, update for void/capture/adjust, signature upload, list), the v1 charges a card sale
 * or authorization posts (create, chip confirmation), settlement groups and their
 * amounts over /rpc, merchant accounts, readers, terminal verifications, external tokens, and the
 * client-storage log upload. Calls carry X-Api-Key (the company's key from the session) and
 * X-Merchant-Account-Id (v1 charges: key and account_token in the body); errors are ApiV2Error
 * {"code", "message"}. Amounts are cents.
 */
final class GatewayApi {
    private final Store store;
    private final FirmwareApi firmware;

    GatewayApi(Store store, FirmwareApi firmware) {
        this.store = store;
        this.firmware = firmware;
    }

    static StubServer.Reply error(int status, String message) {
        return StubServer.Reply.json(status, Json.obj("code", status, "message", message));
    }

    private static StubServer.Reply ok(JsonElement body) {
        return StubServer.Reply.json(200, body);
    }

    StubServer.Reply handle(StubServer.Call call) {
        try {
            return route(call);
        } catch (Store.Problem p) {
            return error(p.status, p.getMessage());
        } catch (NumberFormatException e) {
            return error(400, "Invalid request format.");
        }
    }

    private StubServer.Reply route(StubServer.Call call) {
        String root = call.seg(0);
        if (root == null) {
            // checkUrlAccessibility only needs an answer.
            return new StubServer.Reply(200, "text/plain; charset=utf-8", "payments gateway stand-in\n".getBytes(StandardCharsets.UTF_8));
        }
        if (root.equals("transactions") && call.is("GET", 3) && "signature".equals(call.seg(2))) {
            byte[] png = store.signatures.get(call.seg(1));
            return png == null ? error(404, "Signature not found.") : new StubServer.Reply(200, "image/png", png);
        }
        String apiKey = call.header("X-Api-Key");
        switch (root) {
            case "transactions":
                return transactions(call, store.checkGatewayAccount(apiKey, call.header("X-Merchant-Account-Id")));
            case "settlementGroups":
                return settlementGroups(call, store.checkGatewayAccount(apiKey, call.header("X-Merchant-Account-Id")));
            case "rpc":
                if (call.is("POST", 1)) {
                    return rpc(call, store.checkGatewayAccount(apiKey, call.header("X-Merchant-Account-Id")));
                }
                break;
            case "merchantAccounts":
                return merchantAccounts(call, store.checkGatewayAccount(apiKey, call.seg(1)));
            case "externalTokens":
                return externalTokens(call, store.checkGatewayAccount(apiKey, call.header("X-Merchant-Account-Id")));
            case "readers":
                checkKey(apiKey);
                return readers(call);
            case "charges":
                return charges(call);
            case "authorize":
                if (call.is("POST", 1)) {
                    return charges(call);
                }
                break;
            case "terminalVerifications":
                checkKey(apiKey);
                if (call.is("GET", 1)) {
                    return terminalVerifications(call);
                }
                break;
            default:
                break;
        }
        return error(404, "Not found.");
    }

    private void checkKey(String apiKey) {
        for (Store.Company c : store.companies.values()) {
            if (c.apiKey.equals(apiKey)) {
                return;
            }
        }
        throw new Store.Problem(401, "Invalid API key.");
    }

    // region transactions

    /** A ledger entry as the SDK's TransactionRecord. */
    JsonObject record(Store.Txn t, boolean withAssociated) {
        JsonObject account = store.accounts.get(t.accountId);
        JsonArray associated = new JsonArray();
        if (withAssociated) {
            for (Store.Txn other : store.txns.values()) {
                if (t.id.equals(other.originalId) || other.id.equals(t.originalId)) {
                    associated.add(record(other, false));
                }
            }
        }
        JsonObject breakdown = Json.obj("base", Math.abs(t.base));
        if (t.tip != 0) {
            breakdown.addProperty("tip", t.tip);
        }
        if (t.tax != 0) {
            breakdown.addProperty("tax", t.tax);
        }
        JsonObject card = t.card == null ? null : Store.publicCard(t.card);
        JsonObject avs = card == null ? null : Json.o(card, "avsResponse");
        if (card != null) {
            card.remove("avsResponse");
        }
        String result;
        switch (t.state) {
            case "APPROVED":
            case "PRE_APPROVED":
            case "SETTLED":
                result = "APPROVED";
                break;
            case "VOIDED":
            case "DECLINED":
                result = t.state;
                break;
            default:
                result = "UNKNOWN";
        }
        Store.Group group = t.settlementGroupId == null ? null : store.groups.get(t.settlementGroupId);
        return Json.obj("id", t.id, "transactionId", t.id, "amount", t.amount, "amountBreakdown", breakdown,
                "state", t.state, "transactionType", t.type, "result", result,
                "associatedTransactions", associated,
                "authCodes", Json.arr(t.authCode == null ? List.of() : List.of(t.authCode)),
                "avsResponse", avs, "callbackUrl", t.callbackUrl,
                "card", card, "cardToken", card == null ? null : Json.s(card, "id"),
                "cardReader", t.reader,
                "createdAt", Json.iso(t.createdAt), "transactedAt", Json.iso(t.transactedAt),
                "merchantAccount", Json.obj("id", t.accountId, "name", Json.s(account, "name"),
                        "baseV2Url", store.gatewayBase, "publicKey", store.cards.publicKey),
                "message", t.message, "metadata", t.metadata, "network", "CREDIT",
                "referenceId", t.referenceId, "sdkData", t.sdkData,
                "settlementGroup", group == null ? null : Json.obj("id", group.id),
                "settlementRecord", group == null ? null : Json.obj("sequenceNumber", group.sequenceNumber, "itemNumber", t.itemNumber),
                "signatureUrl", t.signatureUrl, "updates", t.updates.deepCopy());
    }

    private Store.Txn txn(JsonObject account, String id) {
        Store.Txn t = store.txns.get(id);
        if (t == null || !"CARD".equals(t.payment) || !t.accountId.equals(Json.s(account, "id"))) {
            throw new Store.Problem(404, "Transaction not found.");
        }
        return t;
    }

    private StubServer.Reply transactions(StubServer.Call call, JsonObject account) {
        if (call.is("POST", 1)) {
            Store.Txn t = store.createCard(account, call.jsonObject());
            return StubServer.Reply.json(201, record(t, true));
        }
        if (call.is("GET", 1)) {
            List<String> groupIds = call.qs("filter[settlementGroup][id][]");
            List<String> states = call.qs("filter[state][]");
            List<Store.Txn> matching = new ArrayList<>();
            for (Store.Txn t : store.txns.values()) {
                if ("CARD".equals(t.payment) && t.accountId.equals(Json.s(account, "id"))
                        && (groupIds.isEmpty() || groupIds.contains(t.settlementGroupId))
                        && (states.isEmpty() || states.contains(t.state))) {
                    matching.add(t);
                }
            }
            matching.sort(Comparator.comparingLong((Store.Txn t) -> t.createdAt).reversed());
            int perPage = call.q("per_page") == null ? 500 : Math.max(1, Integer.parseInt(call.q("per_page")));
            int page = call.q("page") == null ? 1 : Math.max(1, Integer.parseInt(call.q("page")));
            int from = Math.min(matching.size(), (page - 1) * perPage);
            List<JsonObject> data = new ArrayList<>();
            for (Store.Txn t : matching.subList(from, Math.min(matching.size(), from + perPage))) {
                data.add(record(t, true));
            }
            return ok(Json.obj("data", Json.arr(data)));
        }
        Store.Txn t = txn(account, call.seg(1));
        if (call.is("GET", 2)) {
            return ok(record(t, true));
        }
        if (call.is("PUT", 2)) {
            return ok(record(store.updateCard(t, call.jsonObject()), true));
        }
        if (call.is("POST", 3) && "signature".equals(call.seg(2))) {
            if (call.body.length < 8 || call.body[1] != 'P' || call.body[2] != 'N' || call.body[3] != 'G') {
                return error(400, "Signature must be a PNG image.");
            }
            store.signatures.put(t.id, call.body);
            t.signatureUrl = store.gatewayBase + "transactions/" + t.id + "/signature";
            return StubServer.Reply.json(201, Json.obj("signatureUrl", t.signatureUrl)).header("Location", t.signatureUrl);
        }
        return error(404, "Not found.");
    }

    /**
     * The v1 charge calls of the SDK's sale and authorization (NetworkManager), on the same ledger
     * as /transactions: POST /charges (a sale; POST /authorize, with the same body, an
     * authorization) takes key, account_token, amount with its base, tax and tip amounts, metadata,
     * client_uuid, callback_url, the reader's serial number and firmware and the v1 card map; POST
     * /charges/{id}/confirmation takes the chip's final TLV. Approved: 200 with the charge;
     * declined: 402 with the message and the charge under "options"; refused: 4xx with a message.
     */
    private StubServer.Reply charges(StubServer.Call call) {
        JsonObject body = call.jsonObject();
        if (call.is("POST", 1)) {
            JsonObject account = store.checkGatewayAccount(Json.s(body, "key"), Json.s(body, "account_token"));
            Store.Txn t = store.createCard(account, Json.obj("state", "authorize".equals(call.seg(0)) ? "PENDING_PRE_APPROVED" : "PENDING_APPROVED", "amount", Json.l(body, "amount"),
                    "amountBreakdown", Json.obj("base", Json.l(body, "base_amount"), "tax", Json.l(body, "tax_amount"), "tip", Json.l(body, "tip_amount")),
                    "metadata", Json.o(body, "metadata"), "callbackUrl", Json.s(body, "callback_url"), "card", Json.o(body, "card"),
                    "sdkData", Json.obj("clientUUID", Json.s(body, "client_uuid")),
                    "cardReader", Json.obj("serialNumber", Json.s(body, "reader_serial_number"), "firmwareVersion", Json.s(body, "reader_firmware_version"))));
            return "DECLINED".equals(t.state) ? StubServer.Reply.json(402, Json.obj("message", t.message, "options", charge(t))) : ok(charge(t));
        }
        Store.Txn t = call.seg(1) == null ? null : store.txns.get(call.seg(1));
        if (t == null || !"CARD".equals(t.payment)) {
            return error(404, "Charge not found.");
        }
        store.checkGatewayAccount(Json.s(body, "key"), t.accountId);
        if (call.is("POST", 3) && "confirmation".equals(call.seg(2)) && Json.s(body, "tlv") != null) {
            return Store.counts(t) ? ok(charge(t)) : error(400, "Only an approved charge can be confirmed.");
        }
        return error(404, "Not found.");
    }

    /** A charge as the v1 answer gives it; a chip charge carries the issuer's response code (tag 8A) for the card. */
    private JsonObject charge(Store.Txn t) {
        String entry = t.card == null ? "UNKNOWN" : String.valueOf(Json.s(t.card, "entryMethod"));
        String method = entry.startsWith("MAGNETIC") ? "swiped" : entry.equals("CHIP_READ") ? "dipped"
                : entry.equals("CONTACTLESS_READ") ? "tapped" : entry.equals("QUICK_CHIP_READ") ? "qc_dipped" : "keyed";
        boolean chip = !method.equals("swiped") && !method.equals("keyed");
        JsonObject card = t.card == null ? null : Json.obj("first6", Json.s(t.card, "first6"), "last4", Json.s(t.card, "last4"),
                "card_type", Json.s(t.card, "brand"), "name", Json.s(t.card, "cardholderName"), "transaction_method", method);
        return Json.obj("token", t.id, "amount", Math.abs(t.amount), "created_at", Json.iso(t.createdAt), "captured", "SALE".equals(t.type),
                "card", card, "extra", Json.obj("cardholder_verification_method", t.card == null ? null : Json.s(t.card, "cardholderVerificationMethod"),
                        "fallback", entry.endsWith("FALLBACK")),
                "response_tlv", chip ? "8A02" + ("DECLINED".equals(t.state) ? "3035" : "3030") : null,
                "reference_id", t.referenceId, "metadata", t.metadata, "callback_url", t.callbackUrl);
    }

    // endregion

    // region settlement groups

    JsonObject groupJson(Store.Group g, boolean withUpdates) {
        JsonObject account = store.accounts.get(g.accountId);
        return Json.obj("id", g.id, "state", g.state, "sequenceNumber", g.sequenceNumber,
                "createdAt", Json.iso(g.createdAt),
                "expectedSettlementTime", Json.iso(g.expectedAt),
                "actualSettlementTime", g.actualAt == null ? null : Json.iso(g.actualAt),
                "merchantAccount", Json.obj("id", g.accountId, "name", Json.s(account, "name")),
                "settlementScheme", Json.s(Json.o(account, "settlement"), "scheme"),
                "transactionCount", g.txnIds.size(),
                "updates", withUpdates ? g.updates.deepCopy() : null);
    }

    private Store.Group group(JsonObject account, String id) {
        Store.Group g = store.groups.get(id);
        if (g == null || !g.accountId.equals(Json.s(account, "id"))) {
            throw new Store.Problem(404, "Settlement group not found.");
        }
        return g;
    }

    private StubServer.Reply settlementGroups(StubServer.Call call, JsonObject account) {
        boolean updates = call.qs("expand").contains("updates");
        if (call.is("GET", 1)) {
            List<String> states = call.qs("filter[state][]");
            if (states.contains("OPEN")) {
                store.openGroup(Json.s(account, "id"));
            }
            List<JsonObject> data = new ArrayList<>();
            for (Store.Group g : store.groups.values()) {
                if (g.accountId.equals(Json.s(account, "id")) && (states.isEmpty() || states.contains(g.state))) {
                    data.add(groupJson(g, updates));
                }
            }
            return ok(Json.obj("data", Json.arr(data)));
        }
        Store.Group g = group(account, call.seg(1));
        if (call.is("GET", 2)) {
            return ok(groupJson(g, updates));
        }
        if (call.is("PUT", 2)) {
            JsonObject body = call.jsonObject();
            String state = Json.s(body, "state");
            Long expected = Json.date(Json.s(body, "expectedSettlementTime"));
            if (state == null || state.equals(g.state)) {
                if (expected != null && "OPEN".equals(g.state) && expected != g.expectedAt) {
                    g.updates.add(Json.obj("timestamp", Json.iso(Store.now()), "expectedSettlementTime",
                            Json.obj("from", Json.iso(g.expectedAt), "to", Json.iso(expected))));
                    g.expectedAt = expected;
                }
                return ok(groupJson(g, true));
            }
            if (!"OPEN".equals(g.state) || !("PENDING_SETTLED".equals(state) || "SETTLED".equals(state))) {
                return error(400, "Cannot move a " + g.state + " settlement group to " + state + ".");
            }
            if (!Json.b(Json.o(store.accounts.get(g.accountId), "settlement"), "allowManualSettlement", false)) {
                return error(401, "Manual settlement is not allowed for this merchant account.");
            }
            store.groupState(g, "PENDING_SETTLED");
            JsonObject answer = groupJson(g, true);
            // The batch closes right away; a follow-up fetch sees it SETTLED.
            store.finishSettlement(g);
            return ok(answer);
        }
        return error(404, "Not found.");
    }

    /** JSON-RPC 2.0; the SDK calls SettlementGroup.getAmountSummary with a settlementGroupId. */
    private StubServer.Reply rpc(StubServer.Call call, JsonObject account) {
        JsonObject body = call.jsonObject();
        JsonElement id = body.get("id");
        String method = Json.s(body, "method");
        if (!"SettlementGroup.getAmountSummary".equals(method)) {
            return StubServer.Reply.json(400, Json.obj("jsonrpc", "2.0", "id", id,
                    "error", Json.obj("code", -32601, "message", "Method not found.")));
        }
        String groupId = Json.s(Json.o(body, "params"), "settlementGroupId");
        Store.Group g = groupId == null ? null : store.groups.get(groupId);
        if (g == null || !g.accountId.equals(Json.s(account, "id"))) {
            return StubServer.Reply.json(404, Json.obj("jsonrpc", "2.0", "id", id,
                    "error", Json.obj("code", -32602, "message", "Settlement group not found.")));
        }
        Map<String, long[]> positive = new TreeMap<>();
        Map<String, long[]> negative = new TreeMap<>();
        Map<String, long[]> adjustments = new TreeMap<>();
        long[] tips = new long[2];
        long total = 0;
        for (String txnId : g.txnIds) {
            Store.Txn t = store.txns.get(txnId);
            if (!Store.counts(t)) {
                continue;
            }
            String brand = t.card == null ? "UNKNOWN" : Json.s(t.card, "brand");
            long[] slot = (t.amount < 0 ? negative : positive).computeIfAbsent(brand, k -> new long[2]);
            slot[0] += t.amount;
            slot[1]++;
            total += t.amount;
            if (t.tip != 0) {
                tips[0] += t.tip;
                tips[1]++;
            }
            JsonObject adjustment = Json.o(t.metadata, "automaticAdjustment");
            if (adjustment != null) {
                long[] a = adjustments.computeIfAbsent(String.valueOf(Json.s(adjustment, "name")), k -> new long[2]);
                a[0] += Json.l(adjustment, "amount", 0);
                a[1]++;
            }
        }
        JsonObject breakdown = Json.obj("positiveAmountTransactions", byBrand(positive), "negativeAmountTransactions", byBrand(negative),
                "tips", Json.arr(tips[1] == 0 ? List.of() : List.of(Json.obj("amount", tips[0], "count", tips[1], "network", "CREDIT"))),
                "automaticAdjustments", new JsonArray());
        for (Map.Entry<String, long[]> e : adjustments.entrySet()) {
            breakdown.getAsJsonArray("automaticAdjustments").add(Json.obj("amount", e.getValue()[0], "label", e.getKey(),
                    "count", e.getValue()[1], "network", "CREDIT"));
        }
        return ok(Json.obj("jsonrpc", "2.0", "id", id,
                "result", Json.obj("settlementGroupId", g.id, "amount", total, "amountBreakdown", breakdown)));
    }

    private static JsonArray byBrand(Map<String, long[]> sums) {
        JsonArray out = new JsonArray();
        for (Map.Entry<String, long[]> e : sums.entrySet()) {
            out.add(Json.obj("amount", e.getValue()[0], "brand", e.getKey(), "count", e.getValue()[1], "network", "CREDIT"));
        }
        return out;
    }

    // endregion

    // region merchant accounts, readers, tokens, verifications

    private StubServer.Reply merchantAccounts(StubServer.Call call, JsonObject account) {
        if (call.is("GET", 2)) {
            return ok(store.gatewayAccount(Json.s(account, "id")));
        }
        if (call.is("PUT", 2)) {
            JsonObject body = call.jsonObject();
            for (String key : new String[]{"status", "terminal", "name", "contactInformation", "address", "tippingMode"}) {
                if (body.has(key) && !body.get(key).isJsonNull()) {
                    account.add(key, body.get(key).deepCopy());
                }
            }
            return ok(store.gatewayAccount(Json.s(account, "id")));
        }
        return error(404, "Not found.");
    }

    private StubServer.Reply readers(StubServer.Call call) {
        if (call.is("POST", 1)) {
            JsonObject reader = call.jsonObject().deepCopy();
            String serial = Json.s(reader, "serialNumber");
            if (serial == null || serial.isBlank()) {
                return error(400, "Invalid request format.");
            }
            if (store.readers.containsKey(serial)) {
                return error(400, "A reader with this serial number already exists.");
            }
            store.readers.put(serial, reader);
            return StubServer.Reply.json(201, withLatestFirmware(reader));
        }
        if (call.is("GET", 2)) {
            JsonObject reader = store.readers.get(call.seg(1));
            return reader == null ? error(404, "Reader not found.") : ok(withLatestFirmware(reader));
        }
        return error(404, "Not found.");
    }

    /** The record as sent: with the newest firmware release of the reader's model, when there is one. */
    private JsonObject withLatestFirmware(JsonObject reader) {
        JsonObject out = reader.deepCopy();
        JsonObject latest = firmware.latest(String.valueOf(Json.s(reader, "readerType")));
        if (latest != null) {
            out.add("latestFirmware", latest);
        }
        return out;
    }

    private StubServer.Reply externalTokens(StubServer.Call call, JsonObject account) {
        if (call.is("POST", 1)) {
            JsonObject body = call.jsonObject();
            JsonObject cardRequest = Json.o(body, "card");
            if (cardRequest == null) {
                return error(400, "Card data is missing.");
            }
            JsonObject read = store.cards.read(cardRequest);
            if (Json.s(read, "error") != null) {
                return error(400, Json.s(read, "error"));
            }
            if (Cards.expired(read, Store.now())) {
                return error(400, "Expired card.");
            }
            store.storedCards.putIfAbsent(Json.s(read, "id"), read.deepCopy());
            String customerId = Json.s(body, "customerId");
            if (customerId != null) {
                store.saveCard(store.company(Json.s(account, "companyId")), customerId, Json.s(read, "id"));
            }
            JsonObject token = Json.obj("id", store.id("etk"), "state", "CREATED", "value", Json.s(read, "id"),
                    "card", Store.publicCard(read), "customerId", customerId,
                    "merchantAccount", Json.obj("id", Json.s(account, "id"), "baseV2Url", store.gatewayBase),
                    "createdAt", Json.iso(Store.now()));
            store.externalTokens.put(Json.s(token, "id"), token);
            return StubServer.Reply.json(201, token);
        }
        if (call.is("GET", 2)) {
            JsonObject token = store.externalTokens.get(call.seg(1));
            if (token == null || !Json.s(account, "id").equals(Json.s(Json.o(token, "merchantAccount"), "id"))) {
                return error(404, "Token not found.");
            }
            return ok(token);
        }
        return error(404, "Not found.");
    }

    /** Verified terminal software is a registry held by the gateway; anything not in it is UNTESTED. */
    private StubServer.Reply terminalVerifications(StubServer.Call call) {
        String name = call.q("filter[application[name]]");
        String version = call.q("filter[application[version]]");
        String manufacturer = call.q("filter[manufacturer]");
        String model = call.q("filter[model]");
        List<JsonObject> data = new ArrayList<>();
        for (JsonObject v : store.terminalVerifications) {
            if (same(v, "applicationName", name) && same(v, "applicationVersion", version)
                    && same(v, "manufacturer", manufacturer) && same(v, "model", model)) {
                data.add(Json.obj("status", Json.s(v, "status"), "poslinkSupported", Json.b(v, "poslinkSupported", false)));
            }
        }
        if (data.isEmpty()) {
            data.add(Json.obj("status", "UNTESTED", "poslinkSupported", false));
        }
        return ok(Json.obj("data", Json.arr(data)));
    }

    private static boolean same(JsonObject v, String key, String wanted) {
        return wanted == null || wanted.equals(Json.s(v, key));
    }

    // endregion

    // region client storage

    /**
     * The SDK's log upload: POST opens a session (or, with X-Close-Now, stores one blob at once),
     * PUT {id} adds content, DELETE {id} closes, GET lists the sessions. Paths may carry a
     * "sessions/" segment.
     */
    StubServer.Reply clientStorage(StubServer.Call call) {
        List<String> path = new ArrayList<>(call.path);
        if (!path.isEmpty() && path.get(0).equals("sessions")) {
            path.remove(0);
        }
        if (call.method.equals("GET") && path.isEmpty()) {
            return ok(Json.arr(store.storageSessions.values()));
        }
        if (call.method.equals("POST") && path.isEmpty()) {
            JsonObject session = call.jsonObject().deepCopy();
            if (Json.s(session, "clientId") == null || Json.s(session, "applicationName") == null) {
                return error(400, "clientId and applicationName are required.");
            }
            String id = store.id("css");
            session.addProperty("id", id);
            session.addProperty("openedAt", Json.iso(Store.now()));
            session.add("contents", new JsonArray());
            store.storageSessions.put(id, session);
            String closeNow = call.header("X-Close-Now");
            if ("true".equalsIgnoreCase(closeNow)) {
                String data = Json.s(session, "data");
                addContent(session, call.header("X-Data-Filename"), call.header("X-Data-Content-Type"), data == null ? 0 : data.length());
                session.remove("data");
                session.addProperty("closedAt", Json.iso(Store.now()));
            }
            return StubServer.Reply.json(201, Json.obj("id", id));
        }
        JsonObject session = path.size() == 1 ? store.storageSessions.get(path.get(0)) : null;
        if (session == null) {
            return error(404, "Session not found.");
        }
        if (session.has("closedAt")) {
            return error(400, "Session is closed.");
        }
        if (call.method.equals("PUT")) {
            String type = call.header("ClientStorageContent-Type") != null ? call.header("ClientStorageContent-Type") : call.header("Content-Type");
            String name = call.header("X-Filename");
            addContent(session, name, type, call.body.length);
            return ok(Json.obj("id", Json.s(session, "id"), "contents", session.get("contents")));
        }
        if (call.method.equals("DELETE")) {
            session.addProperty("closedAt", Json.iso(Store.now()));
            return ok(Json.obj("id", Json.s(session, "id"), "contents", session.get("contents")));
        }
        return error(404, "Not found.");
    }

    private static void addContent(JsonObject session, String name, String type, int bytes) {
        session.getAsJsonArray("contents").add(Json.obj("filename", name, "contentType", type, "bytes", bytes,
                "receivedAt", Json.iso(Store.now())));
    }

    // endregion
}
