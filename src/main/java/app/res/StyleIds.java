package app.res;

/** Provide R.style resource ID numbers. */
public final class StyleIds {
    /** Provide R.style.AlertDialog_AppCompat */
    public static final int AlertDialog_AppCompat = 2131886080;

    /** Provide R.style.AlertDialog_AppCompat_Light */
    public static final int AlertDialog_AppCompat_Light = 2131886081;

    /** Provide R.style.Animation_AppCompat_Dialog */
    public static final int Animation_AppCompat_Dialog = 2131886083;

    /** Provide R.style.Animation_AppCompat_DropDownUp */
    public static final int Animation_AppCompat_DropDownUp = 2131886084;

    /** Provide R.style.Animation_AppCompat_Tooltip */
    public static final int Animation_AppCompat_Tooltip = 2131886085;

    /** Provide R.style.Base_AlertDialog_AppCompat */
    public static final int Base_AlertDialog_AppCompat = 2131886088;

    /** Provide R.style.Base_AlertDialog_AppCompat_Light */
    public static final int Base_AlertDialog_AppCompat_Light = 2131886089;

    /** Provide R.style.Base_Animation_AppCompat_Dialog */
    public static final int Base_Animation_AppCompat_Dialog = 2131886090;

    /** Provide R.style.Base_Animation_AppCompat_DropDownUp */
    public static final int Base_Animation_AppCompat_DropDownUp = 2131886091;

    /** Provide R.style.Base_Animation_AppCompat_Tooltip */
    public static final int Base_Animation_AppCompat_Tooltip = 2131886092;

    /** Provide R.style.Base_DialogWindowTitle_AppCompat */
    public static final int Base_DialogWindowTitle_AppCompat = 2131886094;

    /** Provide R.style.Base_DialogWindowTitleBackground_AppCompat */
    public static final int Base_DialogWindowTitleBackground_AppCompat = 2131886095;

    /** Provide R.style.Base_TextAppearance_AppCompat */
    public static final int Base_TextAppearance_AppCompat = 2131886099;

    /** Provide R.style.Base_TextAppearance_AppCompat_Body1 */
    public static final int Base_TextAppearance_AppCompat_Body1 = 2131886100;

    /** Provide R.style.Base_TextAppearance_AppCompat_Body2 */
    public static final int Base_TextAppearance_AppCompat_Body2 = 2131886101;

    /** Provide R.style.Base_TextAppearance_AppCompat_Button */
    public static final int Base_TextAppearance_AppCompat_Button = 2131886102;

    /** Provide R.style.Base_TextAppearance_AppCompat_Caption */
    public static final int Base_TextAppearance_AppCompat_Caption = 2131886103;

    /** Provide R.style.Base_TextAppearance_AppCompat_Display1 */
    public static final int Base_TextAppearance_AppCompat_Display1 = 2131886104;

    /** Provide R.style.Base_TextAppearance_AppCompat_Display2 */
    public static final int Base_TextAppearance_AppCompat_Display2 = 2131886105;

    /** Provide R.style.Base_TextAppearance_AppCompat_Display3 */
    public static final int Base_TextAppearance_AppCompat_Display3 = 2131886106;

    /** Provide R.style.Base_TextAppearance_AppCompat_Display4 */
    public static final int Base_TextAppearance_AppCompat_Display4 = 2131886107;

    /** Provide R.style.Base_TextAppearance_AppCompat_Headline */
    public static final int Base_TextAppearance_AppCompat_Headline = 2131886108;

    /** Provide R.style.Base_TextAppearance_AppCompat_Inverse */
    public static final int Base_TextAppearance_AppCompat_Inverse = 2131886109;

    /** Provide R.style.Base_TextAppearance_AppCompat_Large */
    public static final int Base_TextAppearance_AppCompat_Large = 2131886110;

    /** Provide R.style.Base_TextAppearance_AppCompat_Large_Inverse */
    public static final int Base_TextAppearance_AppCompat_Large_Inverse = 2131886111;

    /** Provide R.style.Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large */
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131886112;

    /** Provide R.style.Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small */
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131886113;

    /** Provide R.style.Base_TextAppearance_AppCompat_Medium */
    public static final int Base_TextAppearance_AppCompat_Medium = 2131886114;

    /** Provide R.style.Base_TextAppearance_AppCompat_Medium_Inverse */
    public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 2131886115;

    /** Provide R.style.Base_TextAppearance_AppCompat_Menu */
    public static final int Base_TextAppearance_AppCompat_Menu = 2131886116;

    /** Provide R.style.Base_TextAppearance_AppCompat_SearchResult */
    public static final int Base_TextAppearance_AppCompat_SearchResult = 2131886117;

    /** Provide R.style.Base_TextAppearance_AppCompat_SearchResult_Subtitle */
    public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 2131886118;

    /** Provide R.style.Base_TextAppearance_AppCompat_SearchResult_Title */
    public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 2131886119;

    /** Provide R.style.Base_TextAppearance_AppCompat_Small */
    public static final int Base_TextAppearance_AppCompat_Small = 2131886120;

    /** Provide R.style.Base_TextAppearance_AppCompat_Small_Inverse */
    public static final int Base_TextAppearance_AppCompat_Small_Inverse = 2131886121;

    /** Provide R.style.Base_TextAppearance_AppCompat_Subhead */
    public static final int Base_TextAppearance_AppCompat_Subhead = 2131886122;

    /** Provide R.style.Base_TextAppearance_AppCompat_Subhead_Inverse */
    public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 2131886123;

    /** Provide R.style.Base_TextAppearance_AppCompat_Title */
    public static final int Base_TextAppearance_AppCompat_Title = 2131886124;

    /** Provide R.style.Base_TextAppearance_AppCompat_Title_Inverse */
    public static final int Base_TextAppearance_AppCompat_Title_Inverse = 2131886125;

    /** Provide R.style.Base_TextAppearance_AppCompat_Tooltip */
    public static final int Base_TextAppearance_AppCompat_Tooltip = 2131886126;

    /** Provide R.style.Base_TextAppearance_AppCompat_Widget_ActionBar_Menu */
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131886127;

    /** Provide R.style.Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle */
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131886128;

    /** Provide R.style.Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse */
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131886129;

    /** Provide R.style.Base_TextAppearance_AppCompat_Widget_ActionBar_Title */
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 2131886130;

    /** Provide R.style.Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse */
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131886131;

    /** Provide R.style.Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle */
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131886132;

    /** Provide R.style.Base_TextAppearance_AppCompat_Widget_ActionMode_Title */
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 2131886133;

    /** Provide R.style.Base_TextAppearance_AppCompat_Widget_Button */
    public static final int Base_TextAppearance_AppCompat_Widget_Button = 2131886134;

    /** Provide R.style.Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored */
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 2131886135;

    /** Provide R.style.Base_TextAppearance_AppCompat_Widget_Button_Colored */
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 2131886136;

    /** Provide R.style.Base_TextAppearance_AppCompat_Widget_Button_Inverse */
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 2131886137;

