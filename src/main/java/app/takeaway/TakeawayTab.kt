/*
 * Embeds a data-bound Android view layout inside Compose and connects it to a screen model
 * obtained through Voyager's Hilt integration. When the tab enters composition it initializes and
 * refreshes the model, and may push a walkthrough screen onto the parent navigator. Click
 * listeners on the inflated views open date and hour picker dialogs, the orders list, the footer
 * handler, or the products screen. Model LiveData and flows are collected as Compose state, and
 * keyed effects copy each new value into the views through the binding held in remembered state,
 * so those effects change nothing while the binding is still null.
 */
package app.takeaway

import android.view.animation.DecelerateInterpolator
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.lifecycle.asFlow
import buttons.ButtonStyler
import cafe.adriel.voyager.hilt.getScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import app.databinding.InterpolatedBinding
import footer.handleFooterClick
import app.home2.MainScreenTab
import images.ImageSource
import kotlinx.coroutines.launch
import com.github.guilhe.recyclerpickerdialog.PickerDialog
import com.github.guilhe.recyclerpickerdialog.PickerItem
import com.github.guilhe.recyclerpickerdialog.PickerMode
import pt.bravitra.app.presentation.main.MainActivity
import pt.bravitra.app.presentation.takeaway.orders.list.openOrdersList
import pt.bravitra.app.presentation.takeaway.products.openProducts
import pt.bravitra.app.presentation.takeaway.walkthrough.TakeAwaywalkthroughtScreen
import app.di2.StringRes
import res.StyleRes

object TakeawayTab : MainScreenTab {

    override val key: String
        get() = "TakeawayTab"

