package com.base;

/**
 * R2 holds only int constants, grouped into the nested classes id, integer, layout, string and
 * style. Every field is static, final and set from a literal, so each one is a compile-time
 * constant. The Java compiler copies its value into every class that reads it, which means a
 * changed value reaches those classes only when they are recompiled as well. Because they are
 * constants, the fields can also serve as switch case labels and as annotation element values.
 */
public final class R2 {

    /**
     * The groups cover separate ranges: id 1164 to 1483, integer 1484 to 1488, layout 1489 to
     * 1551, string 1552 to 1619 and style 1965 to 1982. A given value therefore belongs to exactly
     * one group in this class. Within each range the values run in the order of the names sorted
     * by character code, with uppercase before lowercase, not in declaration order. For example,
     * ALL is 1164 yet is declared after accelerate, which is 1182.
     */
    public static final class id {
        /**
         * FixedBehind, FixedFront and HOURS_MINS take 1169 to 1171. They fall between
         * BaseQuickAdapter_viewholder_support (1168) and MONTH_DAY_HOUR_MIN (1172) because 'F' and
         * 'H' sort between 'B' and 'M'.
         */
        public static final int FixedBehind = 1169;
        public static final int FixedFront = 1170;
        public static final int HOURS_MINS = 1171;

        /**
         * Scale comes one after SHOW_PROGRESS (1177). Both start with 'S', and the second letter
         * 'H' has a lower character code than 'c', so every SHOW_ name sorts first. The YEAR_
         * names follow at 1180 and 1181.
         */
        public static final int Scale = 1178;
        public static final int Translate = 1179;
        public static final int YEAR_MONTH = 1180;
        public static final int YEAR_MONTH_DAY = 1181;
        /**
         * accelerate, at 1182, is the first lowercase name in the group, so every
         * uppercase-initial name in id has a lower value than it.
         */
        public static final int accelerate = 1182;

        /**
         * ALL through BaseQuickAdapter_viewholder_support hold the lowest id values, 1164 to 1168,
         * because 'A' and 'B' sort before every other first letter in this group.
         */
        public static final int ALL = 1164;
        public static final int BaseQuickAdapter_databinding_support = 1165;
        public static final int BaseQuickAdapter_dragging_support = 1166;
        public static final int BaseQuickAdapter_swiping_support = 1167;
        public static final int BaseQuickAdapter_viewholder_support = 1168;
        /**
         * MONTH_DAY_HOUR_MIN (1172) comes before MatchLayout (1173). After the shared 'M',
         * uppercase 'O' has a lower character code than lowercase 'a'.
         */
        public static final int MONTH_DAY_HOUR_MIN = 1172;

        /**
         * MatchLayout through SHOW_PROGRESS run consecutively from 1173 to 1177 and fill the gap
         * left before Scale at 1178.
         */
        public static final int MatchLayout = 1173;
        public static final int NO_DEBUG = 1174;
        public static final int SHOW_ALL = 1175;
        public static final int SHOW_PATH = 1176;
        public static final int SHOW_PROGRESS = 1177;

