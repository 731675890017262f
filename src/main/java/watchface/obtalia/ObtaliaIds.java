/*
 * Gives view ids from the R class that this package resolves their own named int constants. Each
 * field copies the R.id field with exactly the same name, so ObtaliaIds.saveButton and
 * R.id.saveButton always hold the same number. The class has no methods and no state besides these
 * fields, and its fields are set when the class initializes. Callers that read these fields never
 * need R.id themselves.
 */
package watchface.obtalia;

public final class ObtaliaIds {

    /**
     *  value:@id/layoutHIndicator
     */
    public static final int layoutHIndicator = R.id.layoutHIndicator;

    /**
     *  value:@id/selection
     */
    public static final int selection = R.id.selection;

    /**
     *  value:@id/dimBgView
     */
    public static final int dimBgView = R.id.dimBgView;

    /**
     *  value:@id/dimItemView
     */
    public static final int dimItemView = R.id.dimItemView;

    /**
     *  value:@id/candidate
     */
    public static final int candidate = R.id.candidate;

    /**
     *  value:@id/contentFrame
     */
    public static final int contentFrame = R.id.contentFrame;

    /**
     *  value:@id/focusView
     */
    public static final int focusView = R.id.focusView;

    /**
     *  value:@id/groupSelection
     */
    public static final int groupSelection = R.id.groupSelection;

    /**
     *  value:@id/saveButton
     */
    public static final int saveButton = R.id.saveButton;

    /**
     *  value:@id/tutorialView
     */
    public static final int tutorialView = R.id.tutorialView;

    /**
     *  value:@id/vItemView
     */
    public static final int vItemView = R.id.vItemView;

    /**
     *  value:@id/vi_right_left
     */
    public static final int vi_right_left = R.id.vi_right_left;

    /**
     *  value:@id/vi_up_down
     */
    public static final int vi_up_down = R.id.vi_up_down;

    /**
     *  value:@id/viewPager2
     */
    public static final int viewPager2 = R.id.viewPager2;

    /**
     *  value:@id/watchfaceView
     */
    public static final int watchfaceView = R.id.watchfaceView;

    /**
     *  value:@id/candidate_detail_frame
     */
    public static final int candidate_detail_frame = R.id.candidate_detail_frame;

    /**
     *  value:@id/candidate_image
     */
    public static final int candidate_image = R.id.candidate_image;

    /**
     *  value:@id/guidetext
     */
    public static final int guidetext = R.id.guidetext;

    /**
     *  value:@id/img_Dim_bg
     */
    public static final int img_Dim_bg = R.id.img_Dim_bg;

    /**
     *  value:@id/img_Dim_bg2
     */
    public static final int img_Dim_bg2 = R.id.img_Dim_bg2;

    /**
     *  value:@id/img_swipe_right_left
     */
    public static final int img_swipe_right_left = R.id.img_swipe_right_left;

    /**
     *  value:@id/img_swipe_up_down
     */
    public static final int img_swipe_up_down = R.id.img_swipe_up_down;

    /**
     *  value:@id/txt_right_left
     */
    public static final int txt_right_left = R.id.txt_right_left;

    /**
     *  value:@id/txt_up_down
     */
    public static final int txt_up_down = R.id.txt_up_down;

    /**
     *  value:@id/NO_DEBUG
     */
    public static final int NO_DEBUG = R.id.NO_DEBUG;

    /**
     *  value:@id/SHOW_ALL
     */
    public static final int SHOW_ALL = R.id.SHOW_ALL;

    /**
     *  value:@id/SHOW_PATH
     */
    public static final int SHOW_PATH = R.id.SHOW_PATH;

    /**
     *  value:@id/SHOW_PROGRESS
     */
    public static final int SHOW_PROGRESS = R.id.SHOW_PROGRESS;

    /**
     *  value:@id/accelerate
     */
    public static final int accelerate = R.id.accelerate;

    /**
     *  value:@id/accessibility_action_clickable_span
     */
    public static final int accessibility_action_clickable_span = R.id.accessibility_action_clickable_span;

    /**
     *  value:@id/accessibility_custom_action_0
     */
    public static final int accessibility_custom_action_0 = R.id.accessibility_custom_action_0;

    /**
     *  value:@id/accessibility_custom_action_1
     */
    public static final int accessibility_custom_action_1 = R.id.accessibility_custom_action_1;

    /**
     *  value:@id/accessibility_custom_action_10
     */
    public static final int accessibility_custom_action_10 = R.id.accessibility_custom_action_10;

    /**
     *  value:@id/accessibility_custom_action_11
     */
    public static final int accessibility_custom_action_11 = R.id.accessibility_custom_action_11;

    /**
     *  value:@id/accessibility_custom_action_12
     */
    public static final int accessibility_custom_action_12 = R.id.accessibility_custom_action_12;

    /**
     *  value:@id/accessibility_custom_action_13
     */
    public static final int accessibility_custom_action_13 = R.id.accessibility_custom_action_13;

    /**
     *  value:@id/accessibility_custom_action_14
     */
    public static final int accessibility_custom_action_14 = R.id.accessibility_custom_action_14;

