/*
 * Feeds a grid of photo-upload slots from a list of UploadPhotoBean items; each slot shows a
 * placeholder or loaded photo, an entry marker and a title. The list comes either from the caller
 * or from an array resource of title ids, with one empty bean per entry. getView reuses cell views
 * through a tagged ViewHolder bound by ButterKnife. It resets the image to the add-picture
 * placeholder before loading a stored path, so a recycled cell does not keep the previous slot's
 * photo.
 */
package com.zendaren.babymarket.activity.main.wemall;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.bean.UploadPhotoBean;

import java.util.ArrayList;
import java.util.List;

import takecare.lib.util.ResourceUtil;
import takecare.util.ImageLoaderUtil;

/**
 * 照片上传适配器
 */
public class PhotoUploadGridAdapter extends BaseAdapter {
    private Context context;
    private List<UploadPhotoBean> data;

    public PhotoUploadGridAdapter(Context context, List<UploadPhotoBean> data) {
        this.context = context;
        // A null list becomes an empty one, so getCount returns 0 instead of failing.
        this.data = data == null ? new ArrayList<UploadPhotoBean>() : data;
    }

    /**
     * 使用标题初始化
     *
     * @param context 上下文
     * @param arrId   数组资源Id
     */
    public PhotoUploadGridAdapter(Context context, int arrId) {
        this.context = context;

        data = new ArrayList<>();
        // Each array entry holds a string resource id; a three-entry array yields three beans with
        // those title ids and no photo yet.
        TypedArray titles = ResourceUtil.obtainTypedArray(arrId);
        for (int i = 0; i < titles.length(); i++) {
            UploadPhotoBean bean = new UploadPhotoBean();
            bean.setPhotoTitle(titles.getResourceId(i, 0));
            data.add(bean);
        }

    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public UploadPhotoBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // The inflated cell is tagged with its holder, so later calls with the same
            // convertView skip the view lookups.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_photo_upload_list, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (data.size() > 0) {
            UploadPhotoBean bean = data.get(position);
            if (bean != null) {
                holder.photoIv.setImageResource(R.mipmap.tc_ic_img_gallery_addpic);
                // The marker is hidden once a photo exists; an uploaded bean with an empty path
                // keeps the placeholder set just above.
                if (bean.isLoadPhoto()) {//已上传照片
                    //隐藏“进入”符号
                    holder.sybolTv.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(bean.getPhotoPath())) {
                        ImageLoaderUtil.load(context, bean.getPhotoPath(), holder.photoIv);
                    }
                } else {
                    holder.sybolTv.setVisibility(View.VISIBLE);
                }

                holder.subtitleTv.setText(bean.getPhotoTitle());

            }
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.item_photo_title_tv)
        TextView subtitleTv;//item 标题
        @BindView(R.id.item_photo_upload_iv)
        ImageView photoIv;//上传照片iv
        @BindView(R.id.item_photo_upload_enter_tv)
        TextView sybolTv;//进入图标

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
