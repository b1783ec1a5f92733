/*
 * A package-private class with only an empty constructor.
 */
package com.bbpos.bbdevice;

class EmptyHolder {
    public EmptyHolder() {
    }
}
