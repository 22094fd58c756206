/*
 * Static entry points for sharing to WeChat, QQ and Weibo. Most methods only build a task Runnable
 * from their arguments and hand it to BaseApplication's thread pool. They return before the share
 * happens, so any result or failure is reported by the task, not the caller. The QQ methods call
 * the Tencent SDK on the caller's thread after checking that QQ is installed, and shareImageUrl2WX
 * downloads through OkHttp into ShareImageCallback. The remaining helpers build share URLs, titles
 * and descriptions by string concatenation.
 */
package com.ixveno.light.share;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.sina.weibo.sdk.share.WbShareHandler;
import com.tencent.connect.share.QQShare;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.ixveno.light.R;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.config.UrlConfig;
import com.ixveno.lightlibrary.util.StringUtils;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * 分享信息的帮助类
 */
public class ShareHelper {

	public static final String TITLE = "Timing学习";

	public static final String SHARE_TYPE_WX = "weixin";
	public static final String SHARE_TYPE_TIMING_CIRCLE = "learningCircle";
	public static final String SHARE_TYPE_WX_TIMELINE = "circle";
	public static final String SHARE_TYPE_WEIBO = "weibo";
	public static final String SHARE_TYPE = "SHARE_TYPE";

    /**
     * Package-private so the task classes in this package can call it. PNG is lossless, so the
     * quality value 100 has no effect. Any exception, including the NullPointerException when
     * decodeResource yields null for a resource that isn't a bitmap, returns null.
     */
    static byte[] resourceToBytes(Context context, int resId) {
        try {
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return out.toByteArray();
        } catch (Exception e) {
        }
        return null;
    }
	
	/**
	 * 分享群到微信小程序
	 */
	public static void shareTeam2Weixin(final BaseApplication application, String title, IWXAPI mWXApi,
	                                    String lightNum, String groupWebUrl, final int groupId, String groupImageUrl, final String from) {
		
	    // The task holds the application for its own reporting. This method returns immediately
	    // with no outcome for the caller.
	    final WxGroupShareTask shareTask = new WxGroupShareTask(mWXApi, groupWebUrl, lightNum, groupId, title, groupImageUrl, application);
	    BaseApplication.getThreadPool().execute(shareTask);
	    
	}
	
	/**
	 * 分享契约组到微信小程序
	 */
	public static void shareContractGroup2MiniProgram(BaseApplication application,
			String title, IWXAPI mWXApi, String lightNum, int groupId, String groupImageUrl, final String from) {
		String url = "http://activity.example/MonkeyLightShare/TestReleased/contractGroup.html?userID=%d&groupID=%d";
    	// The two %d slots take the uid and then groupId, so uid 42 and group 7 give
    	// "...userID=42&groupID=7". %d accepts only integral values. The punch and ordinary group
    	// methods below follow the same pattern with a different page.
    	url = String.format(url, BaseApplication.app.getUid(), groupId);
    	
		shareTeam2Weixin(application, title, mWXApi, lightNum, url, groupId, groupImageUrl, from);
		
		
	}
	
	/**
	 * 分享打卡组到微信小程序
	 * 
	 * 签到组
	 */
	public static void sharePunchGroup2MiniProgram(BaseApplication application,
			String title, IWXAPI mWXApi, String lightNum, int groupId, String groupImageUrl, final String from) {
		String url = "http://activity.example/MonkeyLightShare/TestReleased/punchGroup.html?userID=%d&groupID=%d";
    	url = String.format(url, BaseApplication.app.getUid(), groupId);
    	
		shareTeam2Weixin(application, title, mWXApi, lightNum, url, groupId, groupImageUrl, from);
		
		
	}
	
	
	/**
	 * 普通群
	 * */
	public static void shareCommonTeam2MiniProgram(BaseApplication application,
			String title, IWXAPI mWXApi, String lightNum, int groupId, String groupImageUrl, final String from) {
		
		String url = "http://activity.example/MonkeyLightShare/TestReleased/ordinaryGroup.html?userID=%d&groupID=%d";
    	url = String.format(url, BaseApplication.app.getUid(), groupId);
    	
		shareTeam2Weixin(application, title, mWXApi, lightNum, url, groupId, groupImageUrl, from);
		
	}
	
