/*
 * Loads the signed-in user's business through a chain of background calls. It publishes the
 * current user, reads the remote config's trial period, resolves the admin account, then fetches
 * that admin with the business and its tables, orders, blacklist and image included. Results go
 * into the two LiveData fields and the ParseHelper singleton before the callback runs.
 */
package com.selverex.dd_planner.ui.preview

import androidx.lifecycle.MutableLiveData
import com.selverex.dd_planner.helpers.ParseHelper
import com.selverex.dd_planner.parseClasses.ParseBusinessObject
import com.selverex.dd_planner.parseClasses.ParseUserObject
import com.parse.ParseConfig
import com.parse.ParseException
import com.parse.ParseQuery
import com.parse.ParseUser

class OrderFetcher(val business: MutableLiveData<ParseBusinessObject>, val parseUser: MutableLiveData<ParseUserObject>) {

    /**
     * Does nothing unless the current user is a ParseUserObject. The callback fires only when the
     * admin's business loads as a ParseBusinessObject, so a caller may never hear back.
     */
    fun initEnvironment(function: (ParseBusinessObject) -> Unit) {
        (ParseUser.getCurrentUser() as? ParseUserObject)?.let { currentUser ->
            parseUser.postValue(currentUser)
            ParseConfig.getInBackground { config: ParseConfig?, _: ParseException? ->
                ParseHelper.getInstance().trialPeriod = config?.getInt("trial_period") ?: 0
                val admin = if (currentUser.getBoolean("is_admin")) {
                    currentUser
                } else {
                    // A non-admin user with no admin pointer ends the chain here.
                    currentUser.getParseUser("admin") ?: return@getInBackground
                }
                ParseHelper.getInstance().admin = admin

                val query: ParseQuery<ParseUser> = ParseUser.getQuery()
                query.include("business")
                query.include("business.tables")
                query.include("business.orders")
                query.include("business.blacklist")
                query.include("business.image")
                query.getInBackground(admin.objectId) { adminUser, e: ParseException? ->
                    if (e == null) {
                        if (adminUser.getParseObject("business") !=null && adminUser.getParseObject("business") is ParseBusinessObject) {
                            val parseBusiness = adminUser.getParseObject("business") as ParseBusinessObject
                            // postValue is used because this runs inside a background callback.
                            // ParseHelper is updated before function is called.
                            business.postValue(parseBusiness)
                            ParseHelper.getInstance().business = parseBusiness
                            function(parseBusiness)
                        }
                    } else {
                        e.printStackTrace()
                    }
                }
            }
        }
    }
}
