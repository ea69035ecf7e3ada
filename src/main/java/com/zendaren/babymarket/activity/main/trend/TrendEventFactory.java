/*
 * Applies a TrendEvent to an in-memory trend list and refreshes its adapter. Additions go to the
 * front, while deletions and updates find their entry by id.
 */
package com.zendaren.babymarket.activity.main.trend;

import android.text.TextUtils;
import android.widget.BaseAdapter;

import com.zendaren.babymarket.bean.TrendBean;

import java.util.Collections;
import java.util.List;

public class TrendEventFactory {
    public static void factory(List<TrendBean> data, BaseAdapter adapter, TrendEvent event) {
        switch (event.type) {
            case 0:
                data.add(0, event.bean);
                break;
            case 1:
                // Only the first matching id is removed, and the break stops iteration before the
                // changed list is touched again.
                for (TrendBean bean : data) {
                    if (TextUtils.equals(bean.getId(), event.bean.getId())) {
                        data.remove(bean);
                        break;
                    }
                }
                break;
            case 2:
                for (TrendBean bean : data) {
                    if (TextUtils.equals(bean.getId(), event.bean.getId())) {
                        // Every element equal to the found bean is swapped for the event's bean.
                        // An unknown type changes nothing, but the adapter is still refreshed.
                        Collections.replaceAll(data, bean, event.bean);
                        break;
                    }
                }
                break;
        }

        adapter.notifyDataSetChanged();
    }
}
