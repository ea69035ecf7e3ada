/*
 * Screen for publishing a new trend post with text, images, @-mentioned followed members and
 * topics, tied to a product (door 1), an order (door 2) or nothing (door 0). initData reads the
 * product or order from the intent, initLayout shows the matching section, and the release menu
 * builds a TrendBean and calls add(). Once the post is created, the mention and topic relation
 * requests run side by side, and two counters track them. When all of them succeed, queryDetail
 * fetches the saved post, broadcasts a TrendEvent and closes with RESULT_OK. attentionList and
 * topicList hold the picked items, and aiteTopicData is rebuilt from them for display.
 */
package com.zendaren.babymarket.activity.main.trend;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.activity.main.contacts.ContactsAttentionActivity;
import com.zendaren.babymarket.activity.topic.TopicSearchActivity;
import com.zendaren.babymarket.app.XActivity;
import com.zendaren.babymarket.app.XAppData;
import com.zendaren.babymarket.bean.AttentionBean;
import com.zendaren.babymarket.bean.OrderBean;
import com.zendaren.babymarket.bean.OrderLineBean;
import com.zendaren.babymarket.bean.ProductBean;
import com.zendaren.babymarket.bean.ShareBean;
import com.zendaren.babymarket.bean.TopicBean;
import com.zendaren.babymarket.bean.TrendAiteBean;
import com.zendaren.babymarket.bean.TrendAiteTopicBean;
import com.zendaren.babymarket.bean.TrendBean;
import com.zendaren.babymarket.bean.TrendTopicBean;
import com.zendaren.babymarket.factory.SystemFactory;
import com.zendaren.babymarket.factory.TCDefaultCallback;
import com.zendaren.babymarket.factory.TrendFactory;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import takecare.bean.TCBitmapBean;
import takecare.lib.interfaces.IClick;
import takecare.lib.util.StringUtil;
import takecare.lib.util.ToastUtil;
import takecare.lib.widget.FlowLayout;
import takecare.net.bean.TCRelevancyBean;
import takecare.widget.TCImgGallery;
import takecare.widget.TCNetworkImageView;

public class TrendAddActivity extends XActivity {
    @BindView(R.id.contentEt)
    EditText contentEt;
    @BindView(R.id.imgPicker)
    TCImgGallery imgPicker;
    @BindView(R.id.productInfoLayout)
    LinearLayout productInfoLayout;
    @BindView(R.id.productMainIv)
    TCNetworkImageView productMainIv;
    @BindView(R.id.productNameTv)
    TextView productNameTv;
    @BindView(R.id.productDescriptionTv)
    TextView productDescriptionTv;
    @BindView(R.id.aiteTopicFl)
    FlowLayout aiteTopicFl;

    /**
     * Chips shown in aiteTopicFl, mentions (type 0) first and then topics (type 1), rebuilt in
     * full by buildAiteData from attentionList and topicList.
     */
    private TrendAiteTopicAdapter aiteTopicAdapter;
    private List<TrendAiteTopicBean> aiteTopicData = new ArrayList<>();

    /**
     * Gallery entries built from the order's lines in door 2; null in other doors or when the
     * order has no lines.
     */
    private ArrayList<TCBitmapBean> orderLines;
    private ProductBean productBean;
    private OrderBean orderBean;
    private TrendBean trendBean;
    /**
     * Upload descriptors for the picked images, filled only for door 0 at publish time; otherwise
     * it stays null.
     */
    private List<TCRelevancyBean> relevancyList;

    @Override
    public int create() {
        return R.layout.trend_add_activity;
    }

