package component;

/**
 * Component type held by the holder that app.di6.ProviderFactory's last binding provides. No
 * member is called on it in this app.
 */
public interface AppComponent {
}
