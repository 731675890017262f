/*
 * Defines 394 int constants whose values rise strictly from 2131886080 to 2131886870 in the order
 * they are declared, so no two fields share a value and each name maps to exactly one number. The
 * class has no methods and no mutable state, and other code reads the fields directly by name.
 * Each field is a static final int set from a literal, so the compiler copies its value into every
 * class that uses it. A changed number therefore reaches that other code only after it is
 * recompiled.
 */
package app.resources;

/**
 * The class is final, so no subclass can hide a field behind one of its own, and callers name the
 * constants as StyleIds.Field. Every field is a compile-time constant, so it can serve as a case
 * label in a switch or as an annotation element value, where a value computed at run time could
 * not.
 */
public final class StyleIds 
{
    /**
     * This is the smallest value in the class. Subtracting it from any other field gives that
     * field's offset within the set. For example, Widget_Wear_RoundSwitch at 2131886863 sits 783
     * above it.
     */
    public static final int AlertDialog_AppCompat = 2131886080;
    /**
     * The Light variant differs from the field above by one, but the two are still separate
     * values. Comparing an ID against AlertDialog_AppCompat does not match
     * AlertDialog_AppCompat_Light.
     */
    public static final int AlertDialog_AppCompat_Light = 2131886081;
    /**
     * The values are not consecutive across the whole class. The field above is 2131886081 and
     * this one is 2131886083, so adding one to a field does not reliably give the next declared
     * field. Look each constant up by name instead of computing it.
     */
    public static final int Animation_AppCompat_Dialog = 2131886083;
    public static final int Animation_AppCompat_DropDownUp = 2131886084;
    public static final int Animation_AppCompat_Tooltip = 2131886085;
    /**
     * Base_AlertDialog_AppCompat is 2131886088, eight above AlertDialog_AppCompat at 2131886080. A
     * prefixed name and its unprefixed namesake are distinct numbers, so using one where the other
     * is expected passes a different value.
     */
    public static final int Base_AlertDialog_AppCompat = 2131886088;
    public static final int Base_AlertDialog_AppCompat_Light = 2131886089;
    public static final int Base_Animation_AppCompat_Dialog = 2131886090;
    public static final int Base_Animation_AppCompat_DropDownUp = 2131886091;
    public static final int Base_Animation_AppCompat_Tooltip = 2131886092;
    public static final int Base_DialogWindowTitle_AppCompat = 2131886094;
    public static final int Base_DialogWindowTitleBackground_AppCompat = 2131886095;
    /**
     * From here through Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem, the 45 fields
     * step by exactly one, from 2131886099 to 2131886143. Inside this run, and only here, a
     * field's position from the start equals its value minus 2131886099.
     */
    public static final int Base_TextAppearance_AppCompat = 2131886099;
    public static final int Base_TextAppearance_AppCompat_Body1 = 2131886100;
    public static final int Base_TextAppearance_AppCompat_Body2 = 2131886101;
    public static final int Base_TextAppearance_AppCompat_Button = 2131886102;
    public static final int Base_TextAppearance_AppCompat_Caption = 2131886103;
    public static final int Base_TextAppearance_AppCompat_Display1 = 2131886104;
    public static final int Base_TextAppearance_AppCompat_Display2 = 2131886105;
    public static final int Base_TextAppearance_AppCompat_Display3 = 2131886106;
    public static final int Base_TextAppearance_AppCompat_Display4 = 2131886107;
    public static final int Base_TextAppearance_AppCompat_Headline = 2131886108;
    public static final int Base_TextAppearance_AppCompat_Inverse = 2131886109;
    public static final int Base_TextAppearance_AppCompat_Large = 2131886110;
    public static final int Base_TextAppearance_AppCompat_Large_Inverse = 2131886111;
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131886112;
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131886113;
    public static final int Base_TextAppearance_AppCompat_Medium = 2131886114;
    public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 2131886115;
    public static final int Base_TextAppearance_AppCompat_Menu = 2131886116;
    public static final int Base_TextAppearance_AppCompat_SearchResult = 2131886117;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 2131886118;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 2131886119;
    public static final int Base_TextAppearance_AppCompat_Small = 2131886120;
    public static final int Base_TextAppearance_AppCompat_Small_Inverse = 2131886121;
    public static final int Base_TextAppearance_AppCompat_Subhead = 2131886122;
    public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 2131886123;
    public static final int Base_TextAppearance_AppCompat_Title = 2131886124;
    public static final int Base_TextAppearance_AppCompat_Title_Inverse = 2131886125;
    /**
     * Tooltip has its own value, 2131886126, distinct from the Base_Animation_AppCompat_Tooltip
     * value of 2131886092. Two fields whose names end the same way can still hold unrelated
     * numbers.
     */
    public static final int Base_TextAppearance_AppCompat_Tooltip = 2131886126;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131886127;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131886128;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131886129;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 2131886130;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131886131;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131886132;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 2131886133;
    public static final int Base_TextAppearance_AppCompat_Widget_Button = 2131886134;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 2131886135;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 2131886136;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 2131886137;
    public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 2131886138;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 2131886139;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131886140;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131886141;
    public static final int Base_TextAppearance_AppCompat_Widget_Switch = 2131886142;
    public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2131886143;
    /**
     * The value jumps from 2131886143 above to 2131886148 here. From here the values run unbroken
     * through Base_Theme_AppCompat_Light_DialogWhenLarge at 2131886164, which makes 17 consecutive
     * values across the two name groups.
     */
    public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131886148;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2131886149;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 2131886150;
    /**
     * Fourteen fields, from 2131886151 to 2131886164, step by one. Dialog, Dialog_Alert,
     * Dialog_FixedSize and Dialog_MinWidth each hold a different value, so code that checks for
     * one dialog style does not match the others.
     */
    public static final int Base_Theme_AppCompat = 2131886151;
    public static final int Base_Theme_AppCompat_CompactMenu = 2131886152;
    public static final int Base_Theme_AppCompat_Dialog = 2131886153;
    public static final int Base_Theme_AppCompat_Dialog_Alert = 2131886154;
    public static final int Base_Theme_AppCompat_Dialog_FixedSize = 2131886155;
    public static final int Base_Theme_AppCompat_Dialog_MinWidth = 2131886156;
    public static final int Base_Theme_AppCompat_DialogWhenLarge = 2131886157;
    public static final int Base_Theme_AppCompat_Light = 2131886158;
    public static final int Base_Theme_AppCompat_Light_DarkActionBar = 2131886159;
    public static final int Base_Theme_AppCompat_Light_Dialog = 2131886160;
    public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 2131886161;
    public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 2131886162;
    public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 2131886163;
    public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 2131886164;
    /**
     * After 2131886164 the next value is 2131886184, a gap of 20. The nine ThemeOverlay fields
     * then run consecutively up to 2131886192.
     */
    public static final int Base_ThemeOverlay_AppCompat = 2131886184;
    public static final int Base_ThemeOverlay_AppCompat_ActionBar = 2131886185;
    public static final int Base_ThemeOverlay_AppCompat_Dark = 2131886186;
    public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 2131886187;
    public static final int Base_ThemeOverlay_AppCompat_Dialog = 2131886188;
    public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 2131886189;
    public static final int Base_ThemeOverlay_AppCompat_Light = 2131886190;
    public static final int Base_ThemeOverlay_AppCompat_Light_Dialog = 2131886191;
    public static final int Base_ThemeOverlay_AppCompat_Light_Dialog_Alert = 2131886192;
    /**
     * The digits after V belong to the identifier. Fields that differ only in those digits hold
     * different values, for example 2131886210 here, 2131886219 for V22 and 2131886228 for V7.
     */
    public static final int Base_V21_Theme_AppCompat = 2131886210;
    public static final int Base_V21_Theme_AppCompat_Dialog = 2131886211;
    public static final int Base_V21_Theme_AppCompat_Light = 2131886212;
    public static final int Base_V21_Theme_AppCompat_Light_Dialog = 2131886213;
    /**
     * The value skips from 2131886213 to 2131886218 here. The V21 overlay is thus five above the
     * V21 Light dialog, not one.
     */
    public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 2131886218;
    public static final int Base_V22_Theme_AppCompat = 2131886219;
    public static final int Base_V22_Theme_AppCompat_Light = 2131886220;
    public static final int Base_V23_Theme_AppCompat = 2131886221;
    public static final int Base_V23_Theme_AppCompat_Light = 2131886222;
    public static final int Base_V26_Theme_AppCompat = 2131886223;
    public static final int Base_V26_Theme_AppCompat_Light = 2131886224;
    /**
     * This Toolbar field falls within the V26 values, at 2131886223, 2131886224 and then
     * 2131886225. Its value alone does not set it apart from the theme fields beside it.
     */
    public static final int Base_V26_Widget_AppCompat_Toolbar = 2131886225;
    public static final int Base_V28_Theme_AppCompat = 2131886226;
    public static final int Base_V28_Theme_AppCompat_Light = 2131886227;
    /**
     * V7 is declared after V28 and has a larger value, 2131886228 against 2131886226. The digits
     * in these names therefore do not order the values numerically, and sorting by value does not
     * sort by that number.
     */
    public static final int Base_V7_Theme_AppCompat = 2131886228;
    public static final int Base_V7_Theme_AppCompat_Dialog = 2131886229;
    public static final int Base_V7_Theme_AppCompat_Light = 2131886230;
    public static final int Base_V7_Theme_AppCompat_Light_Dialog = 2131886231;
    public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 2131886232;
    public static final int Base_V7_ThemeOverlay_AppCompat_Light_Dialog = 2131886233;
    public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 2131886234;
    public static final int Base_V7_Widget_AppCompat_EditText = 2131886235;
    public static final int Base_V7_Widget_AppCompat_Toolbar = 2131886236;
    /**
     * The Base_Widget run holds 73 fields that step by one, from 2131886237 to 2131886309.
     * Base_Widget_AppCompat_Toolbar_Button_Navigation closes the run at 2131886309.
     */
    public static final int Base_Widget_AppCompat_ActionBar = 2131886237;
    public static final int Base_Widget_AppCompat_ActionBar_Solid = 2131886238;
    public static final int Base_Widget_AppCompat_ActionBar_TabBar = 2131886239;
    public static final int Base_Widget_AppCompat_ActionBar_TabText = 2131886240;
    public static final int Base_Widget_AppCompat_ActionBar_TabView = 2131886241;
    public static final int Base_Widget_AppCompat_ActionButton = 2131886242;
    public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 2131886243;
    public static final int Base_Widget_AppCompat_ActionButton_Overflow = 2131886244;
    public static final int Base_Widget_AppCompat_ActionMode = 2131886245;
    public static final int Base_Widget_AppCompat_ActivityChooserView = 2131886246;
    public static final int Base_Widget_AppCompat_AutoCompleteTextView = 2131886247;
    public static final int Base_Widget_AppCompat_Button = 2131886248;
    public static final int Base_Widget_AppCompat_Button_Borderless = 2131886249;
    public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 2131886250;
    public static final int Base_Widget_AppCompat_Button_Bottom = 2131886251;
    /**
     * Several ButtonBar and AlertDialog names overlap. For example,
     * Base_Widget_AppCompat_Button_ButtonBar_AlertDialog is 2131886252 and
     * Base_Widget_AppCompat_ButtonBar_AlertDialog is 2131886257, so the order of the name parts
     * picks a different value.
     */
    public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 2131886252;
    public static final int Base_Widget_AppCompat_Button_Colored = 2131886253;
    public static final int Base_Widget_AppCompat_Button_Indepth = 2131886254;
    public static final int Base_Widget_AppCompat_Button_Small = 2131886255;
    public static final int Base_Widget_AppCompat_ButtonBar = 2131886256;
    public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 2131886257;
    public static final int Base_Widget_AppCompat_ButtonBar_Negative_Button_AlertDialog = 2131886258;
    public static final int Base_Widget_AppCompat_ButtonBar_Neutral_Button_AlertDialog = 2131886259;
    public static final int Base_Widget_AppCompat_ButtonBar_Positive_Button_AlertDialog = 2131886260;
    public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 2131886261;
    public static final int Base_Widget_AppCompat_CompoundButton_CheckBox_ImageSelectMode = 2131886262;
    public static final int Base_Widget_AppCompat_CompoundButton_CheckBox_ListSelectMode = 2131886263;
    public static final int Base_Widget_AppCompat_CompoundButton_CheckBox_Small = 2131886264;
    public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 2131886265;
    public static final int Base_Widget_AppCompat_CompoundButton_Switch = 2131886266;
    public static final int Base_Widget_AppCompat_DrawerArrowToggle = 2131886267;
    public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 2131886268;
    public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 2131886269;
    public static final int Base_Widget_AppCompat_EditText = 2131886270;
    public static final int Base_Widget_AppCompat_ImageButton = 2131886271;
    public static final int Base_Widget_AppCompat_Light_ActionBar = 2131886272;
    public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 2131886273;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 2131886274;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 2131886275;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131886276;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 2131886277;
    public static final int Base_Widget_AppCompat_Light_CompoundButton_Switch = 2131886278;
    public static final int Base_Widget_AppCompat_Light_PopupMenu = 2131886279;
    public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 2131886280;
    public static final int Base_Widget_AppCompat_Light_TextView_ListSeparator = 2131886281;
    public static final int Base_Widget_AppCompat_ListMenuView = 2131886282;
    public static final int Base_Widget_AppCompat_ListPopupWindow = 2131886283;
    public static final int Base_Widget_AppCompat_ListView = 2131886284;
    public static final int Base_Widget_AppCompat_ListView_DropDown = 2131886285;
    public static final int Base_Widget_AppCompat_ListView_Menu = 2131886286;
    /**
     * Base_Widget_AppCompat_Neutral_Button_AlertDialog is 2131886287, and
     * Base_Widget_AppCompat_ButtonBar_Neutral_Button_AlertDialog above is 2131886259. These look
     * alike but are separate constants.
     */
    public static final int Base_Widget_AppCompat_Neutral_Button_AlertDialog = 2131886287;
    public static final int Base_Widget_AppCompat_PopupMenu = 2131886288;
    public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 2131886289;
    public static final int Base_Widget_AppCompat_PopupWindow = 2131886290;
    public static final int Base_Widget_AppCompat_ProgressBar = 2131886291;
    public static final int Base_Widget_AppCompat_ProgressBar_Circle = 2131886292;
    public static final int Base_Widget_AppCompat_ProgressBar_Circle_Small = 2131886293;
    public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 2131886294;
    public static final int Base_Widget_AppCompat_ProgressBar_Small = 2131886295;
    public static final int Base_Widget_AppCompat_RatingBar = 2131886296;
    public static final int Base_Widget_AppCompat_RatingBar_Indicator = 2131886297;
    public static final int Base_Widget_AppCompat_RatingBar_Small = 2131886298;
    public static final int Base_Widget_AppCompat_SearchView = 2131886299;
    public static final int Base_Widget_AppCompat_SearchView_ActionBar = 2131886300;
    public static final int Base_Widget_AppCompat_SeekBar = 2131886301;
    public static final int Base_Widget_AppCompat_SeekBar_Discrete = 2131886302;
    public static final int Base_Widget_AppCompat_Spinner = 2131886303;
    public static final int Base_Widget_AppCompat_Spinner_Underlined = 2131886304;
    public static final int Base_Widget_AppCompat_TextView = 2131886305;
    public static final int Base_Widget_AppCompat_TextView_ListSeparator = 2131886306;
    public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 2131886307;
    public static final int Base_Widget_AppCompat_Toolbar = 2131886308;
    public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 2131886309;
    /**
     * This value stands alone, 18 above the end of the Base_Widget run at 2131886309 and 13 below
     * the Platform run that starts at 2131886340.
     */
    public static final int ConfirmationActivity = 2131886327;
    /**
     * The first two Platform fields are 2131886340 and 2131886341. The value then skips to
     * 2131886346, and the next eight Platform fields run to 2131886353.
     */
    public static final int Platform_AppCompat = 2131886340;
    public static final int Platform_AppCompat_Light = 2131886341;
    public static final int Platform_ThemeOverlay_AppCompat = 2131886346;
    public static final int Platform_ThemeOverlay_AppCompat_Dark = 2131886347;
    public static final int Platform_ThemeOverlay_AppCompat_Light = 2131886348;
    public static final int Platform_V21_AppCompat = 2131886349;
    public static final int Platform_V21_AppCompat_Light = 2131886350;
    public static final int Platform_V25_AppCompat = 2131886351;
    public static final int Platform_V25_AppCompat_Light = 2131886352;
    public static final int Platform_Widget_AppCompat_Spinner = 2131886353;
    /**
     * RtlOverlay and the RtlUnderlay fields that follow form one unbroken run of 17 values, from
     * 2131886385 to 2131886401. The two prefixes are therefore not separated by any gap in value.
     */
    public static final int RtlOverlay_DialogWindowTitle_AppCompat = 2131886385;
    public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 2131886386;
    public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 2131886387;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 2131886388;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 2131886389;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 2131886390;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 2131886391;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 2131886392;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 2131886393;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 2131886394;
    /**
     * Icon1 is 2131886395 and Icon2 is 2131886396. The trailing digit is part of the name and
     * picks a distinct constant.
     */
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 2131886395;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 2131886396;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 2131886397;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 2131886398;
    public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 2131886399;
    public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 2131886400;
    public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 2131886401;
    /**
     * Fifty-five fields step by one, from 2131886434 to 2131886488. The
     * TextAppearance_Compat_Notification fields near the end continue this run with no break.
     */
    public static final int TextAppearance_AppCompat = 2131886434;
    public static final int TextAppearance_AppCompat_Body1 = 2131886435;
    public static final int TextAppearance_AppCompat_Body2 = 2131886436;
    public static final int TextAppearance_AppCompat_Button = 2131886437;
    public static final int TextAppearance_AppCompat_Caption = 2131886438;
    public static final int TextAppearance_AppCompat_Display1 = 2131886439;
    public static final int TextAppearance_AppCompat_Display2 = 2131886440;
    public static final int TextAppearance_AppCompat_Display3 = 2131886441;
    public static final int TextAppearance_AppCompat_Display4 = 2131886442;
    public static final int TextAppearance_AppCompat_Headline = 2131886443;
    public static final int TextAppearance_AppCompat_Inverse = 2131886444;
    public static final int TextAppearance_AppCompat_Large = 2131886445;
    public static final int TextAppearance_AppCompat_Large_Inverse = 2131886446;
    /**
     * The Light SearchResult names hold 2131886447 and 2131886448, while the plain SearchResult
     * names further down hold 2131886454 and 2131886455. The word Light in the name selects a
     * different value.
     */
    public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 2131886447;
    public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 2131886448;
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131886449;
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131886450;
    public static final int TextAppearance_AppCompat_Medium = 2131886451;
    public static final int TextAppearance_AppCompat_Medium_Inverse = 2131886452;
    public static final int TextAppearance_AppCompat_Menu = 2131886453;
    public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 2131886454;
    public static final int TextAppearance_AppCompat_SearchResult_Title = 2131886455;
    public static final int TextAppearance_AppCompat_Small = 2131886456;
    public static final int TextAppearance_AppCompat_Small_Inverse = 2131886457;
    public static final int TextAppearance_AppCompat_Subhead = 2131886458;
    public static final int TextAppearance_AppCompat_Subhead_Inverse = 2131886459;
    public static final int TextAppearance_AppCompat_Title = 2131886460;
    public static final int TextAppearance_AppCompat_Title_Inverse = 2131886461;
    public static final int TextAppearance_AppCompat_Tooltip = 2131886462;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131886463;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131886464;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131886465;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 2131886466;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131886467;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131886468;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 2131886469;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 2131886470;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 2131886471;
    public static final int TextAppearance_AppCompat_Widget_Button = 2131886472;
    public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 2131886473;
    public static final int TextAppearance_AppCompat_Widget_Button_Bottom = 2131886474;
    public static final int TextAppearance_AppCompat_Widget_Button_Colored = 2131886475;
    public static final int TextAppearance_AppCompat_Widget_Button_Indepth = 2131886476;
    public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 2131886477;
    public static final int TextAppearance_AppCompat_Widget_DropDownItem = 2131886478;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = 2131886479;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131886480;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131886481;
    public static final int TextAppearance_AppCompat_Widget_Switch = 2131886482;
    public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2131886483;
    public static final int TextAppearance_Compat_Notification = 2131886484;
    public static final int TextAppearance_Compat_Notification_Info = 2131886485;
    public static final int TextAppearance_Compat_Notification_Line2 = 2131886486;
    public static final int TextAppearance_Compat_Notification_Time = 2131886487;
    public static final int TextAppearance_Compat_Notification_Title = 2131886488;
    /**
     * The value jumps from 2131886488 to 2131886517 here. These three fields, 2131886517 through
     * 2131886519, lead straight into Theme_AppCompat at 2131886520.
     */
    public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131886517;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2131886518;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 2131886519;
    /**
     * Twenty-one Theme fields step by one, from 2131886520 to 2131886540. The seven DayNight
     * fields take 2131886522 through 2131886528 inside that run.
     */
    public static final int Theme_AppCompat = 2131886520;
    public static final int Theme_AppCompat_CompactMenu = 2131886521;
    public static final int Theme_AppCompat_DayNight = 2131886522;
    public static final int Theme_AppCompat_DayNight_DarkActionBar = 2131886523;
    public static final int Theme_AppCompat_DayNight_Dialog = 2131886524;
    public static final int Theme_AppCompat_DayNight_Dialog_Alert = 2131886525;
    public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 2131886526;
    public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 2131886527;
    public static final int Theme_AppCompat_DayNight_NoActionBar = 2131886528;
    public static final int Theme_AppCompat_Dialog = 2131886529;
    public static final int Theme_AppCompat_Dialog_Alert = 2131886530;
    public static final int Theme_AppCompat_Dialog_MinWidth = 2131886531;
    public static final int Theme_AppCompat_DialogWhenLarge = 2131886532;
    public static final int Theme_AppCompat_Light = 2131886533;
    public static final int Theme_AppCompat_Light_DarkActionBar = 2131886534;
    public static final int Theme_AppCompat_Light_Dialog = 2131886535;
    public static final int Theme_AppCompat_Light_Dialog_Alert = 2131886536;
    public static final int Theme_AppCompat_Light_Dialog_MinWidth = 2131886537;
    public static final int Theme_AppCompat_Light_DialogWhenLarge = 2131886538;
    public static final int Theme_AppCompat_Light_NoActionBar = 2131886539;
    public static final int Theme_AppCompat_NoActionBar = 2131886540;
    /**
     * The value jumps by 56, from 2131886540 to 2131886596. The nine ThemeOverlay fields then run
     * consecutively to 2131886604.
     */
    public static final int ThemeOverlay_AppCompat = 2131886596;
    public static final int ThemeOverlay_AppCompat_ActionBar = 2131886597;
    public static final int ThemeOverlay_AppCompat_Dark = 2131886598;
    public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 2131886599;
    public static final int ThemeOverlay_AppCompat_DayNight = 2131886600;
    public static final int ThemeOverlay_AppCompat_DayNight_ActionBar = 2131886601;
    public static final int ThemeOverlay_AppCompat_Dialog = 2131886602;
    public static final int ThemeOverlay_AppCompat_Dialog_Alert = 2131886603;
    public static final int ThemeOverlay_AppCompat_Light = 2131886604;
    /**
     * The gap between a Base_Widget field and its unprefixed namesake is not fixed. ActionBar is
     * 2131886237 against 2131886646, a difference of 409, while Toolbar is 2131886308 against
     * 2131886732, a difference of 424. One ID cannot be derived from the other by a constant
     * offset.
     */
    public static final int Widget_AppCompat_ActionBar = 2131886646;
    public static final int Widget_AppCompat_ActionBar_Solid = 2131886647;
    public static final int Widget_AppCompat_ActionBar_TabBar = 2131886648;
    public static final int Widget_AppCompat_ActionBar_TabText = 2131886649;
    public static final int Widget_AppCompat_ActionBar_TabView = 2131886650;
    public static final int Widget_AppCompat_ActionButton = 2131886651;
    public static final int Widget_AppCompat_ActionButton_CloseMode = 2131886652;
    public static final int Widget_AppCompat_ActionButton_Overflow = 2131886653;
    public static final int Widget_AppCompat_ActionMode = 2131886654;
    public static final int Widget_AppCompat_ActivityChooserView = 2131886655;
    public static final int Widget_AppCompat_AutoCompleteTextView = 2131886656;
    public static final int Widget_AppCompat_Button = 2131886657;
    public static final int Widget_AppCompat_Button_Borderless = 2131886658;
    public static final int Widget_AppCompat_Button_Borderless_Colored = 2131886659;
    public static final int Widget_AppCompat_Button_Bottom = 2131886660;
    public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 2131886661;
    public static final int Widget_AppCompat_Button_Colored = 2131886662;
    public static final int Widget_AppCompat_Button_Indepth = 2131886663;
    public static final int Widget_AppCompat_Button_Small = 2131886664;
    public static final int Widget_AppCompat_ButtonBar = 2131886665;
    public static final int Widget_AppCompat_ButtonBar_AlertDialog = 2131886666;
    public static final int Widget_AppCompat_ButtonBar_Negative_Button_AlertDialog = 2131886667;
    public static final int Widget_AppCompat_ButtonBar_Neutral_Button_AlertDialog = 2131886668;
    public static final int Widget_AppCompat_ButtonBar_Positive_Button_AlertDialog = 2131886669;
    public static final int Widget_AppCompat_CompoundButton_CheckBox = 2131886670;
    public static final int Widget_AppCompat_CompoundButton_CheckBox_ImageSelectMode = 2131886671;
    public static final int Widget_AppCompat_CompoundButton_CheckBox_ListSelectMode = 2131886672;
    public static final int Widget_AppCompat_CompoundButton_CheckBox_Small = 2131886673;
    public static final int Widget_AppCompat_CompoundButton_RadioButton = 2131886674;
    public static final int Widget_AppCompat_CompoundButton_Switch = 2131886675;
    public static final int Widget_AppCompat_DrawerArrowToggle = 2131886676;
    public static final int Widget_AppCompat_DropDownItem_Spinner = 2131886677;
    public static final int Widget_AppCompat_EditText = 2131886678;
    public static final int Widget_AppCompat_ImageButton = 2131886679;
    public static final int Widget_AppCompat_Light_ActionBar = 2131886680;
    public static final int Widget_AppCompat_Light_ActionBar_Solid = 2131886681;
    /**
     * The Inverse variants sit between their plain neighbours, for example Solid at 2131886681,
     * Solid_Inverse at 2131886682 and TabBar at 2131886683. Each variant is its own constant, not
     * a flag added to another.
     */
    public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 2131886682;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar = 2131886683;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 2131886684;
    public static final int Widget_AppCompat_Light_ActionBar_TabText = 2131886685;
    public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131886686;
    public static final int Widget_AppCompat_Light_ActionBar_TabView = 2131886687;
    public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 2131886688;
    public static final int Widget_AppCompat_Light_ActionButton = 2131886689;
    public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 2131886690;
    public static final int Widget_AppCompat_Light_ActionButton_Overflow = 2131886691;
    public static final int Widget_AppCompat_Light_ActionMode_Inverse = 2131886692;
    public static final int Widget_AppCompat_Light_ActivityChooserView = 2131886693;
    public static final int Widget_AppCompat_Light_AutoCompleteTextView = 2131886694;
    public static final int Widget_AppCompat_Light_CompoundButton_Switch = 2131886695;
    public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 2131886696;
    public static final int Widget_AppCompat_Light_ListPopupWindow = 2131886697;
    public static final int Widget_AppCompat_Light_ListView_DropDown = 2131886698;
    public static final int Widget_AppCompat_Light_PopupMenu = 2131886699;
    public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 2131886700;
    public static final int Widget_AppCompat_Light_SearchView = 2131886701;
    public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 2131886702;
    public static final int Widget_AppCompat_Light_TextView_ListSeparator = 2131886703;
    public static final int Widget_AppCompat_ListMenuView = 2131886704;
    public static final int Widget_AppCompat_ListPopupWindow = 2131886705;
    public static final int Widget_AppCompat_ListView = 2131886706;
    public static final int Widget_AppCompat_ListView_DropDown = 2131886707;
    public static final int Widget_AppCompat_ListView_Menu = 2131886708;
    public static final int Widget_AppCompat_Neutral_Button_AlertDialog = 2131886709;
    public static final int Widget_AppCompat_PopupMenu = 2131886710;
    public static final int Widget_AppCompat_PopupMenu_Overflow = 2131886711;
    public static final int Widget_AppCompat_PopupWindow = 2131886712;
    public static final int Widget_AppCompat_ProgressBar = 2131886713;
    public static final int Widget_AppCompat_ProgressBar_Circle = 2131886714;
    public static final int Widget_AppCompat_ProgressBar_Circle_Small = 2131886715;
    public static final int Widget_AppCompat_ProgressBar_Horizontal = 2131886716;
    public static final int Widget_AppCompat_ProgressBar_Small = 2131886717;
    public static final int Widget_AppCompat_RatingBar = 2131886718;
    public static final int Widget_AppCompat_RatingBar_Indicator = 2131886719;
    public static final int Widget_AppCompat_RatingBar_Small = 2131886720;
    public static final int Widget_AppCompat_SearchView = 2131886721;
    public static final int Widget_AppCompat_SearchView_ActionBar = 2131886722;
    public static final int Widget_AppCompat_SeekBar = 2131886723;
    public static final int Widget_AppCompat_SeekBar_Discrete = 2131886724;
    public static final int Widget_AppCompat_Spinner = 2131886725;
    public static final int Widget_AppCompat_Spinner_DropDown = 2131886726;
    public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 2131886727;
    public static final int Widget_AppCompat_Spinner_Underlined = 2131886728;
    public static final int Widget_AppCompat_TextView = 2131886729;
    public static final int Widget_AppCompat_TextView_ListSeparator = 2131886730;
    public static final int Widget_AppCompat_TextView_SpinnerItem = 2131886731;
    public static final int Widget_AppCompat_Toolbar = 2131886732;
    public static final int Widget_AppCompat_Toolbar_Button_Navigation = 2131886733;
    /**
     * The two Widget_Compat fields, 2131886734 and 2131886735, continue the Widget_AppCompat run
     * without a break. That makes 90 consecutive values from 2131886646.
     */
    public static final int Widget_Compat_NotificationActionContainer = 2131886734;
    public static final int Widget_Compat_NotificationActionText = 2131886735;
    /**
     * The value jumps by 126 here, from 2131886735 to 2131886861. The next field is 2131886863, so
     * this one is not adjacent in value to the Wear fields that follow.
     */
    public static final int Widget_RecyclerView_FastScroll = 2131886861;
    public static final int Widget_Wear_RoundSwitch = 2131886863;
    public static final int Widget_Wear_WearableDrawerView = 2131886864;
    /**
     * The names of these six fields have no underscore, but their values still continue the run
     * that begins at Widget_Wear_RoundSwitch. They step by one from 2131886865 to 2131886870.
     */
    public static final int WsHorizontalGuideStyle = 2131886865;
    public static final int WsPageIndicatorViewStyle = 2131886866;
    public static final int WsSinglePageNavDrawerIconStyle = 2131886867;
    public static final int WsVerticalGuideStyle = 2131886868;
    public static final int WsWearableActionDrawerItemText = 2131886869;
    /**
     * This is the largest value, 790 above the smallest. Every value stays below the int maximum
     * of 2147483647, so each fits in an int without overflow and none is negative.
     */
    public static final int WsWearableActionDrawerTitleText = 2131886870;
}
