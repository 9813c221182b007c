// Stand-in for MVVMHabit's recyclerview ViewAdapter (me.goldze.mvvmhabit.binding.viewadapter.recyclerview),
// not served here: the binding adapter that gives a RecyclerView its layout manager.
package me.goldze.mvvmhabit.binding.viewadapter.recyclerview;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

public class ViewAdapter {

    @BindingAdapter("layoutManager")
    public static void setLayoutManager(RecyclerView recyclerView, LayoutManagers.LayoutManagerFactory factory) {
        recyclerView.setLayoutManager(factory.create(recyclerView));
    }
}
