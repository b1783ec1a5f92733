/*
 * Holds a single value that other code can watch through the java.util.Observable observer list.
 * getValue and setValue both go through a ValueObserver delegate. When a write changes the value,
 * the delegate marks this object changed and notifies the observers with the new value.
 */
package com.valvonix.sdk.internal;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import kotlin.properties.ReadWriteProperty;

import kotlin.reflect.KProperty;

public final class Observable<T> extends java.util.Observable {
    static final KProperty<Object>[] $$delegatedProperties;
    private final ReadWriteProperty valueDelegate;

    static {
        // This property reference is the one handed to the delegate on every read and write, as
        // the property argument.
        MutablePropertyReference1Impl mutablePropertyReference1Impl = new MutablePropertyReference1Impl(Observable.class, "value", "getValue()Ljava/lang/Object;", 0);
        Reflection.mutableProperty1(mutablePropertyReference1Impl);
        $$delegatedProperties = new KProperty[]{mutablePropertyReference1Impl};
    }

    public Observable(T t) {
        // The delegate keeps the current value and a reference back to this object, so it can
        // notify observers after a change.
        this.valueDelegate = new ValueObserver(t, this);
    }

    public final T getValue() {
        return (T) this.valueDelegate.getValue(this, $$delegatedProperties[0]);
    }

    public final void setValue(T t) {
        this.valueDelegate.setValue(this, $$delegatedProperties[0], t);
    }

    // Redeclared so the value delegate in this package can mark the observable as changed.
    @Override
    protected synchronized void setChanged() {
        super.setChanged();
    }
}
