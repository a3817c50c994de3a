/*
 * Fills MenuActivity's frame list. show stores the style statically and builds an instance. The
 * instance binds the RecyclerView from the activity's window and requests the frame list from the
 * configured domain while a loading dialog is shown. A non-empty response is parsed into FrameItem
 * objects and interleaved with ad placeholders, then handed to a FrameAdapter in a single-column
 * grid.
 */
package holi.photo.frame.editor.ui.activity;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.ui.helper.CommonUtils;

import holi.photo.frame.editor.AppKeys;
import holi.photo.frame.editor.NetworkClient;
import holi.photo.frame.editor.R;
import holi.photo.frame.editor.listener.OnTouchActionListener;
import holi.photo.frame.editor.model.FrameItem;
import holi.photo.frame.editor.ui.adapter.FrameAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MenuNative implements View.OnClickListener, OnTouchActionListener {

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    private MenuActivity activity;

    /**
     * Static so that show can set it before the constructor runs. FrameAdapter reads it only when
     * the response arrives, and each call to show replaces it.
     */
    private static int gridStyle;

    /**
     * Binds against the activity's decor view, so the activity must already have its content view
     * set. The request starts immediately.
     */
    private MenuNative(MenuActivity context) {
        activity = context;
        ButterKnife.bind(this, activity.getWindow().getDecorView());
        loadFrames();
    }

    private void loadFrames() {
        CommonUtils.getInstance().showLoading(activity);
        Map<String, String> params = new HashMap<>();
        params.put("package_name", activity.getPackageName());
        // Request type 1 to AppKeys.domainUrl plus /api/frame, sending this app's package name;
        // LoadingActivity fills domainUrl from remote config.
        NetworkClient.getInstance().request(activity, 1, AppKeys.domainUrl, "/api/frame", params, new NetworkClient.ResponseCallback() {
            @Override
            public void onFailure(String errorMessage, String errorCode) {
                CommonUtils.getInstance().dismissLoadingDialog();
            }

            @Override
            public void onSuccess(String response, String result) {
                if (response != null && !response.isEmpty()) {
                    CommonUtils.getInstance().dismissLoadingDialog();
                    // The response must be a JSON array of frame objects; Gson maps each element
                    // to a FrameItem.
                    FrameItem[] frameItems = new com.google.gson.Gson().fromJson(response, FrameItem[].class);
                    List<FrameItem> mFrames = new ArrayList<>(Arrays.asList(frameItems));
                    List<Object> mFramesWithAds = new ArrayList<>();
                    // an ad placeholder goes before every third frame
                    for (int i = 0; i < mFrames.size(); i++) {
                        if (i % 3 == 0 && i != 0) {
                            Object adObject = new Object();
                            mFramesWithAds.add(adObject);
                        }
                        mFramesWithAds.add(mFrames.get(i));
                    }
                    setupRecycler(mFramesWithAds);
                }

            }
        });
    }

    static void show(MenuActivity context, int style) {
        gridStyle = style;
        new MenuNative(context);
    }

    @Override
    public void onTouchAction(View view, MotionEvent event) {
        onClick(view);
    }

    @Override
    public void onClick(final View v) {

    }

    void setupRecycler(List<Object> arrayList) {
        // A span count of 1 makes the grid a single vertical column.
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 1, GridLayoutManager.VERTICAL, false);
        recycler_view.setLayoutManager(layoutManager);
        FrameAdapter adapter = new FrameAdapter(activity, arrayList, gridStyle);
        recycler_view.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        recycler_view.setAdapter(adapter);
    }

}
