/*
 * Fills each annotated view field of SavedPhotoActivity by looking up its id in a source view and
 * casting it to the field's type. Utils.findRequiredViewAsType throws an exception naming the
 * field, given as the third argument, when the id is missing or the view has another type, so the
 * layout must contain every id below with the matching class. ButterKnife.bind in the activity's
 * onCreate builds this object, so all fields are set before the code after that call reads them.
 */
package holi.photo.frame.editor.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import holi.photo.frame.editor.R;

public class SavedPhotoActivity_ViewBinding implements Unbinder {

    /**
     * source is the view searched; when binding an activity it is the window's decor view.
     */
    public SavedPhotoActivity_ViewBinding(SavedPhotoActivity target, View source) {
        // Field names need not match ids: btnBack is found under image_back.
        target.btnBack = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'btnBack'",
                ImageView.class);
        target.btnHome = Utils.findRequiredViewAsType(source, R.id.btnHome, "field 'btnHome'",
                ImageView.class);
        target.btnShareFacebook = Utils.findRequiredViewAsType(source, R.id.btnShareFacebook, "field 'btnShareFacebook'",
                RelativeLayout.class);
        target.btnShareGooglePlus = Utils.findRequiredViewAsType(source, R.id.btnShareGooglePlus, "field 'btnShareGooglePlus'",
                RelativeLayout.class);
        target.btnShareInstagram = Utils.findRequiredViewAsType(source, R.id.btnShareInstagram, "field 'btnShareInstagram'",
                RelativeLayout.class);
        target.btnShareMessageDefault = Utils.findRequiredViewAsType(source, R.id.btnShareMessageDefault, "field 'btnShareMessageDefault'",
                RelativeLayout.class);
        target.btnShareMessageFacebook = Utils.findRequiredViewAsType(source, R.id.btnShareMessageFacebook, "field 'btnShareMessageFacebook'",
                RelativeLayout.class);
        target.btnShareMessageMore = Utils.findRequiredViewAsType(source, R.id.btnShareMessageMore, "field 'btnShareMessageMore'",
                RelativeLayout.class);
        target.btnShareTwitter = Utils.findRequiredViewAsType(source, R.id.btnShareTwitter, "field 'btnShareTwitter'",
                RelativeLayout.class);
        target.iconShareFacebook = Utils.findRequiredViewAsType(source, R.id.iconShareFacebook, "field 'iconShareFacebook'",
                ImageView.class);
        target.iconShareGooglePlus = Utils.findRequiredViewAsType(source, R.id.iconShareGooglePlus, "field 'iconShareGooglePlus'",
                ImageView.class);
        target.iconShareInstagram = Utils.findRequiredViewAsType(source, R.id.iconShareInstagram, "field 'iconShareInstagram'",
                ImageView.class);
        target.iconShareMessageDefault = Utils.findRequiredViewAsType(source, R.id.iconShareMessageDefault, "field 'iconShareMessageDefault'",
                ImageView.class);
        target.iconShareMessageFacebook = Utils.findRequiredViewAsType(source, R.id.iconShareMessageFacebook, "field 'iconShareMessageFacebook'",
                ImageView.class);
        target.iconShareMessageMore = Utils.findRequiredViewAsType(source, R.id.iconShareMessageMore, "field 'iconShareMessageMore'",
                ImageView.class);
        target.iconShareTwitter = Utils.findRequiredViewAsType(source, R.id.iconShareTwitter, "field 'iconShareTwitter'",
                ImageView.class);
        // imagePhotoSaved is both the Glide preview target and the click id that opens the detail
        // screen.
        target.imagePhotoSaved = Utils.findRequiredViewAsType(source, R.id.image_photo_saved, "field 'imagePhotoSaved'",
                ImageView.class);
        // linear_ad is looked up as layoutAdRecommendedSave and receives the page's native ad.
        target.linear_ad = Utils.findRequiredViewAsType(source, R.id.layoutAdRecommendedSave, "field 'linear_ad'",
                LinearLayout.class);
        target.mainViewSavePhoto = Utils.findRequiredViewAsType(source, R.id.mainViewSavePhoto, "field 'mainViewSavePhoto'",
                LinearLayout.class);
        target.textPhotoPath = Utils.findRequiredViewAsType(source, R.id.text_save_path, "field 'textPhotoPath'",
                TextView.class);
        target.image_app = Utils.findRequiredViewAsType(source, R.id.image_app, "field 'image_app'",
                ImageView.class);
        // rcview_moreapp must be a RecyclerView; the activity sets its layout manager and adapter.
        target.rcview_moreapp = Utils.findRequiredViewAsType(source, R.id.rcview_moreapp, "field 'rcview_moreapp'",
                RecyclerView.class);
        target.relative_most_popular_app = Utils.findRequiredViewAsType(source, R.id.relative_most_popular_app, "field 'relative_most_popular_app'",
                RelativeLayout.class);
        // cardSavePhoto must be a CardView; the activity replaces its layout params with
        // LinearLayout params once the preview loads.
        target.cardSavePhoto = Utils.findRequiredViewAsType(source, R.id.cardSavePhoto, "field 'cardSavePhoto'",
                CardView.class);
    }

    @Override
    public void unbind() {
    }
}
