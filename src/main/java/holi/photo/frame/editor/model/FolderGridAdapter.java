/*
 * Fills a GridView with either folder cells or single-image cells, and picks the layout for each
 * item by whether its path is empty. Each cell's ImageView first gets an AsyncDrawable, which
 * shows a placeholder and weakly points to the ThumbnailTask loading the real bitmap. Before a new
 * load, cancelPotentialLoad checks the id held by the view's current task and cancels that task
 * when the id differs. A finished task sets its bitmap only if the view still points to it. The
 * row position serves as the load id.
 */
package holi.photo.frame.editor.model;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.helper.CommonUtils;

import holi.photo.frame.editor.R;

import java.lang.ref.WeakReference;
import java.util.List;

public class FolderGridAdapter extends BaseAdapter {

    List<FolderItem> folders;
    LayoutInflater inflater;
    /**
     * Decoded once and shared by every AsyncDrawable as the image shown until a thumbnail arrives.
     */
    Bitmap placeholder;
    Context context;
     private int thumbnailHeight = 0 ;



    public FolderGridAdapter(final androidx.fragment.app.e_2 activity, Context context, List<FolderItem> folders, GridView gridView, final GalleryFragment myFragment) {

        this.folders = folders;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.placeholder = BitmapFactory.decodeResource(context.getResources(), R.drawable.no_pattern);
        this.context = context;


        int thumbnailWidth = Resources.getSystem().getDisplayMetrics().widthPixels / 3;
         // One eighth of the full display height in pixels, e.g. 2400 px gives 300. It comes from
         // system resources, not from the given context.
         thumbnailHeight = Resources.getSystem().getDisplayMetrics().heightPixels / 8;

        int padding = thumbnailHeight / 4;
        final int thumbSize = CommonUtils.dpToPxContext(activity, 130);


    }


    /**
     * Returns true when the caller should start a load: the view has no task, or its task's id is
     * 0 or differs from bucketId, and in that case the task is cancelled. Returns false when a
     * task for the same id is already running, e.g. a view loading id 4 asked again for 4.
     */
    public static boolean cancelPotentialLoad(long bucketId, ImageView imageView) {
        ThumbnailTask loaderTask = getLoaderTask(imageView);

        if (loaderTask != null) {
            final long bucketId2 = loaderTask.loadedId;
            // loadedId stays 0 until doInBackground starts, so a task that has not begun is
            // treated as stale, and id 0 never counts as a match.
            if (bucketId2 == 0 || bucketId2 != bucketId) {
                loaderTask.cancel(true);
                return true;
            } else {
                return false;
            }
        }
        return true;
    }

    private static ThumbnailTask getLoaderTask(ImageView imageView) {
        if (imageView != null) {
            final Drawable drawable = imageView.getDrawable();
            if (drawable instanceof AsyncDrawable) {
                final AsyncDrawable loaderDrawable = (AsyncDrawable) drawable;
                return loaderDrawable.getTask();
            }
        }
        return null;
    }

    public void loadThumbnail(long bucketId, ImageView imageView, FolderItem folder) {
        if (cancelPotentialLoad(bucketId, imageView)) {
            final ThumbnailTask task = new ThumbnailTask(imageView, folder);
            // Putting the placeholder on the view before execute ties the view to this task, which
            // lets onPostExecute reject results once a newer task has replaced it.
            final AsyncDrawable asyncDrawable = new AsyncDrawable(context.getResources(), placeholder, task);
            imageView.setImageDrawable(asyncDrawable);
            task.execute( bucketId);
        }
    }

    class ThumbnailTask extends AsyncTask<Long, Void, Bitmap> {
        /**
         * Held weakly so a pending task does not keep a discarded view alive; the view may be gone
         * when the task ends.
         */
        private final WeakReference<ImageView> imageRef;
          private long loadedId = 0;
        private FolderItem folder ;

        public ThumbnailTask(ImageView imageView, FolderItem folder  ) {
            this.imageRef = new WeakReference<>(imageView);
          this.folder = folder ;
        }

