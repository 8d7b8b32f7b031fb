package app.binding.views

import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.ImageView
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.Guideline
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import coil.load
import coil.request.ImageRequest
import coil.transform.Transformation
import com.google.android.material.textfield.TextInputLayout

/**
 * The view adapters the bindings call: visibility, enabled state, images, input layout texts,
 * margins and small animations, and rows built from a list.
 */
object ViewBindingAdapter {

    /** The variable id under which an item row layout takes its item. */
    const val ITEM_VARIABLE = 63

    /**
     * Shows the view when [visible]; otherwise hides it, out of the layout (GONE) unless [gone] is
     * false, which keeps its space (INVISIBLE).
     */
    @JvmStatic
    fun setVisible(view: View, visible: Boolean?, gone: Boolean?) {
        view.visibility = when {
            visible == true -> View.VISIBLE
            gone == false -> View.INVISIBLE
            else -> View.GONE
        }
    }

    @JvmStatic
    fun bindVisibility(view: View, visible: Boolean, gone: Boolean?) = setVisible(view, visible, gone)

    /** A collapsed view is hidden the way [setVisible] hides it. */
    @JvmStatic
    fun setCollapsed(view: View, collapsed: Boolean, gone: Boolean?) = setVisible(view, !collapsed, gone)

    /** A null [enabled] leaves the view as it is; [dim] fades a disabled view to half. */
    @JvmStatic
    fun setEnabled(view: View, enabled: Boolean?, dim: Boolean?) {
        if (enabled == null) return
        view.isEnabled = enabled
        if (dim == true) view.alpha = if (enabled) 1f else 0.5f
    }

    /**
     * Loads [url] into [view] with Coil, showing [placeholder] meanwhile and [error] (or
     * [fallback] for a null url) when there is nothing to show. [options] is applied when it is a
     * Coil request listener or transformation.
     */
    @JvmStatic
    fun loadImage(
        view: ImageView,
        url: String?,
        error: Drawable?,
        fallback: Drawable?,
        placeholder: Drawable?,
        options: Any?,
    ) {
        view.load(url) {
            placeholder(placeholder)
            error(error ?: placeholder)
            fallback(fallback ?: placeholder)
            if (options is ImageRequest.Listener) listener(options)
            if (options is Transformation) transformations(options)
        }
    }

    @JvmStatic
    fun setError(layout: TextInputLayout, error: String?) {
        layout.error = error?.takeIf { it.isNotEmpty() }
    }

    @JvmStatic
    fun setErrorText(layout: TextInputLayout, error: String?) = setError(layout, error)

    @JvmStatic
    fun setHelperText(layout: TextInputLayout, text: String?) {
        layout.helperText = text
    }

    @JvmStatic
    fun setHint(layout: TextInputLayout, hint: String?) {
        layout.hint = hint
    }

    /** Margins in pixels. */
    @JvmStatic
    fun setMargins(view: View, left: Float, top: Float, right: Float, bottom: Float) {
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.setMargins(left.toInt(), top.toInt(), right.toInt(), bottom.toInt())
        view.layoutParams = params
    }

    /** Fades the view to [alpha]; [duration] in milliseconds, the platform's default when null. */
    @JvmStatic
    fun setAnimatedAlpha(view: View, alpha: Float, interpolator: TimeInterpolator?, duration: Long?) {
        view.animate().alpha(alpha).apply {
            if (interpolator != null) setInterpolator(interpolator)
            if (duration != null) setDuration(duration)
        }.start()
    }

    /**
     * Moves the guideline to [percent]. For the same [key] as last time it animates there; for a
     * new key (a recycled row showing another item) it jumps.
     */
    @JvmStatic
    fun animateValue(guideline: Guideline, percent: Float?, interpolator: TimeInterpolator?, key: Long?) {
        val target = percent ?: 0f
        val params = guideline.layoutParams as ConstraintLayout.LayoutParams
        val sameItem = guideline.tag == key
        guideline.tag = key
        if (!sameItem || params.guidePercent == target) {
            guideline.setGuidelinePercent(target)
            return
        }
        ValueAnimator.ofFloat(params.guidePercent, target).apply {
            if (interpolator != null) this.interpolator = interpolator
            addUpdateListener { guideline.setGuidelinePercent(it.animatedValue as Float) }
        }.start()
    }

    /**
     * Fills [container] with one [layoutId] row per item, each bound to its item; the row at
     * [selected] is checked when it can be.
     */
    @JvmStatic
    fun setItems(
        container: ViewGroup,
        items: List<*>?,
        selected: Int,
        @LayoutRes layoutId: Int,
        onClick: ItemClickCallback?,
        onAltClick: ItemClickCallback?,
        onLongClick: ItemClickCallback?,
    ) {
        addRows(container, items.orEmpty(), layoutId, onClick, onAltClick, onLongClick)
        (container.getChildAt(selected) as? Checkable)?.isChecked = true
    }

    /** Fills [container] with rows for the first [count] items, or all of them when [count] is 0. */
    @JvmStatic
    fun bindItems(
        container: ViewGroup,
        items: List<*>?,
        count: Int,
        @LayoutRes layoutId: Int,
        onClick: ItemClickCallback?,
        onAltClick: ItemClickCallback?,
        onLongClick: ItemClickCallback?,
    ) {
        val all = items.orEmpty()
        addRows(container, if (count > 0) all.take(count) else all, layoutId, onClick, onAltClick, onLongClick)
    }

    private fun addRows(
        container: ViewGroup,
        items: List<*>,
        layoutId: Int,
        onClick: ItemClickCallback?,
        onAltClick: ItemClickCallback?,
        onLongClick: ItemClickCallback?,
    ) {
        container.removeAllViews()
        val inflater = LayoutInflater.from(container.context)
        for (item in items) {
            val row = DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutId, container, false)
            row.setVariable(ITEM_VARIABLE, item)
            row.executePendingBindings()
            val view = row.root
            val click = onClick?.let { ItemClickListener(it, item, items) }
            if (onLongClick != null) view.setOnLongClickListener {
                handleAltClick(onLongClick, item, items, it)
                true
            }
            val altClick = onAltClick?.let { AltItemClickListener(it, item, items) }
            if (click != null && altClick != null) {
                view.setOnClickListener { click.onClick(it); altClick.onClick(it) }
            } else if (click != null) {
                view.setOnClickListener(click)
            } else if (altClick != null) {
                view.setOnClickListener(altClick)
            }
            container.addView(view)
        }
    }

    @JvmStatic
    fun handleClick(callback: ItemClickCallback?, item: Any?, items: List<*>, view: View) {
        callback?.onItemClicked(item, items.indexOf(item))
    }

    @JvmStatic
    fun handleAltClick(callback: ItemClickCallback?, item: Any?, items: List<*>, view: View) {
        callback?.onItemClicked(item, items.indexOf(item))
    }
}
