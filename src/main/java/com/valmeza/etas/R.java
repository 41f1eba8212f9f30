package com.valmeza.etas;

public final class R {

    private R() {
    }

    public final static class anim {
        public static int cycle_7 = 2130771993;
        public static int dialog_payview_in = 2130772000;
        public static int dialog_payview_out = 2130772001;
        public static int face_auth_anim = 2130772002;
        public static int shake = 2130772020;
        public static int wrong_prompt_animation = 2130772029;

        private anim() {
        }
    }

    public final static class attr {
        public static int backgroundColor = 2130903107;
        public static int backgroundRadius = 2130903113;
        public static int backgroundStrokeWidth = 2130903116;
        public static int backgroundStyle = 2130903117;
        public static int divisionLineColor = 2130903428;
        public static int divisionLineStrokeWidth = 2130903429;
        public static int gesture_grid_size = 2130903570;
        public static int gesture_indicator_circle_radius = 2130903571;
        public static int gesture_indicator_default_color = 2130903572;
        public static int gesture_indicator_grid_size = 2130903573;
        public static int gesture_indicator_prompt_color = 2130903574;
        public static int inner_circle_radius_rate = 2130903618;
        public static int outer_circle_border_width = 2130903910;
        public static int passwordColor = 2130903925;
        public static int passwordNumber = 2130903926;
        public static int passwordRadius = 2130903927;
        public static int path_in_circle = 2130903934;
        public static int path_width_rate = 2130903936;
        public static int select_inner_circle_color = 2130904076;
        public static int select_outer_circle_border_color = 2130904077;
        public static int select_outer_circle_color = 2130904078;
        public static int unselect_inner_circle_color = 2130904453;
        public static int unselect_outer_circle_border_color = 2130904454;
        public static int unselect_outer_circle_color = 2130904455;
        public static int wrong_inner_circle_color = 2130904493;
        public static int wrong_outer_circle_border_color = 2130904494;
        public static int wrong_outer_circle_color = 2130904495;

        private attr() {
        }
    }

    public final static class color {
        public static int BackgroundColor = 2131034112;
        public static int circle_password_background = 2131034184;
        public static int circle_password_color = 2131034185;
        public static int colorAccent = 2131034188;
        public static int colorGray = 2131034189;
        public static int colorNavItemUnselected = 2131034190;
        public static int colorPrimary = 2131034191;
        public static int colorPrimaryDark = 2131034192;
        public static int colorWhite = 2131034193;
        public static int gesture_indicator_default_color = 2131034259;
        public static int gesture_indicator_prompt_color = 2131034260;
        public static int gesture_normal_prompt_text_color = 2131034261;
        public static int gesture_repaint_prompt_text_color = 2131034262;
        public static int gesture_select_inner_circle_color = 2131034263;
        public static int gesture_select_outer_circle_border_color = 2131034264;
        public static int gesture_select_outer_circle_color = 2131034265;
        public static int gesture_unselect_inner_circle_color = 2131034266;
        public static int gesture_unselect_outer_circle_border_color = 2131034267;
        public static int gesture_unselect_outer_circle_color = 2131034268;
        public static int gesture_wrong_inner_circle_color = 2131034269;
        public static int gesture_wrong_outer_circle_border_color = 2131034270;
        public static int gesture_wrong_outer_circle_color = 2131034271;
        public static int gesture_wrong_prompt_text_color = 2131034272;
        public static int ifaa_bule = 2131034303;
        public static int ifaa_ccc = 2131034304;
        public static int ifaa_gray_color = 2131034305;
        public static int keyboard_background = 2131034307;
        public static int keyboard_del_key_normal_color = 2131034308;
        public static int keyboard_del_key_press_color = 2131034309;
        public static int keyboard_empty_key_normal_color = 2131034310;
        public static int keyboard_normal_color = 2131034311;
        public static int keyboard_press_color = 2131034312;
        public static int keyboard_text_color = 2131034313;
        public static int pin_enroll_confirm_prompt_text_color = 2131034941;
        public static int pin_enroll_normal_prompt_text_color = 2131034942;
        public static int pin_modify_normal_promp_text_color = 2131034943;
        public static int pin_verify_normal_prompt_text_color = 2131034944;
        public static int pin_verify_title_text_color = 2131034945;
        public static int pin_wrong_prompt_text_color = 2131034946;
        public static int rect_password_background = 2131034959;
        public static int rect_password_color = 2131034960;
        public static int rect_password_division_line = 2131034961;
        public static int title_back_btn_text_color = 2131034984;
        public static int title_background_color = 2131034985;
        public static int title_text_color = 2131034986;