        /**
         * accessibility_action_clickable_span takes 1183, ahead of the custom actions, because
         * "action" sorts before "custom".
         */
        public static final int accessibility_action_clickable_span = 1183;
        /**
         * The 32 custom-action ids use 1184 to 1215, but their suffixes do not map linearly to
         * values, since the names sort as text. Suffix 0 is 1184, suffix 1 is 1185, suffix 10 is
         * 1186 and suffix 2 is 1196. Adding an index n to the suffix-0 value therefore does not
         * give the id for suffix n; only the named field does.
         */
        public static final int accessibility_custom_action_0 = 1184;
        public static final int accessibility_custom_action_1 = 1185;
        public static final int accessibility_custom_action_10 = 1186;
        public static final int accessibility_custom_action_11 = 1187;
        public static final int accessibility_custom_action_12 = 1188;
        public static final int accessibility_custom_action_13 = 1189;
        public static final int accessibility_custom_action_14 = 1190;
        public static final int accessibility_custom_action_15 = 1191;
        public static final int accessibility_custom_action_16 = 1192;
        public static final int accessibility_custom_action_17 = 1193;
        public static final int accessibility_custom_action_18 = 1194;
        public static final int accessibility_custom_action_19 = 1195;
        /**
         * Suffix 2 comes only after suffixes 10 through 19 (1186 to 1195), because "2" sorts after
         * "19" as text.
         */
        public static final int accessibility_custom_action_2 = 1196;
        public static final int accessibility_custom_action_20 = 1197;
        public static final int accessibility_custom_action_21 = 1198;
        public static final int accessibility_custom_action_22 = 1199;
        public static final int accessibility_custom_action_23 = 1200;
        public static final int accessibility_custom_action_24 = 1201;
        public static final int accessibility_custom_action_25 = 1202;
        public static final int accessibility_custom_action_26 = 1203;
        public static final int accessibility_custom_action_27 = 1204;
        public static final int accessibility_custom_action_28 = 1205;
        public static final int accessibility_custom_action_29 = 1206;
        public static final int accessibility_custom_action_3 = 1207;
        public static final int accessibility_custom_action_30 = 1208;
        public static final int accessibility_custom_action_31 = 1209;
        public static final int accessibility_custom_action_4 = 1210;
        public static final int accessibility_custom_action_5 = 1211;
        public static final int accessibility_custom_action_6 = 1212;
        public static final int accessibility_custom_action_7 = 1213;
        public static final int accessibility_custom_action_8 = 1214;
        /**
         * Suffix 9 is the last custom action, at 1215. action_bar continues at 1216.
         */
        public static final int accessibility_custom_action_9 = 1215;
        /**
         * From action_bar on, each name is exactly one higher than the name sorted before it, with
         * no skipped values, up to wrap_content at 1483.
         */
        public static final int action_bar = 1216;
        public static final int action_bar_activity_content = 1217;
        public static final int action_bar_container = 1218;
        public static final int action_bar_root = 1219;
        public static final int action_bar_spinner = 1220;
        public static final int action_bar_subtitle = 1221;
        public static final int action_bar_title = 1222;
        public static final int action_container = 1223;
        public static final int action_context_bar = 1224;
        public static final int action_divider = 1225;
        public static final int action_image = 1226;
        public static final int action_menu_divider = 1227;
        public static final int action_menu_presenter = 1228;
        public static final int action_mode_bar = 1229;
        public static final int action_mode_bar_stub = 1230;
        public static final int action_mode_close_button = 1231;
        public static final int action_text = 1232;
        public static final int actions = 1233;
        public static final int activity_chooser_view_content = 1234;
        /**
         * add (1235) precedes add_rl (1236) and add_view_ll (1237), because a name that is a
         * prefix of another sorts first.
         */
        public static final int add = 1235;
        public static final int add_rl = 1236;
        public static final int add_view_ll = 1237;
        public static final int alertTitle = 1238;
        public static final int aligned = 1239;
        public static final int animateToEnd = 1240;
        public static final int animateToStart = 1241;
        public static final int asConfigured = 1242;
        public static final int async = 1243;
        public static final int autoComplete = 1244;
        public static final int autoCompleteToEnd = 1245;
        public static final int autoCompleteToStart = 1246;
        /**
         * base_popup_content_root (1247) sorts before baseline (1248) because '_' has a lower
         * character code than 'l'.
         */
        public static final int base_popup_content_root = 1247;
        public static final int baseline = 1248;
        public static final int blocking = 1249;
        public static final int bottom = 1250;
        public static final int bounce = 1251;

        public static final int buttonPanel = 1252;
        public static final int cash = 1253;

        public static final int center = 1254;
        public static final int chain = 1255;
        public static final int checkbox = 1256;
        public static final int checked = 1257;
        public static final int chronometer = 1258;
        public static final int clamp = 1259;

        public static final int common_horizontal_line = 1260;
        public static final int content = 1261;

        public static final int contentPanel = 1262;
        public static final int cos = 1263;

        public static final int custom = 1264;
        public static final int customPanel = 1265;
        public static final int date = 1266;
        public static final int decelerate = 1267;
        public static final int decelerateAndComplete = 1268;

        public static final int decor_content_parent = 1269;
        public static final int default_activity_button = 1270;
        public static final int deltaRelative = 1271;

