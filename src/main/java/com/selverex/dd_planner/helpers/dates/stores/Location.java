/*
 * A point of latitude and longitude with an optional time-zone id, used both as the entries and as
 * the query of the time-zone stores. Equality and hashing use only the coordinate array, so two
 * points at the same place with different zones are equal.
 */
package com.selverex.dd_planner.helpers.dates.stores;

import java.util.Arrays;

public class Location {
    private final double[] coordinates;
    private String zone;

    /**
     * The array is kept as given, not copied. Index 0 is read as latitude and index 1 as
     * longitude, and zone stays null.
     */
    public Location(double[] coordinates) {
        this.coordinates = coordinates;
    }

    public Location(double lat, double lng, String zone) {
        this.coordinates = new double[]{lat, lng};
        this.zone = zone;
    }

    /**
     * Returns the internal array itself, so changes made through it also change equals and
     * hashCode.
     */
    public double[] getCoordinates() {
        return coordinates;
    }

    public double getLatitude() {
        return coordinates[0];
    }

    public double getLongitude() {
        return coordinates[1];
    }

    public String getZone() {
        return zone;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Location)) {
            return false;
        } else {
            return Arrays.equals(this.coordinates, ((Location) o).getCoordinates());
        }
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(coordinates);
    }
}
