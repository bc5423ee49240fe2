/*
 * Handles the sticker catalogue response for StickerActivityLibSticker. It hides the progress bar
 * and parses the JSON array into ListSticker entries. When the activity asks for a selected
 * folder, that folder is moved to the front. The sticker pager and the tab icons are then built
 * from the resulting list. Malformed JSON or a null result ends in onError, which only hides the
 * progress bar.
 */
package app.diwali.photoeditor.photoframe.frame;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class StickerLoadCallback extends ServerRequestManager.ResponseCallback
{
    public final StickerActivityLibSticker stickerActivity;

    public StickerLoadCallback(StickerActivityLibSticker stickerActivityLibSticker) {
        this.stickerActivity = stickerActivityLibSticker;
    }

    @Override
    public final void onResponse(String response) {
        stickerActivity.progressBar.setVisibility(View.GONE);
        ListSticker []dataArray;
        // Gson reports malformed JSON with JsonParseException subclasses, which are caught here
        // and treated like a null result.
        try {
            dataArray = new Gson().fromJson(response, ListSticker[].class);
        } catch (JsonParseException e) {
            dataArray = null;
        }
        // Null covers both a parse failure and a response that Gson maps to null, such as the JSON
        // literal null.
        if (dataArray == null) {
            onError();
            return;
        }
        // resizable copy, so the selected folder can be moved to the front
        stickerActivity.stickerList = new ArrayList<>(Arrays.asList(dataArray));
        StickerActivityLibSticker activity = stickerActivity;
        List<ListSticker> listSticker = activity.stickerList;
        List<ListSticker> arrayList;
        // Reordering happens only in select-folder mode and only when there is something to
        // reorder.
        if (!(listSticker == null || listSticker.isEmpty()) && activity.selectFolder) {
            String str = activity.selectedFolder;
            int size = listSticker.size();
            for (int i = 0; i < size; i++) {
                ListSticker sticker = listSticker.get(i);
                // The match ignores case: with folders [Love, Diwali, Text] and selectedFolder
                // "diwali", the list becomes [Diwali, Love, Text].
                if (sticker.getFolder().equalsIgnoreCase(str)) {
                    listSticker.remove(i);
                    listSticker.add(0, sticker);
                    // Leaving the loop at once matters, since remove and add have just shifted the
                    // indices it walks.
                    break;
                }
            }
            arrayList =  listSticker;
        } else {
            arrayList =  activity.stickerList;
        }
        activity.stickerList = arrayList;
        StickerActivityLibSticker currentActivity = stickerActivity;
        List<ListSticker> listSticker3 = currentActivity.stickerList;
        // An empty list leaves the pager and tabs untouched, so the hidden progress bar is the
        // only sign that loading ended.
        if (listSticker3 != null && !listSticker3.isEmpty()) {
            currentActivity.initPage(0);
            currentActivity.viewPager.setAdapter(currentActivity.new StickerPagerAdapter(currentActivity.getSupportFragmentManager()));
            TabIconIndicatorLibSticker tabIconIndicatorLibSticker = currentActivity.tabIndicator;
            ArrayList arrayList3 = new ArrayList();
            Iterator<ListSticker> it = currentActivity.stickerList.iterator();
            while (it.hasNext()) {
                // Icons are collected in list order, so tab i shows the icon of page i, including
                // a moved folder at index 0.
                arrayList3.add(it.next().getIcon());
            }
            tabIconIndicatorLibSticker.setFolderIcon((String[]) arrayList3.toArray(new String[arrayList3.size()]));
            currentActivity.tabIndicator.setViewPager(currentActivity.viewPager);
            currentActivity.tabIndicator.setVisibility(View.VISIBLE);
            // selectedPosition is applied after the tabs are bound, so the indicator follows the
            // jump.
            currentActivity.viewPager.setCurrentItem(currentActivity.selectedPosition);
        }
    }

    @Override
    public final void onError() {
        stickerActivity.progressBar.setVisibility(View.GONE);
    }
}
