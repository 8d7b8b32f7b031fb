/*
 * Sets an image view's drawable from a binding; a null drawable clears the image.
 */
package adapters

import android.graphics.drawable.Drawable
import android.widget.ImageView

/** An image view's drawable. */
object ImageBindingAdapter {

    @JvmStatic
    fun setImageDrawable(view: ImageView, drawable: Drawable?) = view.setImageDrawable(drawable)
}
