/*
 * A topic card inflated from view_topic into this LinearLayout. The constructor looks up the four
 * child views once, setInfo fills the picture, content and description, and showMore reveals the
 * hint.
 */
package com.zendaren.babymarket.activity.topic;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zendaren.babymarket.R;

import takecare.widget.TCNetworkImageView;

/**
 * A topic card: its picture, "#content#" and description; showMore adds a "more topics" hint.
 */
public class TopicView extends LinearLayout {

    private TCNetworkImageView topicIv;
    private TextView contentTv;
    private TextView descriptionTv;
    private TextView moreTv;

    public TopicView(Context context) {
        // The one-argument form, used by the search adapter, passes no attributes to the full
        // constructor.
        this(context, null);
    }

    public TopicView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_topic, this);
        topicIv = (TCNetworkImageView) findViewById(R.id.topicIv);
        contentTv = (TextView) findViewById(R.id.contentTv);
        descriptionTv = (TextView) findViewById(R.id.descriptionTv);
        moreTv = (TextView) findViewById(R.id.moreTv);
    }

    public void setInfo(String imgId, String content, String description) {
        topicIv.setImage(imgId, R.color.colorLine);
        // The content is wrapped in hash signs, so the content summer shows as #summer#.
        contentTv.setText("#" + content + "#");
        descriptionTv.setText(description);
    }

    public void showMore() {
        // Nothing in this class hides moreTv again, so once shown it stays shown on this view.
        moreTv.setVisibility(VISIBLE);
    }
}
