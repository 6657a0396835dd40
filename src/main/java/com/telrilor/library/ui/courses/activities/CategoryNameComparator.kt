/*
 * Orders course categories by name, ignoring surrounding spaces and letter case.
 */
package com.telrilor.library.ui.courses.activities

import com.telrilor.library.model.response.CourseCategory
import java.util.Locale

internal object CategoryNameComparator : Comparator<CourseCategory.Category> {
    override fun compare(
        category1: CourseCategory.Category,
        category2: CourseCategory.Category
    ): Int {
        // Trimmed, lowercased names are compared, so " Maths" and "maths" return 0. Results can
        // vary with the device's default locale.
        return category1.name.trim().lowercase(Locale.getDefault()).compareTo(
            category2.name.trim().lowercase(Locale.getDefault())
        )
    }
}
