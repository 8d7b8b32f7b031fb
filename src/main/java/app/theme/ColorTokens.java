package app.theme;

/**
 * Defines color tokens resolved from the palette tokens.
 * These values map design palette roles (primary, secondary, tertiary, etc.)
 * to actual color values.
 */
public final class ColorTokens {

  /**
   * INSTANCE is created before the fields below are filled, but the empty constructor reads none
   * of them. Every field is read once from PaletteTokens.INSTANCE during class initialization, so
   * PaletteTokens is initialized first.
   */
  public static final ColorTokens INSTANCE = new ColorTokens();

  /**
   * Provides the primary color of the app.
   */
  private static final long primary = PaletteTokens.INSTANCE.getPrimary();
  /**
   * Provides the onPrimary color for text and icons on primary backgrounds.
   */
  private static final long onPrimary = PaletteTokens.INSTANCE.getOnPrimary();
  /**
   * Provides the primaryContainer color for container backgrounds.
   */
  private static final long primaryContainer = PaletteTokens.INSTANCE.getPrimaryContainer();
  /**
   * Provides the onPrimaryContainer color for text on primary containers.
   */
  private static final long onPrimaryContainer = PaletteTokens.INSTANCE.getOnPrimaryContainer();

  /**
   * Provides the secondary color of the app.
   */
  private static final long secondary = PaletteTokens.INSTANCE.getSecondary();
  /**
   * Provides the onSecondary color for text and icons on secondary backgrounds.
   */
  private static final long onSecondary = PaletteTokens.INSTANCE.getOnSecondary();
  /**
   * Provides the surface color for general UI surfaces.
   */
  private static final long surface = PaletteTokens.INSTANCE.getSurface();
  /**
   * Provides the onSurface color for text and icons on surfaces.
   */
  private static final long onSurface = PaletteTokens.INSTANCE.getOnSurface();
  /**
   * Provides the secondaryContainer color for container backgrounds.
   */
  private static final long secondaryContainer = PaletteTokens.INSTANCE.getSecondaryContainer();
  /**
   * Provides the onSecondaryContainer color for text on secondary containers.
   */
  private static final long onSecondaryContainer = PaletteTokens
      .INSTANCE
      .getOnSecondaryContainer();

  /**
   * Provides the tertiary color of the app.
   */
  private static final long tertiary = PaletteTokens.INSTANCE.getTertiary();
  /**
   * Provides the tertiary color again.
   */
  private static final long tertiaryVariant = PaletteTokens.INSTANCE.getTertiary();
  /**
   * Provides the onTertiary color.
   */
  private static final long onTertiaryVariant = PaletteTokens.INSTANCE.getOnTertiary();
  /**
   * Provides the tertiaryContainer color for container backgrounds.
   */
  private static final long tertiaryContainer = PaletteTokens.INSTANCE.getTertiaryContainer();
  /**
   * Provides the onTertiaryContainer color for text on tertiary containers.
   */
  private static final long onTertiaryContainer = PaletteTokens.INSTANCE.getOnTertiaryContainer();
  /**
   * Provides the onTertiaryContainer color again.
   */
  private static final long onTertiaryContainerVariant = PaletteTokens
      .INSTANCE
      .getOnTertiaryContainer();

  /**
   * Provides the surface dim color for subtle backgrounds.
   */
  private static final long surfaceDim = PaletteTokens.INSTANCE.getSurfaceDim();
  /**
   * Provides the same surface color for tonal variation.
   */
  private static final long surfaceTone = PaletteTokens.INSTANCE.getSurface();
  /**
   * Provides the surfaceContainerLowest color for subtle backgrounds.
   */
  private static final long surfaceContainerLowest = PaletteTokens.INSTANCE.getSurfaceContainerLowest();
  /**
   * Provides the surfaceContainerLow color for backgrounds with slight emphasis.
   */
  private static final long surfaceContainerLow = PaletteTokens.INSTANCE.getSurfaceContainerLow();
  /**
   * Provides the surfaceContainer color for container backgrounds.
   */
  private static final long surfaceContainer = PaletteTokens.INSTANCE.getSurfaceContainer();
  /**
   * Provides the surfaceContainer color again.
   */
  private static final long surfaceContainerAlt = PaletteTokens.INSTANCE.getSurfaceContainer();

