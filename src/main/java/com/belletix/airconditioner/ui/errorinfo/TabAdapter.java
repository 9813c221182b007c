/*
 * Shows each string of a title list as one item_tab row with a single text view. setTitles swaps
 * the list and redraws every row.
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

public class TabAdapter extends RecyclerView.Adapter<TabAdapter.TabViewHolder> {
    public List<String> titles;
    public Context context;

    public TabAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the given list itself, so later edits to it appear only after another setTitles or
     * notify call.
     */
    public void setTitles(List<String> titles) {
        this.titles = titles;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give zero items.
        return titles == null || titles.size() == 0 ? 0 : titles.size();
    }

    @NonNull
    @Override
    public TabViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflated without attaching, since RecyclerView adds the row itself.
        View v = LayoutInflater.from(context).inflate(R.layout.item_tab, parent, false);
        return new TabViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull TabViewHolder holder, final int position) {

        holder.titleView.setText(titles.get(position));
    }

    public class TabViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;

        public TabViewHolder(@NonNull View v) {
            super(v);
            // Looked up once per holder so binding only sets the text.
            titleView = v.findViewById(R.id.tabView);
        }
    }
}
