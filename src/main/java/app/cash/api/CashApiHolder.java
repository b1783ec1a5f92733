/*
 * Keeps one CashApi instance, given at construction, in a public final field.
 */
package app.cash.api;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.cash.CashApi;

public final class CashApiHolder {
    public final CashApi cashApi;

    public CashApiHolder(CashApi cashApi) {
        this.cashApi = cashApi;
    }
}
