/*
 * The preferences file name and the keys stored in that file.
 */
package com.telrilor.library.constants

const val PREFS_FILE_NAME_PARAM = "RH_SDK.PREF"
const val USER_AUTH_TOKEN = "USER_AUTH_TOKEN"
const val DEVICE_ID = "DEVICE_ID"
