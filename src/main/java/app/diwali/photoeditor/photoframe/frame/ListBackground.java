/*
 * Runs the collage background panel, which holds two horizontal lists bound from the activity's
 * window: solid colours and numbered background images. A colour tap reaches onColorPicked through
 * the colour adapter's listener. The "header" cell opens a lazily built ColorPickerPopup, whose
 * ColorSelectListener records the colour and passes it to the activity; any other cell's colour is
 * applied at once. Image taps go to ItemClickCallback with the position and item number. Apply and
 * cancel both just close the panel through setPanelVisibility, which posts the change through
 * UiHelper and fades the panel in when showing it.
 */
package app.diwali.photoeditor.photoframe.frame;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.diwali.photoeditor.photoframe.R;

import app.layout.AppPaths;
import app.layout.ColorPickerListener;
import app.layout.FrameConstants;
import app.layout.CollageTask;
import app.layout.UiHelper;
import app.layout.ViewClickCallback;

import utils.StickerUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.Locale;

public class ListBackground implements ColorPickerListener, ViewClickCallback {

    /**
     * Receives every background colour change and owns the top toolbar that is shown again when
     * the panel closes.
     */
    public PhotoEditorActivity activity;

    /**
     * Built on the first "header" tap and then reused, so later taps show the same popup instead
     * of building a new one.
     */
    public ColorPickerPopup callback;

    @BindView(R.id.progress_loading_bkg)
    public ProgressBar progressLoading;
    @BindView(R.id.linear_container_bkg)
    public LinearLayout linearContainer;
    @BindView(R.id.layout_background)
    public RelativeLayout layoutBackground;
    @BindView(R.id.recycle_list_color)
    public RecyclerView mListColor;
    @BindView(R.id.recycle_list_bkg)
    public RecyclerView mListBkg;
    @BindView(R.id.image_bkg_apply)
    public ImageView backgroundApply;
    @BindView(R.id.image_bkg_cancel)
    public ImageView backgroundCancel;
    @BindView(R.id.text_reload_bkg)
    public TextView textReload;


    /**
     * Side length in pixels of each cell in both lists, half the container height; the adapters
     * copy it before any cell is created.
     */
    public int itemSize = 0;
    /**
     * Starting colour handed to the popup, read only when the popup is first built; after that it
     * is updated by ColorSelectListener.
     */
    public int selectedColor = Color.BLACK;

    /**
     * Popup callback: keeps the picked colour in selectedColor and applies it to the collage
     * straight away.
     */
    public final class ColorSelectListener implements ColorPickerPopup.BackgroundSelectListener {
        @Override
        public final void onColorSelected(int i) {
            ListBackground.this.selectedColor = i;
            ListBackground.this.activity.setCollageBackgroundColor(i);
        }
    }

