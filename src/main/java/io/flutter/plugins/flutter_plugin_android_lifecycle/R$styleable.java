package io.flutter.plugins.flutter_plugin_android_lifecycle;

/**
 * Attribute tables with their index fields. Each int[] lists attribute ids in ascending order, and
 * each Xxx_yyy int is a position in array Xxx. Reordering or inserting into an array without
 * renumbering its index fields makes every later lookup read the wrong attribute.
 */
public final class R$styleable {
  /**
   * <p>Specifies the required {@link android.content.Intent#action Intent action} of the
   * {@link android.app.Activity} that this rule matches.
   */
  public static int ActivityFilter_activityAction = 0;
  /**
   * <p>Specifies the fully-qualified name of the {@link android.app.Activity} that this rule
   * matches.
   */
  public static int ActivityFilter_activityName = 1;
  /**
   * <p>Specifies if this rule should always expand to fill the task bounds.
   */
  public static int ActivityRule_alwaysExpand = 0;
  /**
   * <p>Specify an arbitrary tag to group together the rules.
   */
  public static int ActivityRule_tag = 1;
  /**
   * <p>Query patterns of the capability.
   */
  public static int Capability_queryPatterns = 0;
  /**
   * <p>Whether the capability must be matched exactly to be considered valid.
   */
  public static int Capability_shortcutMatchRequired = 1;
  /**
   * <p>The color to use.
   * 
   * @attr name android:color
   */
  public static int ColorStateListItem_android_color = 0;
  /**
   * <p>The alpha value to use when alpha modulation happens. If this attribute is not
   * specified, the value of alpha is unmodified.
   * 
   * @attr name android:alpha
   */
  public static int ColorStateListItem_android_alpha = 1;
  /**
   * <p>The L* value in L*a*b* to use.
   * 
   * @attr name android:lStar
   */
  public static int ColorStateListItem_android_lStar = 2;
  /**
   * <p>The alpha value to use when alpha modulation happens. If this attribute is not
   * specified, the value of alpha is unmodified.
   */
  public static int ColorStateListItem_alpha = 3;
  /**
   * <p>The L* value in L*a*b* to use.
   */
  public static int ColorStateListItem_lStar = 4;
  /**
   * <p>The authority associated with the provider. This can be thought of as the unique identifier for
   * the provider.
   */
  public static int FontFamily_fontProviderAuthority = 0;
  /**
   * <p>A list or array of certificate sets can be supplied here, each separated by | symbols. Each certificate is represented as a hexadecimal string, and the sets of certificates are represented as comma-separated lists of these hexadecimal strings.
   */
  public static int FontFamily_fontProviderCerts = 1;
  /**
   * <p>Fallback query for the font provider.
   */
  public static int FontFamily_fontProviderFallbackQuery = 2;
  /**
   * <p>The strategy used to fetch the font.
   */
  public static int FontFamily_fontProviderFetchStrategy = 3;
  /**
   * <p>The maximum amount of time to allow per request, measured in milliseconds.
   */
  public static int FontFamily_fontProviderFetchTimeout = 4;
  /**
   * <p>The package name of the provider to be queried.
   */
  public static int FontFamily_fontProviderPackage = 5;
  /**
   * <p>The query string used to fetch a font from the provider.
   */
  public static int FontFamily_fontProviderQuery = 6;
  /**
   * <p>The system font family to request from the font provider.
   */
  public static int FontFamily_fontProviderSystemFontFamily = 7;
  /**
   * @attr name android:font
   */
  public static int FontFamilyFont_android_font = 0;
  /**
   * <p>Specifies the font style parameter for automatic font selection. The value must be either 'normal' or 'italic'.
   * 
   * @attr name android:fontStyle
   */
  public static int FontFamilyFont_android_fontStyle = 2;
  /**
   * <p>Specifies the font weight parameter for automatic font selection. Must be value in range of 1-1000.
   * 
   * @attr name android:fontWeight
   */
  public static int FontFamilyFont_android_fontWeight = 1;
  /**
   * <p>Allows specifying the ttc (TrueType Collection) index. Only required when a {@code font} is a TTC style font.
   * @attr name android:ttcIndex
   */
  public static int FontFamilyFont_android_ttcIndex = 3;
  /**
   * <p>The variation settings to be applied to the font. The syntax is the same as the CSS
   * font-variation-settings attribute.
   * 
   * @attr name android:fontVariationSettings
   */
  public static int FontFamilyFont_android_fontVariationSettings = 4;
  /**
   * Index 5 of FontFamilyFont is 0x7f040270, the same id as R$attr.font. Indices 0 to 4 hold
   * framework android: attributes, which come first because every 0x0101xxxx value is below
   * 0x7f04xxxx.
   */
  public static int FontFamilyFont_font = 5;
  /**
   * Specifies the font style parameter for automatic font selection. The value must
   * be either 'normal' or 'italic'.
   */
  public static int FontFamilyFont_fontStyle = 6;
  /**
   * The variation settings to be applied to the font. The syntax is the same as the
   * CSS font-variation-settings attribute.
   */
  public static int FontFamilyFont_fontVariationSettings = 7;
  /**
   * The font weight value, from 1 to 1000. Higher number represent weights that are
   * bolder. e.g. 400 for normal weight and 700 for bold.
   */
  public static int FontFamilyFont_fontWeight = 8;
  /**
   * Allows specifying the ttc (TrueType Collection) index. Only required when a
   * {@code font} is a TTC style font.
   */
  public static int FontFamilyFont_ttcIndex = 9;
  /**
   * <p>The Fragment's name.
   * 
   * @attr name android:name
   */
  public static int Fragment_android_name = 0;
  /**
   * <p>The Fragment's id.
   * 
   * @attr name android:id
   */
  public static int Fragment_android_id = 1;
  /**
   * <p>The Fragment's tag.
   * 
   * @attr name android:tag
   */
  public static int Fragment_android_tag = 2;
  /**
   * <p>The Fragment's name.
   * 
   * @attr name android:name
   */
  public static int FragmentContainerView_android_name = 0;
  /**
   * <p>The Fragment's tag.
   * 
   * @attr name android:tag
   */
  public static int FragmentContainerView_android_tag = 1;
  /**
   * <p>Start color of the gradient.
   * 
   * @attr name android:startColor
   */
  public static int GradientColor_android_startColor = 0;
  /**
   * <p>End color of the gradient.
   * 
   * @attr name android:endColor
   */
  public static int GradientColor_android_endColor = 1;
  /**
   * <p>Type of gradient. The default type is linear.
   * 
   * @attr name android:type
   */
  public static int GradientColor_android_type = 2;
  /**
   * <p>X coordinate of the center of the radial gradient.
   * 
   * @attr name android:centerX
   */
  public static int GradientColor_android_centerX = 3;
  /**
   * <p>Y coordinate of the center of the radial gradient.
   * 
   * @attr name android:centerY
   */
  public static int GradientColor_android_centerY = 4;
  /**
   * <p>Radius of the gradient, used only with radial gradient.
   * 
   * @attr name android:gradientRadius
   */
  public static int GradientColor_android_gradientRadius = 5;
  /**
   * <p>Defines the color to be used at the center of the gradient. Only makes sense if
   * android:type is either linear or radial gradient.
   * 
   * @attr name android:centerColor
   */
  public static int GradientColor_android_centerColor = 7;
  /**
   * <p>The desired coordinate to be used that corresponds to the starting point of the
   * gradient along the x axis.
   * 
   * @attr name android:startX
   */
  public static int GradientColor_android_startX = 8;
  /**
   * <p>The desired coordinate to be used that corresponds to the starting point of the
   * gradient along the y axis.
   * 
   * @attr name android:startY
   */
  public static int GradientColor_android_startY = 9;
  /**
   * <p>The desired coordinate to be used that corresponds to the end point of the
   * gradient along the x axis.
   * 
   * @attr name android:endX
   */
  public static int GradientColor_android_endX = 10;
  /**
   * <p>The desired coordinate to be used that corresponds to the end point of the
   * gradient along the y axis.
   * 
   * @attr name android:endY
   */
  public static int GradientColor_android_endY = 11;
  /**
   * <p>Specifies the boundary condition, i.e. the colors at the edge are propagated
   * infinitely.
   * 
   * @attr name android:tileMode
   */
  public static int GradientColor_android_tileMode = 6;
  /**
   * <p>Defines the color of the color item.
   * 
   * @attr name android:color
   */
  public static int GradientColorItem_android_color = 0;
  /**
   * <p>Defines an offset for the color.
   * 
   * @attr name android:offset
   */
  public static int GradientColorItem_android_offset = 1;
  /**
   * <p>Specifies the fully-qualified name of the primary {@link android.app.Activity}.
   */
  public static int SplitPairFilter_primaryActivityName = 0;
  /**
   * <p>Specifies the required {@link android.content.Intent#action Intent action} of the secondary {@link android.app.Activity}.
   */
  public static int SplitPairFilter_secondaryActivityAction = 1;
  /**
   * <p>Specifies the fully-qualified name of the secondary {@link android.app.Activity}.
   */
  public static int SplitPairFilter_secondaryActivityName = 2;
  /**
   * <p>Color to use for the background animation of the two panels.
   */
  public static int SplitPairRule_animationBackgroundColor = 0;
  /**
   * <p>Whether the activities below the secondary container are cleared when it is launched.
   */
  public static int SplitPairRule_clearTop = 1;
  /**
   * <p>Whether the primary container finishes together with the secondary container.
   */
  public static int SplitPairRule_finishPrimaryWithSecondary = 2;
  /**
   * <p>Whether the secondary container finishes together with the primary container.
   */
  public static int SplitPairRule_finishSecondaryWithPrimary = 3;
  /**
   * <p>Specify the layout direction for the split.
   */
  public static int SplitPairRule_splitLayoutDirection = 4;
  /**
   * <p>Specify the max aspect ratio when the device is in landscape orientation.
   */
  public static int SplitPairRule_splitMaxAspectRatioInLandscape = 5;
  /**
   * <p>Specify the max aspect ratio when the device is in portrait orientation.
   */
  public static int SplitPairRule_splitMaxAspectRatioInPortrait = 6;
  /**
   * <p>Specify the minimum height for the split to be applied.
   */
  public static int SplitPairRule_splitMinHeightDp = 7;
  /**
   * <p>Specify the minimum smallest screen dimension for the split to be applied.
   */
  public static int SplitPairRule_splitMinSmallestWidthDp = 8;
  /**
   * <p>Specify the minimum width for the split to be applied.
   */
  public static int SplitPairRule_splitMinWidthDp = 9;
  /**
   * <p>Specify the split ratio for the rule. The value is the ratio of the primary container width to the parent width.
   */
  public static int SplitPairRule_splitRatio = 10;
  /**
   * <p>Specify an arbitrary tag to group together the rules.
   */
  public static int SplitPairRule_tag = 11;
  /**
   * <p>Color to use for the background animation of the two panels.
   */
  public static int SplitPlaceholderRule_animationBackgroundColor = 0;
  /**
   * <p>Whether the primary container finishes together with the placeholder.
   */
  public static int SplitPlaceholderRule_finishPrimaryWithPlaceholder = 1;
  /**
   * <p>Specifies the fully-qualified name of the placeholder {@link android.app.Activity}.
   */
  public static int SplitPlaceholderRule_placeholderActivityName = 2;
  /**
   * <p>Specify the layout direction for the split.
   */
  public static int SplitPlaceholderRule_splitLayoutDirection = 3;
  /**
   * <p>Specify the max aspect ratio when the device is in landscape orientation.
   */
  public static int SplitPlaceholderRule_splitMaxAspectRatioInLandscape = 4;
  /**
   * <p>Specify the max aspect ratio when the device is in portrait orientation.
   */
  public static int SplitPlaceholderRule_splitMaxAspectRatioInPortrait = 5;
  /**
   * <p>Specify the minimum height for the split to be applied.
   */
  public static int SplitPlaceholderRule_splitMinHeightDp = 6;
  /**
   * <p>Specify the minimum smallest screen dimension for the split to be applied.
   */
  public static int SplitPlaceholderRule_splitMinSmallestWidthDp = 7;
  /**
   * <p>Specify the minimum width for the split to be applied.
   */
  public static int SplitPlaceholderRule_splitMinWidthDp = 8;
  /**
   * <p>Specify the split ratio for the rule. The value is the ratio of the primary container width to the parent width.
   */
  public static int SplitPlaceholderRule_splitRatio = 9;
  /**
   * <p>Whether the placeholder is sticky.
   */
  public static int SplitPlaceholderRule_stickyPlaceholder = 10;
  /**
   * <p>Specify an arbitrary tag to group together the rules.
   */
  public static int SplitPlaceholderRule_tag = 11;
  /**
   * ActivityFilter_activityAction = 0 reads 0x7f04002b and ActivityFilter_activityName = 1 reads
   * 0x7f04002d, matching R$attr.activityAction and R$attr.activityName.
   */
  public static int[] ActivityFilter = {0x7f04002b, 0x7f04002d};
  /**
   * ActivityRule_tag = 1 reads 0x7f0405a8, the same id as R$attr.tag, which is also the last
   * element of SplitPairRule and SplitPlaceholderRule.
   */
  public static int[] ActivityRule = {0x7f04003e, 0x7f0405a8};
  public static int[] Capability = {0x7f04049d, 0x7f0404e0};
  /**
   * This array holds both the framework alpha and lStar (0x0101031f and 0x01010647, indices 1 and
   * 2) and this package's alpha and lStar (0x7f04003b and 0x7f0402fc, indices 3 and 4). The two
   * pairs are separate attributes read through separate index fields.
   */
  public static int[] ColorStateListItem = {0x010101a5, 0x0101031f, 0x01010647, 0x7f04003b, 0x7f0402fc};
  /**
   * Eight entries, indices 0 to 7. Index 2, 0x7f040274, is the one read by
   * FontFamily_fontProviderFallbackQuery.
   */
  public static int[] FontFamily = {0x7f040272, 0x7f040273, 0x7f040274, 0x7f040275, 0x7f040276, 0x7f040277,
      0x7f040278, 0x7f040279};
  /**
   * The index fields for this array are declared out of order: android_fontWeight is 1 and
   * android_fontStyle is 2, matching 0x01010533 and 0x0101053f. The field's value, not its
   * declaration position, picks the element.
   */
  public static int[] FontFamilyFont = {0x01010532, 0x01010533, 0x0101053f, 0x0101056f, 0x01010570, 0x7f040270,
      0x7f04027a, 0x7f04027b, 0x7f04027c, 0x7f040649};
  /**
   * Both Fragment arrays start with 0x01010003 (android:name), but android:tag (0x010100d1) is
   * index 2 here and index 1 in FragmentContainerView. The index fields of the two arrays are not
   * interchangeable.
   */
  public static int[] Fragment = {0x01010003, 0x010100d0, 0x010100d1};
  public static int[] FragmentContainerView = {0x01010003, 0x010100d1};
  /**
   * GradientColor_android_tileMode is declared last but equals 6. That is element 0x01010201,
   * between gradientRadius (5) and centerColor (7).
   */
  public static int[] GradientColor = {0x0101019d, 0x0101019e, 0x010101a1, 0x010101a2, 0x010101a3, 0x010101a4,
      0x01010201, 0x0101020b, 0x01010510, 0x01010511, 0x01010512, 0x01010513};
  /**
   * Index 0 here is 0x010101a5 (android:color), the same id as index 0 of ColorStateListItem, so
   * both read it through an index of 0.
   */
  public static int[] GradientColorItem = {0x010101a5, 0x01010514};
  /**
   * Three entries, indices 0 to 2, in the same ascending order as the matching R$attr values
   * 0x7f040495, 0x7f0404c8 and 0x7f0404c9.
   */
  public static int[] SplitPairFilter = {0x7f040495, 0x7f0404c8, 0x7f0404c9};
  /**
   * Twelve entries, indices 0 to 11. This array shares most ids with SplitPlaceholderRule, but the
   * positions differ: splitLayoutDirection (0x7f040503) is index 4 here and index 3 there. Each
   * rule must use its own index fields.
   */
  public static int[] SplitPairRule = {0x7f040043, 0x7f0400fb, 0x7f04024b, 0x7f04024c, 0x7f040503, 0x7f040504,
      0x7f040505, 0x7f040506, 0x7f040507, 0x7f040508, 0x7f040509, 0x7f0405a8};
  /**
   * Index 10, 0x7f040566, is read by SplitPlaceholderRule_stickyPlaceholder. Index 1, 0x7f04024a,
   * is the same id as R$attr.finishPrimaryWithPlaceholder.
   */
  public static int[] SplitPlaceholderRule = {0x7f040043, 0x7f04024a, 0x7f040476, 0x7f040503, 0x7f040504,
      0x7f040505, 0x7f040506, 0x7f040507, 0x7f040508, 0x7f040509, 0x7f040566, 0x7f0405a8};

  /**
   * The class holds only static tables and indices and is never instantiated.
   */
  private R$styleable() {}
}
