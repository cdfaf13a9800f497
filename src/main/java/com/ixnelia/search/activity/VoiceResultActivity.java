/*
 * Shows a voice search result screen: it binds the back button, count view and list, fills the
 * list from a placeholder adapter, and finishes when back is tapped.
 */
package com.ixnelia.search.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.velverio.market.module.base.ui.MarketBaseActivity;
import com.ixnelia.module_search.R;

import unnamed.PlaceholderNewsListAdapter;

/**
 * 语音搜索结果
 */
public class VoiceResultActivity extends MarketBaseActivity implements
		View.OnClickListener {

	public ImageButton backButton;// 返回按钮
	public TextView numberView;// 新闻数量
	public ListView resultList;// 搜索结果列表

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.voice_result_activity);

		setView();
		setListenner();
		initData();
	}

	/**
	 * 初始化数据
	 */
	private void initData() {

	}

	/**
	 * 设置监听器
	 */
	private void setListenner() {
		backButton.setOnClickListener(this);
	}

	/**
	 * 设置View
	 */
	private void setView() {
		backButton = (ImageButton) findViewById(R.id.ib_voice_result_back);
		numberView = (TextView) findViewById(R.id.tv_voice_result_num);
		resultList = (ListView) findViewById(R.id.lv_voice_result);
		// The adapter is created with only the activity, so the list content comes from the
		// adapter itself.
		PlaceholderNewsListAdapter adapter = new PlaceholderNewsListAdapter(this);
		resultList.setAdapter(adapter);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();

		// Only the back button is registered, so only its id closes the page.
		if (id == R.id.ib_voice_result_back) {
			finish();
		}
	}
}
