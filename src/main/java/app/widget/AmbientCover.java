/*
 * Draws a full-size solid-color cover whose alpha tracks the inherited fading flag: opaque while
 * fading, transparent otherwise. createWidgets builds the cover at alpha 0 and adds it to the
 * element's container widget, and it must run before the alpha methods, which dereference
 * coverWidget.
 */
package app.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.animation.LinearInterpolator;

import com.samsung.android.watch.watchface.widget.FaceWidget;
import com.samsung.android.watch.watchface.widget.FillColorWidget;

import app.watchface.informative.digital.typo.display.DisplayMode;

import java.util.ArrayList;

public class AmbientCover extends WatchElement {
  public FaceWidget coverWidget = null;
  public int width, height;
  public int color;

  public AmbientCover(Context ctx, DisplayMode mode,
                      int width, int height, int color) {
    super(ctx, "AmbientCover", mode);

    this.width = width;
    this.height = height;
    this.color = color;
  }

  @Override
  public void animateAlpha(boolean fadein, boolean shouldanimate, ArrayList<Animator> animations) {
    if (shouldanimate && animations != null) {
      // startFade sets fading to fadein before this runs, so a fade-in animates the cover to 1
      // over 500 ms and a fade-out takes it back to 0; without an animation list the alpha jumps
      // at once.
      float toalpha = isFading() ? 1f : 0f;

      ObjectAnimator animation = ObjectAnimator.ofFloat(coverWidget, "alpha", toalpha);
      animation.setInterpolator(new LinearInterpolator());
      animation.setDuration(500);

      animations.add(animation);
    } else {
      applyAlphaNow();
    }
  } // animateAlpha(...)

  @Override
  public void applyAlphaNow() {
    super.applyAlphaNow();

    coverWidget.setAlpha(isFading() ? 1f : 0f);
  }

  @Override
  public void createWidgets() {
    coverWidget = new FillColorWidget();
    coverWidget.setPosition(0, 0);
    coverWidget.setSize(width, height);
    coverWidget.setColor(color);
    coverWidget.setAlpha(0f);

    getWidget().add(coverWidget);
  }

  @Override
  public void onReset() {
    super.onReset();
  }

  @Override
  public void onVisibilityChanged(boolean visible) {
    // Becoming invisible snaps the cover to its target alpha, skipping any animation.
    if (!visible) {
      applyAlphaNow();
    }
  }
}
