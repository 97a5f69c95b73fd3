/*
 * Lets the user choose between buying more SMS and closing, as a dialog fragment built on
 * BaseDialogFragment's layout and init hooks. init finds the views in the
 * dialog_fragment_sms_reload layout. afterInit needs those views: it sets which side the slanted
 * title sits on and attaches both click handlers. Each button reports to the callback given to
 * setCallback, if there is one, and then dismisses.
 */
package com.selverex.dd_planner.ui.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.selverex.dd_planner.R;
import com.selverex.dd_planner.helpers.LocaleHelper;
import com.selverex.dd_planner.interfaces.ISmsReloadDialogCallback;
import com.haozhang.lib.SlantedTextView;

public class SmsReloadDialogFragment extends BaseDialogFragment {

    private SlantedTextView mSlantedTextView;
    private TextView mTvPurchase;
    private TextView mTvDismiss;

    private ISmsReloadDialogCallback mCallback;


    /**
     * The arguments bundle is empty; no state is passed in.
     */
    public static SmsReloadDialogFragment newInstance(){
        SmsReloadDialogFragment fragment = new SmsReloadDialogFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * May be left unset; both click handlers check for null before calling it.
     */
    public void setCallback(ISmsReloadDialogCallback mCallback) {
        this.mCallback = mCallback;
    }

    @Override
    int setLayout() {
        return R.layout.dialog_fragment_sms_reload;
    }

    @Override
    void init(View view) {
        mSlantedTextView = view.findViewById(R.id.stvTitle);
        mTvPurchase = view.findViewById(R.id.tvPurchase);
        mTvDismiss = view.findViewById(R.id.tvDismiss);
    }

    @Override
    void beforeInit() {

    }

    @Override
    void afterInit() {
        setViewsBehavior();
        setOnClickListeners();
    }

    private void setViewsBehavior() {
        disableContinueButton();

        //change the text side
        if(!LocaleHelper.getLocale(getActivity()).equals("he") && !LocaleHelper.getLocale(getActivity()).equals("iw") && !LocaleHelper.getLocale(getActivity()).equals("ar")) {
            mSlantedTextView.setMode(SlantedTextView.MODE_LEFT);
        }else{
            mSlantedTextView.setMode(SlantedTextView.MODE_RIGHT);
        }
    }


    private void setOnClickListeners() {
        // In both handlers the dialog is dismissed whether or not a callback is set, and the
        // callback runs first.
        mTvPurchase.setOnClickListener(v -> {
            if(mCallback != null){
                mCallback.onBuyMoreSmsCallback();
            }
            dismiss();
        });
        mTvDismiss.setOnClickListener(v -> {
            if(mCallback != null){
                mCallback.onCloseDialogCallback();
            }
            dismiss();
        });
    }

    private void enableContinueButton(){

    }

    private void disableContinueButton(){

    }

    @Override
    boolean canBeExitByUser() {
        return false;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog mDialog = super.onCreateDialog(savedInstanceState);
        setCancelable(true);

        mDialog.getWindow();

        return mDialog;
    }

    @Override
    void onBackPressListener() {

    }
}
