/*
 * Clears the host HSlFragment's selectedItem whenever the checked button in its RadioGroup
 * changes, whatever the new id.
 */
package app.dialog;

import android.widget.RadioGroup;

public final class RadioCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final HSlFragment host;

    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        this.host.selectedItem = null;
    }

    public RadioCheckListener(HSlFragment hslFragment) {
        this.host = hslFragment;
    }

}