    /** Provide R.style.Base_TextAppearance_AppCompat_Widget_DropDownItem */
    public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 2131886138;

    /** Provide R.style.Base_TextAppearance_AppCompat_Widget_PopupMenu_Header */
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 2131886139;

    /** Provide R.style.Base_TextAppearance_AppCompat_Widget_PopupMenu_Large */
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131886140;

    /** Provide R.style.Base_TextAppearance_AppCompat_Widget_PopupMenu_Small */
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131886141;

    /** Provide R.style.Base_TextAppearance_AppCompat_Widget_Switch */
    public static final int Base_TextAppearance_AppCompat_Widget_Switch = 2131886142;

    /** Provide R.style.Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem */
    public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2131886143;

    /** Provide R.style.Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item */
    public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131886148;

    /** Provide R.style.Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle */
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2131886149;

    /** Provide R.style.Base_TextAppearance_Widget_AppCompat_Toolbar_Title */
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 2131886150;

    /** Provide R.style.Base_Theme_AppCompat */
    public static final int Base_Theme_AppCompat = 2131886151;

    /** Provide R.style.Base_Theme_AppCompat_CompactMenu */
    public static final int Base_Theme_AppCompat_CompactMenu = 2131886152;

    /** Provide R.style.Base_Theme_AppCompat_Dialog */
    public static final int Base_Theme_AppCompat_Dialog = 2131886153;

    /** Provide R.style.Base_Theme_AppCompat_DialogWhenLarge */
    public static final int Base_Theme_AppCompat_DialogWhenLarge = 2131886157;

    /** Provide R.style.Base_Theme_AppCompat_Dialog_Alert */
    public static final int Base_Theme_AppCompat_Dialog_Alert = 2131886154;

    /** Provide R.style.Base_Theme_AppCompat_Dialog_FixedSize */
    public static final int Base_Theme_AppCompat_Dialog_FixedSize = 2131886155;

    /** Provide R.style.Base_Theme_AppCompat_Dialog_MinWidth */
    public static final int Base_Theme_AppCompat_Dialog_MinWidth = 2131886156;

    /** Provide R.style.Base_Theme_AppCompat_Light */
    public static final int Base_Theme_AppCompat_Light = 2131886158;

    /** Provide R.style.Base_Theme_AppCompat_Light_DarkActionBar */
    public static final int Base_Theme_AppCompat_Light_DarkActionBar = 2131886159;

    /** Provide R.style.Base_Theme_AppCompat_Light_Dialog */
    public static final int Base_Theme_AppCompat_Light_Dialog = 2131886160;

    /** Provide R.style.Base_Theme_AppCompat_Light_DialogWhenLarge */
    public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 2131886164;

    /** Provide R.style.Base_Theme_AppCompat_Light_Dialog_Alert */
    public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 2131886161;

    /** Provide R.style.Base_Theme_AppCompat_Light_Dialog_FixedSize */
    public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 2131886162;

    /** Provide R.style.Base_Theme_AppCompat_Light_Dialog_MinWidth */
    public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 2131886163;

    /** Provide R.style.Base_ThemeOverlay_AppCompat */
    public static final int Base_ThemeOverlay_AppCompat = 2131886184;

    /** Provide R.style.Base_ThemeOverlay_AppCompat_ActionBar */
    public static final int Base_ThemeOverlay_AppCompat_ActionBar = 2131886185;

    /** Provide R.style.Base_ThemeOverlay_AppCompat_Dark */
    public static final int Base_ThemeOverlay_AppCompat_Dark = 2131886186;

    /** Provide R.style.Base_ThemeOverlay_AppCompat_Dark_ActionBar */
    public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 2131886187;

    /** Provide R.style.Base_ThemeOverlay_AppCompat_Dialog */
    public static final int Base_ThemeOverlay_AppCompat_Dialog = 2131886188;

    /** Provide R.style.Base_ThemeOverlay_AppCompat_Dialog_Alert */
    public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 2131886189;

    /** Provide R.style.Base_ThemeOverlay_AppCompat_Light */
    public static final int Base_ThemeOverlay_AppCompat_Light = 2131886190;

    /** Provide R.style.Base_ThemeOverlay_AppCompat_Light_Dialog */
    public static final int Base_ThemeOverlay_AppCompat_Light_Dialog = 2131886191;

    /** Provide R.style.Base_ThemeOverlay_AppCompat_Light_Dialog_Alert */
    public static final int Base_ThemeOverlay_AppCompat_Light_Dialog_Alert = 2131886192;

    /** Provide R.style.Base_V21_Theme_AppCompat */
    public static final int Base_V21_Theme_AppCompat = 2131886210;

    /** Provide R.style.Base_V21_Theme_AppCompat_Dialog */
    public static final int Base_V21_Theme_AppCompat_Dialog = 2131886211;

    /** Provide R.style.Base_V21_Theme_AppCompat_Light */
    public static final int Base_V21_Theme_AppCompat_Light = 2131886212;

    /** Provide R.style.Base_V21_Theme_AppCompat_Light_Dialog */
    public static final int Base_V21_Theme_AppCompat_Light_Dialog = 2131886213;

    /** Provide R.style.Base_V21_ThemeOverlay_AppCompat_Dialog */
    public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 2131886218;

    /** Provide R.style.Base_V22_Theme_AppCompat */
    public static final int Base_V22_Theme_AppCompat = 2131886219;

    /** Provide R.style.Base_V22_Theme_AppCompat_Light */
    public static final int Base_V22_Theme_AppCompat_Light = 2131886220;

    /** Provide R.style.Base_V23_Theme_AppCompat */
    public static final int Base_V23_Theme_AppCompat = 2131886221;

    /** Provide R.style.Base_V23_Theme_AppCompat_Light */
    public static final int Base_V23_Theme_AppCompat_Light = 2131886222;

    /** Provide R.style.Base_V26_Theme_AppCompat */
    public static final int Base_V26_Theme_AppCompat = 2131886223;

    /** Provide R.style.Base_V26_Theme_AppCompat_Light */
    public static final int Base_V26_Theme_AppCompat_Light = 2131886224;

    /** Provide R.style.Base_V26_Widget_AppCompat_Toolbar */
    public static final int Base_V26_Widget_AppCompat_Toolbar = 2131886225;

    /** Provide R.style.Base_V28_Theme_AppCompat */
    public static final int Base_V28_Theme_AppCompat = 2131886226;

    /** Provide R.style.Base_V28_Theme_AppCompat_Light */
    public static final int Base_V28_Theme_AppCompat_Light = 2131886227;

    /** Provide R.style.Base_V7_Theme_AppCompat */
    public static final int Base_V7_Theme_AppCompat = 2131886228;

    /** Provide R.style.Base_V7_Theme_AppCompat_Dialog */
    public static final int Base_V7_Theme_AppCompat_Dialog = 2131886229;

    /** Provide R.style.Base_V7_Theme_AppCompat_Light */
    public static final int Base_V7_Theme_AppCompat_Light = 2131886230;

