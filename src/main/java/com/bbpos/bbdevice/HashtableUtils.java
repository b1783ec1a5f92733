package com.bbpos.bbdevice;

import java.util.Arrays;
import java.util.Hashtable;
import java.util.Objects;

import app.util.b_2;
import ll.p;
import ml.j_2;
import ml.m_2;
import ml.z_2;
import s0.k_2;

public final class HashtableUtils {
    /**
     * A null text throws NullPointerException in the StringBuilder constructor. Null parts are
     * appended as "null".
     */
    public static String concatParts(String text, b_2 first, String middle, b_2 second) {
        return new StringBuilder(text).append(first).append(middle).append(second).toString();
    }

    /**
     * The factory is only checked for null, after the reference is built. A null factory throws
     * and nothing is returned.
     */
    public static m_2 newMethodRef(Class owner, String name, String signature, int flags, z_2 factory) {
        m_2 reference = new m_2(owner, name, signature, flags);
        Objects.requireNonNull(factory);
        return reference;
    }

    /**
     * Any value other than 1 or 2, e.g. 0, yields the text "null", not a null reference.
     */
    public static String orientationName(int i) {
        return i == 1 ? "Horizontal" : i == 2 ? "Vertical" : "null";
    }

    /**
     * Only flag 0 throws. Every other value returns.
     */
    public static void throwIfNull(int flag, String name) {
        if (flag == 0) {
            NullPointerException nullPointerException = new NullPointerException(cm.e.f(name, " must not be null"));
            j_2.j(j_2.class.getName(), nullPointerException);
            throw nullPointerException;
        }
    }

    /**
     * The target receives callback, first, second, third in that order. Reordering changes that
     * sequence.
     */
    public static void encodeFlags(int i, p callback, k_2 target, boolean first, boolean second, boolean third) {
        callback.r(target, Integer.valueOf(i));
        target.S(first);
        target.S(second);
        target.S(third);
    }

    public static void encodeIndex(p callback, s0.j_2 target, Integer num) {
        callback.r(target, num);
        target.G();
        target.H();
        target.G();
        target.G();
    }

    /**
     * Keys must be mutually comparable, or Arrays.sort throws ClassCastException. An empty table
     * gives an empty array. The array is a snapshot.
     */
    public static Object[] sortedKeys(Hashtable hashtable) {
        Object[] array = hashtable.keySet().toArray();
        Arrays.sort(array);
        return array;
    }
}