  /**
   * Provides the inverseSurface color for dark backgrounds.
   */
  private static final long inverseSurface = PaletteTokens.INSTANCE.getInverseSurface();
  /**
   * Provides the outline color for borders.
   */
  private static final long outline = PaletteTokens.INSTANCE.getOutline();
  /**
   * Provides the outlineVariant color for alternative borders.
   */
  private static final long outlineVariant = PaletteTokens.INSTANCE.getOutlineVariant();

  /**
   * Provides the error color for error states.
   */
  private static final long error = PaletteTokens.INSTANCE.getError();
  /**
   * Provides the onError color for text and icons on error backgrounds.
   */
  private static final long onError = PaletteTokens.INSTANCE.getOnError();
  /**
   * Provides the onError color again.
   */
  private static final long onErrorVariant = PaletteTokens.INSTANCE.getOnError();

  /**
   * Provides the secondary color again.
   */
  private static final long secondaryVariant = PaletteTokens.INSTANCE.getSecondary();
  /**
   * Provides the scrim color for modal backgrounds.
   */
  private static final long scrim = PaletteTokens.INSTANCE.getScrim();
  /**
   * Provides the shadow color for shadows and dark overlays.
   */
  private static final long shadow = PaletteTokens.INSTANCE.getShadow();
  /**
   * Provides the inversePrimary color for dark context primary elements.
   */
  private static final long inversePrimary = PaletteTokens.INSTANCE.getInversePrimary();
  /**
   * Provides the inversePrimary color again.
   */
  private static final long inversePrimaryVariant = PaletteTokens.INSTANCE.getInversePrimary();

  /**
   * Provides the background color for base screen backgrounds.
   */
  private static final long background = PaletteTokens.INSTANCE.getBackground();
  /**
   * Provides the primary color again.
   */
  private static final long primaryVariant = PaletteTokens.INSTANCE.getPrimary();
  /**
   * Provides the surfaceVariant color for surface variations.
   */
  private static final long surfaceVariant = PaletteTokens.INSTANCE.getSurfaceVariant();

  /**
   * Provides the disabled color for disabled components.
   */
  private static final long disabled = PaletteTokens.INSTANCE.getDisabled();
  /**
   * Provides the disabled container color for disabled component containers.
   */
  private static final long disabledContainer = PaletteTokens.INSTANCE.getDisabledContainer();
  /**
   * Provides the onDisabled color for text on disabled components.
   */
  private static final long onDisabled = PaletteTokens.INSTANCE.getOnDisabled();
  /**
   * Provides the onDisabledContainer color for text on disabled containers.
   */
  private static final long onDisabledContainer = PaletteTokens.INSTANCE.getOnDisabledContainer();

  /**
   * Provides the hoverOverlay color for hover state highlights.
   */
  private static final long hoverOverlay = PaletteTokens.INSTANCE.getHoverOverlay();
  /**
   * Provides the pressedOverlay color for pressed state highlights.
   */
  private static final long pressedOverlay = PaletteTokens.INSTANCE.getPressedOverlay();

  /**
   * Provides the error variant color used for error elements.
   * This is the same as error in this implementation.
   */
  private static final long errorVariant = error;

  /**
   * Provides the focused color for focus states.
   */
  private static final long focused = PaletteTokens.INSTANCE.getFocused();
  /**
   * Provides the dragged color for drag interactions.
   */
  private static final long dragged = PaletteTokens.INSTANCE.getDragged();
  /**
   * Provides the focusedVariant color for variants of focus states.
   */
  private static final long focusedVariant = PaletteTokens.INSTANCE.getFocusedVariant();
  /**
   * Provides the focusedVariant color again.
   */
  private static final long focusedOverlay = PaletteTokens.INSTANCE.getFocusedVariant();

  /**
   * Provides the selected color for selected components.
   */
  private static final long selected = PaletteTokens.INSTANCE.getSelected();

  // Public accessors for color token values.

  /**
   * Getter for the primary color.
   */
  public final long getPrimary() {
    // Every getter here returns a primitive long captured at class initialization. Later changes
    // on the palette side are never seen through these accessors.
    return primary;
  }

  /**
   * Getter for the onPrimary color.
   */
  public final long getOnPrimary() {
    return onPrimary;
  }

  /**
   * Getter for the primaryContainer color.
   */
  public final long getPrimaryContainer() {
    return primaryContainer;
  }

  /**
   * Getter for the onPrimaryContainer color.
   */
  public final long getOnPrimaryContainer() {
    return onPrimaryContainer;
  }