    /**
     *  value:@id/accessibility_custom_action_15
     */
    public static final int accessibility_custom_action_15 = R.id.accessibility_custom_action_15;

    /**
     *  value:@id/accessibility_custom_action_16
     */
    public static final int accessibility_custom_action_16 = R.id.accessibility_custom_action_16;

    /**
     *  value:@id/accessibility_custom_action_17
     */
    public static final int accessibility_custom_action_17 = R.id.accessibility_custom_action_17;

    /**
     *  value:@id/accessibility_custom_action_18
     */
    public static final int accessibility_custom_action_18 = R.id.accessibility_custom_action_18;

    /**
     *  value:@id/accessibility_custom_action_19
     */
    public static final int accessibility_custom_action_19 = R.id.accessibility_custom_action_19;

    /**
     *  value:@id/accessibility_custom_action_2
     */
    public static final int accessibility_custom_action_2 = R.id.accessibility_custom_action_2;

    /**
     *  value:@id/accessibility_custom_action_20
     */
    public static final int accessibility_custom_action_20 = R.id.accessibility_custom_action_20;

    /**
     *  value:@id/accessibility_custom_action_21
     */
    public static final int accessibility_custom_action_21 = R.id.accessibility_custom_action_21;

    /**
     *  value:@id/accessibility_custom_action_22
     */
    public static final int accessibility_custom_action_22 = R.id.accessibility_custom_action_22;

    /**
     *  value:@id/accessibility_custom_action_23
     */
    public static final int accessibility_custom_action_23 = R.id.accessibility_custom_action_23;

    /**
     *  value:@id/accessibility_custom_action_24
     */
    public static final int accessibility_custom_action_24 = R.id.accessibility_custom_action_24;

    /**
     *  value:@id/accessibility_custom_action_25
     */
    public static final int accessibility_custom_action_25 = R.id.accessibility_custom_action_25;

    /**
     *  value:@id/accessibility_custom_action_26
     */
    public static final int accessibility_custom_action_26 = R.id.accessibility_custom_action_26;

    /**
     *  value:@id/accessibility_custom_action_27
     */
    public static final int accessibility_custom_action_27 = R.id.accessibility_custom_action_27;

    /**
     *  value:@id/accessibility_custom_action_28
     */
    public static final int accessibility_custom_action_28 = R.id.accessibility_custom_action_28;

    /**
     *  value:@id/accessibility_custom_action_29
     */
    public static final int accessibility_custom_action_29 = R.id.accessibility_custom_action_29;

    /**
     *  value:@id/accessibility_custom_action_3
     */
    public static final int accessibility_custom_action_3 = R.id.accessibility_custom_action_3;

    /**
     *  value:@id/accessibility_custom_action_30
     */
    public static final int accessibility_custom_action_30 = R.id.accessibility_custom_action_30;

    /**
     *  value:@id/accessibility_custom_action_31
     */
    public static final int accessibility_custom_action_31 = R.id.accessibility_custom_action_31;

    /**
     *  value:@id/accessibility_custom_action_4
     */
    public static final int accessibility_custom_action_4 = R.id.accessibility_custom_action_4;

    /**
     *  value:@id/accessibility_custom_action_5
     */
    public static final int accessibility_custom_action_5 = R.id.accessibility_custom_action_5;

    /**
     *  value:@id/accessibility_custom_action_6
     */
    public static final int accessibility_custom_action_6 = R.id.accessibility_custom_action_6;

    /**
     *  value:@id/accessibility_custom_action_7
     */
    public static final int accessibility_custom_action_7 = R.id.accessibility_custom_action_7;

    /**
     *  value:@id/accessibility_custom_action_8
     */
    public static final int accessibility_custom_action_8 = R.id.accessibility_custom_action_8;

    /**
     *  value:@id/accessibility_custom_action_9
     */
    public static final int accessibility_custom_action_9 = R.id.accessibility_custom_action_9;

    /**
     *  value:@id/action_bar
     */
    public static final int action_bar = R.id.action_bar;

    /**
     *  value:@id/action_bar_activity_content
     */
    public static final int action_bar_activity_content = R.id.action_bar_activity_content;

    /**
     *  value:@id/action_bar_container
     */
    public static final int action_bar_container = R.id.action_bar_container;

    /**
     *  value:@id/action_bar_root
     */
    public static final int action_bar_root = R.id.action_bar_root;

    /**
     *  value:@id/action_bar_spinner
     */
    public static final int action_bar_spinner = R.id.action_bar_spinner;

    /**
     *  value:@id/action_bar_subtitle
     */
    public static final int action_bar_subtitle = R.id.action_bar_subtitle;

    /**
     *  value:@id/action_bar_title
     */
    public static final int action_bar_title = R.id.action_bar_title;

    /**
     *  value:@id/action_container
     */
    public static final int action_container = R.id.action_container;

    /**
     *  value:@id/action_context_bar
     */
    public static final int action_context_bar = R.id.action_context_bar;

    /**
     *  value:@id/action_divider
     */
    public static final int action_divider = R.id.action_divider;

    /**
     *  value:@id/action_image
     */
    public static final int action_image = R.id.action_image;

    /**
     *  value:@id/action_list
     */
    public static final int action_list = R.id.action_list;

