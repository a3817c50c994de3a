/*
 * The grid's content and the click wiring come from four fields set at different lifecycle points.
 * The activity and listener are set by newInstance or onAttach, and the strings and list are read
 * from the arguments in onCreate. The view and adapter are built in onCreateView. Two click paths
 * reach the same ItemActionListener callback with a frame model, position and folder name produced
 * by the adapter: the RecyclerView path through itemClickHandler and the AdapterView path through
 * onItemClick. onCreateView also asks the ad helpers to load and show a small native ad in the ad
 * container.
 */
package holi.photo.frame.editor.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.ButterKnife;

import androidx.core.view.ViewCompat;

import app.ads.BannerSize;
import app.ads.NativeAdHelper;

import app.ui.helper.Logger;

import holi.photo.frame.editor.MainApplication;
import holi.photo.frame.editor.R;
import holi.photo.frame.editor.adutils.AdIdRegistry;
import holi.photo.frame.editor.model.FrameItem;
import holi.photo.frame.editor.ui.activity.PhotoFrameActivity;
import holi.photo.frame.editor.ui.adapter.ListPhotoFramesAdapter;
import holi.photo.frame.editor.ui.types.ClickType;
import holi.photo.frame.editor.ui.listener.ItemActionListener;
import holi.photo.frame.editor.ui.listener.ItemClickListener;

import java.io.Serializable;
import java.util.List;

/**
 * Shows frames in a two-column grid and fills an ad container. newInstance keeps the frames,
 * category and source in the fragment arguments, so a fragment rebuilt by the framework has them
 * again; the host activity is the listener.
 */
public class ListFrameFragment extends BasePhotoFragment implements AdapterView.OnItemClickListener {
    /**
     * Filled in onCreate from the "frames" argument, so it is null until then.
     */
    List<FrameItem> frames;
    String frameCategory;
    String frameSource;
    RecyclerView frameList;
    LinearLayout adLayout;
    /**
     * May stay null, in which case both click paths drop the click without reporting it.
     */
    private ItemActionListener actionListener;
    /**
     * Must be set before onCreateView, because the adapter is built with it.
     */
    private PhotoFrameActivity activity;
    /**
     * Built once per fragment instance and kept across view rebuilds, so a later onCreateView
     * reuses it instead of creating a new one.
     */
    private ListPhotoFramesAdapter frameAdapter;

    /**
     * Forwards clicks on frame items to the action listener.
     */
    ItemClickListener itemClickHandler = new ItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            // With no listener the tap is ignored, and the adapter is not even asked for a model.
            if (actionListener != null)
                actionListener.onItemAction(
                        ClickType.PHOTO_FRAME_ITEM_CLICK,
                        frameAdapter.createFrameModel(position),
                        position,
                        frameAdapter.getFolderName()
                );
        }
    };

    /**
     * On the first call this builds the adapter and attaches it. On later calls the adapter
     * already exists, so it scrolls the list back to the top and refreshes the existing items
     * instead.
     */
    private void setupFrameList(List<FrameItem> frames, String category, String frameSource, ItemClickListener itemClickListener) {
        if (frameAdapter == null) {
            frameAdapter = new ListPhotoFramesAdapter(activity, category, frameSource, itemClickListener);
            frameList.setAdapter(frameAdapter);
        } else {
            frameList.scrollToPosition(0);
            frameAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The activity and listener go into plain fields, the rest into the arguments. An instance
     * rebuilt through the empty constructor gets the activity and listener back in onAttach.
     */
    public static ListFrameFragment newInstance(PhotoFrameActivity activity, List<FrameItem> frames, String category, String frameSource, ItemActionListener actionListener) {
        ListFrameFragment defaultListFrameFragment = new ListFrameFragment();
        defaultListFrameFragment.actionListener = actionListener;
        defaultListFrameFragment.activity = activity;
        Bundle args = new Bundle();
        // The cast throws ClassCastException unless the list's runtime class implements
        // Serializable, as ArrayList does.
        args.putSerializable("frames", (Serializable) frames);
        args.putString("category", category);
        args.putString("source", frameSource);
        defaultListFrameFragment.setArguments(args);
        return defaultListFrameFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only fills the gap left when newInstance did not run. The cast fails if the host is not
        // a PhotoFrameActivity.
        if (activity == null) {
            activity = (PhotoFrameActivity) context;
            actionListener = activity;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null for an instance made without newInstance, so this line needs the
        // bundle set there. The cast is unchecked.
        frames = (List<FrameItem>) getArguments().getSerializable("frames");
        frameCategory = getArguments().getString("category");
        frameSource = getArguments().getString("source");
    }

    public ListFrameFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.pf_fragment_list_frames, container, false);

        // Binding runs before the manual lookups below so any bound fields exist when the view is
        // used.
        ButterKnife.bind(this, view);
        frameList = view.findViewById(R.id.grid_photo_Frames);

        // Turns off nested scrolling so the grid does not pass scroll events to a scrolling
        // parent.
        ViewCompat.setNestedScrollingEnabled(frameList, false);
        Log.d("debugMode", "The application stopped after this");


        // use a grid layout manager
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        frameList.setLayoutManager(layoutManager);

        // specify an adapter
        frameList.setAdapter(frameAdapter);
        // On the first view the setAdapter call above passes null. On a rebuilt view it reattaches
        // the kept adapter before setupFrameList scrolls it to the top.
        setupFrameList(frames, frameCategory, frameSource, itemClickHandler);

        adLayout = view.findViewById(R.id.linear_ad);

        // Ads are requested before the native ad below is shown into adLayout.
        AdIdRegistry.loadAds(getActivity(), false);

        // The 100dp layouts and the shared cache lists from MainApplication are passed for
        // whichever provider serves the ad.
        NativeAdHelper.showNativeAd(
                getActivity(),
                adLayout,
                AdIdRegistry.nativeListFrameId,
                AdIdRegistry.spareFacebookNativeBannerOne,
                AdIdRegistry.nativeListFrameProvider,
                BannerSize.SMALL,
                R.layout.ad_google_layout_100_dp,
                R.layout.ad_facebook_layout_100_dp,
                MainApplication.cachedItems,
                MainApplication.cachedEntries
        );

        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // Expects the AdapterView to hold a ListPhotoFramesAdapter; any other adapter throws
        // ClassCastException. The list is refreshed before the click is reported.
        ListPhotoFramesAdapter adapter = (ListPhotoFramesAdapter) adapterView.getAdapter();
        if (actionListener != null) {
            adapter.notifyDataSetChanged();
            actionListener.onItemAction(
                    ClickType.PHOTO_FRAME_ITEM_CLICK,
                    adapter.createFrameModel(position),
                    position,
                    adapter.getFolderName()
            );
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The adapter is null before the first onCreateView, so the refresh is skipped then.
        if (frameAdapter != null)
            frameAdapter.notifyDataSetChanged();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only logs the visibility change; the list and ad are left untouched.
        Logger.debug("ListFrameFragment", "FRAGMENT VISIBLE: " + isVisibleToUser);
    }
}
