/*
 * What the game hands to CommonMain.setCommonListener: notifyResult reports each server result
 * here.
 */
package com.valsaren.jme.lib.main;

public interface CommonListener {
	void onCommonResult(int phase, String image_id, int requestFlag, int result_code, Object result_obj);
}
