/*
 * As a ListView adapter, getCount and getItem read the private copy. getView inflates
 * item_live_score only when no recycled row is given and keeps its five TextViews in a ViewHolder
 * stored as the row's tag. Changes the caller makes to its list afterwards don't appear until
 * refresh copies it again and notifies the view.
 */
package com.telvirel.sports080235.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.weldatia.appno0802.R;
import com.telvirel.sports080235.model.CricLiveScore;

import java.util.ArrayList;

/**
 * Rows of the current matches: series, match, both teams, the batting side's score and overs
 * (when the match has started) and the status. It keeps its own copy of the list given last.
 */
public class LiveScoreNewAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    /**
     * This reference is replaced by refresh and never changed in place.
     */
    private ArrayList<CricLiveScore> list;

    public LiveScoreNewAdapter(Context context, ArrayList<CricLiveScore> list) {
        this.inflater = LayoutInflater.from(context);
        // The list is copied, so a null list throws NullPointerException here.
        this.list = new ArrayList<>(list);
    }

    public void refresh(ArrayList<CricLiveScore> list) {
        this.list = new ArrayList<>(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public CricLiveScore getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids are not stable across refreshes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row already carries its holder as its tag, so the views are looked up only
        // once per inflated row.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_live_score, parent, false);
            holder = new ViewHolder();
            holder.series = (TextView) convertView.findViewById(R.id.labelSeries);
            holder.matchDesc = (TextView) convertView.findViewById(R.id.labelMatchDesc);
            holder.teams = (TextView) convertView.findViewById(R.id.labelTeams);
            holder.score = (TextView) convertView.findViewById(R.id.labelScore);
            holder.status = (TextView) convertView.findViewById(R.id.labelStatus);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CricLiveScore match = getItem(position);
        holder.series.setText(match.getmSrs());
        holder.matchDesc.setText(match.getmMchDesc());
        // Both team objects must be non-null; names such as "IND" and "AUS" give "IND v AUS".
        holder.teams.setText(match.getmTeamOne().getmTeamName() + " v " + match.getmTeamTwo().getmTeamName());
        // A match that has not started has no miniscore, so no score line.
        if (match.getmBatTeamScore() != null) {
            // For example, score "145/3" with overs "18.2" shows "145/3 (18.2 ov)". Visibility is
            // set in both branches because a recycled row may have been hidden by an earlier
            // match.
            holder.score.setText(match.getmBatTeamScore() + " (" + match.getmBatTeamOvers() + " ov)");
            holder.score.setVisibility(View.VISIBLE);
        } else {
            holder.score.setVisibility(View.GONE);
        }
        holder.status.setText(match.getmStatus());
        return convertView;
    }

    /**
     * This holds the row's five views so that getView doesn't call findViewById for each bind.
     */
    private static class ViewHolder {
        TextView series;
        TextView matchDesc;
        TextView teams;
        TextView score;
        TextView status;
    }
}
