package app.theme;

import units.Dimensions;

/**
 * Token values defining layout and color characteristics.
 */
public final class ButtonTokens {
    /**
     * INSTANCE is created before the static block runs, but the empty constructor reads no token,
     * so this order causes no problem.
     */
    public static final ButtonTokens INSTANCE = new ButtonTokens();

    /**
     * The container color of the button.
     */
    private static final ColorRole containerColor;

    /**
     * The shape of the button's corners.
     */
    private static final ShapeToken shape;

    /**
     * The container height of the button.
     */
    private static final float containerHeight = Dimensions.dp((float) 48.0D);

    /**
     * The padding around the container.
     */
    private static final float containerPaddingDp = Dimensions.dp((float) 4.0D);

    private static final ColorRole tertiaryContainer = ColorRole.TertiaryContainer;

    /**
     * Same role as the container color.
     */
    private static final ColorRole labelColor;

    private static final ColorRole tertiary = ColorRole.Tertiary;

    private static final ColorRole primaryContainer = ColorRole.PrimaryContainer;

    static {
        // Order matters here, because labelColor below copies this value.
        containerColor = ColorRole.Primary;
        shape = ShapeToken.CornerNone;
        // This must stay after containerColor. Reading a blank final before it is assigned does
        // not compile, and here it yields Primary.
        labelColor = containerColor;
    }

    /**
     * Empty constructor for the button tokens.
     */
    private ButtonTokens() {
    }

    /**
     * The container color role of the button.
     */
    public final ColorRole getContainerColor() {
        return containerColor;
    }

    /**
     * The padding value around the button container.
     */
    public final float getPaddingDp() {
        // Returns 4 dp, converted once at class initialization.
        return containerPaddingDp;
    }

    /**
     * The container height of the button.
     */
    public final float getContainerHeight() {
        // Returns 48 dp, converted once at class initialization.
        return containerHeight;
    }
}
