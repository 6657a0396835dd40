package com.telrilor.library.utils

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson

/**
 * Keeps objects as JSON strings in one SharedPreferences file. Edits are collected until commit().
 */
class ComplexPreferences private constructor(context: Context, name: String, mode: Int) {

    private val preferences: SharedPreferences = context.getSharedPreferences(name, mode)
    private val editor: SharedPreferences.Editor = preferences.edit()
    private val gson = Gson()

    fun putObject(key: String, value: Any?) {
        editor.putString(key, gson.toJson(value))
    }

    /**
     * Null when nothing is stored under the key or the stored JSON doesn't fit the class.
     */
    fun <T> getObject(key: String, cls: Class<T>): T? {
        val json = preferences.getString(key, null) ?: return null
        return try {
            gson.fromJson(json, cls)
        } catch (e: Exception) {
            null
        }
    }

    fun clearObject() {
        editor.clear()
    }

    fun commit() {
        editor.commit()
    }

    companion object {
        fun getComplexPreferences(context: Context, name: String, mode: Int): ComplexPreferences? {
            return ComplexPreferences(context, name, mode)
        }
    }
}
