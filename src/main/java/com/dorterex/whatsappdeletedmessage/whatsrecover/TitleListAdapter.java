/*
 * Binds TitleModel entries to title_row views, reading the same list that TitleListActivity fills.
 * A change made there therefore shows here only after a notify call. Tapping a row opens
 * ChatListActivity for that title.
 */
package com.dorterex.whatsappdeletedmessage.whatsrecover;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorterex.whatsappdeletedmessage.R;

import java.util.ArrayList;

public class TitleListAdapter extends RecyclerView.Adapter<TitileListViewHolder> {
    Context context;
    ArrayList<TitleModel> titles;

    public TitleListAdapter(Context context, ArrayList<TitleModel> titles) {
        this.context = context;
        // Stores the caller's list reference, so items added or cleared by the activity are what
        // getItemCount and binding see.
        this.titles = titles;
    }

    @Override
    public TitileListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.title_row,parent,false);
        return new TitileListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TitileListViewHolder holder, final int position) {
        holder.titleText.setText(titles.get(position).getTitle());
        holder.messageText.setText(titles.get(position).getMessage());
        holder.timeText.setText(titles.get(position).getDate());

        holder.rowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The decoded title is passed under the Global.titleColumn key. The context must be an
                // Activity because it is cast to call startActivity.
                Intent intent = new Intent(context, ChatListActivity.class);
                intent.putExtra(Global.titleColumn, titles.get(position).getTitle());
                ((Activity)context).startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return titles.size();
    }
}
