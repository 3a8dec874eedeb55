/*
 * Toggles a news row's content text between two lines ending in an ellipsis and unlimited lines.
 * The current state is kept in an AtomicBoolean that the adapter creates and shares with this
 * listener.
 */
package com.gardavia.module_home.adapter

import android.text.TextUtils
import android.view.View
import java.util.concurrent.atomic.AtomicBoolean

internal class ExpandToggleListener(
    private val expanded: AtomicBoolean,
    private val holder: MallNewsAdapter.NewsViewHolder
) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (expanded.get()) {
            expanded.set(false)
            holder.content.maxLines = 2
            holder.content.ellipsize = TextUtils.TruncateAt.END
        } else {
            expanded.set(true)
            holder.content.maxLines = Int.MAX_VALUE
            holder.content.ellipsize = null
        }
    }
}
