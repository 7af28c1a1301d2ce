package io.flutter.plugins.flutter_plugin_android_lifecycle;

/**
 * Attribute ids of this package. The values are not contiguous (0x7f04002b is followed by
 * 0x7f04002d), so no id can be computed from another by offset.
 */
public final class R$attr {
  /**
   * Fields are non-final static ints, so they are not compile-time constants and cannot be used as
   * switch case labels.
   */
  public static int activityAction = 0x7f04002b;
  public static int activityName = 0x7f04002d;
  /**
   * This is distinct from the framework android:alpha (0x0101031f). ColorStateListItem in
   * R$styleable lists both, at indices 1 and 3.
   */
  public static int alpha = 0x7f04003b;
  public static int alwaysExpand = 0x7f04003e;
  public static int animationBackgroundColor = 0x7f040043;
  public static int clearTop = 0x7f0400fb;
  public static int finishPrimaryWithPlaceholder = 0x7f04024a;
  public static int finishPrimaryWithSecondary = 0x7f04024b;
  public static int finishSecondaryWithPrimary = 0x7f04024c;
  public static int font = 0x7f040270;
  public static int fontProviderAuthority = 0x7f040272;
  public static int fontProviderCerts = 0x7f040273;
  public static int fontProviderFetchStrategy = 0x7f040275;
  public static int fontProviderFetchTimeout = 0x7f040276;
  public static int fontProviderPackage = 0x7f040277;
  public static int fontProviderQuery = 0x7f040278;
  public static int fontProviderSystemFontFamily = 0x7f040279;
  public static int fontStyle = 0x7f04027a;
  /** The variation settings to be applied to the font. The syntax is the same as the CSS font-variation-settings attribute. */
  public static int fontVariationSettings = 0x7f04027b;
  /** The font weight value, from 1 to 1000. Higher number represent weights that are bolder. e.g. 400 for normal weight and 700 for bold. */
  public static int fontWeight = 0x7f04027c;
  /**
   * This is the same id as the last element of ColorStateListItem in R$styleable, which is read
   * through ColorStateListItem_lStar = 4.
   */
  public static int lStar = 0x7f0402fc;
  public static int nestedScrollViewStyle = 0x7f040422;
  public static int placeholderActivityName = 0x7f040476;
  public static int primaryActivityName = 0x7f040495;
  public static int queryPatterns = 0x7f04049d;
  public static int secondaryActivityAction = 0x7f0404c8;
  public static int secondaryActivityName = 0x7f0404c9;
  public static int shortcutMatchRequired = 0x7f0404e0;
  /** Specify the layout direction for the split. */
  public static int splitLayoutDirection = 0x7f040503;
  /** Specify the max aspect ratio when the device is in landscape orientation. */
  public static int splitMaxAspectRatioInLandscape = 0x7f040504;
  /** Specify the max aspect ratio when the device is in portrait orientation. */
  public static int splitMaxAspectRatioInPortrait = 0x7f040505;
  /** Specify the minimum height for the split to be applied. */
  public static int splitMinHeightDp = 0x7f040506;
  /** Specify the minimum smallest screen dimension for the split to be applied. */
  public static int splitMinSmallestWidthDp = 0x7f040507;
  /** Specify the minimum width for the split to be applied. */
  public static int splitMinWidthDp = 0x7f040508;
  /** Specify the split ratio for the rule. The value is the ratio of the primary container width to the parent width. */
  public static int splitRatio = 0x7f040509;
  /** Specify an arbitrary tag to group together the rules. */
  public static int tag = 0x7f0405a8;
  /** Allows specifying the ttc (TrueType Collection) index. Only required when a {@code font} is a TTC style font. */
  public static int ttcIndex = 0x7f040649;

  /**
   * The private constructor keeps this holder of static ids from being instantiated.
   */
  private R$attr() {}
}