    /**
     * The activity's layout must already be set, because the bound views are looked up in its
     * decor view.
     */
    public ListBackground(PhotoEditorActivity photoEditorActivity) {
        this.activity = photoEditorActivity;
        ButterKnife.bind(this, photoEditorActivity.getWindow().getDecorView());
        textReload.setVisibility(View.INVISIBLE);
        // Giving the panel a click listener makes it consume taps, so taps on empty parts of the
        // panel do not reach the views beneath it.
        layoutBackground.setOnClickListener(new NoOpClickListener());
        UiHelper.getInstance().setPressOnlyScaleTouch(backgroundCancel, this);
        UiHelper.getInstance().setPressOnlyScaleTouch(backgroundApply, this);
        UiHelper.getInstance().setPressOnlyScaleTouch(textReload, this);

        // Container height is 16% of the screen height and each cell is half of that: for a 1920
        // px screen, 19.2 × 16 = 307.2, so the height is 307 and itemSize is 153.
        int screenHeight = (int) (((float) StickerUtils.screenHeight / 100.0f) * 16.0f);
        linearContainer.getLayoutParams().height = screenHeight;
        this.itemSize = screenHeight / 2;

        // Orientation 0 is horizontal and false means the list is not reversed; each list needs
        // its own manager.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.activity, 0, false);
        mListColor.setHasFixedSize(true);
        mListColor.setLayoutManager(linearLayoutManager);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this.activity, 0, false);
        mListBkg.setHasFixedSize(true);
        mListBkg.setLayoutManager(linearLayoutManager2);
        ListBackgroundAdapter listBackgroundAdapter = new ListBackgroundAdapter(this.activity);
        // Must be set before the adapter is attached, because onCreateViewHolder reads it to size
        // each cell.
        listBackgroundAdapter.itemSize = this.itemSize;
        mListBkg.setAdapter(listBackgroundAdapter);
        ListColorAdapter listColorAdapter = new ListColorAdapter(this.activity);
        // Sends colour taps back to this object's onColorPicked.
        listColorAdapter.listener = this;
        listColorAdapter.itemSize = this.itemSize;
        mListColor.setAdapter(listColorAdapter);
    }

    public final class NoOpClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
        }
    }

    /**
     * Apply and cancel do the same thing, because a colour reaches the collage as soon as it is
     * picked. Taps on the reload text fall through to default and do nothing.
     */
    @Override
    public final void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_bkg_apply:
                closePanel();
                return;
            case R.id.image_bkg_cancel:
                closePanel();
                return;
            default:
                return;
        }
    }

    /**
     * A colour cell was tapped: the "header" cell opens the colour picker on the last chosen
     * colour, any other cell ("#rrggbb") becomes the collage background.
     */
    @Override
    public final void onColorPicked(String color) {
        if (color.equals("header")) {
            // No popup is built or shown while the activity is finishing; the tap is simply
            // dropped.
            if (!this.activity.isFinishing()) {
                if (this.callback == null) {
                    this.callback = new ColorPickerPopup(this.activity, this.selectedColor);
                    // setup runs before the listener is set and before show, so the popup is fully
                    // prepared before first display.
                    this.callback.setup();
                    this.callback.listener = new ColorSelectListener();
                }
                this.callback.show();
            }
            return;
        }
        // The colour adapter passes "#" plus a table entry, so the string reaching this line is a
        // hex form that Color.parseColor accepts; any other form would throw
        // IllegalArgumentException.
        this.activity.setCollageBackgroundColor(Color.parseColor(color));
    }

    /**
     * Hides this panel and shows the top toolbar again.
     */
    public final void closePanel() {
        setPanelVisibility(View.GONE);
        this.activity.toolsTop.setPanelVisibility(View.VISIBLE);
    }

    public final void setPanelVisibility(final int i) {
        // The check uses the visibility at call time, while the change itself runs later in the
        // posted task. Calling with the current state does nothing and does not restart the fade.
        if (this.layoutBackground.getVisibility() != i) {
            UiHelper.getInstance().post(new CollageTask() {
                @Override
                public final void apply() {
                    ListBackground.this.layoutBackground.setVisibility(i);
                    if (i == View.VISIBLE) {
                        ListBackground.this.layoutBackground.startAnimation(AnimationUtils.loadAnimation(ListBackground.this.activity, R.anim.fade_in));
                    }
                }
            });
        }
    }

    /**
     * Fixed list of 50 items numbered 0 to 49: item 0 is the blur button, and each other number
     * picks a background image path.
     */
    public final class ListBackgroundAdapter extends RecyclerView.Adapter {
        public ArrayList<Integer> items = new ArrayList<>();
        public int itemSize;
        public Context mContext;
        public ListBackgroundAdapter(Context context) {
            itemSize = 0;
            this.mContext = context;
            AnimationUtils.loadAnimation(context, R.anim.fade_in_lib_sticker);
            // The item number equals its position, so item n is always at index n.
            for (int i = 0; i < 50; i++) {
                this.items.add(i);
            }
        }

        @Override
        public final int getItemCount() {
            return this.items.size();
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder b0Var, int i) {
            Holder holder = (Holder) b0Var;
            // The holder's adapter position, not i, selects the item and is handed to the click
            // callback.
            int adapterPosition = holder.getAdapterPosition();
            Integer num = this.items.get(adapterPosition);
            // The first item is the blur background button
            if (num == 0) {
                // The blur button is stretched to fill its square cell, and its drawable fades in
                // when loaded.
                holder.imgBackground.setScaleType(ImageView.ScaleType.FIT_XY);
                UiHelper.getInstance().setPressScaleTouch(holder.imgBackground, new ItemClickCallback(this, adapterPosition, num));
                Glide.with(this.mContext)
                        .asBitmap()
                        .load(R.drawable.pc_btn_blur_background)
                        .transition(GenericTransitionOptions.with(R.anim.fade_in))
                        .apply(((RequestOptions) ((RequestOptions) RequestOptions.centerInsideTransform()
                                .diskCacheStrategy(DiskCacheStrategy.ALL))
                                .fitCenter()
                        ))
                        .into(holder.imgBackground);
                return;
            }
            // The path comes from backgroundPathFormat and the item number, formatted with the
            // root locale so the digits stay ASCII.
            String format = String.format(Locale.ROOT, FrameConstants.backgroundPathFormat, num);
            UiHelper.getInstance().setPressScaleTouch(holder.imgBackground, new ItemClickCallback(this, adapterPosition, num));
            // Glide loads the formatted path. The no_image_list_background drawable shows while it
            // loads, when the model is null and when the load fails, so a missing image leaves a
            // grey cell, not a blank. DiskCacheStrategy.ALL caches both the source and the
            // transformed bitmap.
            Glide.with(this.mContext)
                    .asBitmap()
                    .load((Object) format)
                    .apply(((RequestOptions) ((RequestOptions) ((RequestOptions) RequestOptions.centerInsideTransform()
                            .diskCacheStrategy(DiskCacheStrategy.ALL))
                            .fitCenter()
                            .placeholder(R.drawable.no_image_list_background))
                            .fallback(R.drawable.no_image_list_background))
                            .error(R.drawable.no_image_list_background))
                    .into(holder.imgBackground);
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // Inflating against the parent without attaching gives the view RecyclerView layout
            // params, which are then made square at itemSize.
            View inflate = LayoutInflater.from(this.mContext).inflate(R.layout.pf_item_list_background, viewGroup, false);
            ViewGroup.LayoutParams layoutParams = inflate.getLayoutParams();
            layoutParams.height = this.itemSize;
            layoutParams.width = this.itemSize;
            inflate.setLayoutParams(layoutParams);
            return new Holder(inflate);
        }

        public class Holder extends RecyclerView.ViewHolder {
            @BindView(R.id.image_background)
            public ImageView imgBackground;

            public Holder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Static, so it reaches the panel only through listener. Each cell shows one entry of
     * AppPaths.backgroundColors: either "header" or a hex colour without its leading "#".
     */
    public static final class ListColorAdapter extends RecyclerView.Adapter {
        public int itemSize = 0;
        public ColorPickerListener listener;
        public Context mContext;

        public ListColorAdapter(Context context) {
            this.mContext = context;
        }

        @Override
        public final int getItemCount() {
            return AppPaths.backgroundColors.length;
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder b0Var, int i) {
            ViewHolder viewHolder = (ViewHolder) b0Var;
            int adapterPosition = viewHolder.getAdapterPosition();
            // Indexes the shared colour table directly, so the cell count and the entries always
            // agree.
            String str = AppPaths.backgroundColors[adapterPosition];
            // The "header" entry is the button that opens the color chooser
            if (str.equals("header")) {
                viewHolder.viewColor.setBackgroundResource(R.drawable.pc_btn_choose_color_background);
                UiHelper.getInstance().setPressScaleTouch(viewHolder.viewColor, new ColorClickCallback(this, adapterPosition, str));
                return;
            }
            // Adds the "#" that Color.parseColor needs; for example, an entry "ff0000" becomes
            // "#ff0000". The same prefixed string goes to the click callback.
            String c = new StringBuilder("#").append(AppPaths.backgroundColors[adapterPosition]).toString();
            viewHolder.viewColor.setBackgroundColor(Color.parseColor(c));
            UiHelper.getInstance().setPressScaleTouch(viewHolder.viewColor, new ColorClickCallback(this, adapterPosition, c));
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View inflate = LayoutInflater.from(this.mContext).inflate(R.layout.pf_item_background_color, viewGroup, false);
            // The layout params exist because the view was inflated against the parent; they are
            // resized in place to a square.
            inflate.getLayoutParams().width = this.itemSize;
            inflate.getLayoutParams().height = this.itemSize;
            return new ViewHolder(inflate);
        }

        public static class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.view_color)
            public View viewColor;

            public ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }
}
