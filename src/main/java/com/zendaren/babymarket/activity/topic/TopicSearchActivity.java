/*
 * Lets the user search topics and return the chosen one to the caller. A text change, a
 * soft-keyboard search and the first load with an empty keyword each call queryTopicByKeyword. Its
 * callback refills the shared data list that the adapter reads, then stops the refresh. Tapping an
 * item puts the TopicBean under "key_intent" in the result Intent, adds its content as "key_title"
 * when getDoor() returns 0, and finishes with RESULT_OK.
 */
package com.zendaren.babymarket.activity.topic;

import android.content.Intent;
import android.view.View;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.app.XSearchActivity;
import com.zendaren.babymarket.bean.TopicBean;
import com.zendaren.babymarket.factory.TCDefaultCallback;
import com.zendaren.babymarket.factory.TrendFactory;

import java.util.ArrayList;
import java.util.List;

import takecare.lib.interfaces.IClick;

/**
 * 
 * 话题搜索
 * 
 */
public class TopicSearchActivity extends XSearchActivity {

	/**
	 * The adapter holds this same list. The callback clears and refills it in place, so the
	 * adapter sees new results without being replaced.
	 */
	private ArrayList<TopicBean> data = new ArrayList<>();

	@Override
	public int create() {
		return R.layout.activity_topic_search;
	}

	/** EditText输入框改变 */
	@Override
	public void onChangeAction(String text) {
		queryTopicByKeyword(text);
	}

	/** 软键盘搜索 */
	@Override
	public void onQueryAction(String text) {
		queryTopicByKeyword(text);
	}

	@Override
	public void initList() {
		super.initList();
		setEmptyTitle("暂时没有话题...");
		setAdapter(new TopicSearchAdapter(this, data));
		setOnItemListener(new IClick<TopicBean>() {

			@Override
			public void onClick(View v, TopicBean t, int door, int position) {
				Intent intent = new Intent();
				intent.putExtra("key_intent", t);
				switch (getDoor()) {
				case 0:
					intent.putExtra("key_title", t.getContent());
					break;
				}
				setResult(RESULT_OK, intent);
				finish();
			}
		});
	}

	@Override
	public void initEnd() {
		// An empty keyword loads the starting list before the user types anything.
		queryTopicByKeyword("");
	}

	private void queryTopicByKeyword(String text) {
		TrendFactory.queryTopicByKeyword(this, text, new TCDefaultCallback<TopicBean, String>(this, false) {

			@Override
			public void success(int total, int count, List<TopicBean> bodyList) {
				super.success(total, count, bodyList);
				// Clearing before addAll makes each response replace the previous results rather
				// than append to them, so quick successive keystrokes do not pile up results.
				data.clear();
				data.addAll(bodyList);
				stopRefresh(0);
			}

		});
	}
}
