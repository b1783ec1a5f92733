/*
 * Keeps the account overview screen's views in step with an AccountOverviewViewModel. Property
 * changes reported to onFieldChange, a new view model from setViewModel, and invalidateAll each
 * set bits in mDirtyFlags under the object's lock and ask for a rebind. executeBindings then takes
 * and clears those bits, works out the stats texts, the offline message and the loading and
 * content visibility from the view model's state, and writes to a view only when one of that
 * view's bits is set. Every text and visibility mask includes 0x1 and 0x400, so a new view model
 * or a full invalidation refreshes all of them.
 */
package app.accountoverview;

import app.currency.BindingAdapters;
import app.currency.CurrencyUtils;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.stats.StatData;
import com.valvonix.swipesimple.ui.accountoverview.AccountOverviewViewModel;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.Locale;

import ui.listeners.AccountRefreshListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Serves as the host handed to its own refreshListener, which is attached to the
 * SwipeRefreshLayout during a full rebind.
 */
public final class AccountOverviewBinding2 extends AccountOverviewBinding implements AccountRefreshListener.AccountRefreshHost {
  /**
   * Assigns layout ids to array slots 11 to 20 so mapBindings can place those views; slot 11 holds
   * the date range spinner passed to the superclass.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // 0x400 requests a full rebind; the lower bits mark changed view model properties.
  public long mDirtyFlags = -1L;

  /**
   * Content container taken from slot 3, shown or hidden by the Loaded check in executeBindings.
   */
  public final ConstraintLayout mboundView3;

  /**
   * Created once in the constructor and attached to the SwipeRefreshLayout whenever the 0x400 bit
   * is processed.
   */
  public final AccountRefreshListener refreshListener;

  static {
    sViewsWithIds.put(R.id.account_overview_date_range_spinner, 11);
    sViewsWithIds.put(R.id.account_overview_total_charge_amount_label, 12);
    sViewsWithIds.put(R.id.account_overview_divider_1, 13);
    sViewsWithIds.put(R.id.account_overview_successful_charge_count_label, 14);
    sViewsWithIds.put(R.id.account_overview_divider_2, 15);
    sViewsWithIds.put(R.id.account_overview_average_charge_label, 16);
    sViewsWithIds.put(R.id.account_overview_divider_3, 17);
    sViewsWithIds.put(R.id.account_overview_tax_amount_label, 18);
    sViewsWithIds.put(R.id.account_overview_divider_4, 19);
    sViewsWithIds.put(R.id.account_overview_tip_amount_label, 20);
  }

  public AccountOverviewBinding2(DataBindingComponent bindingComponent, View root) {
    // 21 must cover every slot index used, 0 through 20, or mapBindings would have no place for
    // the highest mapped views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
  }