    /** Provide R.style.Base_V7_Theme_AppCompat_Light_Dialog */
    public static final int Base_V7_Theme_AppCompat_Light_Dialog = 2131886231;

    /** Provide R.style.Base_V7_ThemeOverlay_AppCompat_Dialog */
    public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 2131886232;

    /** Provide R.style.Base_V7_ThemeOverlay_AppCompat_Light_Dialog */
    public static final int Base_V7_ThemeOverlay_AppCompat_Light_Dialog = 2131886233;

    /** Provide R.style.Base_V7_Widget_AppCompat_AutoCompleteTextView */
    public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 2131886234;

    /** Provide R.style.Base_V7_Widget_AppCompat_EditText */
    public static final int Base_V7_Widget_AppCompat_EditText = 2131886235;

    /** Provide R.style.Base_V7_Widget_AppCompat_Toolbar */
    public static final int Base_V7_Widget_AppCompat_Toolbar = 2131886236;

    /** Provide R.style.Base_Widget_AppCompat_ActionBar */
    public static final int Base_Widget_AppCompat_ActionBar = 2131886237;

    /** Provide R.style.Base_Widget_AppCompat_ActionBar_Solid */
    public static final int Base_Widget_AppCompat_ActionBar_Solid = 2131886238;

    /** Provide R.style.Base_Widget_AppCompat_ActionBar_TabBar */
    public static final int Base_Widget_AppCompat_ActionBar_TabBar = 2131886239;

    /** Provide R.style.Base_Widget_AppCompat_ActionBar_TabText */
    public static final int Base_Widget_AppCompat_ActionBar_TabText = 2131886240;

    /** Provide R.style.Base_Widget_AppCompat_ActionBar_TabView */
    public static final int Base_Widget_AppCompat_ActionBar_TabView = 2131886241;

    /** Provide R.style.Base_Widget_AppCompat_ActionButton */
    public static final int Base_Widget_AppCompat_ActionButton = 2131886242;

    /** Provide R.style.Base_Widget_AppCompat_ActionButton_CloseMode */
    public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 2131886243;

    /** Provide R.style.Base_Widget_AppCompat_ActionButton_Overflow */
    public static final int Base_Widget_AppCompat_ActionButton_Overflow = 2131886244;

    /** Provide R.style.Base_Widget_AppCompat_ActionMode */
    public static final int Base_Widget_AppCompat_ActionMode = 2131886245;

    /** Provide R.style.Base_Widget_AppCompat_ActivityChooserView */
    public static final int Base_Widget_AppCompat_ActivityChooserView = 2131886246;

    /** Provide R.style.Base_Widget_AppCompat_AutoCompleteTextView */
    public static final int Base_Widget_AppCompat_AutoCompleteTextView = 2131886247;

    /** Provide R.style.Base_Widget_AppCompat_Button */
    public static final int Base_Widget_AppCompat_Button = 2131886248;

    /** Provide R.style.Base_Widget_AppCompat_ButtonBar */
    public static final int Base_Widget_AppCompat_ButtonBar = 2131886256;

    /** Provide R.style.Base_Widget_AppCompat_ButtonBar_AlertDialog */
    public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 2131886257;

    /** Provide R.style.Base_Widget_AppCompat_ButtonBar_Negative_Button_AlertDialog */
    public static final int Base_Widget_AppCompat_ButtonBar_Negative_Button_AlertDialog = 2131886258;

    /** Provide R.style.Base_Widget_AppCompat_ButtonBar_Neutral_Button_AlertDialog */
    public static final int Base_Widget_AppCompat_ButtonBar_Neutral_Button_AlertDialog = 2131886259;

    /** Provide R.style.Base_Widget_AppCompat_ButtonBar_Positive_Button_AlertDialog */
    public static final int Base_Widget_AppCompat_ButtonBar_Positive_Button_AlertDialog = 2131886260;

    /** Provide R.style.Base_Widget_AppCompat_Button_Borderless */
    public static final int Base_Widget_AppCompat_Button_Borderless = 2131886249;

    /** Provide R.style.Base_Widget_AppCompat_Button_Borderless_Colored */
    public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 2131886250;

    /** Provide R.style.Base_Widget_AppCompat_Button_Bottom */
    public static final int Base_Widget_AppCompat_Button_Bottom = 2131886251;

    /** Provide R.style.Base_Widget_AppCompat_Button_ButtonBar_AlertDialog */
    public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 2131886252;

    /** Provide R.style.Base_Widget_AppCompat_Button_Colored */
    public static final int Base_Widget_AppCompat_Button_Colored = 2131886253;

    /** Provide R.style.Base_Widget_AppCompat_Button_Indepth */
    public static final int Base_Widget_AppCompat_Button_Indepth = 2131886254;

    /** Provide R.style.Base_Widget_AppCompat_Button_Small */
    public static final int Base_Widget_AppCompat_Button_Small = 2131886255;

    /** Provide R.style.Base_Widget_AppCompat_CompoundButton_CheckBox */
    public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 2131886261;

    /** Provide R.style.Base_Widget_AppCompat_CompoundButton_CheckBox_ImageSelectMode */
    public static final int Base_Widget_AppCompat_CompoundButton_CheckBox_ImageSelectMode = 2131886262;

    /** Provide R.style.Base_Widget_AppCompat_CompoundButton_CheckBox_ListSelectMode */
    public static final int Base_Widget_AppCompat_CompoundButton_CheckBox_ListSelectMode = 2131886263;

    /** Provide R.style.Base_Widget_AppCompat_CompoundButton_CheckBox_Small */
    public static final int Base_Widget_AppCompat_CompoundButton_CheckBox_Small = 2131886264;

    /** Provide R.style.Base_Widget_AppCompat_CompoundButton_RadioButton */
    public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 2131886265;

    /** Provide R.style.Base_Widget_AppCompat_CompoundButton_Switch */
    public static final int Base_Widget_AppCompat_CompoundButton_Switch = 2131886266;

    /** Provide R.style.Base_Widget_AppCompat_DrawerArrowToggle */
    public static final int Base_Widget_AppCompat_DrawerArrowToggle = 2131886267;

    /** Provide R.style.Base_Widget_AppCompat_DrawerArrowToggle_Common */
    public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 2131886268;

    /** Provide R.style.Base_Widget_AppCompat_DropDownItem_Spinner */
    public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 2131886269;

    /** Provide R.style.Base_Widget_AppCompat_EditText */
    public static final int Base_Widget_AppCompat_EditText = 2131886270;

    /** Provide R.style.Base_Widget_AppCompat_ImageButton */
    public static final int Base_Widget_AppCompat_ImageButton = 2131886271;

    /** Provide R.style.Base_Widget_AppCompat_Light_ActionBar */
    public static final int Base_Widget_AppCompat_Light_ActionBar = 2131886272;

    /** Provide R.style.Base_Widget_AppCompat_Light_ActionBar_Solid */
    public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 2131886273;

