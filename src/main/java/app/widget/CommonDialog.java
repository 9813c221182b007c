/*
 * Gathers a theme, a cancelable flag, a layout and view-id-to-listener pairs in Builder, and turns
 * them into a dialog in build(). build() inflates the layout, makes it the dialog's content, then
 * looks up each stored id inside that inflated view and attaches its listener. Each build() call
 * creates a new dialog from the same settings.
 */
package app.widget;

import android.app.Dialog;
import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;

/**
 * Dialog built from a layout, with click listeners attached to views of that layout by id.
 */
public class CommonDialog extends Dialog {

    public CommonDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {

        private final Context context;
        private int style;
        private boolean cancelable = true;
        private int layoutRes;
        /**
         * Keyed by view id, so a second setClickListener for the same id replaces the first
         * listener.
         */
        private final SparseArray<View.OnClickListener> listeners = new SparseArray<>();

        public Builder(Context context) {
            this.context = context;
        }

        /** Dialog theme; 0 uses the default dialog theme. */
        public Builder setStyle(int style) {
            this.style = style;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setLayout(int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        public Builder setClickListener(int viewId, View.OnClickListener listener) {
            listeners.put(viewId, listener);
            return this;
        }

        public CommonDialog build() {
            CommonDialog dialog = new CommonDialog(context, style);
            dialog.setCancelable(cancelable);
            // Inflating with the dialog's context lets the layout use the dialog's theme; with no
            // parent, the root's own layout_* attributes are not applied.
            View content = LayoutInflater.from(dialog.getContext()).inflate(layoutRes, null);
            dialog.setContentView(content);
            for (int i = 0; i < listeners.size(); i++) {
                View view = content.findViewById(listeners.keyAt(i));
                // An id that is not in the inflated layout is skipped, and no error is raised.
                if (view != null) {
                    view.setOnClickListener(listeners.valueAt(i));
                }
            }
            return dialog;
        }
    }
}
