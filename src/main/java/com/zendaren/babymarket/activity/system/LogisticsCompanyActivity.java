/*
 * Lets the user pick a logistics company from a searchable list and returns its name as the
 * "key_intent" result extra. The full list is fetched once and kept in the static allData, which
 * every instance shares for the life of the process, while data holds the filtered rows that the
 * adapter shows. Both search actions rebuild data from allData, and every change ends with
 * stopRefresh(0).
 */
package com.zendaren.babymarket.activity.system;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.app.XSearchActivity;
import com.zendaren.babymarket.bean.LogisticsCompanyBean;
import com.zendaren.babymarket.factory.SystemFactory;
import com.zendaren.babymarket.factory.TCDefaultCallback;

import java.util.ArrayList;
import java.util.List;

import takecare.lib.interfaces.IClick;
import takecare.lib.widget.contacts.CharacterParser;
import takecare.widget.TCNetworkRoundImageView;

/**
 * 物流公司
 */
public class LogisticsCompanyActivity extends XSearchActivity {

    /**
     * The adapter holds this same list object, so clearing and refilling it here changes what the
     * list shows; assigning a new list would cut that link.
     */
    private List<LogisticsCompanyBean> data = new ArrayList<>();
    /**
     * Static, so opening the screen again reuses the loaded companies without a new query.
     */
    private static List<LogisticsCompanyBean> allData = new ArrayList<>();//缓存

    @Override
    public int create() {
        return R.layout.activity_logistics_company;
    }

    @Override
    public boolean isShowProgress() {
        return false;
    }

    @Override
    public void initList() {
        super.initList();
        setAdapter(new LogisticsCompanyAdapter(this, data));
        setOnItemListener(new IClick() {
            @Override
            public void onClick(View v, Object obj, int position1, int position2) {
                // The clicked row's bean arrives as obj, and only its name goes back to the caller
                // with RESULT_OK.
                LogisticsCompanyBean bean = (LogisticsCompanyBean) obj;
                Intent intent = new Intent();
                intent.putExtra("key_intent", bean.getName());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void onQueryAction(String key) {
        filterData(key);
    }

    @Override
    public void onChangeAction(String key) {
        filterData(key);
    }

    @Override
    public void initEnd() {
        super.initEnd();
        // An empty cache starts the query; a filled one is copied straight into data.
        if (allData.isEmpty()) {
            queryLogisticsCompany();
        } else {
            data.clear();
            data.addAll(allData);
            stopRefresh(0);
        }
    }

    /**
     * An empty key restores the full list. Otherwise a company is kept when its upper-cased name
     * contains the key, or when CharacterParser's getSelling string for the name starts with it;
     * for example, key "bc" against "ABC Express" matches at index 1.
     */
    private void filterData(String key) {
        data.clear();
        if (TextUtils.isEmpty(key)) {
            data.addAll(allData);
        } else {
            for (LogisticsCompanyBean bean : allData) {
                String name = bean.getName();
                if (name.toUpperCase().indexOf(
                        key.toString().toUpperCase()) != -1
                        || CharacterParser
                        .getInstance().getSelling(name).toUpperCase()
                        .startsWith(key.toString().toUpperCase())) {
                    data.add(bean);
                }
            }
        }
        stopRefresh(0);
    }

    private void queryLogisticsCompany() {

        SystemFactory.queryLogisticsCompany(this, new TCDefaultCallback<LogisticsCompanyBean, String>(this) {
            @Override
            public void success(int total, int count, List<LogisticsCompanyBean> bodyList) {
                super.success(total, count, bodyList);

                // The cache is replaced rather than appended to, so repeated queries never
                // duplicate entries.
                allData.clear();
                allData.addAll(bodyList);
                data.clear();
                data.addAll(allData);
                stopRefresh(0);
            }
        });
    }

    public static class LogisticsCompanyAdapter extends BaseAdapter {

        private Context context;
        private List<LogisticsCompanyBean> data;

        /**
         * Keeps the caller's list reference rather than a copy, so getCount and getView follow
         * later edits to it.
         */
        public LogisticsCompanyAdapter(Context context, List<LogisticsCompanyBean> datas) {
            this.context = context;
            this.data = datas;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public LogisticsCompanyBean getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A row is inflated and its holder stored in the tag only when no recycled view is
            // passed in; recycled rows reuse the holder they already carry.
            if (null == convertView) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_logistics_company, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            LogisticsCompanyBean bean = getItem(position);
            // The image id goes to setImage together with a default logistics mipmap resource.
            holder.iconIv.setImage(bean.getExpress_imgId(), R.mipmap.ic_default_logistic);
            holder.nameTv.setText(bean.getName());
            return convertView;
        }

        static class ViewHolder {
            @BindView(R.id.iconIv)
            TCNetworkRoundImageView iconIv;
            @BindView(R.id.nameTv)
            TextView nameTv;

            public ViewHolder(View view) {
                // Fills iconIv and nameTv through the matching ViewHolder binding class.
                ButterKnife.bind(this, view);
            }
        }
    }
}
