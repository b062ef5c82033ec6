/*
 * Collects the compile-time constants shared by the base classes and games: screen sizes, raw and
 * translated key values, key event types, application states, image transforms, button and text
 * layout options, and build switches. BaseMIDlet chooses one screen size pair and writes
 * APP_STATUS values into its status field. BaseCanvas.keyConvert switches on the KEY_CODE and
 * KEY_TYPE values. The digit KEY_STATES alias the digit KEY_CODE values, but the direction states
 * use small positive numbers (1, 2, 5, 6, 8) unrelated to the negative direction codes. Several
 * names in different groups share one number, so an equality test cannot tell them apart.
 */
package com.valsaren.game.base;

/**
 * Key codes come from two bases. KEY_CODE_0 is 48, the character code of '0', so KEY_CODE_7 is 55.
 * The directions count down from KEY_CODE_UP = -1, giving DOWN -2, LEFT -3, RIGHT -4 and SELECT
 * -5. KEY_CODE_CLEAR_1 and KEY_CODE_F2 are both -7, so one switch cannot hold cases for both. A
 * TRANS value is the mirror flag times four plus the rotation steps, so TRANS_MIRROR_ROT180 is 4 +
 * 2 = 6. Among the byte KEY_ values, KEY_BACK_SH equals KEY_SOFT2 and KEY_PAGE_UP equals
 * KEY_CODE_PRE_2.
 */
public class BaseConst {
	
	// 其它常数定义
    public static final String ENCODING = "UTF-8";
	
	/**
	 * 屏幕分辨率
	 */
	public static final int SCREEN_WIDTH_560x420 = 560,

	                        SCREEN_HEIGHT_560x420 = 420,

	                        // 7200机顶盒机分辨率
	                        SCREEN_WIDTH_640x525 = 640,

	                        SCREEN_HEIGHT_640x525 = 525,

	                        SCREEN_WIDTH_1280x720 = 1280,

	                        SCREEN_HEIGHT_1280x720 = 720;

	/*******************************************************
	 * 键盘按键值
	 *******************************************************/
	public static final int KEY_CODE_0 = 48,

	                        KEY_CODE_1 = KEY_CODE_0 + 1,

	                        KEY_CODE_2 = KEY_CODE_0 + 2,

	                        KEY_CODE_3 = KEY_CODE_0 + 3,

	                        KEY_CODE_4 = KEY_CODE_0 + 4,

	                        KEY_CODE_5 = KEY_CODE_0 + 5,

	                        KEY_CODE_6 = KEY_CODE_0 + 6,

	                        KEY_CODE_7 = KEY_CODE_0 + 7,

	                        KEY_CODE_8 = KEY_CODE_0 + 8,

	                        KEY_CODE_9 = KEY_CODE_0 + 9,

	                        // 上
	                        KEY_CODE_UP = -1,

	                        // 下
	                        KEY_CODE_DOWN = KEY_CODE_UP - 1,

	                        // 左
	                        KEY_CODE_LEFT = KEY_CODE_UP - 2,

	                        // 右
	                        KEY_CODE_RIGHT = KEY_CODE_UP - 3,

	                        // 确认（选择）（5键）
	                        KEY_CODE_SELECT = KEY_CODE_UP - 4,

	                        // Clear 键值
	                        KEY_CODE_CLEAR = -100,

	                        KEY_CODE_CLEAR_4 = -31,

	                        KEY_CODE_CLEAR_1 = -7,

	                        KEY_CODE_CLEAR_2 = -8,

	                        KEY_CODE_CLEAR_3 = -11,

	                        KEY_CODE_CLEAR_5 = -32,

	                        // 上页
	                        KEY_CODE_PRE = -101,

	                        KEY_CODE_PRE_1 = -17,

	                        KEY_CODE_PRE_2 = -20,

	                        // 下页
	                        KEY_CODE_NEXT = -102,

	                        KEY_CODE_NEXT_1 = -18,

	                        KEY_CODE_NEXT_2 = -21,

	                        // 按键F2
	                        KEY_CODE_F2 = -7,

	                        // 按键状态
	                        // 数字键
	                        KEY_STATES_0 = KEY_CODE_0,

	                        KEY_STATES_1 = KEY_CODE_1,

	                        KEY_STATES_2 = KEY_CODE_2,

	                        KEY_STATES_3 = KEY_CODE_3,

	                        KEY_STATES_4 = KEY_CODE_4,

	                        KEY_STATES_5 = KEY_CODE_5,

	                        KEY_STATES_6 = KEY_CODE_6,

