/*
 * Extends the dialog with a list of selectable items, a cursor and a highlighted index that wraps
 * at both ends. A key first goes to the items in order; the first item that claims it becomes
 * selected and its command goes to the listener. Otherwise the configurable movement keys, plus
 * KEY_CANCEL and KEY_SELECT, become MenuBase command ids, which reach an IMenu listener before
 * the highlight moves.
 */
package com.valsaren.game.base.ui;

import com.valsaren.game.base.Rect;
import com.valsaren.game.base.interfacer.IMenu;
import com.valsaren.game.base.interfacer.IUpdate;
import com.valsaren.game.base.lVector;

import javax.microedition.lcdui.Graphics;

/**
 * 菜单窗口
 * 依赖IMenu
 */
public class Menu extends Dialog {

	/**
	 * Number of entries skipped by the fast-move keys keyPrevs and keyNexts.
	 */
	public int stepNum = 3;
	protected lVector itemList;

	protected DisplayObject cursor;	

	
	//键值
	protected int keyPrev = KEY_LEFT;
	protected int keyPrevs = KEY_UP;
	protected int keyNext = KEY_RIGHT;
	protected int keyNexts = KEY_DOWN;
	
	public int index;		/*菜单光棒位置*/

	
	public Menu(Object callBack ){
		initialize( callBack,new Rect(0,0,400,310),null, null,null);
	}
	public Menu(Object callBack,Rect pPos,DisplayObject pBg,DisplayObject pTitle,DisplayObject pCursor){
		initialize(callBack, pPos,pBg, pTitle, pCursor);
	}

	public void initialize(Object callBack,Rect pPos ,DisplayObject pBg , DisplayObject pTitle,DisplayObject pCursor){
		super.initialize(callBack, pPos, pBg, pTitle);
		
		index=0;		
		
		// Field initialisers run before the constructor body, so the list is null on the first
		// call; the check keeps the existing list if initialize runs again.
		if(itemList==null)
			itemList = new lVector();
		if(pCursor!=null){
			this.cursor = pCursor;
			cursor.setRef( this );
		}
	}
	
	public void addItem(Item pItem){
		pItem.obj.setRef( this );
		itemList.addElement(pItem);;
	}

	public void removeItem(Item mItem){
		itemList.removeElement(mItem);
	}
	/**
	 * 功能：设置CMenu光棒下移
	 * 
	 *
	 */
	public void nextItem(int step) {
		// Clears the old highlight before moving; setItemSelected then wraps the new index.
		Item tObj = (Item) itemList.elementAt(index);
		if(tObj != null)
			tObj.setState(0);
		index = index + step;
		setItemSelected(index);
	}

	/**
	 * 功能：设置CMenu光棒上移
	 * 
	 *
	 */
	public void prevItem(int step) {
		Item tObj = (Item) itemList.elementAt(index);
		if(tObj != null)
			tObj.setState(0);
		index = index - step;
		setItemSelected(index);
	}

	/**
	 * 设置菜单项的选中状态
	 * 1、传入标志菜单项的位置
	 *	2、传回窗口位置的引用
	 */
	public void setItemSelected(int pIndex){
		this.index=pIndex;
		if(index < 0){
			index = itemList.size()-1;	
		}
		// Wrapping is not modular: with 5 items, index 3 plus step 3 gives 6 and lands on 0, while
		// index 1 minus 3 gives -2 and lands on 4.
		if(index >= itemList.size()){
			index = 0;
		}
		Item tObj = (Item)itemList.elementAt(index);
		if(tObj != null){
			tObj.setState(1);
			if(cursor != null){
				// The cursor takes the item's own x and y; both have this menu as parent, so they
				// paint at the same spot.
				cursor.setPosition( tObj.obj.x , tObj.obj.y );
			}
		}
	}

	
	/**
	 * 设置步进的长度
	 * @param stepNum The stepNum to set.
	 */
	public void setStepNum(int stepNum) {
		this.stepNum = stepNum;
	}

