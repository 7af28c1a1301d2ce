/*
 * Holds a flat table of named int identifiers that other code reads by field name, with no
 * behavior of its own. The names run in character-code order: names starting with an uppercase
 * letter come first, then lowercase ones. The values rise by one along that order, from 2131296256
 * for ALT up to 2131297291 for the last field. That makes 1036 distinct values, so no two names in
 * this class share an identifier.
 */
package com.selsaren.app.client;

/**
 * The class is final and its only constructor is private, so it cannot be subclassed or
 * instantiated. All access goes through the static fields.
 */
public final class R$id {
  /**
   * Nothing in this class calls the constructor, so no instance ever exists. It only blocks `new`
   * from outside.
   */
  private R$id() {
  }

  /**
   * Sets the base of the sequence, and later fields count up from here. These fields are static
   * but not final, so they are not compile-time constants. Java therefore reads the current value
   * at run time instead of copying it into the code that uses it. They also cannot be used as
   * `case` labels in a `switch`, so code that branches on them needs if/else comparisons.
   */
  public static int ALT = 2131296256;

  /**
   * Comes right after BOTTOM_START would in a plain alphabet only by accident. Here it is simply
   * ALT plus one, because "BOTTOM_END" sorts just after "ALT": 2131296256 + 1 = 2131296257.
   */
  public static int BOTTOM_END = 2131296257;

  public static int BOTTOM_START = 2131296258;

  /**
   * Sorts after BOTTOM_START even though "Ba" reads before "BO" in a dictionary. In character
   * codes, uppercase 'O' (79) comes before lowercase 'a' (97), so this name takes 2131296259.
   */
  public static int BaseQuickAdapter_databinding_support = 2131296259;

  public static int BaseQuickAdapter_dragging_support = 2131296260;

  public static int BaseQuickAdapter_swiping_support = 2131296261;

  public static int BaseQuickAdapter_viewholder_support = 2131296262;

  /**
   * Sits between the "BaseQuickAdapter" names and ChasingDots. In "CTRL" versus "ChasingDots",
   * uppercase 'T' (84) sorts before lowercase 'h' (104), so CTRL gets 2131296263 and ChasingDots
   * gets 2131296264.
   */
  public static int CTRL = 2131296263;

  public static int ChasingDots = 2131296264;

  public static int Circle = 2131296265;

  public static int CubeGrid = 2131296266;

  public static int DoubleBounce = 2131296267;

  public static int FUNCTION = 2131296268;

  public static int FadingCircle = 2131296269;

  public static int FixedBehind = 2131296270;

  public static int FixedFront = 2131296271;

  public static int FoldingCube = 2131296272;

  public static int META = 2131296273;

  public static int MatchLayout = 2131296274;

  public static int MultiplePulse = 2131296275;

  public static int MultiplePulseRing = 2131296276;

  public static int NO_DEBUG = 2131296277;

  public static int Pulse = 2131296278;

  public static int PulseRing = 2131296279;

  public static int RotatingCircle = 2131296280;

  public static int RotatingPlane = 2131296281;

  public static int SHIFT = 2131296282;

  public static int SHOW_ALL = 2131296283;

  public static int SHOW_PATH = 2131296284;

  public static int SHOW_PROGRESS = 2131296285;

  public static int SYM = 2131296286;

  /**
   * This field and the lowercase scale further down are separate fields, because Java names are
   * case-sensitive. Scale holds 2131296287 and scale holds 2131296866, so using the wrong spelling
   * points at a different identifier.
   */
  public static int Scale = 2131296287;

  public static int TOP_END = 2131296288;

  public static int TOP_START = 2131296289;

  public static int ThreeBounce = 2131296290;

  public static int Translate = 2131296291;

  public static int WanderingCubes = 2131296292;

  public static int Wave = 2131296293;

  /**
   * Is the first name that starts with a lowercase letter. Every uppercase-initial name, ending
   * with Wave at 2131296293, comes before it, so it takes the next value, 2131296294.
   */
  public static int above = 2131296294;

  public static int accelerate = 2131296295;

  public static int accessibility_action_clickable_span = 2131296296;

  public static int accessibility_custom_action_0 = 2131296297;

  /**
   * Numbered suffixes are sorted as text, not as numbers. After _1 at 2131296298 comes _10 at
   * 2131296299, then _11 through _19, and only then _2.
   */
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

  /**
   * Lands ten places after _1 because the ten entries _10 to _19 sort in between: 2131296298 + 11
   * = 2131296309. Code that builds the identifier for action n by adding n to the value of _0
   * would get the wrong field.
   */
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

  /**
   * Follows _31 for the same text-sorting reason. The two-character suffixes starting with "3"
   * sort before "4", so _4 has 2131296323 rather than sitting right after _3 at 2131296320.
   */
  public static int accessibility_custom_action_4 = 2131296323;

  public static int accessibility_custom_action_5 = 2131296324;

  public static int accessibility_custom_action_6 = 2131296325;

  public static int accessibility_custom_action_7 = 2131296326;

  public static int accessibility_custom_action_8 = 2131296327;

  public static int accessibility_custom_action_9 = 2131296328;

  /**
   * The three camel-case "action" names sort before the underscore names. Uppercase 'D' (68) and
   * 'U' (85) come before '_' (95), so actionDown, actionDownUp and actionUp take 2131296329 to
   * 2131296331, ahead of action_bar.
   */
  public static int actionDown = 2131296329;

  public static int actionDownUp = 2131296330;

  public static int actionUp = 2131296331;

  /**
   * Is the first of the underscore-joined "action" names and comes after actionUp at 2131296331.
   * The underscore (95) sorts after every uppercase letter but before every lowercase letter.
   */
  public static int action_bar = 2131296332;

  public static int action_bar_activity_content = 2131296333;

  public static int action_bar_container = 2131296334;

  public static int action_bar_root = 2131296335;

  public static int action_bar_spinner = 2131296336;

  public static int action_bar_subtitle = 2131296337;

  public static int action_bar_title = 2131296338;

  public static int action_close = 2131296339;

  public static int action_container = 2131296340;

  public static int action_context_bar = 2131296341;

  public static int action_divider = 2131296342;

  public static int action_go_back = 2131296343;

  public static int action_go_forward = 2131296344;

  public static int action_image = 2131296345;

  public static int action_menu_divider = 2131296346;

  public static int action_menu_presenter = 2131296347;

  public static int action_mode_bar = 2131296348;

  public static int action_mode_bar_stub = 2131296349;

  public static int action_mode_close_button = 2131296350;

  public static int action_reload = 2131296351;

  public static int action_share = 2131296352;

  public static int action_text = 2131296353;

  public static int actions = 2131296354;

