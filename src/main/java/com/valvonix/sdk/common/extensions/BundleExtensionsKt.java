/*
 * Renders an Android Bundle as text such as {a=1, b=null}, writing each key with its value in
 * keySet iteration order.
 */
package com.valvonix.sdk.common.extensions;

import android.os.Bundle;

import kotlin.collections.CollectionsKt;

import java.util.Set;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BundleExtensionsKt {
    public static final String toPrintableString(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "<this>");
        Set<String> keySet = bundle.keySet();
        Intrinsics.checkNotNullExpressionValue(keySet, "this.keySet()");
        // Formats each bundle entry as "key=value".
        final class KeyValueFormatter extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object o) {
                String key = (String) o;
                // String concatenation writes a null value as "null".
                return key + "=" + bundle.get(key);
            }

            public KeyValueFormatter() {
                super(1);
            }
        }
        // The arguments are the separator, prefix, postfix, a limit of -1 meaning nothing is cut,
        // the truncation marker that then goes unused, and the per-key formatter; an empty bundle
        // gives "{}".
        return CollectionsKt.joinToString((Iterable) keySet, ", ", "{", "}", -1, "...", new KeyValueFormatter());
    }
}
