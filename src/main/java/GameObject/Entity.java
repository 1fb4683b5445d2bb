package GameObject;

/**
 * Base of every sprite: position, size, frames and timing. speed is both the delay in
 * milliseconds between running ticks and, signed by velocity, the distance the subclasses move.
 */
public class Entity {
    // 1: the world travels left, things enter at the right edge; -1 is the reverse.
    public static int direction = 1;
    public boolean running;

    private int x;
    private int y;
    private int width;
    private int height;
    private int frame;
    private int frameCount;
    private int speed;
    private int velocity;
    private int acceleration;
    private int kind;
    private boolean finished;
    /**
     * Stays 0 until the first running tick, so that tick is due at once for any speed up to the
     * current time in milliseconds.
     */
    private long lastRun;

    /**
     * Runs when at least speed milliseconds have passed since the last running tick; the first
     * call always runs. Each running tick adds acceleration to speed.
     */
    public void update() {
        long now = System.currentTimeMillis();
        // Recomputed on every call, so running is true only for the call that ran. A speed driven
        // to zero or below by acceleration makes every call run.
        running = now - lastRun >= speed;
        if (running) {
            lastRun = now;
            // The delay for this tick was checked before the change. Example: speed 100 and
            // acceleration -2 give 98 for the next wait.
            speed += acceleration;
        }
    }

    public final void step() {
        update();
    }

    // With no frame count, or a single frame, the frame stays 0.
    public final void nextFrame() {
        // A frame set at or above the count is brought back into range. Example: frame 10 with 3
        // frames becomes 2.
        frame = frameCount > 1 ? (frame + 1) % frameCount : 0;
    }

    // Negative while the velocity is negative, so moving by getSpeed() / 10 follows the travel.
    public final int getSpeed() {
        // Only the returned value is signed; the stored speed stays as set. A velocity of 0 counts
        // as positive.
        return velocity < 0 ? -speed : speed;
    }

    public final void setSpeed(int speed) {
        this.speed = speed;
    }

    public final int getX() {
        return x;
    }

    public final void setX(int x) {
        this.x = x;
    }

    public final int getY() {
        return y;
    }

    public final void setY(int y) {
        this.y = y;
    }

    public final int getWidth() {
        return width;
    }

    public final void setWidth(int width) {
        this.width = width;
    }

    public final void setHeight(int height) {
        this.height = height;
    }

    public final int getFrame() {
        return frame;
    }

    public final void setFrame(int frame) {
        this.frame = frame;
    }

    public final int getFrameCount() {
        return frameCount;
    }

    public final void setFrameCount(int frameCount) {
        this.frameCount = frameCount;
    }

    public final void setVelocity(int velocity) {
        this.velocity = velocity;
    }

    public final void setAcceleration(int acceleration) {
        this.acceleration = acceleration;
    }

    public final void setKind(int kind) {
        this.kind = kind;
    }

    public final boolean isFinished() {
        return finished;
    }

    public final void setFinished(boolean finished) {
        this.finished = finished;
    }
}
