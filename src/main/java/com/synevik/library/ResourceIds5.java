/*
 * Gathers Android view IDs as public int constants so callers can reach them through one holder
 * class. Each field copies an R.id value once, when the class initializes. Most fields read the R
 * class of this same package. The final block reads the R class of a different package, named in
 * full. The class keeps no other state and cannot be instantiated.
 */
package com.synevik.library;

public final class ResourceIds5 {

    /**
     * With no import, the bare R resolves to com.synevik.library.R. Each name used here must exist
     * there as an id, or the class does not compile. Constant names are the resource names in
     * upper snake case, so onClickAutoSubmit becomes ON_CLICK_AUTO_SUBMIT.
     */
    public static final int OAID_CERT_NAME = R.id.oaid_cert_name;
    public static final int ON_CLICK_AUTO_SUBMIT = R.id.onClickAutoSubmit;
    public static final int PHOTO_PICKER_VIEW = R.id.photoPickerView;
    public static final int SELECT_DIALOG_LISTVIEW = R.id.select_dialog_listview;
    public static final int SPECIAL_TILES_CONTAINER = R.id.special_tiles_container;
    /**
     * SWITCH_WIDGET and SWITCH_WIDGET1 through SWITCH_WIDGET3 name four separate resources. Each
     * holds its own ID, not an offset from the first.
     */
    public static final int SWITCH_WIDGET = R.id.switchWidget;

    public static final int OAID_CERT_PASS = R.id.oaid_cert_pass;
    public static final int ON_GESTURE_LISTENER = R.id.onGestureListener;
    public static final int PHOTO_VIEW = R.id.photo_view;
    public static final int SELECTED = R.id.selected;
    public static final int SPOT_VIEW = R.id.spot_view;
    public static final int SWITCH_WIDGET1 = R.id.switchWidget1;

    public static final int OAID_CERT_PATH = R.id.oaid_cert_path;
    public static final int ON_SHOW_MIXED_MODE = R.id.onShowMixedMode;
    public static final int PICTURE_RECYCLER = R.id.picture_recycler;
    public static final int SELECT_STATEMENT = R.id.select_statement;
    public static final int SPREAD = R.id.spread;
    public static final int SWITCH_WIDGET2 = R.id.switchWidget2;

    public static final int OBLIQUE = R.id.oblique;
    public static final int ON_SCROLL_TO_TOP = R.id.onScrollToTop;
    public static final int PICTURES_CONTAINER = R.id.pictures_container;
    public static final int SELECTION_MODE = R.id.selection_mode;
    public static final int SPREAD_INSIDE = R.id.spread_inside;
    public static final int SWITCH_WIDGET3 = R.id.switchWidget3;

    public static final int OCL_ADAPTER = R.id.oclAdapter;
    public static final int ON_SHOW_MIXED_MODE_AND_AUTO_SUBMIT = R.id.onShowMixedMode_and_autoSubmit;
    public static final int PIE_CHART = R.id.pie_chart;
    public static final int SELECTION_SEPARATOR = R.id.selection_separator;
    public static final int SPRING = R.id.spring;
    public static final int SWITCHER = R.id.switcher;

    public static final int OCL_RV_DECORATION = R.id.oclRvDecoration;
    public static final int OPEN_ITEM_COUNT = R.id.openItemCount;
    public static final int PICTURE_TEXT = R.id.picture_text;
    public static final int SELECTIONS = R.id.selections;
    public static final int SPRING_END = R.id.spring_end;
    public static final int TAB_CONTAINER = R.id.tab_container;

    /**
     * Blocks group constants by spacing only. The order of fields in this class has no bearing on
     * the numbers the resource compiler assigns.
     */
    public static final int OFF = R.id.off;
    public static final int OPEN_ATTACHMENT_BUTTON = R.id.open_attachment_button;
    public static final int PIE_UNDERLAY = R.id.pie_underlay;
    public static final int SEND_MSG = R.id.send_msg;
    public static final int SPRING_START = R.id.spring_start;
    public static final int TABLE_LAYOUT = R.id.table_layout;

