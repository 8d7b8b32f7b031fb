package pt.bravitra.app.presentation.login.sms.update

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import animations.TransitionAnim
import app.di2.Dimens
import app.navigation.screens.BaseViewModel
import app.singletons.bindViewModelVariable
import app.singletons.collectEvents
import app.singletons.setBoundContent
import app.singletons.setUpToolbar
import com.alimuzaffar.lib.pin.PinEntryEditText
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import flow.AppFlow
import flow.FlowViewModel
import pt.bravitra.app.R

/**
 * The validation of a phone number by the code sent to it (activity_sms_validation), bound to
 * [viewModel] ([onBindFlow] when it is a [FlowViewModel], else [onBind]). A step of [flows] that
 * the view model sends reaches [onFlowChanged] and the screen closes; its other events reach
 * [onPairReceived]. Its view model comes from the app's component.
 */
abstract class BaseSmsValidationActivity<VM : BaseViewModel> : AppCompatActivity(), GeneratedComponentManager<Any> {

    abstract val viewModel: VM

    abstract val flows: List<AppFlow>

    abstract fun onBind(binding: ViewDataBinding, viewModel: BaseViewModel)

    abstract fun onBindFlow(binding: ViewDataBinding, viewModel: FlowViewModel)

    abstract fun onFlowChanged(flow: AppFlow)

    abstract fun onPairReceived(pair: Pair<*, *>)

    /** The animations played when the screen closes. */
    open fun createTransitionAnim() = TransitionAnim(Dimens.verticalSpacing, Dimens.bottomSpacing)

    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = setBoundContent(R.layout.activity_sms_validation)
        setUpToolbar(backNavigation = true)
        when (val model = viewModel) {
            is FlowViewModel -> onBindFlow(binding, model)
            else -> onBind(binding, model)
        }
        collectEvents(viewModel) { pair ->
            val flow = (pair.first as? AppFlow)?.takeIf { it in flows }
            if (flow != null) {
                onFlowChanged(flow)
                finish()
            } else {
                onPairReceived(pair)
            }
        }
    }

    /** What every such screen binds: the code typed goes to the view model, which shows its errors on it. */
    protected fun bindBaseViewModel(binding: ViewDataBinding, viewModel: BaseViewModel) {
        binding.bindViewModelVariable(viewModel)
        val codeInput = binding.root.findViewById<PinEntryEditText>(R.id.sms_code_input)!!
        codeInput.setOnPinEnteredListener { code -> (viewModel as SmsValidationViewModel).validateCode(code.toString()) }
        viewModel.error.observe(this) { codeInput.error = it }
    }
}
