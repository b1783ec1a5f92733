/*
 * Abstract base type for filters. The only accessible constructor takes an ignored marker, which
 * subclasses pass as null.
 */
package com.valvonix.sdk.core.enums;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class Filter {
    private Filter() {
    }

    public Filter(DefaultConstructorMarker marker) {
        this();
    }
    
}
