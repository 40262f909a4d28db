/*
 * Chooses the WeChat destination in HYWXShareFunc: a chat, the timeline or favorites.
 */
package com.alvatix.tangsw.activity.share;

public enum ShareType {
	shareWechat,
	shareTimeLine,
	shareFavorite
}
