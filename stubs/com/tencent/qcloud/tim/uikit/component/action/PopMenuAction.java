// Stand-in for TUIKit's PopMenuAction: one named entry of a popup menu.
package com.tencent.qcloud.tim.uikit.component.action;

/**
 * Holds only a name and a click listener; this class never calls the listener itself.
 */
public class PopMenuAction {
    private String actionName;
    private PopActionClickListener actionClickListener;

    public String getActionName() {
        return actionName;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public PopActionClickListener getActionClickListener() {
        return actionClickListener;
    }

    public void setActionClickListener(PopActionClickListener actionClickListener) {
        this.actionClickListener = actionClickListener;
    }
}
