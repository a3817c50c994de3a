package holi.photo.frame.editor.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import holi.photo.frame.editor.AppKeys;
import holi.photo.frame.editor.R;
import holi.photo.frame.editor.model.AppInfo;

import java.util.List;

public class MarketAppAdapter extends RecyclerView.Adapter<MarketAppAdapter.AppViewHolder> {
    Context context;
    /**
     * Kept by reference, so changes to the caller's list take effect only after a notify call
     * prompts RecyclerView to re-query the count.
     */
    List<AppInfo> items;

    public MarketAppAdapter(Context context, List<AppInfo> list) {
        this.context = context;
        this.items = list;
    }

    @Override
    public void onBindViewHolder(AppViewHolder appViewHolder, final int i) {
        // For an icon named "a.png" the URL is AppKeys.onAppUrl + "image/icon/a.png".
        // Glide.with(context) scopes the request to this context.
        Glide.with(this.context).load(AppKeys.onAppUrl + "image/icon/" + this.items.get(i).getIcon()).into(appViewHolder.iconImage);
        Glide.with(this.context).load(AppKeys.onAppUrl + "image/native/" + this.items.get(i).getNativeImage()).into(appViewHolder.nativeImage);
        appViewHolder.nameText.setText(this.items.get(i).getName());
        appViewHolder.descText.setText(this.items.get(i).getDescription());
        // The listener captures the bound index i, so a stale holder clicked after the list
        // shrinks can index past its end.
        appViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starting only when some activity handles the market link avoids
                // ActivityNotFoundException; with none, the tap does nothing.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                StringBuilder sb = new StringBuilder();
                sb.append("market://details?id=");
                sb.append(MarketAppAdapter.this.items.get(i).getPackageName());
                intent.setData(Uri.parse(sb.toString()));
                if (MarketAppAdapter.this.context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() >= 1) {
                    MarketAppAdapter.this.context.startActivity(intent);
                }
            }
        });
        // Repeats the card's action, so either target opens the same details page.
        appViewHolder.installButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                StringBuilder sb = new StringBuilder();
                sb.append("market://details?id=");
                sb.append(MarketAppAdapter.this.items.get(i).getPackageName());
                intent.setData(Uri.parse(sb.toString()));
                if (MarketAppAdapter.this.context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() >= 1) {
                    MarketAppAdapter.this.context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent only
        // supplies its layout params.
        return new AppViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.all_app_list, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        // One row per entry, so an empty list shows no rows and never binds.
        return this.items.size();
    }

    public class AppViewHolder extends RecyclerView.ViewHolder {
        ImageView iconImage;
        ImageView installButton;
        TextView descText;
        TextView nameText;
        ImageView nativeImage;

        /**
         * Looks the views up once per inflated row; here the install control is an ImageView,
         * found by the same btninstall id.
         */
        public AppViewHolder(View view) {
            super(view);
            this.iconImage = view.findViewById(R.id.imgappicon);
            this.nativeImage = view.findViewById(R.id.imgapp);
            this.nameText = view.findViewById(R.id.txtappname);
            this.descText = view.findViewById(R.id.txtappdesc);
            this.installButton = view.findViewById(R.id.btninstall);
        }
    }
}
