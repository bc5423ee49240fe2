/*
 * Routes clicks from several screens through one listener: the stored kind picks a switch branch,
 * which casts the stored target to that branch's type and runs its action. Kinds 0 to 5 cover
 * terms, filters, sticker tabs, settings, back and the watermark dialog, and any other kind resets
 * the splash editor to grayscale.
 */
package app.photoframe.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import app.diwali.photoeditor.photoframe.R;
import app.diwali.photoeditor.photoframe.activities.EditorActivity;
import app.diwali.photoeditor.photoframe.activities.SettingsActivity;
import app.diwali.photoeditor.photoframe.activities.WebViewActivity;
import app.diwali.photoeditor.photoframe.adapters.StickerTabAdapter;
import app.diwali.photoeditor.photoframe.editor.SplashView;
import app.diwali.photoeditor.photoframe.frame.DownloadFrameActivity;
import app.diwali.photoeditor.photoframe.frame.LockableScrollView;
import app.diwali.photoeditor.photoframe.frame.PhotoEditorActivity;
import app.diwali.photoeditor.photoframe.layout.SplashLayout;
import app.diwali.photoeditor.photoframe.utils.DegreeSeekBar;

import app.adapter.FilterAdapter;
import app.callback.FilterListener;
import app.dialog.PhotoFrameFragment;
import app.layout.FrameConstants;
import app.layout.RemoveWatermarkListener;
import util.ActionSet;
import prefs.PrefsHelper;

import java.util.Objects;

public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    /**
     * Its type must match what the kind's branch casts to.
     */
    public final Object target;

    public ClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                SettingsActivity settingsActivity = (SettingsActivity) this.target;
                int defaultValue = SettingsActivity.DEFAULT_VALUE;
                Objects.requireNonNull(settingsActivity);
                String termsUrl = PrefsHelper.getString(FrameConstants.termsUrlKey, "");
                // A missing or empty stored URL shows a toast instead of launching a
                // WebViewActivity with nothing to load.
                if (termsUrl == null || termsUrl.equals("")) {
                    Toast.makeText(settingsActivity, "Terms and conditions not found", 0).show();
                    return;
                }
                Intent intent = new Intent(settingsActivity, WebViewActivity.class);
                intent.putExtra("URL", termsUrl);
                settingsActivity.startActivity(intent);
                return;
            case 1:
                FilterAdapter.ViewHolder holder = (FilterAdapter.ViewHolder) this.target;
                // Records the tapped row as selected before reading the item, so the lookup and
                // the later redraw both use it.
                holder.outer.selectedPosition = holder.getLayoutPosition();
                FilterListener listener = holder.outer.listener;
                FilterAdapter.FilterItem item = (FilterAdapter.FilterItem) holder.outer.items.get(holder.outer.selectedPosition);
                // The listener must be an EditorActivity, whose seek bar is set directly.
                DegreeSeekBar degreeSeekBar = ((EditorActivity) listener).degreeSeekBar;
                // Maps the item's value from [minValue, maxValue] onto the seek bar's -50..50 range.
                float offset = item.value - item.minValue;
                float max = item.maxValue;
                // The divisor works out to (max - min) / 100, so the result is 100 * (value - min)
                // / (max - min) - 50. For min 0, max 2 and value 1.5 this gives 75 - 50 = 25, and
                // the int cast truncates toward zero.
                degreeSeekBar.setCurrentDegrees(((int) (offset / ((max - ((item.minValue + max) / 2.0f)) / 50.0f))) - 50);
                // Rebinds all rows so they reflect the new selectedPosition.
                holder.outer.notifyDataSetChanged();
                return;
            case 2:
                StickerTabAdapter.StickerViewHolder stickerViewHolder = (StickerTabAdapter.StickerViewHolder) this.target;
                // Shows the pager page whose index equals the tapped tab's adapter position.
                stickerViewHolder.outer.viewPager.setCurrentItem(stickerViewHolder.getAdapterPosition());
                return;
            case 3:
                PhotoFrameFragment photoFrameFragment = (PhotoFrameFragment) this.target;
                int requestCode = PhotoFrameFragment.REQUEST_CODE;
                Objects.requireNonNull(photoFrameFragment);
                photoFrameFragment.startActivity(new Intent(photoFrameFragment.activity, SettingsActivity.class));
                return;
            case 4:
                // Back navigation is delegated to a static helper on DownloadFrameActivity.
                DownloadFrameActivity.invokeSuperBackPressed((DownloadFrameActivity) this.target);
                return;
            case 5:
                PhotoEditorActivity photoEditorActivity = (PhotoEditorActivity) this.target;
                LockableScrollView lockableScrollView = PhotoEditorActivity.lockScrollView;
                String string = photoEditorActivity.getResources().getString(R.string.watch_video);
                String string2 = photoEditorActivity.getResources().getString(R.string.remove_watermark);
                // Message text comes from watch_video_to_remove_watermark, and the
                // RemoveWatermarkListener built on the activity handles the dialog's response.
                ActionSet.showDialog(photoEditorActivity, string, "", photoEditorActivity.getResources().getString(R.string.watch_video_to_remove_watermark), string2, true, new RemoveWatermarkListener(photoEditorActivity));
                return;
            default:
                SplashLayout splashLayout = (SplashLayout) this.target;
                // Highlights the color option with mainColor and paints the gray and manual
                // options white.
                splashLayout.colorIcon.setColorFilter(ContextCompat.getColor(splashLayout, R.color.mainColor));
                splashLayout.grayIcon.setColorFilter(ContextCompat.getColor(splashLayout, R.color.white));
                splashLayout.manualIcon.setColorFilter(ContextCompat.getColor(splashLayout, R.color.white));
                splashLayout.colorLabel.setTextColor(ContextCompat.getColor(splashLayout, R.color.mainColor));
                splashLayout.textViewGray.setTextColor(ContextCompat.getColor(splashLayout, R.color.white));
                splashLayout.textViewManual.setTextColor(ContextCompat.getColor(splashLayout, R.color.white));
                splashLayout.viewLayout.setVisibility(View.VISIBLE);
                // Replaces the working bitmap with a grayscale copy of the original, so each tap
                // restarts from the original rather than the current image.
                SplashLayout.currentBitmap = splashLayout.toGrayscale(SplashLayout.originalBitmap);
                SplashLayout.drawingView.resetView();
                SplashView splashView = SplashLayout.drawingView;
                // Zoom is set to 1 before updateZoom so the view redraws unscaled.
                splashView.zoomScale = 1.0f;
                splashView.updateZoom();
                SplashLayout.drawingView.refreshBitmap();
                // Clears undo history and recorded strokes so no earlier edits remain on the new
                // grayscale image.
                SplashLayout.drawingView.clearHistory();
                SplashLayout.brushStrokes.clear();
                return;
        }
    }
}
