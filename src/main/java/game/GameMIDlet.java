package game;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import util.DeviceConfig;

/**
 * Configures the device from its Device-Model setting, builds the scene and runs the game loop,
 * a tick about every 50 ms, while the MIDlet is active.
 */
public final class GameMIDlet extends MIDlet implements Runnable {
    DeviceConfig config;
    GameScreen screen;
    Thread loop;

    protected final void startApp() {
        // startApp runs again after every pause, so the scene is built only once. A resume only
        // restarts the music and the loop.
        if (config == null) {
            config = new DeviceConfig();
            config.configure(getAppProperty("Device-Model"));
            config.loadMusic();
            config.createPlayer();
            screen = new GameScreen(config);
            Display.getDisplay(this).setCurrent(config.renderer);
        }
        config.playMusic();
        // Each start makes a fresh thread. A thread from before the pause ends at its next loop
        // check.
        loop = new Thread(this);
        loop.start();
    }

    protected final void pauseApp() {
        // Clearing loop stops run(): the thread leaves once loop no longer refers to it.
        loop = null;
        config.stopMusic();
    }

    protected final void destroyApp(boolean unconditional) {
        pauseApp();
    }

    public final void run() {
        while (loop == Thread.currentThread()) {
            screen.tick();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
            }
        }
    }
}
