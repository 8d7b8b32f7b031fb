/*
 * Holds the app's Compose dimensions as read-only properties of one object, grouped into step
 * scales, spacings, paddings, strokes and offsets, and sizes, plus a unit-less keypad ratio and
 * pixel positions for island props. Aliases such as XS or spacingExtraLarge read another property,
 * so they follow it. Tokens that only happen to hold equal values are separate literals and do not
 * follow each other. The functions near the end serve callers that want a method, and several of
 * them return literals with no property behind them. Nested enums and objects group elevations:
 * some read Elevation.Card, and others repeat its 4dp as their own literal.
 */
package dimens

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The app's dimension tokens. The step scale is xs 8, m 16, l 24 (spacingXXS 2 to spacingXL 24
 * for the bottom bar), screens and cards are padded by 16 and stacked items spaced by 8. A token
 * read as a function returns the same value as the property of that name.
 */
object AppDimens {
    // t-shirt steps
    val x3s = 2.dp
    val x2s = 4.dp
    val xs = 8.dp
    /**
     * Read from xs, so it stays equal to it; on the JVM its getter is getXS, which is distinct
     * from xs's getXs.
     */
    val XS = xs
    val m = 16.dp
    val l = 24.dp
    /**
     * Kotlin would give both l and L the JVM getter getL, which is a clash; this renames L's
     * getter, so Java calls getLargeStep() for it.
     */
    @get:JvmName("getLargeStep")
    val L = l
    val x3l = 48.dp
    /**
     * A second scale whose values, 8, 16, 24 and 32, repeat xs, m and l as separate literals, so
     * changing one does not move the other.
     */
    val small = 8.dp
    val medium = 16.dp
    val large = 24.dp
    val extraLarge = 32.dp

    // spacing steps; the badge ring of the bottom bar is spacingL: a spacingM dot inside a
    // spacingXXS padding on each side
    val spacingTiny = 2.dp
    val spacingXXS = 2.dp
    val spacingXxs = spacingXXS
    /**
     * This scale runs below the step scale: spacingXS is 4dp while xs is 8dp, and spacingL is 20dp
     * while l and spacingLarge are 24dp.
     */
    val spacingXS = 4.dp
    val spacingXs = spacingXS
    val spacingS = 8.dp
    val spacingSmall = 8.dp
    val spacing = 8.dp
    val spacingM = 16.dp
    val spacingMedium = 16.dp
    val spacingL = 20.dp
    val spacingLarge = 24.dp
    val spacingXL = 24.dp
    val spacingXLarge = 32.dp
    val spacingExtraLarge = spacingXLarge
    val spacingTop = 32.dp
    val spacingMinWidth = 64.dp
    val smallSpacing = 8.dp
    val mediumSpacing = 16.dp
    val largeSpacing = 24.dp
    val itemSpacing = 8.dp
    val textSpacing = 8.dp
    val titleSpacing = 8.dp
    val buttonSpacing = 8.dp
    val secondaryButtonSpacing = 8.dp
    val elementSpacing = 16.dp
    val fieldSpacing = 16.dp
    val contentSpacing = 16.dp
    val headerSpacing = 16.dp
    /**
     * sectionSpacing and sectionsSpacing are both 24dp, each set on its own.
     */
    val sectionSpacing = 24.dp
    val sectionsSpacing = 24.dp
    val bodySpacing = 16.dp
    val bottomSpacing = 24.dp
    val errorSpacing = 8.dp
    val imageSpacing = 24.dp
    val indicatorSpacing = 16.dp
    val logoSpacing = 24.dp
    val logoBottomSpacing = 24.dp
    val animationSpacing = 24.dp
    val avatarSpacing = 8.dp
    val badgeSpacing = 4.dp
    val iconSpacing = 8.dp
    val leadingSpacing = 4.dp
    val priceUnitSpacing = 2.dp
    val stepSpacing = 8.dp
    val tabSpacing = 8.dp
    val flyersSpacing = 8.dp
    val couponsTitleSpacing = 8.dp
    val emptyStateSpacing = 16.dp
    val horizontalSpacing = 16.dp
    val verticalSpacing = 8.dp
    val inputBoxHorizontalSpacing = 8.dp
    val cardTopSpacing = 24.dp
    val cardBottomSpacing = 16.dp
    val barcodeSpacing = 8.dp
    val pinCodeBottomSpacing = 24.dp
    val keypadTopSpacing = 16.dp
    val keypadBottomSpacing = 16.dp