    /**
     *  value:@id/action_menu_divider
     */
    public static final int action_menu_divider = R.id.action_menu_divider;

    /**
     *  value:@id/action_menu_presenter
     */
    public static final int action_menu_presenter = R.id.action_menu_presenter;

    /**
     *  value:@id/action_mode_bar
     */
    public static final int action_mode_bar = R.id.action_mode_bar;

    /**
     *  value:@id/action_mode_bar_stub
     */
    public static final int action_mode_bar_stub = R.id.action_mode_bar_stub;

    /**
     *  value:@id/action_mode_close_button
     */
    public static final int action_mode_close_button = R.id.action_mode_close_button;

    /**
     *  value:@id/action_text
     */
    public static final int action_text = R.id.action_text;

    /**
     *  value:@id/actions
     */
    public static final int actions = R.id.actions;

    /**
     *  value:@id/activity_chooser_view_content
     */
    public static final int activity_chooser_view_content = R.id.activity_chooser_view_content;

    /**
     *  value:@id/add
     */
    public static final int add = R.id.add;

    /**
     *  value:@id/adjust_height
     */
    public static final int adjust_height = R.id.adjust_height;

    /**
     *  value:@id/adjust_width
     */
    public static final int adjust_width = R.id.adjust_width;

    /**
     *  value:@id/alertTitle
     */
    public static final int alertTitle = R.id.alertTitle;

    /**
     *  value:@id/aligned
     */
    public static final int aligned = R.id.aligned;

    /**
     *  value:@id/animateToEnd
     */
    public static final int animateToEnd = R.id.animateToEnd;

    /**
     *  value:@id/animateToStart
     */
    public static final int animateToStart = R.id.animateToStart;

    /**
     *  value:@id/asConfigured
     */
    public static final int asConfigured = R.id.asConfigured;

    /**
     *  value:@id/async
     */
    public static final int async = R.id.async;

    /**
     *  value:@id/auto
     */
    public static final int auto = R.id.auto;

    /**
     *  value:@id/autoComplete
     */
    public static final int autoComplete = R.id.autoComplete;

    /**
     *  value:@id/autoCompleteToEnd
     */
    public static final int autoCompleteToEnd = R.id.autoCompleteToEnd;

    /**
     *  value:@id/autoCompleteToStart
     */
    public static final int autoCompleteToStart = R.id.autoCompleteToStart;

    /**
     *  value:@id/automatic
     */
    public static final int automatic = R.id.automatic;

    /**
     *  value:@id/background
     */
    public static final int background = R.id.background;

    /**
     *  value:@id/barrier
     */
    public static final int barrier = R.id.barrier;

    /**
     *  value:@id/baseline
     */
    public static final int baseline = R.id.baseline;

    /**
     *  value:@id/blocking
     */
    public static final int blocking = R.id.blocking;

    /**
     *  value:@id/bottom
     */
    public static final int bottom = R.id.bottom;

    /**
     *  value:@id/bounce
     */
    public static final int bounce = R.id.bounce;

    /**
     *  value:@id/butt
     */
    public static final int butt = R.id.butt;

    /**
     *  value:@id/buttonPanel
     */
    public static final int buttonPanel = R.id.buttonPanel;

    /**
     *  value:@id/center
     */
    public static final int center = R.id.center;

    /**
     *  value:@id/chain
     */
    public static final int chain = R.id.chain;

    /**
     *  value:@id/chains
     */
    public static final int chains = R.id.chains;

    /**
     *  value:@id/checkbox
     */
    public static final int checkbox = R.id.checkbox;

    /**
     *  value:@id/checked
     */
    public static final int checked = R.id.checked;

    /**
     *  value:@id/chronometer
     */
    public static final int chronometer = R.id.chronometer;

    /**
     *  value:@id/complicationConfigLayout
     */
    public static final int complicationConfigLayout = R.id.complicationConfigLayout;

    /**
     *  value:@id/configLayout
     */
    public static final int configLayout = R.id.configLayout;

    /**
     *  value:@id/configOptionsList
     */
    public static final int configOptionsList = R.id.configOptionsList;

    /**
     *  value:@id/containerPanel
     */
    public static final int containerPanel = R.id.containerPanel;

    /**
     *  value:@id/content
     */
    public static final int content = R.id.content;

    /**
     *  value:@id/contentPanel
     */
    public static final int contentPanel = R.id.contentPanel;

    /**
     *  value:@id/cos
     */
    public static final int cos = R.id.cos;

    /**
     *  value:@id/custom
     */
    public static final int custom = R.id.custom;

    /**
     *  value:@id/customPanel
     */
    public static final int customPanel = R.id.customPanel;

    /**
     *  value:@id/dark
     */
    public static final int dark = R.id.dark;

    /**
     *  value:@id/dashed
     */
    public static final int dashed = R.id.dashed;

    /**
     *  value:@id/decelerate
     */
    public static final int decelerate = R.id.decelerate;

    /**
     *  value:@id/decelerateAndComplete
     */
    public static final int decelerateAndComplete = R.id.decelerateAndComplete;

    /**
     *  value:@id/decor_content_parent
     */
    public static final int decor_content_parent = R.id.decor_content_parent;

