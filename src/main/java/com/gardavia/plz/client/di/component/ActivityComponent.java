/*
 * Declares the injection entry points for the two activities that ActivityComponentImpl gives
 * presenters.
 */
package com.gardavia.plz.client.di.component;

import com.gardavia.plz.client.ui.MainActivity;
import com.gardavia.plz.client.ui.MessageDetailActivity;

public interface ActivityComponent {
    void injectMessageDetailActivity(MessageDetailActivity activity);

    void injectMainActivity(MainActivity activity);
}
