/*
 * Holds a process-wide Session2 in a mutable static field, plus a lookup table that turns
 * Environment2 values into switch labels.
 */
package app.di4;

import app.config.Environment2;

import app.model2.Session2;

public final class AppComponentHolder {
    public static Session2 component;

    // Maps environment constants to switch case labels
    public static final class StageSwitchHolder {
        public static final int[] $SwitchMap$config$Environment;

        static {
            int[] map = new int[Environment2.values().length];
            // Only STAGING maps to 1; every other constant keeps 0, and a constant absent at
            // runtime is skipped.
            try {
                map[Environment2.STAGING.ordinal()] = 1;
            } catch (NoSuchFieldError ignored) {
            }
            $SwitchMap$config$Environment = map;
        }
    }
}
