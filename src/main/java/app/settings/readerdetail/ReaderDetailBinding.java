/*
 * Binds a card reader detail view model to the reader detail layout. A view model field change
 * arrives through onFieldChange, sets one bit in dirtyFlags, and leads to a rebind.
 * executeBindings then takes and clears the flags under the lock, recomputes only the values whose
 * bits are set, and writes them into their views. Setting a view model or invalidating sets a bit
 * that every mask includes, so every view is refreshed. The disconnect button's click comes back
 * through onIndexClicked.
 */
package app.settings.readerdetail;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.cardreader.ValvoNixCardReaderService;
import app.currency.BindingAdapters;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valvonix.sdk.core.CardReaderInfo;
import com.valvonix.sdk.core.enums.BatteryStatus;
import com.valvonix.sdk.core.enums.CardReaderModel;
import com.valvonix.sdk.core.enums.CardReaderType;
import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.ui.settings.device_management.reader_detail.CardReaderDetailViewModel;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

import ui.listeners.IndexedClickListener;

public final class ReaderDetailBinding extends ReaderDetailBindingBase implements IndexedClickListener.IndexClickCallback {
    /**
     * Created once in the constructor with source id 1 and attached to the button on a full
     * rebind; its clicks call onIndexClicked.
     */
    public final IndexedClickListener disconnectClickListener;
    /**
     * Gives the views that carry no binding expression slots 11 to 17 in the bindings array, so
     * mapBindings can find them by id.
     */
    public static final SparseIntArray idViews = new SparseIntArray();
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with the
     * full-rebind bit alone.
     */
    public long dirtyFlags = -1;

    static {
        idViews.put(R.id.card_reader_detail_connection_status_label, 11);
        idViews.put(R.id.card_reader_detail_horizontal_separator, 12);
        idViews.put(R.id.card_reader_detail_type_label, 13);
        idViews.put(R.id.card_reader_detail_model_label, 14);
        idViews.put(R.id.card_reader_detail_firmware_version_label, 15);
        idViews.put(R.id.card_reader_detail_connecting_spinner, 16);
        idViews.put(R.id.card_reader_detail_connecting_label, 17);
    }

    public ReaderDetailBinding(DataBindingComponent bindingComponent, View view) {
        // 18 is the total slot count: slot 0 for the root, 1 to 10 for the bound views and 11 to
        // 17 for the id-mapped ones.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 18, null, idViews));
    }

