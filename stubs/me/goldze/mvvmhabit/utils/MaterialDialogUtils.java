// Stand-in for MVVMHabit's MaterialDialogUtils (me.goldze.mvvmhabit.utils), not served here: builds the
// app's yes/no confirmation dialog.
package me.goldze.mvvmhabit.utils;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;

public final class MaterialDialogUtils {

    private MaterialDialogUtils() {
    }

    /** A dialog asking content, with "确定" and "取消"; the caller adds onPositive and shows it. */
    public static MaterialDialog.Builder showBasicDialog(Context context, String content) {
        return new MaterialDialog.Builder(context)
                .title(content)
                .positiveText("确定")
                .negativeText("取消");
    }
}
