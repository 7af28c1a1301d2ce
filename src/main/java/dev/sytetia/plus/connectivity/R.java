package dev.sytetia.plus.connectivity;

public final class R {
  private R() {}

  public static final class anim {
    public static int fragment_fast_out_extra_slow_in = 2130771998;

    private anim() {}
  }

  public static final class animator {
    public static int fragment_close_enter = 2130837507;

    public static int fragment_close_exit = 2130837508;

    public static int fragment_fade_enter = 2130837509;

    public static int fragment_fade_exit = 2130837510;

    public static int fragment_open_enter = 2130837511;

    public static int fragment_open_exit = 2130837512;

    private animator() {}
  }

  public static final class attr {
    public static int activityAction = 2130968619;

    public static int activityName = 2130968621;

    public static int alpha = 2130968635;

    public static int alwaysExpand = 2130968638;

    public static int animationBackgroundColor = 2130968643;

    public static int clearTop = 2130968827;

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

    public static int lStar = 2130969340;

    public static int nestedScrollViewStyle = 2130969634;

    public static int placeholderActivityName = 2130969718;

    public static int primaryActivityName = 2130969749;

    public static int queryPatterns = 2130969757;

    public static int secondaryActivityAction = 2130969800;

    public static int secondaryActivityName = 2130969801;

    public static int shortcutMatchRequired = 2130969824;

    public static int splitLayoutDirection = 2130969859;

    public static int splitMaxAspectRatioInLandscape = 2130969860;

    public static int splitMaxAspectRatioInPortrait = 2130969861;

    public static int splitMinHeightDp = 2130969862;

    public static int splitMinSmallestWidthDp = 2130969863;

    public static int splitMinWidthDp = 2130969864;

    public static int splitRatio = 2130969865;

    public static int stickyPlaceholder = 2130969958;

    public static int tag = 2130970024;

    public static int ttcIndex = 2130970185;

    private attr() {}
  }

  public static final class color {
    public static int androidx_core_ripple_material_light = 2131099700;

    public static int androidx_core_secondary_text_default_material_light = 2131099701;

    public static int call_notification_answer_color = 2131099724;

    public static int call_notification_decline_color = 2131099725;

    public static int notification_action_color_filter = 2131100651;

    public static int notification_icon_bg_color = 2131100652;

    public static int ripple_material_light = 2131100665;

    public static int secondary_text_default_material_light = 2131100669;

    private color() {}
  }

  public static final class dimen {
    public static int compat_button_inset_horizontal_material = 2131165273;

    public static int compat_button_inset_vertical_material = 2131165274;

    public static int compat_button_padding_horizontal_material = 2131165275;

    public static int compat_button_padding_vertical_material = 2131165276;

    public static int compat_control_corner_material = 2131165277;

    public static int compat_notification_large_icon_max_height = 2131165278;

    public static int compat_notification_large_icon_max_width = 2131165279;

    public static int notification_action_icon_size = 2131166006;

    public static int notification_action_text_size = 2131166007;

    public static int notification_big_circle_margin = 2131166008;

    public static int notification_content_margin_start = 2131166009;

    public static int notification_large_icon_height = 2131166010;

    public static int notification_large_icon_width = 2131166011;

    public static int notification_main_column_padding_top = 2131166012;

    public static int notification_media_narrow_margin = 2131166013;

    public static int notification_right_icon_size = 2131166014;

    public static int notification_right_side_padding_top = 2131166015;

    public static int notification_small_icon_background_padding = 2131166016;

    public static int notification_small_icon_size_as_large = 2131166017;

    public static int notification_subtext_size = 2131166018;

    public static int notification_top_pad = 2131166019;

    public static int notification_top_pad_large_text = 2131166020;

    private dimen() {}
  }

  public static final class drawable {
    public static int ic_call_answer = 2131232445;

    public static int ic_call_answer_low = 2131232446;

    public static int ic_call_answer_video = 2131232447;

    public static int ic_call_answer_video_low = 2131232448;

    public static int ic_call_decline = 2131232449;

    public static int ic_call_decline_low = 2131232450;

    public static int notification_action_background = 2131232694;

    public static int notification_bg = 2131232695;

    public static int notification_bg_low = 2131232696;

    public static int notification_bg_low_normal = 2131232697;

    public static int notification_bg_low_pressed = 2131232698;

    public static int notification_bg_normal = 2131232699;

    public static int notification_bg_normal_pressed = 2131232700;

    public static int notification_icon_background = 2131232701;

