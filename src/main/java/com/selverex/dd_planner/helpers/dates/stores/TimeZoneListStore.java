/*
 * Keeps every inserted location in a list and answers each nearest-zone query with a linear scan
 * over all of them, using the distance helper of the parent class.
 */
package com.selverex.dd_planner.helpers.dates.stores;

import java.util.LinkedList;
import java.util.List;
import java.util.TimeZone;

public class TimeZoneListStore extends TimeZoneStore {

    private final List<Location> timeZones = new LinkedList<>();

    @Override
    public void insert(Location location) {
        timeZones.add(location);
    }

    @Override
    public TimeZone nearestTimeZone(Location location) {
        // The first entry seeds the minimum, so an empty list throws from get(0), and the loop
        // then visits only the entries from index 1 on.
        double nearestDistance = distanceInKilometers(location, timeZones.get(0));
        Location nearestTimeZone = timeZones.get(0);

        for (Location timeZoneLocation : timeZones.subList(1, timeZones.size())) {
            double distance = distanceInKilometers(location, timeZoneLocation);
            // The strict less-than keeps the earliest inserted of several equally distant entries.
            if (distance < nearestDistance) {
                nearestDistance = distance;
                nearestTimeZone = timeZoneLocation;
            }
        }

        return TimeZone.getTimeZone(nearestTimeZone.getZone());
    }
}
