/*
 * onCreateViewHolder inflates item_fixture, and ViewHolder looks up its six TextViews once.
 * onBindViewHolder then copies each field from the match's getters with no formatting, so the date
 * and time text appears exactly as the model holds it. The constructor and refresh both copy the
 * list given, so later changes by the caller appear only after the next refresh.
 */
package com.telvirel.sports080235.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.weldatia.appno0802.R;
import com.telvirel.sports080235.model.CricScheduleSeriesMatches;

import java.util.ArrayList;

/**
 * Rows of a series' fixtures: both teams, the description, local date and time, venue and result.
 * It keeps its own copy of the list given last.
 */
public class SeriesFixtureAdapter extends RecyclerView.Adapter<SeriesFixtureAdapter.ViewHolder> {
    private final LayoutInflater inflater;
    private ArrayList<CricScheduleSeriesMatches> list;

    public SeriesFixtureAdapter(Context context, ArrayList<CricScheduleSeriesMatches> list) {
        this.inflater = LayoutInflater.from(context);
        // This copies the list, so a null list throws NullPointerException.
        this.list = new ArrayList<>(list);
    }

    public void refresh(ArrayList<CricScheduleSeriesMatches> list) {
        // The copy is replaced and the whole data set is reported as changed, with no per-item
        // notifications.
        this.list = new ArrayList<>(list);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_fixture, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CricScheduleSeriesMatches match = list.get(position);
        // Team names "IND" and "AUS" give "IND v AUS"; a null name prints as "null" through string
        // concatenation.
        holder.teams.setText(match.getmTeam1() + " v " + match.getmTeam2());
        holder.description.setText(match.getmDescription());
        // The date and the start time come from separate getters and fill separate views.
        holder.date.setText(match.getmDateTime());
        holder.time.setText(match.getmStartTime());
        holder.venue.setText(match.getmVenue());
        holder.result.setText(match.getmResult());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * A static holder holds no reference to the adapter, and its final fields are set only in the
     * constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView teams;
        final TextView description;
        final TextView date;
        final TextView time;
        final TextView venue;
        final TextView result;

        ViewHolder(View itemView) {
            super(itemView);
            teams = (TextView) itemView.findViewById(R.id.fixture_teams);
            description = (TextView) itemView.findViewById(R.id.fixture_description);
            date = (TextView) itemView.findViewById(R.id.fixture_date);
            time = (TextView) itemView.findViewById(R.id.fixture_time);
            venue = (TextView) itemView.findViewById(R.id.fixture_venue);
            result = (TextView) itemView.findViewById(R.id.fixture_result);
        }
    }
}
