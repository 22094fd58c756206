package com.ixveno.light.studyroom;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alivc.rtc.AliRtcEngine;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixveno.light.R;
import com.ixveno.light.Screens;
import com.ixveno.light.bean.dialog.DialogOngoingStudyRoomBO;
import com.ixveno.light.studyroom.activity.LiveRoomActivity;
import com.ixveno.light.studyroom.activity.StudyRoomDetailActivity;
import com.ixveno.light.studyroom.activity.StudyRoomListActivity;
import com.ixveno.lightlibrary.Await;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import stubserver.LiveArea;
import stubserver.StubServer;
import stubserver.UserApiArea;

/** Shared steps of the study-room and live tests. */
public final class LiveRoomTests {
    private LiveRoomTests() {
    }

    /**
     * Clicks the row at an adapter position once the list has laid it out. A BaseQuickAdapter's item
     * listener is called as the adapter calls it (its own view glue needs a newer RecyclerView than
     * the build has).
     */
    public static void click(RecyclerView list, int position) {
        Await.until(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 20000);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        if (list.getAdapter() instanceof BaseQuickAdapter
                && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getOnItemClickListener() != null) {
            BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
            adapter.getOnItemClickListener().onItemClick(adapter, row, position - adapter.getHeaderLayoutCount());
        } else {
            row.performClick();
        }
    }

    /** Opens the room's seat page, takes a seat and opens the room it leads to, in the RTC channel. */
    public static LiveRoomActivity takeSeat(LiveArea.StudyRoom room, int seat) {
        return takeSeat(seatPage(room), seat);
    }

    /** Takes a seat on the room's seat page and opens the room it leads to, in the RTC channel. */
    public static LiveRoomActivity takeSeat(StudyRoomDetailActivity detail, int seat) {
        RecyclerView seats = detail.findViewById(R.id.rv_study_room_detail);
        click(seats, seat);
        Await.until(() -> shadowOf(detail).peekNextStartedActivity() != null);
        LiveRoomActivity liveRoom = Robolectric.buildActivity(LiveRoomActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        Await.until(() -> AliRtcEngine.getInstance(null, null).isInCall());
        return liveRoom;
    }

    /** The room's seat page as the user opens it (hall → 视频自习室 → the room's row), with the seats shown. */
    public static StudyRoomDetailActivity seatPage(LiveArea.StudyRoom room) {
        StudyRoomListActivity list = Screens.fromHall(StudyRoomListActivity.class, "视频自习室");
        RecyclerView rooms = list.findViewById(R.id.rv_study_room_list);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rooms.getAdapter();
        Await.until(() -> {
            // laid out tall, the list binds its last row, which loads the next page as scrolling does
            rooms.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
            rooms.layout(0, 0, 1080, 20000);
            return adapter.getData().stream().anyMatch(bo -> ((DialogOngoingStudyRoomBO) bo).getId() == room.id);
        });
        int row = 0;
        while (((DialogOngoingStudyRoomBO) adapter.getData().get(row)).getId() != room.id) {
            row++;
        }
        click(rooms, row + adapter.getHeaderLayoutCount());
        StudyRoomDetailActivity detail = Screens.open(StudyRoomDetailActivity.class, Screens.next(list));
        RecyclerView seats = detail.findViewById(R.id.rv_study_room_detail);
        Await.until(() -> seats.getAdapter().getItemCount() > room.seatCount);
        return detail;
    }

    /**
     * What another user does from his own phone: the form (e.g. "roomID=5&memberID=7") posted with his
     * sign-in to the path of the stand-in, which must take it.
     */
    public static void fromPhoneOf(UserApiArea.User user, String path, String form) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(StubServer.baseUrl() + path).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write((form + "&userID=" + user.id + "&userKey=" + user.token).getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = connection.getInputStream()) {
                String answer = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                if (!answer.contains("\"result\":true")) {
                    throw new AssertionError(answer);
                }
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The user goes on air with a free live from his own phone (create-live, then start-live): the live. */
    public static LiveArea.Live goOnAir(UserApiArea.User host, String title) {
        fromPhoneOf(host, "app-live/create-live", "title=" + title + "&cover_id=0&category_ids=");
        LiveArea.Live live = StubServer.live.lives.values().stream().filter(each -> each.host == host).findFirst().get();
        fromPhoneOf(host, "app-live/start-live", "live_id=" + live.id);
        return live;
    }

    /** The chat room's messages as the IM server holds them, newest first. */
    public static List<ChatRoomMessage> roomHistory(String roomId) {
        List<ChatRoomMessage> history = new ArrayList<>();
        NIMClient.getService(ChatRoomService.class).pullMessageHistory(roomId, 0, 10)
                .setCallback(new RequestCallbackWrapper<List<ChatRoomMessage>>() {
                    @Override
                    public void onResult(int code, List<ChatRoomMessage> result, Throwable exception) {
                        history.addAll(result);
                    }
                });
        shadowOf(Looper.getMainLooper()).idle();
        return history;
    }
}