  public static int activity_chooser_view_content = 2131296355;

  public static int add = 2131296356;

  public static int adjacent = 2131296357;

  public static int adjust_height = 2131296358;

  public static int adjust_width = 2131296359;

  public static int alertTitle = 2131296360;

  public static int aligned = 2131296361;

  public static int all = 2131296362;

  public static int allStates = 2131296363;

  public static int always = 2131296364;

  public static int alwaysAllow = 2131296365;

  public static int alwaysDisallow = 2131296366;

  public static int anchorAway = 2131296367;

  public static int anchorAwayContent = 2131296368;

  public static int androidx_compose_ui_view_composition_context = 2131296369;

  public static int androidx_window_activity_scope = 2131296370;

  public static int animateToEnd = 2131296371;

  public static int animateToStart = 2131296372;

  public static int antiClockwise = 2131296373;

  public static int anticipate = 2131296374;

  public static int arc = 2131296375;

  public static int asConfigured = 2131296376;

  public static int ascending = 2131296377;

  public static int async = 2131296378;

  public static int auto = 2131296379;

  public static int autoComplete = 2131296380;

  public static int autoCompleteToEnd = 2131296381;

  public static int autoCompleteToStart = 2131296382;

  public static int automatic = 2131296383;

  public static int axisRelative = 2131296384;

  public static int barrier = 2131296385;

  public static int baseline = 2131296386;

  public static int beginOnFirstDraw = 2131296387;

  public static int beginning = 2131296388;

  public static int below = 2131296389;

  public static int bestChoice = 2131296390;

  public static int bevel = 2131296391;

  public static int blackMask = 2131296392;

  public static int blocking = 2131296393;

  public static int bold = 2131296394;

  public static int bottom = 2131296395;

  public static int bottomLeftControls = 2131296396;

  public static int bottomToTop = 2131296397;

  public static int bottom_snack_bar_container_id = 2131296398;

  public static int bounce = 2131296399;

  public static int bounceBoth = 2131296400;

  public static int bounceEnd = 2131296401;

  public static int bounceStart = 2131296402;

  public static int browser_actions_header_text = 2131296403;

  public static int browser_actions_menu_item_icon = 2131296404;

  public static int browser_actions_menu_item_text = 2131296405;

  public static int browser_actions_menu_items = 2131296406;

  public static int browser_actions_menu_view = 2131296407;

  /**
   * Comes before btnDanmaku because '_' (95) sorts before lowercase 'n' (110). bt_left and
   * bt_right take 2131296408 and 2131296409, and the "btn" names start at 2131296410.
   */
  public static int bt_left = 2131296408;

  public static int bt_right = 2131296409;

  public static int btnDanmaku = 2131296410;

  public static int btnFullscreen = 2131296411;

  public static int btnGoLive = 2131296412;

  public static int btnLiveEndedHost = 2131296413;

  public static int btnLoginGuideLogin = 2131296414;

  public static int btnMore = 2131296415;

  public static int btnPause = 2131296416;

  public static int btnPipDismiss = 2131296417;

  public static int btnPipEnable = 2131296418;

  public static int btnQuality = 2131296419;

  public static int btnRefresh = 2131296420;

  public static int btnSend = 2131296421;

  public static int btnStartLive = 2131296422;

  public static int btnStopLive = 2131296423;

  public static int btnSubmit = 2131296424;

  /**
   * The underscore "btn_" names follow the camel-case "btn" names. btnSubmit ends that group at
   * 2131296424, since uppercase 'S' sorts before '_', and btn_accept continues at 2131296425.
   */
  public static int btn_accept = 2131296425;

  public static int btn_decline = 2131296426;

  public static int btn_float_accept = 2131296427;

  public static int btn_float_decline = 2131296428;

  public static int btn_negative = 2131296429;

  public static int btn_positive = 2131296430;

  public static int btn_today = 2131296431;

  public static int buttonPanel = 2131296432;

  public static int buttonText = 2131296433;

  public static int cache_measures = 2131296434;

  public static int callMeasure = 2131296435;

  public static int cancel_button = 2131296436;

  public static int carryVelocity = 2131296437;

  public static int cellBackgroundPlay = 2131296438;

  public static int cellBarrage = 2131296439;

  public static int cellFeedback = 2131296440;

  public static int cellQuality = 2131296441;

  public static int cellRefresh = 2131296442;

  public static int center = 2131296443;

  public static int centerCrop = 2131296444;

  public static int centerInside = 2131296445;

  public static int center_horizontal = 2131296446;

  public static int center_vertical = 2131296447;

  public static int chain = 2131296448;

  public static int chain2 = 2131296449;

  public static int chains = 2131296450;

  public static int check = 2131296451;

  public static int checkbox = 2131296452;

  public static int checked = 2131296453;

  public static int chipAnchor = 2131296454;

  public static int chipBarrage = 2131296455;

  public static int chipBlur = 2131296456;

  public static int chipFeature = 2131296457;

  public static int chipKadun = 2131296458;

  public static int chipLoadFail = 2131296459;

  public static int chipOther = 2131296460;

  public static int chipSound = 2131296461;

  public static int chronometer = 2131296462;

  public static int circle_center = 2131296463;

  public static int clear_text = 2131296464;

  public static int clip_horizontal = 2131296465;

  public static int clip_vertical = 2131296466;

  public static int clockwise = 2131296467;

  public static int closest = 2131296468;

  public static int coil_request_manager = 2131296469;

  public static int collapseActionView = 2131296470;

  public static int compose_view_saveable_id_tag = 2131296471;

  public static int compress = 2131296472;

  public static int confirm_button = 2131296473;

  public static int constraint = 2131296474;

  public static int consume_window_insets_tag = 2131296475;

  public static int container = 2131296476;

  public static int container_id = 2131296477;

  public static int container_root_id = 2131296478;

  public static int content = 2131296479;

  public static int contentPanel = 2131296480;

  public static int contiguous = 2131296481;

  public static int continuousVelocity = 2131296482;

  public static int coordinator = 2131296483;

  public static int cos = 2131296484;

  public static int counterclockwise = 2131296485;

  public static int cradle = 2131296486;

  public static int currentState = 2131296487;

  public static int custom = 2131296488;

  public static int customPanel = 2131296489;

  public static int cut = 2131296490;

  public static int danmakuOverlay = 2131296491;

  public static int dark = 2131296492;

  public static int dataBinding = 2131296493;

  public static int dateTimePicker = 2131296494;

  public static int date_picker_actions = 2131296495;

  public static int db1 = 2131296496;

  public static int db2 = 2131296497;

  public static int db3 = 2131296498;

  public static int decelerate = 2131296499;

  public static int decelerateAndComplete = 2131296500;

  public static int decor_content_parent = 2131296501;

