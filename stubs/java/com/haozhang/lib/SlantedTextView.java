// Stand-in for SlantedTextView of the com.haozhang.lib SlantedTextView library (no registry serves it):
// a view that draws its text (android:text) on a band across its top-left or top-right corner.
package com.haozhang.lib;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class SlantedTextView extends View {

    public static final int MODE_LEFT = 0;
    public static final int MODE_RIGHT = 1;

    private static final int BAND_COLOR = 0xFFE91E63;

    private final Paint bandPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path band = new Path();
    private CharSequence text = "";
    private int mode = MODE_LEFT;

    public SlantedTextView(Context context) {
        this(context, null);
    }

    public SlantedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
            CharSequence value = a.getText(0);
            if (value != null) text = value;
            a.recycle();
        }
        bandPaint.setColor(BAND_COLOR);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setMode(int mode) {
        this.mode = mode;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        if (size <= 0) return;
        // The band lies between the lines x + y = inner and x + y = size, measured from the corner.
        float inner = size / 2;
        canvas.save();
        if (mode == MODE_RIGHT) {
            // mirror so the corner at the top right becomes the origin
            canvas.translate(getWidth(), 0);
            canvas.scale(-1, 1);
        }
        band.reset();
        band.moveTo(0, inner);
        band.lineTo(inner, 0);
        band.lineTo(size, 0);
        band.lineTo(0, size);
        band.close();
        canvas.drawPath(band, bandPaint);

        float center = (inner + size) / 4;
        float thickness = (size - inner) / (float) Math.sqrt(2);
        textPaint.setTextSize(thickness * 0.5f);
        canvas.translate(center, center);
        canvas.rotate(-45);
        if (mode == MODE_RIGHT) {
            // undo the mirror for the glyphs
            canvas.scale(-1, 1);
        }
        float baseline = -(textPaint.ascent() + textPaint.descent()) / 2;
        canvas.drawText(text, 0, text.length(), 0, baseline, textPaint);
        canvas.restore();
    }
}
