/*
 * Receives navigation and share requests from web pages through JsBridge and turns them into app
 * screens for CommonWebViewActivity. Chat needs a user lookup first, which UserAccidSubscriber
 * completes. Team screens go through TeamHelper2, feed, vlog, user, diary and topic screens go
 * through FeedNavigator, and shares become an Intent to ForwardingActivity.
 */
package com.ixveno.light.activity;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixveno.light.share.ForwardDataBuilder;
import com.ixveno.light.greet.GreetModel;
import com.ixveno.light.im.FeedNavigator;
import com.ixveno.light.share.activity.ForwardingActivity;
import com.ixveno.light.webview.JsBridge;
import com.ixveno.lightlibrary.json.JsonHelper;
import com.ixveno.lightlibrary.share.ForwardShareInfo;
import com.ixveno.lightlibrary.util.StringUtils;
import com.ixveno.lightlibrary.util.TeamHelper2;

class WebViewBridge implements JsBridge.JumpHandler {
	final CommonWebViewActivity activity;

	WebViewBridge(CommonWebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void enterChat(String userId) {
		// The chat opens only after the user is fetched by accid, and only if that lookup returns
		// user info.
		GreetModel.obtain().getUserByAccid(userId, new UserAccidSubscriber(this, userId));
	}

	@Override
	public void enterTeam(String tid, int orgType, int orgSubType) {
		// TeamHelper2 takes the subtype before the type, the reverse of this method's parameter
		// order.
		TeamHelper2.startTeamActivity(activity, orgSubType, orgType, tid);
	}

	@Override
	public void enterFeedReply(String tid, long orgId) {
		FeedNavigator.enterFeedReply(activity, tid, orgId);
	}

	@Override
	public void enterFeed(long orgId) {
		FeedNavigator.enterFeed(activity, orgId);
	}

	@Override
	public void enterSvlog(long id) {
		FeedNavigator.enterSvlog(activity, id);
	}

	@Override
	public void enterUser(int id) {
		FeedNavigator.enterUser(activity, id);
	}

	@Override
	public void enterPostDairy() {
		FeedNavigator.enterPostDairy(activity);
	}

	@Override
	public void enterTopicDetail(int id, String topicName) {
		FeedNavigator.enterTopicDetail(activity, id, topicName);
	}

	@Override
	public void commonShare(String json) {
		// A null or empty json does nothing.
		if (!StringUtils.isEmpty(json)) {
			JsonParser parse = new JsonParser();
			// Malformed json makes the parser throw, and valid json that is not an object makes
			// getAsJsonObject throw IllegalStateException.
			JsonObject shareInfo = parse.parse(json).getAsJsonObject();

			String title = JsonHelper.parseStrBykey(shareInfo, "title");
			String desc = JsonHelper.parseStrBykey(shareInfo, "desc");
			String imgUrl = JsonHelper.parseStrBykey(shareInfo, "imgUrl");
			String webUrl = JsonHelper.parseStrBykey(shareInfo, "webUrl");
			// The key is activityID with an upper-case ID; the other keys are camel case.
			long activityId = JsonHelper.parseLongBykey(shareInfo, "activityID");
			String activityName = JsonHelper.parseStrBykey(shareInfo, "activityName");


			ForwardShareInfo forwardShareInfo = ForwardDataBuilder.webFormartForwardData(activityId, activityName, title, desc, imgUrl, webUrl);
			Intent forwardIntent = new Intent(activity, ForwardingActivity.class);
			// ForwardingActivity reads the share data from the forward_data extra.
			forwardIntent.putExtra("forward_data", forwardShareInfo);
			activity.startActivity(forwardIntent);
		}
	}
}
