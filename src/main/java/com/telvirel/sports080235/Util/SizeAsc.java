/*
 * Orders RangkingObj values by ascending getRank(), so rank 1 sorts before rank 2, and equal ranks
 * compare as 0.
 */
package com.telvirel.sports080235.Util;

import com.telvirel.sports080235.model.RangkingObj;

import java.util.Comparator;

public class SizeAsc implements Comparator<RangkingObj> {

	@Override
	public int compare(RangkingObj a, RangkingObj b) {
		if (a.getRank() > b.getRank()) {
			return 1;
		} else if (a.getRank() < b.getRank()) {
			return -1;
		} else
			return 0;

	}
}
