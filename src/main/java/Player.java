/**
 * The thrower standing on its spot. Actor reads the spot and the move speed of a throw, and sets
 * stage, the column of the standing sprite.
 */
public final class Player
{

    public int posX;
    public int posY;
    public int moveSpeed;
    public int stage;
}
