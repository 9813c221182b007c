/*
 * Lists one fault row's detail strings as cells in a horizontal RecyclerView. ErrorInfoAdapter
 * creates one of these for each bind and calls setDetails right after attaching it.
 */
package com.belletix.airconditioner.ui.errorinfo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belletix.airconditioner.R;

import java.util.List;

public class ErrorInfoItemAdapter extends RecyclerView.Adapter<ErrorInfoItemAdapter.DetailViewHolder> {

    public Context context;
    public List<String> details;

    public ErrorInfoItemAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the given list reference and redraws all cells.
     */
    public void setDetails(List<String> details) {
        this.details = details;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // This method reads details directly, so setDetails has to run before the list lays out.
        // The outer adapter calls it in the same bind as setAdapter.
        return details.size();
    }

    @NonNull
    @Override
    public DetailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootItem = LayoutInflater.from(context).inflate(R.layout.item_content_detail, parent, false);
        return new DetailViewHolder(rootItem);
    }

    @Override
    public void onBindViewHolder(@NonNull DetailViewHolder holder, int position) {
        holder.detailText.setText(details.get(position));
    }

    public class DetailViewHolder extends RecyclerView.ViewHolder {
        public TextView detailText;

        public DetailViewHolder(@NonNull View itemView) {
            super(itemView);
            // Each cell's text goes into the tabView of item_content_detail.
            detailText = itemView.findViewById(R.id.tabView);
        }
    }
}
