/*
 * Acts as a javax.inject.Provider whose get hands off to create. create builds a new validator on
 * every call, so no instance is shared between injections. Any id other than 0, negative ones
 * included, yields a PhoneFieldValidator.
 */
package app.invoice.ui;

import app.validation.EmailFieldValidator;
import app.validation.FieldValidator;
import app.validation.PhoneFieldValidator;
import javax.inject.Provider;

// Provides the email validator for id 0 and the phone validator otherwise.
public final class ServiceProvider implements Provider {
    public final int id;
    public final app.di.InvoiceModule module;

    public ServiceProvider(final app.di.InvoiceModule module, final int id) {
        this.id = id;
        this.module = module;
    }

    @Override
    public final Object get() {
        switch (this.id) {
            default: {
                return this.create();
            }
            case 0: {
                return this.create();
            }
        }
    }

    /**
     * Both branches ignore the module apart from a null check.
     */
    public final FieldValidator create() {
        switch (this.id) {
            default: {
                final app.di.InvoiceModule module = this.module;
                // getClass throws NullPointerException when module is null, so a missing module
                // fails here before a validator is built.
                module.getClass();
                return new PhoneFieldValidator();
            }
            case 0: {
                final app.di.InvoiceModule module2 = this.module;
                module2.getClass();
                return new EmailFieldValidator();
            }
        }
    }
}
