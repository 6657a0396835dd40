/*
 * Describes one selectable course filter by name, optional icon, selection state, filter type and
 * id.
 */
package com.telrilor.library.model

import com.telrilor.library.constants.EnumConstants

class CourseFilter(
    name: String,
    icon: String?,
    selected: Boolean,
    type: EnumConstants.CourseFilterType,
    id: Int = 0
)  {
    var name = ""
    var icon: String? = ""
    var selected = false
    var id : Int = 0
    var type = EnumConstants.CourseFilterType.Category

    /**
     * Copies constructor arguments into mutable properties; id is 0 when omitted.
     */
    init {
        this.name = name
        this.icon = icon
        this.selected = selected
        this.id = id
        this.type = type
    }
}
