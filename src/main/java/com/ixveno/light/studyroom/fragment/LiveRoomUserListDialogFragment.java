/*
 * Shows a bottom-sheet dialog with two swipeable pages, members at index 0 and audience at index
 * 1, each a child fragment given the room channel. Header clicks and swipes both go through the
 * ViewPager, whose page listener calls updateTabStyle. Tab titles show counts that come from
 * setUserCount before the view exists, or from events 130004 and 130005 posted by the list
 * callbacks while the fragment is registered. show and dismiss add and remove the fragment with
 * state-loss-tolerant transactions instead of the default dialog calls.
 */
package com.ixveno.light.studyroom.fragment;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.ixveno.light.R;
import com.ixveno.light.studyroom.adapter.FragmentListAdapter;
import com.ixveno.light.vlog.popupwindow.BaseBottomSheetFragment;
import com.ixveno.lightlibrary.bean.EventMessage;
import com.ixveno.lightlibrary.util.ScreenUtils;
import com.ixveno.lightlibrary.util.StringUtils;
import com.ixveno.lightlibrary.util.EventBusHelper;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 直播间底部观众/成员窗口
 */

public class LiveRoomUserListDialogFragment extends BaseBottomSheetFragment implements CancelAdapt {


    /**
     * Read by the tab click listeners, and null until initViews has run.
     */
    ViewPager viewPager;
    /**
     * Must match the order in which initViews adds the pages: member first, audience second.
     */
    int audienceTabIndex = 1, memberTabIndex = 0;
    /**
     * Last known counts, read by initViews for the initial tab titles and overwritten by
     * setUserCount or the count events.
     */
    private int audienceCount, memberCount;
    private TextView audienceText, memberText;
    private View audienceLayout, memberLayout, audienceLine, memberLine;
    /**
     * Passed to both child pages under the "room_channel" key, and it stays 0 when the room id is
     * empty or not a plain integer.
     */
    private int roomChannel;
    private boolean portrait = true; //是否是竖屏


    @SuppressLint("ValidFragment")
    public LiveRoomUserListDialogFragment(FragmentActivity activity, String roomId) {
        if (StringUtils.isEmpty(roomId)) {
            this.roomChannel = 0;
        } else {
            // A parse failure is caught and ignored, which leaves roomChannel at its default of 0.
            try {
                this.roomChannel = Integer.parseInt(roomId);
            } catch (Exception e) {
            }
        }
    }

    public LiveRoomUserListDialogFragment() {

    }

    @Override
    public void dismiss() {
        // Removes the fragment only while it is attached, and commitAllowingStateLoss lets this
        // run after the host has saved its state.
        if (getFragmentManager() != null && isAdded()) {
            getFragmentManager().beginTransaction().remove(LiveRoomUserListDialogFragment.this).commitAllowingStateLoss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.BottomDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroyView, so count events arrive only while the
        // tab views exist.
        EventBusHelper.register(this);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);//无标题
        getDialog().getWindow().setWindowAnimations(R.style.Bottom_Animation);
        View localView = inflater.inflate(R.layout.dialog_fragment_live_room_user_list, container, false);
        initViews(localView);
        return localView;
    }

