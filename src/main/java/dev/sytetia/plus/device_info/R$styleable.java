/*
 * Groups attribute IDs into int arrays, one per styled element, and gives each attribute an index
 * constant that names its slot in that array. In Android, the array is passed to
 * obtainStyledAttributes and the index reads the value back from the returned TypedArray, so an
 * index means something only against its own array. Entries prefixed 0x0101 belong to the
 * platform's android package, and entries prefixed 0x7f04 match R$attr. Every array is sorted by
 * ascending ID, and the indices follow that sorted order.
 */
package dev.sytetia.plus.device_info;

public final class R$styleable {
  /**
   * Each int[] field is declared without a value and assigned in the static block at the end of
   * the class; the scalar fields beside it are positions in that array.
   */
  public static int[] ActivityFilter;

  public static int ActivityFilter_activityAction = 0;

  public static int ActivityFilter_activityName = 1;

  public static int[] ActivityRule;

  public static int ActivityRule_alwaysExpand = 0;

  public static int ActivityRule_tag = 1;

  public static int[] Capability;

  public static int Capability_queryPatterns = 0;

  public static int Capability_shortcutMatchRequired = 1;

  public static int[] ColorStateListItem;

  /**
   * alpha is 3, so it reads slot 3, 0x7f04003b, the same value as R$attr.alpha; android_alpha is
   * the separate platform entry at slot 1, 0x101031f.
   */
  public static int ColorStateListItem_alpha = 3;

  public static int ColorStateListItem_android_alpha = 1;

  public static int ColorStateListItem_android_color = 0;

  public static int ColorStateListItem_android_lStar = 2;

  public static int ColorStateListItem_lStar = 4;

  public static int[] FontFamily;

  public static int[] FontFamilyFont;

  /**
   * FontFamilyFont holds platform attributes in slots 0 to 4 and this package's attributes in
   * slots 5 to 9, so font (5, 0x7f040270) and android_font (0) are distinct entries.
   */
  public static int FontFamilyFont_android_font = 0;

  public static int FontFamilyFont_android_fontStyle = 2;

  public static int FontFamilyFont_android_fontVariationSettings = 4;

  /**
   * android_fontWeight is 1 rather than its position in name order because slots follow the sorted
   * IDs, and 0x1010533 is the second smallest in the array.
   */
  public static int FontFamilyFont_android_fontWeight = 1;

  public static int FontFamilyFont_android_ttcIndex = 3;

  public static int FontFamilyFont_font = 5;

  public static int FontFamilyFont_fontStyle = 6;

  public static int FontFamilyFont_fontVariationSettings = 7;

  public static int FontFamilyFont_fontWeight = 8;

  public static int FontFamilyFont_ttcIndex = 9;

  public static int FontFamily_fontProviderAuthority = 0;

  public static int FontFamily_fontProviderCerts = 1;

  public static int FontFamily_fontProviderFallbackQuery = 2;

  public static int FontFamily_fontProviderFetchStrategy = 3;

  public static int FontFamily_fontProviderFetchTimeout = 4;

  public static int FontFamily_fontProviderPackage = 5;

  public static int FontFamily_fontProviderQuery = 6;

  public static int FontFamily_fontProviderSystemFontFamily = 7;

  public static int[] Fragment;

  public static int[] FragmentContainerView;

  public static int FragmentContainerView_android_name = 0;

  public static int FragmentContainerView_android_tag = 1;

  /**
   * Fragment and FragmentContainerView share the platform IDs 0x1010003 and 0x10100d1 at different
   * slots: android_tag is 2 in Fragment, behind android_id at 1, but it is 1 in
   * FragmentContainerView.
   */
  public static int Fragment_android_id = 1;

  public static int Fragment_android_name = 0;

  public static int Fragment_android_tag = 2;

  public static int[] GradientColor;

  public static int[] GradientColorItem;

  public static int GradientColorItem_android_color = 0;

  public static int GradientColorItem_android_offset = 1;

  /**
   * centerColor is 7 because its ID, 0x101020b, is the eighth smallest of the twelve, after
   * tileMode's 0x1010201 at 6.
   */
  public static int GradientColor_android_centerColor = 7;

  public static int GradientColor_android_centerX = 3;

  public static int GradientColor_android_centerY = 4;

  public static int GradientColor_android_endColor = 1;

  public static int GradientColor_android_endX = 10;

  public static int GradientColor_android_endY = 11;

  public static int GradientColor_android_gradientRadius = 5;

  public static int GradientColor_android_startColor = 0;

  public static int GradientColor_android_startX = 8;

  public static int GradientColor_android_startY = 9;

  public static int GradientColor_android_tileMode = 6;

  public static int GradientColor_android_type = 2;

  public static int[] SplitPairFilter;

  public static int SplitPairFilter_primaryActivityName = 0;

  public static int SplitPairFilter_secondaryActivityAction = 1;

