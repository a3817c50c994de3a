/*
 * Supplies ViewPager pages for StatusImageItem entries: each page is inflated from
 * pager_video_item, and Glide fills its image view as a bitmap. The inflated view is also the
 * page's key object, so isViewFromObject is an identity test and destroyItem removes that same
 * view.
 */
package holi.photo.frame.editor.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import holi.photo.frame.editor.R;
import holi.photo.frame.editor.ui.model.StatusImageItem;

import java.util.List;

public class FramePagerAdapter extends PagerAdapter {
    Context context;
    LayoutInflater inflater;
    List<StatusImageItem> items;

    public FramePagerAdapter(Activity activity, List<StatusImageItem> list) {
        this.items = list;
        this.context = activity;
        this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        // The cast needs the page layout's root to be a LinearLayout.
        viewGroup.removeView((LinearLayout) obj);
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int i) {
        View inflate = this.inflater.inflate(R.layout.pager_video_item, viewGroup, false);
        // Any exception here is only printed, and the page is still added without an image.
        try {
            Glide.with(context).asBitmap().load(this.items.get(i).getImage()).into((ImageView) inflate.findViewById(R.id.image));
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
