/*
 * Combines tap rules so that a tap is dropped only when every registered rule drops it; with no
 * rules, nothing is dropped. Two stateful rules are provided: a one-second debounce, and a
 * one-shot rule that waits for updateHeld(false) before accepting again.
 */
package app.tap.filter;

import app.colors.names.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class TapFilterChain implements TapFilter {
    public List<TapRule> filters;

    public TapFilterChain() {
        filters = new ArrayList<>();
    }

    public void addFilter(TapRule filter) {
        // contains uses equals, so adding the same rule twice keeps one entry.
        if (!filters.contains(filter))
            filters.add(filter);
    }

    public void removeFilter(TapRule filter) {
        if (filters.contains(filter))
            filters.remove(filter);
    }

    public boolean isFiltered(int event, int x, int y, long thenTime) {
        if (filters.isEmpty())
            return false;

        boolean acceptable = true;
        for (int i = 0; i < filters.size(); i++) {
            // The &= operator evaluates every rule even after one has accepted, so each stateful
            // rule still records this tap.
            acceptable &= filters.get(i).isFiltered(event, x, y, thenTime);
        }

        if (acceptable) {
            Logger.warn("TapFilter", "tap event is filtered!!");
            return true;
        }

        return false;
    }

    public interface TapRule {
        boolean isFiltered(int event, int x, int y, long thenTime);
    }

    public static class DebounceTapFilter implements TapRule {
        public long minIntervalMs = TimeUnit.SECONDS.toMillis(1);
        public long lastAcceptedTime = 0;

        public boolean isFiltered(int event, int x, int y, long thenTime) {
            // Only accepted taps move lastAcceptedTime: with last = 5000, a tap at 5600 is dropped
            // and one at 6000 (exactly 1000 later) is accepted.
            if (thenTime - lastAcceptedTime >= minIntervalMs) {
                lastAcceptedTime = thenTime;
                return false;
            }
            return true;
        }
    }

    public static class OneShotTapFilter implements TapRule {
        public boolean pressed = false;
        public boolean ready = true;

        public boolean isFiltered(int event, int x, int y, long thenTime) {
            // Accepts only event code 2 while ready, then drops everything until updateHeld(false)
            // re-arms it.
            if (event == 2 && ready) {
                pressed = true;
                ready = false;
                return false;
            } else {
                return true;
            }
        }

        public void updateHeld(boolean held) {
            // Re-arms only after an accepted tap and only when held is false; calls with held true
            // change nothing.
            if (pressed && !held) {
                ready = true;
                pressed = false;
            }
        }
    }
}