    public static final int PLAYER_CONTAINER = R.id.player_container;
    public static final int OPEN_BTN = R.id.open_btn;
    public static final int PLACE_VIEW = R.id.place_view;
    public static final int SEND_PROGRESS = R.id.send_progress;
    public static final int SPRING_TOGGLE = R.id.spring_toggle;
    public static final int TABS_CONTAINER = R.id.tabs_container;

    public static final int PLAYING_TEXT = R.id.playing_text;
    public static final int OPEN_REGISTER = R.id.open_register;
    public static final int PLATE = R.id.plate;
    public static final int SEND_PROGRESS_BOX = R.id.send_progress_box;
    public static final int SPRING_TOGGLE_DROPSHADOW = R.id.spring_toggle_dropshadow;
    public static final int TABSRA_TAB_CONTAINER = R.id.tabsra_tab_container;

    public static final int PLAYLIST = R.id.playlist;
    public static final int OPEN_SEARCH = R.id.open_search;
    public static final int PLUS = R.id.plus;
    public static final int SEND_PROGRESS_TEXT = R.id.send_progress_text;
    public static final int SPRING_TOGGLE_SKULL = R.id.spring_toggle_skull;
    public static final int TEXT = R.id.text;

    public static final int PM_ACTION = R.id.pmAction;
    public static final int OPEN_SIGNUP_LINK = R.id.open_signup_link;
    public static final int PLUS_PROGRESS = R.id.plus_progress;
    public static final int STAT_NAME = R.id.stat_name;
    public static final int SPRING_TOGGLE_TOUCH = R.id.spring_toggle_touch;
    /**
     * TEXT, TEXT1, TEXT2 and TEXT3 each read a differently named id. Renaming one resource breaks
     * only its own constant.
     */
    public static final int TEXT1 = R.id.text1;

    public static final int PM_ADAPTER = R.id.pmAdapter;
    public static final int OPEN_WITH = R.id.open_with;
    public static final int PLUS_PROGRESS_THIN = R.id.plus_progress_thin;
    public static final int STATE_READY = R.id.state_ready;
    public static final int START = R.id.start;
    public static final int TEXT2 = R.id.text2;

    public static final int PM_RV_DECORATION = R.id.pmRvDecoration;
    public static final int OPENING_LINK = R.id.opening_link;
    public static final int PROGRESS = R.id.progress;
    public static final int STATUS_BAR_BRIEF_INFO = R.id.status_bar_brief_info;
    public static final int STARS = R.id.stars;
    public static final int TEXT3 = R.id.text3;

    public static final int PM_TV_TITLE = R.id.pmTvTitle;
    public static final int OPTIONS_BUTTON = R.id.options_button;
    public static final int PROGRESS_BAR = R.id.progress_bar;
    public static final int STATUS_BAR_LATEST_EVENT = R.id.status_bar_latest_event;
    public static final int START_ADVANCED = R.id.start_advanced;
    public static final int TEXT_INPUT_END_ICON = R.id.text_input_end_icon;

    public static final int PM_VIEW_DOT = R.id.pmViewDot;
    public static final int OPTIONS_MENU = R.id.options_menu;
    public static final int PROGRESS_BIT = R.id.progress_bit;
    public static final int STATUS_BAR_LATEST_EVENT_CONTENT = R.id.status_bar_latest_event_content;
    public static final int START_INSIDE = R.id.start_inside;
    public static final int TEXT_INPUT_ERROR_ICON = R.id.text_input_error_icon;

    public static final int POINT = R.id.point;
    public static final int OPTIONS_PANEL = R.id.options_panel;
    public static final int PROGRESS_CIRCULAR = R.id.progress_circular;
    public static final int STATUS_BAR_LATEST_EVENT_GLASS_HOLDER = R.id.status_bar_latest_event_glass_holder;
    public static final int START_NEXT = R.id.start_next;
    public static final int TEXT_INPUT_START_ICON = R.id.text_input_start_icon;

    public static final int POP = R.id.pop;
    public static final int OPTIONS_VIEW = R.id.options_view;
    public static final int PROGRESS_HORIZONTAL = R.id.progress_horizontal;
    public static final int STATUS_BAR_TITLE = R.id.status_bar_title;
    public static final int START_NOW = R.id.start_now;
    /**
     * The camelCase resource name textLayout becomes TEXT_LAYOUT. Search for the resource by its
     * original casing, not by the constant name.
     */
    public static final int TEXT_LAYOUT = R.id.textLayout;

