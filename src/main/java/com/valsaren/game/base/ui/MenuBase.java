/*
 * Standalone menu panel, not built on Dialog, with fixed negative key codes for movement and its
 * own command ids, which Menu reuses. menuInit fills any missing background, cursor or title with
 * a default image loaded through ImgManager, links each to the menu and highlights index 0. Fixed
 * keys are checked before the items, and an item's cmd goes through onCommand. Only the movement
 * commands change state; selected, exit and free are accepted without any action here.
 */
package com.valsaren.game.base.ui;

import com.valsaren.game.base.BaseConst;
import com.valsaren.game.base.ImgManager;
import com.valsaren.game.base.Rect;
import com.valsaren.game.base.interfacer.IInput;
import com.valsaren.game.base.interfacer.IUpdate;
import com.valsaren.game.base.lVector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * 菜单窗口
 */
public class MenuBase extends DisplayObject implements IInput,IUpdate {

	/**
	 * Command ids shared with Menu, numbered 0 to 6.
	 */
	public static final int MENU_CMD_SELECTED =0;
	public static final int MENU_CMD_EXIT     =1;
	public static final int MENU_CMD_NEXT     =2;
	public static final int MENU_CMD_PREV     =3;
	public static final int MENU_CMD_NEXTS    =4;
	public static final int MENU_CMD_PREVS    =5;
	public static final int MENU_CMD_FREE     =6;
	
	public int stepNum = 3;
	protected lVector itemList;

	protected DisplayObject cursor;	
	protected DisplayObject title;	
	protected DisplayObject backGround;	

	
	public int index;		/*菜单光棒位置*/

	public MenuBase(){
		menuInit( new Rect(0,0,400,310) ,null , null ,  null);
	}

	public MenuBase(Rect pPos, DisplayObject pBg,DisplayObject pTitle,DisplayObject pCursor){
		// The parameter order differs between this constructor and menuInit; cursor and title are
		// passed into the matching menuInit slots.
		menuInit( pPos , pBg, pCursor , pTitle);
	}

	public void menuInit(Rect pPos ,DisplayObject pBg , DisplayObject pCursor,DisplayObject pTitle){
		
		//窗口初始化
		index=0;
		itemList = new lVector();
		setPosition( pPos );
		
		//背景
		if(pBg!=null){
			this.backGround = pBg;
		}else{
		
			// The default background is sized to the menu's own rectangle, which setPosition has
			// just set.
			Image img = ImgManager.getImageByName("/ui/start_menu/com_headBg.png" , false);
			backGround = new BackGround( x,  y,  width, height, img );
		}
		backGround.setRef( this );
		
		//光棒
		if(pCursor!=null){
			this.cursor = pCursor;
			cursor.setRef( this );
		}else{
		
			Image img = ImgManager.getImageByName("/ui/start_menu/icon_dunpai_big.png", false);
			cursor = new ImageObject( img );
			cursor.setRef( this );
		}
		
		//标题
		if(pTitle!=null){
			this.title = pTitle;
		}else{
			Image img = ImgManager.getImageByName("/ui/start_menu/item_title.png", false);
			title = new ImageObject(img) ;
		}
		// Runs after any default title is created, so getWidth reflects the image; width 400 and
		// title width 100 give x 150.
		title.setPosition( ( ( width - title.getWidth() )  / 2), 0 );
		title.setRef( this );
		
		//默认选择项
		setItemSelected(index);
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
		Item tObj = (Item) itemList.elementAt(index);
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
		if(index >= itemList.size()){
			index = 0;
		}
		Item tObj = (Item)itemList.elementAt(index);
		if(tObj != null){
			tObj.setState(1);
			if(cursor != null){
				cursor.setPosition( tObj.obj.x , tObj.obj.y );
			}
		}
	}


	/*
	 * 析构
	 */
	public void release() {

		// paint, update and onKey all read itemList, so the menu must not be used after release.
		itemList.removeAllElements();
		itemList=null;
		
		cursor  = null;
		title = null;
		backGround = null;
	}	
	
	/*
	 * 父类继承
	 */
	public void paint(Graphics g, int offX, int offY) {
		// No null checks here, unlike Dialog, because menuInit always supplies a background and a
		// title.
		backGround.paint(g);
		title.paint(g);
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
		if(backGround instanceof IUpdate){
			((IUpdate)backGround).update();
		}
		if(title instanceof IUpdate){
			((IUpdate)title).update();
		}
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
		
		boolean bResult = false;
		
		// Fixed codes take precedence over any item using the same key, since items are consulted
		// only when none of them matched.
		switch (keyCode) {
		case BaseConst.KEY_CODE_CLEAR:
			onCommand( MENU_CMD_EXIT );	
			return true;
		case BaseConst.KEY_CODE_SELECT:
			onCommand( MENU_CMD_SELECTED );	
			return true;
		case BaseConst.KEY_CODE_RIGHT:
			onCommand( MENU_CMD_NEXT);	
			return true;
		case BaseConst.KEY_CODE_LEFT:
			onCommand( MENU_CMD_PREV);	
			return true;
		case BaseConst.KEY_CODE_DOWN:
			onCommand( MENU_CMD_NEXTS);	
			return true;
		case BaseConst.KEY_CODE_UP:
			onCommand( MENU_CMD_PREVS);	
			return true;
		default:
			break;
		}
		
		// A matching item is selected first and its cmd then goes to onCommand, so a movement cmd
		// moves the highlight away from the item just selected.
		for(int i=0;i<itemList.size();i++){
			Item tObj = ( Item ) itemList.elementAt( i );
			if( tObj.onKey(keyCode, action) ){
				setItemSelected(i);
				onCommand( tObj.cmd );	
				bResult = true;
				break;
			}
		}

		return bResult;
	}

	
	/**
	 * 菜单响应命令
	 * @param cmd
	 */
	public void onCommand(int cmd){

		// Nothing is reported outward from here; only the four movement commands change index.
		switch (cmd) {
		case MENU_CMD_SELECTED:
			break;
		case MENU_CMD_EXIT:
			break;			
		case MENU_CMD_NEXT:
			this.nextItem( 1 );
			break;
		case MENU_CMD_PREV:
			this.prevItem( 1 );
			break;
		case MENU_CMD_NEXTS:
			this.nextItem( stepNum );
			break;
		case MENU_CMD_PREVS:
			this.prevItem( stepNum);
			break;
		case MENU_CMD_FREE:
			break;
		default:
			// Ids outside 0 to 6 only print a message.
			System.out.println(this+"::MenuBase:接收到命令:"+cmd +"无效!");
			break;
		}
	}
	
}
