/*
 * Defines named int constants that other code reads by name, as public static final fields. The
 * values are fixed once the class is initialized.
 */
package view.ids;

/**
 * Declared final so it cannot be subclassed. Every member is static, so callers read the values
 * through the class name.
 */
public final class ViewIds{
	/**
	 * Each value assigned here is a constant expression, so Java copies it into any code that
	 * refers to it at compile time. Changing a value means recompiling those users too.
	 */
	public static final int action_container = 2131296307;
	public static final int action_divider = 2131296309;
	public static final int action_image = 2131296310;
	public static final int action_text = 2131296316;
	public static final int actions = 2131296317;
	public static final int async = 2131296347;
	/**
	 * Declared blank and set in the static block below, so it is not a compile-time constant.
	 * Readers fetch it at runtime once this class is initialized.
	 */
	public static final int bindingcollectiondapter_list_id;
	public static final int blocking = 2131296355;
	public static final int bottom = 2131296356;
	public static final int chronometer = 2131296373;
	public static final int dataBinding = 2131296395;
	public static final int end = 2131296436;
	public static final int forever = 2131296460;
	public static final int icon = 2131296477;
	public static final int icon_group = 2131296478;
	public static final int info = 2131296482;
	public static final int italic = 2131296484;
	public static final int item_touch_helper_previous_elevation = 2131296485;
	public static final int left = 2131296493;
	public static final int line1 = 2131296494;
	public static final int line3 = 2131296495;
	public static final int none = 2131296596;
	public static final int normal = 2131296597;
	public static final int notification_background = 2131296598;
	public static final int notification_main_column = 2131296599;
	public static final int notification_main_column_container = 2131296600;
	public static final int onAttachStateChangeListener = 2131296603;
	public static final int onDateChanged = 2131296604;
	public static final int right = 2131296625;
	public static final int right_icon = 2131296626;
	public static final int right_side = 2131296627;
	public static final int start = 2131296672;
	public static final int tag_transition_group = 2131296688;
	public static final int tag_unhandled_key_event_manager = 2131296689;
	public static final int tag_unhandled_key_listeners = 2131296690;
	public static final int text = 2131296694;
	public static final int text2 = 2131296695;
	public static final int textWatcher = 2131296701;
	public static final int time = 2131296707;
	public static final int title = 2131296708;
	public static final int top = 2131296712;
	static{
		// Runs once during class initialization. Because the field is final and blank, the
		// compiler requires exactly one assignment, so removing or duplicating this line fails the
		// build.
		bindingcollectiondapter_list_id = 2131296353;
	}
}
