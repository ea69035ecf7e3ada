/*
 * Adapts a list of TCBitmapBean to picture cells in one of two modes. In edit mode (0) it shows
 * local bitmaps and, while fewer than nine are present, a trailing add-picture cell. In view mode
 * (1) it loads network images by id. update() prepares each bean's bitmap and binary string on a
 * worker thread. After each bean it posts a message to handler, which refreshes the adapter on the
 * thread that built it, so cells fill in one by one.
 */
package takecare.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.lib.takecare.R;

import java.util.ArrayList;

import takecare.bean.TCBitmapBean;
import takecare.lib.util.ResourceUtil;
import takecare.widget.TCNetworkImageView;

/**  
 * 图片展示列表适配器
 * 
 */
public class TCImgGalleryAdapter extends BaseAdapter {
	private Context context;

	/**
	 * Held by reference, so items the caller adds appear after the next notifyDataSetChanged.
	 */
	private ArrayList<TCBitmapBean> data;

	private int mode; // 0=>编辑；1=>查看

	public TCImgGalleryAdapter(Context context, ArrayList<TCBitmapBean> data) {
		// Defaults to edit mode (0).
		this(context, data, 0);
	}
	
	public TCImgGalleryAdapter(Context context, ArrayList<TCBitmapBean> data, int mode) {
		this.context = context;
		this.data = data;
		this.mode = mode;
	}

	@Override
	public int getCount() {
		int count = 0;
		if(mode == 0){
			// Edit mode adds one cell for the add button unless the list holds exactly nine; e.g.
			// 3 items give 4 cells, 9 items give 9.
			count = data.size() != 9 ? data.size() + 1 : data.size();
		}else{
			count = data.size();
		}
		return count;
	}

	@Override
	public TCBitmapBean getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.tc_item_img_gallery, null);
			holder.iv_item_pic = (ImageView) convertView
					.findViewById(R.id.iv_item_pic);
			holder.iv_item_netpic = (TCNetworkImageView) convertView
					.findViewById(R.id.iv_item_netpic);
			// The holder is kept in the tag so recycled views skip the findViewById lookups.
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		if(mode == 0){
			holder.iv_item_pic.setVisibility(View.VISIBLE);
			holder.iv_item_netpic.setVisibility(View.GONE);
			// The cell one past the last item is the add-picture button, drawn stretched to fill
			// the cell.
			if (position == data.size()) {
				holder.iv_item_pic.setScaleType(ImageView.ScaleType.FIT_XY);
				holder.iv_item_pic.setImageDrawable(ResourceUtil.getDrawable(R.mipmap.tc_ic_img_gallery_addpic));
				if (position == 9) {
					holder.iv_item_pic.setVisibility(View.GONE);
				}
			} else {
				TCBitmapBean bb = getItem(position);
				// Real pictures are cropped to fill the cell, unlike the stretched add button.
				holder.iv_item_pic.setScaleType(ImageView.ScaleType.CENTER_CROP);
				holder.iv_item_pic.setImageBitmap(bb.getBitmap());
			}
		}else if(mode == 1){
			TCBitmapBean bb = getItem(position);
			holder.iv_item_pic.setVisibility(View.GONE);
			holder.iv_item_netpic.setVisibility(View.VISIBLE);
			holder.iv_item_netpic.setImage(bb.getImgId(), android.R.color.white);
		}
		
		return convertView;
	}
	
	/**
	 * Refreshes at once because the mode changes both the cell count and how each cell is drawn.
	 */
	public void setMode(int mode){
		this.mode = mode;
		this.notifyDataSetChanged();
	}

	public static class ViewHolder {
		private ImageView iv_item_pic;
		private TCNetworkImageView iv_item_netpic;
	}
	
	/**
	 * A no-argument Handler binds to the Looper of the thread creating the adapter, so
	 * handleMessage runs there. msg.what is ignored; any message just triggers a full refresh.
	 */
	public Handler handler = new Handler(){

		@Override
		public void handleMessage(Message msg) {
			TCImgGalleryAdapter.this.notifyDataSetChanged();
			super.handleMessage(msg);
		}
		
	};
	
	public void update(){
		new Thread(new Runnable() {
			@Override
			public void run() {
				// The size is read once when the thread starts, so items added later are not
				// prepared by this pass.
				int size = data.size();
				for(int a=0;a<size;a++){
					TCBitmapBean bb = data.get(a);
					bb.createBitmap();
					bb.createBinaryStr();
					
					Message msg = new Message();
					msg.what = a;
					// One refresh per prepared bean lets finished pictures show before the whole
					// list is done.
					handler.sendMessage(msg);
				}
			}
		}).start();
	}
}
