/*
 * Lets a user write a forum post with a title, body text and optional photos, then submit it. The
 * right-hand button checks both text fields, resets the upload state, and either posts at once or
 * starts uploading the picked photos. Each successful upload appends the server's returned value
 * to images and signals handler, which uploads the next photo or, after the last one, calls
 * AddUserBBS. The left-hand button leaves at once when the body is empty and otherwise asks for
 * confirmation first.
 */
package com.alvatix.tangsw.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.alvatix.tangsw.R;
import com.alvatix.tangsw.activity.login.LoginActivity;
import com.alvatix.tangsw.config.AppHttpUrl;
import com.alvatix.tangsw.config.Requrst;
import com.alvatix.tangsw.utils.MySharedPreference;
import com.alvatix.tangsw.utils.PopStyleIphone;
import com.alvatix.tangsw.utils.Tools;

import java.util.ArrayList;
import java.util.HashMap;

import butterknife.BindView;
import butterknife.OnClick;
import me.iwf.photopicker.widget.MultiPickResultView;

import org.json.JSONException;
import org.json.JSONObject;

public class LuntanFatieActivity extends AActivity {

    @BindView(R.id.mrv)
    MultiPickResultView mrv;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_content)
    EditText etContent;

    ArrayList<String> imagelist=new ArrayList<>();
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void init() {
        mrv.init(LuntanFatieActivity.this, 1, imagelist,5);
    }

    @Override
    public int setlayout() {
        return R.layout.ac_luntan_fatie;
    }
    @OnClick({R.id.iv_l, R.id.iv_r})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_l:
                // Only the body decides here: empty content closes the screen at once, even if a
                // title has been typed.
                if (TextUtils.isEmpty(etContent.getText())){
                    finish();
                }else {
                    showWarning();
                }
                break;
            case R.id.iv_r:
                // Both checks run before any network call, so an empty title or body sends nothing
                // and leaves index and images untouched.
                if ("".equals(etTitle.getText().toString())) {
                    Tools.showToast(getApplicationContext(),"请输入标题");
                    return;
                }
                if ("".equals(etContent.getText().toString())) {
                    Tools.showToast(getApplicationContext(),"请输入正文");
                    return;
                }
                // 每次提交重新开始上传
                index = 0;
                images = "";
                // With no photos the post goes out with images still empty; otherwise only the
                // first photo is uploaded here and the handler drives the rest.
                if (mrv.getPhotos().size()==0){
                    AddUserBBS();
                }else {
                    UpImage(mrv.getPhotos().get(0));
                }
                break;
        }
    }

    /**
     * Confirmation popup for leaving with unsaved body text; only the confirm button is wired
     * here, and it closes both the popup and the screen.
     */
    void showWarning() {
        PopStyleIphone pw = new PopStyleIphone(this);
        pw.tv_text.setText("放弃编辑后，本次编辑的内容将丢失，是否确认放弃");
        pw.btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pw.dismiss();
                finish();
            }
        });
        pw.show(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mrv.onActivityResult(requestCode, resultCode, data);
    }
    /**
     * Sends the title, the body, the stored userid (empty string when none is saved) and the
     * accumulated images string in one request.
     */
    public void AddUserBBS() {
        this.showProgressDialog();
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("title", etTitle.getText().toString());
        map.put("content", etContent.getText().toString());
        map.put("userid", MySharedPreference.get("userid", "", getApplicationContext()));
        map.put("imagearr", images);
        Requrst.Requset(AppHttpUrl.AddUserBBS, map, new Requrst.CallBack() {
            public void onSuccess(String result) {
                System.out.print(">>返回参数>>>" + result);
                try {
                    JSONObject object = new JSONObject(result);
                    int status = object.getInt("status");
                    // Status 0 closes the screen; -97 clears the saved userid and opens
                    // LoginActivity while this screen stays open; any other status shows the
                    // server's result text.
                    switch (status) {
                        case 0:
                            showToast("发布成功");
                            finish();
                            break;
                        case -97:
                            MySharedPreference.save("userid", "", getApplicationContext());
                            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                            startActivity(intent);
                            break;
                        default:
                            showToast(object.getString("result"));
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showToast(e.toString());
                }
                // Reached after every status branch and after a JSON error, so the dialog shown at
                // the start is dismissed whatever the reply contained.
                dismissProgressDialog();
            }

            public void onError(Exception e) {
                dismissProgressDialog();
                showToast(e.toString());
            }
        });
    }
    /**
     * Collects uploaded image values, each followed by a comma: replies a.jpg then b.jpg give
     * "a.jpg,b.jpg," with a trailing comma; reset to empty at each submit.
     */
    String images = "";

    /**
     * Uploads one file under the name bbsimage. Status 0 continues the chain through handler; any
     * other status, a JSON error or a network error shows a message and ends the chain, so the
     * post is not sent.
     */
    public void UpImage(String path) {
        this.showProgressDialog();
        Requrst.RequsetImg(AppHttpUrl.UpImage, "bbsimage", path, new Requrst.CallBack() {
            public void onSuccess(String result) {
                Log.e(">>返回参数>>>", result);
                try {
                    JSONObject object = new JSONObject(result);
                    int status = object.getInt("status");
                    switch (status) {
                        case 0:
                            images += object.getString("result")+",";
                            handler.sendEmptyMessage(0);
                            break;
                        default:
                            showToast(object.getString("result"));
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showToast(e.toString());
                }
                dismissProgressDialog();
            }

            public void onError(Exception e) {
                dismissProgressDialog();
                showToast(e.toString());
            }
        });
    }

    private int index = 0;
    Handler handler = new Handler() {

        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                // With 3 photos, the replies for photos 0 and 1 raise index to 1 and then 2 and
                // upload the next photo; the reply for photo 2 finds index equal to 2 and submits
                // the post.
                if (index == mrv.getPhotos().size() - 1) {
                    AddUserBBS();
                } else {
                    index++;
                    UpImage(mrv.getPhotos().get(index));
                }
            }

        }
    };
}
