/*
 * Renders each comment on a trend as one coloured line and forwards row clicks to a listener that
 * can be set later. getView builds a SpannableStringBuilder from the commenter's nickname, an
 * optional reply target and the content, and tints both names through appendName. The row view
 * itself is the TextView. The adapter keeps the list passed in rather than a copy, so the caller
 * must call notifyDataSetChanged after changing it.
 */
package com.zendaren.babymarket.activity.main.trend;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.bean.TrendDiscussBean;

import java.util.List;

import takecare.lib.interfaces.IClick;
import takecare.lib.util.ResourceUtil;

/**
 * 评论列表适配器，每行为"A：内容"或"A 回复 B：内容"，昵称着色
 */
public class TrendDiscussAdapter extends BaseAdapter {
    private Context context;
    private List<TrendDiscussBean> data;
    /**
     * Optional; while it is null, row clicks do nothing.
     */
    private IClick<TrendDiscussBean> onItemClick;

    public TrendDiscussAdapter(Context context, List<TrendDiscussBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public TrendDiscussBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The cast further down treats the inflated root as the TextView that shows the whole
        // line.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_trend_discuss, parent, false);
        }
        final TrendDiscussBean bean = getItem(position);
        SpannableStringBuilder text = new SpannableStringBuilder();
        appendName(text, bean.getNickName());
        // A null or empty target name gives a plain comment line without the reply part; a null
        // content becomes empty text.
        if (!TextUtils.isEmpty(bean.getFromCommentPersonName())) {
            text.append(" 回复 ");
            appendName(text, bean.getFromCommentPersonName());
        }
        text.append("：").append(bean.getContent() == null ? "" : bean.getContent());
        ((TextView) convertView).setText(text);
        // A new listener is set on every bind, so a recycled row reports the bean and position it
        // now shows rather than the ones it showed before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClick != null) {
                    onItemClick.onClick(v, bean, position, 0);
                }
            }
        });
        return convertView;
    }

    private void appendName(SpannableStringBuilder text, String name) {
        // The span covers exactly the characters just appended: if the builder already holds 5
        // characters and the name is 'Tom', start is 5 and the span runs from 5 to 8.
        int start = text.length();
        text.append(name == null ? "" : name);
        text.setSpan(new ForegroundColorSpan(ResourceUtil.getColor(R.color.colorBlue)), start, text.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public void setOnItemClick(IClick<TrendDiscussBean> onItemClick) {
        this.onItemClick = onItemClick;
    }
}
