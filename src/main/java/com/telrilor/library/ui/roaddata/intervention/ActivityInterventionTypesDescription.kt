/*
 * Shows a fixed screen that describes intervention types, using a static layout and a toolbar
 * titled from the intervention types string.
 */
package com.telrilor.library.ui.roaddata.intervention

import android.os.Bundle
import com.telrilor.library.R
import com.telrilor.library.ui.ActivityBase

class ActivityInterventionTypesDescription : ActivityBase() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_intervention_types_description)
        setUpToolBar(getString(R.string.intervention_types))
    }
}
