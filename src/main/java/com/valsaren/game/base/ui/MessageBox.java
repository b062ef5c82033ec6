/*
 * Dialog that stays on screen for a set number of painted frames and ignores keys, then hides
 * itself and sends command 1 to its listener.
 */
package com.valsaren.game.base.ui;

import com.valsaren.game.base.Rect;

import javax.microedition.lcdui.Graphics;

/**
 * 消息框
 * 
 * 抽象接口IDialog
 */
public class MessageBox extends Dialog {

	int liveTimes = 100;

	
	public MessageBox(Object callBack,Rect pPos ,DisplayObject pBg , DisplayObject pTitle){
		initialize( callBack,pPos,pBg,pTitle );
	}
	
	/*
	 * 设置对话框生命周期
	 * @param frames:  生命周期剩余帧数
	 */
	public void setLive(int frames){
		this.liveTimes = frames;
	}
	
	public void paint(Graphics g, int offX, int offY) {
		// Paint drives the countdown, not update, so frames that are never drawn do not shorten
		// its life.
		if(liveTimes>0){
			super.paint( g, offX, offY );
			liveTimes--;
		}
	}
	
	public void update() {
		super.update();
		if(isActive()){
			if(liveTimes<=0){
				setActive(false);
				setVisible(false);
				// Deactivating first means this runs once, since later updates fail isActive.
				callBack( 1 );
			}
		}
	}

	public boolean onKey(int keyCode , int action){
		// Always false, so a message box never claims a key.
		return false;
	}	
	
}
