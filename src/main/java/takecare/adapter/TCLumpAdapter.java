/*
 * Generic menu-row adapter for TCLumpBean lists. Each row shows an icon, taken from a local
 * resource when door is 0 or loaded by network id when door is 1. It also shows a title and
 * subtitle, each with an optional span, size and color. A group divider appears where a row's tag
 * differs from the previous row's, and a thin line within a group when the bean asks for one. A
 * focus mark and an optional arrow follow. The layout and default drawables come from fields read
 * when a row is first inflated. getMenuData builds bean lists from parallel resource arrays.
 */
package takecare.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lib.takecare.R;

import java.util.ArrayList;

import takecare.bean.TCLumpBean;
import takecare.lib.util.ResourceUtil;
import takecare.widget.TCNetworkImageView;

/**  
 * 列表通用适配器
 */
public class TCLumpAdapter extends BaseAdapter {
	private Context context;

	private ArrayList<TCLumpBean> data;
	
	private int door; // 0 => 从本地（本地）获取，1 => 从网络（网络）获取

	// ================================================自定义通用属性区域============================
	private int defaultIconId = R.mipmap.ic_launcher;
	/**
	 * Stays 0 unless setDefaultArrowId is called; applied when a row is first inflated.
	 */
	private int defaultArrowId;
	private int defaultFocusId = R.drawable.circle_red_light;
	private int defaultLayout = R.layout.tc_item_lump_menu; // 默认的菜单布局
	// ================================================自定义通用属性区域============================

	public TCLumpAdapter(Context context, ArrayList<TCLumpBean> data) {
		// Defaults door to 0, icons from local resources.
		this(context, 0, data);
	}
	
	public TCLumpAdapter(Context context, int door, ArrayList<TCLumpBean> data) {
		this.context = context;
		this.data = data;
		this.door = door;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public TCLumpBean getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			// The chosen layout must contain every id looked up below, or the holder gets null
			// views.
			convertView = LayoutInflater.from(context).inflate(defaultLayout, null);
			holder.iv_divider = (ImageView) convertView.findViewById(R.id.iv_divider);
			holder.ll_line = (LinearLayout) convertView.findViewById(R.id.dividerView);
			holder.iv_icon = (TCNetworkImageView) convertView.findViewById(R.id.iv_icon);
			holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
			holder.tv_subtitle = (TextView) convertView.findViewById(R.id.tv_subtitle);
			holder.iv_focus = (ImageView) convertView.findViewById(R.id.iv_focus);
			holder.iv_arrow = (ImageView) convertView.findViewById(R.id.iv_arrow);
			// Default focus and arrow images are set only once, at inflation; a row's own arrowId
			// later replaces the arrow on that view.
			holder.iv_focus.setImageResource(defaultFocusId);
			holder.iv_arrow.setImageResource(defaultArrowId);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		TCLumpBean lump = getItem(position);
		if(door == 0){ // ==============================本地获取
			int imgResId = lump.getImageResId();
			// A resource id of 0 means the row has no icon, so the icon view is hidden.
			if(imgResId == 0){
				holder.iv_icon.setVisibility(View.GONE);
			}else{
				holder.iv_icon.setVisibility(View.VISIBLE);
				// An empty id with a resource makes the view show the local drawable.
				holder.iv_icon.setImage("", imgResId);
			}
		}else if(door == 1){ // ==============================网络获取
			String imageId = lump.getImageUrlId();
			// Door 1 passes the bean's image id with defaultIconId as the resource argument.
			holder.iv_icon.setImage(imageId, defaultIconId);
		}
		
		// 判断标题相关
		holder.tv_title.setTextSize(lump.getTitleSize());
		int titleColorId = lump.getTitleColor();
		// Color 0 leaves the text color unchanged, so a recycled view keeps whatever color it
		// already had.
		if(titleColorId != 0){
			holder.tv_title.setTextColor(ResourceUtil.getColor(titleColorId));
		}
		SpannableString title = lump.getTitleSpan();
		// A span, when present, takes precedence over the plain title text.
		if(title == null){
			holder.tv_title.setText(lump.getTitle());
		}else{
			holder.tv_title.setText(title);
		}
		// 判断副标题相关
		holder.tv_subtitle.setTextSize(lump.getSubtitleSize());
		int subtitleColorId = lump.getSubtitleColor();
		if(subtitleColorId != 0){
			holder.tv_subtitle.setTextColor(ResourceUtil.getColor(subtitleColorId));
		}
		SpannableString subtitle = lump.getSubtitleSpan();
		if(subtitle == null){
			holder.tv_subtitle.setText(lump.getSubtitle());
		}else{
			holder.tv_subtitle.setText(subtitle);
		}
		
		// ==============================================分割线
		int tagNum = lump.getTag();
		// The first row never has a divider or line.
		if(position == 0){
			holder.iv_divider.setVisibility(View.GONE);
			holder.ll_line.setVisibility(View.GONE);
		}else{
			int tagNum2 = getItem(position - 1).getTag();
			// For tags A, A, B: row 1 shares A with row 0, so it gets no divider and a line only
			// if isHasLine(). Row 2 starts group B, so it gets the divider and no line.
			if(tagNum2 == tagNum){
				holder.iv_divider.setVisibility(View.GONE);
				if(lump.isHasLine()){
					holder.ll_line.setVisibility(View.VISIBLE);
				}else{
					holder.ll_line.setVisibility(View.GONE);
				}
			}else{
				holder.iv_divider.setVisibility(View.VISIBLE);
				holder.ll_line.setVisibility(View.GONE);
			}
		}
		
		// 判断是否有焦点相关
		if(lump.isFocus()){
			holder.iv_focus.setVisibility(View.VISIBLE);
		}else{
			holder.iv_focus.setVisibility(View.GONE);
		}
		
		// 判断是否有箭头相关
		if(lump.isHasArrow()){
			holder.iv_arrow.setVisibility(View.VISIBLE);
			int arrowId = lump.getArrowId();
			// Arrow id 0 keeps the image already on the view instead of clearing it.
			if(arrowId != 0){
				holder.iv_arrow.setImageResource(arrowId);
			}
		}else{
			holder.iv_arrow.setVisibility(View.GONE);
		}

		return convertView;
	}

