package com.valnetia.roamreaderunifiedapi.constants;

import com.valnetia.roamreaderunifiedapi.utils.HexUtils;

import java.util.Set;

/**
 * Reader display language: its two-letter ISO 639 code, sent as ASCII hex, and the code the
 * change system language command carries.
 */
public enum LanguageCode {
    ;

    private final String isoCode;
    private final String systemLanguageCommand;

    LanguageCode(String isoCode, String systemLanguageCommand) {
        this.isoCode = isoCode;
        this.systemLanguageCommand = systemLanguageCommand;
    }

    public String getISO689CodeInHex() {
        return HexUtils.convertASCII2HexaDecimal(isoCode);
    }

    public String getSystemLanguageCommand() {
        return systemLanguageCommand;
    }

    /**
     * The default language comes first, then every other supported language in the set's order.
     */
    public static String getSupportedLanguagesHexString(Set<LanguageCode> supportedLanguages, LanguageCode defaultLanguage) {
        StringBuilder hex = new StringBuilder();
        if (supportedLanguages.contains(defaultLanguage)) {
            hex.append(defaultLanguage.getISO689CodeInHex());
        }
        for (LanguageCode language : supportedLanguages) {
            if (language != defaultLanguage) {
                hex.append(language.getISO689CodeInHex());
            }
        }
        return hex.toString();
    }
}