    public static int notification_oversize_large_icon_bg = 2131232702;

    public static int notification_template_icon_bg = 2131232703;

    public static int notification_template_icon_low_bg = 2131232704;

    public static int notification_tile_bg = 2131232705;

    public static int notify_panel_notification_icon_bg = 2131232706;

    private drawable() {}
  }

  public static final class id {
    public static int accessibility_action_clickable_span = 2131296296;

    public static int accessibility_custom_action_0 = 2131296297;

    public static int accessibility_custom_action_1 = 2131296298;

    public static int accessibility_custom_action_10 = 2131296299;

    public static int accessibility_custom_action_11 = 2131296300;

    public static int accessibility_custom_action_12 = 2131296301;

    public static int accessibility_custom_action_13 = 2131296302;

    public static int accessibility_custom_action_14 = 2131296303;

    public static int accessibility_custom_action_15 = 2131296304;

    public static int accessibility_custom_action_16 = 2131296305;

    public static int accessibility_custom_action_17 = 2131296306;

    public static int accessibility_custom_action_18 = 2131296307;

    public static int accessibility_custom_action_19 = 2131296308;

    public static int accessibility_custom_action_2 = 2131296309;

    public static int accessibility_custom_action_20 = 2131296310;

    public static int accessibility_custom_action_21 = 2131296311;

    public static int accessibility_custom_action_22 = 2131296312;

    public static int accessibility_custom_action_23 = 2131296313;

    public static int accessibility_custom_action_24 = 2131296314;

    public static int accessibility_custom_action_25 = 2131296315;

    public static int accessibility_custom_action_26 = 2131296316;

    public static int accessibility_custom_action_27 = 2131296317;

    public static int accessibility_custom_action_28 = 2131296318;

    public static int accessibility_custom_action_29 = 2131296319;

    public static int accessibility_custom_action_3 = 2131296320;

    public static int accessibility_custom_action_30 = 2131296321;

    public static int accessibility_custom_action_31 = 2131296322;

    public static int accessibility_custom_action_4 = 2131296323;

    public static int accessibility_custom_action_5 = 2131296324;

    public static int accessibility_custom_action_6 = 2131296325;

    public static int accessibility_custom_action_7 = 2131296326;

    public static int accessibility_custom_action_8 = 2131296327;

    public static int accessibility_custom_action_9 = 2131296328;

    public static int action_container = 2131296340;

    public static int action_divider = 2131296342;

    public static int action_image = 2131296345;

    public static int action_text = 2131296353;

    public static int actions = 2131296354;

    public static int adjacent = 2131296357;

    public static int always = 2131296364;

    public static int alwaysAllow = 2131296365;

    public static int alwaysDisallow = 2131296366;

    public static int androidx_window_activity_scope = 2131296370;

    public static int async = 2131296378;

    public static int blocking = 2131296393;

    public static int bottomToTop = 2131296397;

    public static int chronometer = 2131296462;

    public static int dialog_button = 2131296511;

    public static int edit_text_id = 2131296542;

    public static int forever = 2131296578;

    public static int fragment_container_view_tag = 2131296580;

    public static int hide_ime_id = 2131296598;

    public static int icon = 2131296609;

    public static int icon_group = 2131296611;

    public static int info = 2131296623;

    public static int italic = 2131296629;

    public static int line1 = 2131296668;

    public static int line3 = 2131296669;

    public static int locale = 2131296690;

    public static int ltr = 2131296693;

    public static int never = 2131296766;

    public static int normal = 2131296772;

    public static int notification_background = 2131296774;

    public static int notification_main_column = 2131296775;

    public static int notification_main_column_container = 2131296776;

    public static int report_drawn = 2131296845;

    public static int right_icon = 2131296853;

    public static int right_side = 2131296854;

    public static int rtl = 2131296859;

    public static int special_effects_controller_view_tag = 2131296924;

    public static int tag_accessibility_actions = 2131296957;

    public static int tag_accessibility_clickable_spans = 2131296958;

    public static int tag_accessibility_heading = 2131296959;

    public static int tag_accessibility_pane_title = 2131296960;

    public static int tag_on_apply_window_listener = 2131296961;

    public static int tag_on_receive_content_listener = 2131296962;

    public static int tag_on_receive_content_mime_types = 2131296963;

    public static int tag_screen_reader_focusable = 2131296964;

    public static int tag_state_description = 2131296965;

    public static int tag_transition_group = 2131296966;

    public static int tag_unhandled_key_event_manager = 2131296967;

