package androidx.fragment.app;

import androidx.compose.runtime.Composer;

import io.reactivex.Completable;
import io.reactivex.disposables.Disposable;

import kotlin.jvm.functions.Function2;

/**
 * R8 outline from the inlined Layout code: stores the composite key hash and applies it to the node.
 * Other members of this merged class belong to other libraries and are not here.
 */
public final class b1_2 {
    public static void e(int value, Composer composer, int key, Function2 block) {
        composer.updateRememberedValue(Integer.valueOf(value));
        composer.apply(Integer.valueOf(key), block);
    }

    // Data-class hashCode step: adds the string's hash to the running hash, then multiplies.
    public static int a(String value, int hash, int multiplier) {
        return (value.hashCode() + hash) * multiplier;
    }

    // Subscribes with no callbacks; the caller keeps the Disposable.
    public static Disposable b(Completable completable) {
        return completable.subscribe();
    }

    // toString outline: a builder started with the five parts, for the caller to go on appending.
    public static StringBuilder d(String s1, String s2, String s3, String s4, String s5) {
        StringBuilder builder = new StringBuilder(s1);
        builder.append(s2);
        builder.append(s3);
        builder.append(s4);
        builder.append(s5);
        return builder;
    }
}
