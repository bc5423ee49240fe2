/*
 * Shows a list of app banners. Each row inflates all_app_list, builds the banner URL from a stored
 * domain and the item's banner path, and loads it with Glide into the row's icon. An
 * ImageLoadListener receives the row's holder to react to the load result. An AppLinkClickListener
 * receives the adapter and position to handle taps. The item count comes straight from the list
 * given to the constructor, so that list must not be null.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import app.diwali.photoeditor.photoframe.R;
import app.diwali.photoeditor.photoframe.model.AllAppData;
import app.layout.FrameConstants;
import prefs.PrefsHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.util.List;

public final class AllAppsAdapter extends RecyclerView.Adapter  {
   public Context context;
   /**
    * Backing data, stored by reference; RecyclerView shows changes the caller makes to it only
    * after the adapter is notified.
    */
   public List<AllAppData> apps;

    public AllAppsAdapter(Context context2, List<AllAppData> list) {
        this.context = context2;

        this.apps = list;
    }

    public static final class AppViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public ProgressBar progress;

        public AppViewHolder(View itemView) {
            super(itemView);

            this.icon = (ImageView) itemView.findViewById(R.id.imgAppIcon);
            this.progress = (ProgressBar) itemView.findViewById(R.id.progressBar);

        }

    }

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AllAppsAdapter.AppViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.all_app_list, parent, false));
    }

    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        AppViewHolder appViewHolder = (AppViewHolder) viewHolder;
        int i2 = FrameConstants.intSlotA;

        // "storage/" is appended directly, so the stored domain needs its own trailing separator.
        // For example, domain "D/" and banner "x.png" give "D/storage/x.png".
        String imgurl = PrefsHelper.getString("domain_url_store", "") + "storage/" + this.apps.get(i).getBanner();

        // thumbnail(0.05f) first shows a copy of the same image at 5% size while the full image
        // loads, then cross-fades to the full image.
        Glide.with(this.context)
                .load(imgurl)
                .thumbnail(0.05f)
                .transition(DrawableTransitionOptions.withCrossFade())
                .listener(new ImageLoadListener(appViewHolder))
                .into(appViewHolder.icon);

        appViewHolder.itemView.setOnClickListener(new AppLinkClickListener(this, i));

    }

    public final int getItemCount() {
        return this.apps.size();
    }
}
