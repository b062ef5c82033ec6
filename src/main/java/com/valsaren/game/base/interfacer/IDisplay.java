/*
 * Drawable contract adding painting, a bounding Rect and screen-coordinate placement to IBase.
 */
package com.valsaren.game.base.interfacer;

import com.valsaren.game.base.Rect;

import javax.microedition.lcdui.Graphics;

/**显示接口，所有显示及动画相关类都继承此接口*/
public  interface IDisplay extends IBase{
    
	public void   paint(Graphics kGr);
	public Rect   getPosition();
	public void    setPosition(int x,int y); // 屏幕坐标系

}
