package app.core.client.main.mvp.contract;

import app.user.view.ReleaseCountView;

/**
 * ReleaseCountPresenter's view under the names PersonFragment uses.
 */
public interface PersonView extends ReleaseCountView {
    void onError(String msg);

    @Override
    default void showError(String msg) {
        onError(msg);
    }
}
