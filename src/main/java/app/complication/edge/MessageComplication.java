/*
 * Edge complication with a fixed messages title and icon that runs a messages tap action. The
 * MessageDataSource built in the constructor supplies that action, and registerTapAction passes it
 * to the host; TextComplication renders the title from getTitleResId.
 */
package app.complication.edge;

import android.content.Context;

import app.complication.base.TextComplication;
import app.colors.names.MessageDataSource;
import app.edge.complication.StringResources;
import app.watchface.informative.digital.typo.display.DisplayMode;

public class MessageComplication
extends TextComplication {
    public MessageDataSource messageSource;

    public MessageComplication(Context context, DisplayMode displayMode) {
        super(context, displayMode);
        this.messageSource = new MessageDataSource(context);
    }

    @Override
    public String getContentDescription() {
        return this.context.getString(StringResources.app_name_message);
    }

    @Override
    public int getTitleResId() {
        return StringResources.compl_name_messages;
    }

    @Override
    public void registerTapAction() {
        // With no host there is nothing to attach the action to.
        if (this.host == null) {
            return;
        }
        this.host.setTapAction(this.messageSource.getTapAction());
    }

    @Override
    public String getImageName() {
        return "Edge/informative_analog_ic_message.png";
    }
}
