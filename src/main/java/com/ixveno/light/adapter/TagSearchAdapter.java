/*
 * Plain RecyclerView adapter that lists learning-target search results by name. The adapter is
 * itself the click listener for every row. onBindViewHolder stores the row's position as the view
 * tag, and onClick reads it back to call OnItemClickListener2 with the view and that position.
 */
package com.ixveno.light.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixveno.light.R;
import com.ixveno.light.bean.LearningTargetBO;

import java.util.List;

public class TagSearchAdapter extends RecyclerView.Adapter<TagSearchAdapter.ViewHolder> implements View.OnClickListener {

    public List<LearningTargetBO> datas = null;
    private OnItemClickListener2 onItemClickListener = null;

    public TagSearchAdapter(List<LearningTargetBO> datas) {
        this.datas = datas;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_item, parent, false);
        TagSearchAdapter.ViewHolder holder = new TagSearchAdapter.ViewHolder(view);
        // One listener instance serves all rows and is attached once, when the holder is created;
        // the per-row tag tells the rows apart.
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.nameTv.setText(datas.get(position).getName());
        // Rewritten on every bind, so a recycled view reports its new position when tapped.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, giving zero rows.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public void onClick(View v) {
        if (onItemClickListener != null) {
            // The tag is unboxed to int here, which relies on every row having been bound before
            // it can be clicked.
            onItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView nameTv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            nameTv = itemView.findViewById(R.id.search_item_tv);
        }
    }


    /**
     * Replaces the list without notifying the adapter; the caller has to notify it for the rows to
     * redraw.
     */
    public void setDatas(List<LearningTargetBO> datas) {
        this.datas = datas;
    }

    public void setOnItemClickListener(OnItemClickListener2 getData) {
        this.onItemClickListener = getData;
    }

    public interface OnItemClickListener2 {
        public void onItemClick(View view, int datas);
    }
}
