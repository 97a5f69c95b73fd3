/*
 * Loads a business's tables and orders from Parse into LiveData and keeps them current through
 * live-query subscriptions. init(listener) starts the chain: when OrderFetcher.initEnvironment
 * delivers the business, it subscribes to order and opening-hours changes, starts the table fetch
 * and then passes the business to the caller. Every live event ends in refresh(), which subclasses
 * override to reload. getOrdersByDate and getOrders write their results into parseOrders from
 * their callbacks. The two subscription queries are kept in fields, so each is created at most
 * once per instance and removed in onCleared.
 */
package com.selverex.dd_planner.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.selverex.dd_planner.SelveRexApplication
import com.selverex.dd_planner.parseClasses.ParseBusinessObject
import com.selverex.dd_planner.parseClasses.ParseOpeningHours
import com.selverex.dd_planner.parseClasses.ParseOrderObject
import com.selverex.dd_planner.parseClasses.ParseTableObject
import com.selverex.dd_planner.parseClasses.ParseUserObject
import com.selverex.dd_planner.ui.main.OrderFetcher
import com.selverex.dd_planner.utils.toCalendar
import com.parse.FindCallback
import com.parse.ParseException
import com.parse.ParseQuery
import com.parse.SubscriptionHandling
import java.util.Calendar
import java.util.Date

abstract class ParseViewModel : ViewModel() {


    /**
     * Public and filled through OrderFetcher, which receives it together with parseUser.
     */
    val parseBusiness = MutableLiveData<ParseBusinessObject>()
    protected val parseUser = MutableLiveData<ParseUserObject>()
    /**
     * Both lists start out empty rather than null, so observers and loadedTables see an empty list
     * before the first fetch completes.
     */
    protected val parseTables = MutableLiveData<List<ParseTableObject>>(emptyList())
    protected val parseOrders = MutableLiveData<List<ParseOrderObject>>(emptyList())

    /**
     * Reads the current LiveData value directly and is null while parseBusiness holds nothing.
     */
    val loadedBusiness: ParseBusinessObject?
        get() = parseBusiness.value
    val loadedTables: List<ParseTableObject>
        get() = parseTables.value ?: emptyList()

    // This view model's own live queries, ended when it is cleared.
    private var orderQuery: ParseQuery<ParseOrderObject>? = null
    private var hoursQuery: ParseQuery<ParseOpeningHours>? = null

    abstract fun init()

    /**
     * The default does nothing, so live-query events have no visible effect unless a subclass
     * overrides this.
     */
    open fun refresh() {

    }

    fun init(listener: (business: ParseBusinessObject) -> Unit) {
        // The subscriptions are set up before the tables are requested. fetchTables returns at
        // once, so listener usually runs before parseTables has been filled.
        OrderFetcher(parseBusiness, parseUser).initEnvironment  {business ->
            initLiveQuery(business)
            fetchTables(business)
            listener(business)
        }
    }

    private fun initLiveQuery(business: ParseBusinessObject) {
        //收到订单刷新

        if (orderQuery == null) {
            orderQuery =
                ParseQuery.getQuery(ParseOrderObject::class.java)
                    .whereEqualTo("business", business)
            val subscriptionHandling =
                SelveRexApplication.parseLiveQueryClient.subscribe(orderQuery)
            subscriptionHandling.handleEvents(object :
                SubscriptionHandling.HandleEventsCallback<ParseOrderObject> {
                override fun onEvents(
                    query: ParseQuery<ParseOrderObject>?,
                    event: SubscriptionHandling.Event?,
                    order: ParseOrderObject
                ) {
                    // An event with no type still triggers a reload, the same as a create.
                    if (event == null) refresh()
                    else
                        when (event) {
                            SubscriptionHandling.Event.CREATE -> {
                                refresh()
                            }
                            SubscriptionHandling.Event.ENTER -> {
                                refresh()
                            }
                            SubscriptionHandling.Event.UPDATE -> {
                                // only refresh when the updated order is currently shown
                                if (parseOrders.value?.any { stateOrder -> stateOrder.objectId == order.objectId } == true)
                                    refresh()


                            }
                            SubscriptionHandling.Event.LEAVE ->
                                refresh()
                            SubscriptionHandling.Event.DELETE ->
                                refresh()
                        }
                }
            })
        }

        // Same once-per-view-model guard as the order query; every opening-hours event refreshes,
        // whatever its type.
        if (hoursQuery == null) {
            hoursQuery =
                ParseQuery.getQuery(ParseOpeningHours::class.java)
                    .whereEqualTo(
                        "business", business
                    )
            val subscriptionHandling =
                SelveRexApplication.parseLiveQueryClient.subscribe(hoursQuery)
            subscriptionHandling.handleEvents(object :
                SubscriptionHandling.HandleEventsCallback<ParseOpeningHours> {
                override fun onEvents(
                    query: ParseQuery<ParseOpeningHours>?,
                    event: SubscriptionHandling.Event?,
                    c: ParseOpeningHours
                ) {
                    refresh()
                }
            })
        }
    }