    public static final int POSITIVE_BUTTON = R.id.positive_button;
    public static final int OR_SUBMIT = R.id.or_submit;
    public static final int PROGRESS_VIEW = R.id.progress_view;
    public static final int STATUS_VIEW = R.id.status_view;
    public static final int STATE_UNBOUND = R.id.state_unbound;
    public static final int TEXTINPUT_ERROR = R.id.textinput_error;

    public static final int POST = R.id.post;
    public static final int OTHER_NAMES = R.id.other_names;
    public static final int PROGRESSOR = R.id.progressor;
    public static final int STATUSES = R.id.statuses;
    public static final int STATIC_CONTEXT = R.id.static_context;
    public static final int TEXTINPUT_HELPER_TEXT = R.id.textinput_helper_text;

    public static final int POWER_OFF = R.id.powerOff;
    public static final int OTHERS = R.id.others;
    public static final int PROTECTED_BAR = R.id.protected_bar;
    public static final int STAY_RIGHT = R.id.stay_right;
    public static final int STATIC_CONTENT = R.id.static_content;
    public static final int TEXTINPUT_PLACEHOLDER = R.id.textinput_placeholder;

    public static final int POWER_ON = R.id.powerOn;
    public static final int OTP_NUMBER = R.id.otp_number;
    public static final int PROTOCOL = R.id.protocol;
    public static final int STAY_WALKING = R.id.stay_walking;
    public static final int STATIC_LAYOUT = R.id.static_layout;
    public static final int TEXTSPACER = R.id.textspacer;

    public static final int PREF_COLOR_IW = R.id.pref_color_iw;
    public static final int OUTSIDE = R.id.outside;
    public static final int PURCHASE = R.id.purchase;
    public static final int STAY_ZERO = R.id.stay_zero;
    public static final int STATIC_STATUS = R.id.static_status;
    public static final int TEXTURE_VIEW = R.id.textureView;

    public static final int PREVIEW = R.id.preview;
    public static final int OVERLAY = R.id.overlay;
    public static final int PUSH_PROMPT = R.id.pushPrompt;
    public static final int STEP = R.id.step;
    public static final int STATICS_CUSTOMIZATION = R.id.statics_customization;
    public static final int TEXTVIEW = R.id.textview;

    public static final int PROCESSING = R.id.processing;
    public static final int OWNER_HOLDER = R.id.owner_holder;
    public static final int PUSH_LAYOUT = R.id.push_layout;
    public static final int STOP = R.id.stop;
    public static final int STATICS_DEMO = R.id.statics_demo;
    public static final int TICKET_CLOSE_AND_REPLY_AND_TEXT_CONTAINER = R.id.ticket_close_and_reply_and_text_container;

    public static final int PRODUCT_IMAGE = R.id.product_image;
    public static final int OWNER_REPLIER_AND_DATE = R.id.owner_replier_and_date;
    public static final int R_TITLE = R.id.r_title;
    public static final int STOP_AUTO_SCROLL = R.id.stop_auto_scroll;
    public static final int STATICS_RV = R.id.statics_rv;
    public static final int TICKET_STATUS = R.id.ticket_status;

    public static final int PRODUCT_PROGRESS_BAR = R.id.product_progress_bar;
    public static final int OWNER_REPLIER_NAME = R.id.owner_replier_name;
    public static final int RA_TABBAR = R.id.ra_tabbar;
    public static final int STOP_NOW = R.id.stop_now;
    public static final int STATICS_TEXT_END = R.id.statics_text_end;
    public static final int TIME_AGO = R.id.time_ago;

    public static final int RETRY = R.id.retry;
    public static final int OWNER_REPLIER_PHOTO = R.id.owner_replier_photo;
    public static final int PAGE = R.id.page;
    public static final int PRIMARY_ACTION_VIEW = R.id.primary_action_view;
    public static final int SPACER = R.id.spacer;
    public static final int STATICS_TEXT_START = R.id.statics_text_start;
    public static final int TOPPER = R.id.topper;

    public static final int REVERSE = R.id.reverse;
    public static final int OWNER_ROLE = R.id.owner_role;
    public static final int PAGES = R.id.pages;
    public static final int PROCEED = R.id.proceed;
    public static final int SPACER2 = R.id.spacer2;
    public static final int STATUS = R.id.status;
    public static final int TOPSPACER = R.id.topspacer;

