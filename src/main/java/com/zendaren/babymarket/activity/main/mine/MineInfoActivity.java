/*
 * Lets the signed-in member view and edit their avatar, nickname, birthday and gender, and links
 * to the signature, address and account screens. initData takes the member from app data,
 * initLayout fills the form, and user choices write into memberBean as they happen. A new avatar
 * from camera or gallery is cropped, shown and queued in attachList under a fresh picture id.
 * Saving sends the id, gender key, picture id and any changed nickname or birthday. Only on
 * success is memberBean stored back and posted through EventBus, and the screen closed.
 */
package com.zendaren.babymarket.activity.main.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.activity.address.AddressListActivity;
import com.zendaren.babymarket.app.XActivity;
import com.zendaren.babymarket.app.XAppData;
import com.zendaren.babymarket.bean.MemberBean;
import com.zendaren.babymarket.event.UserUpdateEvent;
import com.zendaren.babymarket.factory.MemberFactory;
import com.zendaren.babymarket.factory.TCDefaultCallback;
import com.zendaren.babymarket.util.GlobalUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import takecare.dialog.TCDialogManager;
import takecare.lib.interfaces.IClick;
import takecare.lib.util.ImageUtil;
import takecare.lib.util.StringUtil;
import takecare.lib.util.TimeUtil;
import takecare.lib.util.ToastUtil;
import takecare.net.bean.TCRelevancyBean;
import takecare.net.image.TCImagePathManager;
import takecare.widget.TCNetworkRoundImageView;

public class MineInfoActivity extends XActivity {
    @BindView(R.id.avatarIv) TCNetworkRoundImageView avatarIv;
    @BindView(R.id.nicknameEt) EditText nicknameEt;
    @BindView(R.id.mobileTv) TextView mobileTv;
    @BindView(R.id.dateEt) EditText dateEt;
    @BindView(R.id.sexRg) RadioGroup sexRg;
    @BindView(R.id.manRb) RadioButton manRb;
    @BindView(R.id.womanRb) RadioButton womanRb;
    private MemberBean memberBean;
    /**
     * The camera is pointed at this path, named from the time the activity was built; after a crop
     * it holds the path ImageUtil returns, which imageCrop then attaches.
     */
    private String headPath = TCImagePathManager.getInstance().getOriginalPath()
            + TimeUtil.getYYYYMMDDHHMMSS() + ".jpg";
    /**
     * Files sent with the next save; imageCrop keeps it at one avatar entry, and it stays empty if
     * the avatar was not changed.
     */
    private List<TCRelevancyBean> attachList = new ArrayList<>();

    @Override
    public int create() {
        return R.layout.activity_mine_info;
    }

    @Override
    public void initBar() {
        super.initBar();
        inflateMenu(R.menu.menu_save);
    }

    @Override
    public void menuClick(MenuItem item, int menuId, String menuText) {
        super.menuClick(item, menuId, menuText);
        // Only the id is set up front; nickname and birthday are copied in just when they differ
        // from memberBean, so an unchanged value is left out of the request.
        MemberBean requestBean = new MemberBean();
        requestBean.setId(memberBean.getId());
        // 昵称
        String nickname = getNicknameStr();
        if (!TextUtils.equals(nickname, memberBean.getUserNameStr())) {
            memberBean.setNickname(nickname);
            requestBean.setNickname(nickname);
        }
        // 生日
        String birthday = getBirthdayStr();
        // An empty birthday field is never sent, so a stored birthday cannot be cleared from here.
        if (!TextUtils.isEmpty(birthday) && !TextUtils.equals(birthday, memberBean.getBirthday())) {
            memberBean.setBirthday(birthday);
            requestBean.setBirthday(birthday);
        }
        // 性别
        requestBean.setGanderKey(memberBean.getGanderKey());
        // Gender key and picture id go out on every save; after a new avatar the picture id equals
        // the attachment id set in imageCrop.
        requestBean.setPictureId(memberBean.getPictureId());
        // memberBean is already changed above, but it becomes the app's stored user and is
        // announced in UserUpdateEvent only inside success; otherwise the screen stays open.
        MemberFactory.modifyTask(this, requestBean, attachList,
                new TCDefaultCallback(this) {
                    @Override
                    public void success(String response) {
                        ToastUtil.show("保存成功");
                        XAppData.getInstance().setUser(memberBean);
                        XAppData.getInstance().setId(memberBean.getId());
                        EventBus.getDefault().post(new UserUpdateEvent(memberBean));
                        finish();
                    }
                });
    }

    @Override
    public void initData() {
        super.initData();
        // Must be set before initLayout, since updateView and every handler read memberBean.
        memberBean = XAppData.getInstance().getUser();
    }


    @Override
    public boolean isShowProgress() {
        return false;
    }

