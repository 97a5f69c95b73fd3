/*
 * Exposes billing state to the UI as LiveData and forwards all billing work to the
 * BillingRepository obtained from getInstance. initGoogleBilling hands six LiveData objects to the
 * repository and then starts its connections, so it must run before any results are expected;
 * onCleared ends those connections and cancels the local scope. Purchases, billing results and
 * connection success use SingleLiveEvent, and the two SKU lists use plain MutableLiveData. Each
 * public property is the same object as its private field, only typed as MutableLiveData.
 */
package com.selverex.dd_planner.viewModels

import android.app.Activity
import android.app.Application
import android.util.Log

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.selverex.dd_planner.helpers.billing.BillingRepository
import com.selverex.dd_planner.liveData.SingleLiveEvent

import java.util.HashSet

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel

class BillingViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Because the public property is the same instance, setting a value through either name
     * reaches the same observers.
     */
    private val _subscriptionsPurchasesListLiveData: SingleLiveEvent<HashSet<Purchase>> =
        SingleLiveEvent<HashSet<Purchase>>()
    val subscriptionsPurchasesListLiveData: MutableLiveData<HashSet<Purchase>> =
        _subscriptionsPurchasesListLiveData

    private val _subscriptionsSkuDetailsListLiveData: MutableLiveData<List<SkuDetails>> =
        MutableLiveData<List<SkuDetails>>()
    val subscriptionsSkuDetailsListLiveData: MutableLiveData<List<SkuDetails>> =
        _subscriptionsSkuDetailsListLiveData

    private val _smsSkuDetailsListLiveData: MutableLiveData<List<SkuDetails>> =
        MutableLiveData<List<SkuDetails>>()
    val smsSkuDetailsListLiveData: MutableLiveData<List<SkuDetails>> = _smsSkuDetailsListLiveData

    /**
     * Subscription and one-time product results are kept in separate streams, so observers can
     * tell which flow a result belongs to.
     */
    private val _getSubscriptionBillingResultLiveData: SingleLiveEvent<BillingResult> =
        SingleLiveEvent<BillingResult>()
    val getSubscriptionBillingResultLiveData: MutableLiveData<BillingResult> =
        _getSubscriptionBillingResultLiveData

    private val _getProductBillingResultLiveData: SingleLiveEvent<BillingResult> =
        SingleLiveEvent<BillingResult>()
    val getProductBillingResultLiveData: MutableLiveData<BillingResult> =
        _getProductBillingResultLiveData

    private val _googleBillingConnectionSuccessLiveData: SingleLiveEvent<Boolean> =
        SingleLiveEvent<Boolean>()
    val getConnectionSuccessLiveData: MutableLiveData<Boolean> =
        _googleBillingConnectionSuccessLiveData

    private val LOG_TAG = "BillingViewModel"
    /**
     * This scope is built locally on the main dispatcher with a plain Job and is cancelled in
     * onCleared.
     */
    private val viewModelScope = CoroutineScope(Job() + Dispatchers.Main)

    private val repository: BillingRepository

    init {
        // The repository comes from its getInstance factory with the Application, not from an
        // Activity context.
        repository = BillingRepository.getInstance(application)
    }

    /**
     * Order matters here: every LiveData is registered before startDataSourceConnections is
     * called.
     */
    fun initGoogleBilling() {
        repository.initSubscriptionsPurchasesLiveData(subscriptionsPurchasesListLiveData)
        repository.initAllSubscriptionLiveData(subscriptionsSkuDetailsListLiveData)
        repository.initAllInAppSmsLiveData(smsSkuDetailsListLiveData)
        repository.initSubscriptionBillingResultLiveData(getSubscriptionBillingResultLiveData)
        repository.initProductBillingResultLiveData(getProductBillingResultLiveData)
        repository.initConnectionSuccessLiveData(getConnectionSuccessLiveData)
        repository.startDataSourceConnections()
    }

    /**
     * Call this method once you want to make sure all purchases will be up to date with the play-store
     */
    fun queryPurchases() {
        repository.queryPurchasesAsync()
    }

    /**
     * Asks the billing library to refresh the purchase history of subscriptions.
     */
    fun querySubscriptionPurchaseHistoryAsync() {
        repository.queryPurchaseHistoryAsync(BillingClient.SkuType.SUBS)
    }

    /**
     * Runs only if this view model is added as an observer of a lifecycle, and it only logs.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate(iOwner: LifecycleOwner) {
        Log.d(LOG_TAG, "onCreate")
    }

    override fun onCleared() {
        super.onCleared()
        Log.d(LOG_TAG, "onCleared")
        // Repository connections are ended before the local coroutine scope is cancelled.
        repository.endDataSourceConnections()
        viewModelScope.coroutineContext.cancel()
    }

    /**
     * An Activity is required because the billing flow's purchase screen is launched on top of it.
     */
    fun makePurchase(activity: Activity, skuDetails: SkuDetails) {
        repository.launchBillingFlow(activity, skuDetails)
    }

}
