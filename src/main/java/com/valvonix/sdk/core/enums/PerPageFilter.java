/*
 * Filter subclass carrying one immutable per-page count, set at construction and read back through
 * getPerPage.
 */
package com.valvonix.sdk.core.enums;

public final class PerPageFilter extends Filter {
    private final int perPage;

    public PerPageFilter(int perPage) {
        super(null);
        this.perPage = perPage;
    }

    public final int getPerPage() {
        return this.perPage;
    }
}
