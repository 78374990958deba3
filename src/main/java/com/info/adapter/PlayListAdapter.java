/*
 * Shows one playlist row per music item, with a numbered title and the item's bitmap when it has
 * one. Items are read straight from the list passed to the constructor.
 */
package com.info.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.info.dto.MusicDTO;
import com.info.ritualapp.R;

import java.util.ArrayList;

public class PlayListAdapter extends BaseAdapter {
	ArrayList<MusicDTO> musiclist;
	Context context;
	LayoutInflater inflater;

	public PlayListAdapter(ArrayList<MusicDTO> musiclist, Context context) {
		this.musiclist = musiclist;
		this.context = context;
	}
	@Override
	public int getCount() {
		return musiclist.size();
	}

	@Override
	public Object getItem(int position) {
		return musiclist.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so callers cannot tell rows apart by id.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.playlistadapter, null);
		ImageView img = (ImageView) view.findViewById(R.id.image);
		TextView txt_title = (TextView) view.findViewById(R.id.txttitle);
		// The parentheses make the addition numeric; without them position 0 would show "Track01"
		// instead of "Track1".
		txt_title.setText("Track" + (position+1));
		
		// A null bitmap leaves the image view as the layout defines it.
		if(musiclist.get(position).getImgBitMap()!=null)
		{
			img.setImageBitmap(musiclist.get(position).getImgBitMap());
		}
		return view;
	}

}
