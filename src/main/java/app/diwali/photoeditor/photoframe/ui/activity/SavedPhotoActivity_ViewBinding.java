/*
 * Binds each view field of SavedPhotoActivity by looking up its id in the given root view and
 * assigning the cast result to the target. Each lookup is required: a missing view or a wrong type
 * makes the constructor fail, with the quoted field description used in the error. The class
 * shares the activity's package, which lets it assign the package-private fields directly. unbind
 * leaves the fields as they are.
 */
package app.diwali.photoeditor.photoframe.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.diwali.photoeditor.photoframe.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SavedPhotoActivity_ViewBinding implements Unbinder {
    /**
     * Runs the lookups in a fixed order, and the first failing lookup stops construction, so later
     * fields stay unset.
     */
    public SavedPhotoActivity_ViewBinding(SavedPhotoActivity target, View source) {
        // The field name and the layout id differ here: btnBack is bound to R.id.image_back, which
        // onClick treats as the back arrow.
        target.btnBack = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'btnBack'", ImageView.class);
        target.btnHome = Utils.findRequiredViewAsType(source, R.id.btnHome, "field 'btnHome'", ImageView.class);
        target.btnShareFacebook = Utils.findRequiredViewAsType(source, R.id.btnShareFacebook, "field 'btnShareFacebook'", RelativeLayout.class);
        target.btnShareGooglePlus = Utils.findRequiredViewAsType(source, R.id.btnShareGooglePlus, "field 'btnShareGooglePlus'", RelativeLayout.class);
        target.btnShareInstagram = Utils.findRequiredViewAsType(source, R.id.btnShareInstagram, "field 'btnShareInstagram'", RelativeLayout.class);
        target.btnShareMessageDefault = Utils.findRequiredViewAsType(source, R.id.btnShareMessageDefault, "field 'btnShareMessageDefault'", RelativeLayout.class);
        target.btnShareMessageFacebook = Utils.findRequiredViewAsType(source, R.id.btnShareMessageFacebook, "field 'btnShareMessageFacebook'", RelativeLayout.class);
        target.btnShareMessageMore = Utils.findRequiredViewAsType(source, R.id.btnShareMessageMore, "field 'btnShareMessageMore'", RelativeLayout.class);
        target.btnShareTwitter = Utils.findRequiredViewAsType(source, R.id.btnShareTwitter, "field 'btnShareTwitter'", RelativeLayout.class);
        target.iconShareFacebook = Utils.findRequiredViewAsType(source, R.id.iconShareFacebook, "field 'iconShareFacebook'", ImageView.class);
        target.iconShareGooglePlus = Utils.findRequiredViewAsType(source, R.id.iconShareGooglePlus, "field 'iconShareGooglePlus'", ImageView.class);
        target.iconShareInstagram = Utils.findRequiredViewAsType(source, R.id.iconShareInstagram, "field 'iconShareInstagram'", ImageView.class);
        target.iconShareMessageDefault = Utils.findRequiredViewAsType(source, R.id.iconShareMessageDefault, "field 'iconShareMessageDefault'", ImageView.class);
        target.iconShareMessageFacebook = Utils.findRequiredViewAsType(source, R.id.iconShareMessageFacebook, "field 'iconShareMessageFacebook'", ImageView.class);
        target.iconShareMessageMore = Utils.findRequiredViewAsType(source, R.id.iconShareMessageMore, "field 'iconShareMessageMore'", ImageView.class);
        target.iconShareTwitter = Utils.findRequiredViewAsType(source, R.id.iconShareTwitter, "field 'iconShareTwitter'", ImageView.class);
        target.imagePhotoSaved = Utils.findRequiredViewAsType(source, R.id.image_photo_saved, "field 'imagePhotoSaved'", ImageView.class);
        // linear_ad is bound from R.id.layoutAdRecommendedSave, the container onCreate fills with
        // the native ad.
        target.linear_ad = Utils.findRequiredViewAsType(source, R.id.layoutAdRecommendedSave, "field 'linear_ad'", LinearLayout.class);
        target.mainViewSavePhoto = Utils.findRequiredViewAsType(source, R.id.mainViewSavePhoto, "field 'mainViewSavePhoto'", LinearLayout.class);
        target.textPhotoPath = Utils.findRequiredViewAsType(source, R.id.text_save_path, "field 'textPhotoPath'", TextView.class);
        target.image_app = Utils.findRequiredViewAsType(source, R.id.image_app, "field 'image_app'", ImageView.class);
        target.rcview_moreapp = Utils.findRequiredViewAsType(source, R.id.rcview_moreapp, "field 'rcview_moreapp'", RecyclerView.class);
        target.relative_most_popular_app = Utils.findRequiredViewAsType(source, R.id.relative_most_popular_app, "field 'relative_most_popular_app'", RelativeLayout.class);
        target.cardSavePhoto = Utils.findRequiredViewAsType(source, R.id.cardSavePhoto, "field 'cardSavePhoto'", CardView.class);
    }

    /**
     * Does nothing, so the fields keep their view references after unbind is called.
     */
    @Override
    public void unbind() {
    }
}
