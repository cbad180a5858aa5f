/*
 * Feeds a list of TitleModel rows into RecyclerView rows built from the message_row layout,
 * showing each row's message and time. The list is held by reference, not copied, so its owner,
 * ChatListActivity, must call notifyDataSetChanged after changing it. onCreateViewHolder and
 * onBindViewHolder just forward to createHolder and bindHolder.
 */
package com.dorterex.whatsappdeletedmessage.whatsrecover;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorterex.whatsappdeletedmessage.R;

import java.util.ArrayList;

public class MessageListAdapter extends RecyclerView.Adapter{

    ArrayList<TitleModel> titles ;
    Context context ;

    public MessageListAdapter(Context context , ArrayList<TitleModel> titles){
        this.context = context ;
        this.titles = titles ;
    }
    /**
     * Inflates with attachToRoot false, since RecyclerView attaches row views itself.
     */
    public MessageListViewHolder createHolder(ViewGroup parent , int viewtype){

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.message_row, parent, false);
        return new MessageListViewHolder(view);
    }

    public void bindHolder(MessageListViewHolder holder , int position){


        // Only an exact, case-sensitive match of "This message was deleted" gets the yellow
        // background; any other message gets the row's own colour back, as rows are recycled.
        if(titles.get(position).getMessage().equals("This message was deleted")) {
            holder.messageView.setBackgroundColor(Color.parseColor("#FFFF00"));
            holder.messageText.setText(titles.get(position).getMessage());
        }
        else {
            holder.messageView.setBackgroundResource(R.color.deletedBubble);
            holder.messageText.setText(titles.get(position).getMessage());
        }

        // The date is the HH:mm text set by LoadChatsTask.
        holder.timeText.setText(titles.get(position).getDate());


    }

    @Override
    public int getItemCount() {
        // Reads the shared list's current size, so the count follows rows the owner adds.
        return titles.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder comes from createHolder.
        bindHolder((MessageListViewHolder)holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent,viewType);
    }
}
