/*
 * Builds a PIN entry screen on the bound pin layout by adding three views to its root in code: a
 * subtitle line fed by the view model, a numeric password field and an error line. Pressing Done
 * stores the text through onPinEntered before onSubmitAction runs, so the view model already holds
 * the PIN when that hook fires. The transition is made before super.onCreate so the start
 * transition can use it, and the same object is played again after finish.
 */
package pt.bravitra.app.presentation.login.pin.change

import adapters.BaseAdapter
import android.os.Bundle
import android.text.InputType
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.databinding.PinBinding
import app.singletons.bindViewModelVariable
import app.singletons.collectEvents
import app.singletons.playFinishTransition
import app.singletons.playStartTransition
import app.singletons.setBoundContent
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import fp.ToolbarMenuItem
import navigation.NavigationAction
import pt.bravitra.app.R

/**
 * Base of the older PIN change screens: the pin layout with the new PIN's entry, its subtitle and
 * error, bound to [viewModel]; a typed PIN goes to the view model, then [onSubmitAction]; the view
 * model's events go to [onPairResult]. With [isBackEnabled] false, back does nothing.
 */
abstract class BasePinChangeActivity<VM : RecoverPinViewModel> : AppCompatActivity(), GeneratedComponentManager<Any> {

    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    abstract val viewModel: VM

    open val menuItems: List<ToolbarMenuItem> = emptyList()

    open fun isBackEnabled(): Boolean = true

    abstract fun createLayoutConfig(): BaseAdapter

    /**
     * Null until onCreate, so both transition calls receive the object made by createLayoutConfig.
     */
    private var transition: BaseAdapter? = null
    /**
     * Kept so setPinAction can clear the typed PIN; it stays null until bindWithViewModel has
     * added the field.
     */
    private var pinEntry: EditText? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        transition = createLayoutConfig()
        playStartTransition(transition)
        super.onCreate(savedInstanceState)
        bindWithViewModel(setBoundContent(R.layout.pin) as PinBinding, viewModel)
        // The empty callback consumes every back press, so back never closes this screen.
        if (!isBackEnabled()) onBackPressedDispatcher.addCallback(this) {}
        onStartObserving()
    }

    override fun finish() {
        super.finish()
        playFinishTransition(transition)
    }

    open fun bindWithViewModel(binding: PinBinding, viewModel: VM) {
        binding.bindViewModelVariable(viewModel)
        // Assumes the layout's root is a ViewGroup; the three views go after its existing
        // children, in this order.
        val root = binding.root as android.view.ViewGroup
        root.addView(TextView(this).apply { viewModel.subtitle.observe(this@BasePinChangeActivity) { text = it } })
        root.addView(EditText(this).apply {
            id = R.id.pin_entry
            inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
            imeOptions = EditorInfo.IME_ACTION_DONE
            // Returning true marks every editor action as handled, so the keyboard does nothing
            // further with it.
            setOnEditorActionListener { _, _, _ -> viewModel.onPinEntered(text.toString()); onSubmitAction(); true }
            pinEntry = this
        })
        root.addView(TextView(this).apply {
            id = R.id.pin_error
            viewModel.message.observe(this@BasePinChangeActivity) { text = it }
            // Both observers write to the same view, so the last emission shows; a null error
            // keeps the current text, while a null message clears it.
            viewModel.error.observe(this@BasePinChangeActivity) { if (it != null) text = it }
        })
    }

    /** Starts handing the view model's events to [onPairResult]. */
    open fun onStartObserving() {
        collectEvents(viewModel) { onPairResult(it) }
    }

    open fun onPairResult(pair: Pair<*, *>) {}

    open fun onSubmitAction() {}

    /** What the PIN's entry does next; Undefined clears it for a new entry. */
    protected fun setPinAction(action: NavigationAction) {
        // Any other action leaves the typed digits in place.
        if (action == NavigationAction.Undefined) pinEntry?.text?.clear()
    }
}
