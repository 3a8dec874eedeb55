/*
 * Callback that receives the index of a tapped or expanded group row.
 */
package com.gardavia.plz.client.adapter;

public interface OnGroupExpandedListener {
    void onGroupExpanded(int groupPosition);
}