  private AccountOverviewBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each slot is cast to the view type the superclass constructor expects at that position, so
    // moving a view to another slot means changing this list.
    super(bindingComponent, root, (TextView) bindings[6], (AppCompatSpinner) bindings[11],
        (ProgressBar) bindings[1], (ImageView) bindings[9], (TextView) bindings[10],
        (SwipeRefreshLayout) bindings[2], (TextView) bindings[5], (TextView) bindings[7],
        (TextView) bindings[8], (TextView) bindings[4]);
    this.averageChargeText.setTag(null);
    this.loadingIndicator.setTag(null);
    this.offlineIcon.setTag(null);
    this.offlineMessageText.setTag(null);
    this.swipeRefreshLayout.setTag(null);
    this.salesCountText.setTag(null);
    this.taxAmountText.setTag(null);
    this.tipAmountText.setTag(null);
    this.totalChargeText.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.mboundView3 = (ConstraintLayout) bindings[3];
    this.mboundView3.setTag(null);
    // Stores this binding on the root view under R.id.dataBinding, where the data binding library
    // looks it up when asked for that view's binding.
    root.setTag(R.id.dataBinding, this);
    // Built before invalidateAll so the listener already exists when the first full rebind
    // installs it.
    this.refreshListener = new AccountRefreshListener(this);
    // Marks 0x400 so the first executeBindings() computes every value and installs the refresh
    // listener.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    // Reads and clears the flags in one locked step; bits set by another thread during this pass
    // land in the fresh value and cause a later pass instead of being lost.
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    // A local copy keeps the whole pass on one view model even if setViewModel runs meanwhile.
    AccountOverviewViewModel viewModel = this.viewModel;
    boolean loaded = false;
    String salesCount;
    boolean error;
    String totalCharge;
    String tipAmount;
    String averageCharge;
    String taxAmount;
    boolean contentVisible;
    String errorMessage;
    boolean refreshEnabled;
    boolean loading;
    // 0x7ff covers bits 0x1 through 0x400; with none set every value falls back to its default,
    // and no setter below runs because each tests one of these bits.
    if ((dirtyFlags & 0x7ffL) != 0L) {
      // Only a Loaded state with non-null stats yields text; any other state, missing stats or a
      // null view model leaves null, which clears the text view.
      if ((dirtyFlags & 0x421L) != 0L && viewModel != null) {
        AccountOverviewViewModel.State2 state = viewModel.state;
        AccountOverviewViewModel.State2.Loaded loadedState;
        if (state instanceof AccountOverviewViewModel.State2.Loaded) {
          loadedState = (AccountOverviewViewModel.State2.Loaded) state;
        } else {
          loadedState = null;
        }
        if (loadedState != null) {
          StatData statData = loadedState.statData;
          if (statData != null) {
            int count = statData.getSales().getCount();
            // A zero count would make BigDecimal.divide throw ArithmeticException, so zero sales
            // show BigDecimal.ZERO formatted as US currency, that is $0.00.
            if (count == 0) {
              BigDecimal decimal = BigDecimal.ZERO;
              Locale locale = Locale.US;
              averageCharge = NumberFormat.getCurrencyInstance(locale).format(decimal);
            } else {
              int amount = statData.getSales().getAmount();
              // Divides at scale 2 with half-even rounding, then intValue drops the fraction:
              // amount 1000 over count 3 gives 333.33 and then 333, and amount 1001 over 2 gives
              // 500.50 and then 500.
              int average = new BigDecimal(amount).setScale(2, RoundingMode.HALF_EVEN)
                  .divide(new BigDecimal(count), 2, RoundingMode.HALF_EVEN).intValue();
              averageCharge = CurrencyUtils.formatSignedCurrency(CurrencyUtils.Companion, average, false, 6);
            }
          } else {
            averageCharge = null;
          }
        } else {
          averageCharge = null;
        }
      } else {
        averageCharge = null;
      }
      // Tax, sales count, tip and total follow the same pattern as the average, each guarded by
      // its own bit combined with 0x1 and 0x400.
      if ((dirtyFlags & 0x441L) != 0L && viewModel != null) {
        AccountOverviewViewModel.State2 state = viewModel.state;
        AccountOverviewViewModel.State2.Loaded loadedState;
        if (state instanceof AccountOverviewViewModel.State2.Loaded) {
          loadedState = (AccountOverviewViewModel.State2.Loaded) state;
        } else {
          loadedState = null;
        }
        if (loadedState != null) {
          StatData statData = loadedState.statData;
          if (statData != null) {
            int amount = statData.getSales().getTax().getAmount();
            taxAmount = CurrencyUtils.formatSignedCurrency(CurrencyUtils.Companion, amount, false, 6);
          } else {
            taxAmount = null;
          }
        } else {
          taxAmount = null;
        }
      } else {
        taxAmount = null;
      }
      if ((dirtyFlags & 0x411L) != 0L && viewModel != null) {
        AccountOverviewViewModel.State2 state = viewModel.state;
        AccountOverviewViewModel.State2.Loaded loadedState;
        if (state instanceof AccountOverviewViewModel.State2.Loaded) {
          loadedState = (AccountOverviewViewModel.State2.Loaded) state;
        } else {
          loadedState = null;
        }
        if (loadedState != null) {
          StatData statData = loadedState.statData;
          if (statData != null) {
            salesCount = String.valueOf(statData.getSales().getCount());
          } else {
            salesCount = null;
          }
        } else {
          salesCount = null;
        }
      } else {
        salesCount = null;
      }
      if ((dirtyFlags & 0x481L) != 0L && viewModel != null) {
        AccountOverviewViewModel.State2 state = viewModel.state;
        AccountOverviewViewModel.State2.Loaded loadedState;
        if (state instanceof AccountOverviewViewModel.State2.Loaded) {
          loadedState = (AccountOverviewViewModel.State2.Loaded) state;
        } else {
          loadedState = null;
        }
        if (loadedState != null) {
          StatData statData = loadedState.statData;
          if (statData != null) {
            int amount = statData.getSales().getTip().getAmount();
            tipAmount = CurrencyUtils.formatSignedCurrency(CurrencyUtils.Companion, amount, false, 6);
          } else {
            tipAmount = null;
          }
        } else {
          tipAmount = null;
        }
      } else {
        tipAmount = null;
      }
      if ((dirtyFlags & 0x409L) != 0L && viewModel != null) {
        AccountOverviewViewModel.State2 state = viewModel.state;
        AccountOverviewViewModel.State2.Loaded loadedState;
        if (state instanceof AccountOverviewViewModel.State2.Loaded) {
          loadedState = (AccountOverviewViewModel.State2.Loaded) state;
        } else {
          loadedState = null;
        }
        if (loadedState != null) {
          StatData statData = loadedState.statData;
          if (statData != null) {
            int amount = statData.getSales().getAmount();
            totalCharge = CurrencyUtils.formatSignedCurrency(CurrencyUtils.Companion, amount, false, 6);
          } else {
            totalCharge = null;
          }
        } else {
          totalCharge = null;
        }
      } else {
        totalCharge = null;
      }
      if ((dirtyFlags & 0x501L) != 0L && viewModel != null) {
        error = viewModel.state instanceof AccountOverviewViewModel.State2.Offline;
      } else {
        error = false;
      }
      boolean isLoading;
      // This check runs even with a null view model, giving isLoading false and so refreshEnabled
      // true; outside this mask both stay false but are never applied.
      if ((dirtyFlags & 0x403L) != 0L) {
        if (viewModel != null) {
          isLoading = viewModel.state instanceof AccountOverviewViewModel.State2.Loading;
        } else {
          isLoading = false;
        }
        refreshEnabled = !isLoading;
      } else {
        isLoading = false;
        refreshEnabled = false;
      }
      if ((dirtyFlags & 0x405L) != 0L && viewModel != null) {
        // loaded starts false, so a null view model hides the content container when this mask is
        // set.
        loaded = viewModel.state instanceof AccountOverviewViewModel.State2.Loaded;
      }
      if ((dirtyFlags & 0x601L) != 0L && viewModel != null) {
        AccountOverviewViewModel.State2 state = viewModel.state;
        AccountOverviewViewModel.State2.Offline errorState;
        if (state instanceof AccountOverviewViewModel.State2.Offline) {
          errorState = (AccountOverviewViewModel.State2.Offline) state;
        } else {
          errorState = null;
        }
        if (errorState != null) {
          // The message comes only from an Offline state; any other state clears the offline text.
          errorMessage = errorState.message;
        } else {
          errorMessage = null;
        }
      } else {
        errorMessage = null;
      }
      contentVisible = loaded;
      loading = isLoading;
    } else {
      refreshEnabled = false;
      contentVisible = false;
      loading = false;
      errorMessage = null;
      averageCharge = null;
      taxAmount = null;
      error = false;
      tipAmount = null;
      totalCharge = null;
      salesCount = null;
    }
    // Each setter is guarded by the same mask that computed its value, so defaults from skipped
    // branches never overwrite a view.
    if ((dirtyFlags & 0x421L) != 0L) {
      TextViewBindingAdapter.setText(this.averageChargeText, averageCharge);
    }
    if ((dirtyFlags & 0x403L) != 0L) {
      BindingAdapters.setVisibilityGone(this.loadingIndicator, loading);
      this.swipeRefreshLayout.setEnabled(refreshEnabled);
    }
    if ((dirtyFlags & 0x501L) != 0L) {
      BindingAdapters.setVisibilityGone(this.offlineIcon, error);
      BindingAdapters.setVisibilityGone(this.offlineMessageText, error);
    }
    if ((dirtyFlags & 0x601L) != 0L) {
      TextViewBindingAdapter.setText(this.offlineMessageText, errorMessage);
    }
    if ((dirtyFlags & 0x400L) != 0L) {
      // The listener never changes, so it is set only on a full rebind rather than on every
      // property change.
      this.swipeRefreshLayout.setOnRefreshListener(this.refreshListener);
    }
    if ((dirtyFlags & 0x411L) != 0L) {
      TextViewBindingAdapter.setText(this.salesCountText, salesCount);
    }
    if ((dirtyFlags & 0x441L) != 0L) {
      TextViewBindingAdapter.setText(this.taxAmountText, taxAmount);
    }
    if ((dirtyFlags & 0x481L) != 0L) {
      TextViewBindingAdapter.setText(this.tipAmountText, tipAmount);
    }
    if ((dirtyFlags & 0x409L) != 0L) {
      TextViewBindingAdapter.setText(this.totalChargeText, totalCharge);
    }
    if ((dirtyFlags & 0x405L) != 0L) {
      BindingAdapters.setVisibilityGone(this.mboundView3, contentVisible);
    }
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0, the view model registered in setViewModel, is observed; a change from
    // anything else returns false.
    if (localFieldId != 0) {
      return false;
    }
    AccountOverviewViewModel model = (AccountOverviewViewModel) object;
    // Each known property id sets one bit: 0 sets 0x1, which every text and visibility mask
    // includes; 3 sets the loading bit 0x2 and 4 the content bit 0x4; 54, 48, 5, 55 and 56 set the
    // total, count, average, tax and tip bits; 2 sets the offline visibility bit 0x100 and 1 the
    // offline message bit 0x200.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
    } else if (fieldId == 3) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
    } else if (fieldId == 4) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
    } else if (fieldId == 54) {
      synchronized (this) {
        mDirtyFlags |= 0x8L;
      }
    } else if (fieldId == 48) {
      synchronized (this) {
        mDirtyFlags |= 0x10L;
      }
    } else if (fieldId == 5) {
      synchronized (this) {
        mDirtyFlags |= 0x20L;
      }
    } else if (fieldId == 55) {
      synchronized (this) {
        mDirtyFlags |= 0x40L;
      }
    } else if (fieldId == 56) {
      synchronized (this) {
        mDirtyFlags |= 0x80L;
      }
    } else if (fieldId == 2) {
      synchronized (this) {
        mDirtyFlags |= 0x100L;
      }
    } else {
      // An unknown property id returns false, so the base class schedules no rebind for it.
      if (fieldId != 1) {
        return false;
      }
      synchronized (this) {
        mDirtyFlags |= 0x200L;
      }
    }
    return true;
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 77 is the data-binding id of the viewModel variable.
        if (77 == variableId) {
            setViewModel((AccountOverviewViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(AccountOverviewViewModel ViewModel) {
        // Registers the view model as local field 0 so its property changes reach onFieldChange,
        // replacing any observer on the previous model.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every text and visibility mask, so the next pass recomputes all of
            // them for the new model, while the refresh listener tied to 0x400 is left alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(77);
        requestRebind();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x400 left by invalidateAll, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: 0x400 alone already satisfies every mask, so earlier
                // bits add nothing.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

}
