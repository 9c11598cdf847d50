/*
 * Shows each AddressData as a name plus an address line prefixed with its distance from the device
 * position, and marks the selected row with an icon. It holds the activity's own list, so changes
 * made there appear after notifyDataSetChanged. The activity sets the selected index and the
 * device position and reads the index back when sending.
 */
package com.privilio.app.map;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.privilio.R;
import com.privilio.app.bean.AddressData;

import java.text.DecimalFormat;
import java.util.List;

public class LocationAdapter extends BaseAdapter {

	private List<AddressData> datas;

	private Context context;
	/**
	 * Row that shows the selection icon and whose item the activity sends. It starts at 0 and is
	 * never checked against the list size.
	 */
	private int selectItemIndex;

	/**
	 * 自己当前定位
	 */
	private LatLng selfLatLng;

	public LocationAdapter(Context context, List<AddressData> data) {
		this.datas = data;
		this.context = context;
		this.selectItemIndex = 0;
	}

	/**
	 * Only stores the point. Rows show distances from it after the next redraw.
	 */
	public void setSelfCurrent(LatLng selfLatLng) {
		this.selfLatLng = selfLatLng;

	}

	@Override
	public int getCount() {
		return datas == null ? 0 : datas.size();
	}

	public void setSelectItemIndex(int index) {
		this.selectItemIndex = index;
	}

	public int getSelectItemIndex() {
		return selectItemIndex;
	}

	@Override
	public Object getItem(int position) {
		return datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LocatorViewHolder viewHolder;
		// Inflates a row and caches its view references once; recycled rows get the holder back
		// from the tag.
		if (convertView == null) {
			viewHolder = new LocatorViewHolder();
			convertView = LayoutInflater.from(context)
					.inflate(R.layout.location_item_poi, null, false);
			viewHolder.tv_poi_name = (TextView) convertView
					.findViewById(R.id.tv_poi_name);
			viewHolder.tv_poi_address = (TextView) convertView
					.findViewById(R.id.tv_poi_address);
			viewHolder.img_cur_point = (ImageView) convertView
					.findViewById(R.id.img_cur_point);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (LocatorViewHolder) convertView.getTag();
		}
		// 判断数据不为空
		if (datas != null && datas.size() > 0) {
			AddressData info = datas.get(position);
			LatLng endLatLng = new LatLng(info
					.getLatitude(), info.getLongitude());
			// Distance in metres, truncated to int, so 999.9 becomes 999. It is -1 when no device
			// position is known yet.
			int distance = selfLatLng == null ? -1 : (int) DistanceUtil.getDistance(selfLatLng, endLatLng);
			// With no device position only the address is shown. Otherwise 1234 becomes 1.234,
			// formatted with "#.00" to "1.23km | address", and 850 gives "850m | address".
			if (selfLatLng == null) {
				viewHolder.tv_poi_address.setText(info.getAddress());
			} else if (distance >= 1000) {
				DecimalFormat decimalFormat = new DecimalFormat("#.00");
				String dis = decimalFormat.format(distance / 1000f);
				dis += "km" + " | " + info.getAddress();
				viewHolder.tv_poi_address.setText(dis);
			} else {
				viewHolder.tv_poi_address.setText(distance + "m" + " | "
						+ info.getAddress());
			}
			String name = info.getKey();
			viewHolder.tv_poi_name.setText(name);

			// Recycled rows may still show the selection icon, so every non-selected row clears it
			// explicitly.
			if (selectItemIndex == position) {
				viewHolder.img_cur_point
						.setImageResource(R.drawable.position_is_select);
			} else {
				viewHolder.img_cur_point.setImageDrawable(null);
			}

		}
		return convertView;
	}

	private class LocatorViewHolder {
		private TextView tv_poi_name;
		private TextView tv_poi_address;
		private ImageView img_cur_point;
	}
}
