/*
 * Builds a shared lookup from each currency character constant to its display text, filled once by
 * the static initializer when the class is first used. Each constant given no text has no entry,
 * so a lookup for it returns null.
 */
package com.bbpos.bbdevice;

import java.util.Hashtable;

/**
 * The characters a reader shows for each BBDeviceController.CurrencyCharacter, as text the
 * encoder turns into bytes: letters, space, dot and the currency signs.
 */
final class CurrencyCharacterTable {
    static final Hashtable<BBDeviceController.CurrencyCharacter, String> codes =
            new Hashtable<BBDeviceController.CurrencyCharacter, String>();

    static {
        // Every constant whose name is a single character maps to that name itself, so a constant
        // named A would give "A". Longer names are skipped here and must be listed below.
        for (BBDeviceController.CurrencyCharacter character : BBDeviceController.CurrencyCharacter.values()) {
            if (character.name().length() == 1) {
                codes.put(character, character.name());
            }
        }
        // None of the names put from here on is one character long, so nothing the loop added is
        // overwritten. Some texts have several characters: SLASH_AND_DOT gives "/.", and KRONA and
        // KRONE share "kr".
        codes.put(BBDeviceController.CurrencyCharacter.SPACE, " ");
        codes.put(BBDeviceController.CurrencyCharacter.DOT, ".");
        codes.put(BBDeviceController.CurrencyCharacter.SLASH_AND_DOT, "/.");
        codes.put(BBDeviceController.CurrencyCharacter.DOLLAR, "$");
        // Signs outside ASCII are written as Unicode escapes, so the source stays plain ASCII
        // whatever encoding the file is read with.
        codes.put(BBDeviceController.CurrencyCharacter.EURO, "\u20AC");
        codes.put(BBDeviceController.CurrencyCharacter.POUND, "\u00A3");
        codes.put(BBDeviceController.CurrencyCharacter.YEN, "\u00A5");
        codes.put(BBDeviceController.CurrencyCharacter.YUAN, "\u5143");
        codes.put(BBDeviceController.CurrencyCharacter.WON, "\u20A9");
        codes.put(BBDeviceController.CurrencyCharacter.RUPEE, "\u20B9");
        codes.put(BBDeviceController.CurrencyCharacter.NEW_SHEKEL, "\u20AA");
        codes.put(BBDeviceController.CurrencyCharacter.DONG, "\u20AB");
        codes.put(BBDeviceController.CurrencyCharacter.PESO, "\u20B1");
        codes.put(BBDeviceController.CurrencyCharacter.RIYAL, "\uFDFC");
        codes.put(BBDeviceController.CurrencyCharacter.RIYAL_2, "SR");
        codes.put(BBDeviceController.CurrencyCharacter.DIRHAM, "DH");
        codes.put(BBDeviceController.CurrencyCharacter.FORINT, "Ft");
        codes.put(BBDeviceController.CurrencyCharacter.KRONA, "kr");
        codes.put(BBDeviceController.CurrencyCharacter.KRONE, "kr");
        codes.put(BBDeviceController.CurrencyCharacter.LEI, "lei");
        codes.put(BBDeviceController.CurrencyCharacter.REAL, "R$");
        codes.put(BBDeviceController.CurrencyCharacter.RUPIAH, "Rp");
        codes.put(BBDeviceController.CurrencyCharacter.SOL, "S/");
        codes.put(BBDeviceController.CurrencyCharacter.ZLOTY, "z\u0142");
    }
}
