package pt.bravitra.app.presentation.login.phone.validate

import adapters.BaseAdapter
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import ap.IntroEvent
import app.databinding.LoginPhoneBinding
import app.navigation.screens.BaseViewModel
import app.singletons.bindViewModelVariable
import app.singletons.collectEvents
import app.singletons.playFinishTransition
import app.singletons.playStartTransition
import app.singletons.setBoundContent
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import fp.BaseSharedViewModel
import fp.ValidationStep
import pt.bravitra.app.R
import xt.BaseLoginViewModel

/**
 * Base of the older phone sign-in: the login_phone layout bound to its view model, which the
 * activity's component makes and which runs the screen's [getValidationSteps]; the view model's
 * flow events, each with the flow's data, go to [onFlowResult]. [createScreenState] gives the
 * screen's transition.
 */
abstract class BaseLoginPhoneActivity : AppCompatActivity(), GeneratedComponentManager<Any> {
    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    abstract val viewModel: BaseLoginViewModel

    abstract fun getValidationSteps(): List<ValidationStep>

    open fun createScreenState(): BaseAdapter = BaseAdapter()

    abstract fun onFlowResult(pair: Pair<IntroEvent, Any>)

    /** Sets the view model as the layout's viewModel variable and starts handing on its flow events. */
    open fun bindViewModel(binding: LoginPhoneBinding, viewModel: BaseLoginViewModel) {
        binding.bindViewModelVariable(viewModel)
        collectEvents(viewModel) { (event, data) -> if (event is IntroEvent && data != null) onFlowResult(event to data) }
    }

    open fun bindBaseViewModel(binding: ViewDataBinding, viewModel: BaseViewModel) = binding.bindViewModelVariable(viewModel)

    open fun bindSharedViewModel(binding: ViewDataBinding, sharedViewModel: BaseSharedViewModel) =
        bindBaseViewModel(binding, sharedViewModel)

    private var transition: BaseAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        transition = createScreenState()
        playStartTransition(transition)
        super.onCreate(savedInstanceState)
        val binding = setBoundContent(R.layout.login_phone) as LoginPhoneBinding
        viewModel.setSteps(getValidationSteps())
        bindViewModel(binding, viewModel)
    }

    override fun finish() {
        super.finish()
        playFinishTransition(transition)
    }
}
