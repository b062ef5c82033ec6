/*
 * Wraps a display object as a menu entry with a trigger key, a command id and a selection state.
 * Key matching goes to the object when it handles input itself, and state changes are passed on
 * when it implements IItem.
 */
package com.valsaren.game.base.ui;

import com.valsaren.game.base.interfacer.IInput;
import com.valsaren.game.base.interfacer.IItem;

/**
 * ui项
 * 依赖IItem
 */
public class Item implements IInput,IItem{

	private int key     = 0;
	private int state   = 0;
	
	//命令
	public int cmd  = 0; 
	//对象
	public DisplayObject obj;


	public Item(DisplayObject obj,int keycode,int cmdId){
		this.obj = obj;
		key =  keycode;
		this.cmd = cmdId;
	}
	public Item(DisplayObject obj,int keycode,int cmdId,int state){
		this.obj = obj;
		key =  keycode;
		this.cmd = cmdId;
		this.state = state;
	}
	
	/*
	 * 按键监听
	 */
	public  boolean onKey(int keyCode , int action){
		// When obj handles input, the key field is ignored entirely.
		if(obj instanceof IInput){
			return ( (IInput) obj ).onKey(keyCode,action);
		}
		else if(key == keyCode)
			return true;
		
		return false;
	}


	/**
	 * The menus set 1 on the highlighted entry and 0 on the one it leaves.
	 */
	public void setState(int state) {
		this.state = state;
		if(obj instanceof IItem)
			((IItem)obj).setState(state);
	}

	
	public int getState() {
		return state;
	}
}
