/*
 * Binds a list of IProduct items into product cells for an AdapterView. getView inflates the
 * layout from getItemLayout only when no recycled view is given, caches the child views in a
 * ViewHolder stored as the view's tag, then fills image, name, subtitle, collage badge and prices
 * from the item at that position. The list from the constructor is held by reference and read on
 * every call. Subclasses can change the cell layout and the name alignment through the two
 * overridable hooks. Whether VIP prices show is asked of GlobalUtil on each bind.
 */
package com.zendaren.babymarket.activity.main.home;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.activity.goods.ProductImgView;
import com.zendaren.babymarket.interfaces.IProduct;
import com.zendaren.babymarket.util.GlobalUtil;
import com.zendaren.babymarket.view.VerticalImageSpan;

import java.util.List;

import takecare.lib.util.ResourceUtil;

public class HomeProductAdapter<T extends IProduct> extends BaseAdapter {

    private Context context;
    /**
     * Held by reference and read live by getCount and getItem, so a null list makes getCount
     * throw.
     */
    private List<T> data;
    private boolean isHome;

    public HomeProductAdapter(Context context, List<T> data) {
        this.context = context;
        this.data = data;
    }


    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the slot, not the product, when the
        // list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a fresh cell inflates and looks up its views; a recycled convertView already
        // carries its ViewHolder as tag, which saves the findViewById calls while scrolling.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(getItemLayout(), null);
            holder.collageIv = (ImageView) convertView.findViewById(R.id.collageIv);
            holder.productImgView = (ProductImgView) convertView.findViewById(R.id.goodsImgView);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_describe = (TextView) convertView.findViewById(R.id.tv_describe);
            holder.view_price = (LinearLayout) convertView.findViewById(R.id.view_price);
            holder.ll_vip_price = (LinearLayout) convertView.findViewById(R.id.ll_vip_price);
            holder.tv_vip_price = (TextView) convertView.findViewById(R.id.tv_vip_price);

            holder.tv_price = (TextView) convertView.findViewById(R.id.tv_price);
            holder.tv_old_price = (TextView) convertView.findViewById(R.id.tv_old_price);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        T bean = getItem(position);
        // Every shown field is set again on each bind, because a recycled cell still shows the
        // previous item; that is why each visibility change has both branches.
        holder.productImgView.setInfo(bean.getProductImgId(),bean.getProductStock());
        holder.tv_name.setText(bean.getProductName());
        String subtitle = bean.getProductSubtitle();
        if(bean.isCollageProduct()){
            holder.collageIv.setVisibility(View.VISIBLE);
        }else{
            holder.collageIv.setVisibility(View.GONE);
        }
        // TextUtils.isEmpty treats null and "" alike, so either one hides the subtitle row.
        if (TextUtils.isEmpty(subtitle)) {
            holder.tv_describe.setVisibility(View.GONE);
        } else {
            holder.tv_describe.setVisibility(View.VISIBLE);
            holder.tv_describe.setText(subtitle);
        }

        // With VIP prices shown, the price row is left-aligned to fit both prices; otherwise it is
        // centered. The name follows the same alignment only when isVertical returns true.
        if (GlobalUtil.isShowVipPrice()) {
            holder.view_price.setGravity(Gravity.LEFT);
            holder.ll_vip_price.setVisibility(View.VISIBLE);
            // The getter's value is appended in its string form after the yuan sign, e.g. a value
            // of 12.5 shows as ¥12.5, with no fixed number of decimals.
            holder.tv_vip_price.setText(String.valueOf("¥" + bean.getProductVipPrice()));
            if(isVertical()){
                holder.tv_name.setGravity(Gravity.LEFT);
            }
        } else {
            holder.ll_vip_price.setVisibility(View.GONE);
            holder.view_price.setGravity(Gravity.CENTER);
            if(isVertical()) {
                holder.tv_name.setGravity(Gravity.CENTER);
            }
        }
        holder.tv_price.setText(String.valueOf("¥" + bean.getProductPrice()));
        holder.tv_old_price.setText(String.valueOf("¥" + bean.getProductOldPrice()));
        // Strikes through the original price so it reads as crossed out next to the current price.
        holder.tv_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线

        return convertView;
    }

    /**
     * 适合商品横向展示的标准布局
     */
    public int getItemLayout() {
        // Subclasses may return another layout, but it must contain every id looked up in getView,
        // because the holder fields are used without null checks.
        return R.layout.item_home_product_grid;
    }

    /**
     * @return 图片布局上下排列标识
     */
    public boolean isVertical() {
        // Returning false leaves the name's gravity untouched whatever the price mode.
        return true;
    }

    /**
     * Puts an icon before the text: a placeholder character and a space are prepended, and a
     * VerticalImageSpan over index 0 to 1 draws the drawable in place of the placeholder, e.g.
     * "Milk" becomes "1 Milk", shown as icon, space, Milk.
     */
    private SpannableString getImportValue(String value){
        String tag="1 ";
        String content=tag+value;
        SpannableString ss = new SpannableString(content);
        //获得Drawable
        Drawable d = ResourceUtil.getDrawable(R.mipmap.ic_home_import);
        //设置边界
        d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        // Create an ImageSpan using the modified drawable.
        VerticalImageSpan span = new VerticalImageSpan(d);
        //用该对象替换之前设置的占位字符串"1"
        ss.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return ss;
    }

    /**
     * Holds one cell's child views; it is stored as the cell's tag and reused for each item later
     * bound to that cell.
     */
    private static class ViewHolder {
        private ImageView collageIv;
        private ProductImgView productImgView;
        private TextView tv_name;
        private TextView tv_describe;
        private LinearLayout view_price;
        private LinearLayout ll_vip_price;
        private TextView tv_vip_price;

        private TextView tv_price;
        private TextView tv_old_price;
    }
}
