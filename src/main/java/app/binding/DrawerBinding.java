/*
 * Abstract drawer binding that exposes a list, a logo, a logout label and button, and version text
 * as final fields, plus a view model that subclasses assign. The 1 passed to ViewDataBinding
 * reserves one observed local field, which DrawerBindingImpl fills with the view model as id 0.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valvonix.swipesimple.ui.main.MainViewModel;

public abstract class DrawerBinding extends ViewDataBinding {

  /**
   * Written by DrawerBindingImpl.setViewModel() and read on each binding pass and each click; it
   * may be null.
   */
  public MainViewModel mViewModel;

  public final RecyclerView drawerItems;

  public final ImageView logoImage;

  public final TextView logoutLabel;

  public final ConstraintLayout logoutButton;

  public final TextView versionText;

  public DrawerBinding(Object bindingComponent, View root,
      RecyclerView drawerItems, ImageView logoImage, TextView logoutLabel,
      ConstraintLayout logoutButton, TextView versionText) {
    super(bindingComponent, root, 1);
    this.drawerItems = drawerItems;
    this.logoImage = logoImage;
    this.logoutLabel = logoutLabel;
    this.logoutButton = logoutButton;
    this.versionText = versionText;
  }

  public abstract void setViewModel(MainViewModel viewModel);
}
