// Stand-in for MVVMHabit's view ViewAdapter (me.goldze.mvvmhabit.binding.viewadapter.view), not served
// here: the binding adapter that runs a BindingCommand when a view is clicked.
package me.goldze.mvvmhabit.binding.viewadapter.view;

import android.os.SystemClock;
import android.view.View;

import androidx.databinding.BindingAdapter;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class ViewAdapter {

    /** With isThrottleFirst, clicks within this many ms of the last accepted one are ignored. */
    public static final long CLICK_INTERVAL = 1000;

    @BindingAdapter(value = {"onClickCommand", "isThrottleFirst"}, requireAll = false)
    public static void onClickCommand(View view, final BindingCommand clickCommand, final boolean isThrottleFirst) {
        if (clickCommand == null) {
            return;
        }
        view.setOnClickListener(new View.OnClickListener() {
            private long lastClick = -CLICK_INTERVAL;

            @Override
            public void onClick(View v) {
                long now = SystemClock.elapsedRealtime();
                if (isThrottleFirst && now - lastClick < CLICK_INTERVAL) {
                    return;
                }
                lastClick = now;
                clickCommand.execute();
            }
        });
    }
}
