/*
 * Filter subclass carrying a single immutable page number, read back through getPage.
 */
package com.valvonix.sdk.core.enums;

public final class PageFilter extends Filter {
    private final int page;

    public PageFilter(int page) {
        super(null);
        this.page = page;
    }

    public final int getPage() {
        return this.page;
    }
}
