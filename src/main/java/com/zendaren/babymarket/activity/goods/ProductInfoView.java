/*
 * Shows a product's detail block: an image banner, titles and prices, supply and shipping text, an
 * expected-sale window, and a group-buy section with up to two open groups plus one team's
 * countdown. The owning screen fills it through the public setters after construction, while init
 * inflates the layout, binds the views, creates the tick handler and wires the click-through
 * activities. Countdowns run on timeHandler: message 1 ticks the per-row seconds in toStart for
 * billBeanList, and message 2 ticks collSYTime for collageBillBean, once a second until
 * removeHander clears the queue. The collage dialog is handed the same product and the full group
 * list.
 */
package com.zendaren.babymarket.activity.goods;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.activity.main.trend.TrendProductActivity;
import com.zendaren.babymarket.bean.CollageBillBean;
import com.zendaren.babymarket.bean.CollageDetailBean;
import com.zendaren.babymarket.bean.ProductBean;
import com.zendaren.babymarket.util.GlobalUtil;
import com.zendaren.babymarket.util.TimeFormatUtil;
import com.zendaren.babymarket.view.TCProductCollageDialog;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import takecare.lib.interfaces.IClick;
import takecare.lib.util.DeviceUtil;
import takecare.lib.util.ResourceUtil;
import takecare.lib.util.StringUtil;
import takecare.lib.util.TimeUtil;
import takecare.lib.widget.auto.AutoGridView;
import takecare.lib.widget.auto.AutoListView;
import takecare.lib.widget.banner.view.ColorPointHintView;
import takecare.lib.widget.photopicker.PhotoDetailActivity;
import takecare.widget.TCNetworkRoundImageView;
import takecare.widget.banner.TCBanner;

/**
 * 商品详情信息
 */
public class ProductInfoView extends LinearLayout {

