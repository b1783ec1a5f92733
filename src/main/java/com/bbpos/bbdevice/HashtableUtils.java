/*
 * Groups unrelated stateless helpers for text, null checks, Kotlin property references, Compose
 * group closing and Hashtable key ordering; none keeps state, so they can be called in any order.
 */
package com.bbpos.bbdevice;

import java.util.Arrays;
import java.util.Hashtable;
import java.util.Objects;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.ReflectionFactory;

public final class HashtableUtils {
    /**
     * Each part goes through StringBuilder.append, so a null object becomes the text null;
     * concatParts("id=", 7, ", n=", 2) gives id=7, n=2.
     */
    public static String concatParts(String text, Object first, String middle, Object second) {
        return new StringBuilder(text).append(first).append(middle).append(second).toString();
    }

    /**
     * The reference is built before factory is checked, so a null factory throws
     * NullPointerException and the new reference is dropped.
     */
    public static PropertyReference1Impl newMethodRef(Class owner, String name, String signature, int flags, ReflectionFactory factory) {
        PropertyReference1Impl reference = new PropertyReference1Impl(owner, name, signature, flags);
        Objects.requireNonNull(factory);
        return reference;
    }

    public static String orientationName(int i) {
        // Any value other than 1 or 2 yields the four-letter string null, not a null reference.
        return i == 1 ? "Horizontal" : i == 2 ? "Vertical" : "null";
    }

    /**
     * Only zero counts as missing, and any nonzero flag returns. With name x, the message reads x
     * must not be null.
     */
    public static void throwIfNull(int flag, String name) {
        if (flag == 0) {
            NullPointerException nullPointerException = new NullPointerException(name + " must not be null");
            throw nullPointerException;
        }
    }

    /**
     * The three ends run after the callback in the order first, second, third, so the flags must
     * name the open groups innermost first; true ends a node, false ends a replaceable group.
     */
    public static void encodeFlags(int i, Function2 callback, ComposerImpl target, boolean first, boolean second, boolean third) {
        callback.invoke(target, Integer.valueOf(i));
        end(target, first);
        end(target, second);
        end(target, third);
    }

    /** Ends a node when isNode is set, otherwise a replaceable group. */
    private static void end(ComposerImpl target, boolean isNode) {
        if (isNode) {
            target.endNode();
        } else {
            target.endReplaceableGroup();
        }
    }

    /**
     * Closes four groups after the callback in a fixed pattern (replaceable group, node,
     * replaceable group, replaceable group), so the caller must have opened them in the reverse
     * order.
     */
    public static void encodeIndex(Function2 callback, Composer target, Integer num) {
        callback.invoke(target, num);
        target.endReplaceableGroup();
        target.endNode();
        target.endReplaceableGroup();
        target.endReplaceableGroup();
    }

    public static Object[] sortedKeys(Hashtable hashtable) {
        // Sorts a new array by natural ordering, leaving the table untouched. Keys that are not
        // mutually Comparable make Arrays.sort throw ClassCastException, and an empty table gives
        // an empty array.
        Object[] array = hashtable.keySet().toArray();
        Arrays.sort(array);
        return array;
    }
}
