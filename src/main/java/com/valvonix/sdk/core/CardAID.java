/*
 * Card application ID with a display name and an integer position.
 */
package com.valvonix.sdk.core;

public interface CardAID {

    String getAid();

    String getName();

    int getPosition();
}
