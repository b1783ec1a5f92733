package app.transaction;

import android.nfc.NfcAdapter;
import android.nfc.Tag;

import com.valvonix.swipesimple.ui.transaction.TransactionActivity;

public final class TransactionNfcCallback implements NfcAdapter.ReaderCallback {
    /**
     * The tag is neither stored nor read, so a discovery leaves no state behind.
     */
    @Override
    public final void onTagDiscovered(Tag tag) {
        // Discovered tags are ignored; only the activity's constant is read
        int unused = TransactionActivity.NONE;
    }
}
