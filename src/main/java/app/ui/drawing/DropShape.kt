package app.ui.drawing

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape

/** A drop: round on three corners and pointed on the top-start one; callers rotate it to point where they need. */
val dropShape: Shape = RoundedCornerShape(topStartPercent = 0, topEndPercent = 50, bottomEndPercent = 50, bottomStartPercent = 50)
