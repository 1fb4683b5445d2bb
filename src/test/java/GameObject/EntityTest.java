/*
 * Checks Entity's timing, signed speed and frame wrap on a bare Entity, with no device or scene
 * needed.
 */
package GameObject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class EntityTest {

    @Test
    public void runsOnceEverySpeedMillisecondsAndAccelerates() throws InterruptedException {
        Entity e = new Entity();
        e.setSpeed(100);
        e.setAcceleration(-2);
        // lastRun starts at 0, so the first call runs, and the acceleration of -2 takes speed from
        // 100 to 98.
        e.update();
        assertTrue("the first call runs", e.running);
        assertEquals(98, e.getSpeed());
        e.update();
        assertFalse("a second call within speed ms waits", e.running);
        assertEquals(98, e.getSpeed());
        // Sleeping 120 ms is longer than the current delay of 98, so the next call runs again and
        // speed drops to 96.
        Thread.sleep(120);
        e.update();
        assertTrue(e.running);
        assertEquals(96, e.getSpeed());
    }

    @Test
    public void speedTakesTheSignOfTheVelocity() {
        Entity e = new Entity();
        e.setSpeed(150);
        // Only the velocity's sign matters here, not its size.
        e.setVelocity(-75);
        assertEquals(-150, e.getSpeed());
        e.setVelocity(75);
        assertEquals(150, e.getSpeed());
    }

    @Test
    public void nextFrameWrapsAndStaysAtZeroWithoutFrameCount() {
        Entity e = new Entity();
        e.nextFrame();
        assertEquals(0, e.getFrame());
        // With two frames the frame goes 0, 1 and back to 0.
        e.setFrameCount(2);
        e.nextFrame();
        assertEquals(1, e.getFrame());
        e.nextFrame();
        assertEquals(0, e.getFrame());
    }
}
