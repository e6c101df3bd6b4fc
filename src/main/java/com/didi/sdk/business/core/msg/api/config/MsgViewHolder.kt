package com.didi.sdk.business.core.msg.api.config

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A message view that a [MsgViewFactory] creates for the message list. */
abstract class MsgViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
