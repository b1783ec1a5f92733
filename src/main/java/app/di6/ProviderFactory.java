/*
 * Provider that switches on its id to hand out one dependency per branch, casting the stored
 * module to the type that branch expects. Ids 0 and the default branch return objects already held
 * by a module. Ids 2 to 5 construct a fresh instance on every call. Id 6 treats the module as
 * another Provider, resolves a TransactionController through it and wraps it in a
 * CardReaderViewModel.
 */
package app.di6;

import android.app.Application;

import app.cart.Cart;

import app.diagnostics.CrashReporter;

import app.validation.PositiveLengthValidator;

import app.transaction.TransactionController;
import cardreader.ui.CardReaderViewModel;

import app.newcharge.NewChargeModule;
import app.di.InvoiceModule;

import component.AppComponent;

import componentholder.ComponentModule;

import folders.Consumer2;

import holder.Holder;

import javax.inject.Provider;

import login.LoginService;

import reporting.ReportingModule;

import dagger.internal.Preconditions;

public final class ProviderFactory implements Provider {
  public final int id;
  public final Object module;

  public ProviderFactory(int id, Object obj) {
    this.id = id;
    this.module = obj;
  }

  @Override
  public final Object get() {
    switch (this.id) {
      case 0:
        ApplicationModule applicationModule = (ApplicationModule) this.module;
        Application application = applicationModule.application;
        // Throws NullPointerException if the module's application field is null, so null is never
        // handed out as the Application.
        Preconditions.checkNotNullFromProvides(application);
        return application;
      case 1:
        Consumer2 consumer2 = (Consumer2) this.module;
        consumer2.getClass();
        // Returns the boxed Integer 2; the module is dereferenced only so that a null module fails
        // with NullPointerException.
        return 2;
      case 2:
        ReportingModule reportingModule = (ReportingModule) this.module;
        reportingModule.getClass();
        return new CrashReporter();
      case 3:
        ReportingModule monitoringModule = (ReportingModule) this.module;
        monitoringModule.getClass();
        return new LoginService();
      case 4:
        InvoiceModule validatorModule = (InvoiceModule) this.module;
        validatorModule.getClass();
        return new PositiveLengthValidator();
      case 5:
        NewChargeModule provideCartFactory = (NewChargeModule) this.module;
        provideCartFactory.getClass();
        return new Cart();
      case 6:
        // Here the module is itself a Provider and is resolved on every get(), so each new view
        // model receives whatever instance that Provider yields at that moment.
        TransactionController cardReaderSource = (TransactionController) ((Provider) this.module).get();
        return new CardReaderViewModel(cardReaderSource);
      default:
        // Covers every id other than 0 to 6 and returns the module's existing component holder
        // instead of creating one.
        ComponentModule componentModule = (ComponentModule) this.module;
        Holder<AppComponent> componentHolder = componentModule.componentHolder;
        Preconditions.checkNotNullFromProvides(componentHolder);
        return componentHolder;
    }
  }
}
