/*
 * Distinct request codes, 1010 to 1014, so each permission result can be told apart.
 */
package com.telrilor.library.constants

object PermissionRequestCodes {
    const val CAMERA_GALLERY_PERMISSION = 1010
    const val SEND_SMS_PERMISSION = 1011
    const val LOCATION_PERMISSION = 1012
    const val CONTACTS_PERMISSION = 1013
    const val SETTINGS_PERMISSION = 1014
}
