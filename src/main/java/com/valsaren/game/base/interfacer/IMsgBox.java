/*
 * Message box callback: onMsgBox gets a command code, the box identifier and data.
 */
package com.valsaren.game.base.interfacer;

public interface IMsgBox {
	public final static int MSGBOX_CMD_NULL = 0; // 未选中

	public final static int MSGBOX_CMD_SELECTED = 1;// 选择提交

	public final static int MSGBOX_CMD_BACK = 2; // 取消

	/**
	 * Digit commands run consecutively from 3 to 12, so digit d maps to MSGBOX_CMD_NUM_0 + d; e.g.
	 * 7 gives 10.
	 */
	public final static int MSGBOX_CMD_NUM_0 = 3;

	public final static int MSGBOX_CMD_NUM_1 = 4;

	public final static int MSGBOX_CMD_NUM_2 = 5;

	public final static int MSGBOX_CMD_NUM_3 = 6;

	public final static int MSGBOX_CMD_NUM_4 = 7;

	public final static int MSGBOX_CMD_NUM_5 = 8;

	public final static int MSGBOX_CMD_NUM_6 = 9;

	public final static int MSGBOX_CMD_NUM_7 = 10;

	public final static int MSGBOX_CMD_NUM_8 = 11;

	public final static int MSGBOX_CMD_NUM_9 = 12;

	/**
	 * 对话框命令处理(响应对话框中的)
	 * 
	 * @param cmdcode
	 *            命令码
	 * @param cmdid
	 *            对话框表示
	 * @param pdata
	 *            命令数据
	 */
	public void onMsgBox(int cmdcode, int cmdid, Object pdata);
}