        public static final int dialog_button = 1272;
        public static final int dialog_line = 1273;
        public static final int down = 1274;
        public static final int dragDown = 1275;
        public static final int dragEnd = 1276;
        public static final int dragLeft = 1277;
        public static final int dragRight = 1278;
        public static final int dragStart = 1279;
        public static final int dragUp = 1280;
        public static final int easeIn = 1281;
        public static final int easeInOut = 1282;
        public static final int easeOut = 1283;

        public static final int edit_query = 1284;
        public static final int empty_line = 1285;
        public static final int end = 1286;
        public static final int error_info = 1287;
        public static final int error_text = 1288;
        public static final int expand_activities_button = 1289;
        public static final int expanded_menu = 1290;

        public static final int fl_content = 1291;
        public static final int flip = 1292;

        public static final int forever = 1293;
        public static final int fragment_container_view_tag = 1294;
        /**
         * glide_custom_view_target_tag (1295) sits among lowercase names starting with 'g', so its
         * value depends only on where that name sorts.
         */
        public static final int glide_custom_view_target_tag = 1295;
        public static final int gone = 1296;
        public static final int group_divider = 1297;
        public static final int home = 1298;

        public static final int honorRequest = 1299;

        public static final int icon = 1300;
        public static final int icon_group = 1301;
        public static final int ignore = 1302;
        public static final int ignoreRequest = 1303;
        public static final int image = 1304;

        public static final int immersion_fits_layout_overlap = 1305;
        public static final int immersion_navigation_bar_view = 1306;
        public static final int immersion_status_bar_view = 1307;
        public static final int info = 1308;
        public static final int invisible = 1309;
        public static final int italic = 1310;
        public static final int item_touch_helper_previous_elevation = 1311;
        public static final int iv_close = 1312;
        public static final int iv_del = 1313;
        public static final int iv_icon = 1314;
        public static final int iv_img = 1315;
        public static final int iv_photo = 1316;

        public static final int jumpToEnd = 1317;

        public static final int jumpToStart = 1318;
        /**
         * The id field named layout (1319) shares its simple name with the nested class R2.layout.
         * Inside id, the plain name layout means this field. R2.id.layout and R2.layout name
         * different things.
         */
        public static final int layout = 1319;
        public static final int left = 1320;
        public static final int left_bottom = 1321;
        public static final int left_bottom_triangle = 1322;
        public static final int left_triangle = 1323;
        /**
         * line1 (1324) and line3 (1325) are adjacent values because no other id name sorts between
         * them.
         */
        public static final int line1 = 1324;
        public static final int line3 = 1325;
        public static final int linear = 1326;

        public static final int listMode = 1327;
        public static final int list_item = 1328;
        public static final int ll = 1329;
        public static final int ll_content = 1330;
        public static final int ll_dialog_bg = 1331;
        public static final int ll_view_content = 1332;
        public static final int loadView = 1333;
        public static final int load_more_load_end_view = 1334;
        public static final int load_more_load_fail_view = 1335;
        public static final int load_more_loading_view = 1336;
        /**
         * The id field named loading (1337) has the same simple name as R2.string.loading (1607).
         * Only the enclosing class tells them apart, and their values differ.
         */
        public static final int loading = 1337;
        public static final int loading_progress = 1338;
        public static final int loading_text = 1339;
        /**
         * mViewPager (1340) and viewPager (1475) are separate ids. Their values differ by their
         * places in the sort order, not by any shared stem.
         */
        public static final int mViewPager = 1340;
        public static final int message = 1341;

        public static final int middle = 1342;
        public static final int mirror = 1343;
        public static final int motion_base = 1344;
        public static final int msg_point_tv = 1345;

        public static final int multiStateView = 1346;
        public static final int multiply = 1347;

        public static final int navigation_ll = 1348;
        public static final int none = 1349;
        public static final int normal = 1350;
        public static final int notification_background = 1351;
        public static final int notification_main_column = 1352;
        public static final int notification_main_column_container = 1353;
        public static final int number = 1354;
        public static final int off = 1355;
        public static final int on = 1356;
        public static final int packed = 1357;
        public static final int parent = 1358;
        public static final int parentPanel = 1359;
        public static final int parentRelative = 1360;
        public static final int password = 1361;
        public static final int path = 1362;
        public static final int pathRelative = 1363;
        public static final int percent = 1364;
        public static final int phone = 1365;
        public static final int photo_view = 1366;
        public static final int position = 1367;
        public static final int postLayout = 1368;
        public static final int progress_bar = 1369;
        public static final int progress_circular = 1370;
        public static final int progress_horizontal = 1371;
        public static final int query = 1372;
        public static final int radio = 1373;
        public static final int rectangles = 1374;
        public static final int recycler = 1375;
        public static final int red_point = 1376;
        public static final int refresh = 1377;
        public static final int refresh_layout = 1378;
        public static final int remark = 1379;