	/**
	 * Caches the row's child views; stored in the row's tag at inflation.
	 */
	private static class ViewHolder {
		private ImageView iv_divider;
		private LinearLayout ll_line;
		private TCNetworkImageView iv_icon;
		private TextView tv_title;
		private TextView tv_subtitle;
		private ImageView iv_focus;
		private ImageView iv_arrow;
	}
	
	//======================================================================通用自定义设置=============================================
	/**
	 * 设置默认的图标id
	 * @param defaultIconId
	 */
	public void setDefaultIconId(int defaultIconId){
		// Read when rows are bound in door 1, so a change applies to rows drawn after it.
		this.defaultIconId = defaultIconId;
	}
	
	/**
	 * 设置默认的箭头图标id
	 * @param defaultArrowId
	 */
	public void setDefaultArrowId(int defaultArrowId){
		// Read only when a row is inflated, so set it before the list first draws.
		this.defaultArrowId = defaultArrowId;
	}
	
	/**
	 * 设置默认的焦点图标id
	 * @param defaultFocusId
	 */
	public void setDefaultFocusId(int defaultFocusId){
		this.defaultFocusId = defaultFocusId;
	}
	
	/**
	 * 设置菜单默认的布局id
	 * @param defaultLayout
	 */
	public void setDefaultLayout(int defaultLayout){
		// Only views inflated after this call use the new layout; recycled rows keep the old one.
		this.defaultLayout = defaultLayout;
	}
	
	//============================================================================静态方法区域========================================================================
	/**
	 * 获取菜单数据列表
	 * @param titlesId 标题arrays id
	 * @param iconsId 图标arrays id（可为0）按顺序排好
	 * @param tagsId 分类tag （可为0）按顺序排好
	 * @return 菜单对象列表
	 */
	public static ArrayList<TCLumpBean> getMenuData(int titlesId, int iconsId, int tagsId){
		ArrayList<TCLumpBean> menuList = new ArrayList<TCLumpBean>();
		
		// One bean is created per title, so the titles array sets the list length.
		String[] titles = ResourceUtil.getStringArray(titlesId);

		TypedArray icons = null;
		// Passing 0 skips icons, leaving each bean's image id at its default.
		if(iconsId != 0){ // 如果iconsId非空才去获取对象
			icons = ResourceUtil.obtainTypedArray(iconsId);
		}
		
		String[] tags = null;
		if(tagsId != 0){ // 如果tagsId非空才去获取对象
			tags = ResourceUtil.getStringArray(tagsId);
		}

		int size = titles.length;
		for(int a=0;a<size;a++){
			TCLumpBean menu = new TCLumpBean();
			if(icons != null){
				// Icons are matched to titles by position; an entry that is not a resource yields
				// 0, which hides the icon in door 0.
				menu.setImageResId(icons.getResourceId(a, 0));
			}
			menu.setTitle(titles[a]);
			
			if(tags != null){
				// Tags are matched by position, so the tags array needs at least as many entries
				// as titles, or indexing fails.
				menu.setTag(tags[a]);
			}
			
			menuList.add(menu);
		}
		return menuList;
	}
}
