package holi.photo.frame.editor.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import holi.photo.frame.editor.AppKeys;
import holi.photo.frame.editor.R;
import holi.photo.frame.editor.model.AppInfo;

import java.util.List;

public class AppsAdapter extends RecyclerView.Adapter<AppsAdapter.SavedAppViewHolder> {
    Context context;
    /**
     * Kept by reference, so changes to the caller's list show up on the next bind.
     */
    List<AppInfo> items;

    public AppsAdapter(Context context, List<AppInfo> list) {
        this.context = context;
        this.items = list;
    }

    @Override
    public void onBindViewHolder(SavedAppViewHolder savedAppViewHolder, final int i) {
        // For an icon named "a.png" the URL is AppKeys.onAppUrl + "image/icon/a.png". The banner
        // on the next line uses the "image/native/" folder the same way.
        Glide.with(this.context).load(AppKeys.onAppUrl + "image/icon/" + this.items.get(i).getIcon()).into(savedAppViewHolder.iconImage);
        Glide.with(this.context).load(AppKeys.onAppUrl + "image/native/" + this.items.get(i).getNativeImage()).into(savedAppViewHolder.nativeImage);
        savedAppViewHolder.nameText.setText(this.items.get(i).getName());
        savedAppViewHolder.descText.setText(this.items.get(i).getDescription());
        // Both listeners capture the bound index i, which is always 0 while the row count is one.
        savedAppViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                StringBuilder sb = new StringBuilder();
                sb.append("market://details?id=");
                sb.append(AppsAdapter.this.items.get(i).getPackageName());
                intent.setData(Uri.parse(sb.toString()));
                // The check avoids ActivityNotFoundException when nothing handles market links,
                // leaving the tap silent.
                if (AppsAdapter.this.context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() >= 1) {
                    AppsAdapter.this.context.startActivity(intent);
                }
            }
        });
        // Repeats the card's action, so a tap on either the card or the button opens the same
        // details page.
        savedAppViewHolder.installButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                StringBuilder sb = new StringBuilder();
                sb.append("market://details?id=");
                sb.append(AppsAdapter.this.items.get(i).getPackageName());
                intent.setData(Uri.parse(sb.toString()));
                if (AppsAdapter.this.context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() >= 1) {
                    AppsAdapter.this.context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public SavedAppViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the row gets its layout params.
        return new SavedAppViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.all_app_list_saved, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        // Returns 1 whatever the list size, so RecyclerView binds position 0 only.
        return 1;
    }

    public class SavedAppViewHolder extends RecyclerView.ViewHolder {
        ImageView iconImage;
        Button installButton;
        TextView descText;
        TextView nameText;
        ImageView nativeImage;

        /**
         * Views are looked up once per inflated row and reused on every later bind of this holder.
         */
        public SavedAppViewHolder(View view) {
            super(view);
            this.iconImage = view.findViewById(R.id.imgappicon);
            this.nativeImage = view.findViewById(R.id.imgapp);
            this.nameText = view.findViewById(R.id.txtappname);
            this.descText = view.findViewById(R.id.txtappdesc);
            this.installButton = view.findViewById(R.id.btninstall);
        }
    }
}
