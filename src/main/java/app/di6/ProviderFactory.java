package app.di6;

import android.app.Application;

import app.cart.Cart;

import app.diagnostics.CrashReporter;

import app.validation.PositiveLengthValidator;

import cardreader.CardReaderSource;
import cardreader.ui.CardReaderViewModel;

import checkout.ProviderFactory_ProvideCartFactory;

import component.AppComponent;

import componentholder.ComponentModule;

import folders.Consumer2;

import holder.Holder;

import javax.inject.Provider;

import monitoring.MonitoringService;

import reporting.ReportingModule;

import support.ResultHolder;

/**
 * One provider class for several bindings: id picks what to build, and module must be the type
 * that case casts to, or get throws ClassCastException.
 */
public final class ProviderFactory implements Provider {
  public final int id;
  public final Object module;

  public ProviderFactory(int i, Object obj) {
    this.id = i;
    this.module = obj;
  }

  @Override
  public final Object get() {
    switch (this.id) {
      case 0:
        ApplicationModule applicationModule = (ApplicationModule) this.module;
        Application application = applicationModule.application;
        ResultHolder.checkProvided(application);
        return application;
      case 1:
        Consumer2 consumer2 = (Consumer2) this.module;
        // getClass here acts only as a null check on the module.
        consumer2.getClass();
        // Always the boxed Integer 2.
        return 2;
      case 2:
        ReportingModule reportingModule = (ReportingModule) this.module;
        reportingModule.getClass();
        // Cases 2 through 5 build a new instance on every call; nothing is cached here.
        return new CrashReporter();
      case 3:
        ReportingModule monitoringModule = (ReportingModule) this.module;
        monitoringModule.getClass();
        return new MonitoringService();
      case 4:
        Consumer2 validatorModule = (Consumer2) this.module;
        validatorModule.getClass();
        return new PositiveLengthValidator();
      case 5:
        ProviderFactory_ProvideCartFactory provideCartFactory = (ProviderFactory_ProvideCartFactory) this.module;
        provideCartFactory.getClass();
        return new Cart();
      case 6:
        // Here module is itself a Provider, resolved on each call, so every call gets a fresh view
        // model.
        CardReaderSource cardReaderSource = (CardReaderSource) ((Provider) this.module).get();
        return new CardReaderViewModel(cardReaderSource);
      default:
        // Any id outside 0 to 6 lands here.
        ComponentModule componentModule = (ComponentModule) this.module;
        Holder<AppComponent> componentHolder = componentModule.componentHolder;
        ResultHolder.checkProvidedValue(componentHolder);
        return componentHolder;
    }
  }
}