    /** Provide R.style.Base_Widget_AppCompat_Light_ActionBar_TabBar */
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 2131886274;

    /** Provide R.style.Base_Widget_AppCompat_Light_ActionBar_TabText */
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 2131886275;

    /** Provide R.style.Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse */
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131886276;

    /** Provide R.style.Base_Widget_AppCompat_Light_ActionBar_TabView */
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 2131886277;

    /** Provide R.style.Base_Widget_AppCompat_Light_CompoundButton_Switch */
    public static final int Base_Widget_AppCompat_Light_CompoundButton_Switch = 2131886278;

    /** Provide R.style.Base_Widget_AppCompat_Light_PopupMenu */
    public static final int Base_Widget_AppCompat_Light_PopupMenu = 2131886279;

    /** Provide R.style.Base_Widget_AppCompat_Light_PopupMenu_Overflow */
    public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 2131886280;

    /** Provide R.style.Base_Widget_AppCompat_Light_TextView_ListSeparator */
    public static final int Base_Widget_AppCompat_Light_TextView_ListSeparator = 2131886281;

    /** Provide R.style.Base_Widget_AppCompat_ListMenuView */
    public static final int Base_Widget_AppCompat_ListMenuView = 2131886282;

    /** Provide R.style.Base_Widget_AppCompat_ListPopupWindow */
    public static final int Base_Widget_AppCompat_ListPopupWindow = 2131886283;

    /** Provide R.style.Base_Widget_AppCompat_ListView */
    public static final int Base_Widget_AppCompat_ListView = 2131886284;

    /** Provide R.style.Base_Widget_AppCompat_ListView_DropDown */
    public static final int Base_Widget_AppCompat_ListView_DropDown = 2131886285;

    /** Provide R.style.Base_Widget_AppCompat_ListView_Menu */
    public static final int Base_Widget_AppCompat_ListView_Menu = 2131886286;

    /** Provide R.style.Base_Widget_AppCompat_Neutral_Button_AlertDialog */
    public static final int Base_Widget_AppCompat_Neutral_Button_AlertDialog = 2131886287;

    /** Provide R.style.Base_Widget_AppCompat_PopupMenu */
    public static final int Base_Widget_AppCompat_PopupMenu = 2131886288;

    /** Provide R.style.Base_Widget_AppCompat_PopupMenu_Overflow */
    public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 2131886289;

    /** Provide R.style.Base_Widget_AppCompat_PopupWindow */
    public static final int Base_Widget_AppCompat_PopupWindow = 2131886290;

    /** Provide R.style.Base_Widget_AppCompat_ProgressBar */
    public static final int Base_Widget_AppCompat_ProgressBar = 2131886291;

    /** Provide R.style.Base_Widget_AppCompat_ProgressBar_Circle */
    public static final int Base_Widget_AppCompat_ProgressBar_Circle = 2131886292;

    /** Provide R.style.Base_Widget_AppCompat_ProgressBar_Circle_Small */
    public static final int Base_Widget_AppCompat_ProgressBar_Circle_Small = 2131886293;

    /** Provide R.style.Base_Widget_AppCompat_ProgressBar_Horizontal */
    public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 2131886294;

    /** Provide R.style.Base_Widget_AppCompat_ProgressBar_Small */
    public static final int Base_Widget_AppCompat_ProgressBar_Small = 2131886295;

    /** Provide R.style.Base_Widget_AppCompat_RatingBar */
    public static final int Base_Widget_AppCompat_RatingBar = 2131886296;

    /** Provide R.style.Base_Widget_AppCompat_RatingBar_Indicator */
    public static final int Base_Widget_AppCompat_RatingBar_Indicator = 2131886297;

    /** Provide R.style.Base_Widget_AppCompat_RatingBar_Small */
    public static final int Base_Widget_AppCompat_RatingBar_Small = 2131886298;

    /** Provide R.style.Base_Widget_AppCompat_SearchView */
    public static final int Base_Widget_AppCompat_SearchView = 2131886299;

    /** Provide R.style.Base_Widget_AppCompat_SearchView_ActionBar */
    public static final int Base_Widget_AppCompat_SearchView_ActionBar = 2131886300;

    /** Provide R.style.Base_Widget_AppCompat_SeekBar */
    public static final int Base_Widget_AppCompat_SeekBar = 2131886301;

    /** Provide R.style.Base_Widget_AppCompat_SeekBar_Discrete */
    public static final int Base_Widget_AppCompat_SeekBar_Discrete = 2131886302;

    /** Provide R.style.Base_Widget_AppCompat_Spinner */
    public static final int Base_Widget_AppCompat_Spinner = 2131886303;

    /** Provide R.style.Base_Widget_AppCompat_Spinner_Underlined */
    public static final int Base_Widget_AppCompat_Spinner_Underlined = 2131886304;

    /** Provide R.style.Base_Widget_AppCompat_TextView */
    public static final int Base_Widget_AppCompat_TextView = 2131886305;

    /** Provide R.style.Base_Widget_AppCompat_TextView_ListSeparator */
    public static final int Base_Widget_AppCompat_TextView_ListSeparator = 2131886306;

    /** Provide R.style.Base_Widget_AppCompat_TextView_SpinnerItem */
    public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 2131886307;

    /** Provide R.style.Base_Widget_AppCompat_Toolbar */
    public static final int Base_Widget_AppCompat_Toolbar = 2131886308;

    /** Provide R.style.Base_Widget_AppCompat_Toolbar_Button_Navigation */
    public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 2131886309;

    /** Provide R.style.Platform_AppCompat */
    public static final int Platform_AppCompat = 2131886340;

    /** Provide R.style.Platform_AppCompat_Light */
    public static final int Platform_AppCompat_Light = 2131886341;

    /** Provide R.style.Platform_ThemeOverlay_AppCompat */
    public static final int Platform_ThemeOverlay_AppCompat = 2131886346;

    /** Provide R.style.Platform_ThemeOverlay_AppCompat_Dark */
    public static final int Platform_ThemeOverlay_AppCompat_Dark = 2131886347;

    /** Provide R.style.Platform_ThemeOverlay_AppCompat_Light */
    public static final int Platform_ThemeOverlay_AppCompat_Light = 2131886348;

    /** Provide R.style.Platform_V21_AppCompat */
    public static final int Platform_V21_AppCompat = 2131886349;

    /** Provide R.style.Platform_V21_AppCompat_Light */
    public static final int Platform_V21_AppCompat_Light = 2131886350;

    /** Provide R.style.Platform_V25_AppCompat */
    public static final int Platform_V25_AppCompat = 2131886351;

    /** Provide R.style.Platform_V25_AppCompat_Light */
    public static final int Platform_V25_AppCompat_Light = 2131886352;

    /** Provide R.style.Platform_Widget_AppCompat_Spinner */
    public static final int Platform_Widget_AppCompat_Spinner = 2131886353;

    /** Provide R.style.RtlOverlay_DialogWindowTitle_AppCompat */
    public static final int RtlOverlay_DialogWindowTitle_AppCompat = 2131886385;

