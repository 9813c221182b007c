package app.util;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * The status bar of a screen: transparent over the content, or in the colour or image of its
 * toolbar.
 */
public class ActivityHelper {

    /**
     * Transparent status bar with dark icons; the content is drawn beneath it.
     */
    public static void setStatusBar(Activity activity) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : 0));
    }

    /**
     * colorOrDrawable is a colour value (getResources().getColor(..)) or a mipmap id. An image is
     * drawn in a status-bar-high strip behind the transparent status bar, and the content is moved
     * below it.
     */
    public static void setStatusBar(Activity activity, int colorOrDrawable) {
        Resources res = activity.getResources();
        String type = null;
        try {
            type = res.getResourceTypeName(colorOrDrawable);
        } catch (Resources.NotFoundException e) {
            // not a resource id: a colour value
        }
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (!"mipmap".equals(type)) {
            window.setStatusBarColor(colorOrDrawable);
            return;
        }
        window.setStatusBarColor(Color.TRANSPARENT);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        int height = res.getDimensionPixelSize(res.getIdentifier("status_bar_height", "dimen", "android"));
        View bar = new View(activity);
        bar.setBackgroundResource(colorOrDrawable);
        ((ViewGroup) window.getDecorView()).addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, Gravity.TOP));
        activity.findViewById(android.R.id.content).setPadding(0, height, 0, 0);
    }
}
