package com.zalribex.crypto.crypto_bridge;

public final class R {
  private R() {}

  public static final class anim {
    public static int fragment_fast_out_extra_slow_in = 0x7f01001e;

    private anim() {}
  }

  public static final class animator {
    public static int fragment_close_enter = 0x7f020003;

    public static int fragment_close_exit = 0x7f020004;

    public static int fragment_fade_enter = 0x7f020005;

    public static int fragment_fade_exit = 0x7f020006;

    public static int fragment_open_enter = 0x7f020007;

    public static int fragment_open_exit = 0x7f020008;

    private animator() {}
  }

  public static final class attr {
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

    public static int tag = 0x7f0405a8;

    public static int ttcIndex = 0x7f040649;

    private attr() {}
  }

  public static final class color {
    public static int androidx_core_ripple_material_light = 0x7f060034;

    public static int androidx_core_secondary_text_default_material_light = 0x7f060035;

    public static int call_notification_answer_color = 0x7f06004c;

    public static int call_notification_decline_color = 0x7f06004d;

    public static int notification_action_color_filter = 0x7f0603eb;

    public static int notification_icon_bg_color = 0x7f0603ec;

    public static int ripple_material_light = 0x7f0603f9;

    public static int secondary_text_default_material_light = 0x7f0603fd;

    private color() {}
  }

  public static final class dimen {
    public static int compat_button_inset_horizontal_material = 0x7f070059;

    public static int compat_button_inset_vertical_material = 0x7f07005a;

    public static int compat_button_padding_horizontal_material = 0x7f07005b;

    public static int compat_button_padding_vertical_material = 0x7f07005c;

    public static int compat_control_corner_material = 0x7f07005d;

    public static int compat_notification_large_icon_max_height = 0x7f07005e;

    public static int compat_notification_large_icon_max_width = 0x7f07005f;

    public static int notification_action_icon_size = 0x7f070336;

    public static int notification_action_text_size = 0x7f070337;

    public static int notification_big_circle_margin = 0x7f070338;

    public static int notification_content_margin_start = 0x7f070339;

    public static int notification_large_icon_height = 0x7f07033a;

    public static int notification_large_icon_width = 0x7f07033b;

    public static int notification_main_column_padding_top = 0x7f07033c;

    public static int notification_media_narrow_margin = 0x7f07033d;

    public static int notification_right_icon_size = 0x7f07033e;

    public static int notification_right_side_padding_top = 0x7f07033f;

    public static int notification_small_icon_background_padding = 0x7f070340;

    public static int notification_small_icon_size_as_large = 0x7f070341;

    public static int notification_subtext_size = 0x7f070342;

    public static int notification_top_pad = 0x7f070343;

    public static int notification_top_pad_large_text = 0x7f070344;

    private dimen() {}
  }

  public static final class drawable {
    public static int ic_call_answer = 0x7f0806bd;

    public static int ic_call_answer_low = 0x7f0806be;

    public static int ic_call_answer_video = 0x7f0806bf;

    public static int ic_call_answer_video_low = 0x7f0806c0;

    public static int ic_call_decline = 0x7f0806c1;

    public static int ic_call_decline_low = 0x7f0806c2;

    public static int notification_action_background = 0x7f0807b6;

    public static int notification_bg = 0x7f0807b7;

    public static int notification_bg_low = 0x7f0807b8;

    public static int notification_bg_low_normal = 0x7f0807b9;

    public static int notification_bg_low_pressed = 0x7f0807ba;

    public static int notification_bg_normal = 0x7f0807bb;

    public static int notification_bg_normal_pressed = 0x7f0807bc;

    public static int notification_icon_background = 0x7f0807bd;

    public static int notification_oversize_large_icon_bg = 0x7f0807be;

    public static int notification_template_icon_bg = 0x7f0807bf;

    public static int notification_template_icon_low_bg = 0x7f0807c0;

    public static int notification_tile_bg = 0x7f0807c1;

    public static int notify_panel_notification_icon_bg = 0x7f0807c2;

    private drawable() {}
  }

  public static final class id {
    public static int accessibility_action_clickable_span = 0x7f090028;

    public static int accessibility_custom_action_0 = 0x7f090029;

    public static int accessibility_custom_action_1 = 0x7f09002a;

    public static int accessibility_custom_action_10 = 0x7f09002b;

    public static int accessibility_custom_action_11 = 0x7f09002c;

    public static int accessibility_custom_action_12 = 0x7f09002d;

    public static int accessibility_custom_action_13 = 0x7f09002e;

    public static int accessibility_custom_action_14 = 0x7f09002f;

    public static int accessibility_custom_action_15 = 0x7f090030;

    public static int accessibility_custom_action_16 = 0x7f090031;

    public static int accessibility_custom_action_17 = 0x7f090032;

    public static int accessibility_custom_action_18 = 0x7f090033;

    public static int accessibility_custom_action_19 = 0x7f090034;

