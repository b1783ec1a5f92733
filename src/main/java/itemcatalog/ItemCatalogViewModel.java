/*
 * Three Rx streams for the item catalog. Section and navigation events reach only current
 * subscribers, while sectionsResult also replays its latest value to each new subscriber.
 */
package itemcatalog;

import app.request.OptionalValue;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import kotlin.Unit;

public final class ItemCatalogViewModel {
    public final PublishSubject<ItemCatalogSection> sectionEvents = PublishSubject.create();
    public final BehaviorSubject<OptionalValue<ItemCatalogSection>> sectionsResult = BehaviorSubject.create();
    public final PublishSubject<Unit> navigationEvents = PublishSubject.create();
}