  public static int default_activity_button = 2131296502;

  public static int deltaRelative = 2131296503;

  public static int dependency_ordering = 2131296504;

  public static int descending = 2131296505;

  public static int design_bottom_sheet = 2131296506;

  public static int design_menu_item_action_area = 2131296507;

  public static int design_menu_item_action_area_stub = 2131296508;

  public static int design_menu_item_text = 2131296509;

  public static int design_navigation_view = 2131296510;

  public static int dialog_button = 2131296511;

  public static int dialog_cancel = 2131296512;

  public static int dialog_select_border = 2131296513;

  public static int dialog_submit = 2131296514;

  public static int dimensions = 2131296515;

  public static int direct = 2131296516;

  public static int disable = 2131296517;

  public static int disableHome = 2131296518;

  public static int disableIntraAutoTransition = 2131296519;

  public static int disablePostScroll = 2131296520;

  public static int disableScroll = 2131296521;

  public static int disabled = 2131296522;

  public static int disjoint = 2131296523;

  public static int divider_bottom = 2131296524;

  public static int divider_top = 2131296525;

  public static int dragAnticlockwise = 2131296526;

  public static int dragClockwise = 2131296527;

  public static int dragDown = 2131296528;

  public static int dragEnd = 2131296529;

  public static int dragLeft = 2131296530;

  public static int dragRight = 2131296531;

  public static int dragStart = 2131296532;

  public static int dragUp = 2131296533;

  public static int dropdown_menu = 2131296534;

  public static int easeIn = 2131296535;

  public static int easeInOut = 2131296536;

  public static int easeOut = 2131296537;

  public static int east = 2131296538;

  public static int edge = 2131296539;

  public static int editTextNumber = 2131296540;

  public static int edit_query = 2131296541;

  public static int edit_text_id = 2131296542;

  public static int elastic = 2131296543;

  public static int embed = 2131296544;

  public static int enable_service_text = 2131296545;

  public static int enabled = 2131296546;

  public static int end = 2131296547;

  public static int endToStart = 2131296548;

  public static int enterAlways = 2131296549;

  public static int enterAlwaysCollapsed = 2131296550;

  public static int error_msg = 2131296551;

  public static int escape = 2131296552;

  public static int etFeedback = 2131296553;

  public static int etInput = 2131296554;

  public static int et_content = 2131296555;

  public static int et_text = 2131296556;

  public static int exitUntilCollapsed = 2131296557;

  public static int expand_activities_button = 2131296558;

  public static int expanded_menu = 2131296559;

  public static int fade = 2131296560;

  public static int fill = 2131296561;

  public static int fill_horizontal = 2131296562;

  public static int fill_vertical = 2131296563;

  public static int filled = 2131296564;

  public static int fingerprint_description = 2131296565;

  public static int fingerprint_error = 2131296566;

  public static int fingerprint_icon = 2131296567;

  public static int fingerprint_required = 2131296568;

  public static int fingerprint_subtitle = 2131296569;

  public static int fitCenter = 2131296570;

  public static int fitEnd = 2131296571;

  public static int fitStart = 2131296572;

  public static int fitToContents = 2131296573;

  public static int fitXY = 2131296574;

  public static int fixed = 2131296575;

  public static int flip = 2131296576;

  public static int floating = 2131296577;

  public static int forever = 2131296578;

  public static int fragment_container = 2131296579;

  public static int fragment_container_view_tag = 2131296580;

  public static int frost = 2131296581;

  public static int full_container_id = 2131296582;

  public static int fullscreen_header = 2131296583;

  public static int ghost_view = 2131296584;

  public static int ghost_view_holder = 2131296585;

  public static int glide_custom_view_target_tag = 2131296586;

  public static int go_to_setting_description = 2131296587;

  public static int gone = 2131296588;

  public static int graph = 2131296589;

  public static int graph_wrap = 2131296590;

  public static int group_divider = 2131296591;

  public static int grouping = 2131296592;

  public static int groups = 2131296593;

  public static int hardware = 2131296594;

  public static int headerBar = 2131296595;

  public static int header_title = 2131296596;

  public static int hide_graphics_layer_in_inspector_tag = 2131296597;

  public static int hide_ime_id = 2131296598;

  public static int hide_in_inspector_tag = 2131296599;

  public static int hideable = 2131296600;

  public static int highLight = 2131296601;

  public static int home = 2131296602;

  public static int homeAsUp = 2131296603;

  public static int honorRequest = 2131296604;

  public static int horizontal = 2131296605;

  public static int horizontal_divider = 2131296606;

  public static int horizontal_only = 2131296607;

  public static int hostCluster = 2131296608;

  public static int icon = 2131296609;

  public static int icon_frame = 2131296610;

  public static int icon_group = 2131296611;

  public static int icon_only = 2131296612;

  public static int ifRoom = 2131296613;

  public static int ignore = 2131296614;

  public static int ignoreRequest = 2131296615;

  public static int image = 2131296616;

  public static int img_float_avatar = 2131296617;

  public static int img_incoming_avatar = 2131296618;

  public static int img_media_type = 2131296619;

  public static int immediateStop = 2131296620;

  public static int included = 2131296621;

  public static int indeterminate = 2131296622;

  public static int info = 2131296623;

  public static int inputRow = 2131296624;

  public static int inspection_slot_table_set = 2131296625;

  public static int invisible = 2131296626;

  public static int inward = 2131296627;

  public static int is_pooling_container_tag = 2131296628;

  public static int italic = 2131296629;

  public static int item_touch_helper_previous_elevation = 2131296630;

  /**
   * The camel-case "iv" names run from here to ivToolbarBack at 2131296645. The underscore "iv_"
   * names start after them at 2131296646, for the same reason as with the "btn" names.
   */
  public static int ivAnchorAwayBg = 2131296631;

  public static int ivAnchorAwayIcon = 2131296632;

  public static int ivAudienceAvatar = 2131296633;

  public static int ivBarrageAvatar = 2131296634;

  public static int ivBarrageCellIcon = 2131296635;

  public static int ivCheckOriginal = 2131296636;

  /**
   * Has a different value from iv_close below, 2131296637 against 2131296650. The two spellings
   * are separate identifiers, not aliases for each other.
   */
  public static int ivClose = 2131296637;

  public static int ivHostAvatar = 2131296638;

  public static int ivHostSheetAvatar = 2131296639;

  public static int ivLiveEndedIcon = 2131296640;

  public static int ivLock = 2131296641;

  public static int ivLoginGuide = 2131296642;

  public static int ivShare = 2131296643;

  public static int ivToastIcon = 2131296644;

  public static int ivToolbarBack = 2131296645;

  public static int iv_account_notice = 2131296646;

