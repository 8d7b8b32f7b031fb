package app.theme4;

import text.PlatformParagraphStyle;
import text.TextStyle;

import font.FontSet;
import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.ui.text.style.LineHeightStyle;

import unit.TextUnits;

/**
 * Fixed app text styles, built once on first class initialization and shared by every caller. The
 * fields are static but the getters are instance methods, so callers reach them through INSTANCE.
 */
public final class Typography {
    public static final Typography INSTANCE;

    private static final TextStyle displayLarge;
    private static final TextStyle displayMedium;
    private static final TextStyle displaySmall;
    private static final TextStyle headlineLarge;
    private static final TextStyle headlineMedium;
    private static final TextStyle headlineSmall;
    private static final TextStyle titleLarge;
    private static final TextStyle titleMedium;
    private static final TextStyle titleSmall;
    private static final TextStyle labelLarge;
    private static final TextStyle labelMedium;
    private static final TextStyle bodyLarge;
    private static final TextStyle bodyMedium;
    private static final TextStyle bodySmall;
    private static final TextStyle labelSmall;
    private static final TextStyle captionLarge;
    private static final TextStyle captionMedium;
    private static final TextStyle emphasisLarge;
    private static final TextStyle emphasisMedium;
    private static final TextStyle emphasisSmall;
    private static final TextStyle iconLarge;

    public final TextStyle getBodySmall() {
        return bodySmall;
    }

    public final TextStyle getLabelSmall() {
        return labelSmall;
    }

    public final TextStyle getCaptionLarge() {
        return captionLarge;
    }

    public final TextStyle getCaptionMedium() {
        return captionMedium;
    }

    public final TextStyle getDisplayMedium() {
        return displayMedium;
    }

    public final TextStyle getDisplayLarge() {
        return displayLarge;
    }

    public final TextStyle getEmphasisLarge() {
        return emphasisLarge;
    }

    public final TextStyle getDisplaySmall() {
        return displaySmall;
    }

    public final TextStyle getHeadlineMedium() {
        return headlineMedium;
    }

    public final TextStyle getBodyLarge() {
        return bodyLarge;
    }

    public final TextStyle getBodyMedium() {
        return bodyMedium;
    }

    public final TextStyle getEmphasisMedium() {
        return emphasisMedium;
    }

    public final TextStyle getHeadlineLarge() {
        return headlineLarge;
    }

    public final TextStyle getHeadlineSmall() {
        return headlineSmall;
    }

    public final TextStyle getTitleLarge() {
        return titleLarge;
    }

    public final TextStyle getLabelLarge() {
        return labelLarge;
    }

    public final TextStyle getLabelMedium() {
        return labelMedium;
    }

    public final TextStyle getEmphasisSmall() {
        return emphasisSmall;
    }

    public final TextStyle getIconLarge() {
        return iconLarge;
    }

    public final TextStyle getTitleMedium() {
        return titleMedium;
    }

    public final TextStyle getTitleSmall() {
        return titleSmall;
    }

    /**
     * Private so that INSTANCE stays the only instance.
     */
    private Typography() {
    }

