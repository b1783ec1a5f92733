/*
 * Abstract main screen binding that keeps a fragment container, a layout whose visibility
 * MainBindingImpl controls, and a toolbar as final fields, plus a view model reference.
 * MainBindingImpl implements setViewModel() and decides how model state reaches the views.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.valvonix.swipesimple.ui.main.MainViewModel;

/**
 * Base for the main screen binding. The 1 passed to super matches the single local field, id 0,
 * that MainBindingImpl.onFieldChange() handles.
 */
public abstract class MainBinding extends ViewDataBinding {

  /**
   * Assigned only by MainBindingImpl.setViewModel(); it may be null.
   */
  public MainViewModel mViewModel;

  public final FragmentContainerView fragmentContainer;

  public final ConstraintLayout mainLayout;

  public final Toolbar toolbar;

  public MainBinding(Object bindingComponent, View root,
      FragmentContainerView fragmentContainer, ConstraintLayout mainLayout, Toolbar toolbar) {
    super(bindingComponent, root, 1);
    this.fragmentContainer = fragmentContainer;
    this.mainLayout = mainLayout;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(MainViewModel viewModel);
}
