/*
 * Click handler that resets the shared SplashView's brush scale to 1, recomputes its brush radius
 * as size-bar progress plus 10, then calls prepareFit and applyFit in that order.
 */
package app.diwali.photoeditor.photoframe.layout;

import android.view.View;

import app.diwali.photoeditor.photoframe.editor.SplashView;

public final class SplashLayout$FitClickListener implements View.OnClickListener {
    SplashLayout$FitClickListener() {
    }

    @Override
    public void onClick(View view) {
        SplashView splashView = SplashLayout.drawingView;
        splashView.brushScale = 1.0f;
        splashView.brushRadius = ((float) (SplashLayout.sizeSeekBar.getProgress() + 10)) / SplashLayout.drawingView.brushScale;
        SplashLayout.drawingView.prepareFit();
        SplashLayout.drawingView.applyFit();
    }
}