  /**
   * Getter for the secondary color.
   */
  public final long getSecondary() {
    return secondary;
  }

  /**
   * Getter for the onSecondary color.
   */
  public final long getOnSecondary() {
    return onSecondary;
  }

  /**
   * Getter for the surface color.
   */
  public final long getSurface() {
    // getSurfaceTone() is filled from the same palette getter as this field.
    return surface;
  }

  /**
   * Getter for the onSurface color.
   */
  public final long getOnSurface() {
    return onSurface;
  }

  /**
   * Getter for the secondaryContainer color.
   */
  public final long getSecondaryContainer() {
    return secondaryContainer;
  }

  /**
   * Getter for the onSecondaryContainer color.
   */
  public final long getOnSecondaryContainer() {
    return onSecondaryContainer;
  }

  /**
   * Getter for the tertiary color.
   */
  public final long getTertiary() {
    // This is the value read from the palette's getTertiary() at initialization.
    return tertiary;
  }

  /**
   * Getter for the tertiaryContainer color.
   */
  public final long getTertiaryContainer() {
    return tertiaryContainer;
  }

  /**
   * Getter for the onTertiaryContainer color.
   */
  public final long getOnTertiaryContainer() {
    return onTertiaryContainer;
  }

  /**
   * Getter for the surfaceTone color (same as surface).
   */
  public final long getSurfaceTone() {
    // The backing field is filled from the same palette getter as surface, not from a separate
    // tone value.
    return surfaceTone;
  }

  /**
   * Getter for the surfaceContainerLowest color.
   */
  public final long getSurfaceContainerLowest() {
    return surfaceContainerLowest;
  }

  /**
   * Getter for the surfaceContainerLow color.
   */
  public final long getSurfaceContainerLow() {
    return surfaceContainerLow;
  }

  /**
   * Getter for the surfaceContainer color.
   */
  public final long getSurfaceContainer() {
    return surfaceContainer;
  }

  /**
   * Getter for the outline color.
   */
  public final long getOutline() {
    return outline;
  }

  /**
   * Getter for the outlineVariant color.
   */
  public final long getOutlineVariant() {
    return outlineVariant;
  }

  /**
   * Getter for the error color.
   */
  public final long getError() {
    return error;
  }

  /**
   * Getter for the onError color.
   */
  public final long getOnError() {
    return onError;
  }

  /**
   * Getter for the scrim color.
   */
  public final long getScrim() {
    return scrim;
  }

  /**
   * Getter for the shadow color.
   */
  public final long getShadow() {
    return shadow;
  }

  /**
   * Getter for the inversePrimary color.
   */
  public final long getInversePrimary() {
    return inversePrimary;
  }

  /**
   * Getter for the primaryVariant color.
   */
  public final long getPrimaryVariant() {
    // The backing field is filled from getPrimary(), the same palette getter used for getPrimary()
    // here.
    return primaryVariant;
  }

  /**
   * Getter for the surfaceVariant color.
   */
  public final long getSurfaceVariant() {
    return surfaceVariant;
  }

  /**
   * Getter for the disabled color.
   */
  public final long getDisabled() {
    return disabled;
  }

  /**
   * Getter for the disabledContainer color.
   */
  public final long getDisabledContainer() {
    return disabledContainer;
  }

  /**
   * Getter for the onDisabled color.
   */
  public final long getOnDisabled() {
    return onDisabled;
  }

  /**
   * Getter for the onDisabledContainer color.
   */
  public final long getOnDisabledContainer() {
    return onDisabledContainer;
  }

  /**
   * Getter for the hoverOverlay color.
   */
  public final long getHoverOverlay() {
    return hoverOverlay;
  }

  /**
   * Getter for the pressedOverlay color.
   */
  public final long getPressedOverlay() {
    return pressedOverlay;
  }

  /**
   * Getter for the focused color.
   */
  public final long getFocused() {
    return focused;
  }

  /**
   * Getter for the dragged color.
   */
  public final long getDragged() {
    return dragged;
  }

  /**
   * Getter for the focusedVariant color.
   */
  public final long getFocusedVariant() {
    // The backing field is read from the palette's getFocusedVariant(), not from getFocused().
    return focusedVariant;
  }

  /**
   * Private constructor to ensure ColorTokens is accessed as a singleton.
   */
  private ColorTokens() {}
}
