/*
 * Looks up the printer whose name is stored under the "default_printer" preference, searching the
 * printer list passed to invoke, through the controller's print service. The result is wrapped in
 * an OptionalValue, which is empty when nothing matches. When a printer is found under a different
 * name, that name is written back to the controller's preferences.
 */
package app.printing;

import android.content.SharedPreferences;

import com.valvonix.sdk.printing.core.Printer;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.request.OptionalValue;

import printing.PrintService;

public final class DefaultPrinterSelector extends Lambda implements Function1 {
    public final PrintController controller;

    public DefaultPrinterSelector(PrintController controller) {
        super(1);
        this.controller = controller;
    }

    // Resolves the default printer and saves its name when it differs from the stored one.
    @Override
    public final Object invoke(Object p0) {
        List printers = (List) p0;

        PrintController controller = this.controller;
        SharedPreferences sharedPreferences = controller.preferences;
        // The stored name is null when the preference was never written, and it is passed to
        // getPrinter unchanged.
        String string = sharedPreferences.getString("default_printer", null);
        PrintService printService = controller.printService;
        Printer printer = printService.printerManager.getPrinter(string, printers);
        OptionalValue optional;
        if (printer != null) {
            optional = new OptionalValue<>(printer);
        } else {
            optional = new OptionalValue<>();
        }
        Printer value = (Printer) optional.value;
        // Intrinsics.areEqual is null-safe, so a found printer with a null stored name still
        // causes a write.
        if (value != null && !Intrinsics.areEqual(value.getName(), string)) {
            // apply() saves asynchronously, so the new name may not be on disk when invoke
            // returns.
            sharedPreferences.edit().putString("default_printer", value.getName()).apply();
        }
        return optional;
    }
}
