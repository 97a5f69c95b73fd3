/*
 * Keeps one shared instance that, once initialized for a business, opens live-query subscriptions
 * on that business's orders and purchases and runs a recount on every event from either. The
 * credit balance is computed on demand by getCorrectAmount, which counts orders, fetches
 * purchases, adds each known bundle's credits and the business's starting credits, and subtracts
 * one credit per order. updateOrdersAccumulate writes that balance onto the business and saves it.
 * The subscribed queries are kept in fields on SelveRexApplication.
 */
package com.selverex.dd_planner

import com.selverex.dd_planner.parseClasses.ParseBusinessObject
import com.selverex.dd_planner.parseClasses.ParseOrderObject
import com.selverex.dd_planner.parseClasses.ParsePurchaseObject
import com.parse.ParseQuery
import com.parse.SubscriptionHandling

class PaymentQueryInstance private constructor() {

    companion object {

        var sInstance: PaymentQueryInstance? = null

        /**
         * Creates the instance on the first call and returns that same object on every later call.
         */
        fun getInstance(): PaymentQueryInstance {
            if (sInstance == null) {
                sInstance = PaymentQueryInstance()
            }

            return sInstance!!
        }
    }

    /**
     * Holds the latest order count from recount; it stays 0 until a count succeeds, and a failed
     * count keeps the previous value.
     */
    var orders = 0

    var initiated = false

    fun init(business: ParseBusinessObject) {
        // Only the first call subscribes, so later calls with a different business change nothing.
        if (!initiated) {
            initiated = true
            subscribeToOrders(business)
            subscribeToPurchases(business)
        }

    }

    private fun subscribeToOrders(business: ParseBusinessObject) {
        // Orders match on a pointer to the business object, while purchases match on its objectId
        // string.
        SelveRexApplication.orderQuery2 = ParseQuery.getQuery(ParseOrderObject::class.java).whereEqualTo("business", business)
        SelveRexApplication.parseLiveQueryClient4.subscribe(SelveRexApplication.orderQuery2)
            .handleEvents(object :
                SubscriptionHandling.HandleEventsCallback<ParseOrderObject> {
                override fun onEvents(
                    query: ParseQuery<ParseOrderObject>,
                    event: SubscriptionHandling.Event,
                    c: ParseOrderObject
                ) {
                    // Every event type leads to the same recount; neither the event nor the
                    // changed object is examined.
                    recount(business)
                }
            })
    }

    private fun recount(business: ParseBusinessObject) {
        ParseQuery.getQuery(ParseOrderObject::class.java)
            .whereEqualTo("business", business)
            .countInBackground { i, e ->
                if (e == null) orders = i
            }

        // Purchases fetched here are only printed; recount changes no state from them.
        ParseQuery.getQuery(ParsePurchaseObject::class.java)
            .whereEqualTo("businessObjectId", business.objectId)
            .findInBackground { list, _ ->
                list?.forEach { purchase ->
                    println("business sky" + purchase.sku)
                }
            }
    }

    private fun subscribeToPurchases(business: ParseBusinessObject) {
        SelveRexApplication.purchaseQuery = ParseQuery.getQuery(ParsePurchaseObject::class.java).whereEqualTo("businessObjectId", business.objectId)
        SelveRexApplication.parseLiveQueryClient3.subscribe(SelveRexApplication.purchaseQuery)
            .handleEvents(object :
                SubscriptionHandling.HandleEventsCallback<ParsePurchaseObject> {
                override fun onEvents(
                    query: ParseQuery<ParsePurchaseObject>,
                    event: SubscriptionHandling.Event,
                    c: ParsePurchaseObject
                ) {
                    recount(business)
                }
            })
    }

    fun getCorrectAmount(business: ParseBusinessObject, listener: (Int) -> Unit) {
        ParseQuery.getQuery(ParseOrderObject::class.java)
            .whereEqualTo("business", business)
            .countInBackground { count, e ->
                if (e != null) {
                    // -1 marks a failure; a successful result is never below 0, so the two cases
                    // cannot be confused.
                    listener(-1)
                    return@countInBackground
                }
                ParseQuery.getQuery(ParsePurchaseObject::class.java)
                    .whereEqualTo("businessObjectId", business.objectId)
                    .findInBackground { list, e ->
                        if (e != null) {
                            listener(-1)
                            return@findInBackground
                        }

                        // Starts below zero because each order uses one credit.
                        var accountAmount = -count

                        list.forEach { purchase ->
                            println("business sky" + purchase.sku)
                            // SKUs not listed add nothing. Example: 3 orders, purchases bundle50
                            // and bundle100, and 10 starting credits give -3 + 150 + 10 = 157.
                            when (purchase.sku) {
                                "bundle50" -> {
                                    accountAmount += 50
                                }
                                "bundle100" -> {
                                    accountAmount += 100
                                }
                                "bundle200" -> {
                                    accountAmount += 200
                                }
                                "bundle300" -> {
                                    accountAmount += 300
                                }
                                "bundle500" -> {
                                    accountAmount += 500
                                }
                                "bundle1000" -> {
                                    accountAmount += 1000
                                }
                            }
                        }

                        val amount = (business.startingCredits).plus(accountAmount)

                        // A negative total is reported as 0. For example, 20 orders with no
                        // purchases and 5 starting credits give -15, which becomes 0.
                        listener(if (amount > 0) amount else 0)
                    }
            }
    }

    fun updateOrdersAccumulate(business: ParseBusinessObject, listener: () -> Unit) {
        getCorrectAmount(business) {
            business.ordersAccumulate = it
            // The listener is called when the save finishes, whatever its outcome. A failure
            // result of -1 is stored in ordersAccumulate unchanged.
            business.saveInBackground {
                listener()
            }
        }
    }

}