        private color() {
        }
    }

    public final static class dimen {
        public static int activity_horizontal_margin = 2131099729;
        public static int activity_vertical_margin = 2131099730;
        public static int circle_password_radius = 2131099735;
        public static int enrolled_password_prompt_margin_bottom = 2131099799;
        public static int enrolled_password_prompt_margin_top = 2131099800;
        public static int enrolled_password_prompt_text_size = 2131099801;
        public static int enrolled_password_text_size = 2131099802;
        public static int enrolled_password_wrong_prompt_margin_top = 2131099803;
        public static int enrolled_password_wrong_prompt_text_size = 2131099804;
        public static int gesture_linkage_circle_radius = 2131099809;
        public static int gesture_lock_margin = 2131099810;
        public static int gesture_lock_outer_circle_border_width = 2131099811;
        public static int gesture_prompt_icon_height = 2131099812;
        public static int gesture_prompt_icon_width = 2131099813;
        public static int gesture_prompt_text_margin_top = 2131099814;
        public static int gesture_prompt_text_size = 2131099815;
        public static int gesture_repaint_margin_bottom = 2131099816;
        public static int gesture_repaint_text_size = 2131099817;
        public static int provided_password_layout_margin_bottom = 2131100439;
        public static int provided_password_layout_margin_top = 2131100440;
        public static int provided_password_prompt_margin_bottom = 2131100441;
        public static int provided_password_prompt_text_size = 2131100442;
        public static int rect_password_background_radius = 2131100443;
        public static int rect_password_background_stroke_width = 2131100444;
        public static int rect_password_division_line_stroke_width = 2131100445;
        public static int rect_password_radius = 2131100446;
        public static int title_back_btn_height = 2131100470;
        public static int title_back_btn_width = 2131100471;
        public static int title_text_size = 2131100472;
        public static int verify_password_normal_prompt_margin_bottom = 2131100481;
        public static int verify_password_normal_prompt_text_size = 2131100482;
        public static int verify_password_text_size = 2131100483;
        public static int verify_password_title_icon_height = 2131100484;
        public static int verify_password_title_icon_margin_bottom = 2131100485;
        public static int verify_password_title_icon_margin_top = 2131100486;
        public static int verify_password_title_icon_width = 2131100487;
        public static int verify_password_title_margin_bottom = 2131100488;
        public static int verify_password_title_text_size = 2131100489;
        public static int verify_password_wrong_prompt_margin_bottom = 2131100490;
        public static int verify_password_wrong_prompt_margin_top = 2131100491;
        public static int verify_password_wrong_prompt_text_size = 2131100492;

        private dimen() {
        }
    }

    public final static class drawable {
        public static int face_background = 2131165405;
        public static int keyboard_del_btn = 2131165439;
        public static int keyboard_key_btn = 2131165440;
        public static int title_back_btn = 2131165527;

        private drawable() {
        }
    }

    public final static class id {
        public static int dialog_title_image = 2131230996;
        public static int enrolled_password = 2131231031;
        public static int enrolled_password_layout = 2131231032;
        public static int enrolled_password_normal_prompt = 2131231033;
        public static int face_image = 2131231041;
        public static int fpdialog = 2131231082;
        public static int gesture_lock_view_group_lock_on = 2131231088;
        public static int head_icon = 2131231099;
        public static int keyboardView = 2131231181;
        public static int keyborad = 2131231182;
        public static int linkage_group = 2131231193;
        public static int ll = 2131231196;
        public static int ll_face_auth = 2131231197;
        public static int ll_fallback = 2131231198;
        public static int lo_fallback = 2131231202;
        public static int provided_password = 2131231372;
        public static int provided_password_normal_prompt = 2131231373;
        public static int rl = 2131231396;
        public static int success_view = 2131231518;
        public static int textDialog_title = 2131231542;
        public static int titleBack = 2131231571;
        public static int titleLayout = 2131231573;
        public static int titleView = 2131231574;
        public static int tvPoweredByIfaa = 2131231595;
        public static int tv_cancle = 2131231602;
        public static int tv_fallback = 2131231618;
        public static int tv_fpCancel = 2131231619;
        public static int tv_prompt_lock_on = 2131231640;
        public static int tv_prompt_repaint = 2131231641;
        public static int tv_reasion_title = 2131231644;
        public static int verify_password = 2131231678;
        public static int verify_password_normal_prompt = 2131231679;
        public static int verify_password_title = 2131231680;
        public static int wrong_password_prompt = 2131231729;

