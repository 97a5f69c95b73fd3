/*
 * Callbacks for the two outcomes of the SMS reload dialog: buy more, or close.
 */
package com.selverex.dd_planner.interfaces;

public interface ISmsReloadDialogCallback {
    void onBuyMoreSmsCallback();

    void onCloseDialogCallback();
}
