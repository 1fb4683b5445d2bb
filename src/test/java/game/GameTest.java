/*
 * Drives the scene without the loop thread: each test builds a screen the way the MIDlet does and
 * calls tick or keyPressed by hand. Entity.direction, ProgressBar.comboCount and Gauge.barOffset
 * are static and shared between tests, so the GameScreen constructor's resets and the tests' own
 * resets keep one test from leaking into the next.
 */
package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import Animal.Car;
import Animal.Obstacle;
import BackGround.Gauge;
import BackGround.ProgressBar;
import GameObject.Entity;
import util.DeviceConfig;

public class GameTest {
    /**
     * Static, so the device is not started twice when DeviceConfigTest also calls startDevice.
     */
    static boolean deviceStarted;

    // MicroEmulator's headless device, so that images and players are MicroEmulator's own.
    @BeforeClass
    public static void startDevice() {
        if (!deviceStarted) {
            System.setProperty("java.awt.headless", "true");
            org.microemu.app.Headless.main(new String[0]);
            deviceStarted = true;
        }
    }

    // What GameMIDlet.startApp builds the first time.
    static GameScreen start(String model) {
        // Unlike startApp, no display is set, no music plays and no loop thread starts.
        DeviceConfig config = new DeviceConfig();
        config.configure(model);
        config.loadMusic();
        config.createPlayer();
        return new GameScreen(config);
    }

    @Test
    public void startBuildsTheSceneAndATickMovesIt() {
        GameScreen screen = start("N240_320");
        assertEquals(240, DeviceConfig.screenWidth);
        int groundX = screen.ground.getX();
        int pillarX = screen.pillars[0].getX();
        int shrubX = screen.shrub.getX();
        int birdX = screen.bird.getX();
        int carX = screen.car.getX();
        int obstacleX = screen.obstacle.getX();
        screen.tick();
        assertEquals(groundX - 20, screen.ground.getX());
        assertEquals(pillarX - 20, screen.pillars[0].getX());
        assertEquals(shrubX - 20, screen.shrub.getX());
        assertTrue(screen.bird.getX() < birdX);
        assertTrue(screen.car.getX() < carX);
        assertTrue(screen.obstacle.getX() < obstacleX);
        assertEquals(1, screen.cloud.getFrame());
    }

    @Test
    public void theModelsFireKeyOrKey5StridesAndTheRunnerFollowsTheCombo() throws InterruptedException {
        GameScreen screen = start("N60");
        // On N60, -5 is the fire key and 53 is the key-5 code; each counted stride adds one to the
        // combo, and the runner's speed becomes the combo times 15.
        screen.keyPressed(-5);
        assertEquals(1, ProgressBar.comboCount);
        assertEquals(15, screen.player.getSpeed());
        // A stride within the bar's delay does not count, so the test waits before each press.
        Thread.sleep(250);
        screen.keyPressed(53);
        assertEquals(2, ProgressBar.comboCount);
        assertEquals(30, screen.player.getSpeed());
        Thread.sleep(250);
        screen.keyPressed(49);
        assertEquals(2, ProgressBar.comboCount);

        screen = start("M2");
        // A new screen resets the combo to 0, and on M2 the fire key is -20, so -5 no longer
        // strides.
        screen.keyPressed(-5);
        assertEquals(0, ProgressBar.comboCount);
        screen.keyPressed(-20);
        assertEquals(1, ProgressBar.comboCount);
    }

    @Test
    public void aFinishedObstacleIsReplacedByTheNext() {
        GameScreen screen = start("N240_320");
        Obstacle first = screen.obstacle;
        // The same tick marks the obstacle finished and GameScreen replaces it; the new one enters
        // beyond the right edge because the direction is still 1.
        first.setX(-51);
        screen.tick();
        assertTrue(first.isFinished());
        assertNotSame(first, screen.obstacle);
        assertFalse(screen.obstacle.isFinished());
        assertTrue(screen.obstacle.getX() > DeviceConfig.screenWidth);
    }

    @Test
    public void theGaugesEndTurnsTheWorldRoundAndBreaksTheCombo() {
        GameScreen screen = start("N240_320");
        ProgressBar.comboCount = 5;
        // This forces the turn branch of tick: the direction becomes -1, the moving items report
        // positive speed, the gauge moves to phase 2, and stride(3) breaks the combo, so the
        // runner's speed is 0 times 15.
        screen.gauge.finished = true;
        screen.tick();
        assertEquals(-1, Entity.direction);
        assertTrue(screen.obstacle.getSpeed() > 0);
        assertTrue(screen.shrub.getSpeed() > 0);
        assertEquals(-20, screen.shrub.getX());
        assertEquals(-10, screen.pillars[1].getX());
        assertFalse(screen.gauge.finished);
        assertEquals(2, screen.gauge.phase);
        assertEquals(0, ProgressBar.comboCount);
        assertEquals(0, screen.player.getSpeed());
    }

    @Test
    public void theCarRisesToTheGroundRunsOffAndRespawns() {
        GameScreen screen = start("N240_320");
        screen.player.setSpeed(300);
        Car car = screen.car;
        car.setFrame(10);
        car.tick();
        assertEquals(11, car.getFrame());
        assertEquals(266, car.getY());
        assertEquals(-1000, car.getSpeed());

        // A fresh car starts from reset, so its respawn is checked apart from the first car's
        // state.
        Car next = new Car(screen.player);
        next.reset();
        next.setFrame(14);
        next.tick();
        assertTrue(next.isFinished());
        assertEquals(0, next.getFrame());
        assertEquals(280, next.getY());
        assertEquals(240 / 2 + 40 - 25, next.getX());
    }

    @Test
    public void theComboBreaksOnATurnCapsAt33AndSpeedsTheBarFrom8() {
        // A ProgressBar built with no screen is enough for advance.
        ProgressBar.comboCount = 7;
        ProgressBar bar = new ProgressBar(null, null);
        bar.advance(1);
        assertEquals(8, ProgressBar.comboCount);
        assertEquals(450, bar.getSpeed());
        bar.advance(1);
        assertEquals("a stride within the bar's delay does not count", 8, ProgressBar.comboCount);
        ProgressBar.comboCount = 33;
        // A fresh bar is used each time so that its delay never blocks the stride: at 33 a stride
        // leaves the combo at 33, and advance(3), the turn's stride, resets it to 0.
        new ProgressBar(null, null).advance(1);
        assertEquals(33, ProgressBar.comboCount);
        new ProgressBar(null, null).advance(3);
        assertEquals(0, ProgressBar.comboCount);
    }

    @Test
    public void theGaugeCyclesItsPhasesAndFinishesAtTheEndOfItsBar() {
        // Set by hand, because no GameScreen is built here to reset it.
        Entity.direction = 1;
        Gauge gauge = new Gauge();
        gauge.phase = 1;
        int[] phases = {2, 3, 4, 1};
        int[] delays = {2000, 800, 800, 800};
        for (int i = 0; i < phases.length; i++) {
            gauge.nextPhase();
            assertEquals(phases[i], gauge.phase);
            // getSpeed carries the velocity's sign, so only the size of the delay is compared.
            assertEquals(delays[i], Math.abs(gauge.getSpeed()));
        }
        // Putting the offset at the bar's width makes one tick finish the gauge; the static offset
        // is set back to 0 for the other tests.
        Gauge.barOffset = gauge.barImage.getWidth();
        gauge.tick();
        assertTrue(gauge.finished);
        assertEquals(gauge.barImage.getWidth(), Gauge.barOffset);
        Gauge.barOffset = 0;
    }
}
