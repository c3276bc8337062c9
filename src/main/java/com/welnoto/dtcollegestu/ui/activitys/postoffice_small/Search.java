/*
 * Lets the user enter an order number or pick one from a search history kept in a local SQLite
 * table named records, then opens QueryPostCompany with that number under the extra orderNum.
 * Pressing Enter stores the trimmed text only if it is not already present. Each edit of the box
 * refilters the history through showRecords, which swaps in a new cursor adapter and closes the
 * previous cursor. The clear button empties the table and redraws the list.
 */
package com.welnoto.dtcollegestu.ui.activitys.postoffice_small;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.welnoto.dtcollegestu.R;
import com.welnoto.dtcollegestu.api.ServerApi;
import com.welnoto.dtcollegestu.base.BaseActivity;
import com.welnoto.dtcollegestu.netstatelib.NetUtils;
import com.welnoto.dtcollegestu.util.LogUtil;
import com.welnoto.dtcollegestu.weight.MyListView;

import org.json.JSONException;

/**
 * 快递模块查询界面
 */
public class Search extends BaseActivity implements View.OnClickListener {
	//查询界面的搜索框
	private EditText searchInput;
	//取消按钮布局
	private LinearLayout cancelLayout;
	//清除按钮
	private TextView clearButton;
	private MyListView resultList;
	private TextView tipText;

	/**
	 * Holds a writable database only between the open and close in saveRecord and clearRecords.
	 */
	private SQLiteDatabase database;
	private TempDbHelper dbHelper = new TempDbHelper(this);
	/**
	 * After the first showRecords this is always a SimpleCursorAdapter; showRecords relies on that
	 * cast to reach the old cursor.
	 */
	private BaseAdapter recordAdapter;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_postoffice_search);
	}

	@Override
	protected void initViews() {
		searchInput = (EditText) findViewById(R.id.editText);
		SpannableString hint = new SpannableString("请输入快递单号");
		// The hint text is sized 15 in density-independent units, since the second argument is
		// true; the span covers the whole hint and does not change typed text.
		AbsoluteSizeSpan hintSize = new AbsoluteSizeSpan(15, true);
		hint.setSpan(hintSize, 0, hint.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		searchInput.setHint(new SpannedString(hint));
		cancelLayout = (LinearLayout) findViewById(R.id.cancle);
		cancelLayout.setOnClickListener(this);
		clearButton = (TextView) findViewById(R.id.tv_clear);
		clearButton.setOnClickListener(this);
		resultList = (MyListView) findViewById(R.id.listView);
		tipText = (TextView) findViewById(R.id.tv_tip);

		//搜索框的回车键事件
		searchInput.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Acts only on key down, so one press of Enter saves and navigates once, not a
				// second time on key up.
				if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN
						&& searchInput.getText().toString().trim().length() > 0) {
					InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
					// The trimmed text is checked and stored, but the untrimmed text is passed on
					// as orderNum. Empty or whitespace-only input is ignored.
					if (!Search.this.hasRecord(searchInput.getText().toString().trim())) {
						Search.this.saveRecord(searchInput.getText().toString().trim());
						Search.this.showRecords("");
					}
					//跳转到快递公司查询快递结果界面
					Intent intent = new Intent(Search.this, QueryPostCompany.class);
					intent.putExtra("orderNum", searchInput.getText().toString());
					LogUtil.log("search界面传递的的订单号是---" + searchInput.getText().toString());
					startActivity(intent);
				}
				// Returning false lets the EditText still apply its own handling of the key.
				return false;
			}
		});

		searchInput.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Blank text shows the history heading and anything else shows the results
				// heading; in both cases the list is refiltered with the untrimmed text.
				if (s.toString().trim().length() == 0) {
					tipText.setText("搜索历史");
				} else {
					tipText.setText("搜索结果");
				}
				Search.this.showRecords(searchInput.getText().toString());
			}
		});

		resultList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Reads the record from the simple_list_item_1 text view. Setting it into the box
				// fires the text watcher, which refilters the list to that record before the new
				// screen opens.
				TextView tv = (TextView) view.findViewById(android.R.id.text1);
				String name = tv.getText().toString();
				searchInput.setText(name);
				Toast.makeText(Search.this, name, Toast.LENGTH_SHORT).show();

				//跳转到快递公司查询快递结果界面
				Intent intent = new Intent(Search.this, QueryPostCompany.class);
				intent.putExtra("orderNum", searchInput.getText().toString());
				LogUtil.log("search界面传递的的订单号是---" + searchInput.getText().toString());
				startActivity(intent);
			}
		});

		// First draw shows the whole history, newest first.
		showRecords("");
	}

	//判断数据库中是否有这条数据
	private boolean hasRecord(String name) {
		// True when at least one row's name equals the argument exactly; the cursor is closed
		// before returning.
		boolean result = false;
		Cursor cursor = dbHelper.getReadableDatabase().rawQuery("select id as _id,name from records where name =?", new String[]{name});
		if (cursor.moveToNext()) {
			result = true;
		}
		cursor.close();
		return result;
	}

	@Override
	protected void initData() {

		ServerApi.queryExpressNo(presenter);
		showLoadingDialog("请稍等...").show();
	}

	@Override
	protected void onNetChanged(NetUtils.NetType netType) {

	}

	@Override
	protected void onNetDisconnected() {

	}

	@Override
	public void onSuccess2(String data, int code) throws JSONException {

	}

	@Override
	public void onFailure(String message, String errorCode, int code) throws JSONException {

	}

	@Override
	public void onError2(int code) {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.cancle:
				finish();
				break;
			// Deletes every row, then showRecords builds a new adapter over the now-empty result.
			case R.id.tv_clear:
				clearRecords();
				showRecords("");
				break;
			default:
				break;
		}
	}

	private void saveRecord(String record) {
		// Inserts through a bound parameter, so the text is stored as given, then closes the
		// writable database; this method does not check for duplicates, so the Enter handler calls
		// hasRecord first.
		database = dbHelper.getWritableDatabase();
		database.execSQL("insert into records(name) values(?)", new Object[]{record});
		database.close();
	}

	private void showRecords(String filter) {
		// The old cursor is read before the adapter is replaced and closed only after the list has
		// switched to the new adapter, so the list never reads a closed cursor.
		Cursor oldCursor = recordAdapter == null ? null : ((SimpleCursorAdapter) recordAdapter).getCursor();
		// The filter is wrapped in % for a substring match: filter 12 becomes %12% and matches
		// A1234, and % or _ typed by the user act as LIKE wildcards. The id column is aliased to
		// _id because SimpleCursorAdapter needs an _id column; descending id puts the newest
		// entries first.
		Cursor cursor = dbHelper.getReadableDatabase().rawQuery("select id as _id,name from records where name like ? order by id desc ", new String[]{"%" + filter + "%"});
		//name是表的字段
		recordAdapter = new SimpleCursorAdapter(this, android.R.layout.simple_list_item_1, cursor
				, new String[]{"name"}, new int[]{android.R.id.text1}, SimpleCursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER);
		resultList.setAdapter(recordAdapter);
		if (oldCursor != null) {
			oldCursor.close();
		}
		recordAdapter.notifyDataSetChanged();
	}

	//清空数据库的内容
	private void clearRecords() {
		database = dbHelper.getWritableDatabase();
		database.execSQL("delete from records");
		database.close();
	}
}
