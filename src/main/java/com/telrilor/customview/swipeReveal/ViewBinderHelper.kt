package com.telrilor.customview.swipeReveal

/**
 * Keeps the open state of swipe-reveal rows, each known by an id string. With openOnlyOne, opening
 * a row closes the others.
 */
class ViewBinderHelper {

    private val openIds = LinkedHashSet<String>()
    private var openOnlyOne = false

    fun setOpenOnlyOne(openOnlyOne: Boolean) {
        this.openOnlyOne = openOnlyOne
    }

    fun closeLayout(id: String) {
        openIds.remove(id)
    }
}
