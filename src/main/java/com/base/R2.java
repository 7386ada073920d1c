/*
 * Defines a table of named int constants under the nested styleable class, read by other code as
 * R2.styleable.NAME. Values rise by exactly one per line from 2591 at the top to 2946 at the
 * bottom, so the 356 names map to 356 distinct numbers. Names are grouped by a leading prefix, and
 * the groups run in alphabetical order. Within a group the rest of each name sorts in
 * case-sensitive character order, and the numbering follows that order. Nothing is computed at run
 * time, so no initialization order has to be kept.
 */
package com.base;

/**
 * The class is final, so it cannot be subclassed. It declares no fields of its own, only the
 * nested holder, so an instance made through the implicit constructor carries no state and every
 * value is reached statically.
 */
/*
 * Holds named int constants in two nested namespaces: styleable entries numbered from 2947 to 3202
 * and style entries numbered from 1620 to 1685. Every field is static final with a literal
 * initializer, so Java treats each one as a constant variable. Code that reads a field therefore
 * embeds its number when that code is compiled, and the field can serve as a switch case label or
 * an annotation argument. There is no method, constructor body or mutable field, so there is no
 * shared state and no call order; callers only read values by field name.
 */

/**
 * The outer class is final, so it cannot be subclassed, and it only groups the two nested constant
 * classes under one name. Because the values are embedded at their use sites, changing a number
 * here has no effect on classes that were compiled earlier until they are compiled again.
 */

/**
 * R2 holds only int constants, grouped into the nested classes id, integer, layout, string and
 * style. Every field is static, final and set from a literal, so each one is a compile-time
 * constant. The Java compiler copies its value into every class that reads it, which means a
 * changed value reaches those classes only when they are recompiled as well. Because they are
 * constants, the fields can also serve as switch case labels and as annotation element values.
 */
