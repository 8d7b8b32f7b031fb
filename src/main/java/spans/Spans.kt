package spans

import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView

/** The text this span covers in [textView]. */
fun ClickableSpan.spannedText(textView: TextView): String {
    val text = textView.text as Spanned
    return text.subSequence(text.getSpanStart(this), text.getSpanEnd(this)).toString()
}
