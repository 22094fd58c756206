/*
 * Shows a bottom-sheet dialog listing a room's apply list page by page. initViews builds a new
 * LiverApplyAdapter around the caller's AgreeListener and requests the first page.
 * ApplyListCallback then fills the adapter and advances page and loadEnd, and
 * ApplyLoadMoreListener asks for each further page until loadEnd is set. show resets page to 1,
 * and show and dismiss use state-loss-tolerant transactions.
 */
package com.ixveno.light.studyroom.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixveno.light.R;
import com.ixveno.light.api2.LiveRoomApi;
import com.ixveno.light.studyroom.adapter.LiverApplyAdapter;
import com.ixveno.light.studyroom.widget.AgreeListener;
import com.ixveno.light.vlog.popupwindow.BaseBottomSheetFragment;
import com.ixveno.lightlibrary.util.ScreenUtils;

/**
 * 查看连麦申请列表
 */

public class LiverApplyListDialogFragment extends BaseBottomSheetFragment {
    private RecyclerView recyclerView;
    private TextView titleText;
    /**
     * Package-visible so that the callback and listeners can update it, and replaced each time the
     * view is built.
     */
    LiverApplyAdapter adapter;
    /**
     * Used for the layout manager and the window height, and null when the fragment is built with
     * the empty constructor.
     */
    private Activity activity;
    private String roomId;
    /**
     * Next page to request, starting at 1, and ApplyListCallback increments it after every
     * response, including empty ones.
     */
    int page = 1;
    /**
     * Set from the response's end flag or by an empty page, and once true, load-more no longer
     * sends requests.
     */
    boolean loadEnd;
    private AgreeListener listener;
    private TextView emptyText;
    private ImageView closeButton;

    @SuppressLint("ValidFragment")
    public LiverApplyListDialogFragment(Activity activity, String roomId, AgreeListener listener) {
        this.activity = activity;
        this.roomId = roomId;
        this.listener = listener;
    }

    public LiverApplyListDialogFragment() {

    }

    @Override
    public void dismiss() {
        // Removes the fragment only while it is attached, with commitAllowingStateLoss so that a
        // dismiss after the host saved its state does not throw.
        if (getFragmentManager() != null && isAdded()) {
            getFragmentManager().beginTransaction().remove(LiverApplyListDialogFragment.this).commitAllowingStateLoss();
        }
    }

    public LiverApplyAdapter getLiverApplyAdapter() {
        return adapter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.BottomDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Made again by the system with the empty constructor (a configuration change), it has
        // no host, room or listener: it closes, and the room opens a new one when needed.
        if (listener == null) {
            dismiss();
            return null;
        }
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);//无标题
        getDialog().getWindow().setWindowAnimations(R.style.Bottom_Animation);
        View localView = inflater.inflate(R.layout.dialog_fragment_liver_app_list, container, false);
        initViews(localView);
        return localView;
    }


    @Override
    public void onStart() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // These are applied before super.onStart shows the dialog: full width, bottom gravity, no
        // dim, a transparent background and a height from ScreenUtils.dip2px with 490 and the
        // stored activity.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = 0.0f;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = ScreenUtils.dip2px(activity, 490);
        lp.gravity = Gravity.BOTTOM;
        window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        window.setAttributes(lp);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        getDialog().setCanceledOnTouchOutside(true);
        super.onStart();
    }


    @Override
    public void show(@NonNull FragmentManager fragmentManager, @Nullable String tag) {
        try {
            // Reset first so that the first response after reopening replaces rows through
            // setNewData rather than appending.
            page = 1;
            if (isAdded()) {
                dismiss();
            }
            // A transaction with commitAllowingStateLoss is used instead of the default show,
            // which would throw after the host saved its state.
            fragmentManager.beginTransaction().add(LiverApplyListDialogFragment.this, tag).commitAllowingStateLoss();

        } catch (Exception ex) {
            ex.printStackTrace();
            try {
                // One retry does the remove and add in a single transaction, and a second failure
                // is only logged.
                fragmentManager.beginTransaction().remove(LiverApplyListDialogFragment.this).add(LiverApplyListDialogFragment.this, tag).commitAllowingStateLoss();

            } catch (Exception ex1) {
                ex1.printStackTrace();
            }
        }
    }


    private void initViews(View view) {
        recyclerView = view.findViewById(R.id.rv_apply_list);
        titleText = view.findViewById(R.id.tv_name);
        titleText.setText(R.string.string_liver_apply);
        emptyText = view.findViewById(R.id.tv_none);
        closeButton = view.findViewById(R.id.iv_live_room_pop_close);
        emptyText.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // Starts with no rows, and the first response fills it through setNewData.
        adapter = new LiverApplyAdapter(null, listener);
        View emptyView = View.inflate(getContext(), R.layout.live_room_fellow_empty_item, null);
        TextView textView = emptyView.findViewById(R.id.tv_chat_room_empty_item);
        textView.setText(R.string.str_live_room_apply_list_none);
        // The adapter shows this view while it has no rows.
        adapter.setEmptyView(emptyView);
        recyclerView.setAdapter(adapter);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new ApplyLoadMoreListener(this));
        closeButton.setOnClickListener(new CloseClickListener(this));
        // The first request goes out as soon as the views are built, using the current page.
        loadApplyList();
    }


    final void loadApplyList() {
        // Guards against a non-positive page, and because the callback advances page, repeated
        // calls walk through pages 1, 2, 3 and so on.
        if (page <= 0) {
            page = 1;
        }
        LiveRoomApi.obtain().applyOnlineList(roomId, page, new ApplyListCallback(this));
    }
}