  public static int iv_audio_icon = 2131296647;

  public static int iv_avatar = 2131296648;

  public static int iv_cancel = 2131296649;

  /**
   * Has its own identifier, 2131296650. Code expecting the ivClose value, 2131296637, will not
   * match it.
   */
  public static int iv_close = 2131296650;

  public static int iv_dismiss = 2131296651;

  public static int iv_empty = 2131296652;

  public static int iv_float_audio_mark = 2131296653;

  public static int iv_float_video_mark = 2131296654;

  public static int iv_load = 2131296655;

  public static int iv_search = 2131296656;

  public static int iv_select = 2131296657;

  public static int jumpToEnd = 2131296658;

  public static int jumpToStart = 2131296659;

  public static int labeled = 2131296660;

  public static int largeCross = 2131296661;

  public static int lay_down = 2131296662;

  public static int layout = 2131296663;

  public static int left = 2131296664;

  public static int leftToRight = 2131296665;

  public static int legacy = 2131296666;

  public static int light = 2131296667;

  /**
   * Digits sort before letters, so line1 and line3 come before linear. They hold 2131296668 and
   * 2131296669, and linear holds 2131296670.
   */
  public static int line1 = 2131296668;

  public static int line3 = 2131296669;

  public static int linear = 2131296670;

  public static int linear_bg = 2131296671;

  public static int linear_now = 2131296672;

  public static int listMode = 2131296673;

  public static int list_item = 2131296674;

  public static int liveEnded = 2131296675;

  public static int liveEndedContent = 2131296676;

  public static int ll_bottom = 2131296677;

  public static int ll_header = 2131296678;

  public static int ll_mic_camera_status = 2131296679;

  public static int ll_notification = 2131296680;

  public static int ll_root = 2131296681;

  public static int ll_text = 2131296682;

  public static int load_more_load_complete_view = 2131296683;

  public static int load_more_load_end_view = 2131296684;

  public static int load_more_load_fail_view = 2131296685;

  public static int load_more_loading_view = 2131296686;

  public static int loading = 2131296687;

  public static int loading_progress = 2131296688;

  public static int loading_text = 2131296689;

  public static int locale = 2131296690;

  public static int lottie = 2131296691;

  public static int lottie_layer_name = 2131296692;

  public static int ltr = 2131296693;

  public static int m3_side_sheet = 2131296694;

  public static int marquee = 2131296695;

  public static int masked = 2131296696;

  public static int match_constraint = 2131296697;

  public static int match_parent = 2131296698;

  public static int material_clock_display = 2131296699;

  public static int material_clock_display_and_toggle = 2131296700;

  public static int material_clock_face = 2131296701;

  public static int material_clock_hand = 2131296702;

  public static int material_clock_level = 2131296703;

  public static int material_clock_period_am_button = 2131296704;

  public static int material_clock_period_pm_button = 2131296705;

  public static int material_clock_period_toggle = 2131296706;

  public static int material_hour_text_input = 2131296707;

  public static int material_hour_tv = 2131296708;

  public static int material_label = 2131296709;

  public static int material_minute_text_input = 2131296710;

  public static int material_minute_tv = 2131296711;

  public static int material_textinput_timepicker = 2131296712;

  public static int material_timepicker_cancel_button = 2131296713;

  public static int material_timepicker_container = 2131296714;

  public static int material_timepicker_mode_button = 2131296715;

  public static int material_timepicker_ok_button = 2131296716;

  public static int material_timepicker_view = 2131296717;

  public static int material_value_index = 2131296718;

  public static int matrix = 2131296719;

  public static int menu_item_camera = 2131296720;

  public static int menu_item_gallery = 2131296721;

  public static int menu_search = 2131296722;

  public static int message = 2131296723;

  public static int middle = 2131296724;

  public static int mini = 2131296725;

  public static int month_grid = 2131296726;

  public static int month_navigation_bar = 2131296727;

  public static int month_navigation_fragment_toggle = 2131296728;

  public static int month_navigation_next = 2131296729;

  public static int month_navigation_previous = 2131296730;

  public static int month_title = 2131296731;

  public static int motion_base = 2131296732;

  public static int mtrl_anchor_parent = 2131296733;

  public static int mtrl_calendar_day_selector_frame = 2131296734;

  public static int mtrl_calendar_days_of_week = 2131296735;

  public static int mtrl_calendar_frame = 2131296736;

  public static int mtrl_calendar_main_pane = 2131296737;

  public static int mtrl_calendar_months = 2131296738;

  public static int mtrl_calendar_selection_frame = 2131296739;

  public static int mtrl_calendar_text_input_frame = 2131296740;

  public static int mtrl_calendar_year_selector_frame = 2131296741;

  public static int mtrl_card_checked_layer_id = 2131296742;

  public static int mtrl_child_content_container = 2131296743;

  public static int mtrl_internal_children_alpha_tag = 2131296744;

  public static int mtrl_motion_snapshot_view = 2131296745;

  public static int mtrl_picker_fullscreen = 2131296746;

  public static int mtrl_picker_header = 2131296747;

  public static int mtrl_picker_header_selection_text = 2131296748;

  public static int mtrl_picker_header_title_and_selection = 2131296749;

  public static int mtrl_picker_header_toggle = 2131296750;

  public static int mtrl_picker_text_input_date = 2131296751;

  public static int mtrl_picker_text_input_range_end = 2131296752;

  public static int mtrl_picker_text_input_range_start = 2131296753;

  public static int mtrl_picker_title_text = 2131296754;

  public static int mtrl_view_tag_bottom_padding = 2131296755;

  public static int multiply = 2131296756;

  public static int nav_controller_view_tag = 2131296757;

  public static int navigation_bar_item_active_indicator_view = 2131296758;

  public static int navigation_bar_item_icon_container = 2131296759;

  public static int navigation_bar_item_icon_view = 2131296760;

  public static int navigation_bar_item_labels_group = 2131296761;

  public static int navigation_bar_item_large_label_view = 2131296762;

  public static int navigation_bar_item_small_label_view = 2131296763;

  public static int navigation_header_container = 2131296764;

  public static int negative_btn = 2131296765;

  public static int never = 2131296766;

  public static int neverCompleteToEnd = 2131296767;

  public static int neverCompleteToStart = 2131296768;

  public static int noScroll = 2131296769;

  public static int noState = 2131296770;

  public static int none = 2131296771;

  public static int normal = 2131296772;

  public static int north = 2131296773;

  public static int notification_background = 2131296774;

  public static int notification_main_column = 2131296775;

  public static int notification_main_column_container = 2131296776;

  public static int np__decrement = 2131296777;

  public static int np__increment = 2131296778;

  public static int np_datetime_day = 2131296779;

