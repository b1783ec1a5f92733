/*
 * Data-binding base for the main screen layout: it exposes the DrawerLayout, the included drawer
 * and main content bindings, and the MainViewModel variable that MainActivityBindingImpl passes on
 * to both includes.
 */
package app.navdrawer;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import app.binding.DrawerBinding;
import app.binding.MainBinding;

import com.valvonix.swipesimple.ui.main.MainViewModel;

public abstract class MainActivityBinding extends ViewDataBinding {
    public final MainBinding contentMain;
    public final DrawerBinding contentNavDrawer;
    public final DrawerLayout drawerLayout;
    public MainViewModel mViewModel;

    public MainActivityBinding(Object obj, View view, DrawerLayout drawerLayout2, DrawerBinding drawerBinding, MainBinding mainBinding) {
        // Three local observable fields: the view model and the two included bindings.
        super(obj, view, 3);
        this.drawerLayout = drawerLayout2;
        this.contentNavDrawer = drawerBinding;
        this.contentMain = mainBinding;
    }

    public abstract void setViewModel(MainViewModel mainViewModel);
}
