/*
 * Two callbacks: comments delivered as a PlzListResp of PubComment, and showError with a plain
 * message string.
 */
package app.callback;

import com.gardavia.module_base.bean.v2.PlzListResp;
import com.gardavia.module_base.bean.v2.PubComment;
import com.gardavia.module_base.hxBase.BaseView;

public interface CommentsView  extends BaseView{
    void onCommentsLoaded(PlzListResp<PubComment> resp);

    void showError(String s);
}
