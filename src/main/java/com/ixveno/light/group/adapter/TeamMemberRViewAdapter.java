/*
 * Shows team members as avatar-and-nickname cells in a RecyclerView. An entry whose type flag is
 * true becomes an invite cell with a fixed icon and string instead of user data. Every cell's
 * avatar gets a click listener carrying this adapter, the position and the member. The callback
 * passed to the constructor can be replaced later through setAddOnClickListener.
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
import com.ixveno.lightlibrary.util.OssImageUtils;
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;

import java.util.ArrayList;

public class TeamMemberRViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final LayoutInflater inflater;
    OnAddClickListener addClickListener;
    private ArrayList<ReturnMemberListBO> members;
    private Context context;

    public TeamMemberRViewAdapter(boolean addVisible, Context context, ArrayList<ReturnMemberListBO> members, OnAddClickListener addClickListener) {
        this.members = members;
        this.addClickListener = addClickListener;
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.team_member_adapter, parent, false));
    }

    @Override
    public int getItemCount() {
        // A null list shows no cells instead of throwing.
        return members == null ? 0 : members.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ReturnMemberListBO teamMember = members.get(position);
        // A true type marks the invite entry, which needs no user info. Every other entry must
        // carry user info or the bind throws.
        if (teamMember.getType()) {
            ViewHolder viewHolder = (ViewHolder)holder;
            viewHolder.avatarView.setImageResource(R.drawable.team_add_member_icon);
            viewHolder.nicknameView.setText(R.string.str_invite);
        } else {
            ImageLoadUtils.loadCircleAvatarImageView(context, OssImageUtils.getWebp(teamMember.getUserInfo().getAvatar()), ((ViewHolder) holder).avatarView);
            ((ViewHolder) holder).nicknameView.setText(teamMember.getUserInfo().getNickname());
        }
        ((ViewHolder)holder).avatarView.setOnClickListener(new RecyclerMemberItemClickListener(this,position, teamMember));
    }

    public void setAddOnClickListener(OnAddClickListener listener) {
        this.addClickListener = listener;
    }

    /**
     * Looks up the avatar and nickname views once per inflated row, so binds reuse them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView avatarView;
        private TextView nicknameView;

        public ViewHolder(View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.avatar_img);
            nicknameView = itemView.findViewById(R.id.tv_nickname);
        }
    }

    public interface OnAddClickListener {
        void onItemOnClickListener(int pos, Boolean longOnClick);
    }
}
