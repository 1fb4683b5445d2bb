/*
 * Holds per-device setup for the game: configure maps a model string to a screen size and a set of
 * key codes, builds the Renderer from that size and loads two tile images. Screen size, model and
 * label are static, so every instance reads the values from the last configure or setLabel call.
 * Music needs three steps in order: loadMusic reads the MIDI bytes, createPlayer builds and
 * prepares a looping Player, then playMusic and stopMusic start and stop it. Resource and media
 * errors are caught and dropped, so failures show up as null fields rather than exceptions.
 */
package util;

import game.Renderer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;

public final class DeviceConfig {

	//Key codes, set per device model
	public int fireNumKey;
	public int fireKey;
	public int upNumKey;
	public int upKey;
	public int downNumKey;
	public int downKey;
	public int leftNumKey;
	public int leftKey;
	public int rightNumKey;
	public int rightKey;
	public int leftSoftNumKey;
	public int leftSoftKey;
	public int rightSoftNumKey;
	public int rightSoftKey;
	public int headerY;
	public int footerY;
	public int iconY;
	
    /**
     * Static and written by configure, so every instance shares the size of the most recently
     * configured model.
     */
    public static int screenWidth;
    public static int screenHeight;
    public static String deviceModel;
    public static String label;
    public static int tickCount;
    public static final Random random = new Random();
    
    public Renderer renderer;
    public Image darkTileImage;
    public Image lightTileImage;
    public int state;
    public static int sessionCount;
    public int flags;
    Player midiPlayer;
    byte[] midiData;
    
    static Image loadedImage;


	//Configure device-specific screen dimensions and key codes
    public final void configure(String model) {
        // A model in none of these lists keeps whatever width and height were set before; for
        // example "X1" changes neither value.
        if (model.equals("N60") || model.equals("M2") || model.equals("S4")) {
            screenWidth = 176;
            screenHeight = 208;
        } else if (model.equals("N240_320") || model.equals("M3") || model.equals("S3")) {
            screenWidth = 240;
            screenHeight = 320;
        } else if (model.equals("N40") || model.equals("S1") || model.equals("S2") || model.equals("SE1")) {
            screenWidth = 128;
            screenHeight = 128;
        } else if (model.equals("N40_128_160")) {
            screenWidth = 128;
            screenHeight = 160;
        }
		
        deviceModel = model;
        applyDeviceValues(model);
        // The Renderer is built only after the size is chosen, so it receives this model's
        // dimensions.
        renderer = new Renderer(screenWidth, screenHeight);
        darkTileImage = loadImage("/res/t/bNT.png");
        lightTileImage = loadImage("/res/t/wNT.png");
    }


	/**
	 * Only the listed models set key codes. M2 and M3 use their own navigation and soft-key
	 * values, and any other model leaves every key field as it was.
	 */
	private void applyDeviceValues(String model) {
		// N60, N40, S1, S2, S3, S4, SE1, N240_320, N40_128_160 all use the same key values
		if (model.equals("N60") || model.equals("N40") || model.equals("S1") || model.equals("S2") || 
			model.equals("S3") || model.equals("S4") || model.equals("SE1") || model.equals("N240_320") || 
			model.equals("N40_128_160")) {
			fireNumKey = Canvas.KEY_NUM5;
			fireKey = -5;
			upNumKey = Canvas.KEY_NUM2;
			upKey = -1;
			downNumKey = Canvas.KEY_NUM8;
			downKey = -2;
			leftNumKey = Canvas.KEY_NUM4;
			leftKey = -3;
			rightNumKey = Canvas.KEY_NUM6;
			rightKey = -4;
			leftSoftNumKey = Canvas.KEY_STAR;
			leftSoftKey = -6;
			rightSoftNumKey = Canvas.KEY_POUND;
			rightSoftKey = -7;
		} else if (model.equals("M2") || model.equals("M3")) {
			fireNumKey = Canvas.KEY_NUM5;
			fireKey = -20;
			upNumKey = Canvas.KEY_NUM2;
			upKey = -1;
			downNumKey = Canvas.KEY_NUM8;
			downKey = -6;
			leftNumKey = Canvas.KEY_NUM4;
			leftKey = -2;
			rightNumKey = Canvas.KEY_NUM6;
			rightKey = -5;
			leftSoftNumKey = Canvas.KEY_STAR;
			leftSoftKey = -21;
			rightSoftNumKey = Canvas.KEY_POUND;
			rightSoftKey = -22;
		}
		// These three are set for every model, including models that match no branch above.
		headerY = Canvas.KEY_NUM4;
		footerY = Canvas.KEY_NUM5;
		iconY = Canvas.KEY_NUM6;
	}


    /**
     * Returns null instead of throwing when the platform rejects the stream or data is null, as it
     * is when loadMusic has not run. The exception is printed first.
     */
    private static Player createMidiPlayer(byte[] data) {
        Player player;
        try {
            ByteArrayInputStream stream = new ByteArrayInputStream(data);
            player = Manager.createPlayer(stream, "audio/midi");
        }
        catch (Exception e) {
            System.out.println(e);
            return null;
        }
        return player;
    }


    /**
     * Copies the resource one byte at a time until read returns -1. Any exception, including one
     * caused by a missing resource, makes the method return null.
     */
    private byte[] readResource(String resourceName) {
        byte[] data = null;
        try {
            DataInputStream input = new DataInputStream(this.getClass().getResourceAsStream(resourceName));
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            int value;
            while ((value = input.read()) > -1) {
                output.write(value);
            }
            data = output.toByteArray();
            input.close();
            output.close();
        }
        catch (Exception e) {
        }
        return data;
    }


    public final void loadMusic() {
        this.midiData = this.readResource("/res/bgs.mid");
    }


    /**
     * Run this after loadMusic. Otherwise midiData is null, and the player stays null, so
     * playMusic and stopMusic do nothing.
     */
    public final void createPlayer() {
        try {
            this.midiPlayer = createMidiPlayer(this.midiData);
            // A null player from createMidiPlayer leaves the game without music.
            if (this.midiPlayer == null) return;
            this.midiPlayer.prefetch();
            this.midiPlayer.realize();
            // A loop count of -1 makes the MIDI repeat until stopMusic is called.
            this.midiPlayer.setLoopCount(-1);
        }
        catch (MediaException e) {
        }
    }


    /**
     * Does nothing when no player was created. Errors raised by start are ignored, so the game
     * continues silently.
     */
    public final void playMusic() {
        try {
            if (this.midiPlayer != null) {
                this.midiPlayer.start();
            }
        }
        catch (Exception ec) {
        }
    }


    public final void stopMusic() {
        try {
            if (this.midiPlayer != null) {
                this.midiPlayer.stop();
            }
        }
        catch (Exception ec) {
        }
    }


    public static Image loadImage(String path) {
        try {
            loadedImage = Image.createImage(path);
        }
        catch (Exception e) {
        }
        return loadedImage;
    }


    public final void setLabel(String text) {
        label = text;
    }
}
