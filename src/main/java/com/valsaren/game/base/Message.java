/*
 * Carries one event between game modules: mParam1 names the receiving area (the MSG_ values 0 to
 * 10), mParam2 a subtype within it, and body optional data. MessagePacker keeps one queue per
 * area, sized by MSG_SIZE, and routes each Message by mParam1.
 */
package com.valsaren.game.base;

public class Message {

	public byte mParam1;
	public byte mParam2;
	public Object body;
	public static final byte MSG_PLAYERHOME = 0;
	public static final byte MSG_ARENA = 1;
	public static final byte MSG_GEM = 2;					//宝石背包
	public static final byte MSG_SPRITEHOUSE = 3;			//精灵背包
	public static final byte MSG_TECHNOLOGY = 4;
	public static final byte MSG_SHOP = 5;					//商店
	public static final byte MSG_EMBATTLE = 6;				//布阵
	public static final byte MSG_MINE = 7;					//我的界面
	public static final byte MSG_GAMEMAP = 8;				//关卡
	public static final byte MSG_TASK = 9;
	public static final byte MSG_NET = 10;					//网络
	/**
	 * This is the count of areas rather than an area, and every area value must stay below it or
	 * MessagePacker drops or rejects the message.
	 */
	public static final byte MSG_SIZE = 11;
	/**
	 * //宝石消息子类型
	 */
	public static final byte MSG_GEM_LOADED = 0x01;//加载完宝石		     *bodyData = NULL*
	/**
	 * Subtype codes share one numbering. Gem, hero and sprite use 0x01 to 0x0D, and the later
	 * groups start at 0x10, 0x20, 0x31, 0x41 and 0x51, so no two subtypes share a code.
	 */
	public static final byte MSG_GEM_COMBINE = 0x02;//合成完宝石		bodyData = UIGem_ComposeProp
	public static final byte MSG_GEM_EMBED = 0x03;//镶嵌完宝石  		bodyData = UIGem_ComposeProp
	public static final byte MSG_GEM_UPDATE = 0x04;//更新宝石列表
	//英雄消息子类型
	public static final byte MSG_CARD_LOADED = 0x05;//加载完所有英雄		*bodyData = NULL*
	public static final byte MSG_CARD_UPDATE = 0x06;//更新单个英雄			bodyData = WarriorProp表中的ID
	public static final byte MSG_CARD_NEW = 0x07;//获得新英雄				*bodyData = NULL*
	//精灵消息子类型
	
	public static final byte MSG_SPRITE_LOAD = 0x08;//加载完精灵     		*bodyData = NULL*
	public static final byte MSG_SPRITE_UPGRADE = 0x09;//精灵升级,bodyData = NULL*
	public static final byte MSG_SPRITE_DEGRADE = 0x0A;//精灵降级,*bodyData = NULL*
	public static final byte MSG_SPRITE_COMBINE = 0x0B;//合成精灵,*bodyData = NULL*
	public static final byte MSG_SPRITE_UPDATE = 0x0C;//更新单个精灵,bodyData = 修改专长tid
	public static final byte MSG_SPRITE_NEW = 0x0D;//获得新精灵,*bodyData = NULL*
	//网络消息子类型
	public static final byte MSG_NET_EOFERROR = 0x10;//服务器数据结束
	public static final byte MSG_NET_IOERROR = 0x11;//服务器链接异常 
	//任务消息子类型
	public static final byte MSG_TASK_LOADED = 0x20;
	public static final byte MSG_TASK_UPDATE = 0x21;
	public static final byte MSG_TASK_ACCEPT = 0x22;
	public static final byte MSG_TASK_DELETE = 0x23;
	public static final byte MSG_TASK_NEW = 0x24;
	public static final byte MSG_TASK_PRIZE = 0x25;
	//竞技场消息子类型
	public static final byte MSG_ARENA_LOADED = 0x31;
	public static final byte MSG_ARENA_UPDATE = 0x32;
	public static final byte MSG_ARENA_ATTACK = 0x33;
	public static final byte MSG_ARENA_LOGIN = 0x34;
	public static final byte MSG_ARENA_PRIZE = 0x35;
	//关卡系统
	public static final byte MSG_GAMEMAP_UPDATE_MAP = 0x41;
	public static final byte MSG_GAMEMAP_UPDATE_ARMY = 0x42;
	//道具商店
	public static final byte MSG_MY_SHOP_PROP_LOADED = 0x51;
	public static final byte MSG_MY_SHOP_PROP_UPDATE = 0x52;
	public static final byte MSG_MY_SHOP_PROP_DELETE = 0x53;
	/**
	 * No range check here; MessagePacker discards or reports area values outside 0 to MSG_SIZE -
	 * 1.
	 */
	public Message(byte msgType_, byte msgSubType_, Object msgBody_) {
		mParam1 = msgType_;
		mParam2 = msgSubType_;
		body = msgBody_;
	}
	/**
	 * body is left out of the text, so a log shows only the two codes.
	 */
	public String toString() {
		return "param1 = "+mParam1+", param2 = "+mParam2;
	}
	
	
}
