/*
 * Shows stickers in a three-column grid and reports taps to the host activity. onAttach checks
 * that the host implements StickerSelectListener. stickers must be set before the view is created,
 * or the grid gets no adapter. A tap passes the adapter's sticker list and the tapped position to
 * the host, but only while the network is available.
 */
package app.layout;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import app.diwali.photoeditor.photoframe.R;
import app.diwali.photoeditor.photoframe.frame.ListSticker;

import app.network.NetworkUtils;

/**
 * Fragment displaying grid of stickers.
 */
public class StickerGridFragment extends ViewCleanupFragment
        implements AdapterView.OnItemClickListener {

    public View rootView;
    public GridView gridView;
    public String[] stickerNames;
    public ListSticker stickers;
    public StickerSelectListener listener;

    @Override
    public final void onAttach(Context context) {

        super.onAttach(context);

        try {
            listener = (StickerSelectListener) context;
        } catch (ClassCastException e) {
            // A host of the wrong type fails at attach time rather than at the first tap.
            throw new RuntimeException(
                    "Host activity must be implement OnStickerClickListenerLibSticker");
        }
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.pf_lib_sticker_fragment_list_sticker, container, false);
        gridView = rootView.findViewById(R.id.grid_sticker_lib_sticker);
        gridView.setOnItemClickListener(this);
        gridView.setNumColumns(3);

        if (stickers != null) {

            gridView.setAdapter(new StickerGridAdapter(getActivity(), stickers));
        }

        return rootView;
    }

    @Override
    public final void onItemClick(
            AdapterView<?> parent,
            View view,
            int position,
            long id) {

        // The list sent is the stickerList of the adapter on the grid that was tapped.
        StickerGridAdapter adapter = (StickerGridAdapter) parent.getAdapter();

        // Taps are ignored while offline or before a listener is attached.
        if (listener != null
                && NetworkUtils.isNetworkAvailable()) {

            listener.onStickerSelected(
                    adapter.stickerList,
                    position
            );
        }
    }
}