	/**
	 * 内容分享到小程序
	 * */
	public static void shareDetail2MiniProgram(BaseApplication application, 
			String title, String lightNum, String typeID, int type, 
			IWXAPI mWXApi) {
		
		// type and typeID are passed through unchanged, so their meaning is decided inside
		// WxShareDetailTask.
		WxShareDetailTask shareTask = new WxShareDetailTask(mWXApi, title, type, typeID, lightNum, application);
	    BaseApplication.getThreadPool().execute(shareTask);
	}


	
	/**
	 * 分享动态到小程序 
	 * @param title
	 * @param imageUrl 资源分享的图片
	 * @param feedID 动态ID
	 * @param type
	 * @param mWXApi
	 * */
	public static void shareDiary2MiniProgram(BaseApplication application, 
			String title, String imageUrl, String feedID, int type, 
			IWXAPI mWXApi) {
		
		// Passes imageUrl and feedID on, so the task fetches the image on the pool thread.
		WxFeedShareTask shareTask = new WxFeedShareTask(mWXApi, title, feedID, type, imageUrl, application);
	    BaseApplication.getThreadPool().execute(shareTask);

	}
	
	


	/**
	 * 分享评论到小程序
	 * */
	public static void shareDiaryComment2MiniProgram(BaseApplication application,
			String title, String imageUrl, long feedID, IWXAPI mWXApi, final String from) {


		// feedID is a long here, unlike the int in shareDiary2Weixin.
		WxRetransmitTask shareTask = new WxRetransmitTask(mWXApi, title, feedID, imageUrl, application);
	    BaseApplication.getThreadPool().execute(shareTask);
	    
		
	}
	
	
	

	
	/**
	 * 分享到微信
	 * @param title
	 * @param feedID 动态ID
	 * @param mWXApi
	 * @param from 来源页面
	 * */
	public static void shareDiary2Weixin(BaseApplication application, 
			String title, IWXAPI mWXApi, int feedID, String from) {
		
		// Only the title and feedID go to the task. No image or URL is supplied here.
		WxHomeShareTask shareTask = new WxHomeShareTask(mWXApi, title, feedID, application);
	    BaseApplication.getThreadPool().execute(shareTask);

	}

	/**
	 * 分享到微信
	 * @param title
	 * @param description
	 * @param webpageUrl
	 * @param mWXApi
	 * @param flag
	 */

	public static void shareWeb2Weixin(final BaseApplication application,
			final Activity activity, final String thumb, final String title,
			final String description, final String webpageUrl, IWXAPI mWXApi, final int flag, String from) {
		
		
		// This constructor takes thumb before activity, while WxWebpageShareTask below takes
		// activity first. The arguments must follow each constructor's own order.
		WeChatWebpageShareTask weChatWebpageShareTask = new WeChatWebpageShareTask(title, description, mWXApi, thumb, 
				activity, webpageUrl, flag, application);
		
		BaseApplication.getThreadPool().execute(weChatWebpageShareTask);
		
	}

	/**
	 * 分享网页到微信
	 * @param title
	 * @param description
	 * @param webpageUrl
	 * @param mWXApi
	 * @param flag
	 */
	public static void shareWeb2WeixinLoading(final BaseApplication application,
			final BaseActivity activity, final String thumb, final String title,
			final String description, final String webpageUrl, IWXAPI mWXApi, final int flag, String from) {
		
		// Unlike shareWeb2Weixin, this one requires a BaseActivity, because that is the type
		// WxWebpageShareTask takes.
		WxWebpageShareTask weChatWebpageLoadingShareTask = new WxWebpageShareTask(title, description, mWXApi, 
				activity, thumb, webpageUrl, flag, application);
		
		BaseApplication.getThreadPool().execute(weChatWebpageLoadingShareTask);
		
	}