  public static int np_datetime_hour = 2131296780;

  public static int np_datetime_minute = 2131296781;

  public static int np_datetime_month = 2131296782;

  public static int np_datetime_second = 2131296783;

  public static int np_datetime_year = 2131296784;

  public static int np_week = 2131296785;

  public static int off = 2131296786;

  public static int on = 2131296787;

  public static int onAttachStateChangeListener = 2131296788;

  public static int onDateChanged = 2131296789;

  public static int onInterceptTouchReturnSwipe = 2131296790;

  public static int open_search_bar_text_view = 2131296791;

  public static int open_search_view_background = 2131296792;

  public static int open_search_view_clear_button = 2131296793;

  public static int open_search_view_content_container = 2131296794;

  public static int open_search_view_divider = 2131296795;

  public static int open_search_view_dummy_toolbar = 2131296796;

  public static int open_search_view_edit_text = 2131296797;

  public static int open_search_view_header_container = 2131296798;

  public static int open_search_view_root = 2131296799;

  public static int open_search_view_scrim = 2131296800;

  public static int open_search_view_search_prefix = 2131296801;

  public static int open_search_view_status_bar_spacer = 2131296802;

  public static int open_search_view_toolbar = 2131296803;

  public static int open_search_view_toolbar_container = 2131296804;

  public static int outline = 2131296805;

  public static int outward = 2131296806;

  public static int overshoot = 2131296807;

  public static int packed = 2131296808;

  public static int parallax = 2131296809;

  public static int parent = 2131296810;

  public static int parentPanel = 2131296811;

  public static int parentRelative = 2131296812;

  public static int parent_matrix = 2131296813;

  public static int password_toggle = 2131296814;

  public static int path = 2131296815;

  public static int pathRelative = 2131296816;

  public static int peekHeight = 2131296817;

  public static int percent = 2131296818;

  public static int permission_icon = 2131296819;

  public static int permission_reason = 2131296820;

  public static int permission_reason_title = 2131296821;

  public static int pin = 2131296822;

  public static int playView = 2131296823;

  public static int pooling_container_listener_holder_tag = 2131296824;

  public static int position = 2131296825;

  public static int positive_btn = 2131296826;

  public static int postLayout = 2131296827;

  public static int preferences_detail = 2131296828;

  public static int preferences_header = 2131296829;

  public static int preferences_sliding_pane_layout = 2131296830;

  public static int pressed = 2131296831;

  /**
   * progressBar and progress_bar are two different fields, with 2131296832 and 2131296833. Each
   * one refers only to its own exact name.
   */
  public static int progressBar = 2131296832;

  public static int progress_bar = 2131296833;

  public static int progress_circular = 2131296834;

  public static int progress_horizontal = 2131296835;

  public static int pullToRefresh = 2131296836;

  public static int pull_out = 2131296837;

  public static int pushView = 2131296838;

  public static int radio = 2131296839;

  public static int ratio = 2131296840;

  public static int rect = 2131296841;

  public static int rectangles = 2131296842;

  /**
   * recyclerView at 2131296843 and recycler_view at 2131296844 are distinct. Comparing against one
   * will not match an element tagged with the other.
   */
  public static int recyclerView = 2131296843;

  public static int recycler_view = 2131296844;

  public static int report_drawn = 2131296845;

  public static int restart = 2131296846;

  public static int retry_button = 2131296847;

  public static int reverse = 2131296848;

  public static int reverseSawtooth = 2131296849;

  public static int right = 2131296850;

  public static int rightCluster = 2131296851;

  public static int rightToLeft = 2131296852;

  public static int right_icon = 2131296853;

  public static int right_side = 2131296854;

  public static int rl_refresh = 2131296855;

  public static int rounded = 2131296856;

  public static int rowOriginal = 2131296857;

  public static int row_index_key = 2131296858;

  public static int rtl = 2131296859;

  public static int rvAudienceList = 2131296860;

  public static int rvBarrage = 2131296861;

  public static int rv_list = 2131296862;

  public static int save_non_transition_alpha = 2131296863;

  public static int save_overlay_view = 2131296864;

  public static int sawtooth = 2131296865;

  /**
   * This is the lowercase counterpart of Scale. It sorts after "sawtooth" and so takes 2131296866,
   * far from Scale's 2131296287.
   */
  public static int scale = 2131296866;

  public static int screen = 2131296867;

  public static int scrimBottom = 2131296868;

  public static int scrimTop = 2131296869;

  public static int scroll = 2131296870;

  public static int scrollIndicatorDown = 2131296871;

  public static int scrollIndicatorUp = 2131296872;

  public static int scrollView = 2131296873;

  public static int scrollable = 2131296874;

  public static int search_badge = 2131296875;

  public static int search_bar = 2131296876;

  public static int search_button = 2131296877;

  public static int search_close_btn = 2131296878;

  public static int search_edit_frame = 2131296879;

  public static int search_go_btn = 2131296880;

  public static int search_mag_icon = 2131296881;

  public static int search_plate = 2131296882;

  public static int search_src_text = 2131296883;

  public static int search_voice_btn = 2131296884;

  public static int seekbar = 2131296885;

  public static int seekbar_value = 2131296886;

  public static int select_dialog_listview = 2131296887;

  public static int selected = 2131296888;

  public static int selectedTextAlignCenter = 2131296889;

  public static int selectedTextAlignLeft = 2131296890;

  public static int selectedTextAlignRight = 2131296891;

  public static int selection_type = 2131296892;

  public static int sentry_dialog_user_feedback_btn_cancel = 2131296893;

  public static int sentry_dialog_user_feedback_btn_send = 2131296894;

  public static int sentry_dialog_user_feedback_edt_description = 2131296895;

  public static int sentry_dialog_user_feedback_edt_email = 2131296896;

  public static int sentry_dialog_user_feedback_edt_name = 2131296897;

  public static int sentry_dialog_user_feedback_layout = 2131296898;

  public static int sentry_dialog_user_feedback_logo = 2131296899;

  public static int sentry_dialog_user_feedback_title = 2131296900;

  public static int sentry_dialog_user_feedback_txt_description = 2131296901;

  public static int sentry_dialog_user_feedback_txt_email = 2131296902;

  public static int sentry_dialog_user_feedback_txt_name = 2131296903;

  public static int sentry_privacy = 2131296904;

  public static int sharedValueSet = 2131296905;

  public static int sharedValueUnset = 2131296906;

  public static int shortcut = 2131296907;

  public static int showCustom = 2131296908;

  public static int showHome = 2131296909;

  public static int showTitle = 2131296910;

  public static int side_lines = 2131296911;

  public static int sin = 2131296912;

  public static int skipCollapsed = 2131296913;

  public static int skipped = 2131296914;