    /**
     *  value:@id/default_activity_button
     */
    public static final int default_activity_button = R.id.default_activity_button;

    /**
     *  value:@id/deltaRelative
     */
    public static final int deltaRelative = R.id.deltaRelative;

    /**
     *  value:@id/dialog_button
     */
    public static final int dialog_button = R.id.dialog_button;

    /**
     *  value:@id/dimensions
     */
    public static final int dimensions = R.id.dimensions;

    /**
     *  value:@id/direct
     */
    public static final int direct = R.id.direct;

    /**
     *  value:@id/dragDown
     */
    public static final int dragDown = R.id.dragDown;

    /**
     *  value:@id/dragEnd
     */
    public static final int dragEnd = R.id.dragEnd;

    /**
     *  value:@id/dragLeft
     */
    public static final int dragLeft = R.id.dragLeft;

    /**
     *  value:@id/dragRight
     */
    public static final int dragRight = R.id.dragRight;

    /**
     *  value:@id/dragStart
     */
    public static final int dragStart = R.id.dragStart;

    /**
     *  value:@id/dragUp
     */
    public static final int dragUp = R.id.dragUp;

    /**
     *  value:@id/easeIn
     */
    public static final int easeIn = R.id.easeIn;

    /**
     *  value:@id/easeInOut
     */
    public static final int easeInOut = R.id.easeInOut;

    /**
     *  value:@id/easeOut
     */
    public static final int easeOut = R.id.easeOut;

    /**
     *  value:@id/edit_query
     */
    public static final int edit_query = R.id.edit_query;

    /**
     *  value:@id/end
     */
    public static final int end = R.id.end;

    /**
     *  value:@id/expand_activities_button
     */
    public static final int expand_activities_button = R.id.expand_activities_button;

    /**
     *  value:@id/expanded_menu
     */
    public static final int expanded_menu = R.id.expanded_menu;

    /**
     *  value:@id/flip
     */
    public static final int flip = R.id.flip;

    /**
     *  value:@id/focus_bg
     */
    public static final int focus_bg = R.id.focus_bg;

    /**
     *  value:@id/forever
     */
    public static final int forever = R.id.forever;

    /**
     *  value:@id/fragment_container_view_tag
     */
    public static final int fragment_container_view_tag = R.id.fragment_container_view_tag;

    /**
     *  value:@id/gone
     */
    public static final int gone = R.id.gone;

    /**
     *  value:@id/group_divider
     */
    public static final int group_divider = R.id.group_divider;

    /**
     *  value:@id/hardware
     */
    public static final int hardware = R.id.hardware;

    /**
     *  value:@id/height
     */
    public static final int height = R.id.height;

    /**
     *  value:@id/home
     */
    public static final int home = R.id.home;

    /**
     *  value:@id/honorRequest
     */
    public static final int honorRequest = R.id.honorRequest;

    /**
     *  value:@id/icon
     */
    public static final int icon = R.id.icon;

    /**
     *  value:@id/icon_frame
     */
    public static final int icon_frame = R.id.icon_frame;

    /**
     *  value:@id/icon_group
     */
    public static final int icon_group = R.id.icon_group;

    /**
     *  value:@id/icon_only
     */
    public static final int icon_only = R.id.icon_only;

    /**
     *  value:@id/ignore
     */
    public static final int ignore = R.id.ignore;

    /**
     *  value:@id/ignoreRequest
     */
    public static final int ignoreRequest = R.id.ignoreRequest;

    /**
     *  value:@id/image
     */
    public static final int image = R.id.image;

    /**
     *  value:@id/info
     */
    public static final int info = R.id.info;

    /**
     *  value:@id/inner
     */
    public static final int inner = R.id.inner;

    /**
     *  value:@id/inside
     */
    public static final int inside = R.id.inside;

    /**
     *  value:@id/invisible
     */
    public static final int invisible = R.id.invisible;

    /**
     *  value:@id/italic
     */
    public static final int italic = R.id.italic;

    /**
     *  value:@id/item_touch_helper_previous_elevation
     */
    public static final int item_touch_helper_previous_elevation = R.id.item_touch_helper_previous_elevation;

    /**
     *  value:@id/jumpToEnd
     */
    public static final int jumpToEnd = R.id.jumpToEnd;

    /**
     *  value:@id/jumpToStart
     */
    public static final int jumpToStart = R.id.jumpToStart;

    /**
     *  value:@id/layout
     */
    public static final int layout = R.id.layout;

    /**
     *  value:@id/left
     */
    public static final int left = R.id.left;

    /**
     *  value:@id/light
     */
    public static final int light = R.id.light;

    /**
     *  value:@id/line1
     */
    public static final int line1 = R.id.line1;

    /**
     *  value:@id/line3
     */
    public static final int line3 = R.id.line3;

    /**
     *  value:@id/linear
     */
    public static final int linear = R.id.linear;

    /**
     *  value:@id/linear_guidetext
     */
    public static final int linear_guidetext = R.id.linear_guidetext;

    /**
     *  value:@id/listMode
     */
    public static final int listMode = R.id.listMode;

    /**
     *  value:@id/list_item
     */
    public static final int list_item = R.id.list_item;

