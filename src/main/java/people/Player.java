package people;

/**
 * The runner: its speed, which the game sets from the combo, is read by Car.
 */
public class Player extends GameObject.Entity {
}
