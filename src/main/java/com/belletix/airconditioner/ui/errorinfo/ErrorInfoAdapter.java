/*
 * Builds fault rows, each showing a name and a nested horizontal list of detail strings inside its
 * own scroll view. Every bound holder is recorded, so dragging one row scrolls all other recorded
 * rows to the same x. The new x also goes to the ScrollListener, the activity that moves the
 * header, and is kept in scrollX for realignment.
 */
package com.belletix.airconditioner.ui.errorinfo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belletix.airconditioner.R;
import com.belletix.airconditioner.entity.ErrorInfoEntity;
import com.belletix.airconditioner.widget.CustomizeScrollView;

import java.util.ArrayList;
import java.util.List;

public class ErrorInfoAdapter extends RecyclerView.Adapter<ErrorInfoAdapter.ViewHolder> {

    public Context context;
    public List<ErrorInfoEntity> data;
    /**
     * Each holder is added once, on its first bind, and never removed. The list therefore grows
     * with the number of holders the RecyclerView creates, not with the data size.
     */
    public List<ViewHolder> viewHolders = new ArrayList<>();
    /**
     * Holds the x of the last row drag. It is updated only while a listener is set.
     */
    public int scrollX;
    public ScrollListener scrollListener;

    public ErrorInfoAdapter(Context context) {
        this.context = context;
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootItem = LayoutInflater.from(context).inflate(R.layout.item_content_layout, parent, false);
        return new ViewHolder(rootItem);
    }

    public void setScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public void setData(List<ErrorInfoEntity> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public int getScrollX() {
        return scrollX;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // setData must be called before the first layout, because binding reads data directly.
        holder.nameText.setText(data.get(position).getName());

        holder.recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        holder.recyclerView.setNestedScrollingEnabled(false);
        // Each bind creates a new inner adapter, so a recycled row gets this position's details in
        // full.
        ErrorInfoItemAdapter itemAdapter = new ErrorInfoItemAdapter(context);
        holder.recyclerView.setAdapter(itemAdapter);
        itemAdapter.setDetails(data.get(position).getDetail());

        if (!viewHolders.contains(holder)) {
            viewHolders.add(holder);
        }

        // The listener is replaced on every bind so that it refers to the current holder. Skipping
        // that holder in the loop avoids scrolling again the row that just moved.
        holder.scrollView.setViewListener(new CustomizeScrollView.ViewListener() {

            @Override
            public void onScrollChanged(int x, int y, int oldx, int oldy) {
                for (ViewHolder viewHolder : viewHolders) {
                    if (viewHolder != holder) {
                        viewHolder.scrollView.scrollTo(x, 0);
                    }
                }
                if (scrollListener != null) {
                    scrollListener.scrollTo(x, y);
                    scrollX = x;
                }
            }
        });
    }

    public List<ViewHolder> getViewHolders() {
        return viewHolders;
    }

    @Override
    public int getItemCount() {
        // Both branches return data.size(), so an empty list gives 0 rows.
        return data.size() == 0 ? 0 : data.size();
    }

    /**
     * Finds the name, horizontal scroll view and nested list inside item_content_layout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public CustomizeScrollView scrollView;
        public RecyclerView recyclerView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.error_info_name);
            scrollView = itemView.findViewById(R.id.error_info_ScrollView);
            recyclerView = itemView.findViewById(R.id.error_info_RecyclerView);
        }
    }

    /**
     * Implemented by the activity to keep the header strip at the rows' x.
     */
    public interface ScrollListener {
        void scrollTo(int x, int y);
    }
}
