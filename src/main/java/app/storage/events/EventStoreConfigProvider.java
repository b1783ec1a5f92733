/*
 * Supplies EventStoreConfigBase.DEFAULT through get and throws NullPointerException if that
 * constant is null; the holder class keeps one shared provider instance.
 */
package app.storage.events;

public final class EventStoreConfigProvider implements ee.b_2 {
  @Override
  public final Object get() {
    EventStoreConfig defaultConfig = EventStoreConfigBase.DEFAULT;
    if (defaultConfig == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return defaultConfig;
  }

  public static final class EventStoreConfigProviderHolder {
    public static final EventStoreConfigProvider INSTANCE = new EventStoreConfigProvider();
  }
}
