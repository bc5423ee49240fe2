// Stand-in for com.wang.avi:library (AVLoadingIndicatorView), which is not served: a plain
// indeterminate spinner; setIndicator keeps the indicator name the app asks for.
package com.wang.avi;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class AVLoadingIndicatorView extends ProgressBar {
    private String indicatorName;

    public AVLoadingIndicatorView(Context context) {
        super(context);
        setIndeterminate(true);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }

    public void setIndicator(String indicatorName) {
        // Only stores the name; unlike the library, the drawn animation does not change.
        this.indicatorName = indicatorName;
    }

    public String getIndicatorName() {
        return indicatorName;
    }
}
