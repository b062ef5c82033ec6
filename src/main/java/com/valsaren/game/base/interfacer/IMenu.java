/*
 * Menu command callback carrying a command code, the cursor index and optional data.
 */
package com.valsaren.game.base.interfacer;

/**
 * 菜单命令回调接口, 与主控菜单同步, nmenuid和pdata为特定菜单提供参数
 */
public interface IMenu {

	/**
	 * Codes 0 to 6 arrive as ncmdcode; the next/previous pairs move one item at a time, and the
	 * NEXTS/PREVS pairs move by page.
	 */
	public final static int MENU_CMD_SELECTED = 0; // 菜单项被选中
	public final static int MENU_CMD_EXIT = 1; // 菜单项取消
	public final static int MENU_CMD_NEXT = 2; // 跳到下一项
	public final static int MENU_CMD_PREV = 3; // 跳到前一项
	public final static int MENU_CMD_NEXTS = 4; // 向右翻页
	public final static int MENU_CMD_PREVS = 5; // 向左翻页
	public final static int MENU_CMD_FREE = 6; // 如果有指针释放相关内存等

	/**
	 * 菜单命令回调
	 * 
	 * @param ncmdcode
	 *            命令码
	 * @param index
	 *            光标所在位置
	 * @param pdata
	 *            命令数据
	 */
	public void onMenu(int ncmdcode, int index, Object pdata);
}
