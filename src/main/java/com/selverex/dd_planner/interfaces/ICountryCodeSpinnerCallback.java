/*
 * Callback for a country-code picker; it receives the chosen item and its list position.
 */
package com.selverex.dd_planner.interfaces;

import com.selverex.dd_planner.helpers.objects.CountryCodeObject;

public interface ICountryCodeSpinnerCallback {
    void onItemSelected(CountryCodeObject item, int position);
}
