package com.selverex.dd_planner.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.selverex.dd_planner.helpers.LocaleHelper;

/**
 * Draws a bar split into equal-width color sections, with the outer ends rounded by a 30 px
 * radius.
 */
public class ColorBarDrawable extends Drawable {
    private int[] themeColors;

    private final Context context;

    public ColorBarDrawable(int[] themeColors, Context context) {
        this.context = context;
        this.themeColors = themeColors;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        int b_width = b.right - b.left;

        Paint paint = new Paint();

        // themeColors must not be empty, or this divides by zero. Width 100 with 3 colors gives 33
        // px sections, and the last one takes the 1 px left over.
        int sectionWidth = b_width / themeColors.length;
        int remainingWidth = b_width % themeColors.length;

        for (int i = 0; i < themeColors.length; i++) {
            paint.setColor(themeColors[i]);

            // Sections start at bounds.left.
            RectF rectF = new RectF(b.left + i*sectionWidth, b.top, i == themeColors.length-1 ? b.right : b.left + (i+1)*sectionWidth, b.bottom);
            float[] radius;
            // Radii come in x/y pairs clockwise from top-left: the first section rounds its left
            // corners and the last its right corners. With one color both sides are rounded.
            if(themeColors.length == 1){
                radius = new float[] { 30, 30, 30, 30, 30, 30, 30, 30 };
            }else if(i==0){
                radius = new float[] { 30, 30, 0, 0, 0, 0, 30, 30 };
            }else  if(i == themeColors.length-1){
                radius = new float[] { 0, 0, 30, 30, 30, 30, 0, 0 };
            }else{
                radius = new float[] { 0, 0, 0, 0, 0, 0, 0, 0 };
            }
            Path path = new Path();
            path.addRoundRect(rectF, radius, Path.Direction.CW);
            canvas.drawPath(path, paint);

        }
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    private boolean isRightToLeft(){
        if(LocaleHelper.getLocale(context).equals("he") || LocaleHelper.getLocale(context).equals("iw") || LocaleHelper.getLocale(context).equals("ar"))
            return true;
        else
            return false;
    }

    public void setThemeColors(int[] themeColors) {
        this.themeColors = themeColors;
        invalidateSelf();
    }

    /**
     * Changes the stored array in place, so the caller's array changes too. LTR locales replace
     * the last color; he, iw and ar replace the first.
     */
    public void setSelectedItemColor(int color){
        if(!isRightToLeft())
            this.themeColors[themeColors.length - 1] = color;
        else
            this.themeColors[0] = color;
        invalidateSelf();
    }
}