    // paddings
    val padding = 16.dp
    val contentPadding = 16.dp
    val screenPadding = 16.dp
    val horizontal = 16.dp
    val vertical = 16.dp
    val horizontalPadding = 16.dp
    /**
     * verticalPadding and paddingVertical are 8dp, half of horizontalPadding, and they differ from
     * vertical, which is 16dp.
     */
    val verticalPadding = 8.dp
    val paddingHorizontal = 16.dp
    val paddingVertical = 8.dp
    val paddingMedium = 16.dp
    val paddingLarge = 24.dp
    val smallPadding = 8.dp
    val innerPadding = 12.dp
    val edgePadding = 16.dp
    val topPadding = 24.dp
    val bottomPadding = 24.dp
    val endPadding = 8.dp
    val headerTopPadding = 24.dp
    val contentTopPadding = 8.dp
    val textHorizontalPadding = 24.dp
    val imageTopPadding = 24.dp
    val iconTopPadding = 4.dp
    val cardPadding = 16.dp
    val cardTopPadding = 16.dp
    val cardBottomPadding = 24.dp
    val bannerPadding = 16.dp
    val bannerEndPadding = 8.dp
    val badgePadding = 4.dp
    val pickerEndPadding = 56.dp
    val carouselVerticalPadding = 8.dp
    val keypadHorizontalPadding = 16.dp
    val gameTextTopPadding = 16.dp
    val gameButtonTopPadding = 16.dp
    val gameButtonEndPadding = 16.dp
    val mediumInnerPadding = 8.dp
    val smallInnerPadding = 4.dp

    // strokes, corners and offsets
    val borderWidth = 1.dp
    val strokeWidth = 1.dp
    val dividerThickness = 1.dp
    val cornerRadius = 8.dp
    val radius = 8.dp
    val offset = 16.dp
    val badgeOffset = 4.dp
    val shapeOffsetSmall = 40.dp
    val shapeOffsetMedium = 60.dp
    val shapeOffsetLarge = 80.dp
    val slideOffsetSmall = 40.dp
    val slideOffsetLarge = 80.dp
    val dropOffsetSmall = 16.dp
    val dropOffsetMedium = 32.dp
    val dropOffsetLarge = 48.dp
    val dropOffsetExtraLarge = 64.dp
    val keypadBackgroundOffset = 24.dp

    // sizes
    val iconSize = 24.dp
    val iconSizeS = 16.dp
    val iconSmall = 16.dp
    val smallIconSize = 16.dp
    val iconButtonSize = 48.dp
    val detailsIcon = 24.dp
    val errorImage = 160.dp
    val badgeSize = 20.dp
    val badgeWidth = 40.dp
    val badgeHeight = 20.dp
    val newBadgeWidth = 40.dp
    val newBadgeHeight = 20.dp
    val newIconWidth = 40.dp
    val bulletSize = 8.dp
    val characterSize = 48.dp
    val avatarSize = 32.dp
    val avatarTouchSize = 48.dp
    val animationSize = 200.dp
    val illustrationSize = 160.dp
    val imageSize = 64.dp
    val smallImageSize = 80.dp
    val largeImageSize = 160.dp
    val imageWidth = 96.dp
    val imageHeight = 51.dp
    val iconBoxWidth = 64.dp
    val iconBoxHeight = 72.dp
    val widgetWidth = 203.dp
    val logoWidth = 120.dp
    val logoHeight = 40.dp
    val headerHeight = 56.dp
    val headerExtraHeight = 56.dp
    val topBarHeight = 56.dp
    val bottomBarHeight = 64.dp
    val buttonHeight = 48.dp
    val smallButtonHeight = 36.dp
    val buttonMinWidth = 64.dp
    val buttonMinHeight = 48.dp
    val inputMinHeight = 56.dp
    val itemHeight = 48.dp
    val switchTabsHeight = 40.dp
    val bannerHeight = 120.dp
    val bannerMinHeight = 120.dp
    val winterBannerHeight = 120.dp
    val lottieMaxHeight = 120.dp
    val spinReelsHeight = 64.dp
    val cardMinHeight = 80.dp
    val couponCardWidth = 280.dp
    val couponCardHeight = 120.dp
    val couponHeight = 120.dp
    val productItemWidth = 160.dp
    val productItemHeight = 260.dp
    val flyerImageHeight = 200.dp
    val barcodeHeight = 100.dp
    val emptyStateWidth = 240.dp
    val countryCodeInputBoxWidth = 96.dp
    val loadingIndicatorSize = 24.dp
    val progressIndicatorSize = 24.dp
    val progressIndicatorStrokeWidth = 2.dp
    val progressBarMaxWidth = 48.dp
    val stepperHeight = 40.dp
    val stepSize = 16.dp
    val stepIndicatorMinSize = 24.dp
    val currentStepDotSize = 8.dp
    val fieldWidth = 16.dp
    val handleAreaHeight = 24.dp
    val handleHeight = 4.dp
    val handleWidth = 32.dp
    val handleSpacerHeight = 8.dp
    val gameButtonWidth = 48.dp
    val dropSizeSmall = 40.dp
    val dropSizeMedium = 64.dp
    val dropSizeLarge = 96.dp
    val shapeSizeSmall = 80.dp
    val shapeSizeMedium = 120.dp
    val shapeSizeLarge = 200.dp
    val smallReelWidth = 24.dp
    val smallReelHeight = 32.dp
    val mediumReelWidth = 32.dp
    val mediumReelHeight = 44.dp
    val keypadDefaultHeight = 320.dp
    val keypadKeyHeight = 64.dp
    val keypadExtraActionHeight = 48.dp

    // the keypad background circle is keypadBackgroundScale / keypadBackgroundScaleBase of the
    // keypad's width
    const val keypadBackgroundScale = 4f
    const val keypadBackgroundScaleBase = 3f

