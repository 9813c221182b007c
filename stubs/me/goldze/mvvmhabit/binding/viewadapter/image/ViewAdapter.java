// Stand-in for MVVMHabit's image ViewAdapter (me.goldze.mvvmhabit.binding.viewadapter.image), not served
// here: the binding adapter that loads an image URL into an ImageView with Glide.
package me.goldze.mvvmhabit.binding.viewadapter.image;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class ViewAdapter {

    @BindingAdapter(value = {"url", "placeholderRes"}, requireAll = false)
    public static void setImageUri(ImageView imageView, String url, int placeholderRes) {
        imageView.setImageResource(placeholderRes);
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Glide.with(imageView.getContext())
                .load(url)
                .apply(RequestOptions.placeholderOf(placeholderRes))
                .into(imageView);
    }
}
