/*
 * Two callbacks: a PlzResp carrying a CommentResp, and showError with a plain message string.
 */
package app.callback;

import com.gardavia.module_base.bean.v2.CommentResp;
import com.gardavia.module_base.bean.v2.PlzResp;
import com.gardavia.module_base.hxBase.BaseView;

public interface CommentRespView  extends BaseView{
    void onCommentLoaded(PlzResp<CommentResp> resp);

    void showError(String s);
}
