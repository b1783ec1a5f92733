package com.valnetia.roamreaderunifiedapi.constants;

/**
 * Encryption requirement in the E2EE configuration; its ordinal is sent. No constant is named by the code that uses it.
 */
public enum EncryptionType {
}