  public static int slide = 2131296915;

  public static int smallCross = 2131296916;

  public static int snackbar_action = 2131296917;

  public static int snackbar_text = 2131296918;

  public static int snap = 2131296919;

  public static int snapMargins = 2131296920;

  public static int software = 2131296921;

  public static int south = 2131296922;

  public static int spacer = 2131296923;

  public static int special_effects_controller_view_tag = 2131296924;

  public static int spinner = 2131296925;

  public static int spline = 2131296926;

  public static int split_action_bar = 2131296927;

  public static int spread = 2131296928;

  public static int spread_inside = 2131296929;

  public static int spring = 2131296930;

  public static int square = 2131296931;

  public static int src_atop = 2131296932;

  public static int src_in = 2131296933;

  public static int src_over = 2131296934;

  public static int srl_classics_arrow = 2131296935;

  public static int srl_classics_center = 2131296936;

  public static int srl_classics_progress = 2131296937;

  public static int srl_classics_title = 2131296938;

  public static int srl_classics_update = 2131296939;

  public static int srl_tag = 2131296940;

  public static int standard = 2131296941;

  public static int start = 2131296942;

  public static int startHorizontal = 2131296943;

  public static int startToEnd = 2131296944;

  public static int startVertical = 2131296945;

  public static int staticLayout = 2131296946;

  public static int staticPostLayout = 2131296947;

  public static int stop = 2131296948;

  public static int stretch = 2131296949;

  public static int submenuarrow = 2131296950;

  public static int submit_area = 2131296951;

  public static int supportScrollUp = 2131296952;

  public static int switchBackgroundPlay = 2131296953;

  public static int switchBackgroundPlayKnob = 2131296954;

  public static int switchWidget = 2131296955;

  public static int tabMode = 2131296956;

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

  public static int test_switch = 2131296970;

  /**
   * A name that is a prefix of another sorts first. So text at 2131296971 precedes text2 at
   * 2131296972, which precedes textAlignCenter at 2131296973.
   */
  public static int text = 2131296971;

  public static int text2 = 2131296972;

  public static int textAlignCenter = 2131296973;

  public static int textAlignLeft = 2131296974;

  public static int textAlignRight = 2131296975;

  public static int textEnd = 2131296976;

  public static int textSpacerNoButtons = 2131296977;

  public static int textSpacerNoTitle = 2131296978;

  public static int textStart = 2131296979;

  public static int textTop = 2131296980;

  /**
   * textWatcher, text_input_end_icon and textinput_counter show all three character classes after
   * "text". Uppercase 'W' comes first at 2131296981. Then '_' at 2131296982, and lowercase 'i' at
   * 2131296985 after the two other "text_input_" entries.
   */
  public static int textWatcher = 2131296981;

  public static int text_input_end_icon = 2131296982;

  public static int text_input_error_icon = 2131296983;

  public static int text_input_start_icon = 2131296984;

  /**
   * Follows text_input_start_icon at 2131296984 rather than sitting beside it. "textinput" sorts
   * after "text_input" because 'i' (105) comes after '_' (95).
   */
  public static int textinput_counter = 2131296985;

  public static int textinput_error = 2131296986;

  public static int textinput_helper_text = 2131296987;

  public static int textinput_placeholder = 2131296988;

  public static int textinput_prefix_text = 2131296989;

  public static int textinput_suffix_text = 2131296990;

  public static int time = 2131296991;

  public static int tips = 2131296992;

  public static int tips_title = 2131296993;

  public static int title = 2131296994;

  public static int titleDividerNoCustom = 2131296995;

  public static int title_template = 2131296996;

  public static int toggle = 2131296997;

  public static int toolbar = 2131296998;

  public static int top = 2131296999;

  public static int topPanel = 2131297000;

  public static int topToBottom = 2131297001;

  public static int top_snack_bar_container_id = 2131297002;

  public static int touch_outside = 2131297003;

  public static int transitionToEnd = 2131297004;

  public static int transitionToStart = 2131297005;

  public static int transition_clip = 2131297006;

  public static int transition_current_scene = 2131297007;

  public static int transition_image_transform = 2131297008;

  public static int transition_layout_save = 2131297009;

  public static int transition_pause_alpha = 2131297010;

  public static int transition_position = 2131297011;

  public static int transition_scene_layoutid_cache = 2131297012;

  public static int transition_transform = 2131297013;

  public static int triangle = 2131297014;

  public static int triggerDelayKey = 2131297015;

  public static int triggerLastTimeKey = 2131297016;

  public static int tui_video_view = 2131297017;

  public static int tuicore_permission_layout = 2131297018;

  /**
   * The camel-case "tv" names run from here to tvViewerCount at 2131297049. The underscore "tv_"
   * names start at 2131297050, so tvTitle at 2131297047 and tv_title at 2131297066 are separate
   * identifiers.
   */
  public static int tvAnchorAwaySubtitle = 2131297019;

  public static int tvAnchorAwayTitle = 2131297020;

  public static int tvAudienceBadge = 2131297021;

  public static int tvAudienceEmpty = 2131297022;

  public static int tvAudienceName = 2131297023;

  public static int tvAudienceTitle = 2131297024;

  public static int tvBackgroundPlayCell = 2131297025;

  public static int tvBarrageBadge = 2131297026;

  public static int tvBarrageMessage = 2131297027;

  public static int tvBarrageName = 2131297028;

  public static int tvCounter = 2131297029;

  public static int tvHistoryDivider = 2131297030;

  public static int tvHostName = 2131297031;

  public static int tvHostSheetDesc = 2131297032;

  public static int tvHostSheetName = 2131297033;

  public static int tvInputCount = 2131297034;

  public static int tvLiveEndedHost = 2131297035;

  public static int tvLiveEndedTapClose = 2131297036;

  public static int tvLiveEndedTitle = 2131297037;

  public static int tvLiveErrorMsg = 2131297038;

  public static int tvLiveName = 2131297039;

  public static int tvLoginGuideBody = 2131297040;

  public static int tvLoginGuideTitle = 2131297041;

  public static int tvNetToastMsg = 2131297042;

  public static int tvPipBody = 2131297043;

  public static int tvPipTitle = 2131297044;

  public static int tvSystemNoticeBody = 2131297045;

  public static int tvSystemNoticeTitle = 2131297046;

  public static int tvTitle = 2131297047;

  public static int tvToolbarTitle = 2131297048;

  public static int tvViewerCount = 2131297049;

  public static int tv_app_name = 2131297050;

  public static int tv_button = 2131297051;

  public static int tv_call_status = 2131297052;

  public static int tv_call_userName = 2131297053;

  public static int tv_choose_date = 2131297054;

  public static int tv_content = 2131297055;

