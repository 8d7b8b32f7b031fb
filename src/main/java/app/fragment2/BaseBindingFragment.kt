/*
 * Subclasses supply a layout id, a binding variable id and a view model; onCreateView inflates the
 * layout, sets the model as that variable, ties updates to the view lifecycle, then calls
 * bindViewModel with both.
 */
package app.fragment2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.navigation.screens.BaseViewModel

/**
 * Fragment that inflates a data-binding layout, attaches its view model and the view lifecycle owner.
 */
abstract class BaseBindingFragment<ViewBinding: ViewDataBinding, ViewModel: BaseViewModel> : Fragment()
{

    /**
     * Set only in onCreateView, so calling getBinding before then throws.
     */
    private lateinit var binding: ViewDataBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        getBinding().setVariable( getViewModelId(), getViewModel() )

        // Layout observers stop when the view is destroyed, even if the fragment survives.
        getBinding().lifecycleOwner = viewLifecycleOwner
        bindViewModel( getBinding(), getViewModel() )

        return getBinding().root
    }

    protected abstract fun getLayoutId(): Int
    protected abstract fun getViewModelId(): Int
    protected abstract fun getViewModel(): ViewModel
    protected abstract fun bindViewModel(binding: ViewBinding, viewModel: ViewModel)


    /**
     * The cast is unchecked because of erasure, so a mismatched layout fails only where the result
     * is used.
     */
    @Suppress("UNCHECKED_CAST")
    protected fun getBinding(): ViewBinding = binding as ViewBinding
}
