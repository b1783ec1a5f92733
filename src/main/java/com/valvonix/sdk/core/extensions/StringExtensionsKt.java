package com.valvonix.sdk.core.extensions;

import bl.s_2;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ml.Intrinsics;

import sl.IntRange;

public final class StringExtensionsKt {
    /**
     * Returns only the first match found in the input, not every letter. Only ASCII a-z and A-Z
     * can match.
     */
    public static final String sanitizeToLetters(String $this$sanitizeToLetters, int count) {
        String str;
        Intrinsics.f($this$sanitizeToLetters, "<this>");
        // The pattern is built from count and compiled again on every call.
        Matcher matcher = Pattern.compile("[a-zA-Z]{" + s_2.V0(new IntRange(1, count), ",", null, null, null, 62) + "}").matcher($this$sanitizeToLetters);
        if (matcher.find()) {
            str = matcher.group();
        } else {
            str = "";
        }
        Intrinsics.e(str, "compile(\"[a-zA-Z]{$count…       \"\"\n        }\n    }");
        return str;
    }

    /**
     * Strips every character that is not a digit. For example, "4111-1111 11" becomes
     * "4111111111". Without the UNICODE_CHARACTER_CLASS flag, \D treats only 0-9 as digits. Empty
     * input returns empty.
     */
    public static final String sanitizeToNumbers(String $this$sanitizeToNumbers) {
        Intrinsics.f($this$sanitizeToNumbers, "<this>");
        Pattern compile = Pattern.compile("\\D");
        Intrinsics.e(compile, "compile(pattern)");
        String replaceAll = compile.matcher($this$sanitizeToNumbers).replaceAll("");
        Intrinsics.e(replaceAll, "nativePattern.matcher(in…).replaceAll(replacement)");
        return replaceAll;
    }
}
