/*
 * Displays one post as a card with its author, time, text, tagged users and topics, product or
 * order info, images, praises, comments, a highlighted hot comment and action buttons. init
 * inflates the layout, binds the views and connects each adapter to a list owned by this view, and
 * setData stores the post bean and refills those lists from it. Click handlers and network success
 * callbacks change the stored bean and post a TrendEvent on the default EventBus; none of them
 * calls setData, so the card is redrawn only when setData is called again. setData must run before
 * any click, because every handler reads the stored bean.
 */
package com.zendaren.babymarket.activity.main.trend;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.app.XAppData;
import com.zendaren.babymarket.bean.CollectBean;
import com.zendaren.babymarket.bean.TrendAiteTopicBean;
import com.zendaren.babymarket.bean.TrendBean;
import com.zendaren.babymarket.bean.TrendCollectBean;
import com.zendaren.babymarket.bean.TrendDiscussBean;
import com.zendaren.babymarket.bean.TrendPraiseBean;
import com.zendaren.babymarket.factory.CollectFactory;
import com.zendaren.babymarket.factory.TCDefaultCallback;
import com.zendaren.babymarket.factory.TrendFactory;
import com.zendaren.babymarket.util.GlobalUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import takecare.dialog.TCDialogManager;
import takecare.lib.interfaces.IClick;
import takecare.lib.util.StringUtil;
import takecare.lib.util.TimeUtil;
import takecare.lib.util.ToastUtil;
import takecare.lib.widget.FlowLayout;
import takecare.lib.widget.auto.AutoGridView;
import takecare.lib.widget.auto.AutoListView;
import takecare.widget.TCNetworkImageView;

public class TrendView extends LinearLayout {
    @BindView(R.id.avatarIv)
    TCNetworkImageView avatarIv;
    @BindView(R.id.nameTv)
    TextView nameTv;
    @BindView(R.id.timeTv)
    TextView timeTv;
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
    @BindView(R.id.praiseFl)
    FlowLayout praiseFl;
    @BindView(R.id.discussLv)
    AutoListView discussLv;
    @BindView(R.id.praiseDiscussLayout)
    LinearLayout praiseDiscussLayout;
    @BindView(R.id.hotDiscussTv)
    TextView hotDiscussTv;
    @BindView(R.id.hotDiscussLayout)
    LinearLayout hotDiscussLayout;
    @BindView(R.id.operateBtnLayout)
    LinearLayout operateBtnLayout;
    @BindView(R.id.collectBtn)
    ImageButton collectBtn;
    @BindView(R.id.praiseBtn)
    ImageButton praiseBtn;
    @BindView(R.id.deleteBtn)
    TextView deleteBtn;
    @BindView(R.id.praiseDiscussDivider)
    View praiseDiscussDivider;

    /**
     * Each adapter is built over the list declared after it, and setData clears and refills that
     * same list instance, so the adapter must never be given a new list.
     */
    private TrendAiteTopicAdapter aiteTopicAdapter;
    private List<TrendAiteTopicBean> aiteTopicData;

    private TrendImgsAdapter trendImgsAdapter;
    private List<String> trendImgData;

    private TrendPraiseAdapter praiseAdapter;
    private List<TrendPraiseBean> praiseData;

    private TrendDiscussAdapter discussAdapter;
    private List<TrendDiscussBean> discussData;

    /**
     * One popup serves both new comments (door 0) and replies (door 1); the door and data set just
     * before show decide what onSend builds.
     */
    private TrendDiscussAddPopup addPopup;

    /**
     * Set only by setData and read by every click handler and callback, so it is null until
     * setData runs.
     */
    private TrendBean bean;

    /**
     * When false, a click on the author avatar does nothing, and in the tag and praise lists a
     * click on the logged-in user's own entry does nothing.
     */
    private boolean canAvatarClick = true;

    /**
     * Each shorter constructor passes defaults to the next, so init runs exactly once per
     * instance.
     */
    public TrendView(@NonNull Context context) {
        this(context, null);
    }

