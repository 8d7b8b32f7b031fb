/*
 * Holds fixed opacity fractions from 0.1 to 0.8 behind one shared INSTANCE; only the 0.6 level is
 * exposed, through getAlpha60.
 */
package app.theme2;

public final class AlphaLevels {
  public static final AlphaLevels INSTANCE;

  public final float getAlpha60() {
    return alpha60;
  }

  private static final float alpha10 = 0.1F;
  private static final float alpha20 = 0.2F;
  private static final float alpha40 = 0.4F;
  private static final float alpha60 = 0.6F;
  private static final float alpha80 = 0.8F;

  private AlphaLevels() {}

  static {
    INSTANCE = new AlphaLevels();
  }
}
