/*
 * Supplies integer constants grouped into three nested holders, attr, bool and color. Every field
 * is a static final int set from a literal, which makes it a compile-time constant: javac copies
 * the number into each class that reads it, and reading it never initializes R2. Within each
 * holder the values climb by one in the code-point order of the field names. The three ranges
 * don't overlap: attr runs 30 to 363, bool 736 to 738 and color 739 to 866. A changed value
 * reaches a caller only when that caller is recompiled.
 */
package com.base;

// Nested resource-constant holders for colors, booleans and attributes, with their fixed integer IDs.
public final class R2 {
    /**
     * Holds 334 constants numbered without gaps from 30 to 363, so a field's value is 30 plus its
     * position in this list. Uppercase letters sort before lowercase ('E' is 69, 'a' is 97), which
     * puts the Easy_ names first at 30 through 57 and actionBarDivider at 58. These are constant
     * expressions, so they can serve as switch case labels. No two values in this file are equal,
     * so any mix of them in one switch compiles without duplicate-label errors.
     */
    public static final class attr {
        /**
         * The Easy_ block has 28 entries, 30 through 57. It ends at Easy_tabTextTop = 57 because
         * the next name, actionBarDivider, starts with a lowercase letter.
         */
        public static final int Easy_addAlignBottom = 30;
        public static final int Easy_addAsFragment = 31;
        public static final int Easy_addIconSize = 32;
        public static final int Easy_addLayoutBottom = 33;
        public static final int Easy_addLayoutHeight = 34;
        public static final int Easy_addLayoutRule = 35;
        public static final int Easy_addNormalTextColor = 36;
        public static final int Easy_addSelectTextColor = 37;
        public static final int Easy_addTextSize = 38;
        public static final int Easy_addTextTopMargin = 39;
        public static final int Easy_hasPadding = 40;
        public static final int Easy_hintPointLeft = 41;
        public static final int Easy_hintPointSize = 42;
        public static final int Easy_hintPointTop = 43;
        public static final int Easy_lineColor = 44;
        public static final int Easy_lineHeight = 45;
        public static final int Easy_msgPointLeft = 46;
        public static final int Easy_msgPointSize = 47;
        public static final int Easy_msgPointTextSize = 48;
        public static final int Easy_msgPointTop = 49;
        public static final int Easy_navigationBackground = 50;
        public static final int Easy_navigationHeight = 51;
        public static final int Easy_scaleType = 52;
        public static final int Easy_tabIconSize = 53;
        public static final int Easy_tabNormalColor = 54;
        public static final int Easy_tabSelectColor = 55;
        public static final int Easy_tabTextSize = 56;
        public static final int Easy_tabTextTop = 57;
        public static final int actionBarDivider = 58;
        public static final int actionBarItemBackground = 59;
        public static final int actionBarPopupTheme = 60;
        public static final int actionBarSize = 61;
        public static final int actionBarSplitStyle = 62;
        public static final int actionBarStyle = 63;
        public static final int actionBarTabBarStyle = 64;
        public static final int actionBarTabStyle = 65;
        public static final int actionBarTabTextStyle = 66;
        public static final int actionBarTheme = 67;
        public static final int actionBarWidgetTheme = 68;
        public static final int actionButtonStyle = 69;
        public static final int actionDropDownStyle = 70;
        public static final int actionLayout = 71;
        public static final int actionMenuTextAppearance = 72;
        public static final int actionMenuTextColor = 73;
        public static final int actionModeBackground = 74;
        public static final int actionModeCloseButtonStyle = 75;
        public static final int actionModeCloseDrawable = 76;
        public static final int actionModeCopyDrawable = 77;
        public static final int actionModeCutDrawable = 78;
        public static final int actionModeFindDrawable = 79;
        public static final int actionModePasteDrawable = 80;
        public static final int actionModePopupWindowStyle = 81;
        public static final int actionModeSelectAllDrawable = 82;
        public static final int actionModeShareDrawable = 83;
        public static final int actionModeSplitBackground = 84;
        public static final int actionModeStyle = 85;
        public static final int actionModeWebSearchDrawable = 86;
        public static final int actionOverflowButtonStyle = 87;
        public static final int actionOverflowMenuStyle = 88;
        public static final int actionProviderClass = 89;
        public static final int actionViewClass = 90;
        public static final int activityChooserViewStyle = 91;
        public static final int alertDialogButtonGroupStyle = 92;
        public static final int alertDialogCenterButtons = 93;
        public static final int alertDialogStyle = 94;
        public static final int alertDialogTheme = 95;
        public static final int allowStacking = 96;
        public static final int alpha = 97;
        public static final int alphabeticModifiers = 98;
        public static final int altSrc = 99;
        /**
         * animate_relativeTo (100) sorts before applyMotionScene (101) because 'n' comes before
         * 'p' at the second character. The underscore is never compared here, since the names
         * already differ at that earlier character.
         */
        public static final int animate_relativeTo = 100;
        public static final int applyMotionScene = 101;
        public static final int arcMode = 102;
        public static final int arrowHeadLength = 103;
        public static final int arrowShaftLength = 104;
        public static final int attributeName = 105;
        public static final int autoCompleteTextViewStyle = 106;
        public static final int autoSizeMaxTextSize = 107;
        public static final int autoSizeMinTextSize = 108;
        public static final int autoSizePresetSizes = 109;
        public static final int autoSizeStepGranularity = 110;
        public static final int autoSizeTextType = 111;
        public static final int autoTransition = 112;
        public static final int backImageVisible = 113;
        public static final int background = 114;
        public static final int backgroundSplit = 115;
        public static final int backgroundStacked = 116;
        public static final int backgroundTint = 117;
        public static final int backgroundTintMode = 118;
        public static final int barLength = 119;
        public static final int barrierAllowsGoneWidgets = 120;
        public static final int barrierDirection = 121;
        public static final int barrierMargin = 122;
        /**
         * border_color (123) and border_width (124) come before borderlessButtonStyle (125).
         * Underscore is code point 95, below every lowercase letter ('l' is 108), so a name that
         * continues with '_' sorts ahead of one that continues with a lowercase letter.
         */
        public static final int border_color = 123;
        public static final int border_width = 124;
        public static final int borderlessButtonStyle = 125;
        public static final int brightness = 126;
        public static final int buttonBarButtonStyle = 127;
        public static final int buttonBarNegativeButtonStyle = 128;
        public static final int buttonBarNeutralButtonStyle = 129;
        public static final int buttonBarPositiveButtonStyle = 130;
        public static final int buttonBarStyle = 131;
        public static final int buttonCompat = 132;
        public static final int buttonGravity = 133;
        public static final int buttonIconDimen = 134;
        public static final int buttonPanelSideLayout = 135;
        public static final int buttonStyle = 136;
        public static final int buttonStyleSmall = 137;
        public static final int buttonTint = 138;
        public static final int buttonTintMode = 139;
        public static final int captchaHeight = 140;
        public static final int captchaWidth = 141;
        public static final int chainUseRtl = 142;
        public static final int checkboxStyle = 143;
        public static final int checkedTextViewStyle = 144;
        public static final int circleRadius = 145;
        public static final int clickAction = 146;
        public static final int closeIcon = 147;
        public static final int closeItemLayout = 148;
        public static final int collapseContentDescription = 149;
        public static final int collapseIcon = 150;
        /**
         * color (151) comes before color1 (152) because a name that is a prefix of another sorts
         * first. color2 (153) comes before colorAccent (154) because digits (50 for '2') sort
         * below uppercase (65 for 'A'). Note that this field named color sits inside attr and is
         * separate from the nested class R2.color.
         */
        public static final int color = 151;
        public static final int color1 = 152;
        public static final int color2 = 153;
        /**
         * colorAccent, colorPrimary and colorPrimaryDark appear in both holders with different
         * values: 154, 161 and 162 here, and 784, 785 and 786 in R2.color. Qualify them by holder.
         * With on-demand static imports of both R2.attr and R2.color, an unqualified colorAccent
         * is an ambiguous reference and won't compile.
         */
        public static final int colorAccent = 154;
        public static final int colorBackgroundFloating = 155;
        public static final int colorButtonNormal = 156;
        public static final int colorControlActivated = 157;
        public static final int colorControlHighlight = 158;
        public static final int colorControlNormal = 159;
        public static final int colorError = 160;
        public static final int colorPrimary = 161;
        public static final int colorPrimaryDark = 162;
        public static final int colorSwitchThumbNormal = 163;
        public static final int commitIcon = 164;
        public static final int constraintSet = 165;
        public static final int constraintSetEnd = 166;
        public static final int constraintSetStart = 167;
        /**
         * constraint_referenced_ids (168) sorts before constraints (169). They share "constraint",
         * then '_' (95) is compared with 's' (115), so the underscore name comes first.
         */
        public static final int constraint_referenced_ids = 168;
        public static final int constraints = 169;
        public static final int content = 170;
        public static final int contentDescription = 171;
        public static final int contentInsetEnd = 172;
        public static final int contentInsetEndWithActions = 173;
        public static final int contentInsetLeft = 174;
        public static final int contentInsetRight = 175;
        public static final int contentInsetStart = 176;
        public static final int contentInsetStartWithNavigation = 177;
        public static final int contentViewId = 178;
        public static final int contrast = 179;
        public static final int controlBackground = 180;
        public static final int coordinatorLayoutStyle = 181;
        /**
         * The five corner_ names take 182 through 186. They follow coordinatorLayoutStyle (181)
         * because "coo" sorts before "cor". Among themselves, corner_bottom_ comes before
         * corner_radius_all, which comes before corner_top_, by the letters b, r and t.
         */
        public static final int corner_bottom_left_radius = 182;
        public static final int corner_bottom_right_radius = 183;
        public static final int corner_radius_all = 184;
        public static final int corner_top_left_radius = 185;
        public static final int corner_top_right_radius = 186;
        public static final int crossfade = 187;
        public static final int currentState = 188;
        public static final int curveFit = 189;
        public static final int customBoolean = 190;
        public static final int customColorDrawableValue = 191;
        public static final int customColorValue = 192;
        public static final int customDimension = 193;
        public static final int customFloatValue = 194;
        public static final int customIntegerValue = 195;
        public static final int customNavigationLayout = 196;
        public static final int customPixelDimension = 197;
        public static final int customStringValue = 198;
        public static final int defaultDuration = 199;
        public static final int defaultQueryHint = 200;
        public static final int defaultState = 201;
        public static final int deltaPolarAngle = 202;
        public static final int deltaPolarRadius = 203;
        public static final int deriveConstraintsFrom = 204;
        public static final int dialogCornerRadius = 205;
        public static final int dialogPreferredPadding = 206;
        public static final int dialogTheme = 207;
        public static final int displayOptions = 208;
        public static final int divider = 209;
        public static final int dividerHorizontal = 210;
        public static final int dividerPadding = 211;
        public static final int dividerVertical = 212;
        public static final int dragDirection = 213;
        public static final int dragScale = 214;
        public static final int dragThreshold = 215;
        public static final int drawPath = 216;
        public static final int drawableBottomCompat = 217;
        public static final int drawableEndCompat = 218;
        public static final int drawableLeftCompat = 219;
        public static final int drawableRightCompat = 220;
        public static final int drawableSize = 221;
        public static final int drawableStartCompat = 222;
        public static final int drawableTint = 223;
        public static final int drawableTintMode = 224;
        public static final int drawableTopCompat = 225;
        public static final int drawerArrowStyle = 226;
        public static final int dropDownListViewStyle = 227;
        public static final int dropdownListPreferredItemHeight = 228;
        public static final int duration = 229;
        public static final int editTextBackground = 230;
        public static final int editTextColor = 231;
        public static final int editTextStyle = 232;
        public static final int elevation = 233;
        public static final int expandActivityOverflowButtonDrawable = 234;
        public static final int fastScrollEnabled = 235;
        public static final int fastScrollHorizontalThumbDrawable = 236;
        public static final int fastScrollHorizontalTrackDrawable = 237;
        public static final int fastScrollVerticalThumbDrawable = 238;
        public static final int fastScrollVerticalTrackDrawable = 239;
        public static final int firstBaselineToTopHeight = 240;
        /**
         * The flow_ block has 19 entries, 241 through 259. For a field here the value is 241 plus
         * its offset in the block; flow_padding, for example, is the fourteenth entry, so 241 + 13
         * = 254.
         */
        public static final int flow_firstHorizontalBias = 241;
        public static final int flow_firstHorizontalStyle = 242;
        public static final int flow_firstVerticalBias = 243;
        public static final int flow_firstVerticalStyle = 244;
        public static final int flow_horizontalAlign = 245;
        public static final int flow_horizontalBias = 246;
        public static final int flow_horizontalGap = 247;
        public static final int flow_horizontalStyle = 248;
        public static final int flow_lastHorizontalBias = 249;
        public static final int flow_lastHorizontalStyle = 250;
        public static final int flow_lastVerticalBias = 251;
        public static final int flow_lastVerticalStyle = 252;
        public static final int flow_maxElementsWrap = 253;
        public static final int flow_padding = 254;
        public static final int flow_verticalAlign = 255;
        public static final int flow_verticalBias = 256;
        public static final int flow_verticalGap = 257;
        public static final int flow_verticalStyle = 258;
        public static final int flow_wrapMode = 259;
        public static final int font = 260;
        public static final int fontFamily = 261;
        public static final int fontProviderAuthority = 262;
        public static final int fontProviderCerts = 263;
        public static final int fontProviderFetchStrategy = 264;
        public static final int fontProviderFetchTimeout = 265;
        public static final int fontProviderPackage = 266;
        public static final int fontProviderQuery = 267;
        public static final int fontStyle = 268;
        public static final int fontVariationSettings = 269;
        public static final int fontWeight = 270;
        public static final int framePosition = 271;
        public static final int gapBetweenBars = 272;
        /**
         * gapBetweenBars (272) comes before gap_all (273) because uppercase 'B' (66) sorts below
         * '_' (95). This is the reverse of the border_ case, where the underscore beat a lowercase
         * letter.
         */
        public static final int gap_all = 273;
        public static final int goIcon = 274;
        public static final int gravity = 275;
        public static final int height = 276;
        public static final int hideOnContentScroll = 277;
        public static final int homeAsUpIndicator = 278;
        public static final int homeLayout = 279;
        public static final int icon = 280;
        public static final int iconClear = 281;
        public static final int iconTint = 282;
        public static final int iconTintMode = 283;
        public static final int iconType = 284;
        public static final int iconifiedByDefault = 285;
        public static final int imageButtonStyle = 286;
        public static final int indeterminateProgressStyle = 287;
        public static final int initialActivityCount = 288;
        /**
         * inner_border_color (289) and inner_border_width (290) come after initialActivityCount
         * (288) because "ini" sorts before "inn". Inserting a new name between them while keeping
         * the sequence contiguous would push every later attr value up by one.
         */
        public static final int inner_border_color = 289;
        public static final int inner_border_width = 290;
        public static final int isClickMenuAndClose = 291;
        public static final int isEnableLeftMenu = 292;
        public static final int isEnableSwipe = 293;
        public static final int isLightTheme = 294;
        public static final int isOpenChoke = 295;
        /**
         * is_bottom_dilider (296) comes after isOpenChoke (295) and the other isX names because
         * '_' (95) sorts above every uppercase letter. The is_ names therefore form a block of
         * three, 296 to 298, after the camel-case ones.
         */
        public static final int is_bottom_dilider = 296;
        public static final int is_circle = 297;
        public static final int is_cover_src = 298;
        public static final int itemPadding = 299;
        public static final int keyPositionType = 300;
        public static final int keylines = 301;
        public static final int lastBaselineToBottomHeight = 302;
        public static final int layout = 303;
        public static final int layoutDescription = 304;
        public static final int layoutDuringTransition = 305;
        public static final int layoutManager = 306;
        /**
         * layout (303), layoutDescription (304), layoutDuringTransition (305) and layoutManager
         * (306) all come before layout_anchor (307). Each uppercase letter after "layout" sorts
         * below '_', so every layout_ name follows the camel-case layout names.
         */
        public static final int layout_anchor = 307;
        public static final int layout_anchorGravity = 308;
        public static final int layout_behavior = 309;
        public static final int layout_constrainedHeight = 310;
        public static final int layout_constrainedWidth = 311;
        /**
         * The layout_constraint block runs from 312 to 351, forty entries. Inside it, each side's
         * _creator name comes before its _toXOf names because 'c' sorts before 't'. That is why
         * layout_constraintBaseline_creator is 312 and layout_constraintBaseline_toBaselineOf is
         * 313.
         */
        public static final int layout_constraintBaseline_creator = 312;
        public static final int layout_constraintBaseline_toBaselineOf = 313;
        public static final int layout_constraintBottom_creator = 314;
        public static final int layout_constraintBottom_toBottomOf = 315;
        public static final int layout_constraintBottom_toTopOf = 316;
        public static final int layout_constraintCircle = 317;
        public static final int layout_constraintCircleAngle = 318;
        public static final int layout_constraintCircleRadius = 319;
        public static final int layout_constraintDimensionRatio = 320;
        public static final int layout_constraintEnd_toEndOf = 321;
        public static final int layout_constraintEnd_toStartOf = 322;
        public static final int layout_constraintGuide_begin = 323;
        public static final int layout_constraintGuide_end = 324;
        public static final int layout_constraintGuide_percent = 325;
        public static final int layout_constraintHeight_default = 326;
        public static final int layout_constraintHeight_max = 327;
        public static final int layout_constraintHeight_min = 328;
        public static final int layout_constraintHeight_percent = 329;
        public static final int layout_constraintHorizontal_bias = 330;
        public static final int layout_constraintHorizontal_chainStyle = 331;
        public static final int layout_constraintHorizontal_weight = 332;
        public static final int layout_constraintLeft_creator = 333;
        public static final int layout_constraintLeft_toLeftOf = 334;
        public static final int layout_constraintLeft_toRightOf = 335;
        public static final int layout_constraintRight_creator = 336;
        public static final int layout_constraintRight_toLeftOf = 337;
        public static final int layout_constraintRight_toRightOf = 338;
        public static final int layout_constraintStart_toEndOf = 339;
        public static final int layout_constraintStart_toStartOf = 340;
        public static final int layout_constraintTag = 341;
        public static final int layout_constraintTop_creator = 342;
        public static final int layout_constraintTop_toBottomOf = 343;
        public static final int layout_constraintTop_toTopOf = 344;
        public static final int layout_constraintVertical_bias = 345;
        public static final int layout_constraintVertical_chainStyle = 346;
        public static final int layout_constraintVertical_weight = 347;
        public static final int layout_constraintWidth_default = 348;
        public static final int layout_constraintWidth_max = 349;
        public static final int layout_constraintWidth_min = 350;
        public static final int layout_constraintWidth_percent = 351;
        public static final int layout_dodgeInsetEdges = 352;
        public static final int layout_editor_absoluteX = 353;
        public static final int layout_editor_absoluteY = 354;
        public static final int layout_goneMarginBottom = 355;
        public static final int layout_goneMarginEnd = 356;
        public static final int layout_goneMarginLeft = 357;
        public static final int layout_goneMarginRight = 358;
        public static final int layout_goneMarginStart = 359;
        public static final int layout_goneMarginTop = 360;
        public static final int layout_insetEdge = 361;
        public static final int layout_keyline = 362;
        /**
         * layout_optimizationLevel = 363 is the last and highest attr value. Nothing in this file
         * uses 364 through 735, so attr can grow up to 735 without colliding with the bool or
         * color numbers.
         */
        public static final int layout_optimizationLevel = 363;
    }

