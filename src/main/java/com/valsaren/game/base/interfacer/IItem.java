/*
 * Selectable item contract: getState and setState carry one of the three ITEM_STATUS values.
 */
package com.valsaren.game.base.interfacer;

/*
菜单选向接口
 */
public interface IItem {
	public final  static int ITEM_STATUS_NORMAL = 0; // 本项未被选中
	public final  static int ITEM_STATUS_FOCUS = 1;  // 本项选中
	public final  static int ITEM_STATUS_NOUSE = 2;  // 本项不关联任何执行代码
    public abstract int  getState();
    public abstract void setState(int nstate);
}
