package com.selverex.dd_planner.ui.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * Template for the app's dialog fragments: the subclass names its layout and fills it in three
 * steps, says whether the user may close it, and hears the back key.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    abstract int setLayout();

    abstract void init(View view);

    abstract void beforeInit();

    abstract void afterInit();

    abstract boolean canBeExitByUser();

    abstract void onBackPressListener();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(setLayout(), container, false);
        beforeInit();
        init(view);
        afterInit();
        return view;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        setCancelable(canBeExitByUser());
        dialog.setOnKeyListener((d, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                onBackPressListener();
            }
            return false;
        });
        return dialog;
    }
}
