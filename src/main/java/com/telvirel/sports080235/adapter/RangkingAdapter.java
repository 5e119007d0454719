/*
 * The adapter shares the list passed to its constructor instead of copying it, so refresh empties
 * and refills that same object, and the caller's list changes with it. mCategory is set only by
 * refresh and decides, for each bound row, whether the country and average views show.
 * onCreateViewHolder inflates item_rangking with the constructor's context, and RankHolder looks
 * up the five TextViews once.
 */
package com.telvirel.sports080235.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.weldatia.appno0802.R;
import com.telvirel.sports080235.model.RangkingObj;

import java.util.ArrayList;

/**
 * Rows of a ranking list: category 0 shows teams (rank, team, rating), the other categories
 * players (rank, name, country, rating, average).
 */
public class RangkingAdapter extends RecyclerView.Adapter<RangkingAdapter.RankHolder> {

    private Context mContext;
    private ArrayList<RangkingObj> mList;
    /**
     * Because this starts at 0, rows bound before the first refresh use the team layout, with
     * country and average hidden.
     */
    private int mCategory = 0;

    public RangkingAdapter(Context context, ArrayList<RangkingObj> list) {
        mContext = context;
        mList = list;
    }

    /**
     * Replaces the rows with those of the list, shown as the category's rows.
     */
    public void refresh(ArrayList<RangkingObj> list, int category) {
        mCategory = category;
        // The list is cleared and refilled rather than reassigned, so mList stays the object the
        // constructor received.
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public RankHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_rangking, parent, false);
        return new RankHolder(view);
    }

    @Override
    public void onBindViewHolder(RankHolder holder, int position) {
        RangkingObj obj = mList.get(position);
        // The int rank is turned into a String, because setText(int) would treat it as a resource
        // id.
        holder.rank.setText(String.valueOf(obj.getRank()));
        holder.name.setText(obj.getPlayerName());
        holder.rating.setText(obj.getPoints());
        // Visibility is set in both branches, because a recycled holder may last have shown
        // another category.
        if (mCategory == 0) {
            holder.country.setVisibility(View.GONE);
            holder.average.setVisibility(View.GONE);
        } else {
            holder.country.setText(obj.getCountry());
            holder.average.setText(obj.getAverage());
            holder.country.setVisibility(View.VISIBLE);
            holder.average.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * The holder's views are looked up once in its constructor and reused on every bind.
     */
    public static class RankHolder extends RecyclerView.ViewHolder {
        TextView rank;
        TextView name;
        TextView country;
        TextView rating;
        TextView average;

        public RankHolder(View itemView) {
            super(itemView);
            rank = (TextView) itemView.findViewById(R.id.text_rank);
            name = (TextView) itemView.findViewById(R.id.text_name);
            country = (TextView) itemView.findViewById(R.id.text_country);
            rating = (TextView) itemView.findViewById(R.id.text_rating);
            average = (TextView) itemView.findViewById(R.id.text_average);
        }
    }
}
