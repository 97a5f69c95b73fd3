package com.selverex.dd_planner.ui.history

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.selverex.dd_planner.ui.ParseViewModel
import com.selverex.dd_planner.ui.data.Business
import com.selverex.dd_planner.ui.data.Reservation
import com.selverex.dd_planner.ui.data.User
import com.selverex.dd_planner.utils.map

class HistoryViewModel : ParseViewModel() {

    /**
     * The column the orders are sorted by, and whether ascending. It starts newest first, the
     * order getOrders loads them in.
     */
    val sorting: MutableLiveData<Pair<SortingType, Boolean>> = MutableLiveData(Pair(SortingType.Date, false))

    // Deleted orders are hidden, as on the main board.
    val orders: LiveData<List<Reservation>> = parseOrders.map {
        it.filter { order -> !order.deleted }.mapNotNull { order ->
            Reservation.fromParse(order)
        }
    }
    val business: LiveData<Business> = parseBusiness.map {
        Business.fromParse(it)
    }
    val user: LiveData<User> = parseUser.map {
        User.fromParse(it)
    }

    override fun init() {
        super.init {
            getOrders(it, ORDERS_AMOUNT) {}
        }
    }

    /**
     * Does nothing until the business is loaded.
     */
    override fun refresh() {
        parseBusiness.value?.let {
            getOrders(it, ORDERS_AMOUNT) {}
        }
    }

    /**
     * Marks the order deleted rather than removing it, then reloads whatever the save's result.
     */
    fun deleteOrder(id: String) {
        parseOrders.value?.find {
            it.objectId == id
        }?.apply {
            deleted = true
        }?.saveInBackground {
            refresh()
        }
    }

    /**
     * A new column sorts ascending; the sorting column again reverses its direction.
     */
    fun sortingClicked(column: SortingType) {
        val (current, ascending) = sorting.value ?: Pair(SortingType.Date, false)
        sorting.value = if (column == current) Pair(column, !ascending) else Pair(column, true)
    }

    companion object {
        /**
         * The most orders the history loads, newest first.
         */
        const val ORDERS_AMOUNT = 1000
    }
}