        public static final int repeat = 1380;
        public static final int reverseSawtooth = 1381;
        public static final int right = 1382;
        public static final int right_bottom = 1383;
        public static final int right_bottom_triangle = 1384;
        public static final int right_icon = 1385;
        public static final int right_side = 1386;
        public static final int right_triangle = 1387;
        public static final int rl_error = 1388;
        public static final int sawtooth = 1389;

        /**
         * screen (1390) precedes scrollIndicatorDown (1391) because "scre" sorts before "scro".
         */
        public static final int screen = 1390;
        public static final int scrollIndicatorDown = 1391;
        public static final int scrollIndicatorUp = 1392;
        public static final int scrollView = 1393;
        public static final int search_badge = 1394;
        public static final int search_bar = 1395;
        public static final int search_button = 1396;
        public static final int search_close_btn = 1397;
        public static final int search_edit_frame = 1398;
        public static final int search_go_btn = 1399;
        public static final int search_mag_icon = 1400;
        public static final int search_plate = 1401;
        public static final int search_src_text = 1402;
        public static final int search_voice_btn = 1403;

        public static final int select = 1404;
        public static final int select_dialog_listview = 1405;

        public static final int shortcut = 1406;
        public static final int sin = 1407;
        public static final int spacer = 1408;
        public static final int special_effects_controller_view_tag = 1409;
        public static final int spline = 1410;
        public static final int split_action_bar = 1411;
        public static final int spread = 1412;
        public static final int spread_inside = 1413;
        public static final int square = 1414;
        public static final int src_atop = 1415;
        public static final int src_in = 1416;
        public static final int src_over = 1417;
        public static final int srl_tag = 1418;
        public static final int standard = 1419;
        public static final int start = 1420;
        public static final int startHorizontal = 1421;
        public static final int startVertical = 1422;
        public static final int staticLayout = 1423;
        public static final int staticPostLayout = 1424;
        /**
         * statusbarutil_fake_status_bar_view and statusbarutil_translucent_view take 1425 and
         * 1426, just before stop at 1427.
         */
        public static final int statusbarutil_fake_status_bar_view = 1425;
        public static final int statusbarutil_translucent_view = 1426;

        public static final int stop = 1427;
        public static final int submenuarrow = 1428;
        public static final int submit_area = 1429;
        public static final int swipe_content = 1430;
        public static final int swipe_left = 1431;
        public static final int swipe_right = 1432;
        public static final int tabMode = 1433;
        public static final int tab_icon_iv = 1434;
        public static final int tab_text_tv = 1435;
        /**
         * The tag_ ids run from 1436 to 1443 in name order.
         */
        public static final int tag_accessibility_actions = 1436;
        public static final int tag_accessibility_clickable_spans = 1437;
        public static final int tag_accessibility_heading = 1438;
        public static final int tag_accessibility_pane_title = 1439;
        public static final int tag_screen_reader_focusable = 1440;
        public static final int tag_transition_group = 1441;
        public static final int tag_unhandled_key_event_manager = 1442;
        public static final int tag_unhandled_key_listeners = 1443;
        /**
         * text (1444) and text2 (1445) follow the same prefix-first rule.
         */
        public static final int text = 1444;
        public static final int text2 = 1445;
        public static final int textSpacerNoButtons = 1446;
        public static final int textSpacerNoTitle = 1447;
        public static final int time = 1448;
        public static final int title = 1449;
        public static final int titleDividerNoCustom = 1450;
        public static final int titleView = 1451;
        public static final int title_template = 1452;
        public static final int title_text = 1453;
        public static final int tll_remark = 1454;
        public static final int top = 1455;

