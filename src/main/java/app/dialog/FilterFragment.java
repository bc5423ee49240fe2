/*
 * Shows a full-screen dialog that previews filters on a bitmap and, on save, writes the chosen
 * result into the collage. The caller sets bitmap, the filters thumbnail list and listener before
 * showing it. A tap in the filter list arrives in applyFilter, which runs FilterTask to filter the
 * original bitmap in the background and put the result in the preview. Save reads whatever the
 * preview currently shows.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.FilterListAdapter;
import app.diwali.photoeditor.photoframe.R;
import app.diwali.photoeditor.photoframe.activities.CollageActivity;
import app.effects.FilterUtils;
import app.filter.OnFilterSelectedListener;
import util.AppUtils;

import java.util.Arrays;
import java.util.List;

public class FilterFragment extends DialogFragment implements OnFilterSelectedListener {
    public Bitmap bitmap;
    public ImageView previewView;
    public FilterListener listener;
    /**
     * Thumbnails shown in the list; onDestroy empties this list object itself, so any other holder
     * of the same list sees it cleared.
     */
    public List<Bitmap> filters;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retains the instance across configuration changes so the public fields, never saved to a
        // bundle, survive.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A window feature must be requested before content is added, which is why this comes
        // before inflating.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        View v = inflater.inflate(R.layout.fragment_filter, container, false);
        RecyclerView filterList = v.findViewById(R.id.recycler_view_filter_all);
        // The adapter gets the thumbnails, this fragment as the selection listener and the filter
        // names.
        FilterListAdapter filterListAdapter = new FilterListAdapter(filters, this, getContext(), Arrays.asList(FilterUtils.filterNames));
        filterList.setAdapter(filterListAdapter);
        previewView = v.findViewById(R.id.image_view_preview);
        previewView.setImageBitmap(bitmap);
        TextView filterTitle = v.findViewById(R.id.textViewTitle);
        filterTitle.setText("FILTER");
        v.findViewById(R.id.imageViewSaveFilter).setOnClickListener(v1 -> {
            ((CollageActivity) listener).collageView.replaceBitmap(((BitmapDrawable) previewView.getDrawable()).getBitmap());
            dismiss();
        });
        v.findViewById(R.id.imageViewCloseFilter).setOnClickListener(v12 -> dismiss());
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        }
    }

    @Override
    public void applyFilter(String cgeFilterName) {
        // execute() uses AsyncTask's serial executor, so quick taps are processed in order and the
        // preview ends on the last filter tapped.
        new FilterTask().execute(cgeFilterName);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        filters.clear();
    }

    /**
     * Has no methods; listener is only used through the CollageActivity cast on save.
     */
    public interface FilterListener {

    }

    @SuppressLint("StaticFieldLeak")
    public final class FilterTask extends AsyncTask<String, Void, Bitmap> {
        @Override
        protected Bitmap doInBackground(String... strings) {
            // Always filters the original bitmap, not the current preview, so filters never stack:
            // picking A then B shows only B.
            return AppUtils.applyCgeFilter(bitmap, strings[0]);
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            previewView.setImageBitmap(result);
        }
    }
}
