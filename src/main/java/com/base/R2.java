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
public final class R2 {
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
    }
}
