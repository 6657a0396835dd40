package com.telrilor.library.utils

/**
 * Checks values before they reach parsers that throw on malformed input.
 */
object Validator {

    private val hexColor = "^#([0-9a-fA-F]{6}|[0-9a-fA-F]{8})$".toRegex()

    /**
     * True only for "#RRGGBB" or "#AARRGGBB", the forms Color.parseColor takes; false for null.
     */
    fun validateHexColor(color: String?): Boolean {
        return color != null && hexColor.matches(color)
    }
}
