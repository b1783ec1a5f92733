/*
 * Immutable card application entry made of a name, a position and an aid string, compared by value
 * on all three.
 */
package com.valvonix.sdk.core.internal.base;

import com.valvonix.sdk.core.CardAID;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BaseCardAID implements CardAID {

    private final String name;
    private final int position;
    private final String aid;

    /**
     * Both strings are required; position is stored as given, with no range check.
     */
    public BaseCardAID(String name, int position, String aid) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(aid, "aid");
        this.name = name;
        this.position = position;
        this.aid = aid;
    }

    // Bit 4 of the mask replaces the aid with an empty string.
    public BaseCardAID(String name, int position, String aid, int mask, DefaultConstructorMarker marker) {
        this(name, position, (mask & 4) != 0 ? "" : aid);
    }

    @Override
    public boolean equals(Object o) {
        // The class is final, so the instanceof test keeps equals symmetric; any one differing
        // field makes two entries unequal.
        return o instanceof BaseCardAID && getName().equals(((BaseCardAID) o).getName())
                && getPosition() == ((BaseCardAID) o).getPosition()
                && getAid().equals(((BaseCardAID) o).getAid());
    }

    @Override
    public String getAid() {
        return aid;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public int getPosition() {
        return position;
    }

    @Override
    public int hashCode() {
        // Mixes the same three fields that equals compares, so equal entries hash alike; int
        // overflow simply wraps.
        return 31 * (31 * getName().hashCode() + getPosition()) + getAid().hashCode();
    }

    @Override
    public String toString() {
        return "name=" + getName() + ", position=" + getPosition() + ", aid=" + getAid();
    }
}
