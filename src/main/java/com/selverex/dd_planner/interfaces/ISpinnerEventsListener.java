/*
 * Notified when a spinner's dropdown opens; there is no close event.
 */
package com.selverex.dd_planner.interfaces;

public interface ISpinnerEventsListener {
    void onSpinnerOpened();
}
