package com.belletix.airconditioner.ui.tab_bar;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.belletix.airconditioner.TestSupport;
import com.belletix.airconditioner.databinding.ActivityMainBinding;
import com.belletix.airconditioner.databinding.FragmentMiddleBinding;
import com.belletix.airconditioner.ui.tab_bar.activity.MainActivity;
import com.belletix.airconditioner.widget.BubbleSeekBar;
import com.belletix.airconditioner.widget.SeekArc;
import com.inuker.bluetooth.library.SimulatedUnit;

import org.robolectric.Robolectric;

import java.time.Duration;

import me.goldze.mvvmhabit.utils.SPUtils;

/** The control panel as the user reaches it: MainActivity (with a saved unit, or none), then the middle tab. */
final class Panel {

    final MainActivity main;
    final FragmentMiddleBinding views;

    private Panel(MainActivity main, FragmentMiddleBinding views) {
        this.main = main;
        this.views = views;
    }

    /** Starts Main as the app leaves it (saved unit or none), lets it connect, then selects the middle tab. */
    static Panel open(boolean savedUnit) {
        if (savedUnit) {
            SPUtils.getInstance().put("mac", SimulatedUnit.DEFAULT_MAC);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(500);
        ActivityMainBinding tabs = TestSupport.binding(main);
        tabs.pagerBottomTab.getChildAt(1).performClick();
        idle(100);
        View page = main.getSupportFragmentManager().findFragmentByTag("1").getView();
        return new Panel(main, DataBindingUtil.getBinding(page));
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** A click, then what it sets off on the unit and back. */
    void click(View view) {
        view.performClick();
        idle(50);
    }

    /** The class name of the next screen this activity started (permission requests skipped). */
    String nextScreen() {
        Intent intent;
        do {
            intent = shadowOf(main).getNextStartedActivity();
        } while (intent != null && intent.getComponent() == null);
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** A tap on the temperature bar at value. */
    void tapBar(float value) {
        BubbleSeekBar bar = views.temperatureSeekBar;
        float density = bar.getResources().getDisplayMetrics().density;
        float left = bar.getPaddingLeft() + 16 * density;
        float right = bar.getWidth() - bar.getPaddingRight() - 16 * density;
        touch(bar, left + (right - left) * (value - bar.getMin()) / (bar.getConfigBuilder().getMax() - bar.getMin()), bar.getHeight() / 2f);
    }

    /** A touch on the fan arc at progress (0-100). */
    void touchArc(int progress) {
        SeekArc arc = views.fanSpeedArc;
        double angle = Math.toRadians(135 + 270 * progress / 100.0);
        float r = Math.min(arc.getWidth(), arc.getHeight()) / 4f;
        touch(arc, arc.getWidth() / 2f + (float) (r * Math.cos(angle)), arc.getHeight() / 2f + (float) (r * Math.sin(angle)));
    }

    private void touch(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
        idle(50);
    }
}