    @Override
    public void initData() {
        super.initData();

        // Door 1 receives a Serializable product and door 2 a Parcelable order, both under
        // key_intent; door 2 expects the extra to be present because getLine is called on it
        // directly.
        if (getDoor() == 1) {
            productBean = (ProductBean) getIntent().getSerializableExtra("key_intent");
        } else if (getDoor() == 2) {
            orderBean = getIntent().getParcelableExtra("key_intent");

            ArrayList<OrderLineBean> lines = orderBean.getLine();
            if (lines != null) {
                orderLines = new ArrayList<>();
                // Only the image id of each order line is carried over into the gallery entries.
                for (OrderLineBean bean : lines) {
                    TCBitmapBean bitmapBean = new TCBitmapBean();
                    bitmapBean.setImgId(bean.getImgId());

                    orderLines.add(bitmapBean);
                }
            }
        }
    }

    @Override
    public boolean isShowProgress() {
        return false;
    }

    @Override
    public void initBar() {
        super.initBar();

        setToolbarTitle("发布动态");
        inflateMenu(R.menu.menu_release);
    }

    @Override
    public void menuClick(MenuItem item, int id, String title) {
        // Any menu item publishes. Content is trimmed, so whitespace-only text with no images is
        // rejected with the toast.
        String content = getContentStr();
        ArrayList<TCBitmapBean> bitmaps = imgPicker.getData();

        if (TextUtils.isEmpty(content) && bitmaps.isEmpty()) {
            ToastUtil.show("说点什么哦~");
        } else {
            // Counters are reset on every publish attempt so a second tap does not inherit counts
            // from an earlier one.
            taskCount = 0;
            taskCount2 = 0;

            trendBean = new TrendBean();
            // The client generates the trend id. The same id links images, mentions and topics to
            // this post and is later used to fetch it back.
            trendBean.setId(StringUtil.getUUID());
            trendBean.setMemberId(XAppData.getInstance().getId());
            trendBean.setContent(content);

            // The source is set only when the door's object was actually loaded; door 0 instead
            // attaches the picked images as Note/Imgs relevancies keyed by the new trend id.
            if (getDoor() == 1 && productBean != null) {
                trendBean.setSourceId(productBean.getId());
                trendBean.setSourceType("Product");
            } else if (getDoor() == 2 && orderBean != null) {
                trendBean.setSourceId(orderBean.getId());
                trendBean.setSourceType("Order");
            } else if (getDoor() == 0) {
                relevancyList = new ArrayList<>();

                for (TCBitmapBean bitmapBean : bitmaps) {
                    TCRelevancyBean relevancyBean = new TCRelevancyBean();
                    relevancyBean.setFileName(bitmapBean.getName());
                    relevancyBean.setRelevancyId(trendBean.getId());
                    relevancyBean.setRelevancyType("Note");
                    relevancyBean.setRelevancyBizElement("Imgs");
                    // The image's local path is passed through this field.
                    relevancyBean.set$FILE_BYTES(bitmapBean.getPath());

                    relevancyList.add(relevancyBean);
                }
            }

            add();
        }
    }

    @Override
    public void initLayout() {
        aiteTopicAdapter = new TrendAiteTopicAdapter(this, aiteTopicData);
        aiteTopicFl.setAdapter(aiteTopicAdapter);
        // Tapping a chip removes it: its type decides which backing list loses the id, and tag is
        // used as the chip's index in aiteTopicData, so both stay in step without a full rebuild.
        aiteTopicFl.setOnItemListener(new IClick<TrendAiteTopicBean>() {
            @Override
            public void onClick(View view, TrendAiteTopicBean bean, int tag, int click) {
                switch (bean.getType()) {
                    case 0:
                        removeAiteData(bean.getId());
                        break;
                    case 1:
                        removeTopicData(bean.getId());
                        break;
                }

                aiteTopicData.remove(tag);

                aiteTopicAdapter.notifyDataSetChanged();
            }
        });

        if (getDoor() == 2 && orderLines != null) {
            imgPicker.addAll(orderLines);
        }

        // Each door reveals only its own section; for the rest the layout's default visibility
        // holds.
        switch (getDoor()) {
            case 0:
                imgPicker.setVisibility(View.VISIBLE);
                break;
            case 1:
                if (productBean != null) {
                    productInfoLayout.setVisibility(View.VISIBLE);

                    productMainIv.setImage(productBean.getImgId(), R.color.colorLine);
                    productNameTv.setText(productBean.getShowName());
                    productDescriptionTv.setText(productBean.getSubtitle());
                }
                break;
            case 2:
                if (orderLines != null) {
                    imgPicker.setMode(1);
                    imgPicker.setVisibility(View.VISIBLE);
                    imgPicker.addAll(orderLines);
                }
                break;
        }
    }

