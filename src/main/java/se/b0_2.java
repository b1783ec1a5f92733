/*
 * Immutable holder of an owner, a request code and a callback, all set once at construction.
 */
package se;

public final class b0_2 {

    public final l0_2 a;

    public final int b;

    public final re.c_2 c;

    public b0_2(j0_2 owner, int requestCode, re.c_2 callback) {
        this.a = owner;
        this.b = requestCode;
        this.c = callback;
    }
}
