package app.work;

import r5.k_2;

/**
 * Log tag of the constraint tracking worker.
 */
public final class ConstraintWorkerTag {
    /**
     * Created once when the class loads, and every log call shares this same value.
     */
    public static final String TAG = k_2.f("ConstraintTrkngWrkr");
}