	                        KEY_STATES_7 = KEY_CODE_7,

	                        KEY_STATES_8 = KEY_CODE_8,

	                        KEY_STATES_9 = KEY_CODE_9,

	                        // 5键上
	                        KEY_STATES_UP = 1,

	                        // 5键左
	                        KEY_STATES_LEFT = 2,

	                        // 5键右
	                        KEY_STATES_RIGHT = 5,

	                        // 5键下
	                        KEY_STATES_DOWN = 6,

	                        // 5键中
	                        KEY_STATES_SELECT = 8,

	                        // 键盘事件类型
	                        KEY_TYPE_NULL = 0,

	                        KEY_TYPE_RELEASED = 1,

	                        KEY_TYPE_PRESSED = 2,

	                        KEY_TYPE_REPEATED = 3;

	// 是否为IPTV版本
	public static final boolean isIPTV = false;
	/**
	 * These switches are static final primitives, so other classes compile their values in.
	 * Changing one means rebuilding every class that reads it.
	 */
	public static final boolean isBeta = false;

	// 其它常数定义

	public static final int nProvince = 0;// 所属省份

	public static final boolean isBold = true;// 设置字体加粗

	public static final boolean isOpenAudio = false;// 声音开关

	// 应用程序状态
	public static final byte APP_STATUS_NULL = 0, APP_STATUS_LOADING = 1, APP_STATUS_LOADED = 2, APP_STATUS_START = 3, APP_STATUS_PAUSE = 4, APP_STATUS_DESTROY = 5;

	// 变换值
	// 未变换
	public static final byte TRANS_NONE = 0,
	// 左旋90度
	                        TRANS_ROT90 = 1,
	                        // 左旋180度
	                        TRANS_ROT180 = 2,
	                        // 左旋270度
	                        TRANS_ROT270 = 3,
	                        // 竖直翻转
	                        TRANS_MIRROR = 4,
	                        // 先竖直翻转，然后左旋90度
	                        TRANS_MIRROR_ROT90 = 5,
	                        // 先竖直翻转，然后左旋180度
	                        TRANS_MIRROR_ROT180 = 6,
	                        // 先竖直翻转，然后左旋270度
	                        TRANS_MIRROR_ROT270 = 7;

	// 按钮摆放方向：
	// 水平放置
	public static final byte BUTTON_DIR_HORIZONTAL = 1,
	// 竖直放置
	                        BUTTON_DIR_VERTICAL = 2;

	// 按钮状态：
	// 未选中
	public static final byte BUTTON_STATUS_UNCHECKED = 1,
	// 被选种
	                        BUTTON_STATUS_CHECKED = 2,
	                        // 未激活
	                        BUTTON_STATUS_UNACTIVATED = 3;

	// 文字的对齐方式：
	// 左对齐
	public static final byte ALIGN_LEFT = 1,
	// 右对齐
	                        ALIGN_RIGHT = 2,
	                        // 居中对齐
	                        ALIGN_CENTER = 3;

	/**
	 * 换行符
	 */
	public static final byte RN = '\n';

	/**
	 * String form of the newline that RN holds as the byte 10.
	 */
	public static final String RNSTR = "\n";

	// 键盘字面值

	// 上键
	public static final byte KEY_UP = -1,

	// 下键
	                        KEY_DOWN = -2,

	                        // 左键
	                        KEY_LEFT = -3,

	                        // 右键
	                        KEY_RIGHT = -4,

	                        // 确定键
	                        KEY_ENTER = -5,

	                        // 左键
	                        KEY_SOFT1 = -6,

	                        // 右键
	                        KEY_SOFT2 = -7,

	                        // 清除键
	                        KEY_CLEAR = -8,

	                        // 挂键
	                        KEY_DIAL = -10,

	                        // 返回键
	                        KEY_BACK = -11,

	                        // 返回键（6131）
	                        KEY_BACK_SH = -7,

	                        KEY_9 = '9',

	                        KEY_8 = '8',

	                        KEY_7 = '7',

	                        KEY_6 = '6',

	                        KEY_5 = '5',

	                        KEY_4 = '4',

	                        KEY_3 = '3',

	                        KEY_2 = '2',

	                        KEY_1 = '1',

	                        KEY_0 = '0',

	// IPTV版返回键
	KEY_IPTV_BACK = 0,

	// 返回键（ipb2150）
	KEY_BACK_IPTV_IPB2150 = -32,

	// Page Up
	KEY_PAGE_UP = -20,

	// Page Down
	KEY_PAGE_DOWN = -21;

}
