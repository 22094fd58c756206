package com.ixveno.light.album.activity.todo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.base.BaseActivity;

import java.util.HashMap;

/**
 * 编辑文章
 */
@kotlin.Metadata(
        bv = {1, 0, 3},
        d1 = {"\0 \n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\0 \t2\u00020\u0001:\u0001\tB\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\u0003\u001a\u00020\u0004H\u0016J\u0012\u0010\u0005\u001a\u00020\u00062\b\u0010\u0007\u001a\u0004\u0018\u00010\bH\u0014\u00a8\u0006\n"}, d2 = {"Lcom/ixveno/light/album/activity/todo/AlbumPostImageTextActivity;", "Lcom/ixveno/lightlibrary/base/BaseActivity;", "()V", "getTag", "", "onCreate", "", "arg0", "Landroid/os/Bundle;", "Companion", "app_csfRelease"}, k = 1, mv = {1, 1, 16})
public final class AlbumPostImageTextActivity extends BaseActivity {

    private static final String TAG = "编辑文章";
    public static final Companion Companion = new Companion(null);


    public static final class Companion {
        private Companion() {
        }

        public final void launch(Context context) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(context, "context");
            context.startActivity(new Intent(context, AlbumPostImageTextActivity.class));
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public String getTag() {
        return TAG;
    }

    public View _$_findCachedViewById(int id) {
        if (this.viewCache == null) this.viewCache = new HashMap<>();
        Object obj = this.viewCache.get(id);
        if (obj == null) {
            obj = findViewById(id);
            this.viewCache.put(id, obj);
        }
        return (View) obj;
    }

    public void _$_clearFindViewByIdCache() {
        if (this.viewCache != null) this.viewCache.clear();
    }

    private HashMap viewCache;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_album_post_image_text);
    }
}
