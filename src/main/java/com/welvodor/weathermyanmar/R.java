package com.welvodor.weathermyanmar;

public final class R {

	private R() {
	}

	public static final class array {
		private array() {
		}

		public static final int advertise_item = 2130903040;
		public static final int category_chapter = 2130903041;
		public static final int category_chapter23423 = 2130903042;
		public static final int category_english = 2130903043;
		public static final int category_item = 2130903044;
		public static final int category_item2 = 2130903045;
		public static final int category_unit3 = 2130903046;
		public static final int dddd = 2130903047;
		public static final int section_blank = 2130903048;
		public static final int speaking_burmese_item = 2130903049;
	}

	public static final class attr {
		private attr() {
		}

		public static final int text = 2130968859;
	}

	public static final class bool {
		private bool() {
		}

		public static final int atLeastHoneycomb = 2131034114;
		public static final int atLeastHoneycombMR2 = 2131034115;
		public static final int atLeastIceCreamSandwich = 2131034116;
		public static final int atLeastJellyBean = 2131034117;
	}

	public static final class color {
		private color() {
		}

		public static final int black_color = 2131099681;
		public static final int custom_theme_color = 2131099709;
		public static final int custom_theme_color2 = 2131099710;
		public static final int custom_theme_color3 = 2131099711;
		public static final int green_color = 2131099720;
		public static final int list_background = 2131099723;
		public static final int list_background_pressed = 2131099724;
		public static final int list_divider = 2131099725;
		public static final int tab_text_color = 2131099760;
		public static final int title_color = 2131099761;
		public static final int yellow_color = 2131099764;
	}

	public static final class dimen {
		private dimen() {
		}

		public static final int actionbar_textsize = 2131165265;
		public static final int actionbar_titlesize = 2131165266;
		public static final int activity_horizontal_margin = 2131165267;
		public static final int activity_vertical_margin = 2131165268;
		public static final int burmese_font_size = 2131165271;
		public static final int txt_default_size = 2131165320;
	}

	public static final class drawable {
		private drawable() {
		}

