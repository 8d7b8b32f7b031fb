package app.theme4;

import resources.FontResources;

import font.FontEntries;
import font.FontSet;
import font.FontSets;
import androidx.compose.ui.text.font.FontWeight;

/**
 * The symbols entry has a null weight and passes a different trailing value than the two weighted
 * label entries.
 */
public abstract class LabelStyles {

    private static final FontSet styles;

    public static FontSet getStyles() {
        return styles;
    }

    static {
        styles = FontSets.of(
                FontEntries.create(FontResources.symbols, null, 0, 0, 14, null),
                FontEntries.create(FontResources.labelRegular, FontWeight.VALUES.regular(), 0, 0, 12, null),
                FontEntries.create(FontResources.labelBold, FontWeight.VALUES.bold(), 0, 0, 12, null)
        );
    }
}