    public static final int REWIND = R.id.rewind;
    public static final int OWNER_TEXT = R.id.owner_text;
    public static final int PAINT = R.id.paint;
    public static final int PROCESS_DETAIL = R.id.process_detail;
    public static final int SPACER_CONTENT = R.id.spacer_content;
    public static final int STUB_VIEW_HOLDER = R.id.stub_view_holder;
    public static final int TOPSPACER_END = R.id.topspacer_end;

    public static final int REVOKE = R.id.revoke;
    public static final int OWNER_TIME = R.id.owner_time;
    public static final int PARENT = R.id.parent;
    public static final int PROCESS_HALTED = R.id.process_halted;
    /**
     * SPACE, SPACER, SPACER2 and SPACER_CONTENT point at four distinct resources. Check which one
     * a layout uses before swapping them.
     */
    public static final int SPACE = R.id.space;
    public static final int STYLE = R.id.style;
    public static final int TOUCH_CONTAINER = R.id.touch_container;

    public static final int RIGHT_ICON = R.id.right_icon;
    public static final int OWNER_TIME_BOX = R.id.owner_time_box;
    public static final int PARENT_PANEL = R.id.parentPanel;
    public static final int PROCESS_INFO = R.id.process_info;
    public static final int SPARKLING = R.id.sparkling;
    public static final int STYLIST = R.id.stylist;
    public static final int TRACK_SWITCHER = R.id.track_switcher;

    public static final int RIGHT_VIEW = R.id.right_view;
    public static final int PACKET_NAME = R.id.packet_name;
    public static final int PAUSE = R.id.pause;
    public static final int PROCESS_LOGO = R.id.process_logo;
    public static final int SPEED = R.id.speed;
    public static final int STYLES_CHAT = R.id.styles_chat;
    public static final int TRANSPARENT_SHADOW_VIEW = R.id.transparent_shadow_view;

    public static final int RIPPLE = R.id.ripple;
    /**
     * PAGE_1 reads page_1, while PAGE reads page. They are separate IDs despite the shared prefix.
     */
    public static final int PAGE_1 = R.id.page_1;
    public static final int PAUSES = R.id.pauses;
    public static final int PROCESS_NAME = R.id.process_name;
    public static final int SPEED_ADD = R.id.speed_add;
    public static final int STYLIST_HOLDER = R.id.stylist_holder;
    public static final int TTC_CONTAINER = R.id.ttc_container;

    public static final int RIP_OR_TIP = R.id.rip_or_tip;
    public static final int PANE = R.id.pane;
    public static final int PAYLOAD = R.id.payload;
    public static final int PROCESS_PROGRESS = R.id.process_progress;
    public static final int SPEED_ADD2 = R.id.speed_add2;
    public static final int STYLIST_TITLE = R.id.stylist_title;
    public static final int TTC_FILL = R.id.ttc_fill;

    public static final int ROTATION = R.id.rotation;
    public static final int PAUSE_PAGE = R.id.pause_page;
    public static final int PAYMENT = R.id.payment;
    public static final int PROCESS_SIZE = R.id.process_size;
    public static final int SPEED_ADD3 = R.id.speed_add3;
    public static final int STYLIST_TITLE_SHADOW = R.id.stylist_title_shadow;
    public static final int TTC_TEXT = R.id.ttc_text;

    public static final int ROW = R.id.row;
    public static final int PAGING_CONTROLS = R.id.paging_controls;
    public static final int PAYMENT_BUTTON = R.id.payment_button;
    public static final int PROCESS_TEXT = R.id.process_text;
    public static final int SPEED_AMOUNT = R.id.speed_amount;
    public static final int SUB_IMAGE = R.id.sub_image;
    public static final int TTC_TIME = R.id.ttc_time;

    public static final int RS_CHAT_VIEW = R.id.rs_chat_view;
    public static final int PAID = R.id.paid;
    public static final int PAYMENT_BOX = R.id.payment_box;
    public static final int PROCESS_TITLE = R.id.process_title;
    public static final int SPLIT = R.id.split;
    public static final int SUB_INPUT_BAR = R.id.sub_input_bar;
    public static final int TWO_LEVEL = R.id.two_level;

