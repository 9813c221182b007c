// Stand-in for CircleDialog's CircleDialog (com.mylhyl.circledialog), not served here: a list dialog
// with a negative button, shown as an android.app.AlertDialog.
package com.mylhyl.circledialog;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import androidx.fragment.app.FragmentActivity;

import com.mylhyl.circledialog.callback.ConfigButton;
import com.mylhyl.circledialog.callback.ConfigDialog;
import com.mylhyl.circledialog.params.ButtonParams;
import com.mylhyl.circledialog.params.DialogParams;

/**
 * Shows a plain AlertDialog instead of the library's styled DialogFragment, and show() hands back
 * that AlertDialog.
 */
public final class CircleDialog {

    private CircleDialog() {
    }

    public static class Builder {

        private final FragmentActivity activity;
        private final DialogParams dialogParams = new DialogParams();
        private final ButtonParams negativeParams = new ButtonParams();
        private CharSequence[] items;
        private AdapterView.OnItemClickListener itemListener;
        private String negativeText;
        private View.OnClickListener negativeListener;

        public Builder(FragmentActivity activity) {
            this.activity = activity;
        }

        public Builder configDialog(ConfigDialog config) {
            config.onConfig(dialogParams);
            return this;
        }

        /** items: an array whose elements are shown as text, one row each. */
        public Builder setItems(Object items, AdapterView.OnItemClickListener listener) {
            // Because of this cast, only arrays work here, whereas the library also accepts a List
            // of items.
            Object[] array = (Object[]) items;
            this.items = new CharSequence[array.length];
            for (int i = 0; i < array.length; i++) {
                this.items[i] = String.valueOf(array[i]);
            }
            this.itemListener = listener;
            return this;
        }

        public Builder setNegative(String text, View.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public Builder configNegative(ConfigButton config) {
            config.onConfig(negativeParams);
            return this;
        }

        /** Shows the dialog; a row click calls the item listener with its position, then dismisses. */
        public AlertDialog show() {
            final AlertDialog dialog = new AlertDialog.Builder(activity)
                    .setItems(items, null)
                    .setNegativeButton(negativeText, null)
                    .create();
            dialog.show();
            dialog.getListView().setOnItemClickListener((parent, view, position, id) -> {
                if (itemListener != null) {
                    itemListener.onItemClick(parent, view, position, id);
                }
                dialog.dismiss();
            });
            final Button negative = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
            if (negative != null) {
                // Only these two button settings take effect; the library's other button styling
                // is not applied.
                if (negativeParams.textColor != 0) {
                    negative.setTextColor(negativeParams.textColor);
                }
                if (negativeParams.textSize != 0) {
                    negative.setTextSize(TypedValue.COMPLEX_UNIT_PX, negativeParams.textSize);
                }
                negative.setOnClickListener(v -> {
                    if (negativeListener != null) {
                        negativeListener.onClick(v);
                    }
                    dialog.dismiss();
                });
            }
            return dialog;
        }
    }
}
