/*
 * Runs its static setup, including creating four ThreadLocal instances, when Deadline first reads
 * zero.
 */
package app.concurrent;

public final class LocalPool {
    public static final int zero;

    static {
        zero = 0;
        ThreadLocal[] locals = new ThreadLocal[4];
        for (int i = 0; i < 4; i++) {
            locals[i] = new ThreadLocal<>();
        }
    }
}