    public static int accessibility_custom_action_2 = 0x7f090035;

    public static int accessibility_custom_action_20 = 0x7f090036;

    public static int accessibility_custom_action_21 = 0x7f090037;

    public static int accessibility_custom_action_22 = 0x7f090038;

    public static int accessibility_custom_action_23 = 0x7f090039;

    public static int accessibility_custom_action_24 = 0x7f09003a;

    public static int accessibility_custom_action_25 = 0x7f09003b;

    public static int accessibility_custom_action_26 = 0x7f09003c;

    public static int accessibility_custom_action_27 = 0x7f09003d;

    public static int accessibility_custom_action_28 = 0x7f09003e;

    public static int accessibility_custom_action_29 = 0x7f09003f;

    public static int accessibility_custom_action_3 = 0x7f090040;

    public static int accessibility_custom_action_30 = 0x7f090041;

    public static int accessibility_custom_action_31 = 0x7f090042;

    public static int accessibility_custom_action_4 = 0x7f090043;

    public static int accessibility_custom_action_5 = 0x7f090044;

    public static int accessibility_custom_action_6 = 0x7f090045;

    public static int accessibility_custom_action_7 = 0x7f090046;

    public static int accessibility_custom_action_8 = 0x7f090047;

    public static int accessibility_custom_action_9 = 0x7f090048;

    public static int action_container = 0x7f090054;

    public static int action_divider = 0x7f090056;

    public static int action_image = 0x7f090059;

    public static int action_text = 0x7f090061;

    public static int actions = 0x7f090062;

    public static int adjacent = 0x7f090065;

    public static int always = 0x7f09006c;

    public static int alwaysAllow = 0x7f09006d;

    public static int alwaysDisallow = 0x7f09006e;

    public static int androidx_window_activity_scope = 0x7f090072;

    public static int async = 0x7f09007a;

    public static int blocking = 0x7f090089;

    public static int bottomToTop = 0x7f09008d;

    public static int chronometer = 0x7f0900ce;

    public static int dialog_button = 0x7f0900ff;

    public static int edit_text_id = 0x7f09011e;

    public static int forever = 0x7f090142;

    public static int fragment_container_view_tag = 0x7f090144;

    public static int hide_ime_id = 0x7f090156;

    public static int icon = 0x7f090161;

    public static int icon_group = 0x7f090163;

    public static int info = 0x7f09016f;

    public static int italic = 0x7f090175;

    public static int line1 = 0x7f09019c;

    public static int line3 = 0x7f09019d;

    public static int locale = 0x7f0901b2;

    public static int ltr = 0x7f0901b5;

    public static int never = 0x7f0901fe;

    public static int normal = 0x7f090204;

    public static int notification_background = 0x7f090206;

    public static int notification_main_column = 0x7f090207;

    public static int notification_main_column_container = 0x7f090208;

    public static int report_drawn = 0x7f09024d;

    public static int right_icon = 0x7f090255;

    public static int right_side = 0x7f090256;

    public static int rtl = 0x7f09025b;

    public static int special_effects_controller_view_tag = 0x7f09029c;

    public static int tag_accessibility_actions = 0x7f0902bd;

    public static int tag_accessibility_clickable_spans = 0x7f0902be;

    public static int tag_accessibility_heading = 0x7f0902bf;

    public static int tag_accessibility_pane_title = 0x7f0902c0;

    public static int tag_on_apply_window_listener = 0x7f0902c1;

    public static int tag_on_receive_content_listener = 0x7f0902c2;

    public static int tag_on_receive_content_mime_types = 0x7f0902c3;

    public static int tag_screen_reader_focusable = 0x7f0902c4;

    public static int tag_state_description = 0x7f0902c5;

    public static int tag_transition_group = 0x7f0902c6;

    public static int tag_unhandled_key_event_manager = 0x7f0902c7;

    public static int tag_unhandled_key_listeners = 0x7f0902c8;

    public static int tag_window_insets_animation_callback = 0x7f0902c9;

    public static int text = 0x7f0902cb;

    public static int text2 = 0x7f0902cc;

    public static int time = 0x7f0902df;

    public static int title = 0x7f0902e2;

    public static int topToBottom = 0x7f0902e9;

    public static int view_tree_lifecycle_owner = 0x7f09033d;

    public static int view_tree_on_back_pressed_dispatcher_owner = 0x7f09033e;

    public static int view_tree_saved_state_registry_owner = 0x7f09033f;

    public static int view_tree_view_model_store_owner = 0x7f090340;

    public static int visible_removing_fragment_view_tag = 0x7f090342;

    private id() {}
  }

  public static final class integer {
    public static int status_bar_notification_info_maxnum = 0x7f0a0048;

    private integer() {}
  }

  public static final class layout {
    public static int custom_dialog = 0x7f0c002c;

    public static int ime_base_split_test_activity = 0x7f0c0053;

    public static int ime_secondary_split_test_activity = 0x7f0c0054;

    public static int notification_action = 0x7f0c009b;

