/*
 * Holds a region's code, its name and a numeric country code. The object is identified, ordered
 * and printed by its region code alone.
 */
package com.selverex.dd_planner.helpers.objects;

public class CountryCodeObject implements Comparable<String> {
    public String regionCode;
    public String regionName;
    public int countryCode;

    @Override
    public String toString() {
        return regionCode;
    }

    @Override
    public int compareTo(String that) {
        // Compares against a plain string rather than another object. An object whose regionCode
        // is null ranks after any string.
        if (this.regionCode != null) {
            return this.regionCode.compareTo(that);
        } else {
            return 1; // the first is greater than null
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || !(o instanceof CountryCodeObject)) {
            return false;
        }
        CountryCodeObject that = (CountryCodeObject) o;
        // An object whose regionCode is null equals only itself, even against another object whose
        // code is also null. hashCode maps a null code to 0.
        return this.regionCode != null && this.regionCode.equals(that.regionCode);
    }

    @Override
    public int hashCode() {
        return regionCode != null ? regionCode.hashCode() : 0;
    }
}
