/*
 * Receives the main toolbar's two clicks: the menu button and the action button.
 */
package com.selverex.dd_planner.interfaces;

public interface IToolbarMainCallback {
    void onMenuClick();

    void onActionButtonClick();
}
