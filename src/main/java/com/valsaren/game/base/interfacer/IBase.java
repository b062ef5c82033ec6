/*
 * Declares the active flag that display and update objects toggle and query.
 */
package com.valsaren.game.base.interfacer;

/**显示接口，所有显示及动画相关类都继承此接口*/
public interface IBase {
	public void   setActive(boolean bisActive);//激活或者非激活
	public boolean isActive();
}
