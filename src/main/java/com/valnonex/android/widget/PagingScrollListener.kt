/*
 * Triggers paging on a RecyclerView. A subclass supplies isLoading and loadMoreItems, and
 * onScrolled calls loadMoreItems once the last item is visible and no load is running.
 */
package com.valnonex.android.widget

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import timber.log.Timber

abstract class PagingScrollListener : RecyclerView.OnScrollListener {

    abstract fun isLoading(): Boolean

    internal var layoutManager: LinearLayoutManager

    constructor(layoutManager: LinearLayoutManager) : super() {
        this.layoutManager = layoutManager
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)

    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        // Skips events whose horizontal delta exceeds the vertical one, which includes upward
        // scrolls (dx 0 > dy -5).
        if (dx > dy) return

        val visibleItemCount = layoutManager.childCount
        val totalItemCount = layoutManager.itemCount
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()

        // Example: 5 visible rows from position 15 of 20 gives 20 >= 20, so more items load; the
        // list must also have scrolled past its first row.
        if (!isLoading() && (visibleItemCount + firstVisibleItemPosition) >= totalItemCount
                && firstVisibleItemPosition > 0) {
            Timber.d("$visibleItemCount - $firstVisibleItemPosition - $totalItemCount")
            loadMoreItems()
        }
    }

    protected abstract fun loadMoreItems()
}
