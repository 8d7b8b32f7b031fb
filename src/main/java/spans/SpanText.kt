package spans

import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView

/** The part of the text view's text that this span covers. */
fun ClickableSpan.getSpanText(textView: TextView): String {
    val text = textView.text as Spanned
    return text.subSequence(text.getSpanStart(this), text.getSpanEnd(this)).toString()
}
