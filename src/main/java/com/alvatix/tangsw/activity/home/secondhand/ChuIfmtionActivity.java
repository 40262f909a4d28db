/*
 * Lets a logged-in user post a second-hand sale listing. The form collects a title, details,
 * price, phone number and photos, plus a category, a brand/model and a market area that are chosen
 * in other activities. Those choices come back through onActivityResult under request codes 1, 2
 * and 3 and are kept in the id fields that the submit request sends. Submitting checks the text
 * fields and the category, then uploads the picked photos one at a time. Each successful upload
 * appends the returned result to images and posts a message to handler, which starts the next
 * upload or, after the last one, calls AddUserSaleSecond. index and images are shared by that
 * chain and reset before each submit.
 */
package com.alvatix.tangsw.activity.home.secondhand;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alvatix.tangsw.R;
import com.alvatix.tangsw.activity.AActivity;
import com.alvatix.tangsw.activity.home.BusinessLocationActivity;
import com.alvatix.tangsw.activity.home.ClassifyActivity;
import com.alvatix.tangsw.activity.login.LoginActivity;
import com.alvatix.tangsw.config.AppHttpUrl;
import com.alvatix.tangsw.config.Requrst;
import com.alvatix.tangsw.utils.MySharedPreference;

import java.util.ArrayList;
import java.util.HashMap;

import butterknife.BindView;
import butterknife.OnClick;
import me.iwf.photopicker.widget.MultiPickResultView;

import org.json.JSONException;
import org.json.JSONObject;