		public static final int about_us = 2131230799;
		public static final int aboutus = 2131230800;
		public static final int action_bar = 2131230801;
		public static final int alphabet_background = 2131230804;
		public static final int alphabet_background2 = 2131230805;
		public static final int alphabet_yellow_background = 2131230806;
		public static final int app_desc_bg = 2131230807;
		public static final int apps = 2131230808;
		public static final int background = 2131230809;
		public static final int bg_myanmar = 2131230810;
		public static final int bg_the_sea = 2131230811;
		public static final int big_btn_pressed = 2131230812;
		public static final int big_btn_pressed_for_full_free = 2131230813;
		public static final int btn_about_us_pressed = 2131230814;
		public static final int btn_aboutus_pressed_ = 2131230815;
		public static final int btn_ok = 2131230820;
		public static final int bullet_right = 2131230825;
		public static final int bullet_right_blank = 2131230826;
		public static final int call_us = 2131230827;
		public static final int cfselect = 2131230828;
		public static final int check_png_2 = 2131230829;
		public static final int circle_in_white = 2131230830;
		public static final int cloudy = 2131230831;
		public static final int cloudy_mini = 2131230832;
		public static final int contact_btn = 2131230852;
		public static final int content_cloud_bg = 2131230853;
		public static final int defalut_btn_aboutus = 2131230854;
		public static final int defalut_image_backgroud = 2131230855;
		public static final int default_free = 2131230856;
		public static final int default_ok_background = 2131230857;
		public static final int ebzteam = 2131230858;
		public static final int email_us = 2131230859;
		public static final int enter_reg_code = 2131230860;
		public static final int enter_reg_code_image_backgroud = 2131230861;
		public static final int flag = 2131230862;
		public static final int fonttype = 2131230863;
		public static final int free = 2131230864;
		public static final int free_version = 2131230865;
		public static final int full_version = 2131230866;
		public static final int gamezop = 2131230867;
		public static final int gcm_cloud = 2131230868;
		public static final int geolocation = 2131230869;
		public static final int home_icon = 2131230872;
		public static final int ic_drawer = 2131230873;
		public static final int ic_drawer_blank = 2131230874;
		public static final int ic_drawer_press = 2131230875;
		public static final int ic_launcher = 2131230876;
		public static final int ic_launcher_rounded = 2131230877;
		public static final int ic_remove = 2131230878;
		public static final int icon = 2131230879;
		public static final int icon10 = 2131230880;
		public static final int icon11 = 2131230881;
		public static final int image_backgroud = 2131230882;
		public static final int image_backgroud_freefull = 2131230883;
		public static final int info_block_1 = 2131230884;
		public static final int info_block_2 = 2131230885;
		public static final int info_block_3 = 2131230886;
		public static final int info_block_blank = 2131230887;
		public static final int info_block_stroke = 2131230888;
		public static final int info_btn_pressed = 2131230889;
		public static final int language = 2131230890;
		public static final int list_icon = 2131230891;
		public static final int list_item_bg_normal = 2131230892;
		public static final int list_item_bg_pressed = 2131230893;
		public static final int list_selector = 2131230894;
		public static final int logo = 2131230895;
		public static final int main_bullet = 2131230896;
		public static final int main_bullet_red = 2131230897;
		public static final int main_bullet_white = 2131230898;
		public static final int menu_btn_pressed = 2131230899;
		public static final int message = 2131230900;
		public static final int more_apps = 2131230901;
		public static final int mybutton = 2131230902;
		public static final int new_icon = 2131230903;
		public static final int not_ok = 2131230904;
		public static final int now = 2131230917;
		public static final int now_blank = 2131230918;
		public static final int num_bg_1 = 2131230919;
		public static final int num_bg_2 = 2131230920;
		public static final int ok = 2131230921;
		public static final int ok_background = 2131230922;
		public static final int ok_btn_pressed = 2131230923;
		public static final int overallbackground_1 = 2131230924;
		public static final int privacy = 2131230925;
		public static final int pro = 2131230926;
		public static final int rainy = 2131230927;
		public static final int rainy_mini = 2131230928;
		public static final int refresh_back = 2131230929;
		public static final int refresh_button = 2131230930;
		public static final int refresh_default = 2131230931;
		public static final int refresh_front = 2131230932;
		public static final int reg_via_internet = 2131230933;
		public static final int reg_via_sms = 2131230934;
		public static final int registration_green = 2131230935;
		public static final int registration_red = 2131230936;
		public static final int seal = 2131230937;
		public static final int section_btn_pressed = 2131230938;
		public static final int section_default = 2131230939;
		public static final int section_pressed = 2131230940;
		public static final int sharelink = 2131230941;
		public static final int show_ans = 2131230942;
		public static final int show_ans2 = 2131230943;
		public static final int small_launcher = 2131230944;
		public static final int snow = 2131230945;
		public static final int speak = 2131230946;
		public static final int speak_btn_pressed = 2131230947;
		public static final int speak_default = 2131230948;
		public static final int speak_pressed = 2131230949;
		public static final int speakbutton = 2131230950;
		public static final int splash_logo_eng = 2131230951;
		public static final int splash_logo_mm = 2131230952;
		public static final int starflower = 2131230953;
		public static final int stop = 2131230954;
		public static final int stop_btn_pressed = 2131230955;
		public static final int stop_pressed = 2131230956;
		public static final int sunny = 2131230957;
		public static final int sunny_mini = 2131230958;
		public static final int tab = 2131230959;
		public static final int take_action_1 = 2131230960;
		public static final int take_action_2 = 2131230961;
		public static final int take_action_button = 2131230962;
		public static final int take_action_default = 2131230963;
		public static final int textview_1 = 2131230965;
		public static final int thankyou = 2131230966;
		public static final int tick = 2131230967;
		public static final int title_bg = 2131230968;
		public static final int township = 2131230971;
		public static final int visit_us = 2131230972;
		public static final int voc_blank = 2131230973;
		public static final int voc_btn_pressed = 2131230974;
		public static final int voc_default = 2131230975;
		public static final int voc_pressed = 2131230976;
		public static final int watch = 2131230977;
		public static final int wind = 2131230978;
	}

