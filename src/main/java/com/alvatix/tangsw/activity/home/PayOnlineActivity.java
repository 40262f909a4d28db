/*
 * Runs an online checkout screen: the user enters a total and an optional undiscounted part, picks
 * one of four payment rows, and submits an order. init reads the shop id and VIP discount from the
 * launching Intent and starts two balance lookups. It also attaches watchers to both amount
 * fields. Those watchers, and updatePrice after each row switch, recompute the shared totalfee and
 * the price labels. Submitting posts the order with the current paytype. It then runs Alipay's
 * PayTask on a worker thread, sends a WeChat PayReq, or shows completion at once. Alipay results
 * return through mHandler; WeChat completion is detected in onResume.
 */
package com.alvatix.tangsw.activity.home;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.alvatix.base.utils.text.DecimalUtils;
import com.alvatix.network.tsw.rec.BaseRec;
import com.alvatix.tangsw.R;
import com.alvatix.tangsw.activity.AActivity;
import com.alvatix.tangsw.alipay.pay.PayResult;
import com.alvatix.tangsw.common.MyDialog;
import com.alvatix.tangsw.common.MyDialogOnClick;
import com.alvatix.tangsw.config.AppHttpUrl;
import com.alvatix.tangsw.config.Requrst;
import com.alvatix.tangsw.second.bean.MyHttpCallBack;
import com.alvatix.tangsw.second.bean.json.UserShopBalanceJSON;
import com.alvatix.tangsw.second.bean.req.mime.UserShopBalanceReq;
import com.alvatix.tangsw.utils.AESUtil;
import com.alvatix.tangsw.utils.MySharedPreference;
import com.alvatix.tangsw.utils.Tools;
import com.alvatix.tangsw.utils.UserInfoPre;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.text.DecimalFormat;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class PayOnlineActivity extends AActivity {
	
	
	TextView tvFee;
	TextView tvDiscountfee;
	TextView tvZhe;
	EditText etFee;
	EditText et_fee2;
	
	LinearLayout layZhe ;
	LinearLayout layDiscountfee ;
	
	TextView tv_score;
	TextView tvShopBalance;
	ImageView checkbox1;
	ImageView checkbox2;
	ImageView checkbox3;
	ImageView checkbox4;
	DecimalFormat fnum;
	
	TextView tvTitle;
	/**
	 * Selected payment method as set in onClick: 1 for the Alipay row, 2 for WeChat, 3 for the
	 * wallet row (the default, matching checkbox1 shown in init) and 5 for shop balance. It is
	 * sent as the order's paytype, and the VIP discount is computed only when it is neither 3 nor
	 * 5.
	 */
	int paytype = 3;
	/**
	 * Discount in tenths as read from the vipdiscount extra, so 8.5 means paying 85% of the
	 * discountable part; it stays 0.0f when the VIP branch is skipped or parsing fails.
	 */
	Float vipdiscount = 0.0f;
	/**
	 * Last computed amount to pay; it feeds only the tvFee label, while AddOnLineOrder sends the
	 * raw field texts.
	 */
	Float totalfee = 0.0f;
	/**
	 * Read from the shopid extra in init before getGetUserShopBalance runs, since that request and
	 * AddOnLineOrder both send it.
	 */
	private String shopId;

	
	
	@Override
	public int setlayout() {
		return R.layout.activity_pay_online;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public void init() {
		tvTitle.setText("在线买单");
		shopId = getIntent().getStringExtra("shopid");
		
		checkbox1.setVisibility(View.VISIBLE);
		checkbox2.setVisibility(View.GONE);
		checkbox3.setVisibility(View.GONE);
		checkbox4.setVisibility(View.GONE);
		// Created and registered here so AddOnLineOrder can later send PayReq objects through it.
		api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
		api.registerApp("YOUR_WECHAT_APP_ID");
		fnum = new DecimalFormat("##0.00");
		// The discount label appears only for VIP users whose Intent has isshowvipdiscount equal
		// to "1", and only then is vipdiscount parsed.
		if(UserInfoPre.isVip()&&getIntent().getStringExtra("isshowvipdiscount").equals("1"))
		{
			layZhe.setVisibility(View.VISIBLE);
			
			tvZhe.setText("享"+getIntent().getStringExtra("vipdiscount")+"折优惠");
			getIntent().getStringExtra("vipdiscount");
			try {
				vipdiscount= Float.valueOf(getIntent().getStringExtra("vipdiscount"));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		else 
		{
			layZhe.setVisibility(View.GONE);
			
		}
		
		GetUserInfo();
		getGetUserShopBalance();
		etFee.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				// An empty field and a lone decimal point reset the price to zero instead of being
				// parsed.
				if(!"".equals(s.toString()) && !".".equals(s.toString())) {
					if(UserInfoPre.isVip())
					{
						// Worked example with vipdiscount 8.5, total 100 and undiscounted part 20:
						// (100 - 20) * 8.5 / 10 + 20 = 88, so tvFee shows ￥88.00 and tvDiscountfee
						// ￥12.00. If the undiscounted part exceeds the total, the full total is
						// charged.
						if(getIntent().getStringExtra("isshowvipdiscount").equals("1")&&paytype!=5&&paytype!=3)
						{
							layZhe.setVisibility(View.VISIBLE);
							layDiscountfee.setVisibility(View.VISIBLE);
							
							if(!et_fee2.getText().toString().equals(""))
							{
								float fee2 = Float.valueOf(et_fee2.getText().toString());
								
								if(Float.valueOf(etFee.getText().toString())<fee2)
								{
									totalfee = Float.valueOf(etFee.getText().toString());
								}
								else
								{
									totalfee = ((Float.valueOf(etFee.getText().toString()) - fee2) * vipdiscount * 1.0f / 10.0f)+(fee2);
								}
							}
							else
							{
								totalfee = (Float.valueOf(etFee.getText().toString())) * vipdiscount * 1.0f / 10.0f;
							}
							
							
							tvDiscountfee.setText("￥"+(fnum.format(Math.max(Float.valueOf(etFee.getText().toString()) - totalfee, 0.0))));
							tvFee.setText("￥"+fnum.format(totalfee));
						}
						else
						{
							// Wallet and shop-balance payments charge the full total; the discount
							// rows stay visible with a zero saving when the shop offers the VIP
							// discount.
							layZhe.setVisibility(getIntent().getStringExtra("isshowvipdiscount").equals("1") ?View.VISIBLE : View.GONE);
							layDiscountfee.setVisibility(getIntent().getStringExtra("isshowvipdiscount").equals("1") ? View.VISIBLE: View.GONE);
							totalfee = (Float.valueOf(etFee.getText().toString()));
							tvDiscountfee.setText("￥0.00");
							tvFee.setText("￥"+fnum.format(totalfee));
						}
					}
					else
					{
						// For non-VIP users both discount rows are hidden and tvDiscountfee
						// receives the full total rather than a saving.
						layZhe.setVisibility(View.GONE);
						layDiscountfee.setVisibility(View.GONE);
						totalfee = Float.valueOf(etFee.getText().toString());
						tvDiscountfee.setText("￥"+(fnum.format(totalfee)));
						tvFee.setText("￥"+fnum.format(totalfee));
					}
				}
				else
				{
					totalfee = 0.0f;
					tvDiscountfee.setText("￥"+(fnum.format(totalfee)));
					tvFee.setText("￥"+fnum.format(totalfee));
				}
			}
		});
		
		et_fee2.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				// Editing the undiscounted part needs a total first; without one it only prompts
				// and leaves totalfee unchanged.
				if(etFee.getText().toString().equals(""))
				{
					showToast("请输入消费总额");
					return;
				}
				// An empty undiscounted field counts as 0, making the whole total discountable.
				float fee2=0.0f;

				if(!et_fee2.getText().toString().equals(""))
				{
					fee2 = Float.valueOf(et_fee2.getText().toString());
					
				}
				// A too-large undiscounted part only raises a warning; the calculation below still
				// runs and charges the full total.
				if(Float.valueOf(etFee.getText().toString())<fee2)
				{
					showToast("不打折金额应比消费总额小");
				}
				if(UserInfoPre.isVip())
				{
					// Same pricing rules as the total-amount watcher, so the result does not
					// depend on which field was edited last.
					if(getIntent().getStringExtra("isshowvipdiscount").equals("1")&&paytype!=5&&paytype!=3)
					{
						layZhe.setVisibility(View.VISIBLE);
						layDiscountfee.setVisibility(View.VISIBLE);
						
						if(!etFee.getText().toString().equals(""))
						{
							if(Float.valueOf(etFee.getText().toString())<fee2)
							{
								totalfee = Float.valueOf(etFee.getText().toString());
							}
							else
							{
								totalfee = ((Float.valueOf(etFee.getText().toString()) - fee2) * vipdiscount * 1.0f / 10.0f)+(fee2);
							}

						}
						else
						{
							totalfee = (Float.valueOf(etFee.getText().toString())) * vipdiscount * 1.0f / 10.0f;
						}
						
						
						tvDiscountfee.setText("￥"+(fnum.format(Math.max(Float.valueOf(etFee.getText().toString()) - totalfee, 0.0))));
						tvFee.setText("￥"+fnum.format(totalfee));
					}
					else
					{
						layZhe.setVisibility(getIntent().getStringExtra("isshowvipdiscount").equals("1") ?View.VISIBLE : View.GONE);
						layDiscountfee.setVisibility(getIntent().getStringExtra("isshowvipdiscount").equals("1") ? View.VISIBLE: View.GONE);
						totalfee = (Float.valueOf(etFee.getText().toString()));
						tvDiscountfee.setText("￥0.00");
						tvFee.setText("￥"+fnum.format(totalfee));
					}
					
				}
				else
				{
					layZhe.setVisibility(View.GONE);
					layDiscountfee.setVisibility(View.GONE);
					totalfee = Float.valueOf(etFee.getText().toString());
					tvDiscountfee.setText("￥"+(fnum.format(totalfee)));
					tvFee.setText("￥"+fnum.format(totalfee));
				}
			}
		});
	}

	//更新金额
	private void updatePrice(){
		// Runs after every payment-row switch so the price reflects whether the new paytype
		// qualifies for the discount; with no total entered it does nothing.
		if(etFee.getText().toString().equals("")) return;
		if(UserInfoPre.isVip()){
			if(getIntent().getStringExtra("isshowvipdiscount").equals("1")&&paytype!=5&&paytype!=3){
				layZhe.setVisibility(View.VISIBLE);
				layDiscountfee.setVisibility(View.VISIBLE);

				if(!etFee.getText().toString().equals("")){
					float fee2 = 0.0f;
					if(!et_fee2.getText().toString().equals("")){
						fee2 = Float.valueOf(et_fee2.getText().toString());
					}

					if(Float.valueOf(etFee.getText().toString())<fee2){
						totalfee = Float.valueOf(etFee.getText().toString());
					}else{
						totalfee = ((Float.valueOf(etFee.getText().toString()) - fee2) * vipdiscount * 1.0f / 10.0f)+(fee2);
					}
				}else{
					totalfee = (Float.valueOf(etFee.getText().toString())) * vipdiscount * 1.0f / 10.0f;
				}

				tvDiscountfee.setText("￥"+(fnum.format(Float.valueOf(etFee.getText().toString()) - totalfee)));
				tvFee.setText("￥"+fnum.format(totalfee));
			}else{
				layZhe.setVisibility(getIntent().getStringExtra("isshowvipdiscount").equals("1") ?View.VISIBLE : View.GONE);
				layDiscountfee.setVisibility(getIntent().getStringExtra("isshowvipdiscount").equals("1") ? View.VISIBLE: View.GONE);
				totalfee = (Float.valueOf(etFee.getText().toString()));
				tvDiscountfee.setText("￥0.00");
				tvFee.setText("￥"+fnum.format(totalfee));
			}
		}else{
			layZhe.setVisibility(View.GONE);
			layDiscountfee.setVisibility(View.GONE);
			totalfee = Float.valueOf(etFee.getText().toString());
			tvDiscountfee.setText("￥"+(fnum.format(totalfee)));
			tvFee.setText("￥"+fnum.format(totalfee));
		}
	}


	/**
	 * Each payment row shows only its own check mark (checkbox1 wallet, checkbox2 WeChat,
	 * checkbox3 Alipay, checkbox4 shop balance), stores its paytype and reprices. The confirm
	 * button submits only once a total has been entered.
	 */
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.layout_shop_balance:
			checkbox1.setVisibility(View.GONE);
			checkbox2.setVisibility(View.GONE);
			checkbox3.setVisibility(View.GONE);
			checkbox4.setVisibility(View.VISIBLE);
			paytype=5;
			updatePrice();
			break;
		case R.id.rl_qianbao:
			checkbox1.setVisibility(View.VISIBLE);
			checkbox2.setVisibility(View.GONE);
			checkbox3.setVisibility(View.GONE);
			checkbox4.setVisibility(View.GONE);
			paytype=3;
			updatePrice();
			break;
		case R.id.rl_zhifubao:
			checkbox1.setVisibility(View.GONE);
			checkbox2.setVisibility(View.GONE);
			checkbox3.setVisibility(View.VISIBLE);
			checkbox4.setVisibility(View.GONE);
			paytype=1;
			updatePrice();
			break;
		case R.id.rl_weixin:
			checkbox1.setVisibility(View.GONE);
			checkbox2.setVisibility(View.VISIBLE);
			checkbox3.setVisibility(View.GONE);
			checkbox4.setVisibility(View.GONE);
			paytype=2;
			updatePrice();
			break;
		case R.id.btn_ok:
			if ("".equals(etFee.getText().toString())) {
				showToast("请输入消费金额");
				return;
			}

			AddOnLineOrder();
			break;

		default:
			break;
		}
	}

	// ---------------支付宝相关----------------
	private static final int SDK_PAY_FLAG = 1;

	/**
	 * Built during activity construction, so it handles the Alipay result posted from the worker
	 * thread on the main thread, where dialogs and toasts may be shown.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case SDK_PAY_FLAG: {
				// msg.obj holds the raw string returned by PayTask.pay; PayResult extracts the
				// status code checked below.
				PayResult payResult = new PayResult((String) msg.obj);
				// 支付宝返回此次支付结果
				payResult.getResult();
				String resultStatus = payResult.getResultStatus();
				System.out.println(resultStatus);
				// 判断resultStatus 为9000则代表支付成功
				if (TextUtils.equals(resultStatus, "9000")) {
					new MyDialog(PayOnlineActivity.this, 1, "支付完成", "", new MyDialogOnClick() {
						@Override
						public void sureOnClick(View v) {
							finish();
						}

						@Override
						public void cancleOnClick(View v) {
						}
					}).show();
				} else {
					// 判断resultStatus 为非9000则代表可能支付失败
					// “8000”代表支付结果还在等待确认
					if (TextUtils.equals(resultStatus, "8000")) {
						PayOnlineActivity.this.showToast("支付结果确认中");
					} else {
						// 其他值就可以判断为支付失败
						PayOnlineActivity.this.showToast("支付失败");
					}
				}
				break;
			}
			default:
				break;
			}
		};
	};

	// ---------------支付宝相关End----------------

	@Override
	protected void onResume() {
		super.onResume();
		// WeChat payment finishes outside this activity, so completion is detected here from a
		// stored WXPay flag of "1". Clearing the flag afterwards keeps the dialog from reappearing
		// on later resumes.
		if(MySharedPreference.get("WXPay", "", getApplicationContext()).equals("1"))
		{
			new MyDialog(PayOnlineActivity.this, 1, "支付完成", "", new MyDialogOnClick() {
				@Override
				public void sureOnClick(View v) {
					finish();
				}

				@Override
				public void cancleOnClick(View v) {
				}
			}).show();
			MySharedPreference.save("WXPay", "", getApplicationContext());
		}
	}

	// ---------------微信支付----------------
	private IWXAPI api;

	// ---------------微信支付End----------------

	// 添加在线订单
	public void AddOnLineOrder() {
		// The progress dialog is dismissed in both callbacks, including when the reply is not
		// valid JSON, because the catch falls through to the dismiss call.
		showProgressDialog();
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("shopid", shopId);
		map.put("terminal", "2");
		map.put("paytype", paytype + "");
		// Both amounts go out as the typed field texts, not as the computed totalfee.
		map.put("nodiscountprice", et_fee2.getText().toString() + "");
		map.put("price", etFee.getText().toString() + "");
		// userid is added only when one is stored.
		if (!android.text.TextUtils.isEmpty(MySharedPreference.get("userid", "", getApplicationContext()))) 
		{
			map.put("userid", MySharedPreference.get("userid", "", getApplicationContext()));
		}
		Requrst.Requset(AppHttpUrl.AddOnLineOrder, map, new Requrst.CallBack() {
			@Override
			public void onSuccess(String json) {
				Log.e(">>返回参数>>>", json);
				try {
					JSONObject jo = new JSONObject(json);
					// Status 0 means the order was accepted. For Alipay and WeChat the result
					// field is decrypted into payment parameters; other paytypes show the
					// completion dialog at once.
					if (jo.getInt("status") == 0) {
						if (paytype == 1) {
							try {
								final String payInfo = AESUtil.decrypt(jo.getString("result"));

								// PayTask.pay returns only when the Alipay flow ends, so it runs
								// on its own thread and hands its result to mHandler under
								// SDK_PAY_FLAG.
								Runnable payRunnable = new Runnable() {
									@Override
									public void run() {
										PayTask alipay = new PayTask(PayOnlineActivity.this);
										String result = alipay.pay(payInfo, true);
										Message msg = new Message();
										msg.what = SDK_PAY_FLAG;
										msg.obj = result;
										mHandler.sendMessage(msg);
									}
								};

								Thread payThread = new Thread(payRunnable);
								payThread.start();

							} catch (Exception e) {
								e.printStackTrace();
							}

						} else if (paytype == 2) {
							try {
								// The decrypted result must be a JSON object holding every field
								// copied into PayReq; a missing field throws, is only logged, and
								// no request is sent.
								JSONObject requestParam = new JSONObject (AESUtil.decrypt(jo.getString("result")));

								PayReq payReq = new PayReq();// 调起微信支付的对象
								Log.e(">>requestParam>>>", requestParam.toString());
								payReq.appId = requestParam.getString("appid"); // 应用ID
								payReq.partnerId = requestParam.getString("partnerid");// 商户号
								payReq.prepayId = requestParam.getString("prepayid");// 预支付订单号
								payReq.packageValue = requestParam.getString("package");
								payReq.nonceStr = requestParam.getString("noncestr");// 随机字符串
								payReq.timeStamp = requestParam.getString("timestamp");// 时间戳
								payReq.sign = requestParam.getString("sign");// 签名
								showToast("支付跳转中");
								api.sendReq(payReq);// 调用API发送支付请求
							} catch (Exception e) {
								e.printStackTrace();
							}

						} else {
							new MyDialog(PayOnlineActivity.this, 1, "支付完成", "", new MyDialogOnClick() {
								@Override
								public void sureOnClick(View v) {
									finish();
								}

								@Override
								public void cancleOnClick(View v) {
								}
							}).show();
						}
					} else {
						// With a non-zero status, result holds a message shown to the user.
						showToast(jo.getString("result"));
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				
				dismissProgressDialog();
			}

			@Override
			public void onError(Exception error) {
				dismissProgressDialog();
				showToast(error.toString());
			}
		});
	}

	/**
	 * Fetches the user's wallet balance, saves it under balance in shared preferences and writes
	 * it into the wallet row label.
	 */
	public void GetUserInfo() {
		showProgressDialog();
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("userid", MySharedPreference.get("userid", "", getApplicationContext()));
		Requrst.Requset(AppHttpUrl.GetUserInfo, map, new Requrst.CallBack() {
			@Override
			public void onSuccess(String json) {
				Log.e(">>返回参数>>>", json);
				try {
					JSONObject jo = new JSONObject(json);
					if (jo.getInt("status") == 0) {
						JSONObject result = jo.getJSONObject("result");

						MySharedPreference.save("balance", result.getString("balance"),
								getApplicationContext());

						tv_score.setText("钱包支付(余额：￥" + result.getString("balance") + ")");
					} else {
						Tools.showToast(getApplicationContext(), jo.getString("result"));
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				dismissProgressDialog();
			}

			@Override
			public void onError(Exception error) {
				dismissProgressDialog();
				Tools.showToast(getApplicationContext(), error.toString());
			}
		});
	}

	/**
	 * 获取商家余额
	 */
	private void getGetUserShopBalance() {
		UserShopBalanceReq mRequset = new UserShopBalanceReq(shopId);
		// Shows the balance the user holds at shopId on the shop-balance row, formatted by
		// DecimalUtils.
		mRequset.doRequest(false, new MyHttpCallBack<BaseRec<UserShopBalanceJSON>>(activity) {
			@Override
			public void onResult(BaseRec<UserShopBalanceJSON> bean) {
				tvShopBalance.setText(String.format("商家钱包支付(余额：%s)", DecimalUtils.signPriceSec(bean.getResult().getBalance().doubleValue())));
			}
		});
	}
}
