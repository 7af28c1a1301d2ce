/*
 * Groups attribute IDs into int arrays, one per element or rule type, and pairs each array with
 * int constants: a constant named Group_attr holds the index of that attribute within the Group
 * array. Numbers starting 2130 equal fields of R$attr, and the numbers starting 1684 are the ones
 * the index constants name with an android_ prefix. The arrays hold literal copies of the numbers,
 * so they stay as written even if an R$attr field is reassigned. Reordering an array's entries
 * shifts what every index constant of that group refers to.
 */
package io.flutter.plugins.firebase.crashlytics;

public final class R$styleable {
  /**
   * Its entries equal R$attr.activityAction and R$attr.activityName, at indexes 0 and 1.
   */
  public static int[] ActivityFilter = new int[]{
      2130968619,
      2130968621
  };

  public static int ActivityFilter_activityAction = 0;

  public static int ActivityFilter_activityName = 1;

  public static int[] ActivityRule = new int[]{
      2130968638,
      2130970024
  };

  public static int ActivityRule_alwaysExpand = 0;

  public static int ActivityRule_tag = 1;

  public static int[] Capability = new int[]{
      2130969757,
      2130969824
  };

  public static int Capability_queryPatterns = 0;

  public static int Capability_shortcutMatchRequired = 1;

  /**
   * Mixes three android_ attributes with the package's own alpha and lStar. For example,
   * ColorStateListItem_alpha is 3, and index 3 holds 2130968635, which is R$attr.alpha.
   */
  public static int[] ColorStateListItem = new int[]{
      16843173,
      16843551,
      16844359,
      2130968635,
      2130969340
  };

  /**
   * The index constants are not declared in array order: android_alpha is 1 and android_color is
   * 0, so read entries through these constants rather than by the order of the declarations.
   */
  public static int ColorStateListItem_android_alpha = 1;

  public static int ColorStateListItem_android_color = 0;

  public static int ColorStateListItem_android_lStar = 2;

  public static int ColorStateListItem_alpha = 3;

  public static int ColorStateListItem_lStar = 4;

  public static int[] CoordinatorLayout = new int[]{
      2130969339,
      2130969955
  };

  /**
   * Index 0 is the android_ layout_gravity attribute, and indexes 1 to 6 match R$attr
   * layout_anchor through layout_keyline in the same order.
   */
  public static int[] CoordinatorLayout_Layout = new int[]{
      16842931,
      2130969352,
      2130969353,
      2130969354,
      2130969403,
      2130969413,
      2130969414
  };

  public static int CoordinatorLayout_Layout_android_layout_gravity = 0;

  public static int CoordinatorLayout_Layout_layout_anchor = 1;

  public static int CoordinatorLayout_Layout_layout_anchorGravity = 2;

  public static int CoordinatorLayout_Layout_layout_behavior = 3;

  public static int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 4;

  public static int CoordinatorLayout_Layout_layout_insetEdge = 5;

  public static int CoordinatorLayout_Layout_layout_keyline = 6;

  public static int CoordinatorLayout_keylines = 0;

  public static int CoordinatorLayout_statusBarBackground = 1;

  /**
   * CoordinatorLayout_Layout and this array are separate groups, each with its own indexes. Here
   * FontFamily_fontProviderFetchStrategy is 3, and index 3 holds 2130969205, which equals
   * R$attr.fontProviderFetchStrategy.
   */
  public static int[] FontFamily = new int[]{
      2130969202,
      2130969203,
      2130969204,
      2130969205,
      2130969206,
      2130969207,
      2130969208,
      2130969209
  };

  /**
   * These android_ constants index the FontFamilyFont array declared below, not FontFamily; for
   * example, FontFamilyFont_android_font is 0 and reads 16844082.
   */
  public static int FontFamilyFont_android_font = 0;

  public static int FontFamilyFont_android_fontStyle = 2;

  public static int FontFamilyFont_android_fontVariationSettings = 4;

  public static int FontFamilyFont_android_fontWeight = 1;

  public static int FontFamilyFont_android_ttcIndex = 3;

  public static int[] FontFamilyFont = new int[]{
      16844082,
      16844083,
      16844095,
      16844143,
      16844144,
      2130969200,
      2130969210,
      2130969211,
      2130969212,
      2130970185
  };

  /**
   * The package's own font attributes come after the five android_ ones, so FontFamilyFont_font is
   * 5 and reads 2130969200, which is R$attr.font.
   */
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

  public static int[] Fragment = new int[]{
      16842755,
      16842960,
      16842961
  };

  /**
   * It shares IDs with Fragment at different positions. The tag attribute 16842961 is Fragment[2]
   * but FragmentContainerView[1], which matches Fragment_android_tag 2 and
   * FragmentContainerView_android_tag 1.
   */
  public static int[] FragmentContainerView = new int[]{
      16842755,
      16842961
  };

  public static int FragmentContainerView_android_name = 0;

  public static int FragmentContainerView_android_tag = 1;

  public static int Fragment_android_id = 1;

  public static int Fragment_android_name = 0;

  public static int Fragment_android_tag = 2;

  /**
   * Holds twelve android_ attributes only. The index constants that follow are listed
   * alphabetically, not by position, so android_startColor is 0 and android_endColor is 1.
   */
  public static int[] GradientColor = new int[]{
      16843165,
      16843166,
      16843169,
      16843170,
      16843171,
      16843172,
      16843265,
      16843275,
      16844048,
      16844049,
      16844050,
      16844051
  };

  public static int[] GradientColorItem = new int[]{
      16843173,
      16844052
  };

  public static int GradientColorItem_android_color = 0;

  public static int GradientColorItem_android_offset = 1;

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

  public static int[] SplitPairFilter = new int[]{
      2130969749,
      2130969800,
      2130969801
  };

  public static int SplitPairFilter_primaryActivityName = 0;

  public static int SplitPairFilter_secondaryActivityAction = 1;

  public static int SplitPairFilter_secondaryActivityName = 2;

  /**
   * Holds twelve attribute IDs in ascending order. SplitPairRule_tag is 11, the last slot, and
   * holds 2130970024, which is R$attr.tag.
   */
  public static int[] SplitPairRule = new int[]{
      2130968643,
      2130968827,
      2130969163,
      2130969164,
      2130969859,
      2130969860,
      2130969861,
      2130969862,
      2130969863,
      2130969864,
      2130969865,
      2130970024
  };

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

  /**
   * It shares most IDs with SplitPairRule but swaps clearTop and the two finish-with flags for
   * finishPrimaryWithPlaceholder, placeholderActivityName and stickyPlaceholder. This shifts the
   * shared indexes: splitLayoutDirection is 4 in SplitPairRule but 3 here.
   */
  public static int[] SplitPlaceholderRule = new int[]{
      2130968643,
      2130969162,
      2130969718,
      2130969859,
      2130969860,
      2130969861,
      2130969862,
      2130969863,
      2130969864,
      2130969865,
      2130969958,
      2130970024
  };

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

  private R$styleable() {}
}
