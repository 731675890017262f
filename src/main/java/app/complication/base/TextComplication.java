/*
 * Complications drawn as an icon and a title. createView adds the loaded icon paragraph and then
 * the text of getTitleResId, and setHost redraws right after attaching, so a new host gets the
 * view at once.
 */
package app.complication.base;

import android.content.Context;

import app.watchface.informative.digital.typo.display.DisplayMode;
import app.span.layout.Paragraph;

public abstract class TextComplication extends BaseComplication {

    public TextComplication(Context context, DisplayMode displayMode) {
        super(context);
    }

    @Override
    public void setHost(ComplicationHost host) {
        super.setHost(host);
        updateView();
    }

    @Override
    public Paragraph createView() {
        Paragraph.Builder builder = new Paragraph.Builder();
        builder.addParagraph(view);
        // getTitleResId must name a string resource, and it is looked up again on every redraw.
        builder.addText(context.getString(getTitleResId()));

        return builder.build();
    }

    public abstract int getTitleResId();

}