    /**
     *  value:@id/lottie_layer_name
     */
    public static final int lottie_layer_name = R.id.lottie_layer_name;

    /**
     *  value:@id/message
     */
    public static final int message = R.id.message;

    /**
     *  value:@id/middle
     */
    public static final int middle = R.id.middle;

    /**
     *  value:@id/midpoint
     */
    public static final int midpoint = R.id.midpoint;

    /**
     *  value:@id/motion_base
     */
    public static final int motion_base = R.id.motion_base;

    /**
     *  value:@id/multiPage
     */
    public static final int multiPage = R.id.multiPage;

    /**
     *  value:@id/multiply
     */
    public static final int multiply = R.id.multiply;

    /**
     *  value:@id/nested_icon
     */
    public static final int nested_icon = R.id.nested_icon;

    /**
     *  value:@id/none
     */
    public static final int none = R.id.none;

    /**
     *  value:@id/normal
     */
    public static final int normal = R.id.normal;

    /**
     *  value:@id/notification_background
     */
    public static final int notification_background = R.id.notification_background;

    /**
     *  value:@id/notification_main_column
     */
    public static final int notification_main_column = R.id.notification_main_column;

    /**
     *  value:@id/notification_main_column_container
     */
    public static final int notification_main_column_container = R.id.notification_main_column_container;

    /**
     *  value:@id/off
     */
    public static final int off = R.id.off;

    /**
     *  value:@id/on
     */
    public static final int on = R.id.on;

    /**
     *  value:@id/outer
     */
    public static final int outer = R.id.outer;

    /**
     *  value:@id/packed
     */
    public static final int packed = R.id.packed;

    /**
     *  value:@id/parent
     */
    public static final int parent = R.id.parent;

    /**
     *  value:@id/parentPanel
     */
    public static final int parentPanel = R.id.parentPanel;

    /**
     *  value:@id/parentRelative
     */
    public static final int parentRelative = R.id.parentRelative;

    /**
     *  value:@id/path
     */
    public static final int path = R.id.path;

    /**
     *  value:@id/pathRelative
     */
    public static final int pathRelative = R.id.pathRelative;

    /**
     *  value:@id/percent
     */
    public static final int percent = R.id.percent;

    /**
     *  value:@id/position
     */
    public static final int position = R.id.position;

    /**
     *  value:@id/postLayout
     */
    public static final int postLayout = R.id.postLayout;

    /**
     *  value:@id/progress
     */
    public static final int progress = R.id.progress;

    /**
     *  value:@id/progress_circular
     */
    public static final int progress_circular = R.id.progress_circular;

    /**
     *  value:@id/progress_horizontal
     */
    public static final int progress_horizontal = R.id.progress_horizontal;

    /**
     *  value:@id/radio
     */
    public static final int radio = R.id.radio;

    /**
     *  value:@id/rectangles
     */
    public static final int rectangles = R.id.rectangles;

    /**
     *  value:@id/recycler_view
     */
    public static final int recycler_view = R.id.recycler_view;

    /**
     *  value:@id/restart
     */
    public static final int restart = R.id.restart;

    /**
     *  value:@id/reverse
     */
    public static final int reverse = R.id.reverse;

    /**
     *  value:@id/reverseSawtooth
     */
    public static final int reverseSawtooth = R.id.reverseSawtooth;

    /**
     *  value:@id/right
     */
    public static final int right = R.id.right;

    /**
     *  value:@id/right_icon
     */
    public static final int right_icon = R.id.right_icon;

    /**
     *  value:@id/right_side
     */
    public static final int right_side = R.id.right_side;

    /**
     *  value:@id/round
     */
    public static final int round = R.id.round;

    /**
     *  value:@id/sawtooth
     */
    public static final int sawtooth = R.id.sawtooth;

    /**
     *  value:@id/screen
     */
    public static final int screen = R.id.screen;

    /**
     *  value:@id/scrollIndicatorDown
     */
    public static final int scrollIndicatorDown = R.id.scrollIndicatorDown;

    /**
     *  value:@id/scrollIndicatorUp
     */
    public static final int scrollIndicatorUp = R.id.scrollIndicatorUp;

    /**
     *  value:@id/scrollView
     */
    public static final int scrollView = R.id.scrollView;

    /**
     *  value:@id/search_badge
     */
    public static final int search_badge = R.id.search_badge;

    /**
     *  value:@id/search_bar
     */
    public static final int search_bar = R.id.search_bar;

    /**
     *  value:@id/search_button
     */
    public static final int search_button = R.id.search_button;

    /**
     *  value:@id/search_close_btn
     */
    public static final int search_close_btn = R.id.search_close_btn;

    /**
     *  value:@id/search_edit_frame
     */
    public static final int search_edit_frame = R.id.search_edit_frame;

    /**
     *  value:@id/search_go_btn
     */
    public static final int search_go_btn = R.id.search_go_btn;

    /**
     *  value:@id/search_mag_icon
     */
    public static final int search_mag_icon = R.id.search_mag_icon;

    /**
     *  value:@id/search_plate
     */
    public static final int search_plate = R.id.search_plate;

