/*
 * Sends content to WeChat through its SDK: shareWX sends a web page card with a title and
 * description, and shareImageWX sends a picture. Both create the static api client on each call
 * and stop with a toast when WeChat is not installed. Each takes the ShareBean's bitmap, or else
 * decodes its resource icon, and scales an 80x80 thumbnail. Each then maps ShareType to a chat,
 * timeline or favorites scene before calling sendReq.
 */
package com.alvatix.tangsw.activity.share;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class HYWXShareFunc {
	private static IWXAPI api=null;
	private static final int THUMB_SIZE = 80; 
	
	private static String buildTransaction(final String type) {
		// The id is the type followed by the current milliseconds, so calls of one type differ by
		// their send time; a null type gives the bare number.
		return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
	} 
	
	public static void shareWX(Activity activity,ShareType shareType,ShareBean shareBean){
		api = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", true);  
		if(!api.isWXAppInstalled()){
			Toast.makeText(activity, "您尚未安装微信，请安装之后再分享！", Toast.LENGTH_SHORT).show();
			return;
		}

		WXWebpageObject webpage = new WXWebpageObject();  
		webpage.webpageUrl = shareBean.getShareUrl();  
		WXMediaMessage msg = new WXMediaMessage(webpage);  
		msg.title = shareBean.getTitle();  
		msg.description = shareBean.getDesc();
		
		Bitmap thumb=null;
			// A bitmap supplied by the caller takes priority; otherwise the resource id is
			// decoded.
			if(shareBean.getShareLogo()==null){
				thumb = BitmapFactory.decodeResource(activity.getResources(), shareBean.getShare_icon());  
			}else{
				thumb =shareBean.getShareLogo();
			}
		// The thumbnail is always forced to 80x80 whatever the source's aspect ratio, then turned
		// into bytes by Util.bmpToByteArray.
		Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true);  
		if (thumbBmp != null && !thumbBmp.isRecycled()) {
			System.out.println(">>>thumb2>>>>" + thumbBmp);
			msg.thumbData = Util.bmpToByteArray(thumbBmp, true);
		}
		
		SendMessageToWX.Req req = new SendMessageToWX.Req();  
		req.transaction = buildTransaction("webpage");
		req.message = msg;  
		
		// Each of the three ShareType values maps to one WeChat scene.
		switch (shareType) {
		case shareTimeLine:
			req.scene = SendMessageToWX.Req.WXSceneTimeline;
			break;
		case shareWechat:
			req.scene = SendMessageToWX.Req.WXSceneSession;
			break;
		case shareFavorite:
			req.scene = SendMessageToWX.Req.WXSceneFavorite;
			break;
		}  
		api.sendReq(req);  
		
	}
	
	public static void shareImageWX(Activity activity,ShareType shareType,ShareBean shareBean){
		api = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", true);  
		if(!api.isWXAppInstalled()){
			Toast.makeText(activity, "您尚未安装微信，请安装之后再分享！", Toast.LENGTH_SHORT).show();
			return;
		}

		Bitmap im=null;
		if(shareBean.getShareLogo()==null){
			 im = BitmapFactory.decodeResource(activity.getResources(), shareBean.getShare_icon());  
		}else{
			im =shareBean.getShareLogo();
		}

		// The full-size bitmap travels as the image object, and a scaled copy is sent separately
		// as the thumbnail.
		WXImageObject imgObj =new WXImageObject(im);
		WXMediaMessage msg = new WXMediaMessage();  
		msg.mediaObject =imgObj;
		
		Bitmap thumb = Bitmap.createScaledBitmap(im, THUMB_SIZE, THUMB_SIZE, true);   
		if (thumb != null && !thumb.isRecycled()) {
			msg.thumbData =Util.bmpToByteArray(thumb, true);
		}
		
		SendMessageToWX.Req req = new SendMessageToWX.Req();  
		req.transaction = buildTransaction("imgshareappdata");
		req.message = msg;  
		
		switch (shareType) {
		case shareTimeLine:
			req.scene = SendMessageToWX.Req.WXSceneTimeline;
			break;
		case shareWechat:
			req.scene = SendMessageToWX.Req.WXSceneSession;
			break;
		case shareFavorite:
			req.scene = SendMessageToWX.Req.WXSceneFavorite;
			break;
		}  

		api.sendReq(req);  
		
	}
}
