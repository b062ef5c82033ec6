/*
 * Groups a background, a centred title and a list of child objects into one panel that paints,
 * updates and takes keys as a unit. Each part is linked back to the dialog through setRef, so
 * parts draw relative to the dialog's position rather than to the offsets passed into paint. Keys
 * KEY_CANCEL and KEY_SELECT become commands 1 and 0, sent only to a listener that implements
 * IDialog.
 */
package com.valsaren.game.base.ui;

import com.valsaren.game.base.Rect;
import com.valsaren.game.base.interfacer.IDialog;
import com.valsaren.game.base.interfacer.IInput;
import com.valsaren.game.base.interfacer.IUpdate;
import com.valsaren.game.base.lVector;

import javax.microedition.lcdui.Graphics;

/**
 * 对话框
 * 依赖IDialog
 */
public class Dialog extends DisplayObject implements IInput,IUpdate  {

	/**
	 * Receives the commands; it is acted on only when it implements IDialog.
	 */
	protected Object callBack;
	protected DisplayObject backGround;
	protected DisplayObject title;
	protected lVector objList;

	
	public Dialog( ){
		initialize( null , new Rect(0,0,400,310) , null , null );
	}
	
	public Dialog(Object callBack){
		initialize( callBack , new Rect(0,0,400,310) , null , null );
	}
	
	public Dialog(Object callBack,Rect pPos ,DisplayObject pBg , DisplayObject pTitle){
		initialize( callBack,pPos,pBg,pTitle );
	}
	

	public void initialize(Object callBack,Rect pPos ,DisplayObject pBg , DisplayObject pTitle){
		this.callBack = callBack;
		objList = new lVector();
		
		// Must come before the title is centred, because centring reads width; width 400 and title
		// width 100 give title x (400-100)>>1 = 150.
		setPosition(pPos);
		
		if(pBg!=null){
			this.backGround = pBg;
			backGround.setRef(this);
		}
		if(pTitle!=null){
			this.title = pTitle;
			title.setPosition((width-title.getWidth())>>1, 0);
			title.setRef(this);
		}
	}

	public void addObj(DisplayObject obj){
		objList.addElement(obj);
		obj.setRef(this);	
	}
	
	public void removeObj(DisplayObject obj){
		objList.removeElement(obj);
	}
	

	
	public void paint(Graphics g, int offX, int offY) {
		if(backGround!=null)
			backGround.paint(g);
		if(title!=null)
			title.paint(g);
		// Children paint after the background and title, in insertion order, so later ones draw on
		// top.
		for(int i=0;i<objList.size();i++){
			DisplayObject tObj = (DisplayObject)objList.elementAt(i);
			if( ( tObj != null )  ){
				tObj.paint(g);
			}
		}
	}
	
	public void update(){
		if(!isActive()){
			return;
		}
		if(backGround instanceof IUpdate){
			((IUpdate)backGround).update();
		}
		if(title instanceof IUpdate){
			((IUpdate)title).update();
		}
		for(int i=0;i<objList.size();i++){
			DisplayObject tObj = (DisplayObject)objList.elementAt(i);
			if( ( tObj != null ) && ( tObj instanceof IUpdate ) &&  ( ( ( IUpdate ) tObj ).isActive() )  ){
				( ( IUpdate ) tObj ).update();
			}
		}
	}
	
	public boolean onKey(int keyCode , int action){
		if(!isActive())
			return false;
		
		switch (keyCode) {
		case KEY_CANCEL:
			callBack(1);	
			return true;
		case KEY_SELECT:
			callBack(0);	
			return true;
		default:
			break;
		}
		// Unmatched keys also return true while active, so an active dialog claims every key.
		return true;
	}
	
	protected void callBack( int cmd ){
		if( ( callBack instanceof IDialog ) && 
				( callBack != null ) ){
			( ( IDialog ) callBack ).onDialog( cmd, this );		
		}
	}

	public void release(){
		callBack = null;
		backGround = null;
		title = null;
		objList.removeAllElements();
		objList = null;
	}

	
}
