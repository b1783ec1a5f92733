/*
 * Turns the DrawerEventSink callbacks into RxJava streams: each callback emits on its own
 * PublishSubject, selections carrying the DrawerItem and close or open carrying Unit. A
 * PublishSubject only delivers to current subscribers, so events emitted before anyone subscribes
 * are lost.
 */
package app.navdrawer;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.subjects.PublishSubject;

public final class DrawerItemEmitter implements DrawerEventSink {
    public final PublishSubject<Unit> closeSubject;
    public final PublishSubject<DrawerItem> selectionSubject;
    public final PublishSubject<Unit> openSubject;

    public DrawerItemEmitter() {
        this.selectionSubject = PublishSubject.create();
        this.closeSubject = PublishSubject.create();
        this.openSubject = PublishSubject.create();
    }

    @Override
    public final void onClose() {
        this.closeSubject.onNext(Unit.INSTANCE);
    }

    @Override
    public final void onItemSelected(DrawerItem drawerItem) {
        // A null item throws before reaching subscribers.
        Intrinsics.checkNotNullParameter(drawerItem, "drawerItem");
        this.selectionSubject.onNext(drawerItem);
    }

    @Override
    public final void openDrawer() {
        this.openSubject.onNext(Unit.INSTANCE);
    }
}
