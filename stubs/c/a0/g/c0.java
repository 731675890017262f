package c.a0.g;

/**
 * Stand-in for the watch-face framework's WatchState (obfuscated as c.a0.g.c0): whether the face
 * runs headless, and its observable visible and ambient values, which the service's engine and a
 * control instance set.
 */
public class c0 {
    public final boolean headless;
    public final ObservableWatchData<Boolean> ambient = new ObservableWatchData<>();
    public final ObservableWatchData<Boolean> visible = new ObservableWatchData<>();

    public c0(boolean headless) {
        this.headless = headless;
    }

    /** isHeadless */
    public boolean g() {
        return headless;
    }

    /** isVisible */
    public ObservableWatchData<Boolean> h() {
        return visible;
    }

    /** isAmbient */
    public ObservableWatchData<Boolean> e() {
        return ambient;
    }
}
