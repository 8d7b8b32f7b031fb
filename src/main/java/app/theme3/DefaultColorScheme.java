/*
 * A color scheme whose sixteen constructor slots are each filled by a separate no-argument
 * ThemeColor.Companion.create() call.
 */
package app.theme3;

/*
 * Default ColorScheme
 */
public final class DefaultColorScheme extends ColorScheme2 {
  public DefaultColorScheme() {
    // There are sixteen separate create() calls, one for each constructor parameter of
    // ColorScheme2, passed in that constructor's order.
    super(
      ThemeColor.Companion.create(),
      ThemeColor.Companion.create(),
      ThemeColor.Companion.create(),
      ThemeColor.Companion.create(),
      ThemeColor.Companion.create(),
      ThemeColor.Companion.create(),
      ThemeColor.Companion.create(),
      ThemeColor.Companion.create(),
      ThemeColor.Companion.create(),
      ThemeColor.Companion.create(),
      ThemeColor.Companion.create(),
      ThemeColor.Companion.create(),
      ThemeColor.Companion.create(),
      ThemeColor.Companion.create(),
      ThemeColor.Companion.create(),
      ThemeColor.Companion.create());
  }
}
