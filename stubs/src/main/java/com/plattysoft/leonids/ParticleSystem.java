// Stand-in for the Leonids library's ParticleSystem: it keeps its activity and parent view id and
// accepts the same configuration calls, but emit and oneShot draw no particles (and never throw).
package com.plattysoft.leonids;

import android.app.Activity;
import android.view.View;

public class ParticleSystem {
    private final Activity activity;
    private final int parentViewId;

    public ParticleSystem(Activity activity, int maxParticles, int drawableResId, long timeToLive) {
        this(activity, maxParticles, drawableResId, timeToLive, android.R.id.content);
    }

    /**
     * maxParticles, drawableResId and timeToLive are ignored, so no drawable is loaded.
     */
    public ParticleSystem(Activity activity, int maxParticles, int drawableResId, long timeToLive, int parentViewId) {
        this.activity = activity;
        this.parentViewId = parentViewId;
    }

    public ParticleSystem setSpeedRange(float speedMin, float speedMax) {
        return this;
    }

    public ParticleSystem setRotationSpeed(float rotationSpeed) {
        return this;
    }

    public ParticleSystem setFadeOut(long duration) {
        return this;
    }

    public ParticleSystem setScaleRange(float minScale, float maxScale) {
        return this;
    }

    public ParticleSystem setAcceleration(float acceleration, int angle) {
        return this;
    }

    public void emit(View emitter, int particlesPerSecond) {
    }

    public void oneShot(View emitter, int numParticles) {
    }
}