  public static int tv_desc = 2131297056;

  public static int tv_float_desc = 2131297057;

  public static int tv_float_title = 2131297058;

  public static int tv_go_back = 2131297059;

  public static int tv_incoming_title = 2131297060;

  public static int tv_left_btn = 2131297061;

  public static int tv_margin_ratio = 2131297062;

  public static int tv_premier = 2131297063;

  public static int tv_prompt = 2131297064;

  public static int tv_right_btn = 2131297065;

  /**
   * Differs from both tvTitle (2131297047) and title (2131296994). Three similar names map to
   * three different values.
   */
  public static int tv_title = 2131297066;

  public static int tv_welcome = 2131297067;

  public static int unchecked = 2131297068;

  public static int underline = 2131297069;

  public static int uniform = 2131297070;

  public static int unlabeled = 2131297071;

  public static int up = 2131297072;

  public static int useLogo = 2131297073;

  public static int utvBottomIconView = 2131297074;

  public static int utvLeftIconView = 2131297075;

  public static int utvRightIconView = 2131297076;

  public static int utvTopIconView = 2131297077;

  public static int vGrabber = 2131297078;

  public static int vertical = 2131297079;

  public static int vertical_divider = 2131297080;

  public static int vertical_only = 2131297081;

  public static int view_offset_helper = 2131297082;

  public static int view_transition = 2131297083;

  public static int view_tree_disjoint_parent = 2131297084;

  public static int view_tree_lifecycle_owner = 2131297085;

  public static int view_tree_on_back_pressed_dispatcher_owner = 2131297086;

  public static int view_tree_saved_state_registry_owner = 2131297087;

  public static int view_tree_view_model_store_owner = 2131297088;

  public static int visible = 2131297089;

  public static int visible_removing_fragment_view_tag = 2131297090;

  public static int webView = 2131297091;

  public static int west = 2131297092;

  public static int wide = 2131297093;

  public static int withText = 2131297094;

  public static int with_icon = 2131297095;

  public static int withinBounds = 2131297096;

  public static int wrap = 2131297097;

  public static int wrap_content = 2131297098;

  public static int wrap_content_constrained = 2131297099;

  public static int wrapped_composition_tag = 2131297100;

  public static int x_left = 2131297101;

  public static int x_right = 2131297102;

  public static int zma_article_viewer = 2131297103;

  public static int zma_avatar_space = 2131297104;

  public static int zma_avatar_view = 2131297105;

  public static int zma_button_container = 2131297106;

  public static int zma_connection_banner_view = 2131297107;

  public static int zma_conversation_extension = 2131297108;

  public static int zma_conversation_header_view = 2131297109;

  public static int zma_conversation_screen_conversation = 2131297110;

  public static int zma_conversations_list_connection_banner = 2131297111;

  public static int zma_conversations_list_header_view = 2131297112;

  public static int zma_conversations_list_screen = 2131297113;

  public static int zma_conversations_list_screen_recycler_view = 2131297114;

  public static int zma_conversations_list_view = 2131297115;

  public static int zma_create_conversation_button = 2131297116;

  public static int zma_fragment_container = 2131297117;

  public static int zma_loading_indicator_view = 2131297118;

  public static int zma_message_bottom_container = 2131297119;

  public static int zma_message_composer_view = 2131297120;

  public static int zma_message_content = 2131297121;

  public static int zma_message_label = 2131297122;

  public static int zma_message_list = 2131297123;

  public static int zma_message_list_new_messages_view = 2131297124;

  public static int zma_message_list_recycler_view = 2131297125;

  public static int zma_message_list_see_latest_view = 2131297126;

  public static int zma_message_receipt = 2131297127;

  public static int zma_messages_divider = 2131297128;

  public static int zma_messages_load_more = 2131297129;

  public static int zma_postback_failure_banner = 2131297130;

  public static int zma_quick_reply = 2131297131;

  public static int zma_retry_error_view = 2131297132;

  public static int zma_setting_button = 2131297133;

  public static int zma_wait_time_banner_view = 2131297134;

  public static int zui_divider_view_end = 2131297135;

  public static int zui_divider_view_start = 2131297136;

  public static int zui_message_divider = 2131297137;

  public static int zui_message_divider_text = 2131297138;

  public static int zuia_action_buttons_container = 2131297139;

  public static int zuia_activity_message_compose_view = 2131297140;

  public static int zuia_ai_border_view = 2131297141;

  public static int zuia_ai_disclaimer_text = 2131297142;

  public static int zuia_ai_sparkle_image = 2131297143;

  public static int zuia_arrow_down = 2131297144;

  public static int zuia_article_attachment_carousel = 2131297145;

  public static int zuia_article_back_button = 2131297146;

  public static int zuia_article_bottom_spacer = 2131297147;

  public static int zuia_article_close_button = 2131297148;

  public static int zuia_article_content_constraint_layout = 2131297149;

  public static int zuia_article_header = 2131297150;

  public static int zuia_article_loading_indicator_view = 2131297151;

  public static int zuia_article_retry_error_view = 2131297152;

  public static int zuia_article_scrollview = 2131297153;

  public static int zuia_article_share_button = 2131297154;

  public static int zuia_article_title = 2131297155;

  public static int zuia_article_viewer_content = 2131297156;

  public static int zuia_article_viewer_feedback_banner = 2131297157;

  public static int zuia_article_viewer_header = 2131297158;

  public static int zuia_article_webview_container = 2131297159;

  public static int zuia_attach_button = 2131297160;

  public static int zuia_attachment_carousel_list = 2131297161;

  public static int zuia_attachment_carousel_list_item_article_detail_container = 2131297162;

  public static int zuia_attachment_carousel_list_item_container = 2131297163;

  public static int zuia_attachment_carousel_list_item_image = 2131297164;

  public static int zuia_attachment_carousel_list_item_separator = 2131297165;

  public static int zuia_attachment_carousel_list_item_size = 2131297166;

  public static int zuia_attachment_carousel_list_item_type = 2131297167;

  public static int zuia_attachment_carousel_next_button = 2131297168;

  public static int zuia_attachment_carousel_next_button_icon_view = 2131297169;

  public static int zuia_attachment_carousel_prev_button = 2131297170;

  public static int zuia_attachment_carousel_prev_button_icon_view = 2131297171;

  public static int zuia_attachment_carousel_title = 2131297172;

  public static int zuia_avatar_container = 2131297173;

  public static int zuia_avatar_image_view = 2131297174;

  public static int zuia_back_button_icon_view = 2131297175;

  public static int zuia_banner_background = 2131297176;

  public static int zuia_banner_label = 2131297177;

  public static int zuia_banner_layer = 2131297178;

