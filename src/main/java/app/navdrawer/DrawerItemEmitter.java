package app.navdrawer;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Each callback goes to its own subject field: closing emits Unit, and selecting emits the chosen
 * item.
 */
public final class DrawerItemEmitter implements DrawerEventSink {
    public final yk.c_2<Unit> closeSubject;
    public final yk.c_2<DrawerItem> selectionSubject;

    public DrawerItemEmitter() {
        this.selectionSubject = new yk.c_2<>();
        this.closeSubject = new yk.c_2<>();
    }

    @Override
    public final void onClose() {
        this.closeSubject.d(Unit.INSTANCE);
    }

    @Override
    public final void onItemSelected(DrawerItem drawerItem) {
        Intrinsics.f(drawerItem, "drawerItem");
        this.selectionSubject.d(drawerItem);
    }
}
