package app.colors.names;

/**
 * Told once the face's resources are ready to draw.
 */
public interface ReadyListener {
    void onReady();
}