    // island props: widths in dp, positions in pixels of the island image
    val leftIslandSpacing = 40.dp
    val rightIslandSpacing = 40.dp
    val leftIslandPropWidth = 96.dp
    val rightIslandPropWidth = 96.dp
    val topIslandPropWidth = 96.dp
    /**
     * The left island takes two props, at (140, 120) and (260, 140), and the right and top islands
     * take one each.
     */
    const val leftIslandFirstPropX = 140f
    const val leftIslandFirstPropY = 120f
    const val leftIslandSecondPropX = 260f
    const val leftIslandSecondPropY = 140f
    const val rightIslandPropX = 280f
    const val rightIslandPropY = 120f
    const val topIslandPropX = 380f
    const val topIslandPropY = 100f

    /**
     * These compile to JVM methods without a get prefix, so contentPadding() sits beside the
     * property getter getContentPadding without a clash and returns the property's value.
     */
    fun contentPadding() = contentPadding
    fun screenPadding() = screenPadding
    fun horizontalPadding() = horizontalPadding
    fun endPadding() = endPadding
    fun sectionSpacing() = sectionSpacing
    fun itemSpacing() = itemSpacing
    fun smallSpacing() = smallSpacing
    fun mediumSpacing() = mediumSpacing
    fun buttonSpacing() = buttonSpacing
    fun contentSpacing() = contentSpacing
    fun horizontalSpacing() = horizontalSpacing
    fun verticalSpacing() = verticalSpacing
    fun iconSpacing() = iconSpacing
    fun iconSize() = iconSize
    fun iconButtonSize() = iconButtonSize
    fun badgeSize() = badgeSize
    fun borderWidth() = borderWidth
    fun cornerRadius() = cornerRadius
    fun topBarHeight() = topBarHeight
    /**
     * Reads the Elevation enum, so it is 4dp and moves with Elevation.Card.
     */
    fun cardElevation() = Elevation.Card.value
    /**
     * From here on, several functions return their own literals, with no property of that name
     * behind them.
     */
    fun topSpacing() = 24.dp
    fun endSpacing() = 8.dp
    fun topContentPadding() = 48.dp
    fun titlePadding() = 16.dp
    fun labelPadding() = 8.dp
    fun listItemPadding() = 16.dp
    fun listItemPaddingStart() = 16.dp
    fun listItemPaddingEnd() = 16.dp
    fun listItemHeight() = 56.dp
    fun itemHorizontalPadding() = 16.dp
    fun itemVerticalPadding() = 8.dp
    fun cardStartPadding() = 16.dp
    fun cardEndPadding() = 12.dp
    fun cardVerticalPadding() = 12.dp
    fun cardSpacing() = 8.dp
    fun labelOffset() = 8.dp
    fun inset() = 4.dp
    fun innerInset() = 8.dp
    fun compactHeight() = 48.dp
    /**
     * Returns topBarHeight, 56dp, so it follows that token.
     */
    fun regularHeight() = topBarHeight
    fun storePickerHeight() = 32.dp
    fun storePickerMinWidth() = 120.dp
    fun toolbarImageWidth() = 120.dp
    fun dividerHeight() = dividerThickness
    fun auxTextMinWidth() = 48.dp
    fun reelElevation() = Elevation.Default.value

    /**
     * Elevation levels, each with its height as value.
     */
    enum class Elevation(val value: Dp) {
        Small(1.dp),
        Default(2.dp),
        Card(4.dp),
        Header(4.dp),
        BottomBar(8.dp);

        /**
         * The top bar rises once the content below it has scrolled.
         */
        object topBar {
            /**
             * The same 4dp as Card, but as its own literal rather than read from Card.
             */
            val scrolled = 4.dp
        }

        /**
         * A separate scale: Level.Card is 4dp like Elevation.Card but is a different enum entry,
         * and Raised is 6dp; value() returns elevation for callers that want a method.
         */
        enum class Level(val elevation: Dp) {
            Card(4.dp),
            Raised(6.dp);

            fun value() = elevation
        }
    }

    /**
     * Both the loyalty ELEVATION and Card.Shadow.cardElevation read Elevation.Card.value, so they
     * stay at 4dp along with it.
     */
    object Elevations {
        object Loyalty {
            val ELEVATION = Elevation.Card.value
        }
    }

    enum class LoyaltyDimensionValues(val value: Dp) {
        /**
         * Its own 6dp literal, equal to Level.Raised but not tied to it.
         */
        Button(6.dp)
    }

    object Card {
        object Shadow {
            val cardElevation = Elevation.Card.value
        }
    }

    object options {
        /**
         * Inside options these names resolve to AppDimens's properties, because options declares
         * no property of that name, which gives 160dp wide and 260dp tall.
         */
        fun productItemWidth() = productItemWidth
        fun productItemHeight() = productItemHeight
        /**
         * The AppDimens qualifier is needed: an unqualified cardSpacing() inside options would
         * resolve to this function itself and recurse without end instead of returning 8dp.
         */
        fun cardSpacing() = AppDimens.cardSpacing()
    }
}

