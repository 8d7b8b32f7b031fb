// Stands in for the dialog of com.github.guilhe's recyclerpickerdialog library, which no registry
// serves: a dialog that lists items with radio buttons and hands the chosen ones to its listener.
package com.github.guilhe.recyclerpickerdialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.annotation.StyleRes
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/** How each row shows whether it is chosen. */
enum class PickerMode { RADIO_BUTTON }

/** A row: [label] is shown, [value] is what the choice stands for. */
data class PickerItem(val label: String, val value: String)

open class PickerDialog : DialogFragment() {

    private var listener: (List<PickerItem>) -> Unit = {}
    private var rowLayout = android.R.layout.simple_list_item_single_choice
    private var titleText = ""
    private var buttonText = ""
    private var items: List<PickerItem> = emptyList()
    private var dialogWidth = ViewGroup.LayoutParams.MATCH_PARENT
    private var closeOnSelect = false
    private var multiSelect = false

    fun setTitleText(text: String) {
        titleText = text
    }

    fun setButtonText(text: String) {
        buttonText = text
    }

    fun setItems(items: List<PickerItem>) {
        this.items = items
    }

    fun setDialogWidth(width: Int) {
        dialogWidth = width
    }

    /** A pick in single mode closes the dialog at once, without the button. */
    fun setCloseOnSelect(close: Boolean) {
        closeOnSelect = close
    }

    fun setMultiSelect(multi: Boolean) {
        multiSelect = multi
    }

    /** The dialog goes away with [owner], so it never outlives the screen that opened it. */
    fun setActivity(owner: LifecycleOwner) {
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY && isAdded) dismissAllowingStateLoss()
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val list = ListView(context).apply {
            choiceMode = if (multiSelect) AbsListView.CHOICE_MODE_MULTIPLE else AbsListView.CHOICE_MODE_SINGLE
            adapter = ArrayAdapter(context, rowLayout, items.map { it.label })
        }
        list.setOnItemClickListener { _, _, _, _ -> if (closeOnSelect && !multiSelect) deliver(list) }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { text = titleText })
            addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(Button(context).apply {
                text = buttonText
                setOnClickListener { deliver(list) }
            })
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private fun deliver(list: ListView) {
        val checked = list.checkedItemPositions
        listener(items.filterIndexed { i, _ -> checked[i] })
        dismiss()
    }

    companion object {
        fun newInstance(mode: PickerMode, @StyleRes themeRes: Int, listener: (List<PickerItem>) -> Unit) =
            PickerDialog().configure(mode, themeRes, listener)

        /** Sets up this dialog, or a subclass of it, as [newInstance] does. */
        fun <T : PickerDialog> T.configure(mode: PickerMode, @StyleRes themeRes: Int, listener: (List<PickerItem>) -> Unit): T =
            apply {
                this.listener = listener
                rowLayout = when (mode) {
                    PickerMode.RADIO_BUTTON -> android.R.layout.simple_list_item_single_choice
                }
                setStyle(STYLE_NORMAL, themeRes)
            }
    }
}
