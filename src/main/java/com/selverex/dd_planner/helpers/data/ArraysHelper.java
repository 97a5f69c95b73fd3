/*
 * Works on lists of Parse records for a business: it reads a business's stored table list, finds
 * and removes users, objects and tables in lists, and builds a default set of tables. Each lookup
 * matches entries by objectId rather than by instance, so a freshly fetched copy of a record still
 * finds the entry already in the list. The remove and contains methods reuse the index lookups,
 * and each lookup returns -1 for a null list or a null target, so those callers then do nothing.
 */
package com.selverex.dd_planner.helpers.data;

import android.util.Log;

import androidx.annotation.NonNull;

import com.selverex.dd_planner.parseClasses.ParseTableObject;
import com.parse.ParseObject;
import com.parse.ParseUser;

import java.util.ArrayList;
import java.util.List;

/**
 * Class related with data arrays
 */

public class ArraysHelper {
    private static final String TAG = ArraysHelper.class.getName();

    //Tables
    public static ArrayList<ParseTableObject> getBusinessTables(ParseObject business){
        // Starts empty, so a business with no "tables" field yields an empty list, never null.
        ArrayList<ParseTableObject> active_tables = new ArrayList<>();
        if (business.getList("tables")!=null){
            // Copies the stored list, so adding to or removing from the result leaves the business
            // object's own list unchanged.
            active_tables = new ArrayList<>((List)business.getList("tables"));
        }
        Log.d(TAG, "Business Tables - " + active_tables.size());
        return active_tables;
    }


    /**
     * Remove a ParseUser from a chosen ArrayList
     *
     * @param users ArrayList of ParseUser objects
     * @param user  ParseUser to be removed
     */
    public static void removeUser(List<ParseUser> users, ParseUser user) {
        if ((users == null) || (user == null)) return;
        // Only the first entry with a matching objectId is removed, and any later duplicates stay
        // in the list.
        int i = indexOfUser(users, user);
        if (i >= 0) {
            users.remove(i);
        }
    }

    /**
     * Get the index of a user in the ArrayList
     *
     * @param users ArrayList of ParseUsers objects
     * @param user  ParseUser to be looked up
     * @return index of the user in the ArrayList
     */
    public static int indexOfUser(List<ParseUser> users, ParseUser user) {
        int index = -1;
        if (user == null || users == null) return index;
        for (int i = 0; i < users.size(); i++) {
            // Null entries in the list are skipped rather than compared.
            if (users.get(i) != null) {
                if ((user.getObjectId().equals(users.get(i).getObjectId()))) {
                    index = i;
                    break;
                }
            }
        }
        return index;
    }


    public static boolean contains(List<ParseObject> mObjects, ParseObject mObject) {
        if (mObjects == null) return false;
        int i = indexOf(mObjects, mObject);
        return i >= 0;
    }

    public static int indexOf(List<ParseObject> mObjects, ParseObject mObject) {
        int index = -1;
        if (mObject == null || mObjects == null) return index;
        for (int i = 0; i < mObjects.size(); i++) {
            // The first match wins, e.g. ids [a, b, b] searched for b give index 1.
            if (mObject.getObjectId().equals(mObjects.get(i).getObjectId())) {
                index = i;
                break;
            }
        }
        return index;
    }


    public static int indexOfTable(List<ParseTableObject> mObjects, ParseObject mObject) {
        int index = -1;
        if (mObject == null || mObjects == null) return index;
        for (int i = 0; i < mObjects.size(); i++) {
            if (mObject.getObjectId().equals(mObjects.get(i).getObjectId())) {
                index = i;
                break;
            }
        }
        return index;
    }


    public static void removeObject(List<ParseObject> mObjects, ParseObject mObject) {
        if ((mObjects == null) || (mObject == null)) return;
        int i = indexOf(mObjects, mObject);
        if (i >= 0) {
            mObjects.remove(i);
        }
    }


    /**
     * Uses the same first-match removal as removeObject, but looks up the entry in a list of table
     * objects.
     */
    public static void removeObjectTables(List<ParseTableObject> mObjects, ParseObject mObject) {
        if ((mObjects == null) || (mObject == null)) return;
        int i = indexOfTable(mObjects, mObject);
        if (i >= 0) {
            mObjects.remove(i);
        }
    }


    @NonNull
    public static ArrayList<ParseObject> createTableSeatPreset(ParseObject business, ParseUser owner) {
        // Builds eight tables in memory with seats 2, 2, 2, 4, 4, 6, 6, 6; nothing here saves
        // them, so the caller must persist the returned list.
        ArrayList<ParseObject> seatObjects = new ArrayList<>();
        //Create Default Tables
        table(business, owner, seatObjects, "T000", 2, 0);
        table(business, owner, seatObjects, "T001", 2, 0);
        table(business, owner, seatObjects, "T002", 2, 1);
        table(business, owner, seatObjects, "T003", 4, 1);
        table(business, owner, seatObjects, "B004", 4, 2);
        table(business, owner, seatObjects, "B005", 6, 2);
        table(business, owner, seatObjects, "B006", 6, 3);
        table(business, owner, seatObjects, "B007", 6, 3);
        return seatObjects;
    }

    private static void table(ParseObject business, ParseUser user, ArrayList<ParseObject> seatObjects,
                              String title, int seats, int type) {

        // Each table starts active and is linked to its owner and business before it is appended
        // to the caller's list.
        ParseTableObject tableObject = new ParseTableObject();
        tableObject.setActive(true);
        tableObject.setTypeInt(type);
        tableObject.setTitle(title);
        tableObject.setSeats(seats);
        tableObject.put("owner", user);
        tableObject.put("business", business);
        seatObjects.add(tableObject);
    }



}
