/*
 * Turns a printer list into the list of their names, in the same order; duplicates are kept and an
 * empty list gives an empty list.
 */
package com.valvonix.swipesimple.ui.settings.device_management;

import kotlin.collections.CollectionsKt;

import com.valvonix.sdk.printing.core.Printer;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PrinterNamesMapper extends Lambda<List<String>> implements Function1<List<Printer>, List<String>> {
    public static final PrinterNamesMapper INSTANCE = new PrinterNamesMapper();

    public PrinterNamesMapper() {
        super(1);
    }

    @Override
    public final List<String> invoke(List<Printer> printers) {
        Intrinsics.checkNotNullParameter(printers, "printers");
        // A List is a Collection, so the capacity is its size and the list never resizes while
        // names are added.
        ArrayList<String> names = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(printers, 10));
        for (Printer printer : printers) {
            names.add(printer.getName());
        }
        return names;
    }
}
