/*
 * Posts the loaded logo URL into the view model's logoUrl with postValue, which delivers it on the
 * main thread; if several posts arrive before delivery, only the last is seen.
 */
package com.valvonix.swipesimple.ui.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SelectedCompanyIdSetter extends Lambda implements Function1 {
    public final MainViewModel viewModel;

    public SelectedCompanyIdSetter(MainViewModel model) {
        super(1);
        this.viewModel = model;
    }

    @Override
    public final Object invoke(Object o) {
        String url = (String) o;
        this.viewModel.logoUrl.postValue(url);
        return Unit.INSTANCE;
    }
}
