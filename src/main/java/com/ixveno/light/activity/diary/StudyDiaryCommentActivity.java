/*
 * Reply screen for a study diary. It reads the target diary, user and reply ids from the launching
 * intent, builds the input bar with emoji support, and restores any saved draft for that target.
 * Drafts are kept in a list keyed by diary, target user and cache id, which is stored as JSON in
 * AppSettings; saveDraft writes the list when the screen is left and removes the entry once a
 * reply completes. Sending goes through sendReply, which validates the text, gets a session id and
 * hands off to ReplySessionListener and ReplyCallback. The listener and task classes in this
 * package read and write the package-private fields directly.
 */
package com.ixveno.light.activity.diary;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import cn.jzvd.Jzvd;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryUserBO;
import com.ixveno.lightlibrary.util.AntiSpamUtils;
import com.ixveno.lightlibrary.util.AppSettings;
import com.ixveno.lightlibrary.util.JsonUtils2;
import com.ixveno.lightlibrary.util.KeyboardUtils;
import com.ixveno.lightlibrary.util.MemoNameUtils;
import com.ixveno.lightlibrary.util.SpanFormatter;
import com.ixveno.lightlibrary.util.StringUtils;
import com.ixveno.lightlibrary.util.SystemUtils;
import com.ixveno.lightlibrary.util.session.SessionManager;
import com.ixveno.lightlibrary.widget.emoji.EmojiConverter;
import com.ixveno.lightlibrary.widget.emoji.EmojiEditText;

import java.util.ArrayList;

public class StudyDiaryCommentActivity extends BaseActivity {

    /**
     * originalDiaryId is sent as the diary in the reply request and forms the draft key's first
     * part; diaryId is the id put in the broadcasts and events.
     */
    long originalDiaryId;
    long diaryId;
    long replyId;
    int userId;
    /**
     * Set only when the intent carries STUDY_DIARY_USER. When present it supplies the hint name
     * and takes the place of userId in the draft key.
     */
    StudyDiaryUserBO toUser;
    /**
     * Third part of the draft key, so that replies to the same diary and user can keep separate
     * drafts.
     */
    long cacheId;
    private String statisticsKey = "";
    private String resource;
    private String relateId;

    private String excellentName;
    private String searchContent;
    private String statisticsPageName;

    View bannerView;
    private View backLayout;
    View rightText;
    View inputLayout2;
    Handler handler;
    View inputLayout;
    TextView postView;
    EmojiEditText emojiInput;
    ImageView emojiButton;
    View emojiPanel;

    private View maskView;

    /**
     * Never null once parseIntent has run, because a missing extra becomes an empty string; it is
     * passed back in each broadcast.
     */
    String postActivity = "";
    private ImageView expandImage;

    boolean showToReply = false; // 是否显示回复用户名
    /**
     * All saved drafts, loaded from AppSettings in initViews; saveDraft edits this list and writes
     * all of it back.
     */
    private ArrayList<ReplyDraft> replyDrafts;

    View dividerView;
    View expandLayout;
    private String draftKey = "";
    private int excellentId = 0;

    /**
     * Chooses between the light and dark color and icon sets across the screen; defaults to true
     * when the extra is missing.
     */
    boolean whiteBackground = true;
    private View lineView;

    ClipboardManager clipboard;
    private ClipboardManager.OnPrimaryClipChangedListener clipListener;
    /**
     * Set by onBackPressed so that onPause can tell the screen's own exit apart from another
     * pause.
     */
    private boolean finishing = false;

    @Override
    public String getTag() {
        return "回复";
    }

    /**
     * One stored draft, holding the key of its reply target and its emoji-converted text; it is
     * written to and read from JSON in AppSettings.
     */
    class ReplyDraft {
        String draftKey;
        String text;

        public ReplyDraft(String draftKey, String text) {
            this.draftKey = draftKey;
            this.text = text;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study_diary_comment);
        setStatusBarColor(Color.parseColor("#00000000"));
        // The handler must exist before any listener posts delayed tasks to it.
        handler = new Handler();

        // parseIntent must run before initViews, because initViews reads toUser, the ids and
        // whiteBackground to build the hint, the draft key and the colors.
        parseIntent();

        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        Log.e("jzvdvideo", "onPause()");
        super.onPause();
        // Passing 0 for both animations turns off the transition for this pause.
        overridePendingTransition(0, 0);
        // The clipboard listener is removed while paused and added again in onResume.
        if (clipboard != null && clipListener != null) {
            clipboard.removePrimaryClipChangedListener(clipListener);
        }

