/*
 * The adapter binds only each team's name into the team_name view of item_team. It works from a
 * copy of the list, so the caller's list is never changed. refresh swaps in a new copy and
 * notifies the whole data set, and no click handling is set on the rows.
 */
package com.telvirel.sports080235.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.weldatia.appno0802.R;
import com.telvirel.sports080235.model.TeamModel;

import java.util.ArrayList;

/**
 * Rows of a series' team names. It keeps its own copy of the list given last. The series id is
 * taken as the caller passes it; a row opens nothing.
 */
public class TeamListAdapter extends RecyclerView.Adapter<TeamListAdapter.ViewHolder> {
    private final LayoutInflater inflater;
    private ArrayList<TeamModel> list;

    public TeamListAdapter(Context context, ArrayList<TeamModel> list, String seriesId) {
        this.inflater = LayoutInflater.from(context);
        // This copies the list, so a null list throws NullPointerException here.
        this.list = new ArrayList<>(list);
    }

    public void refresh(ArrayList<TeamModel> list) {
        // A new copy replaces the old one, and the caller keeps its own list.
        this.list = new ArrayList<>(list);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_team, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Only the team name is shown; the team id isn't used.
        holder.name.setText(list.get(position).getTeamName());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The single view is looked up once per inflated row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.team_name);
        }
    }
}
