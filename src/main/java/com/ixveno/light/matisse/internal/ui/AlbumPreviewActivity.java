/*
 * Previews an album's pictures one per page, starting at the item it was opened with, and keeps
 * its own SelectedItemCollection. That collection is restored from saved state or, on first start,
 * from the bundle the caller passed. The album loader fills the page list with images only, then
 * the pager jumps to the start item and the check view is refreshed. Toggling the check goes
 * through isAcceptable before add, just as the grid does. Both the back paths and 完成 return the
 * whole selection as a bundle with RESULT_OK; only the apply flag tells them apart.
 */
package com.ixveno.light.matisse.internal.ui;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ixveno.light.R;
import com.ixveno.light.matisse.internal.entity.Album;
import com.ixveno.light.matisse.internal.entity.IncapableCause;
import com.ixveno.light.matisse.internal.entity.Item;
import com.ixveno.light.matisse.internal.entity.SelectionSpec;
import com.ixveno.light.matisse.internal.model.AlbumMediaLoader;
import com.ixveno.light.matisse.internal.model.SelectedItemCollection;
import com.ixveno.lightlibrary.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through the pictures of an album from the tapped one, with a check to pick the shown
 * picture. Back returns the changed selection; 完成 also asks the picker to finish with it.
 */
public class AlbumPreviewActivity extends BaseActivity implements LoaderManager.LoaderCallbacks<Cursor> {
    private final List<Item> items = new ArrayList<>();
    private SelectedItemCollection selection;
    private ViewPager pager;
    private TextView checkView;
    private Item startItem;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.matisse_activity_album_preview);
        selection = new SelectedItemCollection(this);
        // Saved state takes priority so that a recreated activity keeps changes made here, rather
        // than going back to the caller's original bundle.
        selection.onCreate(savedInstanceState != null ? savedInstanceState : getIntent().getBundleExtra("extra_default_bundle"));
        // Kept only so onLoadFinished can find the page to open at; it is compared by equals
        // against the loaded items.
        startItem = getIntent().getParcelableExtra("extra_item");
        pager = findViewById(R.id.pager);
        checkView = findViewById(R.id.tv_check);
        pager.setAdapter(new PreviewAdapter());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Each page change redraws the check, because the selected state and number belong
                // to whichever picture is shown.
                updateCheck();
            }
        });
        // Back returns the selection too, with apply set to false, so the caller still receives
        // any picks changed here.
        findViewById(R.id.iv_back).setOnClickListener(v -> finishWithResult(false));
        findViewById(R.id.tv_apply).setOnClickListener(v -> finishWithResult(true));
        checkView.setOnClickListener(v -> toggleCurrent());
        // The album is read from the intent inside onCreateLoader, so no loader args are needed.
        LoaderManager.getInstance(this).initLoader(0, null, this);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        selection.onSaveInstanceState(outState);
    }

    @Override
    public void onBackPressed() {
        finishWithResult(false);
    }

    private void toggleCurrent() {
        // Until the loader delivers, there is no picture to toggle.
        if (items.isEmpty()) {
            return;
        }
        // The pager position indexes items directly, since the adapter shows exactly that list.
        Item item = items.get(pager.getCurrentItem());
        if (selection.isSelected(item)) {
            selection.remove(item);
        } else {
            IncapableCause cause = selection.isAcceptable(item);
            if (cause != null) {
                IncapableCause.handleCause(this, cause);
                return;
            }
            selection.add(item);
        }
        updateCheck();
    }

    private void updateCheck() {
        // The empty check guards against items.get running before the data arrives.
        boolean selected = !items.isEmpty() && selection.isSelected(items.get(pager.getCurrentItem()));
        checkView.setSelected(selected);
        // The number is shown only in countable mode, as the 1-based place in the selection;
        // otherwise a picked item shows an empty selected box.
        checkView.setText(selected && SelectionSpec.getInstance().countable
                ? String.valueOf(selection.checkedNumOf(items.get(pager.getCurrentItem()))) : "");
    }

    /**
     * The result is always RESULT_OK; the caller tells finish from back by the apply flag.
     */
    private void finishWithResult(boolean apply) {
        Intent data = new Intent();
        data.putExtra("extra_result_bundle", selection.getImageDataWithBundle());
        data.putExtra("extra_result_apply", apply);
        // The original-image flag is handed back unchanged from the intent that opened this
        // screen.
        data.putExtra("extra_result_original_enable", getIntent().getBooleanExtra("extra_result_original_enable", false));
        setResult(RESULT_OK, data);
        finish();
    }

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, @Nullable Bundle args) {
        Album album = getIntent().getParcelableExtra("extra_album");
        return new AlbumMediaLoader(this, album);
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor data) {
        items.clear();
        // A null cursor leaves the list empty, and the pager then shows no pages.
        while (data != null && data.moveToNext()) {
            Item item = Item.valueOf(data);
            // Videos are never previewed.
            if (item.isImage()) {
                items.add(item);
            }
        }
        // The adapter is told first, so that the pager knows the new page count before it is moved
        // to the start page.
        pager.getAdapter().notifyDataSetChanged();
        // indexOf gives -1 when the start item is missing or was skipped as a video; Math.max
        // turns that into page 0.
        int start = items.indexOf(startItem);
        // false jumps straight to the page instead of scrolling through the ones before it.
        pager.setCurrentItem(Math.max(start, 0), false);
        updateCheck();
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {
    }

    @Override
    public String getTag() {
        return "相册预览";
    }

    /**
     * Every page is a plain ImageView built on demand; instantiateItem returns that view as the
     * page key, which is why isViewFromObject compares identity.
     */
    private final class PreviewAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView image = new ImageView(container.getContext());
            SelectionSpec.getInstance().imageEngine.loadImage(container.getContext(), image, items.get(position).getContentUri());
            container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return image;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removing the view is all the cleanup a page needs, since each page owns only its
            // ImageView.
            container.removeView((View) object);
        }
    }
}