        // Jzvd's pause handling runs only when the pause does not come from onBackPressed.
        if (!finishing) { // 非返回
            Jzvd.goOnPlayOnPause();
        }
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        // A touch-down on the mask saves the draft and closes the screen 200 ms later. Returning
        // true consumes every touch on the mask.
        maskView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                saveDraft(false);
                // onBackPressed will call saveDraft(false) again before finishing.
                handler.postDelayed(StudyDiaryCommentActivity.this::onBackPressed, 200);
            }
            return true;
        });

        super.onPostCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Jzvd.goOnPlayOnResume();
        if (clipboard != null && clipListener != null) {
            // Removing the listener before adding it keeps it from being registered twice.
            clipboard.removePrimaryClipChangedListener(clipListener);
            clipboard.addPrimaryClipChangedListener(clipListener);
        }
        // If the emoji panel is open on return, the keyboard is hidden after 200 ms so that only
        // the panel shows.
        if (emojiPanel.getVisibility() == View.VISIBLE) {
            handler.postDelayed(new HideKeyboardTask(this), 200);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.e("jzvdvideo", "onStop()");
    }

    @SuppressLint("WrongViewCast")
    private void initViews() {
        // The banner and the divider start hidden, and ExpandClickListener shows them.
        bannerView = findViewById(R.id.activity_banner_ll);
        bannerView.setVisibility(View.GONE);
        backLayout = findViewById(R.id.activity_banner_back_ll);
        backLayout.setOnClickListener(new BackClickListener(this));
        rightText = findViewById(R.id.activity_banner_right_tv);
        rightText.setOnClickListener(new ReplyClickListener(this));
        inputLayout2 = findViewById(R.id.chat_input_ll2);

        inputLayout = findViewById(R.id.chat_input_ll);
        maskView = findViewById(R.id.mask_fl);
        dividerView = findViewById(R.id.item_divider);
        dividerView.setVisibility(View.GONE);
        expandLayout = findViewById(R.id.expand_rl);
        expandImage = findViewById(R.id.expand_img);
        expandImage.setOnClickListener(new ExpandClickListener(this));

        emojiInput = inputLayout.findViewById(R.id.chat_emoji_input_et);
        emojiInput.setFocusable(true);
        emojiInput.setFocusableInTouchMode(true);
        emojiInput.setCursorVisible(true);
        emojiInput.requestFocus();
        emojiInput.setOnTouchListener(new EditTouchListener(this));

        emojiButton = findViewById(R.id.chat_emoji_input_btn);
        emojiPanel = findViewById(R.id.chat_emoji_rl);
        emojiButton.setOnClickListener(new EmojiToggleListener(this));

        postView = inputLayout.findViewById(R.id.common_emoji_input_post_fl);
        postView.setOnClickListener(new PostClickListener(this));

        // setFilters replaces the whole filter array, so LengthLimitFilter becomes the field's
        // only input filter.
        emojiInput.setFilters(new InputFilter[]{new LengthLimitFilter(this)});
        emojiInput.addTextChangedListener(new ReplyTextWatcher(this));
        if (toUser != null) {
            String reply = getString(R.string.study_diary_reply3, MemoNameUtils.getName(toUser.getNickname(), toUser.getId()));
            emojiInput.setHint(SpanFormatter.getStudyDiaryReply(reply, ContextCompat.getColor(this, whiteBackground ? R.color.c_bababa : R.color.gray_text2)));
        }
        // The key uses toUser's id when present and userId otherwise; for example diary 12, user
        // 34 and cache id 0 give 12-34-0.
        StringBuffer draftKeyBuffer = new StringBuffer();
        if (toUser != null) {
            draftKey = draftKeyBuffer.append(originalDiaryId).append("-").append(toUser.getId()).append("-").append(cacheId).toString();
        } else {
            draftKey = draftKeyBuffer.append(originalDiaryId).append("-").append(userId).append("-").append(cacheId).toString();
        }
        // An empty cache starts a fresh list. Otherwise the stored JSON is parsed, and a draft
        // with a matching key fills the field, enables both send controls and switches the post
        // text to its active color.
        if (TextUtils.isEmpty(AppSettings.getInstance().getStudyDiaryReplyCache())) {
            replyDrafts = new ArrayList<>();
        } else {
            replyDrafts = JsonUtils2.parseJsonToList(AppSettings.getInstance().getStudyDiaryReplyCache(), ReplyDraft.class);
            // The loop does not stop at a match, so if keys repeat, the last matching draft's text
            // ends up in the field.
            for (ReplyDraft replyDraft : replyDrafts) {
                if (replyDraft.draftKey != null && draftKey != null && replyDraft.draftKey.equals(draftKey)) {
                    rightText.setEnabled(true);
                    postView.setEnabled(true);
                    emojiInput.setText(replyDraft.text);
                    emojiInput.setSelection(emojiInput.getText().length());
                    postView.setTextColor(getResources().getColor(whiteBackground ? R.color.color_333333 : R.color.c_EAEAEA));
                }
            }
        }
        // Registered here, then removed in onPause and registered again in onResume.
        clipboard = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
        clipListener = new PrimaryClipEmojiListener(this);
        clipboard.addPrimaryClipChangedListener(clipListener);

        inputLayout2.setBackgroundColor(getResources().getColor(whiteBackground ? R.color.white : R.color.c_222222));
        lineView = findViewById(R.id.view_line);
        lineView.setBackgroundColor(getResources().getColor(whiteBackground ? R.color.c_cbcbcb : R.color.c_333333));
        emojiInput.setTextColor(getResources().getColor(whiteBackground ? R.color.c_333333 : R.color.c_EAEAEA));
        emojiInput.setHintTextColor(getResources().getColor(whiteBackground ? R.color.c_bababa : R.color.gray_text2));
        // The post text starts in the active color only when the field already holds text, such as
        // a restored draft.
        postView.setTextColor(getResources().getColor(!TextUtils.isEmpty(emojiInput.getText()) ? (whiteBackground ? R.color.color_333333 : R.color.c_EAEAEA) : (whiteBackground ? R.color.color_grey_999999 : R.color.gray_text2)));
        emojiButton.setImageResource(whiteBackground ? R.drawable.icon_reply_emoji_wh : R.drawable.icon_reply_emoji_black);
    }

    @Override
    public void onBackPressed() {
        // The flag is set first, so the onPause that follows finish() skips the Jzvd pause call.
        finishing = true;
        KeyboardUtils.hideKeyboard(this, emojiInput, 0);
        // Saving before finish keeps unsent text for the next time the same target is opened.
        saveDraft(false);
        finish();
        overridePendingTransition(0, R.anim.bottom_view_out);
    }

    private void parseIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            this.postActivity = intent.getStringExtra("POST_ACTIVITY");
            // A missing POST_ACTIVITY becomes an empty string; the numeric extras default to 0 and
            // SHOW_TO_REPLY to false.
            if (postActivity == null) {
                postActivity = "";
            }
            this.originalDiaryId = intent.getLongExtra("STUDY_DIARY_ID_O", 0);
            this.diaryId = intent.getLongExtra("STUDY_DIARY_ID", 0);
            this.toUser = (StudyDiaryUserBO)intent.getSerializableExtra("STUDY_DIARY_USER");
            this.userId = intent.getIntExtra("USER_ID", 0);
            this.replyId = intent.getLongExtra("STUDY_DIARY_REPLY_ID", 0);
            this.cacheId = intent.getLongExtra("STUDY_DIARY_CACHE_ID", 0);
            this.showToReply = intent.getBooleanExtra("SHOW_TO_REPLY", false);
            statisticsKey = intent.getStringExtra("STATISTICS_KEY");
            resource = intent.getStringExtra("RESOURCE");
            relateId = intent.getStringExtra("RELATEID");
            statisticsPageName = intent.getStringExtra("STATISTICS_PAGE_NAME");
            excellentId = intent.getIntExtra("excellentID", 0);
            excellentName = intent.getStringExtra("excellentName");
            searchContent = intent.getStringExtra("searchContent");
            this.whiteBackground = intent.getBooleanExtra("isWhiteBg", true);
        }
    }

    final void sendReply() {
        if (!SystemUtils.isNetworkAvailable()) {
            showToast(R.string.err_network_not_available, false);
            return;
        }
        // Validation and the request both use the trimmed, replaceRemainEnter-processed and
        // emoji-converted text, so the 140-character check below measures this converted form
        // rather than the field's contents.
        String content = StringUtils.replaceRemainEnter(emojiInput.getText().toString().trim());
        String param = EmojiConverter.getInstance(BaseApplication.app).parseEmoji(content);
        // Text that is empty after trimming and conversion shows a prompt instead of being sent.
        if (param.length() == 0) {
            showToast(R.string.study_diary_reply_empty, false);
            return;
        }
        // When localAnti returns true the send stops here, and this method shows no toast.
        if (AntiSpamUtils.localAnti(param)) {
            return;
        }
        if (param.length() > 140) {
            Toast.makeText(this, getString(R.string.reply_content_length, 140), Toast.LENGTH_SHORT).show();
            return;
        }
        // The keyboard is hidden before the session lookup; the screen closes only once
        // ReplyCallback gets a result.
        KeyboardUtils.hideKeyboard(this, emojiInput, 0);
        SessionManager.getSessionId(this, new ReplySessionListener(this, param));
    }

    final void saveDraft(boolean isDelete) {
        String content = StringUtils.replaceRemainEnter(emojiInput.getText().toString().trim());
        String param = EmojiConverter.getInstance(BaseApplication.app).parseEmoji(content);
        ReplyDraft replyDraft = null;
        // Finds the draft for the current key, then updates, inserts or removes it, and always
        // writes the full list back to AppSettings.
        for (ReplyDraft draft : replyDrafts) {
            // Drafts with an empty key are skipped, and the first match wins.
            if (!StringUtils.isEmpty(draft.draftKey)) {
                if (draft.draftKey.equals(draftKey)) {
                    replyDraft = draft;
                    break;
                }
            }
        }
        if (!isDelete) {
            // With no existing draft, a new one is put at the front only if there is text; an
            // existing draft is overwritten even with empty text, so it stays stored with an empty
            // value.
            if (replyDraft == null) {
                if (!TextUtils.isEmpty(param)) {
                    replyDraft = new ReplyDraft(draftKey, param);
                    replyDrafts.add(0, replyDraft);
                }
            } else {
                replyDraft.text = param;
            }
        } else {
            // Deleting with no matching draft leaves the list unchanged, but it is still written.
            if (replyDraft != null) {
                replyDrafts.remove(replyDraft);
            }
        }
        AppSettings.getInstance().saveStudyDiaryReplyCache(JsonUtils2.parseListToJson(replyDrafts));
    }
}