    /**
     *  value:@id/search_src_text
     */
    public static final int search_src_text = R.id.search_src_text;

    /**
     *  value:@id/search_voice_btn
     */
    public static final int search_voice_btn = R.id.search_voice_btn;

    /**
     *  value:@id/seekbar
     */
    public static final int seekbar = R.id.seekbar;

    /**
     *  value:@id/seekbar_value
     */
    public static final int seekbar_value = R.id.seekbar_value;

    /**
     *  value:@id/select_dialog_listview
     */
    public static final int select_dialog_listview = R.id.select_dialog_listview;

    /**
     *  value:@id/seslwIndicatorCenter
     */
    public static final int seslwIndicatorCenter = R.id.seslwIndicatorCenter;

    /**
     *  value:@id/seslwIndicatorRootConstraint
     */
    public static final int seslwIndicatorRootConstraint = R.id.seslwIndicatorRootConstraint;

    /**
     *  value:@id/seslw_switch_track_on
     */
    public static final int seslw_switch_track_on = R.id.seslw_switch_track_on;

    /**
     *  value:@id/shortcut
     */
    public static final int shortcut = R.id.shortcut;

    /**
     *  value:@id/sin
     */
    public static final int sin = R.id.sin;

    /**
     *  value:@id/singlePage
     */
    public static final int singlePage = R.id.singlePage;

    /**
     *  value:@id/software
     */
    public static final int software = R.id.software;

    /**
     *  value:@id/solid
     */
    public static final int solid = R.id.solid;

    /**
     *  value:@id/spacer
     */
    public static final int spacer = R.id.spacer;

    /**
     *  value:@id/spacer1
     */
    public static final int spacer1 = R.id.spacer1;

    /**
     *  value:@id/spacer2
     */
    public static final int spacer2 = R.id.spacer2;

    /**
     *  value:@id/special_effects_controller_view_tag
     */
    public static final int special_effects_controller_view_tag = R.id.special_effects_controller_view_tag;

    /**
     *  value:@id/spinner
     */
    public static final int spinner = R.id.spinner;

    /**
     *  value:@id/spline
     */
    public static final int spline = R.id.spline;

    /**
     *  value:@id/split_action_bar
     */
    public static final int split_action_bar = R.id.split_action_bar;

    /**
     *  value:@id/spread
     */
    public static final int spread = R.id.spread;

    /**
     *  value:@id/spread_inside
     */
    public static final int spread_inside = R.id.spread_inside;

    /**
     *  value:@id/square
     */
    public static final int square = R.id.square;

    /**
     *  value:@id/src_atop
     */
    public static final int src_atop = R.id.src_atop;

    /**
     *  value:@id/src_in
     */
    public static final int src_in = R.id.src_in;

    /**
     *  value:@id/src_over
     */
    public static final int src_over = R.id.src_over;

    /**
     *  value:@id/standard
     */
    public static final int standard = R.id.standard;

    /**
     *  value:@id/start
     */
    public static final int start = R.id.start;

    /**
     *  value:@id/startHorizontal
     */
    public static final int startHorizontal = R.id.startHorizontal;

    /**
     *  value:@id/startVertical
     */
    public static final int startVertical = R.id.startVertical;

    /**
     *  value:@id/staticLayout
     */
    public static final int staticLayout = R.id.staticLayout;

    /**
     *  value:@id/staticPostLayout
     */
    public static final int staticPostLayout = R.id.staticPostLayout;

    /**
     *  value:@id/stop
     */
    public static final int stop = R.id.stop;

    /**
     *  value:@id/styleOptionsList
     */
    public static final int styleOptionsList = R.id.styleOptionsList;

    /**
     *  value:@id/styleRange
     */
    public static final int styleRange = R.id.styleRange;

    /**
     *  value:@id/styleToggle
     */
    public static final int styleToggle = R.id.styleToggle;

    /**
     *  value:@id/submenuarrow
     */
    public static final int submenuarrow = R.id.submenuarrow;

    /**
     *  value:@id/submit_area
     */
    public static final int submit_area = R.id.submit_area;

    /**
     *  value:@id/switchWidget
     */
    public static final int switchWidget = R.id.switchWidget;

    /**
     *  value:@id/tabMode
     */
    public static final int tabMode = R.id.tabMode;

    /**
     *  value:@id/tag_accessibility_actions
     */
    public static final int tag_accessibility_actions = R.id.tag_accessibility_actions;

    /**
     *  value:@id/tag_accessibility_clickable_spans
     */
    public static final int tag_accessibility_clickable_spans = R.id.tag_accessibility_clickable_spans;

    /**
     *  value:@id/tag_accessibility_heading
     */
    public static final int tag_accessibility_heading = R.id.tag_accessibility_heading;

    /**
     *  value:@id/tag_accessibility_pane_title
     */
    public static final int tag_accessibility_pane_title = R.id.tag_accessibility_pane_title;

    /**
     *  value:@id/tag_on_apply_window_listener
     */
    public static final int tag_on_apply_window_listener = R.id.tag_on_apply_window_listener;

    /**
     *  value:@id/tag_on_receive_content_listener
     */
    public static final int tag_on_receive_content_listener = R.id.tag_on_receive_content_listener;

