package app.navigation.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.singletons.bindViewModelVariable

/**
 * Fragment whose view is a data-binding layout of type [B] (given as [layoutResId] or [layoutId]),
 * with [viewModel] set as the layout's viewModel variable and the view's lifecycle as its owner.
 */
abstract class BaseFragment<B : ViewDataBinding, VM : BaseViewModel> : Fragment() {

    abstract val viewModel: VM

    open val layoutResId: Int get() = 0

    open val layoutId: Int get() = 0

    /** The fragment's own binding; a fragment overrides whichever of these it needs. */
    open fun setupView(binding: B, viewModel: VM) {}

    open fun bindViewModel(binding: B, viewModel: VM) {}

    /** The view's binding, set from onCreateView on. */
    protected lateinit var binding: B
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, if (layoutResId != 0) layoutResId else layoutId, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        val viewModel = viewModel
        binding.bindViewModelVariable(viewModel)
        setupView(binding, viewModel)
        bindViewModel(binding, viewModel)
        return binding.root
    }
}
