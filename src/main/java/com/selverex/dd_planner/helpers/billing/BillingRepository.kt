/*
 * Wraps one process-wide BillingClient, which is built lazily and torn down by
 * endDataSourceConnections. Callers first hand in their LiveData through the init methods, then
 * call startDataSourceConnections. A successful setup posts true and queries the bundle prices and
 * the held subscriptions. Purchase results arrive in onPurchasesUpdated, which consumes the paid
 * bundles and then posts the result.
 */
package com.selverex.dd_planner.helpers.billing

import android.app.Activity
import android.app.Application
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams

/**
 * Talks to Google Play Billing: connects, loads the credit bundles on sale, launches a purchase
 * and reports its result into the LiveData objects the view model hands in. A bundle is consumed
 * once its purchase is reported paid, so it can be bought again; a pending purchase reports nothing.
 */
class BillingRepository private constructor(private val application: Application) :
    PurchasesUpdatedListener, BillingClientStateListener {

    private var billingClient: BillingClient? = null

    /**
     * All of these stay null until the matching init call. Every post uses ?. so an unset LiveData
     * is skipped silently, and postValue lets the billing callbacks publish from any thread.
     */
    private var subscriptionsPurchases: MutableLiveData<HashSet<Purchase>>? = null
    private var allSubscriptions: MutableLiveData<List<SkuDetails>>? = null
    private var allInAppSms: MutableLiveData<List<SkuDetails>>? = null
    private var subscriptionBillingResult: MutableLiveData<BillingResult>? = null
    private var productBillingResult: MutableLiveData<BillingResult>? = null
    private var connectionSuccess: MutableLiveData<Boolean>? = null

    fun initSubscriptionsPurchasesLiveData(liveData: MutableLiveData<HashSet<Purchase>>) {
        subscriptionsPurchases = liveData
    }

    fun initAllSubscriptionLiveData(liveData: MutableLiveData<List<SkuDetails>>) {
        allSubscriptions = liveData
    }

    fun initAllInAppSmsLiveData(liveData: MutableLiveData<List<SkuDetails>>) {
        allInAppSms = liveData
    }

    fun initSubscriptionBillingResultLiveData(liveData: MutableLiveData<BillingResult>) {
        subscriptionBillingResult = liveData
    }

    fun initProductBillingResultLiveData(liveData: MutableLiveData<BillingResult>) {
        productBillingResult = liveData
    }

    fun initConnectionSuccessLiveData(liveData: MutableLiveData<Boolean>) {
        connectionSuccess = liveData
    }

    fun startDataSourceConnections() {
        // Reuses the existing client. A new one is built only on the first call or after
        // endDataSourceConnections has cleared it.
        val client = billingClient ?: BillingClient.newBuilder(application)
            .setListener(this)
            .enablePendingPurchases()
            .build()
        billingClient = client
        // Skips startConnection on a client that is already connected, so repeated calls do not
        // reconnect it.
        if (!client.isReady) {
            client.startConnection(this)
        }
    }

    fun endDataSourceConnections() {
        billingClient?.endConnection()
        // Dropping the reference makes the next start build a fresh client. Until then, queries
        // and launches do nothing.
        billingClient = null
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        val connected = billingResult.responseCode == BillingClient.BillingResponseCode.OK
        // Posted before the queries, so observers learn the outcome whether setup succeeded or
        // failed.
        connectionSuccess?.postValue(connected)
        if (connected) {
            querySkuDetailsAsync()
            queryPurchasesAsync()
        } else {
            Log.d(TAG, "billing setup: ${billingResult.debugMessage}")
        }
    }

    override fun onBillingServiceDisconnected() {
        // Only reports the loss; nothing here opens a new connection.
        connectionSuccess?.postValue(false)
    }

    private fun querySkuDetailsAsync() {
        val params = SkuDetailsParams.newBuilder()
            .setSkusList(SMS_BUNDLES)
            .setType(BillingClient.SkuType.INAPP)
            .build()
        // A failed query posts nothing, so the bundle list keeps its last value. A null list
        // returned on success is posted as empty.
        billingClient?.querySkuDetailsAsync(params) { result, skuDetailsList ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                allInAppSms?.postValue(skuDetailsList ?: emptyList())
            }
        }
    }

    /**
     * Reports the subscriptions.
     */
    fun queryPurchasesAsync() {
        val client = billingClient ?: return
        // Only subscriptions are queried here, and the HashSet merges purchases that compare
        // equal.
        client.queryPurchasesAsync(BillingClient.SkuType.SUBS) { result, purchases ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                subscriptionsPurchases?.postValue(HashSet(purchases))
            }
        }
    }

    fun queryPurchaseHistoryAsync(skuType: String) {
        billingClient?.queryPurchaseHistoryAsync(skuType) { result, records ->
            Log.d(TAG, "purchase history ($skuType): ${result.responseCode}, ${records?.size ?: 0} records")
        }
    }

    /**
     * The result, a failure to start included, comes back through onPurchasesUpdated.
     */
    fun launchBillingFlow(activity: Activity, skuDetails: SkuDetails) {
        val params = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build()
        billingClient?.launchBillingFlow(activity, params)
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            // Pending and unknown states are filtered out. Example: with one PURCHASED and one
            // PENDING purchase, only the first is consumed. A list of only pending purchases
            // returns before posting, so the screen hears nothing.
            val paid = purchases.orEmpty().filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
            if (paid.isEmpty()) return
            // Consumption runs asynchronously, so the OK result below is posted before it
            // completes. A failed consume is only logged.
            paid.forEach { consume(it) }
        }
        // Reached for OK with at least one paid purchase, and for every non-OK code, including a
        // cancellation.
        productBillingResult?.postValue(billingResult)
    }

    private fun consume(purchase: Purchase) {
        val params = ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
        billingClient?.consumeAsync(params) { result, _ ->
            Log.d(TAG, "consume ${purchase.skus}: ${result.responseCode}")
        }
    }

    companion object {
        private const val TAG = "BillingRepository"

        private val SMS_BUNDLES = listOf("bundle50", "bundle100", "bundle200", "bundle300", "bundle500", "bundle1000")

        @Volatile
        private var instance: BillingRepository? = null

        /**
         * Double-checked locking on the volatile field. The second null check inside synchronized
         * stops two threads from building two instances. Only the Application is kept, never an
         * Activity.
         */
        fun getInstance(application: Application): BillingRepository =
            instance ?: synchronized(this) {
                instance ?: BillingRepository(application).also { instance = it }
            }
    }
}
