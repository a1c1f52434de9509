package com.calvirio.boundtick.view

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Calls [onLoadMore] when a scroll up the list (finger moving up) stops with its last item in
 * view: the paged lists ask for their next page there.
 */
abstract class CalviRioRecyclerOnScrollListener : RecyclerView.OnScrollListener() {
    private var scrollingUp = false

    abstract fun onLoadMore()

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        scrollingUp = dy > 0
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState != RecyclerView.SCROLL_STATE_IDLE || !scrollingUp) return
        val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val lastVisible = manager.findLastCompletelyVisibleItemPosition()
        if (lastVisible == manager.itemCount - 1) {
            onLoadMore()
        }
    }
}
