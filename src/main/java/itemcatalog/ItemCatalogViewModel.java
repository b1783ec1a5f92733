package itemcatalog;

import app.request.OptionalValue;

import channels.EventChannel;
import channels.ResultChannel;

import kotlin.Unit;

public final class ItemCatalogViewModel {
    public final EventChannel<ItemCatalogSection> sectionEvents = new EventChannel<>();
    /**
     * Each section result is wrapped in OptionalValue, so an absent section can still be delivered
     * as a value.
     */
    public final ResultChannel<OptionalValue<ItemCatalogSection>> sectionsResult = androidx.activity.ResultChannels.create();
    public final EventChannel<Unit> navigationEvents = new EventChannel<>();
}
