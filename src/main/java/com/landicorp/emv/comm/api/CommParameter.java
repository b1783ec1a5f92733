package com.landicorp.emv.comm.api;

/**
 * Audio-jack link parameters, as found by a calibration and given back when the link is opened.
 * Links other than the audio jack ignore them.
 */
public class CommParameter {
}
