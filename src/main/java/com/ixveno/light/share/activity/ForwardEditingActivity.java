/*
 * Screen for forwarding shared content with an optional comment and topic. onCreate reads the
 * ForwardShareInfo from the forward_data extra, and initViews picks one preview (album, answer,
 * tree-hole or a generic card) from its content forwarding type. The topic picker reports back
 * through onActivityResult with request code 68. submitForward maps the content type to the
 * request type sent to FeedForwardManager, fills in a default comment when the input is empty, and
 * passes the response to ForwardCallback.
 */
package com.ixveno.light.share.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.share.ForwardShareInfo;
import com.ixveno.lightlibrary.api.share.FeedForwardManager;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.bean.topic.AddTopicBO;
import com.ixveno.lightlibrary.util.AntiSpamUtils;
import com.ixveno.lightlibrary.util.ScreenUtils;
import com.ixveno.lightlibrary.util.StringUtils;
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;
import com.ixveno.lightlibrary.widget.TreeHoleView;
import com.ixveno.lightlibrary.widget.spShare.ShareAlbumView;
import com.ixveno.lightlibrary.widget.spShare.ShareAnswerView;

/**
 * 转发分享页
 */
public class ForwardEditingActivity extends BaseActivity {

    /**
     * getTag returns this value. After a successful forward, ForwardCallback sets it to 分享页, and
     * because the field is static the change carries over to later instances.
     */
    static String TAG = "分享粉丝页";

