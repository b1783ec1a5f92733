/*
 * Serves several fixed bindings from one Provider class, choosing by the id given at construction.
 * Each get casts the module to the type expected for that id and null-checks it. Id 0 returns a
 * constant string, id 1 returns the application held by ApplicationModule, and the rest construct
 * a new service object on every call, so no instance is cached here.
 */
package app.di4;

import android.app.Application;

import app.di6.ApplicationModule;

import dagger.internal.Preconditions;

import app.ui.modifiers.CollectionUtils;

import coroutines.threadcontext.CursorUtil;

import javax.inject.Provider;

import java.util.Objects;

import app.di.InvoiceModule;

import app.cardreader.ValvoNixCardReaderService;

import security.SecurityService;

import app.currency.StatusParser;

import ui.transactions.TransactionDetailEvents;

import app.validation.ContactValidators;

import versioning.DBUtil;

public final class SingletonProvider implements Provider {
    public final int id;
    public final Object module;

    public SingletonProvider(int id, Object module) {
        this.id = id;
        this.module = module;
    }

    @Override
    public final Object get() {
        int i = this.id;
        Object obj = this.module;
        switch (i) {
            case 0:
                Objects.requireNonNull((DBUtil) obj);
                // The module is only null-checked; the same literal is returned on each call.
                return "7.3.1";
            case 1:
                Application application = ((ApplicationModule) obj).application;
                // Throws NullPointerException if the module holds a null application.
                Preconditions.checkNotNullFromProvides(application);
                return application;
            case 2:
                Objects.requireNonNull((CollectionUtils) obj);
                return new ValvoNixCardReaderService();
            case 3:
                Objects.requireNonNull((StatusParser) obj);
                return new SecurityService();
            case 4:
                Objects.requireNonNull((InvoiceModule) obj);
                return new ContactValidators();
            // Any id other than 0 to 4 lands here and needs a CursorUtil module.
            default:
                Objects.requireNonNull((CursorUtil) obj);
                return new TransactionDetailEvents();
        }
    }
}
