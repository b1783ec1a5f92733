/*
 * Maps each value by its constant name: the delegate constant with the same spelling is looked up,
 * so the two enums match by name, not by position. A null input gives null before any lookup,
 * because value.name() would fail on it.
 */
package com.bbpos.bbdevice;

/**
 * Turns BBDeviceController's types into the ones a WisePOS delegate takes. The encryption
 * settings travel by name. A value the delegate has no counterpart for gives null.
 */
final class EnumConverter {

    static DelegateController.EmvOption toEmvOption(BBDeviceController.EmvOption value) {
        return value == null ? null : counterpart(DelegateController.EmvOption.class, value.name());
    }

    static DelegateController.CheckCardMode toCheckCardMode(BBDeviceController.CheckCardMode value) {
        return value == null ? null : counterpart(DelegateController.CheckCardMode.class, value.name());
    }

    static DelegateController.TransactionType toTransactionType(EmvSwipeController2.TransactionType2 value) {
        return value == null ? null : counterpart(DelegateController.TransactionType.class, value.name());
    }

    /**
     * Enum.valueOf throws IllegalArgumentException when the type has no constant of that name.
     * That exception is caught and null is returned, so a CheckCardMode constant missing from the
     * delegate's enum gives null.
     */
    private static <E extends Enum<E>> E counterpart(Class<E> type, String name) {
        try {
            return Enum.valueOf(type, name);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * Encryption settings are passed on as bare constant names rather than as delegate enums, and
     * a null value stays null.
     */
    static String toEncryptionMethod(BBDeviceController.EncryptionMethod value) {
        return value == null ? null : value.name();
    }

    static String toEncryptionKeySource(BBDeviceController.EncryptionKeySource value) {
        return value == null ? null : value.name();
    }

    static String toEncryptionPaddingMethod(BBDeviceController.EncryptionPaddingMethod value) {
        return value == null ? null : value.name();
    }

    static String toKeyUsage(BBDeviceController.EncryptionKeyUsage value) {
        return value == null ? null : value.name();
    }
}