        public static final int topPanel = 1456;
        public static final int triangle = 1457;
        public static final int tv_check = 1458;
        public static final int tv_dialog_cancel = 1459;
        public static final int tv_dialog_content = 1460;
        public static final int tv_dialog_ok = 1461;
        public static final int tv_dialog_title = 1462;
        public static final int tv_go_see = 1463;
        public static final int tv_load_more_message = 1464;
        public static final int tv_main = 1465;
        public static final int tv_name = 1466;
        public static final int tv_number = 1467;
        public static final int tv_prompt = 1468;
        public static final int tv_reason1 = 1469;
        public static final int tv_refresh = 1470;
        public static final int ui_ll_empty = 1471;
        public static final int unchecked = 1472;
        public static final int uniform = 1473;
        public static final int up = 1474;
        public static final int viewPager = 1475;
        public static final int view_line = 1476;
        public static final int view_tree_lifecycle_owner = 1477;
        public static final int view_tree_saved_state_registry_owner = 1478;
        public static final int view_tree_view_model_store_owner = 1479;
        public static final int visible = 1480;
        public static final int visible_removing_fragment_view_tag = 1481;
        public static final int wrap = 1482;
        /**
         * wrap_content is the last id value, 1483. The integer group starts at the next value.
         */
        public static final int wrap_content = 1483;
    }

    /**
     * The integer group has five constants, 1484 to 1488. They continue directly after id's 1483
     * and follow the same name order, so abc_config_activityDefaultDur is first and
     * status_bar_notification_info_maxnum is last.
     */
    public static final class integer {
        public static final int abc_config_activityDefaultDur = 1484;
        public static final int abc_config_activityShortDur = 1485;
        public static final int cancel_button_image_alpha = 1486;
        public static final int config_tooltipAnimTime = 1487;
        /**
         * status_bar_notification_info_maxnum (1488) has a different value and group from
         * R2.string.status_bar_notification_info_overflow (1612), despite the shared prefix.
         */
        public static final int status_bar_notification_info_maxnum = 1488;
    }

    /**
     * The layout group holds 63 constants, 1489 to 1551, and starts one past the last integer
     * value. The abc_ names take 1489 to 1516 because they sort before every other name here.
     */
    public static final class layout {
        public static final int abc_action_bar_title_item = 1489;
        public static final int abc_action_bar_up_container = 1490;
        public static final int abc_action_menu_item_layout = 1491;
        public static final int abc_action_menu_layout = 1492;
        public static final int abc_action_mode_bar = 1493;
        public static final int abc_action_mode_close_item_material = 1494;
        public static final int abc_activity_chooser_view = 1495;
        public static final int abc_activity_chooser_view_list_item = 1496;
        public static final int abc_alert_dialog_button_bar_material = 1497;
        public static final int abc_alert_dialog_material = 1498;
        public static final int abc_alert_dialog_title_material = 1499;
        public static final int abc_cascading_menu_item_layout = 1500;
        public static final int abc_dialog_title_material = 1501;
        public static final int abc_expanded_menu_layout = 1502;
        public static final int abc_list_menu_item_checkbox = 1503;
        public static final int abc_list_menu_item_icon = 1504;
        public static final int abc_list_menu_item_layout = 1505;
        public static final int abc_list_menu_item_radio = 1506;
        public static final int abc_popup_menu_header_item_layout = 1507;
        public static final int abc_popup_menu_item_layout = 1508;
        public static final int abc_screen_content_include = 1509;
        public static final int abc_screen_simple = 1510;
        public static final int abc_screen_simple_overlay_action_mode = 1511;
        public static final int abc_screen_toolbar = 1512;
        public static final int abc_search_dropdown_item_icons_2line = 1513;
        public static final int abc_search_view = 1514;
        public static final int abc_select_dialog_material = 1515;
        public static final int abc_tooltip = 1516;
        /**
         * brvah_quick_view_load_more (1517) follows the last abc_ layout, and container_layout
         * (1518) comes next because 'b' sorts before 'c'.
         */
        public static final int brvah_quick_view_load_more = 1517;
        public static final int container_layout = 1518;

