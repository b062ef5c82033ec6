/*
 * Single shared router holding one ten-slot MessageQueue per message area. postMessage files a
 * message under its mParam1, and getMessage takes the oldest one of a given area.
 */
package com.valsaren.game.base;

public class MessagePacker {

	MessageQueue[] msgVector = new MessageQueue[Message.MSG_SIZE];
	private static MessagePacker instance = null;
	public static MessagePacker getInstance(){
		if(instance == null) {
			instance = new MessagePacker();
		}
		return instance;
	}
	private MessagePacker(){
		int i;
		for ( i = 0; i < Message.MSG_SIZE; i++ ) {
			msgVector[i] = new MessageQueue(10);
		}
	}
	
	/**
	 * Returns null when the area holds no message; an area outside 0 to 10 throws.
	 */
	public Message getMessage(byte msgType_) throws Exception {
		if (msgType_ >= 0 && msgType_ < Message.MSG_SIZE) {
				return msgVector[msgType_].get();
		} else {
			throw new Exception("error param 1 in getMessage, too small or too large");
		}
	}
	
	public void postMessage(Message msg){
		if(msg== null)return;
		if(msg.mParam1 >= 0 && msg.mParam1 < Message.MSG_SIZE ) {
			msgVector[msg.mParam1].put(msg);
		}
	}
	
	public void postMessage(byte CBParam1,byte CBParam2,Object body){
			if(CBParam1<0||CBParam1>=Message.MSG_SIZE){
				System.out.println("Msg:invalid cbParam1");
				return;
			}
			msgVector[CBParam1].put(CBParam1, CBParam2, body);
		
	}
}
