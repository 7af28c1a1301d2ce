/*
 * Holds one public static int for each view identifier name, so that other code can refer to an
 * identifier by field name instead of by its number. Each field gets its value from its own
 * initializer when the class is initialized; there are no methods, and callers read the fields
 * directly. These fields are the only shared state. Because they are public and not final, they
 * are not compile-time constants, and an assignment to any of them from anywhere changes the value
 * that every later reader sees.
 */
package com.selsaren.client.app.core;

/**
 * Resource IDs。
 */
public final class R$id {
  /**
   * Every value in this class starts with 0x7f09, and only the lower four hex digits differ. The
   * values rise in declaration order, so BOTTOM_END at 0x7f090001 is the smallest and x_right at
   * 0x7f09034e is the largest. Because they rise, no two fields share a value, and comparing two
   * ids with == tells views apart.
   */
  public static int BOTTOM_END = 0x7f090001;
  public static int BOTTOM_START = 0x7f090002;
  /**
   * The values are not contiguous. BaseQuickAdapter_viewholder_support is 0x7f090006 and
   * ChasingDots is 0x7f090008, so 0x7f090007 belongs to no field here. Code that walks the range
   * or maps a number back to a name must allow for values with no field.
   */
  public static int BaseQuickAdapter_databinding_support = 0x7f090003;
  public static int BaseQuickAdapter_dragging_support = 0x7f090004;
  /**
   * These are plain static ints rather than constants. A switch statement therefore cannot use any
   * of them as a case label, since Java requires constant expressions there. Code that branches on
   * a view id has to compare it with == in an if/else chain instead.
   */
  public static int BaseQuickAdapter_swiping_support = 0x7f090005;
  public static int BaseQuickAdapter_viewholder_support = 0x7f090006;
  public static int ChasingDots = 0x7f090008;
  public static int Circle = 0x7f090009;
  public static int CubeGrid = 0x7f09000a;
  public static int DoubleBounce = 0x7f09000b;
  public static int FadingCircle = 0x7f09000d;
  public static int FixedBehind = 0x7f09000e;
  public static int FixedFront = 0x7f09000f;
  public static int FoldingCube = 0x7f090010;
  /**
   * 0x7f090011 is skipped here, because FoldingCube ends at 0x7f090010 and MatchLayout starts at
   * 0x7f090012. This is another place where adding one to a value does not land on the next field.
   */
  public static int MatchLayout = 0x7f090012;
  public static int MultiplePulse = 0x7f090013;
  public static int MultiplePulseRing = 0x7f090014;
  public static int NO_DEBUG = 0x7f090015;
  public static int Pulse = 0x7f090016;
  public static int PulseRing = 0x7f090017;
  public static int RotatingCircle = 0x7f090018;
  public static int RotatingPlane = 0x7f090019;
  /**
   * RotatingPlane is 0x7f090019 and SHOW_ALL is 0x7f09001b, so 0x7f09001a has no field. The three
   * SHOW_ fields after it are consecutive, from 0x7f09001b to 0x7f09001d.
   */
  public static int SHOW_ALL = 0x7f09001b;
  public static int SHOW_PATH = 0x7f09001c;
  public static int SHOW_PROGRESS = 0x7f09001d;
  /**
   * Java names are case-sensitive, so Scale (0x7f09001f) and the lowercase scale (0x7f090262) are
   * separate fields with different values. Code that uses one where the other was meant still
   * compiles, but it looks up a different id.
   */
  public static int Scale = 0x7f09001f;
  public static int TOP_END = 0x7f090020;
  public static int TOP_START = 0x7f090021;
  public static int ThreeBounce = 0x7f090022;
  public static int Translate = 0x7f090023;
  public static int WanderingCubes = 0x7f090024;
  public static int Wave = 0x7f090025;
  /**
   * The order follows character codes, and capital letters sort before lowercase ones. That is why
   * every name starting with a capital, from BOTTOM_END through Wave, comes first, and the
   * lowercase names only begin here. A new name should be placed, and its value read, with that
   * ordering in mind.
   */
  public static int above = 0x7f090026;
  public static int accelerate = 0x7f090027;
  public static int accessibility_action_clickable_span = 0x7f090028;
  /**
   * The thirty-two accessibility_custom_action fields, numbered 0 to 31, are sorted as text and
   * not as numbers, so _10 through _19 come before _2. The numeric suffix cannot be computed from
   * the value. For example, _0 is 0x7f090029, and 0x7f090029 plus 2 gives 0x7f09002b, which is
   * accessibility_custom_action_10 and not _2.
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
  /**
   * This field sits after _19 and before _20, because the character 2 sorts after 1 and the
   * comparison stops at the first character that differs. Its value is 0x7f090035, one more than
   * _19 at 0x7f090034.
   */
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
  /**
   * _30 and _31 fall between _3 and _4 for the same text-ordering reason. _4 therefore comes out
   * at 0x7f090043, well past _3 at 0x7f090040.
   */
  public static int accessibility_custom_action_30 = 0x7f090041;
  public static int accessibility_custom_action_31 = 0x7f090042;
  public static int accessibility_custom_action_4 = 0x7f090043;
  public static int accessibility_custom_action_5 = 0x7f090044;
  public static int accessibility_custom_action_6 = 0x7f090045;
  public static int accessibility_custom_action_7 = 0x7f090046;
  public static int accessibility_custom_action_8 = 0x7f090047;
  public static int accessibility_custom_action_9 = 0x7f090048;
  /**
   * A shorter name that is a prefix of a longer one sorts first, so actionDown (0x7f090049) comes
   * before actionDownUp (0x7f09004a), and actionUp follows at 0x7f09004b.
   */
  public static int actionDown = 0x7f090049;
  public static int actionDownUp = 0x7f09004a;
  public static int actionUp = 0x7f09004b;
  /**
   * The underscore sorts after the capital letters but before the lowercase ones. That places
   * every action_ name after actionUp: 'U' is less than '_'. It also places them before actions
   * further down, because '_' is less than 's'.
   */
  public static int action_bar = 0x7f09004c;
  public static int action_bar_activity_content = 0x7f09004d;
  public static int action_bar_container = 0x7f09004e;
  public static int action_bar_root = 0x7f09004f;
  public static int action_bar_spinner = 0x7f090050;
  public static int action_bar_subtitle = 0x7f090051;
  public static int action_bar_title = 0x7f090052;
  public static int action_close = 0x7f090053;
  public static int action_container = 0x7f090054;
  public static int action_context_bar = 0x7f090055;
  public static int action_divider = 0x7f090056;
  public static int action_go_back = 0x7f090057;
  public static int action_go_forward = 0x7f090058;
  public static int action_image = 0x7f090059;
  public static int action_menu_divider = 0x7f09005a;
  public static int action_menu_presenter = 0x7f09005b;
  public static int action_mode_bar = 0x7f09005c;
  public static int action_mode_bar_stub = 0x7f09005d;
  public static int action_mode_close_button = 0x7f09005e;
  public static int action_reload = 0x7f09005f;
  public static int action_share = 0x7f090060;
  public static int action_text = 0x7f090061;
  public static int actions = 0x7f090062;
  public static int activity_chooser_view_content = 0x7f090063;
  public static int add = 0x7f090064;
  public static int adjacent = 0x7f090065;
  public static int adjust_height = 0x7f090066;
  public static int adjust_width = 0x7f090067;
  public static int alertTitle = 0x7f090068;
  public static int aligned = 0x7f090069;
  public static int allStates = 0x7f09006b;
  public static int always = 0x7f09006c;
  public static int alwaysAllow = 0x7f09006d;
  public static int alwaysDisallow = 0x7f09006e;
  public static int anchorAway = 0x7f09006f;
  public static int anchorAwayContent = 0x7f090070;
  /**
   * Underscore-separated names and camelCase names share this one class and one number range. An
   * id is found by its exact spelling alone, whatever naming style its neighbours use.
   */
  public static int androidx_compose_ui_view_composition_context = 0x7f090071;
  public static int androidx_window_activity_scope = 0x7f090072;
  public static int animateToEnd = 0x7f090073;
  public static int animateToStart = 0x7f090074;
  public static int antiClockwise = 0x7f090075;
  public static int anticipate = 0x7f090076;
  public static int arc = 0x7f090077;
  public static int asConfigured = 0x7f090078;
  public static int ascending = 0x7f090079;
  public static int async = 0x7f09007a;
  public static int auto = 0x7f09007b;
  public static int autoComplete = 0x7f09007c;
  public static int autoCompleteToEnd = 0x7f09007d;
  public static int autoCompleteToStart = 0x7f09007e;
  public static int automatic = 0x7f09007f;
  public static int axisRelative = 0x7f090080;
  public static int barrier = 0x7f090081;
  public static int baseline = 0x7f090082;
  public static int below = 0x7f090085;
  public static int bestChoice = 0x7f090086;
  public static int bevel = 0x7f090087;
  public static int blackMask = 0x7f090088;
  public static int blocking = 0x7f090089;
  public static int bottom = 0x7f09008b;
  public static int bottomLeftControls = 0x7f09008c;
  public static int bottomToTop = 0x7f09008d;
  public static int bottom_snack_bar_container_id = 0x7f09008e;
  public static int bounce = 0x7f09008f;
  public static int browser_actions_header_text = 0x7f090093;
  public static int browser_actions_menu_item_icon = 0x7f090094;
  public static int browser_actions_menu_item_text = 0x7f090095;
  public static int browser_actions_menu_items = 0x7f090096;
  public static int browser_actions_menu_view = 0x7f090097;
  /**
   * bt_left and bt_right sort before the btn-prefixed fields because '_' is less than 'n'. A
   * rename or search over button ids has to cover both prefixes.
   */
  public static int bt_left = 0x7f090098;
  public static int bt_right = 0x7f090099;
  /**
   * The btn-prefixed fields from btnDanmaku to btnSubmit run without gaps, from 0x7f09009a to
   * 0x7f0900a8, which is fifteen fields.
   */
  public static int btnDanmaku = 0x7f09009a;
  public static int btnFullscreen = 0x7f09009b;
  public static int btnGoLive = 0x7f09009c;
  public static int btnLiveEndedHost = 0x7f09009d;
  public static int btnLoginGuideLogin = 0x7f09009e;
  public static int btnMore = 0x7f09009f;
  public static int btnPause = 0x7f0900a0;
  public static int btnPipDismiss = 0x7f0900a1;
  public static int btnPipEnable = 0x7f0900a2;
  public static int btnQuality = 0x7f0900a3;
  public static int btnRefresh = 0x7f0900a4;
  public static int btnSend = 0x7f0900a5;
  public static int btnStartLive = 0x7f0900a6;
  public static int btnStopLive = 0x7f0900a7;
  public static int btnSubmit = 0x7f0900a8;
  /**
   * btn_today is 0x7f0900af, while btnSubmit above is 0x7f0900a8. The difference is seven, so the
   * six values from 0x7f0900a9 to 0x7f0900ae belong to no field here.
   */
  public static int btn_today = 0x7f0900af;
  public static int buttonPanel = 0x7f0900b0;
  public static int buttonText = 0x7f0900b1;
  public static int callMeasure = 0x7f0900b3;
  public static int cancel_button = 0x7f0900b4;
  public static int carryVelocity = 0x7f0900b5;
  /**
   * The five cell-prefixed fields are consecutive, from 0x7f0900b6 to 0x7f0900ba, and they are
   * ordered alphabetically.
   */
  public static int cellBackgroundPlay = 0x7f0900b6;
  public static int cellBarrage = 0x7f0900b7;
  public static int cellFeedback = 0x7f0900b8;
  public static int cellQuality = 0x7f0900b9;
  public static int cellRefresh = 0x7f0900ba;
  public static int center = 0x7f0900bb;
  public static int centerCrop = 0x7f0900bc;
  public static int centerInside = 0x7f0900bd;
  public static int chain = 0x7f0900c0;
  public static int chain2 = 0x7f0900c1;
  public static int checkbox = 0x7f0900c4;
  public static int checked = 0x7f0900c5;
  /**
   * The eight chip-prefixed fields are consecutive, from chipAnchor at 0x7f0900c6 to chipSound at
   * 0x7f0900cd. Their alphabetical order says nothing about where the matching views appear.
   */
  public static int chipAnchor = 0x7f0900c6;
  public static int chipBarrage = 0x7f0900c7;
  public static int chipBlur = 0x7f0900c8;
  public static int chipFeature = 0x7f0900c9;
  public static int chipKadun = 0x7f0900ca;
  public static int chipLoadFail = 0x7f0900cb;
  public static int chipOther = 0x7f0900cc;
  public static int chipSound = 0x7f0900cd;
  public static int chronometer = 0x7f0900ce;
  public static int circle_center = 0x7f0900cf;
  public static int clear_text = 0x7f0900d0;
  public static int clockwise = 0x7f0900d3;
  public static int closest = 0x7f0900d4;
  public static int coil_request_manager = 0x7f0900d5;
  public static int compose_view_saveable_id_tag = 0x7f0900d7;
  public static int compress = 0x7f0900d8;
  public static int confirm_button = 0x7f0900d9;
  public static int constraint = 0x7f0900da;
  public static int consume_window_insets_tag = 0x7f0900db;
  public static int container = 0x7f0900dc;
  public static int content = 0x7f0900df;
  public static int contentPanel = 0x7f0900e0;
  public static int contiguous = 0x7f0900e1;
  public static int continuousVelocity = 0x7f0900e2;
  public static int coordinator = 0x7f0900e3;
  public static int cos = 0x7f0900e4;
  public static int counterclockwise = 0x7f0900e5;
  public static int cradle = 0x7f0900e6;
  public static int currentState = 0x7f0900e7;
  public static int custom = 0x7f0900e8;
  public static int customPanel = 0x7f0900e9;
  public static int cut = 0x7f0900ea;
  public static int danmakuOverlay = 0x7f0900eb;
  public static int dark = 0x7f0900ec;
  public static int dataBinding = 0x7f0900ed;
  public static int dateTimePicker = 0x7f0900ee;
  public static int date_picker_actions = 0x7f0900ef;
  /**
   * db1, db2 and db3 take three consecutive values, 0x7f0900f0 to 0x7f0900f2. Their digit suffixes
   * happen to line up with their value order only because each suffix is a single digit.
   */
  public static int db1 = 0x7f0900f0;
  public static int db2 = 0x7f0900f1;
  public static int db3 = 0x7f0900f2;
  public static int decelerate = 0x7f0900f3;
  public static int decelerateAndComplete = 0x7f0900f4;
  public static int decor_content_parent = 0x7f0900f5;
  public static int default_activity_button = 0x7f0900f6;
  public static int deltaRelative = 0x7f0900f7;
  public static int descending = 0x7f0900f9;
  public static int design_bottom_sheet = 0x7f0900fa;
  public static int design_menu_item_action_area = 0x7f0900fb;
  public static int design_menu_item_action_area_stub = 0x7f0900fc;
  public static int design_menu_item_text = 0x7f0900fd;
  public static int design_navigation_view = 0x7f0900fe;
  public static int dialog_button = 0x7f0900ff;
  public static int dialog_cancel = 0x7f090100;
  public static int dialog_select_border = 0x7f090101;
  public static int dialog_submit = 0x7f090102;
  public static int disable = 0x7f090105;
  public static int disabled = 0x7f09010a;
  public static int disjoint = 0x7f09010b;
  public static int divider_bottom = 0x7f09010c;
  public static int divider_top = 0x7f09010d;
  public static int dragAnticlockwise = 0x7f09010e;
  public static int dragClockwise = 0x7f09010f;
  public static int dragDown = 0x7f090110;
  public static int dragEnd = 0x7f090111;
  public static int dragLeft = 0x7f090112;
  public static int dragRight = 0x7f090113;
  public static int dragStart = 0x7f090114;
  public static int dragUp = 0x7f090115;
  public static int dropdown_menu = 0x7f090116;
  public static int easeIn = 0x7f090117;
  public static int easeInOut = 0x7f090118;
  public static int easeOut = 0x7f090119;
  public static int east = 0x7f09011a;
  public static int edge = 0x7f09011b;
  public static int editTextNumber = 0x7f09011c;
  public static int edit_query = 0x7f09011d;
  public static int edit_text_id = 0x7f09011e;
  public static int elastic = 0x7f09011f;
  public static int embed = 0x7f090120;
  public static int enabled = 0x7f090122;
  public static int end = 0x7f090123;
  public static int endToStart = 0x7f090124;
  /**
   * endToStart is 0x7f090124 and error_msg is 0x7f090127, so 0x7f090125 and 0x7f090126 have no
   * field.
   */
  public static int error_msg = 0x7f090127;
  /**
   * The et-prefixed camelCase names come before et_content and et_text, because capital letters
   * sort before the underscore. The two spellings are separate ids.
   */
  public static int etFeedback = 0x7f090129;
  public static int etInput = 0x7f09012a;
  public static int et_content = 0x7f09012b;
  public static int et_text = 0x7f09012c;
  public static int expand_activities_button = 0x7f09012e;
  public static int expanded_menu = 0x7f09012f;
  public static int fade = 0x7f090130;
  public static int fill = 0x7f090131;
  public static int filled = 0x7f090134;
  public static int fitCenter = 0x7f09013a;
  public static int fitEnd = 0x7f09013b;
  public static int fitStart = 0x7f09013c;
  public static int fitXY = 0x7f09013e;
  public static int fixed = 0x7f09013f;
  public static int flip = 0x7f090140;
  public static int floating = 0x7f090141;
  public static int forever = 0x7f090142;
  public static int fragment_container = 0x7f090143;
  public static int fragment_container_view_tag = 0x7f090144;
  public static int frost = 0x7f090145;
  public static int fullscreen_header = 0x7f090147;
  public static int ghost_view = 0x7f090148;
  public static int ghost_view_holder = 0x7f090149;
  public static int glide_custom_view_target_tag = 0x7f09014a;
  public static int gone = 0x7f09014c;
  public static int group_divider = 0x7f09014f;
  public static int hardware = 0x7f090152;
  public static int headerBar = 0x7f090153;
  public static int header_title = 0x7f090154;
  public static int hide_ime_id = 0x7f090156;
  public static int hide_in_inspector_tag = 0x7f090157;
  public static int highLight = 0x7f090159;
  public static int home = 0x7f09015a;
  public static int honorRequest = 0x7f09015c;
  public static int horizontal = 0x7f09015d;
  public static int horizontal_only = 0x7f09015f;
  public static int hostCluster = 0x7f090160;
  public static int icon = 0x7f090161;
  public static int icon_group = 0x7f090163;
  public static int icon_only = 0x7f090164;
  public static int ignore = 0x7f090166;
  public static int ignoreRequest = 0x7f090167;
  public static int image = 0x7f090168;
  public static int immediateStop = 0x7f09016c;
  public static int included = 0x7f09016d;
  public static int indeterminate = 0x7f09016e;
  public static int info = 0x7f09016f;
  public static int inputRow = 0x7f090170;
  public static int inspection_slot_table_set = 0x7f090171;
  public static int invisible = 0x7f090172;
  public static int inward = 0x7f090173;
  public static int italic = 0x7f090175;
  public static int item_touch_helper_previous_elevation = 0x7f090176;
  /**
   * The iv-prefixed camelCase fields run from 0x7f090177 to 0x7f090185 without gaps. The iv_
   * fields that follow do have gaps: iv_account_notice is 0x7f090186 and iv_cancel is 0x7f090189.
   */
  public static int ivAnchorAwayBg = 0x7f090177;
  public static int ivAnchorAwayIcon = 0x7f090178;
  public static int ivAudienceAvatar = 0x7f090179;
  public static int ivBarrageAvatar = 0x7f09017a;
  public static int ivBarrageCellIcon = 0x7f09017b;
  public static int ivCheckOriginal = 0x7f09017c;
  /**
   * ivClose here and iv_close further down are two different fields, 0x7f09017d and 0x7f09018a. A
   * lookup with one will not find a view registered under the other.
   */
  public static int ivClose = 0x7f09017d;
  public static int ivHostAvatar = 0x7f09017e;
  public static int ivHostSheetAvatar = 0x7f09017f;
  public static int ivLiveEndedIcon = 0x7f090180;
  public static int ivLock = 0x7f090181;
  public static int ivLoginGuide = 0x7f090182;
  public static int ivShare = 0x7f090183;
  public static int ivToastIcon = 0x7f090184;
  public static int ivToolbarBack = 0x7f090185;
  public static int iv_account_notice = 0x7f090186;
  public static int iv_cancel = 0x7f090189;
  public static int iv_close = 0x7f09018a;
  public static int iv_dismiss = 0x7f09018b;
  public static int iv_empty = 0x7f09018c;
  public static int iv_load = 0x7f09018f;
  public static int iv_search = 0x7f090190;
  public static int iv_select = 0x7f090191;
  public static int jumpToEnd = 0x7f090192;
  public static int jumpToStart = 0x7f090193;
  public static int labeled = 0x7f090194;
  public static int largeCross = 0x7f090195;
  public static int layout = 0x7f090197;
  public static int left = 0x7f090198;
  public static int leftToRight = 0x7f090199;
  public static int legacy = 0x7f09019a;
  public static int light = 0x7f09019b;
  /**
   * There is no field named line2. line3 takes the very next value after line1, 0x7f09019d, so no
   * value between them is held for that name.
   */
  public static int line1 = 0x7f09019c;
  public static int line3 = 0x7f09019d;
  public static int linear = 0x7f09019e;
  public static int linear_bg = 0x7f09019f;
  public static int linear_now = 0x7f0901a0;
  public static int listMode = 0x7f0901a1;
  public static int list_item = 0x7f0901a2;
  public static int liveEnded = 0x7f0901a3;
  public static int liveEndedContent = 0x7f0901a4;
  public static int ll_bottom = 0x7f0901a5;
  public static int ll_header = 0x7f0901a6;
  public static int ll_text = 0x7f0901aa;
  /**
   * The four load_more fields are consecutive, from 0x7f0901ab to 0x7f0901ae, in alphabetical and
   * not logical order: complete, end, fail, loading.
   */
  public static int load_more_load_complete_view = 0x7f0901ab;
  public static int load_more_load_end_view = 0x7f0901ac;
  public static int load_more_load_fail_view = 0x7f0901ad;
  public static int load_more_loading_view = 0x7f0901ae;
  public static int loading = 0x7f0901af;
  public static int loading_progress = 0x7f0901b0;
  public static int loading_text = 0x7f0901b1;
  public static int locale = 0x7f0901b2;
  public static int lottie = 0x7f0901b3;
  public static int lottie_layer_name = 0x7f0901b4;
  public static int ltr = 0x7f0901b5;
  public static int m3_side_sheet = 0x7f0901b6;
  public static int marquee = 0x7f0901b7;
  public static int masked = 0x7f0901b8;
  public static int match_constraint = 0x7f0901b9;
  public static int match_parent = 0x7f0901ba;
  /**
   * The material_ fields form one consecutive block, from 0x7f0901bb to 0x7f0901ce, which is
   * twenty fields. Each one is still a separate id with no numeric link to the others beyond this
   * ordering.
   */
  public static int material_clock_display = 0x7f0901bb;
  public static int material_clock_display_and_toggle = 0x7f0901bc;
  public static int material_clock_face = 0x7f0901bd;
  public static int material_clock_hand = 0x7f0901be;
  public static int material_clock_level = 0x7f0901bf;
  public static int material_clock_period_am_button = 0x7f0901c0;
  public static int material_clock_period_pm_button = 0x7f0901c1;
  public static int material_clock_period_toggle = 0x7f0901c2;
  public static int material_hour_text_input = 0x7f0901c3;
  public static int material_hour_tv = 0x7f0901c4;
  public static int material_label = 0x7f0901c5;
  public static int material_minute_text_input = 0x7f0901c6;
  public static int material_minute_tv = 0x7f0901c7;
  public static int material_textinput_timepicker = 0x7f0901c8;
  public static int material_timepicker_cancel_button = 0x7f0901c9;
  public static int material_timepicker_container = 0x7f0901ca;
  public static int material_timepicker_mode_button = 0x7f0901cb;
  public static int material_timepicker_ok_button = 0x7f0901cc;
  public static int material_timepicker_view = 0x7f0901cd;
  public static int material_value_index = 0x7f0901ce;
  public static int matrix = 0x7f0901cf;
  public static int menu_search = 0x7f0901d2;
  public static int message = 0x7f0901d3;
  public static int middle = 0x7f0901d4;
  public static int mini = 0x7f0901d5;
  public static int month_grid = 0x7f0901d6;
  public static int month_navigation_bar = 0x7f0901d7;
  public static int month_navigation_fragment_toggle = 0x7f0901d8;
  public static int month_navigation_next = 0x7f0901d9;
  public static int month_navigation_previous = 0x7f0901da;
  public static int month_title = 0x7f0901db;
  public static int motion_base = 0x7f0901dc;
  /**
   * The mtrl_ fields run consecutively, from 0x7f0901dd to 0x7f0901f3, directly after motion_base.
   * This is twenty-three values with no gaps.
   */
  public static int mtrl_anchor_parent = 0x7f0901dd;
  public static int mtrl_calendar_day_selector_frame = 0x7f0901de;
  public static int mtrl_calendar_days_of_week = 0x7f0901df;
  public static int mtrl_calendar_frame = 0x7f0901e0;
  public static int mtrl_calendar_main_pane = 0x7f0901e1;
  public static int mtrl_calendar_months = 0x7f0901e2;
  public static int mtrl_calendar_selection_frame = 0x7f0901e3;
  public static int mtrl_calendar_text_input_frame = 0x7f0901e4;
  public static int mtrl_calendar_year_selector_frame = 0x7f0901e5;
  public static int mtrl_card_checked_layer_id = 0x7f0901e6;
  public static int mtrl_child_content_container = 0x7f0901e7;
  public static int mtrl_internal_children_alpha_tag = 0x7f0901e8;
  public static int mtrl_motion_snapshot_view = 0x7f0901e9;
  public static int mtrl_picker_fullscreen = 0x7f0901ea;
  public static int mtrl_picker_header = 0x7f0901eb;
  public static int mtrl_picker_header_selection_text = 0x7f0901ec;
  public static int mtrl_picker_header_title_and_selection = 0x7f0901ed;
  public static int mtrl_picker_header_toggle = 0x7f0901ee;
  public static int mtrl_picker_text_input_date = 0x7f0901ef;
  public static int mtrl_picker_text_input_range_end = 0x7f0901f0;
  public static int mtrl_picker_text_input_range_start = 0x7f0901f1;
  public static int mtrl_picker_title_text = 0x7f0901f2;
  public static int mtrl_view_tag_bottom_padding = 0x7f0901f3;
  public static int multiply = 0x7f0901f4;
  /**
   * The navigation_bar_item fields are consecutive, from 0x7f0901f6 to 0x7f0901fb. The value
   * 0x7f0901f5, between multiply and this block, has no field.
   */
  public static int navigation_bar_item_active_indicator_view = 0x7f0901f6;
  public static int navigation_bar_item_icon_container = 0x7f0901f7;
  public static int navigation_bar_item_icon_view = 0x7f0901f8;
  public static int navigation_bar_item_labels_group = 0x7f0901f9;
  public static int navigation_bar_item_large_label_view = 0x7f0901fa;
  public static int navigation_bar_item_small_label_view = 0x7f0901fb;
  public static int navigation_header_container = 0x7f0901fc;
  public static int never = 0x7f0901fe;
  public static int neverCompleteToEnd = 0x7f0901ff;
  public static int neverCompleteToStart = 0x7f090200;
  public static int noState = 0x7f090202;
  public static int none = 0x7f090203;
  public static int normal = 0x7f090204;
  public static int north = 0x7f090205;
  public static int notification_background = 0x7f090206;
  public static int notification_main_column = 0x7f090207;
  public static int notification_main_column_container = 0x7f090208;
  /**
   * The name is spelled with two underscores and is used exactly as written. Because '_' sorts
   * before 'd', np__decrement and np__increment come before np_datetime_day.
   */
  public static int np__decrement = 0x7f090209;
  public static int np__increment = 0x7f09020a;
  /**
   * The six np_datetime fields are in alphabetical order: day, hour, minute, month, second, year.
   * Comparing their values therefore says nothing about the size of the time unit. For example,
   * minute (0x7f09020d) is below month (0x7f09020e) but above hour (0x7f09020c).
   */
  public static int np_datetime_day = 0x7f09020b;
  public static int np_datetime_hour = 0x7f09020c;
  public static int np_datetime_minute = 0x7f09020d;
  public static int np_datetime_month = 0x7f09020e;
  public static int np_datetime_second = 0x7f09020f;
  public static int np_datetime_year = 0x7f090210;
  public static int np_week = 0x7f090211;
  public static int off = 0x7f090212;
  public static int on = 0x7f090213;
  public static int onAttachStateChangeListener = 0x7f090214;
  public static int onDateChanged = 0x7f090215;
  /**
   * The open_search fields are consecutive, from 0x7f090217 to 0x7f090224. 0x7f090216, between
   * onDateChanged and this block, has no field.
   */
  public static int open_search_bar_text_view = 0x7f090217;
  public static int open_search_view_background = 0x7f090218;
  public static int open_search_view_clear_button = 0x7f090219;
  public static int open_search_view_content_container = 0x7f09021a;
  public static int open_search_view_divider = 0x7f09021b;
  public static int open_search_view_dummy_toolbar = 0x7f09021c;
  public static int open_search_view_edit_text = 0x7f09021d;
  public static int open_search_view_header_container = 0x7f09021e;
  public static int open_search_view_root = 0x7f09021f;
  public static int open_search_view_scrim = 0x7f090220;
  public static int open_search_view_search_prefix = 0x7f090221;
  public static int open_search_view_status_bar_spacer = 0x7f090222;
  public static int open_search_view_toolbar = 0x7f090223;
  public static int open_search_view_toolbar_container = 0x7f090224;
  public static int outline = 0x7f090225;
  public static int outward = 0x7f090226;
  public static int overshoot = 0x7f090227;
  public static int packed = 0x7f090228;
  public static int parallax = 0x7f090229;
  public static int parent = 0x7f09022a;
  public static int parentPanel = 0x7f09022b;
  public static int parentRelative = 0x7f09022c;
  public static int parent_matrix = 0x7f09022d;
  public static int password_toggle = 0x7f09022e;
  public static int path = 0x7f09022f;
  public static int pathRelative = 0x7f090230;
  public static int percent = 0x7f090232;
  public static int pin = 0x7f090236;
  public static int playView = 0x7f090237;
  public static int position = 0x7f090239;
  public static int postLayout = 0x7f09023b;
  public static int pressed = 0x7f09023f;
  /**
   * progressBar (0x7f090240), progress_bar (0x7f090241), progress_circular and progress_horizontal
   * are four separate ids. Code must use the exact name the target view was given.
   */
  public static int progressBar = 0x7f090240;
  public static int progress_bar = 0x7f090241;
  public static int progress_circular = 0x7f090242;
  public static int progress_horizontal = 0x7f090243;
  public static int pullToRefresh = 0x7f090244;
  public static int pushView = 0x7f090246;
  public static int radio = 0x7f090247;
  public static int rect = 0x7f090249;
  public static int rectangles = 0x7f09024a;
  /**
   * recyclerView (0x7f09024b) and recycler_view (0x7f09024c) differ only in spelling, yet they are
   * different values. Mixing them up compiles without complaint.
   */
  public static int recyclerView = 0x7f09024b;
  public static int recycler_view = 0x7f09024c;
  public static int report_drawn = 0x7f09024d;
  public static int restart = 0x7f09024e;
  public static int retry_button = 0x7f09024f;
  public static int reverse = 0x7f090250;
  public static int reverseSawtooth = 0x7f090251;
  public static int right = 0x7f090252;
  public static int rightCluster = 0x7f090253;
  public static int rightToLeft = 0x7f090254;
  public static int right_icon = 0x7f090255;
  public static int right_side = 0x7f090256;
  public static int rl_refresh = 0x7f090257;
  public static int rounded = 0x7f090258;
  public static int rowOriginal = 0x7f090259;
  public static int row_index_key = 0x7f09025a;
  public static int rtl = 0x7f09025b;
  /**
   * The rv-prefixed fields run consecutively, from 0x7f09025c to 0x7f09025e. rv_list sorts last
   * because '_' comes after the capital letters used in the other two names.
   */
  public static int rvAudienceList = 0x7f09025c;
  public static int rvBarrage = 0x7f09025d;
  public static int rv_list = 0x7f09025e;
  public static int save_non_transition_alpha = 0x7f09025f;
  public static int save_overlay_view = 0x7f090260;
  public static int sawtooth = 0x7f090261;
  public static int scale = 0x7f090262;
  public static int screen = 0x7f090263;
  public static int scrimBottom = 0x7f090264;
  public static int scrimTop = 0x7f090265;
  public static int scrollIndicatorDown = 0x7f090267;
  public static int scrollIndicatorUp = 0x7f090268;
  public static int scrollView = 0x7f090269;
  public static int scrollable = 0x7f09026a;
  public static int search_badge = 0x7f09026b;
  public static int search_bar = 0x7f09026c;
  public static int search_button = 0x7f09026d;
  public static int search_close_btn = 0x7f09026e;
  public static int search_edit_frame = 0x7f09026f;
  public static int search_go_btn = 0x7f090270;
  public static int search_mag_icon = 0x7f090271;
  public static int search_plate = 0x7f090272;
  public static int search_src_text = 0x7f090273;
  public static int search_voice_btn = 0x7f090274;
  public static int select_dialog_listview = 0x7f090277;
  public static int selected = 0x7f090278;
  public static int selectedTextAlignCenter = 0x7f090279;
  public static int selectedTextAlignLeft = 0x7f09027a;
  public static int selectedTextAlignRight = 0x7f09027b;
  public static int selection_type = 0x7f09027c;
  /**
   * selection_type is 0x7f09027c and sharedValueSet is 0x7f090289. The difference is thirteen, so
   * the twelve values from 0x7f09027d to 0x7f090288 belong to no field here.
   */
  public static int sharedValueSet = 0x7f090289;
  public static int sharedValueUnset = 0x7f09028a;
  public static int shortcut = 0x7f09028b;
  public static int side_lines = 0x7f09028f;
  public static int sin = 0x7f090290;
  public static int skipped = 0x7f090292;
  public static int slide = 0x7f090293;
  public static int smallCross = 0x7f090294;
  public static int snackbar_action = 0x7f090295;
  public static int snackbar_text = 0x7f090296;
  public static int software = 0x7f090299;
  public static int south = 0x7f09029a;
  public static int spacer = 0x7f09029b;
  public static int special_effects_controller_view_tag = 0x7f09029c;
  public static int spline = 0x7f09029e;
  public static int split_action_bar = 0x7f09029f;
  public static int spread = 0x7f0902a0;
  public static int spread_inside = 0x7f0902a1;
  public static int spring = 0x7f0902a2;
  public static int square = 0x7f0902a3;
  public static int src_atop = 0x7f0902a4;
  public static int src_in = 0x7f0902a5;
  public static int src_over = 0x7f0902a6;
  /**
   * The five srl_classics fields are consecutive, from 0x7f0902a7 to 0x7f0902ab. srl_tag follows
   * at 0x7f0902ac.
   */
  public static int srl_classics_arrow = 0x7f0902a7;
  public static int srl_classics_center = 0x7f0902a8;
  public static int srl_classics_progress = 0x7f0902a9;
  public static int srl_classics_title = 0x7f0902aa;
  public static int srl_classics_update = 0x7f0902ab;
  public static int srl_tag = 0x7f0902ac;
  public static int standard = 0x7f0902ad;
  public static int start = 0x7f0902ae;
  public static int startHorizontal = 0x7f0902af;
  public static int startToEnd = 0x7f0902b0;
  public static int startVertical = 0x7f0902b1;
  public static int staticLayout = 0x7f0902b2;
  public static int staticPostLayout = 0x7f0902b3;
  public static int stop = 0x7f0902b4;
  public static int stretch = 0x7f0902b5;
  public static int submenuarrow = 0x7f0902b6;
  public static int submit_area = 0x7f0902b7;
  public static int switchBackgroundPlay = 0x7f0902b9;
  public static int switchBackgroundPlayKnob = 0x7f0902ba;
  public static int tabMode = 0x7f0902bc;
  /**
   * The tag_ fields form thirteen consecutive values, from 0x7f0902bd to 0x7f0902c9. 0x7f0902bc
   * belongs to tabMode, just before them.
   */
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
  public static int textAlignCenter = 0x7f0902cd;
  public static int textAlignLeft = 0x7f0902ce;
  public static int textAlignRight = 0x7f0902cf;
  public static int textSpacerNoButtons = 0x7f0902d1;
  public static int textSpacerNoTitle = 0x7f0902d2;
  public static int textWatcher = 0x7f0902d5;
  public static int text_input_end_icon = 0x7f0902d6;
  public static int text_input_error_icon = 0x7f0902d7;
  public static int text_input_start_icon = 0x7f0902d8;
  public static int textinput_counter = 0x7f0902d9;
  public static int textinput_error = 0x7f0902da;
  public static int textinput_helper_text = 0x7f0902db;
  public static int textinput_placeholder = 0x7f0902dc;
  public static int textinput_prefix_text = 0x7f0902dd;
  public static int textinput_suffix_text = 0x7f0902de;
  public static int time = 0x7f0902df;
  public static int title = 0x7f0902e2;
  public static int titleDividerNoCustom = 0x7f0902e3;
  public static int title_template = 0x7f0902e4;
  public static int toolbar = 0x7f0902e6;
  public static int top = 0x7f0902e7;
  public static int topPanel = 0x7f0902e8;
  public static int topToBottom = 0x7f0902e9;
  public static int top_snack_bar_container_id = 0x7f0902ea;
  public static int touch_outside = 0x7f0902eb;
  public static int transition_current_scene = 0x7f0902ef;
  public static int transition_layout_save = 0x7f0902f1;
  public static int transition_position = 0x7f0902f3;
  public static int transition_scene_layoutid_cache = 0x7f0902f4;
  public static int transition_transform = 0x7f0902f5;
  public static int triangle = 0x7f0902f6;
  public static int triggerDelayKey = 0x7f0902f7;
  public static int triggerLastTimeKey = 0x7f0902f8;
  /**
   * The tv-prefixed camelCase fields run without gaps from 0x7f0902fb to 0x7f090319. 0x319 minus
   * 0x2fb is 0x1e, which is thirty, so these are thirty-one fields. 0x7f0902f9 and 0x7f0902fa,
   * just before them, have no field.
   */
  public static int tvAnchorAwaySubtitle = 0x7f0902fb;
  public static int tvAnchorAwayTitle = 0x7f0902fc;
  public static int tvAudienceBadge = 0x7f0902fd;
  public static int tvAudienceEmpty = 0x7f0902fe;
  public static int tvAudienceName = 0x7f0902ff;
  public static int tvAudienceTitle = 0x7f090300;
  public static int tvBackgroundPlayCell = 0x7f090301;
  public static int tvBarrageBadge = 0x7f090302;
  public static int tvBarrageMessage = 0x7f090303;
  public static int tvBarrageName = 0x7f090304;
  public static int tvCounter = 0x7f090305;
  public static int tvHistoryDivider = 0x7f090306;
  public static int tvHostName = 0x7f090307;
  public static int tvHostSheetDesc = 0x7f090308;
  public static int tvHostSheetName = 0x7f090309;
  public static int tvInputCount = 0x7f09030a;
  public static int tvLiveEndedHost = 0x7f09030b;
  public static int tvLiveEndedTapClose = 0x7f09030c;
  public static int tvLiveEndedTitle = 0x7f09030d;
  public static int tvLiveErrorMsg = 0x7f09030e;
  public static int tvLiveName = 0x7f09030f;
  public static int tvLoginGuideBody = 0x7f090310;
  public static int tvLoginGuideTitle = 0x7f090311;
  public static int tvNetToastMsg = 0x7f090312;
  public static int tvPipBody = 0x7f090313;
  public static int tvPipTitle = 0x7f090314;
  public static int tvSystemNoticeBody = 0x7f090315;
  public static int tvSystemNoticeTitle = 0x7f090316;
  public static int tvTitle = 0x7f090317;
  public static int tvToolbarTitle = 0x7f090318;
  public static int tvViewerCount = 0x7f090319;
  /**
   * The tv_ fields are not contiguous. tv_button is 0x7f09031b, tv_choose_date is 0x7f09031e and
   * tv_content is 0x7f09031f, tv_go_back then jumps to 0x7f090323, and tv_left_btn to 0x7f090325.
   */
  public static int tv_app_name = 0x7f09031a;
  public static int tv_button = 0x7f09031b;
  public static int tv_choose_date = 0x7f09031e;
  public static int tv_content = 0x7f09031f;
  public static int tv_go_back = 0x7f090323;
  public static int tv_left_btn = 0x7f090325;
  public static int tv_margin_ratio = 0x7f090326;
  public static int tv_premier = 0x7f090327;
  public static int tv_prompt = 0x7f090328;
  public static int tv_right_btn = 0x7f090329;
  /**
   * title (0x7f0902e2), tvTitle (0x7f090317) and tv_title (0x7f09032a) are three distinct ids. A
   * view found under one name is not found under either of the others.
   */
  public static int tv_title = 0x7f09032a;
  public static int tv_welcome = 0x7f09032b;
  public static int unchecked = 0x7f09032c;
  public static int underline = 0x7f09032d;
  public static int uniform = 0x7f09032e;
  public static int unlabeled = 0x7f09032f;
  public static int up = 0x7f090330;
  /**
   * The four utv fields are consecutive, from 0x7f090332 to 0x7f090335, in alphabetical order:
   * Bottom, Left, Right, Top. 0x7f090331 has no field.
   */
  public static int utvBottomIconView = 0x7f090332;
  public static int utvLeftIconView = 0x7f090333;
  public static int utvRightIconView = 0x7f090334;
  public static int utvTopIconView = 0x7f090335;
  public static int vGrabber = 0x7f090336;
  public static int vertical = 0x7f090337;
  public static int vertical_only = 0x7f090339;
  public static int view_offset_helper = 0x7f09033a;
  public static int view_transition = 0x7f09033b;
  /**
   * view_transition is 0x7f09033b and view_tree_lifecycle_owner is 0x7f09033d, so 0x7f09033c has
   * no field. The four view_tree fields then run consecutively to 0x7f090340.
   */
  public static int view_tree_lifecycle_owner = 0x7f09033d;
  public static int view_tree_on_back_pressed_dispatcher_owner = 0x7f09033e;
  public static int view_tree_saved_state_registry_owner = 0x7f09033f;
  public static int view_tree_view_model_store_owner = 0x7f090340;
  public static int visible = 0x7f090341;
  public static int visible_removing_fragment_view_tag = 0x7f090342;
  public static int webView = 0x7f090343;
  public static int west = 0x7f090344;
  public static int wide = 0x7f090345;
  /**
   * wide is 0x7f090345 and with_icon is 0x7f090347, so 0x7f090346 belongs to no field here.
   */
  public static int with_icon = 0x7f090347;
  public static int withinBounds = 0x7f090348;
  public static int wrap = 0x7f090349;
  public static int wrap_content = 0x7f09034a;
  public static int wrap_content_constrained = 0x7f09034b;
  public static int wrapped_composition_tag = 0x7f09034c;
  /**
   * x_left and x_right are the last two fields. x_right, at 0x7f09034e, is the highest value in
   * the class.
   */
  public static int x_left = 0x7f09034d;
  public static int x_right = 0x7f09034e;

  /**
   * The constructor is private and empty, so no code outside the class can create an instance.
   * Together with the final class, this means the fields are only ever reached through the class
   * name.
   */
  private R$id() {}
}
