/*
 * Supplies a list or grid widget with one image row per entry of a fixed array of mipmap resource
 * ids. getCount bounds the positions, and getView binds the image at that position. Row views are
 * reused through a holder kept in each view's tag.
 */
package com.brimebex.tng.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.brimebex.tng.android.R;

public class ListAdapterTechno extends BaseAdapter {

	/**
	 * Position i in the list shows images[i], so adding an id adds a row. The 25 names match
	 * technodata1 in FontLists in the same order.
	 */
	final int[] images = new int[] {

			R.mipmap.android, R.mipmap.ark, R.mipmap.bio, R.mipmap.chip, R.mipmap.circuit,
			R.mipmap.counter, R.mipmap.cubics, R.mipmap.cyber, R.mipmap.feedback,
			R.mipmap.freeky, R.mipmap.guardians, R.mipmap.hard, R.mipmap.heroic,  
			R.mipmap.jedi, R.mipmap.mad, R.mipmap.mine, R.mipmap.mine2, R.mipmap.neon,
			R.mipmap.planet, R.mipmap.qbicle, R.mipmap.resist, R.mipmap.space,
			R.mipmap.star, R.mipmap.transformers, R.mipmap.vermin};

	private LayoutInflater inflater;
	private Context mContext;
	public ListAdapterTechno(Context c){
		mContext = c;
		inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	@Override
	public int getCount() {

		return images.length;
	}

	@Override
	public Object getItem(int position) {

		// Returns the position itself, boxed as an Integer, not the resource id.
		return position;
	}

	@Override
	public long getItemId(int position) {

		return position;
	}
	@Override
	public View getView(int position, View view, ViewGroup parent) {

		MainListHolder mHolder ;
		

		// A null view means there is no recycled row to reuse. The inflated view stores its holder
		// in the tag, so later reuse skips findViewById.
		if(view == null){

			mHolder = new MainListHolder();

			view = inflater.inflate(R.layout.dialog, null);

			mHolder.image = (ImageView)view.findViewById(R.id.imageView1);

			view.setTag(mHolder);

		}
		else{
			mHolder = (MainListHolder)view.getTag();

		}
		// The image is set on every call because a recycled view may still show the image of
		// another position.
		mHolder.image.setImageResource(images[position]);
		// Padding is in pixels: 150 on the left and right, none on the top and bottom.
		mHolder.image.setPadding(150,0,150,0);
		return view;

	}
	class MainListHolder{

		private ImageView image;
	
		

	}
}
