/*
 * Gson body with a single friend id, marked @Expose for serializers that write only exposed
 * fields.
 */
package com.telrilor.library.model.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SendFriendRequest(
    @SerializedName("friend_id") @Expose
    var friendId: Int,
)