	public static final class id {
		private id() {
		}

		public static final int AlinearLayout1 = 2131296257;
		public static final int BlinearLayout1 = 2131296258;
		public static final int ClinearLayout1 = 2131296260;
		public static final int DlinearLayout1 = 2131296261;
		public static final int ElinearLayout1 = 2131296262;
		public static final int MainlinearLayout1 = 2131296265;
		public static final int about_us = 2131296268;
		public static final int action_button = 2131296309;
		public static final int adView = 2131296322;
		public static final int agent_code_linerlayout = 2131296326;
		public static final int btn_about_us = 2131296339;
		public static final int btn_check2 = 2131296340;
		public static final int btn_contact = 2131296341;
		public static final int btn_enter_code = 2131296342;
		public static final int btn_free_version = 2131296343;
		public static final int btn_full_version = 2131296344;
		public static final int btn_more_apps = 2131296345;
		public static final int button1 = 2131296346;
		public static final int card_weather = 2131296348;
		public static final int cb_TTS = 2131296349;
		public static final int cb_Voc = 2131296350;
		public static final int container = 2131296356;
		public static final int content_frame = 2131296359;
		public static final int dateOf = 2131296363;
		public static final int description = 2131296366;
		public static final int drawer_layout = 2131296369;
		public static final int editText_agentCode = 2131296370;
		public static final int editText_email = 2131296371;
		public static final int editText_name = 2131296372;
		public static final int editText_phone = 2131296373;
		public static final int exercise = 2131296376;
		public static final int free_pro = 2131296381;
		public static final int group = 2131296382;
		public static final int ib_fullversion = 2131296387;
		public static final int ib_payment = 2131296388;
		public static final int ib_registra = 2131296389;
		public static final int icon = 2131296390;
		public static final int imageButton = 2131296395;
		public static final int imageView1 = 2131296396;
		public static final int images = 2131296397;
		public static final int iv_Status_1 = 2131296401;
		public static final int iv_reg_no = 2131296402;
		public static final int iv_status_1 = 2131296403;
		public static final int iv_status_2 = 2131296404;
		public static final int iv_status_3 = 2131296405;
		public static final int iv_tick_1 = 2131296406;
		public static final int iv_tick_2 = 2131296407;
		public static final int iv_tick_3 = 2131296408;
		public static final int language = 2131296409;
		public static final int language_desc_1 = 2131296410;
		public static final int language_desc_10 = 2131296411;
		public static final int language_desc_11 = 2131296412;
		public static final int language_desc_12 = 2131296413;
		public static final int language_desc_13 = 2131296414;
		public static final int language_desc_14 = 2131296415;
		public static final int language_desc_1_2 = 2131296416;
		public static final int language_desc_1_3 = 2131296417;
		public static final int language_desc_2 = 2131296418;
		public static final int language_desc_2_2 = 2131296419;
		public static final int language_desc_2_3 = 2131296420;
		public static final int language_desc_3 = 2131296421;
		public static final int language_desc_4 = 2131296422;
		public static final int language_desc_5 = 2131296423;
		public static final int language_desc_6 = 2131296424;
		public static final int language_desc_7 = 2131296425;
		public static final int language_desc_7_2 = 2131296426;
		public static final int language_desc_7_3 = 2131296427;
		public static final int language_desc_8 = 2131296428;
		public static final int language_desc_9 = 2131296429;
		public static final int layout_id_1 = 2131296431;
		public static final int layout_id_10 = 2131296432;
		public static final int layout_id_11 = 2131296433;
		public static final int layout_id_12 = 2131296434;
		public static final int layout_id_13 = 2131296435;
		public static final int layout_id_14 = 2131296436;
		public static final int layout_id_15 = 2131296437;
		public static final int layout_id_16 = 2131296438;
		public static final int layout_id_17 = 2131296439;
		public static final int layout_id_18 = 2131296440;
		public static final int layout_id_19 = 2131296441;
		public static final int layout_id_2 = 2131296442;
		public static final int layout_id_20 = 2131296443;
		public static final int layout_id_3 = 2131296444;
		public static final int layout_id_4 = 2131296445;
		public static final int layout_id_5 = 2131296446;
		public static final int layout_id_6 = 2131296447;
		public static final int layout_id_7 = 2131296448;
		public static final int layout_id_8 = 2131296449;
		public static final int layout_id_9 = 2131296450;
		public static final int left_drawer = 2131296451;
		public static final int linearLayout1 = 2131296455;
		public static final int listView = 2131296457;
		public static final int ll_1 = 2131296459;
		public static final int ll_2 = 2131296460;
		public static final int ll_3 = 2131296461;
		public static final int mainGrid = 2131296462;
		public static final int main_unit = 2131296463;
		public static final int map2 = 2131296464;
		public static final int message_1 = 2131296466;
		public static final int more_app = 2131296468;
		public static final int myLayout = 2131296470;
		public static final int myLayout_0 = 2131296471;
		public static final int myLayout_1 = 2131296472;
		public static final int myLayout_2 = 2131296473;
		public static final int myLayout_3 = 2131296474;
		public static final int myLayout_4 = 2131296475;
		public static final int myLayout_5 = 2131296476;
		public static final int myLayout_6 = 2131296477;
		public static final int myLayout_7 = 2131296478;
		public static final int myLinearLayout = 2131296479;
		public static final int myLinear_btn_check2 = 2131296480;
		public static final int myOKButton = 2131296481;
		public static final int myScroll = 2131296482;
		public static final int myTextView = 2131296483;
		public static final int mycontent = 2131296484;
		public static final int myshowhidelayout = 2131296485;
		public static final int mytitle = 2131296486;
		public static final int mytitle2 = 2131296487;
		public static final int mytitle_0 = 2131296488;
		public static final int mytitle_1 = 2131296489;
		public static final int mytitle_2 = 2131296490;
		public static final int mytitle_3 = 2131296491;
		public static final int mytitle_4 = 2131296492;
		public static final int mytitle_5 = 2131296493;
		public static final int mytitle_6 = 2131296494;
		public static final int mytitle_7 = 2131296495;
		public static final int myunicode = 2131296496;
		public static final int new_fragment = 2131296498;
		public static final int new_logo = 2131296499;
		public static final int progressBar = 2131296508;
		public static final int rad_Eng = 2131296511;
		public static final int rad_EngMyan = 2131296512;
		public static final int rad_Myan = 2131296513;
		public static final int rad_MyanEng = 2131296514;
		public static final int rad_Normal = 2131296515;
		public static final int rad_Slow = 2131296516;
		public static final int rad_Slower = 2131296517;
		public static final int radio0 = 2131296519;
		public static final int radio1 = 2131296520;
		public static final int radio2 = 2131296521;
		public static final int radio3 = 2131296522;
		public static final int radioGroup1 = 2131296523;
		public static final int radioGroup2 = 2131296524;
		public static final int reading_a = 2131296525;
		public static final int reading_b = 2131296526;
		public static final int recycler_list = 2131296527;
		public static final int section_1 = 2131296545;
		public static final int section_10 = 2131296546;
		public static final int section_11 = 2131296547;
		public static final int section_12 = 2131296548;
		public static final int section_13 = 2131296549;
		public static final int section_14 = 2131296550;
		public static final int section_2 = 2131296551;
		public static final int section_3 = 2131296552;
		public static final int section_4 = 2131296553;
		public static final int section_5 = 2131296554;
		public static final int section_6 = 2131296555;
		public static final int section_7 = 2131296556;
		public static final int section_8 = 2131296557;
		public static final int section_9 = 2131296558;
		public static final int send_sms = 2131296560;
		public static final int simple_fragment = 2131296565;
		public static final int tab_to_refresh = 2131296576;
		public static final int teasdfxtView1 = 2131296590;
		public static final int tempHigh = 2131296591;
		public static final int tempLow = 2131296592;
		public static final int temp_high_0 = 2131296593;
		public static final int temp_high_1 = 2131296594;
		public static final int temp_high_2 = 2131296595;
		public static final int temp_high_3 = 2131296596;
		public static final int temp_high_4 = 2131296597;
		public static final int temp_high_5 = 2131296598;
		public static final int temp_high_6 = 2131296599;
		public static final int temp_high_7 = 2131296600;
		public static final int temp_low_0 = 2131296601;
		public static final int temp_low_1 = 2131296602;
		public static final int temp_low_2 = 2131296603;
		public static final int temp_low_3 = 2131296604;
		public static final int temp_low_4 = 2131296605;
		public static final int temp_low_5 = 2131296606;
		public static final int temp_low_6 = 2131296607;
		public static final int temp_low_7 = 2131296608;
		public static final int texastVieasdfw2 = 2131296610;
		public static final int text = 2131296611;
		public static final int textVdiewasdf = 2131296615;
		public static final int textView = 2131296616;
		public static final int textView1 = 2131296617;
		public static final int textView2 = 2131296618;
		public static final int textView3 = 2131296619;
		public static final int textView4 = 2131296620;
		public static final int textViewasdasdff = 2131296621;
		public static final int textViewasdf = 2131296622;
		public static final int textasdfView3 = 2131296623;
		public static final int textdView4 = 2131296624;
		public static final int textdView5 = 2131296625;
		public static final int textview1 = 2131296626;
		public static final int textview4 = 2131296627;
		public static final int textview_conclution = 2131296628;
		public static final int textview_dear_cus = 2131296629;
		public static final int thumb = 2131296630;
		public static final int title = 2131296632;
		public static final int top_linear = 2131296637;
		public static final int tv_App_Desc = 2131296638;
		public static final int tv_App_Price = 2131296639;
		public static final int tv_App_Reg_No = 2131296640;
		public static final int tv_App_Title_1 = 2131296641;
		public static final int tv_App_Title_2 = 2131296642;
		public static final int tv_CityCountry = 2131296643;
		public static final int tv_Degree = 2131296644;
		public static final int tv_DegreeLable = 2131296645;
		public static final int tv_Names = 2131296646;
		public static final int tv_Status_2 = 2131296647;
		public static final int tv_TodayDate = 2131296648;
		public static final int tv_ebz_team = 2131296649;
		public static final int tv_english = 2131296650;
		public static final int tv_from_to = 2131296651;
		public static final int tv_myanmar1 = 2131296652;
		public static final int tv_unit_0 = 2131296653;
		public static final int tv_unit_1 = 2131296654;
		public static final int tv_unit_2 = 2131296655;
		public static final int tv_unit_3 = 2131296656;
		public static final int tv_unit_4 = 2131296657;
		public static final int tv_unit_5 = 2131296658;
		public static final int tv_unit_6 = 2131296659;
		public static final int tv_unit_7 = 2131296660;
		public static final int tv_unitno = 2131296661;
		public static final int txt_code = 2131296662;
		public static final int txt_version = 2131296663;
		public static final int unit_title = 2131296666;
		public static final int viewpager = 2131296673;
		public static final int weatherDay = 2131296675;
		public static final int weatherDescription = 2131296676;
		public static final int weatherImg = 2131296677;
		public static final int weather_state_0 = 2131296678;
		public static final int weather_state_1 = 2131296679;
		public static final int weather_state_2 = 2131296680;
		public static final int weather_state_3 = 2131296681;
		public static final int weather_state_4 = 2131296682;
		public static final int weather_state_5 = 2131296683;
		public static final int weather_state_6 = 2131296684;
		public static final int weather_state_7 = 2131296685;
		public static final int weather_state_img_0 = 2131296686;
		public static final int weather_state_img_1 = 2131296687;
		public static final int weather_state_img_2 = 2131296688;
		public static final int weather_state_img_3 = 2131296689;
		public static final int weather_state_img_4 = 2131296690;
		public static final int weather_state_img_5 = 2131296691;
		public static final int weather_state_img_6 = 2131296692;
		public static final int weather_state_img_7 = 2131296693;
		public static final int your_placeholder = 2131296697;
	}