    @Override
    public void initLayout() {
        super.initLayout();
        // The checked button writes the gender key straight into memberBean for the next save;
        // setChecked in updateView also fires this listener.
        sexRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.manRb:
                        memberBean.setGanderKey("1");
                        break;
                    case R.id.womanRb:
                        memberBean.setGanderKey("2");
                        break;
                }
            }
        });
        updateView();
    }

    private void updateView() {
        avatarIv.setImage(memberBean.getPictureId(), R.mipmap.ic_default_head);
        mobileTv.setText(memberBean.getMobile());
        nicknameEt.setText(memberBean.getUserNameStr());
        // A sex value other than 1 or 2 leaves both buttons untouched; dateEt is not filled here,
        // so only a date picked on this screen is saved.
        int sex = memberBean.getSex();
        switch(sex){
            case 1:
                manRb.setChecked(true);
                break;
            case 2:
                womanRb.setChecked(true);
                break;
        }
    }

    /**
     * 查看头像
     */
    @OnClick(R.id.avatarIv)
    void onLookAvatarClick() {
        ArrayList<String> imgs = new ArrayList<String>();
        imgs.add(memberBean.getPictureId());
        // The viewer gets a one-element list holding the current picture id, opened at index 0.
        GlobalUtil.onImgDetailAction(this, imgs, 0);
    }

    /**
     * 修改头像
     */
    @OnClick(R.id.modifyAvatarTv)
    void onModifyAvatarClick() {
        TCDialogManager.showList(getActivity(), new String[]{"拍照", "从手机相册选择"},
                new IClick() {
                    @Override
                    public void onClick(View view, Object object, int position, int i) {
                        switch (position) {
                            case 0:
                                //拍照
                                if (ContextCompat.checkSelfPermission(self(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
                                    ActivityCompat.requestPermissions(self(), new String[]{Manifest.permission.CAMERA}, 10);
                                } else {
                                    startCamera();
                                }
                                break;
                            case 1:
                                //从相册里选择
                                ImageUtil.startImageGallery(getActivity());
                                break;
                            default:
                                break;
                        }
                    }
                });
    }

    public void startCamera() {
        // ImageUtil is told to write the shot to headPath.
        ImageUtil.startImageCamera2(this, headPath);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Code 10 here is the camera permission request from onModifyAvatarClick, separate from
        // activity result 10 in onResultOk.
        if (requestCode == 10 && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startCamera();
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResultOk(int requestCode, Intent data) {
        super.onResultOk(requestCode, data);
        // Request 2 crops the file at headPath; request 3 first resolves the picked image's path
        // from data, then crops it; both keep the cropper's output path in headPath.
        switch (requestCode) {
            case 2:
                headPath = ImageUtil.startImageCrop(getActivity(), headPath, 320);
                break;
            case 3:
                headPath = ImageUtil.getGalleryImagePath(getActivity(), data);
                headPath = ImageUtil.startImageCrop(getActivity(), headPath, 320);
                break;
            case 4:
                // 从剪切图片返回的数据
                if (data != null) {
                    imageCrop(data);
                }
                break;
            case 10:
                // MineEditActivity keeps what it saved as the app's user.
                memberBean = XAppData.getInstance().getUser();
                updateView();
                setResult(Activity.RESULT_OK);
                break;
            case 11:
                // Returning from the account screen re-reads the member from the server rather
                // than from app data.
                queryMember();
                break;
        }
    }

    private void imageCrop(Intent data) {
        Bundle extras = data.getExtras();
        // With no extras the crop result is ignored and the old avatar stays.
        if (extras != null) {
            avatarIv.displayImage(headPath);
            // One new UUID is both memberBean's picture id and the attachment id, tying the
            // uploaded file to the picture id the save request carries.
            String imageId = StringUtil.getUUID();
            String imageName = imageId + ".jpg";
            memberBean.setPictureId(imageId);
            attachList.clear();
            TCRelevancyBean attachment = new TCRelevancyBean();
            attachment.setFileName(imageName);
            // The attachment is related to the app's stored user id as type Member, element
            // Picture, with headPath as the file content.
            attachment.setRelevancyId(XAppData.getInstance().getId());
            attachment.setId(imageId);
            attachment.setRelevancyType("Member");
            attachment.setRelevancyBizElement("Picture");
            attachment.set$FILE_BYTES(headPath);
            attachList.clear();
            attachList.add(attachment);
        }
    }

    /**
     * 查询用户详情
     */
    private void queryMember() {
        // Queries by the id in app data; on success memberBean is replaced and the form refilled,
        // so changes made only in memberBean are dropped.
        MemberFactory.queryById(self(),
                XAppData.getInstance().getId(), new TCDefaultCallback<MemberBean, String>(self()) {

                    @Override
                    public void success(MemberBean body) {
                        super.success(body);
                        memberBean = body;
                        updateView();
                    }
                });
    }

    @OnClick(R.id.dateEt)
    void onDateSelectClick() {
        TCDialogManager.showDatePicker(this, new IClick() {
            @Override
            public void onClick(View view, Object o, int i, int i1) {
                // The picker's result object is cast to String and shown as-is; menuClick later
                // reads this text as the birthday.
                dateEt.setText((String)o);
            }
        });
    }

    @OnClick(R.id.addressTv)
    void onAddressClick() {
        goNext(AddressListActivity.class, null);
    }

    /**
     * 个性签名 (android:onClick of signTv)
     */
    public void onSignAction(View view) {
        Intent intent = new Intent();
        // Sends key_door 1 and the current member; result 10 makes onResultOk reload the user from
        // app data and pass RESULT_OK on to this screen's caller.
        intent.putExtra("key_door", 1);
        intent.putExtra("key_intent", memberBean);
        goNextForResult(MineEditActivity.class, intent, 10);
    }

    @OnClick(R.id.accountTv)
    void onAccountClick() {
        // Result 11 triggers a fresh query of the member.
        goNextForResult(MineAccountManagerActivity.class, null, 11);
    }

    private String getNicknameStr() {
        return nicknameEt.getText().toString().trim();
    }

    private String getBirthdayStr() {
        return dateEt.getText().toString().trim();
    }
}
