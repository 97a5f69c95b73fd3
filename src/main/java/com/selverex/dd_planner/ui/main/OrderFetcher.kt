/*
 * Loads the signed-in user's business and shares it through LiveData and app-wide singletons.
 * initEnvironment posts the current user, then fetches remote config to set the trial period and
 * resolves the admin account. It then queries that admin with the business relations included. On
 * success it posts and stores the business, runs the caller's callback and only then initializes
 * PaymentQueryInstance. Nothing happens when no user is signed in, a non-admin user has no admin,
 * or the business field is not a ParseBusinessObject.
 */
package com.selverex.dd_planner.ui.main

import androidx.lifecycle.MutableLiveData
import com.selverex.dd_planner.PaymentQueryInstance
import com.selverex.dd_planner.helpers.ParseHelper
import com.selverex.dd_planner.parseClasses.ParseBusinessObject
import com.selverex.dd_planner.parseClasses.ParseUserObject
import com.parse.ParseConfig
import com.parse.ParseQuery
import com.parse.ParseUser

class OrderFetcher(
    val business: MutableLiveData<ParseBusinessObject>, val parseUser: MutableLiveData<ParseUserObject>,

    ) {


    fun initEnvironment(function: (ParseBusinessObject) -> Unit) {

        // The safe cast yields null both when no one is signed in and when the user is not a
        // ParseUserObject.
        val user = ParseUser.getCurrentUser() as? ParseUserObject


        if (user != null) {
            parseUser.postValue(user)
            ParseConfig.getInBackground { config, e ->

                ParseHelper.getInstance().setTrialPeriod(config?.getInt("trial_period") ?: 0)

                // Non-admin users load the business through their admin account
                val admin = if (user.getBoolean("is_admin"))
                    user
                else
                    user.getParseUser("admin") ?: return@getInBackground

                ParseHelper.getInstance().setAdmin(admin)


                // The nested includes load the business with its tables, orders, blacklist and
                // image in this one fetch.
                val userQuery: ParseQuery<ParseUser> = ParseUser.getQuery()
                userQuery.include("business")
                userQuery.include("business.tables")
                userQuery.include("business.orders")
                userQuery.include("business.blacklist")
                userQuery.include("business.image")
                // Querying by the admin's id gives non-admin users their admin's business.
                userQuery.getInBackground(admin.objectId) { adminUser, error ->
                    if (error == null) {
                        when (val user = adminUser.getParseObject("business")) {
                            is ParseBusinessObject -> {
                                business.postValue(user)
                                ParseHelper.getInstance().setBusiness(user)
                                // The callback runs before PaymentQueryInstance is initialized.
                                function(user)
                                PaymentQueryInstance.getInstance().init(user)
                            }
                        }
                    } else {
                        // On a failed query the error is only printed, and neither the callback
                        // nor any LiveData update runs.
                        error.printStackTrace()
                    }
                }
            }

        }

    }


}
