/*
 * Pairs attribute id arrays with index constants for reading styled attributes. Each int[] lists
 * attribute ids in ascending order, and each constant named Array_attr gives that attribute's
 * position in Array, with exactly one constant per position. A constant is meaningful only with
 * its own array, and inserting an id into an array shifts every later index, so an array and its
 * constants must change together.
 */
package com.evdevex.flutter.pdfviewer;

public final class R$styleable {
    /**
     * Trace: ActivityFilter[ActivityFilter_activityName] is ActivityFilter[1], which is
     * 2130968621, the same value as R$attr.activityName.
     */
    public static int ActivityFilter_activityAction = 0;
    public static int ActivityFilter_activityName = 1;
    public static int ActivityRule_alwaysExpand = 0;
    public static int ActivityRule_tag = 1;
    public static int Capability_queryPatterns = 0;
    public static int Capability_shortcutMatchRequired = 1;
    /**
     * Positions follow value order, not name order: the three smaller ids in ColorStateListItem
     * come first, so R$attr.alpha (2130968635) lands at 3 and R$attr.lStar (2130969340) at 4.
     */
    public static int ColorStateListItem_alpha = 3;
    public static int ColorStateListItem_android_alpha = 1;
    public static int ColorStateListItem_android_color = 0;
    public static int ColorStateListItem_android_lStar = 2;
    public static int ColorStateListItem_lStar = 4;
    /**
     * The five smaller ids fill positions 0 to 4, so the app attributes start at 5:
     * FontFamilyFont_font is 5 because 2130969200, the value of R$attr.font, is the sixth entry.
     */
    public static int FontFamilyFont_android_font = 0;
    public static int FontFamilyFont_android_fontStyle = 2;
    public static int FontFamilyFont_android_fontVariationSettings = 4;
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
    /**
     * The same id can sit at different positions in different arrays: 16842961 is index 1 in
     * FragmentContainerView but index 2 in Fragment, where 16842960 comes before it.
     */
    public static int FragmentContainerView_android_name = 0;
    public static int FragmentContainerView_android_tag = 1;
    public static int Fragment_android_id = 1;
    public static int Fragment_android_name = 0;
    public static int Fragment_android_tag = 2;
    public static int GradientColorItem_android_color = 0;
    public static int GradientColorItem_android_offset = 1;
    /**
     * GradientColor shows the reordering plainly: startColor is 0, endColor 1 and type 2, while
     * startX through endY take 8 to 11 because their ids are the four largest.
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
    public static int SplitPairFilter_primaryActivityName = 0;
    public static int SplitPairFilter_secondaryActivityAction = 1;
    public static int SplitPairFilter_secondaryActivityName = 2;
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
     * The two split rule arrays share most ids but not positions: splitRatio (2130969865) is index
     * 10 in SplitPairRule and 9 here, splitLayoutDirection is 4 there and 3 here, while tag is 11
     * in both.
     */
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
    /**
     * Each array has as many entries as its prefix has constants, so the largest constant is the
     * last valid index, for example 11 for the twelve SplitPairRule entries.
     */
    public static int[] ActivityFilter = {2130968619, 2130968621};
    public static int[] ActivityRule = {2130968638, 2130970024};
    public static int[] Capability = {2130969757, 2130969824};
    public static int[] ColorStateListItem = {16843173, 16843551, 16844359, 2130968635, 2130969340};
    public static int[] FontFamily = {2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207,
            2130969208, 2130969209};
    public static int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969200, 2130969210,
            2130969211, 2130969212, 2130970185};
    public static int[] Fragment = {16842755, 16842960, 16842961};
    public static int[] FragmentContainerView = {16842755, 16842961};
    public static int[] GradientColor = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275,
            16844048, 16844049, 16844050, 16844051};
    public static int[] GradientColorItem = {16843173, 16844052};
    public static int[] SplitPairFilter = {2130969749, 2130969800, 2130969801};
    public static int[] SplitPairRule = {2130968643, 2130968827, 2130969163, 2130969164, 2130969859, 2130969860,
            2130969861, 2130969862, 2130969863, 2130969864, 2130969865, 2130970024};
    public static int[] SplitPlaceholderRule = {2130968643, 2130969162, 2130969718, 2130969859, 2130969860, 2130969861,
            2130969862, 2130969863, 2130969864, 2130969865, 2130969958, 2130970024};

    private R$styleable() {
    }
}
