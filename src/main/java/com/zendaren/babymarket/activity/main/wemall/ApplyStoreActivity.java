/*
 * Collects a member's shop-opening application: a phone number with an SMS code, contact and shop
 * names, an area picked on another screen, a street, photos and contract consent, then submits it
 * as one record with image attachments. Text watchers on the phone and code fields set the look
 * and clickability of the get-code button, while a 60-second CountDownTimer and the isTime flag
 * block repeat code requests. Tapping a photo tile stores its grid position in selectPos and opens
 * the camera or gallery, and onResultOk writes the returned path into that grid item. sendApply
 * checks the fields in a fixed order before building the record.
 */
package com.zendaren.babymarket.activity.main.wemall;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.activity.address.AreaListActivity;
import com.zendaren.babymarket.app.XActivity;
import com.zendaren.babymarket.app.XAppData;
import com.zendaren.babymarket.app.XUrl;
import com.zendaren.babymarket.app.XWebActivity;
import com.zendaren.babymarket.bean.AreaBean;
import com.zendaren.babymarket.bean.MemberBean;
import com.zendaren.babymarket.bean.UploadPhotoBean;
import com.zendaren.babymarket.bean.WeMallMemberBean;
import com.zendaren.babymarket.factory.SystemFactory;
import com.zendaren.babymarket.factory.TCDefaultCallback;
import com.zendaren.babymarket.factory.WeMallFactory;

import java.util.ArrayList;
import java.util.List;

import takecare.dialog.TCDialogManager;
import takecare.lib.interfaces.IClick;
import takecare.lib.util.ImageUtil;
import takecare.lib.util.ResourceUtil;
import takecare.lib.util.StringUtil;
import takecare.lib.util.TimeUtil;
import takecare.lib.util.ToastUtil;
import takecare.lib.widget.auto.AutoGridView;
import takecare.net.bean.TCRelevancyBean;
import takecare.net.image.TCImagePathManager;

/**
 * 申请开店资料填写
 */

public class ApplyStoreActivity extends XActivity {
    @BindView(R.id.phone_number_title_tv)
    TextView phoneTitleTv;

    @BindView(R.id.phone_number_et)
    EditText phoneNumberEt;

    @BindView(R.id.getVerifyBtn)
    TextView getVerifyBtn;

    @BindView(R.id.phone_verify_title_tv)
    TextView phoneVerifyTitleTv;
    @BindView(R.id.phone_verify_et)
    EditText phoneVerifyEt;

    @BindView(R.id.shop_owner_name_title_tv)
    TextView shopOwnerNameTitleTv;

    @BindView(R.id.shop_owner_name_et)
    EditText shopOwnerNameEt;

    @BindView(R.id.shop_name_title_tv)
    TextView shopNameTitleTv;

    @BindView(R.id.shop_name_et)
    EditText shopNameEt;

    @BindView(R.id.shop_address_title_tv)
    TextView shopAddressTitleTv;

    @BindView(R.id.areaEt)
    EditText areaEt;
    @BindView(R.id.shop_address_et)
    EditText shopAddressEt;

    @BindView(R.id.photo_upload_title_tv)
    TextView uploadPhotoTitleTv;
    @BindView(R.id.photoUploadGv)
    AutoGridView photoUploadGv;

    /**
     * Grid adapter whose items hold each photo's title resource and chosen path; onResultOk writes
     * paths into it and sendApply reads them back.
     */
    private PhotoUploadGridAdapter photoAdapter;

    List<UploadPhotoBean> data = new ArrayList<>();

    @BindView(R.id.shop_main_information_et)
    EditText managemantSituationEt;

    @BindView(R.id.contract_content_tv)
    TextView contractContentTv;

    @BindView(R.id.contract_ckb)
    CheckBox contractCheckBox;

    @BindView(R.id.send_apply_btn)
    TextView sendApplyBtn;

    private MemberBean memberBean;

    private TimeCount timeCount;

    /**
     * True from the first countdown tick until the timer finishes or is cancelled by typing in the
     * code field or by onStop; while true, getVerifyOnClick sends no new code request.
     */
    private boolean isTime = false;
    /**
     * Mirrors whether the latest phone text passed StringUtil.isMobile; only the phone watcher
     * updates it.
     */
    private boolean isMobile = false;

    @Override
    public int create() {
        return R.layout.activity_apply_store;
    }

    @Override
    public void initData() {
        memberBean = XAppData.getInstance().getUser();
        // 60000 ms in total with 1000 ms ticks gives the one-minute resend wait; the button starts
        // disabled because the phone field starts empty.
        timeCount = new TimeCount(60000, 1000);
        setGetVerifyBtnNegative();
    }