    /** Provide R.style.RtlOverlay_Widget_AppCompat_ActionBar_TitleItem */
    public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 2131886386;

    /** Provide R.style.RtlOverlay_Widget_AppCompat_DialogTitle_Icon */
    public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 2131886387;

    /** Provide R.style.RtlOverlay_Widget_AppCompat_PopupMenuItem */
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 2131886388;

    /** Provide R.style.RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup */
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 2131886389;

    /** Provide R.style.RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut */
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 2131886390;

    /** Provide R.style.RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow */
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 2131886391;

    /** Provide R.style.RtlOverlay_Widget_AppCompat_PopupMenuItem_Text */
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 2131886392;

    /** Provide R.style.RtlOverlay_Widget_AppCompat_PopupMenuItem_Title */
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 2131886393;

    /** Provide R.style.RtlOverlay_Widget_AppCompat_SearchView_MagIcon */
    public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 2131886399;

    /** Provide R.style.RtlOverlay_Widget_AppCompat_Search_DropDown */
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 2131886394;

    /** Provide R.style.RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 */
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 2131886395;

    /** Provide R.style.RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 */
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 2131886396;

    /** Provide R.style.RtlOverlay_Widget_AppCompat_Search_DropDown_Query */
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 2131886397;

    /** Provide R.style.RtlOverlay_Widget_AppCompat_Search_DropDown_Text */
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 2131886398;

    /** Provide R.style.RtlUnderlay_Widget_AppCompat_ActionButton */
    public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 2131886400;

    /** Provide R.style.RtlUnderlay_Widget_AppCompat_ActionButton_Overflow */
    public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 2131886401;

    /** Provide R.style.TextAppearance_AppCompat */
    public static final int TextAppearance_AppCompat = 2131886434;

    /** Provide R.style.TextAppearance_AppCompat_Body1 */
    public static final int TextAppearance_AppCompat_Body1 = 2131886435;

    /** Provide R.style.TextAppearance_AppCompat_Body2 */
    public static final int TextAppearance_AppCompat_Body2 = 2131886436;

    /** Provide R.style.TextAppearance_AppCompat_Button */
    public static final int TextAppearance_AppCompat_Button = 2131886437;

    /** Provide R.style.TextAppearance_AppCompat_Caption */
    public static final int TextAppearance_AppCompat_Caption = 2131886438;

    /** Provide R.style.TextAppearance_AppCompat_Display1 */
    public static final int TextAppearance_AppCompat_Display1 = 2131886439;

    /** Provide R.style.TextAppearance_AppCompat_Display2 */
    public static final int TextAppearance_AppCompat_Display2 = 2131886440;

    /** Provide R.style.TextAppearance_AppCompat_Display3 */
    public static final int TextAppearance_AppCompat_Display3 = 2131886441;

    /** Provide R.style.TextAppearance_AppCompat_Display4 */
    public static final int TextAppearance_AppCompat_Display4 = 2131886442;

    /** Provide R.style.TextAppearance_AppCompat_Headline */
    public static final int TextAppearance_AppCompat_Headline = 2131886443;

    /** Provide R.style.TextAppearance_AppCompat_Inverse */
    public static final int TextAppearance_AppCompat_Inverse = 2131886444;

    /** Provide R.style.TextAppearance_AppCompat_Large */
    public static final int TextAppearance_AppCompat_Large = 2131886445;

    /** Provide R.style.TextAppearance_AppCompat_Large_Inverse */
    public static final int TextAppearance_AppCompat_Large_Inverse = 2131886446;

    /** Provide R.style.TextAppearance_AppCompat_Light_SearchResult_Subtitle */
    public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 2131886447;

    /** Provide R.style.TextAppearance_AppCompat_Light_SearchResult_Title */
    public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 2131886448;

    /** Provide R.style.TextAppearance_AppCompat_Light_Widget_PopupMenu_Large */
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131886449;

    /** Provide R.style.TextAppearance_AppCompat_Light_Widget_PopupMenu_Small */
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131886450;

    /** Provide R.style.TextAppearance_AppCompat_Medium */
    public static final int TextAppearance_AppCompat_Medium = 2131886451;

    /** Provide R.style.TextAppearance_AppCompat_Medium_Inverse */
    public static final int TextAppearance_AppCompat_Medium_Inverse = 2131886452;

    /** Provide R.style.TextAppearance_AppCompat_Menu */
    public static final int TextAppearance_AppCompat_Menu = 2131886453;

    /** Provide R.style.TextAppearance_AppCompat_SearchResult_Subtitle */
    public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 2131886454;

    /** Provide R.style.TextAppearance_AppCompat_SearchResult_Title */
    public static final int TextAppearance_AppCompat_SearchResult_Title = 2131886455;

    /** Provide R.style.TextAppearance_AppCompat_Small */
    public static final int TextAppearance_AppCompat_Small = 2131886456;

    /** Provide R.style.TextAppearance_AppCompat_Small_Inverse */
    public static final int TextAppearance_AppCompat_Small_Inverse = 2131886457;

    /** Provide R.style.TextAppearance_AppCompat_Subhead */
    public static final int TextAppearance_AppCompat_Subhead = 2131886458;

    /** Provide R.style.TextAppearance_AppCompat_Subhead_Inverse */
    public static final int TextAppearance_AppCompat_Subhead_Inverse = 2131886459;

    /** Provide R.style.TextAppearance_AppCompat_Title */
    public static final int TextAppearance_AppCompat_Title = 2131886460;

    /** Provide R.style.TextAppearance_AppCompat_Title_Inverse */
    public static final int TextAppearance_AppCompat_Title_Inverse = 2131886461;

    /** Provide R.style.TextAppearance_AppCompat_Tooltip */
    public static final int TextAppearance_AppCompat_Tooltip = 2131886462;

    /** Provide R.style.TextAppearance_AppCompat_Widget_ActionBar_Menu */
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131886463;

    /** Provide R.style.TextAppearance_AppCompat_Widget_ActionBar_Subtitle */
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131886464;

    /** Provide R.style.TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse */
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131886465;

    /** Provide R.style.TextAppearance_AppCompat_Widget_ActionBar_Title */
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 2131886466;

    /** Provide R.style.TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse */
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131886467;

    /** Provide R.style.TextAppearance_AppCompat_Widget_ActionMode_Subtitle */
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131886468;

    /** Provide R.style.TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse */
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 2131886469;

    /** Provide R.style.TextAppearance_AppCompat_Widget_ActionMode_Title */
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 2131886470;

    /** Provide R.style.TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse */
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 2131886471;

    /** Provide R.style.TextAppearance_AppCompat_Widget_Button */
    public static final int TextAppearance_AppCompat_Widget_Button = 2131886472;

    /** Provide R.style.TextAppearance_AppCompat_Widget_Button_Borderless_Colored */
    public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 2131886473;

    /** Provide R.style.TextAppearance_AppCompat_Widget_Button_Bottom */
    public static final int TextAppearance_AppCompat_Widget_Button_Bottom = 2131886474;

