/*
 * Holds an immutable pair of optional message strings with value semantics. equals and hashCode
 * compare the pair and treat null like an empty string, and toString prints whichever parts are
 * present.
 */
package com.valvonix.sdk.core.internal.base;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import com.valvonix.sdk.core.Message;

import kotlin.jvm.internal.Intrinsics;

public final class BaseMessage implements Message {

    private final String primary;
    private final String secondary;

    @Override
    public String toString() {
        // Nulls are dropped before joining, so primary "A" with a null secondary prints "[A]", and
        // two nulls print "[]". The limit of -1 turns off truncation.
        return CollectionsKt.joinToString(
                ArraysKt.filterNotNull(
                        new String[] {
                                getPrimary(),
                                getSecondary()
                        }
                ),
                ", ",
                "[",
                "]",
                -1,
                "...",
                null
        );
    }

    public BaseMessage(String primary, String secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Matches any Message implementation, not only BaseMessage. Because null and "" compare equal,
     * ("A", null) equals ("A", "").
     */
    @Override
    public boolean equals(Object o) {
        Message message = (Message) (o instanceof Message ? o : null);
        if (message != null) {
            String primary2 = getPrimary();
            if (primary2 == null) {
                primary2 = "";
            }
            String secondary2 = getSecondary();
            if (secondary2 == null) {
                secondary2 = "";
            }
            String primary3 = ((Message) o).getPrimary();
            if (primary3 == null) {
                primary3 = "";
            }
            String secondary3 = ((Message) o).getSecondary();
            if (secondary3 == null) {
                secondary3 = "";
            }
            if (Intrinsics.areEqual(primary2, primary3) && Intrinsics.areEqual(secondary2, secondary3)) {
                return true;
            }
        }
        return false;
    }

    @Override // com.valvonix.sdk.core.Message
    public String getPrimary() {
        return this.primary;
    }

    @Override // com.valvonix.sdk.core.Message
    public String getSecondary() {
        return this.secondary;
    }

    /**
     * A null part hashes to 0, the same value as "".hashCode(), which keeps hashCode consistent
     * with equals treating null as empty.
     */
    @Override
    public int hashCode() {
        String primary2 = getPrimary();
        int result = (primary2 != null ? primary2.hashCode() : 0) * 31;
        String secondary2 = getSecondary();
        return result + (secondary2 != null ? secondary2.hashCode() : 0);
    }
}
