/*
 * Keeps every record of the server in maps keyed by generated ids, which each API handler reads
 * and changes directly; the constructor seeds two companies, each with one account, a small
 * catalog and a user. Sessions come from newSession and lapse after TOKEN_LIFETIME, being dropped
 * on their next lookup. Cash sales and refunds enter the ledger through recordCash, card ones
 * through createCard and updateCard, and a repeated client UUID on the same account returns the
 * earlier entry. Card entries that are not declined join the account's open settlement group, and
 * tick closes groups whose 23:00 Eastern batch time has passed, moving open authorizations into
 * the account's next open group.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in part: the in-memory state of the local stand-in server (see StubServer) and the work
 * both APIs share: users, sessions, companies and their catalogs, merchant accounts, the one
 * transaction ledger (cash sales from the v4 API and card transactions from the gateway), refunds,
 * voids, captures, settlement groups (batches) and stored cards. Nothing is persisted.
 */
final class Store {
    static final String DEMO_EMAIL = "demo@merchant.example";
    static final String DEMO_PASSWORD = "demo1234";
    static final long TOKEN_LIFETIME = 30L * 24 * 3600 * 1000;
    static final ZoneId BATCH_ZONE = ZoneId.of("US/Eastern");
    static final int BATCH_HOUR = 23;

    /** A failure with an HTTP status; each API writes it in its own error shape. */
    static final class Problem extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;