    public static final int RSC_CONTENT = R.id.rsc_content;
    public static final int PAIR = R.id.pair;
    public static final int PAYMENT_BUTTON_PROGRESS = R.id.payment_button_progress;
    /**
     * PROCESS_DATE reads processDate in camelCase, beside snake_case neighbours such as
     * process_bar. The constant names hide this difference.
     */
    public static final int PROCESS_DATE = R.id.processDate;
    public static final int SPLIT_ACTION_BAR = R.id.split_action_bar;
    public static final int SUB_TITLE = R.id.sub_title;
    public static final int TXT_TITLE = R.id.txtTitle;

    public static final int RSC_HOLDER = R.id.rsc_holder;
    public static final int PANEL = R.id.panel;
    public static final int PAYMENT_BUTTONS = R.id.payment_buttons;
    public static final int PROCESS_IMG_MSG = R.id.processImgMsg;
    public static final int SPLIT_CURSOR = R.id.split_cursor;
    public static final int SUB_TITLE_HOLDER = R.id.sub_title_holder;
    public static final int TWO_STATE = R.id.two_state;

    public static final int RSC_ROOT = R.id.rsc_root;
    public static final int PANEL_CHOOSER = R.id.panel_chooser;
    public static final int PAYMENT_CASE = R.id.payment_case;
    public static final int PROCESS_BAR = R.id.process_bar;
    public static final int SPOT = R.id.spot;
    public static final int SUGGEST_VIEW = R.id.suggest_view;
    public static final int TWO_STATE_CLUSTER_BOXES = R.id.two_state_cluster_boxes;

    public static final int RU_TIE = R.id.ru_tie;
    public static final int PANEL_SCROLLER = R.id.panel_scroller;
    public static final int PAYMENT_TIME = R.id.payment_time;
    public static final int GYM_DONE = R.id.gym_done;
    public static final int SPOT_CONTENT = R.id.spot_content;
    public static final int SUGGESTION = R.id.suggestion;
    public static final int UI_FLOATING_BUTTON = R.id.uiFloatingButton;

    public static final int RU_UPTIME = R.id.ru_uptime;
    public static final int PANEL_SWITCHER = R.id.panel_switcher;
    public static final int PAYMENT_TIMER_ACTION_BAR = R.id.payment_timer_action_bar;
    public static final int GYM_POPUP = R.id.gym_popup;
    public static final int SPOT_INPUT_BAR = R.id.spot_input_bar;
    public static final int SUGGESTION_LIST = R.id.suggestion_list;
    public static final int UI_TEXT = R.id.uiText;

    public static final int RV = R.id.rv;
    public static final int PANEL_TITLE = R.id.panel_title;
    public static final int PAYMENT_TRANSACTIONS = R.id.payment_transactions;
    public static final int GYM_QUEUE = R.id.gym_queue;
    public static final int SPOT_TEXT = R.id.spot_text;
    public static final int SUGGESTION_ROW = R.id.suggestion_row;
    public static final int UPLOADED_FILE_ELLIPSIZED_NAME = R.id.uploaded_file_ellipsized_name;

    public static final int RV_ALL_TICKET_STATUSES = R.id.rvAllTicketStatuses;
    public static final int PDF_VIEW = R.id.pdfView;
    public static final int PAYMENT_TYPE = R.id.payment_type;
    public static final int RATE_CUSTOM = R.id.rate_custom;
    public static final int SPOT_TITLE = R.id.spot_title;
    public static final int SUGGESTIONS_TITLE = R.id.suggestions_title;
    public static final int UPLOADED_FILE_FULL_NAME = R.id.uploaded_file_full_name;

    public static final int RV_FOOTER = R.id.rv_footer;
    public static final int PDF_ZOOM = R.id.pdfZoom;
    public static final int PAYMENTS = R.id.payments;
    public static final int RATING = R.id.rating;
    public static final int SQUARED_HEIGHT_CONTAINER = R.id.squared_height_container;
    public static final int SUPPORT_MANAGER_DETAILS_CONTAINER = R.id.support_manager_details_container;
    public static final int UPLOADED_FILE_SIZE = R.id.uploaded_file_size;

