/*
 * Builds a fixed list of five sample Transaction objects and, when the class loads, turns each
 * into an authorization stored in SAMPLE_AUTHORIZATIONS. buildSampleTransactions parses each
 * timestamp with the shared DATE_FORMAT, fills an array in order and wraps it as a list; any
 * exception is rethrown unchanged through sneakyThrow. Because the static block calls
 * buildSampleTransactions, DATE_FORMAT must stay declared above that block: static initializers
 * run in source order, and moving the format below would leave it null during the build.
 */
package app.samples;

import app.model.CardBrand2;
import app.model.EntryMethod2;
import app.model.TenderType;
import app.model.TransactionStatus;
import app.model.TransactionType2;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.transaction.Transaction;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class SampleTransactions {

    /**
     * The Z in the pattern accepts a numeric zone offset such as -0400, and Locale.US keeps
     * parsing independent of the device locale; this one instance serves all five parses.
     */
    public static final SimpleDateFormat DATE_FORMAT =
            new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);

    /**
     * Every sample uses the same merchant account, TransactionType2.SALE,
     * TransactionStatus.APPROVED and a Transaction.Tip of zero; they differ in tender, card, entry
     * method, items and tax.
     */
    public static List<Transaction> buildSampleTransactions() {
        try {
            // Reused per sample: the ternary stores the parsed Date and falls back to the current
            // time only when parse returns null; text that does not match the pattern throws
            // ParseException instead, which reaches the catch below.
            Date dateOrNow;
            Transaction transaction;
            // Five slots, filled at indexes 0 to 4 in the order built below; the timestamps
            // descend from first to last, so the list runs newest first.
            Transaction[] sampleTransactions = new Transaction[5];

            // Cash sample: it passes null where the card samples pass a Transaction.Card and
            // EntryMethod2.KEYED, and has a single item. As in every sample, the first BigDecimal
            // equals the item prices plus the tax amount: 1.23 + 0.02 = 1.25. Items pass null as
            // their first argument and EmptyList.INSTANCE for both list arguments.
            transaction = new Transaction(
                    new BigDecimal(1.25D),
                    null,
                    null,
                    null,
                    null,
                    "74EE7E7D-01DB-4042-AA55-C27F6560E7F9",
                    (dateOrNow = DATE_FORMAT.parse("2021-09-26T15:29:01-0400")) == null ? Calendar.getInstance().getTime() : dateOrNow,
                    null,
                    null,
                    EmptyList.INSTANCE,
                    null,
                    null,
                    "10917933-1648",
                    "ss_d760c78b50244cc490e6a64bc2e078ee",
                    false,
                    CollectionsKt.listOf(new Transaction.Item(
                            null,
                            "Quick Item",
                            new BigDecimal(1.23D),
                            1,
                            EmptyList.INSTANCE,
                            EmptyList.INSTANCE)
                    ),
                    new Transaction.MerchantAccount("acc_24d57a78759ab652", "`Test Company` (Test Processor)"),
                    null,
                    TenderType.CASH,
                    TransactionStatus.APPROVED,
                    null,
                    new Transaction.Tax(
                            new BigDecimal(0.02D),
                            0.02F,
                            "Kings County"),
                    new Transaction.Tip(
                            new BigDecimal(0)),
                    TransactionType2.SALE,
                    "testUser@example.com");

            // Each slot is assigned right after its sample is built, so the shared transaction
            // variable can be reused for the next one.
            sampleTransactions[0] = transaction;

            // Keyed card sample with two items: 9.9 + 3.25 + 0.2 tax = 13.35. The four card
            // samples all use the same Transaction.Card values and EntryMethod2.KEYED.
            transaction = new Transaction(
                    new BigDecimal(13.35D),
                    "E02A08A455",
                    null,
                    null,
                    new Transaction.Card(
                            CardBrand2.VISA,
                            "11",
                            "11",
                            "1111",
                            ""),
                    "3A2BB59F-F1D8-44D9-9947-336D3F82EE2A",
                    (dateOrNow = DATE_FORMAT.parse("2021-09-26T15:28:15-0400")) == null ? Calendar.getInstance().getTime() : dateOrNow,
                    null,
                    null,
                    EmptyList.INSTANCE,
                    EntryMethod2.KEYED,
                    null,
                    "10314045-4231",
                    "ss_c96111fa31a24cd782b4daec2f0d70ac",
                    false,
                    CollectionsKt.listOf(new Transaction.Item(
                                    null,
                                    "Kale Slaw",
                                    new BigDecimal(9.9D),
                                    1,
                                    EmptyList.INSTANCE,
                                    EmptyList.INSTANCE),
                            new Transaction.Item(
                                    null,
                                    "rooibos tea",
                                    new BigDecimal(3.25D),
                                    1,
                                    EmptyList.INSTANCE,
                                    EmptyList.INSTANCE)
                    ),
                    new Transaction.MerchantAccount("acc_24d57a78759ab652", "`Test Company` (Test Processor)"),
                    null,
                    TenderType.CARD,
                    TransactionStatus.APPROVED,
                    null,
                    new Transaction.Tax(
                            new BigDecimal(0.2D),
                            0.02F,
                            "Kings County"),
                    new Transaction.Tip(
                            new BigDecimal(0)),
                    TransactionType2.SALE,
                    "testUser@example.com");

            sampleTransactions[1] = transaction;

            // Same card and tax as the previous sample but with one item: 9.9 + 0.2 = 10.1.
            transaction = new Transaction(
                    new BigDecimal(10.1D),
                    "95B0209353",
                    null,
                    null,
                    new Transaction.Card(
                            CardBrand2.VISA,
                            "11",
                            "11",
                            "1111",
                            ""),
                    "C05B4AC3-A433-4BD0-8EFC-C6608EA25404",
                    (dateOrNow = DATE_FORMAT.parse("2021-09-26T15:22:38-0400")) == null ? Calendar.getInstance().getTime() : dateOrNow,
                    null,
                    null,
                    EmptyList.INSTANCE,
                    EntryMethod2.KEYED,
                    null,
                    "10642916-9105",
                    "ss_26d15dd9e34346249c18a0094cc046c1",
                    false,
                    CollectionsKt.listOf(new Transaction.Item(
                            null,
                            "Kale Slaw",
                            new BigDecimal(9.9D),
                            1,
                            EmptyList.INSTANCE,
                            EmptyList.INSTANCE)
                    ),
                    new Transaction.MerchantAccount("acc_24d57a78759ab652", "`Test Company` (Test Processor)"),
                    null,
                    TenderType.CARD,
                    TransactionStatus.APPROVED,
                    null,
                    new Transaction.Tax(
                            new BigDecimal(0.2D),
                            0.02F,
                            "Kings County"),
                    new Transaction.Tip(
                            new BigDecimal(0)),
                    TransactionType2.SALE,
                    "testUser@example.com");

            sampleTransactions[2] = transaction;

            // Two items and a zero tax whose rate and name are null: 4.5 + 5.55 = 10.05.
            transaction = new Transaction(
                    new BigDecimal(10.05D),
                    "0465BC26F0",
                    null,
                    null,
                    new Transaction.Card(
                            CardBrand2.VISA,
                            "11",
                            "11",
                            "1111",
                            ""),
                    "112F95F6-5933-4E9D-AC52-A5A2326D9465",
                    (dateOrNow = DATE_FORMAT.parse("2021-09-26T15:19:26-0400")) == null ? Calendar.getInstance().getTime() : dateOrNow,
                    null,
                    null,
                    EmptyList.INSTANCE,
                    EntryMethod2.KEYED,
                    null,
                    "10374815-4631",
                    "ss_9ed5b6a68ebd48f18d26ad3c0e003e4d",
                    false,
                    CollectionsKt.listOf(new Transaction.Item(
                                    null,
                                    "matcha latte_000",
                                    new BigDecimal(4.5D),
                                    1,
                                    EmptyList.INSTANCE,
                                    EmptyList.INSTANCE),
                            new Transaction.Item(
                                    null,
                                    "new Item",
                                    new BigDecimal(5.55D),
                                    1,
                                    EmptyList.INSTANCE,
                                    EmptyList.INSTANCE)
                    ),
                    new Transaction.MerchantAccount("acc_24d57a78759ab652", "`Test Company` (Test Processor)"),
                    null,
                    TenderType.CARD,
                    TransactionStatus.APPROVED,
                    null,
                    new Transaction.Tax(
                            new BigDecimal(0),
                            null,
                            null),
                    new Transaction.Tip(
                            new BigDecimal(0)),
                    TransactionType2.SALE,
                    "testUser@example.com");

            sampleTransactions[3] = transaction;

            // Single item with zero tax, so the amount 4.5 equals the item price.
            transaction = new Transaction(
                    new BigDecimal(4.5D),
                    "9F7C2649A1",
                    null,
                    null,
                    new Transaction.Card(
                            CardBrand2.VISA,
                            "11",
                            "11",
                            "1111",
                            ""),
                    "49785FE2-731A-46F4-92C8-2E32788276A9",
                    (dateOrNow = DATE_FORMAT.parse("2021-09-24T10:55:50-0400")) == null ? Calendar.getInstance().getTime() : dateOrNow,
                    null,
                    null,
                    EmptyList.INSTANCE,
                    EntryMethod2.KEYED,
                    null,
                    "10105544-9419",
                    "ss_7041adeebbc8438cb488a9426980fc02",
                    false,
                    CollectionsKt.listOf(new Transaction.Item(
                            null,
                            "matcha latte",
                            new BigDecimal(4.5D),
                            1,
                            EmptyList.INSTANCE,
                            EmptyList.INSTANCE)
                    ),
                    new Transaction.MerchantAccount("acc_24d57a78759ab652", "`Test Company` (Test Processor)"),
                    null,
                    TenderType.CARD,
                    TransactionStatus.APPROVED,
                    null,
                    new Transaction.Tax(
                            new BigDecimal(0),
                            null,
                            null),
                    new Transaction.Tip(
                            new BigDecimal(0)),
                    TransactionType2.SALE,
                    "testUser@example.com");

            sampleTransactions[4] = transaction;

            // Wraps the filled array as a list in index order.
            return CollectionsKt.listOf(sampleTransactions);
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this outer throw never runs; it only tells the
            // compiler that the catch branch ends here.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception (e.g. from date parsing) without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast is not checked at run time and the original throwable, checked
        // or not, propagates as it is.
        throw (T) thrown;
    }

    /**
     * Holds one toAuthorization result per sample, in the same order; the static block below fills
     * it once.
     */
    public static final ArrayList SAMPLE_AUTHORIZATIONS;

    static {
        // An exception thrown while building the samples surfaces as ExceptionInInitializerError
        // on first use of this class.
        List<Transaction> transactions = buildSampleTransactions();
        // collectionSizeOrDefault returns the list's size for a collection, so the capacity here
        // is 5; the 10 is used only for iterables that are not collections.
        ArrayList authorizations = new ArrayList(CollectionsKt.collectionSizeOrDefault(transactions, 10));
        // Each transaction maps to exactly one authorization, and none is skipped.
        for (Transaction transaction : transactions) authorizations.add(transaction.toAuthorization());
        SAMPLE_AUTHORIZATIONS = authorizations;
    }

}
