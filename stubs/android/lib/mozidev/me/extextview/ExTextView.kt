// Stands in for ExTextView of the lib.mozidev.me extextview library, which no registry serves. The
// app only inflates it and sets no member of its own, so it is a plain text view.
package lib.mozidev.me.extextview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class ExTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : AppCompatTextView(context, attrs, defStyleAttr)