    public static final int S_BAR = R.id.s_bar;
    public static final int PEEL = R.id.peel;
    public static final int PAYMENTS_BUTTON = R.id.payments_button;
    public static final int RAW = R.id.raw;
    public static final int SQUARED_WIDTH_CONTAINER = R.id.squared_width_container;
    public static final int SURROUNDING = R.id.surrounding;
    public static final int UPLOADED_FILE_STATUS = R.id.uploaded_file_status;

    public static final int S_CANCEL = R.id.s_cancel;
    public static final int PENDING = R.id.pending;
    public static final int PAYMENTS_INDICATOR = R.id.payments_indicator;
    public static final int RC_TITLE = R.id.rc_title;
    public static final int SQUARED_VIDEO_CONTAINER = R.id.squared_video_container;
    /**
     * The capital run in svShowFromSDCard splits into SD_CARD in the constant name.
     * RCH_IMAGE_VIEW, below, likewise comes from the mixed name rch_imageView.
     */
    public static final int SV_SHOW_FROM_SD_CARD = R.id.svShowFromSDCard;
    public static final int UPLOADED_FILE_VISUAL_CONTAINER = R.id.uploaded_file_visual_container;

    public static final int S_ICON = R.id.s_icon;
    public static final int PENDING_CONTAINER = R.id.pending_container;
    public static final int PAYMENTS_OVERLAY = R.id.payments_overlay;
    public static final int RC_VIEW = R.id.rc_view;
    public static final int STAMP = R.id.stamp;
    public static final int SWEEP = R.id.sweep;
    public static final int URGENT = R.id.urgent;

    public static final int S_SELECT = R.id.s_select;
    public static final int PENDING_COUNTER = R.id.pending_counter;
    public static final int PAYMENTS_VIEW = R.id.payments_view;
    public static final int RCH_IMAGE_VIEW = R.id.rch_imageView;
    public static final int STAMP_LOGO = R.id.stamp_logo;
    public static final int SWEEP_ANGLE = R.id.sweep_angle;
    public static final int URGENT_CONTAINER = R.id.urgent_container;

    public static final int S_TITLE = R.id.s_title;
    public static final int PENDING_COUNT = R.id.pending_count;
    public static final int PEERS = R.id.peers;
    public static final int RCH_TEXT_LAYOUT = R.id.rch_textLayout;
    public static final int STONE = R.id.stone;
    public static final int TA_BANNER_IMAGE_VIEW = R.id.ta_banner_imageView;
    public static final int URGENT_MESSAGE = R.id.urgent_message;

    public static final int S_VIEW = R.id.s_view;
    public static final int PENDING_INDICATOR = R.id.pending_indicator;
    public static final int PAYMENTS_BAR = R.id.payments_bar;
    public static final int RDS_BOX = R.id.rds_box;
    public static final int STONE_BOTTOM = R.id.stone_bottom;
    public static final int TA_BANNER_TEXTS = R.id.ta_banner_texts;
    public static final int URGENT_MESSAGE_CONTAINER = R.id.urgent_message_container;

    public static final int S_VISUAL = R.id.s_visual;
    public static final int PENDING_INDICATOR_CONTAINER = R.id.pending_indicator_container;
    public static final int PEEK = R.id.peek;
    public static final int RDS_TABS = R.id.rds_tabs;
    public static final int STONE_TOP = R.id.stone_top;
    public static final int TA_BUTTON_1 = R.id.ta_button_1;
    public static final int USAGE = R.id.usage;

    /**
     * The private constructor stops callers from creating instances, so the class serves only as a
     * home for its static fields.
     */
    private ResourceIds5() {
    }

    // Members that callers name; each points at the R entry named for what it is.
    public static final int nameText = com.elnevia.cjbem.pos.R.id.name_text;
    /**
     * The bare R above never resolves to this package. A name defined only in one of the two R
     * classes resolves only where that class is referenced.
     */
    public static final int priceInput = com.elnevia.cjbem.pos.R.id.price_input;
    public static final int removeButton = com.elnevia.cjbem.pos.R.id.remove_button;
    public static final int stockText = com.elnevia.cjbem.pos.R.id.stock_text;
    public static final int valueText = com.elnevia.cjbem.pos.R.id.value_text;
    // End of the members that callers name.
}
