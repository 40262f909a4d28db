/*
 * Shows the current user's team members as a paged list with swipe-to-refresh and load-more. init
 * attaches MyAdapter to the RecyclerView and loads page 1. A refresh resets the shared page
 * counter to 1 and a load-more raises it; both then call GetUserTeamList. That method posts the
 * page and the stored user id, then replaces or extends the adapter's rows when the reply has
 * status 0. If a later page fails, the counter steps back, so the next load-more asks for that
 * page again.
 */
package com.alvatix.tangsw.activity.mine.wallet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alvatix.tangsw.R;
import com.alvatix.tangsw.activity.AActivity;
import com.alvatix.tangsw.activity.login.LoginActivity;
import com.alvatix.tangsw.adapter.BaseRecyclerAdapter;
import com.alvatix.tangsw.adapter.dao.OnLoadMore;
import com.alvatix.tangsw.bean.UserTeamBean;
import com.alvatix.tangsw.config.AppHttpUrl;
import com.alvatix.tangsw.config.Requrst;
import com.alvatix.tangsw.utils.GlideCircleTransform;
import com.alvatix.tangsw.utils.MySharedPreference;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TeamListActivity extends AActivity{


	TextView tvTitle;

	RecyclerView rv;

	SwipeRefreshLayout srf;

	MyAdapter adapter;
	/**
	 * One-based number of the page last requested; the refresh and load-more listeners and the
	 * reply handlers all change it.
	 */
	int page = 1;
	/**
	 * Handed to the adapter in init, then reassigned to each newly parsed page in onSuccess.
	 */
	List<UserTeamBean> dateList = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		tvTitle.setText("团队成员");
	}

    @Override
    public void init() {
		rv.setLayoutManager(new LinearLayoutManager(activity));
		adapter = new MyAdapter(activity);
		rv.setAdapter(adapter);
		adapter.setDatas(dateList);

		srf.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// The swipe spinner is hidden at once, because the progress dialog from
				// GetUserTeamList shows the load instead.
				srf.setRefreshing(false);
				page = 1;
				GetUserTeamList();
			}
		});
		adapter.setOnLoadMoreListener(new OnLoadMore() {
			@Override
			public void onLoadMore(int position) {
				adapter.setLoadingMore(true);
				++page;
				GetUserTeamList();
			}
		});

		GetUserTeamList();

    }

	private void GetUserTeamList() {
		// The load-more flag set by the listener is cleared when the reply or the error arrives.
		showProgressDialog();
		Map<String, String> params = new HashMap<>();

		// The userid parameter is sent only when a non-empty id is stored; otherwise the request
		// carries only the page.
		if (!TextUtils.isEmpty(MySharedPreference.get("userid", "", getApplicationContext()))) {
			params.put("userid", MySharedPreference.get("userid", "", getApplicationContext()));
		}

		params.put("page", page + "");

		Requrst.Requset(AppHttpUrl.GetUserTeamList, params, new Requrst.CallBack() {
			@Override
			public void onError(Exception obj) {
				adapter.setLoadingMore(false);
				dismissProgressDialog();
				showToast(obj.toString());
				// Undoes the load-more increment so a retry asks for the same page; page 1 is
				// never lowered.
				if (page > 1) {
					--page;
				}
			}

			@Override
			public void onSuccess(String json) {
				Log.e(">>返回参数>>>", json);

				JSONObject jobj = null;
				try {
					jobj = new JSONObject(json);
					// Status 0 means success, -97 clears the stored id and opens LoginActivity,
					// and any other value shows the result field as a toast.
					int status = jobj.getInt("status");
					switch (status) {
						case 0:
							Gson gson = new Gson();
							java.lang.reflect.Type orlistType = new TypeToken<List<UserTeamBean>>() {
							}.getType();
							// The result field holds a JSON array of team members, parsed into a
							// List of UserTeamBean.
							dateList = gson.fromJson(jobj.getString("result"), orlistType);

							// keep only entries of the new page that are not already shown
							List<UserTeamBean> redatas = adapter.getDatas();
							List<UserTeamBean> datas = new ArrayList<>();
							// Two rows count as the same when both name and phone match; for
							// example, a new page holding A and B while A is already shown leaves
							// only B. When the adapter is empty, datas stays empty.
							if (redatas != null && redatas.size() > 0) {
								for (int i = 0; i < dateList.size(); i++) {
									Boolean isCunzai = false;
									for (int j = 0; j < redatas.size(); j++) {
										if (dateList.get(i).getTeamUserName().equals(redatas.get(j).getTeamUserName())
												&& dateList.get(i).getTeamUserPhone().equals(redatas.get(j).getTeamUserPhone())) {
											isCunzai = true;
											break;
										}
									}
									if (!isCunzai) {
										datas.add(dateList.get(i));
									}
								}
							}

							// Page 1 replaces every row with the unfiltered page; later pages
							// append only the filtered rows.
							if (page == 1) {
								adapter.setDatas(dateList);
							} else {
								adapter.addDatas(datas);
							}

							// A hasNext of 0 marks the last page, so load-more stops firing.
							if (jobj.getInt("hasNext") == 0) {
								adapter.setHasNextPage(false);
							} else {
								adapter.setHasNextPage(true);
							}
							break;
						case -97:
							// The stored id is cleared so later requests omit userid until the
							// user logs in again.
							MySharedPreference.save("userid", "", getApplicationContext());
							Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
							startActivity(intent);
							break;
						default:
							showToast(jobj.getString("result"));
							break;
					}
				} catch (JSONException e) {
					e.printStackTrace();
					showToast(e.toString());
					// A reply that cannot be parsed rolls the page back, just as onError does.
					if (page > 1) {
						--page;
					}
				}
				// Runs after every parsed status and after a parse failure, so the load-more flag
				// and the dialog are always cleared once the reply is handled.
				adapter.setLoadingMore(false);
				dismissProgressDialog();
			}
		});
	}		

	@Override
	public int setlayout() {
		return R.layout.activity_team_list;
	}

	/**
	 * Fills each item_team row from one UserTeamBean: name, phone and avatar.
	 */
	class MyAdapter extends BaseRecyclerAdapter<UserTeamBean, MyAdapter.HoldView> {
		LayoutInflater inflater;
		Activity activity;

		public MyAdapter(Activity activity) {
			super(activity);
			this.activity = activity;
			inflater = LayoutInflater.from(activity);
		}

		@Override
		public HoldView onCreateHolder(ViewGroup parent, int viewType) {
			return new HoldView(inflater.inflate(R.layout.item_team, parent, false));
		}

		@Override
		public void onBind(HoldView viewHolder, int position, final UserTeamBean data) {
			viewHolder.tv1.setText(data.getTeamUserName());
			viewHolder.tv2.setText(data.getTeamUserPhone());

			// The avatar is cropped to a circle, and the app icon is shown when the image fails to
			// load.
			Glide.with(activity).load(data.getTeamUserLogo()).transform(new GlideCircleTransform(activity))
					.error(R.mipmap.icon_about_3x).into(viewHolder.iv_head);
		}

		/**
		 * Looks up the three row views once per inflated row, so binding can reuse them.
		 */
		class HoldView extends RecyclerView.ViewHolder {

			TextView tv1, tv2;
			ImageView iv_head;

			public HoldView(View itemView) {
				super(itemView);

				iv_head = (ImageView) itemView.findViewById(R.id.iv_head);
				tv1 = (TextView) itemView.findViewById(R.id.tv1);
				tv2 = (TextView) itemView.findViewById(R.id.tv2);
			}
		}
	}
}
