/*
 * Fills a list row for each feedback report with its position number, question text and answer
 * text, plus up to four star images. Stars are hidden according to the report's attempt count, so
 * fewer attempts leave more stars showing. The row list is held by reference, so later changes to
 * it show after the view is refreshed.
 */
package com.info.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.info.dto.ReportDto;
import com.info.ritualapp.R;

import java.util.ArrayList;

public class FeedbackAdapter extends BaseAdapter {
	ArrayList<ReportDto> reportlist;
	Context context;
	public FeedbackAdapter(ArrayList<ReportDto> reportlist, Context context) {
		this.reportlist = reportlist;
		this.context = context;
	}
	@Override
	public int getCount() {
		return reportlist.size();
	}

	@Override
	public Object getItem(int position) {
		return reportlist.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids come from each report's question id rather than from its position.
		return reportlist.get(position).getQuestionid();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call and convertView is not reused, so each row starts
		// with all four stars visible.
		View view = LayoutInflater.from(context).inflate(
				R.layout.feedback_adapter, null);

		TextView txt_index = (TextView) view.findViewById(R.id.txtindex);
		TextView txt_question = (TextView) view.findViewById(R.id.txtquestion);
		TextView txt_answer = (TextView) view.findViewById(R.id.txtanswer);

		ImageView star4 = (ImageView) view.findViewById(R.id.rating4);
		ImageView star3 = (ImageView) view.findViewById(R.id.rating3);
		ImageView star2 = (ImageView) view.findViewById(R.id.rating2);
		ImageView star1 = (ImageView) view.findViewById(R.id.rating1);

		// The integer sum is computed before the string is joined, so position 0 shows "1)".
		txt_index.setText(position + 1 + ")");

		// Hiding runs from index 0, so stars disappear from star4 downward and the lower-numbered
		// stars stay.
		final ImageView stararray[] = { star4, star3, star2, star1 };

		txt_question.setText(reportlist.get(position).getQuestion());
		txt_answer.setText(reportlist.get(position).getAnswer());

		// Example: 3 attempts hides indexes 0 and 1 (star4 and star3), leaving two stars; 0 or 1
		// attempts hides none.
		int rating = reportlist.get(position).getNumberofattempet();
		// one star is hidden per extra attempt
		for (int i = 0; i < rating-1; i++) {
			stararray[i].setVisibility(View.GONE);
		}
		return view;
	}

}
