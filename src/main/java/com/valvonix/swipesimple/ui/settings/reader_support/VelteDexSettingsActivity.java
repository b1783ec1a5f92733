/*
 * Sets up a reader support settings screen: it inflates activity_reader_support_settings, installs
 * the layout's toolbar as the support action bar, runs configureActionBar, and attaches a click
 * listener to the app settings button and another to the Bluetooth settings button, handing this
 * activity to both listeners.
 */
package com.valvonix.swipesimple.ui.settings.reader_support;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.core.ui.BaseActivity;

import app.client.main.ui.settings.readersupport.AppSettingsClickListener;
import app.client.main.ui.settings.readersupport.BluetoothSettingsClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class VelteDexSettingsActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be inflated before the findViewById calls below, since they only
        // search the content view already set.
        setContentView(R.layout.activity_reader_support_settings);
        View toolbarView = findViewById(R.id.toolbar);
        // checkNotNullExpressionValue throws a NullPointerException naming the lookup if the id is
        // absent from the layout, so a missing view fails here rather than at the cast.
        Intrinsics.checkNotNullExpressionValue(toolbarView, "findViewById(R.id.toolbar)");
        Toolbar toolbar = (Toolbar) toolbarView;
        getDelegate().setSupportActionBar(toolbar);
        configureActionBar();
        View appSettingsButtonView = findViewById(R.id.reader_support_app_settings_button);
        Intrinsics.checkNotNullExpressionValue(appSettingsButtonView, "findViewById(R.id.reader_support_app_settings_button)");
        ((Button) appSettingsButtonView).setOnClickListener(new AppSettingsClickListener(this));
        View bluetoothSettingsButtonView = findViewById(R.id.reader_support_bluetooth_settings_button);
        Intrinsics.checkNotNullExpressionValue(bluetoothSettingsButtonView, "findViewById(R.id.reader_support_bluetooth_settings_button)");
        ((Button) bluetoothSettingsButtonView).setOnClickListener(new BluetoothSettingsClickListener(this));
    }
}
