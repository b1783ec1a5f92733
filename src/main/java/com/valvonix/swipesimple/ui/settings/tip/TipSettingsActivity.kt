/*
 * Shows the tip settings screen: a switch, three tip-level percentage fields and a description
 * text. Edits flow out through PercentTextWatcher callbacks, which write each level into the view
 * model's settingsService and log the change. Values flow in through the view model's LiveData
 * observers, which fill the fields, show or hide the level list, and enable or disable the
 * controls. The view model must be set before any listener or observer reads it.
 */
package com.valvonix.swipesimple.ui.settings.tip

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import com.valvonix.swipesimple.R
import com.valvonix.swipesimple.core.ui.BaseActivity
import app.request.PercentUtils
import listeners.EnabledSwitchListener
import app.util2.PercentTextWatcher

class TipSettingsActivity : BaseActivity() {

    /**
     * Assigned first in onCreate; the callbacks below read it only when they run.
     */
    lateinit var viewModel: TipSettingsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The cast throws if initViewModel returns any other view model type.
        viewModel = initViewModel() as TipSettingsViewModel

        setContentView(R.layout.activity_tip_settings)

        // Toolbar
        val toolbar: Toolbar = findViewById<Toolbar>(R.id.toolbar)!!
        setSupportActionBar(toolbar)
        enableHomeAsUp()

        // Views
        val enabledSwitch: Switch = findViewById<Switch>(R.id.tip_settings_enabled_switch)!!
        val layout: ConstraintLayout = findViewById<ConstraintLayout>(R.id.tip_settings_list)!!
        val descriptionText: TextView = findViewById<TextView>(R.id.tip_settings_desc_text)!!
        enabledSwitch.setOnCheckedChangeListener(
            EnabledSwitchListener(
                this,
                layout,
                descriptionText
            )
        )

        // Save each tip level to the settings as the user edits it.
        val tipLevel1Input: EditText = findViewById<EditText>(R.id.tip_settings_level_1_input)!!
        // The callback reloads the current settings on each edit and replaces only tipLevel1
        // through copy, so every other field keeps its latest stored value before the result is
        // cached.
        tipLevel1Input.addTextChangedListener(PercentTextWatcher(tipLevel1Input) { tipLevel1 ->
            val repository = viewModel.settingsService
            repository.cacheSettings(repository.loadSettings().copy(tipLevel1 = tipLevel1))
            repository.loggingService.info("SETTING UPDATE: tipLevel1 = $tipLevel1")
        })
        val tipLevel2Input: EditText = findViewById<EditText>(R.id.tip_settings_level_2_input)!!
        // Same steps as level 1, but only tipLevel2 is replaced.
        tipLevel2Input.addTextChangedListener(PercentTextWatcher(tipLevel2Input) { tipLevel2 ->
            val repository = viewModel.settingsService
            repository.cacheSettings(repository.loadSettings().copy(tipLevel2 = tipLevel2))
            repository.loggingService.info("SETTING UPDATE: tipLevel2 = $tipLevel2")
        })
        val tipLevel3Input: EditText = findViewById<EditText>(R.id.tip_settings_level_3_input)!!
        // Same steps as level 1, but only tipLevel3 is replaced.
        tipLevel3Input.addTextChangedListener(PercentTextWatcher(tipLevel3Input) { tipLevel3 ->
            val repository = viewModel.settingsService
            repository.cacheSettings(repository.loadSettings().copy(tipLevel3 = tipLevel3))
            repository.loggingService.info("SETTING UPDATE: tipLevel3 = $tipLevel3")
        })

        // Fill the fields with initial setting values and then observe for
        // changes afterwards.
        viewModel.promptForTipEnabled.observe(this) { isTipEnabled ->
            enabledSwitch.isChecked = isTipEnabled

            // GONE hides the level list and also removes its space from the layout.
            layout.visibility = if (isTipEnabled) View.VISIBLE else View.GONE
        }

        // The stored float is turned into percent text before it is shown in the field.
        viewModel.tipLevel1.observe(this) { tipLevel1 ->
            tipLevel1Input.setText(PercentUtils.formatFloatAsPercent(tipLevel1))
        }

        viewModel.tipLevel2.observe(this) { tipLevel2 ->
            tipLevel2Input.setText(PercentUtils.formatFloatAsPercent(tipLevel2))
        }

        viewModel.tipLevel3.observe(this) { tipLevel3 ->
            tipLevel3Input.setText(PercentUtils.formatFloatAsPercent(tipLevel3))
        }

        // While sessionActive is false, the switch and all three fields are disabled together.
        viewModel.sessionActive.observe(this) { canEditSettings ->
            enabledSwitch.isEnabled = canEditSettings
            tipLevel1Input.isEnabled = canEditSettings
            tipLevel2Input.isEnabled = canEditSettings
            tipLevel3Input.isEnabled = canEditSettings
        }

        // The switch state is read only when this LiveData emits.
        viewModel.tippingModeAllowsTips.observe(this) { isPostAuthTipSetting ->
            descriptionText.text = descriptionFor(isPostAuthTipSetting, enabledSwitch.isChecked)
        }
    }

    /**
     * Order matters: post-auth mode wins over the switch state. For example, (true, false) returns
     * the post-auth text, and (false, true) returns the tip-enabled text.
     */
    fun descriptionFor(tipModeEnabled: Boolean, tipEnabled: Boolean): String =
        when {
            tipModeEnabled -> getString(R.string.lbl_tip_settings_post_auth_desc)
            tipEnabled -> getString(R.string.lbl_tip_settings_general_desc_tip_enabled)
            else -> getString(R.string.lbl_tip_settings_general_desc_tip_disabled)
        }
}
