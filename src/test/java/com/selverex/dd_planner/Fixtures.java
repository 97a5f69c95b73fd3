/*
 * Builds test accounts on the Parse server by signing users up and saving businesses, opening
 * hours and tables through the app's Parse subclasses. newAdmin must run before newHost, because
 * the host's "admin" pointer is made from the admin's user id and its Account reuses the admin's
 * business id. Both builders sign out before returning, so a test signs in with logIn itself.
 * Account carries only credentials and object ids, so tests fetch or point at server objects by
 * id.
 */
package com.selverex.dd_planner;

import com.parse.ParseObject;
import com.parse.ParseUser;
import com.selverex.dd_planner.helpers.data.ArraysHelper;
import com.selverex.dd_planner.parseClasses.ParseBusinessObject;
import com.selverex.dd_planner.parseClasses.ParseOpeningHours;
import com.selverex.dd_planner.parseClasses.ParseUserObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Test data on the local parse-server, written through the app's own Parse classes the way
 * RegisterActivity writes a new business. Names are unique per run, so tests share the server.
 */
final class Fixtures {
    /**
     * Password of every admin from newAdmin; hosts get "pass" instead.
     */
    static final String PASSWORD = "secret1";

    /**
     * Credentials and object ids of one signed-up user; for a host, businessId is its admin's
     * business.
     */
    static final class Account {
        final String email;
        final String password;
        final String userId;
        final String businessId;

        Account(String email, String password, String userId, String businessId) {
            this.email = email;
            this.password = password;
            this.userId = userId;
            this.businessId = businessId;
        }
    }

    private Fixtures() {
    }

    static String uniqueEmail(String who) {
        return who + System.nanoTime() + "@example.com";
    }

    /**
     * An admin with a business open 17:00-22:00 every day, 50 starting credits and the eight
     * preset tables; signed out afterwards.
     */
    static Account newAdmin() throws Exception {
        String email = uniqueEmail("admin");
        ParseUserObject user = new ParseUserObject();
        user.setUsername(email);
        user.setPassword(PASSWORD);
        user.setEmail(email);
        user.put("name", "Ada Admin");
        user.put("is_admin", true);
        user.setRegisteredUsing("planner");
        // signUp also makes this user the current user, so the saves below run signed in as the
        // new admin.
        user.signUp();

        ParseBusinessObject business = new ParseBusinessObject();
        business.setStartingCredits(50);
        business.put("admin", user);
        business.setTitle("Trattoria " + System.nanoTime());
        business.setTitleEnglish("Trattoria");
        business.setDefaultBusinessHours();
        business.put("intervals", 1);
        business.put("reserve_max", 1);
        business.put("business_id", "1");
        business.setOrdersAccumulate(25);
        // The business is saved here so it has an object id before the opening hours and tables
        // point at it.
        business.save();

        ParseOpeningHours hours = new ParseOpeningHours();
        hours.setBusiness(business);
        hours.setAllDay(false);
        hours.setClosed(false);
        hours.setWeekday(ParseOpeningHours.Weekday.Default);
        // A single Default weekday row with one segment from [17, 0] to [22, 0], i.e. 17:00-22:00.
        hours.setHours(new ParseOpeningHours.Openings(Collections.singletonList(
                Arrays.asList(Arrays.asList(17, 0), Arrays.asList(22, 0)))));
        hours.save();

        user.put("business", business);
        user.save();
        ArrayList<ParseObject> tables = ArraysHelper.createTableSeatPreset(business, user);
        // The preset tables are saved in one batch before they go into the business's "tables"
        // array, so that array holds saved objects.
        ParseObject.saveAll(tables);
        business.put("tables", tables);
        business.save();

        // Ids are read while still signed in, just before logOut drops the session.
        Account account = new Account(email, PASSWORD, user.getObjectId(), business.getObjectId());
        ParseUser.logOut();
        return account;
    }

    /**
     * A host of the admin, as HostsViewModel signs one up, with the host password "pass" that
     * sendNewHostEmail sets; signed out afterwards.
     */
    static Account newHost(Account admin) throws Exception {
        String email = uniqueEmail("host");
        ParseUserObject host = new ParseUserObject();
        host.setUsername(email);
        host.setPassword("pass");
        host.setEmail(email);
        host.put("name", "Hal Host");
        host.put("blocked", false);
        host.put("is_admin", false);
        // A pointer built from the admin's id alone, with no fetch of the admin.
        host.put("admin", ParseObject.createWithoutData(ParseUserObject.class, admin.userId));
        host.setRegisteredUsing("planner");
        // signUp makes the host the current user, replacing any earlier session; logOut then
        // leaves nobody signed in.
        host.signUp();
        ParseUser.logOut();
        return new Account(email, "pass", host.getObjectId(), admin.businessId);
    }

    static List<String> strings(Object... values) {
        List<String> list = new ArrayList<>();
        // String.valueOf lets numbers be compared with on-screen text, e.g. strings(4, 3, 2) gives
        // ["4", "3", "2"]; a null becomes "null".
        for (Object value : values) list.add(String.valueOf(value));
        return list;
    }
}