    public TrendView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TrendView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    /**
     * The lists are created before the adapters that wrap them, and the popup is created last. The
     * comment listener reads addPopup only when a comment is clicked, which is after init has
     * assigned it.
     */
    protected void init() {
        aiteTopicData = new ArrayList<>();
        trendImgData = new ArrayList<>();
        praiseData = new ArrayList<>();
        discussData = new ArrayList<>();

        // The layout is inflated into this LinearLayout before ButterKnife.bind. Binding fills the
        // @BindView fields and connects the @OnClick methods, so both need the inflated views to
        // exist.
        inflate(getContext(), R.layout.trend_view, this);
        ButterKnife.bind(this);

        aiteTopicAdapter = new TrendAiteTopicAdapter(getContext(), aiteTopicData);
        aiteTopicFl.setAdapter(aiteTopicAdapter);
        aiteTopicFl.setOnItemListener(new IClick<TrendAiteTopicBean>() {
            @Override
            public void onClick(View view, TrendAiteTopicBean bean, int position, int subPosition) {
                // Type 0 opens a user page and type 1 opens a topic page; any other type is
                // ignored.
                switch (bean.getType()) {
                    case 0: // user;
                        // Example: with canAvatarClick false and a tag whose id equals the
                        // logged-in id, both sides of the OR are false, so nothing opens; a tag
                        // for any other user still opens.
                        if (canAvatarClick || !TextUtils.equals(bean.getId(), XAppData.getInstance().getId()))
                            GlobalUtil.onTrendUserAction(getContext(), bean.getId());
                        break;
                    case 1: // topic;
                        GlobalUtil.onTrendTopicAction(getContext(), bean.getId());
                        break;
                }
            }
        });

        trendImgsAdapter = new TrendImgsAdapter(getContext(), trendImgData);
        trendImgGv.setAdapter(trendImgsAdapter);
        trendImgGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // This uses the bean from the last setData call. A text post (0) opens the image
                // viewer at the tapped index, and an order post (2) maps the index to a product in
                // the order list. Type 1 and other types do nothing.
                switch (bean.getTrendType()) {
                    case 0: // text;
                        GlobalUtil.onImgDetailAction(getContext(), trendImgData, position);
                        break;
                    case 2: // order
                        GlobalUtil.onProductDetailAction(getContext(), bean.getProductIdFromOrderList(position));
                        break;
                }

            }
        });

        praiseAdapter = new TrendPraiseAdapter(getContext(), praiseData);
        praiseFl.setAdapter(praiseAdapter);
        praiseAdapter.setOnItemClick(new IClick<TrendPraiseBean>() {
            @Override
            public void onClick(View view, TrendPraiseBean bean, int position, int subPosition) {
                if (canAvatarClick || !TextUtils.equals(bean.getMemberId(), XAppData.getInstance().getId()))
                    GlobalUtil.onTrendUserAction(getContext(), bean.getMemberId());
            }
        });

        discussAdapter = new TrendDiscussAdapter(getContext(), discussData);
        discussLv.setAdapter(discussAdapter);
        discussAdapter.setOnItemClick(new IClick<TrendDiscussBean>() {
            @Override
            public void onClick(View view, final TrendDiscussBean discussBean, final int position, int subPosition) {
                // Nothing happens unless isLogin returns true. The user's own comment offers
                // deletion, and anyone else's comment opens the reply popup.
                if (GlobalUtil.isLogin(getContext())) {
                    if (TextUtils.equals(XAppData.getInstance().getId(), discussBean.getMemberId())) {
                        TCDialogManager.showList(getContext(), new String[]{"删除"}, new IClick() {
                            @Override
                            public void onClick(View view, Object item, int index, int indexInList) {
                                TrendFactory.deleteDiscuss(getContext(), discussBean.getId(), new TCDefaultCallback(getContext()) {
                                    @Override
                                    public void success(String response) {
                                        super.success(response);

                                        // The position captured at click time is used only after
                                        // the server succeeds, to remove the comment from the post
                                        // bean; the view changes only once a TrendEvent leads to
                                        // setData.
                                        bean.removeDiscuss(position);

                                        ToastUtil.show("评论已删除");

                                        EventBus.getDefault().post(new TrendEvent(bean, 2));
                                    }
                                });
                            }
                        });

                    } else {
                        // Door 1 plus the clicked comment as data make onSend build a reply that
                        // points at this comment.
                        addPopup.setDoor(1);
                        addPopup.setData(discussBean);
                        addPopup.setContentHint("回复" + discussBean.getNickName() + ":");
                        addPopup.show(view);
                    }
                }
            }
        });

        addPopup = new TrendDiscussAddPopup(getContext());
        addPopup.setSendListener(new TrendDiscussAddPopup.SendListener<TrendDiscussBean>() {

            @Override
            public void onSend(View view, TrendDiscussBean discussBean, int door, String content) {
                // A new bean is built on every send. Its id and creation time come from the
                // client, and the praise count starts at "0".
                TrendDiscussBean requestBean = new TrendDiscussBean();

                switch (door) {
                    case 0: // 直接评论;
                        requestBean.setId(StringUtil.getUUID());
                        requestBean.setContent(content);
                        requestBean.setCreateTime(TimeUtil.getYYYYMMddHHmmss());
                        requestBean.setCompliments("0");
                        requestBean.setMemberId(XAppData.getInstance().getId());
                        requestBean.setNoteId(bean.getId());
                        requestBean.setPictrueId(XAppData.getInstance().getUser().getPictureId());
                        requestBean.setNickName(XAppData.getInstance().getNickName());

                        // The comment is added to the post bean before the request is sent, while
                        // the TrendEvent is posted only when the request succeeds.
                        bean.addDiscuss(requestBean);

                        TrendFactory.addDiscuss(getContext(), requestBean, new TCDefaultCallback(getContext()) {
                            @Override
                            public void success(String response) {
                                super.success(response);

                                EventBus.getDefault().post(new TrendEvent(bean, 2));
                            }
                        });
                        break;
                    case 1: // 回复评论;
                        requestBean.setId(StringUtil.getUUID());
                        requestBean.setContent(content);
                        requestBean.setCreateTime(TimeUtil.getYYYYMMddHHmmss());
                        requestBean.setCompliments("0");
                        requestBean.setMemberId(XAppData.getInstance().getId());
                        requestBean.setNoteId(bean.getId());
                        requestBean.setPictrueId(XAppData.getInstance().getUser().getPictureId());
                        requestBean.setNickName(XAppData.getInstance().getNickName());
                        // A reply also carries the replied-to comment's id, author id, author
                        // name, picture id and content.
                        requestBean.setFromCommentsId(discussBean.getId());
                        requestBean.setFromCommentPersonId(discussBean.getMemberId());
                        requestBean.setFromCommentPersonName(discussBean.getNickName());
                        requestBean.setFromCommentImgId(discussBean.getPictrueId());
                        requestBean.setFromCommentContent(discussBean.getContent());

                        bean.addDiscuss(requestBean);

                        TrendFactory.addDiscuss(getContext(), requestBean, new TCDefaultCallback(getContext()) {
                            @Override
                            public void success(String response) {
                                super.success(response);

                                EventBus.getDefault().post(new TrendEvent(bean, 2));
                            }
                        });
                        break;
                }

                // The popup closes after every send, whatever the request's outcome. An unknown
                // door sends nothing but still closes it.
                addPopup.dismiss();
            }
        });
    }

    /**
     * Each list section is shown only when it has data, and the section lists are replaced rather
     * than added to, so a reused view shows no leftovers from an earlier post.
     */
    public void setData(TrendBean bean) {
        this.bean = bean;

        avatarIv.setImage(bean.getPictureId(), R.mipmap.ic_default_head);
        nameTv.setText(bean.getNickName());
        String time = bean.getCreateTime();
        // An empty or null time shows an empty string; any other value goes through
        // TimeUtil.formatDisplayTime.
        timeTv.setText(TextUtils.isEmpty(time) ? "" : TimeUtil.formatDisplayTime(time, null));
        String content = bean.getContent();
        contentTv.setVisibility(TextUtils.isEmpty(content) ? GONE : VISIBLE);
        contentTv.setText(TextUtils.isEmpty(content) ? "" : content);

        aiteTopicData.clear();
        aiteTopicData.addAll(bean.getAiteTopicList());
        aiteTopicAdapter.notifyDataSetChanged();
        aiteTopicFl.setVisibility(aiteTopicData.isEmpty() ? GONE : VISIBLE);

        // Only goods posts (1) fill and show the product block, and only order posts (2) show the
        // order label; text posts and unknown types hide both.
        switch (bean.getTrendType()) {
            case 0: // text; 
                goodsInfoLayout.setVisibility(GONE);
                fromOrderTv.setVisibility(GONE);
                break;
            case 1: // goods;
                goodsInfoLayout.setVisibility(VISIBLE);
                goodsMainIv.setImage(bean.getProductImgId(), R.color.colorLine);
                goodsNameTv.setText(bean.getProductName());
                goodsDescriptionTv.setText(bean.getProductDescription());
                fromOrderTv.setVisibility(GONE);
                break;
            case 2: // order;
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
        trendImgGv.setVisibility(trendImgData.isEmpty() ? GONE : VISIBLE);

        collectBtn.setImageResource(bean.isCollect() ? R.mipmap.ic_trend_collect_s : R.mipmap.ic_trend_collect_n);
        praiseBtn.setImageResource(bean.isPraise() ? R.mipmap.ic_trend_praise_s : R.mipmap.ic_trend_praise_n);

        // Delete is offered only when the post's author id equals the logged-in id.
        deleteBtn.setVisibility(TextUtils.equals(bean.getMemberId(), XAppData.getInstance().getId()) ? VISIBLE : GONE);

        praiseData.clear();
        praiseData.addAll(bean.getCompliment_List());
        discussData.clear();
        discussData.addAll(bean.getComments_List());
        // Example: two praises and no comments show the outer block and the praise flow, and hide
        // the comment list and the divider. With none of either, the whole block is hidden and
        // neither adapter is notified.
        if (praiseData.size() == 0 && discussData.size() == 0) {
            praiseDiscussLayout.setVisibility(GONE);
        } else {
            praiseDiscussLayout.setVisibility(VISIBLE);

            if (praiseData.isEmpty())
                praiseFl.setVisibility(GONE);
            else
                praiseFl.setVisibility(VISIBLE);
            praiseAdapter.notifyDataSetChanged();

            if (discussData.isEmpty())
                discussLv.setVisibility(GONE);
            else
                discussLv.setVisibility(VISIBLE);
            discussAdapter.notifyDataSetChanged();

            // The divider appears only when both praises and comments are present.
            if (praiseData.isEmpty() || discussData.isEmpty())
                praiseDiscussDivider.setVisibility(GONE);
            else
                praiseDiscussDivider.setVisibility(VISIBLE);
        }

        String hotDiscuss = bean.getHotCommentContent();
        if (TextUtils.isEmpty(hotDiscuss)) {
            hotDiscussTv.setText("");
            hotDiscussLayout.setVisibility(GONE);
        } else {
            // The two prefixes are joined before the comment text, and each getSpanStyle call
            // colours one prefix inside the joined string, yellow for the first and color3 for the
            // second.
            String hot = "hot ";
            String hotName = "留言：";
            String total = hot + hotName + hotDiscuss;
            SpannableString spanStyle = new SpannableString(total);
            spanStyle = StringUtil.getSpanStyle(spanStyle, hotDiscussTv, hot, total, R.color.colorYellow, null);
            spanStyle = StringUtil.getSpanStyle(spanStyle, hotDiscussTv, hotName, total, R.color.color3, null);

            hotDiscussTv.setText(spanStyle);
            hotDiscussLayout.setVisibility(VISIBLE);
        }
    }

    @OnClick(R.id.avatarIv)
    void onAvatarClick() {
        // Opens the author's page unless banAvatarClick has been called; no login check is made.
        if (canAvatarClick)
            GlobalUtil.onTrendUserAction(getContext(), bean.getMemberId());
    }

    @OnClick(R.id.productInfoLayout)
    void onProductDetailClick() {
        // Uses the post's own product id, unlike the image grid, which takes product ids from the
        // order list.
        GlobalUtil.onProductDetailAction(getContext(), bean.getProductId());
    }

    @OnClick(R.id.collectBtn)
    void onCollectClick() {
        if (GlobalUtil.isLogin(getContext())) {
            if (bean.isCollect()) {
                // Uncollecting sends the fromFavId kept in the post's own collect record, which
                // the add branch below sets to the collect id it sent.
                CollectFactory.delete(getContext(), bean.getMyCollectBean().getFromFavId(), new TCDefaultCallback(getContext()) {
                    @Override
                    public void success(String response) {
                        super.success(response);

                        bean.removeCollect();
                        ToastUtil.show("取消收藏");

                        EventBus.getDefault().post(new TrendEvent(bean, 2));
                    }
                });

            } /// 点击收藏 /*
            else {
                // The client creates the collect id and captures it, so the success callback can
                // store it as fromFavId for a later uncollect.
                final String collectId = StringUtil.getUUID();
                CollectBean collectBean = new CollectBean();
                collectBean.setId(collectId);
                collectBean.setMemberId(XAppData.getInstance().getId());
                collectBean.setCreatorId(XAppData.getInstance().getId());
                collectBean.setFavoriteObjectId(bean.getId());
                collectBean.setFavoriteObjectType("Note");

                CollectFactory.add(getContext(), collectBean, new TCDefaultCallback(getContext()) {
                    @Override
                    public void success(String response) {
                        super.success(response);

                        // An existing collect record is reused and overwritten; a new one is
                        // created only when the post has none.
                        TrendCollectBean myCollectBean = bean.getMyCollectBean();
                        if (myCollectBean == null)
                            myCollectBean = new TrendCollectBean();

                        myCollectBean.setId(StringUtil.getUUID());
                        myCollectBean.setNoteId(bean.getId());
                        myCollectBean.setMemberId(XAppData.getInstance().getId());
                        myCollectBean.setFromFavId(collectId);

                        bean.addCollect(myCollectBean);

                        ToastUtil.show("已收藏");

                        EventBus.getDefault().post(new TrendEvent(bean, 2));
                    }
                });
            }
        }
    }

    @OnClick(R.id.praiseBtn)
    void onPraiseClick() {
        if (GlobalUtil.isLogin(getContext())) {
            /// 取消点赞 /*
            if (bean.isPraise()) {
                // Cancelling sends the id of the praise stored on the post, which for a praise
                // added here is the UUID generated in the else branch.
                TrendFactory.cancelPraise(getContext(), bean.getMyPraiseBean().getId(), new TCDefaultCallback(getContext()) {
                    @Override
                    public void success(String response) {
                        super.success(response);

                        bean.removePraise();

                        ToastUtil.show("取消点赞");

                        EventBus.getDefault().post(new TrendEvent(bean, 2));
                    }
                });

            } /// 点击点赞 /*
            else {
                // The praise bean is built before the request and added to the post only after
                // success, so its client-made id is the one a later cancel sends.
                final TrendPraiseBean praiseBean = new TrendPraiseBean();
                praiseBean.setId(StringUtil.getUUID());
                praiseBean.setDeleted("False");
                praiseBean.setNoteId(bean.getId());
                praiseBean.setMemberId(XAppData.getInstance().getId());
                praiseBean.setNickName(XAppData.getInstance().getNickName());

                TrendFactory.addPraise(getContext(), praiseBean, new TCDefaultCallback(getContext()) {
                    @Override
                    public void success(String response) {
                        super.success(response);

                        bean.addPraise(praiseBean);

                        ToastUtil.show("已点赞");

                        EventBus.getDefault().post(new TrendEvent(bean, 2));
                    }
                });
            }
        }
    }

    @OnClick(R.id.shareBtn)
    void onShareClick() {
        if (GlobalUtil.isLogin(getContext())) {
            // Only a logged-in user can share; the whole post bean goes in the intent under
            // key_intent, with key_door set to 1.
            Intent intent = new Intent(getContext(), TrendShareActivity.class);
            intent.putExtra("key_intent", bean);
            intent.putExtra("key_door", 1);
            getContext().startActivity(intent);
        }
    }

    @OnClick(R.id.deleteBtn)
    void onDeleteClick() {
        // The request carries only the post id and the deleted flag, not the full bean.
        TrendBean requestBean = new TrendBean();
        requestBean.setId(bean.getId());
        requestBean.setDeleted("True");

        TrendFactory.delete(getContext(), requestBean, new TCDefaultCallback(getContext()) {
            @Override
            public void success(String response) {
                super.success(response);

                ToastUtil.show("已删除");
                // Code 1 appears only here, after a post is deleted; every other change in this
                // view posts code 2.
                EventBus.getDefault().post(new TrendEvent(bean, 1));
            }
        });
    }

    @OnClick(R.id.discussBtn)
    void onDicsussClick(View view) {
        if (GlobalUtil.isLogin(getContext())) {
            // Door 0 with null data tells onSend to build a direct comment on the post.
            addPopup.setDoor(0);
            addPopup.setData(null);
            addPopup.setContentHint("有想法就说，看对眼就买");
            addPopup.show(view);
        }
    }

    /**
     * This cannot be undone, since nothing in this view sets canAvatarClick back to true.
     */
    public void banAvatarClick() {
        canAvatarClick = false;
    }

    /**
     * Hides the whole row of action buttons; setData never shows it again.
     */
    public void hideOperateBtn() {
        operateBtnLayout.setVisibility(GONE);
    }
}
