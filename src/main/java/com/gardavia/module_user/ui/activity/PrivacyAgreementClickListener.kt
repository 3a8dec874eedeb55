/*
 * Opens the user agreement screen with argument 2 whenever the view it is attached to is clicked.
 */
package com.gardavia.module_user.ui.activity

import android.view.View
import app.util.RouteNavigator

internal object PrivacyAgreementClickListener : View.OnClickListener {
    override fun onClick(view: View) {
        RouteNavigator.openUserAgreement(2)
    }
}
