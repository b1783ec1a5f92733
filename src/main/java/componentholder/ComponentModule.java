package componentholder;

import component.AppComponent;

import holder.Holder;

/**
 * Module of app.di6.ProviderFactory's last binding, which hands out componentHolder. The
 * SwipeSimpleDaggerComponent does not use that binding (it passes ids 0 to 6 only).
 */
public final class ComponentModule {
    public Holder<AppComponent> componentHolder;
}
