// Stand-in for skydoves' MedalAnimation (com.github.skydoves:medal is not served here): the
// builder calls that the app makes, as a plain view animation that spins the view round its
// vertical axis like a medal, tilted by degreeX and degreeZ.
package com.skydoves.medal;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;

public class MedalAnimation extends Animation {
    public static final int LEFT = 0;
    public static final int RIGHT = 1;

    private final Camera camera = new Camera();
    private final int direction;
    private final int degreeX;
    private final int degreeZ;
    private final int turn;
    private float centerX;
    private float centerY;

    private MedalAnimation(Builder builder) {
        this.direction = builder.direction;
        this.degreeX = builder.degreeX;
        this.degreeZ = builder.degreeZ;
        this.turn = builder.turn;
        setDuration(builder.speed);
        setRepeatCount(builder.loop);
        setInterpolator(new LinearInterpolator());
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        centerX = width / 2f;
        centerY = height / 2f;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        float sign = direction == LEFT ? -1f : 1f;
        Matrix matrix = t.getMatrix();
        camera.save();
        camera.rotateX(degreeX * interpolatedTime);
        camera.rotateY(sign * 360f * turn * interpolatedTime);
        camera.rotateZ(degreeZ * interpolatedTime);
        camera.getMatrix(matrix);
        camera.restore();
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
    }

    public static class Builder {
        private int direction = RIGHT;
        private int degreeX;
        private int degreeZ;
        private int speed = 2300;
        private int turn = 1;
        private int loop;

        public Builder setDirection(int direction) {
            this.direction = direction;
            return this;
        }

        public Builder setDegreeX(int degreeX) {
            this.degreeX = degreeX;
            return this;
        }

        public Builder setDegreeZ(int degreeZ) {
            this.degreeZ = degreeZ;
            return this;
        }

        public Builder setSpeed(int speed) {
            this.speed = speed;
            return this;
        }

        public Builder setTurn(int turn) {
            this.turn = turn;
            return this;
        }

        public Builder setLoop(int loop) {
            this.loop = loop;
            return this;
        }

        public MedalAnimation build() {
            return new MedalAnimation(this);
        }
    }
}
