package com.gardavia.module_user.ui.activity

import android.view.View

import app.util.RouteNavigator

/**
 * Opens the agreement page with type 1, the user agreement.
 * PrivateAgreementClickListener passes 2 for the privacy agreement.
 */
internal object UserAgreementClickListener : View.OnClickListener {
    override fun onClick(view: View) {
        RouteNavigator.openUserAgreement(1)
    }
}