  public static int zuia_bottom_sheet_actions_text = 2131297179;

  public static int zuia_bottom_sheet_container = 2131297180;

  public static int zuia_bottom_sheet_message_text = 2131297181;

  public static int zuia_button = 2131297182;

  public static int zuia_carousel_list = 2131297183;

  public static int zuia_carousel_list_item_article_button = 2131297184;

  public static int zuia_carousel_list_item_article_button_container = 2131297185;

  public static int zuia_carousel_list_item_avatar = 2131297186;

  public static int zuia_carousel_list_item_container = 2131297187;

  public static int zuia_carousel_list_item_description = 2131297188;

  public static int zuia_carousel_list_item_image = 2131297189;

  public static int zuia_carousel_list_item_title = 2131297190;

  public static int zuia_carousel_next_button = 2131297191;

  public static int zuia_carousel_next_button_icon_view = 2131297192;

  public static int zuia_carousel_prev_button = 2131297193;

  public static int zuia_carousel_prev_button_icon_view = 2131297194;

  public static int zuia_cell_menu_copy = 2131297195;

  public static int zuia_cell_menu_remove = 2131297196;

  public static int zuia_close_button_icon_view = 2131297197;

  public static int zuia_composer_container = 2131297198;

  public static int zuia_connection_banner = 2131297199;

  public static int zuia_conversation_avatar_image_view = 2131297200;

  public static int zuia_conversation_date_timestamp = 2131297201;

  public static int zuia_conversation_divider = 2131297202;

  public static int zuia_conversation_extension_back_button = 2131297203;

  public static int zuia_conversation_extension_close_button = 2131297204;

  public static int zuia_conversation_extension_header = 2131297205;

  public static int zuia_conversation_extension_header_view = 2131297206;

  public static int zuia_conversation_extension_loading_indicator_view = 2131297207;

  public static int zuia_conversation_extension_retry_error_view = 2131297208;

  public static int zuia_conversation_extension_title = 2131297209;

  public static int zuia_conversation_extension_web_view_container = 2131297210;

  public static int zuia_conversation_header = 2131297211;

  public static int zuia_conversation_header_toolbar = 2131297212;

  public static int zuia_conversation_latest_message = 2131297213;

  public static int zuia_conversation_title = 2131297214;

  public static int zuia_conversation_unread_count = 2131297215;

  public static int zuia_dismiss = 2131297216;

  public static int zuia_dismiss_accessibility = 2131297217;

  public static int zuia_error_indicator = 2131297218;

  public static int zuia_error_retry_button = 2131297219;

  public static int zuia_error_retry_message_text = 2131297220;

  public static int zuia_error_text = 2131297221;

  public static int zuia_error_view = 2131297222;

  public static int zuia_feedback_banner_bottom_guideline = 2131297223;

  public static int zuia_feedback_banner_container = 2131297224;

  public static int zuia_feedback_banner_guideline = 2131297225;

  public static int zuia_feedback_banner_label = 2131297226;

  public static int zuia_feedback_banner_options = 2131297227;

  public static int zuia_field_input = 2131297228;

  public static int zuia_field_label = 2131297229;

  public static int zuia_field_layout = 2131297230;

  public static int zuia_field_option = 2131297231;

  public static int zuia_file_icon = 2131297232;

  public static int zuia_file_name = 2131297233;

  public static int zuia_file_size = 2131297234;

  public static int zuia_form_field_counter_label = 2131297235;

  public static int zuia_form_fields_container = 2131297236;

  public static int zuia_form_layout = 2131297237;

  public static int zuia_form_response_subtitle = 2131297238;

  public static int zuia_form_response_title = 2131297239;

  public static int zuia_header_view = 2131297240;

  public static int zuia_icon_image = 2131297241;

  public static int zuia_image_view = 2131297242;

  public static int zuia_image_view_overlay = 2131297243;

  public static int zuia_information_banner_compose_view = 2131297244;

  public static int zuia_item_container = 2131297245;

  public static int zuia_item_subtitle = 2131297246;

  public static int zuia_item_title = 2131297247;

  public static int zuia_label_text = 2131297248;

  public static int zuia_message_composer_view = 2131297249;

  public static int zuia_message_load_more_progress_indicator = 2131297250;

  public static int zuia_message_load_retry_button = 2131297251;

  public static int zuia_message_load_retry_container_view = 2131297252;

  public static int zuia_message_load_retry_label = 2131297253;

  public static int zuia_message_receipt_container = 2131297254;

  public static int zuia_message_text = 2131297255;

  public static int zuia_min_left_margin_text_field = 2131297256;

  public static int zuia_min_left_margin_text_field_barrier = 2131297257;

  public static int zuia_new_messages_second_background = 2131297258;

  public static int zuia_progress_bar_indicator = 2131297259;

  public static int zuia_progress_indicator = 2131297260;

  public static int zuia_quick_reply_chip_container = 2131297261;

  public static int zuia_quick_reply_chip_flow = 2131297262;

  public static int zuia_quick_reply_options_view = 2131297263;

  public static int zuia_quick_reply_options_view_container = 2131297264;

  public static int zuia_retry_button = 2131297265;

  public static int zuia_send_button = 2131297266;

  public static int zuia_share_button_icon_view = 2131297267;

  public static int zuia_submit_button = 2131297268;

  public static int zuia_text_cell_compose_view = 2131297269;

  public static int zuia_text_cell_container = 2131297270;

  public static int zuia_text_cell_view = 2131297271;

  public static int zuia_text_field = 2131297272;

  public static int zuia_typing_indicator = 2131297273;

  public static int zuia_unread_messages_accessibility = 2131297274;

  public static int zuia_unread_messages_label = 2131297275;

  public static int zuia_unread_messages_label_accessibility = 2131297276;

  public static int zuia_unread_messages_view = 2131297277;

  public static int zuia_wait_time_banner_compose_view = 2131297278;

  public static int zxing_back_button = 2131297279;

  public static int zxing_barcode_scanner = 2131297280;

  public static int zxing_barcode_surface = 2131297281;

  public static int zxing_camera_closed = 2131297282;

  public static int zxing_camera_error = 2131297283;

  public static int zxing_decode = 2131297284;

  public static int zxing_decode_failed = 2131297285;

  public static int zxing_decode_succeeded = 2131297286;

  public static int zxing_possible_result_points = 2131297287;

  public static int zxing_preview_failed = 2131297288;

  public static int zxing_prewiew_size_ready = 2131297289;

  public static int zxing_status_view = 2131297290;

  /**
   * Ends the sequence. The gap from the first field is 2131297291 − 2131296256 = 1035 steps, which
   * with one value per step gives the 1036 fields declared here.
   */
  public static int zxing_viewfinder_view = 2131297291;
}
