package com.gardavia.module_user.ui.activity

import android.view.View

import app.util.RouteNavigator

/**
 * Opens agreement page 1. PrivateAgreementClickListener passes 2 for the privacy agreement.
 */
object UserAgreementClickListener : View.OnClickListener {
    override fun onClick(view: View?) {
        RouteNavigator.openUserAgreement(1)
    }
}
