/*
 * Checks DeviceConfig on its own: configure sets the screen size and the keys for each model name,
 * and createPlayer builds a MIDI player only after loadMusic has read the data.
 */
package util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.BeforeClass;
import org.junit.Test;

public class DeviceConfigTest {

    @BeforeClass
    public static void startDevice() {
        // Reuses GameTest's start-up, so the headless device is not started twice.
        game.GameTest.startDevice();
    }

    @Test
    public void eachModelSetsItsScreenAndKeysAndAnUnknownOneKeepsTheSize() {
        DeviceConfig config = new DeviceConfig();
        config.configure("N60");
        assertEquals(176, DeviceConfig.screenWidth);
        assertEquals(208, DeviceConfig.screenHeight);
        assertEquals(-5, config.fireKey);
        assertEquals(53, config.fireNumKey);
        config.configure("M2");
        assertEquals(-20, config.fireKey);
        // screenWidth and screenHeight are static, so each configure overwrites them for every
        // instance.
        config.configure("N40_128_160");
        assertEquals(128, DeviceConfig.screenWidth);
        assertEquals(160, DeviceConfig.screenHeight);

        DeviceConfig unknown = new DeviceConfig();
        // An unknown model keeps the sizes from the last configure, 128 by 160, and leaves the
        // fire key at its default of 0.
        unknown.configure("X9");
        assertEquals(128, DeviceConfig.screenWidth);
        assertEquals(160, DeviceConfig.screenHeight);
        assertEquals(0, unknown.fireKey);
    }

    @Test
    public void theMusicIsReadFromItsResourceIntoAMidiPlayer() {
        DeviceConfig config = new DeviceConfig();
        config.loadMusic();
        // "MThd" is the header that opens a standard MIDI file.
        assertEquals("MThd", new String(config.midiData, 0, 4));
        config.createPlayer();
        assertNotNull(config.midiPlayer);

        DeviceConfig silent = new DeviceConfig();
        // With loadMusic skipped, createPlayer leaves the player null.
        silent.createPlayer();
        assertNull(silent.midiPlayer);
    }
}
