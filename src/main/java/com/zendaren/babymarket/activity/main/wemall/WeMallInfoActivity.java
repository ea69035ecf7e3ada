/*
 * Lets the logged-in member edit their shop's name, introduction, phone, avatar and decoration
 * picture. query loads the shop and updateView copies it into the views. The text fields change
 * only their TextViews through edit dialogs, while picked images go through camera or gallery, a
 * crop, and imageCrop or imageCrop2, which give the bean new image ids and record the files in
 * `attachList`. The save menu builds a new bean with only the changed text plus the image ids, and
 * sends it with the attachments through modifyTask. Camera permission uses request codes 10
 * (avatar) and 11 (decoration).
 */
package com.zendaren.babymarket.activity.main.wemall;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.app.XActivity;
import com.zendaren.babymarket.app.XAppData;
import com.zendaren.babymarket.bean.WeMallMemberBean;
import com.zendaren.babymarket.factory.TCDefaultCallback;
import com.zendaren.babymarket.factory.WeMallFactory;
import com.zendaren.babymarket.util.GlobalUtil;

import java.util.ArrayList;
import java.util.List;

import takecare.dialog.TCDialogManager;
import takecare.lib.interfaces.IClick;
import takecare.lib.util.ImageUtil;
import takecare.lib.util.ResourceUtil;
import takecare.lib.util.StringUtil;
import takecare.lib.util.TimeUtil;
import takecare.lib.util.ToastUtil;
import takecare.net.bean.TCRelevancyBean;
import takecare.net.image.TCImagePathManager;
import takecare.widget.TCNetworkImageView;
import takecare.widget.TCNetworkRoundImageView;

public class WeMallInfoActivity extends XActivity {
    @BindView(R.id.decorationIv)
    TCNetworkImageView decorationIv;
    @BindView(R.id.decoration_display_layout)
    LinearLayout decorationDisplayLayout;
    @BindView(R.id.shopDecorationTv)
    TextView shopDecorationTv;
    @BindView(R.id.shopIntroduceTv)
    TextView shopIntroduceTv;
    @BindView(R.id.phoneTv)
    TextView phoneTv;
    @BindView(R.id.shopNameTv)
    TextView shopNameTv;
    @BindView(R.id.avatarIv)
    TCNetworkRoundImageView avatarIv;

    /**
     * Target file for the avatar photo; later replaced by the path that the crop returns.
     */
    private String headPath;
    /**
     * Same as `headPath`, but for the decoration picture.
     */
    private String headPath2;
    private String memberId;
    /**
     * Holds the avatar attachment first and the decoration attachment after it when both were
     * picked.
     */
    private List<TCRelevancyBean> attachList;
    private WeMallMemberBean weMallMemberBean;
    /**
     * Set once an avatar crop result arrives; imageCrop2 uses it to decide whether to keep the
     * list's first entry.
     */
    private boolean isHead;
    /**
     * Set once a decoration crop result arrives; imageCrop uses it to decide whether to keep an
     * existing decoration entry.
     */
    private boolean isDecorate;

    {
        headPath = TCImagePathManager.getInstance().getOriginalPath() + TimeUtil.getYYYYMMDDHHMMSS() + ".jpg";
        headPath2 = TCImagePathManager.getInstance().getOriginalPath() + TimeUtil.getYYYYMMDDHHMMSS() + ".jpg";
        attachList = new ArrayList<>();
        isHead = false;
        isDecorate = false;
    }

    @Override
    public int create() {
        return R.layout.activity_wemall_info;
    }

    @Override
    public void initBar() {
        super.initBar();
        // Adds the save item whose click is handled in menuClick.
        inflateMenu(R.menu.menu_save);
    }

