/*
 * Sweeps watch hands between a preview time and the current time data over 500 ms, reporting every
 * hour, minute and second step through Callback. animate cancels any earlier run and picks a 12-
 * or 24-hour dial, reversing direction if asked. It raises one end by a full turn so the hand
 * takes the short way, then plays three linear int animators together and wraps their values by
 * modulo. running follows the set's start, end and cancel, and onAnimationFinished fires only for
 * a run that was not cancelled.
 */
package d.c.a.a.a.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import app.model.PreviewTime;
import app.model.TimeData;

public class HandsAnimator {

    public interface Callback {
        void onAnimationFinished();

        void onHourChanged(int i);

        void onMinuteChanged(int i);

        void onSecondChanged(int i);
    }

    public AnimatorSet animatorSet = null;
    public Callback callback;
    public boolean running = false;

    public boolean isRunning() {
        return this.running;
    }

    public void setCallback(Callback callbak) {
        this.callback = callbak;
    }

    public void animate(TimeData timeData, PreviewTime previewTime, boolean animCenter) {
        // Cancelling first lets the previous set's listener mark itself canceled, so its finish
        // callback is suppressed and only the new run can report completion.
        cancelAnimation();

        int hourF = previewTime.getHourOfDay();
        int minF = previewTime.getMinute();
        int secF = previewTime.getSecond();

        int hourT = timeData.getHourOfDay();
        int minT = timeData.getMinute();
        int secT = timeData.getSecond();

        int hModuler = 12;
        if (timeData.is24HourFormat()) {
            hModuler = 24;
        }

        // In 12-hour mode both ends switch to getHour12 values so that they match the modulus of
        // 12.
        if (!timeData.is24HourFormat()) {
            hourF = previewTime.getHour12();
            hourT = timeData.getHour12();
        }

        // animate in the opposite direction, from the time data to the preview time
        int tmp;
        if (animCenter) {
            tmp = hourF;
            hourF = hourT;
            hourT = tmp;
            tmp = minF;
            minF = minT;
            minT = tmp;
            tmp = secF;
            secF = secT;
            secT = tmp;
        }

        // move the lower end up by a full turn so the hands take the shorter way round
        if (hourT - hourF > hModuler / 2) {
            // Example on a 12-hour dial: from 1 to 11 the gap is 10, more than 6, so the start
            // becomes 13. The hand then runs 13, 12, 11, reported as 1, 0, 11.
            hourF += hModuler;
        } else if (hourF - hourT > hModuler / 2) {
            hourT += hModuler;
        }

        // Example: 55 to 5 gives 50, more than 30, so the end becomes 65, and 55..65 is reported
        // as 55..59 and then 0..5. A gap of exactly 30 is left alone, so the hand moves directly.
        if (minT - minF > 30) {
            minF += 60;
        } else if (minF - minT > 30) {
            minT += 60;
        }

        if (secT - secF > 30) {
            secF += 60;
        } else if (secF - secT > 30) {
            secT += 60;
        }

        LinearInterpolator linearInterpolator = new LinearInterpolator();
        // The value is sampled once per frame, so in 500 ms some integers in the range may be
        // skipped or repeated in the callbacks.
        ValueAnimator hourAnimation = ValueAnimator.ofInt(new int[]{hourF, hourT});
        hourAnimation.setDuration(500);
        hourAnimation.setInterpolator(linearInterpolator);
        // Final copy because the anonymous listener captures it, and hModuler itself is reassigned
        // above.
        final int hModulerCopy = hModuler;
        hourAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            public void onAnimationUpdate(ValueAnimator animator) {
                Integer value = (Integer) animator.getAnimatedValue();
                if (callback != null) {
                    // Modulo maps the raised range back onto the dial; with 24 it folds 24 onto 0,
                    // and with 12 it reports 12 as 0.
                    callback.onHourChanged(value.intValue() % hModulerCopy);
                }
            }
        });
        ValueAnimator minuteAnimation = ValueAnimator.ofInt(new int[]{minF, minT});
        minuteAnimation.setDuration(500);
        minuteAnimation.setInterpolator(linearInterpolator);
        minuteAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            public void onAnimationUpdate(ValueAnimator animator) {
                Integer value = (Integer) animator.getAnimatedValue();
                if (callback != null) {
                    callback.onMinuteChanged(value.intValue() % 60);
                }
            }
        });
        ValueAnimator secondAnimation = ValueAnimator.ofInt(new int[]{secF, secT});
        secondAnimation.setDuration(500);
        secondAnimation.setInterpolator(linearInterpolator);
        secondAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            public void onAnimationUpdate(ValueAnimator animator) {
                Integer value = (Integer) animator.getAnimatedValue();
                if (callback != null) {
                    callback.onSecondChanged(value.intValue() % 60);
                }
            }
        });
        this.animatorSet = new AnimatorSet();
        this.animatorSet.playTogether(new Animator[]{hourAnimation, minuteAnimation, secondAnimation});
        this.animatorSet.addListener(new Animator.AnimatorListener() {
            // Flag kept per run: AnimatorSet.cancel calls onAnimationCancel before onAnimationEnd,
            // and this flag keeps a cancelled run from reporting completion.
            private boolean canceled = false;

            public void onAnimationStart(Animator animation) {
                running = true;
            }

            public void onAnimationRepeat(Animator animation) {
            }

            public void onAnimationEnd(Animator animation) {
                running = false;
                if (callback != null && !canceled) {
                    callback.onAnimationFinished();
                }
            }

            public void onAnimationCancel(Animator animation) {
                canceled = true;
                running = false;
            }
        });
        this.animatorSet.start();
    }

    /**
     * Nulls the set after cancelling, so a second call does nothing; running is cleared even when
     * no set exists.
     */
    public void cancelAnimation() {
        if (this.animatorSet != null) {
            this.animatorSet.cancel();
            this.animatorSet = null;
        }
        this.running = false;
    }
}