    @Override
    public void onResultOk(int requestCode, Intent data) {
        // Every OK result goes to the gallery first, whatever its request code, before the mention
        // and topic codes are checked.
        imgPicker.notifyFromCamera(requestCode);

        switch (requestCode) {
            // Codes 10 and 11 are the ones used by onAddAiteClick and onAddTopicClick, and the
            // picked item comes back under key_intent.
            case 10:
                AttentionBean attentionBean = (AttentionBean) data.getSerializableExtra("key_intent");
                addAiteData(attentionBean);
                break;
            case 11:
                TopicBean topicBean = (TopicBean) data.getSerializableExtra("key_intent");
                addTopicData(topicBean);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode){
            case 10:
                // The camera starts only if the first requested permission was granted; an empty
                // result array, as on an interrupted request, does nothing.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    imgPicker.startCamera();
                }
                break;
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private String getContentStr() {
        return contentEt.getText().toString().trim();
    }

    @OnClick(R.id.addAiteBtn)
    void onAddAiteClick() {
        Intent intent = new Intent();
        intent.putExtra("key_door", 1);

        goNextForResult(ContactsAttentionActivity.class, intent, 10);
    }

    @OnClick(R.id.addTopicBtn)
    void onAddTopicClick() {
        Intent intent = new Intent();
        intent.putExtra("key_door", 1);

        goNextForResult(TopicSearchActivity.class, intent, 11);
    }

    private ArrayList<AttentionBean> attentionList = new ArrayList<>();
    private ArrayList<TopicBean> topicList = new ArrayList<>();

    /**
     * Adds the member unless one with the same id is already listed, then rebuilds the chips
     * either way, so picking the same member twice leaves one chip.
     */
    private void addAiteData(AttentionBean attentionBean) {
        boolean isHas = false;
        for (AttentionBean bean : attentionList) {
            if (TextUtils.equals(attentionBean.getId(), bean.getId())) {
                isHas = true;
                break;
            }
        }

        if (!isHas) attentionList.add(attentionBean);

        buildAiteData();
    }

    private void addTopicData(TopicBean topicBean) {
        boolean isHas = false;
        for (TopicBean bean : topicList) {
            if (TextUtils.equals(topicBean.getId(), bean.getId())) {
                isHas = true;
                break;
            }
        }

        if (!isHas) topicList.add(topicBean);

        buildAiteData();
    }

    private void buildAiteData() {
        aiteTopicData.clear();

        for (AttentionBean bean : attentionList) {
            TrendAiteTopicBean aiteTopicBean = new TrendAiteTopicBean();
            aiteTopicBean.setId(bean.getId());
            aiteTopicBean.setName("@" + bean.getBZGNC());
            aiteTopicBean.setType(0);

            aiteTopicData.add(aiteTopicBean);
        }

        for (TopicBean bean : topicList) {
            TrendAiteTopicBean aiteTopicBean = new TrendAiteTopicBean();
            aiteTopicBean.setId(bean.getId());
            aiteTopicBean.setName("#" + bean.getContent() + "#");
            aiteTopicBean.setType(1);

            aiteTopicData.add(aiteTopicBean);
        }

        aiteTopicAdapter.notifyDataSetChanged();
    }

    /**
     * Removes only the first match; the break ends the for-each right after removal, before the
     * iterator can touch the changed list.
     */
    private void removeAiteData(String id) {
        for (AttentionBean bean : attentionList) {
            if (TextUtils.equals(id, bean.getId())) {
                attentionList.remove(bean);
                break;
            }
        }
    }

    private void removeTopicData(String id) {
        for (TopicBean bean : topicList) {
            if (TextUtils.equals(id, bean.getId())) {
                topicList.remove(bean);
                break;
            }
        }
    }

    /**
     * taskCount is how many relation requests (0 to 2) this publish needs, and taskCount2 is how
     * many of them have succeeded.
     */
    private int taskCount;
    private int taskCount2;

    private void add() {
        TrendFactory.add(this, trendBean, relevancyList, new TCDefaultCallback(this) {
            @Override
            public void success(String response) {
                super.success(response);

                // One request is counted per non-empty list. Example: with both mentions and
                // topics, taskCount is 2 and queryDetail waits for both successes; with neither,
                // it runs at once.
                if (!attentionList.isEmpty()) taskCount++;
                if (!topicList.isEmpty()) taskCount++;

                if(taskCount == 0){
                    queryDetail();
                }else{
                    //添加新动态@和话题关系
                    if (!attentionList.isEmpty()) addAite();
                    if (!topicList.isEmpty()) addTopic();
                }

            }

            // Overridden empty, so the base callback's own completion handling does not run for
            // the create request.
            @Override
            public void complete() {

            }
        });
    }

    private void addAite(){
        List<TrendAiteBean> list = new ArrayList<>();
        for (AttentionBean bean : attentionList) {
            TrendAiteBean aiteBean = new TrendAiteBean();
            aiteBean.setNoteId(trendBean.getId());
            // The mention targets the followed member's Be_AttentionId, not the AttentionBean id
            // used for deduplication.
            aiteBean.setMemberId(bean.getBe_AttentionId());

            list.add(aiteBean);
        }

        TrendFactory.addAite(this, list, new TCDefaultCallback(this, false){
            @Override
            public void success(String response) {
                super.success(response);

                // Only success advances this counter, so queryDetail is triggered by whichever
                // relation request finishes last, when taskCount2 reaches taskCount.
                taskCount2++;

                if(taskCount == taskCount2){
                    queryDetail();
                }
            }

            @Override
            public void complete() {

            }
        });
    }

    private void addTopic(){
        List<TrendTopicBean> list = new ArrayList<>();
        for (TopicBean bean : topicList) {
            TrendTopicBean topicBean = new TrendTopicBean();
            topicBean.setNoteId(trendBean.getId());
            topicBean.setSignId(bean.getId());

            list.add(topicBean);
        }

        TrendFactory.addTopic(this, list, new TCDefaultCallback(this, false){
            @Override
            public void success(String response) {
                super.success(response);

                taskCount2++;

                if(taskCount == taskCount2){
                    queryDetail();
                }
            }

            @Override
            public void complete() {

            }
        });
    }

    /**
     * Fetches the post as the server stored it under the client id, so the broadcast event carries
     * the server's version rather than the local TrendBean.
     */
    private void queryDetail() {
        TrendFactory.queryDetail(this, trendBean.getId(), new TCDefaultCallback<TrendBean, String>(this, false) {
            @Override
            public void success(TrendBean body) {
                super.success(body);

                // The share record is sent without waiting for its result, and the screen finishes
                // regardless.
                if (getDoor() == 1 && productBean != null) addShare();

                // Type 0 is the add event, which TrendEventFactory inserts at the front of a list.
                EventBus.getDefault().post(new TrendEvent(body, 0));

                setResult(RESULT_OK);
                finish();
            }
        });
    }

    private void addShare(){
        ShareBean bean = new ShareBean();
        bean.setSourceId(productBean.getId());
        bean.setSourceType("Product");

        SystemFactory.addShare(this, bean, new TCDefaultCallback<>(this, false));
    }
}
