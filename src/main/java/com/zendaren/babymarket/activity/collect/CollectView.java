/*
 * Renders one collected trend post. It shows the creator's avatar and name, optional text, a flow
 * of mentioned users and topics, an optional product card or order note, and an image grid. The
 * constructors create the backing lists before init inflates the layout and wires both adapters to
 * them, so setData can refill those same lists and notify. setData must run before any click,
 * because every click handler reads the bean it stores.
 */
package com.zendaren.babymarket.activity.collect;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.activity.main.trend.TrendAiteTopicAdapter;
import com.zendaren.babymarket.activity.main.trend.TrendImgsAdapter;
import com.zendaren.babymarket.bean.CollectBean;
import com.zendaren.babymarket.bean.TrendAiteTopicBean;
import com.zendaren.babymarket.util.GlobalUtil;

import java.util.ArrayList;
import java.util.List;

import takecare.lib.interfaces.IClick;
import takecare.lib.widget.FlowLayout;
import takecare.lib.widget.auto.AutoGridView;
import takecare.widget.TCNetworkImageView;

public class CollectView extends LinearLayout {

    @BindView(R.id.avatarIv)
    TCNetworkImageView avatarIv;
    @BindView(R.id.nameTv)
    TextView nameTv;
    @BindView(R.id.contentTv)
    TextView contentTv;
    @BindView(R.id.aiteTopicFl)
    FlowLayout aiteTopicFl;
    @BindView(R.id.productInfoLayout)
    LinearLayout goodsInfoLayout;
    @BindView(R.id.productMainIv)
    TCNetworkImageView goodsMainIv;
    @BindView(R.id.productNameTv)
    TextView goodsNameTv;
    @BindView(R.id.productDescriptionTv)
    TextView goodsDescriptionTv;
    @BindView(R.id.fromOrderTv)
    TextView fromOrderTv;
    @BindView(R.id.trendImgGv)
    AutoGridView trendImgGv;
    @BindView(R.id.cancelCollectBtn)
    TextView cancelCollectBtn;

    /**
     * The last bean passed to setData. The avatar, product card and image click handlers read it.
     */
    private CollectBean bean;
    /**
     * Owned by this view and handed to the adapters once in init. They are only cleared and
     * refilled, never replaced, so the adapters keep seeing them.
     */
    private List<TrendAiteTopicBean> aiteTopicData;
    private List<String> trendImgData;
    private TrendAiteTopicAdapter aiteTopicAdapter;
    private TrendImgsAdapter trendImgsAdapter;

    public CollectView(Context context) {
        this(context, null);
    }

    public CollectView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CollectView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The lists have to exist before init runs, since init passes them to the adapters.
        aiteTopicData = new ArrayList<>();
        trendImgData = new ArrayList<>();
        init();
    }

    protected void init() {
        inflate(getContext(), R.layout.collect_view, this);
        // Binds the annotated fields and click methods to the layout that was just inflated. This
        // must happen before any field is used below.
        ButterKnife.bind(this);

        aiteTopicAdapter = new TrendAiteTopicAdapter(getContext(), aiteTopicData);
        aiteTopicFl.setAdapter(aiteTopicAdapter);
        aiteTopicFl.setOnItemListener(new IClick<TrendAiteTopicBean>() {
            @Override
            public void onClick(View view, TrendAiteTopicBean bean, int position, int subPosition) {
                // Type 0 opens the user page and type 1 the topic page for the item's id. Any
                // other type does nothing.
                switch (bean.getType()) {
                    // 用户
                    case 0:
                        GlobalUtil.onTrendUserAction(getContext(), bean.getId());
                        break;
                    // 话题
                    case 1:
                        GlobalUtil.onTrendTopicAction(getContext(), bean.getId());
                        break;
                    default:
                        break;
                }
            }
        });

        trendImgsAdapter = new TrendImgsAdapter(getContext(), trendImgData);
        trendImgGv.setAdapter(trendImgsAdapter);
        trendImgGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // What an image tap does depends on the post type. Type 0 opens the image viewer
                // at the tapped index, and type 2 opens the product tied to that position in the
                // order list. Type 1 and any other value do nothing.
                switch (bean.getTrendType()) {
                    // 图片动态
                    case 0:
                        GlobalUtil.onImgDetailAction(getContext(), trendImgData, position);
                        break;
                    // 下单成功分享
                    case 2:
                        GlobalUtil.onProductDetailAction(getContext(), bean.getProductIdFromOrderList(position));
                        break;
                }
            }
        });
    }

    public void setData(CollectBean bean) {
        this.bean = bean;

        avatarIv.setImage(bean.getNoteCreatorImgId(), R.mipmap.ic_default_head);
        nameTv.setText(bean.getNoteCreatorName());

        String content = bean.getNoteText();
        contentTv.setVisibility(TextUtils.isEmpty(content) ? GONE : VISIBLE);
        // Visibility and text are both reset on every call, so an earlier post's text never stays
        // behind when the view gets a new bean.
        contentTv.setText(TextUtils.isEmpty(content) ? "" : content);

        aiteTopicData.clear();
        aiteTopicData.addAll(bean.getAiteTopicList());
        aiteTopicAdapter.notifyDataSetChanged();
        aiteTopicFl.setVisibility(aiteTopicData.isEmpty() ? GONE : VISIBLE);

        // Each branch sets the visibility of both goodsInfoLayout and fromOrderTv, so nothing
        // carries over from an earlier bean. Only type 1 fills the product card. For example, type
        // 2 hides the card and shows the order note.
        switch (bean.getTrendType()) {
            // 图片动态
            case 0:
                goodsInfoLayout.setVisibility(GONE);
                fromOrderTv.setVisibility(GONE);
                break;
            // 商品详情分享
            case 1:
                goodsInfoLayout.setVisibility(VISIBLE);
                goodsMainIv.setImage(bean.getImgId(), R.color.colorLine);
                goodsNameTv.setText(bean.getProduct_ShowName());
                goodsDescriptionTv.setText(bean.getSubTitle());
                fromOrderTv.setVisibility(GONE);
                break;
            // 下单成功分享
            case 2:
                goodsInfoLayout.setVisibility(GONE);
                fromOrderTv.setVisibility(VISIBLE);
                break;
            default:
                goodsInfoLayout.setVisibility(GONE);
                fromOrderTv.setVisibility(GONE);
                break;
        }

        trendImgData.clear();
        trendImgData.addAll(bean.getTrendImgs());
        trendImgsAdapter.notifyDataSetChanged();
        // The grid is hidden when the post has no images.
        trendImgGv.setVisibility(trendImgData.isEmpty() ? GONE : VISIBLE);
    }

    @OnClick(R.id.avatarIv)
    void onAvatarClick() {
        // Opens the page of the post's creator.
        GlobalUtil.onTrendUserAction(getContext(), bean.getNoteCreatorId());
    }

    /**
     * The caller supplies the cancel action. This view only attaches it to the button.
     */
    public void setCancelCollectClick(OnClickListener listener) {
        cancelCollectBtn.setOnClickListener(listener);
    }

    @OnClick(R.id.productInfoLayout)
    void onProductDetailClick() {
        // Opens the detail page of the product shown in the card, which is visible only for type
        // 1.
        GlobalUtil.onProductDetailAction(getContext(), bean.getProductId());
    }
}
