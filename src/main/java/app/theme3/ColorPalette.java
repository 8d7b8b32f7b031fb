package app.theme3;

import androidx.core.graphics.ColorUtils;

/**
 * Holder of colour constants grouped into nested singletons. ThemeColors builds its schemes from
 * these getters, so changing a value here changes every scheme slot that reads it.
 */
public final class ColorPalette {
  /**
   * INSTANCE is created before the constants below are set. This works because the private
   * constructor reads none of them; a constructor that did would see 0.
   */
  public static final ColorPalette INSTANCE = new ColorPalette();

  /**
   * Literals are long because they exceed Integer.MAX_VALUE, 2147483647. Every literal in this
   * file stays at or below 4294967295, which is 2^32 - 1, the largest unsigned 32-bit value.
   */
  private static final long primaryContainer = ColorUtils.fromArgb(4291219025L);
  private static final long secondaryContainer = ColorUtils.fromArgb(4292198971L);
  private static final long tertiaryContainer = ColorUtils.fromArgb(4291992378L);
  private static final long surface = ColorUtils.fromArgb(4294289711L);
  private static final long background = ColorUtils.fromArgb(4294085908L);
  private static final long error = ColorUtils.fromArgb(4294213180L);
  private static final long onError = ColorUtils.fromArgb(4286761694L);
  private static final long outline = ColorUtils.fromArgb(4289912509L);
  /**
   * Only constant built through fromInt rather than fromArgb.
   */
  private static final long transparent = ColorUtils.fromInt(0);


  public final long getOutline() {
    return outline;
  }

  public final long getPrimaryContainer() {
    return primaryContainer;
  }

  public final long getSurface() {
    return surface;
  }

  public final long getError() {
    return error;
  }

  public final long getSecondaryContainer() {
    return secondaryContainer;
  }

  public final long getTertiaryContainer() {
    return tertiaryContainer;
  }

  public final long getBackground() {
    return background;
  }

  public final long getTransparent() {
    return transparent;
  }

  public final long getOnError() {
    return onError;
  }


  /**
   * Private constructor, so INSTANCE stays the only instance.
   */
  private ColorPalette() {
  }


  /**
   * Primary Colors
   */
  public static final class PrimaryColors {

    /**
     * Same pattern as the outer class: the instance is created first, and the getters read static
     * constants that are set by the end of class initialization.
     */
    public static final PrimaryColors INSTANCE = new PrimaryColors();

    private static final long light = ColorUtils.fromArgb(4293324785L);

    private static final long dark = ColorUtils.fromArgb(4293850104L);

    private static final long main = ColorUtils.fromArgb(4292341492L);

    private static final long accent = ColorUtils.fromArgb(4282488754L);

    private static final long muted = ColorUtils.fromArgb(4279448382L);

    public final long getAccent() {
      return accent;
    }

    public final long getMain() {
      return main;
    }

    public final long getMuted() {
      return muted;
    }

    private PrimaryColors() {
    }
  }

  /**
   * Secondary Colors
   */
  public static final class SecondaryColors {

    public static final SecondaryColors INSTANCE = new SecondaryColors();

    private static final long lightTone = ColorUtils.fromArgb(4294310639L);

    private static final long mainTone = ColorUtils.fromArgb(4292932044L);

    private static final long darkTone = ColorUtils.fromArgb(4288005462L);

    private static final long deepTone = ColorUtils.fromArgb(4283531805L);

    private static final long softTone = ColorUtils.fromArgb(4282144303L);

    public final long getMainTone() {
      return mainTone;
    }

    public final long getDarkTone() {
      return darkTone;
    }

    public final long getLightTone() {
      return lightTone;
    }

    public final long getSoftTone() {
      return softTone;
    }

    public final long getDeepTone() {
      return deepTone;
    }

    private SecondaryColors() {
    }
  }

  /**
   * Tertiary Colors
   */
  public static final class TertiaryColors {

    public static final TertiaryColors INSTANCE = new TertiaryColors();

    private static final long brightTone = ColorUtils.fromArgb(4294048499L);

    private static final long middleTone = ColorUtils.fromArgb(4283283041L);

    private static final long dimTone = ColorUtils.fromArgb(4279326492L);

    public final long getDimTone() {
      return dimTone;
    }

    public final long getBrightTone() {
      return brightTone;
    }

    public final long getMiddleTone() {
      return middleTone;
    }

    private TertiaryColors() {
    }
  }

  /**
   * Neutral Colors
   */
  public static final class NeutralColors {

    public static final NeutralColors INSTANCE = new NeutralColors();

    /**
     * Follows the same long-literal rule as the outer constants; white is exactly 4294967295.
     */
    private static final long white = ColorUtils.fromArgb(4294967295L);
    private static final long paleGray = ColorUtils.fromArgb(4294638330L);
    private static final long lightGray = ColorUtils.fromArgb(4293454056L);
    private static final long gray = ColorUtils.fromArgb(4290493371L);
    private static final long darkGray = ColorUtils.fromArgb(4287532691L);
    private static final long black = ColorUtils.fromArgb(4284243036L);
    private static final long navy = ColorUtils.fromArgb(4280427042L);


    public final long getLightGray() {
      return lightGray;
    }

    public final long getNavy() {
      return navy;
    }

    public final long getBlack() {
      return black;
    }

    public final long getGray() {
      return gray;
    }

    public final long getPaleGray() {
      return paleGray;
    }

    public final long getDarkGray() {
      return darkGray;
    }

    public final long getWhite() {
      return white;
    }

    private NeutralColors() {
    }
  }

  /**
   * SurfaceColors Colors
   */
  public static final class SurfaceColors {

    public static final SurfaceColors INSTANCE = new SurfaceColors();

    private static final long surfaceLight = ColorUtils.fromArgb(4294568941L);

    private static final long surfaceDeep = ColorUtils.fromArgb(4294938010L);

    private static final long surfaceMain = ColorUtils.fromArgb(4290908216L);

    private static final long surfaceDim = ColorUtils.fromArgb(4285926693L);

    public final long getSurfaceLight() {
      return surfaceLight;
    }

    public final long getSurfaceMain() {
      return surfaceMain;
    }

    private SurfaceColors() {
    }
  }

  /**
   * Error Colors
   */
  public static final class ErrorColors {

    public static final ErrorColors INSTANCE = new ErrorColors();

    private static final long errorMain = ColorUtils.fromArgb(4293913593L);

    private static final long errorTone = ColorUtils.fromArgb(4284299462L);

    public final long getErrorMain() {
      return errorMain;
    }

    public final long getErrorTone() {
      return errorTone;
    }

    private ErrorColors() {
    }
  }

  /**
   * Outline Colors
   */
  public static final class OutlineColors {

    public static final OutlineColors INSTANCE = new OutlineColors();

    private static final long outlineLight = ColorUtils.fromArgb(4294700456L);
    private static final long outlineMain = ColorUtils.fromArgb(4294954810L);
    private static final long outlineDark = ColorUtils.fromArgb(4281280531L);
    private static final long outlineMuted = ColorUtils.fromArgb(4294561715L);
    private static final long outlineSoft = ColorUtils.fromArgb(4293755455L);
    private static final long outlineFaint = ColorUtils.fromArgb(4282194693L);
    private static final long outlineDeep = ColorUtils.fromArgb(4294935041L);


    public final long getOutlineDeep() {
      return outlineDeep;
    }

    public final long getOutlineMain() {
      return outlineMain;
    }

    private OutlineColors() {
    }
  }

}
