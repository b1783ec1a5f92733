/*
 * String helpers built on java.util.regex: one pulls the first run of letters out of a string, the
 * other strips everything except digits.
 */
package com.valvonix.sdk.core.extensions;

import kotlin.collections.CollectionsKt;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

import kotlin.ranges.IntRange;

public final class StringExtensionsKt {
    public static final String sanitizeToLetters(String $this$sanitizeToLetters, int count) {
        String str;
        Intrinsics.checkNotNullParameter($this$sanitizeToLetters, "<this>");
        // The quantifier text is the numbers 1..count joined by commas. For example, count 2 gives
        // [a-zA-Z]{1,2}, so "12abc" yields "ab", the leftmost greedy match.
        Matcher matcher = Pattern.compile("[a-zA-Z]{" + CollectionsKt.joinToString(new IntRange(1, count), ",", "", "", -1, "...", null) + "}").matcher($this$sanitizeToLetters);
        if (matcher.find()) {
            str = matcher.group();
        } else {
            // Input with no ASCII letter returns the empty string, never null.
            str = "";
        }
        Intrinsics.checkNotNullExpressionValue(str, "compile(\"[a-zA-Z]{$count…       \"\"\n        }\n    }");
        return str;
    }

    public static final String sanitizeToNumbers(String $this$sanitizeToNumbers) {
        Intrinsics.checkNotNullParameter($this$sanitizeToNumbers, "<this>");
        // \D matches every character outside 0-9, so "(555) 12-3" becomes "555123", and input with
        // no digits becomes "". The pattern is compiled again on every call.
        Pattern compile = Pattern.compile("\\D");
        Intrinsics.checkNotNullExpressionValue(compile, "compile(pattern)");
        String replaceAll = compile.matcher($this$sanitizeToNumbers).replaceAll("");
        Intrinsics.checkNotNullExpressionValue(replaceAll, "nativePattern.matcher(in…).replaceAll(replacement)");
        return replaceAll;
    }
}
