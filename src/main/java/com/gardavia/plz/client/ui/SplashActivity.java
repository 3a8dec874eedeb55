/*
 * Chooses the launch route. When the stored "is_first" flag is true or absent, it shows an
 * agreement dialog whose button code decides whether to open an agreement page, go to the guide
 * route or just close. Otherwise it waits one second and opens the main route. Both routes that
 * leave the splash screen finish this activity, so Back does not return to it.
 */
package com.gardavia.plz.client.ui;

import android.app.Dialog;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import app.util.PreferenceHelper;
import app.util.RouteNavigator;

import com.gardavia.module_base.hxBase.BaseFastActivity;
import com.gardavia.module_base.widget.dialog.AgreementDialog;
import com.gardavia.plz.client.R;

public final class SplashActivity extends BaseFastActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.loading;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Defaults to true, so a missing preference counts as a first launch.
        boolean isFirst = PreferenceHelper.getInstance().getBooleanWithDefault("is_first", true);
        if (isFirst) {

            AgreementDialog agreementDialog = new AgreementDialog(context, new AgreementDialog.OnCloseListener() {
                @Override
                public final void onClick(Dialog dialog, int which) {
                    // 1: close, 2: accept and continue, 3/4: open the agreement pages
                    switch (which) {
                        case 4:
                            // Codes 4 and 3 open an agreement page, passing 2 and 1 respectively.
                            // The dialog and this activity both stay open underneath, so the user
                            // can read the page and then still choose.
                            RouteNavigator.openUserAgreement(2);
                            return;
                        case 3:
                            RouteNavigator.openUserAgreement(1);
                            return;
                        case 2:
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            ARouter.getInstance().build("/module_app/guideActivity").navigation();
                            finish();
                            return;
                        case 1:
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            finish();
                            return;
                    }
                }
            });
            agreementDialog.show();
        }else {
            // handler comes from the base class. The 1000 ms delay keeps the loading layout on
            // screen for one second before the main route is built.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ARouter.getInstance().build("/module_main/MainActiity")
                            .navigation();
                    finish();
                }
            }, 1000);
        }
    }


}
