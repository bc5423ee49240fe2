/*
 * Waits the given number of milliseconds, ticking each second without effect, then logs and sets
 * AdManager.isCountDownInProgressForShowTimer to true.
 */
package app.ads;

import android.os.CountDownTimer;

import logging.AppLogger;

public final class InterstitialCountdownTimer extends CountDownTimer {
    public InterstitialCountdownTimer(long totalMillis) {
        super(totalMillis, 1000);
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }

    @Override
    public final void onFinish() {
        AppLogger.log("CustomInterstitial", "startCounter :  timer done ");
        AdManager.isCountDownInProgressForShowTimer = true;
    }
}
