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
     * e() returns the tab layout's scrollEnabled flag, read on every call so changes apply
     * immediately.
     */
    @Override
    public boolean e() {
        return this.tabLayout.scrollEnabled;
    }
}
