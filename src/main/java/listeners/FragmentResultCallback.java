package listeners;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runs one Function0 when the fragment result arrives; the key and bundle are not read. The kind
 * only tells the call sites apart.
 */
public final class FragmentResultCallback implements FragmentResultListener {
    public final int kind;
    public final Function0 callback;

    public FragmentResultCallback(int kind, Function0 function0) {
        this.kind = kind;
        this.callback = function0;
    }

    @Override
    public final void onFragmentResult(String requestKey, Bundle result) {
        Intrinsics.checkNotNullParameter(requestKey, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(result, "<anonymous parameter 1>");
        this.callback.invoke();
    }
}
