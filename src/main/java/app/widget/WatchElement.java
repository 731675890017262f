/*
 * Base class for a watch-face element that keeps visibility, fading, enabled and lock flags beside
 * a container FaceWidget. Subclasses fill the container in createWidgets, which setState and
 * rebuild invoke, and override the no-op hooks; each public setter stores its flag before calling
 * the matching hook, so the hook already sees the new value.
 */
package app.widget;

import android.animation.Animator;
import android.app.KeyguardManager;
import android.content.Context;

import com.samsung.android.watch.watchface.widget.FaceWidget;

import app.watchface.informative.digital.typo.display.DisplayMode;

import java.util.ArrayList;

public abstract class WatchElement {
  public Context context;
  public boolean locked;
  public boolean visible = false;
  public boolean fading = false;
  public boolean enabled = true;
  public DisplayMode mode;
  public FaceWidget widget;

  public WatchElement(Context ctx, String name, DisplayMode mode) {
    this.context = ctx;
    this.mode = mode;
    this.widget = new FaceWidget();

    // Only NORMAL mode asks KeyguardManager whether the device is locked, once at construction;
    // other modes start unlocked, and later changes come only through setLocked.
    if (mode == DisplayMode.NORMAL) {
      locked = ((KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE)).isDeviceLocked();
    } else {
      locked = false;
    }
  }

  public final void setState(boolean visible, boolean fading, boolean enabled) {
    this.visible = visible;
    this.fading = fading;
    this.enabled = enabled;
    rebuild();
  }

  public final void reset() {
    onReset();
  }

  public final void rebuild() {
    createWidgets();
  }

  public abstract void createWidgets();

  public final FaceWidget getWidget() { return widget; }

  public final boolean isLocked() { return locked; }

  public final boolean isVisible() { return visible; }

  public final boolean isFading() {return fading; }

  public final boolean isEnabled() { return enabled; }

  /**
   * True only for visible=true, fading=false, enabled=false; an invisible element never counts as
   * hidden.
   */
  public boolean isHidden() { return visible && !fading && !enabled; }

  public final void startFade(boolean fadein, boolean shouldanimate,  ArrayList<Animator> animations) {
    // fading is updated before animateAlpha so that overrides can read the target state through
    // isFading().
    fading = fadein;
    animateAlpha(fadein, shouldanimate, animations);
  }

  public void animateAlpha(boolean fadein, boolean shouldanimate,  ArrayList<Animator> animations) {
  }

  public void applyAlphaNow() {
  }

  public void onReset() {
  }

  public void onLocaleChanged( ){
  }

  public void onEnabledChanged(boolean enabled) {
  }

  public void onLockChanged(boolean locked) {
  }

  public void onVisibilityChanged(boolean visible){
  }

  public final void setEnabled(boolean enabled) { this.enabled = enabled; onEnabledChanged(enabled); }

  public final void setLocked(boolean locked) { this.locked = locked; onLockChanged(locked); }

  public final void setVisible(boolean visible) { this.visible = visible; onVisibilityChanged(visible); }
}