	public static final class layout {
		private layout() {
		}

		public static final int about_us = 2131492892;
		public static final int action_bar = 2131492893;
		public static final int action_bar_2 = 2131492894;
		public static final int action_bar_3 = 2131492895;
		public static final int activity_main = 2131492896;
		public static final int activity_main2 = 2131492897;
		public static final int activity_main3 = 2131492898;
		public static final int advertise_activity = 2131492900;
		public static final int advertise_list_item = 2131492901;
		public static final int automatic_control = 2131492902;
		public static final int dynamice_activity_main = 2131492906;
		public static final int enter_reg_code = 2131492907;
		public static final int filltheblank_control = 2131492908;
		public static final int firebase_message = 2131492909;
		public static final int fragment_main = 2131492910;
		public static final int fragment_stack = 2131492911;
		public static final int full_free_verion = 2131492912;
		public static final int fullversionsplash = 2131492913;
		public static final int google_map_activity_3 = 2131492914;
		public static final int gridview = 2131492915;
		public static final int hello_world = 2131492916;
		public static final int home_list_item = 2131492917;
		public static final int home_list_item3 = 2131492918;
		public static final int home_list_item_2 = 2131492919;
		public static final int information_form = 2131492920;
		public static final int item_holder = 2131492921;
		public static final int language_desc = 2131492922;
		public static final int list_item = 2131492923;
		public static final int list_item2 = 2131492924;
		public static final int list_item6 = 2131492925;
		public static final int list_item_layout = 2131492926;
		public static final int list_tem = 2131492927;
		public static final int menu_main_activity = 2131492928;
		public static final int menu_main_activity_2 = 2131492929;
		public static final int mytesting = 2131492930;
		public static final int mytesting2 = 2131492931;
		public static final int mytesting3 = 2131492932;
		public static final int preface = 2131492939;
		public static final int question_answer_layout = 2131492940;
		public static final int read_sms = 2131492941;
		public static final int reading = 2131492942;
		public static final int registeration_form = 2131492943;
		public static final int selector_items = 2131492947;
		public static final int setting = 2131492948;
		public static final int speaking_burmese_list_item = 2131492949;
		public static final int splash = 2131492950;
		public static final int splash_main = 2131492951;
		public static final int state_division_list_item = 2131492952;
		public static final int unit_1 = 2131492954;
		public static final int unit_10 = 2131492955;
		public static final int unit_4 = 2131492956;
		public static final int unit_6 = 2131492957;
		public static final int unit_7 = 2131492958;
		public static final int unit_layout_default = 2131492959;
		public static final int unit_title_desc = 2131492960;
		public static final int weather_activity_main = 2131492961;
		public static final int weather_card_weather = 2131492962;
	}

