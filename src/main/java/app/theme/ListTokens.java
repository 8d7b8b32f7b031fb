/*
 * Holds list design tokens as static finals (color roles, a shape, typography roles and dp
 * dimensions) that are set once in the static block and read through getters on the INSTANCE
 * singleton. Most color fields are aliases, each assigned from a field set earlier, so the chains
 * collapse to six roles: Primary, OnSurface, Error, OnSurfaceVariant, OnErrorContainer and
 * Outline. Changing one root assignment moves every alias downstream of it.
 */
package app.theme;

import units.Dimensions;

/*
 * Defines design tokens for list components and visual theming.
 */
public final class ListTokens {

	// Singleton instance of ListTokens
	public static final ListTokens INSTANCE;

	private static final ColorRole containerColor;
	private static final float containerHeight;

	private static final ShapeToken shape;

	private static final ColorRole onSurface;

	private static final ColorRole outline;

	private static final ColorRole surfaceTint;

	private static final ColorRole onSurfaceVariant;

	private static final ColorRole errorColor;

	private static final ColorRole onErrorColor;

	private static final ColorRole hoverColor;
	private static final ColorRole pressedColor;
	private static final ColorRole draggedColor;

	private static final ColorRole supportingTextColor;
	private static final ColorRole leadingIconColor;
	private static final ColorRole trailingIconColor;
	private static final ColorRole disabledColor;
	private static final ColorRole disabledContainerColor;
	private static final ColorRole errorTextColor;

	private static final ColorRole supportingColor;

	private static final ColorRole errorSupportingColor;
	private static final ColorRole disabledOnColor;
	private static final ColorRole errorIconColor;

	private static final ColorRole selectedContainerColor;
	private static final ColorRole selectedColor;
	private static final ColorRole overlayColor;
	private static final ColorRole highlightColor;
	private static final ColorRole pressedHighlight;
	private static final ColorRole focusHighlight;

	private static final ColorRole dividerColor;
	private static final ColorRole primaryIconColor;

	private static final ColorRole selectedTextColor;
	private static final ColorRole unusedPrimary;
	private static final float selectedIndicatorWidth;

	private static final ColorRole indicatorColor;
	private static final ColorRole indicatorAltColor;
	private static final ColorRole indicatorFallback;
	private static final ColorRole indicatorFallback2;
	private static final ColorRole indicatorAlt2;
	private static final ColorRole indicatorAlt3;
	private static final float indicatorStrokeWidth;

	private static final ColorRole indicatorLabel;
	private static final ColorRole indicatorLabel2;
	private static final ColorRole indicatorLabel3;

	// Typography tokens
	private static final TypographyRole typographyLarge;

	private static final ColorRole indicatorLabel4;
	private static final ColorRole indicatorLabel5;
	private static final ColorRole indicatorLabel6;
	private static final ColorRole indicatorLabel7;

	private static final TypographyRole typographyLargeAlias;

	private static final ColorRole iconColor;
	private static final float iconSize;

	private static final ColorRole outlineColor;
	private static final float outlineWidth;

	private static final ColorRole iconColorAlt;
	private static final ColorRole iconColorAlt2;
	private static final float iconSizeAlt;
	private static final float dividerThickness;
	private static final TypographyRole typographySmall;

