package app.watchface.informative.digital.typo.display;

/**
 * How a watch face instance is shown: live on the watch, headless for the system, or as a preview in
 * the on-watch editor or the phone companion.
 */
public enum DisplayMode {
    /**
     * Only NORMAL is the live face. The other modes draw for the system or for an editor preview.
     */
    NORMAL,
    ANDROIDX_HEADLESS,
    CUSTOMIZATION,
    COMPANION_CUSTOMIZATION
}
