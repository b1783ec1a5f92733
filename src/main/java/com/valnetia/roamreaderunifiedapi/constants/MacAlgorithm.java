package com.valnetia.roamreaderunifiedapi.constants;

/**
 * MAC algorithm used by the compute and verify MAC commands.
 */
public enum MacAlgorithm {
    Algorithm1,
    Algorithm3
}
