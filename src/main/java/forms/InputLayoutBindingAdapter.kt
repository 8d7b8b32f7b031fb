package forms

import app.binding.views.ViewBindingAdapter
import com.google.android.material.textfield.TextInputLayout

/** The error line of a text input layout. */
object InputLayoutBindingAdapter {

    @JvmStatic
    fun setError(layout: TextInputLayout, error: String?) = ViewBindingAdapter.setError(layout, error)
}
