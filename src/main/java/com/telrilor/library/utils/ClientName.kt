/*
 * A fixed set of two client name constants, ordered as declared.
 */
package com.telrilor.library.utils

enum class ClientName {
    TOTAL_DRIVE,
    VEYGO
}
