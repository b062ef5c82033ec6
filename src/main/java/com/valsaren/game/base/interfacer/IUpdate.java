/*
 * Adds a no-argument update step to objects that carry the IBase active flag.
 */
package com.valsaren.game.base.interfacer;

/**显示接口，所有显示及动画相关类都继承此接口*/
public interface IUpdate extends IBase{
	public void   update();
}