  public static int SplitPairFilter_secondaryActivityName = 2;

  public static int[] SplitPairRule;

  /**
   * SplitPairRule and SplitPlaceholderRule both begin with 0x7f040043 and end with tag at 11, but
   * the split-size slots differ by one between them; for example, splitRatio is 10 here and 9 in
   * SplitPlaceholderRule.
   */
  public static int SplitPairRule_animationBackgroundColor = 0;

  public static int SplitPairRule_clearTop = 1;

  public static int SplitPairRule_finishPrimaryWithSecondary = 2;

  public static int SplitPairRule_finishSecondaryWithPrimary = 3;

  public static int SplitPairRule_splitLayoutDirection = 4;

  public static int SplitPairRule_splitMaxAspectRatioInLandscape = 5;

  public static int SplitPairRule_splitMaxAspectRatioInPortrait = 6;

  public static int SplitPairRule_splitMinHeightDp = 7;

  public static int SplitPairRule_splitMinSmallestWidthDp = 8;

  public static int SplitPairRule_splitMinWidthDp = 9;

  public static int SplitPairRule_splitRatio = 10;

  public static int SplitPairRule_tag = 11;

  public static int[] SplitPlaceholderRule;

  public static int SplitPlaceholderRule_animationBackgroundColor = 0;

  public static int SplitPlaceholderRule_finishPrimaryWithPlaceholder = 1;

  public static int SplitPlaceholderRule_placeholderActivityName = 2;

  public static int SplitPlaceholderRule_splitLayoutDirection = 3;

  public static int SplitPlaceholderRule_splitMaxAspectRatioInLandscape = 4;

  public static int SplitPlaceholderRule_splitMaxAspectRatioInPortrait = 5;

  public static int SplitPlaceholderRule_splitMinHeightDp = 6;

  public static int SplitPlaceholderRule_splitMinSmallestWidthDp = 7;

  public static int SplitPlaceholderRule_splitMinWidthDp = 8;

  public static int SplitPlaceholderRule_splitRatio = 9;

  public static int SplitPlaceholderRule_stickyPlaceholder = 10;

  public static int SplitPlaceholderRule_tag = 11;

  static {
    // The arrays hold literal numbers rather than references to R$attr fields, so changing an
    // attribute ID there needs the same change here, and inserting or reordering an entry means
    // renumbering the matching index constants.
    ActivityFilter = new int[] {
      0x7f04002b,
      0x7f04002d
    };
    ActivityRule = new int[] {
      0x7f04003e,
      0x7f0405a8
    };
    Capability = new int[] {
      0x7f04049d,
      0x7f0404e0
    };
    // The three platform IDs come first because 0x0101 values sort below 0x7f04 values; slot 0,
    // 0x10101a5, is read through ColorStateListItem_android_color.
    ColorStateListItem = new int[] {
      0x10101a5,
      0x101031f,
      0x1010647,
      0x7f04003b,
      0x7f0402fc
    };
    FontFamily = new int[] {
      0x7f040272,
      0x7f040273,
      0x7f040274,
      0x7f040275,
      0x7f040276,
      0x7f040277,
      0x7f040278,
      0x7f040279
    };
    FontFamilyFont = new int[] {
      0x1010532,
      0x1010533,
      0x101053f,
      0x101056f,
      0x1010570,
      0x7f040270,
      0x7f04027a,
      0x7f04027b,
      0x7f04027c,
      0x7f040649
    };
    Fragment = new int[] {
      0x1010003,
      0x10100d0,
      0x10100d1
    };
    FragmentContainerView = new int[] {
      0x1010003,
      0x10100d1
    };
    GradientColor = new int[] {
      0x101019d,
      0x101019e,
      0x10101a1,
      0x10101a2,
      0x10101a3,
      0x10101a4,
      0x1010201,
      0x101020b,
      0x1010510,
      0x1010511,
      0x1010512,
      0x1010513
    };
    GradientColorItem = new int[] {
      0x10101a5,
      0x1010514
    };
    SplitPairFilter = new int[] {
      0x7f040495,
      0x7f0404c8,
      0x7f0404c9
    };
    SplitPairRule = new int[] {
      0x7f040043,
      0x7f0400fb,
      0x7f04024b,
      0x7f04024c,
      0x7f040503,
      0x7f040504,
      0x7f040505,
      0x7f040506,
      0x7f040507,
      0x7f040508,
      0x7f040509,
      0x7f0405a8
    };
    SplitPlaceholderRule = new int[] {
      0x7f040043,
      0x7f04024a,
      0x7f040476,
      0x7f040503,
      0x7f040504,
      0x7f040505,
      0x7f040506,
      0x7f040507,
      0x7f040508,
      0x7f040509,
      0x7f040566,
      0x7f0405a8
    };
  }

  /**
   * Private constructor keeps the holder from being instantiated; each public array is one
   * instance shared by every caller.
   */
  private R$styleable() {}
}
