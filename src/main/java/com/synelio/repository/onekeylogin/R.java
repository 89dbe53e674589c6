package com.synelio.repository.onekeylogin;

public  final class R {
	private  R() {}
	public static final class anim {
		public static final int umcsdk_anim_loading=0x7f010036;
		private anim() {}
	}
	
	public static final class drawable {
		public static final int umcsdk_check_image=0x7f07033e;
		public static final int umcsdk_load_dot_white=0x7f07033f;
		public static final int umcsdk_login_btn_bg=0x7f070340;
		public static final int umcsdk_mobile_logo=0x7f070341;
		public static final int umcsdk_return_bg=0x7f070342;
		public static final int umcsdk_shanyan_authbackground=0x7f070343;
		public static final int umcsdk_shanyan_btn_normal=0x7f070344;
		public static final int umcsdk_shanyan_btn_press=0x7f070345;
		public static final int umcsdk_shanyan_loading_bg=0x7f070346;
		public static final int umcsdk_shanyan_progress_anim=0x7f070347;
		public static final int umcsdk_shanyan_progress_bar_states=0x7f070348;
		public static final int umcsdk_uncheck_image=0x7f07034a;
		private drawable() {}
	}

	public static final class id {
		public static final int shanyan_view_authority_finish=0x7f0803e5;
		public static final int shanyan_view_baseweb_webview=0x7f0803e6;
		public static final int shanyan_view_bt_one_key_login=0x7f0803e7;
		public static final int shanyan_view_identify_tv=0x7f0803e8;
		public static final int shanyan_view_loading=0x7f0803e9;
		public static final int shanyan_view_loading_parent=0x7f0803ea;
		public static final int shanyan_view_log_image=0x7f0803eb;
		public static final int shanyan_view_login_boby=0x7f0803ec;
		public static final int shanyan_view_login_layout=0x7f0803ed;
		public static final int shanyan_view_navigationbar_back=0x7f0803ee;
		public static final int shanyan_view_navigationbar_back_root=0x7f0803ef;
		public static final int shanyan_view_navigationbar_include=0x7f0803f0;
		public static final int shanyan_view_navigationbar_title=0x7f0803f1;
		public static final int shanyan_view_onkeylogin_loading=0x7f0803f2;
		public static final int shanyan_view_privace_cancel=0x7f0803f3;
		public static final int shanyan_view_privacy_checkbox=0x7f0803f4;
		public static final int shanyan_view_privacy_checkbox_rootlayout=0x7f0803f5;
		public static final int shanyan_view_privacy_ensure=0x7f0803f6;
		public static final int shanyan_view_privacy_include=0x7f0803f7;
		public static final int shanyan_view_privacy_layout=0x7f0803f8;
		public static final int shanyan_view_privacy_text=0x7f0803f9;
		public static final int shanyan_view_shanyan_navigationbar_root=0x7f0803fa;
		public static final int shanyan_view_shanyan_privacy_rootlayout=0x7f0803fb;
		public static final int shanyan_view_slogan=0x7f0803fc;
		public static final int shanyan_view_tv_per_code=0x7f0803fd;
		private id() {}
	}
	
	public static final class layout {
		public static final int layout_shanyan_dialog_privacy=0x7f0b00d8;
		public static final int layout_shanyan_dialog_privacy_land=0x7f0b00d9;
		public static final int layout_shanyan_loading_item=0x7f0b00da;
		public static final int layout_shanyan_login=0x7f0b00db;
		public static final int layout_shanyan_navigationbar_item=0x7f0b00dc;
		public static final int layout_shanyan_privacy=0x7f0b00dd;
		public static final int layout_shanyan_privacy_item=0x7f0b00de;
		private layout() {}
	}
	
	public static final class string {
		public static final int app_name=0x7f0e005e;
		private string() {}
	}

	public static final class style {
        public static final int WelcomeActivityTheme = 0x7f0f0196;
		public static final int dialogStyle=0x7f0f021c;
		private style() {}
	}
}
