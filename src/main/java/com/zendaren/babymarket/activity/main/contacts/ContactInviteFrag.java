package com.zendaren.babymarket.activity.main.contacts;

import android.Manifest;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.app.XAppData;
import com.zendaren.babymarket.app.XListFragment;
import com.zendaren.babymarket.bean.InviteBean;
import com.zendaren.babymarket.bean.LinkListBean;
import com.zendaren.babymarket.factory.InviteFactory;
import com.zendaren.babymarket.factory.LinkListFactory;
import com.zendaren.babymarket.factory.TCDefaultCallback;
import com.zendaren.babymarket.util.GlobalUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import takecare.lib.interfaces.IClick;
import takecare.lib.util.StringUtil;
import takecare.lib.util.ToastUtil;

/**
 * Invites friends from the phone's contacts. The contacts are uploaded to the LinkList table, the
 * server marks who is registered, and the others can be invited. The header opens the members I
 * invited (ContactsFriendActivity).
 */
public class ContactInviteFrag extends XListFragment {
    private static final int REQUEST_CONTACTS = 1;
    private ArrayList<LinkListBean> data = new ArrayList<>();

    @Override
    public int create() {
        return R.layout.frag_contact_invite;
    }

    @Override
    public void initList() {
        super.initList();
        setEmptyTitle("通讯录里还没有联系人哦...");
        ContactsDataAdapter<LinkListBean> adapter = new ContactsDataAdapter<LinkListBean>(self(), data) {
            @Override
            String getButtonText(LinkListBean bean) {
                if (StringUtil.isTrue(bean.getRegisted())) return null;
                return StringUtil.isTrue(bean.getInvited()) ? "已邀请" : "邀请";
            }
        };
        adapter.setOnButtonClick(new IClick<LinkListBean>() {
            @Override
            public void onClick(View view, LinkListBean bean, int position, int subPosition) {
                if (!StringUtil.isTrue(bean.getInvited())) invite(bean);
            }
        });
        setAdapter(adapter);
        setOnItemListener(new IClick<LinkListBean>() {
            @Override
            public void onClick(View view, LinkListBean bean, int position, int subPosition) {
                if (StringUtil.isTrue(bean.getRegisted())) {
                    GlobalUtil.onTrendUserAction(self(), bean.getContactMemberId());
                }
            }
        });
    }

    @Override
    public void initLayout() {
        getRootView().findViewById(R.id.invitedTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goNext(ContactsFriendActivity.class, null);
            }
        });
    }

    @Override
    public void initEnd() {
        if (ContextCompat.checkSelfPermission(self(), Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            query(readContacts());
        } else {
            requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, REQUEST_CONTACTS);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CONTACTS) {
            boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            // Without the permission only the contacts uploaded earlier are shown.
            query(granted ? readContacts() : new ArrayList<LinkListBean>());
        }
    }

    /**
     * The phone's contacts as new LinkList rows of the current member; a number keeps its last 11
     * digits, so "+86 138-0000-0000" becomes "13800000000".
     */
    private List<LinkListBean> readContacts() {
        List<LinkListBean> contacts = new ArrayList<>();
        Cursor cursor = self().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String mobile = String.valueOf(cursor.getString(1)).replaceAll("\\D", "");
                if (mobile.length() > 11) mobile = mobile.substring(mobile.length() - 11);
                if (mobile.isEmpty()) continue;
                LinkListBean bean = new LinkListBean();
                bean.setId(StringUtil.getUUID());
                bean.setMemberId(XAppData.getInstance().getId());
                bean.setLinkName(cursor.getString(0));
                bean.setMobile(mobile);
                contacts.add(bean);
            }
            cursor.close();
        }
        return contacts;
    }

    /**
     * Shows the uploaded contacts, then uploads the given ones whose number is not there yet and
     * reads the list again.
     */
    private void query(final List<LinkListBean> contacts) {
        LinkListFactory.query(self(), new TCDefaultCallback<LinkListBean, String>(self(), false) {
            @Override
            public void success(int total, int count, List<LinkListBean> bodyList) {
                super.success(total, count, bodyList);
                data.clear();
                data.addAll(bodyList);
                ContactsDataAdapter.sort(data);
                stopRefresh(0);

                Set<String> mobiles = new HashSet<>();
                for (LinkListBean bean : bodyList) mobiles.add(bean.getMobile());
                List<LinkListBean> newContacts = new ArrayList<>();
                for (LinkListBean bean : contacts) {
                    if (mobiles.add(bean.getMobile())) newContacts.add(bean);
                }
                if (!newContacts.isEmpty()) {
                    LinkListFactory.add(self(), newContacts, new TCDefaultCallback(self(), false) {
                        @Override
                        public void success(String response) {
                            super.success(response);
                            query(new ArrayList<LinkListBean>());
                        }
                    });
                }
            }
        });
    }

    private void invite(final LinkListBean bean) {
        InviteBean inviteBean = new InviteBean();
        inviteBean.setId(StringUtil.getUUID());
        inviteBean.setCreatorId(XAppData.getInstance().getId());
        inviteBean.setMobile(bean.getMobile());
        inviteBean.setName(bean.getLinkName());
        InviteFactory.add(self(), inviteBean, new TCDefaultCallback(self()) {
            @Override
            public void success(String response) {
                super.success(response);
                bean.setInvited("True");
                stopRefresh(0);
                ToastUtil.show("已发送邀请");
            }
        });
    }
}