    static {
        // INSTANCE is assigned before any style exists. A getter reached through it while this
        // block runs returns null for styles not yet built.
        Typography instance = new Typography();
        INSTANCE = instance;
        // The last two constructor arguments are the default-argument mask and its marker.
        FontSet fontSet = BodyStyles.getStyles();
        // These locals are reused by every style. Each block must set every local its TextStyle
        // call reads, or it silently inherits the previous style's value.
        FontWeight fontWeight = FontWeight.VALUES.bold();
        // A 48sp line height on 36sp text leaves 12sp of extra height per line.
        long fontSize = TextUnits.sp(36);
        long lineHeight = TextUnits.sp(48);
        long letterSpacing = TextUnits.sp(0);
        // A fresh PlatformParagraphStyle and LineHeightStyle are built for each style, and all of
        // them take the same arguments: false, CENTER alignment and NONE trim.
        PlatformParagraphStyle platformStyle = new PlatformParagraphStyle(false);
        LineHeightStyle lineHeightStyle = new LineHeightStyle(LineHeightStyle.Alignments.CENTER.value(), LineHeightStyle.Trims.NONE.value(), null);
        // Three mask values occur. One is for styles passing the letterSpacing local with no font
        // feature, one for styles passing "ss01", and one for styles passing a literal 0L spacing.
        // Change the mask together with the arguments it describes.
        displayLarge = new TextStyle(0L, fontSize, fontWeight, null, null, fontSet, null, letterSpacing, null, null, null, 0L, null, null, null, 0, 0, lineHeight, null, platformStyle, lineHeightStyle, 0, 0, null, 15073113, null);
        fontSet = LabelStyles.getStyles();
        fontWeight = FontWeight.VALUES.regular();
        fontSize = TextUnits.sp(34);
        lineHeight = TextUnits.sp(48);
        letterSpacing = TextUnits.sp(0);
        platformStyle = new PlatformParagraphStyle(false);
        lineHeightStyle = new LineHeightStyle(LineHeightStyle.Alignments.CENTER.value(), LineHeightStyle.Trims.NONE.value(), null);
        // displayMedium takes its faces from LabelStyles, unlike the other display and headline
        // styles.
        displayMedium = new TextStyle(0L, fontSize, fontWeight, null, null, fontSet, null, letterSpacing, null, null, null, 0L, null, null, null, 0, 0, lineHeight, null, platformStyle, lineHeightStyle, 0, 0, null, 15073113, null);
        fontSet = BodyStyles.getStyles();
        fontWeight = FontWeight.VALUES.regular();
        fontSize = TextUnits.sp(28);
        lineHeight = TextUnits.sp(32);
        // Spacing in em scales with font size: 0.2em is 5.6sp at 28sp and 3.6sp at 18sp.
        letterSpacing = TextUnits.em(0.2);
        platformStyle = new PlatformParagraphStyle(false);
        lineHeightStyle = new LineHeightStyle(LineHeightStyle.Alignments.CENTER.value(), LineHeightStyle.Trims.NONE.value(), null);
        // "ss01" is the OpenType stylistic set 1 feature tag; it affects only faces that define
        // that set.
        displaySmall = new TextStyle(0L, fontSize, fontWeight, null, null, fontSet, "ss01", letterSpacing, null, null, null, 0L, null, null, null, 0, 0, lineHeight, null, platformStyle, lineHeightStyle, 0, 0, null, 15073049, null);
        fontSet = BodyStyles.getStyles();
        fontWeight = FontWeight.VALUES.bold();
        fontSize = TextUnits.sp(24);
        lineHeight = TextUnits.sp(28);
        letterSpacing = TextUnits.em(0.2);
        platformStyle = new PlatformParagraphStyle(false);
        lineHeightStyle = new LineHeightStyle(LineHeightStyle.Alignments.CENTER.value(), LineHeightStyle.Trims.NONE.value(), null);
        headlineLarge = new TextStyle(0L, fontSize, fontWeight, null, null, fontSet, "ss01", letterSpacing, null, null, null, 0L, null, null, null, 0, 0, lineHeight, null, platformStyle, lineHeightStyle, 0, 0, null, 15073049, null);
        fontSet = BodyStyles.getStyles();
        fontWeight = FontWeight.VALUES.medium();
        fontSize = TextUnits.sp(22);
        lineHeight = TextUnits.sp(26);
        letterSpacing = TextUnits.em(0.2);
        platformStyle = new PlatformParagraphStyle(false);
        lineHeightStyle = new LineHeightStyle(LineHeightStyle.Alignments.CENTER.value(), LineHeightStyle.Trims.NONE.value(), null);
        headlineMedium = new TextStyle(0L, fontSize, fontWeight, null, null, fontSet, "ss01", letterSpacing, null, null, null, 0L, null, null, null, 0, 0, lineHeight, null, platformStyle, lineHeightStyle, 0, 0, null, 15073049, null);
        fontSet = BodyStyles.getStyles();
        fontWeight = FontWeight.VALUES.semiBold();
        fontSize = TextUnits.sp(20);
        lineHeight = TextUnits.sp(24);
        letterSpacing = TextUnits.em(0.2);
        platformStyle = new PlatformParagraphStyle(false);
        lineHeightStyle = new LineHeightStyle(LineHeightStyle.Alignments.CENTER.value(), LineHeightStyle.Trims.NONE.value(), null);
        // headlineSmall and titleLarge share 20sp on 24sp and differ only in weight. The same
        // pairing repeats for titleMedium and titleSmall, and for labelLarge and labelMedium.
        headlineSmall = new TextStyle(0L, fontSize, fontWeight, null, null, fontSet, "ss01", letterSpacing, null, null, null, 0L, null, null, null, 0, 0, lineHeight, null, platformStyle, lineHeightStyle, 0, 0, null, 15073049, null);
        fontSet = BodyStyles.getStyles();
        fontWeight = FontWeight.VALUES.bold();
        fontSize = TextUnits.sp(20);
        lineHeight = TextUnits.sp(24);
        letterSpacing = TextUnits.em(0.2);
        platformStyle = new PlatformParagraphStyle(false);
        lineHeightStyle = new LineHeightStyle(LineHeightStyle.Alignments.CENTER.value(), LineHeightStyle.Trims.NONE.value(), null);
        titleLarge = new TextStyle(0L, fontSize, fontWeight, null, null, fontSet, "ss01", letterSpacing, null, null, null, 0L, null, null, null, 0, 0, lineHeight, null, platformStyle, lineHeightStyle, 0, 0, null, 15073049, null);
        fontSet = BodyStyles.getStyles();
        fontWeight = FontWeight.VALUES.semiBold();
        fontSize = TextUnits.sp(18);
        lineHeight = TextUnits.sp(22);
        letterSpacing = TextUnits.em(0.2);
        platformStyle = new PlatformParagraphStyle(false);
        lineHeightStyle = new LineHeightStyle(LineHeightStyle.Alignments.CENTER.value(), LineHeightStyle.Trims.NONE.value(), null);
        titleMedium = new TextStyle(0L, fontSize, fontWeight, null, null, fontSet, "ss01", letterSpacing, null, null, null, 0L, null, null, null, 0, 0, lineHeight, null, platformStyle, lineHeightStyle, 0, 0, null, 15073049, null);
        fontSet = BodyStyles.getStyles();
        fontWeight = FontWeight.VALUES.bold();
        fontSize = TextUnits.sp(18);
        lineHeight = TextUnits.sp(22);
        letterSpacing = TextUnits.em(0.2);
        platformStyle = new PlatformParagraphStyle(false);
        lineHeightStyle = new LineHeightStyle(LineHeightStyle.Alignments.CENTER.value(), LineHeightStyle.Trims.NONE.value(), null);
        titleSmall = new TextStyle(0L, fontSize, fontWeight, null, null, fontSet, "ss01", letterSpacing, null, null, null, 0L, null, null, null, 0, 0, lineHeight, null, platformStyle, lineHeightStyle, 0, 0, null, 15073049, null);
        fontSet = BodyStyles.getStyles();
        fontWeight = FontWeight.VALUES.semiBold();
        fontSize = TextUnits.sp(16);
        lineHeight = TextUnits.sp(20);
        letterSpacing = TextUnits.em(0.2);
        platformStyle = new PlatformParagraphStyle(false);
        lineHeightStyle = new LineHeightStyle(LineHeightStyle.Alignments.CENTER.value(), LineHeightStyle.Trims.NONE.value(), null);
        labelLarge = new TextStyle(0L, fontSize, fontWeight, null, null, fontSet, "ss01", letterSpacing, null, null, null, 0L, null, null, null, 0, 0, lineHeight, null, platformStyle, lineHeightStyle, 0, 0, null, 15073049, null);
        fontSet = BodyStyles.getStyles();
        fontWeight = FontWeight.VALUES.bold();
        fontSize = TextUnits.sp(16);
        lineHeight = TextUnits.sp(20);
        letterSpacing = TextUnits.em(0.2);
        platformStyle = new PlatformParagraphStyle(false);
        lineHeightStyle = new LineHeightStyle(LineHeightStyle.Alignments.CENTER.value(), LineHeightStyle.Trims.NONE.value(), null);
        labelMedium = new TextStyle(0L, fontSize, fontWeight, null, null, fontSet, "ss01", letterSpacing, null, null, null, 0L, null, null, null, 0, 0, lineHeight, null, platformStyle, lineHeightStyle, 0, 0, null, 15073049, null);
        // Up to captionMedium, letterSpacing is not reassigned and still holds 0.2em. These calls
        // pass a literal 0L and no font feature instead, so that stale value is never read.
        fontSet = LabelStyles.getStyles();
        fontWeight = FontWeight.VALUES.light();
        fontSize = TextUnits.sp(14);
        lineHeight = TextUnits.sp(20);
        platformStyle = new PlatformParagraphStyle(false);
        lineHeightStyle = new LineHeightStyle(LineHeightStyle.Alignments.CENTER.value(), LineHeightStyle.Trims.NONE.value(), null);
        // Body, label and caption styles pair weights by size: light and bold at 14sp and 12sp,
        // light and regular at 10sp.
        bodyLarge = new TextStyle(0L, fontSize, fontWeight, null, null, fontSet, null, 0L, null, null, null, 0L, null, null, null, 0, 0, lineHeight, null, platformStyle, lineHeightStyle, 0, 0, null, 15073241, null);
        fontSet = LabelStyles.getStyles();
        fontWeight = FontWeight.VALUES.bold();
        fontSize = TextUnits.sp(14);
        lineHeight = TextUnits.sp(20);
        platformStyle = new PlatformParagraphStyle(false);
        lineHeightStyle = new LineHeightStyle(LineHeightStyle.Alignments.CENTER.value(), LineHeightStyle.Trims.NONE.value(), null);
        bodyMedium = new TextStyle(0L, fontSize, fontWeight, null, null, fontSet, null, 0L, null, null, null, 0L, null, null, null, 0, 0, lineHeight, null, platformStyle, lineHeightStyle, 0, 0, null, 15073241, null);
        fontSet = LabelStyles.getStyles();
        fontWeight = FontWeight.VALUES.light();
        fontSize = TextUnits.sp(12);
        lineHeight = TextUnits.sp(18);
        platformStyle = new PlatformParagraphStyle(false);
        lineHeightStyle = new LineHeightStyle(LineHeightStyle.Alignments.CENTER.value(), LineHeightStyle.Trims.NONE.value(), null);
        bodySmall = new TextStyle(0L, fontSize, fontWeight, null, null, fontSet, null, 0L, null, null, null, 0L, null, null, null, 0, 0, lineHeight, null, platformStyle, lineHeightStyle, 0, 0, null, 15073241, null);
        fontSet = LabelStyles.getStyles();
        fontWeight = FontWeight.VALUES.bold();
        fontSize = TextUnits.sp(12);
        lineHeight = TextUnits.sp(18);
        platformStyle = new PlatformParagraphStyle(false);
        lineHeightStyle = new LineHeightStyle(LineHeightStyle.Alignments.CENTER.value(), LineHeightStyle.Trims.NONE.value(), null);
        labelSmall = new TextStyle(0L, fontSize, fontWeight, null, null, fontSet, null, 0L, null, null, null, 0L, null, null, null, 0, 0, lineHeight, null, platformStyle, lineHeightStyle, 0, 0, null, 15073241, null);
        fontSet = LabelStyles.getStyles();
        fontWeight = FontWeight.VALUES.light();
        fontSize = TextUnits.sp(10);
        lineHeight = TextUnits.sp(16);
        platformStyle = new PlatformParagraphStyle(false);
        lineHeightStyle = new LineHeightStyle(LineHeightStyle.Alignments.CENTER.value(), LineHeightStyle.Trims.NONE.value(), null);
        captionLarge = new TextStyle(0L, fontSize, fontWeight, null, null, fontSet, null, 0L, null, null, null, 0L, null, null, null, 0, 0, lineHeight, null, platformStyle, lineHeightStyle, 0, 0, null, 15073241, null);
        fontSet = LabelStyles.getStyles();
        fontWeight = FontWeight.VALUES.regular();
        fontSize = TextUnits.sp(10);
        lineHeight = TextUnits.sp(16);
        platformStyle = new PlatformParagraphStyle(false);
        lineHeightStyle = new LineHeightStyle(LineHeightStyle.Alignments.CENTER.value(), LineHeightStyle.Trims.NONE.value(), null);
        captionMedium = new TextStyle(0L, fontSize, fontWeight, null, null, fontSet, null, 0L, null, null, null, 0L, null, null, null, 0, 0, lineHeight, null, platformStyle, lineHeightStyle, 0, 0, null, 15073241, null);
        fontSet = BodyStyles.getStyles();
        fontWeight = FontWeight.VALUES.regular();
        fontSize = TextUnits.sp(14);
        lineHeight = TextUnits.sp(24);
        // (double)0.5F is exactly 0.5, so the spacing is half the font size: 7sp at 14sp and 6sp
        // at 12sp.
        letterSpacing = TextUnits.em((double)0.5F);
        platformStyle = new PlatformParagraphStyle(false);
        lineHeightStyle = new LineHeightStyle(LineHeightStyle.Alignments.CENTER.value(), LineHeightStyle.Trims.NONE.value(), null);
        emphasisLarge = new TextStyle(0L, fontSize, fontWeight, null, null, fontSet, "ss01", letterSpacing, null, null, null, 0L, null, null, null, 0, 0, lineHeight, null, platformStyle, lineHeightStyle, 0, 0, null, 15073049, null);
        fontSet = BodyStyles.getStyles();
        fontWeight = FontWeight.VALUES.semiBold();
        fontSize = TextUnits.sp(12);
        lineHeight = TextUnits.sp(16);
        letterSpacing = TextUnits.em((double)0.5F);
        platformStyle = new PlatformParagraphStyle(false);
        lineHeightStyle = new LineHeightStyle(LineHeightStyle.Alignments.CENTER.value(), LineHeightStyle.Trims.NONE.value(), null);
        emphasisMedium = new TextStyle(0L, fontSize, fontWeight, null, null, fontSet, "ss01", letterSpacing, null, null, null, 0L, null, null, null, 0, 0, lineHeight, null, platformStyle, lineHeightStyle, 0, 0, null, 15073049, null);
        fontSet = BodyStyles.getStyles();
        fontWeight = FontWeight.VALUES.regular();
        fontSize = TextUnits.sp(12);
        lineHeight = TextUnits.sp(20);
        letterSpacing = TextUnits.em((double)0.5F);
        platformStyle = new PlatformParagraphStyle(false);
        lineHeightStyle = new LineHeightStyle(LineHeightStyle.Alignments.CENTER.value(), LineHeightStyle.Trims.NONE.value(), null);
        emphasisSmall = new TextStyle(0L, fontSize, fontWeight, null, null, fontSet, "ss01", letterSpacing, null, null, null, 0L, null, null, null, 0, 0, lineHeight, null, platformStyle, lineHeightStyle, 0, 0, null, 15073049, null);
        // iconLarge draws from CaptionStyles, whose single entry has no weight of its own.
        fontSet = CaptionStyles.getStyles();
        fontWeight = FontWeight.VALUES.light();
        fontSize = TextUnits.sp(72);
        // 88sp on 72sp text leaves 16sp of extra height, the most of any style here.
        lineHeight = TextUnits.sp(88);
        letterSpacing = TextUnits.sp(0);
        platformStyle = new PlatformParagraphStyle(false);
        lineHeightStyle = new LineHeightStyle(LineHeightStyle.Alignments.CENTER.value(), LineHeightStyle.Trims.NONE.value(), null);
        iconLarge = new TextStyle(0L, fontSize, fontWeight, null, null, fontSet, null, letterSpacing, null, null, null, 0L, null, null, null, 0, 0, lineHeight, null, platformStyle, lineHeightStyle, 0, 0, null, 15073113, null);
    }
}