	/**
	 * 分享到微信
	 * @param activity
	 * @param thumb
	 * @param mWXApi
	 * @param flag
	 */
	public static void shareImage2Weixin(final BaseApplication application,
			final Activity activity, final String thumb, IWXAPI mWXApi, int flag, String from) {
		
		
		// flag is forwarded as is, and the task interprets it.
		WxImageShareTask wxImageShareTask = new WxImageShareTask(mWXApi, thumb, flag, activity, application);
		
		BaseApplication.getThreadPool().execute(wxImageShareTask);
	}

	public static String getInviteFriendUrl(String userId, int uid) {
		return userId + "userID=" + uid;
	}
	
	public static String getInviteFriendDesc(String nickname) {
		return "快来Timing和" + nickname + "一起搞学习";
	}
	
	public static String getInviteFriendTitle() {
		return "寻找共同的学习伙伴";
	}


	/**
	 * 分享到微信
	 * @param title
	 * @param description
	 * @param webpageUrl
	 * @param mWXApi
	 */

	public static void shareClassMP2Weixin(final BaseApplication application,
			final String thumb, final String title,
			final String description, final String webpageUrl, IWXAPI mWXApi, int type,
			boolean isAdd, int friendID) {
		
		// isAdd, type and friendID go to WxClassShareTask, which decides what they change.
		WxClassShareTask wxClassShareTask = new WxClassShareTask(mWXApi, 
				webpageUrl, isAdd, type, friendID, title, description, thumb, application);
		
		
    	
    	BaseApplication.getThreadPool().execute(wxClassShareTask);
    	
	}

	/**
	 * 分享到QQ
	 * @param activity
	 * @param title
	 * @param description
	 * @param webpageUrl
	 * @param listener
	 */

