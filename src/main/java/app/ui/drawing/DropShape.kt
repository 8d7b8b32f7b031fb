package app.ui.drawing

import androidx.compose.foundation.shape.RoundedCornerShape

/** A drop: three fully rounded corners and a point at the top start, turned by its users. */
val dropShape = RoundedCornerShape(topStartPercent = 0, topEndPercent = 50, bottomEndPercent = 50, bottomStartPercent = 50)
