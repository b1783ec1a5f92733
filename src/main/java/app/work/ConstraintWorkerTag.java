package app.work;

import androidx.work.Logger;

/**
 * Log tag of the constraint tracking worker.
 */
public final class ConstraintWorkerTag {
    /**
     * Created once when the class loads, and every log call shares this same value.
     */
    public static final String TAG = Logger.tagWithPrefix("ConstraintTrkngWrkr");
}
