/*
 * Looks up a title row's five views once, when the holder is created, so binding code can set text
 * and the icon through these public fields without searching the view tree each time.
 */
package com.dorterex.whatsappdeletedmessage.whatsrecover;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorterex.whatsappdeletedmessage.R;

public class TitileListViewHolder extends RecyclerView.ViewHolder {

    public TextView titleText ;
    public TextView messageText ;
    public TextView timeText ;
    public ImageView appIcon ;
    public ConstraintLayout rowLayout ;

    public TitileListViewHolder(View itemView) {
        super(itemView);

        // The field types must match the layout's view types for these ids. Otherwise creating a
        // holder throws ClassCastException.
        rowLayout = itemView.
                findViewById(R.id.const_main_titlerow);
        titleText = itemView.findViewById(R.id.tv_title_titlerow);
        messageText = itemView.findViewById(R.id.tv_message_titlerow);
        timeText = itemView.findViewById(R.id.tv_time_titilerow);
        // Looked up like the others; if the layout lacks this id, the field is null and only fails
        // when used.
        appIcon = itemView.findViewById(R.id.app_icon);
    }
}
