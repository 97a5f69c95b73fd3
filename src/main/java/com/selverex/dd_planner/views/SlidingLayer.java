package com.selverex.dd_planner.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Drawer layer that slides in from the left edge over the screen and out again. It starts closed;
 * while closed it sits one width to the left, off screen, so it neither shows nor takes touches.
 */
public class SlidingLayer extends FrameLayout {

    private static final long SLIDE_DURATION_MS = 300;

    public interface OnInteractListener {
        void onOpen();

        void onShowPreview();

        void onClose();

        void onOpened();

        void onPreviewShowed();

        void onClosed();
    }

    private boolean closed = true;
    private OnInteractListener onInteractListener;

    public SlidingLayer(Context context) {
        super(context);
    }

    public SlidingLayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isClosed() {
        return closed;
    }

    public void setOnInteractListener(OnInteractListener onInteractListener) {
        this.onInteractListener = onInteractListener;
    }

    /**
     * smooth animates the slide; otherwise the layer jumps open. onOpen comes first, onOpened once
     * the layer is in place.
     */
    public void openLayer(boolean smooth) {
        closed = false;
        if (onInteractListener != null) onInteractListener.onOpen();
        slideTo(0, smooth, () -> {
            if (onInteractListener != null) onInteractListener.onOpened();
        });
    }

    /**
     * smooth animates the slide; otherwise the layer jumps closed. onClose comes first, onClosed
     * once the layer is off screen.
     */
    public void closeLayer(boolean smooth) {
        closed = true;
        if (onInteractListener != null) onInteractListener.onClose();
        slideTo(-getWidth(), smooth, () -> {
            if (onInteractListener != null) onInteractListener.onClosed();
        });
    }

    private void slideTo(float translationX, boolean smooth, Runnable endAction) {
        animate().cancel();
        if (smooth) {
            animate().translationX(translationX).setDuration(SLIDE_DURATION_MS).withEndAction(endAction);
        } else {
            setTranslationX(translationX);
            endAction.run();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Keeps a closed layer fully off screen once its width is known or changes.
        if (closed) {
            animate().cancel();
            setTranslationX(-w);
        }
    }
}