	public static void shareWeb2QQ(final Activity activity, String thumb,
								   final String title, final String description, final String webpageUrl, IUiListener listener) {
		// 这里应该使用到的是腾讯的appId
		Tencent tencent = Tencent.createInstance("YOUR_QQ_APP_ID", activity);
		// Without QQ installed, only a toast is shown and listener receives no callback.
		if (tencent.isQQInstalled(BaseApplication.app)) {
			// An empty thumb falls back to UrlConfig.shareLogoIconUrl, so the share always carries
			// an image URL.
			if (StringUtils.isEmpty(thumb)) {
				thumb = UrlConfig.shareLogoIconUrl;
			}
			
			String summary = null;
			// Over 40 characters is cut to 37 plus "...", exactly 40. A 50-character description
			// becomes 40 characters, one of exactly 40 is kept, and null or empty passes through.
			if (!TextUtils.isEmpty(description) && description.length() > 40) {
				summary = description.substring(0, 37) + "...";
			} else {
				summary = description;
			}
			
			Bundle params = new Bundle();
			params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
			params.putString(QQShare.SHARE_TO_QQ_TITLE, title);
			params.putString(QQShare.SHARE_TO_QQ_SUMMARY, summary);
			params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, webpageUrl);
			params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, thumb);
			params.putString(QQShare.SHARE_TO_QQ_APP_NAME, activity.getString(R.string.app_name));
			params.putInt(QQShare.SHARE_TO_QQ_EXT_INT, 0); // 分享到qq的选项,int类型字段(如果不在范围内则默认为QQ好友)
			// The share runs through the SDK on the caller's thread, and its outcome arrives
			// through listener.
			tencent.shareToQQ(activity, params, listener);
		} else {
			BaseApplication.app.showToast("请确认安装QQ", false);
		}
	}

	/**
	 * 分享到QQ空间
	 * @param activity
	 * @param title 标题
	 * @param description
	 * @param webpageUrl
	 * @param listener
	 */

	public static void shareWeb2QQZone(final Activity activity, String thumb,
			String title, final String description,
			final String webpageUrl, IUiListener listener) {
		// 这里应该使用到的是腾讯的appId
		Tencent tencent = Tencent.createInstance("YOUR_QQ_APP_ID", activity);
		if (tencent.isQQInstalled(BaseApplication.app)) {
			
			// An empty title falls back to the app name. Unlike shareWeb2QQ, the summary isn't
			// shortened and thumb has no fallback.
			String shareTitle = StringUtils.isEmpty(title) ? activity.getString(R.string.app_name) : title;
			Bundle params = new Bundle();
			params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
			params.putString(QQShare.SHARE_TO_QQ_TITLE, shareTitle);
			params.putString(QQShare.SHARE_TO_QQ_SUMMARY, description);
			params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, webpageUrl);
			params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, thumb);
			params.putString(QQShare.SHARE_TO_QQ_APP_NAME, activity.getString(R.string.app_name));
			params.putInt(QQShare.SHARE_TO_QQ_EXT_INT, 1); // 分享到qq空间
			tencent.shareToQQ(activity, params, listener);
		} else {
			BaseApplication.app.showToast("请确认安装QQ", false);
		}
	}


	/**
	 * 分享到微信小程序
	 * @param imageUrl 图片url
	 * @param mWXApi
	 */
	public static void share2MiniProgram(final BaseApplication application,
			final String lightNum, final String path, final String title,
			final String imageUrl, IWXAPI mWXApi, final String from) {
		
		// Forwards path and imageUrl unchanged. The mini-program page and image are resolved in
		// the task.
		WxMiniProgramShareTask wxMiniProgramShareTask = new WxMiniProgramShareTask(mWXApi, title, lightNum, path, imageUrl, application);
		
		BaseApplication.getThreadPool().execute(wxMiniProgramShareTask);
		
	}

	/**
	 * 分享QQ空间
	 * @param activity
	 * @param path
	 * @param listener
	 */

	public static void shareImage2QQZone(final Activity activity, String path,
			IUiListener listener) {
		// 这里应该使用到的是腾讯的appId
		Tencent tencent = Tencent.createInstance("YOUR_QQ_APP_ID", activity);
		// path must be a local file path, since it goes into SHARE_TO_QQ_IMAGE_LOCAL_URL. Ext
		// value 1 marks the QQ zone target, as in shareWeb2QQZone.
		if (tencent.isQQInstalled(BaseApplication.app)) {
			Bundle params = new Bundle();
			params.putString(QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL, path);
			params.putString(QQShare.SHARE_TO_QQ_APP_NAME, activity.getString(R.string.app_name));
			params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_IMAGE);
			params.putInt(QQShare.SHARE_TO_QQ_EXT_INT, 1);
			tencent.shareToQQ(activity, params, listener);
		} else {
			BaseApplication.app.showToast("请确认安装QQ", false);
		}
	}

	/**
	 * 分享QQ好友
	 * @param activity
	 * @param path
	 * @param listener
	 */

	public static void shareImage2QQ(final Activity activity, String path,
			IUiListener listener) {
		// 这里应该使用到的是腾讯的appId
		Tencent tencent = Tencent.createInstance("YOUR_QQ_APP_ID", activity);
		// Same as shareImage2QQZone except for ext value 0, which targets QQ friends.
		if (tencent.isQQInstalled(BaseApplication.app)) {
			Bundle params = new Bundle();
			params.putString(QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL, path);
			params.putString(QQShare.SHARE_TO_QQ_APP_NAME, activity.getString(R.string.app_name));
			params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_IMAGE);
			params.putInt(QQShare.SHARE_TO_QQ_EXT_INT, 0);
			tencent.shareToQQ(activity, params, listener);
		} else {
			BaseApplication.app.showToast("请确认安装QQ", false);
		}
	}

	/**
	 * 分享图片到微博
	 * @param activity
	 * @param shareHandler
	 * @param path
	 */
	public static void shareImage2Weibo(final BaseApplication application,
			final Activity activity, final WbShareHandler shareHandler,
			final String path) {
		
		
		// Takes a local file path, while shareImageUrl2Weibo takes a URL that
		// WeiboImageBytesShareTask downloads.
		WeiboImagePathShareTask weiboWebpageShareTask = new WeiboImagePathShareTask(path, shareHandler, activity, application);
		
		BaseApplication.getThreadPool().execute(weiboWebpageShareTask);
		
	}

	/**
	 * 分享网络图片到微信
	 * @param activity
	 * @param imageUrl 图片url
	 * @param mWXApi
	 * @param flag
	 */

	public static void shareImageUrl2WX(final BaseApplication application,
			final Activity activity, String imageUrl, IWXAPI mWXApi, int flag, final String statisticsTag) {
		// A new client is built for each call. A malformed or null imageUrl makes url() throw on
		// the caller's thread before any request is sent.
		OkHttpClient client = new OkHttpClient();
		Request request = new Request.Builder()
				.get()
				.url(imageUrl)
				.build();

        // enqueue returns at once. ShareImageCallback receives the response or failure on an
        // OkHttp background thread.
        client.newCall(request).enqueue(new ShareImageCallback(application, activity, mWXApi, flag, statisticsTag));
  

	}

	/**
	 * 分享微博(单张图片)
	 * @param activity
	 * @param shareHandler
	 * @param imageUrl
	 */
	public static void shareImageUrl2Weibo(final BaseApplication application,
			final Activity activity, final WbShareHandler shareHandler,
			final String imageUrl) {
		
		WeiboImageBytesShareTask weiboWebpageShareTask = new WeiboImageBytesShareTask(imageUrl, shareHandler, activity, application);
		
		BaseApplication.getThreadPool().execute(weiboWebpageShareTask);
	}

	/**
	 * 分享微博(多张图片和文字)
	 * @param activity
	 * @param shareHandler
	 * @param imageList URI
	 * @param shareTitle2
	 * @param shareTitle
	 * @param shareContent
	 * @param fromPage
	 */
	public static void shareImageWeb2Weibo(BaseApplication application,
			Activity activity, WbShareHandler shareHandler,
			ArrayList<Uri> imageList, String shareTitle2, String shareTitle,
			String shareContent, String fromPage) {
		
		// Same arguments as the list overload of shareWeb2Weibo, but that one runs
		// WeiboMultiImageShareFallbackTask instead.
		WeiboMultiImageShareTask weiboWebpageShareTask = new WeiboMultiImageShareTask(imageList, fromPage, shareTitle, shareContent, activity, shareHandler, application);
		
		BaseApplication.getThreadPool().execute(weiboWebpageShareTask);
	}

	/**
	 * 分享微博(多张图片和文字)
	 * @param activity
	 * @param shareHandler
	 * @param imageList
	 * @param shareTitle2
	 * @param shareTitle
	 * @param shareContent
	 * @param fromPage
	 */
	public static void shareWeb2Weibo(final BaseApplication application,
			final Activity activity, final WbShareHandler shareHandler,
			final ArrayList<Uri> imageList, String shareTitle2, final String shareTitle,
			final String shareContent, String fromPage) {
		
		WeiboMultiImageShareFallbackTask weiboMultiImageShareFallbackTask = new WeiboMultiImageShareFallbackTask(imageList, fromPage, shareTitle, shareContent, activity, shareHandler, application);
		
		BaseApplication.getThreadPool().execute(weiboMultiImageShareFallbackTask);
		
	}

	/**
	 * 分享网页到微博
	 * @param activity
	 * @param shareHandler
	 * @param imageUrl
	 * @param title
	 * @param description
	 * @param webpageUrl
	 */
	public static void shareWeb2Weibo(final BaseApplication application,
			final Activity activity, final WbShareHandler shareHandler,
			final String imageUrl, final String title,
			final String description, final String webpageUrl) {
		
		// WeiboWebpageShareTask takes webpageUrl before title and description. WeiboShareTask in
		// the next overload takes description first and webpageUrl last. All of these are Strings,
		// so a wrong order still compiles.
		WeiboWebpageShareTask weiboWebpageShareTask = new WeiboWebpageShareTask(imageUrl, application, webpageUrl, title, description, activity, shareHandler);
		
		BaseApplication.getThreadPool().execute(weiboWebpageShareTask);
		
	}

	/**
	 * 分享网页到微博
	 * @param activity
	 * @param shareHandler
	 * @param imageUrl
	 * @param title
	 * @param description
	 * @param webpageUrl
	 * @param flag
	 */
	public static void shareWeb2Weibo(final BaseApplication application,
			final Activity activity, final WbShareHandler shareHandler,
			final String imageUrl, final String title,
			final String description, final String webpageUrl, final boolean flag) {
		
		// This overload's task reports failures through ShareFailureToastWithFlag.
		WeiboShareTask weiboShareTask = new WeiboShareTask(imageUrl, application, description, title, webpageUrl, flag, shareHandler, activity);
		
		BaseApplication.getThreadPool().execute(weiboShareTask);
		
	}


	/**
	 * 分享视频到微信
	 * 
	 * @param activity
	 * @param title
	 * @param desc
	 * @param type
	 * @param mWXApi
	 * @param from
	 */
	public static void shareVideo2Weixin(final BaseApplication application,
			final Activity activity, final String path, final String title,
			final String desc, final String videoUrl, IWXAPI mWXApi, int type, String from) {
		
		
		// path and videoUrl are separate: the first is passed as the task's thumbnail source, the
		// second as the video link.
		WeChatVideoShareTask weChatVideoShareTask = new WeChatVideoShareTask(title, desc, mWXApi, path, activity, videoUrl, type, application);
		
		BaseApplication.getThreadPool().execute(weChatVideoShareTask);
		
	}
	
	public static String getShareArchiveUrl(String baseUrl, int uid, long type) {
		// baseUrl must end in '?' or '&'. "h?" with uid 5 and type 12 gives
		// "h?userID=5&archiveID=12".
		return baseUrl + "userID=" + uid + "&archiveID=" + type;
	}
	
	public static String getShareArchiveTitle() {
		return "我在Timing里的学习档案";
	}
	
	public static String getShareArchiveDesc(String nickname, String startTime, String endTime, String totalStudyTime) {
		// Java string concatenation turns any null argument into the text "null".
		return "从" + startTime + "到" + endTime + ",我一共在Timing里为" + nickname + "学习了" + totalStudyTime + "小时";
	}

	/**
	 * 获得分享学习记录的url
	 * */
	public static String getShareLearningLogUrl(String url, int uid, int userCategoryID) {
		// Same prefix rule as the other URL helpers: url must end in '?' or '&'.
		return url + "userID=" + uid + "&userCategoryID=" + userCategoryID;
	}
	
	/**
	 * 获得分享学习记录的title
	 * */
	public static String getShareLearningLogTitle() {
		return "我在Timing里的学习记录";
	}
	
	/**
	 * 获得分享学习记录的desc
	 * */
	public static String getShareLearningLogDesc(String nickname, long month, String totalStudyTime) {
		// month is inserted as a plain number, with no unit conversion.
		return "在过去的" + month + "天，我一共在Timing里为" + nickname + "学习了" + totalStudyTime + "小时";
	}
	
	/**
	 * 动态url
	 * */
	public static String getShareDiaryUrl(String baseUrl, long feedId) {
		// baseUrl must already end in '?' or '&'.
		return baseUrl + "feedID=" + feedId;
	}
}
