/*
 * Calls the registered ViewListener on every scroll position change, after the scroll view's own
 * handling, passing the new and old offsets. With no listener set, it behaves as a plain
 * HorizontalScrollView.
 */
package com.belletix.airconditioner.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * HorizontalScrollView that reports its scroll changes, so other rows can be scrolled along.
 */
public class CustomizeScrollView extends HorizontalScrollView {

    public interface ViewListener {
        void onScrollChanged(int x, int y, int oldx, int oldy);
    }

    private ViewListener viewListener;

    public CustomizeScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewListener(ViewListener viewListener) {
        this.viewListener = viewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        // setViewListener accepts null, so the listener is checked on each call.
        if (viewListener != null) {
            viewListener.onScrollChanged(x, y, oldx, oldy);
        }
    }
}
