/*
 * Opens with the tab strip hidden and a progress bar shown while ServerRequestManager fetches the
 * category list. The request is given a StickerLoadCallback holding this activity, and initPage
 * builds the StickerGridFragment pages that StickerPagerAdapter serves from the shared pages list.
 * Grid taps come back through onStickerSelected, which downloads one sticker with Glide, writes it
 * into the cache directory and finishes with RESULT_OK. A failed download only shows a toast and
 * leaves the screen open.
 */
package app.diwali.photoeditor.photoframe.frame;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import app.diwali.photoeditor.photoframe.R;
import app.layout.FrameConstants;
import app.layout.ImageUtils;
import app.layout.StickerCategory;
import app.layout.StickerGridFragment;
import app.layout.StickerSelectListener;
import app.photoframe.listeners.AdDismissListener;
import prefs.PrefsHelper;

/**
 * The sticker store (request 109 from the editor): one tab and one grid page per sticker category
 * of the server's sticker list (BUNDLE_KEY_URL_STICKER under the domain); a tapped sticker is
 * fetched, kept as a PNG file and its path returned in BUNDLE_KEY_STICKER_PATH. With IS_SORT_TAB
 * the category named by BUNDLE_KEY_FIRST_TAB_NAME comes first; the page shown first is
 * BUNDLE_KEY_STICKER_INDEX_PAGE, and the page last shown is kept in STICKER_INDEX_PAGE.
 */
public class StickerActivityLibSticker extends AdDismissListener implements StickerSelectListener {

    public ProgressBar progressBar;
    public ViewPager viewPager;
    public TabIconIndicatorLibSticker tabIndicator;
    /**
     * Categories in server order; initPage and the pager titles read it, so it must be set before
     * initPage runs.
     */
    public List<ListSticker> stickerList;
    /**
     * Cleared and refilled by initPage; StickerPagerAdapter reads its size and items directly.
     */
    public final List<Fragment> pages = new ArrayList<>();
    public boolean selectFolder;
    /**
     * Stays empty when no BUNDLE_KEY_FIRST_TAB_NAME extra is passed.
     */
    public String selectedFolder = "";
    /**
     * initPage resets it to 0 when it points past the last page.
     */
    public int selectedPosition;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pf_lib_sticker_activity);
        progressBar = findViewById(R.id.progress_lib_sticker);
        viewPager = findViewById(R.id.pager_lib_sticker);
        tabIndicator = findViewById(R.id.tab_indicator_lib_sticker);
        // Hidden here; nothing in this method shows it again.
        tabIndicator.setVisibility(View.GONE);
        findViewById(R.id.image_back_lib_sticker).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Intent intent = getIntent();
        selectFolder = intent.getBooleanExtra("IS_SORT_TAB", false);
        // A missing extra gives null, so selectedFolder keeps its empty default.
        StickerCategory firstTab = (StickerCategory) intent.getSerializableExtra("BUNDLE_KEY_FIRST_TAB_NAME");
        if (firstTab != null) {
            selectedFolder = firstTab.label;
        }
        selectedPosition = intent.getIntExtra("BUNDLE_KEY_STICKER_INDEX_PAGE", 0);
        // 56 dp converted to pixels, with the cast truncating; at density 2.0 the strip is 112 px
        // tall.
        tabIndicator.setLayoutHeight((int) (56 * getResources().getDisplayMetrics().density));
        tabIndicator.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The stored position is the pager index, which counts from the initPage start,
                // not from the first category.
                PrefsHelper.putInt("STICKER_INDEX_PAGE", position);
            }
        });

        String path = intent.getStringExtra("BUNDLE_KEY_URL_STICKER");
        progressBar.setVisibility(View.VISIBLE);
        // The progress bar is shown before the request so it covers the whole wait. The path gets
        // a leading slash after the domain, and the empty map sends no parameters.
        ServerRequestManager.getInstance().sendRequest(this, FrameConstants.domainUrl, "/" + path, new HashMap<String, String>(), new StickerLoadCallback(this));
    }

    /** Builds one grid page per category, from the given category on. */
    public void initPage(int start) {
        // Cleared first so a second call replaces the pages instead of appending to them.
        pages.clear();
        // For example, with 5 categories and start 2, pages gets 3 fragments, for categories 2, 3
        // and 4.
        for (int i = start; i < stickerList.size(); i++) {
            StickerGridFragment fragment = new StickerGridFragment();
            fragment.stickers = stickerList.get(i);
            pages.add(fragment);
        }
        // Keeps the opening page in range: an asked page of 4 with 3 pages falls back to 0.
        if (selectedPosition >= pages.size()) {
            selectedPosition = 0;
        }
    }

    @Override
    public void onStickerSelected(ListSticker stickers, int position) {
        // The grid position is shifted by one, so position 0 fills the format with 1. domainUrl is
        // joined before formatting, so any % in it would be read as a format specifier.
        String url = String.format(Locale.US, FrameConstants.domainUrl + FrameConstants.stickerPathFormat, stickers.getFolder(), position + 1);
        // The cache name uses the folder and the same shifted number, so picking the same sticker
        // again overwrites the same file.
        final String filePath = new File(getCacheDir(), "sticker_" + stickers.getFolder() + "_" + (position + 1) + ".png").getAbsolutePath();
        progressBar.setVisibility(View.VISIBLE);
        Glide.with(this).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                progressBar.setVisibility(View.GONE);
                // Only a successful write returns a result; if saving fails, the progress is
                // hidden and the activity stays open with no message.
                if (ImageUtils.saveBitmap(resource, filePath, Bitmap.CompressFormat.PNG)) {
                    Intent data = new Intent();
                    data.putExtra("BUNDLE_KEY_STICKER_PATH", filePath);
                    setResult(RESULT_OK, data);
                    finish();
                }
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                progressBar.setVisibility(View.GONE);
                Toast.makeText(StickerActivityLibSticker.this, R.string.pc_message_not_connect_network, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }

    /** One StickerGridFragment per category; the tab title is the category's folder. */
    public final class StickerPagerAdapter extends FragmentPagerAdapter {
        public StickerPagerAdapter(FragmentManager fm) {
            // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches the
            // resumed state; the others stop at started.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int position) {
            return pages.get(position);
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The tab title is the folder name exactly as the server sent it.
            return stickerList.get(position).getFolder();
        }
    }
}
