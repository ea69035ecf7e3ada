/*
 * Shows a searchable, letter-grouped list of members returned by MemberFactory.queryByFirstId, and
 * lets the logged-in user follow or unfollow each one. initData picks the id to query, and initEnd
 * starts the query. The query callback tags each member with a sort letter, stores the members in
 * allData and posts to the handler, which calls filterData. filterData rebuilds data, the list the
 * adapter draws, from allData using the search text and sorts it. Follow and unfollow requests
 * change a member's attention list only after the server succeeds, and stopRefresh(0) then redraws
 * the rows.
 */
package com.zendaren.babymarket.activity.main.contacts;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.zendaren.babymarket.R;
import com.zendaren.babymarket.activity.main.trend.TrendUserActivity;
import com.zendaren.babymarket.app.XAppData;
import com.zendaren.babymarket.app.XSearchActivity;
import com.zendaren.babymarket.bean.AttentionBean;
import com.zendaren.babymarket.bean.MemberBean;
import com.zendaren.babymarket.factory.AttentionFactory;
import com.zendaren.babymarket.factory.MemberFactory;
import com.zendaren.babymarket.factory.TCDefaultCallback;
import com.zendaren.babymarket.view.EmptyView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import takecare.lib.interfaces.IClick;
import takecare.lib.util.StringUtil;
import takecare.lib.util.ToastUtil;
import takecare.lib.widget.contacts.CharacterParser;
import takecare.lib.widget.contacts.ContactsComparatorUtil;

public class ContactsFriendActivity extends XSearchActivity {

    private ContactsFriendAdapter adapter;

    private CharacterParser characterParser;
    private ContactsComparatorUtil<MemberBean> comparator;
    /**
     * Holds every member loaded so far, while data holds the filtered, sorted subset on screen.
     * data is always cleared and refilled in place rather than reassigned.
     */
    private ArrayList<MemberBean> allData = new ArrayList<>();
    private ArrayList<MemberBean> data = new ArrayList<>();
    private int door;
    private String id;
    private int position;

