package com.telvirel.sports080235.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.weldatia.appno0802.R;
import com.telvirel.sports080235.model.Highlight;

import java.util.ArrayList;

/**
 * The highlights grid: each cell shows a highlight's title and its time value; a tap on a cell
 * hands its position to the click listener.
 */
public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.DataObjectHolder> {

	/**
	 * Held only to get the LayoutInflater in onCreateViewHolder.
	 */
	private Context mContext;
	private ArrayList<Highlight> mDataset;
	private MyClickListener myClickListener;

	public interface MyClickListener {
		void onItemClick(int position, View v);
	}

	public static class DataObjectHolder extends RecyclerView.ViewHolder {
		TextView title;
		TextView timeValue;

		public DataObjectHolder(View itemView) {
			super(itemView);
			title = (TextView) itemView.findViewById(R.id.title);
			timeValue = (TextView) itemView.findViewById(R.id.time_value);
		}
	}

	public VideoAdapter(Context context, ArrayList<Highlight> myDataset) {
		mContext = context;
		mDataset = myDataset;
	}

	public void setOnItemClickListener(MyClickListener myClickListener) {
		this.myClickListener = myClickListener;
	}

	@Override
	public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Inflated against the parent so its layout params apply, but not attached; RecyclerView
		// attaches the view itself.
		View view = LayoutInflater.from(mContext).inflate(R.layout.item_video, parent, false);
		return new DataObjectHolder(view);
	}

	@Override
	public void onBindViewHolder(DataObjectHolder holder, final int position) {
		Highlight highlight = mDataset.get(position);
		holder.title.setText(highlight.getTitle());
		holder.timeValue.setText(highlight.getTimeValue());
		// Set on every bind because holders are reused: the new listener replaces the one that
		// carried an earlier position.
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The listener in place at the time of the tap is called; none set means no action.
				if (myClickListener != null) {
					myClickListener.onItemClick(position, v);
				}
			}
		});
	}

	@Override
	public int getItemCount() {
		// Read from the held list each time, so it follows a list swapped in by refresh.
		return mDataset.size();
	}

	/**
	 * Throws IndexOutOfBoundsException unless 0 <= position < getItemCount().
	 */
	public Highlight getItem(int position) {
		return mDataset.get(position);
	}

	/**
	 * Shows the given list; it is kept as it is, not copied, since the caller may pass the very
	 * list this adapter already holds.
	 */
	public void refresh(ArrayList<Highlight> list) {
		mDataset = list;
		notifyDataSetChanged();
	}
}