    @Override
    public void menuClick(MenuItem menuItem, int id, String title) {
        super.menuClick(menuItem, id, title);
        // Nothing is saved until query has loaded the shop.
        if (weMallMemberBean != null) {
            // A fresh bean is used so that unchanged text fields stay unset and are not sent.
            WeMallMemberBean weMallMemberBean2 = new WeMallMemberBean();
            weMallMemberBean2.setId(weMallMemberBean.getId());
            weMallMemberBean2.setMemberId(memberId);

            String shopNameStr = getShopNameStr();
            // Empty or unchanged text is not sent. For example, clearing the name keeps the stored
            // one.
            if (!TextUtils.isEmpty(shopNameStr) && !TextUtils.equals(shopNameStr, weMallMemberBean.getShopName())) {
                weMallMemberBean2.setShopName(shopNameStr);
            }

            String shopIntroduceStr = getShopIntroduceStr();
            if (!TextUtils.isEmpty(shopIntroduceStr) && !TextUtils.equals(shopIntroduceStr, weMallMemberBean.getManagementSituation())) {
                weMallMemberBean2.setManagementSituation(shopIntroduceStr);
            }

            String phoneStr = getPhoneStr();
            if (!TextUtils.isEmpty(phoneStr) && !TextUtils.equals(phoneStr, weMallMemberBean.getPhone())) {
                weMallMemberBean2.setPhone(phoneStr);
            }

            getShopDecorationStr();
            // The image ids come from the loaded bean, which the crop handlers updated to the new
            // UUIDs, so they match the ids of the attachments sent.
            weMallMemberBean2.setImg5Id(weMallMemberBean.getImg5Id());
            weMallMemberBean2.setPostId(weMallMemberBean.getPostId());

            // Flags are reset once the upload succeeds, so a failed save keeps the attachment list
            // consistent with them.
            WeMallFactory.modifyTask(this, weMallMemberBean2, attachList, new TCDefaultCallback<String, String>(this) {
                @Override
                public void success(String s) {
                    isDecorate = false;
                    isHead = false;
                    ToastUtil.show("保存成功");
                    // Closes the screen only on success; on failure the user stays with their
                    // edits.
                    finish();
                }
            });
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Both query and the save use this id.
        memberId = XAppData.getInstance().getUser().getId();
    }

    @Override
    public boolean isShowProgress() {
        return false;
    }

    @Override
    public void initLayout() {
        super.initLayout();
        // Does nothing on first layout because the bean is still null; query's callback calls it
        // again once data arrives.
        updateView();
    }

    @Override
    public void initEnd() {
        super.initEnd();
        query();
    }

    @OnClick(R.id.avatarIv)
    void onLookAvatarClick() {
        // Opens the image viewer only when an avatar id exists, with a one-item list starting at
        // index 0.
        if (weMallMemberBean != null && !TextUtils.isEmpty(weMallMemberBean.getImg5Id())) {
            ArrayList<String> imgs = new ArrayList<>();
            imgs.add(weMallMemberBean.getImg5Id());
            GlobalUtil.onImgDetailAction(this, imgs, 0);
        }
    }

    @OnClick(R.id.modifyAvatarTv)
    void onModifyAvatarClick() {
        TCDialogManager.showList(getActivity(), new String[]{"拍照", "从手机相册选择"}, new IClick() {
            @Override
            public void onClick(View v, Object data, int position, int what) {
                switch (position) {
                    case 0:
                        // When the permission is denied, the camera is requested with code 10 and
                        // started later from onRequestPermissionsResult; otherwise it starts at
                        // once.
                        if (ContextCompat.checkSelfPermission(self(), Manifest.permission.CAMERA)
                                == PackageManager.PERMISSION_DENIED) {
                            ActivityCompat.requestPermissions(self(),
                                    new String[]{Manifest.permission.CAMERA},
                                    10);
                            return;
                        }
                        startCamera();
                        break;
                    case 1:
                        ImageUtil.startImageGallery(getActivity());
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 拍照
     */
    public void startCamera() {
        ImageUtil.startImageCamera2(this, headPath);
    }

    /**
     * 拍照
     */
    public void startCamera2() {
        ImageUtil.startImageCamera3(this, headPath2);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // An empty result array, as after a cancelled request, counts as not granted.
        boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        // Code 10 resumes the avatar capture and code 11 resumes the decoration capture.
        if (requestCode == 10 && granted) {
            startCamera();
        }
        if (requestCode == 11 && granted) {
            startCamera2();
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResultOk(int requestCode, Intent data) {
        super.onResultOk(requestCode, data);
        // Codes 2 to 4 drive the avatar flow: 2 crops the camera file, 3 crops a gallery pick, and
        // 4 takes the crop result. Codes 5 to 7 do the same for the decoration.
        switch (requestCode) {
            case 2:
                // Square crop of 320; the returned path replaces `headPath`, so the preview and
                // attachment use the cropped file.
                headPath = ImageUtil.startImageCrop(getActivity(), headPath, 320);
                break;

            case 3:
                // The gallery result's path is read first so it can be handed to the crop.
                headPath = ImageUtil.getGalleryImagePath(getActivity(), data);
                headPath = ImageUtil.startImageCrop(getActivity(), headPath, 320);
                break;

            case 4:
                // A missing result intent is ignored, leaving the attachments unchanged.
                if (data != null) {
                    imageCrop(data);
                }
                break;
            case 10:
                getAdapter().notifyDataSetChanged();
                setResult(RESULT_OK);
                break;
            case 5:
                // The decoration is cropped to 750 by 280 instead of a square.
                headPath2 = ImageUtil.startImageCrop2(getActivity(), headPath2, 750, 280);
                break;

            case 6:
                headPath2 = ImageUtil.getGalleryImagePath(getActivity(), data);
                headPath2 = ImageUtil.startImageCrop2(getActivity(), headPath2, 750, 280);
                break;

            case 7:
                if (data != null) {
                    imageCrop2(data);
                }
                break;
            default:
                break;
        }
    }

    private void imageCrop(Intent data) {
        // Set before the checks, so it is true even when no attachment gets added.
        isHead = true;
        Bundle extras = data.getExtras();
        if (extras != null && weMallMemberBean != null) {
            // Shows the local cropped file right away, before any upload.
            avatarIv.displayImage(headPath);
            String id = StringUtil.getUUID();
            String fileName = id + ".jpg";
            // The new UUID becomes both the shop's avatar id and the attachment id, linking the
            // saved record to the uploaded file.
            weMallMemberBean.setImg5Id(id);

            TCRelevancyBean tcRelevancyBean = new TCRelevancyBean();
            tcRelevancyBean.setFileName(fileName);
            tcRelevancyBean.setRelevancyId(weMallMemberBean.getId());
            tcRelevancyBean.setId(id);
            tcRelevancyBean.setRelevancyType("ShopApply");
            tcRelevancyBean.setRelevancyBizElement("Img5");
            // The attachment carries the local file path of the cropped image.
            tcRelevancyBean.set$FILE_BYTES(headPath);

            // Example: a decoration alone gives [D]; then an avatar is inserted at 0 to give [A,
            // D]; another avatar removes index 0 to give [A2, D]. Without a decoration the list is
            // reset to [A].
            if (isDecorate) {
                if (attachList.size() == 2) {
                    attachList.remove(0);
                }
                attachList.add(0, tcRelevancyBean);
            } else {
                attachList.clear();
                attachList.add(tcRelevancyBean);
            }

        }
    }

    private void imageCrop2(Intent data) {
        // Set before the checks, just like `isHead` in imageCrop.
        isDecorate = true;
        Bundle extras = data.getExtras();
        if (extras != null && weMallMemberBean != null) {
            decorationIv.displayImage(headPath2);
            String id = StringUtil.getUUID();
            String fileName = id + ".jpg";
            // The new UUID links the decoration id on the shop with the attachment id.
            weMallMemberBean.setPostId(id);

            TCRelevancyBean tcRelevancyBean = new TCRelevancyBean();
            tcRelevancyBean.setFileName(fileName);
            tcRelevancyBean.setRelevancyId(weMallMemberBean.getId());
            tcRelevancyBean.setId(id);
            tcRelevancyBean.setRelevancyType("ShopApply");
            tcRelevancyBean.setRelevancyBizElement("Post");
            tcRelevancyBean.set$FILE_BYTES(headPath2);

            // If an avatar was picked it is kept, and an old decoration at index 1 is replaced.
            // Otherwise the list is reset before adding.
            if (isHead) {
                if (attachList.size() == 2) {
                    attachList.remove(1);
                }
            } else {
                attachList.clear();
            }

            // Appended last so the decoration follows any avatar. For example, [A] becomes [A, D],
            // and a new decoration later turns [A, D] into [A, D2].
            attachList.add(tcRelevancyBean);
        }
    }

    @OnClick(R.id.addressRl)
    void onAddressClick() {
        Intent intent = new Intent();
        // The user's supply shop id is passed to the address list.
        intent.putExtra("key_value", XAppData.getInstance().getUser().getSupplyShopId());
        goNext(SelfLiftingAddressListActivity.class, intent);
    }

    @OnClick(R.id.modifyShopNameRl)
    void onShopNameClick() {
        // The edit dialogs need loaded data to prefill from.
        if (weMallMemberBean != null) {
            showDialog(ResourceUtil.getString(R.string.wemall_info_modify_wemall_name),
                    weMallMemberBean.getShopName(),
                    ResourceUtil.getString(R.string.wemall_info_modify_wemall_name_tip), shopNameTv);
        }
    }

    @OnClick(R.id.modifyShopIntroduceRl)
    void onShopIntroduceClick() {
        if (weMallMemberBean != null) {
            showDialog(ResourceUtil.getString(R.string.wemall_info_modify_wemall_introduce),
                    weMallMemberBean.getManagementSituation(),
                    ResourceUtil.getString(R.string.wemall_info_modify_wemall_introduce_tip), shopIntroduceTv);
        }
    }

    @OnClick(R.id.modifyPhoneRl)
    void onPhoneClick() {
        if (weMallMemberBean != null) {
            showDialog(ResourceUtil.getString(R.string.wemall_info_modify_wemall_phone),
                    weMallMemberBean.getPhone(),
                    ResourceUtil.getString(R.string.wemall_info_modify_wemall_phone_tip), phoneTv);
        }
    }

    /**
     * Prefills with the value loaded from the server, not the edited text, and uses "" when that
     * value is empty. Only the TextView changes; menuClick reads it back at save time.
     */
    private void showDialog(String title, String content, String tipStr, final TextView mTextView) {
        String value = "";
        if (!TextUtils.isEmpty(content)) {
            value = content;
        }
        // The first click handler does nothing; the second writes the entered text.
        TCDialogManager.showEdit(self(), title, value, tipStr, null, null, new IClick<String>() {
            @Override
            public void onClick(View v, String data, int position, int what) {

            }
        }, new IClick<String>() {
            @Override
            public void onClick(View v, String data, int position, int what) {
                // Empty or null input becomes "", so menuClick's emptiness check leaves that field
                // unsent.
                if (TextUtils.isEmpty(data)) {
                    mTextView.setText("");
                } else {
                    mTextView.setText(data);
                }
            }
        });
    }

    @OnClick(R.id.decorationTv)
    void onShopDecorationClick() {
        // Mirrors the avatar chooser, but uses permission code 11, the second camera method and
        // the second gallery method.
        TCDialogManager.showList(getActivity(), new String[]{"拍照", "从手机相册选择"}, new IClick() {
            @Override
            public void onClick(View v, Object data, int position, int what) {
                switch (position) {
                    case 0:
                        if (ContextCompat.checkSelfPermission(self(), Manifest.permission.CAMERA)
                                == PackageManager.PERMISSION_DENIED) {
                            ActivityCompat.requestPermissions(self(),
                                    new String[]{Manifest.permission.CAMERA},
                                    11);
                            return;
                        }
                        startCamera2();
                        break;
                    case 1:
                        ImageUtil.startImageGallery2(getActivity());
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Trimmed, so whitespace-only input counts as empty and is not sent.
     */
    private String getShopNameStr() {
        return shopNameTv.getText().toString().trim();
    }

    private String getShopIntroduceStr() {
        return shopIntroduceTv.getText().toString().trim();
    }

    private String getPhoneStr() {
        return phoneTv.getText().toString().trim();
    }

    /**
     * Its result is read in menuClick but not placed in the saved bean.
     */
    private String getShopDecorationStr() {
        return shopDecorationTv.getText().toString().trim();
    }

    private void query() {
        WeMallFactory.queryById(self(), memberId, new TCDefaultCallback<WeMallMemberBean, String>(self()) {
            @Override
            public void success(WeMallMemberBean resultBean) {
                // A null result keeps the previously loaded shop and views.
                super.success(resultBean);
                if (resultBean != null) {
                    weMallMemberBean = resultBean;
                    updateView();
                }
            }
        });
    }


    private void updateView() {
        if (weMallMemberBean != null) {
            // A missing avatar falls back to the default head image, and a missing decoration to
            // the default icon.
            avatarIv.setImage(weMallMemberBean.getImg5Id(), R.mipmap.ic_default_head);
            decorationIv.setImage(weMallMemberBean.getPostId(), R.mipmap.ic_default_icon);
            phoneTv.setText(weMallMemberBean.getPhone());
            shopIntroduceTv.setText(weMallMemberBean.getManagementSituation());
            shopNameTv.setText(weMallMemberBean.getShopName());
        }
    }

}
