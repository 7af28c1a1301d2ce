/*
 * Holds view and tag ID resources as static int fields, covering accessibility actions,
 * notification template parts, split and layout direction keywords, and view-tag keys. Values rise
 * with the ASCII order of the field names and have gaps, for example 2131296340 then 2131296342.
 * An ID can therefore be read only from its own field, and never worked out from a neighbour.
 * Because the fields are non-final, they are not compile-time constants: they cannot serve as
 * switch case labels, and readers pick up any assignment at run time.
 */
package io.flutter.plugins.firebase.crashlytics;

public final class R$id {
  public static int accessibility_action_clickable_span = 2131296296;

  /**
   * The numbered actions follow string order, not numeric order: _0 is 2131296297, _1 is
   * 2131296298 and _10 is 2131296299, while _2 is 2131296309, after _19. Adding N to the value of
   * _0 therefore does not give action N; look up each action by its own field.
   */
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

  /**
   * action_container, action_divider, action_image and action_text are spaced 2131296340, 342, 345
   * and 353, so these IDs are not contiguous either.
   */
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

  public static int bottom = 2131296395;

  public static int bottomToTop = 2131296397;

  public static int chronometer = 2131296462;

  public static int dialog_button = 2131296511;

  public static int edit_text_id = 2131296542;

  public static int end = 2131296547;

  public static int forever = 2131296578;

  public static int fragment_container_view_tag = 2131296580;

  public static int hide_ime_id = 2131296598;

  public static int icon = 2131296609;

  public static int icon_group = 2131296611;

  public static int info = 2131296623;

  public static int italic = 2131296629;

  public static int left = 2131296664;

  public static int line1 = 2131296668;

  public static int line3 = 2131296669;

  public static int locale = 2131296690;

  public static int ltr = 2131296693;

  public static int never = 2131296766;

  public static int none = 2131296771;

  public static int normal = 2131296772;

  public static int notification_background = 2131296774;

  public static int notification_main_column = 2131296775;

  public static int notification_main_column_container = 2131296776;

  public static int report_drawn = 2131296845;

  public static int right = 2131296850;

  public static int right_icon = 2131296853;

  public static int right_side = 2131296854;

  public static int rtl = 2131296859;

  /**
   * This entry and visible_removing_fragment_view_tag are ID resources whose names mark them as
   * view-tag keys, like the tag_ group below.
   */
  public static int special_effects_controller_view_tag = 2131296924;

  public static int start = 2131296942;

  /**
   * The thirteen tag_ entries run consecutively from 2131296957 to 2131296969, in name order from
   * tag_accessibility_actions to tag_window_insets_animation_callback.
   */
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

  public static int top = 2131296999;

  public static int topToBottom = 2131297001;

  /**
   * The four view_tree_ owner keys are consecutive, 2131297085 to 2131297088, in the ASCII order
   * of their suffixes.
   */
  public static int view_tree_lifecycle_owner = 2131297085;

  public static int view_tree_on_back_pressed_dispatcher_owner = 2131297086;

  public static int view_tree_saved_state_registry_owner = 2131297087;

  public static int view_tree_view_model_store_owner = 2131297088;

  public static int visible_removing_fragment_view_tag = 2131297090;

  /**
   * The private constructor means the class only groups static fields.
   */
  private R$id() {}
}
