/*
 * Shares a web page link to Weibo through its SDK. share registers the app and passes the
 * activity's intent, with the caller's handler, to handleWeiboResponse. It then wraps the object
 * from getWebpageObj in a multi-message and sends it with an AuthInfo built from Constants and any
 * token saved by AccessTokenKeeper. Success shows a toast, an exception is logged, and a cancel
 * does nothing.
 */
package com.alvatix.tangsw.activity.share;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.utils.Utility;

/**
 * 微博分享
 */
public class HYWeiboShareFunc {
	private static IWeiboShareAPI  mWeiboShareAPI = null;
	
	
	public static void share(final Activity activity,ShareBean shareBean,IWeiboHandler.Response response){
		 mWeiboShareAPI = WeiboShareSDK.createWeiboAPI(activity, Constants.APP_KEY);
	        mWeiboShareAPI.registerApp();
	        if (activity.getIntent() != null) {
	        	mWeiboShareAPI.handleWeiboResponse(activity.getIntent(), response);
	        }

		// 1. 初始化微博的分享消息
		WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
		weiboMessage.mediaObject = getWebpageObj(activity,shareBean);

		// 2. 初始化从第三方到微博的消息请求
		SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
		// 用transaction唯一标识一个请求
		request.transaction = String.valueOf(System.currentTimeMillis());
		request.multiMessage = weiboMessage;

		AuthInfo authInfo = new AuthInfo(activity, Constants.APP_KEY, Constants.REDIRECT_URL, Constants.SCOPE);
		Oauth2AccessToken accessToken = AccessTokenKeeper.readAccessToken(activity.getApplicationContext());
		// Stays empty when no token has been saved; authInfo is still passed along with it.
		String token = "";
		if (accessToken != null) {
			token = accessToken.getToken();
		}
		mWeiboShareAPI.sendRequest(activity, request, authInfo, token, new WeiboAuthListener() {

			@Override
			public void onWeiboException( WeiboException arg0 ) {
				arg0.printStackTrace();
				Log.d("error", arg0.getMessage());
			}

			@Override
			public void onComplete( Bundle bundle ) {
				Toast.makeText(activity.getApplicationContext(), "分享成功！", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onCancel() {
			}
		});

	}
	
	/**
	 * 创建多媒体（网页）消息对象。
	 * 
	 * @return 多媒体（网页）消息对象。
	 */
	private static WebpageObject getWebpageObj(Activity activity,ShareBean shareBean) {
		WebpageObject mediaObject = new WebpageObject();
		// A fresh GUID is generated for every call, so each shared object has its own identity.
		mediaObject.identify = Utility.generateGUID();
		mediaObject.title = shareBean.getTitle();
		mediaObject.description = shareBean.getDesc();

		// 设置 Bitmap 类型的缩略图到网页对象里
		Bitmap bmp=null;
		// The caller's bitmap wins; otherwise the resource icon is decoded as the thumbnail.
		if(shareBean.getShareLogo()==null){
			bmp = BitmapFactory.decodeResource(activity.getResources(), shareBean.getShare_icon());
		}else{
			bmp =shareBean.getShareLogo();
		}
		mediaObject.setThumbImage(bmp);
		mediaObject.actionUrl = shareBean.getShareUrl();
		// The default text is the title, or a fixed placeholder text when the title is null.
		mediaObject.defaultText = mediaObject.title;
		if(mediaObject.defaultText==null){
			mediaObject.defaultText="示例网";
		}
		return mediaObject;
	}
}
