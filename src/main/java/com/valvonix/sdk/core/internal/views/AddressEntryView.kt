/*
 * Shows a four-field address form (address, city, state, zip code) inside a keyed entry view and
 * tracks which field has focus as a ViewType. Text changes and clearing backspaces are forwarded
 * to the optional Handler, along with the focused type. Clearing, focus changes and the state and
 * zip setters are routed through mainThread.run.
 */
package com.valvonix.sdk.core.internal.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import com.valvonix.sdk.common.Logger
import com.valvonix.sdk.core.R
import com.valvonix.sdk.core.internal.interfaces.WorkerThread

internal class AddressEntryView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    mainThread: WorkerThread
) : AvsKeyedEntryView(context, attrs, defStyleAttr, mainThread) {

    /**
     * NONE means no field has focus and maps to a null view.
     */
    enum class ViewType {
        NONE,
        ADDRESS,
        CITY,
        STATE,
        ZIP_CODE
    }

    /**
     * Optional listener; while it is null, change and backspace notifications are dropped.
     */
    var handler: Handler? = null

    /**
     * With attachToRoot set to true, inflate returns this view, so the field lookups below search
     * its children.
     */
    private val view = LayoutInflater.from(context).inflate(R.layout.address_entry_view, this, true)
    private val addressEditText = view?.findViewById<EditText>(R.id.addressEditText)
    private val cityEditText = view?.findViewById<EditText>(R.id.cityEditText)
    private val stateEditText = view?.findViewById<EditText>(R.id.stateEditText)
    private val zipCodeEditText = view?.findViewById<EditText>(R.id.zipCodeEditText)
    private val layoutView = view?.findViewById<View>(R.id.addressEntryLayout)
    override val backgroundView: View? = view?.findViewById<View>(R.id.addressEntryBackground)

    init {
        setupEditTexts(addressEditText, cityEditText, stateEditText, zipCodeEditText)
    }

    /**
     * Fields are checked in the order address, city, state, zip. The first one holding focus wins;
     * otherwise the result is NONE.
     */
    private fun getSelectedViewType(): ViewType = when {
        addressEditText?.hasFocus() == true -> ViewType.ADDRESS
        cityEditText?.hasFocus() == true -> ViewType.CITY
        stateEditText?.hasFocus() == true -> ViewType.STATE
        zipCodeEditText?.hasFocus() == true -> ViewType.ZIP_CODE
        else -> ViewType.NONE
    }

    /**
     * The default argument makes a bare call return the focused field, which is how selectedView
     * tracks focus. NONE yields null.
     */
    private fun getView(type: ViewType = getSelectedViewType()) = when (type) {
        ViewType.NONE -> null
        ViewType.ADDRESS -> addressEditText
        ViewType.CITY -> cityEditText
        ViewType.STATE -> stateEditText
        ViewType.ZIP_CODE -> zipCodeEditText
    }

    override val layout: View? get() = layoutView

    override val selectedView: View? get() = getView()

    /**
     * Empties all four fields and then passes NONE, so setFocus receives null. The handler is not
     * called here.
     */
    override fun clear() = mainThread.run {
        //clear the address edit texts and init the viewType
        addressEditText?.setText(null)
        cityEditText?.setText(null)
        stateEditText?.setText(null)
        zipCodeEditText?.setText(null)
        setSelectedViewType(ViewType.NONE)
    }

    /**
     * Reports which field was focused when the clearing backspace happened.
     */
    override fun onClearingBackspace() = mainThread.run {
        //notify the clearing backspace handler if there is one
        handler?.onClearingBackspace(getSelectedViewType())
    }

    /**
     * Sends the current text of all four fields plus the focused type on every change. It reads
     * the fields directly, without going through mainThread.run.
     */
    override fun onTextChange() {
        //notify the handler if there is one with the new data
        handler?.onAddressEntryChange(
            addressEditText?.text?.toString(),
            cityEditText?.text?.toString(),
            stateEditText?.text?.toString(),
            zipCodeEditText?.text?.toString(),
            getSelectedViewType()
        )
    }

    /**
     * Maps the type to its EditText with getView before handing it to setFocus.
     */
    fun setSelectedViewType(viewType: ViewType) = mainThread.run {
        Logger.v("setting selected viewType=$viewType")
        setFocus(getView(viewType))
    }

    /**
     * Only state and zip code have programmatic setters; each writes through the inherited
     * setText.
     */
    fun setState(state: String) = mainThread.run {
        setText(state, stateEditText)
    }

    fun setZipCode(zipCode: String) = mainThread.run {
        setText(zipCode, zipCodeEditText)
    }

    /**
     * Implemented by the form's owner to receive clear, backspace and text-change events.
     */
    interface Handler {
        fun onAddressEntryClear()
        fun onClearingBackspace(viewType: ViewType)
        fun onAddressEntryChange(addressStr: String?, cityStr: String?, stateStr: String?, zipCodeStr: String?,
                                 viewType: ViewType)
    }
}