    /** Provide R.style.TextAppearance_AppCompat_Widget_Button_Colored */
    public static final int TextAppearance_AppCompat_Widget_Button_Colored = 2131886475;

    /** Provide R.style.TextAppearance_AppCompat_Widget_Button_Indepth */
    public static final int TextAppearance_AppCompat_Widget_Button_Indepth = 2131886476;

    /** Provide R.style.TextAppearance_AppCompat_Widget_Button_Inverse */
    public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 2131886477;

    /** Provide R.style.TextAppearance_AppCompat_Widget_DropDownItem */
    public static final int TextAppearance_AppCompat_Widget_DropDownItem = 2131886478;

    /** Provide R.style.TextAppearance_AppCompat_Widget_PopupMenu_Header */
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = 2131886479;

    /** Provide R.style.TextAppearance_AppCompat_Widget_PopupMenu_Large */
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131886480;

    /** Provide R.style.TextAppearance_AppCompat_Widget_PopupMenu_Small */
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131886481;

    /** Provide R.style.TextAppearance_AppCompat_Widget_Switch */
    public static final int TextAppearance_AppCompat_Widget_Switch = 2131886482;

    /** Provide R.style.TextAppearance_AppCompat_Widget_TextView_SpinnerItem */
    public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2131886483;

    /** Provide R.style.TextAppearance_Compat_Notification */
    public static final int TextAppearance_Compat_Notification = 2131886484;

    /** Provide R.style.TextAppearance_Compat_Notification_Info */
    public static final int TextAppearance_Compat_Notification_Info = 2131886485;

    /** Provide R.style.TextAppearance_Compat_Notification_Line2 */
    public static final int TextAppearance_Compat_Notification_Line2 = 2131886486;

    /** Provide R.style.TextAppearance_Compat_Notification_Time */
    public static final int TextAppearance_Compat_Notification_Time = 2131886487;

    /** Provide R.style.TextAppearance_Compat_Notification_Title */
    public static final int TextAppearance_Compat_Notification_Title = 2131886488;

    /** Provide R.style.TextAppearance_Widget_AppCompat_ExpandedMenu_Item */
    public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131886517;

    /** Provide R.style.TextAppearance_Widget_AppCompat_Toolbar_Subtitle */
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2131886518;

    /** Provide R.style.TextAppearance_Widget_AppCompat_Toolbar_Title */
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 2131886519;

    /** Provide R.style.Theme_AppCompat */
    public static final int Theme_AppCompat = 2131886520;

    /** Provide R.style.Theme_AppCompat_CompactMenu */
    public static final int Theme_AppCompat_CompactMenu = 2131886521;

    /** Provide R.style.Theme_AppCompat_DayNight */
    public static final int Theme_AppCompat_DayNight = 2131886522;

    /** Provide R.style.Theme_AppCompat_DayNight_DarkActionBar */
    public static final int Theme_AppCompat_DayNight_DarkActionBar = 2131886523;

    /** Provide R.style.Theme_AppCompat_DayNight_Dialog */
    public static final int Theme_AppCompat_DayNight_Dialog = 2131886524;

    /** Provide R.style.Theme_AppCompat_DayNight_DialogWhenLarge */
    public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 2131886527;

    /** Provide R.style.Theme_AppCompat_DayNight_Dialog_Alert */
    public static final int Theme_AppCompat_DayNight_Dialog_Alert = 2131886525;

    /** Provide R.style.Theme_AppCompat_DayNight_Dialog_MinWidth */
    public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 2131886526;

    /** Provide R.style.Theme_AppCompat_DayNight_NoActionBar */
    public static final int Theme_AppCompat_DayNight_NoActionBar = 2131886528;

    /** Provide R.style.Theme_AppCompat_Dialog */
    public static final int Theme_AppCompat_Dialog = 2131886529;

    /** Provide R.style.Theme_AppCompat_DialogWhenLarge */
    public static final int Theme_AppCompat_DialogWhenLarge = 2131886532;

    /** Provide R.style.Theme_AppCompat_Dialog_Alert */
    public static final int Theme_AppCompat_Dialog_Alert = 2131886530;

    /** Provide R.style.Theme_AppCompat_Dialog_MinWidth */
    public static final int Theme_AppCompat_Dialog_MinWidth = 2131886531;

    /** Provide R.style.Theme_AppCompat_Light */
    public static final int Theme_AppCompat_Light = 2131886533;

    /** Provide R.style.Theme_AppCompat_Light_DarkActionBar */
    public static final int Theme_AppCompat_Light_DarkActionBar = 2131886534;

    /** Provide R.style.Theme_AppCompat_Light_Dialog */
    public static final int Theme_AppCompat_Light_Dialog = 2131886535;

    /** Provide R.style.Theme_AppCompat_Light_DialogWhenLarge */
    public static final int Theme_AppCompat_Light_DialogWhenLarge = 2131886538;

    /** Provide R.style.Theme_AppCompat_Light_Dialog_Alert */
    public static final int Theme_AppCompat_Light_Dialog_Alert = 2131886536;

    /** Provide R.style.Theme_AppCompat_Light_Dialog_MinWidth */
    public static final int Theme_AppCompat_Light_Dialog_MinWidth = 2131886537;

    /** Provide R.style.Theme_AppCompat_Light_NoActionBar */
    public static final int Theme_AppCompat_Light_NoActionBar = 2131886539;

    /** Provide R.style.Theme_AppCompat_NoActionBar */
    public static final int Theme_AppCompat_NoActionBar = 2131886540;

    /** Provide R.style.ThemeOverlay_AppCompat */
    public static final int ThemeOverlay_AppCompat = 2131886596;

    /** Provide R.style.ThemeOverlay_AppCompat_ActionBar */
    public static final int ThemeOverlay_AppCompat_ActionBar = 2131886597;

    /** Provide R.style.ThemeOverlay_AppCompat_Dark */
    public static final int ThemeOverlay_AppCompat_Dark = 2131886598;

    /** Provide R.style.ThemeOverlay_AppCompat_Dark_ActionBar */
    public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 2131886599;

    /** Provide R.style.ThemeOverlay_AppCompat_DayNight */
    public static final int ThemeOverlay_AppCompat_DayNight = 2131886600;

    /** Provide R.style.ThemeOverlay_AppCompat_DayNight_ActionBar */
    public static final int ThemeOverlay_AppCompat_DayNight_ActionBar = 2131886601;

    /** Provide R.style.ThemeOverlay_AppCompat_Dialog */
    public static final int ThemeOverlay_AppCompat_Dialog = 2131886602;

    /** Provide R.style.ThemeOverlay_AppCompat_Dialog_Alert */
    public static final int ThemeOverlay_AppCompat_Dialog_Alert = 2131886603;

    /** Provide R.style.ThemeOverlay_AppCompat_Light */
    public static final int ThemeOverlay_AppCompat_Light = 2131886604;

