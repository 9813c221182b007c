/*
 * Stacks an ImageView showing the decoded picture under a FrameView overlay, both filling the
 * layout. onSizeChanged computes the square frame that the overlay draws around and that
 * getCroppedBitmap cuts out, so both depend on a layout pass having happened. Cropping renders the
 * ImageView at its on-screen size and copies the frame's pixels, so the result has screen
 * resolution, not the source picture's resolution.
 */
package com.belletix.airconditioner.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

/**
 * Crop screen body: the picture fills the layout (centre crop) and a square frame is drawn over
 * it; getCroppedBitmap() returns what lies inside the frame.
 */
public class ClipViewLayout extends FrameLayout {

    private final ImageView imageView;
    /**
     * Shared by the overlay and getCroppedBitmap, and empty until the first onSizeChanged.
     */
    private final Rect frame = new Rect();

    public ClipViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Added second so the overlay draws on top of the picture.
        addView(new FrameView(context), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setImageSrc(Uri uri) {
        if (uri == null) {
            return;
        }
        try {
            // The picture is decoded at full size. If decoding returns null or reading fails, the
            // picture already shown stays in place.
            Bitmap bitmap = decode(uri);
            if (bitmap != null) {
                imageView.setImageBitmap(bitmap);
            }
        } catch (IOException e) {
            Log.e("ClipViewLayout", "Cannot read image " + uri, e);
        }
    }

    private Bitmap decode(Uri uri) throws IOException {
        InputStream in = getContext().getContentResolver().openInputStream(uri);
        if (in == null) {
            return null;
        }
        try {
            return BitmapFactory.decodeStream(in);
        } finally {
            // The stream is closed even when decoding throws.
            in.close();
        }
    }

    /** The part of the shown picture inside the frame, or null if nothing is shown yet. */
    public Bitmap getCroppedBitmap() {
        if (imageView.getDrawable() == null || frame.isEmpty()) {
            return null;
        }
        try {
            // Renders the ImageView onto a bitmap the size of this layout, so frame coordinates,
            // which are in layout pixels, index it directly.
            Bitmap shown = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            imageView.draw(new Canvas(shown));
            Bitmap cropped = Bitmap.createBitmap(shown, frame.left, frame.top, frame.width(), frame.height());
            // Bitmap.createBitmap can return its source unchanged. The full bitmap is therefore
            // recycled only when a separate copy came back.
            if (cropped != shown) {
                shown.recycle();
            }
            return cropped;
        } catch (RuntimeException e) {
            Log.e("ClipViewLayout", "Cannot crop", e);
            return null;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A centred square with a margin of a tenth of the shorter side.
        int side = Math.min(w, h) * 4 / 5;
        // Example: a 1000x1600 layout gives side 800 and a frame from (100,400) to (900,1200).
        int left = (w - side) / 2;
        int top = (h - side) / 2;
        frame.set(left, top, left + side, top + side);
    }

    /** Darkens the outside of the frame and draws its border. */
    private class FrameView extends View {

        private final Paint mask = new Paint();
        private final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);

        FrameView(Context context) {
            super(context);
            mask.setColor(0x99000000);
            border.setColor(Color.WHITE);
            border.setStyle(Paint.Style.STROKE);
            border.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int w = getWidth();
            int h = getHeight();
            // Four rectangles cover the areas above, below, left and right of the frame, so the
            // frame itself stays undimmed.
            canvas.drawRect(0, 0, w, frame.top, mask);
            canvas.drawRect(0, frame.bottom, w, h, mask);
            canvas.drawRect(0, frame.top, frame.left, frame.bottom, mask);
            canvas.drawRect(frame.right, frame.top, w, frame.bottom, mask);
            canvas.drawRect(frame, border);
        }
    }
}
