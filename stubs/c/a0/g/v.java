package c.a0.g;

/**
 * Stand-in for the watch-face framework's WatchFace (obfuscated as c.a0.g.v): a face's type, style
 * repository, renderer and complications, and the listener its taps go to.
 */
public class v {
    public final int watchFaceType;
    public final c.a0.g.g0.a userStyleRepository;
    public final s renderer;
    public final f_2 complicationsManager;
    public e_2 tapListener;

    public v(int watchFaceType, c.a0.g.g0.a userStyleRepository, s renderer, f_2 complicationsManager) {
        this.watchFaceType = watchFaceType;
        this.userStyleRepository = userStyleRepository;
        this.renderer = renderer;
        this.complicationsManager = complicationsManager;
    }

    /** setTapListener */
    public v n(e_2 tapListener) {
        this.tapListener = tapListener;
        return this;
    }

    /** TapListener: told of taps (0 down, 1 cancel, 2 up) that hit no complication. */
    public interface e_2 {
        /** onTap */
        void a(int tapType, int x, int y);
    }
}
