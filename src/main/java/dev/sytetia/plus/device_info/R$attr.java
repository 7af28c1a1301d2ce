/*
 * Maps attribute names to integer resource IDs sharing the 0x7f04 prefix; R$styleable repeats
 * these same numbers as literals inside its attribute arrays, so a value changed here has to
 * change there as well.
 */
package dev.sytetia.plus.device_info;

public final class R$attr {
  /**
   * Fields are static but not final, so they are not compile-time constants: javac reads them at
   * runtime instead of inlining them, and they cannot serve as switch case labels.
   */
  public static int activityAction = 0x7f04002b;

  public static int activityName = 0x7f04002d;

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

  public static int fontVariationSettings = 0x7f04027b;

  public static int fontWeight = 0x7f04027c;

  /**
   * lStar is 0x7f0402fc, the last slot of R$styleable.ColorStateListItem, which
   * ColorStateListItem_lStar = 4 points to.
   */
  public static int lStar = 0x7f0402fc;

  public static int nestedScrollViewStyle = 0x7f040422;

  public static int placeholderActivityName = 0x7f040476;

  public static int primaryActivityName = 0x7f040495;

  public static int queryPatterns = 0x7f04049d;

  public static int secondaryActivityAction = 0x7f0404c8;

  public static int secondaryActivityName = 0x7f0404c9;

  public static int shortcutMatchRequired = 0x7f0404e0;

  public static int splitLayoutDirection = 0x7f040503;

  public static int splitMaxAspectRatioInLandscape = 0x7f040504;

  public static int splitMaxAspectRatioInPortrait = 0x7f040505;

  public static int splitMinHeightDp = 0x7f040506;

  public static int splitMinSmallestWidthDp = 0x7f040507;

  public static int splitMinWidthDp = 0x7f040508;

  public static int splitRatio = 0x7f040509;

  public static int stickyPlaceholder = 0x7f040566;

  /**
   * tag, 0x7f0405a8, appears in three R$styleable arrays: at index 1 in ActivityRule and at index
   * 11 in SplitPairRule and SplitPlaceholderRule.
   */
  public static int tag = 0x7f0405a8;

  public static int ttcIndex = 0x7f040649;

  /**
   * The private constructor keeps this holder of static fields from being instantiated.
   */
  private R$attr() {}
}
