/*
 * Dialog result callback: onDialog gets DLG_CMD_OK or DLG_CMD_EXIT plus a data object.
 */
package com.valsaren.game.base.interfacer;

/**对话框接口 */
public interface IDialog {
	public final static int DLG_CMD_OK = 0;
	public final static int DLG_CMD_EXIT = 1;
	/***
	 * 对话框命令回调
	 * @param cmdcode 命令码
	 * @param pdata 命令数据
	 */
	public void onDialog(int cmdcode, Object pdata);
}
