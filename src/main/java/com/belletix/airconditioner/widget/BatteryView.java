package com.belletix.airconditioner.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.belletix.airconditioner.R;

/**
 * Draws a battery icon, horizontal or vertical, from a charge level of 0 to 100. onMeasure stores
 * the measured size in width and height, and both draw methods derive every edge from those two
 * values. setPower and setColor store a value and call invalidate, so onDraw repaints with it. The
 * XML constructor reads color, orientation and power from the Battery styleable attributes.
 */
public class BatteryView extends View {

    public int power = 100; // 电量 0-100
    public int color; // 电池颜色.
    public int orientation; // 0 为水平方向, 1 为竖直方向
    public int width, height; // 视图的宽度和高度.

    public BatteryView(Context context) {
        super(context);
    }

    public int getPower() {
        return power;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Orientation 0 draws horizontally; any other value draws vertically.
        if (orientation == 0) {
            drawHorizontal(canvas);
        } else {
            drawVertical(canvas);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Both draw methods size everything from these fields, so they must be set here before
        // onDraw runs.
        width = getMeasuredWidth();
        height = getMeasuredHeight();
    }


    public void setColor(int color) {
        this.color = color;
        invalidate();
    }

    public void setPower(int power) {
        this.power = power;
        // A negative level is shown as full (100); levels above 100 are stored as given.
        if (this.power < 0) {
            this.power = 100;
        }
        invalidate();
    }

    public final void drawHorizontal(Canvas canvas) {
        Paint paint = new Paint();
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);//空心矩形
        // For a 200x100 view: stroke 10, outline (5,5,185,95), and the tip (190,25,200,75) on the
        // right.
        float strokeWidth = width / 20.0F;
        float halfStrokeWidth = strokeWidth / 2.0F;
        paint.setStrokeWidth(strokeWidth);
        RectF rect = new RectF(halfStrokeWidth,
                halfStrokeWidth,
                width - strokeWidth - halfStrokeWidth,
                height - halfStrokeWidth);
        paint.setColor(Color.BLACK);
        canvas.drawRect(rect, paint);

        paint.setStrokeWidth(0.0F);
        paint.setStyle(Paint.Style.FILL);
        // At power 60, right = 180 * 60 / 100 = 108, so the fill spans x 10 to 108 and is green;
        // under 30 it is red, and from 30 to 49 blue.
        float right = (width - 2 * strokeWidth) * power / 100.0F;
        rect = new RectF(strokeWidth,
                strokeWidth,
                right,
                height - strokeWidth);

        if (power < 30) {
            paint.setColor(Color.RED);
        }
        if (power >= 30 && power < 50) {
            paint.setColor(Color.BLUE);
        }
        if (power >= 50) {
            paint.setColor(Color.GREEN);
        }
        canvas.drawRect(rect, paint);

        rect = new RectF(width - strokeWidth,
                height * 0.25F,
                width,
                height * 0.75F);
        paint.setColor(Color.BLACK);
        canvas.drawRect(rect, paint);
    }

    public final void drawVertical(Canvas canvas) {
        Paint paint = new Paint();
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);//空心矩形
        // For a 100x200 view: stroke 10 and topBoundary = (int)10.5 = 10, so the shell is
        // (5,15,95,195) and the cap is (25,0,75,10).
        float strokeHeight = height / 20.0F;
        float halfStrokeHeight = strokeHeight / 2.0F;
        paint.setStrokeWidth(strokeHeight);
        int topBoundary = (int) (strokeHeight + 0.5F);
        RectF rect = new RectF(halfStrokeHeight,
                topBoundary + halfStrokeHeight,
                width - halfStrokeHeight,
                height - halfStrokeHeight);

        // 画出电池外壳
        canvas.drawRoundRect(rect, 2, 2, paint);

        paint.setStrokeWidth(0.0F);
        // top is how far the fill drops for the missing charge: at power 60, 180 * 40 / 100 = 72,
        // so the fill starts at y = 10 + 10 + 72 + 2 = 94.
        float top = (height - topBoundary - strokeHeight) * (100 - power) / 100.0F;
        int leftBoundary = 2;
        int rightBoundary = 2;
        int offset = 2;
        rect = new RectF(strokeHeight + leftBoundary,
                topBoundary + strokeHeight + top + offset,
                width - strokeHeight - rightBoundary,
                height - strokeHeight - rightBoundary);
        // Fill and cap reuse the paint's current color, so the vertical battery is drawn entirely
        // in the color field.
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(rect, paint);

        rect = new RectF(width / 4.0F,
                0,
                width * 0.75F,
                topBoundary);
        canvas.drawRect(rect, paint);
    }

    public BatteryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.Battery);
        // Without attributes the color is white, the orientation is horizontal and the charge is
        // 100.
        color = array.getColor(R.styleable.Battery_color, Color.WHITE);
        orientation = array.getInt(R.styleable.Battery_orientation, 0);
        power = array.getInt(R.styleable.Battery_power, 100);
        // These hold the pre-measure size; onMeasure overwrites them before any drawing.
        width = getMeasuredWidth();
        height = getMeasuredHeight();
        array.recycle();
    }
}