    public static int notification_action_tombstone = 0x7f0c009c;

    public static int notification_template_custom_big = 0x7f0c009d;

    public static int notification_template_icon_group = 0x7f0c009e;

    public static int notification_template_part_chronometer = 0x7f0c009f;

    public static int notification_template_part_time = 0x7f0c00a0;

    private layout() {}
  }

  public static final class string {
    public static int androidx_startup = 0x7f12025b;

    public static int call_notification_answer_action = 0x7f1202d8;

    public static int call_notification_answer_video_action = 0x7f1202d9;

    public static int call_notification_decline_action = 0x7f1202da;

    public static int call_notification_hang_up_action = 0x7f1202db;

    public static int call_notification_incoming_text = 0x7f1202dc;

    public static int call_notification_ongoing_text = 0x7f1202dd;

    public static int call_notification_screening_text = 0x7f1202de;

    public static int status_bar_notification_info_overflow = 0x7f1208c5;

    private string() {}
  }

  public static final class style {
    public static int TextAppearance_Compat_Notification = 0x7f130242;

    public static int TextAppearance_Compat_Notification_Info = 0x7f130243;

    public static int TextAppearance_Compat_Notification_Line2 = 0x7f130244;

    public static int TextAppearance_Compat_Notification_Time = 0x7f130245;

    public static int TextAppearance_Compat_Notification_Title = 0x7f130246;

    public static int Widget_Compat_NotificationActionContainer = 0x7f1303cf;

    public static int Widget_Compat_NotificationActionText = 0x7f1303d0;

    private style() {}
  }

  public static final class styleable {
    public static int[] ActivityFilter = {
      0x7f04002b, 0x7f04002d
    };

    public static int ActivityFilter_activityAction = 0;

    public static int ActivityFilter_activityName = 1;

    public static int[] ActivityRule = {
      0x7f04003e, 0x7f0405a8
    };

    public static int ActivityRule_alwaysExpand = 0;

    public static int ActivityRule_tag = 1;

    public static int[] Capability = {
      0x7f04049d, 0x7f0404e0
    };

    public static int Capability_queryPatterns = 0;

    public static int Capability_shortcutMatchRequired = 1;

    public static int[] ColorStateListItem = {
      0x010101a5, 0x0101031f, 0x01010647, 0x7f04003b, 0x7f0402fc
    };

    public static int ColorStateListItem_alpha = 3;

    public static int ColorStateListItem_android_alpha = 1;

    public static int ColorStateListItem_android_color = 0;

    public static int ColorStateListItem_android_lStar = 2;

    public static int ColorStateListItem_lStar = 4;

    public static int[] FontFamily = {
      0x7f040272, 0x7f040273, 0x7f040274, 0x7f040275, 0x7f040276,
      0x7f040277, 0x7f040278, 0x7f040279
    };

    public static int[] FontFamilyFont = {
      0x01010532, 0x01010533, 0x0101053f, 0x0101056f, 0x01010570,
      0x7f040270, 0x7f04027a, 0x7f04027b, 0x7f04027c, 0x7f040649
    };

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

    public static int[] Fragment = {
      0x01010003, 0x010100d0, 0x010100d1
    };

    public static int Fragment_android_id = 1;

    public static int Fragment_android_name = 0;

    public static int Fragment_android_tag = 2;

    public static int[] FragmentContainerView = {
      0x01010003, 0x010100d1
    };

    public static int FragmentContainerView_android_name = 0;

    public static int FragmentContainerView_android_tag = 1;

    public static int[] GradientColor = {
      0x0101019d, 0x0101019e, 0x010101a1, 0x010101a2, 0x010101a3, 0x010101a4,
      0x01010201, 0x0101020b, 0x01010510, 0x01010511, 0x01010512, 0x01010513
    };

    public static int GradientColorItem_android_color = 0;

    public static int GradientColorItem_android_offset = 1;

    public static int[] GradientColorItem = {
      0x010101a5, 0x01010514
    };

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

    public static int[] SplitPairFilter = {
      0x7f040495, 0x7f0404c8, 0x7f0404c9
    };

    public static int SplitPairFilter_primaryActivityName = 0;

    public static int SplitPairFilter_secondaryActivityAction = 1;

    public static int SplitPairFilter_secondaryActivityName = 2;

    public static int[] SplitPairRule = {
      0x7f040043, 0x7f0400fb, 0x7f04024b, 0x7f04024c, 0x7f040503,
      0x7f040504, 0x7f040505, 0x7f040506, 0x7f040507, 0x7f040508,
      0x7f040509, 0x7f0405a8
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

    public static int[] SplitPlaceholderRule = {
      0x7f040043, 0x7f04024a, 0x7f040476, 0x7f040503, 0x7f040504,
      0x7f040505, 0x7f040506, 0x7f040507, 0x7f040508, 0x7f040509,
      0x7f040566, 0x7f0405a8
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

    private styleable() {}
  }
}