    @Override
    public void onDestroyView() {
        EventBusHelper.unregister(this);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(@NonNull EventMessage message) {
        int code = message.getCode();
        switch (code) {
            case 130004:
                if (audienceText != null) {
                    // getData must carry an Integer count, as the callbacks post it, and the
                    // stored value lets a later rebuild of the views show it.
                    audienceCount = (int) message.getData();
                    audienceText.setText(getString(R.string.str_onlookers, audienceCount));
                }
                break;
            case 130005:
                if (memberText != null) {
                    memberCount = (int) message.getData();
                    memberText.setText(getString(R.string.str_live_members, memberCount));
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Each resume returns the pager to the audience page, index 1, even if the member page was
        // showing.
        viewPager.setCurrentItem(1);//默认选择观众
    }

    @Override
    public void onStart() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // These are applied before super.onStart shows the dialog: full width, bottom gravity, no
        // dim, a transparent background and a height from ScreenUtils.dip2px with 488.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = 0.0f;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = ScreenUtils.dip2px(getActivity(), 488);
        lp.gravity = Gravity.BOTTOM;
        window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        window.setAttributes(lp);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        getDialog().setCanceledOnTouchOutside(true);
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public void setPortrait(boolean portrait) {
        this.portrait = portrait;
    }


    /**
     * @param audienceCount 观众
     * @param memberCount   友客
     */
    public void setUserCount(int audienceCount, int memberCount) {
        // Feeds only the titles that initViews builds, and once the view exists the titles change
        // only through count events.
        this.audienceCount = audienceCount;
        this.memberCount = memberCount;
    }


    @Override
    public void show(@NonNull FragmentManager fragmentManager, @Nullable String tag) {
        try {
            if (isAdded()) {
                dismiss();
            }
            // Adds the fragment through a transaction with commitAllowingStateLoss, so showing it
            // after the host saved its state does not throw as the default show would.
            fragmentManager.beginTransaction().add(LiveRoomUserListDialogFragment.this, tag).commitAllowingStateLoss();
        } catch (Exception ex) {
            ex.printStackTrace();
            try {
                // If the first attempt throws, one retry does the remove and add in a single
                // transaction, and a second failure is only logged.
                fragmentManager.beginTransaction().remove(LiveRoomUserListDialogFragment.this).add(LiveRoomUserListDialogFragment.this, tag).commitAllowingStateLoss();
            } catch (Exception ex1) {
                ex1.printStackTrace();
            }
        }
    }


    private void initViews(View view) {
        audienceLayout = view.findViewById(R.id.rl_audience);
        audienceLayout.setOnClickListener(new AudienceTabClickListener(this));
        audienceText = view.findViewById(R.id.tv_audience);
        audienceText.setText(getString(R.string.str_onlookers, audienceCount));
        audienceLine = view.findViewById(R.id.v_audience_line);
        memberLayout = view.findViewById(R.id.rl_live_memeber);
        memberLayout.setOnClickListener(new MemberTabClickListener(this));
        memberText = view.findViewById(R.id.tv_live_memeber);
        memberText.setText(getString(R.string.str_live_members, memberCount));
        memberLine = view.findViewById(R.id.v_live_memeber_line);
        viewPager = view.findViewById(R.id.vp);
        // The same Bundle object is given to both child fragments.
        Bundle bundle = new Bundle();
        bundle.putInt("room_channel", roomChannel);
        LiveRoomAudienceListFragment audienceFragment = new LiveRoomAudienceListFragment();
        audienceFragment.setArguments(bundle);
        LiveRoomMemberListFragment memberFragment = new LiveRoomMemberListFragment();
        memberFragment.setArguments(bundle);
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(memberFragment);
        fragmentList.add(audienceFragment);
        // Adapter pages follow fragmentList order, so page 0 is members and page 1 is audience,
        // matching memberTabIndex and audienceTabIndex.
        viewPager.setAdapter(new FragmentListAdapter(getChildFragmentManager(), fragmentList));
        viewPager.addOnPageChangeListener(new TabPageChangeListener(this));
        viewPager.setCurrentItem(audienceTabIndex);//默认选择第二个 观众
        // Applied directly so that the initial style does not depend on a page-change callback.
        updateTabStyle(audienceTabIndex);
    }

    /**
     * Bolds the selected header and shows its line while the other is plain with its line hidden,
     * and any position other than audienceTabIndex counts as the member tab.
     */
    final void updateTabStyle(int selectPosition) {
        if (selectPosition == audienceTabIndex) {
            audienceText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            audienceLine.setVisibility(View.VISIBLE);
            memberText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            memberLine.setVisibility(View.GONE);
        } else {
            audienceText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            audienceLine.setVisibility(View.GONE);
            memberText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            memberLine.setVisibility(View.VISIBLE);
        }
    }
}
