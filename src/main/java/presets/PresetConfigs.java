/*
 * Singleton holding two text styles that are built once in the static initializer and returned as
 * the same objects by every getter call. Both take their font weight and style from the HOLDER
 * entries of their catalogs and leave the first, fifth and sixth arguments of TextStyleSpec.create
 * null.
 */
package presets;

import e4.FontStyleCatalog;
import e4.FontWeightCatalog;
import e4.TextDirectionOption;
import androidx.glance.text.TextStyle;
import e4.TextStyleSpec;

import n2.TextUnitFactory;
import n2.TextUnits;

public final class PresetConfigs {
    public static final PresetConfigs INSTANCE = new PresetConfigs();
    private static final TextStyle defaultPreset;
    private static final TextStyle compactPreset;

    static {
        defaultPreset = TextStyleSpec.create(null, TextUnits.fromLong(TextUnitFactory.sp(24)), FontWeightCatalog.fromWeight(FontWeightCatalog.HOLDER.getWeight()), FontStyleCatalog.fromStyle(FontStyleCatalog.HOLDER.getStyle()), null, null, TextDirectionOption.HOLDER.getDefault());
        // Differs from the default preset only in size, 10 sp against 24 sp, and in using the
        // alternate direction option instead of the default one.
        compactPreset = TextStyleSpec.create(null, TextUnits.fromLong(TextUnitFactory.sp(10)), FontWeightCatalog.fromWeight(FontWeightCatalog.HOLDER.getWeight()), FontStyleCatalog.fromStyle(FontStyleCatalog.HOLDER.getStyle()), null, null, TextDirectionOption.HOLDER.getAlternate());
    }

    public final TextStyle getDefaultPreset() {
        return defaultPreset;
    }

    public final TextStyle getCompactPreset() {
        return compactPreset;
    }

    private PresetConfigs() {
    }
}
