/*
 * Crops the image whose URI arrives as the intent's data and hands the cropped copy back to the
 * caller. initData gives that URI to the clip view. When the view model's confirm event fires,
 * generateUriAndReturn saves the crop and finishes with the new file's URI. The caller, such as
 * PersonalActivity, reads the URI from the result intent's data.
 */
package com.belletix.airconditioner.ui.other;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.belletix.airconditioner.R;
import com.belletix.airconditioner.app.AppViewModelFactory;
import com.belletix.airconditioner.databinding.ActivityClipImageBinding;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

import me.goldze.mvvmhabit.base.BaseActivity;

public class ClipImageActivity extends BaseActivity<ActivityClipImageBinding, CliplmageViewModel> {

    @Override
    public void initData() {
        super.initData();
        // The caller must have set the source image with setData; nothing here checks it.
        binding.clipViewLayout.setImageSrc(getIntent().getData());
    }

    @Override
    public void initViewObservable(){
        super.initViewObservable();
        // The Boolean carried by the event is ignored, because only the firing matters; each
        // confirm tap triggers one save attempt.
        viewModel.uiEvents.cropConfirmEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                generateUriAndReturn();
            }
        });
    }

    @Override
    public CliplmageViewModel initViewModel() {
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getApplication());
        return ViewModelProviders.of(this, factory).get(CliplmageViewModel.class);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_clip_image;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    /**
     * Writes the cropped bitmap as JPEG at quality 90 into the cache directory and returns its
     * file URI as the result data. If cropping gives no bitmap, or the file cannot be opened or
     * written, nothing is returned and the activity stays open.
     */
    private void generateUriAndReturn() {
        Bitmap zoomedCropBitmap = binding.clipViewLayout.getCroppedBitmap();
        if (zoomedCropBitmap == null) {
            Log.e("android", "zoomedCropBitmap == null");
            return;
        }
        // The current millisecond time goes into the name, so repeated crops write separate files
        // in the cache directory instead of overwriting one.
        Uri saveUri = Uri.fromFile(new File(getCacheDir(), "cropped_" + System.currentTimeMillis() + ".jpg"));
        if (saveUri != null) {
            OutputStream outputStream = null;
            try {
                outputStream = getContentResolver().openOutputStream(saveUri);
                // A false return from compress means the JPEG was not fully written, so the method
                // leaves without a result and the finally block still closes the stream.
                if (outputStream == null || !zoomedCropBitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream)) {
                    return;
                }
            } catch (IOException ex) {
                Log.e("android", "Cannot open file: " + saveUri, ex);
                return;
            } finally {
                // The finally block closes the stream on every path, including the early returns
                // above.
                try {
                    if (outputStream!= null) {
                        outputStream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // The result is set only after the stream is closed, so the caller reads a complete
            // file.
            Intent intent = new Intent();
            intent.setData(saveUri);
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
