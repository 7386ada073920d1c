/*
 * Holds named int constants in two nested namespaces: styleable entries numbered from 2947 to 3202
 * and style entries numbered from 1620 to 1685. Every field is static final with a literal
 * initializer, so Java treats each one as a constant variable. Code that reads a field therefore
 * embeds its number when that code is compiled, and the field can serve as a switch case label or
 * an annotation argument. There is no method, constructor body or mutable field, so there is no
 * shared state and no call order; callers only read values by field name.
 */
package com.base;

/**
 * The outer class is final, so it cannot be subclassed, and it only groups the two nested constant
 * classes under one name. Because the values are embedded at their use sites, changing a number
 * here has no effect on classes that were compiled earlier until they are compiled again.
 */
public final class R2 {
  /**
   * The 256 styleable fields use every integer from 2947 through 3202 exactly once, with no gaps
   * and no repeats, so each value maps back to one name. Fields are listed in ASCII name order, in
   * which uppercase letters sort before '_' and '_' sorts before lowercase letters. The numbers do
   * not always follow that order, so read the literal rather than counting lines from a neighbour.
   */
  public final static class styleable {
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
  }
}
