// Stand-in for Material Dialogs' MaterialDialog (com.afollestad.materialdialogs), whose served 0.9.6.0
// AAR needs the old android.support libraries at run time: a titled dialog with a positive and a
// negative button, built on android.app.AlertDialog.
package com.afollestad.materialdialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.NonNull;

/**
 * Builds on the platform AlertDialog, so the title and buttons take its layout and theme, whereas
 * the library's MaterialDialog draws its own dialog layout.
 */
public class MaterialDialog extends AlertDialog {

    protected MaterialDialog(Context context) {
        super(context);
    }

    public interface SingleButtonCallback {

        void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which);
    }

    public static class Builder {

        private final Context context;
        private CharSequence title;
        private CharSequence positiveText;
        private CharSequence negativeText;
        private SingleButtonCallback onPositive;

        public Builder(@NonNull Context context) {
            this.context = context;
        }

        public Builder title(@NonNull CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder positiveText(@NonNull CharSequence text) {
            this.positiveText = text;
            return this;
        }

        public Builder negativeText(@NonNull CharSequence text) {
            this.negativeText = text;
            return this;
        }

        public Builder onPositive(@NonNull SingleButtonCallback callback) {
            this.onPositive = callback;
            return this;
        }

        /** Either button dismisses the dialog; the positive one calls its callback first. */
        public MaterialDialog build() {
            final MaterialDialog dialog = new MaterialDialog(context);
            dialog.setTitle(title);
            if (positiveText != null) {
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, positiveText, (d, which) -> {
                    if (onPositive != null) {
                        onPositive.onClick(dialog, DialogAction.POSITIVE);
                    }
                });
            }
            if (negativeText != null) {
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, negativeText, (DialogInterface.OnClickListener) null);
            }
            return dialog;
        }

        public MaterialDialog show() {
            MaterialDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }
}
