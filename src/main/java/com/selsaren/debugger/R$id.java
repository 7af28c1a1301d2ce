/*
 * Holds a flat table of named int identifiers as public static fields and has no behaviour beyond
 * storing them. The private constructor means the class is only ever used through static reads
 * such as R$id.toolbar. Fields are declared in character-code order of their names, with every
 * upper-case-initial name before every lower-case one. Their values rise strictly in that same
 * order, from 2131296257 for BOTTOM_END to 2131297102 for x_right, so no two fields here share a
 * value. Because the fields are not final, every read fetches the field's current value at run
 * time rather than a constant folded into the reading code.
 */
package com.selsaren.debugger;

/**
 * Final, so it cannot be subclassed. Together with the private constructor, this leaves static
 * access through the class name as the only way to use its 713 fields. Since none of them is
 * final, none is a compile-time constant, so none can serve as a case label in a switch statement.
 * Code that dispatches on these values needs an if/else chain comparing against each field
 * instead.
 */
public final class R$id {

    /**
     * Private and empty, so no code outside this class can create an instance. Nothing in this
     * class calls it either.
     */
    private R$id() {
    }

    /**
     * Names whose first letter is upper case come first because character codes 'A' to 'Z' (65 to
     * 90) are smaller than 'a' to 'z' (97 to 122). BOTTOM_END, at 2131296257, is the smallest
     * value in the class. The 32 fields from here down to Wave span 2131296257 to 2131296293.
     */
    public static int BOTTOM_END = 2131296257;
    public static int BOTTOM_START = 2131296258;
    /**
     * BaseQuickAdapter_databinding_support sorts after BOTTOM_START because the ordering compares
     * raw character codes. At the second character 'a' (97) outranks 'O' (79), so it is not a
     * dictionary order that ignores case.
     */
    public static int BaseQuickAdapter_databinding_support = 2131296259;
    public static int BaseQuickAdapter_dragging_support = 2131296260;
    public static int BaseQuickAdapter_swiping_support = 2131296261;
    public static int BaseQuickAdapter_viewholder_support = 2131296262;
    /**
     * Values are not contiguous: BaseQuickAdapter_viewholder_support is 2131296262 and ChasingDots
     * is 2131296264. Never derive one identifier by adding an offset to another; always read the
     * named field.
     */
    public static int ChasingDots = 2131296264;
    public static int Circle = 2131296265;
    public static int CubeGrid = 2131296266;
    public static int DoubleBounce = 2131296267;
    public static int FadingCircle = 2131296269;
    public static int FixedBehind = 2131296270;
    public static int FixedFront = 2131296271;
    public static int FoldingCube = 2131296272;
    public static int MatchLayout = 2131296274;
    public static int MultiplePulse = 2131296275;
    public static int MultiplePulseRing = 2131296276;
    /**
     * NO_DEBUG, SHOW_ALL, SHOW_PATH and SHOW_PROGRESS hold 2131296277, 2131296283, 2131296284 and
     * 2131296285. All four differ, so an equality test against one of them never matches another.
     */
    public static int NO_DEBUG = 2131296277;
    public static int Pulse = 2131296278;
    public static int PulseRing = 2131296279;
    public static int RotatingCircle = 2131296280;
    public static int RotatingPlane = 2131296281;
    public static int SHOW_ALL = 2131296283;
    public static int SHOW_PATH = 2131296284;
    public static int SHOW_PROGRESS = 2131296285;
    /**
     * Scale (2131296287) and the lower-case scale further down (2131296866) are separate fields
     * with different values, because Java names are case-sensitive. Using the wrong one compiles
     * without complaint but compares unequal at run time.
     */
    public static int Scale = 2131296287;
    public static int TOP_END = 2131296288;
    public static int TOP_START = 2131296289;
    public static int ThreeBounce = 2131296290;
    public static int Translate = 2131296291;
    public static int WanderingCubes = 2131296292;
    public static int Wave = 2131296293;
    /**
     * The lower-case group starts here at 2131296294, one above Wave, and runs to the end of the
     * class in the same strictly rising order.
     */
    public static int above = 2131296294;
    public static int accelerate = 2131296295;
    public static int accessibility_action_clickable_span = 2131296296;
    /**
     * The 32 accessibility_custom_action_ fields, numbered 0 to 31, are ordered by text rather
     * than by number, so _1 (2131296298) is followed directly by _10 (2131296299). _2 only comes
     * at 2131296309. To go from a number n to its field, select the field by name; adding n to the
     * value of _0 (2131296297) gives the wrong field. For n = 2 that sum is 2131296299, which is
     * the value of _10.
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
    /**
     * Because _19 (2131296308) sorts before _2, the single-digit suffixes 2 to 9 each appear just
     * ahead of their two-digit group. _2 is followed by _20 to _29, and _3 by _30 and _31.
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
    public static int accessibility_custom_action_4 = 2131296323;
    public static int accessibility_custom_action_5 = 2131296324;
    public static int accessibility_custom_action_6 = 2131296325;
    public static int accessibility_custom_action_7 = 2131296326;
    public static int accessibility_custom_action_8 = 2131296327;
    public static int accessibility_custom_action_9 = 2131296328;
    /**
     * actionDown, actionDownUp and actionUp come before action_bar because at the seventh
     * character 'D' (68) and 'U' (85) are smaller than '_' (95). A name that is a prefix of
     * another sorts first, which is why actionDown (2131296329) precedes actionDownUp
     * (2131296330).
     */
    public static int actionDown = 2131296329;
    public static int actionDownUp = 2131296330;
    public static int actionUp = 2131296331;
    /**
     * The action_bar fields run from 2131296332 to 2131296338 with no value skipped. The seven
     * names sharing the prefix therefore occupy seven consecutive values.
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
    /**
     * action_go_back (2131296343), action_go_forward (2131296344), action_reload (2131296351) and
     * action_share (2131296352) are four distinct values. Code matching one of them must compare
     * against that exact field.
     */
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
    public static int allStates = 2131296363;
    /**
     * always (2131296364), alwaysAllow (2131296365) and alwaysDisallow (2131296366) show the
     * prefix rule again. The shorter name comes first, and each extension takes the next value.
     */
    public static int always = 2131296364;
    public static int alwaysAllow = 2131296365;
    public static int alwaysDisallow = 2131296366;
    public static int anchorAway = 2131296367;
    public static int anchorAwayContent = 2131296368;
    public static int androidx_compose_ui_view_composition_context = 2131296369;
    public static int androidx_window_activity_scope = 2131296370;
    public static int animateToEnd = 2131296371;
    public static int animateToStart = 2131296372;
    /**
     * antiClockwise (2131296373), counterclockwise (2131296485) and dragAnticlockwise (2131296526)
     * are three fields with three values despite the similar spelling. A test for one will not
     * match the others, and the capitalisation of the name must match exactly.
     */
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
    /**
     * below is 2131296389 while baseline just above is 2131296386. Adjacent fields can differ by
     * more than one, so the gap between two neighbours tells nothing about how many names lie
     * between them.
     */
    public static int below = 2131296389;
    public static int bestChoice = 2131296390;
    public static int bevel = 2131296391;
    public static int blackMask = 2131296392;
    public static int blocking = 2131296393;
    public static int bottom = 2131296395;
    public static int bottomLeftControls = 2131296396;
    public static int bottomToTop = 2131296397;
    public static int bottom_snack_bar_container_id = 2131296398;
    public static int bounce = 2131296399;
    public static int browser_actions_header_text = 2131296403;
    public static int browser_actions_menu_item_icon = 2131296404;
    public static int browser_actions_menu_item_text = 2131296405;
    public static int browser_actions_menu_items = 2131296406;
    public static int browser_actions_menu_view = 2131296407;
    /**
     * bt_left sorts before btnDanmaku because at the third character '_' (95) is smaller than 'n'
     * (110). The bt_ and btn prefixes are therefore different groups, not one group with varied
     * spelling.
     */
    public static int bt_left = 2131296408;
    public static int bt_right = 2131296409;
    /**
     * The fifteen btn fields from btnDanmaku (2131296410) to btnSubmit (2131296424) take fifteen
     * consecutive values. btn_today, at 2131296431, sits seven above btnSubmit.
     */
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
    public static int btn_today = 2131296431;
    public static int buttonPanel = 2131296432;
    public static int buttonText = 2131296433;
    public static int callMeasure = 2131296435;
    public static int cancel_button = 2131296436;
    public static int carryVelocity = 2131296437;
    /**
     * cellBackgroundPlay to cellRefresh hold 2131296438 to 2131296442, five consecutive values in
     * alphabetical order of the suffix. The same suffixes under other prefixes, such as btnQuality
     * and btnRefresh, are separate values.
     */
    public static int cellBackgroundPlay = 2131296438;
    public static int cellBarrage = 2131296439;
    public static int cellFeedback = 2131296440;
    public static int cellQuality = 2131296441;
    public static int cellRefresh = 2131296442;
    public static int center = 2131296443;
    public static int centerCrop = 2131296444;
    public static int centerInside = 2131296445;
    public static int chain = 2131296448;
    public static int chain2 = 2131296449;
    public static int checkbox = 2131296452;
    public static int checked = 2131296453;
    public static int chipAnchor = 2131296454;
    /**
     * The eight chip fields take 2131296454 to 2131296461 in suffix order. chipAnchor therefore
     * comes first regardless of any order in which the values are presented elsewhere.
     */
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
    public static int clockwise = 2131296467;
    public static int closest = 2131296468;
    public static int coil_request_manager = 2131296469;
    public static int compose_view_saveable_id_tag = 2131296471;
    public static int compress = 2131296472;
    public static int confirm_button = 2131296473;
    public static int constraint = 2131296474;
    public static int consume_window_insets_tag = 2131296475;
    /**
     * container (2131296476) sorts before content (2131296479) because they first differ at the
     * fifth character, where 'a' (97) is below 'e' (101). contentPanel (2131296480) follows
     * content under the prefix rule.
     */
    public static int container = 2131296476;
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
    /**
     * db1, db2 and db3 are 2131296496, 2131296497 and 2131296498. Here the digit order matches the
     * value order only because the three names differ in nothing but that single digit.
     */
    public static int db1 = 2131296496;
    public static int db2 = 2131296497;
    public static int db3 = 2131296498;
    public static int decelerate = 2131296499;
    public static int decelerateAndComplete = 2131296500;
    public static int decor_content_parent = 2131296501;
    public static int default_activity_button = 2131296502;
    public static int deltaRelative = 2131296503;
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
    /**
     * disable (2131296517) and disabled (2131296522) are different fields with different values,
     * as are enabled (2131296546) and the absence of any enable field. Pick the exact name the
     * comparing code expects.
     */
    public static int disable = 2131296517;
    public static int disabled = 2131296522;
    public static int disjoint = 2131296523;
    public static int divider_bottom = 2131296524;
    public static int divider_top = 2131296525;
    /**
     * The eight drag fields run from dragAnticlockwise (2131296526) to dragUp (2131296533). Their
     * order is alphabetical by direction word, not grouped into opposite pairs.
     */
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
    public static int enabled = 2131296546;
    public static int end = 2131296547;
    public static int endToStart = 2131296548;
    public static int error_msg = 2131296551;
    /**
     * etFeedback and etInput (2131296553, 2131296554) come before et_content and et_text
     * (2131296555, 2131296556). Capital letters sort below '_', so camel-case names precede
     * underscore names with the same prefix.
     */
    public static int etFeedback = 2131296553;
    public static int etInput = 2131296554;
    public static int et_content = 2131296555;
    public static int et_text = 2131296556;
    public static int expand_activities_button = 2131296558;
    public static int expanded_menu = 2131296559;
    public static int fade = 2131296560;
    public static int fill = 2131296561;
    public static int filled = 2131296564;
    public static int fitCenter = 2131296570;
    public static int fitEnd = 2131296571;
    public static int fitStart = 2131296572;
    public static int fitXY = 2131296574;
    public static int fixed = 2131296575;
    public static int flip = 2131296576;
    public static int floating = 2131296577;
    public static int forever = 2131296578;
    public static int fragment_container = 2131296579;
    public static int fragment_container_view_tag = 2131296580;
    public static int frost = 2131296581;
    public static int fullscreen_header = 2131296583;
    public static int ghost_view = 2131296584;
    public static int ghost_view_holder = 2131296585;
    public static int glide_custom_view_target_tag = 2131296586;
    /**
     * gone (2131296588), invisible (2131296626) and visible (2131297089) are spread far apart by
     * alphabetical position. Any code mapping them to other values must test each one by field
     * name.
     */
    public static int gone = 2131296588;
    public static int group_divider = 2131296591;
    public static int hardware = 2131296594;
    public static int headerBar = 2131296595;
    public static int header_title = 2131296596;
    public static int hide_graphics_layer_in_inspector_tag = 2131296597;
    public static int hide_ime_id = 2131296598;
    public static int hide_in_inspector_tag = 2131296599;
    public static int highLight = 2131296601;
    public static int home = 2131296602;
    public static int honorRequest = 2131296604;
    public static int horizontal = 2131296605;
    public static int horizontal_only = 2131296607;
    public static int hostCluster = 2131296608;
    public static int icon = 2131296609;
    public static int icon_group = 2131296611;
    public static int icon_only = 2131296612;
    public static int ignore = 2131296614;
    public static int ignoreRequest = 2131296615;
    public static int image = 2131296616;
    public static int immediateStop = 2131296620;
    public static int included = 2131296621;
    public static int indeterminate = 2131296622;
    public static int info = 2131296623;
    public static int inputRow = 2131296624;
    public static int inspection_slot_table_set = 2131296625;
    public static int invisible = 2131296626;
    public static int inward = 2131296627;
    public static int italic = 2131296629;
    public static int item_touch_helper_previous_elevation = 2131296630;
    /**
     * The fifteen camel-case iv fields, ivAnchorAwayBg to ivToolbarBack, take consecutive values
     * 2131296631 to 2131296645. The underscore iv_ fields that follow start at 2131296646 and are
     * not consecutive, since iv_account_notice is 2131296646 and iv_cancel is 2131296649.
     */
    public static int ivAnchorAwayBg = 2131296631;
    public static int ivAnchorAwayIcon = 2131296632;
    public static int ivAudienceAvatar = 2131296633;
    public static int ivBarrageAvatar = 2131296634;
    public static int ivBarrageCellIcon = 2131296635;
    public static int ivCheckOriginal = 2131296636;
    /**
     * ivClose (2131296637) and iv_close (2131296650) are two fields with two values. Only the
     * spelling separates them, so mixing them up compiles but compares unequal.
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
    public static int iv_cancel = 2131296649;
    public static int iv_close = 2131296650;
    public static int iv_dismiss = 2131296651;
    public static int iv_empty = 2131296652;
    public static int iv_load = 2131296655;
    public static int iv_search = 2131296656;
    public static int iv_select = 2131296657;
    public static int jumpToEnd = 2131296658;
    public static int jumpToStart = 2131296659;
    public static int labeled = 2131296660;
    public static int largeCross = 2131296661;
    public static int layout = 2131296663;
    public static int left = 2131296664;
    public static int leftToRight = 2131296665;
    public static int legacy = 2131296666;
    public static int light = 2131296667;
    /**
     * line1 is 2131296668 and line3 is 2131296669. These are adjacent values although the digits
     * skip 2, so a digit in a name carries no numeric relation to the field's value.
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
    public static int ll_text = 2131296682;
    /**
     * The four load_more_ fields hold 2131296683 to 2131296686 in order complete, end, fail,
     * loading. loading (2131296687) follows them because "load_" sorts before "loadi".
     */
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
    /**
     * The material_clock_ fields take 2131296699 to 2131296706 in a single run. The material_
     * names after them keep rising up to material_value_index at 2131296718.
     */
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
    /**
     * The mtrl_ fields run without a break from 2131296733 to 2131296755. Sub-prefixes such as
     * mtrl_calendar_ and mtrl_picker_ simply fall into alphabetical place inside that run.
     */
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
    public static int never = 2131296766;
    public static int neverCompleteToEnd = 2131296767;
    public static int neverCompleteToStart = 2131296768;
    public static int noState = 2131296770;
    public static int none = 2131296771;
    public static int normal = 2131296772;
    public static int north = 2131296773;
    public static int notification_background = 2131296774;
    public static int notification_main_column = 2131296775;
    public static int notification_main_column_container = 2131296776;
    /**
     * np__decrement sorts before np_datetime_day because at the fourth character '_' (95) is
     * compared with 'd' (100). The double underscore is part of the name and must be written
     * exactly.
     */
    public static int np__decrement = 2131296777;
    public static int np__increment = 2131296778;
    /**
     * np_datetime_day to np_datetime_year take 2131296779 to 2131296784 in order day, hour,
     * minute, month, second, year. That order is alphabetical, not by size of time unit.
     */
    public static int np_datetime_day = 2131296779;
    public static int np_datetime_hour = 2131296780;
    public static int np_datetime_minute = 2131296781;
    public static int np_datetime_month = 2131296782;
    public static int np_datetime_second = 2131296783;
    public static int np_datetime_year = 2131296784;
    public static int np_week = 2131296785;
    /**
     * off (2131296786) precedes on (2131296787) because 'f' (102) is smaller than 'n' (110). The
     * two are adjacent values but still distinct, so a boolean-like test must compare against the
     * specific field.
     */
    public static int off = 2131296786;
    public static int on = 2131296787;
    public static int onAttachStateChangeListener = 2131296788;
    public static int onDateChanged = 2131296789;
    /**
     * The fourteen open_search_ fields run from 2131296791 to 2131296804 with no skipped value,
     * each name taking the next number in alphabetical order.
     */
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
    public static int percent = 2131296818;
    public static int pin = 2131296822;
    public static int playView = 2131296823;
    public static int position = 2131296825;
    public static int postLayout = 2131296827;
    public static int pressed = 2131296831;
    /**
     * progressBar (2131296832), progress_bar (2131296833), progress_circular (2131296834) and
     * progress_horizontal (2131296835) are four separate values. progressBar comes first because
     * 'B' (66) is below '_' (95).
     */
    public static int progressBar = 2131296832;
    public static int progress_bar = 2131296833;
    public static int progress_circular = 2131296834;
    public static int progress_horizontal = 2131296835;
    public static int pullToRefresh = 2131296836;
    public static int pushView = 2131296838;
    public static int radio = 2131296839;
    public static int rect = 2131296841;
    public static int rectangles = 2131296842;
    /**
     * recyclerView (2131296843) and recycler_view (2131296844) differ by exactly one, the same
     * pattern as progressBar and progress_bar. The camel-case form always sits first when two
     * names differ only in that way, because upper-case letters sort below '_'.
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
    /**
     * rvAudienceList and rvBarrage (2131296860, 2131296861) are distinct from rv_list (2131296862)
     * and from recyclerView and recycler_view.
     */
    public static int rvAudienceList = 2131296860;
    public static int rvBarrage = 2131296861;
    public static int rv_list = 2131296862;
    public static int save_non_transition_alpha = 2131296863;
    public static int save_overlay_view = 2131296864;
    public static int sawtooth = 2131296865;
    /**
     * The lower-case scale is 2131296866, not the upper-case Scale near the top (2131296287). The
     * two are 579 apart.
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
    public static int select_dialog_listview = 2131296887;
    public static int selected = 2131296888;
    public static int selectedTextAlignCenter = 2131296889;
    public static int selectedTextAlignLeft = 2131296890;
    public static int selectedTextAlignRight = 2131296891;
    public static int selection_type = 2131296892;
    /**
     * sharedValueSet (2131296905) and sharedValueUnset (2131296906) are a consecutive pair.
     * selection_type just above is 2131296892, so the run of values is broken between them.
     */
    public static int sharedValueSet = 2131296905;
    public static int sharedValueUnset = 2131296906;
    public static int shortcut = 2131296907;
    public static int side_lines = 2131296911;
    public static int sin = 2131296912;
    public static int skipped = 2131296914;
    public static int slide = 2131296915;
    public static int smallCross = 2131296916;
    public static int snackbar_action = 2131296917;
    public static int snackbar_text = 2131296918;
    public static int software = 2131296921;
    public static int south = 2131296922;
    public static int spacer = 2131296923;
    public static int special_effects_controller_view_tag = 2131296924;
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
    /**
     * switchBackgroundPlay (2131296953) and switchBackgroundPlayKnob (2131296954) follow the
     * prefix rule. They share no value with cellBackgroundPlay or tvBackgroundPlayCell.
     */
    public static int switchBackgroundPlay = 2131296953;
    public static int switchBackgroundPlayKnob = 2131296954;
    public static int tabMode = 2131296956;
    /**
     * The thirteen tag_ fields take 2131296957 to 2131296969 consecutively. Their order is
     * alphabetical by the words after tag_.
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
    public static int test_switch = 2131296970;
    public static int text = 2131296971;
    public static int text2 = 2131296972;
    public static int textAlignCenter = 2131296973;
    public static int textAlignLeft = 2131296974;
    public static int textAlignRight = 2131296975;
    public static int textSpacerNoButtons = 2131296977;
    public static int textSpacerNoTitle = 2131296978;
    public static int textWatcher = 2131296981;
    public static int text_input_end_icon = 2131296982;
    public static int text_input_error_icon = 2131296983;
    public static int text_input_start_icon = 2131296984;
    public static int textinput_counter = 2131296985;
    public static int textinput_error = 2131296986;
    public static int textinput_helper_text = 2131296987;
    public static int textinput_placeholder = 2131296988;
    public static int textinput_prefix_text = 2131296989;
    public static int textinput_suffix_text = 2131296990;
    public static int time = 2131296991;
    /**
     * title (2131296994), tvTitle (2131297047), tv_title (2131297066) and header_title
     * (2131296596) are four distinct values. A lookup written against one will not find a match
     * stored under another.
     */
    public static int title = 2131296994;
    public static int titleDividerNoCustom = 2131296995;
    public static int title_template = 2131296996;
    public static int toolbar = 2131296998;
    public static int top = 2131296999;
    public static int topPanel = 2131297000;
    public static int topToBottom = 2131297001;
    public static int top_snack_bar_container_id = 2131297002;
    public static int touch_outside = 2131297003;
    public static int transition_current_scene = 2131297007;
    public static int transition_layout_save = 2131297009;
    public static int transition_position = 2131297011;
    public static int transition_scene_layoutid_cache = 2131297012;
    public static int transition_transform = 2131297013;
    public static int triangle = 2131297014;
    /**
     * triggerDelayKey (2131297015) and triggerLastTimeKey (2131297016) are adjacent. 'D' (68)
     * sorts below 'L' (76), so the delay key comes first.
     */
    public static int triggerDelayKey = 2131297015;
    public static int triggerLastTimeKey = 2131297016;
    /**
     * The 31 camel-case tv fields from tvAnchorAwaySubtitle to tvViewerCount take 31 consecutive
     * values, 2131297019 to 2131297049. The underscore tv_ fields start at 2131297050 and are not
     * consecutive after tv_button.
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
    public static int tv_choose_date = 2131297054;
    public static int tv_content = 2131297055;
    public static int tv_go_back = 2131297059;
    public static int tv_left_btn = 2131297061;
    public static int tv_margin_ratio = 2131297062;
    public static int tv_premier = 2131297063;
    public static int tv_prompt = 2131297064;
    public static int tv_right_btn = 2131297065;
    public static int tv_title = 2131297066;
    public static int tv_welcome = 2131297067;
    public static int unchecked = 2131297068;
    public static int underline = 2131297069;
    public static int uniform = 2131297070;
    public static int unlabeled = 2131297071;
    public static int up = 2131297072;
    /**
     * utvBottomIconView to utvTopIconView hold 2131297074 to 2131297077 in order bottom, left,
     * right, top. That order is alphabetical, not clockwise or any screen order.
     */
    public static int utvBottomIconView = 2131297074;
    public static int utvLeftIconView = 2131297075;
    public static int utvRightIconView = 2131297076;
    public static int utvTopIconView = 2131297077;
    public static int vGrabber = 2131297078;
    public static int vertical = 2131297079;
    public static int vertical_only = 2131297081;
    public static int view_offset_helper = 2131297082;
    public static int view_transition = 2131297083;
    /**
     * The four view_tree_ fields take 2131297085 to 2131297088 consecutively. view_transition,
     * just above at 2131297083, sorts before them because 'n' (110) is below 'r' (114) at the
     * seventh character.
     */
    public static int view_tree_lifecycle_owner = 2131297085;
    public static int view_tree_on_back_pressed_dispatcher_owner = 2131297086;
    public static int view_tree_saved_state_registry_owner = 2131297087;
    public static int view_tree_view_model_store_owner = 2131297088;
    public static int visible = 2131297089;
    public static int visible_removing_fragment_view_tag = 2131297090;
    public static int webView = 2131297091;
    public static int west = 2131297092;
    public static int wide = 2131297093;
    public static int with_icon = 2131297095;
    public static int withinBounds = 2131297096;
    public static int wrap = 2131297097;
    public static int wrap_content = 2131297098;
    public static int wrap_content_constrained = 2131297099;
    public static int wrapped_composition_tag = 2131297100;
    /**
     * x_left (2131297101) and x_right (2131297102) close the class. Every value lies between
     * 2131296257 and 2131297102, all positive and 16186545 below Integer.MAX_VALUE. None can ever
     * equal 0 or -1, so those remain free as markers for "no identifier".
     */
    public static int x_left = 2131297101;
    public static int x_right = 2131297102;
}