    @BindView(R.id.banner)
    TCBanner banner;
    @BindView(R.id.crossImgView)
    ImageView crossImgView;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_subtitle)
    TextView tv_subtitle;
    @BindView(R.id.ll_vip_price)
    LinearLayout ll_vip_price;
    @BindView(R.id.tv_vip_price)
    TextView tv_vip_price;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_old_price)
    TextView tv_old_price;
    @BindView(R.id.tv_national)
    TextView tv_national;
    @BindView(R.id.tv_warehouse)
    TextView tv_warehouse;
    @BindView(R.id.tv_send_address)
    TextView tv_send_address;
    @BindView(R.id.tv_receive_address)
    TextView tv_receive_address;
    @BindView(R.id.tv_express_fee)
    TextView tv_express_fee;
    @BindView(R.id.gridView)
    AutoGridView gridView;
    @BindView(R.id.crowdfundingPriceLayout)
    LinearLayout crowdfundingPriceLayout;
    @BindView(R.id.crowdfundingPriceTv)
    TextView crowdfundingPriceTv;
    @BindView(R.id.priceLayout)
    LinearLayout priceLayout;
    @BindView(R.id.logisticsLayout)
    LinearLayout logisticsLayout;
    @BindView(R.id.collageDemandLayout)
    LinearLayout collageDemandLayout;
    @BindView(R.id.collageTitleTv)
    TextView collageTitleTv;
    @BindView(R.id.collageDemandLv)
    AutoListView collageDemandLv;
    @BindView(R.id.collageTeamLayout)
    RelativeLayout collageTeamLayout;
    @BindView(R.id.teamLeaderIv)
    TCNetworkRoundImageView teamLeaderIv;
    @BindView(R.id.collagePeopleTv)
    TextView collagePeopleTv;
    @BindView(R.id.collageTimeTv)
    TextView collageTimeTv;
    @BindView(R.id.expectedLayout)
    LinearLayout expectedLayout;
    @BindView(R.id.expectedStatusTv)
    TextView expectedStatusTv;
    @BindView(R.id.expectedStartTv)
    TextView expectedStartTv;
    @BindView(R.id.expectedEndTv)
    TextView expectedEndTv;

    /**
     * Image entries shown by the banner. On a tap the same list is handed to the photo viewer, so
     * it must match what banner.show received.
     */
    private List<String> bannerList = new ArrayList<>();
    /**
     * Full group list from the last updateCollageDemandListView call; only its size is read here.
     */
    private List<CollageBillBean> allBillBeanList;
    /**
     * The rows the adapter shows, at most the first two groups. The adapter holds this exact list
     * object, so it is cleared and refilled in place and never reassigned.
     */
    private List<CollageBillBean> billBeanList;
    /**
     * Group shown in the team section; the what-2 tick reads it and stops rescheduling once it is
     * null.
     */
    private CollageBillBean collageBillBean;
    private CollageBuyAdapter collageBuyAdapter;

    private Handler timeHandler;
    /**
     * Remaining seconds per row of billBeanList, keyed by row index. It is rebuilt whenever the
     * rows change, so the keys stay in step with the adapter positions.
     */
    private Map<Integer, Long> toStart = new HashMap<>();
    /**
     * Remaining seconds of collageBillBean's countdown, decremented by the what-2 tick.
     */
    private long collSYTime;
    private TCProductCollageDialog dialog;
    public ProductInfoView(Context context) {
        this(context, null);
    }

    public ProductInfoView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProductInfoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Order matters here: the layout must be inflated before ButterKnife.bind looks up the views,
     * and the handler must exist before any update method posts to it.
     */
    private void init() {
        inflate(getContext(), R.layout.view_product_info, this);
        ButterKnife.bind(this);
        initHandler();

        // Width and height are both the screen width in pixels, so the banner is square.
        banner.setLayoutParams(new RelativeLayout.LayoutParams(DeviceUtil.getWidthPixels(getContext()),
                DeviceUtil.getWidthPixels(getContext())));
        banner.setPlayDelay(5000);
        banner.setHintView(new ColorPointHintView(getContext(), ResourceUtil.getColor(R.color.colorAccent), ResourceUtil.getColor(R.color.color5)));

        banner.setOnItemClickListener(new IClick() {
            @Override
            public void onClick(View view, Object data, int position, int type) {
                // The viewer's mode and list are set statically before launch, and key_id carries
                // the tapped index so the viewer opens on that image. An empty list launches
                // nothing.
                if (!bannerList.isEmpty()) {
                    PhotoDetailActivity.setModel(1);
                    PhotoDetailActivity.setIds(bannerList);
                    Intent intent = new Intent(getContext(), PhotoDetailActivity.class);
                    intent.putExtra("key_id", position);
                    getContext().startActivity(intent);
                }
            }
        });
        // Default receiving region, shown until setReceiveAddress overrides it.
        tv_receive_address.setText("浙江省");

        gridView.setAdapter(new ProductAqbzAdapter(getContext()));

        allBillBeanList = new ArrayList<>();
        billBeanList = new ArrayList<>();
        // Tapping a row's submit opens the group detail with the product id and the tapped group;
        // nothing happens until setInfo has supplied a product.
        collageBuyAdapter = new CollageBuyAdapter(getContext(),billBeanList);
        collageBuyAdapter.setOnSubmitClick(new IClick<CollageBillBean>() {
            @Override
            public void onClick(View view, CollageBillBean data, int type, int type1) {
                Intent intent = new Intent(getContext(), ProductCollageDetailActivity.class);
                if(productBean!=null){
                    intent.putExtra("key_id",productBean.getId());
                    intent.putExtra("key_intent",data);
                    getContext().startActivity(intent);
                }
            }
        });
        collageDemandLv.setAdapter(collageBuyAdapter);
        // The trends shared from this product's orders.
        findViewById(R.id.productTrendTv).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (productBean != null) {
                    Intent intent = new Intent(getContext(), TrendProductActivity.class);
                    intent.putExtra("key_id", productBean.getId());
                    getContext().startActivity(intent);
                }
            }
        });

        // Created once here so setInfo and updateCollageDemandListView can push data into it
        // before it is ever shown.
        dialog = new TCProductCollageDialog(getContext(),R.style.CollageDialog);
    }

    private ProductBean productBean;

    /**
     * A null product is ignored and leaves the previous display in place. crossImgView and the
     * subtitle are only switched to visible here, so the layout defaults decide when they stay
     * hidden.
     */
    public void setInfo(ProductBean productBean) {
        if (productBean != null) {
            this.productBean = productBean;
            if(dialog!=null){
                dialog.setProductInfo(productBean);
            }
            if (productBean.isAirProduct()) {
                crossImgView.setVisibility(View.VISIBLE);
            }
            tv_title.setText(productBean.getShowName());
            String subtitle = productBean.getSubtitle();
            if (!TextUtils.isEmpty(subtitle)) {
                tv_subtitle.setText(subtitle);
                tv_subtitle.setVisibility(VISIBLE);
            }

            //VIP价显示或隐藏
            if (GlobalUtil.isShowVipPrice()) {
                ll_vip_price.setVisibility(VISIBLE);
                tv_vip_price.setText(String.valueOf("¥" + productBean.getProductVipPrice()));
            } else {
                ll_vip_price.setVisibility(View.GONE);
            }
            tv_price.setText(String.valueOf("¥" + productBean.getProductPrice()));
            crowdfundingPriceTv.setText("¥" + productBean.getSalePrice());
            tv_old_price.setText(String.valueOf("¥" + productBean.getProductOldPrice()));
            tv_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
            tv_warehouse.setText(productBean.getWarehouse() + "供货");
            tv_send_address.setText(productBean.getWarehouse());    //配送地仓库与供货仓库相同
            // The expected-sale block appears only when the product's flag reads true by
            // StringUtil.isTrue.
            if(StringUtil.isTrue(productBean.getJoinExpectedSale())){
                expectedLayout.setVisibility(VISIBLE);
                String start,end;
                // Both times are parsed with TimeUtil.S_YYYY_MM_DD_HH_MM_SS and reformatted to
                // month, day and time. If either fails to parse, both fall back to the raw
                // strings.
                try {
                    start =  TimeFormatUtil.getTimeFormat(TimeFormatUtil.stringToDate(productBean.getExpectedSaleStart(),TimeUtil.S_YYYY_MM_DD_HH_MM_SS),"MM月dd日 HH:mm:ss");
                    end = TimeFormatUtil.getTimeFormat(TimeFormatUtil.stringToDate(productBean.getExpectedSaleEnd(),TimeUtil.S_YYYY_MM_DD_HH_MM_SS),"MM月dd日 HH:mm:ss");
                } catch (ParseException e) {
                    start = productBean.getExpectedSaleStart();
                    end = productBean.getExpectedSaleEnd();
                }

                expectedStatusTv.setText(productBean.getExpectedSaleStatus());
                expectedStartTv.setText(start);
                expectedEndTv.setText(end);
            }
            else {
                expectedLayout.setVisibility(GONE);
            }
        }
    }
    /**
     * 0 shows the regular price row and 1 the group-buy price row. Any other value changes
     * nothing, and neither branch hides the other row.
     */
    public void setDoor(int buyType){

        if(buyType==0){//商品详情
            priceLayout.setVisibility(View.VISIBLE);
        }else if (buyType==1)//拼团详情
        {
            crowdfundingPriceLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Replaces the banner contents. The entries are copied into bannerList, so later changes to
     * the caller's list do not reach the click handler.
     */
    public void setBanner(List<String> strings) {

        bannerList.clear();
        bannerList.addAll(strings);
        banner.show(bannerList, ImageView.ScaleType.CENTER_CROP);
    }

    public void setNational(String national) {
        tv_national.setText(national+"直供");
    }

    public void setReceiveAddress(String receiveAddress) {
        tv_receive_address.setText(receiveAddress);
    }

    /**
     * Any positive fee shows the first-weight charge, e.g. 8.0 gives 首重8.0元. Zero or a negative
     * fee shows the free-shipping text.
     */
    public void setExpressFee(double expressFee) {
        if (expressFee > 0) {
            tv_express_fee.setText("首重" + expressFee + "元");  //首重
        } else {
            tv_express_fee.setText("包邮");
        }
    }

    public void setLogisticsLayoutVisibility(int visible){
        logisticsLayout.setVisibility(visible);
    }
    public void setCollageDemandLayoutVisibility(int visible){
        collageDemandLayout.setVisibility(visible);
    }



    /**
     * Shows the full group dialog unless it is already showing.
     */
    @OnClick(R.id.collageMoreTv)
    void seeMoreCollage(){
        if(dialog!=null && !dialog.isShowing()){
            dialog.show();
        }
        if(allBillBeanList.size()>0){
            if(dialog!=null && !dialog.isShowing()){
                dialog.show();
            }
        }
    }
    public void setCollagePersonSum(int sum){
        collageTitleTv.setText(sum+ResourceUtil.getString(R.string.collage_title_join));
    }
    /**
     * Resets the rows, the full list and the countdowns together, then keeps the first two groups
     * for the list view. E.g. 5 groups give rows 0 and 1, and 1 group gives row 0 only. A null or
     * empty list leaves the rows empty and starts no tick.
     */
    public void updateCollageDemandListView(List<CollageBillBean> collageBillBeans){
        billBeanList.clear();
        allBillBeanList.clear();
        toStart.clear();
        if(dialog!=null){
            dialog.updateCollageDemandDialog(collageBillBeans);
        }

        if(collageBillBeans!=null){
            int size = collageBillBeans.size();
            if(size>0){
                int lenght =0;
                if(size>2){
                    lenght = 2;
                }else {
                    lenght = size;
                }
                allBillBeanList.addAll(collageBillBeans);
                billBeanList.addAll(new ArrayList<CollageBillBean>(collageBillBeans.subList(0,lenght)));
            }
        }
        collageBuyAdapter.notifyDataSetChanged();

        // Each row's remaining time is TimeUtil.getTwoSecond between the group's start time and
        // now, plus 86400 seconds (one day).
        for(int i = 0;i<billBeanList.size();i++){//转化为秒
            toStart.put(i,TimeUtil.getTwoSecond(billBeanList.get(i).getCollageTime(), TimeUtil.getYYYYMMddHHmmss()) + 86400L);// 发起拼团时间转化为秒
        }
        // Pending what-1 messages are removed first so that only one ticking chain runs. Without
        // this, each update would add another chain, and the countdown would drop several seconds
        // per real second.
        if (toStart.size() > 0) {
            timeHandler.removeMessages(1);
            Message msg = new Message();
            msg.what = 1;
            timeHandler.sendMessage(msg);
        }
    }
    /**
     * A null group hides the team section, and a group with no details leaves the section as it
     * is. The first detail marked as leader supplies the avatar and the count of people still
     * needed. The countdown starts only if the computed seconds are positive.
     */
    public void updateTeamCollage(CollageBillBean collageBillBean){
        this.collageBillBean = collageBillBean;
        if(collageBillBean!=null){
            if(collageBillBean.getDetail()!=null&&collageBillBean.getDetail().size()>0){
                // Uses the same one-day window as the row countdowns: seconds from getTwoSecond
                // between the start time and now, plus 86400.
                collSYTime = TimeUtil.getTwoSecond(collageBillBean.getCollageTime(), TimeUtil.getYYYYMMddHHmmss()) + 86400L;// 发起拼团时间转化为秒
                for (CollageDetailBean detailBean : collageBillBean.getDetail()) {
                    if (StringUtil.isTrue(detailBean.getCollageFirst())) {
                        collageTeamLayout.setVisibility(VISIBLE);
                        teamLeaderIv.setImage(detailBean.getPictureId(),R.mipmap.ic_default_head);
                        collagePeopleTv.setText("还差" + collageBillBean.getJoinPersons() + "人拼成");
                        if(this.collageBillBean!=null&&!TextUtils.isEmpty(this.collageBillBean.getLimitTime())){
                            collageTimeTv.setText("剩余" + this.collageBillBean.getLimitTime());
                        }
                        break;
                    }
                }
                if (collSYTime > 0) {
                    // Clearing pending what-2 messages first keeps a single countdown running, for
                    // the latest group.
                    timeHandler.removeMessages(2);
                    Message msg = new Message();
                    msg.what = 2;
                    timeHandler.sendMessage(msg);
                }
               return;
            }

        }else {
            collageTeamLayout.setVisibility(GONE);
        }

    }
    /**
     * The no-argument Handler binds to the constructing thread's looper. For a view built on the
     * main thread, the ticks can therefore update views directly.
     */
    public void initHandler() {
        timeHandler = new Handler() {
            public void handleMessage(android.os.Message msg) {
                switch (msg.what) {
                    // Every second, each row's seconds drop by one and its text is refreshed
                    // through notifyBt. A row at zero or without an entry shows 00:00:00. This
                    // chain reschedules itself even when there are no rows, until removeHander
                    // runs.
                    case 1:
                        if(billBeanList.size()>0){
                            for (int i = 0; i < billBeanList.size(); i++) {
                                if (toStart.get(i) != null && toStart.get(i) > 0) {
                                    toStart.put(i, toStart.get(i) - 1);
                                    billBeanList.get(i).setLimitTime(getTime(i));// 转化为时分秒
                                } else {
                                    billBeanList.get(i).setLimitTime("00:00:00");
                                }
                                collageBuyAdapter.notifyBt(i,billBeanList.get(i).getLimitTime());
                            }
                        }
                        timeHandler.sendEmptyMessageDelayed(1, 1000);
                        break;
                    // Stops rescheduling once collageBillBean is null. At zero it keeps showing
                    // 00:00:00 each second.
                    case 2:
                        //拼团剩余时间
                        if(collageBillBean!=null){
                            if (collSYTime > 0) {
                                collSYTime--;
                               collageBillBean.setLimitTime(getTime(collSYTime));// 转化为时分秒
                            } else {
                                collageBillBean.setLimitTime("00:00:00");
                            }
                            collageTimeTv.setText("剩余" +collageBillBean.getLimitTime());
                            timeHandler.sendEmptyMessageDelayed(2, 1000);
                        }
                        break;
                }
                super.handleMessage(msg);
            }
        };
    }
    /**
     * Must be called when the view is done. Otherwise the what-1 chain posts forever and its
     * queued messages keep this view referenced. It also stops the dialog's own timers.
     */
    public void removeHander(){
        if(dialog!=null){
            dialog.removeHander();
        }
        timeHandler.removeCallbacksAndMessages(null);
    }
    /**
     * Formats a row's seconds from toStart as HH:mm:ss, padding each part to two digits; hours do
     * not wrap at 24. E.g. 3725 gives 01:02:05 and 100000 gives 27:46:40. The row must already
     * have an entry in toStart.
     */
    private String getTime(int type) {
        StringBuilder builder = new StringBuilder();
        if ((toStart.get(type) / 3600) < 10) {
            builder.append(0);
        }
        builder.append(toStart.get(type) / 3600).append(":");
        if ((toStart.get(type) % 3600 / 60) < 10) {
            builder.append(0);
        }
        builder.append(toStart.get(type) % 3600 / 60).append(":");
        if (toStart.get(type) % 3600 % 60 < 10) {
            builder.append(0);
        }
        builder.append(toStart.get(type) % 3600 % 60);
        return builder.toString();
    }
    /**
     * Applies the same format to a plain second count and is used for the team countdown, e.g. 59
     * gives 00:00:59.
     */
    private String getTime(long collSYTime) {
        StringBuilder builder = new StringBuilder();

        if ((collSYTime / 3600) < 10) {
            builder.append(0);
        }
        builder.append(collSYTime / 3600).append(":");
        if ((collSYTime % 3600 / 60) < 10) {
            builder.append(0);
        }
        builder.append(collSYTime % 3600 / 60).append(":");
        if (collSYTime % 3600 % 60 < 10) {
            builder.append(0);
        }
        builder.append(collSYTime % 3600 % 60);

        return builder.toString();
    }

}
