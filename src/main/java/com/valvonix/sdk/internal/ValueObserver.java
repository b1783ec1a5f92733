/*
 * A Kotlin ObservableProperty delegate that stores an Observable's value. After each assignment,
 * when the new value differs from the old one, it marks the owning Observable changed and notifies
 * that object's observers with the new value.
 */
package com.valvonix.sdk.internal;

import kotlin.jvm.internal.Intrinsics;

import kotlin.properties.ObservableProperty;

import kotlin.reflect.KProperty;

public final class ValueObserver extends ObservableProperty {
    final Observable owner;

    public ValueObserver(Object t, Observable observable) {
        super(t);
        this.owner = observable;
    }

    @Override // kotlin.properties.ObservableProperty
    public void afterChange(KProperty property, Object t, Object t2) {
        Intrinsics.checkNotNullParameter(property, "property");
        // Setting a value that Intrinsics.areEqual matches with the current one notifies nobody.
        if (Intrinsics.areEqual(t, t2)) {
            return;
        }
        // java.util.Observable.notifyObservers does nothing unless the changed flag is set, so
        // this call must come first.
        this.owner.setChanged();
        this.owner.notifyObservers(t2);
    }
}
