package app.adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.diwali.photoeditor.photoframe.adapters.RecyclerTabLayout;

public final class RecyclerTabLayoutManager extends LinearLayoutManager {
    public final RecyclerTabLayout tabLayout;

    public RecyclerTabLayoutManager(RecyclerTabLayout recyclerTabLayout, Context context) {
        super(context);
        this.tabLayout = recyclerTabLayout;
    }

    /**
     * canScrollHorizontally() returns the tab layout's scrollEnabled flag, read on every call so changes apply
     * immediately.
     */
    @Override
    public boolean canScrollHorizontally() {
        return this.tabLayout.scrollEnabled;
    }
}