        private id() {
        }
    }

    public final static class layout {
        public static int activity_face_auth = 2131427381;
        public static int activity_gesture_lock = 2131427384;
        public static int activity_keyboard = 2131427393;
        public static int activity_pin_auth = 2131427405;
        public static int activity_pin_setting = 2131427406;
        public static int activity_title = 2131427416;
        public static int fingerprintauth = 2131427470;

        private layout() {
        }
    }

    public final static class mipmap {
        public static int back = 2131558422;
        public static int back_pressed = 2131558423;
        public static int etas_fingerprint = 2131558441;
        public static int etas_fingerprint3 = 2131558442;
        public static int etas_fp_auth_backgroud = 2131558443;
        public static int etas_fp_auth_backgroud_1 = 2131558444;
        public static int face = 2131558448;
        public static int gesture_head_icon = 2131558488;
        public static int keyboard_del_key = 2131558518;
        public static int pin_lock_icon = 2131558627;

        private mipmap() {
        }
    }

    public final static class string {
        public static int CommonDemo = 2131689472;
        public static int IFAA = 2131689473;
        public static int RXJAVA_Demo = 2131689474;
        public static int Update = 2131689475;
        public static int app_name = 2131689507;
        public static int app_version = 2131689508;
        public static int auth_fallback_title = 2131689511;
        public static int auth_reasion_title = 2131689512;
        public static int authenticator = 2131689522;
        public static int cleanToken = 2131689541;
        public static int deregister = 2131689555;
        public static int deviceID = 2131689556;
        public static int enroll = 2131689564;
        public static int exit = 2131689568;
        public static int gesture_enroll_confirm_lock_prompt = 2131689576;
        public static int gesture_enroll_failed_prompt = 2131689577;
        public static int gesture_enroll_incompatible_lock_prompt = 2131689578;
        public static int gesture_enroll_lock_failed_prompt = 2131689579;
        public static int gesture_enroll_normal_prompt = 2131689580;
        public static int gesture_enroll_repaint_prompt = 2131689581;
        public static int gesture_enroll_success_prompt = 2131689582;
        public static int gesture_enroll_title = 2131689583;
        public static int gesture_handle_lock_prompt = 2131689584;
        public static int gesture_handle_missing_prompt = 2131689585;
        public static int gesture_verify_failed_prompt = 2131689586;
        public static int gesture_verify_retry_prompt = 2131689587;
        public static int gesture_verify_success_prompt = 2131689588;
        public static int gesture_verify_title = 2131689589;
        public static int getAppID = 2131689590;
        public static int getAuthData = 2131689591;
        public static int getDeviceID = 2131689592;
        public static int getToken = 2131689593;
        public static int hasEnrolled = 2131689595;
        public static int ifaaCheckStatus = 2131689598;
        public static int ifaa_again = 2131689599;
        public static int ifaa_cancel = 2131689600;
        public static int ifaa_dialog_title = 2131689601;
        public static int ifaa_face_authentication_failed = 2131689602;
        public static int ifaa_face_authentication_succeeded = 2131689603;
        public static int ifaa_face_authentication_timeout = 2131689604;
        public static int ifaa_face_dialog_title = 2131689605;
        public static int ifaa_face_verify_locked = 2131689606;
        public static int ifaa_input = 2131689607;
        public static int ifaa_pwd = 2131689608;
        public static int isIFAASupport = 2131689614;
        public static int isSupportIFAA = 2131689615;
        public static int pin_enroll_confirm_prompt = 2131689745;
        public static int pin_enroll_failed_prompt = 2131689746;
        public static int pin_enroll_incompatible_prompt = 2131689747;
        public static int pin_enroll_normal_prompt = 2131689748;
        public static int pin_enroll_success_prompt = 2131689749;
        public static int pin_enroll_title = 2131689750;
        public static int pin_handle_lock_prompt = 2131689751;
        public static int pin_verify_failed_prompt = 2131689752;
        public static int pin_verify_normal_prompt = 2131689753;
        public static int pin_verify_prompt = 2131689754;
        public static int pin_verify_retry_prompt = 2131689755;
        public static int pin_verify_title = 2131689756;
        public static int register = 2131689777;
        public static int setIfaaOn = 2131689792;
        public static int status = 2131689826;
        public static int title = 2131689833;
        public static int touchServer = 2131689835;
        public static int usingGateWay = 2131689844;
        public static int verify_cancel = 2131689847;
        public static int verify_faile = 2131689848;
        public static int verify_not_match = 2131689849;
        public static int verify_success = 2131689850;
        public static int verify_timeout = 2131689851;

