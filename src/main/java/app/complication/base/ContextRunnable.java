/*
 * Callback that receives a Context when run; hosts accept it as a tap handler.
 */
package app.complication.base;

import android.content.Context;

public interface ContextRunnable {
    void run(Context context);
}
