package selection

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.lifecycle.LifecycleOwner
import com.github.guilhe.recyclerpickerdialog.PickerDialog
import com.github.guilhe.recyclerpickerdialog.PickerDialog.Companion.configure
import com.github.guilhe.recyclerpickerdialog.PickerItem
import com.github.guilhe.recyclerpickerdialog.PickerMode

typealias SelectionType = PickerMode

/**
 * The app's list picker: a [PickerDialog] as high as [setMaxHeight] allows, full width when
 * [setFullScreen], and read-only with every row checked when disabled and [setCheckedState].
 */
class SelectionDialog : PickerDialog() {

    private var maxHeight = ViewGroup.LayoutParams.WRAP_CONTENT
    private var fullScreen = false
    private var checkedState = false
    private var enabled = true

    val isShown get() = isAdded

    fun setTitle(text: String) = setTitleText(text)

    fun setPositiveText(text: String) = setButtonText(text)

    fun setOwner(owner: LifecycleOwner) = setActivity(owner)

    fun setMaxHeight(height: Int) { maxHeight = height }

    fun setFullScreen(full: Boolean) { fullScreen = full }

    fun setCheckedState(checked: Boolean) { checkedState = checked }

    fun setEnabled(enabled: Boolean) { this.enabled = enabled }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val list = (view as ViewGroup).getChildAt(1) as ListView
        if (checkedState) (0 until list.count).forEach { list.setItemChecked(it, true) }
        list.isEnabled = enabled
    }

    override fun onStart() {
        super.onStart()
        val width = if (fullScreen) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
        dialog?.window?.setLayout(width, maxHeight)
    }

    companion object {
        fun newInstance(type: SelectionType, style: Int, onSelected: (List<PickerItem>) -> Unit) =
            SelectionDialog().configure(type, style, onSelected)
    }
}
