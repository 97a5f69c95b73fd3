package com.selverex.dd_planner.helpers;

import com.selverex.dd_planner.parseClasses.ParseBusinessObject;
import com.parse.ParseUser;

/**
 * Parse related helper methods: business, trial and admin checks
 */
public class ParseHelper {

    //Singleton reference
    private static ParseHelper INSTANCE;
    //ParseBusiness object
    private ParseBusinessObject mBusiness;
    //IAP trial
    private boolean isOnTrial = false;
    //IAP trial period selected
    private int trialPeriod;
    private ParseUser admin;


    //Private constructor
    private ParseHelper() {
    }

    /**
     * The instance is created on first call. After logout, the next call builds a new instance
     * with every field reset.
     */
    public static ParseHelper getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new ParseHelper();
        }
        return INSTANCE;
    }

    //BusinessObject
    public void setBusiness(ParseBusinessObject business) {
        mBusiness = business;
    }

    public ParseBusinessObject getBusiness() {
        return mBusiness;
    }

    public void setOnTrial() {
        isOnTrial = false;
    }

    public void setOnTrial(boolean onTrial) {
        isOnTrial = onTrial;
    }

    public boolean isOnTrial() {
        return isOnTrial;
    }

    public void setTrialPeriod(int trialPeriod) {
        this.trialPeriod = trialPeriod;
    }

    public int getTrialPeriod() {
        return trialPeriod;
    }

    public void logout() {
        // This clears only the static reference. Callers still holding the old instance keep its
        // business, trial and admin values.
        INSTANCE = null;
    }

    public void setAdmin(ParseUser admin) {
        this.admin = admin;
    }

    public ParseUser getAdmin() {
        return admin;
    }

    public boolean isAdmin() {
        // True only when the stored admin has the same objectId as the logged-in Parse user. It is
        // false if either user is null.
        return admin != null && ParseUser.getCurrentUser() != null && admin.getObjectId().equals(ParseUser.getCurrentUser().getObjectId());
    }

    public boolean isBusinessCanMakeReservation() {
        // setBusiness must have been called with a non-null business first, or this throws
        // NullPointerException.
        return mBusiness.hasOrders();
    }

    /**
     * Whether a user may make reservations at the business; currently the same check as isBusinessCanMakeReservation
     */
    public boolean isUserCanMakeReservation() {
        return isBusinessCanMakeReservation();
    }


}