        Problem(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    static final class Company {
        String id;
        JsonObject info;
        JsonObject settings;
        String apiKey;
        final List<String> accountIds = new ArrayList<>();
        final Map<String, JsonObject> items = new LinkedHashMap<>();
        final Map<String, JsonObject> categories = new LinkedHashMap<>();
        final Map<String, JsonObject> discounts = new LinkedHashMap<>();
        final Map<String, JsonObject> taxRates = new LinkedHashMap<>();
        final Map<String, JsonObject> modifierGroups = new LinkedHashMap<>();
        final Map<String, JsonObject> favoritesPages = new LinkedHashMap<>();
        final Map<String, JsonObject> customers = new LinkedHashMap<>();
        final Map<String, JsonObject> invoices = new LinkedHashMap<>();
        final Map<String, List<String>> customerCards = new LinkedHashMap<>();
        final List<JsonObject> sentReceipts = new ArrayList<>();
        final List<JsonObject> invoiceDeliveries = new ArrayList<>();
        final List<String> reservedInvoiceNumbers = new ArrayList<>();
        int nextInvoiceNumber = 1001;
    }

    /** One ledger entry; card entries are the gateway's transactions, cash entries exist only in the v4 API. */
    static final class Txn {
        String id;
        String companyId;
        String accountId;
        String payment;
        String type;
        String state;
        String groupId;
        String originalId;
        String authCode;
        String referenceId;
        String message;
        String settlementGroupId;
        String signatureUrl;
        String clientUuid;
        String userEmail;
        String customerId;
        String callbackUrl;
        long amount;
        long base;
        long tax;
        long tip;
        long surcharge;
        long createdAt;
        long transactedAt;
        int itemNumber;
        boolean takenOffline;
        boolean onFile;
        JsonObject metadata = new JsonObject();
        JsonObject card;
        JsonObject sdkData;
        JsonObject reader;
        final JsonArray updates = new JsonArray();
    }

    static final class Group {
        String id;
        String accountId;
        String state;
        int sequenceNumber;
        long createdAt;
        long expectedAt;
        Long actualAt;
        final JsonArray updates = new JsonArray();
        final List<String> txnIds = new ArrayList<>();
    }

    final String v4Base;
    final String gatewayBase;
    final Cards cards = new Cards();
    final SecureRandom random = new SecureRandom();
    final Map<String, Company> companies = new LinkedHashMap<>();
    final Map<String, JsonObject> users = new LinkedHashMap<>();
    final Map<String, JsonObject> sessions = new LinkedHashMap<>();
    final Map<String, JsonObject> accounts = new LinkedHashMap<>();
    final Map<String, Txn> txns = new LinkedHashMap<>();
    final Map<String, Group> groups = new LinkedHashMap<>();
    final Map<String, JsonObject> storedCards = new LinkedHashMap<>();
    final Map<String, JsonObject> externalTokens = new LinkedHashMap<>();
    final Map<String, JsonObject> readers = new LinkedHashMap<>();
    final Map<String, byte[]> signatures = new LinkedHashMap<>();
    final Map<String, byte[]> itemImages = new LinkedHashMap<>();
    final Map<String, JsonObject> storageSessions = new LinkedHashMap<>();
    final List<JsonObject> terminalVerifications = new ArrayList<>();
    private long transactionNumber = 10000000;
    private int demoCount;

    Store(String v4Base, String gatewayBase) {
        this.v4Base = v4Base;
        this.gatewayBase = gatewayBase;
        seedCompany("Demo Coffee Shop", DEMO_EMAIL, DEMO_PASSWORD, "Demo Merchant", "merchant_admin");
        seedCompany("Corner Bakery", "owner@bakery.example", "temp1234", "Bakery Owner", "merchant_admin");
        users.get("owner@bakery.example").addProperty("changePasswordAtLogin", true);
    }

    // region ids and time

    String id(String prefix) {
        byte[] b = new byte[8];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder(prefix).append('_');
        for (byte x : b) {
            sb.append(String.format("%02x", x & 0xFF));
        }
        return sb.toString();
    }

    String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    static long now() {
        return System.currentTimeMillis();
    }

    /** The next local batch time (23:00 US/Eastern) after the given moment. */
    static long nextBatchTime(long after) {
        ZonedDateTime t = ZonedDateTime.ofInstant(java.time.Instant.ofEpochMilli(after), BATCH_ZONE);
        ZonedDateTime batch = t.toLocalDate().atTime(BATCH_HOUR, 0).atZone(BATCH_ZONE);
        if (!batch.isAfter(t)) {
            batch = LocalDate.from(t).plusDays(1).atTime(BATCH_HOUR, 0).atZone(BATCH_ZONE);
        }
        return batch.toInstant().toEpochMilli();
    }

    // endregion

    // region seeding, users and sessions

    /** Makes a company with one merchant account, settings and a small catalog, plus its first user. */
    Company seedCompany(String name, String email, String password, String fullName, String role) {
        Company c = new Company();
        c.id = id("cmp");
        c.apiKey = id("sk");
        String resellerId = "rsl_local";
        c.info = Json.obj("id", c.id, "name", name, "phone", "555-0100", "closed", false,
                "features", Json.obj("register", true, "customers", true),
                "address", Json.obj("streetAddress", "1 Main Street", "city", "Springfield", "state", "VA", "zip", "22150"),
                "reseller", Json.obj("id", resellerId, "contactEmail", "support@reseller.example", "contactPhone", "555-0199",
                        "logoUrl", null, "name", "Local Reseller", "supportText", "Call us any time."));
        companies.put(c.id, c);

        JsonObject state = put(c.taxRates, "tax", Json.obj("name", "State Tax", "rate", 0.06f, "sequenceNumber", 1));
        put(c.taxRates, "tax", Json.obj("name", "City Tax", "rate", 0.015f, "sequenceNumber", 2));
        c.settings = Json.obj("automaticAdjustment", null, "signatureCode", 2, "collectTax", true, "promptForTip", true,
                "tipLevel1", 0.15f, "tipLevel2", 0.18f, "tipLevel3", 0.2f, "offlineModeActive", false,
                "offlineModeMaximumValue", 2500, "askToSaveCard", "never", "askToUseSavedCard", false, "receiptCount", 1,
                "receiptHeader", name, "receiptFooter", "Thank you!", "softwarePackage", "register",
                "softwarePackageDisplay", "Register", "printBatchReport", false, "quickItemTaxable", true,
                "quickItemTaxRates", Json.arr(List.of(Json.obj("id", Json.s(state, "id")))));

        JsonObject drinks = put(c.categories, "cat", Json.obj("name", "Drinks"));
        JsonObject food = put(c.categories, "cat", Json.obj("name", "Food"));
        JsonObject size = put(c.modifierGroups, "mgp", Json.obj("name", "Size", "shouldPrompt", true, "minimumRequired", 1,
                "maximumAllowed", 1, "modifiers", Json.arr(List.of(
                        Json.obj("id", id("mod"), "name", "Small", "position", 0, "price", 0),
                        Json.obj("id", id("mod"), "name", "Large", "position", 1, "price", 75)))));
        seedItem(c, "Coffee", "COF-1", 250, drinks, size, state);
        seedItem(c, "Tea", "TEA-1", 200, drinks, size, state);
        seedItem(c, "Bagel", "BAG-1", 300, food, null, state);
        seedItem(c, "Muffin", "MUF-1", 325, food, null, state);
        seedItem(c, "Sandwich", "SAN-1", 650, food, null, state).addProperty("taxableAssignment", "prompt_for_tax");
        put(c.discounts, "dsc", Json.obj("name", "Staff", "unit", "percent", "value", 10));
        put(c.discounts, "dsc", Json.obj("name", "Coupon", "unit", "cents", "value", 100));

        JsonObject account = Json.obj("id", id("acc"), "name", name + " (Test Processor)", "companyId", c.id,
                "mid", digits(12), "tid", digits(8), "status", "ACTIVE", "processor", "TEST_PROCESSOR",
                "tippingMode", "TIPS_DURING_TRANSACTION", "localBatchTime", "23:00:00", "batchTimeZone", "EASTERN",
                "settlement", Json.obj("allowManualSettlement", true, "scheme", "GATEWAY_AUTO"),
                "industry", "RETAIL", "createdAt", Json.iso(now()), "terminal", null,
                "address", Json.obj("streetAddress", "1 Main Street", "city", "Springfield", "state", "VA", "zip", "22150"),
                "contactInformation", Json.obj("name", fullName, "emailAddress", email, "phoneNumber", "555-0100"));
        accounts.put(Json.s(account, "id"), account);
        c.accountIds.add(Json.s(account, "id"));

        JsonObject user = Json.obj("id", id("usr"), "email", email, "password", password, "fullName", fullName,
                "role", role, "companyId", c.id, "changePasswordAtLogin", false);
        users.put(email.toLowerCase(Locale.ROOT), user);
        return c;
    }

    private JsonObject seedItem(Company c, String name, String sku, int price, JsonObject category, JsonObject group, JsonObject tax) {
        JsonObject item = Json.obj("name", name, "sku", sku, "price", price, "taxable", true, "status", "active",
                "onHandCount", 50, "trackInventory", true,
                "categories", Json.arr(List.of(Json.obj("id", Json.s(category, "id")))),
                "modifierGroups", Json.arr(group == null ? List.of() : List.of(Json.obj("id", Json.s(group, "id")))),
                "taxRates", Json.arr(List.of(Json.obj("id", Json.s(tax, "id")))));
        return put(c.items, "itm", completeItem(item));
    }

    /** Adds an id and updatedAt and stores the object under its id. */
    JsonObject put(Map<String, JsonObject> into, String prefix, JsonObject o) {
        if (Json.s(o, "id") == null) {
            o.addProperty("id", id(prefix));
        }
        o.addProperty("updatedAt", Json.iso(now()));
        into.put(Json.s(o, "id"), o);
        return o;
    }

    /** Fills the item fields the server computes: initials, image URL, tax assignment (a prompt_for_tax sent is kept) and empty links. */
    JsonObject completeItem(JsonObject item) {
        String name = Json.s(item, "name") == null ? "" : Json.s(item, "name").trim();
        String[] words = name.split("\\s+");
        String initials = words.length > 1 && !words[1].isEmpty()
                ? ("" + words[0].charAt(0) + words[1].charAt(0)).toUpperCase(Locale.ROOT)
                : name.length() > 1 ? name.substring(0, 1).toUpperCase(Locale.ROOT) + name.substring(1, 2) : name;
        item.addProperty("initials", initials);
        if (!item.has("status") || item.get("status").isJsonNull()) {
            item.addProperty("status", "active");
        }
        item.addProperty("status", Json.s(item, "status").toLowerCase(Locale.ROOT));
        boolean taxable = Json.b(item, "taxable", false);
        if (!"prompt_for_tax".equals(Json.s(item, "taxableAssignment"))) {
            item.addProperty("taxableAssignment", taxable ? "taxable" : "non_taxable");
        }
        for (String list : new String[]{"modifierGroups", "taxRates", "categories"}) {
            if (Json.a(item, list) == null) {
                item.add(list, new JsonArray());
            }
        }
        if (!item.has("onHandCount") || item.get("onHandCount").isJsonNull()) {
            item.addProperty("onHandCount", 0);
        }
        if (!item.has("trackInventory") || item.get("trackInventory").isJsonNull()) {
            item.addProperty("trackInventory", false);
        }
        if (!item.has("imageUrl")) {
            item.add("imageUrl", null);
        }
        return item;
    }

    JsonObject user(String email) {
        return email == null ? null : users.get(email.toLowerCase(Locale.ROOT));
    }

    JsonObject userById(String id) {
        for (JsonObject u : users.values()) {
            if (id.equals(Json.s(u, "id"))) {
                return u;
            }
        }
        return null;
    }

    JsonObject newSession(JsonObject user) {
        String token = id("tok").substring(4) + id("tok").substring(4);
        JsonObject session = Json.obj("token", token, "userId", Json.s(user, "id"), "companyId", Json.s(user, "companyId"),
                "expiresAt", now() + TOKEN_LIFETIME);
        sessions.put(token, session);
        return session;
    }

    /** The session for a token, or null when unknown or expired. */
    JsonObject session(String token) {
        JsonObject s = token == null ? null : sessions.get(token);
        if (s != null && Json.l(s, "expiresAt", 0) < now()) {
            sessions.remove(token);
            return null;
        }
        return s;
    }

    /** A new demo company with its own user and a one-time password (POST companies). */
    JsonObject createDemoUser() {
        demoCount++;
        String email = "demo+" + demoCount + "@merchant.example";
        String password = id("pw").substring(3);
        Company c = seedCompany("Demo Company " + demoCount, email, password, "Demo User " + demoCount, "demo");
        return Json.obj("user", Json.obj("email", email, "fullName", "Demo User " + demoCount, "temporaryPassword", password, "companyId", c.id));
    }

    // endregion

    // region merchant accounts

    Company company(String id) {
        return companies.get(id);
    }

    /** The account as the gateway describes it (the SDK's MerchantAccount keys); only its own company's key reaches it. */
    JsonObject gatewayAccount(String accountId) {
        JsonObject a = accounts.get(accountId);
        Company c = companies.get(Json.s(a, "companyId"));
        JsonObject out = a.deepCopy();
        out.remove("companyId");
        out.addProperty("merchantAccountId", accountId);
        out.addProperty("merchantId", Json.s(a, "mid"));
        out.addProperty("terminalId", Json.s(a, "tid"));
        out.addProperty("baseV1Url", gatewayBase);
        out.addProperty("baseV2Url", gatewayBase);
        out.addProperty("publicKey", cards.publicKey);
        out.addProperty("apiKey", c.apiKey);
        List<String> readers = List.of("A200", "B200", "B250", "B350", "PAX_A80", "PAX_A920", "PAX_A920_PRO", "PAX_ARIES6", "PAX_ARIES8");
        out.add("permissions", Json.obj("allowAuthorizationAndCapture", true, "isKeyedEntryEnabled", true,
                "dipEnabledReaders", Json.arr(readers), "quickChipEnabledReaders", Json.arr(readers),
                "isAvsEnabled", true, "allowDebit", false));
        return out;
    }

    /** The account for gateway headers: the API key must be the owning company's key. */
    JsonObject checkGatewayAccount(String apiKey, String accountId) {
        JsonObject a = accountId == null ? null : accounts.get(accountId);
        if (apiKey == null || apiKey.isEmpty()) {
            throw new Problem(401, "Missing API key.");
        }
        if (a == null) {
            for (Company c : companies.values()) {
                if (apiKey.equals(c.apiKey)) {
                    throw new Problem(404, "Merchant account not found.");
                }
            }
            throw new Problem(401, "Invalid API key.");
        }
        if (!apiKey.equals(companies.get(Json.s(a, "companyId")).apiKey)) {
            throw new Problem(401, "Invalid API key.");
        }
        return a;
    }

    // endregion

    // region ledger

    List<Txn> ledger(String companyId) {
        List<Txn> out = new ArrayList<>();
        for (Txn t : txns.values()) {
            if (t.companyId.equals(companyId)) {
                out.add(t);
            }
        }
        return out;
    }

    private Txn newTxn(JsonObject account, String payment, String type) {
        Txn t = new Txn();
        t.id = id("CARD".equals(payment) ? "txn" : "ss");
        t.companyId = Json.s(account, "companyId");
        t.accountId = Json.s(account, "id");
        t.payment = payment;
        t.type = type;
        t.createdAt = now();
        t.transactedAt = t.createdAt;
        return t;
    }

    private String nextTransactionNumber() {
        transactionNumber++;
        return transactionNumber + "-" + digits(4);
    }

    void setState(Txn t, String to) {
        t.updates.add(Json.obj("timestamp", Json.iso(now()), "state", to));
        t.state = to;
    }

    static boolean counts(Txn t) {
        return "APPROVED".equals(t.state) || "SETTLED".equals(t.state);
    }

    /** Reads tip, tax, customer, clientUuid and the rest of the sale from its metadata. */
    private void applyMetadata(Txn t, JsonObject metadata) {
        t.metadata = metadata == null ? new JsonObject() : metadata.deepCopy();
        JsonObject tip = Json.o(t.metadata, "tip");
        if (tip != null) {
            t.tip = Json.l(tip, "amount", 0);
        }
        long tax = 0;
        JsonArray items = Json.a(t.metadata, "items");
        if (items != null) {
            for (JsonElement item : items) {
                JsonArray taxes = Json.a(item, "taxes");
                if (taxes != null) {
                    for (JsonElement x : taxes) {
                        tax += Json.l(x, "amount", 0);
                    }
                }
            }
        }
        t.tax = tax;
        t.userEmail = Json.s(t.metadata, "userEmail");
        t.clientUuid = Json.s(t.metadata, "clientUuid");
        t.takenOffline = Json.b(t.metadata, "takenOffline", false);
        JsonObject customer = Json.o(t.metadata, "customer");
        t.customerId = customer == null ? null : Json.s(customer, "id");
        t.base = Math.abs(t.amount) - t.tip - t.tax;
    }

    /** Takes tracked items off the shelf for a sale. */
    private void takeStock(Txn t) {
        Company c = companies.get(t.companyId);
        JsonArray items = Json.a(t.metadata, "items");
        if (items == null) {
            return;
        }
        for (JsonElement line : items) {
            JsonObject item = Json.s(line, "id") == null ? null : c.items.get(Json.s(line, "id"));
            if (item != null && Json.b(item, "trackInventory", false)) {
                item.addProperty("onHandCount", Json.l(item, "onHandCount", 0) - Json.l(line, "quantity", 1));
                item.addProperty("updatedAt", Json.iso(now()));
            }
        }
    }

    Txn byClientUuid(String accountId, String uuid) {
        if (uuid == null || uuid.isEmpty() || "null".equals(uuid)) {
            return null;
        }
        for (Txn t : txns.values()) {
            if (t.accountId.equals(accountId) && uuid.equals(t.clientUuid)) {
                return t;
            }
        }
        return null;
    }

    long refunded(Txn original) {
        long sum = 0;
        for (Txn t : txns.values()) {
            if ("REFUND".equals(t.type) && original.id.equals(t.originalId) && counts(t)) {
                sum += Math.abs(t.amount);
            }
        }
        return sum;
    }

    /** POST transactions on the v4 API: a cash sale, or (negative amount) a cash refund of a sale's group. */
    Txn recordCash(Company c, JsonObject body) {
        JsonObject accountRef = Json.o(body, "merchantAccount");
        String accountId = accountRef == null ? null : Json.s(accountRef, "id");
        if (accountId == null || !c.accountIds.contains(accountId)) {
            throw new Problem(422, "Unknown merchant account.");
        }
        String paymentType = Json.s(body, "paymentType");
        if (paymentType != null && !"CASH".equalsIgnoreCase(paymentType)) {
            throw new Problem(422, "Only cash transactions can be recorded here.");
        }
        Long amount = Json.l(body, "amount");
        if (amount == null || amount == 0) {
            throw new Problem(422, "Amount must not be zero.");
        }
        JsonObject metadata = Json.o(body, "metadata");
        Txn existing = byClientUuid(accountId, metadata == null ? null : Json.s(metadata, "clientUuid"));
        if (existing != null) {
            return existing;
        }
        JsonObject account = accounts.get(accountId);
        if (amount < 0) {
            String group = metadata == null ? null : Json.s(metadata, "transactionNumber");
            Txn original = null;
            for (Txn t : txns.values()) {
                if (t.companyId.equals(c.id) && "CASH".equals(t.payment) && "SALE".equals(t.type) && group != null
                        && group.equals(t.groupId)) {
                    original = t;
                }
            }
            if (original == null) {
                throw new Problem(404, "Transaction not found.");
            }
            if (!counts(original)) {
                throw new Problem(422, "Only approved transactions can be refunded.");
            }
            long left = original.amount - refunded(original);
            if (-amount > left) {
                throw new Problem(422, "Refund amount exceeds the refundable balance of " + Json.money(left) + ".");
            }
            Txn t = newTxn(account, "CASH", "REFUND");
            t.amount = amount;
            applyMetadata(t, metadata);
            t.customerId = original.customerId;
            t.groupId = original.groupId;
            t.originalId = original.id;
            setState(t, "APPROVED");
            txns.put(t.id, t);
            return t;
        }
        Txn t = newTxn(account, "CASH", "SALE");
        t.amount = amount;
        applyMetadata(t, metadata);
        String number = Json.s(metadata, "transactionNumber");
        t.groupId = number == null || number.isEmpty() ? nextTransactionNumber() : number;
        setState(t, "APPROVED");
        txns.put(t.id, t);
        takeStock(t);
        return t;
    }

    /** Reads an SDK Amount, written as {"value": cents} or as a bare number. */
    static Long amount(JsonElement e) {
        if (e == null || e.isJsonNull()) {
            return null;
        }
        if (e.isJsonObject()) {
            return Json.l(e, "value");
        }
        try {
            return Math.round(e.getAsDouble());
        } catch (RuntimeException ex) {
            return null;
        }
    }

    /** Applies "amount", "amountBreakdown" and "tipAmount" of a gateway body to the entry. */
    private void applyAmounts(Txn t, JsonObject body) {
        JsonObject breakdown = Json.o(body, "amountBreakdown");
        if (breakdown != null) {
            Long base = amount(breakdown.get("base"));
            Long tip = amount(breakdown.get("tip"));
            Long tax = amount(breakdown.get("tax"));
            JsonObject surcharge = Json.o(breakdown, "surcharge");
            t.base = base == null ? 0 : base;
            t.tip = tip == null ? 0 : tip;
            t.tax = tax == null ? 0 : tax;
            Long surchargeAmount = surcharge == null ? null : amount(surcharge.get("amount"));
            t.surcharge = surchargeAmount == null ? 0 : surchargeAmount;
        }
        Long tipAmount = amount(body.get("tipAmount"));
        if (tipAmount != null) {
            t.tip = tipAmount;
        }
        Long total = amount(body.get("amount"));
        if (tipAmount != null || total == null) {
            total = t.base + t.tip + t.tax + t.surcharge;
        }
        t.amount = "REFUND".equals(t.type) ? -Math.abs(total) : Math.abs(total);
        if (breakdown == null) {
            t.base = Math.abs(t.amount) - t.tip - t.tax - t.surcharge;
        }
    }

    private void mergeMetadata(Txn t, JsonObject metadata) {
        if (metadata == null) {
            return;
        }
        JsonObject merged = t.metadata.deepCopy();
        Json.merge(merged, metadata);
        long base = t.base;
        long tip = t.tip;
        long tax = t.tax;
        applyMetadata(t, merged);
        t.base = base;
        t.tip = tip;
        t.tax = tax;
    }

    /** POST /transactions on the gateway: a card sale, an authorization, a refund or a reader-declined record. */
    Txn createCard(JsonObject account, JsonObject body) {
        String accountId = Json.s(account, "id");
        JsonObject sdkData = Json.o(body, "sdkData");
        Txn existing = byClientUuid(accountId, sdkData == null ? null : Json.s(sdkData, "clientUUID"));
        if (existing != null) {
            return existing;
        }
        String associated = Json.s(body, "associatedTransactionId");
        if (associated != null) {
            return refundCard(account, body, associated);
        }
        String requested = Json.s(body, "state");
        String type;
        if ("PENDING_APPROVED".equals(requested) || "APPROVED".equals(requested)) {
            type = "SALE";
        } else if ("PENDING_PRE_APPROVED".equals(requested) || "PRE_APPROVED".equals(requested)) {
            type = "AUTHORIZATION";
        } else if ("DECLINED".equals(requested) || "PENDING_DECLINED".equals(requested)) {
            type = "SALE";
        } else {
            throw new Problem(400, "Invalid transaction state.");
        }
        Txn t = newTxn(account, "CARD", type);
        t.sdkData = sdkData == null ? null : sdkData.deepCopy();
        t.reader = Json.o(body, "cardReader");
        t.callbackUrl = Json.s(body, "callbackUrl");
        Long total = amount(body.get("amount"));
        t.amount = total == null ? 0 : total;
        applyMetadata(t, Json.o(body, "metadata"));
        if (Json.o(body, "amountBreakdown") != null || total == null) {
            applyAmounts(t, body);
        }
        t.clientUuid = sdkData == null ? t.clientUuid : Json.s(sdkData, "clientUUID");
        if (t.amount <= 0) {
            throw new Problem(400, "Invalid amount.");
        }
        t.groupId = Json.s(t.metadata, "transactionNumber") == null ? nextTransactionNumber() : Json.s(t.metadata, "transactionNumber");
        String decline = null;
        JsonObject cardRequest = Json.o(body, "card");
        if (cardRequest == null) {
            decline = "Card data is missing.";
        } else if (Json.s(cardRequest, "data") == null && Json.s(cardRequest, "id") != null) {
            JsonObject stored = storedCards.get(Json.s(cardRequest, "id"));
            if (stored == null) {
                throw new Problem(400, "Card not found.");
            }
            t.card = publicCard(stored);
            t.card.remove("avsResponse");
            t.card.addProperty("entryMethod", "KEY_ENTERED");
            t.onFile = true;
        } else {
            JsonObject read = cards.read(cardRequest);
            decline = Json.s(read, "error");
            read.remove("error");
            if (decline == null) {
                storedCards.putIfAbsent(Json.s(read, "id"), read.deepCopy());
            }
            t.card = publicCard(read);
        }
        if (decline == null && ("DECLINED".equals(requested) || "PENDING_DECLINED".equals(requested))) {
            decline = Json.s(body, "message") == null ? "Declined by the card." : Json.s(body, "message");
        }
        if (decline == null && Cards.expired(t.card, now())) {
            decline = "Expired card.";
        }
        txns.put(t.id, t);
        if (decline != null) {
            t.message = decline;
            setState(t, "DECLINED");
            return t;
        }
        t.authCode = digits(6);
        t.referenceId = digits(12);
        setState(t, "SALE".equals(type) ? "APPROVED" : "PRE_APPROVED");
        assign(t);
        if ("SALE".equals(type)) {
            takeStock(t);
        }
        JsonObject customer = Json.o(t.metadata, "customer");
        if (customer != null && Json.b(customer, "saveCard", false) && t.customerId != null) {
            saveCard(companies.get(t.companyId), t.customerId, Json.s(t.card, "id"));
        }
        return t;
    }

    void saveCard(Company c, String customerId, String cardId) {
        if (!c.customers.containsKey(customerId) || cardId == null) {
            return;
        }
        List<String> list = c.customerCards.computeIfAbsent(customerId, k -> new ArrayList<>());
        if (!list.contains(cardId)) {
            list.add(cardId);
        }
    }

    /** A stored card without the number. */
    static JsonObject publicCard(JsonObject card) {
        JsonObject out = card.deepCopy();
        out.remove("number");
        out.remove("cvvProvided");
        return out;
    }

    private Txn refundCard(JsonObject account, JsonObject body, String originalId) {
        Txn original = txns.get(originalId);
        if (original == null || !original.accountId.equals(Json.s(account, "id")) || !"CARD".equals(original.payment)) {
            throw new Problem(404, "Transaction not found.");
        }
        if (!"SALE".equals(original.type) || !counts(original)) {
            throw new Problem(400, "Only approved sales can be refunded.");
        }
        Long requested = amount(body.get("amount"));
        long amount = requested == null ? original.amount - refunded(original) : Math.abs(requested);
        long left = original.amount - refunded(original);
        if (amount <= 0) {
            throw new Problem(400, "Invalid amount.");
        }
        if (amount > left) {
            throw new Problem(400, "Refund amount exceeds the refundable balance of " + Json.money(left) + ".");
        }
        Txn t = newTxn(account, "CARD", "REFUND");
        t.amount = -amount;
        applyMetadata(t, Json.o(body, "metadata"));
        t.base = amount;
        t.tip = 0;
        t.tax = 0;
        t.sdkData = Json.o(body, "sdkData");
        t.clientUuid = t.sdkData == null ? t.clientUuid : Json.s(t.sdkData, "clientUUID");
        t.callbackUrl = Json.s(body, "callbackUrl");
        t.card = original.card == null ? null : original.card.deepCopy();
        t.customerId = original.customerId;
        t.groupId = original.groupId;
        t.originalId = original.id;
        t.authCode = digits(6);
        t.referenceId = digits(12);
        setState(t, "APPROVED");
        txns.put(t.id, t);
        assign(t);
        return t;
    }

    /** PUT /transactions/{id} on the gateway: void, capture, tip adjustment or metadata update. */
    Txn updateCard(Txn t, JsonObject body) {
        String requested = Json.s(body, "state");
        if ("PENDING_VOID".equals(requested) || "VOIDED".equals(requested)) {
            if ("VOIDED".equals(t.state)) {
                return t;
            }
            if ("SETTLED".equals(t.state)) {
                throw new Problem(400, "Settled transactions cannot be voided; refund them instead.");
            }
            if (!"APPROVED".equals(t.state) && !"PRE_APPROVED".equals(t.state)) {
                throw new Problem(400, "This transaction cannot be voided.");
            }
            if (!"REFUND".equals(t.type) && refunded(t) > 0) {
                throw new Problem(400, "Transactions with refunds cannot be voided.");
            }
            mergeMetadata(t, Json.o(body, "metadata"));
            setState(t, "VOIDED");
            return t;
        }
        if ("SETTLED".equals(t.state) || "VOIDED".equals(t.state) || "DECLINED".equals(t.state)) {
            throw new Problem(400, "This transaction can no longer be changed.");
        }
        if ("PENDING_APPROVED".equals(requested) || "APPROVED".equals(requested)) {
            if ("PRE_APPROVED".equals(t.state)) {
                mergeMetadata(t, Json.o(body, "metadata"));
                applyAmounts(t, body);
                if (t.amount <= 0) {
                    throw new Problem(400, "Invalid amount.");
                }
                t.type = "SALE";
                t.transactedAt = now();
                setState(t, "APPROVED");
                takeStock(t);
                return t;
            }
        } else if (requested != null) {
            throw new Problem(400, "Invalid transaction state.");
        }
        mergeMetadata(t, Json.o(body, "metadata"));
        if (body.has("amountBreakdown") || body.has("tipAmount") || body.has("amount")) {
            if (refunded(t) > 0) {
                throw new Problem(400, "Transactions with refunds cannot be adjusted.");
            }
            applyAmounts(t, body);
            t.updates.add(Json.obj("timestamp", Json.iso(now()), "amount", t.amount));
        }
        return t;
    }

    // endregion

    // region settlement groups

    Group openGroup(String accountId) {
        int count = 0;
        for (Group g : groups.values()) {
            if (g.accountId.equals(accountId)) {
                count++;
                if ("OPEN".equals(g.state)) {
                    return g;
                }
            }
        }
        Group g = new Group();
        g.id = id("sg");
        g.accountId = accountId;
        g.state = "OPEN";
        g.sequenceNumber = count + 1;
        g.createdAt = now();
        g.expectedAt = nextBatchTime(g.createdAt);
        g.updates.add(Json.obj("timestamp", Json.iso(g.createdAt), "state", Json.obj("from", null, "to", "OPEN")));
        groups.put(g.id, g);
        return g;
    }

    void assign(Txn t) {
        Group g = openGroup(t.accountId);
        g.txnIds.add(t.id);
        t.settlementGroupId = g.id;
        t.itemNumber = g.txnIds.size();
    }

    void groupState(Group g, String to) {
        g.updates.add(Json.obj("timestamp", Json.iso(now()), "state", Json.obj("from", g.state, "to", to)));
        g.state = to;
    }

    /** Closes the batch: approved entries settle, open authorizations move to the next open group. */
    void finishSettlement(Group g) {
        List<Txn> carry = new ArrayList<>();
        for (String id : g.txnIds) {
            Txn t = txns.get(id);
            if ("APPROVED".equals(t.state)) {
                setState(t, "SETTLED");
            } else if ("PRE_APPROVED".equals(t.state)) {
                carry.add(t);
            }
        }
        for (Txn t : carry) {
            g.txnIds.remove(t.id);
        }
        g.actualAt = now();
        groupState(g, "SETTLED");
        for (Txn t : carry) {
            assign(t);
        }
    }

    /** Settles every open group whose batch time has passed (the automatic batch close). */
    void tick() {
        long now = now();
        for (Group g : new ArrayList<>(groups.values())) {
            if ("OPEN".equals(g.state) && g.expectedAt <= now) {
                if (g.txnIds.isEmpty()) {
                    long next = nextBatchTime(now);
                    g.updates.add(Json.obj("timestamp", Json.iso(now), "expectedSettlementTime",
                            Json.obj("from", Json.iso(g.expectedAt), "to", Json.iso(next))));
                    g.expectedAt = next;
                } else {
                    groupState(g, "PENDING_SETTLED");
                    finishSettlement(g);
                }
            }
        }
    }

    // endregion
}