    /**
     *  value:@id/tag_on_receive_content_mime_types
     */
    public static final int tag_on_receive_content_mime_types = R.id.tag_on_receive_content_mime_types;

    /**
     *  value:@id/tag_screen_reader_focusable
     */
    public static final int tag_screen_reader_focusable = R.id.tag_screen_reader_focusable;

    /**
     *  value:@id/tag_state_description
     */
    public static final int tag_state_description = R.id.tag_state_description;

    /**
     *  value:@id/tag_transition_group
     */
    public static final int tag_transition_group = R.id.tag_transition_group;

    /**
     *  value:@id/tag_unhandled_key_event_manager
     */
    public static final int tag_unhandled_key_event_manager = R.id.tag_unhandled_key_event_manager;

    /**
     *  value:@id/tag_unhandled_key_listeners
     */
    public static final int tag_unhandled_key_listeners = R.id.tag_unhandled_key_listeners;

    /**
     *  value:@id/tag_window_insets_animation_callback
     */
    public static final int tag_window_insets_animation_callback = R.id.tag_window_insets_animation_callback;

    /**
     *  value:@id/text
     */
    public static final int text = R.id.text;

    /**
     *  value:@id/text2
     */
    public static final int text2 = R.id.text2;

    /**
     *  value:@id/textSpacerNoButtons
     */
    public static final int textSpacerNoButtons = R.id.textSpacerNoButtons;

    /**
     *  value:@id/textSpacerNoTitle
     */
    public static final int textSpacerNoTitle = R.id.textSpacerNoTitle;

    /**
     *  value:@id/thumb_background
     */
    public static final int thumb_background = R.id.thumb_background;

    /**
     *  value:@id/time
     */
    public static final int time = R.id.time;

    /**
     *  value:@id/title
     */
    public static final int title = R.id.title;

    /**
     *  value:@id/titleDividerNoCustom
     */
    public static final int titleDividerNoCustom = R.id.titleDividerNoCustom;

    /**
     *  value:@id/title_template
     */
    public static final int title_template = R.id.title_template;

    /**
     *  value:@id/top
     */
    public static final int top = R.id.top;

    /**
     *  value:@id/topPanel
     */
    public static final int topPanel = R.id.topPanel;

    /**
     *  value:@id/triangle
     */
    public static final int triangle = R.id.triangle;

    /**
     *  value:@id/unchecked
     */
    public static final int unchecked = R.id.unchecked;

    /**
     *  value:@id/uniform
     */
    public static final int uniform = R.id.uniform;

    /**
     *  value:@id/up
     */
    public static final int up = R.id.up;

    /**
     *  value:@id/view_tree_lifecycle_owner
     */
    public static final int view_tree_lifecycle_owner = R.id.view_tree_lifecycle_owner;

    /**
     *  value:@id/view_tree_saved_state_registry_owner
     */
    public static final int view_tree_saved_state_registry_owner = R.id.view_tree_saved_state_registry_owner;

    /**
     *  value:@id/view_tree_view_model_store_owner
     */
    public static final int view_tree_view_model_store_owner = R.id.view_tree_view_model_store_owner;

    /**
     *  value:@id/visible
     */
    public static final int visible = R.id.visible;

    /**
     *  value:@id/visible_removing_fragment_view_tag
     */
    public static final int visible_removing_fragment_view_tag = R.id.visible_removing_fragment_view_tag;

    /**
     *  value:@id/wearable_support_confirmation_overlay_image
     */
    public static final int wearable_support_confirmation_overlay_image = R.id.wearable_support_confirmation_overlay_image;

    /**
     *  value:@id/wearable_support_confirmation_overlay_message
     */
    public static final int wearable_support_confirmation_overlay_message = R.id.wearable_support_confirmation_overlay_message;

    /**
     *  value:@id/wearable_support_overlay_confirmation
     */
    public static final int wearable_support_overlay_confirmation = R.id.wearable_support_overlay_confirmation;

    /**
     *  value:@id/wearable_support_overlay_confirmation_bg
     */
    public static final int wearable_support_overlay_confirmation_bg = R.id.wearable_support_overlay_confirmation_bg;

    /**
     *  value:@id/wide
     */
    public static final int wide = R.id.wide;

    /**
     *  value:@id/width
     */
    public static final int width = R.id.width;

    /**
     *  value:@id/wrap
     */
    public static final int wrap = R.id.wrap;

    /**
     *  value:@id/wrap_content
     */
    public static final int wrap_content = R.id.wrap_content;

    /**
     *  value:@id/ws_action_drawer_expand_icon
     */
    public static final int ws_action_drawer_expand_icon = R.id.ws_action_drawer_expand_icon;

    /**
     *  value:@id/ws_action_drawer_guide_end
     */
    public static final int ws_action_drawer_guide_end = R.id.ws_action_drawer_guide_end;

    /**
     *  value:@id/ws_action_drawer_guide_start
     */
    public static final int ws_action_drawer_guide_start = R.id.ws_action_drawer_guide_start;

    /**
     *  value:@id/ws_action_drawer_item_icon
     */
    public static final int ws_action_drawer_item_icon = R.id.ws_action_drawer_item_icon;

