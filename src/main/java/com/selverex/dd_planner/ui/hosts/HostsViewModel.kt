/*
 * Keeps the list of hosts linked to the signed-in planner through a Parse relation, and lets the
 * screen add or remove them. init reads the relation, sends the user ids to the
 * getFullUsersFromIds cloud function, and posts the full records to hosts. Every failure along the
 * way posts its message to error. addHost either signs up a new account or unblocks an existing
 * one, then hands the user to addSubAdmin. deleteHost blocks the user and then drops them from the
 * relation. Each successful add or delete ends by calling init, so hosts always comes from a fresh
 * server read.
 */
package com.selverex.dd_planner.ui.hosts

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.selverex.dd_planner.helpers.Constants
import com.selverex.dd_planner.parseClasses.ParseUserObject
import com.parse.FunctionCallback
import com.parse.LogInCallback
import com.parse.LogOutCallback
import com.parse.ParseCloud
import com.parse.ParseException
import com.parse.ParseObject
import com.parse.ParseRelation
import com.parse.ParseUser
import com.parse.SaveCallback
import com.parse.SignUpCallback
import java.security.SecureRandom
import java.util.Locale

class HostsViewModel : ViewModel() {

    /**
     * Replaced as a whole on every load. deleteHost looks hosts up in its current value, so a
     * delete made before the first load finishes does nothing.
     */
    val hosts = MutableLiveData<List<ParseUserObject>>()

    /**
     * The message of a failed load, add or delete, so the screen can stop its spinner and say so.
     */
    val error = MutableLiveData<String?>()

    /**
     * Reloads the host list. If the relation's query is null, no request is made and neither hosts
     * nor error changes.
     */
    fun init() {
        val subAdmins = getSubAdminRelation().query
        subAdmins?.findInBackground { subAdminsFromServer, e ->
            if (e == null) {
                getSubAdmins(subAdminsFromServer)
            } else {
                e.printStackTrace()
                error.postValue(e.localizedMessage)
            }
        }
    }

    /**
     * The relation query supplies only the ids. The full user records come from the cloud
     * function, which is called with useMasterKey set. An empty relation sends an empty id list.
     */
    private fun getSubAdmins(subAdminsFromServer: List<ParseUser>?) {
        val ids = ArrayList<String>()
        for (user in subAdminsFromServer!!) {
            ids.add(user.objectId)
        }
        val params = HashMap<String, Any>()
        params["useMasterKey"] = true
        params["userIds"] = ids

        ParseCloud.callFunctionInBackground<ArrayList<ParseUser>>("getFullUsersFromIds", params, object : FunctionCallback<ArrayList<ParseUser>> {
            override fun done(result: ArrayList<ParseUser>?, e: ParseException?) {
                if (e == null) {
                    // A null result is treated as no hosts, so the screen gets an empty list
                    // rather than no update.
                    val users = result ?: emptyList()
                    // Cast each fetched user to the app's user subclass
                    hosts.postValue(users.map { it as ParseUserObject })
                } else {
                    e.printStackTrace()
                    error.postValue(e.localizedMessage)
                }
            }
        })
    }

    /**
     * Only ids among the loaded hosts are acted on, and an unknown id is ignored without posting
     * an error. The user is blocked first, so if blocking fails the relation is left unchanged.
     */
    fun deleteHost(id: String) {
        hosts.value?.find { it.objectId == id }?.let { host ->
            // block the user on the server
            val params = HashMap<String, Any>()
            params["useMasterKey"] = true
            params["userId"] = host.objectId

            ParseCloud.callFunctionInBackground<String>("blockUser", params, object : FunctionCallback<String> {
                override fun done(`object`: String?, e: ParseException?) {
                    if (e == null) {

                        // remove from sub admin relation
                        getSubAdminRelation().remove(host)


                        // The removal stays local until this save succeeds. Only then does the
                        // list reload from the server.
                        ParseUser.getCurrentUser().saveInBackground(object : SaveCallback {
                            override fun done(e: ParseException?) {
                                if (e == null) {
                                    init()
                                } else {
                                    e.printStackTrace()
                                    error.postValue(e.localizedMessage)
                                }
                            }
                        })
                    } else {
                        e.printStackTrace()
                        error.postValue(e.localizedMessage)
                    }
                }
            })
        }
    }

