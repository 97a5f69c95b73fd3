package com.selverex.dd_planner.ui.table

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import com.selverex.dd_planner.common.TableTypes
import com.selverex.dd_planner.parseClasses.ParseBusinessObject
import com.selverex.dd_planner.parseClasses.ParseTableObject
import com.selverex.dd_planner.ui.ParseViewModel
import com.selverex.dd_planner.ui.data.Table

class TablesViewModel : ParseViewModel() {

    /**
     * All tables of the business, inactive ones included, so they can be shown dimmed and
     * reactivated.
     */
    val tables: LiveData<List<Table>> = Transformations.map(parseTables) { tablesList ->
        tablesList.map {
            Table(
                id = it.objectId,
                name = it.title,
                seats = it.seats,
                colorResource = TableTypes.fromValue(it.typeInt).getColorResource(),
                active = it.active
            )
        }
    }

    override fun init() {
        super.init { }
    }

    /**
     * Loads the business and its tables again.
     */
    override fun refresh() {
        init()
    }

    fun getTable(id: String): ParseTableObject? {
        return parseTables.value?.find {
            it.objectId == id
        }
    }
}
