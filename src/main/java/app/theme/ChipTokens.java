package app.theme;

import units.Dimensions;

/*
 * Design token values defining layout, shape, and color properties.
 */
public final class ChipTokens {

	// Instance of ChipTokens (singleton)
	public static final ChipTokens INSTANCE = new ChipTokens();

	/*
	 * The Predefined Color Role
	 */
	private static final ColorRole containerColor = ColorRole.Primary;

	/*
	 * Same role as the container color.
	 */
	private static final ColorRole labelColor;

	// Predefined color roles
	private static final ColorRole primaryContainer = ColorRole.PrimaryContainer;

	private static final ColorRole surfaceVariant = ColorRole.SurfaceVariant;

	private static final ColorRole tertiary = ColorRole.Tertiary;

	private static final ColorRole tertiaryContainer = ColorRole.TertiaryContainer;

	/*
	 * The Predefined Shape
	 */
	private static final ShapeToken shape = ShapeToken.CornerNone;

	/*
	 * Same shape as the predefined one.
	 */
	private static final ShapeToken defaultShape;

	/*
	 * The corner radius value in DP.
	 */
	private static final float cornerRadiusDp = Dimensions.dp((float) 4);

	/*
	 * The padding in DP.
	 */
	private static final float paddingDp = Dimensions.dp((float) 4);

	// Static initialization block
	static {
		// containerColor is already Primary at this point, because field initializers run in
		// textual order before this block, so labelColor becomes Primary.
		labelColor = containerColor;
		// shape is already CornerNone, so defaultShape copies that value.
		defaultShape = shape;
	}

	/**
	 * Private constructor to enforce singleton pattern.
	 */
	private ChipTokens() {}

	/*
	 * Returns the padding in DP.
	 */
	public final float getPaddingDp() {
		// Returns 4 dp, converted once at class initialization.
		return paddingDp;
	}
}
