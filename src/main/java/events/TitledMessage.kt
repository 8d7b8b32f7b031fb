/*
 * Abstract event with a title and styled message; plain strings become SpannableString.
 */
package events

import android.text.SpannableString
import android.text.Spanned

abstract class TitledMessage(
        val title: String,
        val message: Spanned,
) : Event() {
    constructor(title: String, message: String) : this(title, SpannableString(message))
}
