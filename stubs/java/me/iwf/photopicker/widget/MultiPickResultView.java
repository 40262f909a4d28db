// Stand-in for the PhotoPicker library (me.iwf.photopicker): a grid of picked photos with an add
// tile that opens the system picker. getPhotos() holds local file paths.
package me.iwf.photopicker.widget;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class MultiPickResultView extends GridLayout {

    private static final int REQUEST_PICK = 7301;

    private Activity activity;
    private ArrayList<String> photos = new ArrayList<>();
    private int max;
    private boolean editable;

    public MultiPickResultView(Context context) {
        this(context, null);
    }

    public MultiPickResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(4);
    }

    /**
     * Shows photos (paths; the list is kept and grows as the user picks) up to max. Type 1 lets the
     * user add photos and remove one by tapping it; any other type only lists them.
     */
    public void init(Activity activity, int type, ArrayList<String> photos, int max) {
        this.activity = activity;
        this.photos = photos;
        this.max = max;
        this.editable = type == 1;
        refresh();
    }

    public ArrayList<String> getPhotos() {
        return photos;
    }

    /** Takes the picker's answer; other requests are left alone. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_PICK || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        ArrayList<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        for (Uri uri : uris) {
            if (photos.size() >= max) {
                break;
            }
            String path = toLocalFile(uri);
            if (path != null) {
                photos.add(path);
            }
        }
        refresh();
    }

    /** A file: URI is used as it is; content is copied to the app's cache so it can be uploaded. */
    private String toLocalFile(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        File file = new File(activity.getCacheDir(), "picked_" + System.currentTimeMillis() + "_" + photos.size() + ".jpg");
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    private void refresh() {
        removeAllViews();
        int size = (int) (76 * getResources().getDisplayMetrics().density);
        int margin = (int) (4 * getResources().getDisplayMetrics().density);
        for (final String path : photos) {
            ImageView thumb = new ImageView(getContext());
            thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
            thumb.setBackgroundColor(Color.LTGRAY);
            Glide.with(getContext()).load(new File(path)).centerCrop().into(thumb);
            if (editable) {
                thumb.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        photos.remove(path);
                        refresh();
                    }
                });
            }
            addView(thumb, tileParams(size, margin));
        }
        if (editable && photos.size() < max) {
            TextView add = new TextView(getContext());
            add.setText("+");
            add.setTextSize(32);
            add.setTextColor(Color.GRAY);
            add.setGravity(Gravity.CENTER);
            add.setBackgroundColor(0xFFEEEEEE);
            add.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("image/*");
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                    activity.startActivityForResult(intent, REQUEST_PICK);
                }
            });
            addView(add, tileParams(size, margin));
        }
    }

    private static LayoutParams tileParams(int size, int margin) {
        LayoutParams lp = new LayoutParams();
        lp.width = size;
        lp.height = size;
        lp.setMargins(margin, margin, margin, margin);
        return lp;
    }
}
