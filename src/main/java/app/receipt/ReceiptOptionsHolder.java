/*
 * Immutable holder pairing a context and view with the option-selection listener; only the
 * listener is null-checked, so context and view may be null.
 */
package app.receipt;

import android.content.Context;
import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class ReceiptOptionsHolder {
   public final Context context;
   public final View view;
   public final ReceiptOptionSelectionListener listener;

   public ReceiptOptionsHolder(Context context, View view, ReceiptOptionSelectionListener receiptOptionClickListener) {
      Intrinsics.checkNotNullParameter(receiptOptionClickListener, "receiptOptionClickListener");
      this.context = context;
      this.view = view;
      this.listener = receiptOptionClickListener;
   }
}
