/*
 * Dialog listing open group-buy bills for a product, each with a countdown.
 * updateCollageDemandDialog replaces the list and computes each row's remaining seconds into
 * toStart, keyed by row index. It then starts a self-repeating handler message that ticks once a
 * second, lowering each count and pushing the formatted time to that row through the adapter. The
 * ticking keeps going until removeHander clears the handler's queue. Tapping a row's submit button
 * opens the collage detail screen for the product set with setProductInfo and closes the dialog.
 */
package com.zendaren.babymarket.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.activity.goods.CollageBuyAdapter;
import com.zendaren.babymarket.activity.goods.ProductCollageDetailActivity;
import com.zendaren.babymarket.bean.CollageBillBean;
import com.zendaren.babymarket.bean.ProductBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import takecare.lib.interfaces.IClick;
import takecare.lib.util.TimeUtil;
import takecare.lib.widget.auto.AutoListView;

public class TCProductCollageDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private TextView titleTv;
    private Button exitBtn;
    private AutoListView collageDemandLv;
    private CollageBuyAdapter collageBuyAdapter;
    private List<CollageBillBean> billBeanList;
    /**
     * Remaining seconds per row, keyed by position in billBeanList; entries are overwritten on
     * each update.
     */
    private Map<Integer, Long> toStart = new HashMap<>();//秒
    private Handler timeHandler;//倒计时对应的handler
    private ProductBean productBean ;

    public TCProductCollageDialog(@NonNull Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public TCProductCollageDialog(@NonNull Context context, int theme) {
        super(context, theme);
        mContext = context;
        initView();
    }

    private void initView() {
        View collageView = LayoutInflater.from(mContext).inflate(R.layout.view_product_collage, null);
        setContentView(collageView);
        initHandler();
        billBeanList = new ArrayList<>();
        titleTv = (TextView) collageView.findViewById(R.id.title_tv);
        exitBtn = (Button) collageView.findViewById(R.id.exit_btn);
        collageDemandLv = (AutoListView) collageView.findViewById(R.id.collageDemandLv);
        exitBtn.setOnClickListener(this);
        collageBuyAdapter = new CollageBuyAdapter(mContext, billBeanList);
        collageBuyAdapter.setOnSubmitClick(new IClick<CollageBillBean>() {
            @Override
            public void onClick(View view, CollageBillBean bean, int position, int subPosition) {
                Intent intent = new Intent(getContext(),ProductCollageDetailActivity.class);
                // Without a product set by setProductInfo, the tap does nothing and the dialog
                // stays open.
                if(productBean!=null){
                    intent.putExtra("key_id",productBean.getId());
                    intent.putExtra("key_intent",bean);
                    getContext().startActivity(intent);
                    dismiss();
                }
            }
        });
        collageDemandLv.setAdapter(collageBuyAdapter);
    }

    @Override
    public void show() {
        super.show();
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = mContext.getResources().getDisplayMetrics(); // 获取屏幕尺寸
        // Sizes are applied after super.show(); e.g. on a 1080x1920 display the window becomes 864
        // wide and 1152 tall.
        lp.width = (int) ((d.widthPixels) * 0.8); // 设置对话框宽度为屏幕的80%
        lp.height = (int) ((d.heightPixels) * 0.6); // 设置对话框高度为屏幕的60%
        dialogWindow.setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.exit_btn:
                this.dismiss();
                break;
        }
    }

    public void initHandler() {
        // The no-argument Handler binds to the Looper of the thread that constructs the dialog, so
        // ticks and adapter updates run on that thread.
        timeHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 3:
                        if (billBeanList.size() > 0) {
                            for (int j = 0; j < billBeanList.size(); j++) {
                                // A missing or zero entry shows 00:00:00. Otherwise the count
                                // drops by one and is formatted by getTime, and each row is
                                // refreshed on its own through notifyBt.
                                if (toStart.get(j) != null && toStart.get(j) > 0) {
                                    toStart.put(j, toStart.get(j) - 1);//秒数递减
                                    billBeanList.get(j).setLimitTime(getTime(j));//迭代数据
                                } else {
                                    billBeanList.get(j).setLimitTime("00:00:00");//迭代数据
                                }
                                collageBuyAdapter.notifyBt(j, billBeanList.get(j).getLimitTime());//更新倒数
                            }
                        }
                        // Reposting itself makes the tick run every second, even when the list is
                        // empty.
                        timeHandler.sendEmptyMessageDelayed(3, 1000);
                        break;
                }
                super.handleMessage(msg);
            }
        };
    }

    public void removeHander() {
        timeHandler.removeCallbacksAndMessages(null);
    }

    public void updateCollageDemandDialog(List<CollageBillBean> collageBillBeanList) {
        billBeanList.clear();
        if(collageBillBeanList!=null && collageBillBeanList.size()>0){
            billBeanList.addAll(collageBillBeanList);
        }
        collageBuyAdapter.notifyDataSetChanged();
        for (int i = 0; i < billBeanList.size(); i++) {
            // Remaining time is TimeUtil.getTwoSecond of the bill's collage time and the current
            // time, plus 86400 seconds (one day).
            toStart.put(i, TimeUtil.getTwoSecond(billBeanList.get(i).getCollageTime(), TimeUtil.getYYYYMMddHHmmss())+86400);
        }
        if (toStart.size() > 0) {
            // Removing pending ticks first keeps a single chain of messages; otherwise each update
            // would add another chain and the counts would fall faster.
            timeHandler.removeMessages(3);//开启倒计时
            Message message = new Message();
            message.what = 3;
            timeHandler.sendMessage(message);
        }
    }

    public void setProductInfo(ProductBean bean){
        this.productBean = bean;
    }
    private String getTime(int j) {
        StringBuilder sb = new StringBuilder();
        // Formats as zero-padded hours, minutes and seconds; e.g. 3725 seconds gives 01:02:05.
        // Hours are not capped at 24, so 90000 gives 25:00:00.
        long hour = toStart.get(j) / 3600;
        if (hour < 10) {
            sb.append(0);
        }
        sb.append(hour);
        sb.append(":");
        long minute = toStart.get(j) % 3600 / 60;
        if (minute < 10) {
            sb.append(0);
        }
        sb.append(minute);
        sb.append(":");
        long second = toStart.get(j) % 3600 % 60;
        if (second < 10) {
            sb.append(0);
        }
        sb.append(second);
        return sb.toString();
    }


}