    fun addHost(email: String, name: String) {
        //Does a user with this email already exist?
        val emailQuery = ParseUser.getQuery()!!
        emailQuery.whereEqualTo("email", fixEmailCase(email))
        emailQuery.findInBackground { usersWithEmail, e ->
            if (e == null) {
                // A null or empty result means no account has this email, so a new one is signed
                // up.
                if (usersWithEmail == null || usersWithEmail.isEmpty()) {
                    //It's a new host...

                    val newSubAdmin = ParseUser.create(ParseUserObject::class.java)

                    // set parameters
                    newSubAdmin.username = fixEmailCase(email)
                    // A random 48-character hex password from generateInitialPassword. This code
                    // never shows it to anyone.
                    newSubAdmin.setPassword(generateInitialPassword())
                    newSubAdmin.email = fixEmailCase(email)

                    newSubAdmin.put("name", name)
                    newSubAdmin.put("blocked", false)
                    newSubAdmin.put("is_admin", false)
                    // Links the new host back to the planner who created it.
                    newSubAdmin.put("admin", ParseUser.getCurrentUser())
                    newSubAdmin.registeredUsing = "planner"

                    newSubAdmin.signUpInBackground(object : SignUpCallback {
                        override fun done(e: ParseException?) {
                            if (e == null) {
                                // Signing up makes the new account the current user, so log it out
                                // and log the planner back in with the stored session before
                                // touching the planner's relation.
                                ParseUser.logOutInBackground(object : LogOutCallback {
                                    override fun done(e: ParseException?) {
                                        // Restores the planner with the session token stored under
                                        // "session". If no user comes back and there is no
                                        // exception, nothing is posted and the host is not added
                                        // to the relation.
                                        ParseUser.becomeInBackground(Constants.localDatabase.getString("session"), object : LogInCallback {
                                            override fun done(user: ParseUser?, e: ParseException?) {
                                                if (user != null) {
                                                    addSubAdmin(newSubAdmin)
                                                } else {
                                                    if (e != null) {
                                                        e.printStackTrace()
                                                        error.postValue(e.localizedMessage)
                                                    }
                                                }
                                            }

                                        })
                                    }
                                })
                            } else {
                                e.printStackTrace()
                                error.postValue(e.localizedMessage)
                            }
                        }
                    })
                } else {
                    //The host exists, unblock it...
                    val toUnBlock = usersWithEmail[0]
                    // If several accounts share the email, only the first one returned is
                    // unblocked.
                    val params = HashMap<String, Any>()
                    params["useMasterKey"] = true
                    params["userId"] = toUnBlock.objectId

                    ParseCloud.callFunctionInBackground<String>("unBlockUser", params, object : FunctionCallback<String> {
                        override fun done(`object`: String?, e: ParseException?) {
                            if (e == null) {

                                // Refetches the user after the unblock so the local copy carries
                                // the server's state before its email is set and it is added.
                                toUnBlock.fetchInBackground<ParseUser> { result, e1 ->
                                    if (e1 == null) {
                                        //Store the email in lower case
                                        result.put("email", fixEmailCase(email))
                                        addSubAdmin(result)
                                    } else {
                                        e1.printStackTrace()
                                        error.postValue(e1.localizedMessage)
                                    }
                                }

                            } else {
                                e.printStackTrace()
                                error.postValue(e.localizedMessage)
                            }
                        }
                    })
                }
            } else {
                e.printStackTrace()
                error.postValue(e.localizedMessage)
            }
        }
    }

    /**
     * Refetches the current user before adding to the relation, so the change is saved on top of
     * the latest server state. The try only covers scheduling the fetch. Errors raised inside the
     * callbacks are not caught here.
     */
    internal fun addSubAdmin(newSubAdmin: ParseUser) {

        try {

            ParseUser.getCurrentUser().fetchInBackground<ParseObject> { `object`, e ->
                getSubAdminRelation().add(newSubAdmin)
                ParseUser.getCurrentUser().saveInBackground(object : SaveCallback {
                    override fun done(e: ParseException?) {
                        // The cloud function looks the host up by objectId, which is set by now
                        // because the account was signed up or fetched. A failed email is only
                        // logged and does not affect the reload below.
                        val params = LinkedHashMap<String, Any>()
                        params["useMasterKey"] = true
                        params["userId"] = newSubAdmin.objectId

                        // The host is mailed only once the relation holds it.
                        if (e == null) ParseCloud.callFunctionInBackground<Any>("sendNewHostEmail", params) { `object`, e ->
                            e?.printStackTrace()
                        }

                        // A failed save leaves the list as it was and reports the message.
                        if (e == null) {
                            init()
                        } else {
                            e.printStackTrace()
                            error.postValue(e.localizedMessage)
                        }
                    }
                })
            }


        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Admins own the relation themselves, while any other user works on their admin's relation. A
     * signed-in current user of the ParseUserObject subclass is required for the cast.
     */
    internal fun getSubAdminRelation(): ParseRelation<ParseUser> = (ParseUser.getCurrentUser() as ParseUserObject).let {
        (if (!it.isAdmin) it.admin else it).subAdminRelation
    }

    /**
     * A fixed locale keeps lowercasing the same on every device. Under a Turkish locale, for
     * example, "I" would become a dotless "ı" and the lookup would miss.
     */
    internal fun fixEmailCase(email: String): String {
        return email.toLowerCase(Locale.ENGLISH)
    }

    private fun generateInitialPassword(): String {
        // 24 bytes, each printed as two hex digits, give a 48-character password.
        val bytes = ByteArray(24)
        SecureRandom().nextBytes(bytes)
        // A negative byte such as -1 prints as "ff", so each byte always takes exactly two
        // lowercase digits.
        return bytes.joinToString("") { String.format(Locale.ENGLISH, "%02x", it) }
    }
}
