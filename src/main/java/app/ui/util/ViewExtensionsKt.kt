/*
 * Small extension helpers for views, text, dimension conversion and LiveData lists.
 */
package app.ui.util

import android.content.res.Resources
import android.graphics.Paint
import android.view.View
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import java.util.Locale
import kotlin.math.ceil

fun View.focusView() {
    isFocusableInTouchMode = true
    requestFocus()
}

fun String.capitalizeWords(): String {
    // Splits only on single spaces, so repeated spaces are kept and words joined by tabs count as
    // one word.
    return this.split(" ").joinToString(" ") {
        it.replaceFirstChar { char ->
            if (char.isLowerCase()) char.titlecase(Locale.getDefault()) else char.toString()
        }
    }
}

fun TextView.applyLinearFlags() {
    // Replaces all existing paint flags, unlike addUnderlineFlag, which ORs its flag in.
    paintFlags = Paint.LINEAR_TEXT_FLAG
}

/**
 * Rounds up: 15 dp at density 1.5 gives 22.5, so the result is 23 px.
 */
fun Float.dpToPx(): Int = ceil(this * Resources.getSystem().displayMetrics.density).toInt()

fun Int.dpToPx(): Int = ceil(this * Resources.getSystem().displayMetrics.density).toInt()

fun <T> MutableLiveData<MutableList<T>>.appendToLiveData(values: List<T>) {
    // The current list is mutated and then set again so that observers are notified; a null value
    // starts a new list.
    val oldList = value ?: mutableListOf()
    oldList.addAll(values)
    value = oldList
}

fun String.removeSpaces(): String {
    return replace(" ", "")
}

fun TextView.addUnderlineFlag() {
    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
}
