/*
 * Lists attribute resource ids as public static ints, one per attribute name, sorted by name with
 * values rising in that same order from 2130968619 to 2130970185. The R$styleable arrays in this
 * package reuse these numbers, so both classes must agree value for value:
 * R$styleable.ActivityFilter holds 2130968619 and 2130968621, the values of activityAction and
 * activityName here. The fields are not final, so they are read at run time rather than fixed in
 * callers, and they cannot serve as switch case labels.
 */
package io.flutter.plugins.firebase.performance;

public final class R$attr {
    public static int activityAction = 2130968619;
    public static int activityName = 2130968621;
    public static int alpha = 2130968635;
    public static int alwaysExpand = 2130968638;
    public static int animationBackgroundColor = 2130968643;
    public static int clearTop = 2130968827;
    public static int coordinatorLayoutStyle = 2130968960;
    public static int finishPrimaryWithPlaceholder = 2130969162;
    public static int finishPrimaryWithSecondary = 2130969163;
    public static int finishSecondaryWithPrimary = 2130969164;
    public static int font = 2130969200;
    public static int fontProviderAuthority = 2130969202;
    public static int fontProviderCerts = 2130969203;
    public static int fontProviderFetchStrategy = 2130969205;
    public static int fontProviderFetchTimeout = 2130969206;
    public static int fontProviderPackage = 2130969207;
    public static int fontProviderQuery = 2130969208;
    public static int fontProviderSystemFontFamily = 2130969209;
    public static int fontStyle = 2130969210;
    public static int fontVariationSettings = 2130969211;
    public static int fontWeight = 2130969212;
    public static int keylines = 2130969339;
    public static int lStar = 2130969340;
    public static int layout_anchor = 2130969352;
    public static int layout_anchorGravity = 2130969353;
    public static int layout_behavior = 2130969354;
    public static int layout_dodgeInsetEdges = 2130969403;
    public static int layout_insetEdge = 2130969413;
    public static int layout_keyline = 2130969414;
    public static int nestedScrollViewStyle = 2130969634;
    public static int placeholderActivityName = 2130969718;
    public static int primaryActivityName = 2130969749;
    public static int queryPatterns = 2130969757;
    public static int secondaryActivityAction = 2130969800;
    public static int secondaryActivityName = 2130969801;
    public static int shortcutMatchRequired = 2130969824;
    /**
     * The seven split values, 2130969859 to 2130969865, appear in this same order in both
     * R$styleable.SplitPairRule and SplitPlaceholderRule, starting at index 4 in the first and 3
     * in the second.
     */
    public static int splitLayoutDirection = 2130969859;
    public static int splitMaxAspectRatioInLandscape = 2130969860;
    public static int splitMaxAspectRatioInPortrait = 2130969861;
    public static int splitMinHeightDp = 2130969862;
    public static int splitMinSmallestWidthDp = 2130969863;
    public static int splitMinWidthDp = 2130969864;
    public static int splitRatio = 2130969865;
    public static int statusBarBackground = 2130969955;
    public static int stickyPlaceholder = 2130969958;
    /**
     * tag is the last entry of three R$styleable arrays, ActivityRule, SplitPairRule and
     * SplitPlaceholderRule, at indexes 1, 11 and 11.
     */
    public static int tag = 2130970024;
    public static int ttcIndex = 2130970185;

    /**
     * The private constructor keeps the class from being instantiated, since every member is
     * static.
     */
    private R$attr() {
    }
}
