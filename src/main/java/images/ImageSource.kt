package images

import androidx.annotation.StringRes

/**
 * What a button, bar or field shows besides its icon: its kind and the string resource of its
 * label. Callers name the kind type, mode or buttonType, and the label title or titleRes; each
 * pair reads and writes the same value.
 */
class ImageSource {
    var type: Int = 0
    @StringRes
    var title: Int = 0

    var mode: Int by this::type
    var buttonType: Int by this::type
    var titleRes: Int by this::title

    fun setInputType(type: Int) {
        this.type = type
    }

    fun setLabel(@StringRes title: Int) {
        this.title = title
    }
}