	/**
	 * 设置移动按键
	 */
	public void setKey(int keyPrev,int keyNext,int keyPrevs,int keyNexts){
		this.keyPrev = keyPrev;
		this.keyPrevs = keyPrevs;
		this.keyNext = keyNext;
		this.keyNexts = keyNexts;
	}
	
	/*
	 * 析构
	 */
	public void release() {
		super.release();
		itemList.removeAllElements();
		itemList=null;
		cursor  = null;
	}	
	
	/*
	 * 父类继承
	 */
	public void paint(Graphics g, int offX, int offY) {
		// Dialog content paints first, then the items, then the cursor on top.
		super.paint(g, offX, offY);
		
		for(int i=0;i<itemList.size();i++){
			Item tObj = ( Item ) itemList.elementAt( i );
			if( ( tObj != null ) && tObj.obj!=null){
				tObj.obj.paint(g);
			}
		}	
		if(cursor!=null)
			cursor.paint(g);

	}
	
	public void update() {
		if(!isActive()){
			return;
		}
		super.update();
		for(int i=0;i<itemList.size();i++){
			Item tObj = ( Item ) itemList.elementAt( i );
			if( ( tObj != null ) && ( tObj.obj!=null)
					&& (tObj.obj instanceof IUpdate ) ){
				( ( IUpdate ) tObj.obj ).update();
			}
		}
		if(cursor instanceof IUpdate){
			((IUpdate)cursor).update();
		}		
	}	
	
	public boolean onKey(int keyCode , int action){
		if(!isActive())
			return false;		
		boolean bResult = true;
		//
		for(int i=0;i<itemList.size();i++){
			Item tObj = ( Item ) itemList.elementAt( i );
			// Only the first item that accepts the key acts; the listener gets that item's cmd,
			// its index and the item itself.
			if( tObj.onKey(keyCode, action) ){
				setItemSelected(i);
				( ( IMenu ) callBack).onMenu( tObj.cmd, i , tObj );
				bResult = true;
				return bResult;
			}
		}
		//缺省按键
		if(keyCode== keyPrev)
			onCommand( MenuBase.MENU_CMD_PREV);	
		else if(keyCode== keyPrevs)
			onCommand( MenuBase.MENU_CMD_PREVS);	
		else if(keyCode== keyNext)
			onCommand( MenuBase.MENU_CMD_NEXT);
		else if(keyCode== keyNexts)
			onCommand( MenuBase.MENU_CMD_NEXTS);
		else if(keyCode== KEY_CANCEL)
			onCommand( MenuBase.MENU_CMD_EXIT);
		else if(keyCode== KEY_SELECT)
			onCommand( MenuBase.MENU_CMD_SELECTED );
		else
			bResult = false;

		return bResult;
	}
	

	
	/**
	 * 菜单响应命令
	 * @param cmd
	 */
	protected void onCommand(int cmd){
		// The listener is told first, so the index it sees is the one from before nextItem or
		// prevItem runs.
		callBack(cmd);

		switch (cmd) {
		case MenuBase.MENU_CMD_NEXT:
			this.nextItem( 1 );
			break;
		case MenuBase.MENU_CMD_PREV:
			this.prevItem( 1 );
			break;
		case MenuBase.MENU_CMD_NEXTS:
			this.nextItem( stepNum );
			break;
		case MenuBase.MENU_CMD_PREVS:
			this.prevItem( stepNum );
			break;
		default:
			System.out.println(this+"::Menu:接收到命令:"+cmd +"!");
			break;
		}
	}
	
	
	/**
	 * Overrides the dialog's version, so every command from a menu goes to IMenu.onMenu with the
	 * current index instead of to IDialog.
	 */
	protected void callBack( int cmd ){
		if( ( callBack instanceof IMenu ) && 
				( callBack != null ) ){
			( ( IMenu ) callBack ).onMenu( cmd, index, this );		
		}
	}	
	
	
}
