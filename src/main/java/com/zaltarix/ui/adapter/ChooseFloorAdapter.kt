/*
 * Lists rooms by name and lets a text query narrow the shown list. The filter searches mAllList,
 * which is the list given at construction, and keeps the matches in mFilterList. On publish it
 * hands those matches to the adapter as its new data. Because every search starts from mAllList,
 * widening a query brings back rooms that an earlier query dropped.
 */
package com.zaltarix.ui.adapter

import android.widget.Filter
import android.widget.Filterable

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zaltarix.R
import com.zaltarix.data.bean.login.RoomListBean

class ChooseFloorAdapter(data: List<RoomListBean>) : BaseQuickAdapter<RoomListBean, BaseViewHolder>(R.layout.item_house, data), Filterable {

    /**
     * Holds the latest filter result; it starts as the constructor's list and is replaced on every
     * filtering and publish.
     */
    private var mFilterList: List<RoomListBean> = data

    /**
     * The full list that every query searches.
     */
    private val mAllList: List<RoomListBean> = data

    override fun convert(helper: BaseViewHolder, item: RoomListBean) {
        helper.setText(R.id.name_tv, item.roomName)
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Android runs this on the Filter's worker thread, so it writes mFilterList off the
             * main thread; publishResults then runs on the main thread.
             */
            override fun performFiltering(constraint: CharSequence): FilterResults {
                val charString = constraint.toString()
                if (charString.isEmpty()) {
                    // An empty query restores the full list as the result.
                    mFilterList = ArrayList(mAllList)
                } else {
                    val filteredList = ArrayList<RoomListBean>()
                    for (row in mAllList) {
                        // The test is a case-sensitive substring match on the room name, so the
                        // query "2" keeps both "201" and "12". A null room name throws here.
                        if (row.roomName!!.contains(charString)) {
                            filteredList.add(row)
                        }
                    }
                    mFilterList = filteredList
                }
                val filterResults = FilterResults()
                filterResults.values = mFilterList
                return filterResults
            }

            override fun publishResults(constraint: CharSequence, results: FilterResults) {
                // The cast holds because both branches of performFiltering store an ArrayList in
                // values.
                mFilterList = results.values as ArrayList<RoomListBean>
                // The result replaces the adapter's data; later filtering still searches the full list.
                setNewData(mFilterList)
                notifyDataSetChanged()
            }
        }
    }
}
