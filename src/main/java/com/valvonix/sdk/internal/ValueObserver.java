package com.valvonix.sdk.internal;

import ml.Intrinsics;

import pl.ObservableProperty;

import tl.KProperty;

public final class ValueObserver extends ObservableProperty {
    final Observable owner;

    public ValueObserver(Object t, Observable observable) {
        super(t);
        this.owner = observable;
    }

    @Override // pl.ObservableProperty
    public void afterChange(KProperty property, Object t, Object t2) {
        Intrinsics.f(property, "property");
        // Setting a value that Intrinsics.a matches with the current one notifies nobody.
        if (Intrinsics.a(t, t2)) {
            return;
        }
        // java.util.Observable only notifies after setChanged, and clears the flag once
        // notifyObservers runs.
        this.owner.setChanged();
        this.owner.notifyObservers(t2);
    }
}
