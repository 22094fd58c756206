/*
 * Group definitions are loaded lazily from the callback into a list that is reused until
 * clearStates. getItemOffsets reserves one header height above each group's first row. onDrawOver
 * draws the headers of group starts in view, then the pinned header of the first visible row's
 * group, which the next group's header pushes upward as it approaches. One shared groupView is
 * rebound by the callback before each draw, and every drawn rectangle is recorded so
 * findGroupItemUnder can map a touch to a group.
 */
package com.ixveno.light.wallet.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Draws a group header (built by the callback from one view) above the first row of each group,
 * and keeps the current group's header pinned at the top of the list. Group start positions count
 * data rows, not the adapter's header views.
 */
public class GroupItemDecoration extends RecyclerView.ItemDecoration implements GroupItemContainer {
    private final Context context;
    private final View groupView;
    private final Callback callback;
    /**
     * Filled only by callback.setGroup, and only while empty.
     */
    private final List<GroupItem> groups = new ArrayList<>();
    /**
     * Where each header was drawn in the last pass, for touches.
     */
    private final Map<GroupItem, Rect> states = new LinkedHashMap<>();

    public GroupItemDecoration(Context context, View groupView, Callback callback) {
        this.context = context;
        this.groupView = groupView;
        this.callback = callback;
    }

    @Override
    public Context getContext() {
        return context;
    }

    /**
     * Forgets the groups and drawn headers, so the next pass asks the callback again.
     */
    public void clearStates() {
        groups.clear();
        states.clear();
    }

    private List<GroupItem> groups() {
        // An empty list counts as not loaded, so a callback that adds nothing is asked again on
        // every lookup.
        if (groups.isEmpty()) {
            callback.setGroup(groups);
        }
        return groups;
    }

    private GroupItem groupStartingAt(int position) {
        // Null entries are skipped. If two groups share a start position, the earlier one in the
        // list wins.
        for (GroupItem item : groups()) {
            if (item != null && item.getStartPosition() == position) {
                return item;
            }
        }
        return null;
    }

    private GroupItem groupOf(int position) {
        // Keeps the group with the greatest start at or before position. For example, starts 0, 5
        // and 9 with position 7 give the group at 5. Positions below every start give null, and on
        // equal starts the first one found stays because the comparison is strict.
        GroupItem found = null;
        for (GroupItem item : groups()) {
            if (item != null && item.getStartPosition() <= position
                    && (found == null || item.getStartPosition() > found.getStartPosition())) {
                found = item;
            }
        }
        return found;
    }

    private int dataPosition(RecyclerView parent, View child) {
        // getChildAdapterPosition returns -1 for views without a position. Subtracting the header
        // count keeps those negative and makes adapter header views negative as well. With 2
        // header views, adapter position 2 becomes data row 0.
        int position = parent.getChildAdapterPosition(child);
        if (parent.getAdapter() instanceof BaseQuickAdapter) {
            position -= ((BaseQuickAdapter<?, ?>) parent.getAdapter()).getHeaderLayoutCount();
        }
        return position;
    }

    private int headerHeight(RecyclerView parent) {
        if (groupView.getLayoutParams() == null) {
            groupView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // Measured at exactly the list width with unbounded height, so the result is the header's
        // natural height for its current content.
        groupView.measure(View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return groupView.getMeasuredHeight();
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = dataPosition(parent, view);
        // Only a group's first row is offset. Negative positions, meaning header views or views
        // without a position, get no space.
        if (position >= 0 && groupStartingAt(position) != null) {
            outRect.top = headerHeight(parent);
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Cleared every pass so touches match only the headers drawn in this frame.
        states.clear();
        int height = headerHeight(parent);
        GroupItem pinned = null;
        // Starting at height makes the pinned header draw at 0 unless a later group's header comes
        // within two header heights of the top.
        int pinnedBottom = height;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = dataPosition(parent, child);
            if (position < 0) {
                continue;
            }
            // The first child in child order with a data position decides the pinned group.
            if (pinned == null) {
                pinned = groupOf(position);
            }
            GroupItem start = groupStartingAt(position);
            if (start != null) {
                // The header occupies the offset reserved above its row, so its top is the row top
                // minus the header height.
                int top = child.getTop() - height;
                // With height 50 and a following header at top 30: 30 < 100 and 30 > 0, so
                // pinnedBottom becomes 30 and the pinned header draws at 30 - 50 = -20, half
                // pushed off. The start != pinned check stops a group's own header from pushing
                // its pinned copy.
                if (start != pinned && top < pinnedBottom + height && top > 0) {
                    pinnedBottom = top;
                }
                // Headers at or above the top edge are not drawn here; the pinned header covers
                // that spot.
                if (top > 0) {
                    draw(c, parent, start, top, height);
                }
            }
        }
        if (pinned != null) {
            // Math.min keeps the pinned header from drawing below 0. It is drawn last, so it
            // paints over any header it overlaps.
            draw(c, parent, pinned, Math.min(0, pinnedBottom - height), height);
        }
    }

    private void draw(Canvas c, RecyclerView parent, GroupItem item, int top, int height) {
        // Binding the item changes the view's content, so it is measured again before layout. The
        // caller's height is still used for layout, so every header in a pass has the same height.
        callback.buildGroupView(groupView, item);
        headerHeight(parent);
        groupView.layout(0, 0, parent.getWidth(), height);
        c.save();
        c.translate(0, top);
        groupView.draw(c);
        c.restore();
        // Stored in the list's coordinates, the same space the touch coordinates are tested in.
        states.put(item, new Rect(0, top, parent.getWidth(), top + height));
    }

    @Override
    public GroupItem findGroupItemUnder(int x, int y) {
        // Iterates in insertion order and keeps the last hit, so where the pinned header, recorded
        // last, overlaps another header, the pinned group is returned.
        GroupItem found = null;
        for (Map.Entry<GroupItem, Rect> entry : states.entrySet()) {
            if (entry.getValue().contains(x, y)) {
                found = entry.getKey();
            }
        }
        return found;
    }

    /**
     * setGroup must add groups whose start positions count data rows. buildGroupView binds one
     * group onto the shared header view.
     */
    public interface Callback {
        void buildGroupView(View groupView, GroupItem groupItem);

        void setGroup(List<GroupItem> groupList);
    }
}