    @Composable
    override fun Content() {
        // The cast throws ClassCastException if the tab is hosted by any activity other than
        // MainActivity.
        val activity = LocalContext.current as MainActivity
        val scope = rememberCoroutineScope()

        val screenModel = getScreenModel<Animation>()
        val navigator = LocalNavigator.currentOrThrow
        // Kept in state rather than a plain variable so the effect keyed on binding.value reruns
        // once the layout has been inflated.
        val binding = remember { mutableStateOf<InterpolatedBinding?>(null) }
        // Re-read only if the activity instance changes.
        val fragmentManager = remember(activity) { activity.supportFragmentManager }
        // Used only to turn the measured width from dp into pixels for the picker dialogs.
        val floatding = LocalDensity.current


        // Keyed on Unit, so this runs once each time the tab enters composition. The walkthrough
        // is marked as shown before navigating, so later entries skip it. The !! throws if
        // the tab has no parent navigator.
        LaunchedEffect(Unit) {
            screenModel.initialize()
            screenModel.refreshState()
            if (screenModel.shouldShowWalkthrough()) {
                screenModel.markWalkthroughShown()
                navigator.parent!!.push(TakeAwaywalkthroughtScreen())
            }
        }

        BoxWithConstraints(modifier = Modifier.fillMaxWidth()) {
            val widthDp: Dp = maxWidth
            // For example, a maxWidth of 360dp at density 2 gives 720px, and each dialog is then
            // given half of that, 360px.
            val currentWidth = with(floatding) { widthDp.toPx() }

            // The update block runs after inflation and can run again on recomposition, so each
            // run replaces the listeners with ones that capture the current width.
            AndroidViewBinding(InterpolatedBinding::inflate) {
                binding.value = this
                // The layout binds the model's LiveData, which only an owner's lifecycle keeps observed.
                lifecycleOwner = activity
                this.setViewModel(screenModel)
                interpolator = DecelerateInterpolator(2f)
                footerText.setOnClickListener { handleFooterClick(activity, activity) }
                priceInclude.root.setOnClickListener {
                    openOrdersList(activity)
                }

                discountView.setOnClickListener {
                    // Each click builds a new dialog, and its callback receives the list of
                    // selected items.
                    val dialog = PickerDialog.newInstance(
                        mode = PickerMode.RADIO_BUTTON,
                        themeRes = StyleRes.picker_dialog
                    ) {
                        // Only the first item is used, since the dialog is in radio mode with
                        // multi-select off; an empty selection leaves the date as it was.
                        if (it.isNotEmpty()){
                            screenModel.selectDate(it[0].value)
                        }
                    }
                    dialog.setTitleText(activity.getString(StringRes.takeaway_date_title))
                    dialog.setButtonText(activity.getString(StringRes.confirm))
                    dialog.setActivity(activity)
                    dialog.setDialogWidth(currentWidth.toInt() / 2)
                    // The options are read from the model when the button is clicked, so the
                    // dialog shows the options current at that moment.
                    dialog.setItems(screenModel.dateOptions().value as ArrayList<PickerItem>)
                   if (!dialog.isAdded) {
                        dialog.setCloseOnSelect(true)
                        dialog.isCancelable = false
                        dialog.setMultiSelect(false)
                        dialog.show(fragmentManager, "dateFrag")
                    }
                }

                validityView.setOnClickListener {
                    // Same setup as the date picker, but it feeds the hour options and the hour
                    // selection and shows under its own tag.
                    val dialog = PickerDialog.newInstance(
                        mode = PickerMode.RADIO_BUTTON,
                        themeRes = StyleRes.picker_dialog
                    ) {
                        if (it.isNotEmpty()){
                            screenModel.selectHour(it[0].value)

                        }
                    }
                    dialog.setTitleText(activity.getString(StringRes.takeaway_hour_title))
                    dialog.setButtonText(activity.getString(StringRes.confirm))
                    dialog.setActivity(activity)
                    dialog.setDialogWidth(currentWidth.toInt() / 2)
                    dialog.setItems(screenModel.hourOptions().value as ArrayList<PickerItem>)
                    if (!dialog.isAdded) {
                        dialog.setCloseOnSelect(true)
                        dialog.isCancelable = false
                        dialog.setMultiSelect(false)
                        dialog.show(fragmentManager, "hourFrag")
                    }
                }

                addButton.setOnClickListener {
                    // The coroutine runs in the composition scope, so it is cancelled if the tab
                    // leaves composition before buildFlowData returns.
                    scope.launch {
                        // A null result means the products screen is not opened.
                        screenModel.buildFlowData()?.let {
                            openProducts(activity, it)
                        }
                    }
                }
            }
        }

        // The state shows an empty label until the LiveData emits, and the effect below writes
        // each new label into the view.
        val discountText = screenModel.dateLabel().asFlow().collectAsState("")
        LaunchedEffect(discountText.value) {
            binding.value?.discountView?.text = discountText.value
        }

        val subtitle = screenModel.hourLabel().asFlow().collectAsState("")
        LaunchedEffect(subtitle.value) {
            binding.value?.validityView?.text = subtitle.value
        }

        val buttonLabelText = screenModel.footerLabel().collectAsState()
        val buttonEnabled = screenModel.footerEnabled().asFlow().collectAsState(initial = false)
        val btnIsEnabled = screenModel.buttonsEnabled().asFlow().collectAsState(true)

        val isEmpty = screenModel.addButtonEnabled().asFlow().collectAsState(false)
        val hasHeavy = screenModel.hasHeavyItems().asFlow().collectAsState(false)
        val message = screenModel.buttonImage().asFlow().collectAsState(ImageSource())
        // The alpha is 0.5 only when both btnIsEnabled and buttonEnabled are false; if either is
        // true it is 1. The footer accepts clicks only when buttonEnabled is exactly true.
        LaunchedEffect(buttonLabelText.value, buttonEnabled.value, btnIsEnabled.value, isEmpty.value) {
            binding.value?.footerText?.setText(buttonLabelText.value)
            binding.value?.footerText?.alpha = if (!btnIsEnabled.value && buttonEnabled.value != true) 0.5f else 1f
            binding.value?.footerText?.isEnabled = buttonEnabled.value == true
            // With btnIsEnabled true and isEmpty false the header is highlighted; any other
            // combination clears it.
            binding.value?.headerInclude?.isHighlighted = btnIsEnabled.value && !isEmpty.value
        }
        // Restyles the add button whenever its image, the heavy-items flag or the isEmpty value
        // changes, and enables it exactly when isEmpty is true.
        LaunchedEffect(isEmpty.value, hasHeavy.value, message.value) {
            binding.value?.addButton?.apply {
                ButtonStyler.style(
                    this,
                    null,
                    message.value,
                    hasHeavy.value,
                    isEmpty.value
                )
                isEnabled = isEmpty.value
            }
        }

        // Sets the view model again on the binding once it exists. This also sets it after each
        // new inflation, not only through the update block.
        LaunchedEffect(binding.value) {
            binding.value?.setViewModel(screenModel)
        }

        // The item count starts at 0 until the LiveData emits, and each new count is pushed into
        // the included price view.
        val tmp = screenModel.itemCount().asFlow().collectAsState(0)
        LaunchedEffect(tmp.value) {
            binding.value?.priceInclude?.setCount(tmp.value)
        }
    }
}