    @Override
    public int create() {
        return R.layout.comm_activity_contacts_search;
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    @Override
    public void initData() {
        super.initData();

        comparator = new ContactsComparatorUtil<>();
        characterParser = CharacterParser.getInstance();

        // Only door 1 reads key_id from the intent. Any other value, including the default -1 when
        // the extra is absent, queries with the logged-in user's id.
        door = getIntent().getIntExtra("key_door", -1);

        if (door == 1) {
            id = getIntent().getStringExtra("key_id");
        } else {
            id = XAppData.getInstance().getId();
        }
    }

    @Override
    public void onQueryAction(String query) {

    }

    @Override
    public void onChangeAction(String parameter) {
        filterData(parameter);
    }

    @Override
    public void initList() {
        super.initList();

        EmptyView emptyView = new EmptyView(this);
        emptyView.setTitle("您还没有邀请别人哦...");
        setEmptyView(emptyView);

        // Door 0 tells the adapter to show the follow button on every row.
        adapter = new ContactsFriendAdapter(getActivity(), data, 0);
        setAdapter(adapter);

        // item点击事件
        getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent();
                // The clicked row's member id is passed on as key_id.
                intent.putExtra("key_id", data.get(i).getId());
                goNext(TrendUserActivity.class, intent);
            }
        });

        // 关注点击事件
        adapter.setAttentionListener(new IClick() {
            @Override
            public void onClick(View view, Object object, int position, int value) {
                // The adapter sets index to "1" while binding a row whose attention list holds an
                // entry made by the logged-in user, so a tap on that row unfollows. Any other
                // index follows.
                if (TextUtils.equals("1", data.get(position).getIndex())) {
                    ContactsFriendActivity.this.position = position;
                    // Sends one cancel request for each attention entry whose attentionId is the
                    // logged-in user's id, passing that entry's own id.
                    for (int i = 0; i < data.get(position).getAttention().size(); i++) {
                        if (TextUtils.equals(XAppData.getInstance().getId(), data.get(position).getAttention().get(i).getAttentionId())) {
                            cancel(ContactsFriendActivity.this.position, data.get(position).getAttention().get(i).getId());
                        }
                    }
                } else {
                    add(position);
                }
            }
        });
    }

    @Override
    public void initEnd() {
        queryByFirstId();
    }

    private void queryByFirstId() {
        MemberFactory.queryByFirstId(this, id, new TCDefaultCallback<MemberBean, String>(this, false) {
            @Override
            public void success(int total, int code, List<MemberBean> bodyList) {
                super.success(total, code, bodyList);
                CharacterParser characterParser = CharacterParser.getInstance();
                for (MemberBean bean : bodyList) {
                    String name = characterParser.getSelling(bean.getTitleStr());
                    // The upper-cased first character of getSelling's result becomes the group
                    // key. For example, "zhang" gives "Z", and an empty result gives "#".
                    String sortString = TextUtils.isEmpty(name) ? "#" : name.substring(0, 1).toUpperCase();

                    // Anything outside A-Z is grouped under "#", such as the "3" taken from a
                    // result that starts with a digit.
                    if (sortString.matches("[A-Z]")) {
                        bean.setSortLetter(sortString.toUpperCase());
                    } else {
                        bean.setSortLetter("#");
                    }
                }

                // When getIndex() is 0, both lists are emptied so a fresh load replaces the old
                // rows. Otherwise the results are appended to allData.
                if (getIndex() == 0) {
                    data.clear();
                    allData.clear();
                }

                allData.addAll(bodyList);

                // filterData runs later from the handler's message queue with an empty query, so
                // every load ends with the full list shown and sorted.
                handler.sendEmptyMessage(0);
            }
        });
    }

    private void add(final int position) {
        final AttentionBean requestBean = new AttentionBean();
        // A new UUID becomes the record id. On success this bean is kept in the member's attention
        // list, so a later cancel sends this same id.
        requestBean.setId(StringUtil.getUUID());
        requestBean.setAttentionId(XAppData.getInstance().getId());
        requestBean.setBe_AttentionId(data.get(position).getId());

        AttentionFactory.add(ContactsFriendActivity.this, requestBean, new TCDefaultCallback(ContactsFriendActivity.this) {
            @Override
            public void success(String response) {
                super.success(response);
                // Recording the follow locally lets the next bind show the row as followed without
                // reloading.
                data.get(position).getAttention().add(requestBean);
                stopRefresh(0);
                ToastUtil.show("已关注");
            }
        });
    }

    private void cancel(final int position, final String attentionId) {

        AttentionBean requestBean = new AttentionBean();
        requestBean.setId(attentionId);
        requestBean.setAttentionId(XAppData.getInstance().getId());
        requestBean.setBe_AttentionId(data.get(position).getId());

        AttentionFactory.cancel(ContactsFriendActivity.this, requestBean, new TCDefaultCallback(ContactsFriendActivity.this) {
            @Override
            public void success(String response) {
                super.success(response);
                // Drops the local entry with the cancelled id, so the next bind can show the row
                // as not followed.
                for (int i = 0; i < data.get(position).getAttention().size(); i++) {
                    if (TextUtils.equals(attentionId, data.get(position).getAttention().get(i).getId())) {
                        data.get(position).getAttention().remove(i);
                    }
                }
                stopRefresh(0);
                ToastUtil.show("取消关注");
            }
        });
    }

    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            filterData("");
            super.handleMessage(msg);
        }
    };

    /**
     * Must run after allData changes or the query changes, because data is never updated anywhere
     * else.
     */
    private void filterData(String filterData) {
        data.clear();

        if (TextUtils.isEmpty(filterData)) {
            data.addAll(allData);
        } else {
            for (MemberBean employee : allData) {
                String name = employee.getTitleStr();
                // Both sides are upper-cased. A member matches when the query appears anywhere in
                // the title, or when getSelling of the title starts with the query. For example,
                // "li" matches a title containing "Li", or one whose getSelling result begins
                // "LI".
                if (name.toUpperCase().indexOf(filterData.toString().toUpperCase()) != -1 || characterParser.getSelling(name).toUpperCase().startsWith(filterData.toString().toUpperCase())) {
                    data.add(employee);
                }
            }
        }

        // Sorting happens after every filter, so the comparator alone decides the order of rows
        // and letter groups.
        Collections.sort(data, comparator);

        stopRefresh(0);
    }

    private static ArrayList<MemberBean> parseJson(String json) {
        ArrayList<MemberBean> employeeList = new ArrayList<>();
        JsonParser parser = new JsonParser();
        JsonArray jsonArray = parser.parse(json).getAsJsonArray();
        for (JsonElement jsonElement : jsonArray) {
            MemberBean user = new Gson().fromJson(jsonElement, MemberBean.class);
            employeeList.add(user);
        }
        return employeeList;
    }

}