        public static final int custom_dialog = 1519;
        public static final int dialog_alert = 1520;
        public static final int dialog_log_out = 1521;
        public static final int dialog_order = 1522;
        public static final int dialog_share_order = 1523;
        /**
         * item_notification, item_store_pic_select and item_test_list hold 1524 to 1526, ordered
         * by the letter after "item_".
         */
        public static final int item_notification = 1524;
        public static final int item_store_pic_select = 1525;
        public static final int item_test_list = 1526;
        public static final int navigation_tab_layout = 1527;
        public static final int notification_action = 1528;
        public static final int notification_action_tombstone = 1529;
        public static final int notification_template_custom_big = 1530;
        public static final int notification_template_icon_group = 1531;
        public static final int notification_template_part_chronometer = 1532;
        public static final int notification_template_part_time = 1533;
        public static final int pop_photo_view = 1534;
        public static final int refresh_def_header = 1535;
        public static final int select_dialog_item_material = 1536;
        public static final int select_dialog_multichoice_material = 1537;
        public static final int select_dialog_singlechoice_material = 1538;
        public static final int support_simple_spinner_dropdown_item = 1539;
        /**
         * The ui_base_ layouts run from 1540 to 1545. ui_base_load_more_recycler precedes its
         * _edit variant because the shorter name is a prefix of the longer one.
         */
        public static final int ui_base_load_more_recycler = 1540;
        public static final int ui_base_load_more_recycler_edit = 1541;
        public static final int ui_base_normal_list = 1542;
        public static final int ui_base_picture_select = 1543;
        public static final int ui_base_refresh_recycler = 1544;
        public static final int ui_base_refresh_recycler_edit = 1545;
        public static final int ui_empty_view = 1546;
        public static final int ui_include_line = 1547;
        public static final int ui_include_search = 1548;
        public static final int view_photo_view = 1549;
        public static final int x_recycler_view_item = 1550;
        /**
         * x_recycler_view_load_more, at 1551, is the last layout value. The string group begins at
         * 1552.
         */
        public static final int x_recycler_view_load_more = 1551;
    }

    /**
     * The string group holds 68 constants, 1552 to 1619. The abc_ names occupy 1552 to 1590, and
     * app_name (1591) comes right after them, since "abc" sorts before "app".
     */
    public static final class string {
        public static final int abc_action_bar_home_description = 1552;
        public static final int abc_action_bar_up_description = 1553;
        public static final int abc_action_menu_overflow_description = 1554;
        public static final int abc_action_mode_done = 1555;
        public static final int abc_activity_chooser_view_see_all = 1556;
        public static final int abc_activitychooserview_choose_application = 1557;
        public static final int abc_capital_off = 1558;
        public static final int abc_capital_on = 1559;
        public static final int abc_font_family_body_1_material = 1560;
        public static final int abc_font_family_body_2_material = 1561;
        public static final int abc_font_family_button_material = 1562;
        public static final int abc_font_family_caption_material = 1563;
        public static final int abc_font_family_display_1_material = 1564;
        public static final int abc_font_family_display_2_material = 1565;
        public static final int abc_font_family_display_3_material = 1566;
        public static final int abc_font_family_display_4_material = 1567;
        public static final int abc_font_family_headline_material = 1568;
        public static final int abc_font_family_menu_material = 1569;
        public static final int abc_font_family_subhead_material = 1570;
        public static final int abc_font_family_title_material = 1571;
        public static final int abc_menu_alt_shortcut_label = 1572;
        public static final int abc_menu_ctrl_shortcut_label = 1573;
        public static final int abc_menu_delete_shortcut_label = 1574;
        public static final int abc_menu_enter_shortcut_label = 1575;
        public static final int abc_menu_function_shortcut_label = 1576;
        public static final int abc_menu_meta_shortcut_label = 1577;
        public static final int abc_menu_shift_shortcut_label = 1578;
        public static final int abc_menu_space_shortcut_label = 1579;
        public static final int abc_menu_sym_shortcut_label = 1580;
        public static final int abc_prepend_shortcut_label = 1581;
        public static final int abc_search_hint = 1582;
        public static final int abc_searchview_description_clear = 1583;
        public static final int abc_searchview_description_query = 1584;
        public static final int abc_searchview_description_search = 1585;
        public static final int abc_searchview_description_submit = 1586;
        public static final int abc_searchview_description_voice = 1587;
        public static final int abc_shareactionprovider_share_with = 1588;
        public static final int abc_shareactionprovider_share_with_application = 1589;
        public static final int abc_toolbar_collapse_description = 1590;
        public static final int app_name = 1591;
        /**
         * The basepopup_ strings take 1592 to 1601. basepopup_host (1597) precedes
         * basepopup_host_destroyed (1598) under the prefix-first rule.
         */
        public static final int basepopup_error_decorview = 1592;
        public static final int basepopup_error_destroyed = 1593;
        public static final int basepopup_error_non_act_context = 1594;
        public static final int basepopup_error_thread = 1595;
        public static final int basepopup_has_been_shown = 1596;
        public static final int basepopup_host = 1597;
        public static final int basepopup_host_destroyed = 1598;
        public static final int basepopup_shown_successful = 1599;
        public static final int basepopup_window_not_prepare = 1600;
        public static final int basepopup_window_prepared = 1601;