    public static int tag_unhandled_key_listeners = 2131296968;

    public static int tag_window_insets_animation_callback = 2131296969;

    public static int text = 2131296971;

    public static int text2 = 2131296972;

    public static int time = 2131296991;

    public static int title = 2131296994;

    public static int topToBottom = 2131297001;

    public static int view_tree_lifecycle_owner = 2131297085;

    public static int view_tree_on_back_pressed_dispatcher_owner = 2131297086;

    public static int view_tree_saved_state_registry_owner = 2131297087;

    public static int view_tree_view_model_store_owner = 2131297088;

    public static int visible_removing_fragment_view_tag = 2131297090;

    private id() {}
  }

  public static final class integer {
    public static int status_bar_notification_info_maxnum = 2131361864;

    private integer() {}
  }

  public static final class layout {
    public static int custom_dialog = 2131492908;

    public static int ime_base_split_test_activity = 2131492947;

    public static int ime_secondary_split_test_activity = 2131492948;

    public static int notification_action = 2131493019;

    public static int notification_action_tombstone = 2131493020;

    public static int notification_template_custom_big = 2131493021;

    public static int notification_template_icon_group = 2131493022;

    public static int notification_template_part_chronometer = 2131493023;

    public static int notification_template_part_time = 2131493024;

    private layout() {}
  }

  public static final class string {
    public static int androidx_startup = 2131886683;

    public static int call_notification_answer_action = 2131886808;

    public static int call_notification_answer_video_action = 2131886809;

    public static int call_notification_decline_action = 2131886810;

    public static int call_notification_hang_up_action = 2131886811;

    public static int call_notification_incoming_text = 2131886812;

    public static int call_notification_ongoing_text = 2131886813;

    public static int call_notification_screening_text = 2131886814;

    public static int status_bar_notification_info_overflow = 2131888325;

    private string() {}
  }

  public static final class style {
    public static int TextAppearance_Compat_Notification = 2131952194;

    public static int TextAppearance_Compat_Notification_Info = 2131952195;

    public static int TextAppearance_Compat_Notification_Line2 = 2131952196;

    public static int TextAppearance_Compat_Notification_Time = 2131952197;

    public static int TextAppearance_Compat_Notification_Title = 2131952198;

    public static int Widget_Compat_NotificationActionContainer = 2131952591;

    public static int Widget_Compat_NotificationActionText = 2131952592;

    private style() {}
  }

  public static final class styleable {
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

    public static int ColorStateListItem_alpha = 3;

    public static int ColorStateListItem_android_alpha = 1;

    public static int ColorStateListItem_android_color = 0;

    public static int ColorStateListItem_android_lStar = 2;

    public static int ColorStateListItem_lStar = 4;

    public static int[] FontFamily;

    public static int[] FontFamilyFont;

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

    public static int[] Fragment;

    public static int[] FragmentContainerView;

    public static int Fragment_android_id = 1;

    public static int Fragment_android_name = 0;

    public static int Fragment_android_tag = 2;

    public static int FragmentContainerView_android_name = 0;

    public static int FragmentContainerView_android_tag = 1;

    public static int[] GradientColor;

    public static int[] GradientColorItem;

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

    public static int[] SplitPairFilter;

    public static int SplitPairFilter_primaryActivityName = 0;

    public static int SplitPairFilter_secondaryActivityAction = 1;

    public static int SplitPairFilter_secondaryActivityName = 2;

    public static int[] SplitPairRule;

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
      ActivityFilter = new int[] {
        2130968619,
        2130968621
      };
      ActivityRule = new int[] {
        2130968638,
        2130970024
      };
      Capability = new int[] {
        2130969757,
        2130969824
      };
      ColorStateListItem = new int[] {
        16843173,
        16843551,
        16844359,
        2130968635,
        2130969340
      };
      FontFamily = new int[] {
        2130969202,
        2130969203,
        2130969204,
        2130969205,
        2130969206,
        2130969207,
        2130969208,
        2130969209
      };
      FontFamilyFont = new int[] {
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
      Fragment = new int[] {
        16842755,
        16842960,
        16842961
      };
      FragmentContainerView = new int[] {
        16842755,
        16842961
      };
      GradientColor = new int[] {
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
      GradientColorItem = new int[] {
        16843173,
        16844052
      };
      SplitPairFilter = new int[] {
        2130969749,
        2130969800,
        2130969801
      };
      SplitPairRule = new int[] {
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
      SplitPlaceholderRule = new int[] {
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
    }

    private styleable() {}
  }
}
