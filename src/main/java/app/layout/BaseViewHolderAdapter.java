/*
 * Abstract RecyclerView adapter base that gives each subclass one LayoutInflater built from the
 * given context and the Analytics instance passed in, both fixed for the adapter's life.
 */
package app.layout;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import analytics.Analytics;

public abstract class BaseViewHolderAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {

    public final Analytics listener;

    public final LayoutInflater inflater;

    public BaseViewHolderAdapter(Context context, Analytics listener) {
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }
}
