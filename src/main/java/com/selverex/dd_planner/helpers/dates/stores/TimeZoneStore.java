/*
 * Base for stores that map a location to the closest known time zone. Subclasses supply the
 * storage and the lookup, while the shared helpers compute the angle between two points on a
 * sphere and scale that angle to kilometres.
 */
package com.selverex.dd_planner.helpers.dates.stores;

import java.util.TimeZone;

public abstract class TimeZoneStore {

    /**
     * @param location coordinates of the device in question
     * @return returns the closest timezone to the provided location
     */
    public abstract TimeZone nearestTimeZone(Location location);

    public abstract void insert(Location location);

    private double distanceInKilometers(double lat1, double lon1, double lat2, double lon2) {
        double theta = centralAngle(lat1, lon1, lat2, lon2);
        // The angle is scaled at about 111.1 km per degree of arc. For example, (0,0) to (0,1)
        // gives an angle of 1 degree and so 111.1 km.
        return 111.1 * theta;
    }

    double centralAngle(Location location1, Location location2) {
        return centralAngle(
                location1.getLatitude(),
                location1.getLongitude(),
                location2.getLatitude(),
                location2.getLongitude());
    }

    private double centralAngle(double lat1, double lon1, double lat2, double lon2) {
        double rlat1 = Math.toRadians(lat1);
        double rlon1 = Math.toRadians(lon1);
        double rlat2 = Math.toRadians(lat2);
        double rlon2 = Math.toRadians(lon2);
        // This is the spherical law of cosines, with the result in degrees. Math.min clamps
        // rounding that pushes the sum just above 1, which would make acos return NaN for
        // identical or nearly identical points.
        double theta = Math.toDegrees(
                Math.acos(Math.min(1,
                        Math.sin(rlat1) * Math.sin(rlat2) +
                                Math.cos(rlat1) * Math.cos(rlat2) * Math.cos(rlon2 - rlon1)
                ))
        );
        if (theta <= 180)
            return theta;
        else
            return 360 - theta;
    }

    double distanceInKilometers(Location location1, Location location2) {
        return this.distanceInKilometers(
                location1.getLatitude(),
                location1.getLongitude(),
                location2.getLatitude(),
                location2.getLongitude());
    }
}
