/*
 * Builds the PIN recovery screen around a subclass's bound layout and view model. onCreate creates
 * the decoration and plays its start transition, binds the layout and hands it to bindViews, then
 * forwards only the view model's PinEvents to handleEvent. bindViewPager binds the view model and
 * appends the send button and its error text. onCreate never calls bindViewPager, so a subclass
 * that wants the page calls it from bindViews.
 */
package pt.bravitra.app.presentation.login.pin.recovery

import android.os.Bundle
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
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
import fp.LoginPage
import fp.PinRecoverPage
import pt.bravitra.app.R

/**
 * Base of the PIN recovery screen: the layout [getLayoutResId] bound to [viewModel] in [bindViews],
 * the [getPages] built under it by [bindViewPager] (the button that sends the recovery e-mail, its
 * error), the transition of [createAdapter], and the view model's [PinEvent]s handed to
 * [handleEvent]. Its view model comes from the activity's component.
 */
abstract class BasePinRecoverActivity<B : ViewDataBinding, VM : PinRecoverViewModel, A : BaseItemDecoration> :
    AppCompatActivity(), GeneratedComponentManager<Any> {

    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    abstract val viewModel: VM

    abstract fun getLayoutResId(): Int

    abstract fun createAdapter(): A

    abstract fun getPages(): List<LoginPage>

    abstract fun handleEvent(event: Pair<PinEvent, Any?>)

    abstract fun bindViews(binding: B, viewModel: VM)

    /** Binds the view model to the layout and builds the pages under it. */
    open fun bindViewPager(binding: B, viewModel: VM) {
        binding.bindViewModelVariable(viewModel)
        val root = binding.root as ViewGroup
        // The page is added only when the root has exactly two children, so a second call after
        // the first one added it adds nothing. Pages other than PinRecoverPage are skipped, and
        // each PinRecoverPage in the list adds one copy.
        if (root.childCount == 2) getPages().forEach { if (it == PinRecoverPage) root.addView(recoverPage(viewModel)) }
    }

    private var transition: BaseItemDecoration? = null

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        transition = createAdapter()
        playStartTransition(transition)
        super.onCreate(savedInstanceState)
        val binding = setBoundContent(getLayoutResId()) as B
        bindViews(binding, viewModel)
        // Events that are not PinEvents are dropped here.
        collectEvents(viewModel) { (event, data) -> if (event is PinEvent) handleEvent(event to data) }
    }

    override fun finish() {
        super.finish()
        // Plays the exit of the same decoration that onCreate created.
        playFinishTransition(transition)
    }

    private fun recoverPage(viewModel: VM) = android.widget.LinearLayout(this).apply {
        orientation = android.widget.LinearLayout.VERTICAL
        addView(Button(this@BasePinRecoverActivity).apply {
            id = R.id.pin_recover_send
            setText(R.string.pin_recover_email_button)
            setOnClickListener { viewModel.recoverPin() }
            // The button is disabled while loading is true, so a second tap cannot start another
            // recovery request during the first one.
            viewModel.loading.observe(this@BasePinRecoverActivity) { isEnabled = !it }
        })
        addView(TextView(this@BasePinRecoverActivity).apply {
            id = R.id.pin_error
            // Only the text changes. The view stays visible whether or not there is an error.
            viewModel.error.observe(this@BasePinRecoverActivity) { text = it }
        })
    }
}
