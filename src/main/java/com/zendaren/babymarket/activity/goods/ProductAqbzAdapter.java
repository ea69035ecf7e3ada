package com.zendaren.babymarket.activity.goods;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zendaren.babymarket.R;

/**
 * The fixed "安全保障" (guarantee) labels under a product.
 */
public class ProductAqbzAdapter extends BaseAdapter {

    private Context context;
    private String[] texts;

    public ProductAqbzAdapter(Context context) {
        this.context = context;
        this.texts = context.getResources().getStringArray(R.array.product_aqbz_texts);
    }

    @Override
    public int getCount() {
        return texts.length;
    }

    @Override
    public String getItem(int position) {
        return texts[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_product_aqbz, parent, false);
        }
        ((TextView) convertView).setText(getItem(position));
        return convertView;
    }
}
