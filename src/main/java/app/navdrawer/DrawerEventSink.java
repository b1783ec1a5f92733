package app.navdrawer;

/**
 * Drawer event sink. DrawerItemEmitter implements it by forwarding each call.
 */
public interface DrawerEventSink {
    void onClose();

    void onItemSelected(DrawerItem drawerItem);

    // Hamburger buttons of the drawer's screens ask the main activity to open the drawer.
    void openDrawer();
}
