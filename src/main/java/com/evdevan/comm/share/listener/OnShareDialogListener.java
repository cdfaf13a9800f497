/*
 * Callback for a share dialog: onShareClick receives the SharePlatform of the pressed share
 * button.
 */
package com.evdevan.comm.share.listener;

import unnamed.SharePlatform;

public interface OnShareDialogListener {
	/**
	 * 监听分享按钮
	 */
	public  void onShareClick(SharePlatform share);

}
