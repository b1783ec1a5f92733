/*
 * Receiver of drawer dismissal and item choice; DrawerItemAdapter takes one in its constructor.
 */
package app.navdrawer;

public interface DrawerNavigationListener {
    void onDrawerDismissed();

    void onDrawerItemSelected(DrawerItem drawerItem);
}
