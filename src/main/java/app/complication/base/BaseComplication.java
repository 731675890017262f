/*
 * Shared base that draws a complication into its host. setHost stores the host, registers this
 * object as a refresh listener and then calls the subclass's registerTapAction. refresh and
 * onResume both lead to updateView, which loads the icon named by getImageName into view, asks
 * createView for a Paragraph, and passes it to the host together with the content description.
 */
package app.complication.base;

import android.content.Context;
import android.text.TextUtils;

import app.span.layout.Paragraph;
import app.colors.names.ImageLoader;

public abstract class BaseComplication implements ComplicationView, Refreshable {
    public final Context context;
    public final android.content.res.Resources appResources;

    public ComplicationHost host = null;

    // Icon image, reloaded on every view update
    public Paragraph view;

    public BaseComplication(Context context) {
        this.context = context;
        this.appResources = context.getResources();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {
        updateView();
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void setHost(ComplicationHost host) {
        this.host = host;
        if (null != this.host) {
            this.host.addListener(this);
        }
        registerTapAction();
    }

    @Override
    public void refresh() {
        updateView();
    }

    @Override
    public void setPreviewMode(boolean preview) {

    }

    public abstract Paragraph createView();
    public abstract void registerTapAction();
    public abstract String getImageName();

    /**
     * Uses host without a check, so a host must already be set; updateView checks for one before
     * calling. A null or empty name returns null, so no icon is loaded.
     */
    public Paragraph loadImage(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return null;
        }

        ImageLoader imageLoader = new ImageLoader(context);
        return host.buildImage(imageLoader.loadBitmap(fileName), host.getDensity());
    }

    public void updateView() {
        if (host == null) {
            return;
        }
        view = loadImage(getImageName());
        Paragraph paragraph = createView();
        // A null result from the subclass leaves the host's current data and description
        // unchanged.
        if (paragraph == null) {
            return;
        }

        host.setComplicationData(paragraph);
        host.setContentDescription(getContentDescription());
    }
}
