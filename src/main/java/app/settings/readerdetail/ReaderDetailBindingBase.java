/*
 * Declares the view references and the view model slot that the reader detail binding fills and
 * reads. The subclass casts the bound views and passes them to the constructor, which stores each
 * in its own field. setViewModel is left to the subclass, which also reads viewModel during
 * binding and on clicks.
 */
package app.settings.readerdetail;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.valvonix.swipesimple.ui.settings.device_management.reader_detail.CardReaderDetailViewModel;

public abstract class ReaderDetailBindingBase extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    public final TextView batteryLabelView;
    public final TextView batteryStatusView;

    public final ConstraintLayout connectingContainer;

    public final TextView connectionStatusView;

    public final TextView defaultReaderView;

    public final AppCompatButton disconnectButton;

    public final View dividerView;

    public final TextView firmwareView;

    public final TextView modelView;

    public final TextView typeView;

    /**
     * Not final: setViewModel assigns it, and each bind and click reads it. While it is null,
     * binding falls back to empty values and clicks do nothing.
     */
    public CardReaderDetailViewModel viewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    public ReaderDetailBindingBase(Object obj, View view, TextView batteryStatusView, TextView batteryLabelView, ConstraintLayout connectingContainer, TextView connectionStatusView, TextView defaultReaderView, TextView firmwareView, TextView modelView, TextView typeView, AppCompatButton disconnectButton, View dividerView) {
        // 1 is the number of observable fields this binding tracks, matching the single view model
        // registered at local field 0.
        super(obj, view, 1);
        this.batteryStatusView = batteryStatusView;
        this.batteryLabelView = batteryLabelView;
        this.connectingContainer = connectingContainer;
        this.connectionStatusView = connectionStatusView;
        this.defaultReaderView = defaultReaderView;
        this.firmwareView = firmwareView;
        this.modelView = modelView;
        this.typeView = typeView;
        this.disconnectButton = disconnectButton;
        this.dividerView = dividerView;
    }

    public abstract void setViewModel(CardReaderDetailViewModel cardReaderDetailViewModel);
}
