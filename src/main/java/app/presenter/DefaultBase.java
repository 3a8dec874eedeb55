/*
 * Final presenter that fixes BasePresenter's type parameter to Object and declares nothing else.
 */
package app.presenter;

import com.gardavia.module_base.hxBase.BasePresenter;

public final class DefaultBase extends BasePresenter<Object>{
}