    private ReaderDetailBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot order matters: the base takes its views in parameter order, so slot 4 becomes
        // batteryStatusView and slot 1 becomes connectionStatusView.
        super(bindingComponent, view, (TextView) bindings[4], (TextView) bindings[3], (ConstraintLayout) bindings[9], (TextView) bindings[1], (TextView) bindings[8], (TextView) bindings[7], (TextView) bindings[6], (TextView) bindings[5], (AppCompatButton) bindings[10], (View) bindings[2]);
        TextView connectingLabel = (TextView) bindings[17];
        ProgressBar connectingSpinner = (ProgressBar) bindings[16];
        TextView connectionStatusLabel = (TextView) bindings[11];
        TextView firmwareVersionLabel = (TextView) bindings[15];
        View horizontalSeparator = (View) bindings[12];
        TextView modelLabel = (TextView) bindings[14];
        TextView typeLabel = (TextView) bindings[13];
        // Clears the tags that the bound views carry in the layout, which mapBindings reads to
        // place them in their slots.
        this.batteryStatusView.setTag(null);
        this.batteryLabelView.setTag(null);
        this.connectingContainer.setTag(null);
        this.connectionStatusView.setTag(null);
        this.defaultReaderView.setTag(null);
        this.firmwareView.setTag(null);
        this.modelView.setTag(null);
        this.typeView.setTag(null);
        this.disconnectButton.setTag(null);
        this.dividerView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Lets the binding be found again from its root view.
        view.setTag(R.id.dataBinding, this);
        this.disconnectClickListener = new IndexedClickListener(this, 1);
        // Marks everything dirty and schedules the first bind.
        invalidateAll();
    }

    @Override
    public final void onIndexClicked(int sourceId) {
        CardReaderDetailViewModel cardReaderDetailViewModel = this.viewModel;
        boolean hasViewModel = cardReaderDetailViewModel != null;
        if (hasViewModel) {
            cardReaderDetailViewModel.reloadTrigger.setValue(null);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onFieldChangeViewModel((CardReaderDetailViewModel) object, fieldId);
    }

    /**
     * Turns a bindable field id into one dirty bit and returns true so a rebind follows; unknown
     * ids return false. Id 0 sets bit 0, which every mask checks. The others line up with
     * executeBindings: 14 status text, 15 status color, 8 connected-only views, 6 battery text, 7
     * battery color, 11 type, 10 model, 39 firmware, 21 default marker, 13 connecting container,
     * 38 disconnect button.
     */
    private boolean onFieldChangeViewModel(CardReaderDetailViewModel cardReaderDetailViewModel, int fieldId) {
        if (fieldId == 0) {
            // Flags change under the same lock that executeBindings takes, so a bit set while a
            // bind is running stays set for the next bind.
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        if (fieldId == 14) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        if (fieldId == 15) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        if (fieldId == 8) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
        if (fieldId == 6) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        }
        if (fieldId == 7) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        }
        if (fieldId == 11) {
            synchronized (this) {
                this.dirtyFlags |= 64;
            }
            return true;
        }
        if (fieldId == 10) {
            synchronized (this) {
                this.dirtyFlags |= 128;
            }
            return true;
        }
        if (fieldId == 39) {
            synchronized (this) {
                this.dirtyFlags |= 256;
            }
            return true;
        }
        if (fieldId == 21) {
            synchronized (this) {
                this.dirtyFlags |= 512;
            }
            return true;
        }
        if (fieldId == 13) {
            synchronized (this) {
                this.dirtyFlags |= 1024;
            }
            return true;
        }
        if (fieldId != 38) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2048;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long flags;
        // Copies and clears the flags in one locked step; a change that arrives while views are
        // being written sets a fresh bit and is handled by a later bind.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        CardReaderDetailViewModel cardReaderDetailViewModel = this.viewModel;
        boolean showDisconnect = false;
        String connectionStatusText = null;
        int batteryColorRes;
        String firmwareVersion;
        String cardReaderModelName;
        String batteryStatusText;
        boolean isConnected;
        boolean isConnecting;
        boolean isDefaultReader;
        String cardReaderTypeName;
        int connectionColorRes;
        // Bit 0 marks the view model itself, bits 1-11 its bindable fields, bit 12 a full rebind.
        if ((0x1fffL & flags) != 0L) {
            connectionColorRes = R.color.text_neutral_orange;
            // Each value's mask is its own bit plus bit 0 and bit 12. For example, 0x1021 is
            // 0x1000 + 0x20 + 0x1, so battery color is rebuilt only on a full rebind, a new view
            // model or field 7.
            if ((flags & 0x1021L) != 0L && cardReaderDetailViewModel != null) {
                BatteryStatus batteryStatus = cardReaderDetailViewModel.batteryStatus;
                // Any case the map gives outside 1 to 3 falls back to black.
                switch (CardReaderDetailViewModel.EnumSwitchMaps.batteryStatusMap[batteryStatus.ordinal()]) {
                    case 1:
                        batteryColorRes = R.color.text_negative_red;
                        break;
                    case 2:
                        batteryColorRes = R.color.text_neutral_orange;
                        break;
                    case 3:
                        batteryColorRes = R.color.text_positive_green;
                        break;
                    default:
                        batteryColorRes = com.valvonix.sdk.R.color.valvonix_black;
                        break;
                }
            } else {
                batteryColorRes = 0;
            }
            if ((flags & 0x1005L) != 0L && cardReaderDetailViewModel != null) {
                ValvoNixCardReaderService.ConnectionState connectionState = cardReaderDetailViewModel.connectionState;
                // Compares by identity rather than by declared position: connected gives 3,
                // connecting 2, disconnected 1 and any other state 0.
                int ordinal = connectionState == ValvoNixCardReaderService.ConnectionState.CONNECTED ? 3 : connectionState == ValvoNixCardReaderService.ConnectionState.CONNECTING ? 2 : connectionState == ValvoNixCardReaderService.ConnectionState.DISCONNECTED ? 1 : 0;
                // Connected (3) gives green, connecting (2) keeps orange, and every other state
                // gives red.
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal == 3) {
                            connectionColorRes = R.color.text_positive_green;
                        } else {
                            connectionColorRes = R.color.text_negative_red;
                        }
                    }
                } else {
                    connectionColorRes = R.color.text_negative_red;
                }
            } else {
                connectionColorRes = 0;
            }
            if ((flags & 0x1041L) != 0L && cardReaderDetailViewModel != null) {
                CardReaderInfo cardReaderInfo = cardReaderDetailViewModel.cardReaderInfo;
                CardReaderType cardReaderType = cardReaderInfo != null ? cardReaderInfo.getCardReaderType() : null;
                // A missing reader info or type yields -1, which, like any value other than 1 or
                // 2, selects the unknown label.
                int typeIndex = cardReaderType != null ? CardReaderDetailViewModel.EnumSwitchMaps.cardReaderTypeMap[cardReaderType.ordinal()] : -1;
                int cardReaderTypeResId = typeIndex != 1 ? typeIndex != 2 ? R.string.unknown : R.string.lbl_audio_jack : R.string.lbl_bluetooth;
                cardReaderTypeName = cardReaderDetailViewModel.getApp().getString(cardReaderTypeResId);
                Intrinsics.checkNotNullExpressionValue(cardReaderTypeName, "getApp().getString(cardReaderTypeResId)");
            } else {
                cardReaderTypeName = null;
            }
            if ((flags & 0x1101L) != 0L && cardReaderDetailViewModel != null) {
                firmwareVersion = cardReaderDetailViewModel.unknownText;
            } else {
                firmwareVersion = null;
            }
            if ((flags & 0x1081L) != 0L && cardReaderDetailViewModel != null) {
                CardReaderInfo cardReaderInfo2 = cardReaderDetailViewModel.cardReaderInfo;
                CardReaderModel cardReaderModel = cardReaderInfo2 != null ? cardReaderInfo2.getCardReaderModel() : null;
                // Falls back to the unknown label when the reader info, its model or the model's
                // name is null; otherwise the assignment inside the condition keeps the name.
                if (cardReaderModel == null || (cardReaderModelName = cardReaderModel.getCardReaderModelName()) == null) {
                    cardReaderModelName = cardReaderDetailViewModel.getApp().getString(R.string.unknown);
                    Intrinsics.checkNotNullExpressionValue(cardReaderModelName, "getApp().getString(R.string.unknown)");
                }
            } else {
                cardReaderModelName = null;
            }
            if ((flags & 0x1011L) != 0L && cardReaderDetailViewModel != null) {
                BatteryStatus batteryStatus3 = cardReaderDetailViewModel.batteryStatus;
                int batteryStatusResId;
                // Case 4 exists only for text; in the color switch above it falls into the black
                // default.
                switch (CardReaderDetailViewModel.EnumSwitchMaps.batteryStatusMap[batteryStatus3.ordinal()]) {
                    case 1:
                        batteryStatusResId = R.string.lbl_low;
                        break;
                    case 2:
                        batteryStatusResId = R.string.lbl_normal;
                        break;
                    case 3:
                        batteryStatusResId = R.string.lbl_charging;
                        break;
                    case 4:
                        batteryStatusResId = R.string.lbl_fully_charged;
                        break;
                    default:
                        batteryStatusResId = R.string.unknown;
                        break;
                }
                batteryStatusText = cardReaderDetailViewModel.getApp().getString(batteryStatusResId);
                Intrinsics.checkNotNullExpressionValue(batteryStatusText, "getApp().getString(cardReaderBatteryStatusResId)");
            } else {
                batteryStatusText = null;
            }
            // When their bit is clear these stay false, but the matching setter below is skipped
            // as well, so the false is never applied.
            isConnected = (flags & 0x1009L) != 0L && cardReaderDetailViewModel != null && cardReaderDetailViewModel.connectionState == ValvoNixCardReaderService.ConnectionState.CONNECTED;
            isConnecting = (flags & 0x1401L) != 0L && cardReaderDetailViewModel != null && cardReaderDetailViewModel.connectionState == ValvoNixCardReaderService.ConnectionState.CONNECTING;
            isDefaultReader = (flags & 0x1201L) != 0L && cardReaderDetailViewModel != null ? cardReaderDetailViewModel.isDefaultReader : false;
            // The button shows only while connected and after loaded is set; a connecting state or
            // an unloaded model hides it.
            if ((flags & 0x1801L) != 0L && cardReaderDetailViewModel != null && cardReaderDetailViewModel.connectionState == ValvoNixCardReaderService.ConnectionState.CONNECTED && cardReaderDetailViewModel.loaded) {
                showDisconnect = true;
            }
            if ((flags & 0x1003L) != 0L && cardReaderDetailViewModel != null) {
                // Unlike the color logic, this reads the state's declared position, so reordering
                // the enum changes the label shown.
                int ordinal2 = cardReaderDetailViewModel.connectionState.ordinal();
                int connectionStatusResId;
                if (ordinal2 == 1) {
                    connectionStatusResId = R.string.lbl_not_connected;
                } else if (ordinal2 == 2) {
                    connectionStatusResId = R.string.lbl_connecting;
                } else if (ordinal2 == 3) {
                    connectionStatusResId = R.string.lbl_connected;
                } else if (ordinal2 == 4) {
                    connectionStatusResId = R.string.lbl_connection_error;
                } else {
                    connectionStatusResId = R.string.unknown;
                }
                connectionStatusText = cardReaderDetailViewModel.getApp().getString(connectionStatusResId);
                Intrinsics.checkNotNullExpressionValue(connectionStatusText, "getApp().getString(connectionStatusResId)");
            }
        } else {
            // Reached only when no tracked bit is set; every setter below is then skipped, so
            // these defaults are never written.
            connectionStatusText = null;
            firmwareVersion = null;
            cardReaderModelName = null;
            cardReaderTypeName = null;
            batteryStatusText = null;
            connectionColorRes = 0;
            batteryColorRes = 0;
            isConnected = false;
            showDisconnect = false;
            isConnecting = false;
            isDefaultReader = false;
        }
        // Each view is written under the same mask its value was computed under, so only
        // recomputed values reach the views.
        if ((flags & 0x1011L) != 0) {
            TextViewBindingAdapter.setText(this.batteryStatusView, batteryStatusText);
        }
        if ((flags & 0x1021L) != 0) {
            // ContextCompat.getColor resolves the resource id against the view's own context.
            this.batteryStatusView.setTextColor(ContextCompat.getColor(this.batteryStatusView.getContext(), batteryColorRes));
        }
        if ((flags & 0x1009L) != 0) {
            BindingAdapters.setVisible(this.batteryStatusView, isConnected);
            BindingAdapters.setVisible(this.batteryLabelView, isConnected);
            BindingAdapters.setVisible(this.dividerView, isConnected);
        }
        if ((flags & 0x1401L) != 0) {
            BindingAdapters.setVisible(this.connectingContainer, isConnecting);
        }
        if ((flags & 0x1003L) != 0) {
            TextViewBindingAdapter.setText(this.connectionStatusView, connectionStatusText);
        }
        if ((flags & 0x1005L) != 0) {
            this.connectionStatusView.setTextColor(ContextCompat.getColor(this.connectionStatusView.getContext(), connectionColorRes));
        }
        if ((flags & 0x1201L) != 0) {
            BindingAdapters.setVisible(this.defaultReaderView, isDefaultReader);
        }
        if ((flags & 0x1101L) != 0) {
            TextViewBindingAdapter.setText(this.firmwareView, firmwareVersion);
        }
        if ((flags & 0x1081L) != 0) {
            TextViewBindingAdapter.setText(this.modelView, cardReaderModelName);
        }
        if ((flags & 0x1041L) != 0) {
            TextViewBindingAdapter.setText(this.typeView, cardReaderTypeName);
        }
        if ((flags & 0x1801L) != 0) {
            BindingAdapters.setVisible(this.disconnectButton, showDisconnect);
        }
        // The listener never changes, so it is attached only on a full rebind (bit 12), which the
        // constructor's invalidateAll guarantees.
        if ((flags & 0x1000L) != 0) {
            this.disconnectButton.setOnClickListener(this.disconnectClickListener);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than adding to them: bit 12 alone is in every mask, so the
            // next bind recomputes and writes everything and attaches the listener.
            this.dirtyFlags = 4096L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit left set means executeBindings still has work to do.
            return this.dirtyFlags != 0;
        }
    }

    // The layout's only variable is the view model.
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // variableId is not checked; a value that is neither null nor a CardReaderDetailViewModel
        // fails here with a ClassCastException.
        setViewModel((CardReaderDetailViewModel) variable);
        return true;
    }

    @Override
    public final void setViewModel(CardReaderDetailViewModel cardReaderDetailViewModel) {
        // Registers the model as local field 0, so its property changes reach onFieldChange.
        updateRegistration(0, cardReaderDetailViewModel);
        this.viewModel = cardReaderDetailViewModel;
        synchronized (this) {
            // Bit 0 is in every mask, so all of the new model's values are recomputed.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(77);
        requestRebind();
    }
}