        /**
         * brvah_app_name continues at 1602, one past basepopup_window_prepared. Within the brvah_
         * strings, brvah_load_end and brvah_load_failed sort by "end" before "failed".
         */
        public static final int brvah_app_name = 1602;
        public static final int brvah_load_end = 1603;
        public static final int brvah_load_failed = 1604;
        public static final int brvah_loading = 1605;
        public static final int http_error = 1606;

        /**
         * This loading (1607) is the string-group constant. R2.id.loading is a different value.
         */
        public static final int loading = 1607;
        public static final int search_def_hint = 1608;
        public static final int search_menu_title = 1609;
        /**
         * srl_component_falsify (1610) and srl_content_empty (1611) differ at "comp" versus
         * "cont", which sets their order.
         */
        public static final int srl_component_falsify = 1610;
        public static final int srl_content_empty = 1611;

        public static final int status_bar_notification_info_overflow = 1612;
        public static final int ui_load_error = 1613;
        public static final int ui_no_data_found = 1614;
        /**
         * x_recycler_click_load_more (1615) starts the x_recycler_ strings, which run to
         * x_recycler_more_not at 1619.
         */
        public static final int x_recycler_click_load_more = 1615;

        public static final int x_recycler_data_empty = 1616;
        public static final int x_recycler_load_error = 1617;
        public static final int x_recycler_load_more_message = 1618;
        /**
         * 1619 is the highest string value. No constant in this class has a value from 1620
         * through 1964.
         */
        public static final int x_recycler_more_not = 1619;
    }

    /**
     * The style group holds 18 constants, 1965 to 1982. The Widget_ names come first because
     * uppercase 'W' sorts before every lowercase initial letter.
     */
    public static final class style {
        public static final int Widget_AppCompat_SeekBar_Discrete = 1965;
        public static final int Widget_AppCompat_Spinner = 1966;
        /**
         * Spinner (1966), Spinner_DropDown (1967), Spinner_DropDown_ActionBar (1968) and
         * Spinner_Underlined (1969) follow the prefix-first rule. Each shorter name precedes the
         * names it begins.
         */
        public static final int Widget_AppCompat_Spinner_DropDown = 1967;

        public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 1968;
        public static final int Widget_AppCompat_Spinner_Underlined = 1969;
        public static final int Widget_AppCompat_TextView = 1970;
        public static final int Widget_AppCompat_TextView_SpinnerItem = 1971;
        public static final int Widget_AppCompat_Toolbar = 1972;
        public static final int Widget_AppCompat_Toolbar_Button_Navigation = 1973;
        /**
         * The Widget_Compat_ styles (1974, 1975) follow every Widget_AppCompat_ style, because
         * "AppCompat" sorts before "Compat".
         */
        public static final int Widget_Compat_NotificationActionContainer = 1974;
        public static final int Widget_Compat_NotificationActionText = 1975;
        public static final int Widget_Support_CoordinatorLayout = 1976;
        /**
         * dialog_style (1977) is the first lowercase style name, so all Widget_ styles have lower
         * values.
         */
        public static final int dialog_style = 1977;
        public static final int ui_multi_state_style = 1978;
        /**
         * ui_title_black_style (1979) sorts before ui_title_style (1980), because '_' after
         * "title" has a lower character code than 's'. ui_title_white_style (1981) follows.
         */
        public static final int ui_title_black_style = 1979;
        public static final int ui_title_style = 1980;
        public static final int ui_title_white_style = 1981;
        /**
         * wh_mm is the last style value, 1982, and the highest value in R2.
         */
        public static final int wh_mm = 1982;
    }
}