	public static final class menu {
		private menu() {
		}

		public static final int after_reg_menu = 2131558400;
		public static final int main = 2131558401;
	}

	public static final class string {
		private string() {
		}

		public static final int AckMessage_1 = 2131689472;
		public static final int AckMessage_2 = 2131689473;
		public static final int AckMessage_3 = 2131689474;
		public static final int AckMessage_4 = 2131689475;
		public static final int IntroEng = 2131689476;
		public static final int IntroMyan = 2131689477;
		public static final int app_code = 2131689506;
		public static final int app_code_2 = 2131689507;
		public static final int app_desc = 2131689508;
		public static final int app_id = 2131689509;
		public static final int app_name = 2131689510;
		public static final int app_name_2 = 2131689511;
		public static final int app_price = 2131689512;
		public static final int audio_folder_name = 2131689513;
		public static final int buyerMessage_1 = 2131689514;
		public static final int buyer_message = 2131689515;
		public static final int call_1 = 2131689516;
		public static final int call_2 = 2131689517;
		public static final int codeMessage_2 = 2131689518;
		public static final int dear_customer = 2131689538;
		public static final int dear_customer_2 = 2131689539;
		public static final int density_title = 2131689540;
		public static final int eng_ = 2131689541;
		public static final int eng_codeMessage_1 = 2131689542;
		public static final int eng_consonant_sound = 2131689543;
		public static final int eng_conversation_title = 2131689544;
		public static final int eng_credit = 2131689545;
		public static final int eng_games = 2131689546;
		public static final int eng_intro_2 = 2131689547;
		public static final int eng_naypyitaw_1 = 2131689548;
		public static final int eng_naypyitaw_2 = 2131689549;
		public static final int eng_select_language = 2131689550;
		public static final int eng_state_division = 2131689551;
		public static final int eng_tabs_1_tab_1 = 2131689552;
		public static final int eng_tabs_1_tab_2 = 2131689553;
		public static final int eng_to_do_a11 = 2131689554;
		public static final int eng_to_do_m_3 = 2131689555;
		public static final int eng_to_do_m_4 = 2131689556;
		public static final int eng_to_do_m_5 = 2131689557;
		public static final int eng_to_do_m_6 = 2131689558;
		public static final int eng_townships = 2131689559;
		public static final int eng_weather_status_1 = 2131689560;
		public static final int eng_weather_status_2 = 2131689561;
		public static final int eng_weather_status_3 = 2131689562;
		public static final int eng_weather_status_4 = 2131689563;
		public static final int found_not_reg = 2131689568;
		public static final int found_paid = 2131689569;
		public static final int general_app_code = 2131689571;
		public static final int general_app_code_teacher = 2131689572;
		public static final int google_maps_key = 2131689573;
		public static final int headofstate1 = 2131689574;
		public static final int headofstate2 = 2131689575;
		public static final int intro_title = 2131689576;
		public static final int naypyitaw_3 = 2131689580;
		public static final int network_message = 2131689581;
		public static final int new_line = 2131689582;
		public static final int not_found = 2131689583;
		public static final int not_line = 2131689584;
		public static final int noticeMessage_1 = 2131689585;
		public static final int noticeMessage_2 = 2131689586;
		public static final int ooredooPhone = 2131689594;
		public static final int praticeName = 2131689595;
		public static final int preface_title = 2131689596;
		public static final int qurestion_str_1 = 2131689597;
		public static final int qurestion_str_2 = 2131689598;
		public static final int rMessage_1 = 2131689599;
		public static final int rMessage_2 = 2131689600;
		public static final int rMessage_3 = 2131689601;
		public static final int reg_message = 2131689602;
		public static final int reg_msg_1 = 2131689603;
		public static final int reg_msg_2 = 2131689604;
		public static final int reg_msg_3 = 2131689605;
		public static final int sMessage = 2131689613;
		public static final int sectionName = 2131689615;
		public static final int share_info_1 = 2131689616;
		public static final int share_info_2 = 2131689617;
		public static final int share_info_3 = 2131689618;
		public static final int share_info_4 = 2131689619;
		public static final int sms_1 = 2131689620;
		public static final int sms_2 = 2131689621;
		public static final int success_msg = 2131689623;
		public static final int telenorPhone = 2131689624;
		public static final int title_info_1 = 2131689625;
		public static final int title_info_3 = 2131689626;
		public static final int title_info_4 = 2131689627;
		public static final int to_do_1 = 2131689628;
		public static final int to_do_m_1 = 2131689629;
		public static final int to_do_m_2 = 2131689630;
		public static final int to_do_m_7 = 2131689631;
		public static final int to_do_m_8 = 2131689632;
		public static final int unit_1_title = 2131689633;
		public static final int zma_codeMessage_1 = 2131689634;
		public static final int zma_consonant_sound = 2131689635;
		public static final int zma_conversation_title = 2131689636;
		public static final int zma_credit = 2131689637;
		public static final int zma_games = 2131689638;
		public static final int zma_intro_2 = 2131689639;
		public static final int zma_naypyitaw_1 = 2131689640;
		public static final int zma_naypyitaw_2 = 2131689641;
		public static final int zma_ok_word = 2131689642;
		public static final int zma_select_language = 2131689643;
		public static final int zma_state_division = 2131689644;
		public static final int zma_tabs_1_tab_1 = 2131689645;
		public static final int zma_tabs_1_tab_2 = 2131689646;
		public static final int zma_to_do_a11 = 2131689647;
		public static final int zma_to_do_m_3 = 2131689648;
		public static final int zma_to_do_m_4 = 2131689649;
		public static final int zma_to_do_m_5 = 2131689650;
		public static final int zma_to_do_m_6 = 2131689651;
		public static final int zma_townships = 2131689652;
		public static final int zma_weather_status_1 = 2131689653;
		public static final int zma_weather_status_2 = 2131689654;
		public static final int zma_weather_status_3 = 2131689655;
		public static final int zma_weather_status_4 = 2131689656;
		public static final int zuni_codeMessage_1 = 2131689657;
		public static final int zuni_consonant_sound = 2131689658;
		public static final int zuni_conversation_title = 2131689659;
		public static final int zuni_credit = 2131689660;
		public static final int zuni_games = 2131689661;
		public static final int zuni_intro_2 = 2131689662;
		public static final int zuni_naypyitaw_1 = 2131689663;
		public static final int zuni_naypyitaw_2 = 2131689664;
		public static final int zuni_ok_word = 2131689665;
		public static final int zuni_select_language = 2131689666;
		public static final int zuni_state_division = 2131689667;
		public static final int zuni_tabs_1_tab_1 = 2131689668;
		public static final int zuni_tabs_1_tab_2 = 2131689669;
		public static final int zuni_to_do_a11 = 2131689670;
		public static final int zuni_to_do_m_3 = 2131689671;
		public static final int zuni_to_do_m_4 = 2131689672;
		public static final int zuni_to_do_m_5 = 2131689673;
		public static final int zuni_to_do_m_6 = 2131689674;
		public static final int zuni_townships = 2131689675;
		public static final int zuni_weather_status_1 = 2131689676;
		public static final int zuni_weather_status_2 = 2131689677;
		public static final int zuni_weather_status_3 = 2131689678;
		public static final int zuni_weather_status_4 = 2131689679;
	}

	public static final class style {
		private style() {
		}

		public static final int ActionBar = 2131755008;
		public static final int AppBaseTheme = 2131755014;
		public static final int AppTheme = 2131755015;
		public static final int CustomActionBarTheme = 2131755176;
		public static final int CustomTheme = 2131755177;
		public static final int MyActionBar = 2131755178;
		public static final int MyActionBarTabBarStyle = 2131755179;
		public static final int MyActionBarTabTextStyle = 2131755180;
		public static final int MyActionBarTitleText = 2131755181;
		public static final int MyTheme = 2131755182;
		public static final int MyTheme_ActionBarStyle = 2131755184;
		public static final int MyTheme_ActionBar_TitleTextStyle = 2131755183;
		public static final int Theme = 2131755268;
		public static final int ThemeHolo = 2131755292;
		public static final int myTheme_ActionBar_Text = 2131755377;
	}

	public static final class styleable {
		private styleable() {
		}

		public static final int[] JustifiedTextView = { 2130968859 };
		public static final int JustifiedTextView_text = 0;
	}
}