/*
 * Supplies integer constants grouped into three nested holders, attr, bool and color. Every field
 * is a static final int set from a literal, which makes it a compile-time constant: javac copies
 * the number into each class that reads it, and reading it never initializes R2. Within each
 * holder the values climb by one in the code-point order of the field names. The three ranges
 * don't overlap: attr runs 30 to 363, bool 736 to 738 and color 739 to 866. A changed value
 * reaches a caller only when that caller is recompiled.
 */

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
   * Style constants form a separate namespace of 66 fields, numbered 1620–1685 one per line.
   * Unlike styleable, their line order and numeric order agree throughout. No style value falls
   * inside the 2947–3202 styleable range.
   */
  public final static class style {
    public static final int AlertDialog_AppCompat=1620;
    public static final int AlertDialog_AppCompat_Light=1621;
    public static final int Animation_AppCompat_Dialog=1622;
    public static final int Animation_AppCompat_DropDownUp=1623;
    public static final int Animation_AppCompat_Tooltip=1624;
    /**
     * BaseAppTheme (1625) sits between the Animation_ and Base_ entries because 'A' (65) sorts
     * before '_' (95), which places it ahead of every Base_ name. Its value follows the listing.
     */
    public static final int BaseAppTheme=1625;
    /**
     * Several Base_ names mirror non-Base names with different values. Base_AlertDialog_AppCompat
     * is 1626 while AlertDialog_AppCompat is 1620, so adding or dropping the prefix selects
     * another constant.
     */
    public static final int Base_AlertDialog_AppCompat=1626;
    public static final int Base_AlertDialog_AppCompat_Light=1627;
    public static final int Base_Animation_AppCompat_Dialog=1628;
    public static final int Base_Animation_AppCompat_DropDownUp=1629;
    public static final int Base_Animation_AppCompat_Tooltip=1630;
    public static final int Base_DialogWindowTitleBackground_AppCompat=1631;
    public static final int Base_DialogWindowTitle_AppCompat=1632;
    /**
     * The Base_TextAppearance_AppCompat entries run from 1633 to 1677, 45 consecutive values, the
     * largest stretch in the style class.
     */
    public static final int Base_TextAppearance_AppCompat=1633;
    public static final int Base_TextAppearance_AppCompat_Body1=1634;
    public static final int Base_TextAppearance_AppCompat_Body2=1635;
    public static final int Base_TextAppearance_AppCompat_Button=1636;
    public static final int Base_TextAppearance_AppCompat_Caption=1637;
    public static final int Base_TextAppearance_AppCompat_Display1=1638;
    public static final int Base_TextAppearance_AppCompat_Display2=1639;
    public static final int Base_TextAppearance_AppCompat_Display3=1640;
    public static final int Base_TextAppearance_AppCompat_Display4=1641;
    public static final int Base_TextAppearance_AppCompat_Headline=1642;
    public static final int Base_TextAppearance_AppCompat_Inverse=1643;
    public static final int Base_TextAppearance_AppCompat_Large=1644;
    public static final int Base_TextAppearance_AppCompat_Large_Inverse=1645;
    /**
     * The Light_Widget_PopupMenu_Large and _Small entries (1646–1647) end in the same words as the
     * Widget_PopupMenu_Large and _Small entries (1674–1675) but hold different values. The Light_
     * segment sorts them earlier, between Large_Inverse and Medium.
     */
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large=1646;
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small=1647;
    public static final int Base_TextAppearance_AppCompat_Medium=1648;
    public static final int Base_TextAppearance_AppCompat_Medium_Inverse=1649;
    public static final int Base_TextAppearance_AppCompat_Menu=1650;
    public static final int Base_TextAppearance_AppCompat_SearchResult=1651;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle=1652;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Title=1653;
    public static final int Base_TextAppearance_AppCompat_Small=1654;
    public static final int Base_TextAppearance_AppCompat_Small_Inverse=1655;
    public static final int Base_TextAppearance_AppCompat_Subhead=1656;
    public static final int Base_TextAppearance_AppCompat_Subhead_Inverse=1657;
    public static final int Base_TextAppearance_AppCompat_Title=1658;
    public static final int Base_TextAppearance_AppCompat_Title_Inverse=1659;
    public static final int Base_TextAppearance_AppCompat_Tooltip=1660;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu=1661;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle=1662;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse=1663;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title=1664;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse=1665;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle=1666;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title=1667;
    public static final int Base_TextAppearance_AppCompat_Widget_Button=1668;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored=1669;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored=1670;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse=1671;
    public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem=1672;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header=1673;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large=1674;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small=1675;
    public static final int Base_TextAppearance_AppCompat_Widget_Switch=1676;
    public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem=1677;
    /**
     * The Base_TextAppearance_Widget_ entries (1678–1680) follow every
     * Base_TextAppearance_AppCompat_ name because 'W' (87) sorts after 'A' (65).
     */
    public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item=1678;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle=1679;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title=1680;
    /**
     * The Base_ThemeOverlay entries take 1681–1685 and end the style class, with 1685 as its
     * highest value.
     */
    public static final int Base_ThemeOverlay_AppCompat=1681;
    public static final int Base_ThemeOverlay_AppCompat_ActionBar=1682;
    public static final int Base_ThemeOverlay_AppCompat_Dark=1683;
    public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar=1684;
    public static final int Base_ThemeOverlay_AppCompat_Dialog=1685;

    /**
     * The style group holds 18 constants, 1965 to 1982. The Widget_ names come first because
     * uppercase 'W' sorts before every lowercase initial letter.
     */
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
    /**
     * Each field here is static final int with a literal initializer, which makes it a Java
     * constant expression. javac copies the number into every class that reads it, so changing a
     * value here does not reach callers that were already compiled until they are rebuilt too.
     * Because the values are distinct constants, they can also serve as case labels in one switch
     * without a duplicate-label error.
     */
    public static final class styleable {
        /**
         * The two EasyNavigationBar entries take 2591 and 2592. tabTextSize comes before
         * tabTextTop because uppercase S sorts before uppercase T.
         */
        public static final int EasyNavigationBar_Easy_tabTextSize = 2591;
        public static final int EasyNavigationBar_Easy_tabTextTop = 2592;
        /**
         * FontFamily holds six entries, 2593 to 2598. The group comes before FontFamilyFont
         * because the shorter prefix sorts first.
         */
        public static final int FontFamily_fontProviderAuthority = 2593;
        public static final int FontFamily_fontProviderCerts = 2594;
        public static final int FontFamily_fontProviderFetchStrategy = 2595;
        public static final int FontFamily_fontProviderFetchTimeout = 2596;
        public static final int FontFamily_fontProviderPackage = 2597;
        public static final int FontFamily_fontProviderQuery = 2598;
        /**
         * FontFamilyFont holds ten entries, 2599 to 2608. The five android_ names come first, then
         * five unprefixed names with the same suffixes in the same order, so each matching pair
         * sits five apart. For example, android_fontWeight is 2602 and fontWeight is 2607.
         */
        public static final int FontFamilyFont_android_font = 2599;
        public static final int FontFamilyFont_android_fontStyle = 2600;
        public static final int FontFamilyFont_android_fontVariationSettings = 2601;
        public static final int FontFamilyFont_android_fontWeight = 2602;
        public static final int FontFamilyFont_android_ttcIndex = 2603;
        public static final int FontFamilyFont_font = 2604;
        public static final int FontFamilyFont_fontStyle = 2605;
        public static final int FontFamilyFont_fontVariationSettings = 2606;
        public static final int FontFamilyFont_fontWeight = 2607;
        public static final int FontFamilyFont_ttcIndex = 2608;
        /**
         * Fragment holds three entries, 2609 to 2611, and FragmentContainerView holds two, 2612
         * and 2613. android_name and android_tag appear in both groups under different numbers, so
         * the full constant name decides which value is read, and the pairs cannot be swapped.
         */
        public static final int Fragment_android_id = 2609;
        public static final int Fragment_android_name = 2610;
        public static final int Fragment_android_tag = 2611;
        public static final int FragmentContainerView_android_name = 2612;
        public static final int FragmentContainerView_android_tag = 2613;
        /**
         * GradientColor holds twelve entries, 2614 to 2625, in case-sensitive order. For example,
         * centerColor precedes centerX because lowercase o sorts after uppercase X.
         * GradientColorItem follows with its own two entries, 2626 and 2627.
         */
        public static final int GradientColor_android_centerColor = 2614;
        public static final int GradientColor_android_centerX = 2615;
        public static final int GradientColor_android_centerY = 2616;
        public static final int GradientColor_android_endColor = 2617;
        public static final int GradientColor_android_endX = 2618;
        public static final int GradientColor_android_endY = 2619;
        public static final int GradientColor_android_gradientRadius = 2620;
        public static final int GradientColor_android_startColor = 2621;
        public static final int GradientColor_android_startX = 2622;
        public static final int GradientColor_android_startY = 2623;
        public static final int GradientColor_android_tileMode = 2624;
        public static final int GradientColor_android_type = 2625;
        public static final int GradientColorItem_android_color = 2626;
        public static final int GradientColorItem_android_offset = 2627;
        /**
         * ImageFilterView holds nine entries, 2628 to 2636, and none has an android_ prefix.
         */
        public static final int ImageFilterView_altSrc = 2628;
        public static final int ImageFilterView_brightness = 2629;
        public static final int ImageFilterView_contrast = 2630;
        public static final int ImageFilterView_crossfade = 2631;
        public static final int ImageFilterView_overlay = 2632;
        public static final int ImageFilterView_round = 2633;
        public static final int ImageFilterView_roundPercent = 2634;
        public static final int ImageFilterView_saturation = 2635;
        public static final int ImageFilterView_warmth = 2636;
        /**
         * KeyAttribute holds eighteen entries, 2637 to 2654: twelve android_ names first, then six
         * unprefixed ones starting at curveFit, 2649.
         */
        public static final int KeyAttribute_android_alpha = 2637;
        public static final int KeyAttribute_android_elevation = 2638;
        public static final int KeyAttribute_android_rotation = 2639;
        public static final int KeyAttribute_android_rotationX = 2640;
        public static final int KeyAttribute_android_rotationY = 2641;
        public static final int KeyAttribute_android_scaleX = 2642;
        public static final int KeyAttribute_android_scaleY = 2643;
        public static final int KeyAttribute_android_transformPivotX = 2644;
        public static final int KeyAttribute_android_transformPivotY = 2645;
        public static final int KeyAttribute_android_translationX = 2646;
        public static final int KeyAttribute_android_translationY = 2647;
        public static final int KeyAttribute_android_translationZ = 2648;
        public static final int KeyAttribute_curveFit = 2649;
        public static final int KeyAttribute_framePosition = 2650;
        public static final int KeyAttribute_motionProgress = 2651;
        public static final int KeyAttribute_motionTarget = 2652;
        public static final int KeyAttribute_transitionEasing = 2653;
        public static final int KeyAttribute_transitionPathRotate = 2654;
        /**
         * KeyCycle holds twenty entries, 2655 to 2674. A shared suffix gets a different number in
         * each group. For example, framePosition is 2650 in KeyAttribute, 2666 here, 2677 in
         * KeyPosition, 2698 in KeyTimeCycle and 2707 in KeyTrigger.
         */
        public static final int KeyCycle_android_alpha = 2655;
        public static final int KeyCycle_android_elevation = 2656;
        public static final int KeyCycle_android_rotation = 2657;
        public static final int KeyCycle_android_rotationX = 2658;
        public static final int KeyCycle_android_rotationY = 2659;
        public static final int KeyCycle_android_scaleX = 2660;
        public static final int KeyCycle_android_scaleY = 2661;
        public static final int KeyCycle_android_translationX = 2662;
        public static final int KeyCycle_android_translationY = 2663;
        public static final int KeyCycle_android_translationZ = 2664;
        public static final int KeyCycle_curveFit = 2665;
        public static final int KeyCycle_framePosition = 2666;
        public static final int KeyCycle_motionProgress = 2667;
        public static final int KeyCycle_motionTarget = 2668;
        public static final int KeyCycle_transitionEasing = 2669;
        public static final int KeyCycle_transitionPathRotate = 2670;
        /**
         * The four wave entries close the KeyCycle group. waveVariesBy, 2674, has no counterpart
         * in KeyTimeCycle, which has waveDecay instead.
         */
        public static final int KeyCycle_waveOffset = 2671;
        public static final int KeyCycle_wavePeriod = 2672;
        public static final int KeyCycle_waveShape = 2673;
        public static final int KeyCycle_waveVariesBy = 2674;
        /**
         * KeyPosition holds twelve entries, 2675 to 2686, with no android_ names. drawPath here is
         * 2676, while the same suffix under Motion is 2856.
         */
        public static final int KeyPosition_curveFit = 2675;
        public static final int KeyPosition_drawPath = 2676;
        public static final int KeyPosition_framePosition = 2677;
        public static final int KeyPosition_keyPositionType = 2678;
        public static final int KeyPosition_motionTarget = 2679;
        public static final int KeyPosition_pathMotionArc = 2680;
        public static final int KeyPosition_percentHeight = 2681;
        public static final int KeyPosition_percentWidth = 2682;
        public static final int KeyPosition_percentX = 2683;
        public static final int KeyPosition_percentY = 2684;
        public static final int KeyPosition_sizePercent = 2685;
        public static final int KeyPosition_transitionEasing = 2686;
        /**
         * KeyTimeCycle holds twenty entries, 2687 to 2706. Its first sixteen names match
         * KeyCycle's first sixteen, each 32 higher: android_alpha is 2655 in KeyCycle and 2687
         * here. The distance does not hold for the wave entries. KeyCycle_waveOffset plus 32 is
         * 2703, which is KeyTimeCycle_waveDecay, while KeyTimeCycle_waveOffset is 2704, so values
         * must be taken by name, not by offset arithmetic.
         */
        public static final int KeyTimeCycle_android_alpha = 2687;
        public static final int KeyTimeCycle_android_elevation = 2688;
        public static final int KeyTimeCycle_android_rotation = 2689;
        public static final int KeyTimeCycle_android_rotationX = 2690;
        public static final int KeyTimeCycle_android_rotationY = 2691;
        public static final int KeyTimeCycle_android_scaleX = 2692;
        public static final int KeyTimeCycle_android_scaleY = 2693;
        public static final int KeyTimeCycle_android_translationX = 2694;
        public static final int KeyTimeCycle_android_translationY = 2695;
        public static final int KeyTimeCycle_android_translationZ = 2696;
        public static final int KeyTimeCycle_curveFit = 2697;
        public static final int KeyTimeCycle_framePosition = 2698;
        public static final int KeyTimeCycle_motionProgress = 2699;
        public static final int KeyTimeCycle_motionTarget = 2700;
        public static final int KeyTimeCycle_transitionEasing = 2701;
        public static final int KeyTimeCycle_transitionPathRotate = 2702;
        public static final int KeyTimeCycle_waveDecay = 2703;
        public static final int KeyTimeCycle_waveOffset = 2704;
        public static final int KeyTimeCycle_wavePeriod = 2705;
        public static final int KeyTimeCycle_waveShape = 2706;
        /**
         * KeyTrigger holds ten entries, 2707 to 2716. motionTarget, 2708, precedes
         * motion_postLayoutCollision, 2709, because uppercase T sorts before the underscore.
         */
        public static final int KeyTrigger_framePosition = 2707;
        public static final int KeyTrigger_motionTarget = 2708;
        public static final int KeyTrigger_motion_postLayoutCollision = 2709;
        public static final int KeyTrigger_motion_triggerOnCollision = 2710;
        public static final int KeyTrigger_onCross = 2711;
        public static final int KeyTrigger_onNegativeCross = 2712;
        public static final int KeyTrigger_onPositiveCross = 2713;
        public static final int KeyTrigger_triggerId = 2714;
        public static final int KeyTrigger_triggerReceiver = 2715;
        public static final int KeyTrigger_triggerSlack = 2716;
        /**
         * Layout is the largest group, with sixty-seven entries, 2717 to 2783. Nine android_ names
         * come first, ending at android_orientation, 2725. The barrier, chain and referenced-ids
         * names follow.
         */
        public static final int Layout_android_layout_height = 2717;
        public static final int Layout_android_layout_marginBottom = 2718;
        public static final int Layout_android_layout_marginEnd = 2719;
        public static final int Layout_android_layout_marginLeft = 2720;
        public static final int Layout_android_layout_marginRight = 2721;
        public static final int Layout_android_layout_marginStart = 2722;
        public static final int Layout_android_layout_marginTop = 2723;
        public static final int Layout_android_layout_width = 2724;
        public static final int Layout_android_orientation = 2725;
        public static final int Layout_barrierAllowsGoneWidgets = 2726;
        public static final int Layout_barrierDirection = 2727;
        public static final int Layout_barrierMargin = 2728;
        public static final int Layout_chainUseRtl = 2729;
        public static final int Layout_constraint_referenced_ids = 2730;
        /**
         * The layout_ run covers 2731 to 2779. constrainedHeight precedes
         * constraintBaseline_creator because e sorts before t at the first differing character.
         */
        public static final int Layout_layout_constrainedHeight = 2731;
        public static final int Layout_layout_constrainedWidth = 2732;
        public static final int Layout_layout_constraintBaseline_creator = 2733;
        public static final int Layout_layout_constraintBaseline_toBaselineOf = 2734;
        public static final int Layout_layout_constraintBottom_creator = 2735;
        public static final int Layout_layout_constraintBottom_toBottomOf = 2736;
        public static final int Layout_layout_constraintBottom_toTopOf = 2737;
        public static final int Layout_layout_constraintCircle = 2738;
        public static final int Layout_layout_constraintCircleAngle = 2739;
        public static final int Layout_layout_constraintCircleRadius = 2740;
        public static final int Layout_layout_constraintDimensionRatio = 2741;
        public static final int Layout_layout_constraintEnd_toEndOf = 2742;
        public static final int Layout_layout_constraintEnd_toStartOf = 2743;
        public static final int Layout_layout_constraintGuide_begin = 2744;
        public static final int Layout_layout_constraintGuide_end = 2745;
        public static final int Layout_layout_constraintGuide_percent = 2746;
        public static final int Layout_layout_constraintHeight_default = 2747;
        public static final int Layout_layout_constraintHeight_max = 2748;
        public static final int Layout_layout_constraintHeight_min = 2749;
        public static final int Layout_layout_constraintHeight_percent = 2750;
        public static final int Layout_layout_constraintHorizontal_bias = 2751;
        public static final int Layout_layout_constraintHorizontal_chainStyle = 2752;
        public static final int Layout_layout_constraintHorizontal_weight = 2753;
        public static final int Layout_layout_constraintLeft_creator = 2754;
        public static final int Layout_layout_constraintLeft_toLeftOf = 2755;
        public static final int Layout_layout_constraintLeft_toRightOf = 2756;
        public static final int Layout_layout_constraintRight_creator = 2757;
        public static final int Layout_layout_constraintRight_toLeftOf = 2758;
        public static final int Layout_layout_constraintRight_toRightOf = 2759;
        public static final int Layout_layout_constraintStart_toEndOf = 2760;
        public static final int Layout_layout_constraintStart_toStartOf = 2761;
        public static final int Layout_layout_constraintTop_creator = 2762;
        public static final int Layout_layout_constraintTop_toBottomOf = 2763;
        public static final int Layout_layout_constraintTop_toTopOf = 2764;
        public static final int Layout_layout_constraintVertical_bias = 2765;
        public static final int Layout_layout_constraintVertical_chainStyle = 2766;
        public static final int Layout_layout_constraintVertical_weight = 2767;
        public static final int Layout_layout_constraintWidth_default = 2768;
        public static final int Layout_layout_constraintWidth_max = 2769;
        public static final int Layout_layout_constraintWidth_min = 2770;
        public static final int Layout_layout_constraintWidth_percent = 2771;
        public static final int Layout_layout_editor_absoluteX = 2772;
        public static final int Layout_layout_editor_absoluteY = 2773;
        public static final int Layout_layout_goneMarginBottom = 2774;
        public static final int Layout_layout_goneMarginEnd = 2775;
        public static final int Layout_layout_goneMarginLeft = 2776;
        public static final int Layout_layout_goneMarginRight = 2777;
        public static final int Layout_layout_goneMarginStart = 2778;
        public static final int Layout_layout_goneMarginTop = 2779;
        /**
         * The four size limits close the Layout group, 2780 to 2783. maxHeight precedes minHeight
         * because a sorts before i.
         */
        public static final int Layout_maxHeight = 2780;
        public static final int Layout_maxWidth = 2781;
        public static final int Layout_minHeight = 2782;
        public static final int Layout_minWidth = 2783;
        /**
         * LinearLayoutCompat holds nine entries, 2784 to 2792. android_orientation here is 2787,
         * distinct from Layout's 2725 and RecyclerView's 2909.
         */
        public static final int LinearLayoutCompat_android_baselineAligned = 2784;
        public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 2785;
        public static final int LinearLayoutCompat_android_gravity = 2786;
        public static final int LinearLayoutCompat_android_orientation = 2787;
        public static final int LinearLayoutCompat_android_weightSum = 2788;
        public static final int LinearLayoutCompat_divider = 2789;
        public static final int LinearLayoutCompat_dividerPadding = 2790;
        public static final int LinearLayoutCompat_measureWithLargestChild = 2791;
        public static final int LinearLayoutCompat_showDividers = 2792;
        /**
         * LinearLayoutCompat_Layout is a separate group of four, 2793 to 2796, placed after
         * LinearLayoutCompat as a whole rather than merged into it by character order.
         */
        public static final int LinearLayoutCompat_Layout_android_layout_gravity = 2793;
        public static final int LinearLayoutCompat_Layout_android_layout_height = 2794;
        public static final int LinearLayoutCompat_Layout_android_layout_weight = 2795;
        public static final int LinearLayoutCompat_Layout_android_layout_width = 2796;
        /**
         * ListPopupWindow holds two entries, 2797 and 2798: the horizontal and vertical drop-down
         * offsets.
         */
        public static final int ListPopupWindow_android_dropDownHorizontalOffset = 2797;
        public static final int ListPopupWindow_android_dropDownVerticalOffset = 2798;
        /**
         * LoadingView holds twelve entries, 2799 to 2810. In this order gap_all falls between
         * duration and ltrScale, and scaleEndFraction precedes scaleStartFraction.
         */
        public static final int LoadingView_color1 = 2799;
        public static final int LoadingView_color2 = 2800;
        public static final int LoadingView_duration = 2801;
        public static final int LoadingView_gap_all = 2802;
        public static final int LoadingView_ltrScale = 2803;
        public static final int LoadingView_mixColor = 2804;
        public static final int LoadingView_pauseDuration = 2805;
        public static final int LoadingView_radius1 = 2806;
        public static final int LoadingView_radius2 = 2807;
        public static final int LoadingView_rtlScale = 2808;
        public static final int LoadingView_scaleEndFraction = 2809;
        public static final int LoadingView_scaleStartFraction = 2810;
        /**
         * MenuGroup holds six entries, 2811 to 2816, all with the android_ prefix.
         */
        public static final int MenuGroup_android_checkableBehavior = 2811;
        public static final int MenuGroup_android_enabled = 2812;
        public static final int MenuGroup_android_id = 2813;
        public static final int MenuGroup_android_menuCategory = 2814;
        public static final int MenuGroup_android_orderInCategory = 2815;
        public static final int MenuGroup_android_visible = 2816;
        /**
         * MenuItem holds twenty-three entries, 2817 to 2839. alphabeticModifiers, 2820, sorts
         * before android_alphabeticShortcut, 2821, so the android_ names here start mid-group
         * rather than first.
         */
        public static final int MenuItem_actionLayout = 2817;
        public static final int MenuItem_actionProviderClass = 2818;
        public static final int MenuItem_actionViewClass = 2819;
        public static final int MenuItem_alphabeticModifiers = 2820;
        public static final int MenuItem_android_alphabeticShortcut = 2821;
        public static final int MenuItem_android_checkable = 2822;
        public static final int MenuItem_android_checked = 2823;
        public static final int MenuItem_android_enabled = 2824;
        public static final int MenuItem_android_icon = 2825;
        public static final int MenuItem_android_id = 2826;
        public static final int MenuItem_android_menuCategory = 2827;
        public static final int MenuItem_android_numericShortcut = 2828;
        public static final int MenuItem_android_onClick = 2829;
        public static final int MenuItem_android_orderInCategory = 2830;
        public static final int MenuItem_android_title = 2831;
        public static final int MenuItem_android_titleCondensed = 2832;
        public static final int MenuItem_android_visible = 2833;
        public static final int MenuItem_contentDescription = 2834;
        public static final int MenuItem_iconTint = 2835;
        public static final int MenuItem_iconTintMode = 2836;
        public static final int MenuItem_numericModifiers = 2837;
        public static final int MenuItem_showAsAction = 2838;
        public static final int MenuItem_tooltipText = 2839;
        /**
         * MenuView holds nine entries, 2840 to 2848: seven android_ names, then
         * preserveIconSpacing and subMenuArrow.
         */
        public static final int MenuView_android_headerBackground = 2840;
        public static final int MenuView_android_horizontalDivider = 2841;
        public static final int MenuView_android_itemBackground = 2842;
        public static final int MenuView_android_itemIconDisabledAlpha = 2843;
        public static final int MenuView_android_itemTextAppearance = 2844;
        public static final int MenuView_android_verticalDivider = 2845;
        public static final int MenuView_android_windowAnimationStyle = 2846;
        public static final int MenuView_preserveIconSpacing = 2847;
        public static final int MenuView_subMenuArrow = 2848;
        /**
         * MockView holds six entries, 2849 to 2854.
         */
        public static final int MockView_mock_diagonalsColor = 2849;
        public static final int MockView_mock_label = 2850;
        public static final int MockView_mock_labelBackgroundColor = 2851;
        public static final int MockView_mock_labelColor = 2852;
        public static final int MockView_mock_showDiagonals = 2853;
        public static final int MockView_mock_showLabel = 2854;
        /**
         * The Motion prefix family runs from 2855 to 2873. Motion has six entries, MotionHelper
         * two, MotionLayout six, MotionScene two and MotionTelltales three, in that order because
         * the shorter prefix and alphabetical suffixes sort first.
         */
        public static final int Motion_animate_relativeTo = 2855;
        public static final int Motion_drawPath = 2856;
        public static final int Motion_motionPathRotate = 2857;
        public static final int Motion_motionStagger = 2858;
        public static final int Motion_pathMotionArc = 2859;
        public static final int Motion_transitionEasing = 2860;
        public static final int MotionHelper_onHide = 2861;
        public static final int MotionHelper_onShow = 2862;
        public static final int MotionLayout_applyMotionScene = 2863;
        public static final int MotionLayout_currentState = 2864;
        public static final int MotionLayout_layoutDescription = 2865;
        public static final int MotionLayout_motionDebug = 2866;
        /**
         * motionProgress appears in several groups under different values. It is 2867 here, 2651
         * in KeyAttribute, 2667 in KeyCycle, 2699 in KeyTimeCycle and 2903 in PropertySet.
         */
        public static final int MotionLayout_motionProgress = 2867;
        public static final int MotionLayout_showPaths = 2868;
        public static final int MotionScene_defaultDuration = 2869;
        public static final int MotionScene_layoutDuringTransition = 2870;
        public static final int MotionTelltales_telltales_tailColor = 2871;
        public static final int MotionTelltales_telltales_tailScale = 2872;
        public static final int MotionTelltales_telltales_velocityMode = 2873;
        /**
         * MultiStateView holds five entries, 2874 to 2878. msvEmptyImage, msvEmptyText and
         * msvShowLoading precede msv_match_height and msv_show_loading because uppercase letters
         * sort before the underscore. msvShowLoading, 2876, and msv_show_loading, 2878, are
         * separate constants with separate values.
         */
        public static final int MultiStateView_msvEmptyImage = 2874;
        public static final int MultiStateView_msvEmptyText = 2875;
        public static final int MultiStateView_msvShowLoading = 2876;
        public static final int MultiStateView_msv_match_height = 2877;
        public static final int MultiStateView_msv_show_loading = 2878;
        /**
         * MyTableRow holds three entries, 2879 to 2881.
         */
        public static final int MyTableRow_row_hint = 2879;
        public static final int MyTableRow_row_text = 2880;
        public static final int MyTableRow_week_rightMargin = 2881;
        /**
         * OnClick holds two entries, 2882 and 2883, and OnSwipe twelve, 2884 to 2895.
         */
        public static final int OnClick_clickAction = 2882;
        public static final int OnClick_targetId = 2883;
        public static final int OnSwipe_dragDirection = 2884;
        public static final int OnSwipe_dragScale = 2885;
        public static final int OnSwipe_dragThreshold = 2886;
        public static final int OnSwipe_limitBoundsTo = 2887;
        public static final int OnSwipe_maxAcceleration = 2888;
        public static final int OnSwipe_maxVelocity = 2889;
        public static final int OnSwipe_moveWhenScrollAtTop = 2890;
        public static final int OnSwipe_nestedScrollFlags = 2891;
        public static final int OnSwipe_onTouchUp = 2892;
        public static final int OnSwipe_touchAnchorId = 2893;
        public static final int OnSwipe_touchAnchorSide = 2894;
        public static final int OnSwipe_touchRegionId = 2895;
        /**
         * PopupWindow holds three entries, 2896 to 2898, and PopupWindowBackgroundState holds one,
         * 2899.
         */
        public static final int PopupWindow_android_popupAnimationStyle = 2896;
        public static final int PopupWindow_android_popupBackground = 2897;
        public static final int PopupWindow_overlapAnchor = 2898;
        public static final int PopupWindowBackgroundState_state_above_anchor = 2899;
        /**
         * PropertySet holds five entries, 2900 to 2904.
         */
        public static final int PropertySet_android_alpha = 2900;
        public static final int PropertySet_android_visibility = 2901;
        public static final int PropertySet_layout_constraintTag = 2902;
        public static final int PropertySet_motionProgress = 2903;
        public static final int PropertySet_visibilityMode = 2904;
        /**
         * RecycleListView, with two entries at 2905 and 2906, precedes RecyclerView because
         * uppercase L sorts before lowercase r.
         */
        public static final int RecycleListView_paddingBottomNoButtons = 2905;
        public static final int RecycleListView_paddingTopNoTitle = 2906;
        /**
         * RecyclerView holds twelve entries, 2907 to 2918: three android_ names, then nine
         * unprefixed ones.
         */
        public static final int RecyclerView_android_clipToPadding = 2907;
        public static final int RecyclerView_android_descendantFocusability = 2908;
        public static final int RecyclerView_android_orientation = 2909;
        public static final int RecyclerView_fastScrollEnabled = 2910;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 2911;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 2912;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 2913;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 2914;
        public static final int RecyclerView_layoutManager = 2915;
        public static final int RecyclerView_reverseLayout = 2916;
        public static final int RecyclerView_spanCount = 2917;
        public static final int RecyclerView_stackFromEnd = 2918;
        /**
         * RoundedImageView holds thirteen entries, 2919 to 2931. corner_radius, 2922, precedes its
         * four per-corner variants, and tile_mode, 2929, precedes tile_mode_x and tile_mode_y.
         */
        public static final int RoundedImageView_android_scaleType = 2919;
        public static final int RoundedImageView_riv_border_color = 2920;
        public static final int RoundedImageView_riv_border_width = 2921;
        public static final int RoundedImageView_riv_corner_radius = 2922;
        public static final int RoundedImageView_riv_corner_radius_bottom_left = 2923;
        public static final int RoundedImageView_riv_corner_radius_bottom_right = 2924;
        public static final int RoundedImageView_riv_corner_radius_top_left = 2925;
        public static final int RoundedImageView_riv_corner_radius_top_right = 2926;
        public static final int RoundedImageView_riv_mutate_background = 2927;
        public static final int RoundedImageView_riv_oval = 2928;
        public static final int RoundedImageView_riv_tile_mode = 2929;
        public static final int RoundedImageView_riv_tile_mode_x = 2930;
        public static final int RoundedImageView_riv_tile_mode_y = 2931;
        /**
         * SearchView holds the last fifteen entries, 2932 to 2946. Inserting a name anywhere above
         * the end while keeping the one-step numbering shifts every value after it, and each
         * caller holding an inlined copy must then be recompiled.
         */
        public static final int SearchView_android_focusable = 2932;
        public static final int SearchView_android_imeOptions = 2933;
        public static final int SearchView_android_inputType = 2934;
        public static final int SearchView_android_maxWidth = 2935;
        public static final int SearchView_closeIcon = 2936;
        public static final int SearchView_commitIcon = 2937;
        public static final int SearchView_defaultQueryHint = 2938;
        public static final int SearchView_goIcon = 2939;
        public static final int SearchView_iconifiedByDefault = 2940;
        public static final int SearchView_layout = 2941;
        public static final int SearchView_queryBackground = 2942;
        public static final int SearchView_queryHint = 2943;
        public static final int SearchView_searchHintIcon = 2944;
        public static final int SearchView_searchIcon = 2945;
        /**
         * submitBackground, 2946, is the highest value in the class. A constant appended after it
         * would take 2947 without renumbering anything above.
         */
        public static final int SearchView_submitBackground = 2946;
  /**
   * The 256 styleable fields use every integer from 2947 through 3202 exactly once, with no gaps
   * and no repeats, so each value maps back to one name. Fields are listed in ASCII name order, in
   * which uppercase letters sort before '_' and '_' sorts before lowercase letters. The numbers do
   * not always follow that order, so read the literal rather than counting lines from a neighbour.
   */
    /**
     * The SearchView pair holds the two lowest styleable values, 2947 and 2948.
     */
    public static final int SearchView_suggestionRowLayout=2947;
    public static final int SearchView_voiceIcon=2948;
    /**
     * The SelectView group spans 2949–2954, six consecutive values in the same order as the names.
     */
    public static final int SelectView_iconType=2949;
    public static final int SelectView_leftMargin=2950;
    public static final int SelectView_middleHintText=2951;
    public static final int SelectView_mode=2952;
    public static final int SelectView_rightMargin=2953;
    public static final int SelectView_textleft=2954;
    /**
     * The SlantedTextView group spans 2955–2960, again one value per line.
     */
    public static final int SlantedTextView_slantedBackgroundColor=2955;
    public static final int SlantedTextView_slantedLength=2956;
    public static final int SlantedTextView_slantedMode=2957;
    public static final int SlantedTextView_slantedText=2958;
    public static final int SlantedTextView_slantedTextColor=2959;
    public static final int SlantedTextView_slantedTextSize=2960;
    /**
     * These two Layout_ entries are listed first in the SmartRefreshLayout group but hold 2998 and
     * 2999, above every other SmartRefreshLayout value. They sort first because 'L' (76) precedes
     * 'a' (97), while their numbers place them after srlReboundDuration. Code that assumed a
     * group's first line holds its lowest number would be wrong here.
     */
    public static final int SmartRefreshLayout_Layout_layout_srlBackgroundColor=2998;
    public static final int SmartRefreshLayout_Layout_layout_srlSpinnerStyle=2999;
    /**
     * The remaining SmartRefreshLayout entries count up one per line, from 2961 at clipChildren to
     * 2997 at srlReboundDuration, which is 37 values.
     */
    public static final int SmartRefreshLayout_android_clipChildren=2961;
    public static final int SmartRefreshLayout_android_clipToPadding=2962;
    public static final int SmartRefreshLayout_srlAccentColor=2963;
    public static final int SmartRefreshLayout_srlDisableContentWhenLoading=2964;
    public static final int SmartRefreshLayout_srlDisableContentWhenRefresh=2965;
    public static final int SmartRefreshLayout_srlDragRate=2966;
    public static final int SmartRefreshLayout_srlEnableAutoLoadMore=2967;
    public static final int SmartRefreshLayout_srlEnableClipFooterWhenFixedBehind=2968;
    public static final int SmartRefreshLayout_srlEnableClipHeaderWhenFixedBehind=2969;
    public static final int SmartRefreshLayout_srlEnableFooterFollowWhenLoadFinished=2970;
    public static final int SmartRefreshLayout_srlEnableFooterFollowWhenNoMoreData=2971;
    public static final int SmartRefreshLayout_srlEnableFooterTranslationContent=2972;
    public static final int SmartRefreshLayout_srlEnableHeaderTranslationContent=2973;
    public static final int SmartRefreshLayout_srlEnableLoadMore=2974;
    public static final int SmartRefreshLayout_srlEnableLoadMoreWhenContentNotFull=2975;
    public static final int SmartRefreshLayout_srlEnableNestedScrolling=2976;
    public static final int SmartRefreshLayout_srlEnableOverScrollBounce=2977;
    public static final int SmartRefreshLayout_srlEnableOverScrollDrag=2978;
    public static final int SmartRefreshLayout_srlEnablePreviewInEditMode=2979;
    public static final int SmartRefreshLayout_srlEnablePureScrollMode=2980;
    public static final int SmartRefreshLayout_srlEnableRefresh=2981;
    public static final int SmartRefreshLayout_srlEnableScrollContentWhenLoaded=2982;
    public static final int SmartRefreshLayout_srlEnableScrollContentWhenRefreshed=2983;
    public static final int SmartRefreshLayout_srlFixedFooterViewId=2984;
    public static final int SmartRefreshLayout_srlFixedHeaderViewId=2985;
    public static final int SmartRefreshLayout_srlFooterHeight=2986;
    public static final int SmartRefreshLayout_srlFooterInsetStart=2987;
    public static final int SmartRefreshLayout_srlFooterMaxDragRate=2988;
    public static final int SmartRefreshLayout_srlFooterTranslationViewId=2989;
    public static final int SmartRefreshLayout_srlFooterTriggerRate=2990;
    public static final int SmartRefreshLayout_srlHeaderHeight=2991;
    public static final int SmartRefreshLayout_srlHeaderInsetStart=2992;
    public static final int SmartRefreshLayout_srlHeaderMaxDragRate=2993;
    public static final int SmartRefreshLayout_srlHeaderTranslationViewId=2994;
    public static final int SmartRefreshLayout_srlHeaderTriggerRate=2995;
    public static final int SmartRefreshLayout_srlPrimaryColor=2996;
    public static final int SmartRefreshLayout_srlReboundDuration=2997;
    /**
     * Spinner takes 3000–3004, directly after the 2999 held by the last SmartRefreshLayout_Layout
     * entry, so no value between these groups is skipped.
     */
    public static final int Spinner_android_dropDownWidth=3000;
    public static final int Spinner_android_entries=3001;
    public static final int Spinner_android_popupBackground=3002;
    public static final int Spinner_android_prompt=3003;
    public static final int Spinner_popupTheme=3004;
    /**
     * StateListDrawableItem is listed before the StateListDrawable_ names because 'I' (73) sorts
     * before '_' (95). Its value, 3013, still comes after the six StateListDrawable values
     * 3007–3012 listed below it.
     */
    public static final int StateListDrawableItem_android_drawable=3013;
    public static final int StateListDrawable_android_constantSize=3007;
    public static final int StateListDrawable_android_dither=3008;
    public static final int StateListDrawable_android_enterFadeDuration=3009;
    public static final int StateListDrawable_android_exitFadeDuration=3010;
    public static final int StateListDrawable_android_variablePadding=3011;
    public static final int StateListDrawable_android_visible=3012;
    /**
     * The same split occurs here. StateSet_defaultState is listed first but holds 3014, while
     * State_android_id and State_constraints take the lower 3005 and 3006. Those two fill the gap
     * between Spinner's 3004 and StateListDrawable's 3007.
     */
    public static final int StateSet_defaultState=3014;
    public static final int State_android_id=3005;
    public static final int State_constraints=3006;
    /**
     * From SwipeCaptchaView onward, numbering again matches the listing one per line: 3015–3017
     * here, then SwipeMenuLayout at 3018–3024.
     */
    public static final int SwipeCaptchaView_captchaHeight=3015;
    public static final int SwipeCaptchaView_captchaWidth=3016;
    public static final int SwipeCaptchaView_matchDeviation=3017;
    public static final int SwipeMenuLayout_contentViewId=3018;
    public static final int SwipeMenuLayout_isClickMenuAndClose=3019;
    public static final int SwipeMenuLayout_isEnableLeftMenu=3020;
    public static final int SwipeMenuLayout_isEnableSwipe=3021;
    public static final int SwipeMenuLayout_isOpenChoke=3022;
    public static final int SwipeMenuLayout_leftViewId=3023;
    public static final int SwipeMenuLayout_rightViewId=3024;
    /**
     * SwitchButton has 18 entries, 3025 through 3042, and every name carries the sb_ segment after
     * the group prefix.
     */
    public static final int SwitchButton_sb_background=3025;
    public static final int SwitchButton_sb_border_width=3026;
    public static final int SwitchButton_sb_button_color=3027;
    public static final int SwitchButton_sb_checked=3028;
    public static final int SwitchButton_sb_checked_color=3029;
    public static final int SwitchButton_sb_checkline_color=3030;
    public static final int SwitchButton_sb_checkline_width=3031;
    public static final int SwitchButton_sb_effect_duration=3032;
    public static final int SwitchButton_sb_enable_effect=3033;
    public static final int SwitchButton_sb_shadow_color=3034;
    public static final int SwitchButton_sb_shadow_effect=3035;
    public static final int SwitchButton_sb_shadow_offset=3036;
    public static final int SwitchButton_sb_shadow_radius=3037;
    public static final int SwitchButton_sb_show_indicator=3038;
    public static final int SwitchButton_sb_uncheck_color=3039;
    public static final int SwitchButton_sb_uncheckcircle_color=3040;
    public static final int SwitchButton_sb_uncheckcircle_radius=3041;
    public static final int SwitchButton_sb_uncheckcircle_width=3042;
    /**
     * SwitchCompat takes 3043–3056, 14 entries, continuing straight from SwitchButton's 3042.
     */
    public static final int SwitchCompat_android_textOff=3043;
    public static final int SwitchCompat_android_textOn=3044;
    public static final int SwitchCompat_android_thumb=3045;
    public static final int SwitchCompat_showText=3046;
    public static final int SwitchCompat_splitTrack=3047;
    public static final int SwitchCompat_switchMinWidth=3048;
    public static final int SwitchCompat_switchPadding=3049;
    public static final int SwitchCompat_switchTextAppearance=3050;
    public static final int SwitchCompat_thumbTextPadding=3051;
    public static final int SwitchCompat_thumbTint=3052;
    public static final int SwitchCompat_thumbTintMode=3053;
    public static final int SwitchCompat_track=3054;
    public static final int SwitchCompat_trackTint=3055;
    public static final int SwitchCompat_trackTintMode=3056;
    /**
     * TableLinearLayout spans 3057–3079, 23 entries. ui_right_maxLength and ui_right_maxLines come
     * after ui_rightTextSize because, after the shared "ui_right", 'T' (84) sorts before '_' (95).
     * In this group the numbers follow the listing.
     */
    public static final int TableLinearLayout_ui_inputType=3057;
    public static final int TableLinearLayout_ui_isEditType=3058;
    public static final int TableLinearLayout_ui_isVisibleClear=3059;
    public static final int TableLinearLayout_ui_leftDrawablePadding=3060;
    public static final int TableLinearLayout_ui_leftIcon=3061;
    public static final int TableLinearLayout_ui_leftPadding=3062;
    public static final int TableLinearLayout_ui_leftText=3063;
    public static final int TableLinearLayout_ui_leftTextColor=3064;
    public static final int TableLinearLayout_ui_leftTextSize=3065;
    public static final int TableLinearLayout_ui_leftWidth=3066;
    public static final int TableLinearLayout_ui_rightIcon=3067;
    public static final int TableLinearLayout_ui_rightIconVisible=3068;
    public static final int TableLinearLayout_ui_rightLines=3069;
    public static final int TableLinearLayout_ui_rightMinLines=3070;
    public static final int TableLinearLayout_ui_rightText=3071;
    public static final int TableLinearLayout_ui_rightTextColor=3072;
    public static final int TableLinearLayout_ui_rightTextColorHint=3073;
    public static final int TableLinearLayout_ui_rightTextHint=3074;
    public static final int TableLinearLayout_ui_rightTextSingleLine=3075;
    public static final int TableLinearLayout_ui_rightTextSize=3076;
    public static final int TableLinearLayout_ui_right_maxLength=3077;
    public static final int TableLinearLayout_ui_right_maxLines=3078;
    public static final int TableLinearLayout_ui_select_type=3079;
    /**
     * TextAppearance spans 3080–3095. TextAppearance_android_fontFamily (3080) and
     * TextAppearance_fontFamily (3092) differ only by the android_ segment but are distinct
     * constants, so using one in place of the other selects a different value.
     */
    public static final int TextAppearance_android_fontFamily=3080;
    public static final int TextAppearance_android_shadowColor=3081;
    public static final int TextAppearance_android_shadowDx=3082;
    public static final int TextAppearance_android_shadowDy=3083;
    public static final int TextAppearance_android_shadowRadius=3084;
    public static final int TextAppearance_android_textColor=3085;
    public static final int TextAppearance_android_textColorHint=3086;
    public static final int TextAppearance_android_textColorLink=3087;
    public static final int TextAppearance_android_textFontWeight=3088;
    public static final int TextAppearance_android_textSize=3089;
    public static final int TextAppearance_android_textStyle=3090;
    public static final int TextAppearance_android_typeface=3091;
    public static final int TextAppearance_fontFamily=3092;
    public static final int TextAppearance_fontVariationSettings=3093;
    public static final int TextAppearance_textAllCaps=3094;
    public static final int TextAppearance_textLocale=3095;
    /**
     * TitleView spans 3096–3113, 18 entries, listed and numbered in the same order.
     */
    public static final int TitleView_backImageVisible=3096;
    public static final int TitleView_leftBackListen=3097;
    public static final int TitleView_leftBackground=3098;
    public static final int TitleView_leftButtonInVisible=3099;
    public static final int TitleView_leftText=3100;
    public static final int TitleView_leftTextColor=3101;
    public static final int TitleView_leftTextSize=3102;
    public static final int TitleView_leftType=3103;
    public static final int TitleView_middleBackground=3104;
    public static final int TitleView_middleText=3105;
    public static final int TitleView_middleTextColor=3106;
    public static final int TitleView_middleTextSize=3107;
    public static final int TitleView_rightBackground=3108;
    public static final int TitleView_rightText=3109;
    public static final int TitleView_rightTextColor=3110;
    public static final int TitleView_rightTextSize=3111;
    public static final int TitleView_rightType=3112;
    public static final int TitleView_statusBarTransform=3113;
    /**
     * Toolbar spans 3114–3143, 30 entries. Toolbar_popupTheme (3131) and Spinner_popupTheme (3004)
     * share an attribute name, but they are separate constants, each tied to its own group prefix.
     */
    public static final int Toolbar_android_gravity=3114;
    public static final int Toolbar_android_minHeight=3115;
    public static final int Toolbar_buttonGravity=3116;
    public static final int Toolbar_collapseContentDescription=3117;
    public static final int Toolbar_collapseIcon=3118;
    public static final int Toolbar_contentInsetEnd=3119;
    public static final int Toolbar_contentInsetEndWithActions=3120;
    public static final int Toolbar_contentInsetLeft=3121;
    public static final int Toolbar_contentInsetRight=3122;
    public static final int Toolbar_contentInsetStart=3123;
    public static final int Toolbar_contentInsetStartWithNavigation=3124;
    public static final int Toolbar_logo=3125;
    public static final int Toolbar_logoDescription=3126;
    public static final int Toolbar_maxButtonHeight=3127;
    public static final int Toolbar_menu=3128;
    public static final int Toolbar_navigationContentDescription=3129;
    public static final int Toolbar_navigationIcon=3130;
    public static final int Toolbar_popupTheme=3131;
    public static final int Toolbar_subtitle=3132;
    public static final int Toolbar_subtitleTextAppearance=3133;
    public static final int Toolbar_subtitleTextColor=3134;
    public static final int Toolbar_title=3135;
    public static final int Toolbar_titleMargin=3136;
    public static final int Toolbar_titleMarginBottom=3137;
    public static final int Toolbar_titleMarginEnd=3138;
    public static final int Toolbar_titleMarginStart=3139;
    public static final int Toolbar_titleMarginTop=3140;
    public static final int Toolbar_titleMargins=3141;
    public static final int Toolbar_titleTextAppearance=3142;
    public static final int Toolbar_titleTextColor=3143;
    /**
     * Transform spans 3144–3154, 11 entries, all with the android_ segment.
     */
    public static final int Transform_android_elevation=3144;
    public static final int Transform_android_rotation=3145;
    public static final int Transform_android_rotationX=3146;
    public static final int Transform_android_rotationY=3147;
    public static final int Transform_android_scaleX=3148;
    public static final int Transform_android_scaleY=3149;
    public static final int Transform_android_transformPivotX=3150;
    public static final int Transform_android_transformPivotY=3151;
    public static final int Transform_android_translationX=3152;
    public static final int Transform_android_translationY=3153;
    public static final int Transform_android_translationZ=3154;
    /**
     * Transition spans 3155–3165. Transition_android_id shares its tail with State_android_id
     * (3005) and ViewStubCompat_android_id (3182), yet the three hold different values.
     */
    public static final int Transition_android_id=3155;
    public static final int Transition_autoTransition=3156;
    public static final int Transition_constraintSetEnd=3157;
    public static final int Transition_constraintSetStart=3158;
    public static final int Transition_duration=3159;
    public static final int Transition_layoutDuringTransition=3160;
    public static final int Transition_motionInterpolator=3161;
    public static final int Transition_pathMotionArc=3162;
    public static final int Transition_staggered=3163;
    public static final int Transition_transitionDisable=3164;
    public static final int Transition_transitionFlags=3165;
    /**
     * UILoadingView takes 3166–3167, and the Variant group that follows takes 3168–3172.
     */
    public static final int UILoadingView_android_color=3166;
    public static final int UILoadingView_ui_loading_view_size=3167;
    public static final int Variant_constraints=3168;
    public static final int Variant_region_heightLessThan=3169;
    public static final int Variant_region_heightMoreThan=3170;
    public static final int Variant_region_widthLessThan=3171;
    public static final int Variant_region_widthMoreThan=3172;
    /**
     * ViewBackgroundHelper is listed right after Variant but starts at 3178, not 3173, because the
     * five View_ entries listed further down take 3173–3177. ASCII order puts 'B', 'P' and 'S'
     * before '_', so ViewBackgroundHelper, ViewPager2 and ViewStubCompat all appear ahead of
     * View_.
     */
    public static final int ViewBackgroundHelper_android_background=3178;
    public static final int ViewBackgroundHelper_backgroundTint=3179;
    public static final int ViewBackgroundHelper_backgroundTintMode=3180;
    public static final int ViewPager2_android_orientation=3181;
    public static final int ViewStubCompat_android_id=3182;
    public static final int ViewStubCompat_android_inflatedId=3183;
    public static final int ViewStubCompat_android_layout=3184;
    /**
     * The View_ entries hold 3173–3177, below the 3178–3184 of the three groups listed above them.
     * View_android_theme (3174) and View_theme (3177) are distinct constants despite the shared
     * tail.
     */
    public static final int View_android_focusable=3173;
    public static final int View_android_theme=3174;
    public static final int View_paddingEnd=3175;
    public static final int View_paddingStart=3176;
    public static final int View_theme=3177;
    /**
     * Groups with lowercase prefixes come last because lowercase letters sort after all uppercase
     * ones in ASCII. pickerview takes 3185–3189.
     */
    public static final int pickerview_pickerview_dividerColor=3185;
    public static final int pickerview_pickerview_gravity=3186;
    public static final int pickerview_pickerview_textColorCenter=3187;
    public static final int pickerview_pickerview_textColorOut=3188;
    public static final int pickerview_pickerview_textSize=3189;
    /**
     * ui_table_text closes the range with 3190–3202, 13 entries, and 3202 is the highest styleable
     * value. Several of its names also appear under TableLinearLayout with other values: for
     * example, ui_leftText is 3063 there and 3192 here.
     */
    public static final int ui_table_text_ui_isShowRightIcon=3190;
    public static final int ui_table_text_ui_leftIcon=3191;
    public static final int ui_table_text_ui_leftText=3192;
    public static final int ui_table_text_ui_leftTextColor=3193;
    public static final int ui_table_text_ui_leftTextSize=3194;
    public static final int ui_table_text_ui_leftWidth=3195;
    public static final int ui_table_text_ui_rightHint=3196;
    public static final int ui_table_text_ui_rightHintColor=3197;
    public static final int ui_table_text_ui_rightIcon=3198;
    public static final int ui_table_text_ui_rightText=3199;
    public static final int ui_table_text_ui_rightTextColor=3200;
    public static final int ui_table_text_ui_rightTextSize=3201;
    public static final int ui_table_text_ui_tableType=3202;
    }
}