        @Override
        protected Bitmap doInBackground(Long... bukcetId) {
            this.loadedId = bukcetId[0];
            Bitmap bitmap = folder.loadBitmap(
            );

            return bitmap;

        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {

            // A cancelled task drops its result so a stale bitmap never reaches the view.
            if (isCancelled()) {
                bitmap = null;
            }

            if (bitmap != null) {
                final ImageView imageView = imageRef.get();
                final ThumbnailTask bitmapWorkerTask = getLoaderTask(imageView);
                // Only the task the view currently points to may set the bitmap. If the view was
                // collected, getLoaderTask gets null and the check fails.
                if (this == bitmapWorkerTask) {
                    imageView.setImageBitmap(bitmap);

                }
            }
        }

    }

    public void setFolders(List<FolderItem> folders){
        this.folders = folders;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return folders.size();
    }

    @Override
    public Object getItem(int position) {
        return folders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A null or empty path selects the single-image layout; any other path selects the folder
        // layout.
        String path = folders.get(position).getPath() ;
           View view =null ;

        if (path != null && !path.equals("")){
            // A new view is inflated on every call and convertView is not reused, so the ImageView
            // starts without an AsyncDrawable and a load always begins.
            view = inflater.inflate(R.layout.grid_item, null);
              viewHolder = new ViewHolder();
            viewHolder.path = (TextView) view.findViewById(R.id.textView_path);
            viewHolder.count = (TextView) view.findViewById(R.id.textViewCount);
            viewHolder.thumbnail = (ImageView)view.findViewById(R.id.imageView);
            LinearLayout nativeAds = (LinearLayout) view.findViewById(R.id.layoutNativeAds);
            RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.layoutRoot);
            view.setTag(viewHolder);
            ImageView iconView = view.findViewById(R.id.iconNext);
              viewHolder.path.setText(folders.get(position).getPath());
            viewHolder.count.setText(folders.get(position).countLabel);
            loadThumbnail(position, viewHolder.thumbnail, folders.get(position));

        }else {
            view = inflater.inflate(R.layout.image_grid_item, null);
            viewHolder = new ViewHolder();
            viewHolder.singleThumbnail = (ImageView)view.findViewById(R.id.imageView);
            viewHolder.selectedCount = (TextView)view.findViewById(R.id.textViewSelectedItemCount) ;
            RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.layoutRoot);
            view.setTag(viewHolder);
            // Shows the selection count only when it is positive, e.g. 2 displays "2"; zero hides
            // the badge.
            if (folders.get(position).selectedCount >0){
                viewHolder.selectedCount.setText(""+folders.get(position).selectedCount);
                if (viewHolder.selectedCount.getVisibility() ==View.INVISIBLE){
                    viewHolder.selectedCount.setVisibility(View.VISIBLE);
                }
            }else {
                if (viewHolder.selectedCount.getVisibility() ==View.VISIBLE){
                    viewHolder.selectedCount.setVisibility(View.INVISIBLE);
                }
            }
            loadThumbnail(position, viewHolder.singleThumbnail, folders.get(position));
        }


        return view;
    }

    /**
     * Wraps the placeholder so the ImageView can find the task loading it. The task is held weakly
     * so the drawable does not keep it alive.
     */
    static class AsyncDrawable extends BitmapDrawable {
        private final WeakReference<ThumbnailTask> taskRef;

        public AsyncDrawable(Resources res, Bitmap bitmap, ThumbnailTask task) {
            super(res, bitmap);
            taskRef = new WeakReference<>(task);
        }

        public ThumbnailTask getTask() {
            return taskRef.get();
        }
    }

    /**
     * Holds the views of either layout: path, count and thumbnail for folders, and singleThumbnail
     * and selectedCount for single images.
     */
    static class ViewHolder{
        LinearLayout.LayoutParams thumbnailsParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        TextView path;
        ImageView thumbnail;
        TextView count;
        ImageView singleThumbnail;
        TextView selectedCount ;

    }



}
