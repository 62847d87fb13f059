/*
 * Builder calls on ParticleSystem return the same object so they chain; only the colour count and
 * time to live are kept, and streamFor writes them to the log.
 */
package nl.dionsegijn.konfetti;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

/**
 * Stands in for KonfettiView of the nl.dionsegijn konfetti library, which is not served: a view
 * whose particle systems are configured as the app asks and logged, without drawing confetti.
 * build() is also called by its short name a().
 */
public class KonfettiView extends View {

    public KonfettiView(Context context) {
        super(context);
    }

    public KonfettiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ParticleSystem build() {
        return new ParticleSystem(this);
    }

    /** build() */
    public ParticleSystem a() {
        return build();
    }

    /** A burst of confetti from this view; the stand-in records what it would show. */
    public static class ParticleSystem {
        private final KonfettiView view;
        private int colors;
        private long timeToLive;

        ParticleSystem(KonfettiView view) {
            this.view = view;
        }

        public ParticleSystem addColors(int... colors) {
            this.colors = colors.length;
            return this;
        }

        public ParticleSystem a(int... colors) {
            return addColors(colors);
        }

        /**
         * The angles are ignored here, while the library uses them to aim the particles.
         */
        public ParticleSystem setDirection(double minDegrees, double maxDegrees) {
            return this;
        }

        public ParticleSystem g(double minDegrees, double maxDegrees) {
            return setDirection(minDegrees, maxDegrees);
        }

        public ParticleSystem setSpeed(float min, float max) {
            return this;
        }

        public ParticleSystem i(float min, float max) {
            return setSpeed(min, max);
        }

        public ParticleSystem setFadeOutEnabled(boolean fade) {
            return this;
        }

        public ParticleSystem h(boolean fade) {
            return setFadeOutEnabled(fade);
        }

        public ParticleSystem setTimeToLive(long millis) {
            timeToLive = millis;
            return this;
        }

        public ParticleSystem j(long millis) {
            return setTimeToLive(millis);
        }

        public ParticleSystem addShapes(Object... shapes) {
            return this;
        }

        public ParticleSystem b(Object... shapes) {
            return addShapes(shapes);
        }

        public ParticleSystem addSizes(Object... sizes) {
            return this;
        }

        public ParticleSystem c(Object... sizes) {
            return addSizes(sizes);
        }

        /**
         * No particles are emitted or drawn here, unlike the library.
         */
        public void streamFor(int particlesPerSecond, long emittingTime) {
            Log.i("KonfettiView", "confetti: " + colors + " colours, " + particlesPerSecond + "/s for "
                    + emittingTime + " ms, each lives " + timeToLive + " ms");
        }

        public void m(int particlesPerSecond, long emittingTime) {
            streamFor(particlesPerSecond, emittingTime);
        }
    }
}
