package bindingadapters

import app.binding.views.ViewBindingAdapter
import com.google.android.material.textfield.TextInputLayout

/** The error line of a text input layout. */
object InputLayoutBindingAdapters {

    @JvmStatic
    fun setErrorText(layout: TextInputLayout, error: String?) = ViewBindingAdapter.setError(layout, error)
}
