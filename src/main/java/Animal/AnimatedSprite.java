/*
 * Base sprite holding frame images and a draw anchor; paint draws nothing and tick just calls
 * step.
 */
package Animal;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class AnimatedSprite extends GameObject.Entity {
    public int anchor;
    public Image[] frames;
    
    public void paint(Graphics g) {
        
    }
    
    public final void tick() {
        step();
    }
}
