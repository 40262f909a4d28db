/*
 * Holds shared share settings: parameter names for share cards, plus the Weibo key, redirect URL
 * and scope that HYWeiboShareFunc passes to AuthInfo, and a QQ app id.
 */
package com.alvatix.tangsw.activity.share;

/**
 * 用于区分不同APP的参数。
 */
public class Constants {
    public static final String PARAM_SHARETYPE = "req_type"; // 分享类型
    public static final String PARAM_TITLE = "title"; // 分享卡片标题
    public static final String PARAM_SUMMARY = "summary"; // 分享卡片文字摘要
    public static final String PARAM_TARGET_URL = "targetUrl"; // 跳转URL
    public static final String PARAM_IMAGE_URL = "imageUrl"; // 分享卡片图片URL

    public static final String REDIRECT_URL = "http://www.sina.com";
    /**
     * A comma-separated list of Weibo permission scopes, all requested at once whenever sending
     * needs authorization.
     */
    public static final String SCOPE = "email,direct_messages_read,direct_messages_write,"
						+ "friendships_groups_read,friendships_groups_write,statuses_to_me_read,"
						+ "follow_app_official_microblog,invitation_write";
	public static final String APP_KEY = "YOUR_WEIBO_APP_KEY";
	
	public static final String APP_ID = "YOUR_QQ_APP_ID";
}
