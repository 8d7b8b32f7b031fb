package presets;

import e4.FontStyleCatalog;
import e4.FontWeightCatalog;
import e4.TextDirectionOption;
import e4.TextStyleSpec;

import n2.TextUnitFactory;
import n2.TextUnits;

public final class PresetConfigs {
    public static final PresetConfigs INSTANCE = new PresetConfigs();
    private static final TextStyleSpec defaultPreset;
    private static final TextStyleSpec compactPreset;

    static {
        // Both presets are built once during class initialization and then shared. They differ
        // only in size (24 sp against 10 sp) and in the direction option (default against
        // alternate).
        defaultPreset = new TextStyleSpec(null, TextUnits.fromLong(TextUnitFactory.sp(24)), FontWeightCatalog.fromWeight(FontWeightCatalog.HOLDER.getWeight()), FontStyleCatalog.fromStyle(FontStyleCatalog.HOLDER.getStyle()), null, null, TextDirectionOption.HOLDER.getDefault(), 49, null);
        compactPreset = new TextStyleSpec(null, TextUnits.fromLong(TextUnitFactory.sp(10)), FontWeightCatalog.fromWeight(FontWeightCatalog.HOLDER.getWeight()), FontStyleCatalog.fromStyle(FontStyleCatalog.HOLDER.getStyle()), null, null, TextDirectionOption.HOLDER.getAlternate(), 49, null);
    }

    /**
     * Returns the same shared instance on every call.
     */
    public final TextStyleSpec getDefaultPreset() {
        return defaultPreset;
    }

    public final TextStyleSpec getCompactPreset() {
        return compactPreset;
    }

    private PresetConfigs() {
    }
}
