/*
 * Checks each edit of the offline limit text and writes the result to the fragment's view model,
 * clearing the limit on blank input.
 */
package app.offlinemode;


import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import kotlin.text.StringsKt;

public final class OfflineLimitChangeHandler extends Lambda implements Function1 {
    public final OfflineModeInfoFragment viewModel;

    public OfflineLimitChangeHandler(OfflineModeInfoFragment offlineModeInfoFragment) {
        super(1);
        this.viewModel = offlineModeInfoFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "newValue");
        // Blank input clears the limit; values above the maximum are ignored
        if (StringsKt.isBlank(str) || str.length() == 0) {
            this.viewModel.getViewModel().setMaxTransactionAmount((Integer) null);
        } else {
            // Text that is not an integer leaves the stored amount unchanged. For example, "1200"
            // stores 1200, while "12a" and "10000000" change nothing.
            Integer amount = StringsKt.toIntOrNull(str);
            if (amount != null && amount <= 9999999) {
                this.viewModel.getViewModel().setMaxTransactionAmount(Integer.valueOf(amount));
            }
        }
        return Unit.INSTANCE;
    }
}
