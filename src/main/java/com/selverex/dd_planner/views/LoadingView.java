/*
 * Shows and hides a loading overlay made of an animated image and an optional caption, both
 * inflated from its layout at construction. Callers pair show and hide: show starts the loader
 * image and makes the view visible, and hide clears both and sets the view to GONE.
 */
package com.selverex.dd_planner.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.selverex.dd_planner.R;

public class LoadingView extends RelativeLayout {

    private ImageView loadingViewBase;
    private TextView loadingViewText;
    private static String TAG = LoadingView.class.getName();

    public LoadingView(Context context) {
        super(context);
        init();
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init(){
        // inflate the layout
        inflate(getContext(), R.layout.view_loading, this);

        loadingViewText = findViewById(com.hbb20.R.id.title);
        loadingViewBase = findViewById(R.id.loading_progress);
    }

    /**
     * A null text keeps whatever caption is already shown. Any exception is printed, and the view
     * may then stay hidden.
     */
    public void show(String text){
        try {
            if (text !=null){
                loadingViewText.setText(text);
            }
            // Glide loads the drawable resource with disk caching turned off before the view
            // becomes visible.
            Glide
                    .with(getContext())
                    .load(R.drawable.loader)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(loadingViewBase);


            this.setVisibility(View.VISIBLE);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public void hide(){
        try {
            loadingViewText.setText("");
            // Loading a transparent colour replaces the loader image, so nothing remains in the
            // image while the view is gone.
            Glide
                    .with(getContext())
                    .load(android.R.color.transparent)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(loadingViewBase);
            this.setVisibility(View.GONE);
        }catch (Exception e) {
        }
    }


}
