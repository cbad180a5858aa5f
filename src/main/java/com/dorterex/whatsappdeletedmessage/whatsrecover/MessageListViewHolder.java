package com.dorterex.whatsappdeletedmessage.whatsrecover;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorterex.whatsappdeletedmessage.R;

/**
 * Caches the views of one message_row item so binding does not search the layout again.
 */
public class MessageListViewHolder extends RecyclerView.ViewHolder {

    public LinearLayout rowLayout ;
    public TextView messageText ;
    public TextView timeText ;
    public RelativeLayout messageView ;

    public MessageListViewHolder(View itemView) {
        super(itemView);

        // The field types must match the view types declared for these ids in the layout. Otherwise
        // creating a holder throws ClassCastException.
        rowLayout = itemView.
                findViewById(R.id.const_main_messagerow);
        messageText = itemView.findViewById(R.id.tv_message_messagerow);
        timeText = itemView.findViewById(R.id.tv_time_messagerow);
        messageView = itemView.findViewById(R.id.messgae_view);

    }
}
