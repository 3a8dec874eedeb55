/*
 * Any click opens the agreement page with type 2, the privacy agreement.
 */
package com.gardavia.module_user.ui.activity

import android.view.View

import app.util.RouteNavigator

object PrivateAgreementClickListener : View.OnClickListener {
    override fun onClick(view: View?) {
        RouteNavigator.openUserAgreement(2)
    }
}