public class ChuIfmtionActivity extends AActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_r)
    TextView tvR;
    @BindView(R.id.title)
    EditText title;
    @BindView(R.id.context)
    EditText context;
    @BindView(R.id.price)
    EditText price;
    @BindView(R.id.typename)
    TextView typename;
    @BindView(R.id.brandname)
    TextView brandname;
    @BindView(R.id.locationname)
    TextView locationname;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.mrv)
    MultiPickResultView mrv;
    /**
     * Reused for every picker launch, so it only ever holds the most recently built intent.
     */
    Intent intent;

    @OnClick({R.id.type, R.id.brand, R.id.location,R.id.tv_r})
    public void onClick(View view) {
        switch (view.getId()) {
            // Request code 1 opens the category picker, and the chosen id and label come back into
            // typeid and typename.
            case R.id.type:
                intent = new Intent(getApplicationContext(), ClassifyActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("shoptype", "9");
                startActivityForResult(intent, 1);
                break;
            case R.id.brand:
                // Brand choices depend on the category, so typeid must be set first; it is passed
                // to the picker as the id extra.
                if("".equals(typeid)){
                    showToast("请选择物品类别");
                    return;
                }
                intent = new Intent(getApplicationContext(), BusinessLocationActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("id", typeid);
                startActivityForResult(intent, 2);
                break;
            // Request code 3 picks a market and a sub-market, which come back as id and id2.
            case R.id.location:
                intent = new Intent(getApplicationContext(), BusinessLocationActivity.class);
                intent.putExtra("type", 1);
                startActivityForResult(intent, 3);
                break;
            case R.id.tv_r:
                // Checks run in order and stop at the first empty value. Brand and location are
                // not required, so their ids may be sent as empty strings.
                if("".equals(title.getText().toString())){
                    showToast("请输入宝贝描述");
                    return;
                }else if("".equals(context.getText().toString())){
                    showToast("请输入宝贝详细信息");
                    return;
                }else if("".equals(price.getText().toString())){
                    showToast("请输入出售金额");
                    return;
                }else if("".equals(phone.getText().toString())){
                    showToast("请输入联系电话");
                    return;
                }else if("".equals(typeid)){
                    showToast("请选择物品类别");
                    return;
                }
                // start the upload chain from the first photo
                index = 0;
                images = "";
                // With no photos the post goes out at once with images still empty; otherwise the
                // handler chain uploads every photo before posting.
                if(mrv.getPhotos().size()==0){
                    AddUserSaleSecond();
                }else{
                    UpImage(mrv.getPhotos().get(0));
                }
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void init() {
        // The type extra is read as a String, and SecondHandActivity sends "1". Any value other
        // than "1" or "2" leaves the title text from the layout.
        String type = getIntent().getStringExtra("type");
        if ("1".equals(type)) {
            tvTitle.setText("出售信息");
        } else if ("2".equals(type)) {
            tvTitle.setText("求购信息");
        }
        tvR.setVisibility(View.VISIBLE);
        tvR.setText("发布");
        mrv.init(ChuIfmtionActivity.this, 1, imagelist,5);
    }

    ArrayList<String> imagelist = new ArrayList<>();

    @Override
    public int setlayout() {
        return R.layout.activity_chu_ifmtion;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The photo picker sees every result before the null check returns early.
        mrv.onActivityResult(requestCode, resultCode, data);
        // A picker that returns no data changes nothing, so earlier selections remain.
        if(data==null){
            return;
        }
        if (requestCode == 1 && resultCode == RESULT_OK) {
            typeid = data.getStringExtra("id");
            typename.setText(data.getStringExtra("text"));

        }else if (requestCode == 2 && resultCode == RESULT_OK) {
            // The brand picker returns the model id as id2 alongside the brand id.
            brandid = data.getStringExtra("id");
            modelid = data.getStringExtra("id2");
            brandname.setText(data.getStringExtra("text"));
        }else if (requestCode == 3 && resultCode == RESULT_OK) {
            marketid = data.getStringExtra("id");
            submarketid = data.getStringExtra("id2");
            locationname.setText(data.getStringExtra("text"));
        }
    }

    /**
     * An empty string means not chosen yet; the checks in onClick compare against it.
     */
    String typeid = "";
    String brandid = "";
    String modelid = "";
    String marketid = "";
    String submarketid = "";

    /**
     * 添加二手接口
     */
    public void AddUserSaleSecond() {
        // Sends every form field plus the stored userid. imagearr is the list built by UpImage,
        // for example "r1,r2," after two uploads.
        showProgressDialog();
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("title", title.getText().toString());
        map.put("content", context.getText().toString());
        map.put("userid", MySharedPreference.get("userid", "",getApplicationContext()));
        map.put("fee", price.getText().toString());
        map.put("link", phone.getText().toString());
        map.put("imagearr", images);
        map.put("typeid", typeid);
        map.put("brandid", brandid);
        map.put("modelid", modelid);
        map.put("marketid", marketid);
        map.put("submarketid", submarketid);
        Requrst.Requset(AppHttpUrl.AddUserSaleSecond, map, new Requrst.CallBack() {
            @Override
            public void onSuccess(String success) {
                System.out.println(">>返回参数>>>" + success);
                try {
                    JSONObject object = new JSONObject(success);
                    int status = object.getInt("status");
                    // Status 0 closes the form. Status -97 clears the stored userid and opens
                    // LoginActivity while this form stays open. Any other status shows the
                    // server's result text.
                    switch (status) {
                        case 0:
                            showToast("发布成功！");
                            finish();
                            break;
                        case -97:
                            MySharedPreference.save("userid","",getApplicationContext());
                            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                            startActivity(intent);
                            break;
                        default:
                            showToast(object.getString("result"));
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Dismisses the dialog after every outcome, including a parse failure, which is
                // only logged.
                dismissProgressDialog();
            }

            @Override
            public void onError(Exception e) {
                dismissProgressDialog();
                showToast(e.toString());
            }
        });
    }
    /**
     * Position in mrv.getPhotos() of the photo currently being uploaded.
     */
    private int index=0;
    String images="";
    /**
     * Message 0 means the photo at index finished uploading; it either advances the chain or ends
     * it with the post.
     */
    Handler handler =new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if(msg.what==0){
                // With three photos, success at index 0 moves to 1 and success at index 1 moves to
                // 2. When index 2 succeeds, 2 equals size-1, so the listing is posted.
                if(index==mrv.getPhotos().size()-1){
                    AddUserSaleSecond();
                }else{
                    index++;
                    UpImage(mrv.getPhotos().get(index));
                }
            }
        }
    };
    /**
     * Uploads one file under the secondlogo field. Only a status-0 reply continues the chain, so a
     * rejected or unparsable reply stops it and nothing is posted.
     */
    public void UpImage(String path){
        showProgressDialog();
        Requrst.RequsetImg(AppHttpUrl.UpImage,"secondlogo",path,new Requrst.CallBack() {
            @Override
            public void onSuccess(String success) {
                System.out.println(">>返回参数>>>"+success);
                try {
                    JSONObject object=new JSONObject(success);
                    int status=object.getInt("status");
                    if(status==0){
                        // Every entry is followed by a comma, so a non-empty list ends in one.
                        images+=object.getString("result")+",";
                        handler.sendEmptyMessage(0);
                    }else{
                        showToast(object.getString("result"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showToast(e.toString());
                }
                dismissProgressDialog();
            }
            @Override
            public void onError(Exception e) {
                dismissProgressDialog();
                showToast(e.toString());
            }
        });
    }

}