    override fun onCleared() {
        // Each query is unsubscribed only if it was created. Without this, the client would keep
        // calling refresh() on a view model that has already been cleared.
        orderQuery?.let { SelveRexApplication.parseLiveQueryClient.unsubscribe(it) }
        hoursQuery?.let { SelveRexApplication.parseLiveQueryClient.unsubscribe(it) }
    }

    private fun fetchTables(business: ParseBusinessObject) {
        ParseQuery.getQuery(ParseTableObject::class.java)
            .whereEqualTo("business", business)
            .findInBackground(
                object : FindCallback<ParseTableObject> {
                    // The exception is not checked. A null list leaves the previous tables in
                    // place, and any non-null list, even an empty one, replaces them.
                    override fun done(list: List<ParseTableObject>?, e: ParseException?) {
                        if (list != null)
                            parseTables.value = list
                    }
                })

    }

    /**
     * Loads orders whose start_time lies between toStartDate and getEndDate for the given date. On
     * error neither parseOrders nor the listener is touched.
     */
    fun getOrdersByDate(business: ParseBusinessObject, date: Triple<Int, Int, Int>, listener: ((List<ParseOrderObject>) -> Unit)? = null) {
        // For day D, the window runs from 23:59:00 on D-1 to 23:59:59 on D, because toStartDate
        // steps back one minute.
        val startDate = toStartDate(date)
        val endDate = getEndDate(date)
        val query = ParseQuery.getQuery(ParseOrderObject::class.java)
        // The results come back ordered by last modification, oldest first, not by start time.
        query.addAscendingOrder("updatedAt")
        // Including these pointers fetches the referenced table, tables and added_by objects along
        // with each order, so they can be read without another request.
        query.include("table")
        query.include("tables")
        query.include("added_by")
        query.whereEqualTo("business",business)
        query.whereGreaterThanOrEqualTo("start_time",startDate)
        query.whereLessThanOrEqualTo("start_time",endDate)
        query.findInBackground(object: FindCallback<ParseOrderObject> {
            override fun done(ordersFromServer: List<ParseOrderObject>?, e: ParseException?) {

                if (e == null && ordersFromServer != null) {
                    // The LiveData value is replaced before the listener runs, so the listener and
                    // observers see the same list.
                    parseOrders.value = ordersFromServer
                    listener?.invoke(ordersFromServer)
                }
            }
        })
    }

    /**
     * The end bound is used with whereLessThanOrEqualTo, so an order starting exactly at 23:59:59
     * is included.
     */
    private fun getEndDate(date: Triple<Int, Int, Int>): Date{
        val calendar = date.toCalendar()
        calendar.set(Calendar.HOUR_OF_DAY, 23)
        calendar.set(Calendar.MINUTE, 59)
        calendar.set(Calendar.SECOND, 59)
        return calendar.time
    }

    private fun toStartDate(date: Triple<Int, Int, Int>) : Date{
        val calendar = date.toCalendar()
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        // Stepping back one minute moves the lower bound into the previous day. For example, 5
        // March becomes 4 March 23:59:00, so orders starting in that last minute are also
        // returned.
        calendar.add(Calendar.MINUTE, -1)
        return calendar.time
    }

    /**
     * Fetches at most amount orders from the business's "orders" relation, latest start_time first,
     * leaving out copies that have "duplicated_from" set.
     */
    fun getOrders(business: ParseBusinessObject, amount: Int, listener: () -> Unit){

        // Orders are taken from the business's "orders" relation, not matched on a "business"
        // field as in getOrdersByDate.
        val query = business.getRelation<ParseOrderObject>("orders").query


        query.whereDoesNotExist("duplicated_from")
        query.include("table")
        query.include("tables")
        query.include("added_by")
        query.orderByDescending("start_time")
        // amount caps the count after the descending start_time sort, so only the most recent
        // amount orders come back.
        query.limit = amount

        query.findInBackground(object : FindCallback<ParseOrderObject> {
            override fun done(list: List<ParseOrderObject>?, e: ParseException?) {
                // On error nothing changes. On success parseOrders is replaced, and the listener
                // gets no arguments, so it has to read the new list from parseOrders.
                if (e == null) {
                    parseOrders.value = list!!
                    listener()
                }
            }
        })
    }

}
