package app.theme4;

import resources.FontResources;

import font.FontEntries;
import font.FontSet;
import font.FontSets;

/**
 * Holds one icon face with no weight; iconLarge is built from it.
 */
public abstract class CaptionStyles {

    private static final FontSet styles;

    public static FontSet getStyles() {
        return styles;
    }

    static {
        styles = FontSets.of(
                FontEntries.create(FontResources.icon, null, 0, 0, 14, null)
        );
    }
}
