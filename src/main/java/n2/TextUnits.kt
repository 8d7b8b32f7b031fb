package n2

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

// Text sizes for presets.PresetConfigs (Java), handed over boxed, as Java can't box TextUnit itself.

object TextUnitFactory {
    @JvmStatic @JvmName("sp") fun sp(value: Int): TextUnit? = value.sp
}

object TextUnits {
    @JvmStatic @JvmName("fromLong") fun fromLong(size: TextUnit?): TextUnit? = size
}
