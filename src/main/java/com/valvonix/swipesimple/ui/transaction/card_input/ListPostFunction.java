/*
 * Adapts a SingleEventLiveData into a one-argument function that posts each list it receives.
 */
package com.valvonix.swipesimple.ui.transaction.card_input;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.viewmodel.SingleEventLiveData;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ListPostFunction extends FunctionReferenceImpl implements Function1 {
    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object obj) {
        // The cast only fixes the element type. Any non-list argument fails here with
        // ClassCastException before anything is posted.
        List<? extends Object> list = (List<? extends Object>) obj;
        ((SingleEventLiveData) this.receiver).postValue(list);
        return Unit.INSTANCE;
    }

    /**
     * Arity 1, bound to the given SingleEventLiveData as the receiver of postValue.
     */
    public ListPostFunction(SingleEventLiveData singleEventLiveData) {
        super(1, singleEventLiveData, SingleEventLiveData.class, "postValue", "postValue(Ljava/lang/Object;)V", 0);
    }
}
