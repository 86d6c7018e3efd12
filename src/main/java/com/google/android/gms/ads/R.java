package com.google.android.gms.ads;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int adSize = 2130837538;
        public static final int adSizes = 2130837539;
        public static final int adUnitId = 2130837540;
        public static final int appTheme = 2130837541;
        public static final int buyButtonAppearance = 2130837548;
        public static final int buyButtonHeight = 2130837549;
        public static final int buyButtonText = 2130837550;
        public static final int buyButtonWidth = 2130837551;
        public static final int cameraBearing = 2130837552;
        public static final int cameraTargetLat = 2130837553;
        public static final int cameraTargetLng = 2130837554;
        public static final int cameraTilt = 2130837555;
        public static final int cameraZoom = 2130837556;
        public static final int circleCrop = 2130837557;
        public static final int environment = 2130837590;
        public static final int fragmentMode = 2130837593;
        public static final int fragmentStyle = 2130837594;
        public static final int imageAspectRatio = 2130837603;
        public static final int imageAspectRatioAdjust = 2130837604;
        public static final int liteMode = 2130837617;
        public static final int mapType = 2130837619;
        public static final int maskedWalletDetailsBackground = 2130837620;
        public static final int maskedWalletDetailsButtonBackground = 2130837621;
        public static final int maskedWalletDetailsButtonTextAppearance = 2130837622;
        public static final int maskedWalletDetailsHeaderTextAppearance = 2130837623;
        public static final int maskedWalletDetailsLogoImageType = 2130837624;
        public static final int maskedWalletDetailsLogoTextColor = 2130837625;
        public static final int maskedWalletDetailsTextAppearance = 2130837626;
        public static final int uiCompass = 2130837701;
        public static final int uiMapToolbar = 2130837702;
        public static final int uiRotateGestures = 2130837703;
        public static final int uiScrollGestures = 2130837704;
        public static final int uiTiltGestures = 2130837705;
        public static final int uiZoomControls = 2130837706;
        public static final int uiZoomGestures = 2130837707;
        public static final int useViewLifecycle = 2130837708;
        public static final int windowTransitionStyle = 2130837717;
        public static final int zOrderOnTop = 2130837718;

        private attr() {
        }
    }

    public static final class color {
        public static final int common_action_bar_splitter = 2130968603;
        public static final int common_signin_btn_dark_text_default = 2130968604;
        public static final int common_signin_btn_dark_text_disabled = 2130968605;
        public static final int common_signin_btn_dark_text_focused = 2130968606;
        public static final int common_signin_btn_dark_text_pressed = 2130968607;
        public static final int common_signin_btn_default_background = 2130968608;
        public static final int common_signin_btn_light_text_default = 2130968609;
        public static final int common_signin_btn_light_text_disabled = 2130968610;
        public static final int common_signin_btn_light_text_focused = 2130968611;
        public static final int common_signin_btn_light_text_pressed = 2130968612;
        public static final int common_signin_btn_text_dark = 2130968613;
        public static final int common_signin_btn_text_light = 2130968614;
        public static final int wallet_bright_foreground_disabled_holo_light = 2130968646;
        public static final int wallet_bright_foreground_holo_dark = 2130968647;
        public static final int wallet_bright_foreground_holo_light = 2130968648;
        public static final int wallet_dim_foreground_disabled_holo_dark = 2130968649;
        public static final int wallet_dim_foreground_holo_dark = 2130968650;
        public static final int wallet_dim_foreground_inverse_disabled_holo_dark = 2130968651;
        public static final int wallet_dim_foreground_inverse_holo_dark = 2130968652;
        public static final int wallet_highlighted_text_holo_dark = 2130968653;
        public static final int wallet_highlighted_text_holo_light = 2130968654;
        public static final int wallet_hint_foreground_holo_dark = 2130968655;
        public static final int wallet_hint_foreground_holo_light = 2130968656;
        public static final int wallet_holo_blue_light = 2130968657;
        public static final int wallet_link_text_light = 2130968658;
        public static final int wallet_primary_text_holo_light = 2130968659;
        public static final int wallet_secondary_text_holo_dark = 2130968660;

        private color() {
        }
    }

    public static final class drawable {
        public static final int cast_ic_notification_0 = 2131099703;
        public static final int cast_ic_notification_1 = 2131099704;
        public static final int cast_ic_notification_2 = 2131099705;
        public static final int cast_ic_notification_connecting = 2131099706;
        public static final int cast_ic_notification_on = 2131099707;
        public static final int common_full_open_on_phone = 2131099708;
        public static final int common_ic_googleplayservices = 2131099709;
        public static final int common_signin_btn_icon_dark = 2131099710;
        public static final int common_signin_btn_icon_disabled_dark = 2131099711;
        public static final int common_signin_btn_icon_disabled_focus_dark = 2131099712;
        public static final int common_signin_btn_icon_disabled_focus_light = 2131099713;
        public static final int common_signin_btn_icon_disabled_light = 2131099714;
        public static final int common_signin_btn_icon_focus_dark = 2131099715;
        public static final int common_signin_btn_icon_focus_light = 2131099716;
        public static final int common_signin_btn_icon_light = 2131099717;
        public static final int common_signin_btn_icon_normal_dark = 2131099718;
        public static final int common_signin_btn_icon_normal_light = 2131099719;
        public static final int common_signin_btn_icon_pressed_dark = 2131099720;
        public static final int common_signin_btn_icon_pressed_light = 2131099721;
        public static final int common_signin_btn_text_dark = 2131099722;
        public static final int common_signin_btn_text_disabled_dark = 2131099723;
        public static final int common_signin_btn_text_disabled_focus_dark = 2131099724;
        public static final int common_signin_btn_text_disabled_focus_light = 2131099725;
        public static final int common_signin_btn_text_disabled_light = 2131099726;
        public static final int common_signin_btn_text_focus_dark = 2131099727;
        public static final int common_signin_btn_text_focus_light = 2131099728;
        public static final int common_signin_btn_text_light = 2131099729;
        public static final int common_signin_btn_text_normal_dark = 2131099730;
        public static final int common_signin_btn_text_normal_light = 2131099731;
        public static final int common_signin_btn_text_pressed_dark = 2131099732;
        public static final int common_signin_btn_text_pressed_light = 2131099733;
        public static final int ic_plusone_medium_off_client = 2131099755;
        public static final int ic_plusone_small_off_client = 2131099756;
        public static final int ic_plusone_standard_off_client = 2131099757;
        public static final int ic_plusone_tall_off_client = 2131099758;
        public static final int powered_by_google_dark = 2131099772;
        public static final int powered_by_google_light = 2131099773;

        private drawable() {
        }
    }

    public static final class id {
        public static final int adjust_height = 2131165198;
        public static final int adjust_width = 2131165199;
        public static final int book_now = 2131165203;
        public static final int buyButton = 2131165205;
        public static final int buy_now = 2131165206;
        public static final int buy_with_google = 2131165207;
        public static final int cast_notification_id = 2131165208;
        public static final int classic = 2131165210;
        public static final int donate_with_google = 2131165218;
        public static final int grayscale = 2131165224;
        public static final int holo_dark = 2131165225;
        public static final int holo_light = 2131165226;
        public static final int hybrid = 2131165229;
        public static final int match_parent = 2131165235;
        public static final int monochrome = 2131165239;
        public static final int none = 2131165241;
        public static final int normal = 2131165242;
        public static final int production = 2131165244;
        public static final int sandbox = 2131165249;
        public static final int satellite = 2131165250;
        public static final int selectionDetails = 2131165261;
        public static final int slide = 2131165267;
        public static final int strict_sandbox = 2131165270;
        public static final int terrain = 2131165274;
        public static final int test = 2131165275;
        public static final int wrap_content = 2131165282;

        private id() {
        }
    }

    public static final class integer {
        public static final int google_play_services_version = 2131230723;

        private integer() {
        }
    }

    public static final class raw {
        public static final int gtm_analytics = 2131361792;

        private raw() {
        }
    }

    public static final class string {
        public static final int accept = 2131427344;
        public static final int auth_google_play_services_client_facebook_display_name = 2131427346;
        public static final int auth_google_play_services_client_google_display_name = 2131427347;
        public static final int cast_notification_connected_message = 2131427348;
        public static final int cast_notification_connecting_message = 2131427349;
        public static final int cast_notification_disconnect = 2131427350;
        public static final int common_android_wear_notification_needs_update_text = 2131427352;
        public static final int common_android_wear_update_text = 2131427353;
        public static final int common_android_wear_update_title = 2131427354;
        public static final int common_google_play_services_api_unavailable_text = 2131427355;
        public static final int common_google_play_services_enable_button = 2131427356;
        public static final int common_google_play_services_enable_text = 2131427357;
        public static final int common_google_play_services_enable_title = 2131427358;
        public static final int common_google_play_services_error_notification_requested_by_msg = 2131427359;
        public static final int common_google_play_services_install_button = 2131427360;
        public static final int common_google_play_services_install_text_phone = 2131427361;
        public static final int common_google_play_services_install_text_tablet = 2131427362;
        public static final int common_google_play_services_install_title = 2131427363;
        public static final int common_google_play_services_invalid_account_text = 2131427364;
        public static final int common_google_play_services_invalid_account_title = 2131427365;
        public static final int common_google_play_services_needs_enabling_title = 2131427366;
        public static final int common_google_play_services_network_error_text = 2131427367;
        public static final int common_google_play_services_network_error_title = 2131427368;
        public static final int common_google_play_services_notification_needs_update_title = 2131427369;
        public static final int common_google_play_services_notification_ticker = 2131427370;
        public static final int common_google_play_services_sign_in_failed_text = 2131427371;
        public static final int common_google_play_services_sign_in_failed_title = 2131427372;
        public static final int common_google_play_services_unknown_issue = 2131427373;
        public static final int common_google_play_services_unsupported_text = 2131427374;
        public static final int common_google_play_services_unsupported_title = 2131427375;
        public static final int common_google_play_services_update_button = 2131427376;
        public static final int common_google_play_services_update_text = 2131427377;
        public static final int common_google_play_services_update_title = 2131427378;
        public static final int common_google_play_services_updating_text = 2131427379;
        public static final int common_google_play_services_updating_title = 2131427380;
        public static final int common_open_on_phone = 2131427381;
        public static final int common_signin_button_text = 2131427382;
        public static final int common_signin_button_text_long = 2131427383;
        public static final int create_calendar_message = 2131427384;
        public static final int create_calendar_title = 2131427385;
        public static final int decline = 2131427386;
        public static final int store_picture_message = 2131427401;
        public static final int store_picture_title = 2131427402;
        public static final int wallet_buy_button_place_holder = 2131427403;

        private string() {
        }
    }

    public static final class style {
        public static final int Theme_IAPTheme = 2131493052;
        public static final int WalletFragmentDefaultButtonTextAppearance = 2131493060;
        public static final int WalletFragmentDefaultDetailsHeaderTextAppearance = 2131493061;
        public static final int WalletFragmentDefaultDetailsTextAppearance = 2131493062;
        public static final int WalletFragmentDefaultStyle = 2131493063;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] AdsAttrs = new int[]{2130837538, 2130837539, 2130837540};
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int[] CustomWalletTheme = new int[]{2130837717};
        public static final int CustomWalletTheme_windowTransitionStyle = 0;
        public static final int[] LoadingImageView = new int[]{2130837557, 2130837603, 2130837604};
        public static final int LoadingImageView_circleCrop = 0;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 2;
        public static final int[] MapAttrs = new int[]{2130837552, 2130837553, 2130837554, 2130837555, 2130837556,
                2130837617, 2130837619, 2130837701, 2130837702, 2130837703, 2130837704, 2130837705, 2130837706,
                2130837707, 2130837708, 2130837718};
        public static final int MapAttrs_cameraBearing = 0;
        public static final int MapAttrs_cameraTargetLat = 1;
        public static final int MapAttrs_cameraTargetLng = 2;
        public static final int MapAttrs_cameraTilt = 3;
        public static final int MapAttrs_cameraZoom = 4;
        public static final int MapAttrs_liteMode = 5;
        public static final int MapAttrs_mapType = 6;
        public static final int MapAttrs_uiCompass = 7;
        public static final int MapAttrs_uiMapToolbar = 8;
        public static final int MapAttrs_uiRotateGestures = 9;
        public static final int MapAttrs_uiScrollGestures = 10;
        public static final int MapAttrs_uiTiltGestures = 11;
        public static final int MapAttrs_uiZoomControls = 12;
        public static final int MapAttrs_uiZoomGestures = 13;
        public static final int MapAttrs_useViewLifecycle = 14;
        public static final int MapAttrs_zOrderOnTop = 15;
        public static final int[] WalletFragmentOptions = new int[]{2130837541, 2130837590, 2130837593, 2130837594};
        public static final int WalletFragmentOptions_appTheme = 0;
        public static final int WalletFragmentOptions_environment = 1;
        public static final int WalletFragmentOptions_fragmentMode = 2;
        public static final int WalletFragmentOptions_fragmentStyle = 3;
        public static final int[] WalletFragmentStyle = new int[]{2130837548, 2130837549, 2130837550, 2130837551,
                2130837620, 2130837621, 2130837622, 2130837623, 2130837624, 2130837625, 2130837626};
        public static final int WalletFragmentStyle_buyButtonAppearance = 0;
        public static final int WalletFragmentStyle_buyButtonHeight = 1;
        public static final int WalletFragmentStyle_buyButtonText = 2;
        public static final int WalletFragmentStyle_buyButtonWidth = 3;
        public static final int WalletFragmentStyle_maskedWalletDetailsBackground = 4;
        public static final int WalletFragmentStyle_maskedWalletDetailsButtonBackground = 5;
        public static final int WalletFragmentStyle_maskedWalletDetailsButtonTextAppearance = 6;
        public static final int WalletFragmentStyle_maskedWalletDetailsHeaderTextAppearance = 7;
        public static final int WalletFragmentStyle_maskedWalletDetailsLogoImageType = 8;
        public static final int WalletFragmentStyle_maskedWalletDetailsLogoTextColor = 9;
        public static final int WalletFragmentStyle_maskedWalletDetailsTextAppearance = 10;

        private styleable() {
        }
    }
}
