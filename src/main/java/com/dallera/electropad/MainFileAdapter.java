package com.dallera.electropad;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.io.File;
import java.util.List;

/**
 * Rows of a file list, one file name each. The list is kept by reference, so a caller that
 * refills it in place and calls notifyDataSetChanged sees the new content.
 */
public class MainFileAdapter extends BaseAdapter {
	private final List<File> files;
	private final Context context;

	public MainFileAdapter(List<File> files, Context context) {
		this.files = files;
		this.context = context;
	}

	@Override
	public int getCount() {
		return files.size();
	}

	@Override
	public Object getItem(int position) {
		return files.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
		}
		((TextView) convertView).setText(files.get(position).getName());
		return convertView;
	}
}
