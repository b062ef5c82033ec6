/*
 * Fixed-size ring buffer of Message objects. put_i writes at in_ and get_i reads at out_, both
 * wrapping modulo the capacity, while message_count_ tells full from empty when the two indices
 * meet.
 */
package com.valsaren.game.base;

public class MessageQueue {

	private int message_count_;
	private int max_messages_;
	private Message[] buffer_;
	private int in_ = 0;
	private int out_ = 0;

	public MessageQueue(int max_messages) {
		max_messages_ = max_messages;
		message_count_ = 0;
		buffer_ = new Message[max_messages_];
	}

	public synchronized boolean full() {
		return full_i();
	}

	public synchronized void put(byte mParam1, byte mParam2, Object body) {
		Message msgNew = new Message(mParam1, mParam2, body);
		put(msgNew);
		msgNew = null;
	}

	/**
	 * Blocks the caller while all slots are taken instead of overwriting the oldest message.
	 */
	public synchronized void put(Message msg) {
		while (full_i()) {
			try {
				wait();
			} catch (InterruptedException e) {
			}
		}
		put_i(msg);
		notifyAll();
	}
	
	/**
	 * Returns null on an empty queue rather than waiting; taking a message wakes a blocked put.
	 */
	public synchronized Message get() {
		Message m;
		if ( empty_i() ) {
			return null;
		} else {
			m = get_i();
			notifyAll();
		}
		return m;
	}
	private boolean empty_i() {
		if ( message_count_ == 0 ) {
			return true;
		} else {
			return false;
		}
	}
	private boolean full_i() {
		if ( message_count_ == max_messages_ ) {
			return true;
		} else {
			return false;
		}
	}
	private void put_i(Message msg) {
		buffer_[in_] = msg;
		// With capacity 10, index 9 wraps to 0.
		in_ = (in_+1)%max_messages_;
		message_count_++;
	}
	private Message get_i() {
		Message msg = buffer_[out_];
		buffer_[out_] = null;
		out_ = (out_+1)%max_messages_;
		message_count_--;
		return msg;
	}
}