    /**
     *  value:@id/ws_action_drawer_item_text
     */
    public static final int ws_action_drawer_item_text = R.id.ws_action_drawer_item_text;

    /**
     *  value:@id/ws_action_drawer_peek_action_icon
     */
    public static final int ws_action_drawer_peek_action_icon = R.id.ws_action_drawer_peek_action_icon;

    /**
     *  value:@id/ws_action_drawer_title
     */
    public static final int ws_action_drawer_title = R.id.ws_action_drawer_title;

    /**
     *  value:@id/ws_drawer_view_peek_container
     */
    public static final int ws_drawer_view_peek_container = R.id.ws_drawer_view_peek_container;

    /**
     *  value:@id/ws_drawer_view_peek_icon
     */
    public static final int ws_drawer_view_peek_icon = R.id.ws_drawer_view_peek_icon;

    /**
     *  value:@id/ws_nav_drawer_guide_bottom
     */
    public static final int ws_nav_drawer_guide_bottom = R.id.ws_nav_drawer_guide_bottom;

    /**
     *  value:@id/ws_nav_drawer_guide_end
     */
    public static final int ws_nav_drawer_guide_end = R.id.ws_nav_drawer_guide_end;

    /**
     *  value:@id/ws_nav_drawer_guide_middle_row_end
     */
    public static final int ws_nav_drawer_guide_middle_row_end = R.id.ws_nav_drawer_guide_middle_row_end;

    /**
     *  value:@id/ws_nav_drawer_guide_middle_row_start
     */
    public static final int ws_nav_drawer_guide_middle_row_start = R.id.ws_nav_drawer_guide_middle_row_start;

    /**
     *  value:@id/ws_nav_drawer_guide_start
     */
    public static final int ws_nav_drawer_guide_start = R.id.ws_nav_drawer_guide_start;

    /**
     *  value:@id/ws_nav_drawer_guide_top
     */
    public static final int ws_nav_drawer_guide_top = R.id.ws_nav_drawer_guide_top;

    /**
     *  value:@id/ws_nav_drawer_guide_top_bottom_row_end
     */
    public static final int ws_nav_drawer_guide_top_bottom_row_end = R.id.ws_nav_drawer_guide_top_bottom_row_end;

    /**
     *  value:@id/ws_nav_drawer_guide_top_bottom_row_start
     */
    public static final int ws_nav_drawer_guide_top_bottom_row_start = R.id.ws_nav_drawer_guide_top_bottom_row_start;

    /**
     *  value:@id/ws_nav_drawer_guide_top_row_end
     */
    public static final int ws_nav_drawer_guide_top_row_end = R.id.ws_nav_drawer_guide_top_row_end;

    /**
     *  value:@id/ws_nav_drawer_guide_top_row_start
     */
    public static final int ws_nav_drawer_guide_top_row_start = R.id.ws_nav_drawer_guide_top_row_start;

    /**
     *  value:@id/ws_nav_drawer_icon_0
     */
    public static final int ws_nav_drawer_icon_0 = R.id.ws_nav_drawer_icon_0;

    /**
     *  value:@id/ws_nav_drawer_icon_1
     */
    public static final int ws_nav_drawer_icon_1 = R.id.ws_nav_drawer_icon_1;

    /**
     *  value:@id/ws_nav_drawer_icon_2
     */
    public static final int ws_nav_drawer_icon_2 = R.id.ws_nav_drawer_icon_2;

    /**
     *  value:@id/ws_nav_drawer_icon_3
     */
    public static final int ws_nav_drawer_icon_3 = R.id.ws_nav_drawer_icon_3;

    /**
     *  value:@id/ws_nav_drawer_icon_4
     */
    public static final int ws_nav_drawer_icon_4 = R.id.ws_nav_drawer_icon_4;

    /**
     *  value:@id/ws_nav_drawer_icon_5
     */
    public static final int ws_nav_drawer_icon_5 = R.id.ws_nav_drawer_icon_5;

    /**
     *  value:@id/ws_nav_drawer_icon_6
     */
    public static final int ws_nav_drawer_icon_6 = R.id.ws_nav_drawer_icon_6;

    /**
     *  value:@id/ws_nav_drawer_text
     */
    public static final int ws_nav_drawer_text = R.id.ws_nav_drawer_text;

    /**
     *  value:@id/ws_nav_drawer_text_guide
     */
    public static final int ws_nav_drawer_text_guide = R.id.ws_nav_drawer_text_guide;

    /**
     *  value:@id/ws_navigation_drawer_item_icon
     */
    public static final int ws_navigation_drawer_item_icon = R.id.ws_navigation_drawer_item_icon;

    /**
     *  value:@id/ws_navigation_drawer_item_text
     */
    public static final int ws_navigation_drawer_item_text = R.id.ws_navigation_drawer_item_text;

    /**
     *  value:@id/ws_navigation_drawer_page_indicator
     */
    public static final int ws_navigation_drawer_page_indicator = R.id.ws_navigation_drawer_page_indicator;

    /**
     *  value:@id/ws_navigation_drawer_view_pager
     */
    public static final int ws_navigation_drawer_view_pager = R.id.ws_navigation_drawer_view_pager;
}
