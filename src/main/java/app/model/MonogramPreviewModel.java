/*
 * Supplies a fixed preview string. It overrides onChangeNotifyStart and onChangeNotifyStop as
 * empty methods, so request and release calls only move DataModel's counter. Every other hook is
 * empty apart from logging on create and destroy.
 */
package app.model;

import android.content.Context;

import app.colors.names.Logger;

public class MonogramPreviewModel extends PreviewModel {
  public MonogramPreviewModel(Context context, String name) {
    super(context, name);
  }

  public String getPreviewValue() {
    // Same constant text on every call, independent of context.
    return "Galaxy Watch";
  }

  @Override
  public void onCreate() {
    Logger.debug("ModelPreviewMonogram", "create");
  }

  @Override
  public void onDestroy() {
    Logger.debug("ModelPreviewMonogram", "destroy");
  }

  @Override
  public void onListenerAdded(ItemType type) {

  }

  @Override
  public void onChangeNotifyStop() {

  }

  @Override
  public void onChangeNotifyStart() {

  }

  @Override
  public void onListenerRemoved(ItemType type) {

  }

  @Override
  public void onStop() {

  }

  @Override
  public void onStart() {

  }


}