    /** Provide R.style.Widget_AppCompat_ActionBar */
    public static final int Widget_AppCompat_ActionBar = 2131886646;

    /** Provide R.style.Widget_AppCompat_ActionBar_Solid */
    public static final int Widget_AppCompat_ActionBar_Solid = 2131886647;

    /** Provide R.style.Widget_AppCompat_ActionBar_TabBar */
    public static final int Widget_AppCompat_ActionBar_TabBar = 2131886648;

    /** Provide R.style.Widget_AppCompat_ActionBar_TabText */
    public static final int Widget_AppCompat_ActionBar_TabText = 2131886649;

    /** Provide R.style.Widget_AppCompat_ActionBar_TabView */
    public static final int Widget_AppCompat_ActionBar_TabView = 2131886650;

    /** Provide R.style.Widget_AppCompat_ActionButton */
    public static final int Widget_AppCompat_ActionButton = 2131886651;

    /** Provide R.style.Widget_AppCompat_ActionButton_CloseMode */
    public static final int Widget_AppCompat_ActionButton_CloseMode = 2131886652;

    /** Provide R.style.Widget_AppCompat_ActionButton_Overflow */
    public static final int Widget_AppCompat_ActionButton_Overflow = 2131886653;

    /** Provide R.style.Widget_AppCompat_ActionMode */
    public static final int Widget_AppCompat_ActionMode = 2131886654;

    /** Provide R.style.Widget_AppCompat_ActivityChooserView */
    public static final int Widget_AppCompat_ActivityChooserView = 2131886655;

    /** Provide R.style.Widget_AppCompat_AutoCompleteTextView */
    public static final int Widget_AppCompat_AutoCompleteTextView = 2131886656;

    /** Provide R.style.Widget_AppCompat_Button */
    public static final int Widget_AppCompat_Button = 2131886657;

    /** Provide R.style.Widget_AppCompat_ButtonBar */
    public static final int Widget_AppCompat_ButtonBar = 2131886665;

    /** Provide R.style.Widget_AppCompat_ButtonBar_AlertDialog */
    public static final int Widget_AppCompat_ButtonBar_AlertDialog = 2131886666;

    /** Provide R.style.Widget_AppCompat_ButtonBar_Negative_Button_AlertDialog */
    public static final int Widget_AppCompat_ButtonBar_Negative_Button_AlertDialog = 2131886667;

    /** Provide R.style.Widget_AppCompat_ButtonBar_Neutral_Button_AlertDialog */
    public static final int Widget_AppCompat_ButtonBar_Neutral_Button_AlertDialog = 2131886668;

    /** Provide R.style.Widget_AppCompat_ButtonBar_Positive_Button_AlertDialog */
    public static final int Widget_AppCompat_ButtonBar_Positive_Button_AlertDialog = 2131886669;

    /** Provide R.style.Widget_AppCompat_Button_Borderless */
    public static final int Widget_AppCompat_Button_Borderless = 2131886658;

    /** Provide R.style.Widget_AppCompat_Button_Borderless_Colored */
    public static final int Widget_AppCompat_Button_Borderless_Colored = 2131886659;

    /** Provide R.style.Widget_AppCompat_Button_Bottom */
    public static final int Widget_AppCompat_Button_Bottom = 2131886660;

    /** Provide R.style.Widget_AppCompat_Button_ButtonBar_AlertDialog */
    public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 2131886661;

    /** Provide R.style.Widget_AppCompat_Button_Colored */
    public static final int Widget_AppCompat_Button_Colored = 2131886662;

    /** Provide R.style.Widget_AppCompat_Button_Indepth */
    public static final int Widget_AppCompat_Button_Indepth = 2131886663;

    /** Provide R.style.Widget_AppCompat_Button_Small */
    public static final int Widget_AppCompat_Button_Small = 2131886664;

    /** Provide R.style.Widget_AppCompat_CompoundButton_CheckBox */
    public static final int Widget_AppCompat_CompoundButton_CheckBox = 2131886670;

    /** Provide R.style.Widget_AppCompat_CompoundButton_CheckBox_ImageSelectMode */
    public static final int Widget_AppCompat_CompoundButton_CheckBox_ImageSelectMode = 2131886671;

    /** Provide R.style.Widget_AppCompat_CompoundButton_CheckBox_ListSelectMode */
    public static final int Widget_AppCompat_CompoundButton_CheckBox_ListSelectMode = 2131886672;

    /** Provide R.style.Widget_AppCompat_CompoundButton_CheckBox_Small */
    public static final int Widget_AppCompat_CompoundButton_CheckBox_Small = 2131886673;

    /** Provide R.style.Widget_AppCompat_CompoundButton_RadioButton */
    public static final int Widget_AppCompat_CompoundButton_RadioButton = 2131886674;

    /** Provide R.style.Widget_AppCompat_CompoundButton_Switch */
    public static final int Widget_AppCompat_CompoundButton_Switch = 2131886675;

    /** Provide R.style.Widget_AppCompat_DrawerArrowToggle */
    public static final int Widget_AppCompat_DrawerArrowToggle = 2131886676;

    /** Provide R.style.Widget_AppCompat_DropDownItem_Spinner */
    public static final int Widget_AppCompat_DropDownItem_Spinner = 2131886677;

    /** Provide R.style.Widget_AppCompat_EditText */
    public static final int Widget_AppCompat_EditText = 2131886678;

    /** Provide R.style.Widget_AppCompat_ImageButton */
    public static final int Widget_AppCompat_ImageButton = 2131886679;

    /** Provide R.style.Widget_AppCompat_Light_ActionBar */
    public static final int Widget_AppCompat_Light_ActionBar = 2131886680;

    /** Provide R.style.Widget_AppCompat_Light_ActionBar_Solid */
    public static final int Widget_AppCompat_Light_ActionBar_Solid = 2131886681;

    /** Provide R.style.Widget_AppCompat_Light_ActionBar_Solid_Inverse */
    public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 2131886682;

    /** Provide R.style.Widget_AppCompat_Light_ActionBar_TabBar */
    public static final int Widget_AppCompat_Light_ActionBar_TabBar = 2131886683;

    /** Provide R.style.Widget_AppCompat_Light_ActionBar_TabBar_Inverse */
    public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 2131886684;

    /** Provide R.style.Widget_AppCompat_Light_ActionBar_TabText */
    public static final int Widget_AppCompat_Light_ActionBar_TabText = 2131886685;

    /** Provide R.style.Widget_AppCompat_Light_ActionBar_TabText_Inverse */
    public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131886686;

    /** Provide R.style.Widget_AppCompat_Light_ActionBar_TabView */
    public static final int Widget_AppCompat_Light_ActionBar_TabView = 2131886687;

    /** Provide R.style.Widget_AppCompat_Light_ActionBar_TabView_Inverse */
    public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 2131886688;

    /** Provide R.style.Widget_AppCompat_Light_ActionButton */
    public static final int Widget_AppCompat_Light_ActionButton = 2131886689;