	// Static initialization of the token values
	static {
		// INSTANCE is created first; the constructor reads no token field, so creating it early
		// does not depend on the assignments below.
		INSTANCE = new ListTokens();
		containerColor = ColorRole.Primary;
		float containerHeightDp = 56f;
		containerHeight = Dimensions.dp(containerHeightDp);

		shape = ShapeToken.CornerExtraSmall;
		onSurface = ColorRole.OnSurface;
		// From here, outline, surfaceTint, onSurfaceVariant, errorColor and onErrorColor all
		// resolve to OnSurface. Each line reads a blank final assigned above it, and Java rejects
		// reading one before it is definitely assigned, so these lines cannot be reordered freely.
		outline = onSurface;
		surfaceTint = outline;
		onSurfaceVariant = surfaceTint;

		errorColor = onSurfaceVariant;
		onErrorColor = errorColor;
		// This is the Error root: draggedColor, leadingIconColor, trailingIconColor,
		// disabledColor, disabledOnColor, selectedColor, highlightColor, pressedHighlight and
		// focusHighlight all inherit it.
		hoverColor = ColorRole.Error;
		// pressedColor is OnSurface, and disabledContainerColor, selectedContainerColor,
		// dividerColor, indicatorFallback, indicatorFallback2, indicatorAlt3 and indicatorLabel3
		// follow it.
		pressedColor = onErrorColor;
		draggedColor = hoverColor;

		// This is the OnSurfaceVariant root, reached by supportingColor, overlayColor,
		// selectedTextColor, indicatorColor, indicatorAltColor, indicatorAlt2, indicatorLabel,
		// indicatorLabel2, indicatorLabel4 to 7, iconColor, iconColorAlt and iconColorAlt2.
		supportingTextColor = ColorRole.OnSurfaceVariant;
		leadingIconColor = draggedColor;
		trailingIconColor = leadingIconColor;
		disabledColor = trailingIconColor;
		disabledContainerColor = pressedColor;
		// This is the OnErrorContainer root, shared by errorSupportingColor and errorIconColor.
		errorTextColor = ColorRole.OnErrorContainer;

		supportingColor = supportingTextColor;
		errorSupportingColor = errorTextColor;
		disabledOnColor = disabledColor;
		errorIconColor = errorSupportingColor;

		selectedContainerColor = disabledContainerColor;
		selectedColor = disabledOnColor;
		overlayColor = supportingColor;
		highlightColor = selectedColor;
		pressedHighlight = highlightColor;
		focusHighlight = pressedHighlight;

		dividerColor = selectedContainerColor;
		// primaryIconColor and unusedPrimary copy containerColor, so both are Primary.
		primaryIconColor = containerColor;
		selectedTextColor = overlayColor;
		unusedPrimary = primaryIconColor;
		float indicatorWidthDp = 2f;
		selectedIndicatorWidth = Dimensions.dp(indicatorWidthDp);

		indicatorColor = selectedTextColor;
		indicatorAltColor = indicatorColor;
		indicatorFallback = dividerColor;
		indicatorFallback2 = indicatorFallback;
		indicatorAlt2 = indicatorAltColor;
		indicatorAlt3 = indicatorFallback2;
		// strokeDp (1) feeds both indicatorStrokeWidth and dividerThickness, so editing it changes
		// both; outlineWidth has its own 1 in outlineDp.
		float strokeDp = 1f;
		indicatorStrokeWidth = Dimensions.dp(strokeDp);

		// indicatorLabel follows indicatorAlt2 to OnSurfaceVariant, while indicatorLabel3 follows
		// indicatorAlt3 to OnSurface.
		indicatorLabel = indicatorAlt2;
		indicatorLabel2 = indicatorLabel;
		indicatorLabel3 = indicatorAlt3;
		typographyLarge = TypographyRole.BodyLarge;

		indicatorLabel4 = indicatorLabel2;
		indicatorLabel5 = indicatorLabel4;
		indicatorLabel6 = indicatorLabel5;
		indicatorLabel7 = indicatorLabel6;
		typographyLargeAlias = typographyLarge;

		// iconDp (24) feeds both iconSize and iconSizeAlt.
		float iconDp = 24f;
		iconColor = indicatorLabel7;
		iconSize = Dimensions.dp(iconDp);
		// outlineColor takes the Outline role directly, whereas the outline field holds OnSurface.
		outlineColor = ColorRole.Outline;
		float outlineDp = 1f;
		outlineWidth = Dimensions.dp(outlineDp);

		iconColorAlt = iconColor;
		dividerThickness = Dimensions.dp(strokeDp);
		typographySmall = TypographyRole.BodySmall;

		iconColorAlt2 = iconColorAlt;
		iconSizeAlt = Dimensions.dp(iconDp);
	}

	/**
	 * Private constructor to enforce singleton pattern.
	 */
	private ListTokens() {
		super();
	}

	// ========== Public accessors ==========

	public final ColorRole getContainerColor() {return containerColor;}

	public final ShapeToken getShape() {return shape;}

	public final ColorRole getOnSurface() {return onSurface;}

	/**
	 * Returns OnSurface; getOutlineColor is the getter that returns the Outline role.
	 */
	public final ColorRole getOutline() {return outline;}

	public final ColorRole getSurfaceTint() {return surfaceTint;}

	public final ColorRole getOnSurfaceVariant() {return onSurfaceVariant;}

	/**
	 * Returns OnSurface through the onSurface alias chain.
	 */
	public final ColorRole getErrorColor() {return errorColor;}

	public final ColorRole getOnErrorColor() {return onErrorColor;}

	/**
	 * Returns Error.
	 */
	public final ColorRole getHoverColor() {return hoverColor;}

	/**
	 * Returns OnSurface through the pressedColor chain.
	 */
	public final ColorRole getDividerColor() {return dividerColor;}

	public final ColorRole getPrimaryIconColor() {return primaryIconColor;}

	public final ColorRole getSelectedTextColor() {return selectedTextColor;}

	public final ColorRole getIndicatorColor() {return indicatorColor;}

	public final ColorRole getIndicatorAltColor() {return indicatorAltColor;}

	public final ColorRole getIconColor() {return iconColor;}

	public final ColorRole getOutlineColor() {return outlineColor;}

	public final ColorRole getIconColorAlt() {return iconColorAlt;}

	public final ColorRole getIconColorAlt2() {return iconColorAlt2;}

	/**
	 * Returns OnSurface.
	 */
	public final ColorRole getSelectedContainerColor() {return selectedContainerColor;}

	/**
	 * Returns Error.
	 */
	public final ColorRole getSelectedColor() {return selectedColor;}

	public final ColorRole getOverlayColor() {return overlayColor;}

	public final ColorRole getHighlightColor() {return highlightColor;}

	public final ColorRole getPressedHighlight() {return pressedHighlight;}

	/**
	 * Returns Error, as do getHighlightColor and getPressedHighlight.
	 */
	public final ColorRole getFocusHighlight() {return focusHighlight;}

	public final ColorRole getUnusedPrimary() {return unusedPrimary;}

	/**
	 * Reads indicatorLabel3, so it returns OnSurface, while the indicatorLabel field itself holds
	 * OnSurfaceVariant.
	 */
	public final ColorRole getIndicatorLabel() {return indicatorLabel3;}

	/**
	 * Labels 4 to 7 all return OnSurfaceVariant.
	 */
	public final ColorRole getIndicatorLabel4() {return indicatorLabel4;}

	public final ColorRole getIndicatorLabel5() {return indicatorLabel5;}

	public final ColorRole getIndicatorLabel6() {return indicatorLabel6;}

	public final ColorRole getIndicatorLabel7() {return indicatorLabel7;}
}
