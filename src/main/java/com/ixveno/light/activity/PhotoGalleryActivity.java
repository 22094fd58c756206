/*
 * Full-screen image viewer. It reads a list of PhotoGalleryBO from the launching Intent, either as
 * a serialized list or as a JSON string that overrides it. The list is shown in a HackyViewPager
 * through the inner PhotoPagerAdapter, with PhotoPageChangeListener registered for page changes.
 * Each page picks a view by image size: long, wide or oversized non-GIF images go to a tiling
 * LargeImageView, and the rest to a zoomable PhotoView, all loaded through Glide with a listener
 * per case. Back either just closes or returns the current page index as an activity result.
 */
package com.ixveno.light.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.ixveno.light.MainApplication;
import com.ixveno.light.R;
import com.ixveno.light.bean.PhotoGalleryBO;
import com.ixveno.light.post.imageeditor.PictureEditorActivity;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;
import com.ixveno.lightlibrary.util.ImageUtils;
import com.ixveno.lightlibrary.util.JsonUtils2;
import com.ixveno.lightlibrary.util.ScreenUtils;
import com.ixveno.lightlibrary.util.StringUtils;
import com.ixveno.lightlibrary.widget.HackyViewPager;
import com.ixveno.lightlibrary.widget.SaveImagePopupWindow;
import com.ixveno.lightlibrary.widget.largeImage.LargeImageView;
import com.ixveno.lightlibrary.widget.largeImage.source.FileImageSource;
import com.ixveno.lightlibrary.widget.photoview.PhotoView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class PhotoGalleryActivity extends BaseActivity implements View.OnClickListener {

    HackyViewPager viewPager;
    TextView titleView;
    /**
     * Display width in pixels, set in onCreate and used by the adapter to scale a page's height to
     * the screen width.
     */
    private int screenWidth;
    private PhotoPagerAdapter adapter;
    /**
     * Null when the Intent carries neither list extra; the adapter then reports zero pages and the
     * title stays empty.
     */
    ArrayList<PhotoGalleryBO> photoList;
    /**
     * Index of the page to open first; defaults to 0.
     */
    private int clickPosition;
    Handler handler;

    SaveImagePopupWindow savePopup;
    /**
     * Starts equal to clickPosition and feeds the "n/total" title text.
     */
    int currentPosition;
    private ArrayList<String> selectedPaths = new ArrayList<>();
    private boolean showClickPosition = true;
    Map<String, View> viewCache = new HashMap<>();
    /**
     * When true, back returns the visible page index through setResult instead of just closing.
     */
    boolean needCallbackWithPosition;
    com.google.zxing.Result qrResult;
    String currentUrl;
    NoDoubleClickListener clickListener = new PhotoGalleryPopupClickListener(this);


    /**
     * Only the serialized list and start index are passed. SHOW_CLICK_POSITION,
     * NEED_CALL_BACK_WITH_POSITION, PARAMS_JSON and the parcelable edit list keep their defaults,
     * so the title shows, back returns no result and no edit button appears.
     */
    public static void launch(Context context, ArrayList<PhotoGalleryBO> photoList, int hasClickPosition) {
        Intent intent = new Intent(context, PhotoGalleryActivity.class);
        intent.putExtra("SELECTED_IMAGES_LIST", photoList);
        intent.putExtra("HAS_CLICK_POSITION", hasClickPosition);
        context.startActivity(intent);
    }

    /**
     * Must run after setContentView, because setupEditButton looks up tv_edit; onCreate keeps that
     * order.
     */
    private void parseIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            photoList = (ArrayList<PhotoGalleryBO>) intent.getSerializableExtra("SELECTED_IMAGES_LIST");
            String picJson = intent.getStringExtra("PARAMS_JSON");
            if (!StringUtils.isEmpty(picJson)) {
                // A non-empty PARAMS_JSON replaces any list read from SELECTED_IMAGES_LIST.
                photoList = JsonUtils2.parseJsonToList(picJson, PhotoGalleryBO.class);
            }

            clickPosition = intent.getIntExtra("HAS_CLICK_POSITION", 0);
            //标题是否需要显示第几张照片
            showClickPosition = intent.getBooleanExtra("SHOW_CLICK_POSITION", true);
            this.needCallbackWithPosition = intent.getBooleanExtra("NEED_CALL_BACK_WITH_POSITION", false);
            currentPosition = clickPosition;
            /**
             * 设置编辑
             */
            setupEditButton(intent);
        }
    }

    /**
     * 系统底部拦截按钮点击
     */
    @Override
    public void onBackPressed() {
        // The exit animation is set right after finish so the page shrinks away instead of using
        // the default transition.
        finish();
        overridePendingTransition(0, R.anim.activity_exit_scale);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_banner_back_ll:
                onBackPressed();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate so the scale-in animation takes the place of the default
        // opening transition.
        overridePendingTransition(R.anim.activity_enter_scale, 0);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_gallery);
        setFullScreen(true);
        handler = new Handler();
        //初始化屏幕信息
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        // Runs before the title and pager are built, because both read photoList, currentPosition
        // and showClickPosition.
        parseIntent();
        titleView = findViewById(R.id.activity_banner_title_tv);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) titleView.getLayoutParams();
        // From Android 6.0 the title bar grows by the status bar height and pads its text below
        // it. For example, a 24px status bar plus dp2px(44) = 132px gives a height of 156px.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { //即 6.0以上
            int statusBarTop = ScreenUtils.getStatusBarTop(this);
            layoutParams.height = (int) (statusBarTop + ScreenUtils.dp2px(44.0F));
            titleView.setPadding(0, statusBarTop, 0, 0);
        } else {
            layoutParams.height = (int) ScreenUtils.dp2px(44.0F);
            titleView.setPadding(0, 0, 0, 0);
        }

        titleView.setText("");
        if (showClickPosition) {
            if (photoList != null) {
                // Shown one-based: opening at index 2 of 5 photos reads "3/5".
                titleView.setText((currentPosition + 1) + "/" + photoList.size());
                titleView.setVisibility(View.VISIBLE);
            }
        } else {
            titleView.setVisibility(View.GONE);
        }
        viewPager = (HackyViewPager) findViewById(R.id.photo_gallery_vp);
        adapter = new PhotoPagerAdapter(this, photoList);
        viewPager.setAdapter(adapter);
        // Two pages on each side are kept alive, so up to five page views can exist at once.
        viewPager.setOffscreenPageLimit(2);

        // The start page is set before the change listener is added, so this first jump is not
        // reported to it.
        viewPager.setCurrentItem(clickPosition);
        adapter.setOnLongClickListener(new PhotoGalleryLongClickListener(this));
        viewPager.addOnPageChangeListener(new PhotoPageChangeListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 系统返回按钮点击
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes either to finishWithPosition or to onBackPressed; in both cases the event is
        // still passed on to super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (this.needCallbackWithPosition) {
                finishWithPosition(viewPager.getCurrentItem());
            } else {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 解析二维码
     */
    public void parseQRcodeBitmap() {
        // Decoding runs on the app's shared thread pool instead of the calling thread.
        PhotoGalleryQrDecodeTask task2 = new PhotoGalleryQrDecodeTask(this);
        MainApplication.Companion.getThreadPool().execute(task2);
    }

    public void setSharedElement(View view, String url) {}

    public void setSharedElement() {
        // The enter transition stays held until something calls
        // supportStartPostponedEnterTransition, so PhotoGallerySharedElementCallback can map the
        // shared views first.
        supportPostponeEnterTransition();
        setEnterSharedElementCallback(new PhotoGallerySharedElementCallback(this));
    }

    /**
     * 截屏
     */
    final Bitmap captureScreen() {
        // Destroying the old drawing cache first makes buildDrawingCache render the current frame
        // rather than an earlier one.
        View cv = getWindow().getDecorView();
        cv.destroyDrawingCache();
        cv.setDrawingCacheEnabled(true);
        cv.buildDrawingCache();
        return Bitmap.createBitmap(cv.getDrawingCache());
    }

    /**
     * 从url网络获取图片
     */
    void fetchUrl(String url) {
        // Each call builds a new OkHttpClient and enqueues an asynchronous GET.
        // ImageDownloadCallback gets the response on OkHttp's worker thread, along with the url it
        // was asked for.
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .get()
                .url(url)
                .build();
        Call call = client.newCall(request);
        call.enqueue(new ImageDownloadCallback(this, url));
    }

    /**
     * 设置编辑按钮
     */
    private void setupEditButton(Intent intent) {
        // The button appears only for a non-empty parcelable list. The click reads viewPager's
        // current item at click time, so the editor opens at the page being viewed, not the
        // starting one.
        ArrayList photos = intent.getParcelableArrayListExtra("SELECTED_IMAGES_LIST_PARCELABLE");
        if (photos != null && photos.size() > 0) {
            View editView = findViewById(R.id.tv_edit);
            editView.setVisibility(View.VISIBLE);
            editView.setOnClickListener(view -> PictureEditorActivity.launch(this, photos, 0, viewPager.getCurrentItem()));
        }
    }


    /**
     * Does nothing unless needCallbackWithPosition is set, so callers that asked for no result
     * leave the activity open.
     */
    void finishWithPosition(int position) {
        if (this.needCallbackWithPosition) {
            Intent intent = new Intent();
            intent.putExtra("position", position);
            setResult(Activity.RESULT_OK, intent);
            finish();
            overridePendingTransition(0, R.anim.activity_exit_scale);
        }
    }

    @Override
    public String getTag() {
        return "图片gallery";
    }

    /**
     * Builds one page per PhotoGalleryBO on demand, using the same list object the activity holds.
     */
    class PhotoPagerAdapter extends PagerAdapter {
        final PhotoGalleryActivity activity = PhotoGalleryActivity.this;
        Context context;
        LayoutInflater inflater;
        List<PhotoGalleryBO> photos;
        private View.OnLongClickListener longClickListener;
        /**
         * Width-scaled height of the last PhotoView page built. For example, a 1000x1500 image on
         * a 1080px screen gives 1080*1500/1000 = 1620.
         */
        private int currentItemHeight;

        PhotoPagerAdapter(Context context, ArrayList<PhotoGalleryBO> photos) {
            this.context = context;
            this.photos = photos;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public void finishUpdate(ViewGroup container) {
            // A NullPointerException from the base finishUpdate is printed and swallowed so the
            // pager keeps going.
            try {
                super.finishUpdate(container);
            } catch (NullPointerException nullPointerException) {
                System.out.println("Catch the NullPointerException in FragmentPagerAdapter.finishUpdate");
            }
        }

        @Override
        public int getCount() {
            // A null list yields zero pages instead of throwing.
            return photos == null ? 0 : photos.size();
        }

        public void setOnLongClickListener(View.OnLongClickListener longClickListener) {
            this.longClickListener = longClickListener;
        }

        @Override
        public View instantiateItem(ViewGroup container, final int position) {
            // Inflated with no parent, so the item root's XML layout params are not applied; the
            // view is added to the container at the end.
            View view = inflater.inflate(R.layout.activity_photo_gallery_item, null);
            LargeImageView largeImageView = (LargeImageView) view.findViewById(R.id.photo_gallery_item_long_img);
            PhotoView photoView = (PhotoView) view.findViewById(R.id.photo_gallery_item_iv);
            ProgressBar loadingView = (ProgressBar) view.findViewById(R.id.photo_gallery_item_loading_pb);
            photoView.enable();
            try {
                // Only the spinner starts visible; the branches below reveal at most one image
                // view.
                loadingView.setVisibility(View.VISIBLE);
                largeImageView.setVisibility(View.GONE);
                photoView.setVisibility(View.GONE);
                final PhotoGalleryBO item = photos.get(position);
                // 根据对应的图片的长宽比展示不同的view
                final String imgUrl = item.getImageUrl();
                if (imgUrl != null && !"".equals(imgUrl)) {
                    boolean gif = item.isGif();
                    String url = imgUrl;
                    if (!url.startsWith("http://") && !url.startsWith("https://")
                            && !url.startsWith("file://")) {
                        url = "file://" + url;
                    }
                    boolean isSdCardImage = url.startsWith("file://");
                    int imageWidth = item.getWidth();
                    int imageHeight = item.getHeight();
                    // For local files the real pixel size is read from the file instead of using
                    // the bean's width and height.
                    if (isSdCardImage) {
                        BitmapFactory.Options options = ImageUtils.getOptions(url.replace("file://", ""));
                        imageWidth = options.outWidth;
                        imageHeight = options.outHeight;
                    }
                    //-----------------------------大图或者长图处理--------------------------
                    boolean needChangeShowMode = false;
                    if (imageWidth > 0 && imageHeight > 0) {
                        // Integer division truncates the ratio: 3000x1000 gives 3 and qualifies,
                        // while 2999x1000 gives 2 and does not. Remote images larger than 4096 on
                        // either side also qualify; local ones qualify only on the ratio.
                        if ((imageHeight / imageWidth) >= 3 || (imageWidth / imageHeight) >= 3) {
                            needChangeShowMode = true;
                        } else if (!isSdCardImage && (imageWidth > 4096 || imageHeight > 4096)) {
                            needChangeShowMode = true;
                        }
                    }
                    // GIFs never take the tiled path, even when they are long or huge.
                    if (needChangeShowMode && !gif) {
                        largeImageView.setVisibility(View.VISIBLE);
                        largeImageView.setOnClickListener(new PhotoGalleryClickListener(this, position));

                        if (isSdCardImage) {
                            //前一个页面传过来的是本地图片
                            largeImageView.setImage(new FileImageSource(url.replace("file://", "")));
                            loadingView.setVisibility(View.GONE);
                            setSharedElement(largeImageView, url);
                        } else {
                            String urlNew = imgUrl;
                            // The resize suffix is added only when the longer side is at most 4096
                            // (wide) or below 4096 (tall). So a 5000x2000 image is fetched
                            // unchanged, while 3000x9000 gets a suffix only if its height were
                            // under 4096, which it is not.
                            if (imageWidth > imageHeight) {
                                if (imageWidth <= 4096) {
                                    urlNew = imgUrl + "?x-oss-process=image/resize,w_4096,h_4096/format,jpg";
                                }
                            } else {
                                if (imageHeight < 4096) {
                                    urlNew = imgUrl + "?x-oss-process=image/resize,w_4096,h_4096/format,jpg";
                                }
                            }
                            // downloadOnly with preload starts the request without a target. The
                            // result reaches the page only through PhotoLoadListener, which is
                            // given the spinner, the tiled view and the url.
                            RequestBuilder<File> apply = Glide.with(PhotoGalleryActivity.this).downloadOnly().load(urlNew).apply(new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888));
                            PhotoLoadListener loadListener = new PhotoLoadListener(this, loadingView, largeImageView, url);
                            apply.listener(loadListener);
                            apply.preload();
                            largeImageView.setOnLongClickListener(longClickListener);
                            largeImageView.setOnDoubleClickListener(new PhotoDoubleClickListener(this));
                        }
                    } else {
                        photoView.setVisibility(View.VISIBLE);
                        photoView.setOnClickListener(new PhotoViewClickListener(this, position));
                        if (imageWidth > 0 && imageHeight > 0) {
                            currentItemHeight = screenWidth * imageHeight / imageWidth;
                        }
                        if (!isSdCardImage) {
                            //前一个页面传过来的是网络url地址
                            if (gif) {
                                // Remote GIFs are requested resized within 1080 and kept as GIF;
                                // setSharedElement is not called for them.
                                String imgUrl2 = imgUrl + "?x-oss-process=image/resize,w_1080,h_1080/format,gif";
                                Glide.with(PhotoGalleryActivity.this)
                                        .asGif()
                                        .load(imgUrl2)
                                        .listener(new PhotoGalleryGifLoadListener(this, loadingView, photoView, url))
                                        .apply(new RequestOptions().fitCenter().format(DecodeFormat.PREFER_ARGB_8888)).into(photoView);
                            } else {
                                Glide.with(PhotoGalleryActivity.this)
                                        .load(imgUrl)
                                        .listener(new PhotoViewLoadListener(this, loadingView, photoView))
                                        .apply(new RequestOptions().fitCenter().format(DecodeFormat.PREFER_ARGB_8888)).into(photoView);
                                setSharedElement(photoView, url);
                            }
                            photoView.setOnLongClickListener(longClickListener);
                        } else {
                            //前一个页面传过来的是本地图片,本地图片直接显示
                            Glide.with(PhotoGalleryActivity.this)
                                    .load(url)
                                    .addListener(new SharedElementImageListener(this, loadingView, photoView, url))
                                    .apply(new RequestOptions().fitCenter().format(DecodeFormat.PREFER_ARGB_8888))
                                    .into(photoView);
                        }
                    }
                } else {
                    // An empty URL leaves every image view hidden and just stops the spinner.
                    loadingView.setVisibility(View.GONE);
                    return view;
                }
            } catch (Exception e) {
                // Any failure while building a page hides all its views but still adds the blank
                // page to the container.
                Log.e(activity.getTag(), "Failed to build gallery page " + position, e);
                loadingView.setVisibility(View.GONE);
                largeImageView.setVisibility(View.GONE);
                photoView.setVisibility(View.GONE);
            }
            container.addView(view);
            return view;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes notifyDataSetChanged rebuild every page instead of keeping the
            // existing ones.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }


    }
}
