/*
 * Sends an announcement for an album or, when type is 1, for a paid live series. The id and the
 * type are read lazily from the launching intent. onCreate sets the title by type and wires back,
 * post and a text watcher on the input. postAnnounce trims the text and sends it through the
 * matching request, and both paths share one result callback class.
 */
package com.ixveno.light.album.activity.todo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixveno.light.R;
import com.ixveno.light.ViewIds;
import com.ixveno.light.album.api.AlbumRepository;
import com.ixveno.light.api.PayLiveRequest;
import com.ixveno.light.im.TextViewExtensionsKt;
import com.ixveno.lightlibrary.base.BaseActivity;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.text.StringsKt;

/**
 * 发布公告: sends an announcement (up to 50 characters) to the buyers of an album, or of a paid
 * live series when type is 1.
 */
public final class AlbumAnnounceActivity extends BaseActivity {
    /**
     * The id is read from the intent on first use and read back as an Integer.
     */
    private final Lazy mAlbumId = LazyKt.lazy(new AlbumAnnounceAlbumIdProvider(this));
    /**
     * 1 selects the live-series path; anything else is an album.
     */
    private final Lazy mType = LazyKt.lazy(new AlbumAnnounceTypeReader(this));
    /**
     * One listener serves both back and post.
     */
    private final View.OnClickListener mOnClick = new AlbumAnnounceClickListener(this);
    private HashMap<Integer, View> viewCache;

    public static void launch(Context context, int albumId) {
        // Type 0 selects the album path.
        launch(context, albumId, 0);
    }

    public static void launch(Context context, int albumId, int type) {
        context.startActivity(new Intent(context, AlbumAnnounceActivity.class)
                .putExtra("albumId", albumId)
                .putExtra("type", type));
    }

    @Override
    public String getTag() {
        return "发布公告";
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_album_announce);
        ((TextView) _$_findCachedViewById(ViewIds.tv_title)).setText((Integer) mType.getValue() == 1 ? "发布Live公告" : "发布专辑公告");
        _$_findCachedViewById(ViewIds.iv_back).setOnClickListener(mOnClick);
        _$_findCachedViewById(ViewIds.tv_post).setOnClickListener(mOnClick);
        TextViewExtensionsKt.setOnTextChanged((EditText) _$_findCachedViewById(ViewIds.et_content), new AlbumAnnounceTextWatcher(this));
    }

    final void postAnnounce() {
        // Leading and trailing whitespace is dropped before sending.
        String content = StringsKt.trim(((EditText) _$_findCachedViewById(ViewIds.et_content)).getText()).toString();
        // Only the request object differs between the two branches; the id, content and callback
        // class are the same.
        if ((Integer) mType.getValue() == 1) {
            PayLiveRequest.obtain().postPayLiveNotice(this, (Integer) mAlbumId.getValue(), content, new AlbumAnnounceSubmitCallback(this));
        } else {
            AlbumRepository.getInstance().postNotice(this, (Integer) mAlbumId.getValue(), content, new AlbumAnnounceSubmitCallback(this));
        }
    }

    public View _$_findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        // A missing view is stored as null and looked up again on the next call.
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