    /**
     * Holds three constants, 736 through 738, in name order. The color holder starts right after
     * at 739, so a fourth bool value at 739 would equal
     * R2.color.abc_background_cache_hint_selector_material_dark. Switch statements that mix the
     * two holders would then get a duplicate-label error, and code comparing raw numbers couldn't
     * tell the two apart.
     */
    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 736;
        public static final int abc_allow_stacked_button_bar = 737;
        public static final int abc_config_actionMenuItemAllCaps = 738;
    }

    /**
     * Holds 128 constants, 739 through 866, with no gaps, so a field's value is 739 plus its
     * position here. The abc_ names sort first and take 739 through 764, 26 entries.
     */
    public static final class color {
        public static final int abc_background_cache_hint_selector_material_dark = 739;
        public static final int abc_background_cache_hint_selector_material_light = 740;
        public static final int abc_btn_colored_borderless_text_material = 741;
        public static final int abc_btn_colored_text_material = 742;
        public static final int abc_color_highlight_material = 743;
        public static final int abc_decor_view_status_guard = 744;
        public static final int abc_decor_view_status_guard_light = 745;
        public static final int abc_hint_foreground_material_dark = 746;
        public static final int abc_hint_foreground_material_light = 747;
        public static final int abc_input_method_navigation_guard = 748;
        public static final int abc_primary_text_disable_only_material_dark = 749;
        public static final int abc_primary_text_disable_only_material_light = 750;
        public static final int abc_primary_text_material_dark = 751;
        public static final int abc_primary_text_material_light = 752;
        public static final int abc_search_url_text = 753;
        public static final int abc_search_url_text_normal = 754;
        public static final int abc_search_url_text_pressed = 755;
        public static final int abc_search_url_text_selected = 756;
        public static final int abc_secondary_text_material_dark = 757;
        public static final int abc_secondary_text_material_light = 758;
        public static final int abc_tint_btn_checkable = 759;
        public static final int abc_tint_default = 760;
        public static final int abc_tint_edittext = 761;
        public static final int abc_tint_seek_thumb = 762;
        public static final int abc_tint_spinner = 763;
        public static final int abc_tint_switch_track = 764;
        public static final int accent_material_dark = 765;
        public static final int accent_material_light = 766;
        public static final int androidx_core_ripple_material_light = 767;
        public static final int androidx_core_secondary_text_default_material_light = 768;
        public static final int background_floating_material_dark = 769;
        public static final int background_floating_material_light = 770;
        public static final int background_material_dark = 771;
        public static final int background_material_light = 772;
        /**
         * bg_Gray (773) comes before bg_Gray1 (774) because a prefix sorts first. Both come before
         * black (775) because 'g' sorts below 'l' at the second character.
         */
        public static final int bg_Gray = 773;
        public static final int bg_Gray1 = 774;
        public static final int black = 775;
        public static final int bright_foreground_disabled_material_dark = 776;
        public static final int bright_foreground_disabled_material_light = 777;
        public static final int bright_foreground_inverse_material_dark = 778;
        public static final int bright_foreground_inverse_material_light = 779;
        public static final int bright_foreground_material_dark = 780;
        public static final int bright_foreground_material_light = 781;
        public static final int button_material_dark = 782;
        public static final int button_material_light = 783;
        /**
         * colorAccent (784), colorPrimary (785) and colorPrimaryDark (786) share their names with
         * attr fields numbered 154, 161 and 162. color_textnomal (787) follows them because '_'
         * sorts above 'P', and it comes before def_blue since 'c' sorts below 'd'.
         */
        public static final int colorAccent = 784;
        public static final int colorPrimary = 785;
        public static final int colorPrimaryDark = 786;
        public static final int color_textnomal = 787;
        public static final int def_blue = 788;
        public static final int def_green = 789;
        public static final int def_orange = 790;
        public static final int def_red = 791;
        public static final int def_yellow = 792;
        public static final int delete_red = 793;
        public static final int dim_foreground_disabled_material_dark = 794;
        public static final int dim_foreground_disabled_material_light = 795;
        public static final int dim_foreground_material_dark = 796;
        public static final int dim_foreground_material_light = 797;
        public static final int error_color_material_dark = 798;
        public static final int error_color_material_light = 799;
        public static final int foreground_material_dark = 800;
        public static final int foreground_material_light = 801;
        public static final int gray = 802;
        public static final int highlighted_text_material_dark = 803;
        public static final int highlighted_text_material_light = 804;
        public static final int lightgray = 805;
        public static final int line_color = 806;
        public static final int material_blue_grey_800 = 807;
        public static final int material_blue_grey_900 = 808;
        public static final int material_blue_grey_950 = 809;
        public static final int material_deep_teal_200 = 810;
        public static final int material_deep_teal_500 = 811;
        /**
         * The material_grey_ names are ordered as strings, not as numbers. That gives 100 = 812,
         * 300 = 813, 50 = 814 and 600 = 815, because '5' sorts above '3'. Don't compute a value
         * from the number in the name; read the field.
         */
        public static final int material_grey_100 = 812;
        public static final int material_grey_300 = 813;
        public static final int material_grey_50 = 814;
        public static final int material_grey_600 = 815;
        public static final int material_grey_800 = 816;
        public static final int material_grey_850 = 817;
        public static final int material_grey_900 = 818;
        public static final int notification_action_color_filter = 819;
        public static final int notification_icon_bg_color = 820;
        /**
         * The pie_chart_color names are also in string order, so color10 (822) sits between color1
         * (821) and color2 (823). For n from 2 to 9 the value is 821 + n, so color5 is 826. Color1
         * is 821 and color10 is 822, so the formula 820 + n breaks at n = 2, which would give 822,
         * the value of color10.
         */
        public static final int pie_chart_color1 = 821;
        public static final int pie_chart_color10 = 822;
        public static final int pie_chart_color2 = 823;
        public static final int pie_chart_color3 = 824;
        public static final int pie_chart_color4 = 825;
        public static final int pie_chart_color5 = 826;
        public static final int pie_chart_color6 = 827;
        public static final int pie_chart_color7 = 828;
        public static final int pie_chart_color8 = 829;
        public static final int pie_chart_color9 = 830;
        public static final int primary_dark_material_dark = 831;
        public static final int primary_dark_material_light = 832;
        public static final int primary_material_dark = 833;
        public static final int primary_material_light = 834;
        public static final int primary_text_default_material_dark = 835;
        public static final int primary_text_default_material_light = 836;
        public static final int primary_text_disabled_material_dark = 837;
        public static final int primary_text_disabled_material_light = 838;
        public static final int ripple_material_dark = 839;
        public static final int ripple_material_light = 840;
        public static final int schedule_line_color = 841;
        public static final int search_bg_color = 842;
        public static final int secondary_text_default_material_dark = 843;
        public static final int secondary_text_default_material_light = 844;
        public static final int secondary_text_disabled_material_dark = 845;
        public static final int secondary_text_disabled_material_light = 846;
        public static final int switch_thumb_disabled_material_dark = 847;
        public static final int switch_thumb_disabled_material_light = 848;
        public static final int switch_thumb_material_dark = 849;
        public static final int switch_thumb_material_light = 850;
        public static final int switch_thumb_normal_material_dark = 851;
        public static final int switch_thumb_normal_material_light = 852;
        public static final int tooltip_background_dark = 853;
        public static final int tooltip_background_light = 854;
        /**
         * The ui_ block runs 855 to 861. ui_blue comes before ui_color_transparent because 'b'
         * sorts below 'c'. Inside ui_text_color_, the digit-led 3f (857) and 9a (858) come before
         * black (859), gray (860) and light_gray (861), since digits sort below lowercase letters.
         */
        public static final int ui_blue = 855;
        public static final int ui_color_transparent = 856;
        public static final int ui_text_color_3f = 857;
        public static final int ui_text_color_9a = 858;
        public static final int ui_text_color_black = 859;
        public static final int ui_text_color_gray = 860;
        public static final int ui_text_color_light_gray = 861;
        /**
         * white = 862 is followed by the four x_recycler_ names, 863 through 866.
         * x_recycler_color_text_gray = 866 is the highest value in the file. It ends the last
         * contiguous run, so a new color field placed after it keeps every existing number
         * unchanged.
         */
        public static final int white = 862;
        public static final int x_recycler_color_loading_color1 = 863;
        public static final int x_recycler_color_loading_color2 = 864;
        public static final int x_recycler_color_loading_color3 = 865;
        public static final int x_recycler_color_text_gray = 866;
    }
}
