/*
 * The adapter shares the list passed in, and refresh clears and refills that same object. Each
 * bind sets the name and attaches a new click listener that captures that row's model, so a
 * recycled holder opens the series it currently shows. The intent carries series_id and title,
 * which TournamentDetailsActivity reads in onCreate.
 */
package com.telvirel.sports080235.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.weldatia.appno0802.R;
import com.telvirel.sports080235.activity.TournamentDetailsActivity;
import com.telvirel.sports080235.model.TopTournamentModel;

import java.util.ArrayList;

/**
 * A row per tournament with its name; a tap opens TournamentDetailsActivity on its series.
 */
public class TopTournamentListAdapter extends RecyclerView.Adapter<TopTournamentListAdapter.TournamentHolder> {

    private Context mContext;
    private ArrayList<TopTournamentModel> mList;

    public TopTournamentListAdapter(Context context, ArrayList<TopTournamentModel> list) {
        mContext = context;
        // The list is stored as given, not copied, so refresh also changes the caller's list.
        mList = list;
    }

    /**
     * Replaces the rows with those of the list.
     */
    public void refresh(ArrayList<TopTournamentModel> list) {
        // Clearing and then adding keeps mList the same object.
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public TournamentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflation uses the parent's context, while the click handler starts the activity through
        // mContext.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tournament, parent, false);
        return new TournamentHolder(view);
    }

    @Override
    public void onBindViewHolder(TournamentHolder holder, int position) {
        final TopTournamentModel model = mList.get(position);
        holder.name.setText(model.getSeriesName());
        // The listener is replaced on every bind; model is final so the anonymous class can
        // capture it.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, TournamentDetailsActivity.class);
                intent.putExtra("series_id", model.getSeriesId());
                // The series name becomes the title that TournamentDetailsActivity shows.
                intent.putExtra("title", model.getSeriesName());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class TournamentHolder extends RecyclerView.ViewHolder {
        TextView name;

        public TournamentHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.text_tournament_name);
        }
    }
}
