/*
 * Collects int identifiers for view IDs and view tag keys, covering accessibility custom action
 * slots, notification template parts, fragment and view-tree owner tags, and enum-like values such
 * as layout directions. Every field is a mutable static int, and the private constructor prevents
 * instances, so the class acts purely as a namespace. None of the fields is final, so readers get
 * their values at run time instead of having them inlined at compile time.
 */
package io.flutter.plugins.flutter_plugin_android_lifecycle;

public final class R$id {
  /**
   * The clickable-span action identifier is declared apart from the numbered custom action slots
   * that follow it.
   */
  public static int accessibility_action_clickable_span = 0x7f090028;
  /**
   * Custom action slots run from 0 to 31, thirty-two fields in all. They are declared in string
   * order of their names, so 10 through 19 sit between 1 and 2. The assigned values rise in
   * declaration order, so accessibility_custom_action_10 holds 0x7f09002b, which is smaller than
   * accessibility_custom_action_2 at 0x7f090035. Code that needs slot n must therefore look the
   * field up by name or by an explicit table, not by adding n to the value for slot 0.
   */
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
  /**
   * Identifiers from here on are not in a numbered series, and their values are ordered by field
   * name, not by any grouping of purpose.
   */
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
  /**
   * When values like this one, or the tag_ and view_tree_ fields below, are used as keys for
   * View.setTag(int, Object), they must be resource identifiers, because that method rejects keys
   * that are not.
   */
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
  /**
   * The four view_tree_ fields are separate identifiers, so objects stored under each key on the
   * same view do not overwrite one another.
   */
  public static int view_tree_lifecycle_owner = 0x7f09033d;
  public static int view_tree_on_back_pressed_dispatcher_owner = 0x7f09033e;
  public static int view_tree_saved_state_registry_owner = 0x7f09033f;
  public static int view_tree_view_model_store_owner = 0x7f090340;
  public static int visible_removing_fragment_view_tag = 0x7f090342;

  /**
   * The private constructor is the only non-static member, and the class carries no instance
   * state.
   */
  private R$id() {}
}