    /** Provide R.style.Widget_AppCompat_Light_ActionButton_CloseMode */
    public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 2131886690;

    /** Provide R.style.Widget_AppCompat_Light_ActionButton_Overflow */
    public static final int Widget_AppCompat_Light_ActionButton_Overflow = 2131886691;

    /** Provide R.style.Widget_AppCompat_Light_ActionMode_Inverse */
    public static final int Widget_AppCompat_Light_ActionMode_Inverse = 2131886692;

    /** Provide R.style.Widget_AppCompat_Light_ActivityChooserView */
    public static final int Widget_AppCompat_Light_ActivityChooserView = 2131886693;

    /** Provide R.style.Widget_AppCompat_Light_AutoCompleteTextView */
    public static final int Widget_AppCompat_Light_AutoCompleteTextView = 2131886694;

    /** Provide R.style.Widget_AppCompat_Light_CompoundButton_Switch */
    public static final int Widget_AppCompat_Light_CompoundButton_Switch = 2131886695;

    /** Provide R.style.Widget_AppCompat_Light_DropDownItem_Spinner */
    public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 2131886696;

    /** Provide R.style.Widget_AppCompat_Light_ListPopupWindow */
    public static final int Widget_AppCompat_Light_ListPopupWindow = 2131886697;

    /** Provide R.style.Widget_AppCompat_Light_ListView_DropDown */
    public static final int Widget_AppCompat_Light_ListView_DropDown = 2131886698;

    /** Provide R.style.Widget_AppCompat_Light_PopupMenu */
    public static final int Widget_AppCompat_Light_PopupMenu = 2131886699;

    /** Provide R.style.Widget_AppCompat_Light_PopupMenu_Overflow */
    public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 2131886700;

    /** Provide R.style.Widget_AppCompat_Light_SearchView */
    public static final int Widget_AppCompat_Light_SearchView = 2131886701;

    /** Provide R.style.Widget_AppCompat_Light_Spinner_DropDown_ActionBar */
    public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 2131886702;

    /** Provide R.style.Widget_AppCompat_Light_TextView_ListSeparator */
    public static final int Widget_AppCompat_Light_TextView_ListSeparator = 2131886703;

    /** Provide R.style.Widget_AppCompat_ListMenuView */
    public static final int Widget_AppCompat_ListMenuView = 2131886704;

    /** Provide R.style.Widget_AppCompat_ListPopupWindow */
    public static final int Widget_AppCompat_ListPopupWindow = 2131886705;

    /** Provide R.style.Widget_AppCompat_ListView */
    public static final int Widget_AppCompat_ListView = 2131886706;

    /** Provide R.style.Widget_AppCompat_ListView_DropDown */
    public static final int Widget_AppCompat_ListView_DropDown = 2131886707;

    /** Provide R.style.Widget_AppCompat_ListView_Menu */
    public static final int Widget_AppCompat_ListView_Menu = 2131886708;

    /** Provide R.style.Widget_AppCompat_Neutral_Button_AlertDialog */
    public static final int Widget_AppCompat_Neutral_Button_AlertDialog = 2131886709;

    /** Provide R.style.Widget_AppCompat_PopupMenu */
    public static final int Widget_AppCompat_PopupMenu = 2131886710;

    /** Provide R.style.Widget_AppCompat_PopupMenu_Overflow */
    public static final int Widget_AppCompat_PopupMenu_Overflow = 2131886711;

    /** Provide R.style.Widget_AppCompat_PopupWindow */
    public static final int Widget_AppCompat_PopupWindow = 2131886712;

    /** Provide R.style.Widget_AppCompat_ProgressBar */
    public static final int Widget_AppCompat_ProgressBar = 2131886713;

    /** Provide R.style.Widget_AppCompat_ProgressBar_Circle */
    public static final int Widget_AppCompat_ProgressBar_Circle = 2131886714;

    /** Provide R.style.Widget_AppCompat_ProgressBar_Circle_Small */
    public static final int Widget_AppCompat_ProgressBar_Circle_Small = 2131886715;

    /** Provide R.style.Widget_AppCompat_ProgressBar_Horizontal */
    public static final int Widget_AppCompat_ProgressBar_Horizontal = 2131886716;

    /** Provide R.style.Widget_AppCompat_ProgressBar_Small */
    public static final int Widget_AppCompat_ProgressBar_Small = 2131886717;

    /** Provide R.style.Widget_AppCompat_RatingBar */
    public static final int Widget_AppCompat_RatingBar = 2131886718;

    /** Provide R.style.Widget_AppCompat_RatingBar_Indicator */
    public static final int Widget_AppCompat_RatingBar_Indicator = 2131886719;

    /** Provide R.style.Widget_AppCompat_RatingBar_Small */
    public static final int Widget_AppCompat_RatingBar_Small = 2131886720;

    /** Provide R.style.Widget_AppCompat_SearchView */
    public static final int Widget_AppCompat_SearchView = 2131886721;

    /** Provide R.style.Widget_AppCompat_SearchView_ActionBar */
    public static final int Widget_AppCompat_SearchView_ActionBar = 2131886722;

    /** Provide R.style.Widget_AppCompat_SeekBar */
    public static final int Widget_AppCompat_SeekBar = 2131886723;

    /** Provide R.style.Widget_AppCompat_SeekBar_Discrete */
    public static final int Widget_AppCompat_SeekBar_Discrete = 2131886724;

    /** Provide R.style.Widget_AppCompat_Spinner */
    public static final int Widget_AppCompat_Spinner = 2131886725;

    /** Provide R.style.Widget_AppCompat_Spinner_DropDown */
    public static final int Widget_AppCompat_Spinner_DropDown = 2131886726;

    /** Provide R.style.Widget_AppCompat_Spinner_DropDown_ActionBar */
    public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 2131886727;

    /** Provide R.style.Widget_AppCompat_Spinner_Underlined */
    public static final int Widget_AppCompat_Spinner_Underlined = 2131886728;

    /** Provide R.style.Widget_AppCompat_TextView */
    public static final int Widget_AppCompat_TextView = 2131886729;

    /** Provide R.style.Widget_AppCompat_TextView_ListSeparator */
    public static final int Widget_AppCompat_TextView_ListSeparator = 2131886730;

    /** Provide R.style.Widget_AppCompat_TextView_SpinnerItem */
    public static final int Widget_AppCompat_TextView_SpinnerItem = 2131886731;

    /** Provide R.style.Widget_AppCompat_Toolbar */
    public static final int Widget_AppCompat_Toolbar = 2131886732;

    /** Provide R.style.Widget_AppCompat_Toolbar_Button_Navigation */
    public static final int Widget_AppCompat_Toolbar_Button_Navigation = 2131886733;

    /** Provide R.style.Widget_Compat_NotificationActionContainer */
    public static final int Widget_Compat_NotificationActionContainer = 2131886734;

    /** Provide R.style.Widget_Compat_NotificationActionText */
    public static final int Widget_Compat_NotificationActionText = 2131886735;
}