    private EditText contentInput;
    private TextView topicView;
    private ShareAlbumView albumView;
    private ShareAnswerView answerView;
    private TreeHoleView treeHoleView;
    private FrameLayout forwardLayout;
    private TextView forwardText;
    private TextView forwardTag;
    private ForwardShareInfo forwardData;
    private ImageView forwardIcon;
    private ImageView forwardPlayIcon;
    private String topicFormat = "#%s#";
    /**
     * The selected topic starts as id 0 with empty content. TopicClickListener hands it to the
     * topic picker, and it is sent with every forward.
     */
    AddTopicBO topic = new AddTopicBO(0, "");
    private String sourceTag = "";//进入此页面的页面flag
    /**
     * This is the request type sent to the server, which is separate from the content forwarding
     * type. It is set only by getTextStr or submitForward and otherwise keeps its earlier value.
     */
    int forwardType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forward_editing);
        setFullScreen(false);
        forwardData = (ForwardShareInfo) getIntent().getSerializableExtra("forward_data");
        sourceTag = getIntent().getStringExtra("staticsSource");
        initViews();
        initListeners();
    }


    @Override
    public String getTag() {
        return TAG;
    }

    /**
     * Maps a content forwarding type to a share title and also sets forwardType as a side effect.
     * For example, 21 sets 14 and returns 分享付费Live, and 23, 24 and 25 all set 17. Any other type
     * leaves forwardType unchanged and returns just 分享.
     */
    public String getTextStr(int forwardTYPE) {
        String title = "";
        switch (forwardTYPE) {
            case 20:
                forwardType = 15;
                title = "Live";
                break;
            case 21:
                forwardType = 14;
                title = "付费Live";
                break;
            case 22:
                forwardType = 16;
                title = "答疑";
                break;
            case 23:
                forwardType = 17;
                title = "图文专辑";
                break;
            case 24:
                forwardType = 17;
                title = "视频专辑";
                break;
            case 25:
                forwardType = 17;
                title = "音频专辑";
                break;
        }
        return "分享" + title;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the topic picker's result is applied, matched by request code 68 as
        // TopicClickListener uses.
        if (resultCode == RESULT_OK && data != null && requestCode == 68) {
            applyTopic(data);
        }
    }

    private void initViews() {
        topicView = findViewById(R.id.tv_topic);
        contentInput = findViewById(R.id.et_content);
        forwardIcon = findViewById(R.id.iv_forward_icon);
        forwardPlayIcon = findViewById(R.id.iv_forward_play_icon);
        forwardText = findViewById(R.id.tv_forward_text);
        forwardTag = findViewById(R.id.tv_forward_tag);
        forwardLayout = findViewById(R.id.forward);
        albumView = findViewById(R.id.share_album);
        answerView = findViewById(R.id.share_answer);
        treeHoleView = findViewById(R.id.share_tree_hole);
        // Without forward data the views are looked up, but no preview is filled.
        if (forwardData == null) {
            return;
        }
        // This local shadows the forwardType field and holds the content forwarding type, not the
        // request type.
        int forwardType = forwardData.getContentForwardingType();
        // Types 20, 21, 23, 24 and 25 use the album preview, 22 uses the answer preview, 27 uses
        // the tree-hole view, and any other type uses the generic card.
        switch (forwardType) {
            case 20:
            case 21:
            case 23:
            case 24:
            case 25:
                albumView.setVisibility(View.VISIBLE);
                albumView.setShareData(forwardData);
                break;
            case 22:
                answerView.setVisibility(View.VISIBLE);
                answerView.setShareData(forwardData);
                break;
            case 27:
                treeHoleView.setVisibility(View.VISIBLE);
                treeHoleView.setData(forwardData.getServiceId());
                break;
            default:
                forwardLayout.setVisibility(View.VISIBLE);
                forwardText.setText(forwardData.getForwardText().replaceAll("\n", " "));
                forwardTag.setText(forwardData.getForwardTag());
                forwardPlayIcon.setVisibility(forwardData.isForwardVideo() ? View.VISIBLE : View.INVISIBLE);
                // Web forwards with no icon use the bundled link drawable. All others load the
                // icon with 4dp rounded corners.
                if (forwardData.isForwardWeb() && forwardData.getForwardIcon() == null) {
                    forwardIcon.setImageResource(R.drawable.icon_link);
                } else {
                    ImageLoadUtils.loadRoundImageView(ForwardEditingActivity.this, forwardData.getForwardIcon(), forwardIcon, ScreenUtils.dip2px(ForwardEditingActivity.this, 4));
                }
                break;
        }
    }

    private void initListeners() {
        findViewById(R.id.back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_post).setOnClickListener(new PostClickListener(this));
        topicView.setOnClickListener(new TopicClickListener(this));
    }

    private void applyTopic(Intent data) {
        // A missing topic extra falls back to the empty topic, so topic is never null after this
        // method.
        topic = (AddTopicBO) data.getSerializableExtra("TRENDING_DATA");
        if (topic == null) {
            topic = new AddTopicBO(0, "");
        }
        // A topic is shown wrapped as #content#, and empty content clears the label.
        if (!topic.getContent().equals("")) {
            topicView.setText(String.format(topicFormat, topic.getContent()));
        } else {
            topicView.setText("");
        }
    }

    final void submitForward() {
        String content = contentInput.getText().toString().trim();
        // When AntiSpamUtils.localAnti returns true for the trimmed text, nothing is sent and
        // loading is never shown.
        if (AntiSpamUtils.localAnti(content)) {
            return;
        }
        // The local again holds the content type, and the field is written through
        // this.forwardType. Content types 13, 1 and 2 send request type 9, and type 3 sends 10.
        int forwardType = forwardData.getContentForwardingType();
        switch (forwardType) {
            case 13:
            case 1:
            case 2:
                this.forwardType = 9;
                break;
            case 3:
                this.forwardType = 10;
                break;
        }

        long resourceId = forwardData.getResourceID();
        // Diary forwards send the extra id instead of the resource id and always use request type
        // 10, overriding the mapping above.
        if (forwardData.isForwardDiary()) {
            resourceId = forwardData.getExtraID();
            this.forwardType = 10;
        } else if (content.length() == 0 && (forwardType == 13
                || forwardType == 1
                || forwardType == 2)) {
            // An empty comment for types 13, 1 or 2 gets a fixed default text, while a typed
            // comment is kept.
            switch (forwardType) {
                case 13:
                    content = "分享契约群";
                    break;
                case 1:
                    content = "分享讨论组";
                    break;
                case 2:
                    content = "分享打卡群";
                    break;
            }
        } else if (forwardType == 20
                || forwardType == 21
                || forwardType == 23
                || forwardType == 24
                || forwardType == 25
                || forwardType == 22) {
            // getTextStr sets the request type here too. For example, 22 gives request type 16 and
            // the default text 分享答疑.
            String titleStr = getTextStr(forwardType);
            content = content.length() == 0 ? titleStr : content;
        } else if (forwardType == 27) {
            // Tree-hole forwards use request type 18.
            this.forwardType = 18;
            content = content.length() == 0 ? "分享树洞对讲机" : content;
        }
        // Any content that is still empty gets a generic default, chosen by whether the item is a
        // long video. For example, type 3 with no comment ends up here.
        if (StringUtils.isEmpty(content)) {
            if (forwardData.isVlog()) {
                content = "转发长视频";
            } else {
                content = "分享图文";
            }
        }
        showLoading();
        // ForwardCallback receives the chosen id, so after a diary forward its success event
        // carries the extra id.
        FeedForwardManager.obtain().forward(this.forwardType, resourceId, content, topic.getTopicID(), topic.getContent(), new ForwardCallback(this, resourceId));
    }

}