        private string() {
        }
    }

    public final static class style {
        public static int TransparentTheme = 2131755753;
        public static int TransparentThemeWhite = 2131755754;
        public static int dialog_open_animation = 2131756138;
        public static int dialog_pay_theme = 2131756139;
        public static int dialogstyle = 2131756140;
        public static int ifaa_TransparentTheme = 2131756141;

        private style() {
        }
    }

    public final static class styleable {
        public static int[] GestureIndicatorGroup = {
                2130903571, 2130903572, 2130903573, 2130903574
        };
        public static int GestureIndicatorGroup_gesture_indicator_circle_radius = 0;
        public static int GestureIndicatorGroup_gesture_indicator_default_color = 1;
        public static int GestureIndicatorGroup_gesture_indicator_grid_size = 2;
        public static int GestureIndicatorGroup_gesture_indicator_prompt_color = 3;
        public static int[] GestureLockViewGroup = {
                2130903570, 2130903618, 2130903910, 2130903934, 2130903936, 2130904076, 2130904077, 2130904078,
                2130904453, 2130904454, 2130904455, 2130904493, 2130904494, 2130904495
        };
        public static int GestureLockViewGroup_gesture_grid_size = 0;
        public static int GestureLockViewGroup_inner_circle_radius_rate = 1;
        public static int GestureLockViewGroup_outer_circle_border_width = 2;
        public static int GestureLockViewGroup_path_in_circle = 3;
        public static int GestureLockViewGroup_path_width_rate = 4;
        public static int GestureLockViewGroup_select_inner_circle_color = 5;
        public static int GestureLockViewGroup_select_outer_circle_border_color = 6;
        public static int GestureLockViewGroup_select_outer_circle_color = 7;
        public static int GestureLockViewGroup_unselect_inner_circle_color = 8;
        public static int GestureLockViewGroup_unselect_outer_circle_border_color = 9;
        public static int GestureLockViewGroup_unselect_outer_circle_color = 10;
        public static int GestureLockViewGroup_wrong_inner_circle_color = 11;
        public static int GestureLockViewGroup_wrong_outer_circle_border_color = 12;
        public static int GestureLockViewGroup_wrong_outer_circle_color = 13;
        public static int[] PasswordEditText = {
                2130903107, 2130903113, 2130903116, 2130903117, 2130903428, 2130903429, 2130903925, 2130903926,
                2130903927
        };
        public static int PasswordEditText_backgroundColor = 0;
        public static int PasswordEditText_backgroundRadius = 1;
        public static int PasswordEditText_backgroundStrokeWidth = 2;
        public static int PasswordEditText_backgroundStyle = 3;
        public static int PasswordEditText_divisionLineColor = 4;
        public static int PasswordEditText_divisionLineStrokeWidth = 5;
        public static int PasswordEditText_passwordColor = 6;
        public static int PasswordEditText_passwordNumber = 7;
        public static int PasswordEditText_passwordRadius = 8;

        private styleable() {
        }
    }

    public final static class xml {
        public static int keyboard_num = 2131886082;

        private xml() {
        }
    }
}
