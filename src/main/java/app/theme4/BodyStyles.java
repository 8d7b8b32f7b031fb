package app.theme4;

import resources.FontResources;

import font.FontEntries;
import font.FontSet;
import font.FontSets;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontWeight;

/**
 * Six faces: regular, medium and bold weights, each in normal and italic style. Every entry passes
 * the same trailing arguments, so a new entry should match them.
 */
public abstract class BodyStyles {

    private static final FontSet styles;

    /**
     * Built once in the static initializer, so every caller gets the same FontSet.
     */
    public static FontSet getStyles() {
        return styles;
    }

    static {
        // The trailing arguments are the loading strategy, the default-argument mask and its marker.
        styles = FontSets.of(
                FontEntries.create(FontResources.regular, FontWeight.VALUES.regular(), FontStyle.STYLES.normal(), 0, 8, null),
                FontEntries.create(FontResources.regularItalic, FontWeight.VALUES.regular(), FontStyle.STYLES.italic(), 0, 8, null),
                FontEntries.create(FontResources.bold, FontWeight.VALUES.bold(), FontStyle.STYLES.normal(), 0, 8, null),
                FontEntries.create(FontResources.boldItalic, FontWeight.VALUES.bold(), FontStyle.STYLES.italic(), 0, 8, null),
                FontEntries.create(FontResources.medium, FontWeight.VALUES.medium(), FontStyle.STYLES.normal(), 0, 8, null),
                FontEntries.create(FontResources.mediumItalic, FontWeight.VALUES.medium(), FontStyle.STYLES.italic(), 0, 8, null)
        );
    }
}
