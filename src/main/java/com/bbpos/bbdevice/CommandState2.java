package com.bbpos.bbdevice;

/**
 * Command and response state of a Bluetooth link that the app can hand to EmvSwipeController2.
 * The audio controller keeps the object it is given but does not read it.
 */
class CommandState2 {
}
