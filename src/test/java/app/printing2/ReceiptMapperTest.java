package app.printing2;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.valvonix.sdk.printing.core.Amount;
import com.valvonix.sdk.printing.core.enums.AmountBreakdown;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.receipt.Receipt;
import java.util.Arrays;
import org.junit.Test;

/**
 * ReceiptMapper: the amount lines a printed receipt gets from the server's receipt.
 */
public class ReceiptMapperTest {

    @Test
    public void anEmptyTipAddsNoTipLine() {
        // An empty tip is what makes a card sale's receipt adjustable.
        Receipt receipt = new Gson().fromJson("{\"transactionType\":\"Sale\",\"subtotal\":\"$10.00\","
                + "\"tax\":\"$0.80\",\"tip\":\"\",\"total\":\"$10.80\"}", Receipt.class);

        assertEquals(Arrays.asList(new AmountBreakdown.Subtotal(new Amount(1000)), new AmountBreakdown.Tax(new Amount(80))),
                ReceiptMapper.buildAmountBreakdowns(receipt, null));
    }
}
