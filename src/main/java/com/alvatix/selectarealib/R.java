package com.alvatix.selectarealib;

public final class R {
	private R() {
	}

	public static final class dimen {
		public static final int activity_horizontal_margin = 2131165263;
		public static final int activity_vertical_margin = 2131165264;

		private dimen() {
		}
	}

	public static final class color {
		public static final int bar_text = 2131099690;
		public static final int default_text = 2131099751;
		public static final int hint_color = 2131099783;
		public static final int no_color = 2131099825;
		public static final int normal_color = 2131099826;
		public static final int white = 2131099868;
		public static final int province_line_border = 2131099840;

		private color() {
		}
	}

	public static final class drawable {
		public static final int btn_blue_selector = 2131230932;
		public static final int btn_green_selector = 2131230936;
		public static final int ic_launcher = 2131231014;
		public static final int wheel_bg = 2131231120;
		public static final int wheel_val = 2131231121;
		public static final int wirte_bg_selector = 2131231126;

		private drawable() {
		}
	}

	public static final class id {
		public static final int button1 = 2131296392;
		public static final int no = 2131296768;
		public static final int textView1 = 2131296959;
		public static final int type = 2131297227;
		public static final int wheel1 = 2131297275;
		public static final int wheel2 = 2131297276;
		public static final int wheel3 = 2131297277;
		public static final int yes = 2131297284;

		private id() {
		}
	}

	public static final class layout {
		public static final int activity_main = 2131492945;
		public static final int popw_select_area = 2131493196;

		private layout() {
		}
	}

	public static final class menu {
		public static final int main = 2131558402;

		private menu() {
		}
	}

	public static final class string {
		public static final int action_settings = 2131689531;
		public static final int app_name = 2131689532;
		public static final int hello_world = 2131689613;

		private string() {
		}
	}

	public static final class style {
		public static final int AppBaseTheme = 2131755014;
		public static final int AppTheme = 2131755015;

		private style() {
		}
	}
}
