/*
 * Runs once per process before any screen starts. It sets the singleton and the local store,
 * registers the Parse subclasses, connects Parse and opens three live-query clients, then starts
 * fonts, Branch and Firebase. The screens read the static clients and query fields directly, and
 * resetQueries drops the two credit-count subscriptions when a business signs out.
 */
package com.selverex.dd_planner;

import android.app.Application;

import com.google.firebase.FirebaseApp;
import com.parse.Parse;
import com.parse.ParseLiveQueryClient;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.selverex.dd_planner.helpers.Constants;
import com.selverex.dd_planner.helpers.LocalDatabaseHelper;
import com.selverex.dd_planner.parseClasses.ParseBusinessObject;
import com.selverex.dd_planner.parseClasses.ParseOpeningHours;
import com.selverex.dd_planner.parseClasses.ParseOrderObject;
import com.selverex.dd_planner.parseClasses.ParsePurchaseObject;
import com.selverex.dd_planner.parseClasses.ParseSubscriptionObject;
import com.selverex.dd_planner.parseClasses.ParseTableObject;
import com.selverex.dd_planner.parseClasses.ParseUserObject;

import io.branch.referral.Branch;
import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;

/**
 * Sets up what every screen relies on before the first one starts: the local store, the Parse
 * classes and server (res/values/server.xml), the live-query clients, fonts, Branch and Firebase.
 */
public class SelveRexApplication extends Application {
    /**
     * Set at the very start of onCreate, so getInstance returns null before that.
     */
    private static SelveRexApplication instance;

    /**
     * These are three separate live-query connections. A query must be unsubscribed through the
     * same client it was subscribed on.
     */
    public static ParseLiveQueryClient parseLiveQueryClient;
    public static ParseLiveQueryClient parseLiveQueryClient3;
    public static ParseLiveQueryClient parseLiveQueryClient4;

    /**
     * The credit count's live queries of the loaded business; null until PaymentQueryInstance
     * subscribes them.
     */
    public static ParseQuery<ParseOrderObject> orderQuery2;
    public static ParseQuery<ParsePurchaseObject> purchaseQuery;

    private boolean newUser;

    public static SelveRexApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Made first, so any code that runs later in this process finds the store already set.
        Constants.localDatabase = new LocalDatabaseHelper(this);

        // Parse expects subclasses to be registered before initialize, so these calls must stay
        // above it.
        ParseObject.registerSubclass(ParseUserObject.class);
        ParseObject.registerSubclass(ParseBusinessObject.class);
        ParseObject.registerSubclass(ParseOpeningHours.class);
        ParseObject.registerSubclass(ParseOrderObject.class);
        ParseObject.registerSubclass(ParseTableObject.class);
        ParseObject.registerSubclass(ParsePurchaseObject.class);
        ParseObject.registerSubclass(ParseSubscriptionObject.class);
        // The application ID, client key and server URL all come from string resources.
        Parse.initialize(new Parse.Configuration.Builder(this)
                .applicationId(getString(R.string.parse_application_id))
                .clientKey(getString(R.string.parse_client_key))
                .server(getString(R.string.parse_server_url))
                .build());

        // These must follow Parse.initialize, because the factory builds its clients from the
        // configured Parse server.
        parseLiveQueryClient = ParseLiveQueryClient.Factory.getClient();
        parseLiveQueryClient3 = ParseLiveQueryClient.Factory.getClient();
        parseLiveQueryClient4 = ParseLiveQueryClient.Factory.getClient();

        // Calligraphy's interceptor is attached with an empty config, so no default font is chosen
        // here.
        ViewPump.init(ViewPump.builder()
                .addInterceptor(new CalligraphyInterceptor(new CalligraphyConfig.Builder().build()))
                .build());
        Branch.getAutoInstance(this);
        FirebaseApp.initializeApp(this);
    }

    public void setNewUser(boolean newUser) {
        this.newUser = newUser;
    }

    /**
     * Drops the credit count's live queries of the signed-out business; the screens' own live
     * queries end with their view models.
     */
    public static void resetQueries() {
        // Each query leaves the client it was subscribed with: orderQuery2 on client 4 and
        // purchaseQuery on client 3. Because of the null checks, a second call, or a call before
        // any subscription, only sets the fields to null.
        if (orderQuery2 != null) parseLiveQueryClient4.unsubscribe(orderQuery2);
        if (purchaseQuery != null) parseLiveQueryClient3.unsubscribe(purchaseQuery);
        orderQuery2 = null;
        purchaseQuery = null;
    }
}
