package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in part: the app's own backend, the "v4 API" (see StubServer), served under /api/v4/.
 * Requests carry X-Authentication-Token from POST sessions; lists come as {count, data}; errors as
 * {"errors": ["message"]}. Money is in cents everywhere (the app reads its BigDecimal amounts
 * from cents); dates are ISO 8601.
 */
final class V4Api {
    private final Store store;

    V4Api(Store store) {
        this.store = store;
    }

    private static StubServer.Reply ok(JsonElement body) {
        return StubServer.Reply.json(200, body);
    }

    private static StubServer.Reply created(JsonElement body) {
        return StubServer.Reply.json(201, body);
    }

    private static JsonObject list(List<? extends JsonElement> data, int count) {
        return Json.obj("count", count, "data", Json.arr(data));
    }

    static StubServer.Reply error(int status, String message) {
        return StubServer.Reply.json(status, Json.obj("errors", Json.arr(List.of(message))));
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
            return ok(Json.obj("name", "v4 API stand-in"));
        }
        if (root.equals("sessions") && call.is("POST", 1)) {
            return createSession(call);
        }
        if (root.equals("companies") && call.is("POST", 1)) {
            return created(store.createDemoUser());
        }
        JsonObject session = store.session(call.header("X-Authentication-Token"));
        if (session == null) {
            return error(401, "Invalid or expired authentication token.");
        }
        Store.Company c = store.company(Json.s(session, "companyId"));
        switch (root) {
            case "session":
                return session(call, session);
            case "companies":
                return company(call, c);
            case "settings":
                return settings(call, c);
            case "password":
                return password(call, session);
            case "items":
                return items(call, c);
            case "categories":
                return simple(call, c, c.categories, "cat", "category");
            case "discounts":
                return simple(call, c, c.discounts, "dsc", "discount");
            case "favoritesPages":
                return simple(call, c, c.favoritesPages, "fav", "favoritesPage");
            case "itemModifierGroups":
                if (call.is("GET", 1)) {
                    return ok(limited(new ArrayList<>(c.modifierGroups.values()), call));
                }
                break;
            case "taxRates":
                return taxRates(call, c);
            case "customers":
                return customers(call, c);
            case "transactions":
                return transactions(call, c, session);
            case "receipts":
                return receipts(call, c);
            case "invoices":
                return invoices(call, c);
            case "stats":
                if (call.is("GET", 1)) {
                    return stats(call, c);
                }
                break;
            default:
                break;
        }
        return error(404, "Not found.");
    }

    // region sessions, company, settings, password

    private StubServer.Reply createSession(StubServer.Call call) {
        JsonObject user = Json.o(call.json(), "user");
        JsonObject stored = store.user(Json.s(user, "email"));
        if (stored == null || !Json.s(stored, "password").equals(Json.s(user, "password"))) {
            return error(401, "Invalid email or password.");
        }
        return created(sessionJson(store.newSession(stored)));
    }

    private JsonObject sessionJson(JsonObject session) {
        JsonObject user = store.userById(Json.s(session, "userId"));
        Store.Company c = store.company(Json.s(session, "companyId"));
        return Json.obj("id", Json.s(user, "id"), "email", Json.s(user, "email"), "role", Json.s(user, "role"),
                "company", Json.obj("id", c.id, "defaultMerchantId", c.accountIds.isEmpty() ? null : c.accountIds.get(0)),
                "reseller", Json.obj("id", Json.s(Json.o(c.info, "reseller"), "id")),
                "changePasswordAtLogin", Json.b(user, "changePasswordAtLogin", false),
                "apiKey", c.apiKey,
                "authenticationToken", Json.s(session, "token"),
                "authenticationTokenExpiresAt", Json.iso(Json.l(session, "expiresAt", 0)),
                "publicKey", store.cards.publicKey,
                "gatewayBaseUrl", store.gatewayBase,
                "callbackUrl", store.v4Base + "callbacks");
    }

    private StubServer.Reply session(StubServer.Call call, JsonObject session) {
        if (call.path.size() != 1) {
            return error(404, "Not found.");
        }
        switch (call.method) {
            case "GET":
                return ok(sessionJson(session));
            case "HEAD":
                return new StubServer.Reply(200, null, null);
            case "DELETE":
                store.sessions.remove(Json.s(session, "token"));
                return ok(Json.obj("id", Json.s(session, "userId"), "loggedOut", true));
            default:
                return error(405, "Method not allowed.");
        }
    }

    private StubServer.Reply company(StubServer.Call call, Store.Company c) {
        if (!call.is("GET", 2)) {
            return error(404, "Not found.");
        }
        if (!c.id.equals(call.seg(1))) {
            return error(404, "Company not found.");
        }
        List<String> expand = call.qs("expand");
        JsonObject out = Json.obj("id", c.id);
        Json.merge(out, c.info, "reseller");
        if (expand.contains("settings")) {
            out.add("settings", c.settings.deepCopy());
        }
        if (expand.contains("reseller")) {
            out.add("reseller", Json.o(c.info, "reseller").deepCopy());
        }
        if (expand.contains("merchantAccounts")) {
            List<JsonObject> accounts = new ArrayList<>();
            for (String id : c.accountIds) {
                accounts.add(store.gatewayAccount(id));
            }
            out.add("merchantAccounts", list(accounts, accounts.size()));
        }
        return ok(out);
    }

    private StubServer.Reply settings(StubServer.Call call, Store.Company c) {
        if (call.is("GET", 1)) {
            return ok(c.settings);
        }
        if (call.is("PUT", 1)) {
            JsonObject changes = Json.unwrap(call.json(), "settings");
            Json.merge(c.settings, changes, "softwarePackage");
            String pkg = Json.s(changes, "softwarePackage");
            if (pkg != null) {
                c.settings.addProperty("softwarePackage", pkg.toLowerCase(Locale.ROOT));
                c.settings.addProperty("softwarePackageDisplay", pkg.toLowerCase(Locale.ROOT).equals("register") ? "Register" : "Payments");
            }
            for (JsonElement rate : Json.a(c.settings, "quickItemTaxRates") == null ? new JsonArray() : Json.a(c.settings, "quickItemTaxRates")) {
                if (!c.taxRates.containsKey(Json.s(rate, "id"))) {
                    throw new Store.Problem(422, "Unknown tax rate " + Json.s(rate, "id") + ".");
                }
            }
            return ok(c.settings);
        }
        return error(404, "Not found.");
    }

    private StubServer.Reply password(StubServer.Call call, JsonObject session) {
        if (!call.is("PUT", 1)) {
            return error(404, "Not found.");
        }
        JsonObject user = Json.unwrap(call.json(), "user");
        String password = Json.s(user, "password");
        if (password == null || password.length() < 8) {
            return error(422, "Password is too short (minimum is 8 characters).");
        }
        if (!password.equals(Json.s(user, "passwordConfirmation"))) {
            return error(422, "Password confirmation doesn't match Password.");
        }
        JsonObject stored = store.userById(Json.s(session, "userId"));
        stored.addProperty("password", password);
        stored.addProperty("changePasswordAtLogin", false);
        return ok(sessionJson(session));
    }

    // endregion

    // region catalog

    private static JsonObject limited(List<JsonObject> all, StubServer.Call call) {
        String limit = call.q("limit");
        int n = limit == null ? all.size() : Math.min(all.size(), Integer.parseInt(limit));
        return list(all.subList(0, n), all.size());
    }

    private static String requireName(JsonObject o) {
        String name = Json.s(o, "name");
        if (name == null || name.isBlank()) {
            throw new Store.Problem(422, "Name can't be blank.");
        }
        return name.trim();
    }

    private JsonObject found(Map<String, JsonObject> in, String id, String what) {
        JsonObject o = in.get(id);
        if (o == null) {
            throw new Store.Problem(404, what + " not found.");
        }
        return o;
    }

    private void checkRefs(Store.Company c, JsonObject item) {
        String[][] refs = {{"categories", "category"}, {"taxRates", "tax rate"}, {"modifierGroups", "modifier group"}};
        for (String[] ref : refs) {
            JsonArray ids = Json.a(item, ref[0]);
            Map<String, JsonObject> target = ref[0].equals("categories") ? c.categories : ref[0].equals("taxRates") ? c.taxRates : c.modifierGroups;
            if (ids != null) {
                for (JsonElement e : ids) {
                    if (!target.containsKey(Json.s(e, "id"))) {
                        throw new Store.Problem(422, "Unknown " + ref[1] + " " + Json.s(e, "id") + ".");
                    }
                }
            }
        }
    }

    private StubServer.Reply items(StubServer.Call call, Store.Company c) {
        if (call.is("GET", 1)) {
            return ok(limited(new ArrayList<>(c.items.values()), call));
        }
        if (call.is("POST", 1)) {
            JsonObject fields = Json.unwrap(call.json(), "item");
            JsonObject item = fields.deepCopy();
            item.remove("id");
            item.addProperty("name", requireName(fields));
            if (Json.l(item, "price", 0) < 0) {
                return error(422, "Price must be greater than or equal to 0.");
            }
            checkRefs(c, item);
            if (Json.b(item, "taxable", false) && Json.a(item, "taxRates") == null) {
                List<JsonObject> rates = new ArrayList<>();
                for (String id : c.taxRates.keySet()) {
                    rates.add(Json.obj("id", id));
                }
                item.add("taxRates", Json.arr(rates));
            }
            return created(store.put(c.items, "itm", store.completeItem(item)));
        }
        JsonObject item = found(c.items, call.seg(1), "Item");
        if (call.is("PUT", 2)) {
            JsonObject fields = Json.unwrap(call.json(), "item");
            requireName(fields);
            checkRefs(c, fields);
            Json.merge(item, fields, "id", "imageUrl", "updatedAt");
            store.completeItem(item);
            item.addProperty("updatedAt", Json.iso(Store.now()));
            return ok(item);
        }
        if (call.is("DELETE", 2)) {
            c.items.remove(Json.s(item, "id"));
            store.itemImages.remove(Json.s(item, "id"));
            item.addProperty("status", "removed");
            return ok(item);
        }
        if (call.is("PUT", 3) && "image".equals(call.seg(2))) {
            if (call.body.length == 0) {
                return error(422, "Image can't be empty.");
            }
            store.itemImages.put(Json.s(item, "id"), call.body);
            long now = Store.now();
            item.addProperty("imageUrl", store.v4Base + "items/" + Json.s(item, "id") + "/image?v=" + now);
            item.addProperty("updatedAt", Json.iso(now));
            return ok(item);
        }
        if (call.is("GET", 3) && "image".equals(call.seg(2))) {
            byte[] image = store.itemImages.get(Json.s(item, "id"));
            if (image == null) {
                return error(404, "Image not found.");
            }
            boolean png = image.length > 4 && image[1] == 'P' && image[2] == 'N' && image[3] == 'G';
            return new StubServer.Reply(200, png ? "image/png" : "image/jpeg", image);
        }
        return error(404, "Not found.");
    }

    /** Categories, discounts and favorites pages: list, create, update and delete of what the app sends. */
    private StubServer.Reply simple(StubServer.Call call, Store.Company c, Map<String, JsonObject> all, String prefix, String wrapper) {
        if (call.is("GET", 1)) {
            List<JsonObject> values = new ArrayList<>(all.values());
            if (prefix.equals("fav")) {
                values.sort(Comparator.comparingLong(o -> Json.l(o, "position", 0)));
            }
            return ok(limited(values, call));
        }
        if (call.is("POST", 1)) {
            JsonObject fields = Json.unwrap(call.json(), wrapper).deepCopy();
            fields.remove("id");
            fields.addProperty("name", requireName(fields));
            validate(prefix, fields);
            if (prefix.equals("fav") && Json.l(fields, "position") == null) {
                fields.addProperty("position", all.size());
            }
            return created(store.put(all, prefix, fields));
        }
        JsonObject o = found(all, call.seg(1), wrapper.substring(0, 1).toUpperCase(Locale.ROOT) + wrapper.substring(1));
        if (call.is("PUT", 2)) {
            JsonObject fields = Json.unwrap(call.json(), wrapper);
            requireName(fields);
            validate(prefix, fields);
            Json.merge(o, fields, "id", "updatedAt");
            o.addProperty("updatedAt", Json.iso(Store.now()));
            return ok(o);
        }
        if (call.is("DELETE", 2)) {
            all.remove(Json.s(o, "id"));
            if (prefix.equals("cat")) {
                for (JsonObject item : c.items.values()) {
                    removeRef(item, "categories", Json.s(o, "id"));
                }
            }
            return ok(o);
        }
        return error(404, "Not found.");
    }

    private static void validate(String prefix, JsonObject fields) {
        if (!prefix.equals("dsc")) {
            return;
        }
        String unit = Json.s(fields, "unit");
        long value = Json.l(fields, "value", -1);
        if (!"cents".equals(unit) && !"percent".equals(unit)) {
            throw new Store.Problem(422, "Unit must be cents or percent.");
        }
        if (value < 0 || ("percent".equals(unit) && value > 100)) {
            throw new Store.Problem(422, "Value is out of range.");
        }
    }

    private static void removeRef(JsonObject owner, String key, String id) {
        JsonArray refs = Json.a(owner, key);
        if (refs == null) {
            return;
        }
        JsonArray kept = new JsonArray();
        for (JsonElement e : refs) {
            if (!id.equals(Json.s(e, "id"))) {
                kept.add(e);
            }
        }
        owner.add(key, kept);
    }

    private StubServer.Reply taxRates(StubServer.Call call, Store.Company c) {
        List<JsonObject> sorted = new ArrayList<>(c.taxRates.values());
        sorted.sort(Comparator.comparingLong(o -> Json.l(o, "sequenceNumber", 0)));
        if (call.is("GET", 1)) {
            return ok(limited(sorted, call));
        }
        if (call.is("POST", 1)) {
            JsonObject fields = Json.unwrap(call.json(), "taxRate");
            long next = sorted.isEmpty() ? 1 : Json.l(sorted.get(sorted.size() - 1), "sequenceNumber", 0) + 1;
            JsonObject rate = Json.obj("name", requireName(fields), "rate", rate(fields), "sequenceNumber", next);
            return created(store.put(c.taxRates, "tax", rate));
        }
        if (call.is("PUT", 1)) {
            JsonArray changes = Json.a(call.json(), "taxRates");
            if (changes == null) {
                return error(422, "taxRates can't be empty.");
            }
            for (JsonElement e : changes) {
                found(c.taxRates, Json.s(e, "id"), "Tax rate");
                requireName(e.getAsJsonObject());
                rate(e.getAsJsonObject());
            }
            for (JsonElement e : changes) {
                updateRate(c.taxRates.get(Json.s(e, "id")), e.getAsJsonObject());
            }
            sorted = new ArrayList<>(c.taxRates.values());
            sorted.sort(Comparator.comparingLong(o -> Json.l(o, "sequenceNumber", 0)));
            return ok(list(sorted, sorted.size()));
        }
        JsonObject rate = found(c.taxRates, call.seg(1), "Tax rate");
        if (call.is("PUT", 2)) {
            JsonObject fields = Json.unwrap(call.json(), "taxRate");
            requireName(fields);
            rate(fields);
            updateRate(rate, fields);
            return ok(rate);
        }
        if (call.is("DELETE", 2)) {
            c.taxRates.remove(Json.s(rate, "id"));
            for (JsonObject item : c.items.values()) {
                removeRef(item, "taxRates", Json.s(rate, "id"));
            }
            removeRef(c.settings, "quickItemTaxRates", Json.s(rate, "id"));
            return ok(rate);
        }
        return error(404, "Not found.");
    }

    private static double rate(JsonObject fields) {
        Double rate = Json.d(fields, "rate");
        if (rate == null || rate < 0 || rate > 1) {
            throw new Store.Problem(422, "Rate must be between 0 and 1.");
        }
        return rate;
    }

    private static void updateRate(JsonObject rate, JsonObject fields) {
        rate.addProperty("name", requireName(fields));
        rate.addProperty("rate", (float) rate(fields));
        if (Json.l(fields, "sequenceNumber") != null) {
            rate.addProperty("sequenceNumber", Json.l(fields, "sequenceNumber"));
        }
        rate.addProperty("updatedAt", Json.iso(Store.now()));
    }

    // endregion

    // region customers

    private JsonObject customerJson(Store.Company c, JsonObject customer, boolean withCards) {
        JsonObject out = customer.deepCopy();
        if (withCards) {
            List<JsonObject> cards = new ArrayList<>();
            for (String id : c.customerCards.getOrDefault(Json.s(customer, "id"), List.of())) {
                JsonObject card = store.storedCards.get(id);
                if (card != null) {
                    JsonObject pub = Store.publicCard(card);
                    cards.add(Json.obj("id", id, "brand", Json.s(pub, "brand"), "last4", Json.s(pub, "last4"),
                            "expirationMonth", Json.s(pub, "expirationMonth"), "expirationYear", Json.s(pub, "expirationYear"),
                            "cardholderName", Json.s(pub, "cardholderName")));
                }
            }
            out.add("cards", Json.arr(cards));
        }
        return out;
    }

    private StubServer.Reply customers(StubServer.Call call, Store.Company c) {
        boolean cards = call.qs("expand").contains("cards");
        if (call.is("GET", 1)) {
            String name = call.q("name");
            List<JsonObject> matching = new ArrayList<>();
            for (JsonObject customer : c.customers.values()) {
                if (name == null || name.isBlank() || contains(customer, name, "name", "email", "phone")) {
                    matching.add(customer);
                }
            }
            String sortBy = call.q("sortBy") == null ? "name" : call.q("sortBy");
            Comparator<JsonObject> order = Comparator.comparing(o -> String.valueOf(Json.s(o, sortBy)).toLowerCase(Locale.ROOT));
            matching.sort("desc".equalsIgnoreCase(call.q("sortDirection")) ? order.reversed() : order);
            List<JsonObject> page = page(matching, call.q("page"), call.q("per_page"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject customer : page) {
                out.add(customerJson(c, customer, cards));
            }
            return ok(list(out, matching.size()));
        }
        if (call.is("POST", 1)) {
            JsonObject fields = Json.unwrap(call.json(), "customer").deepCopy();
            fields.remove("id");
            fields.remove("cards");
            fields.addProperty("name", requireName(fields));
            fields.addProperty("createdAt", Json.iso(Store.now()));
            return created(customerJson(c, store.put(c.customers, "cus", fields), false));
        }
        JsonObject customer = found(c.customers, call.seg(1), "Customer");
        if (call.is("GET", 2)) {
            return ok(customerJson(c, customer, cards));
        }
        if (call.is("PUT", 2)) {
            JsonObject fields = Json.unwrap(call.json(), "customer");
            requireName(fields);
            Json.merge(customer, fields, "id", "cards", "createdAt", "updatedAt");
            customer.addProperty("updatedAt", Json.iso(Store.now()));
            return ok(customerJson(c, customer, false));
        }
        if (call.is("DELETE", 2)) {
            c.customers.remove(Json.s(customer, "id"));
            c.customerCards.remove(Json.s(customer, "id"));
            return ok(customer);
        }
        return error(404, "Not found.");
    }

    private static boolean contains(JsonObject o, String needle, String... keys) {
        String n = needle.toLowerCase(Locale.ROOT);
        for (String k : keys) {
            String v = Json.s(o, k);
            if (v != null && v.toLowerCase(Locale.ROOT).contains(n)) {
                return true;
            }
        }
        return false;
    }

    /** 1-based page of per_page entries; without per_page, everything. */
    private static <T> List<T> page(List<T> all, String page, String perPage) {
        if (perPage == null) {
            return all;
        }
        int size = Math.max(1, Integer.parseInt(perPage));
        int p = page == null ? 1 : Math.max(1, Integer.parseInt(page));
        int from = Math.min(all.size(), (p - 1) * size);
        return all.subList(from, Math.min(all.size(), from + size));
    }

    // endregion

    // region transactions, receipts, stats

    private static final Map<String, String> ENTRY_METHODS = Map.of("KEY_ENTERED", "keyed", "MAGNETIC_STRIPE_READ", "swiped",
            "MAGNETIC_STRIPE_READ_FALLBACK", "swiped", "CHIP_READ", "dipped", "CONTACTLESS_READ", "tapped", "QUICK_CHIP_READ", "qc_dipped");

    private static String result(Store.Txn t) {
        switch (t.state) {
            case "APPROVED":
            case "SETTLED":
                return "approved";
            case "PRE_APPROVED":
                return "pre_approved";
            case "VOIDED":
                return "voided";
            case "DECLINED":
                return "declined";
            default:
                return "unknown";
        }
    }

    /** A ledger entry as the app's Transaction (and Authorization) model. */
    JsonObject txnJson(Store.Txn t, boolean expand) {
        JsonObject account = store.accounts.get(t.accountId);
        JsonObject m = t.metadata;
        JsonObject card = null;
        if (t.card != null) {
            card = Json.obj("brand", Json.s(t.card, "brand"), "expirationMonth", Json.s(t.card, "expirationMonth"),
                    "expirationYear", Json.s(t.card, "expirationYear"), "last4", Json.s(t.card, "last4"),
                    "cardholderName", Json.s(t.card, "cardholderName") == null ? "" : Json.s(t.card, "cardholderName"));
        }
        JsonArray taxes = new JsonArray();
        for (JsonElement item : Json.a(m, "items") == null ? new JsonArray() : Json.a(m, "items")) {
            for (JsonElement x : Json.a(item, "taxes") == null ? new JsonArray() : Json.a(item, "taxes")) {
                taxes.add(x);
            }
        }
        Double rate = null;
        String taxName = null;
        for (JsonElement x : taxes) {
            if (taxName == null || taxName.equals(Json.s(x, "name"))) {
                taxName = Json.s(x, "name");
                rate = Json.d(x, "rate");
            } else {
                taxName = "Tax";
                rate = null;
                break;
            }
        }
        JsonArray items = new JsonArray();
        JsonArray discounts = new JsonArray();
        if (expand) {
            for (JsonElement line : Json.a(m, "items") == null ? new JsonArray() : Json.a(m, "items")) {
                JsonArray groups = new JsonArray();
                for (JsonElement g : Json.a(line, "modifierGroups") == null ? new JsonArray() : Json.a(line, "modifierGroups")) {
                    JsonArray mods = new JsonArray();
                    for (JsonElement mod : Json.a(g, "modifiers") == null ? new JsonArray() : Json.a(g, "modifiers")) {
                        mods.add(Json.obj("name", Json.s(mod, "name"), "price", Json.l(mod, "price", 0)));
                    }
                    groups.add(Json.obj("name", Json.s(g, "name"), "modifiers", mods));
                }
                items.add(Json.obj("sku", Json.s(line, "sku"), "name", Json.s(line, "name"), "price", Json.l(line, "price", 0),
                        "quantity", Json.l(line, "quantity", 1), "discounts", discountsJson(Json.a(line, "discounts")), "modifierGroups", groups));
            }
            discounts = discountsJson(Json.a(m, "discounts"));
        }
        return Json.obj("amount", t.amount, "authCode", t.authCode,
                "automaticAdjustment", Json.o(m, "automaticAdjustment"),
                "avsResult", t.card == null || Json.o(t.card, "avsResponse") == null ? null : Json.s(Json.o(t.card, "avsResponse"), "zipResult"),
                "card", card, "clientUuid", t.clientUuid, "createdAt", Json.iso(t.createdAt),
                "customer", t.customerId == null ? null : Json.obj("id", t.customerId),
                "declineMessage", "DECLINED".equals(t.state) ? t.message : null,
                "discounts", discounts,
                "transactionMethod", t.card == null ? null : t.onFile ? "on file" : ENTRY_METHODS.getOrDefault(Json.s(t.card, "entryMethod"), "unknown"),
                "gatewayId", "CARD".equals(t.payment) ? t.id : null, "groupId", t.groupId, "id", t.id,
                "takenOffline", t.takenOffline, "items", items,
                "merchantAccount", Json.obj("id", t.accountId, "name", Json.s(account, "name")),
                "merchantReference", Json.s(m, "merchantReference"),
                "paymentType", t.payment.toLowerCase(Locale.ROOT), "result", result(t), "signatureUrl", t.signatureUrl,
                "tax", Json.obj("amount", "REFUND".equals(t.type) ? -t.tax : t.tax, "rate", rate, "name", taxName),
                "tip", Json.obj("amount", "REFUND".equals(t.type) ? -t.tip : t.tip),
                "transactionType", t.type.toLowerCase(Locale.ROOT), "userEmail", t.userEmail);
    }

    private static JsonArray discountsJson(JsonArray sent) {
        JsonArray out = new JsonArray();
        for (JsonElement d : sent == null ? new JsonArray() : sent) {
            out.add(Json.obj("name", Json.s(d, "name"), "unit", Json.s(d, "unit"), "percent", Json.l(d, "percent"),
                    "amount", Json.l(d, "amount", 0)));
        }
        return out;
    }

    private StubServer.Reply transactions(StubServer.Call call, Store.Company c, JsonObject session) {
        if (call.is("GET", 1)) {
            return ok(listTransactions(call, c));
        }
        if (call.is("POST", 1)) {
            JsonObject body = call.jsonObject();
            Store.Txn t = store.recordCash(c, body);
            if (t.userEmail == null) {
                t.userEmail = Json.s(store.userById(Json.s(session, "userId")), "email");
            }
            return created(txnJson(t, true));
        }
        if (call.is("GET", 2)) {
            Store.Txn t = store.txns.get(call.seg(1));
            if (t == null || !t.companyId.equals(c.id)) {
                return error(404, "Transaction not found.");
            }
            return ok(txnJson(t, true));
        }
        return error(404, "Not found.");
    }

    private JsonObject listTransactions(StubServer.Call call, Store.Company c) {
        String accountId = call.q("merchantAccountId");
        boolean authorizations = "true".equalsIgnoreCase(call.q("authorizations"));
        Long start = Json.date(call.q("filter[startDate]"));
        String search = call.q("filter[search]");
        List<Store.Txn> matching = new ArrayList<>();
        for (Store.Txn t : store.ledger(c.id)) {
            boolean openAuth = "AUTHORIZATION".equals(t.type) && "PRE_APPROVED".equals(t.state);
            if ((accountId != null && !accountId.equals(t.accountId)) || openAuth != authorizations
                    || (start != null && t.createdAt < start) || (search != null && !search.isBlank() && !matches(t, search))) {
                continue;
            }
            matching.add(t);
        }
        Comparator<Store.Txn> order = "amount".equals(call.q("sortBy"))
                ? Comparator.comparingLong((Store.Txn t) -> t.amount).thenComparingLong(t -> t.createdAt)
                : Comparator.comparingLong((Store.Txn t) -> t.createdAt);
        // The stable sort keeps a tie in creation order; reversed, newest first.
        matching.sort(order);
        if (!"asc".equalsIgnoreCase(call.q("sortDirection"))) {
            Collections.reverse(matching);
        }
        int from = 0;
        String after = call.q("after");
        if (after != null && !after.isEmpty()) {
            for (int i = 0; i < matching.size(); i++) {
                if (matching.get(i).id.equals(after)) {
                    from = i + 1;
                }
            }
        }
        int limit = call.q("limit") == null ? 20 : Integer.parseInt(call.q("limit"));
        boolean expand = call.qs("expand").contains("items") || call.qs("expand").contains("discounts");
        List<JsonObject> data = new ArrayList<>();
        for (Store.Txn t : matching.subList(Math.min(from, matching.size()), Math.min(matching.size(), from + limit))) {
            data.add(txnJson(t, expand));
        }
        return list(data, matching.size());
    }

    private static boolean matches(Store.Txn t, String search) {
        String n = search.toLowerCase(Locale.ROOT).trim();
        List<String> fields = new ArrayList<>(List.of(t.id, String.valueOf(t.groupId), String.valueOf(t.userEmail),
                Json.money(t.amount), String.valueOf(Math.abs(t.amount))));
        if (t.card != null) {
            fields.add(String.valueOf(Json.s(t.card, "last4")));
            fields.add(String.valueOf(Json.s(t.card, "cardholderName")));
            fields.add(String.valueOf(Json.s(t.card, "brand")));
        }
        for (JsonElement item : Json.a(t.metadata, "items") == null ? new JsonArray() : Json.a(t.metadata, "items")) {
            fields.add(String.valueOf(Json.s(item, "name")));
        }
        for (String f : fields) {
            if (f.toLowerCase(Locale.ROOT).contains(n)) {
                return true;
            }
        }
        return false;
    }

    /** The receipt of a ledger entry, with the amounts as receipt text. */
    private JsonObject receiptJson(Store.Company c, Store.Txn t) {
        JsonObject account = store.accounts.get(t.accountId);
        long sign = "REFUND".equals(t.type) ? -1 : 1;
        JsonArray items = new JsonArray();
        long subtotal = 0;
        JsonArray lines = Json.a(t.metadata, "items");
        for (JsonElement line : lines == null ? new JsonArray() : lines) {
            long quantity = Json.l(line, "quantity", 1);
            long each = Json.l(line, "price", 0);
            JsonArray groups = new JsonArray();
            for (JsonElement g : Json.a(line, "modifierGroups") == null ? new JsonArray() : Json.a(line, "modifierGroups")) {
                JsonArray mods = new JsonArray();
                for (JsonElement mod : Json.a(g, "modifiers") == null ? new JsonArray() : Json.a(g, "modifiers")) {
                    each += Json.l(mod, "price", 0);
                    mods.add(Json.obj("name", Json.s(mod, "name"), "price", Json.l(mod, "price", 0)));
                }
                groups.add(Json.obj("name", Json.s(g, "name"), "modifiers", mods));
            }
            subtotal += each * quantity;
            items.add(Json.obj("name", Json.s(line, "name"), "quantity", quantity, "total", Json.money(sign * each * quantity),
                    "discounts", receiptDiscounts(Json.a(line, "discounts"), sign), "modifierGroups", groups));
        }
        JsonObject adjustment = Json.o(t.metadata, "automaticAdjustment");
        long adjustmentAmount = adjustment == null ? 0 : Json.l(adjustment, "amount", 0);
        if (lines == null || lines.isEmpty()) {
            subtotal = Math.abs(t.amount) - t.tip - t.tax - adjustmentAmount;
        }
        JsonObject emv = t.card == null ? null : Json.o(t.card, "emvDetails");
        JsonObject address = Json.o(c.info, "address");
        String entry = t.card == null ? null : ENTRY_METHODS.getOrDefault(Json.s(t.card, "entryMethod"), "unknown");
        return Json.obj("companyName", Json.s(c.info, "name"), "merchantName", Json.s(account, "name"),
                "address", address == null ? Json.obj() : address.deepCopy(),
                "automaticAdjustment", adjustment == null ? null : Json.obj("amount", Json.money(sign * adjustmentAmount),
                        "name", Json.s(adjustment, "name"), "placement", Json.s(adjustment, "placement"),
                        "unit", Json.s(adjustment, "unit"), "value", Json.s(adjustment, "value")),
                "transactionNumber", t.groupId, "date", Json.iso(t.createdAt),
                "result", result(t).substring(0, 1).toUpperCase(Locale.ROOT) + result(t).substring(1).replace("_", "-"),
                "authCode", t.authCode, "transactionMethod", "CASH".equals(t.payment) ? "Cash" : "Card",
                "transactionType", t.type.substring(0, 1) + t.type.substring(1).toLowerCase(Locale.ROOT),
                "card", t.card == null ? null : "************" + Json.s(t.card, "last4"),
                "cardType", t.card == null ? null : Json.s(t.card, "brand"),
                "cardholderName", t.card == null ? null : Json.s(t.card, "cardholderName"),
                "items", items, "discounts", receiptDiscounts(Json.a(t.metadata, "discounts"), sign),
                "subtotal", Json.money(sign * subtotal), "tax", Json.money(sign * t.tax),
                "tip", t.tip == 0 ? null : Json.money(sign * t.tip), "total", Json.money(t.amount),
                "signatureUrl", t.signatureUrl,
                "applicationPreferredName", t.card == null ? null : Json.s(t.card, "applicationPreferredName"),
                "applicationLabel", emv == null ? null : Json.s(emv, "applicationLabel"),
                "declineMessage", "DECLINED".equals(t.state) ? t.message : null,
                "entryMethod", entry == null ? null : entry.substring(0, 1).toUpperCase(Locale.ROOT) + entry.substring(1),
                "entryMode", t.card == null ? null : Json.s(t.card, "entryMethod"),
                "cardholderVerificationMethod", t.card == null ? null : Json.s(t.card, "cardholderVerificationMethod"),
                "merchantId", Json.s(account, "mid"), "terminalId", Json.s(account, "tid"),
                "applicationIdentifier", t.card == null ? null : Json.s(t.card, "applicationId"),
                "network", t.card == null ? null : "CREDIT");
    }

    private static JsonArray receiptDiscounts(JsonArray sent, long sign) {
        JsonArray out = new JsonArray();
        for (JsonElement d : sent == null ? new JsonArray() : sent) {
            Long percent = Json.l(d, "percent");
            out.add(Json.obj("name", Json.s(d, "name"), "unit", Json.s(d, "unit"), "percent", percent == null ? null : percent + "%",
                    "amount", Json.money(sign * Json.l(d, "amount", 0))));
        }
        return out;
    }

    private StubServer.Reply receipts(StubServer.Call call, Store.Company c) {
        Store.Txn t = store.txns.get(call.seg(1));
        if (t == null || !t.companyId.equals(c.id)) {
            return error(404, "Transaction not found.");
        }
        if (call.is("GET", 2)) {
            return ok(receiptJson(c, t));
        }
        if (call.is("POST", 3) && "send".equals(call.seg(2))) {
            JsonObject recipient = Json.o(call.json(), "recipient");
            String email = recipient == null ? null : Json.s(recipient, "email");
            String phone = recipient == null ? null : Json.s(recipient, "phone");
            if ((email == null || email.isBlank()) && (phone == null || phone.isBlank())) {
                return error(422, "An email address or a phone number is required.");
            }
            if (email != null && !email.isBlank() && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                return error(422, "Email is invalid.");
            }
            if (phone != null && !phone.isBlank() && phone.replaceAll("\\D", "").length() < 10) {
                return error(422, "Phone number is invalid.");
            }
            JsonObject sent = Json.obj("id", store.id("rcp"), "transactionId", t.id, "email", email, "phone", phone,
                    "sentAt", Json.iso(Store.now()), "receipt", receiptJson(c, t));
            c.sentReceipts.add(sent);
            return ok(sent);
        }
        return error(404, "Not found.");
    }

    private StubServer.Reply stats(StubServer.Call call, Store.Company c) {
        Long start = Json.date(call.q("startDate"));
        Long end = Json.date(call.q("endDate"));
        String accountId = call.q("merchantAccountId");
        if (start == null || end == null) {
            return error(422, "startDate and endDate are required.");
        }
        if (accountId != null && !c.accountIds.contains(accountId)) {
            return error(404, "Merchant account not found.");
        }
        long amount = 0;
        long count = 0;
        long tax = 0;
        long taxCount = 0;
        long tip = 0;
        long tipCount = 0;
        for (Store.Txn t : store.ledger(c.id)) {
            if ((accountId != null && !accountId.equals(t.accountId)) || t.createdAt < start || t.createdAt > end || !Store.counts(t)) {
                continue;
            }
            if ("SALE".equals(t.type)) {
                amount += t.amount;
                count++;
                tax += t.tax;
                taxCount += t.tax != 0 ? 1 : 0;
                tip += t.tip;
                tipCount += t.tip != 0 ? 1 : 0;
            } else if ("REFUND".equals(t.type)) {
                amount += t.amount;
            }
        }
        return ok(Json.obj("startDate", Json.iso(start), "endDate", Json.iso(end), "merchantAccountId", accountId,
                "sales", Json.obj("amount", amount, "count", count, "tax", Json.obj("amount", tax, "count", taxCount),
                        "tip", Json.obj("amount", tip, "count", tipCount))));
    }

    // endregion

    // region invoices

    private static final List<String> OPEN_INVOICE = List.of("unpaid", "past_due", "undelivered");

    private JsonObject invoiceJson(JsonObject invoice) {
        JsonObject out = invoice.deepCopy();
        Long due = Json.date(Json.s(invoice, "dueAt"));
        if ("unpaid".equals(Json.s(invoice, "status")) && due != null && due < Store.now()) {
            out.addProperty("status", "past_due");
        }
        return out;
    }

    private StubServer.Reply invoices(StubServer.Call call, Store.Company c) {
        if (call.is("GET", 2) && "new".equals(call.seg(1))) {
            String number;
            do {
                number = String.valueOf(c.nextInvoiceNumber++);
            } while (referenceTaken(c, number));
            c.reservedInvoiceNumbers.add(number);
            return ok(Json.obj("referenceId", number));
        }
        if (call.is("GET", 1)) {
            return ok(listInvoices(call, c));
        }
        if (call.is("POST", 1)) {
            return createInvoice(call, c);
        }
        JsonObject invoice = c.invoices.get(call.seg(1));
        if (invoice == null) {
            return error(404, "Invoice not found.");
        }
        if (call.is("GET", 2)) {
            return ok(invoiceJson(invoice));
        }
        if (call.is("PUT", 2)) {
            String status = Json.s(call.json(), "status");
            String current = Json.s(invoiceJson(invoice), "status");
            if (!List.of("voided", "marked_paid", "paid").contains(status)) {
                return error(422, "Status must be voided or marked_paid.");
            }
            if (!OPEN_INVOICE.contains(current)) {
                return error(422, "A " + current.replace('_', ' ') + " invoice cannot be changed.");
            }
            invoice.addProperty("status", status);
            invoice.addProperty("updatedAt", Json.zoned(Store.now()));
            return ok(invoiceJson(invoice));
        }
        if (call.is("POST", 3) && "resend".equals(call.seg(2))) {
            JsonObject body = call.jsonObject();
            if (!OPEN_INVOICE.contains(Json.s(invoiceJson(invoice), "status"))) {
                return error(422, "Only unpaid invoices can be resent.");
            }
            String email = Json.s(body, "email") == null ? Json.s(invoice, "email") : Json.s(body, "email");
            String phone = Json.s(body, "phone") == null ? Json.s(invoice, "phone") : Json.s(body, "phone");
            deliver(c, invoice, email, phone);
            return ok(invoiceJson(invoice));
        }
        return error(404, "Not found.");
    }

    private static boolean referenceTaken(Store.Company c, String number) {
        if (c.reservedInvoiceNumbers.contains(number)) {
            return true;
        }
        for (JsonObject invoice : c.invoices.values()) {
            if (number.equals(Json.s(invoice, "referenceId"))) {
                return true;
            }
        }
        return false;
    }

    /** Records the delivery (nothing is sent); without any contact the invoice stays undelivered. */
    private void deliver(Store.Company c, JsonObject invoice, String email, String phone) {
        boolean reachable = (email != null && !email.isBlank()) || (phone != null && !phone.isBlank());
        if (email != null) {
            invoice.addProperty("email", email);
        }
        if (phone != null) {
            invoice.addProperty("phone", phone);
        }
        if (OPEN_INVOICE.contains(Json.s(invoice, "status"))) {
            invoice.addProperty("status", reachable ? "unpaid" : "undelivered");
        }
        invoice.addProperty("updatedAt", Json.zoned(Store.now()));
        c.invoiceDeliveries.add(Json.obj("invoiceId", Json.s(invoice, "id"), "email", email, "phone", phone,
                "delivered", reachable, "at", Json.iso(Store.now())));
    }

    private StubServer.Reply createInvoice(StubServer.Call call, Store.Company c) {
        JsonObject fields = Json.unwrap(call.json(), "invoice");
        String reference = Json.s(fields, "referenceId");
        if (reference == null || reference.isBlank()) {
            return error(422, "Reference ID can't be blank.");
        }
        for (JsonObject other : c.invoices.values()) {
            if (reference.equals(Json.s(other, "referenceId"))) {
                return error(422, "Reference ID has already been taken.");
            }
        }
        JsonArray items = Json.a(fields, "items");
        if (items == null || items.isEmpty()) {
            return error(422, "An invoice needs at least one item.");
        }
        if (Json.l(fields, "amount", 0) <= 0) {
            return error(422, "Amount must be greater than 0.");
        }
        JsonObject customer = Json.o(fields, "customer");
        if (customer == null || requireName(customer).isEmpty()) {
            return error(422, "Customer can't be blank.");
        }
        String accountId = Json.s(fields, "merchantAccountId");
        if (accountId == null || !c.accountIds.contains(accountId)) {
            return error(422, "Unknown merchant account.");
        }
        JsonObject invoice = fields.deepCopy();
        String now = Json.zoned(Store.now());
        invoice.addProperty("id", store.id("inv"));
        invoice.addProperty("status", "unpaid");
        invoice.addProperty("createdAt", now);
        invoice.addProperty("updatedAt", now);
        for (String list : new String[]{"discounts"}) {
            if (Json.a(invoice, list) == null) {
                invoice.add(list, new JsonArray());
            }
        }
        c.reservedInvoiceNumbers.remove(reference);
        c.invoices.put(Json.s(invoice, "id"), invoice);
        deliver(c, invoice, Json.s(fields, "email"), Json.s(fields, "phone"));
        return created(invoiceJson(invoice));
    }

    private JsonObject listInvoices(StubServer.Call call, Store.Company c) {
        List<String> statuses = call.qs("status");
        List<String> searches = new ArrayList<>(call.qs("search"));
        searches.removeIf(String::isBlank);
        Long before = call.q("before") == null ? null : Long.parseLong(call.q("before")) * 1000;
        Long after = call.q("after") == null ? null : Long.parseLong(call.q("after")) * 1000;
        List<JsonObject> matching = new ArrayList<>();
        for (JsonObject stored : c.invoices.values()) {
            JsonObject invoice = invoiceJson(stored);
            long created = Json.date(Json.s(invoice, "createdAt"));
            if ((!statuses.isEmpty() && !statuses.contains(Json.s(invoice, "status")))
                    || (before != null && created >= before) || (after != null && created <= after)) {
                continue;
            }
            boolean found = searches.isEmpty();
            for (String s : searches) {
                JsonObject customer = Json.o(invoice, "customer");
                found |= contains(invoice, s, "referenceId", "description", "email", "phone")
                        || (customer != null && contains(customer, s, "name", "email", "phone"));
            }
            if (found) {
                matching.add(invoice);
            }
        }
        String sortBy = call.q("sortBy") == null ? "created_at" : call.q("sortBy");
        Map<String, String> keys = new LinkedHashMap<>();
        keys.put("created_at", "createdAt");
        keys.put("due_at", "dueAt");
        keys.put("updated_at", "updatedAt");
        Comparator<JsonObject> order;
        if (sortBy.equals("amount")) {
            order = Comparator.comparingLong(o -> Json.l(o, "amount", 0));
        } else {
            String key = keys.getOrDefault(sortBy, sortBy);
            order = Comparator.comparingLong(o -> {
                Long d = Json.date(Json.s(o, key));
                return d == null ? 0 : d;
            });
        }
        // The stable sort keeps a tie in creation order; reversed, newest first.
        matching.sort(order);
        if (!"asc".equalsIgnoreCase(call.q("sortDirection"))) {
            Collections.reverse(matching);
        }
        List<JsonObject> limited = page(matching, call.q("page"), call.q("per_page"));
        if (call.q("limit") != null) {
            limited = limited.subList(0, Math.min(limited.size(), Integer.parseInt(call.q("limit"))));
        }
        return list(limited, matching.size());
    }

    // endregion
}
