/*
 * Displays a team's members as a list of avatar tiles, each with a name and an optional builder
 * badge. An entry whose getType is true is drawn as an add tile, with a fixed icon and its header
 * name instead of user data. Every view is inflated from one layout, and a single ViewHolder type
 * caches the avatar, badge and name views. Avatar taps are handed to a
 * DiscussionMemberItemClickListener built from this adapter, the position and the entry.
 */
package com.ixveno.light.group.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.bean.group.ReturnMemberListBO;
import com.ixveno.lightlibrary.util.MemoNameUtils;
import com.ixveno.lightlibrary.util.OssImageUtils;
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;

import java.util.ArrayList;

public class TeamMemberDiscussionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final LayoutInflater inflater;

    private ArrayList<ReturnMemberListBO> members;

    private Context context;

    /**
     * Package-private, so the click listener classes in this package can reach it; it can be
     * replaced later through setAddOnClickListener.
     */
    MemberItemClickListener addClickListener;

    /**
     * Only the caller's list reference is stored, so changes to that list show up after the next
     * notify call.
     */
    public TeamMemberDiscussionAdapter(boolean isBuilder, Context ctx, ArrayList<ReturnMemberListBO> members, MemberItemClickListener addOnClickListener) {
        this.members = members;
        this.addClickListener = addOnClickListener;
        inflater = LayoutInflater.from(ctx);
        this.context = ctx;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be created before members load.
        return (null == this.members) ? 0 : this.members.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Positions come from getItemCount, so position is always within the list.
        ReturnMemberListBO bo = members.get(position);

        // A true type marks the add entry; it shows its header name and a fixed icon.
        if (bo.getType()) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.avatarView.setImageResource(R.drawable.team_add_member_icon);
            viewHolder.nameView.setText(bo.getHeaderName());
        } else {
            // A member without user info keeps whatever avatar and name the holder already shows.
            if (bo.getUserInfo() != null) {
                ImageLoadUtils.loadCircleAvatarImageView(context, bo.getUserInfo().getAvatar() + OssImageUtils.getSmallUserAvatarResizeStyle(), ((ViewHolder) holder).avatarView);
                ((ViewHolder) holder).nameView.setText(MemoNameUtils.getName(bo.getUserInfo().getNickname(), bo.getUserInfo().getId()));
            }
        }

        //是否显示创建者徽章
        if (bo.isBuilder()) {
            ((ViewHolder) holder).builderView.setVisibility(View.VISIBLE);
        } else {
            ((ViewHolder) holder).builderView.setVisibility(View.GONE);
        }

        ((ViewHolder) holder).avatarView.setOnClickListener(new DiscussionMemberItemClickListener(this, position, bo));
    }

    /**
     * viewType is ignored: add entries and members share one layout and are told apart only in
     * onBindViewHolder.
     */
    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TeamMemberDiscussionAdapter.ViewHolder(
                inflater.inflate(R.layout.team_member_adapter_discussion, parent, false));
    }

    /**
     * Replaces the listener passed to the constructor.
     */
    public void setAddOnClickListener(MemberItemClickListener listener) {
        this.addClickListener = listener;
    }

    /**
     * Looks up the three child views once per inflated view so binding does not search the view
     * tree again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView avatarView;

        private View builderView;
        private TextView nameView;

        public ViewHolder(View v) {
            super(v);
            this.avatarView = (ImageView) v.findViewById(R.id.avatar_img);
            this.builderView = (View) v.findViewById(R.id.team_builder_img);
            this.nameView = (TextView) v.findViewById(R.id.name_tv);
        }
    }

    /**
     * isAdd is a Boolean object rather than a primitive, so an implementation that unboxes it must
     * not receive null.
     */
    public interface MemberItemClickListener {
        public void onItemOnClickListener(int position, Boolean isAdd);
    }
}
