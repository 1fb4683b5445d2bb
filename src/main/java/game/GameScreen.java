package game;

import javax.microedition.lcdui.Graphics;

import Animal.Car;
import Animal.Obstacle;
import BackGround.Bird;
import BackGround.Cloud;
import BackGround.Gauge;
import BackGround.Pillar;
import BackGround.ProgressBar;
import BackGround.ScrollingBackground;
import BackGround.Shrub;
import GameObject.Entity;
import people.Player;
import util.DeviceConfig;

/**
 * The scene and its rules: ticks every item, brings the next obstacle, turns the world round at
 * each end of the gauge, and turns the fire key into strides that build the combo.
 */
public final class GameScreen {
    DeviceConfig config;
    public Player player = new Player();
    public ScrollingBackground ground;
    public Cloud cloud;
    public Bird bird;
    public Shrub shrub;
    public Pillar[] pillars = new Pillar[2];
    public Car car;
    public Obstacle obstacle;
    public Gauge gauge;
    public ProgressBar progress;

    public GameScreen(DeviceConfig config) {
        this.config = config;
        config.renderer.screen = this;
        // Both are static and outlive a screen, so each new game resets them.
        Entity.direction = 1;
        ProgressBar.resetCount();

        ground = new ScrollingBackground();
        cloud = new Cloud();
        bird = new Bird();
        shrub = new Shrub();
        for (int i = 0; i < pillars.length; i++) {
            pillars[i] = new Pillar(i);
            pillars[i].setSlot(i);
        }
        car = new Car(player);
        car.reset();
        nextObstacle();
        gauge = new Gauge();
        gauge.phase = 1;
        progress = new ProgressBar(this, null);
    }

    /**
     * A random type 1 to 6; the mask keeps nextInt non-negative before the modulo.
     */
    final void nextObstacle() {
        int t = (DeviceConfig.random.nextInt() & 0x7fffffff) % 6 + 1;
        obstacle = new Obstacle(t);
        obstacle.configure(t);
        // A turn only reverses the world while it is at -1, so a newcomer must match.
        if (Entity.direction == -1) {
            obstacle.turn();
        }
    }

    public final void tick() {
        ground.tick();
        bird.tick();
        shrub.tick();
        for (int i = 0; i < pillars.length; i++) {
            pillars[i].tick();
        }
        car.tick();
        obstacle.tick();
        gauge.tick();
        cloud.update();

        // The replacement is made after this tick's moves, so it first moves on the next tick.
        if (obstacle.isFinished()) {
            nextObstacle();
        }
        // The marker reached an end of its bar: the runner turns, which breaks the combo.
        if (gauge.finished) {
            // The direction changes before the resets below, so they run with the new value.
            Entity.direction = -Entity.direction;
            car.flip();
            obstacle.turn();
            ground.reset();
            shrub.reset();
            for (int i = 0; i < pillars.length; i++) {
                pillars[i].setSlot(i);
            }
            gauge.reset();
            // Advancing the phase also sets the gauge's delay: 2000 ms for phase 2 and 800 ms for
            // the others.
            gauge.nextPhase();
            // advance(3) sets the combo to 0, so the runner's speed drops to 0.
            stride(3);
        }
        config.renderer.repaint();
    }

    /**
     * Back to front: each call draws over the ones before it.
     */
    public final void paint(Graphics g) {
        cloud.paint(g);
        bird.paint(g);
        for (int i = 0; i < pillars.length; i++) {
            pillars[i].paint(g);
        }
        ground.paint(g);
        shrub.paint(g);
        obstacle.paint(g);
        car.paint(g);
        gauge.paint(g);
        progress.paint(g);
    }

    // The model's fire key or key 5 is a stride.
    public final void keyPressed(int keyCode) {
        if (keyCode == config.fireKey || keyCode == config.fireNumKey) {
            stride(1);
        }
    }

    // The runner's speed follows the combo: the cap of 33 gives 495.
    final void stride(int speed) {
        // A stride within the bar's delay is ignored and leaves the combo as it was.
        progress.advance(speed);
        // Example: a combo of 2 gives 30. The speed is also the runner's tick delay.
        player.setSpeed(ProgressBar.comboCount * 15);
    }
}
