/*
 * One filter entry; id defaults to 0 and icon may be null.
 */
package com.telrilor.library.model.response

class DvsaVehicleFilter(
    var name: String,
    var icon: String?,
    var id: Int = 0,
    var defaultSelected: Boolean
)
