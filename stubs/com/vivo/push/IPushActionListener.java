// Stand-in for the vivo push SDK (a push service; not served): plain, the callback of a push action.
package com.vivo.push;

public interface IPushActionListener {
    void onStateChanged(int state);
}