    @Override
    public void initText() {
        super.initText();
        // Each required field's title gets a trailing asterisk; the two getSpanStyle calls colour
        // the label and the "*" separately within the same full string.
        String phoneTitleTotal = ResourceUtil.getString(R.string.apply_store_phone_number) + "*";
        StringUtil.getSpanStyle(phoneTitleTv, ResourceUtil.getString(R.string.apply_store_phone_number), phoneTitleTotal, R.color.color1);
        StringUtil.getSpanStyle(phoneTitleTv, "*", phoneTitleTotal, R.color.colorAccent);

        String phoneVerifyTitleTotal = ResourceUtil.getString(R.string.apply_store_phone_verify_number) + "*";
        StringUtil.getSpanStyle(phoneVerifyTitleTv, ResourceUtil.getString(R.string.apply_store_phone_verify_number), phoneVerifyTitleTotal, R.color.color1);
        StringUtil.getSpanStyle(phoneVerifyTitleTv, "*", phoneVerifyTitleTotal, R.color.colorAccent);

        String shopOwnerNameTitleTotal = ResourceUtil.getString(R.string.apply_store_owner_name) + "*";
        StringUtil.getSpanStyle(shopOwnerNameTitleTv, ResourceUtil.getString(R.string.apply_store_owner_name), shopOwnerNameTitleTotal, R.color.color1);
        StringUtil.getSpanStyle(shopOwnerNameTitleTv, "*", shopOwnerNameTitleTotal, R.color.colorAccent);

        String shopNameTitleTotal = ResourceUtil.getString(R.string.apply_store_name) + "*";
        StringUtil.getSpanStyle(shopNameTitleTv, ResourceUtil.getString(R.string.apply_store_name), shopNameTitleTotal, R.color.color1);
        StringUtil.getSpanStyle(shopNameTitleTv, "*", shopNameTitleTotal, R.color.colorAccent);

        String shopAddressTitleTotal = ResourceUtil.getString(R.string.apply_store_address) + "*";
        StringUtil.getSpanStyle(shopAddressTitleTv, ResourceUtil.getString(R.string.apply_store_address), shopAddressTitleTotal, R.color.color1);
        StringUtil.getSpanStyle(shopAddressTitleTv, "*", shopAddressTitleTotal, R.color.colorAccent);

        String uploadPhotoTitleTotal = ResourceUtil.getString(R.string.apply_store_photo_upload) + "*";
        StringUtil.getSpanStyle(uploadPhotoTitleTv, ResourceUtil.getString(R.string.apply_store_photo_upload), uploadPhotoTitleTotal, R.color.color1);
        StringUtil.getSpanStyle(uploadPhotoTitleTv, "*", uploadPhotoTitleTotal, R.color.colorAccent);


        String contractContentTotal = ResourceUtil.getString(R.string.apply_store_contract_content_enter);
        StringUtil.getSpanStyle(contractContentTv, "我已阅读并同意", contractContentTotal, R.color.color1);
        // Only the treaty name inside the consent sentence is clickable; it opens the service
        // clause URL in the web activity under a fixed title.
        StringUtil.getSpanStyle(contractContentTv, "《码头条约》", contractContentTotal, R.color.color6, new IClick() {
            @Override
            public void onClick(View v, Object item, int position, int type) {
                Intent intent = new Intent();
                intent.putExtra("key_url", XUrl.getServiceClauseUrl());
                intent.putExtra("key_title", "码头条约");
                goNext(XWebActivity.class, intent);
            }
        });

        phoneNumberEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The trimmed text is cached in phone so getVerifyOnClick and sendApply can use it
                // without reading the view again.
                phone = s.toString().trim();
                if (!TextUtils.isEmpty(phone) && StringUtil.isMobile(phone)) {
                    isMobile = true;
                    setGetVerifyBtnEnsure();
                } else {
                    isMobile = false;
                    setGetVerifyBtnNegative();
                }
            }
        });

        phoneVerifyEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing in the code field stops a running countdown, so the button state is set
                // here rather than by onFinish.
                if (isTime) {
                    isTime = false;
                    timeCount.cancel();
                }
                // Exactly six characters enables the get-code button; any other length disables it
                // and restores its default label.
                if (s.length() == 6) {
                    setGetVerifyBtnEnsure();
                } else {
                    setGetVerifyBtnNegative();
                }
            }
        });
    }

    @Override
    public boolean isShowProgress() {
        return false;
    }

    @Override
    public void initEnd() {
        super.initEnd();
        if (memberBean != null) {
            // Looks up the member's shop record by the ID card value; the success override only
            // forwards the response to the default callback.
            WeMallFactory.queryById(self(), memberBean.getIDCard(), new TCDefaultCallback<WeMallMemberBean, String>(self(), false) {
                @Override
                public void success(WeMallMemberBean response) {
                    super.success(response);

                }
            });
        }
    }

    @Override
    public void initList() {
        super.initList();
        // The string-array resource supplies the grid titles; a tap passes the tapped item's title
        // resource id to onClick(int), which maps it to a photo slot.
        photoAdapter = new PhotoUploadGridAdapter(self(), R.array.apply_store_photo_grid_titles);
        photoUploadGv.setAdapter(photoAdapter);
        photoUploadGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onClick(photoAdapter.getItem(position).getPhotoTitle());
            }
        });
    }

    /**
     * 获取验证码
     */
    @OnClick(R.id.getVerifyBtn)
    void getVerifyOnClick() {
        // Empty or malformed numbers get a toast; a code is requested only when no countdown is
        // running and the watcher last judged the number valid.
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show(ResourceUtil.getString(R.string.apply_store_phone_number_tip));
            return;
        } else if (!StringUtil.isMobile(phone)) {
            ToastUtil.show(ResourceUtil.getString(R.string.apply_store_correct_phone_number_tip));
            return;
        } else if (!isTime && isMobile) {
            addCodeTask(phone);
        }
    }

    /**
     * 选择地区
     */
    @OnClick(R.id.areaEt)
    void onAreaClick() {
        // Request code 10 returns the chosen AreaBean to onResultOk, which stores it in selectArea
        // and shows its full name in this field.
        goNextForResult(AreaListActivity.class, null, 10);
    }

    /**
     * 发送申请资料
     */
    @OnClick(R.id.send_apply_btn)
    void sendApply() {
        // Checks run in the order phone, code, contact, shop name, area, street, photos, consent;
        // the first failure shows its toast and returns, so the later fields are not checked.
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show(ResourceUtil.getString(R.string.apply_store_phone_number_tip));
            return;
        } else if (!StringUtil.isMobile(phone)) {
            ToastUtil.show(ResourceUtil.getString(R.string.apply_store_correct_phone_number_tip));
            return;
        }

        String codeInput = getVerifyCode();
        String name = getOwnerName();
        String shopName = getShopName();
        String street = getShopStreet();
        String fullAddress = getFullAddress();

        if (TextUtils.isEmpty(codeInput)) {
            ToastUtil.show("验证码不能为空");
            return;
        } else if (TextUtils.isEmpty(name)) {
            ToastUtil.show("联系人不能为空");
            return;
        } else if (TextUtils.isEmpty(shopName)) {
            ToastUtil.show("门店名称不能为空");
            return;
        } else if (TextUtils.isEmpty(fullAddress)) {
            ToastUtil.show("地区不能为空");
            return;
        } else if (TextUtils.isEmpty(street)) {
            ToastUtil.show("街道门牌号不能为空");
            return;
        }
        UploadPhotoBean photoBean;
        // Every grid item must have a non-empty path; a single missing photo stops the submission.
        for (int i = 0; i < photoAdapter.getCount(); i++) {
            photoBean = photoAdapter.getItem(i);
            if (photoBean == null || TextUtils.isEmpty(photoBean.getPhotoPath())) {
                ToastUtil.show("请拍照上传图片");
                return;
            }
        }

        if (!contractCheckBox.isChecked()) {
            ToastUtil.show("请阅读并同意《码头条约》");
            return;
        }

        String managementSituation = getManagementSituation();

        // Cleared first so that a repeated submission does not add a second set of attachments to
        // the list.
        attachList.clear();

        String shopAddressId = selectArea.getId();

        WeMallMemberBean bean = new WeMallMemberBean();
        // This fresh UUID is also the relevancy id of every attachment, which ties the images to
        // this application.
        bean.setId(StringUtil.getUUID());
        for (int i = 0; i < photoAdapter.getCount(); i++) {
            photoBean = photoAdapter.getItem(i);

            String imageId = StringUtil.getUUID();
            String imageName = imageId + ".jpg";
            TCRelevancyBean attachment = new TCRelevancyBean();
            attachment.setFileName(imageName);
            attachment.setRelevancyId(bean.getId());
            attachment.setId(imageId);
            attachment.setRelevancyType("ShopApply");
            // Element names follow grid position, so item 0 becomes "Img1" and item 3 becomes
            // "Img4"; the local photo path is passed as the file bytes field.
            attachment.setRelevancyBizElement("Img" + (i + 1));
            attachment.set$FILE_BYTES(photoBean.getPhotoPath());
            attachList.add(attachment);
        }

        bean.setMemberId(memberBean.getId());
        bean.setPhone(phone);
        bean.setCodeInput(codeInput);
        bean.setName(name);
        bean.setShopName(shopName);
        bean.setShopAddressId(shopAddressId);
        bean.setStreet(street);
        // The stored full address joins area and street with a space, so area text "A" and street
        // "B" give "A B", while street is also kept on its own.
        bean.setFullAddress(fullAddress + " " + street);

        if (!TextUtils.isEmpty(managementSituation)) {
            bean.setManagementSituation(managementSituation);
        }

        // The four image id fields are filled in grid order from the first four attachments built
        // above.
        bean.setImg1Id(attachList.get(0).getId());
        bean.setImg2Id(attachList.get(1).getId());
        bean.setImg3Id(attachList.get(2).getId());
        bean.setImg4Id(attachList.get(3).getId());
        bean.setAgree("True");

        // On success the screen shows a confirmation toast and closes itself.
        WeMallFactory.addTask(this, bean, attachList, new TCDefaultCallback(this) {
            @Override
            public void success(String response) {
                ToastUtil.show("申请开店资料递交成功");
                finish();
            }
        });
    }

    /**
     * Maps each photo title resource to its grid slot: store front 0, business licence 1, ID card
     * front 2, ID card back 3. selectPos is set right after the chooser is requested and is read
     * when the photo result comes back.
     */
    private void onClick(int itemName) {
        switch (itemName) {
            case R.string.apply_store_business_license_photo:
                pickPhoto();
                selectPos = 1;
                break;
            case R.string.apply_store_id_card_back_photo:
                pickPhoto();
                selectPos = 3;
                break;
            case R.string.apply_store_id_card_front_photo:
                pickPhoto();
                selectPos = 2;
                break;
            case R.string.apply_store_store_front_photo:
                pickPhoto();
                selectPos = 0;
                break;
        }
    }

    /**
     * Null until the phone watcher first runs; TextUtils.isEmpty treats null as empty, so the
     * checks that use it still fail cleanly.
     */
    private String phone;

    /**
     * Enabled style; it leaves the label unchanged, so callers that need the default text must set
     * it first, as onStop does.
     */
    private void setGetVerifyBtnEnsure() {
        getVerifyBtn.setTextColor(ResourceUtil.getColor(R.color.colorPrimary));
        getVerifyBtn.setBackground(ResourceUtil.getDrawable(R.drawable.rect_get_verify_selected_bg));
        getVerifyBtn.setClickable(true);
    }

    /**
     * Disabled style that also restores the default label, clearing any leftover seconds text from
     * a countdown.
     */
    private void setGetVerifyBtnNegative() {
        getVerifyBtn.setTextColor(ResourceUtil.getColor(R.color.color3));
        getVerifyBtn.setBackground(ResourceUtil.getDrawable(R.drawable.rect_get_verify_unselect_bg));
        getVerifyBtn.setText(R.string.apply_store_get_verify_number);
        getVerifyBtn.setClickable(false);
    }

    /**
     * Looks the same as the enabled state but stays unclickable during the countdown; onTick
     * overwrites the label straight after this call.
     */
    private void setGetVerifyBtnTimeCount() {
        getVerifyBtn.setTextColor(ResourceUtil.getColor(R.color.colorPrimary));
        getVerifyBtn.setBackground(ResourceUtil.getDrawable(R.drawable.rect_get_verify_selected_bg));
        getVerifyBtn.setText(R.string.apply_store_get_verify_number);
        getVerifyBtn.setClickable(false);
    }

    private void addCodeTask(String phone) {
        // The countdown starts only after the request reports success, so a failed request leaves
        // the button usable for another try.
        SystemFactory.addCode(ApplyStoreActivity.this, phone, 5, new TCDefaultCallback(ApplyStoreActivity.this) {
            @Override
            public void success(String response) {
                super.success(response);
                timeCount.start();
                ToastUtil.show("验证码已发送");
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Here code 10 means the camera permission request made in pickPhoto. It shares its number
        // with the area picker but comes back through a different callback. The camera opens only
        // when the first result is a grant.
        if (requestCode == 10 && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startCamera();
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void startCamera() {
        // Each capture goes to a new file named by the current timestamp in the original-image
        // directory. headPath keeps this path because the camera branch of onResultOk reads it
        // from here, not from the returned intent.
        headPath = TCImagePathManager.getInstance().getOriginalPath() + TimeUtil.getYYYYMMDDHHMMSS() + ".jpg";
        ImageUtil.startImageCamera2(ApplyStoreActivity.this, headPath);
    }

    /**
     * 获取验证码
     *
     * @return 验证码
     */
    private String getVerifyCode() {
        return phoneVerifyEt.getText().toString().trim();
    }

    /**
     * 联系人
     *
     * @return 联系人
     */
    private String getOwnerName() {
        return shopOwnerNameEt.getText().toString().trim();
    }

    /**
     * 门店名称
     *
     * @return 门店名称
     */
    private String getShopName() {
        return shopNameEt.getText().toString().trim();
    }

    /**
     * 街道门牌号
     *
     * @return 街道门牌号
     */
    private String getShopStreet() {
        return shopAddressEt.getText().toString().trim();
    }

    /**
     * 地区
     *
     * @return 地区
     */
    private String getFullAddress() {
        // Holds the full area name set after the area picker returns, so an empty value means no
        // area has been chosen yet.
        return areaEt.getText().toString().trim();
    }

    /**
     * 经营状况
     *
     * @return 经营状况
     */
    private String getManagementSituation() {
        return managemantSituationEt.getText().toString().trim();
    }

    @Override
    public void onResultOk(int requestCode, Intent data) {
        super.onResultOk(requestCode, data);
        UploadPhotoBean photoBean;
        switch (requestCode) {
            // Camera result: startCamera already wrote the file to headPath, so the returned
            // intent is not read.
            case 2:
                // A selectPos of -1 means no photo slot has been chosen yet, and in that case the
                // result is ignored.
                if (selectPos > -1) {
                    photoBean = photoAdapter.getItem(selectPos);
                    photoBean.setLoadPhoto(true);
                    photoBean.setPhotoPath(headPath);
                    photoAdapter.notifyDataSetChanged();
                }
                break;
            // Gallery result: the path comes from the returned intent and replaces headPath before
            // it is stored in the slot.
            case 3:
                headPath = ImageUtil.getGalleryImagePath(self(), data);
                if (selectPos > -1) {
                    photoBean = photoAdapter.getItem(selectPos);
                    photoBean.setLoadPhoto(true);
                    photoBean.setPhotoPath(headPath);
                    photoAdapter.notifyDataSetChanged();
                }
                break;
            case 10:
                // The area picker returns the area under "key_intent"; its id later becomes
                // shopAddressId in sendApply.
                selectArea = data.getParcelableExtra("key_intent");
                areaEt.setText(selectArea.getFullName());
                break;
        }
    }

    /**
     * Last camera target or gallery path; the item for the current selectPos copies it in
     * onResultOk.
     */
    private String headPath;
    /**
     * Grid slot waiting for a photo; it stays -1 until a photo title is tapped.
     */
    private int selectPos = -1;

    private void pickPhoto() {
        TCDialogManager.showList(self(), new String[]{"拍照", "从手机相册选择"}, new IClick() {
            @Override
            public void onClick(View view, Object o, int i, int i1) {
                switch (i) {
                    case 0:
                        // -1 is PackageManager.PERMISSION_DENIED; in that case the request's
                        // answer arrives in onRequestPermissionsResult with code 10, which then
                        // opens the camera.
                        if (ContextCompat.checkSelfPermission(self(), Manifest.permission.CAMERA) == -1) {
                            ActivityCompat.requestPermissions(self(), new String[]{Manifest.permission.CAMERA}, 10);
                        } else {
                            startCamera();
                        }
                        break;
                    case 1:
                        ImageUtil.startImageGallery(self());
                        break;
                }
            }
        });
    }

    /**
     * Rebuilt on each submission and handed to addTask together with the record.
     */
    private List<TCRelevancyBean> attachList = new ArrayList<>();

    private AreaBean selectArea;

    @Override
    public void onStop() {
        super.onStop();
        // Leaving the screen cancels the countdown and re-enables the button with its default
        // text, so a new code can be requested straight away on return.
        if (isTime) {
            timeCount.cancel();
            isTime = false;
            getVerifyBtn.setText(R.string.apply_store_get_verify_number);
            setGetVerifyBtnEnsure();
        }
    }

    /**
     * 验证码倒计时
     */
    private class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {
            // When the minute runs out the flag is cleared and the button becomes clickable again.
            isTime = false;
            setGetVerifyBtnEnsure();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The flag is set on each tick rather than when the timer starts; the label shows
            // whole seconds left, so 59400 ms remaining gives "59s".
            isTime = true;
            setGetVerifyBtnTimeCount();
            getVerifyBtn.setText(String.valueOf(millisUntilFinished / 1000) + "s");
        }
    }

}
