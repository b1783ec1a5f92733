package com.bbpos.bbdevice;

/**
 * Marker for the parties an audio decoder hands its packets to.
 */
interface ToneListener {
}
