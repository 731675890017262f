package app.colors.names;

import android.graphics.Path;

/** Paths on a circle around (cx, cy) that the edge items lay their text along. */
public final class ComplicationGeometry {

    private ComplicationGeometry() {
    }

    /** The arc of radius r from start, sweeping sweep degrees (negative: counter-clockwise). */
    public static Path arcPath(float cx, float cy, float r, float start, float sweep) {
        Path path = new Path();
        // Angles are in degrees, with 0 at three o'clock, and positive sweeps run clockwise on
        // screen.
        path.addArc(cx - r, cy - r, cx + r, cy + r, start, sweep);
        return path;
    }

    /**
     * Nearly the whole circle of radius r (a whole turn can close into a single point), run in the
     * arc's direction and centred on the arc's middle, so a label centred on it sits at the middle
     * of the arc and is not cut at the arc's ends.
     */
    public static Path arcBounds(float cx, float cy, float r, float start, float sweep) {
        // A sweep of 0 gives a turn of 0 and so an empty path.
        float turn = Math.signum(sweep) * 359.9f;
        // Example: start 270, sweep 60 has its middle at 300. The path then starts at 300 - 179.95
        // = 120.05 and runs 359.9, so its own middle is also 300.
        return arcPath(cx, cy, r, start + sweep / 2f - turn / 2f, turn);
    }
}
