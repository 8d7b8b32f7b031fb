/*
 * Builds the PIN screens around a subclass's bound layout and view model. onCreate makes the
 * subclass's decoration and plays its start transition, binds the layout, runs initViewModel, then
 * has bindViewModel add one generated view per page under the root. The PIN field sends its text
 * to the view model on the keyboard's done action, and the field empties when the view model's pin
 * becomes empty. The view model's events then open the biometric prompt or the offer to enable
 * biometrics, and other PinEvent and Destination events go to handleEvent.
 */
package pt.bravitra.app.presentation.login.pin.insertPinSimple

import android.os.Bundle
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import ap.PinEvent
import app.decoration.BaseItemDecoration
import app.singletons.bindViewModelVariable
import app.singletons.collectEvents
import app.singletons.playFinishTransition
import app.singletons.playStartTransition
import app.singletons.setBoundContent
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import fp.InsertPinPage
import fp.LoginPage
import fp.PinRecoverPage
import kotlinx.coroutines.launch
import navigation.Destination
import ok.ConfirmationDialog
import ok.Dialogs
import pincode.BasePinViewModel
import pt.bravitra.app.R

/**
 * Base of the PIN screens: the content [getContentLayoutResId] bound to [viewModel], with the
 * [getPages] built under it (the PIN's entry, the link to recover it), the transition of
 * [createAdapter], and the view model's events: the biometric ones shown here, the others handed
 * to [handleEvent]. Its view model comes from the activity's component.
 */
abstract class BaseInsertPinActivity<B : ViewDataBinding, VM : BasePinViewModel, A : BaseItemDecoration> :
    AppCompatActivity(), GeneratedComponentManager<Any> {

    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Hilt's activity factory wraps the default one, so view models get the dependencies of the
     * activity's component.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    abstract val viewModel: VM

    abstract fun initViewModel()

    abstract fun createAdapter(): A

    abstract fun getContentLayoutResId(): Int

    abstract fun getPages(): List<LoginPage>

    abstract fun handleEvent(event: Pair<PinEvent, Any?>)

    /** Binds the view model to the layout and builds the pages under it. */
    @Suppress("UNCHECKED_CAST")
    open fun bindViewModel(binding: B, viewModel: VM) {
        binding.bindViewModelVariable(viewModel)
        val root = binding.root as ViewGroup
        // Pages are added only to an empty root, so a layout with children of its own gets none
        // and a second call on the same binding adds no duplicates; a root that is not a ViewGroup
        // fails the cast.
        if (root.childCount == 0) getPages().forEach { root.addView(createPage(it, viewModel)) }
    }

    open fun bindViews(binding: B, viewModel: VM) {}

    open fun bindViewPager(binding: B, viewModel: VM) {}

    private var transition: BaseItemDecoration? = null

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        // The decoration is kept in transition so that finish plays the matching exit.
        transition = createAdapter()
        playStartTransition(transition)
        super.onCreate(savedInstanceState)
        val binding = setBoundContent(getContentLayoutResId()) as B
        // initViewModel runs before bindViewModel and collectEvents, which both read viewModel.
        initViewModel()
        bindViewModel(binding, viewModel)
        collectEvents(viewModel) { (event, data) ->
            when (event) {
                // The two biometric events are matched before the general PinEvent branch, so they
                // never reach handleEvent; events of any other type are ignored.
                PinEvent.ShowBiometrics -> showBiometricPrompt()
                PinEvent.BiometricsSetup -> offerBiometrics()
                is PinEvent -> handleEvent(event to data)
                is Destination -> handleEvent(event.event to data)
            }
        }
    }

    override fun finish() {
        super.finish()
        // transition is still null if finish runs before onCreate sets it.
        playFinishTransition(transition)
    }

    private fun createPage(page: LoginPage, viewModel: VM): View = when (page) {
        InsertPinPage -> LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(textOf(viewModel.title))
            addView(textOf(viewModel.subtitle))
            addView(EditText(this@BaseInsertPinActivity).apply {
                id = R.id.pin_entry
                // A numeric keypad with masked digits; the text reaches the view model only on the
                // done action, not on each keystroke.
                inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
                imeOptions = EditorInfo.IME_ACTION_DONE
                setOnEditorActionListener { _, _, _ -> viewModel.onPinEntered(text.toString()); true }
                // Only a null or empty pin is copied back, so the view model can empty the field
                // while non-empty values never overwrite what is typed.
                viewModel.pin.observe(this@BaseInsertPinActivity) { if (it.isNullOrEmpty()) text.clear() }
                viewModel.pinEnabled.observe(this@BaseInsertPinActivity) { isEnabled = it }
            })
            addView(textOf(viewModel.errorMessage).apply {
                id = R.id.pin_error
                viewModel.pinError.observe(this@BaseInsertPinActivity) { visibility = if (it) View.VISIBLE else View.GONE }
            })
        }
        PinRecoverPage -> TextView(this).apply {
            setText(R.string.forgot_pin)
            setOnClickListener { viewModel.recoverPin() }
            viewModel.recoveryVisible.observe(this@BaseInsertPinActivity) { visibility = if (it) View.VISIBLE else View.GONE }
        }
    }

    private fun textOf(text: LiveData<String?>) = TextView(this).apply {
        text.observe(this@BaseInsertPinActivity) { setText(it) }
    }

    private fun showBiometricPrompt() {
        // The view model's callback decides what success, failure and cancel do, and the main
        // executor runs it on the main thread. The negative button text is required because device
        // credentials are not allowed; build() throws without it.
        BiometricPrompt(this, ContextCompat.getMainExecutor(this), viewModel.createAuthCallback()).authenticate(
            BiometricPrompt.PromptInfo.Builder()
                .setTitle(getString(R.string.biometric_prompt_title))
                .setNegativeButtonText(getString(R.string.biometric_prompt_negative))
                .build(),
        )
    }

    private fun offerBiometrics() {
        Dialogs.showDialog(this, getString(R.string.biometric_prompt_title), viewModel.getDisplayName(), object : ConfirmationDialog.DialogListener {
            override fun onResult(positive: Boolean) {
                // The answer is handled in lifecycleScope, so the suspend call is cancelled if the
                // activity is destroyed first.
                lifecycleScope.launch { viewModel.enableBiometrics(positive) }
            }
        })
    }
}
