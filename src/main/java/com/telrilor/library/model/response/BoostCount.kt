/*
 * Gson model of five boost counts, namely hint, extra time, swap question, fifty-fifty and try
 * again, each an integer that stays zero when its key is absent.
 */
package com.telrilor.library.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class BoostCount : Serializable {

    @SerializedName("hint_count")
    @Expose
    var hintCount: Int = 0

    @SerializedName("extra_time_count")
    @Expose
    var extraTimeCount: Int = 0

    @SerializedName("swap_question_count")
    @Expose
    var swapQuestionCount: Int = 0

    @SerializedName("fifty_fifty_count")
    @Expose
    var fiftyFiftyCount: Int = 0

    @SerializedName("try_again_count")
    @Expose
    var tryAgainCount: Int = 0
}
