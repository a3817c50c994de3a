/*
 * Builds ViewPager pages for StatusVideoItem entries. Each page is inflated from pager_item, and
 * its JZVideoPlayerStandard is set up with the item's video URL while Glide fills the player's
 * thumbnail view from that same URL. Each page view doubles as its key object, so isViewFromObject
 * compares identity and destroyItem removes that view.
 */
package holi.photo.frame.editor.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import cn.jzvd.JZVideoPlayerStandard;

import com.bumptech.glide.Glide;

import holi.photo.frame.editor.R;
import holi.photo.frame.editor.ui.model.StatusVideoItem;

import java.io.ByteArrayOutputStream;
import java.util.List;

public class VideoPagerAdapter extends PagerAdapter {
    Context context;
    LayoutInflater inflater;
    List<StatusVideoItem> items;
    /**
     * Overwritten by every instantiateItem, so it refers to the most recently built page's player,
     * which may be a neighbour the ViewPager built ahead of the visible page.
     */
    JZVideoPlayerStandard videoPlayer;

    public VideoPagerAdapter(Context context, List<StatusVideoItem> list) {
        this.items = list;
        this.context = context;
        this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        // The cast needs pager_item's root to be a LinearLayout.
        viewGroup.removeView((LinearLayout) obj);
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, final int i) {
        ByteArrayOutputStream byteArrayOutputStream;
        View inflate = this.inflater.inflate(R.layout.pager_item, viewGroup, false);
        this.videoPlayer = inflate.findViewById(R.id.videoplayer);
        // An exception at any step skips the steps after it, including the Glide thumbnail load,
        // but it is only printed and the page is still added.
        try {
            // Set data and thumbnail for video player
            this.videoPlayer.setUp(this.items.get(i).getVideoUrl(), 0, "");
            Bitmap thumbnail = this.items.get(i).getThumbnail();
            byteArrayOutputStream = new ByteArrayOutputStream();
            thumbnail.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
            Glide.with(this.context).asBitmap().load(this.items.get(i).getVideoUrl()).into(this.videoPlayer.thumbImageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
        viewGroup.addView(inflate);
        return inflate;
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return view == ((LinearLayout) obj);
    }
}
