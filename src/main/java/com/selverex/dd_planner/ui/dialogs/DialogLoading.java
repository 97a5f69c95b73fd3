/*
 * Shows a full-screen, non-cancelable loading overlay with an animated image and a message line.
 * The constructor builds the whole view, and setMessage changes the text. show() displays the
 * dialog only while the host Activity is not finishing, and it closes the dialog by itself after
 * EXIT_TIME. showUnCancelable() displays it with neither that check nor the timer.
 */
package com.selverex.dd_planner.ui.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.selverex.dd_planner.R;

public class DialogLoading extends Dialog implements View.OnClickListener {

    /**
     * Milliseconds before show() closes the dialog by itself: 10000 ms is 10 seconds.
     */
    private static final long EXIT_TIME = 10000;
    /**
     * Created in the constructor's thread, so the timer's Runnable runs on that thread's Looper.
     */
    private final Handler autoDismiss = new Handler();

    private ImageView mImgLoadingAnimation;
    private TextView mTvLoadingMessage;
    Context ctx;
    public DialogLoading(@NonNull Context context) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ctx = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if(getWindow() != null){
            getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context,R.color.trans_white)));
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        }
        setContentView(R.layout.dialog_loading);
        // Back presses and outside touches never close it; only dismiss() or the timer does.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        mImgLoadingAnimation = findViewById(R.id.imgLoadingAnimation);
        mTvLoadingMessage = findViewById(R.id.tvLoadingMessage);
        mTvLoadingMessage.setText(ctx.getString(R.string.loading));
        // DiskCacheStrategy.NONE keeps the loader image out of Glide's disk cache; it is loaded
        // fresh for each dialog.
        Glide.with(getContext())
                .load(R.drawable.loader)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(mImgLoadingAnimation);
    }

    public void setMessage(String message){
        // A null or empty message is ignored, so the previous text stays, starting with the
        // loading string set in the constructor.
        if(!TextUtils.isEmpty(message) && mTvLoadingMessage != null){
            mTvLoadingMessage.setText(message);
        }
    }

    @Override
    public void show() {
        // ctx must be an Activity for this cast to work; if that Activity is finishing, nothing is
        // shown and no timer is set.
        if(ctx != null && !((Activity) ctx).isFinishing()){
            super.show();
            // Each show() replaces the timer of the show before, so only the latest closes it.
            autoDismiss.removeCallbacksAndMessages(null);
            autoDismiss.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
            }, EXIT_TIME);
        }

    }

    /**
     * Skips the finishing check and sets no timer, so the dialog stays up until dismiss() is
     * called.
     */
    public void showUnCancelable() {
        super.show();
    }

    @Override
    public void onClick(View v) {
    }
}
