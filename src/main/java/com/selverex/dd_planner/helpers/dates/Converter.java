/*
 * Maps a latitude and longitude to a TimeZone by asking a store for the zone of the nearest
 * reference city. Each store class gets one cached converter. Its store is filled with the fixed
 * city table when the converter is built, and is only read after that.
 */
package com.selverex.dd_planner.helpers.dates;

import com.selverex.dd_planner.helpers.dates.stores.Location;
import com.selverex.dd_planner.helpers.dates.stores.TimeZoneStore;

import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

/**
 * Finds the time zone of a place: the zone of the nearest of a set of reference cities, kept in a
 * store of the given kind (one converter per store class).
 */
public class Converter implements IConverter {
    /**
     * A plain HashMap, guarded because getInstance is synchronized.
     */
    private static final Map<Class<? extends TimeZoneStore>, Converter> INSTANCES = new HashMap<>();

    /**
     * Each row is latitude, longitude and zone ID; for example, 40.71 and -74.01 for New York.
     * There are twenty rows in all.
     */
    private static final Object[][] CITIES = {
            {40.71, -74.01, "America/New_York"}, {41.88, -87.63, "America/Chicago"},
            {39.74, -104.99, "America/Denver"}, {34.05, -118.24, "America/Los_Angeles"},
            {-23.55, -46.63, "America/Sao_Paulo"}, {51.51, -0.13, "Europe/London"},
            {52.52, 13.40, "Europe/Berlin"}, {48.86, 2.35, "Europe/Paris"},
            {41.90, 12.50, "Europe/Rome"}, {40.42, -3.70, "Europe/Madrid"},
            {37.98, 23.73, "Europe/Athens"}, {32.08, 34.78, "Asia/Jerusalem"},
            {55.76, 37.62, "Europe/Moscow"}, {41.01, 28.98, "Europe/Istanbul"},
            {25.20, 55.27, "Asia/Dubai"}, {28.61, 77.21, "Asia/Kolkata"},
            {13.76, 100.50, "Asia/Bangkok"}, {39.90, 116.40, "Asia/Shanghai"},
            {35.68, 139.69, "Asia/Tokyo"}, {-33.87, 151.21, "Australia/Sydney"}
    };

    private final TimeZoneStore store;

    private Converter(TimeZoneStore store) {
        this.store = store;
        for (Object[] city : CITIES) {
            // The casts unbox the Double autoboxed from each literal, so an entry of any other
            // type would throw ClassCastException.
            store.insert(new Location((double) city[0], (double) city[1], (String) city[2]));
        }
    }

    public static synchronized Converter getInstance(Class<? extends TimeZoneStore> storeClass) {
        Converter converter = INSTANCES.get(storeClass);
        if (converter == null) {
            try {
                // The store class needs an accessible no-argument constructor. On failure nothing
                // is cached, so a later call tries again.
                converter = new Converter(storeClass.newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("Can't create " + storeClass, e);
            }
            INSTANCES.put(storeClass, converter);
        }
        return converter;
    }

    @Override
    public TimeZone getTimeZone(double latitude, double longitude) {
        // The point is passed in the same latitude-then-longitude order as the table rows.
        return store.nearestTimeZone(new Location(new double[]{latitude, longitude}));
    }
}
