/*
 * Gets the default message and code, because its implicit constructor calls GeneralError's
 * no-argument one.
 */
package com.valvonix.sdk.common;

public final class InvalidCharacterError extends GeneralError {}
